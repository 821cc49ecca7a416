/*
 * A postal code field that shows either a material or a plain text input, with a country spinner
 * and a button that fills the code from the device location. The init block picks the input from
 * an XML attribute, selects the country stored in AppSettings and binds the text and editor
 * listeners to the input visible at that moment. setupLocation supplies the location subscription,
 * the postal code lookup and the callbacks, and shows the location button. Pressing the button
 * swaps it for a progress view until the lookup finishes, then restores it.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.syvolix.client.R
import unnamed.AppSettings
import unnamed.CountryInfo
import unnamed.CountryRepository
import unnamed.ErrorReporter
import unnamed.KoinComponent
import unnamed.PostalCodeEditTextBinding
import unnamed.PostalCodeFromLocation
import unnamed.Subscription
import unnamed.TextChangeListener
import unnamed.TextListAdapter
import unnamed.clearText
import unnamed.getString
import unnamed.getTextOrEmpty
import unnamed.hide
import unnamed.hideKeyboard
import unnamed.inject
import unnamed.isVisible
import unnamed.moveCursorToEnd
import unnamed.setVisibility
import unnamed.setupPhoneInput
import unnamed.show
import unnamed.showKeyboard

class PostalCodeInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Sent through onError: NO_LOCATION_PERMISSION when the button is pressed without permission,
     * UNKNOWN when the postal code lookup fails.
     */
    enum class LocationError {
        NO_LOCATION_PERMISSION,
        UNKNOWN
    }

    val binding: PostalCodeEditTextBinding =
        PostalCodeEditTextBinding.inflate(LayoutInflater.from(context), this, true)

    private val preferences: AppSettings by inject()

    private var locationSubscription: Subscription? = null
    private var postalCodeFromLocation: PostalCodeFromLocation? = null
    private var locationPermissionsGranted = false

    /**
     * These callbacks do nothing until setupLocation replaces them, so edits made before that call
     * are reported to no one.
     */
    private var onTextChanged: ((String) -> Unit) = {}
    private var onTextDone: ((String) -> Unit) = {}
    private var onError: ((LocationError) -> Unit) = {}

    private val countryAdapter = TextListAdapter(CountryRepository.countries)

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.PostalCodeInputLayout).let {
                // Index 0 of the styleable chooses the input and defaults to the plain one. This
                // runs before the listeners are bound below, so it decides which input gets them.
                // Without attrs the visibility stays as the layout sets it.
                setInput(material = it.getBoolean(0, false))
                it.recycle()
            }
        }

        binding.countrySpinner.let {
            it.adapter = countryAdapter
            // If no country matches the stored code, indexOfFirst gives -1 and that value goes to
            // setSelection.
            val position = CountryRepository.countries.indexOfFirst {
                it.countryCode == preferences.country
            }
            it.setSelection(position)

            it.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The adapter item is matched against each country's flag. If no flag matches,
                    // a default CountryInfo() is used and its countryCode is what gets stored in
                    // preferences.
                    val countryFlag = it.adapter.getItem(position)
                    val country = CountryRepository.countries.firstOrNull {
                        it.flag == countryFlag
                    } ?: CountryInfo()

                    preferences.country = country.countryCode

                    // Applies the chosen country's input setup to whichever input is visible now.
                    postalCodeInput.setupPhoneInput(country)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        }

        // The location button stays hidden until setupLocation or showActionButton shows it.
        binding.actionLocation.hide()
        binding.progressView.progressInternal.hide()

        // The listeners stay bound to the input that is visible at this point
        postalCodeInput.let { input ->
            input.addTextChangedListener(TextChangeListener().apply {
                // Forwards the whole current text, read from the input, instead of the change
                // details.
                onTextChanged { _, _, _, _ ->
                    onTextChanged(input.getTextOrEmpty())
                }
            })


            input.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    // Only the Done action is consumed. Returning false for other actions leaves
                    // them to the default handling.
                    EditorInfo.IME_ACTION_DONE -> {
                        input.hideKeyboard()
                        onTextDone(input.getTextOrEmpty())
                        true
                    }
                    else -> false
                }
            }
        }

        binding.actionLocation.setOnClickListener {
            postalCodeInput.hideKeyboard()
            // Without permission no location is requested, and the caller hears about it through
            // onError.
            if (locationPermissionsGranted) {
                showProgress()
                // The progress view must not stay up. When locationSubscription is null the outer
                // elvis shows the button again, and the inner one does the same when
                // postalCodeFromLocation is null.
                locationSubscription?.subscribe { location ->
                    postalCodeFromLocation?.let {
                        it.fetch(
                            location = location,
                            onSuccess = { postalCode ->
                                postalCodeInput.let {
                                    // Writes into the input that is visible when the result
                                    // arrives, which is not necessarily the one that had focus.
                                    it.setText(postalCode)
                                    it.moveCursorToEnd()
                                    it.hideKeyboard()
                                }
                            },
                            onError = {
                                onError(LocationError.UNKNOWN)
                                ErrorReporter.report(it)
                            },
                            onFinished = {
                                showActionButton()
                            }
                        )
                    } ?: showActionButton()
                } ?: showActionButton()
            } else {
                onError(PostalCodeInputLayout.LocationError.NO_LOCATION_PERMISSION)
            }
        }
    }

    val text: String
        get() = postalCodeInput.getTextOrEmpty()

    // Either the material input or the plain one, whichever is shown
    val postalCodeInput: EditText
        get() = when {
            // Visibility alone decides, so text, setText and clearText all act on the input that
            // is shown.
            binding.materialInputPostalCodeLayout.isVisible() -> binding.materialInputPostalCode
            else -> binding.inputPostalCode
        }

    override fun onDetachedFromWindow() {
        // Stops location updates once the view leaves the window.
        locationSubscription?.unregister()
        super.onDetachedFromWindow()
    }

    private fun setInput(material: Boolean) {
        // Exactly one of the two inputs is visible after this call.
        binding.materialInputPostalCodeLayout.setVisibility(material)
        binding.inputPostalCode.setVisibility(!material)
    }

    fun setupLocation(
        locationService: Subscription,
        postalCodeFromLocation: PostalCodeFromLocation,
        locationPermissionsGranted: Boolean,
        onTextChanged: ((String) -> Unit),
        onTextDone: ((String) -> Unit),
        onError: ((LocationError) -> Unit)
    ) {
        // Calling this again replaces all earlier callbacks and services.
        this.locationSubscription = locationService
        this.postalCodeFromLocation = postalCodeFromLocation

        this.locationPermissionsGranted = locationPermissionsGranted
        this.onTextChanged = onTextChanged
        this.onTextDone = onTextDone
        this.onError = onError

        binding.actionLocation.show()
        binding.progressView.progressInternal.hide()
    }

    fun showActionButton() {
        binding.actionLocation.show()
        binding.progressView.progressInternal.hide()
    }

    fun showProgress() {
        binding.actionLocation.hide()
        binding.progressView.progressInternal.show()
    }

    fun setText(@StringRes stringId: Int) {
        setText(getString(stringId))
    }

    fun setText(text: String) {
        postalCodeInput.let {
            it.setText(text)
            it.moveCursorToEnd()
        }
    }

    /**
     * The keyboard is hidden after 300 ms. The result is View.postDelayed's flag for whether the
     * task was queued.
     */
    fun postHideKeyboard(): Boolean = postalCodeInput.postDelayed({
        postalCodeInput.hideKeyboard()
    }, 300)

    /**
     * Waits 1000 ms before showing the keyboard, a longer delay than the hide.
     */
    fun postShowKeyboard(): Boolean = postalCodeInput.postDelayed({
        postalCodeInput.showKeyboard()
    }, 1000)

    /**
     * Updates only the flag, so a caller can report a permission result without passing the
     * callbacks again.
     */
    fun setLocationPermissions(state: Boolean) {
        locationPermissionsGranted = state
    }

    fun clearText() = postalCodeInput.clearText()

    /**
     * Back to the state of a new input: empty, no location permission, and the location button
     * hidden until setupLocation.
     */
    fun resetState() {
        // The callbacks and location services from setupLocation are kept, and only the text, the
        // permission flag and the buttons are reset.
        clearText()
        locationPermissionsGranted = false
        binding.actionLocation.hide()
        binding.progressView.progressInternal.hide()
    }

}
