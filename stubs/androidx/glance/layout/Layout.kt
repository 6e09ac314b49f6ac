// Stand-in for Glance's layouts (androidx.glance.layout, not served by Maven Central): each composable
// and modifier is recorded, not laid out.
package androidx.glance.layout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.emit

enum class Alignment { Center, CenterHorizontally, CenterVertically }

enum class ContentScale { FillBounds }

fun Box(modifier: GlanceModifier = GlanceModifier, contentAlignment: Alignment, content: () -> Unit) =
    emit("Box", modifier, "contentAlignment" to contentAlignment, content = content)

fun Row(modifier: GlanceModifier, horizontalAlignment: Alignment, verticalAlignment: Alignment, content: () -> Unit) =
    emit("Row", modifier, "horizontalAlignment" to horizontalAlignment, "verticalAlignment" to verticalAlignment, content = content)

fun Spacer(modifier: GlanceModifier = GlanceModifier) = emit("Spacer", modifier)

fun GlanceModifier.fillMaxSize() = with("fillMaxSize", true)

fun GlanceModifier.fillMaxWidth() = with("fillMaxWidth", true)

fun GlanceModifier.wrapContentHeight() = with("wrapContentHeight", true)

fun GlanceModifier.wrapContentWidth() = with("wrapContentWidth", true)

/**
 * Each modifier is one map entry, so a second padding or size replaces the first; Glance chains
 * modifiers and applies every one.
 */
fun GlanceModifier.padding(all: Dp) = with("padding", all)

fun GlanceModifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp) = with("padding", horizontal to vertical)

fun GlanceModifier.size(size: Dp) = with("size", size)

fun GlanceModifier.size(width: Dp, height: Dp) = with("size", width to height)
