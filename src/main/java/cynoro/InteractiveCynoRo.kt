/*
 * Renders a Glance home-screen widget listing habits, each with a small heatmap of recent
 * completion rates, a progress bar labelled with the habit's emoji, and a button that marks the
 * habit done or shows a check. provideGlance reads the InteractiveWidgetData that
 * WidgetStateDefinition supplies through HomeWidgetDataProvider and passes it to MyContent.
 * MyContent shows either one HabitRow per habit or a tappable empty message. Each HabitRow uses
 * its rate list twice: the tail of the list feeds the heatmap, and the last value drives the
 * progress bar and done state. Row taps open the app, and the "+" button runs BackgroundAction
 * with the habit id.
 */
package cynoro

import android.content.Context
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.core.DataStore
import androidx.glance.ColorFilter
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.wrapContentHeight
import androidx.glance.layout.wrapContentWidth
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.widget2.HomeWidgetDataProvider
import app.widget2.InteractiveWidgetData
import app.R
import com.guroo.widgets.BackgroundAction
import com.guroo.widgets.OpenAppAction
import java.io.File

/**
 * Interactive journal habits widget using Glance.
 */
class InteractiveCynoRo : GlanceAppWidget() {

    /**
     * A single size mode composes one layout per widget, so the LocalSize read in HabitRow gives
     * one size for choosing the heatmap length.
     */
    override val sizeMode: SizeMode = SizeMode.Single

    /**
     * Provide Glance content.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            // currentState returns the value held by the data store that stateDefinition provides,
            // so the content always comes from HomeWidgetDataProvider.
            MyContent(currentState<InteractiveWidgetData>())
        }
    }

    /**
     * The getter builds a new WidgetStateDefinition on each access; the class holds no state, so
     * the instances behave the same.
     */
    override val stateDefinition: GlanceStateDefinition<*>
        get() = WidgetStateDefinition()

    /**
     * The data store comes from HomeWidgetDataProvider and not from a file keyed by fileKey.
     */
    private class WidgetStateDefinition : GlanceStateDefinition<InteractiveWidgetData> {
        // fileKey is ignored, so every widget instance gets a provider built only from the
        // context.
        override suspend fun getDataStore(context: Context, fileKey: String): DataStore<InteractiveWidgetData> {
            return HomeWidgetDataProvider(context)
        }

        // Any caller that asks this definition for a file location gets an exception rather than a
        // path.
        override fun getLocation(context: Context, fileKey: String): File {
            throw NotImplementedError("Not implemented for App Widget State Definition")
        }
    }

    @Composable
    private fun MyContent(state: InteractiveWidgetData) {
        // A null map and an empty map both fall through to the empty state.
        if (!state.habitCompletionRates.isNullOrEmpty()) {
            val contentModifier = GlanceModifier.fillMaxSize()
                .background(R.color.widget_background)
                .cornerRadius(16.dp)

            LazyColumn(
                modifier = contentModifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    // A leading list item that holds a Spacer of default size.
                    Spacer()
                }
                // Rows follow the iteration order of the map's keys.
                val habitIds = state.habitCompletionRates.keys.toList()
                // Item ids are parsed from the habit ids, so every id must be a numeric string;
                // something like "abc" would throw NumberFormatException while the list is
                // composed.
                items(habitIds, itemId = { it.toLong() }) { habitId ->
                    val emoji = state.habitEmojis?.get(habitId).orEmpty()
                    // The key comes from the map's own key set, so the non-null assertion finds an
                    // entry unless the map stores a null value.
                    HabitRow(
                        habitId = habitId,
                        emoji = emoji,
                        completionRates = state.habitCompletionRates[habitId]!!
                    )
                }
            }
        } else {
            // No data state
            // Tapping the empty state opens the app with the "progress" message, while habit rows
            // send "journal".
            val modifier = GlanceModifier.fillMaxSize().clickable(
                actionRunCallback<OpenAppAction>(
                    actionParametersOf(
                        ActionParameters.Key<String>("OpenAppActionMessageKey") to "progress"
                    )
                )
            ).background(R.color.widget_background)
                .cornerRadius(16.dp)

            // The message text carries the fill-size, click and background modifier, so a tap
            // anywhere on the widget opens the app.
            Text(
                text = LocalContext.current.getString(R.string.widget_empty_message),
                modifier = modifier,
                style = TextStyle(
                    color = ColorProvider(Color.Gray),
                    textAlign = TextAlign.Center
                )
            )
        }
    }

    @Composable
    fun HabitRow(
        habitId: String,
        emoji: String,
        completionRates: List<Double>
    ) {
        // The context is read once per row and reused for the colour lookups and the RemoteViews
        // package name.
        val context = LocalContext.current
        val size = LocalSize.current
        val doneStartColor = context.getColor(R.color.done_start)
        val doneEndColor = context.getColor(R.color.done_end)

        val container = GlanceModifier.fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                actionRunCallback<OpenAppAction>(
                    actionParametersOf(
                        ActionParameters.Key<String>("OpenAppActionMessageKey") to "journal"
                    )
                )
            )
            .padding(vertical = 4.dp)

        Row(
            modifier = container,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = GlanceModifier.wrapContentWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Mini heatmap; the number of cells depends on the widget width
                val heatmapEntries = completionRates.drop(1).takeLast(
                    when {
                        // Heatmap length by width, for example 150dp gives 3 cells, 250dp gives 8
                        // and 320dp gives 10; widths of exactly 200dp or 300dp take the 8-cell
                        // branch.
                        size.width < 200.dp -> 3
                        size.width > 300.dp -> 10
                        else -> 8
                    }
                )

                // A negative rate keeps the heatmap_empty colour, and any rate of zero or more is
                // tinted from the blend of the done colours.
                heatmapEntries.forEach { rate ->
                    var cellColor = Color(context.getColor(R.color.heatmap_empty))
                    if (rate >= 0.0) {
                        // For example, a rate of 0.25 gives a colour one quarter of the way from
                        // done_start to done_end.
                        cellColor = blendColors(
                            Color(doneStartColor),
                            Color(doneEndColor),
                            rate.toFloat()
                        )
                    }
                    // A rate of -1.0 gets 4.5dp of padding inside the 18dp cell, which leaves a
                    // 9dp square instead of the 12dp left by 3dp padding.
                    val cellPadding = if (rate == -1.0) 4.5.dp else 3.dp

                    Image(
                        provider = ImageProvider(R.drawable.heatmap_cell),
                        contentDescription = "${(rate * 100).toInt()}%",
                        modifier = GlanceModifier.size(18.dp).padding(cellPadding),
                        contentScale = ContentScale.FillBounds,
                        colorFilter = ColorFilter.tint(ColorProvider(cellColor))
                    )
                }
            }

            // Progress bar with emoji label, then done state
            Row(
                modifier = GlanceModifier.wrapContentWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // last() throws on an empty list, so every habit's rate list needs at least one
                // entry; MyContent only checks that the map is not empty.
                val progress = completionRates.last()
                // The bar has a maximum of 100 and a scaled value: 0.73 becomes 73, and any rate
                // of zero or below becomes 0.
                val pendingRemoteViews = RemoteViews(context.packageName, R.layout.widget_progress_bar)
                    .apply { setProgressBar(R.id.progress_bar, 100, if (progress > 0) (100 * progress).toInt() else 0, false) }

                Box(
                    contentAlignment = Alignment.Center
                ) {
                    // The Box centres the emoji on top of the progress bar drawn from the
                    // RemoteViews layout.
                    AndroidRemoteViews(pendingRemoteViews)
                    Text(
                        text = emoji,
                        style = TextStyle(fontSize = 12.sp)
                    )
                }

                // --- Done state ---
                Box(
                    modifier = GlanceModifier.size(40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Any progress below 1.0, including negative values, shows the "+" button; its
                    // tap passes the habit id under BackgroundActionMessageKey.
                    if (progress < 1.0) {
                        Text(
                            text = "+",
                            style = TextStyle(
                                color = ColorProvider(Color.Gray),
                                fontSize = 22.sp,
                                textAlign = TextAlign.Center
                            ),
                            modifier = GlanceModifier.size(width = 40.dp, height = 30.dp)
                                .clickable(
                                    actionRunCallback<BackgroundAction>(
                                        actionParametersOf(
                                            ActionParameters.Key<String>("BackgroundActionMessageKey") to habitId
                                        )
                                    )
                                )
                        )
                    } else {
                        // Progress of 1.0 or more shows a check mark tinted with done_end, and it
                        // has no click action.
                        Text(
                            text = "✓",
                            style = TextStyle(
                                color = ColorProvider(Color(context.getColor(R.color.done_end))),
                                fontSize = 22.sp
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Interpolates linearly on each channel after clamping progress to 0..1; for example, red
     * values 0.2 and 0.8 at 0.5 give 0.5, and a progress of 1.4 returns the end colour.
     */
    private fun blendColors(start: Color, end: Color, progress: Float): Color {
        val factor = if (progress < 0f) 0f else if (progress > 1f) 1f else progress
        return Color(
            red = start.red + (end.red - start.red) * factor,
            green = start.green + (end.green - start.green) * factor,
            blue = start.blue + (end.blue - start.blue) * factor,
            alpha = start.alpha + (end.alpha - start.alpha) * factor
        )
    }
}
