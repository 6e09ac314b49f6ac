package com.guroo.widgets

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback

/**
 * Opens the app's launcher activity in a new task with the message under "OpenAppActionMessageKey".
 */
class OpenAppAction : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        val message = parameters[ActionParameters.Key<String>("OpenAppActionMessageKey")]
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("OpenAppActionMessageKey", message)
        context.startActivity(intent)
    }
}
