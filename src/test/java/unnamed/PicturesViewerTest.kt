/*
 * Builds the pictures viewer from an intent for two product pictures at index 1. It then checks
 * that the pager and the indicator follow that list after only onCreate has run.
 */
package unnamed

import android.app.Application
import com.syvolix.client.domain.model.Item
import com.syvolix.client.presentation.ui.detail.viewer.DetailPicturesViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The pictures viewer opened from its intent: one page and one indicator dot per picture, at the chosen one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PicturesViewerTest {

    @Test
    fun aProductsPicturesOpenAtTheChosenOne() {
        val intent = PicturesViewerIntent(Item.ItemType.PRODUCT, listOf("milk-1.png", "milk-1-back.png"), 1)
            .createIntent(RuntimeEnvironment.getApplication())
        val binding = Robolectric.buildActivity(DetailPicturesViewerActivity::class.java, intent).create().get().binding

        // Only create() has run, so the adapter and position must already be set in onCreate;
        // index 1 is the second name, milk-1-back.png.
        assertEquals(2, binding.pager.adapter!!.count)
        assertEquals(1, binding.pager.currentItem)
        // One indicator dot per picture, so the count matches the pager's two pages.
        assertEquals(2, binding.indicator.childCount)
    }
}
