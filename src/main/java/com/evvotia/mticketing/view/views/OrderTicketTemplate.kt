/*
 * Provides a ticket card that inflates one layout into itself and serves as the single entry point
 * for filling it. Trip text goes to a date block, and train and seat text goes to a train block,
 * both after passing through defaultValueIfNull. Price, weather, direction title and transfer rows
 * are written straight into child views. Child views are looked up lazily, so they resolve only
 * after the constructor's inflation has added them. Several calls undo one another: showing or
 * hiding the returned-status label, and choosing the weather views or the dots placeholder.
 */
package com.evvotia.mticketing.view.views

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull

class OrderTicketTemplate : LinearLayout {

    /**
     * Each lazy lookup runs findViewById on first access and keeps that result afterwards, so no
     * view property may be read before load() has inflated the layout.
     */
    private val trainBlock by lazy {
        findViewById<OrderTicketTrainBlock>(R.id.ticket_train_block)
    }
    private val dateBlock by lazy {
        findViewById<OrderTicketDateBlock>(R.id.ticket_date_block)
    }

    private val middleBlock by lazy {
        findViewById<LinearLayout>(R.id.ll_ticket_mdl)
    }
    private val flTicketTrainBlock by lazy {
        findViewById<FrameLayout>(R.id.flTicketTrainBlock)
    }
    private val flTicketTopWithoutBlueHeader by lazy {
        findViewById<FrameLayout>(R.id.flTicketTopWithoutBlueHeader)
    }
    private val flBlueHeader by lazy {
        findViewById<FrameLayout>(R.id.flBlueHeader)
    }
    private val llTransit by lazy {
        findViewById<LinearLayout>(R.id.llTransit)
    }
    private val tvRoute by lazy {
        findViewById<TextView>(R.id.tvRoute)
    }
    private val tvTransit by lazy {
        findViewById<TextView>(R.id.tvTransit)
    }
    private val weatherIconDeparture by lazy {
        findViewById<ImageView>(R.id.iv_order_weather_departure)
    }
    private val weatherIconArrival by lazy {
        findViewById<ImageView>(R.id.iv_order_weather_arrival)
    }
    private val weatherTextDeparture by lazy {
        findViewById<TextView>(R.id.tv_order_weather_departure)
    }
    private val weatherTextArrival by lazy {
        findViewById<TextView>(R.id.tv_order_weather_arrival)
    }
    private val weatherLayoutDeparture by lazy {
        findViewById<LinearLayout>(R.id.ll_order_weather_departure)
    }
    private val weatherLayoutArrival by lazy {
        findViewById<LinearLayout>(R.id.ll_order_weather_arrival)
    }
    private val weatherDots by lazy {
        findViewById<TextView>(R.id.weatherDots)
    }

    private val tv_ticketPrice by lazy {
        findViewById<TextView>(R.id.tv_ticketPrice)
    }

    /**
     * Separator used by setSegmentCityFromTo, so "A" and "B" become "A → B".
     */
    private val arrowStr = " → "

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)


    /**
     * The one- and two-argument constructors pass zero or null defaults down to this one, so only
     * this constructor and the four-argument one call load().
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        load()
    }

    /**
     * The four-argument superclass constructor exists only from API 21 on. Because this
     * constructor does not chain to the three-argument one, it must call load() itself.
     */
    @TargetApi(21)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        load()
    }

    private fun load() {
        // With attachToRoot set to true, the inflated views become children of this LinearLayout,
        // which the lazy findViewById lookups above depend on.
        LayoutInflater.from(context)
            .inflate(R.layout.order_ticket_template, this, true)
    }

    /**
     * This is the counterpart of showReturnedStatusLabel. It makes the train block visible again
     * before removing the label.
     */
    fun hideReturnedStatusLabel() {
        showTrainBlock()
        dateBlock.hideReturnedStatusLabel()
    }

    fun hideTrainBlock() {
        flTicketTrainBlock.visibility = View.GONE
    }

    fun selectDepartureTime() {
        dateBlock.selectDepartureTime()
    }

    /**
     * Null text is replaced via defaultValueIfNull, and breakLine is forwarded unchanged. The
     * other trip setters below follow the same pattern.
     */
    fun setArrivalCityText(text: String?, breakLine: Boolean = false) {
        dateBlock.setArrivalCityText(text.defaultValueIfNull(), breakLine)
    }

    fun setArrivalDateText(text: String?) {
        dateBlock.setArrivalDateText(text.defaultValueIfNull())
    }

    fun setArrivalStationText(text: String?, breakLine: Boolean = false) {
        dateBlock.setArrivalStationText(text.defaultValueIfNull(), breakLine)
    }

    fun setArrivalTimeText(text: String?) {
        dateBlock.setArrivalTimeText(text.defaultValueIfNull())
    }

    fun setDepartureCityText(text: String?, breakLine: Boolean = false) {
        dateBlock.setDepartureCityText(text.defaultValueIfNull(), breakLine)
    }

    fun setDepartureDateText(text: String?) {
        dateBlock.setDepartureDateText(text.defaultValueIfNull())
    }

    fun setDepartureStationText(text: String?, breakLine: Boolean = false) {
        dateBlock.setDepartureStationText(text.defaultValueIfNull(), breakLine)
    }

    fun setDepartureTimeText(text: String?) {
        dateBlock.setDepartureTimeText(text.defaultValueIfNull())
    }

    fun setIconArrival(icon: String?) {
        icon?.let {
            // The icon string is a drawable name that is resolved at runtime in this app's
            // package. getIdentifier returns 0 when no drawable has that name. A null icon leaves
            // the current image untouched.
            val id = context.resources.getIdentifier(it, "drawable", context.packageName)
            weatherIconArrival.setImageResource(id)
        }
    }

    fun setIconDepature(icon: String?) {
        icon?.let {
            val id = context.resources.getIdentifier(it, "drawable", context.packageName)
            weatherIconDeparture.setImageResource(id)
        }
    }

    fun setPrice(price: Double) {
        // MvpStringFormatter builds the displayed text from the raw double using this view's
        // resources.
        tv_ticketPrice.text = MvpStringFormatter.formatTicketPrice(getResources(), price)
    }

    fun setSeatNumbersText(text: String?) {
        trainBlock.setSeatNumbersText(text.defaultValueIfNull())
    }

    fun setSegmentCityFromTo(cityFrom: String, cityTo: String) {
        // This view is looked up on every call instead of through a cached lazy property.
        findViewById<TextView>(R.id.segmentCityFromTo).text = "$cityFrom$arrowStr$cityTo"
    }

    /**
     * There are four cases. Back with a transfer shows the "transfer after" title, and back alone
     * shows the back title. Forward with a transfer shows the "transfer before" title, and forward
     * alone shows the "there" title.
     */
    fun setSegmentName(back: Boolean, isTransfer: Boolean) {
        if (back)
            if (isTransfer)
                findViewById<TextView>(R.id.tvDirectionTitle).text =
                    resources.getString(R.string.tickets_tab_transfer_after)
            else
                findViewById<TextView>(R.id.tvDirectionTitle).text =
                    resources.getString(R.string.segment_name_back)
        else
            if (isTransfer)
                findViewById<TextView>(R.id.tvDirectionTitle).text =
                    resources.getString(R.string.tickets_tab_transfer_before)
            else
                findViewById<TextView>(R.id.tvDirectionTitle).text =
                    resources.getString(R.string.segment_name_there)

    }

    fun setTempArrival(text: String?) {
        text?.let {
            // The value becomes the argument of the weather_temp format string. A null value keeps
            // the previous text.
            weatherTextArrival.text = resources.getString(R.string.weather_temp, it)
        }
    }

    fun setTempDeparture(text: String?) {
        text?.let {
            weatherTextDeparture.text = resources.getString(R.string.weather_temp, it)
        }
    }

    fun setTrainNumberText(text: String?) {
        trainBlock.setTrainNumberText(text.defaultValueIfNull())
    }

    fun setTravelTimeText(text: String?) {
        dateBlock.setTravelTimeText(text.defaultValueIfNull())
    }

    fun setWagonNumberText(text: String?) {
        trainBlock.setWagonNumberText(text.defaultValueIfNull())
    }

    fun setWeatherArrivalVisibility(isVisible: Boolean) {
        // Any weather visibility call hides the dots, which undoes an earlier
        // showDotsInsteadOfWeather even when isVisible is false.
        weatherDots.visibility = View.GONE
        if (isVisible)
            weatherLayoutArrival.visibility = View.VISIBLE
        else
            weatherLayoutArrival.visibility = View.GONE
    }

    fun setWeatherDepartureVisibility(isVisible: Boolean) {
        weatherDots.visibility = View.GONE
        if (isVisible)
            weatherLayoutDeparture.visibility = View.VISIBLE
        else
            weatherLayoutDeparture.visibility = View.GONE
    }

    /**
     * Both weather layouts are hidden in favour of the placeholder. A later setWeather…Visibility
     * call brings them back.
     */
    fun showDotsInsteadOfWeather() {
        weatherLayoutDeparture.visibility = View.GONE
        weatherLayoutArrival.visibility = View.GONE
        weatherDots.visibility = View.VISIBLE
    }

    /**
     * The train block is hidden while the returned label is shown. hideReturnedStatusLabel
     * reverses both steps.
     */
    fun showReturnedStatusLabel() {
        hideTrainBlock()
        dateBlock.showReturnedStatusLabel()
    }

    /**
     * Only the header background drawable changes here. The visibility of
     * flTicketTopWithoutBlueHeader is set in showTransfer instead.
     */
    fun showTicketTopWithoutBlueHeader(show: Boolean) {
        if (show)
            flBlueHeader.setBackgroundResource(R.drawable.ic_bg_color_stiker_dark)
        else
            flBlueHeader.setBackgroundResource(R.drawable.ic_dark_blue_header_bg)
    }

    fun showTrainBlock() {
        flTicketTrainBlock.visibility = View.VISIBLE
    }

    /**
     * The empty defaults let callers hide the transfer section with showTransfer(false) alone.
     */
    fun showTransfer(show: Boolean, routeText: String = "", transitText: String = "") {
        if (show) {
            flTicketTopWithoutBlueHeader.visibility = View.VISIBLE
            llTransit.visibility = View.VISIBLE

            // Each row is shown only when its text is non-empty. For example, a route with an
            // empty transit text shows the route row and hides the transit row.
            if (routeText.isNotEmpty()) {
                tvRoute.text = routeText
                tvRoute.visibility = View.VISIBLE
            } else {
                tvRoute.text = routeText
                tvRoute.visibility = View.GONE
            }

            if (transitText.isNotEmpty()) {
                tvTransit.text = transitText
                tvTransit.visibility = View.VISIBLE
            } else {
                tvTransit.text = ""
                tvTransit.visibility = View.GONE
            }
        } else {
            // Hiding clears both texts but leaves the route and transit rows at their previous
            // visibility. The next showTransfer(true) sets that visibility again.
            flTicketTopWithoutBlueHeader.visibility = View.GONE
            llTransit.visibility = View.GONE
            tvRoute.text = ""
            tvTransit.text = ""
        }
    }

    /**
     * This is the counterpart of selectDepartureTime, and both delegate entirely to the date
     * block.
     */
    fun unSelectDepartureTime() {
        dateBlock.unSelectDepartureTime()
    }

}
