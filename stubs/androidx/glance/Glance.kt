// Stand-in for Glance (androidx.glance, not served by Maven Central): it renders nothing, but records
// the tree that the composables build, with their arguments and modifiers, for the widget being updated.
package androidx.glance

import android.content.Context
import androidx.compose.ui.unit.DpSize
import androidx.glance.unit.ColorProvider

/** One composable in the recorded tree: its name, modifier, arguments and children. */
class Node(val name: String, val modifier: GlanceModifier, val args: Map<String, Any?>) {
    val children = mutableListOf<Node>()
}

internal class Composition(val context: Context, val size: DpSize, val state: Any?, var parent: Node)

internal var composition: Composition? = null

internal fun emit(name: String, modifier: GlanceModifier, vararg args: Pair<String, Any?>, content: () -> Unit = {}) {
    val node = Node(name, modifier, mapOf(*args))
    val scope = composition!!
    val parent = scope.parent
    parent.children += node
    scope.parent = node
    content()
    scope.parent = parent
}

open class GlanceModifier(val values: Map<String, Any?> = emptyMap()) {
    fun with(key: String, value: Any?) = GlanceModifier(values + (key to value))

    companion object : GlanceModifier()
}

fun GlanceModifier.background(color: Int) = with("background", color)

data class GlanceId(val appWidgetId: Int)

object LocalContext {
    val current get() = composition!!.context
}

object LocalSize {
    val current get() = composition!!.size
}

@Suppress("UNCHECKED_CAST")
fun <T> currentState(): T = composition!!.state as T

class ImageProvider(val resId: Int)

class ColorFilter(val colorProvider: ColorProvider) {
    companion object {
        fun tint(colorProvider: ColorProvider) = ColorFilter(colorProvider)
    }
}

fun Image(
    provider: ImageProvider,
    contentDescription: String?,
    modifier: GlanceModifier,
    contentScale: androidx.glance.layout.ContentScale,
    colorFilter: ColorFilter?
) = emit("Image", modifier, "provider" to provider, "contentDescription" to contentDescription,
    "contentScale" to contentScale, "colorFilter" to colorFilter)
