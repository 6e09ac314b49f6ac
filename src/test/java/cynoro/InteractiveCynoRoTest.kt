/*
 * Drives the InteractiveCynoRo widget end to end under Robolectric. Each test stores habit data in
 * the home_widget preferences, binds widget 7 with the manifest receiver's provider info,
 * broadcasts an update and inspects the node tree recorded for that widget. Helpers walk the tree,
 * run a node's click action, inflate the row's progress RemoteViews and read an image's tint. Data
 * must be stored before render, because the widget reads it during the update.
 */
package cynoro

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RemoteViews
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceId
import androidx.glance.Node
import androidx.glance.action.Action
import androidx.glance.appwidget.GlanceAppWidget
import app.MainActivity
import app.R
import es.antonborri.home_widget.HomeWidgetBackgroundReceiver
import es.antonborri.home_widget.HomeWidgetPlugin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser

@RunWith(RobolectricTestRunner::class)
class InteractiveCynoRoTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Eleven rates from 0.0 to 1.0; each test appends a twelfth, which becomes the habit's latest
     * rate.
     */
    private val rates = listOf(0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0)

    /**
     * The default emojis give habit 1 "A" and habit 2 "B".
     */
    private fun store(rates: String, emojis: String = "{\"1\":\"A\",\"2\":\"B\"}") {
        HomeWidgetPlugin.getData(context).edit()
            .putString("habitCompletionRates-prod", rates).putString("habitEmojis-prod", emojis).commit()
    }

    /** Binds a widget as a launcher does, with the receiver's provider info, and sends it the update. */
    private fun render(width: Int? = null): Node {
        // single() requires exactly one receiver in this package that answers APPWIDGET_UPDATE.
        val found = context.packageManager.queryBroadcastReceivers(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setPackage(context.packageName), PackageManager.GET_META_DATA).single().activityInfo
        val receiver = ComponentName(found.packageName, found.name)
        val parser = found.loadXmlMetaData(context.packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)
        // Advances to the first start tag, the provider element, so obtainStyledAttributes reads
        // its attributes.
        while (parser.next() != XmlPullParser.START_TAG) continue
        val info = AppWidgetProviderInfo()
        info.provider = receiver
        // An explicit width in pixels replaces the XML minWidth; minHeight stays at the field's
        // default of 0.
        info.minWidth = width ?: context.obtainStyledAttributes(parser, intArrayOf(android.R.attr.minWidth)).getDimensionPixelSize(0, 0)
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(7, info)
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        // Runs the queued broadcast so the widget has been updated before its tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        return GlanceAppWidget.rendered.getValue(GlanceId(7))
    }

    /**
     * Lists the node and all of its descendants in pre-order.
     */
    private fun Node.all(): List<Node> = listOf(this) + children.flatMap { it.all() }

    private fun Node.find(name: String) = all().filter { it.name == name }

    /**
     * Runs the node's click action with the same widget id.
     */
    private fun Node.click() = runBlocking { (modifier.values["clickable"] as Action).run(context, GlanceId(7)) }

    /**
     * The row's only embedded RemoteViews must inflate to a ProgressBar.
     */
    private fun Node.progress() = ((find("AndroidRemoteViews").single().args["remoteViews"] as RemoteViews)
        .apply(context, FrameLayout(context)) as ProgressBar).progress

    private fun Node.tint() = (args["colorFilter"] as ColorFilter).colorProvider.color

    @Test
    fun showsEachHabitAsARow() {
        store("{\"1\":${rates + 0.75},\"2\":${rates + 1.0}}")
        // Without a width, the XML minWidth applies.
        val list = render().children.single()
        assertEquals("LazyColumn", list.name)
        // The first item holds only a Spacer, so the habit rows are the second and third items.
        assertEquals("Spacer", list.children[0].children.single().name)
        val (first, second) = list.children.drop(1)
        assertEquals(listOf(1L, 2L), listOf(first.args["itemId"], second.args["itemId"]))
        // At the default width there are eight cells, for the last eight rates: 0.4 to 1.0, then
        // 0.75.
        assertEquals(listOf("40%", "50%", "60%", "70%", "80%", "90%", "100%", "75%"),
            first.find("Image").map { it.args["contentDescription"] })
        // Progress follows the latest rate: 0.75 gives 75.
        assertEquals(75, first.progress())
        assertEquals(listOf("AndroidRemoteViews", "A"), first.find("Box")[0].children.map { it.args["text"] ?: it.name })
        // Habit 1 ends below 1.0 and shows "+", while habit 2 ends at 1.0 and shows "✓".
        assertEquals(listOf("A", "+"), first.find("Text").map { it.args["text"] })
        assertEquals(listOf("B", "✓"), second.find("Text").map { it.args["text"] })
    }

    @Test
    fun showsTheEmptyMessageWithoutHabits() {
        // Covers both nothing stored and empty JSON objects for rates and emojis.
        for (stored in listOf(null, "{}")) {
            if (stored != null) store(stored, stored)
            val message = render().children.single()
            assertEquals(context.getString(R.string.widget_empty_message), message.args["text"])
            message.click()
            val opened = shadowOf(context).nextStartedActivity
            assertEquals(ComponentName(context, MainActivity::class.java), opened.component)
            // The empty message opens the app with "progress".
            assertEquals("progress", opened.getStringExtra("OpenAppActionMessageKey"))
        }
    }

    @Test
    fun tappingARowOpensTheJournal() {
        store("{\"1\":${rates + 0.75}}")
        // Item 0 is the spacer, so item 1 is the habit's row, and its single child carries the
        // click.
        render().find("item")[1].children.single().click()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(ComponentName(context, MainActivity::class.java), opened.component)
        // Only the new-task bit is checked among the flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertEquals("journal", opened.getStringExtra("OpenAppActionMessageKey"))
    }

    @Test
    fun tappingPlusSendsTheHabitToTheApp() {
        store("{\"1\":${rates + 0.75},\"2\":${rates + 1.0}}")
        val texts = render().find("Text")
        // Only habit 1, which is not yet complete, offers "+".
        texts.single { it.args["text"] == "+" }.click()
        val sent = shadowOf(context).broadcastIntents.last()
        assertEquals(ComponentName(context, HomeWidgetBackgroundReceiver::class.java), sent.component)
        assertEquals("1", sent.getStringExtra("BackgroundActionMessageKey"))
        assertEquals(1, texts.count { it.args["text"] == "+" })
    }

    @Test
    fun cellsFollowTheWidthAndTheRates() {
        store("{\"1\":${rates + 0.75}}")
        // Widths of 199, 300 and 301 pixels give 3, 8 and 10 cells, so 300 and 301 fall on either
        // side of a step.
        assertEquals(listOf(3, 8, 10), listOf(199, 300, 301).map { render(it).find("Image").size })
        // There are nine rates, so at the default width the eight cells show every rate but the
        // first.
        store("{\"1\":[0.0,0.0,0.0,0.0,0.5,1.5,-1.0,-0.5,-0.2]}")
        val row = render()
        val cells = row.find("Image")
        val start = Color(context.getColor(R.color.done_start))
        val end = Color(context.getColor(R.color.done_end))
        val empty = Color(context.getColor(R.color.heatmap_empty))
        // cells[3] is rate 0.5, tinted halfway between done_start and done_end.
        assertEquals(Color((start.red + end.red) / 2, (start.green + end.green) / 2, (start.blue + end.blue) / 2), cells[3].tint())
        // Rate 1.5 takes the end colour; the negative rates take the empty colour.
        assertEquals(listOf(end, empty, empty, empty), cells.drop(4).map { it.tint() })
        // Rates 1.5, -1.0 and -0.5 are expected to get padding of 3dp, 4.5dp and 3dp.
        assertEquals(listOf(3.dp, 4.5.dp, 3.dp), cells.drop(4).take(3).map { it.modifier.values["padding"] })
        // The latest rate, -0.2, gives progress 0.
        assertEquals(0, row.progress())
    }
}
