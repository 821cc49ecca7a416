package unnamed

import android.content.Context
import com.squareup.picasso3.Picasso
import org.koin.core.context.GlobalContext

/**
 * The app's one [Picasso], built on first use from the application context the app hands Koin.
 */
object PicassoProvider {
    private val instance: Picasso by lazy {
        Picasso.Builder(GlobalContext.get().get<Context>().applicationContext).build()
    }

    fun get(): Picasso = instance
}
