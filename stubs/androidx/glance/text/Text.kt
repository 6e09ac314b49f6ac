// Stand-in for Glance's text (androidx.glance.text, not served by Maven Central): recorded, not drawn.
package androidx.glance.text

import androidx.compose.ui.unit.TextUnit
import androidx.glance.GlanceModifier
import androidx.glance.emit
import androidx.glance.unit.ColorProvider

enum class TextAlign { Center }

data class TextStyle(val color: ColorProvider? = null, val fontSize: TextUnit? = null, val textAlign: TextAlign? = null)

fun Text(text: String, modifier: GlanceModifier = GlanceModifier, style: TextStyle) =
    emit("Text", modifier, "text" to text, "style" to style)
