/*
 * Hosts the login-or-register flow: on creation it builds the first fragment for the entry point
 * carried in the intent and places it in R.id.mainContent. Activity results are passed on to the
 * attached fragments. A LoginSuccessEvent ends the flow, going to checkout or home depending on
 * the same intent arguments.
 */
package com.syvolix.client.presentation.ui.account.loginorregister

import android.content.Intent
import android.os.Bundle
import com.syvolix.client.R
import com.syvolix.client.presentation.base.BaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.LoginFragmentFactory
import unnamed.LoginOrRegisterDestination
import unnamed.LoginSuccessEvent
import unnamed.addIfNotAdded

class LoginOrRegisterActivity : BaseActivity(R.layout.activity_login_or_register) {

    /**
     * Parsed from the intent on first use; the event handler and showInitialFragment both read
     * this same instance.
     */
    private val args by lazy {
        LoginOrRegisterDestination.fromIntent(intent)
    }

    companion object {
        enum class Destination {
            MENU,
            REGISTER,
            LOGIN;

            val isMenu get() = this == MENU
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to each fragment held by the manager, so a fragment that started a
        // request through this activity still gets the answer.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showInitialFragment()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginSuccessEvent) {
        if (args.redirectToCheckout) {
            router.goToCheckout()
        } else {
            router.goHome(true)
        }
    }

    /**
     * Runs on every onCreate, including recreation, when the fragment manager may already hold
     * restored fragments.
     */
    private fun showInitialFragment() {

        val fragment = LoginFragmentFactory(args.entryPoint)
            .createFragment()

        fragment.addIfNotAdded(supportFragmentManager, R.id.mainContent)
    }

}
