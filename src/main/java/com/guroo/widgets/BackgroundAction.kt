package com.guroo.widgets

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import es.antonborri.home_widget.HomeWidgetBackgroundReceiver

/**
 * Hands the habit id under "BackgroundActionMessageKey" to the app without opening it, through the
 * home_widget background receiver.
 */
class BackgroundAction : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        val habitId = parameters[ActionParameters.Key<String>("BackgroundActionMessageKey")]
        context.sendBroadcast(Intent(context, HomeWidgetBackgroundReceiver::class.java).putExtra("BackgroundActionMessageKey", habitId))
    }
}
