/*
 * Runs the onboarding screen where a postal code is either typed or filled in from the device
 * location. onCreate binds the presenter to this view, then sets up the toolbar, the postal code
 * input and the progress tabs. The binding, presenter, location subscription and repository are
 * each created lazily on first use. Entered codes go to the presenter, which answers through
 * setState, send and showNetworkError. Location permission requests and their results feed back
 * into the input layout.
 */
package com.syvolix.client.presentation.ui.onboarding.postalcode

import android.Manifest.permission
import android.content.pm.PackageManager
import android.os.Bundle
import com.syvolix.client.R
import com.syvolix.client.presentation.base.BaseActivity
import com.syvolix.client.presentation.components.PostalCodeInputLayout
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import unnamed.NavigationDestination
import unnamed.OnboardingPostalCodeBinding
import unnamed.PermissionHelper
import unnamed.PickerMode
import unnamed.PostalCodePresenter
import unnamed.ViewState2 as ViewState
import unnamed.ViewUtils

class OnboardingPostalCodeActivity : BaseActivity(), PostalCodePresenter.PostalCodeView {

    /**
     * Inflating also calls setContentView, so the first read of binding is what puts the layout on
     * screen. NONE means the delegate takes no lock.
     */
    private val viewBinding by lazy(mode = NONE, initializer = BindingInflater(this))
    /**
     * Casts back to the concrete binding type, because the inflater is typed as a plain
     * ViewBinding.
     */
    private val binding: OnboardingPostalCodeBinding get() = viewBinding as OnboardingPostalCodeBinding

    private val presenter by lazy(mode = SYNCHRONIZED, initializer = PresenterProvider(this))
    private val subscription by lazy(mode = SYNCHRONIZED, initializer = LocationServiceProvider(this))
    private val repository by lazy(mode = SYNCHRONIZED, initializer = PostalCodeFromLocationProvider(this))

    /**
     * Only LOADING shows progress on the tabs; every other state switches them back to the action.
     */
    override fun setState(state: ViewState) = with(binding) {
        when (state) {
            ViewState.LOADING -> progressTabs.showProgress()
            else -> progressTabs.showAction()
        }
    }

    fun hasLocationPermissions(): Boolean {
        // Returns true only when both fine and coarse location are granted; where no runtime
        // permission is needed, it returns false.
        return if (PermissionHelper.needsRuntimePermission()) {
            checkSelfPermission(permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        } else false
    }

    /**
     * With runtime permissions, this asks for both location permissions under request code 1000,
     * which onRequestPermissionsResult handles. Otherwise it marks permissions as present on the
     * input and fires its location action directly.
     */
    fun requestLocationPermissions(): Any = if (PermissionHelper.needsRuntimePermission()) {
        requestPermissions(arrayOf(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION),
            1000)
    } else {
        // here `binding` is the input layout's own binding
        with(binding.postalCodeInput) {
            setLocationPermissions(true)
            binding.actionLocation.callOnClick()
        }
    }

    fun setupPostalCodeInput() = with(binding.postalCodeInput) {
        resetState()
        // The current permission state is passed in. A missing-permission error starts a
        // permission request, and an unknown error shows a message. Text changes are ignored; only
        // a finished entry reaches the presenter.
        setupLocation(subscription, repository, hasLocationPermissions(), onError = { errorType ->
            when (errorType) {
                PostalCodeInputLayout.LocationError.NO_LOCATION_PERMISSION -> requestLocationPermissions()
                PostalCodeInputLayout.LocationError.UNKNOWN -> showMessageRes(R.string.postal_code_error_unknown)
            }
        }, onTextChanged = EmptyStringCallback, onTextDone = {
            presenter.onPostalCodeEntered(text)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is bound first, so it already has this view when the input and tabs start
        // forwarding text to it.
        presenter.bind(view = this)
        setupToolbar()
        setupPostalCodeInput()
        setupTabs()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        results: IntArray
    ) {
        when (requestCode) {
            1000 -> {
                // The first result belongs to fine location, the first permission in the request
                // array.
                val allGranted = results.isNotEmpty() && results[0] == PackageManager.PERMISSION_GRANTED
                binding.postalCodeInput.setLocationPermissions(allGranted)
                // On success, the location lookup is retried through the input's own action
                // button; on denial, a message is shown instead.
                if (allGranted) binding.postalCodeInput.binding.actionLocation.callOnClick()
                else showMessageRes(R.string.postal_code_location_denied)
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, results)
        }
    }

    fun setupToolbar() = with(binding.toolbar) {
        title = ViewUtils.getString(this, R.string.postal_code_title)
        inflateMenu(R.menu.menu_checkout)
        // The change-address item clears the typed code and opens the company screen for
        // onboarding. Every item is then passed to the default handling, whose result becomes the
        // listener's return value.
        setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.default_address_change) {
                binding.postalCodeInput.clearText()
                router.openCompany(NavigationDestination.ONBOARDING)
            }
            super.onOptionsItemSelected(item)
        }
    }

    fun setupTabs() = with(binding.progressTabs) {
        // Tab TWO submits the current text to the presenter and then clears the input; tab ONE
        // goes back without animation.
        setup { view -> with(binding.postalCodeInput) {
            when (view) {
                PickerMode.TWO -> {
                    presenter.onPostalCodeEntered(text)
                    clearText()
                }
                PickerMode.ONE -> router.goBack(animate = false)
            }
        } }
    }

    /**
     * Dismiss events and network errors both show the same postal code error message.
     */
    override fun send(type: PostalCodePresenter.ViewEvent) = when (type) {
        PostalCodePresenter.ViewEvent.Dismiss -> showMessageRes(R.string.postal_code_error)
    }

    override fun showNetworkError() {
        showMessageRes(R.string.postal_code_error)
    }

}
