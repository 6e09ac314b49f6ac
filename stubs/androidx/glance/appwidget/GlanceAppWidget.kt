// Stand-in for Glance's app-widget host side (androidx.glance.appwidget, not served by Maven Central):
// an update runs the widget's content once and keeps the recorded tree; it makes no RemoteViews.
package androidx.glance.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.Composition
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Node
import androidx.glance.composition
import androidx.glance.emit
import androidx.glance.state.GlanceStateDefinition
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

sealed interface SizeMode {
    object Single : SizeMode
}

abstract class GlanceAppWidget {
    open val sizeMode: SizeMode = SizeMode.Single
    abstract val stateDefinition: GlanceStateDefinition<*>
    internal lateinit var context: Context
    internal lateinit var glanceId: GlanceId

    abstract suspend fun provideGlance(context: Context, id: GlanceId)

    suspend fun update(context: Context, id: GlanceId) {
        this.context = context
        glanceId = id
        provideGlance(context, id)
    }

    companion object {
        /** The tree of each widget's last update, by its id. */
        val rendered = mutableMapOf<GlanceId, Node>()
    }
}

/** Runs the content once, in SizeMode.Single at the widget's minimum size from its provider info. */
suspend fun GlanceAppWidget.provideContent(content: () -> Unit) {
    val state = stateDefinition.getDataStore(context, glanceId.toString()).data.first()
    val info = AppWidgetManager.getInstance(context).getAppWidgetInfo(glanceId.appWidgetId)
    val density = context.resources.displayMetrics.density
    val root = Node("root", GlanceModifier, emptyMap())
    composition = Composition(context, DpSize((info.minWidth / density).dp, (info.minHeight / density).dp), state, root)
    content()
    composition = null
    GlanceAppWidget.rendered[glanceId] = root
}

abstract class GlanceAppWidgetReceiver : AppWidgetProvider() {
    abstract val glanceAppWidget: GlanceAppWidget

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) = runBlocking {
        appWidgetIds.forEach { glanceAppWidget.update(context, GlanceId(it)) }
    }
}

fun AndroidRemoteViews(remoteViews: RemoteViews) = emit("AndroidRemoteViews", GlanceModifier, "remoteViews" to remoteViews)

fun GlanceModifier.cornerRadius(radius: Dp) = with("cornerRadius", radius)
