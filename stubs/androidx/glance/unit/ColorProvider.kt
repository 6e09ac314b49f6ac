// Stand-in for Glance's colour provider (androidx.glance.unit, not served by Maven Central).
package androidx.glance.unit

import androidx.compose.ui.graphics.Color

data class ColorProvider(val color: Color)
