package unnamed

import com.syvolix.client.domain.model.serializer.Serializer
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the backend's Retrofit services at the settings' API URL (the one the debug dialog
 * edits), with the session token on every request and the app's Gson for bodies.
 */
class ServicesFactory(private val settings: AppSettings) {
    fun <T : Any> create(service: KClass<T>): T = Retrofit.Builder()
        .baseUrl(settings.apiUrl.let { if (it.endsWith("/")) it else "$it/" })
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(settings)).build())
        .addConverterFactory(GsonConverterFactory.create(Serializer.defaultJsonParser))
        .build()
        .create(service.java)
}
