/*
 * Fills a trip card built from NearestTripTemplateBinding, where callers push each piece of trip
 * data through its own setter. Many setters forward to the nested ticketDateBlock or
 * ticketTrainBlock views, first passing nullable text through defaultValueIfNull. The rest switch
 * visibility, backgrounds and padding by Scenario or by flags, so the card's final look depends on
 * which of these calls came last. The binding is inflated once at construction, and every method
 * reads it afterwards.
 */
package com.evvotia.common.view.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.NearestTripTemplateBinding
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull

class NearestTripTemplate @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init through load before any public method can be reached, which is what every
     * !! dereference below relies on.
     */
    private var binding: NearestTripTemplateBinding? = null

    init {
        load()
    }

    private fun load() {
        // Inflates with attachToRoot set to true, so the layout's views become children of this
        // LinearLayout itself.
        binding = NearestTripTemplateBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setWeatherArrivalVisibility(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the weather block's space, so hiding it does not shift
        // the neighbouring views.
        binding!!.llOrderWeatherArrival.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun setWeatherDepartureVisibility(isVisible: Boolean) {
        binding!!.llOrderWeatherDeparture.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Counts commas to get the number of seats, which is the comma count plus one, and picks the
     * matching plural of R.plurals.seats. For example, "12, 14, 15" has two commas and gives
     * quantity 3, and an empty string gives quantity 1. The plural text is then passed through
     * MvpStringFormatter.capitalizeStationName.
     */
    fun formatSeatsCaption(text: String): String {
        var numberCount = 0
        for (element in text) {
            if (element == ',') {
                numberCount++
            }
        }
        return MvpStringFormatter.capitalizeStationName(
            resources.getQuantityText(R.plurals.seats, ++numberCount)
                .toString()
        )
    }

    fun getSeatNumbers() = binding!!.ticketTrainBlock.getSeatNumbers()

    fun hideReturnedStatusLabel() {
        // Restores the train block before hiding the returned label, mirroring
        // showReturnedStatusLabel.
        showTrainBlock()
        binding!!.statusReturnedTv.visibility = View.GONE
    }

    /**
     * Hides ticketTrainBlock and llTicketMdl together; showTrainBlock makes both visible again.
     */
    fun hideTrainBlock() {
        binding!!.ticketTrainBlock.visibility = View.GONE
        binding!!.llTicketMdl.visibility = View.GONE
    }

    fun selectDepartureTime() {
        binding!!.ticketDateBlock.selectDepartureTime()
    }

    fun setArrivalDateText(value: String?) {
        binding!!.ticketDateBlock.setArrivalDateText(value.defaultValueIfNull())
    }

    fun setArrivalStationText(value: String?, truncate: Boolean = false) {
        binding!!.ticketDateBlock.setArrivalStationText(value.defaultValueIfNull(), truncate)
    }

    fun setArrivalTerminalText(value: String?, truncate: Boolean = false) {
        binding!!.ticketDateBlock.setArrivalTerminalText(value.defaultValueIfNull(), truncate)
    }

    fun setArrivalTimeText(value: String?) {
        binding!!.ticketDateBlock.setArrivalTimeText(value.defaultValueIfNull())
    }

    fun setDepartureDateText(value: String?) {
        binding!!.ticketDateBlock.setDepartureDateText(value.defaultValueIfNull())
    }

    fun setDepartureStationText(value: String?, truncate: Boolean = false) {
        binding!!.ticketDateBlock.setDepartureStationText(value.defaultValueIfNull(), truncate)
    }

    fun setDepartureTerminalText(value: String?, truncate: Boolean = false) {
        binding!!.ticketDateBlock.setDepartureTerminalText(value.defaultValueIfNull(), truncate)
    }

    fun setDepartureTimeText(value: String?) {
        binding!!.ticketDateBlock.setDepartureTimeText(value.defaultValueIfNull())
    }

    /**
     * The when has no else branch, so a new Scenario value will not compile here until it is given
     * a header drawable.
     */
    fun setHeaderLineBkColor(scenario: Scenario) {
        val resId = when (scenario) {
            Scenario.ONLY_TICKET -> R.drawable.ic_header_light_blueline
            Scenario.ONLY_PRE_BOOKING -> R.drawable.ic_header_blueline
            Scenario.ONLY_TICKET_PRE_BOOKING -> R.drawable.dark_blue_line
        }
        binding!!.vHeaderLine.setBackgroundResource(resId)
    }

    fun setIconArrival(value: String?) {
        value?.let{
            // Looks up the drawable by its resource name at runtime; getIdentifier returns 0 when
            // no drawable has that name. A null name leaves the current icon unchanged.
            val resource = context.resources.getIdentifier(value, "drawable", context.packageName)
            binding!!.ivOrderWeatherArrival.setImageResource(resource)
        }
    }

    fun setIconDepature(value: String?) {
        value?.let{
            // Uses the same runtime name lookup as setIconArrival, applied to the departure
            // weather icon.
            val resource = context.resources.getIdentifier(value, "drawable", context.packageName)
            binding!!.ivOrderWeatherDeparture.setImageResource(resource)
        }
    }

    /**
     * Writes the same tvTicketPrice as setPrice, so whichever of the two is called last decides
     * the text shown.
     */
    fun setPreBookingPrice(value: Double) {
        binding!!.tvTicketPrice.text = MvpStringFormatter.formatPreBookingPrice(resources, value)
    }

    /**
     * Hides the countdown frame and its label, then turns tvTripType into a dark sticker showing
     * segment_name_there. That string is read through the application instance rather than through
     * this view's context.
     */
    fun setPrePayTripType() {
        binding!!.flTimeLeftBkGnd.visibility = View.GONE
        binding!!.tvTimeToTrip.visibility = View.GONE
        binding!!.tvTripType.setBackgroundResource(R.drawable.bg_dark_sticker_ticket)
        binding!!.tvTripType.text = MTicketingApplication.INSTANCE.getString(R.string.segment_name_there)
    }

    fun setPrice(value: Double) {
        binding!!.tvTicketPrice.text = MvpStringFormatter.formatTicketPrice(resources, value)
    }

    fun setSeatNumbers(value: String?) {
        binding!!.ticketTrainBlock.setSeatNumbers(value.defaultValueIfNull())
    }

    fun setSeatsCaption(value: String?) {
        binding!!.ticketTrainBlock.setSeatsCaption(value.defaultValueIfNull())
    }

    /**
     * A null temperature skips the update and keeps the text that was there before.
     */
    fun setTempArrival(temp: String?) {
        temp?.let {
            binding!!.tvOrderWeatherArrival.text = resources.getString(R.string.weather_temp, temp)
        }
    }

    fun setTempDeparture(temp: String?) {
        temp?.let {
            binding!!.tvOrderWeatherDeparture.text = resources.getString(R.string.weather_temp, temp)
        }
    }

    fun setTicketPriceVisible(visible: Boolean) {
        if (visible) {
            binding!!.tvTicketPrice.visibility = View.VISIBLE
        } else {
            binding!!.tvTicketPrice.visibility = View.GONE
        }
    }

    /**
     * An empty string both hides and clears the label; any other value is shown unchanged.
     */
    fun setTimeToTrip(time: String) {
        binding!!.tvTimeToTrip.visibility = if (time.isNotEmpty()) View.VISIBLE else View.GONE
        binding!!.tvTimeToTrip.text = if (time.isEmpty()) "" else time
    }

    fun setTrainNumber(value: String?) {
        binding!!.ticketTrainBlock.setTrainNumber(value.defaultValueIfNull())
    }

    fun setTravelTimeText(tatTime: String?) {
        binding!!.ticketDateBlock.setTravelTimeText(tatTime.defaultValueIfNull())
    }

    fun setWagonCaption(value: String?) {
        binding!!.ticketTrainBlock.setWagonCaption(value.defaultValueIfNull())
    }

    fun setWagonNumber(value: String?) {
        binding!!.ticketTrainBlock.setWagonNumber(value.defaultValueIfNull())
    }

    fun setWeatherVisibility(isDepartureVisible: Boolean, isArrivalVisible: Boolean) {
        setWeatherDepartureVisibility(isDepartureVisible)
        setWeatherArrivalVisibility(isArrivalVisible)
    }

    /**
     * Each call replaces the earlier click listener, so only the latest onPayClick runs.
     */
    fun showBuyButton(onPayClick: () -> Unit) {
        binding!!.btnBuy.visibility = View.VISIBLE
        binding!!.btnBuy.setOnClickListener {
            onPayClick()
        }
    }

    fun showReturnedStatusLabel() {
        hideTrainBlock()
        binding!!.statusReturnedTv.visibility = View.VISIBLE
    }

    /**
     * The background is bg_blue_timeleft in all three scenarios; only the left padding and
     * visibility differ. The padding values are raw pixels. ONLY_TICKET_PRE_BOOKING also hides the
     * countdown frame and its label entirely.
     */
    fun showTicketTopWithoutBlueHeader(scenario: Scenario) {
        val resId: Int
        binding!!.flTimeLeftBkGnd.setBackgroundResource(
            when (scenario) {
                Scenario.ONLY_TICKET -> {
                    binding!!.tvTimeToTrip.setPadding(24, 0, 54, 0)
                    R.drawable.bg_blue_timeleft
                }
                Scenario.ONLY_PRE_BOOKING -> {
                    binding!!.tvTimeToTrip.setPadding(12, 0, 54, 0)

                    R.drawable.bg_blue_timeleft
                }
                Scenario.ONLY_TICKET_PRE_BOOKING -> {
                    binding!!.tvTimeToTrip.setPadding(12, 0, 54, 0)
                    binding!!.tvTimeToTrip.visibility = View.GONE
                    binding!!.flTimeLeftBkGnd.visibility = View.GONE
                    R.drawable.bg_blue_timeleft
                }
            }
        )
        // Holds a visibility constant: tvTripType is hidden for ONLY_TICKET and shown for the two
        // pre-booking scenarios.
        resId = when (scenario) {
            Scenario.ONLY_TICKET -> View.GONE
            Scenario.ONLY_PRE_BOOKING, Scenario.ONLY_TICKET_PRE_BOOKING -> View.VISIBLE
        }
        binding!!.tvTripType.visibility = resId
    }

    fun showTrainBlock() {
        binding!!.ticketTrainBlock.visibility = View.VISIBLE
        binding!!.llTicketMdl.visibility = View.VISIBLE
    }

    fun unSelectDepartureTime() {
        binding!!.ticketDateBlock.unSelectDepartureTime()
    }
}
