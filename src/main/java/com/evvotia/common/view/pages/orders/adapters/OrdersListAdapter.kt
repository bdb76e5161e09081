/*
 * Turns a list of orders into RecyclerView rows of four kinds: an optional sign-in suggestion, a
 * time-helper message, one row per order and a trailing "show more" button. setAdapterItems
 * rebuilds the whole list, setShowMore adds, updates or removes the button row, and showWeather
 * replaces order rows once weather arrives. getItemViewType returns the row type's ordinal, and
 * both getBinding and onGetViewHolderInstance switch on that same ordinal, so each binding class
 * must match its holder class. Each order row is drawn by applyModelToView, once for the order and
 * once for each of its segments. The shared rotate animation and the buyPrebooking callback live
 * in the adapter, and the callback is replaced on every rebuild.
 */
package com.evvotia.common.view.pages.orders.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.OrderListItemAuthBinding
import com.evvotia.common.databinding.OrderListItemBinding
import com.evvotia.common.databinding.OrderListItemShowMoreBinding
import com.evvotia.common.databinding.OrderListItemTimeHelperBinding
import com.evvotia.common.domain.models.OrderViewModel
import com.evvotia.common.entity.weather.ui.WeatherUiEntity
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.BaseRecyclerAdapter
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.pages.orders.adapters.RViewModel.RAuthViewModel
import com.evvotia.common.view.pages.orders.adapters.RViewModel.ROrderViewModel
import com.evvotia.common.view.pages.orders.adapters.RViewModel.RShowMoreViewModel
import com.evvotia.common.view.pages.orders.adapters.RViewModel.RTimeHelperMessageViewModel
import com.evvotia.common.view.views.DebouncedOnClickListener
import com.evvotia.common.view.views.OrderTicketDotDelimiter
import com.evvotia.common.view.views.OrderTicketTemplate

/**
 * Row adapter for orders: onItemClick may be null, in which case taps on order rows do nothing,
 * and isActive is read only to decide the status label in the ONLY_PRE_BOOKING scenario.
 */
class OrdersListAdapter(private val onItemClick: ((OrderViewModel) -> Unit)?, private val isActive: Boolean) : BaseRecyclerAdapter<RViewModel, RecyclerView.ViewHolder>() {

    /**
     * One animation instance is shared by every show-more progress view; both pivots are at 0.5 of
     * the view's own size, so it spins around its centre.
     */
    val rotate: RotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    /**
     * Replaced by each setAdapterItems call and read only when a buy button is tapped, so a tap
     * always uses the latest callback.
     */
    var buyPrebooking : ((Long)->Unit)? = null

    /**
     * At 2000 ms per turn with 1000 repeats, the spinner runs 1001 turns, about 2002 seconds,
     * unless clearAnimation stops it first.
     */
    init {
        rotate.duration = 2000
        rotate.repeatCount = 1000
        rotate.interpolator = LinearInterpolator()
    }

    /**
     * These base-class hooks return 0 and null because onCreateViewHolder is overridden below and
     * does not call them.
     */
    override fun getItemLayoutId(viewType: Int): Int = 0

    override fun onGetViewHolderInstance(view: View, viewType: Int): RecyclerView.ViewHolder? = null

    /**
     * The ordinal of the item's type becomes the view type that getBinding and
     * onGetViewHolderInstance switch on.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    /**
     * Inflates the layout for a view type without attaching it to the parent; an unknown ordinal
     * falls back to the order layout.
     */
    private fun getBinding(viewType: Int, parent: ViewGroup, layoutInflater: LayoutInflater): ViewBinding = when {
        viewType == OrderHolderViewType.TIME_HELPER_MESSAGE.ordinal -> OrderListItemTimeHelperBinding.inflate(layoutInflater, parent, false)
        viewType == OrderHolderViewType.AUTH_SUGGESTION_VIEW_TYPE.ordinal -> OrderListItemAuthBinding.inflate(layoutInflater, parent, false)
        viewType == OrderHolderViewType.SHOW_MORE_VIEW_TYPE.ordinal -> OrderListItemShowMoreBinding.inflate(layoutInflater, parent, false)
        viewType == OrderHolderViewType.ORDER_VIEW_TYPE.ordinal -> OrderListItemBinding.inflate(layoutInflater, parent, false)
        else -> OrderListItemBinding.inflate(layoutInflater, parent, false)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Calls the two-argument overload, not the base hook that returns null.
        return onGetViewHolderInstance(viewType, getBinding(viewType, parent, layoutInflater))
    }

    /**
     * The casts hold only because getBinding maps each ordinal to the matching binding class;
     * changing one when without the other throws ClassCastException at creation.
     */
    fun onGetViewHolderInstance(viewType: Int, binding: ViewBinding): RecyclerView.ViewHolder = when (viewType) {
        OrderHolderViewType.TIME_HELPER_MESSAGE.ordinal -> TimeHelperViewHolder(binding as OrderListItemTimeHelperBinding)
        OrderHolderViewType.AUTH_SUGGESTION_VIEW_TYPE.ordinal -> AuthViewHolder(binding as OrderListItemAuthBinding)
        OrderHolderViewType.SHOW_MORE_VIEW_TYPE.ordinal -> ShowMoreViewHolder(binding as OrderListItemShowMoreBinding)
        OrderHolderViewType.ORDER_VIEW_TYPE.ordinal -> OrderViewHolder(binding as OrderListItemBinding)
        else -> OrderViewHolder(binding as OrderListItemBinding)
    }


    /**Заполнение ячейки данными*/
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (item) {
            is ROrderViewModel -> {
                (holder as OrderViewHolder).itemView.rootView.setOnClickListener(object : DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View) {
                        onItemClick?.invoke((item as ROrderViewModel).orderViewModel)
                    }
                })

                // The departure time is highlighted only for an order row at adapter position 0
                // that is neither fully archived nor returned.
                val isFirstActive = position == 0 && !item.orderViewModel.isWholeArchived && !item.orderViewModel.isReturned
                val isTransfer = item.orderViewModel.isTransfer

                // The main ticket is drawn with isBack false; its weather is looked up by
                // transactionId as a Long, and a null id finds no entry.
                applyModelToView(item.scenario, item.orderViewModel, holder.firstTicket, isFirstActive, item.weather[item.orderViewModel.transactionId?.toLong()], false, isTransfer)

                // Holders are recycled, so segment views from the previously bound order must be
                // cleared before new ones are added.
                holder.ticketsContainer.removeAllViews()

                // Each segment adds a dot delimiter followed by its own ticket template, so an
                // order with 2 segments adds 4 child views.
                item.orderViewModel.segmentedOrderViewModels.forEach { segment ->
                    val ticketTemplate = OrderTicketTemplate(holder.itemView.context)
                    val ticketDelimiter = OrderTicketDotDelimiter(holder.itemView.context)

                    val weather: WeatherUiEntity? = if (segment.transactionId == null) null else item.weather[segment.transactionId!!.toLong()]
                    // Segments are drawn with isBack true and never highlight the departure time.
                    applyModelToView(item.scenario, segment, ticketTemplate, false, weather, true, isTransfer)
                    holder.ticketsContainer.addView(ticketDelimiter)
                    holder.ticketsContainer.addView(ticketTemplate)
                }
            }
            is RAuthViewModel -> {
                (holder as AuthViewHolder).run {
                    suggestionTextView.setText(R.string.orders_auth_suggestion_top)
                    authorizeSuggestionBtnEnter.setOnClickListener(object : DebouncedOnClickListener() {
                        override fun onDebouncedClick(v: View) {
                            (item as RAuthViewModel).doAuthorizeClickListener?.invoke()
                        }
                    })
                    authorizeSuggestionBtnHide.setOnClickListener(object : DebouncedOnClickListener() {
                        override fun onDebouncedClick(v: View) {
                            (item as RAuthViewModel).hideSuggestionClickListener?.invoke()
                        }
                    })
                }
            }
            is RShowMoreViewModel -> {                                                        //Внимание, здесь как раз и есть кнопка "Показать ещё"
                (holder as ShowMoreViewHolder).run {
                    (item as RShowMoreViewModel).let {
                        // While loading, the label is hidden and the shared rotate animation spins
                        // the progress view; otherwise the animation is cleared and the label
                        // returns.
                        if (it.inProgress) {
                            tvShowMore.visibility = View.GONE
                            progress.startAnimation(rotate)
                            progress.visibility = View.VISIBLE

                        } else {
                            progress.clearAnimation()
                            progress.visibility = View.GONE
                            tvShowMore.visibility = View.VISIBLE
                        }

                        // Enabled state, text colour and click action all follow showMoreEnabled.
                        tvShowMore.isEnabled = it.showMoreEnabled

                        if (it.showMoreEnabled) {
                            tvShowMore.setTextColor(MTicketingApplication.INSTANCE.resources.getColor(R.color.link_color_active))

                            tvShowMore.setOnClickListener(object : DebouncedOnClickListener() {
                                override fun onDebouncedClick(v: View) {
                                    (item as RShowMoreViewModel).showMoreFunc.invoke()
                                }
                            })

                        } else {
                            tvShowMore.setTextColor(MTicketingApplication.INSTANCE.resources.getColor(R.color.main_color_g))
                            // An empty listener replaces any earlier one, so a recycled disabled
                            // button does nothing when tapped.
                            tvShowMore.setOnClickListener { }                                                       //Nothing on click
                        }
                    }
                }
            }
            is RTimeHelperMessageViewModel -> {}
        }
    }

    /**
     * Fills one ticket template from an order or segment; isBack marks a segment, isTransfer comes
     * from the parent order, and scenario picks captions, values, status label and price handling.
     */
    private fun applyModelToView(scenario: Scenario, orderViewModel: OrderViewModel, view: OrderTicketTemplate, isHighlightDepartureTime: Boolean, weather: WeatherUiEntity?, isBack: Boolean, isTransfer: Boolean) {

        // For a transfer, the first segment is the connecting leg that follows this order.
        val transferModel: OrderViewModel? = if (orderViewModel.isTransfer) orderViewModel.segmentedOrderViewModels[0] else null

        // Waiting time equals the first segment's departure millis minus this order's arrival
        // millis, with missing times replaced by defaultValueIfNull; arrival at 10:00 and
        // departure at 11:30 pass 5,400,000 ms to timeToTransit.
        val transitTimeString: String = if (transferModel == null) "" else MvpStringFormatter.timeToTransit(view.resources, transferModel.stationFrom.defaultValueIfNull(), transferModel.departureDateTime?.millis.defaultValueIfNull() - orderViewModel.arrivalDateTime?.millis.defaultValueIfNull())

        // The full route joins this order's cities with the first segment's destination and stays
        // empty when there are no segments.
        val cityFull: String = if (orderViewModel.segmentedOrderViewModels.isNullOrEmpty()) {
            ""
        } else {
            MvpStringFormatter.formatTicketRoute(orderViewModel.cityFrom, orderViewModel.cityTo, orderViewModel.segmentedOrderViewModels[0].cityTo)
        }

        // The transfer block is shown for transfer orders and for any order that has segments.
        view.showTransfer(orderViewModel.isTransfer || orderViewModel.segmentedOrderViewModels.isNullOrEmpty().not(), cityFull, transitTimeString)
        // The header without the blue band is used for transfer orders, segment tickets and orders
        // that have segments.
        view.showTicketTopWithoutBlueHeader(scenario, isTransfer || isBack || orderViewModel.segmentedOrderViewModels.isNullOrEmpty().not())
        view.setSegmentName(scenario, isBack, isTransfer)
        view.setSegmentNameBgColor(scenario, isTransfer)

        view.setStatus(scenario, orderViewModel.preBookingInfo, orderViewModel.isReturned)
        view.setHeaderLineBkColor(scenario)

        view.setSegmentCityFromTo(
                cityFrom = MvpStringFormatter.formatCityCase(orderViewModel.cityFrom.defaultValueIfNull()),
                cityTo = MvpStringFormatter.formatCityCase(orderViewModel.cityTo.defaultValueIfNull()))

        view.setDepartureStationText(orderViewModel.stationFrom, true)
        view.setArrivalStationText(orderViewModel.stationTo, true)
        view.setDepartureTerminalText(orderViewModel.terminalFrom, true)
        view.setArrivalTerminalText(orderViewModel.terminalTo, true)
        view.setTrainNumber(orderViewModel.trainTitle)
        // These whens are expressions over the three Scenario cases, so a new case won't compile
        // until each of them handles it; pre-booking shows the wagon type, while both ticket
        // scenarios show the wagon title.
        view.setWagonCaption(when (scenario) {
            Scenario.ONLY_TICKET -> MTicketingApplication.INSTANCE.resources.getString(R.string.ticket_wagon_title)
            Scenario.ONLY_PRE_BOOKING -> MTicketingApplication.INSTANCE.resources.getString(R.string.ticket_wagon_type_title)
            Scenario.ONLY_TICKET_PRE_BOOKING -> MTicketingApplication.INSTANCE.resources.getString(R.string.ticket_wagon_title)
        })

        view.setWagonNumber(when (scenario) {
            Scenario.ONLY_TICKET -> orderViewModel.wagonTitle
            Scenario.ONLY_PRE_BOOKING -> orderViewModel.wagonDisplayType
            Scenario.ONLY_TICKET_PRE_BOOKING -> orderViewModel.wagonTitle
        })

        view.setSeatsCaption(when (scenario) {
            Scenario.ONLY_TICKET -> view.formatSeatsCaption(view.getSeatNumbers())
            Scenario.ONLY_PRE_BOOKING -> MTicketingApplication.INSTANCE.resources.getString(R.string.places_count)
            Scenario.ONLY_TICKET_PRE_BOOKING -> view.formatSeatsCaption(view.getSeatNumbers())
        })

        view.setSeatNumbers(when (scenario) {
            // Tickets show the seat titles or "-" when there are none, and pre-booking shows only
            // the number of seats.
            Scenario.ONLY_TICKET -> if (orderViewModel.seatsTitle.isNullOrEmpty()) "-" else orderViewModel.seatsTitle
            Scenario.ONLY_PRE_BOOKING -> orderViewModel.seatsCount.toString()
            Scenario.ONLY_TICKET_PRE_BOOKING -> if (orderViewModel.seatsTitle.isNullOrEmpty()) "-" else orderViewModel.seatsTitle
        })

        view.setDepartureDateText(orderViewModel.departureDate)
        view.setDepartureTime(orderViewModel.departureTime)
        view.setArrivalDateText(orderViewModel.arrivalDate)
        view.setArrivalTime(orderViewModel.arrivalTime)
        view.setTravelTimeText(orderViewModel.travelTime)

        // The status label appears for a ticket only when it was returned, follows the adapter's
        // isActive flag for pre-booking, and is always hidden for a ticket with pre-booking.
        when (scenario) {
            Scenario.ONLY_TICKET -> {
                if (orderViewModel.isReturned) {
                    view.showStatusLabel(true, orderViewModel.isReturned)
                } else view.showStatusLabel(false, orderViewModel.isReturned)
            }
            Scenario.ONLY_PRE_BOOKING -> view.showStatusLabel(isActive, orderViewModel.isReturned)
            Scenario.ONLY_TICKET_PRE_BOOKING -> {
                view.showStatusLabel(false, false)
            }
        }

        // With no weather or no temperature, Kotlin's toString gives the text "null"; the
        // visibility checks below decide whether the block is shown.
        view.setTempDeparture(weather?.departureTemperature.toString())
        view.setTempArrival(weather?.arrivalTemperature.toString())

        view.setIconDepature(weather?.departureIconId)
        view.setIconArrival(weather?.arrivalIconId)

        // Archived orders hide weather and dots completely; otherwise each side is shown when it
        // has an icon or a temperature.
        if (orderViewModel.isWholeArchived.not()) {
            view.setWeatherDepartureVisibility(weather?.departureIconId != null || weather?.departureTemperature != null)
            view.setWeatherArrivalVisibility(weather?.arrivalIconId != null || weather?.arrivalTemperature != null)
        } else {
            view.hideWeatherAndDots()
        }

        // Missing amounts are only logged; drawing continues, and the price below falls back to
        // defaultValueIfNull.
        if (orderViewModel.amounts == null) {
            ThrowableHelper.logError(Throwable("orderViewModel.amounts is null"), true)
        }

        // Only the ticket-with-pre-booking scenario gets a buy button, and it passes this order's
        // orderId to buyPrebooking.
        when (scenario) {
            Scenario.ONLY_TICKET -> {
                view.setPrice(orderViewModel.amounts?.total?.total.defaultValueIfNull())
            }
            Scenario.ONLY_PRE_BOOKING -> {
                view.setPreBookingPrice(orderViewModel.amounts?.total?.total.defaultValueIfNull())
            }
            Scenario.ONLY_TICKET_PRE_BOOKING -> {
                view.setPrice(orderViewModel.amounts?.total?.total.defaultValueIfNull())

                view.showBuyButton{
                    buyPrebooking?.invoke(orderViewModel.orderId)
                }
            }
        }
    }

    /**
     * The count is read before clearing so the removal notice covers every row that was there.
     */
    override fun removeAll() {
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    /**Заполняет ViewModels для Recycler*/
    fun setAdapterItems(scenario: Scenario, items: List<OrderViewModel>, isAuthorized: Boolean, isShowAuthSuggestion: Boolean, doAuthorizeCallback: (() -> Unit)? = null, hideSuggestionCallback: (() -> Unit)? = null, weather: HashMap<Long, WeatherUiEntity?>, buyPrebooking: ((Long)->Unit)?) {
        // Stores the buy callback used by the buttons that applyModelToView creates.
        this.buyPrebooking = buyPrebooking
        val viewModels = ArrayList<RViewModel>()

        // The sign-in suggestion is added only for an unauthorised user who has no orders and has
        // not hidden it, and it then comes before the time-helper row.
        if (!isAuthorized && isShowAuthSuggestion && items.isEmpty()) {
            viewModels.add(RAuthViewModel(doAuthorizeCallback, hideSuggestionCallback))
        }

        // The time-helper row is always added, so with two orders and no suggestion the list is
        // time helper, order, order.
        viewModels.add(RTimeHelperMessageViewModel())

        //Add selected orders
        for (model in items) {
            viewModels.add(ROrderViewModel(scenario, model, weather))
        }

        // Replacing the list also drops any show-more row, so setShowMore has to be called again
        // after a rebuild.
        this.items.clear()
        this.items.addAll(viewModels)

        notifyDataSetChanged()

    }

    /**
     * Keeps at most one show-more row at the end of the list, creating, updating or removing it
     * according to visible.
     */
    fun setShowMore(showMoreFunction: () -> Unit, visible: Boolean, progress: Boolean, showMoreEnabled: Boolean) {
        // An empty list gets no button and no notification.
        if (items.size - 1 < 0) {
            return
        }

        //Ищем с конца списка View Model кнопки "Показать ещё"
        val showMoreViewModel: RViewModel? = items.findLast { it.type === OrderHolderViewType.SHOW_MORE_VIEW_TYPE }
        //Show more button
        if (showMoreViewModel != null) {
            // Hiding removes the existing row and reports the exact position it had.
            if (!visible) {
                val position = items.indexOf(showMoreViewModel)
                items.remove(showMoreViewModel)
                notifyItemRemoved(position)
                return
            }

            (showMoreViewModel as RShowMoreViewModel).run {
                // The existing row is updated in place, so the rebind below picks up the new
                // function and flags.
                this.showMoreFunc = showMoreFunction
                this.inProgress = progress
                this.showMoreEnabled = showMoreEnabled
            }

        } else {
            // A missing row is appended at the end and announced as a single insertion.
            if (visible) {
                items.add(RShowMoreViewModel(showMoreFunction, progress, showMoreEnabled))
                notifyItemInserted(items.size - 1)
                return
            }
        }

        // Rebinds the last position, where the show-more row is expected to sit; if no row exists
        // and visible is false, this just rebinds whatever item is last.
        notifyItemRangeChanged(items.size - 1, 1)
    }

    /**
     * An empty map changes nothing, and only order rows whose transactionId has a non-null entry
     * are replaced and rebound.
     */
    fun showWeather(weather: HashMap<Long, WeatherUiEntity?>) {
        val size = items.size

        if (weather.isNotEmpty()) {
            for (i in 0 until size) {
                if (items[i] is ROrderViewModel) {
                    val item = items[i] as ROrderViewModel
                    if (weather[item.orderViewModel.transactionId.defaultValueIfNull().toLong()] != null) {
                        // Each matching row gets a copy holding the whole new map, so its main
                        // ticket and every segment look up weather in the same map.
                        items[i] = item.copy(weather = weather)
                        notifyItemChanged(i)
                    }
                }
            }
        }
    }
}
