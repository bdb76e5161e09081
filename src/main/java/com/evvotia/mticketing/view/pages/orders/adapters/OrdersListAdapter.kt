/*
 * Drives a RecyclerView list that mixes four kinds of rows: an optional sign-in suggestion, a time
 * helper message, one ticket row per order, and a show-more footer. Each row model's type ordinal
 * chooses both the layout and the holder class, so the two `when` blocks must map the same
 * ordinals. setAdapterItems rebuilds the whole list without a footer, so setShowMore has to be
 * called after it to add or update the footer at the end. Binding an order row fills its main
 * ticket view, then rebuilds one extra ticket view per segment, each preceded by a dot delimiter.
 */
package com.evvotia.mticketing.view.pages.orders.adapters

import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.OrderViewModel
import com.evvotia.mticketing.entity.weather.ui.WeatherUiEntity
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BaseRecyclerAdapter
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.views.DebouncedOnClickListener
import com.evvotia.mticketing.view.views.OrderTicketDotDelimiter
import com.evvotia.mticketing.view.views.OrderTicketTemplate

/**
 * onItemClick may be null, in which case taps on order rows do nothing.
 */
class OrdersListAdapter constructor(
    context: Context,
    private val onItemClick: ((orderViewModel: OrderViewModel) -> Unit)?
) : BaseRecyclerAdapter<RViewModel, RecyclerView.ViewHolder>() {

    /**
     * A single spinner animation shared by every show-more holder: a linear full turn around the
     * view's centre every 2000 ms, repeated 1000 more times, so it runs for about 1001 × 2 s ≈ 33
     * minutes unless cleared.
     */
    val rotate: RotateAnimation = RotateAnimation(
        ORDER_TICKET_ROTATE__ANIMATION_ANGLE_FROM, ORDER_TICKET_ROTATE__ANIMATION_ANGLE_TO,
        RotateAnimation.RELATIVE_TO_SELF, ORDER_TICKET_ROTATE__ANIMATION_PIVOT_VALUE_X,
        RotateAnimation.RELATIVE_TO_SELF, ORDER_TICKET_ROTATE__ANIMATION_PIVOT_VALUE_Y
    ).apply {
        duration = ORDER_TICKET_ROTATE__ANIMATION_DURATION
        repeatCount = ORDER_TICKET_ROTATE__ANIMATION_REPEAT_COUNT
        interpolator = LinearInterpolator()
    }

    /**
     * Only the three special ordinals get their own layouts; any other type, order rows included,
     * falls through to the ticket layout, matching the fallback in onGetViewHolderInstance.
     */
    override fun getItemLayoutId(viewType: Int): Int =
        when (viewType) {
            OrderHolderViewType.TIME_HELPER_MESSAGE.ordinal -> R.layout.order_list_item_time_helper
            OrderHolderViewType.AUTH_SUGGESTION_VIEW_TYPE.ordinal -> R.layout.order_list_item_auth
            OrderHolderViewType.SHOW_MORE_VIEW_TYPE.ordinal -> R.layout.order_list_item_show_more
            else -> R.layout.order_list_item
        }

    /**
     * The enum ordinal is the view type, so getItemLayoutId and onGetViewHolderInstance both
     * compare against ordinals.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    /**
     * Fills one OrderTicketTemplate from an order; it is used with isBack false for the main
     * ticket and with isBack true for each segment ticket.
     */
    private fun applyModelToView(
        orderViewModel: OrderViewModel,
        view: OrderTicketTemplate,
        isHighlightDepartureTime: Boolean,
        weather: WeatherUiEntity?,
        isBack: Boolean,
        isTransfer: Boolean
    ) {
        // The transfer wait is the first segment's departure millis minus this order's arrival
        // millis; for example arrival 10:00 and segment departure 12:30 give 9,000,000 ms.
        val isTransferFormattedTime = if (
            orderViewModel.isTransfer && orderViewModel.segmentedOrderViewModels[0] != null
        ) {
            val segment = orderViewModel.segmentedOrderViewModels[0]
            MvpStringFormatter.timeToTransit(
                resources = view.resources,
                cityTitle = segment.stationFrom.defaultValueIfNull(),
                transferTime = segment.departureDateTime?.millis.defaultValueIfNull()
                        - orderViewModel.arrivalDateTime?.millis.defaultValueIfNull()
            )
        } else {
            ""
        }
        // The route text joins this order's cities with the first segment's destination, and it is
        // built only when segments exist.
        val segmentNameFormattedText = if (orderViewModel.segmentedOrderViewModels.isNotEmpty()) {
            MvpStringFormatter.formatTicketRoute(
                orderViewModel.cityFrom, orderViewModel.cityTo,
                orderViewModel.segmentedOrderViewModels[0].cityTo
            )
        } else {
            ""
        }
        // Segment tickets are bound with their own models, so they show the transfer block only
        // when their own isTransfer is set or they have segments.
        val showTransfer = orderViewModel.isTransfer || orderViewModel.segmentedOrderViewModels.isNotEmpty()
        view.showTransfer(
            showTransfer,
            segmentNameFormattedText,
            isTransferFormattedTime
        )

        // Only a plain single order with no segments, not a back ticket and not a transfer keeps
        // the blue header.
        view.showTicketTopWithoutBlueHeader(
            isTransfer || isBack || orderViewModel.segmentedOrderViewModels.isNotEmpty()
        )
        view.setSegmentName(isBack, isTransfer)
        view.setSegmentCityFromTo(
            MvpStringFormatter.formatCityCase(orderViewModel.cityFrom.defaultValueIfNull()),
            MvpStringFormatter.formatCityCase(orderViewModel.cityTo.defaultValueIfNull())
        )
        view.setDepartureCityText(orderViewModel.cityFrom, true)
        view.setDepartureStationText(orderViewModel.stationFrom, true)
        view.setArrivalCityText(orderViewModel.cityTo, true)
        view.setArrivalStationText(orderViewModel.stationTo, true)
        view.setTrainNumberText(orderViewModel.trainTitle)
        view.setWagonNumberText(orderViewModel.wagonTitle)
        view.setDepartureDateText(orderViewModel.departureDate)
        view.setDepartureTimeText(orderViewModel.departureTime)
        view.setArrivalDateText(orderViewModel.arrivalDate)
        view.setArrivalTimeText(orderViewModel.arrivalTime)
        view.setTravelTimeText(orderViewModel.travelTime)
        // An empty or missing seats title is shown as "-".
        view.setSeatNumbersText(
            if (orderViewModel.seatsTitle.isNullOrEmpty()) {
                "-"
            } else {
                orderViewModel.seatsTitle
            }
        )

        if (orderViewModel.isReturned) {
            view.showReturnedStatusLabel()
        } else {
            view.hideReturnedStatusLabel()
        }

        // Active returned orders hit neither branch, so a recycled view keeps whatever train block
        // visibility an earlier bind left.
        if (!orderViewModel.isActive) {
            view.hideTrainBlock()
        } else if (!orderViewModel.isReturned) { // so part of active orders
            view.showTrainBlock()
        }

        // When weather or a value is null the templates produce the text "null", so the visibility
        // calls below decide whether anything shows.
        with(weather) {
            view.setTempDeparture("${this?.departureTemperature}")
            view.setTempArrival("${this?.arrivalTemperature}")
            view.setIconDepature(this?.departureIconId)
            view.setIconArrival(this?.arrivalIconId)
            // For a fully archived order dots replace the weather; otherwise each side shows when
            // it has an icon or a temperature.
            if (!orderViewModel.isWholeArchived()) {
                view.setWeatherDepartureVisibility(this?.departureIconId != null || this?.departureTemperature != null)
                view.setWeatherArrivalVisibility(this?.arrivalIconId != null || this?.arrivalTemperature != null)
            } else {
                view.showDotsInsteadOfWeather()
            }
        }

        // A missing amounts object is only logged, and the price then falls back through
        // defaultValueIfNull.
        if (orderViewModel.amounts == null) ThrowableHelper.logError(Throwable("orderViewModel.amounts is null"), true)

        view.setPrice(orderViewModel.amounts?.total?.total.defaultValueIfNull())
    }

    /**
     * Adds price, baggage price, baggage fee, fee and insurance, minus discount, plus the refund
     * service fee for non-back tickets; with 1000, 200, 20, 50, 30, discount 100 and refund fee 40
     * this gives 1240, or 1200 when isBack.
     */
    private fun countFinalPriceSum(
        orderViewModel: OrderViewModel,
        isTransfer: Boolean,
        hasBackTicket: Boolean,
        isBack: Boolean
    ): Double {
        return orderViewModel.price + orderViewModel.sumBaggagePrice + orderViewModel.sumBaggageFee +
            orderViewModel.fee - orderViewModel.discount + orderViewModel.insurance +
            (if (!isBack) orderViewModel.amountRefundServiceFee else 0.0)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val rItem = items[position]

        // The time helper layout needs no data, so there is nothing to bind.
        if (rItem is RViewModel.RTimeHelperMessageViewModel) {
            return
        }
        if (rItem is RViewModel.ROrderViewModel) {
            // The cast holds because order rows get the fallback view type, which creates an
            // OrderViewHolder.
            val holder = viewHolder as OrderViewHolder
            with(viewHolder)
            {
                // The listener is set again on every bind, so a recycled holder reports the order
                // it currently shows.
                flClickable.setOnClickListener(object : DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        onItemClick?.invoke(rItem.orderViewModel)
                    }
                })}

            // Highlighting applies only at adapter position 0 and only when the order is neither
            // wholly archived nor returned.
            val isHighlightDepartureTime =
                position == 0 &&
                        !rItem.orderViewModel.isWholeArchived() && !rItem.orderViewModel.isReturned
            val isTransfer = rItem.orderViewModel.isTransfer

            // Weather for each ticket is looked up by its own transaction id.
            applyModelToView(
                rItem.orderViewModel,
                holder.firstTicket,
                isHighlightDepartureTime,
                rItem.weather[rItem.orderViewModel.transactionId?.toLong()],
                false,
                isTransfer
            )


            // Clearing first keeps a recycled holder from piling up segment views from earlier
            // rows; two segments yield four children: delimiter, ticket, delimiter, ticket.
            holder.ticketsContainer.removeAllViews()
            rItem.orderViewModel.segmentedOrderViewModels.forEach {
                val delimiterView = OrderTicketDotDelimiter(holder.itemView.context)
                val segmentView = OrderTicketTemplate(holder.itemView.context)
                applyModelToView(it, segmentView, false, rItem.weather[it.transactionId?.toLong()], true, isTransfer)
                holder.ticketsContainer.addView(delimiterView)
                holder.ticketsContainer.addView(segmentView)
            }

        } else if (rItem is RViewModel.RAuthViewModel) {
            // Both callbacks are nullable, so a missing one makes its button inert.
            val holder = viewHolder as AuthViewHolder
            holder.suggestionTextView.setText(R.string.orders_auth_suggestion_top)
            holder.authorizeSuggestionBtnEnter.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View?) {
                    rItem.doAuthorizeClickListener?.invoke()
                }
            })
            holder.authorizeSuggestionBtnHide.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View?) {
                    rItem.hideSuggestionClickListener?.invoke()
                }
            })
        } else if (rItem is RViewModel.RShowMoreViewModel) {
            val holder = viewHolder as ShowMoreViewHolder
            // While loading, the label is hidden and the shared spinner runs; otherwise the
            // animation is cleared so it stops before being hidden.
            if (rItem.inProgress) {
                holder.tvShowMore.visibility = View.GONE
                holder.progress.startAnimation(rotate)
                holder.progress.visibility = View.VISIBLE
            } else {
                holder.progress.clearAnimation()
                holder.progress.visibility = View.GONE
                holder.tvShowMore.visibility = View.VISIBLE
            }
            // The enabled flag also picks the text colour; the disabled branch replaces the
            // listener so a recycled footer cannot call an earlier showMoreFunc.
            holder.tvShowMore.isEnabled = rItem.showMoreEnabled
            if (rItem.showMoreEnabled) {
                holder.tvShowMore.setTextColor(MTicketingApplication.INSTANCE.resources.getColor(R.color.link_color_active))
                holder.tvShowMore.setOnClickListener(object : DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        rItem.showMoreFunc.invoke()
                    }
                })
            } else {
                holder.tvShowMore.setTextColor(MTicketingApplication.INSTANCE.resources.getColor(R.color.main_color_g))
                // disabled state: clicks are swallowed
                holder.tvShowMore.setOnClickListener { }
            }
        }
    }

    /**
     * Must map the same ordinals as getItemLayoutId so each layout gets the holder that matches
     * its views.
     */
    override fun onGetViewHolderInstance(view: View, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            OrderHolderViewType.TIME_HELPER_MESSAGE.ordinal -> TimeHelperViewHolder(view)
            OrderHolderViewType.AUTH_SUGGESTION_VIEW_TYPE.ordinal -> AuthViewHolder(view)
            OrderHolderViewType.SHOW_MORE_VIEW_TYPE.ordinal -> ShowMoreViewHolder(view)
            else -> OrderViewHolder(view)
        }
    }

    /**
     * The size is read before clearing so the removal notice covers every old row.
     */
    override fun removeAll() {
        val oldSize = items.size
        items.clear()
        notifyItemRangeRemoved(0, oldSize)
    }

    /**
     * Rebuilds the list from scratch, for example [auth, helper] when not signed in, with the
     * suggestion on and no orders, or [helper, o1, o2, o3] for three orders; any footer is
     * dropped.
     */
    fun setAdapterItems(
        items: List<OrderViewModel>,
        isAuthorized: Boolean,
        isShowAuthSuggestion: Boolean,
        doAuthorizeCallback: (() -> Unit)? = null,
        hideSuggestionCallback: (() -> Unit)? = null,
        weather: HashMap<Long, WeatherUiEntity>
    ) {
        val newOrderItems = mutableListOf<RViewModel>()
        if (!isAuthorized && isShowAuthSuggestion && items.isEmpty()) {
            newOrderItems.add(RViewModel.RAuthViewModel(doAuthorizeCallback, hideSuggestionCallback))
        }
        newOrderItems.add(RViewModel.RTimeHelperMessageViewModel())

        // Each order row is given the weather map passed in.
        items.forEachIndexed { _, orderItem ->
            newOrderItems.add(RViewModel.ROrderViewModel(orderItem, weather))
        }
        this.items.clear()
        this.items.addAll(newOrderItems)
        notifyDataSetChanged()
    }

    fun setShowMore(
        showMoreFunction: () -> Unit,
        visible: Boolean,
        progress: Boolean,
        showMoreEnabled: Boolean
    ) {

        // An empty list gets no footer; after setAdapterItems the list always has at least the
        // helper row.
        if (items.size - 1 < 0)
            return
        // Scans backwards so the footer nearest the end is found first.
        val showMoreVm: RViewModel?  = items.listIterator(items.size).let {
            var res: RViewModel? = null
            while (it.hasPrevious()) {
                val i = it.previous()
                if (i.type == OrderHolderViewType.SHOW_MORE_VIEW_TYPE) {
                    res = i
                    break
                }
            }
            res
        }
        if (showMoreVm != null) {
            // Hiding removes the footer and notifies its old index.
            if (!visible) {
                val position = items.indexOf(showMoreVm)
                items.remove(showMoreVm)
                notifyItemRemoved(position)
                return
            }
            (showMoreVm as RViewModel.RShowMoreViewModel).apply {
                this.showMoreFunc = showMoreFunction
                this.inProgress = progress
                this.showMoreEnabled = showMoreEnabled
            }
        } else if (visible) {
            items.add(RViewModel.RShowMoreViewModel(showMoreFunction, progress, showMoreEnabled))
            notifyItemInserted(items.size - 1)
            return
        }
        notifyItemRangeChanged(items.size - 1, 1)
    }

    /**
     * Does nothing for an empty map; order rows whose transaction id has no entry keep their
     * current weather.
     */
    fun showWeather(weather: HashMap<Long, WeatherUiEntity>) {
        items.forEachIndexed { index, viewModel ->
            if (viewModel is RViewModel.ROrderViewModel
                && weather.isNotEmpty()
                && weather[viewModel.orderViewModel.transactionId.defaultValueIfNull().toLong()] != null
            ) {
                // Each matching order row is replaced by a copy holding the whole weather map and
                // redrawn.
                items[index] = viewModel.copy(weather = weather)
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Spinner constants: a full turn from 0 to 360 degrees, pivot at the view centre, 2000 ms per
     * turn, 1000 repeats.
     */
    companion object {
        private const val ORDER_TICKET_ROTATE__ANIMATION_ANGLE_FROM = 0f
        private const val ORDER_TICKET_ROTATE__ANIMATION_ANGLE_TO = 360f
        private const val ORDER_TICKET_ROTATE__ANIMATION_PIVOT_VALUE_X = 0.5f
        private const val ORDER_TICKET_ROTATE__ANIMATION_PIVOT_VALUE_Y = 0.5f
        private const val ORDER_TICKET_ROTATE__ANIMATION_REPEAT_COUNT = 1000
        private const val ORDER_TICKET_ROTATE__ANIMATION_DURATION = 2000L
    }
}
