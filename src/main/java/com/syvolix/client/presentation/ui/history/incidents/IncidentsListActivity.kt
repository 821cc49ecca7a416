/*
 * Lists the incidents of an order and opens the details, the report or the help center from it.
 * `onCreate` binds the presenter to a model of the order, sets up the toolbar and the list, then
 * asks the presenter to load. The presenter answers through `setItems`, which fills the adapter
 * and then decides whether the action button is shown. `state` reads the presenter's model on each
 * access, so the click handlers use its current order and incidents rather than a copy taken at
 * startup.
 */
package com.syvolix.client.presentation.ui.history.incidents

import android.os.Bundle
import com.syvolix.client.R
import com.syvolix.client.domain.model.Incident
import com.syvolix.client.presentation.base.BaseActivity
import com.rennevio.core.presentation.adapters.managers.VerticalLayoutManager
import org.koin.android.ext.android.inject
import unnamed.AuthMode
import unnamed.ListItemAnimator
import unnamed.IncidentListAdapter
import unnamed.IncidentListArgs
import unnamed.IncidentListModel
import unnamed.IncidentListPresenter
import unnamed.IncidentListener
import unnamed.IncidentsListBinding
import unnamed.IncidentListItem
import unnamed.LoadState
import unnamed.StickyHeaderDecoration
import unnamed.hide
import unnamed.show

class IncidentsListActivity : BaseActivity(), IncidentListPresenter.IncidentListView {

    // Inflates the layout and sets it as the content view on first access
    private val binding : IncidentsListBinding by lazy(LazyThreadSafetyMode.NONE) {
        IncidentsListBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val presenter : IncidentListPresenter by inject()

    private val args : IncidentListArgs by lazy {
        IncidentListArgs.from(intent)
    }

    private val adapter : IncidentListAdapter by lazy {
        IncidentListAdapter(callback = object : IncidentListener {
            // Opens the details of the tapped incident together with the order and the full
            // incident list from the presenter's model.
            override fun onIncident(incident : Incident) {
                router.showIncidentDetails(
                    state.order, incident, state.incidents
                )
            }
        })
    }

    private val state : IncidentListModel
        get() = presenter.model

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bind(IncidentListModel(
            args.order
        ), this)

        setupToolbar()
        setupList()
        presenter.load()
    }

    override fun renderState(state : LoadState) {
        when (state) {
            LoadState.LOADING -> binding.actionButton.showProgressState()
            else -> binding.actionButton.showIdleState()
        }
    }

    private fun updateActionButton() {
        // Collects only resolved or rejected incidents, which are passed on to the new report.
        val list : List<Incident> = state.incidents.filter {
            it.isResolved() || it.isRejected()
        }
        // Takes the first row of incident kind, skipping headers, and unwraps its incident when
        // the row is an `IncidentWrapper`.
        val wrapper : Incident? = state.items.firstOrNull {
            it.type == IncidentListItem.ItemKind.INCIDENT.ordinal
        }.let {
            (it as? IncidentListItem.IncidentWrapper)?.incident
        }
        with (binding.actionButton) {
            // The button is shown only when the first listed incident exists and is not pending.
            // For example, with rows [header, pending, resolved] it stays hidden.
            if (wrapper != null && !wrapper.isPending()) {
                setOnClickListener {
                    // Starts a report with a new blank `Incident` and closes this list.
                    router.showIncidentReport(list, Incident(), args.order, AuthMode.INCIDENTS)
                    finish()
                }
                show()
            } else hide()
        }
    }

    fun setupList() {
        with (binding.recyclerView) {
            layoutManager = VerticalLayoutManager(context)
            itemAnimator = ListItemAnimator()
            setHasFixedSize(false)
            adapter = this@IncidentsListActivity.adapter
            addItemDecoration(StickyHeaderDecoration(this) {
                // Checks the bounds first, so positions outside the adapter, such as -1, count as
                // not being a header instead of indexing past the list.
                position:Int ->
                position >= 0 && position < this@IncidentsListActivity.adapter.itemCount &&
                        this@IncidentsListActivity.adapter.list[position].type == IncidentListItem.ItemKind.HEADER_INCIDENT.ordinal
            })
        }
    }

    fun setupToolbar() {
        with (binding.toolbar) {
            setNavigationOnClickListener { finish() }
            inflateMenu(R.menu.menu_incident_list)
            // Any menu item opens the help center, and returning true marks the click as handled.
            setOnMenuItemClickListener {
                router.openHelpCenter(AuthMode.INCIDENTS)
                return@setOnMenuItemClickListener true
            }
        }
    }

    override fun setItems(type : IncidentListPresenter.IncidentListItems) {
        // The button is rechecked after each update because it depends on which incident row comes
        // first.
        adapter.update(type.items)
        updateActionButton()
    }
}
