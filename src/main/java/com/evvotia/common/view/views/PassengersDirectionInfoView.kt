/*
 * Displays one journey segment as a panel: a title, a "from → to" city line, an edit button and an
 * error strip are set on the inflated layout directly. Departure and arrival details go to the
 * nested date block, and train, wagon and seat details go to the nested details block. The layout
 * is inflated from init, so every setter can be called right after construction. A click on the
 * edit button passes this view and the current segmentId to listener, and both are read at click
 * time.
 */
package com.evvotia.common.view.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.evvotia.common.R
import com.evvotia.common.databinding.PassengersDirectionInfoPanelBinding
import com.evvotia.common.mvp.common.defaultValueIfNull

open class PassengersDirectionInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private lateinit var binding: PassengersDirectionInfoPanelBinding

    /**
     * Kept as a field because load runs from init and reads it. It must stay declared above the
     * init block, since properties declared below it are still unset when init runs.
     */
    private val attrs: AttributeSet? = attrs
    var listener: OnDirectionEditClickListener? = null

    var segmentId: Int = 0

    init {
        load()
    }

    /**
     * Inflates the panel attached to this view and stores the binding that every setter uses. It
     * also wires the edit button, then opens the SegmentInfoView attributes from XML and recycles
     * the typed array afterwards.
     */
    fun load() {
        binding = PassengersDirectionInfoPanelBinding.inflate(LayoutInflater.from(context), this, true)

        binding.ivEditRoute.setOnClickListener {
            listener?.onDirectionEditClickListener(this, segmentId)
        }

        attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.SegmentInfoView,
                0,
                0
            ).apply {
                getBoolean(R.styleable.SegmentInfoView_separator_bottom_is_visible, false)
                getBoolean(R.styleable.SegmentInfoView_separator_top_is_visible, false)
                recycle()
            }
        }
    }

    interface OnDirectionEditClickListener {  // segment id
        fun onDirectionEditClickListener(view: PassengersDirectionInfoView, segmentId: Int)
    }

    /**
     * Declared after init, but only read by setSegmentCityFromTo, which runs after construction.
     */
    private val arrowStr = " → "

    fun setSegmentName(name: String) {
        binding.tvDirectionTitle.setText(name)
    }

    fun setEditRouteButtonVisibility(visible:Boolean){
        binding.ivEditRoute.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    fun setSegmentCityFromTo(cityFrom: String, cityTo: String){
        // A cityFrom of "A" and a cityTo of "B" give "A → B", with a space on each side of the
        // arrow.
        binding.segmentCityFromTo.setText(cityFrom + arrowStr +  cityTo)
    }

    /**
     * Each nullable setter below passes its value through defaultValueIfNull before handing it on,
     * because the nested blocks take a non-null String.
     */
    fun setDepartureCityText(departureCity: String?){
        binding.trainDateBlock.setDepartureCityText(defaultValueIfNull(departureCity))
    }

    fun setDepartureStationText(station: String?){
        binding.trainDateBlock.setDepartureStationText(defaultValueIfNull(station))
    }

    fun setDepartureTimeText(time: String?){
        binding.trainDateBlock.setDepartureTimeText(defaultValueIfNull(time))
    }

    fun setDepartureDateText(departureDate: String?){
        binding.trainDateBlock.setDepartureDateText(defaultValueIfNull(departureDate))
    }

    fun setArrivalCityText(arrivalCity: String?){
        binding.trainDateBlock.setArrivalCityText(defaultValueIfNull(arrivalCity))
    }

    fun setArrivalStationText(station: String?){
        binding.trainDateBlock.setArrivalStationText(defaultValueIfNull(station))
    }

    fun setArrivalTimeText(time: String?){
        binding.trainDateBlock.setArrivalTimeText(defaultValueIfNull(time))
    }

    fun setArrivalDateText(arrivalDate: String?){
        binding.trainDateBlock.setArrivalDateText(defaultValueIfNull(arrivalDate))
    }

    fun setTravelTimeText(text: String?){
        binding.trainDateBlock.setTravelTimeText(defaultValueIfNull(text))
    }

    fun setTrainNumberText(trainNumber: String?){
        binding.trainDetailsBlock.setTrainNumberText(defaultValueIfNull(trainNumber))
    }

    /**
     * preBooking and passengersCount are forwarded unchanged; with the defaults, the block shows
     * the seat numbers rather than a count.
     */
    fun setSeatNumbersText(seatNumbers: String?, preBooking: Boolean = false, passengersCount: Int = 0) {
        binding.trainDetailsBlock.setSeatNumbersText(defaultValueIfNull(seatNumbers), preBooking, passengersCount)
    }

    /**
     * With preBooking true, the details block shows wagonType under a type caption instead of
     * wagonNumber.
     */
    fun setWagonNumberText(wagonNumber: String?, preBooking: Boolean = false, wagonType: String = "") {
        binding.trainDetailsBlock.setWagonNumberText(defaultValueIfNull(wagonNumber), preBooking, wagonType)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // In layout preview, only the first pass of super.onMeasure counts.
        if (!isInEditMode) {
            // measure again when the first pass gave a zero size
            if (measuredWidth == 0 || measuredHeight == 0) {
                // The children are measured with the parent's specs before the LinearLayout pass
                // runs again.
                measureChildren(widthMeasureSpec, heightMeasureSpec)
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }

            setMeasuredDimension(measuredWidth, measuredHeight)
        }
    }

    fun show(){
        visibility = View.VISIBLE
    }

    fun hide(){
        visibility = View.GONE
    }

    /**
     * Null or empty input goes to clearError; any other text is shown and the error strip is made
     * visible.
     */
    fun setError(errorMessage: String?){
        if (errorMessage.isNullOrEmpty()){
            clearError()
        }
        else{
            binding.tvErrorText.setText(errorMessage)
            binding.llSegmentError.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Hides the strip and empties its text, so a later setError starts from a blank message.
     */
    fun clearError(){
        binding.llSegmentError.setVisibility(View.GONE)
        binding.tvErrorText.setText("")
    }
}
