package cynoro

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/**
 * The widget's receiver, declared in the manifest: Android's app-widget host sends it the updates.
 */
class InteractiveCynoRoReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = InteractiveCynoRo()
}
