/*
 * Builds a ticket card for one order segment: the layout is inflated into this LinearLayout when
 * the view is constructed, and a caller then fills it in through a series of setters. The Scenario
 * value decides the segment label, sticker and header backgrounds, and which status sticker is
 * shown. Most text setters pass their value through defaultValueIfNull and forward it to the
 * nested train block or date block. Every method dereferences the binding with !!, so they all
 * depend on init having inflated it. Some setters write the same views, so the last call wins:
 * setStatus hides vTransferKostyl, which setSegmentNameBgColor may have shown, and
 * showTicketTopWithoutBlueHeader replaces the tvTripType background that setSegmentNameBgColor
 * sets.
 */
package com.evvotia.common.view.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.OrderTicketTemplateBinding
import com.evvotia.common.domain.models.PreBookingOrderItemInfo
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull

class OrderTicketTemplate @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable only because it is assigned in load(), which init calls; after construction it is
     * never reset, and that is what the !! calls rely on.
     */
    private var binding: OrderTicketTemplateBinding? = null
    /**
     * The spaces are part of the string, so setSegmentCityFromTo("A", "B") shows "A → B".
     */
    private val arrowStr = " \u2192 "

    init {
        load()
    }

    private fun load() {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated hierarchy becomes children of this LinearLayout
        // without a separate addView call.
        binding = OrderTicketTemplateBinding.inflate(inflater, this, true)
    }

    fun setSegmentName(scenario: Scenario, back: Boolean, isTransfer: Boolean) {
        // Both ticket scenarios choose from the same four strings, and pre-booking ignores both
        // flags. back chooses between the "there" and "back" pair, and isTransfer swaps in the
        // transfer-before or transfer-after labels; for example, ONLY_TICKET with back=true and
        // isTransfer=false gives segment_name_back.
        val name = when (scenario) {
            Scenario.ONLY_TICKET -> {
                if (!back) {
                    if (isTransfer) resources.getString(R.string.tickets_tab_transfer_before)
                    else resources.getString(R.string.segment_name_there)
                } else {
                    if (isTransfer) resources.getString(R.string.tickets_tab_transfer_after)
                    else resources.getString(R.string.segment_name_back)
                }
            }
            Scenario.ONLY_PRE_BOOKING -> resources.getString(R.string.tickets_tab_preorder)
            Scenario.ONLY_TICKET_PRE_BOOKING -> {
                if (!back) {
                    if (isTransfer) resources.getString(R.string.tickets_tab_transfer_before)
                    else resources.getString(R.string.segment_name_there)
                } else {
                    if (isTransfer) resources.getString(R.string.tickets_tab_transfer_after)
                    else resources.getString(R.string.segment_name_back)
                }
            }
        }

        binding!!.tvTripType.text = name
    }

    fun setSegmentNameBgColor(scenario: Scenario, isTransfer: Boolean) {
        // The transfer marker is shown only for transfers, but setStatus later forces it to GONE,
        // so this call must come after setStatus for the marker to stay visible.
        binding!!.vTransferKostyl.visibility = if (isTransfer) View.VISIBLE else View.GONE

        // Only ONLY_PRE_BOOKING gets the preorder sticker; the two ticket scenarios share the
        // ticket sticker.
        val resId = when (scenario) {
            Scenario.ONLY_TICKET -> R.drawable.bg_dark_sticker_ticket
            Scenario.ONLY_PRE_BOOKING -> R.drawable.bg_dark_sticker_preorder
            Scenario.ONLY_TICKET_PRE_BOOKING -> R.drawable.bg_dark_sticker_ticket
        }
        // showTicketTopWithoutBlueHeader also sets this same background, so whichever of the two
        // runs last decides what is shown.
        binding!!.tvTripType.setBackgroundResource(resId)
    }

    fun setHeaderLineBkColor(scenario: Scenario) {
        // Uses the same split as the sticker: the two ticket scenarios share dark_blue_line, and
        // pre-booking uses the blue header line.
        val ptr_h_line = when (scenario) {
            Scenario.ONLY_TICKET -> R.drawable.dark_blue_line
            Scenario.ONLY_PRE_BOOKING -> R.drawable.ic_header_blueline
            Scenario.ONLY_TICKET_PRE_BOOKING -> R.drawable.dark_blue_line
        }
        binding!!.vHeaderLine.setBackgroundResource(ptr_h_line)
    }


    fun setSegmentCityFromTo(cityFrom: String, cityTo: String) {

        binding!!.segmentCityFromTo.text = cityFrom + arrowStr + cityTo
    }

    fun getSeatNumbers(): String {
        // Reads the value back from the train block, so it returns whatever setSeatNumbers last
        // stored there.
        return binding!!.ticketTrainBlock.getSeatNumbers()
    }

    fun setSeatNumbers(text: String?) {
        // Null text is replaced by defaultValueIfNull before it reaches the train block; the
        // wagon, train and date setters below follow the same pattern.
        binding!!.ticketTrainBlock.setSeatNumbers(defaultValueIfNull(text))
    }

    fun setSeatsCaption(text: String?) {
        binding!!.ticketTrainBlock.setSeatsCaption(defaultValueIfNull(text))
    }

    // The seat count is the number of comma-separated entries in the text
    fun formatSeatsCaption(text: String): String {
        // For example, "12, 14, 15" has two commas and gives 3. Empty text has no commas and still
        // gives 1, and a trailing comma such as "12," gives 2.
        var seatsCount = 0
        for (element in text) {
            if (element == ',') {
                seatsCount++
            }
        }

        // This count chooses the plural form of R.plurals.seats for the current locale, and that
        // word is then passed through capitalizeStationName before it is returned.
        seatsCount++
        val defaultValue = resources.getQuantityText(R.plurals.seats, seatsCount)
        return MvpStringFormatter.capitalizeStationName(defaultValue.toString())
    }

    fun setWagonNumber(text: String?) {
        binding!!.ticketTrainBlock.setWagonNumber(defaultValueIfNull(text))
    }

    fun setWagonCaption(text: String?) {
        binding!!.ticketTrainBlock.setWagonCaption(defaultValueIfNull(text))
    }

    fun setTrainNumber(text: String?) {
        binding!!.ticketTrainBlock.setTrainNumber(defaultValueIfNull(text))
    }

    fun showTrainBlock() {
        // This only reveals the block; nothing in this view hides it again.
        binding!!.flTicketTrainBlock.visibility = View.VISIBLE
    }

    /**
     * When the status label is not visible, the train block is shown in its place; otherwise the
     * block's visibility is left as it was.
     */
    fun showStatusLabel(statusLabelVisible: Boolean, isReturned: Boolean) {
        if (!statusLabelVisible) {
            showTrainBlock()
        }
    }

    fun setStatus(scenario: Scenario, preBookingInfo: PreBookingOrderItemInfo?, isReturned: Boolean) {
        // Both the status area and the transfer marker are reset first, so an earlier sticker is
        // not kept, and only a matching branch below makes clStatus visible again.
        binding!!.vTransferKostyl.visibility = GONE
        binding!!.clStatus.visibility = GONE
        when (scenario) {
            Scenario.ONLY_TICKET -> {
                // A ticket that is not returned ends this method with no status shown.
                if (isReturned) {
                    binding!!.clStatus.visibility = View.VISIBLE
                    binding!!.tvStatus.text = MTicketingApplication.getInstance().getString(R.string.ticket_returned_title)
                    // A returned ticket reuses the autorefund colour and sticker; only the text
                    // differs.
                    binding!!.vStatus0.setBackgroundColor(context.resources.getColor(R.color.preorder_autorefund_color))
                    binding!!.vStatus1.setBackgroundResource(R.drawable.bg_autorefund_sticker_preorder)
                }
            }
            Scenario.ONLY_PRE_BOOKING -> {
                // When preBookingInfo is null, the status is null too, so it falls to the empty
                // else branch and the status stays hidden.
                when (preBookingInfo?.status) {
                    // Each status branch sets the same four views: it makes clStatus visible, sets
                    // the label text, colours the vStatus0 strip and sets the vStatus1 sticker.
                    PreBookingOrderItemInfo.StatusOrderItemEnum.ACTIVE -> {
                        binding!!.clStatus.visibility = VISIBLE
                        binding!!.tvStatus.text = MTicketingApplication.getInstance().getString(R.string.prebooking_active_text)
                        binding!!.vStatus0.setBackgroundColor(context.resources.getColor(R.color.preorder_active_color))
                        binding!!.vStatus1.setBackgroundResource(R.drawable.bg_active_sticker_preorder)
                    }
                    PreBookingOrderItemInfo.StatusOrderItemEnum.NOTPAYMENT -> {
                        binding!!.clStatus.visibility = VISIBLE
                        binding!!.tvStatus.text = MTicketingApplication.getInstance().getString(R.string.prebooking_notpayment_text)
                        binding!!.vStatus0.setBackgroundColor(context.resources.getColor(R.color.preorder_notpayment_color))
                        binding!!.vStatus1.setBackgroundResource(R.drawable.bg_notpayment_sticker_preorder)
                    }
                    PreBookingOrderItemInfo.StatusOrderItemEnum.PAYMENT -> {
                        binding!!.clStatus.visibility = VISIBLE
                        binding!!.tvStatus.text = MTicketingApplication.getInstance().getString(R.string.prebooking_payment_text)
                        binding!!.vStatus0.setBackgroundColor(context.resources.getColor(R.color.preorder_payment_color))
                        binding!!.vStatus1.setBackgroundResource(R.drawable.bg_payment_sticker_preorder)
                    }
                    PreBookingOrderItemInfo.StatusOrderItemEnum.AUTOREFUND -> {
                        binding!!.clStatus.visibility = VISIBLE
                        binding!!.tvStatus.text = MTicketingApplication.getInstance().getString(R.string.prebooking_autorefund_text)
                        binding!!.vStatus0.setBackgroundColor(context.resources.getColor(R.color.preorder_autorefund_color))
                        binding!!.vStatus1.setBackgroundResource(R.drawable.bg_autorefund_sticker_preorder)
                    }
                    PreBookingOrderItemInfo.StatusOrderItemEnum.DONE -> {
                        binding!!.clStatus.visibility = VISIBLE
                        binding!!.tvStatus.text = MTicketingApplication.getInstance().getString(R.string.prebooking_done_text)
                        binding!!.vStatus0.setBackgroundColor(context.resources.getColor(R.color.preorder_done_color))
                        binding!!.vStatus1.setBackgroundResource(R.drawable.bg_done_sticker_preorder)
                    }
                    PreBookingOrderItemInfo.StatusOrderItemEnum.REFUND -> {
                        binding!!.clStatus.visibility = VISIBLE
                        binding!!.tvStatus.text = MTicketingApplication.getInstance().getString(R.string.prebooking_refund_text)
                        binding!!.vStatus0.setBackgroundColor(context.resources.getColor(R.color.preorder_refund_color))
                        binding!!.vStatus1.setBackgroundResource(R.drawable.bg_refund_sticker_preorder)
                    }
                    else -> {
                    }
                }

            }
            // The combined scenario keeps the hidden state set by the reset above.
            Scenario.ONLY_TICKET_PRE_BOOKING -> {

            }
        }
    }

    fun setPrice(price: Double) {
        // Both price setters write tvTicketPrice and differ only in which formatter they use, so
        // the later call wins.
        binding!!.tvTicketPrice.text = MvpStringFormatter.formatTicketPrice(resources, price)
    }

    fun setPreBookingPrice(price: Double) {
        binding!!.tvTicketPrice.text = MvpStringFormatter.formatPreBookingPrice(resources, price)
    }

    fun setDepartureDateText(text: String?) {
        binding!!.ticketDateBlock.setDepartureDateText(defaultValueIfNull(text))
    }

    fun setDepartureTime(text: String?) {
        binding!!.ticketDateBlock.setDepartureTimeText(defaultValueIfNull(text))
    }

    fun setArrivalDateText(text: String?) {
        binding!!.ticketDateBlock.setArrivalDateText(defaultValueIfNull(text))
    }

    fun setArrivalTime(text: String?) {
        binding!!.ticketDateBlock.setArrivalTimeText(defaultValueIfNull(text))
    }

    /**
     * breakLine defaults to false and is passed unchanged to the date block, as it is in the other
     * station and terminal setters.
     */
    fun setDepartureStationText(text: String?, breakLine: Boolean = false) {
        binding!!.ticketDateBlock.setDepartureStationText(defaultValueIfNull(text), breakLine)
    }

    fun setArrivalStationText(text: String?, breakLine: Boolean = false) {
        binding!!.ticketDateBlock.setArrivalStationText(defaultValueIfNull(text), breakLine)
    }

    fun setDepartureTerminalText(text: String?, breakLine: Boolean = false) {
        binding!!.ticketDateBlock.setDepartureTerminalText(defaultValueIfNull(text), breakLine)
    }

    fun setArrivalTerminalText(text: String?, breakLine: Boolean = false) {
        binding!!.ticketDateBlock.setArrivalTerminalText(defaultValueIfNull(text), breakLine)
    }

    fun setTravelTimeText(text: String?) {
        binding!!.ticketDateBlock.setTravelTimeText(defaultValueIfNull(text))
    }

    fun hideWeatherAndDots() {
        // Hides both weather rows and the dots, with no parameter to control it.
        binding!!.llOrderWeatherDeparture.visibility = View.GONE
        binding!!.llOrderWeatherArrival.visibility = View.GONE
        binding!!.weatherDots.visibility = View.GONE
    }

    fun setWeatherDepartureVisibility(isVisible: Boolean) {
        // Each weather-visibility setter hides weatherDots whatever isVisible is, so the dots
        // never become visible through these methods.
        binding!!.weatherDots.visibility = View.GONE
        binding!!.llOrderWeatherDeparture.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setWeatherArrivalVisibility(isVisible: Boolean) {
        binding!!.weatherDots.visibility = View.GONE
        binding!!.llOrderWeatherArrival.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setTempArrival(text: String?) {
        // A null value leaves the temperature already shown unchanged instead of clearing it; a
        // non-null value is put into the weather_temp format string.
        text?.let {
            binding!!.tvOrderWeatherArrival.text = resources.getString(R.string.weather_temp, text)
        }
    }

    fun setTempDeparture(text: String?) {
        text?.let {
            binding!!.tvOrderWeatherDeparture.text = resources.getString(R.string.weather_temp, text)
        }
    }

    fun setIconDepature(icon: String?) {
        icon?.let {
            // The icon string is looked up at run time as a drawable name in this app's package,
            // and getIdentifier returns 0 when no drawable has that name.
            var iconResId = context.resources.getIdentifier(it, "drawable", context.packageName)
            binding!!.ivOrderWeatherDeparture.setImageResource(iconResId)
        }
    }

    fun setIconArrival(icon: String?) {
        icon?.let {
            var iconResId = context.resources.getIdentifier(it, "drawable", context.packageName)
            binding!!.ivOrderWeatherArrival.setImageResource(iconResId)
        }
    }

    fun showBuyButton(onPayClick: () -> Unit) {
        binding!!.btnBuy.visibility = View.VISIBLE
        // Each call replaces the previous listener, and no method here hides the button again.
        binding!!.btnBuy.setOnClickListener { onPayClick() }
    }

    fun showTransfer(show: Boolean, routeText: String = "", transitText: String = "") {
        // With show=true the container and transit row appear, and then the route line and the
        // transit line are each made visible only when their text is non-empty.
        if (show) {
            binding!!.flTicketTopWithoutBlueHeader.visibility = VISIBLE
            binding!!.llTransit.visibility = VISIBLE
            if (routeText.isEmpty()) {
                binding!!.tvRoute.text = routeText
                binding!!.tvRoute.visibility = GONE

            } else {
                binding!!.tvRoute.text = routeText
                binding!!.tvRoute.visibility = VISIBLE
            }
            if (transitText.isEmpty()) {
                binding!!.tvTransit.text = ""
                binding!!.tvTransit.visibility = GONE
            } else {
                binding!!.tvTransit.text = transitText
                binding!!.tvTransit.visibility = VISIBLE
            }
        } else {
            // Hiding the section also clears both texts, so nothing from an earlier route stays in
            // the views.
            binding!!.flTicketTopWithoutBlueHeader.visibility = GONE
            binding!!.llTransit.visibility = GONE
            binding!!.tvRoute.text = ""
            binding!!.tvTransit.text = ""
        }
    }

    fun showTicketTopWithoutBlueHeader(scenario: Scenario, show: Boolean) {
        // Only pre-booking uses the lighter blue header pair. show picks the bg0 variant and
        // otherwise bg1, and the two ticket scenarios share the dark pair.
        val ptr = when (scenario) {
            Scenario.ONLY_TICKET -> {
                if (show) R.drawable.ic_dark_blue_header_bg0 else R.drawable.ic_dark_blue_header_bg1
            }
            Scenario.ONLY_PRE_BOOKING -> {
                if (show) R.drawable.ic_blue_header_bg0 else R.drawable.ic_blue_header_bg1
            }
            Scenario.ONLY_TICKET_PRE_BOOKING -> {
                if (show) R.drawable.ic_dark_blue_header_bg0 else R.drawable.ic_dark_blue_header_bg1
            }
        }
        // This writes the same tvTripType background that setSegmentNameBgColor sets, so the call
        // order decides which drawable is shown.
        binding!!.tvTripType.setBackgroundResource(ptr)
    }
}
