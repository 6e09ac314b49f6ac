// Stand-in for Glance's click actions (androidx.glance.action, not served by Maven Central).
package androidx.glance.action

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier

/** What a click runs, as Glance does when a tapped widget broadcasts to it. */
class Action(val run: suspend (Context, GlanceId) -> Unit)

class ActionParameters(private val values: Map<Key<*>, Any>) {
    data class Key<T>(val name: String)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: Key<T>) = values[key] as T?
}

fun actionParametersOf(vararg pairs: Pair<ActionParameters.Key<*>, Any>) = ActionParameters(mapOf(*pairs))

fun GlanceModifier.clickable(onClick: Action) = with("clickable", onClick)
