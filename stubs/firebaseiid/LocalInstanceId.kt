// Stand-in for Firebase Instance ID (Google's push registration, which needs Play services): gives the served
// FirebaseMessaging one token per install, kept in the app's own preferences; nothing leaves the device.
package firebaseiid

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID

class LocalInstanceId(context: Context) : FirebaseInstanceIdInternal {
    private val preferences = context.getSharedPreferences("local_instance_id", Context.MODE_PRIVATE)
    private val listeners = mutableListOf<FirebaseInstanceIdInternal.NewTokenListener>()

    override fun getId(): String = value("id")

    override fun getToken(): String = value("token")

    override fun getTokenTask(): Task<String> = Tasks.forResult(getToken())

    override fun deleteToken(senderId: String, scope: String) {
        preferences.edit().remove("token").commit()
        getToken().let { token -> listeners.forEach { it.onNewToken(token) } }
    }

    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners += listener
    }

    @Synchronized
    private fun value(key: String): String = preferences.getString(key, null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString(key, it).commit() }
}

/** Listed in the manifest's ComponentDiscoveryService, so FirebaseMessaging finds [LocalInstanceId]. */
class LocalInstanceIdRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java)
            .add(Dependency.required(Context::class.java))
            .factory { LocalInstanceId(it.get(Context::class.java)) }
            .build()
    )
}
