// Stand-in for Picasso 3's picasso-provider artifact (not served): one Picasso for the whole app,
// built on first use from the application's context.
package unnamed

import android.content.Context
import com.squareup.picasso3.Picasso

object PicassoProvider {
    private val instance: Picasso by lazy {
        val application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        Picasso.Builder(application).build()
    }

    fun get(): Picasso = instance
}
