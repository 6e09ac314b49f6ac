// Stand-in for Glance's callback actions (androidx.glance.appwidget.action, not served by Maven Central).
package androidx.glance.appwidget.action

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.Action
import androidx.glance.action.ActionParameters

interface ActionCallback {
    suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters)
}

/**
 * Calls onAction directly, whereas Glance delivers the click through a broadcast first.
 */
inline fun <reified T : ActionCallback> actionRunCallback(parameters: ActionParameters) =
    Action { context, glanceId -> T::class.java.getDeclaredConstructor().newInstance().onAction(context, glanceId, parameters) }
