package unnamed

import com.google.firebase.FirebaseApp
import com.syvolix.client.App

/**
 * The core SDK the others build on: Firebase, set up from the app's google-services values.
 */
object CoreIntegration {
    fun init() {
        FirebaseApp.initializeApp(App.getInstance())
    }
}
