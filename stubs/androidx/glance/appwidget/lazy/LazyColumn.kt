// Stand-in for Glance's lazy lists (androidx.glance.appwidget.lazy, not served by Maven Central): each
// item is recorded with its id.
package androidx.glance.appwidget.lazy

import androidx.glance.GlanceModifier
import androidx.glance.emit
import androidx.glance.layout.Alignment

class LazyListScope {
    fun item(itemId: Long = Long.MIN_VALUE, content: () -> Unit) = emit("item", GlanceModifier, "itemId" to itemId, content = content)
}

fun <T> LazyListScope.items(items: List<T>, itemId: (T) -> Long, itemContent: (T) -> Unit) =
    items.forEach { item(itemId(it)) { itemContent(it) } }

fun LazyColumn(modifier: GlanceModifier, horizontalAlignment: Alignment, content: LazyListScope.() -> Unit) =
    emit("LazyColumn", modifier, "horizontalAlignment" to horizontalAlignment) { LazyListScope().content() }
