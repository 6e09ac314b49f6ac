/*
 * Holds one widget snapshot; the maps are null when the stored habit JSON was unavailable.
 */
package app.widget2

data class InteractiveWidgetData(
    val env: String,
    val habitCompletionRates: Map<String, List<Double>>?,
    val habitEmojis: Map<String, String>?,
    val isPremiumActive: Boolean
)
