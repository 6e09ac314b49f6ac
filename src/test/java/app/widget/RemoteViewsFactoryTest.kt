/*
 * Checks, under Robolectric, that RemoteViewsFactory builds RemoteViews whose inflated root takes
 * the requested view id, and that SizeMode.valuesCopy returns a separate array on each call.
 */
package app.widget

import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoteViewsFactoryTest {
    @Test
    fun rootViewTakesTheGivenId() {
        val context = RuntimeEnvironment.getApplication()
        val views = RemoteViewsFactory.instance.createRemoteViews(context.packageName, LayoutIds.layoutId, ViewIds.viewIdUpperA)
        // Inflating into a throwaway FrameLayout gives a real View whose id can be read.
        assertEquals(ViewIds.viewIdUpperA, views.apply(context, FrameLayout(context)).id)
    }

    @Test
    fun sizeModesAreAFreshArrayEachCall() {
        val first = SizeMode.valuesCopy()
        val second = SizeMode.valuesCopy()
        assertNotSame(first, second)
        // Writing into the first copy must leave the second untouched, still in declared order.
        first[0] = SizeMode.Fixed
        assertEquals(listOf(SizeMode.Wrap, SizeMode.Fixed, SizeMode.Expand, SizeMode.MatchParent), second.toList())
    }
}
