/*
 * Shows the delivery timeslots of one order: a horizontal list of days, a vertical list of that
 * day's timeslots under sticky day headers, and a banner for express delivery or a service fee.
 * The presenter owns the state. onCreate binds it with an order that holds only the uuid from the
 * intent, then calls load, and onResume calls refresh. The presenter calls back renderState and
 * setItems. setItems builds the day items from the per-day headers made by withInfos, picks a
 * starting day if none is selected, then filters the timeslot list and the banner to that day.
 * Taps on a timeslot go back to the presenter, through a confirmation dialog when an already
 * chosen timeslot would be rescheduled.
 */
package com.syvolix.client.presentation.ui.settings.timeslots

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvolix.client.R
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.Timeslot
import com.syvolix.client.domain.model.TimeslotInfo
import com.syvolix.client.domain.model.hasExpress
import com.syvolix.client.domain.model.hasSelectedTimeslot
import com.syvolix.client.presentation.base.BaseActivity
import com.rennevio.core.presentation.adapters.managers.HorizontalLayoutManager
import com.rennevio.core.presentation.adapters.managers.VerticalLayoutManager
import com.rennevio.chat.ui.chat.commons.ToolbarUtils
import org.koin.android.ext.android.get
import unnamed.ActivityTimeslotsBinding
import unnamed.ConfirmationDialog
import unnamed.DateAdapter
import unnamed.ListItemAnimator
import unnamed.LoadState
import unnamed.OrderTimeslotState
import unnamed.RescheduleDialogs
import unnamed.ScheduleAdapter
import unnamed.StickyHeaderDecoration
import unnamed.TimeslotListItem
import unnamed.TimeslotListener
import unnamed.TimeslotSelectionPresenter
import unnamed.TimeslotsMenu
import unnamed.TimeslotsNavigation
import unnamed.ZonedTimestamp
import unnamed.asActivity
import unnamed.asContext
import unnamed.dispatchLoading
import unnamed.getString
import unnamed.hide
import unnamed.isNull
import unnamed.isPositive
import unnamed.show
import unnamed.showOnUiThread

class TimeslotsActivity : BaseActivity(), TimeslotSelectionPresenter.TimeslotSelectionView {
    /**
     * The first access inflates the layout and also sets it as the content view, so any use of
     * binding attaches the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTimeslotsBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }
    }

    /**
     * viewState and order below read the presenter's current state on every access rather than
     * keeping a copy.
     */
    private val viewModel: TimeslotSelectionPresenter by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val args: TimeslotsNavigation by lazy { TimeslotsNavigation.fromIntent(intent) }

    /**
     * Added to the toolbar in setupToolbar and driven by renderState through dispatchLoading.
     */
    private val progressBar: ProgressBar by lazy { ToolbarUtils.getToolbarProgress(this) }
    private val viewState get() = viewModel.state
    private val order get() = viewState.order

    /**
     * CONTENT shows the content, while EMPTY and ERROR share the empty view. Any other state
     * leaves the layout as it is and only updates the progress bar.
     */
    override fun renderState(state: LoadState) {
        progressBar dispatchLoading state
        binding.stateLayout.run {
            when (state) {
                LoadState.CONTENT -> {
                    show()
                    showContent()
                }
                LoadState.EMPTY,
                LoadState.ERROR -> {
                    show()
                    showEmpty()
                }
                else -> Unit
            }
        }
    }

    /**
     * Created when the activity is constructed, but its callbacks read viewState only when called,
     * so they see the state as it is after binding.
     */
    private val timeslotsAdapter = ScheduleAdapter(
        callback = object : TimeslotListener {
            override fun onSelect(timeslot: Timeslot) {
                // Both conditions are evaluated, since `and` does not short-circuit. When the
                // order already has a timeslot and can be rescheduled, the selection is made only
                // after the dialog's callback runs.
                if (order.hasSelectedTimeslot() and
                    order.isReschedulable) {
                    RescheduleDialogs.create(context = asContext) {
                        viewModel.selectTimeslot(timeslot)
                    }.showOnUiThread(asActivity)
                } else viewModel.selectTimeslot(timeslot)
            }

            override fun onDeselect(timeslot: Timeslot) {
                // Reselects the day of the deselected timeslot, then rebuilds the list and banner
                // from the current state.
                dateAdapter.selectDay(timeslot.dayOfTheYear)
                showTimeslots(timeslots = viewState.timeslots,
                              timeslotInfos = viewState.timeslotInfos)
                showDayTimeslots(viewState.timeslots)
            }
        })

    /**
     * Runs when a day is picked and rebuilds the timeslot list and banner for the new day.
     */
    private val dateAdapter = DateAdapter {
        showTimeslots(timeslots = viewState.timeslots,
                      timeslotInfos = viewState.timeslotInfos)
        showDayTimeslots(viewState.timeslots)
    }

    // region [Activity.onCreate]
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bind must come before load so the presenter has its view and a starting order to fill
        // in.
        viewModel.bind(OrderTimeslotState(Order(uuid = args.orderUuid)), this)

        setupToolbar()
        setupDateList()
        setupList()

        // Called after the lists are set up, so setItems always finds the adapters attached.
        viewModel.load()
    }

    private fun setupDateList() = binding.dateList.run {
        layoutManager = HorizontalLayoutManager(context)
        itemAnimator = ListItemAnimator()
        adapter = dateAdapter
    }

    private fun setupList() = binding.timeslotList.run {
        layoutManager = VerticalLayoutManager(context)
        itemAnimator = ListItemAnimator()
        this.setHasFixedSize(false)
        adapter = timeslotsAdapter
        addItemDecoration(
            StickyHeaderDecoration(
                list = this,
                isHeader = {
                    it in 0 until timeslotsAdapter.itemCount &&
                    timeslotsAdapter.list[it].type == TimeslotListItem.ItemType.HEADER.ordinal
                }))
    }

    private fun setupToolbar() = binding.toolbar.run {
        setNavigationOnClickListener(::onBackClicked)
        addView(progressBar)

        inflateMenu(R.menu.menu_info)
        setOnMenuItemClickListener { onMenuItemClicked(item = it) }
    }
    // endregion

    // region [TimeslotSelectionView.onTimeslotsUpdated]
    override fun setItems(data: TimeslotSelectionPresenter.TimeslotsContent) {
        // Days are submitted first so a selected day can exist. The earliest day is chosen only
        // when none is selected, so a refresh keeps the user's day.
        submitDates(timeslots = data.timeslots,
                    timeslotInfos = data.timeslotInfos,
                    updateCurrentList = data.updateCurrentList)

        if (data.timeslots.isNotEmpty() && dateAdapter.selectedDay() == null)
            selectEarliestDate(data.timeslots)

        showTimeslots(timeslots = data.timeslots,
                      timeslotInfos = data.timeslotInfos)
        showDayTimeslots(data.timeslots)
    }

    private fun selectEarliestDate(timeslots: List<Timeslot>) {
        // The day of the order's chosen timeslot wins. Otherwise, with express slots present, the
        // first day after today is used, and failing that the day of the earliest start time. For
        // example, today being day 100 with slots on 100 and 102 gives 102.
        val dayOfTheYear = timeslots.firstOrNull { it.id == order.selectedTimeslot.id }
            ?.dayOfTheYear ?: if (timeslots.hasExpress())
            timeslots.findNextTimeslot(Timeslot(startDateTime = ZonedTimestamp.now()))
                .dayOfTheYear else timeslots.findEarliestTimeslot().dayOfTheYear
        dateAdapter.selectDay(dayOfTheYear)
    }

    private fun showDayTimeslots(timeslots: List<Timeslot>) {
        // With no selected day nothing matches, so updateBanner gets an empty list.
        timeslots.filter { it.dayOfTheYear == dateAdapter.selectedDay()?.dayOfTheYear }
            .also(::updateBanner)
    }

    private fun submitDates(timeslots: List<Timeslot>,
                            timeslotInfos: List<TimeslotInfo>,
                            updateCurrentList: Boolean) {
        // Each date entry is a day header timeslot, so the date list has one entry per day that
        // received a header.
        timeslots.withInfos(timeslotInfos)
            .filterIsInstance<TimeslotListItem.HeaderWrapper>()
            .map { it.timeslot }
            .also { dateAdapter.submitList(it, updateCurrentList) }
    }

    private fun showTimeslots(timeslots: List<Timeslot>,
                              timeslotInfos: List<TimeslotInfo>) {
        // With no selected day, a blank Timeslot stands in as the reference for finding the next
        // day.
        val currentTimeslot = dateAdapter.selectedDay() ?: Timeslot()
        val nextTimeslot = timeslots.findNextTimeslot(currentTimeslot)

        // Keeps the items of the selected day plus any next-day link pointing at the following
        // day. For days 100, 101 and 103 with 101 selected, that keeps day 101's items and its
        // link to 103.
        timeslots.withInfos(timeslotInfos)
            .filter { when (it) {
                is TimeslotListItem.NextDayWrapper -> it.timeslot.dayOfTheYear == nextTimeslot.dayOfTheYear
                else -> it.unwrapTimeslot().dayOfTheYear == dateAdapter.selectedDay()?.dayOfTheYear
            } }
            .also { timeslotsAdapter.submitList(it) }
        (binding.timeslotList.layoutManager as? LinearLayoutManager)?.scrollToPosition(0)
    }
    // endregion

    // region Helper methods
    private fun updateBanner(timeslots: List<Timeslot>) = with(binding.banner) {
        // The fee banner appears only for today when the service fee is positive. Otherwise an
        // express banner opens the express dialog.
        if (timeslots.hasExpress()) {
            if (order.serviceFee.isPositive() &&
                dateAdapter.selectedDay()?.isToday == true) {
                setBanner(R.drawable.ic_dollar, R.drawable.vd_info,
                          R.color.theme_secondary,
                          String.format(this.getString(R.string.text_delivery_fee_description),
                                        "${viewState.order.serviceFee.toInt()}%"))
                setOnClickListener(::onBannerFeeClicked)
                show()
            } else {
                setBanner(R.drawable.ic_express, R.drawable.vd_arrow_circle_right,
                          R.color.text_info,
                          this.getString(R.string.title_delivery_time_express))
                setOnClickListener(::onBannerExpressClicked)
                show()
            }
        } else
            hide()
    }

    private fun TimeslotListItem.unwrapTimeslot() = when (this) {
        is TimeslotListItem.HeaderWrapper -> timeslot
        is TimeslotListItem.TimeslotWrapper -> timeslot
        is TimeslotListItem.InfoWrapper -> timeslot
        is TimeslotListItem.NextDayWrapper -> timeslot
    }

    /**
     * An empty list yields a blank Timeslot.
     */
    private fun List<Timeslot>.findEarliestTimeslot() =
        minByOrNull { it.startDateTime.millis } ?: Timeslot()

    /**
     * Sorts by day and returns the first slot on a strictly later day. It returns a blank Timeslot
     * when none is later, for example from the last day.
     */
    private fun List<Timeslot>.findNextTimeslot(timeslot: Timeslot) =
        sortedBy(Timeslot::dayOfTheYear)
            .find { it.dayOfTheYear > timeslot.dayOfTheYear } ?: Timeslot()

    private fun List<Timeslot>.withInfos(infos: List<TimeslotInfo>): List<TimeslotListItem> {
        // Each timeslot is copied with selected set by id match against the order's chosen
        // timeslot, then grouped by day.
        val timeslots = asSequence()
            .map { TimeslotListItem.TimeslotWrapper(it.copy(selected = it.id == viewState.order.selectedTimeslot.id)) }
            .groupBy { it.timeslot.dayOfTheYear }
        val infoBanners = infos.asSequence()
            .map { TimeslotListItem.InfoWrapper(Timeslot(startDateTime = it.datetimeZone), it.notification) }
            .groupBy { it.timeslot.dayOfTheYear }

        // The union keeps days that have only info items or only timeslots. Within a day, info
        // items come before timeslots, and toSortedMap orders the days ascending.
        return (infoBanners.keys union timeslots.keys).associateWith {
            listOfNotNull(infoBanners[it], timeslots[it])
                .flatten()
        }.toSortedMap().flatMap { (day, values) ->
            // Each day gets a header: the cheapest available timeslot, or the first one when none is available
            val isDateUnavailable = values.all { !it.unwrapTimeslot().isAvailable }
            // On a day where nothing is available, the header is the first non-info item.
            // Otherwise it is the available slot with the lowest delivery fee. A null result means
            // the day gets no header.
            val cheapestTimeslot = if (isDateUnavailable)
                    values.filter { it.type != TimeslotListItem.ItemType.INFO.ordinal }
                        .firstOrNull()
                        ?.unwrapTimeslot()
                else values.filter { it.unwrapTimeslot().isAvailable }
                        .map { it.unwrapTimeslot() }
                        .minByOrNull { it.deliveryFee.amount.toDouble() }

            (if (cheapestTimeslot != null)
                    listOf(TimeslotListItem.HeaderWrapper(cheapestTimeslot)) + values
                else values)
                .let {
                    // Every day other than the latest timeslot day ends with a link to the next
                    // later day. With slot days 100, 101 and 103, day 100 links to 101, day 101
                    // links to 103, and day 103 gets no link.
                    if (day == (this@withInfos.maxOfOrNull { it.dayOfTheYear } ?: day)) it
                    else it + TimeslotListItem.NextDayWrapper(
                        findNextTimeslot(values.first().unwrapTimeslot())
                    )
                }
        }
    }
    // endregion

    // region [View] Listeners
    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onMenuItemClicked(item: MenuItem): Boolean {
        with(binding.toolbar) {
            // Any menu item opens the same timeslots menu.
            TimeslotsMenu.create(context)
                .showOnUiThread(this@TimeslotsActivity)
        }
        return true
    }

    private fun onBannerFeeClicked(view: View) {
        // The fee is truncated to an integer, so 7.5 shows as "7%".
        val title = String.format(view.getString(R.string.text_delivery_fee_description),
                                  "${order.serviceFee.toInt()}%")
        val message = String.format(view.getString(R.string.delivery_fee_modal_body),
                                    "${order.serviceFee.toInt()}%")

        ConfirmationDialog.create(view.context, title, message, R.string.text_notice)
            .showOnUiThread(asActivity)
    }

    private fun onBannerExpressClicked(view: View) {
        val title = view.getString(R.string.title_delivery_time_express)
        // Uses the company name of the first cart, or an empty string when there are no carts.
        val message = String.format(view.getString(R.string.body_delivery_time_express),
                                    order.carts.firstOrNull()?.company?.name ?: "")

        ConfirmationDialog.create(view.context, title, message, R.string.text_notice)
            .showOnUiThread(asActivity)
    }
    // endregion

    override fun onResume() {
        super.onResume()
        // Also runs right after onCreate, so the first show triggers both load and refresh.
        viewModel.refresh()
    }
}
