/*
 * Checks that HomeWidgetDataProvider reads the widget's data from the home_widget preferences,
 * parsing the JSON stored under the "-prod" keys, and that malformed JSON surfaces as Gson's
 * JsonSyntaxException.
 */
package app.widget2

import com.google.gson.JsonSyntaxException
import es.antonborri.home_widget.HomeWidgetPlugin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeWidgetDataProviderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = HomeWidgetPlugin.getData(context)

    /**
     * Blocks the test thread until the provider's flow emits its first value.
     */
    private fun read() = runBlocking { HomeWidgetDataProvider(context).data.first() }

    @Test
    fun readsTheStoredData() {
        prefs.edit().putString("habitCompletionRates-prod", "{\"1\":[0.2,0.5]}").putBoolean("showDate", true).commit()
        // With only the rates stored, both maps are still expected to be null.
        assertEquals(InteractiveWidgetData("prod", null, null, true), read())
        prefs.edit().putString("habitEmojis-prod", "{\"1\":\"A\"}").commit()
        // Once the emojis are stored as well, both maps are parsed.
        assertEquals(InteractiveWidgetData("prod", mapOf("1" to listOf(0.2, 0.5)), mapOf("1" to "A"), true), read())
    }

    @Test(expected = JsonSyntaxException::class)
    fun malformedJsonThrows() {
        // The emojis are valid, so the truncated rates are what fails to parse.
        prefs.edit().putString("habitCompletionRates-prod", "{\"1\":[0.2,").putString("habitEmojis-prod", "{}").commit()
        read()
    }
}
