/*
 * Lets the user report one problem with a single cart product and returns the product, carrying
 * that report, to the caller. The user picks one incident from a two-column grid, may narrow the
 * affected quantity, attaches pictures and writes a note. onCreate binds the presenter to the cart
 * and product before refresh(), and the presenter then drives the screen through render() with
 * Incidents and Pictures events. The picture list itself lives in presenter.model, which this
 * screen reads and edits directly. Every incident tap, text change and picture change re-runs
 * canConfirm to decide whether the confirm button is enabled.
 */
package com.syvolix.client.presentation.ui.history.incidents

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.syvolix.client.R
import com.syvolix.client.domain.model.IncidentPicture
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.ProductInCart.ProductIncidents
import com.syvolix.client.domain.model.ProductIncident
import com.syvolix.client.domain.model.isBadCondition
import com.syvolix.client.domain.model.isNotReceived
import com.syvolix.client.domain.model.isOtherProblem
import com.syvolix.client.domain.model.isThawed
import com.syvolix.client.domain.model.isWrong
import com.syvolix.client.domain.model.isWrongPrice
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.base.BaseActivity
import com.rennevio.core.presentation.adapters.managers.HorizontalLayoutManager
import org.koin.android.ext.android.inject
import unnamed.AnalyticsEvent
import unnamed.CartItemIncident
import unnamed.ImagePicker
import unnamed.IncidentPictureAdapter
import unnamed.IncidentsProductBinding
import unnamed.IncidentsProductDestination
import unnamed.IncidentsProductPresenter
import unnamed.IncidentsProductPresenter.Event
import unnamed.hasDeniedPermission
import unnamed.hasRequiredPermissions
import unnamed.requestPermissions
import unnamed.PictureCallback
import unnamed.ProductIncidentAdapter
import unnamed.TextChangeListener
import unnamed.ViewState2 as ViewState
import unnamed.asContext
import unnamed.getColor
import unnamed.getTextOrEmpty
import unnamed.hideKeyboard
import unnamed.isAvailable
import unnamed.isMultiple
import unnamed.isPositive
import unnamed.putExtras
import unnamed.replaceAllItems
import unnamed.runIf
import unnamed.setVisible
import unnamed.showKeyboard

class IncidentsProductActivity : BaseActivity(), IncidentsProductPresenter.View {

    /**
     * The first access inflates the layout and installs it as the content view, so the setup calls
     * in onCreate are what put the screen on display.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        IncidentsProductBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val presenter by inject<IncidentsProductPresenter>()

    /**
     * Parsed from the launching intent. cartProduct is the product whose incidents are edited, and
     * it supplies the total quantity and the saved note.
     */
    private val args by lazy { IncidentsProductDestination.fromIntent(intent) }
    private val cartProduct by lazy { args.productInCart }

    /**
     * Runs on each incident tap. It refreshes the quantity, pictures and note sections, and
     * selectIncident keeps only the tapped incident selected.
     */
    private val incidentsAdapter = ProductIncidentAdapter {
        refreshQuantityControls()
        refreshPicturesVisibility()
        selectIncident(it)
        refreshNoteVisibility()
    }

    /**
     * Clears the selected flag on every other incident so that at most one stays selected, which
     * firstOrNull { it.selected } elsewhere relies on. Then it re-checks the confirm button.
     */
    private fun selectIncident(productIncident: ProductIncident) {
        incidents.forEach { if (it != productIncident && it.selected) it.selected = !it.selected }
        updateConfirmButton()
    }

    /**
     * Adding a picture goes through the permission check first. Removing one edits the presenter's
     * list in place. Opening one passes its file path to the router.
     */
    private val picturesAdapter = IncidentPictureAdapter(callback = object : PictureCallback {
        override fun onAddPicture() = onAddPictureClicked()
        override fun onRemovePicture(incidentPicture: IncidentPicture) = removePicture(incidentPicture)
        override fun onOpenPicture(incidentPicture: IncidentPicture) {
            router.openPicture(incidentPicture.path)
        }
    })

    /**
     * On success it shows the confirm button's progress state and passes the picked file's
     * outputPath to presenter.addPicture. On cancel it shows a message.
     */
    private val imagePicker: ImagePicker by lazy {
        ImagePicker(this, "com.syvolix.client.fileprovider", onSuccess = {
            showLoadState(ViewState.LOADING)
            presenter.addPicture(IncidentPicture(path = imagePicker.outputPath))
        }, onCancel = { showMessageRes(R.string.image_picker_canceled) })
    }

    /**
     * Read from the presenter on each access. It holds the picture list and the cart used for
     * analytics.
     */
    private val picturesState get() = presenter.model
    private val incidents get() = incidentsAdapter.list
    /**
     * The number of units reported. refreshQuantityControls resets it, and the +/- buttons keep it
     * between 1 and cartProduct.quantity.
     */
    private var quantity = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound before refresh() so the presenter already has this view and the cart item when it
        // produces its first events.
        presenter.bind(
            CartItemIncident(cart = args.cart, product = args.productInCart), this
        )

        setupToolbar()
        setupProductItem()
        setupIncidentsList()
        setupPicturesList()
        setupNoteInput()
        setupConfirmButton()

        presenter.refresh()
    }

    /**
     * A Pictures event resubmits the list, scrolls back to the first picture and re-checks
     * confirm, since some incidents need pictures. An Incidents event refreshes the three sections
     * that depend on the selection.
     */
    override fun render(event: Event) {
        when (event) {
            is Event.Pictures -> {
                picturesAdapter.submitList(event.pictures)
                binding.picturesList.scrollToPosition(0)

                updateConfirmButton()
            }
            is Event.Incidents -> {
                incidentsAdapter.submitList(event.incidents)

                refreshQuantityControls()
                refreshPicturesVisibility()
                refreshNoteVisibility()
            }
        }
    }

    private fun updateConfirmButton() {
        // With nothing selected, a default ProductIncident is checked in place of null.
        val selectedIncident = incidents.firstOrNull { it.selected } ?: ProductIncident()
        binding.confirmButton.isEnabled = selectedIncident.isValid() && canConfirm(selectedIncident)
    }

    private fun setupProductItem() {
        // Shows the product row read-only, with its action and incident markers hidden.
        binding.productItem.run {
            setup(cartProduct)
            hideAction()
            setIncidentsVisible(cartProduct, false)
        }
    }

    private fun setupIncidentsList() {
        binding.incidentsList.run {
            // Incidents are laid out two per row.
            layoutManager = GridLayoutManager(context, 2)
            setHasFixedSize(true)
            adapter = incidentsAdapter
        }
    }

    private fun setupPicturesList() {
        binding.picturesList.run {
            layoutManager = HorizontalLayoutManager(context)
            adapter = picturesAdapter
        }
    }

    private fun setupNoteInput() {
        // The saved note is restored before the listener is attached, so restoring it does not
        // trigger the recolor logic.
        binding.inputNote.setText(cartProduct.incidents.note)

        binding.inputNote.addTextChangedListener(TextChangeListener().apply {
            // On every edit the label turns accent-colored while the note is empty and "other
            // problem" is selected. The confirm button is re-evaluated the same way
            // updateConfirmButton does it.
            onTextChanged { _, _, _, _ ->
                val selectedIncident = incidents.firstOrNull { it.selected } ?: ProductIncident()
                val textColor = when {
                    binding.inputNote.getTextOrEmpty().isEmpty() && selectedIncident.isOtherProblem() -> R.color.colorAccent
                    else -> R.color.textPrimary
                }
                binding.noteLabel.setTextColor(getColor(binding.inputNote.context, textColor))
                binding.confirmButton.isEnabled = selectedIncident.isValid() && canConfirm(selectedIncident)
            }
        })

        // Gaining focus scrolls the note into view.
        binding.inputNote.setOnFocusChangeListener(this::onNoteFocusChanged)
    }

    private fun setupConfirmButton() {
        // Starts disabled until a selection passes canConfirm.
        binding.confirmButton.isEnabled = false
        binding.confirmButton.setOnClickListener { onConfirmClicked(it) }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { onToolbarNavigationClicked(it) }
    }

    private fun refreshQuantityControls() {
        // Each incident tap resets quantity to the full cart quantity when available, otherwise to
        // 1. For example, a cart quantity of 4 gives 4 and the label "4 / 4", discarding earlier
        // +/- changes.
        quantity = when (cartProduct.quantity.isAvailable()) {
            true -> cartProduct.quantity
            else -> 1
        }

        // The quantity row appears only with a selection and a product that has multiple units.
        binding.layoutQuantity.setVisible(
            isVisible = incidents.any { it.selected } && cartProduct.quantity.isMultiple()
        )

        binding.quantityText.text = buildQuantityLabel()
        // The click listeners are re-set on every refresh, replacing the previous ones.
        binding.decreaseButton.setOnClickListener { onQuantityDecreased(it) }
        binding.increaseButton.setOnClickListener { onQuantityIncreased(it) }
    }

    private fun refreshPicturesVisibility() {
        // The pictures section shows only when the cart quantity is positive and a selected
        // incident's id is in INCIDENTS_REQUIRES_PICTURE.
        val selectedIncidentIds = incidents.filter { it.selected }.map { it.id }
        binding.layoutPictures.setVisible(
            isVisible = cartProduct.quantity.isPositive() && selectedIncidentIds.any {
                it in INCIDENTS_REQUIRES_PICTURE
            }
        )
    }

    private fun refreshNoteVisibility() {
        // The label is reset to the primary color first. For "other problem" it turns red when the
        // note is empty, and the note gets focus and the keyboard.
        binding.layoutInputNote.setVisible(isVisible = incidents.any { it.selected })
        binding.noteLabel.setTextColor(getColor(asContext(), R.color.textPrimary))

        incidents.filter { it.selected }.any { it.isOtherProblem() }.runIf(then = {
            if (binding.inputNote.getTextOrEmpty().isEmpty())
                binding.noteLabel.setTextColor(getColor(asContext(), R.color.accentRed))
            binding.inputNote.requestFocus()
            showKeyboard(binding.inputNote)
        })
    }

    /**
     * Builds "quantity / total" with the chosen part bold and 1.4x larger. For quantity 12 of 20,
     * the text is "12 / 20" and the spans cover indices 0–2, which is "12".
     */
    private fun buildQuantityLabel() = SpannableString("$quantity / ${cartProduct.quantity}").apply {
        setSpan(StyleSpan(Typeface.BOLD), 0, quantity.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(RelativeSizeSpan(1.4F), 0, quantity.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Only LOADING shows the progress state. Every other state returns the button to idle.
     */
    override fun showLoadState(state: ViewState) {
        when (state) {
            ViewState.LOADING -> binding.confirmButton.showProgressState()
            else -> binding.confirmButton.showIdleState()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // 9001 is the request code passed to startPickerChooser in onAddPictureClicked. Any
            // other code goes to super.
            9001 -> imagePicker.onActivityResult(resultCode, data)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * && binds tighter than ||. So "not received" and "wrong price" always pass. "Other problem"
     * needs a non-blank note. "Bad condition", "wrong" and "thawed" each need at least one
     * picture. For example, "thawed" with 0 pictures gives false, and adding the first picture
     * makes it true.
     */
    private fun canConfirm(selectedIncident: ProductIncident): Boolean {
        return selectedIncident.isNotReceived() || selectedIncident.isWrongPrice()
                || selectedIncident.isOtherProblem() && binding.inputNote.getTextOrEmpty().trim().isNotEmpty()
                || (selectedIncident.isBadCondition() || selectedIncident.isWrong())
                && picturesState.pictures.isNotEmpty()
                || selectedIncident.isThawed() && picturesState.pictures.isNotEmpty()
    }

    /**
     * Drops every picture with the removed id from the presenter's list in place, then resubmits
     * that list and re-checks confirm.
     */
    private fun removePicture(incidentPicture: IncidentPicture) {
        picturesState.pictures.replaceAllItems(picturesState.pictures.filter {
            it.id != incidentPicture.id
        })
        picturesAdapter.submitList(picturesState.pictures)
        updateConfirmButton()
    }

    /**
     * When a permission is denied, it only requests permissions with code 1001 if required ones
     * are missing. The picker is not opened in that case, so the user must tap again.
     */
    private fun onAddPictureClicked() {
        when {
            hasDeniedPermission() -> requestStoragePermission()
            else -> imagePicker.startPickerChooser(
                canChooseFromGallery = true, canChooseFromCamera = true,
                chooserTitle = getString(R.string.general_pic_from_library), requestCode = 9001
            )
        }
    }

    private fun requestStoragePermission() = when {
        hasRequiredPermissions() -> Unit
        else -> requestPermissions(1001)
    }

    /**
     * Focus loss is ignored. Gaining focus scrolls to the note's position.
     */
    private fun onNoteFocusChanged(view: View, isFocused: Boolean) {
        when {
            !isFocused -> return
            else -> binding.scrollView.smoothScrollTo(view.left, view.top)
        }
    }

    private fun onConfirmClicked(view: View) {
        val selectedIncident = incidents.firstOrNull { it.selected }

        when {
            // This check does not trim, so a whitespace-only note passes it. The trimmed check in
            // submitIncidents then decides.
            quantity.isPositive() && selectedIncident != null
                    && selectedIncident.isOtherProblem() && binding.inputNote.getTextOrEmpty().isEmpty() -> {
                binding.inputNote.requestFocus()
                showKeyboard(binding.inputNote)
                return
            }
        }

        hideKeyboard(binding.inputNote)
        submitIncidents()
    }

    /**
     * finish() runs in every case. RESULT_OK with the serialized product under
     * EXTRA_PRODUCT_IN_CART is set only when an incident is selected and valid, quantity is
     * positive, and "other problem" has a non-blank note.
     */
    private fun submitIncidents() {
        val selectedIncident = incidents.firstOrNull { it.selected }

        when {
            quantity.isPositive() && selectedIncident != null &&
                    (selectedIncident.isValid() && selectedIncident.isOtherProblem() &&
                            binding.inputNote.getTextOrEmpty().trim().isNotEmpty()
                            || selectedIncident.isValid() && !selectedIncident.isOtherProblem()) -> {
                // The copy stores exactly one incident id, the chosen quantity, the untrimmed note
                // and the presenter's current pictures.
                val productInCart = cartProduct.copy(
                    _incidents = ProductIncidents(
                        note = binding.inputNote.getTextOrEmpty(), quantity = quantity,
                        incidentIds = listOf(selectedIncident.id), pictures = picturesState.pictures
                    )
                )
                setResult(Activity.RESULT_OK, Intent().putExtras(
                    "EXTRA_PRODUCT_IN_CART" to Serializer.stringify(productInCart)
                ))
                // Dispatches only an analytics event, with the original cartProduct rather than
                // the updated copy.
                navigateToResult(selectedIncident)
            }
        }
        finish()
    }

    private fun onToolbarNavigationClicked(view: View) = finish()

    /**
     * Capped at the cart quantity. For a total of 3, pressing + at 3 gives 4, which is clamped
     * back to 3.
     */
    private fun onQuantityIncreased(view: View) {
        quantity++

        when {
            quantity >= cartProduct.quantity -> quantity = cartProduct.quantity
        }

        binding.quantityText.text = buildQuantityLabel()
    }

    /**
     * Floored at 1, so the quantity never reaches 0 through this button.
     */
    private fun onQuantityDecreased(view: View) {
        quantity--

        when {
            quantity <= 1 -> quantity = 1
        }

        binding.quantityText.text = buildQuantityLabel()
    }

    private fun navigateToResult(selectedIncident: ProductIncident) {
        analytics.dispatchEvent(AnalyticsEvent.ReportProductIncidenceEvent(
            company = picturesState.cart.company,
            productInCart = cartProduct, productIncident = selectedIncident
        ))
    }

    companion object {

        /**
         * Incident ids for which the pictures section is shown.
         */
        private val INCIDENTS_REQUIRES_PICTURE: Set<Int> = setOf(3, 1, 5)
    }
}
