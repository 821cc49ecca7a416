/*
 * Builds a ComponentRegistry whose only keyer is UriKeyer for Uri. keyOf asks it for a memory
 * cache key, with ImageOptions taken from the application. An android.resource Uri gets a
 * different key after the night qualifier is set, and that key starts with the Uri followed by
 * "-". A web Uri is keyed by its own string, and data of a type without a keyer gets null.
 */
package unnamed

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The image loader's memory cache key, as the component registry makes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageCacheKeyTest {
    /**
     * Only Uri has a keyer, so any other data type has no key.
     */
    private val registry = ComponentRegistry().newBuilder().keyer(UriKeyer(), Uri::class.java).build()

    private fun keyOf(data: Any) = registry.keyFor(data, ImageOptions(RuntimeEnvironment.getApplication()))

    @Test
    fun resourceImagesAreKeyedPerNightModeAndOthersByTheirUri() {
        val resource = Uri.parse("android.resource://com.syvolix.client/drawable/no_image")
        val web = Uri.parse("https://cdn.example/p/1.jpg")

        val dayKey = keyOf(resource)
        // Switching the configuration to night gives the next ImageOptions night mode, which
        // changes the resource key.
        RuntimeEnvironment.setQualifiers("+night")
        val nightKey = keyOf(resource)

        assertNotEquals(dayKey, nightKey)
        assertEquals(true, nightKey!!.startsWith("$resource-"))
        // A non-resource Uri gets no suffix and is keyed by its plain string.
        assertEquals(web.toString(), keyOf(web))
    }

    @Test
    fun dataWithoutAKeyerHasNoKey() {
        // The same address passed as a String is not a Uri, so no keyer applies.
        assertNull(keyOf("https://cdn.example/p/1.jpg"))
    }
}
