/*
 * Shows a paged list of saved addresses for choosing where an order is delivered, and hands the
 * chosen address back through the router. The presenter is bound in onCreate with a CheckoutState
 * built from the intent arguments, then pushes item lists to showItems and load states to
 * renderState. The add button's progress indicator doubles as the loading flag that stops the
 * scroll listener from requesting another page while one is in flight. Addresses can also come
 * back from another screen as serialized JSON in onActivityResult.
 */
package com.syvolix.client.presentation.ui.settings.address.picker

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.syvolix.client.domain.model.Address
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.base.BaseActivity
import com.rennevio.core.presentation.adapters.managers.VerticalLayoutManager
import org.koin.android.ext.android.inject
import unnamed.ActivityAddressPickerBinding
import unnamed.AddressListPresenter
import unnamed.AddressPickerNavigation
import unnamed.CheckoutState
import unnamed.LoadState
import unnamed.PickerAdapter
import unnamed.ScreenRoute
import unnamed.ScrollThresholdListener
import unnamed.PickerItemCallback
import unnamed.AddressEditDialog
import unnamed.ListItemAnimator
import unnamed.showOnUiThread
import unnamed.runIf
import unnamed.runUnless
import unnamed.isNull

class AddressPickerActivity : BaseActivity(), AddressListPresenter.View {

    /**
     * Inflating also sets the content view, so the first access, in setupToolbar during onCreate,
     * attaches the layout; the NONE mode means it must only be touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityAddressPickerBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    private val viewModel: AddressListPresenter by inject()

    private val args by lazy { AddressPickerNavigation.fromIntent(intent) }

    private val adapter by lazy {
        PickerAdapter(callback = object : PickerItemCallback {

            override fun onSelected(address: Address) {
                viewModel.selectDeliveryAddress(address)
            }

            override fun onEdit(address: Address) {
                // Editing happens in a dialog whose listener routes results back into the
                // presenter or the router.
                AddressEditDialog(this@AddressPickerActivity, address, object : AddressEditDialog.Listener {
                    override fun onSave(address: Address) {
                        viewModel.deleteAddress(address)
                    }

                    override fun onClose(address: Address) {
                        submitAddress(address)
                    }
                }).showOnUiThread(this@AddressPickerActivity)
            }

        })
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(::onNavigateBackClicked)
    }

    private fun setupAddButton() {
        binding.addButton.setOnClickListener(::onAddAddressClicked)
    }

    /**
     * The same VerticalLayoutManager instance is given to both the RecyclerView and the threshold
     * listener, so the listener measures scroll position against the manager that actually lays
     * out the items.
     */
    private fun setupList() = with (binding.recyclerView) {
        val manager = VerticalLayoutManager(context)
        layoutManager = manager
        itemAnimator = ListItemAnimator()
        setHasFixedSize(false)
        adapter = this@AddressPickerActivity.adapter
        addOnScrollListener(object : ScrollThresholdListener(manager) {
            override fun onLoadMore() {
                // Progress on the add button stands in for an in-flight page request; renderState
                // shows it during LOADING, so extra scroll events in that window do not start a
                // duplicate page load.
                isLoading().runUnless { viewModel.loadNextPage() }
            }

            override fun isLoading(): Boolean =
                binding.addButton.isProgressVisible()
        })
    }

    private fun onAddAddressClicked(view: View) {
        // A blank Address is returned so the receiving screen starts a new entry rather than
        // editing an existing one.
        submitAddress(Address())
    }

    private fun onNavigateBackClicked(view: View) {
        finish()
    }

    private fun submitAddress(address: Address) {
        // Reads the order UUID and source from the presenter's model, so it only works after bind
        // in onCreate has run.
        router.returnAddress(viewModel.model.order.uuid, address, viewModel.model.source)
    }

    override fun showItems(state: AddressListPresenter.AddressListState) {
        adapter.submitList(state.items, state.updateCurrentList)
        // Jumping to position zero happens only when the state asks for it, so ordinary page
        // appends keep the user's scroll position.
        state.scrollToTop.runIf { binding.recyclerView.scrollToPosition(0) }
    }

    override fun renderState(state: LoadState) {
        binding.addButton.apply { when (state) {
            LoadState.LOADING -> showProgressState()
            else -> showIdleState()
        } }
    }

    /**
     * LIFECYCLE
     */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request 4001 is handled here; every other request or a
        // cancelled result goes to the base class.
        if (requestCode == 4001 && resultCode == RESULT_OK) {
            val address = data?.getStringExtra("EXTRA_ADDRESS") ?: ""
            // A missing extra becomes an empty string and is skipped, so Serializer.parse never
            // sees empty input.
            if (address.isNotEmpty()) {
                viewModel.updateAddress(
                    Serializer.parse(address, Address::class.java)
                )
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is bound before the list is set up and before start, so it has both its
        // view and the CheckoutState when it begins emitting.
        viewModel.bind(CheckoutState(args.source), this)
        setupToolbar()
        setupList()
        setupAddButton()
        viewModel.start(savedInstanceState.isNull)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so edits made elsewhere show up without recreating
        // the activity.
        viewModel.reload()
    }

    override fun onStart() {
        super.onStart()
        openScreen(ScreenRoute.AddressList(viewModel.model.source))
    }

}
