package com.guroo.widgets

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback

/**
 * Opens the app's launcher activity, which starts in a new task, with the message under
 * "OpenAppActionMessageKey".
 */
class OpenAppAction : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        val message = parameters[ActionParameters.Key<String>("OpenAppActionMessageKey")]
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .putExtra("OpenAppActionMessageKey", message)
        context.startActivity(intent)
    }
}
