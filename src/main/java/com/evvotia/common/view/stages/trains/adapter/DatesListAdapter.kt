/*
 * Builds a horizontal strip of consecutive days for choosing a train departure date and binds each
 * day's look and click behavior. updateCalendar must run first: it stores the selected date,
 * segment bounds and promo ranges, then rebuilds the day list starting today for searchDepth days.
 * onBindViewHolder reads that shared state to show the weekday and day number, minimum prices from
 * setPrices, and promo badges. It disables days outside the allowed segment window and highlights
 * the selected day. Taps convert the day to midnight in moscowTZone and pass it to
 * dateClickListener.
 */
package com.evvotia.common.view.stages.trains.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.DateListItemBinding
import com.evvotia.common.domain.models.SearchDepthsModel
import com.evvotia.common.entity.min_prices.domain.DatePriceDomainEntity
import com.evvotia.common.entity.promo_actions.domain.PromoActionTrainDepartureDatesRangeDomainEntity
import com.evvotia.common.view.utils.UfsServerTimezone

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Адаптер для календаря способов отоброжения выбора даты
 */
class DatesListAdapter(private val resources: Resources,
                       private val dateClickListener: (Date) -> Unit,
                       var isTransfer: Boolean
) : RecyclerView.Adapter<DateViewHolder>() {

    /**
     * View types stored in DateItem.type: MONTH marks a day that also shows a month header.
     */
    companion object {
        private const val DATE = 0
        private const val MONTH = 1
    }

    private var searchDepths: SearchDepthsModel? = null
    private var backSegmentStartDate: Date? = null
    private var toSegmentStartDate: Date? = null
    /**
     * Id сегмента
     */
    var segmentId: Int = 0
    private var selectedDate: Date? = null
    private var trainThereArrivalDate: Date? = null

    /**
     * Позиция для отображения выбранной даты
     */
    var selectedPosition: Int = 0
    private val monthNames = arrayOf("январь", "февраль", "март",
            "апрель", "май", "июнь", "июль", "август", "сентябрь",
            "октябрь", "ноябрь", "декабрь")
    /**
     * Rebuilt on every updateCalendar call, with one entry per day and no separate header rows.
     */
    private val datesList: MutableList<DateItem> = ArrayList(60)
    private var mCurrentCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    private var departurePromoRanges: List<PromoActionTrainDepartureDatesRangeDomainEntity>? = null
    var minPrices: List<DatePriceDomainEntity>? = null
    /**
     * Zone used to turn epoch millis into calendar days, both for display and for yyyyMMdd
     * comparisons.
     */
    private val moscowTZone = DateTimeZone.forID("UTC")

    private var rubleSign = resources.getString(R.string.ruble)

    override fun getItemCount(): Int {
        return datesList.size
    }

    override fun getItemViewType(position: Int): Int {
        return datesList[position].type
    }

    /**
     * Creates and binds a throwaway holder for pos, then measures it off-screen to return the
     * width that cell would take. Binding also installs a click listener on that holder, but the
     * holder is never attached.
     */
    fun getSelectedViewHolderWidth(parent: RecyclerView, pos: Int): Int {
        val holder = createViewHolder(parent, getItemViewType(pos))
        onBindViewHolder(holder, pos)
        val view = holder.itemView
        return fixLayoutSize(parent, view)
    }

    /**
     * Width is bounded exactly by the RecyclerView and height is left unspecified. Child specs
     * subtract the parent's padding and respect the item's own layout params. Layout at origin is
     * needed so measuredWidth reflects a complete pass.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View): Int {
        // Specs for parent (RecyclerView)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // Specs for children
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)

        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view.measuredWidth
    }

    /**
     * Header days are the first day of the list and every first day of a month.
     */
    fun isHeader(itemPosition: Int): Boolean {
        return datesList[itemPosition].type == MONTH
    }

    fun setPrices(minPrices: List<DatePriceDomainEntity>?) {
        this.minPrices = minPrices
        notifyDataSetChanged()
    }

    /**
     * Matches prices by ddMMyyyy text, so time of day is ignored, and truncates the price to whole
     * units. For example, 1234.9 becomes "1234" followed by a space and the ruble string. It
     * returns an empty string when there are no prices, no match, or a null price.
     */
    private fun getMinPriceOnDate(date: LocalDate): String {
        var priceStr = ""
        if (!minPrices.isNullOrEmpty()) {
            val datePriceEntity = minPrices?.firstOrNull { date.toString("ddMMyyyy") == it.date?.toString("ddMMyyyy") ?: "" }
            if (datePriceEntity?.price != null) {
                priceStr = datePriceEntity.price!!.toInt().toString()
            }
            if (priceStr.isNotEmpty()) {
                priceStr += " $rubleSign"
            }
        }
        return priceStr
    }

    /**
     * Order matters: fields are stored first, then dates are normalized, and finally the list is
     * rebuilt and the whole adapter is refreshed. A null segmentId keeps the previous value.
     */
    fun updateCalendar(departureRanges: List<PromoActionTrainDepartureDatesRangeDomainEntity>?,
                       selectedDate: Date?, searchDepths: SearchDepthsModel?,
                       backSegmentStartDate: Date?, toSegmentStartDate: Date?,
                       segmentId: Int?,
                       trainThereArrivalDate: Date?
    ) {

        // With no selection, today in the server timezone is used.
        this.selectedDate = selectedDate ?: Calendar.getInstance(UfsServerTimezone()).time
        departurePromoRanges = departureRanges
        this.searchDepths = searchDepths
        mCurrentCalendar = Calendar.getInstance(UfsServerTimezone())

        this.backSegmentStartDate = backSegmentStartDate

        this.toSegmentStartDate = toSegmentStartDate
        segmentId?.let {
            this.segmentId = it
        }
        this.trainThereArrivalDate = trainThereArrivalDate


        val cal = Calendar.getInstance(UfsServerTimezone())
        if (backSegmentStartDate != null) {
            cal.time = backSegmentStartDate
            // Only HOUR_OF_DAY is zeroed, so minutes and seconds of the original time remain.
            cal.set(Calendar.HOUR_OF_DAY, 0)
            this.backSegmentStartDate = cal.time
        }
        cal.time = this.selectedDate
        cal.set(Calendar.HOUR_OF_DAY, 0)
        this.selectedDate = cal.time

        cal.time = mCurrentCalendar.time
        cal.set(Calendar.HOUR_OF_DAY, 0)


        // selectedPosition is not reset, so it keeps its old value if the selected day falls
        // outside the new range.
        datesList.clear()
        var pos = 0
        if (searchDepths != null) {
        for (i in 0 until searchDepths.searchDepth) {
            // For example, starting on the 30th of a 31-day month with depth 4 gives 30 MONTH, 31
            // DATE, 1 MONTH, 2 DATE.
            if (i == 0 || cal[Calendar.DAY_OF_MONTH] == 1) {
                datesList.add(DateItem(cal.timeInMillis, 0.0, MONTH))
            } else {
                datesList.add(DateItem(cal.timeInMillis, 0.0, DATE))
            }
            val day = DateTime(cal.time, moscowTZone).toString("yyyyMMdd")
            val selectedDay = DateTime(this.selectedDate, moscowTZone).toString("yyyyMMdd")

            if (day == selectedDay) {
                selectedPosition = pos
            }
            cal.add(Calendar.DATE, 1)
            pos++

        }
        }

        notifyDataSetChanged()

    }

    /**
     * One layout serves both view types, and setMonth decides whether the header text applies.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        // здесь мы раздуваем нужный нам лейаут
        val binding = DateListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        // здесь мы описываем наш лейаут
        val date = datesList[position].date

        // gc below is that day's midnight as a Date in the device's default time zone.
        val stats = LocalDate(date, moscowTZone)

        val gc = stats.toDate().time

        if (isHeader(position)) {
            val month = monthNames[stats.getMonthOfYear() - 1]
            holder.setMonth(month)
        } else {
            holder.setMonth("")
        }
        holder.binding.tvWeekDay.text = stats.toString("EE").lowercase(Locale.getDefault())
        holder.binding.tvDayNumber.text = String.format("%02d", stats.dayOfMonth)
        // Holders are recycled, so the promo badge is hidden first and shown again only when a
        // range matches.
        holder.binding.tvPercent.visibility = View.GONE
        holder.setPrice(getMinPriceOnDate(stats), isTransfer)
        departurePromoRanges?.let {
            if (holder.binding.tvPercent.visibility != View.VISIBLE) {
                // The badge shows when the day's midnight lies within [fromDate, toDate]
                // inclusive. A null bound throws.
                for ((fromDate, toDate) in departurePromoRanges!!) {
                    if (gc >= fromDate!!.toDate().time)
                            if (gc <= toDate!!.toDate().time)
                                    holder.binding.tvPercent.visibility = View.VISIBLE
                }
            }
        }

        val ypccDate = stats.toString("yyyyMMdd")
        val selectedDateYpcc = selectedDate?.let {
            LocalDate(it, moscowTZone).toString("yyyyMMdd")
        }

        val backSegmentStartDateYpcc = backSegmentStartDate?.let {
            LocalDate(it.time, moscowTZone).toString("yyyyMMdd")
        }

        val toSegmentStartDateYpcc = toSegmentStartDate?.let {
            LocalDate(it.time, moscowTZone).toString("yyyyMMdd")
        }

        holder.binding.clDay.isEnabled = true

        // yyyyMMdd as an Int keeps chronological order, for example 20240131 < 20240201. In
        // segment 0, days after the back segment start are disabled. In segment 1, days before the
        // outbound segment start are disabled.
        if ((segmentId == 0 && backSegmentStartDateYpcc != null && ypccDate.toInt() > backSegmentStartDateYpcc.toInt())
                || (segmentId == 1 && toSegmentStartDateYpcc != null && ypccDate.toInt() < toSegmentStartDateYpcc.toInt())) {
            holder.binding.clDay.isEnabled = false
            holder.binding.tvWeekDay.setTextColor(resources.getColor(R.color.main_color_b_15))
            holder.binding.tvDayNumber.setTextColor(resources.getColor(R.color.main_color_b_15))
            holder.binding.tvPrice.setTextColor(resources.getColor(R.color.main_color_b_15))
            holder.binding.tvMonth.setTextColor(resources.getColor(R.color.main_color_g))
            holder.binding.clDay.setSelected(false)
        } else {

            // String equality on yyyyMMdd selects the whole calendar day regardless of time.
            if (ypccDate == selectedDateYpcc) {
                holder.binding.tvWeekDay.setTextColor(resources.getColor(R.color.main_color_g))
                holder.binding.tvDayNumber.setTextColor(resources.getColor(R.color.main_color_b))
                holder.binding.tvPrice.setTextColor(resources.getColor(R.color.main_color_active))
                holder.binding.clDay.setSelected(true)
            } else {
                holder.binding.tvWeekDay.setTextColor(resources.getColor(R.color.main_color_g))
                holder.binding.tvDayNumber.setTextColor(resources.getColor(R.color.main_color_b))
                holder.binding.tvPrice.setTextColor(resources.getColor(R.color.main_color_b))
                holder.binding.clDay.setSelected(false)
            }
        }
        // здесь устанавливаем слушатель
        holder.setDayOnClickListener {

            // When the application instance is missing or there is no network, the tap reports the
            // current selectedDate instead, so the selection does not move.
            val pickedProgramaticallyFlag = if (MTicketingApplication.getInstance() == null ||
                    !MTicketingApplication.INSTANCE.networkHelper.isConnected("DatesListAdapter")) true else false
            val calendar: Calendar
            val date = if (pickedProgramaticallyFlag) {
                // selectedDate is non-null here because the list only has items after
                // updateCalendar sets it. Its year, month and day are read in the default zone and
                // rebuilt at midnight in moscowTZone.
                calendar = Calendar.getInstance()
                calendar.time = selectedDate!!
                DateTime(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH],
                        0, 0, 0, moscowTZone)
            } else {
                // Midnight of the tapped day in moscowTZone, built from the captured LocalDate.
                DateTime(stats.year, stats.monthOfYear, stats.dayOfMonth,
                        0, 0, 0, moscowTZone)
            }
            val pickedDate = date.toDate()
            dateClickListener(pickedDate)
        }
    }


}
