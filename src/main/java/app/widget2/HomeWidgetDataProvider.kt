/*
 * Exposes home-widget preferences, read through HomeWidgetPlugin, as a DataStore of
 * InteractiveWidgetData for reading. Each access to data reads the preferences again, parses the
 * habit rate and emoji JSON with Gson, and wraps the result in a flow that emits once.
 */
package app.widget2

import android.content.Context
import androidx.datastore.core.DataStore
import com.google.gson.Gson
import es.antonborri.home_widget.HomeWidgetPlugin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HomeWidgetDataProvider(private val context: Context) : DataStore<InteractiveWidgetData> {

    /**
     * Preferences are read when this getter runs, not when the flow is collected, so a flow that
     * is kept and collected later still emits the earlier snapshot.
     */
    override val data: Flow<InteractiveWidgetData>
        get() {
            val prefs = HomeWidgetPlugin.getData(context)

            // Always enabled in the test environment, otherwise taken from the stored "showDate" flag
            val showDate = "prod" == "test" || prefs.getBoolean("showDate", false)
            val environment = "prod"

            // Keys carry the environment as a suffix, for example "habitCompletionRates-prod".
            val habitRatesJson = prefs.getString("habitCompletionRates-${environment}", null)
            val emojiJson = prefs.getString("habitEmojis-${environment}", null)

            val habitCompletionRates: Map<String, List<Double>>?
            val habitEmojis: Map<String, String>?

            if (habitRatesJson != null && emojiJson != null && habitRatesJson.isNotEmpty()) {
                val gson = Gson()

                // The type tokens pass along the full generic types, which a plain class literal
                // would lose to erasure.
                habitCompletionRates = gson.fromJson<Map<String, List<Double>>>(habitRatesJson, HabitRatesTypeToken().type)
                habitEmojis = gson.fromJson<Map<String, String>>(emojiJson, EmojiMapTypeToken().type)
            } else {
                habitCompletionRates = null
                habitEmojis = null
            }

            val widgetData = InteractiveWidgetData(
                env = environment,
                habitCompletionRates = habitCompletionRates,
                habitEmojis = habitEmojis,
                isPremiumActive = showDate
            )

            return flow {
                emit(widgetData)
            }
        }

    override suspend fun updateData(transform: suspend (t: InteractiveWidgetData) -> InteractiveWidgetData): InteractiveWidgetData {
        throw NotImplementedError("Not implemented")
    }
}
