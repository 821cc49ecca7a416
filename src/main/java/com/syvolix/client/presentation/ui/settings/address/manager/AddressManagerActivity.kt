/*
 * Lets the user edit an address's street, extra info and postal code on a form beside a map,
 * passing input to an injected presenter and drawing the events it sends back. onCreate attaches
 * the presenter with arguments read from the launching intent, wires the toolbar, save button, map
 * and focus listeners, and calls start only after that, so the views are ready for any events
 * start produces. render turns each event into field errors, a dialog, a hidden map, a filled form
 * or a camera move. The embedded MapView follows the activity's lifecycle callbacks, and a
 * confirmed address goes back to the caller as a serialized result extra.
 */
package com.syvolix.client.presentation.ui.settings.address.manager

import android.content.Intent
import android.os.Bundle
import com.syvolix.client.R
import com.syvolix.client.domain.model.Address
import com.syvolix.client.domain.model.Coordinates
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.base.BaseActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import org.koin.android.ext.android.inject
import unnamed.AddressDialogs
import unnamed.AddressEditArgs
import unnamed.AddressManagerArgs
import unnamed.AddressManagerBinding
import unnamed.AddressManagerPresenter
import unnamed.CameraController
import unnamed.LoadState
import unnamed.ScreenRoute
import unnamed.getStringResource
import unnamed.getTextOrEmpty
import unnamed.getTrimmedText
import unnamed.hide
import unnamed.hideKeyboard
import unnamed.putExtras
import unnamed.runOnMainThread
import unnamed.runUnless
import unnamed.setFocusListener
import unnamed.show
import unnamed.showOnUiThread
import unnamed.toLatLng

/**
 * Activity for editing an [Address].
 */
class AddressManagerActivity : BaseActivity(), AddressManagerPresenter.View {

    /**
     * The first access, which is setupToolbar during onCreate, inflates the layout and sets it as
     * the content view; LazyThreadSafetyMode.NONE means the initializer takes no lock.
     */
    private val binding: AddressManagerBinding by lazy(LazyThreadSafetyMode.NONE) {
        val inflatedBinding = AddressManagerBinding.inflate(layoutInflater)
        setContentView(inflatedBinding.root)
        inflatedBinding
    }

    private val presenter: AddressManagerPresenter by inject()

    /**
     * Parsed from the intent on first use in onCreate, then reused by onStart for the screen
     * report.
     */
    private val args: AddressManagerArgs by lazy { AddressManagerArgs.fromIntent(intent) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets its arguments and this view before any listener exists, so every
        // later callback finds it attached.
        presenter.attach(
            AddressEditArgs(
                orderUuid = args.orderUuid,
                address = args.address,
                source = args.source
            ),
            this
        )
        setupToolbar()
        setupSaveButton()
        setupMap(savedInstanceState)
        setupFocusListeners()

        presenter.start()
    }

    override fun onDestroy() {
        // Map callbacks that tear down run before super, while onStart and onResume call super
        // first, mirroring the activity's own order.
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        binding.mapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        binding.mapView.onResume()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
        // Reports the screen view each time the activity returns to the foreground.
        openScreen(ScreenRoute.AddressDetail(args.address, args.source))
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    /**
     * The error branches clear the message when isError is false, so one event type both sets and
     * resets a field's error.
     */
    override fun render(type: AddressManagerPresenter.Event) {
        when (type) {
            // R.string.street_error: string resource id of the street error message
            is AddressManagerPresenter.Event.StreetError -> binding.streetLayout.error =
                if (type.isError) getStringResource(R.string.street_error)
                else null
            // R.string.postal_code_error: string resource id of the postal code error message
            is AddressManagerPresenter.Event.PostalCodeError -> binding.postalCodeField.postalCodeInput.error =
                if (type.isError) getStringResource(R.string.postal_code_error)
                else null
            is AddressManagerPresenter.Event.ShowError -> showOnUiThread(
                AddressDialogs.createPostalCodeDialog(
                    context = this,
                    postalCode = type.message
                ),
                this
            )
            // Only hides the view; a later LocationLoaded shows it again through showLocation.
            AddressManagerPresenter.Event.ClearMap -> binding.mapView.hide()
            is AddressManagerPresenter.Event.AddressLoaded -> showAddress(type.address)
            is AddressManagerPresenter.Event.LocationLoaded -> showLocation(type.coordinates)
        }
    }

    /**
     * The caller must read "EXTRA_ADDRESS" back through Serializer, because the address travels as
     * the string from Serializer.stringify.
     */
    override fun finishWithAddress(address: Address) {
        val result = Intent()
            .putExtras("EXTRA_ADDRESS" to Serializer.stringify(address))
        // Only the result is set; the presenter finishes the screen right after this call.
        setResult(RESULT_OK, result)
    }

    /**
     * Street and extra info are trimmed before submission, and the keyboard is hidden first so it
     * does not cover the progress state.
     */
    private fun setupSaveButton() {
        binding.saveButton.setOnClickListener {
            binding.inputStreet.hideKeyboard()
            val street = binding.inputStreet.getTrimmedText()
            val other = binding.inputOther.getTrimmedText()
            val postalCode = binding.postalCodeField.text

            presenter.submitAddress(street, other, postalCode)
        }
    }

    /**
     * Saves the address on focus changes of the street and postal code inputs.
     */
    private fun setupFocusListeners() {
        binding.inputStreet.setFocusListener { _, hasFocus ->
            hasFocus.runUnless { saveAddress() }
        }

        binding.postalCodeField.postalCodeInput.setFocusListener { _, hasFocus ->
            hasFocus.runUnless { saveAddress() }
        }
    }

    /**
     * Any state other than LOADING puts the button back in its idle look.
     */
    override fun setLoadingState(state: LoadState) {
        when (state) {
            LoadState.LOADING -> binding.saveButton.showProgressState()
            else -> binding.saveButton.showIdleState()
        }
    }

    /**
     * Fills the form from a loaded address, which overwrites whatever the user had typed.
     */
    private fun showAddress(address: Address) {
        with(binding) {
            inputStreet.setText(address.street)
            inputOther.setText(address.additionalInfo)
            postalCodeField.setText(address.postalCode)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            binding.inputStreet.hideKeyboard()
            finish()
        }
    }

    private fun setupMap(savedInstanceState: Bundle?) {
        binding.mapView.onCreate(savedInstanceState)
        // Once the map is ready, its my-location button is turned off.
        binding.mapView.getMapAsync { googleMap ->
            googleMap.uiSettings.isMyLocationButtonEnabled = false
        }
    }

    /**
     * Passes the untrimmed street text and the postal code, with isDefault and callApi both false,
     * unlike the trimmed values submitAddress receives.
     */
    private fun saveAddress() {
        presenter.save(
            address = Address(
                street = binding.inputStreet.getTextOrEmpty(),
                postalCode = binding.postalCodeField.text
            ),
            isDefault = false,
            callApi = false
        )
    }

    private fun showLocation(coordinates: Coordinates) {
        // All of the map work is posted to the main thread; Maps is initialized before the view is
        // shown, and the camera moves only once the map is ready.
        runOnMainThread {
            MapsInitializer.initialize(this)
            val mapView: MapView = binding.mapView
            mapView.show()
            mapView.getMapAsync { map -> moveCamera(coordinates, map) }
        }
    }

    private fun moveCamera(coordinates: Coordinates, googleMap: GoogleMap) {
        // The camera centers on the loaded coordinates at a fixed zoom level of 11.
        CameraController.moveCamera(
            googleMap = googleMap,
            latLng = coordinates.toLatLng(),
            zoom = 11f
        )
    }
}
