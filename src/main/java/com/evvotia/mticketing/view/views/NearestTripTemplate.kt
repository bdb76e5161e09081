/*
 * Custom compound view for a nearest-trip card. It inflates its own layout into itself, then sends
 * trip details to two child blocks, a train block and a date block, and drives its own weather and
 * time-left widgets directly. Text setters pass each value through defaultValueIfNull before
 * handing it to a child block, while the weather setters ignore null and keep whatever was shown
 * before. The train block and middle block are always shown or hidden as a pair, and the
 * returned-status label methods switch that pair the opposite way to the label.
 */
package com.evvotia.mticketing.view.views

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull

class NearestTripTemplate : LinearLayout {
    /**
     * Every view lookup is lazy, so it runs on first use, which comes after the constructor has
     * inflated the layout, and the result is cached for later calls.
     */
    private val trainBlock: OrderTicketTrainBlock by lazy {
        findViewById<OrderTicketTrainBlock>(R.id.ticket_train_block)
    }
    private val dateBlock: OrderTicketDateBlock by lazy {
        findViewById<OrderTicketDateBlock>(R.id.ticket_date_block)
    }
    /**
     * Typed as View though looked up as a LinearLayout, because only its visibility is ever
     * changed.
     */
    private val middleBlock: View by lazy {
        findViewById<LinearLayout>(R.id.ll_ticket_mdl)
    }
    /**
     * Spacer that setTimeToTrip shows and hides together with flTimeLeft.
     */
    private val timeLeftSpacer: View by lazy {
        findViewById<View>(R.id.timeLeftSpacer)
    }

    private val flTimeLeft: FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.flTimeLeft)
    }
    private val tvTimeToTrip: TextView by lazy {
        findViewById<TextView>(R.id.tv_time_to_trip)
    }
    private val weatherIconDeparture: ImageView  by lazy {
        findViewById<ImageView>(R.id.iv_order_weather_departure)
    }
    private val weatherIconArrival: ImageView  by lazy {
        findViewById<ImageView>(R.id.iv_order_weather_arrival)
    }
    private val weatherTextDeparture: TextView  by lazy {
        findViewById<TextView>(R.id.tv_order_weather_departure)
    }
    private val weatherTextArrival: TextView  by lazy {
        findViewById<TextView>(R.id.tv_order_weather_arrival)
    }
    private val weatherLayoutDeparture: LinearLayout  by lazy {
        findViewById<LinearLayout>(R.id.ll_order_weather_departure)
    }
    private val weatherLayoutArrival: LinearLayout  by lazy {
        findViewById<LinearLayout>(R.id.ll_order_weather_arrival)
    }

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors that code and XML
     * inflation use, and each of them inflates the layout through load().
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        load()
    }

    /**
     * The four-argument super constructor exists only from Lollipop, so this overload is marked
     * for that API level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        load()
    }

    private fun load() {
        // attachToRoot is true, so the inflated children sit directly under this view, which is
        // what lets the lazy findViewById calls on this view find them.
        LayoutInflater.from(context).inflate(R.layout.nearest_trip_template, this, true)
    }

    /**
     * Shows the train and middle blocks again before the date block hides its label, undoing
     * showReturnedStatusLabel.
     */
    fun hideReturnedStatusLabel() {
        showTrainBlock()
        dateBlock.hideReturnedStatusLabel()
    }

    fun hideTrainBlock() {
        trainBlock.visibility = View.GONE
        middleBlock.visibility = View.GONE
    }

    fun selectDepartureTime() {
        dateBlock.selectDepartureTime()
    }

    /**
     * isTransit defaults to false and is forwarded unchanged, the same as in the other city and
     * station setters.
     */
    fun setArrivalCityText(cityName: String?, isTransit: Boolean = false) {
        dateBlock.setArrivalCityText(defaultValueIfNull(cityName), isTransit)
    }

    fun setArrivalDateText(text: String?) {
        dateBlock.setArrivalDateText(defaultValueIfNull(text))
    }

    fun setArrivalStationText(stationName: String?, isTransit: Boolean = false) {
        dateBlock.setArrivalStationText(defaultValueIfNull(stationName), isTransit)
    }

    fun setArrivalTimeText(text: String?) {
        dateBlock.setArrivalTimeText(defaultValueIfNull(text))
    }

    fun setDepartureCityText(cityName: String?, isTransit: Boolean = false) {
        dateBlock.setDepartureCityText(defaultValueIfNull(cityName), isTransit)
    }

    fun setDepartureDateText(text: String?) {
        dateBlock.setDepartureDateText(defaultValueIfNull(text))
    }

    fun setDepartureStationText(stationName: String?, isTransit: Boolean = false) {
        dateBlock.setDepartureStationText(defaultValueIfNull(stationName), isTransit)
    }

    fun setDepartureTimeText(text: String?) {
        dateBlock.setDepartureTimeText(defaultValueIfNull(text))
    }

    /**
     * The string is taken as a drawable resource name in this app's package and looked up at
     * runtime, while null leaves the current icon as it was.
     */
    fun setIconArrival(iconArrival: String?) {
        iconArrival?.let {
            val resID = context.resources.getIdentifier(iconArrival, "drawable", context.packageName)
            weatherIconArrival.setImageResource(resID)
        }
    }

    fun setIconDepature(iconDepature: String?) {
        iconDepature?.let {
            val resID = context.resources.getIdentifier(iconDepature, "drawable", context.packageName)
            weatherIconDeparture.setImageResource(resID)
        }
    }

    fun setSeatNumbersText(text: String?) {
        trainBlock.setSeatNumbersText(defaultValueIfNull(text))
    }

    /**
     * Null keeps the previous text. Otherwise the value is the format argument of
     * R.string.weather_temp.
     */
    fun setTempArrival(tempArrival: String?) {
        tempArrival?.let {
            weatherTextArrival.setText(resources.getString(R.string.weather_temp, tempArrival))
        }
    }

    fun setTempDeparture(tempDeparture: String?) {
        tempDeparture?.let {
            weatherTextDeparture.setText(resources.getString(R.string.weather_temp, tempDeparture))
        }
    }

    /**
     * An empty string hides the frame and spacer and clears the text, while any non-empty value,
     * for example "3 h", shows both and displays it.
     */
    fun setTimeToTrip(timeToTrip: String) {

        if (timeToTrip.isNotEmpty()) {
            flTimeLeft.visibility = View.VISIBLE
            timeLeftSpacer.visibility = View.VISIBLE
            tvTimeToTrip.text = timeToTrip
        } else {
            flTimeLeft.visibility = View.GONE
            timeLeftSpacer.visibility = View.GONE
            tvTimeToTrip.text = ""
        }
    }

    fun setTrainNumberText(number: String?) {
        trainBlock.setTrainNumberText(defaultValueIfNull(number))
    }

    fun setTravelTimeText(text: String?) {
        dateBlock.setTravelTimeText(defaultValueIfNull(text))
    }

    fun setWagonNumberText(number: String?) {
        trainBlock.setWagonNumberText(defaultValueIfNull(number))
    }

    /**
     * False uses GONE rather than INVISIBLE, so the weather layout takes no space in the card.
     */
    fun setWeatherArrivalVisibility(showWeather: Boolean) {
        if (showWeather)
            weatherLayoutArrival.visibility = View.VISIBLE
        else weatherLayoutArrival.visibility = View.GONE
    }

    fun setWeatherDepartureVisibility(showWeather: Boolean) {
        if (showWeather)
            weatherLayoutDeparture.visibility = View.VISIBLE
        else weatherLayoutDeparture.visibility = View.GONE
    }

    /**
     * Hides the train and middle blocks first, then has the date block show its label.
     */
    fun showReturnedStatusLabel() {
        hideTrainBlock()
        dateBlock.showReturnedStatusLabel()
    }

    fun showTrainBlock() {
        trainBlock.visibility = View.VISIBLE
        middleBlock.visibility = View.VISIBLE
    }

    fun unSelectDepartureTime() {
        dateBlock.unSelectDepartureTime()
    }
}
