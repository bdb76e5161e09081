/*
 * Feeds a RecyclerView of consecutive day cells used to pick a date for a trip segment.
 * updateCalendar must run first. It stores the promo ranges, search depth, segment bounds and
 * selected day, then fills datesList with one item per day starting today. The first item and each
 * first of a month are marked as month headers. onBindViewHolder reads that shared state to show
 * the weekday, day number, cheapest price from setPrices, a promo badge and an enabled, disabled
 * or selected look, and it reports taps through dateClickListener. getSelectedViewHolderWidth
 * binds a throwaway holder to measure one cell's width.
 */
package com.evvotia.mticketing.view.stages.trains.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.SearchDepthsModel
import com.evvotia.mticketing.entity.min_prices.domain.DatePriceDomainEntity
import com.evvotia.mticketing.entity.promo_actions.domain.PromoActionTrainDepartureDatesRangeDomainEntity
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.utils.UfsServerTimezone
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

class DatesListAdapter(
    private val resources: Resources,
    private val dateClickListener: (Date) -> Unit
) : RecyclerView.Adapter<DateViewHolder>() {

    /**
     * View types returned by getItemViewType; MONTH items show a month name above the day, DATE
     * items show an empty month label.
     */
    companion object {
        private const val DATE = 0
        private const val MONTH = 1
    }

    /**
     * Which leg the calendar serves: 0 allows only days on or before backSegmentStartDate, 1
     * allows only days on or after toSegmentStartDate, and other values apply no limit.
     */
    var segmentId = 0
    /**
     * Index in datesList of the selected day, set by updateCalendar; it keeps its previous value
     * when no generated day matches the selection.
     */
    var selectedPosition = 0
    /**
     * Lowercase month names shown on header cells, indexed by monthOfYear minus 1.
     */
    private val monthNames = arrayOf(
        "январь", "февраль", "март", "апрель", "май", "июнь",
        "июль", "август", "сентябрь", "октябрь", "ноябрь", "декабрь"
    )

    /**
     * Filled only by updateCalendar; 60 is just the starting capacity.
     */
    private val datesList = ArrayList<DateItem>(60)
    private var mCurrentCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

    /**
     * Zone used to turn stored millis and dates into calendar days for display, comparison and tap
     * results.
     */
    private val moscowTZone = DateTimeZone.forID("UTC")

    private val rubleSign = resources.getString(R.string.ruble)

    /**
     * State written by setPrices and updateCalendar and read on every bind.
     */
    private var minPrices: List<DatePriceDomainEntity>? = null
    private var departurePromoRanges: List<PromoActionTrainDepartureDatesRangeDomainEntity>? = null
    private var selectedDate: Date? = null
    private var searchDepths: SearchDepthsModel? = null
    private var backSegmentStartDate: Date? = null
    private var toSegmentStartDate: Date? = null
    private var trainThereArrivalDate: Date? = null


    /**
     * Measures an unattached item view the way the RecyclerView would: the width spec is exactly
     * the parent's width and the height is unbounded, each reduced by the parent's padding and
     * resolved against the view's own layout params. It then lays the view out at the origin and
     * returns its measured width.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View): Int {
        // Specs for parent (RecyclerView)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // Specs for children (each list item)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            view.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            view.layoutParams.height
        )

        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view.measuredWidth
    }

    /**
     * Finds the first min-price entry with the same day, month and year as the cell and truncates
     * its price to whole units. For example, 1234.9 becomes 1234 followed by a space and the ruble
     * sign. It returns an empty string when there are no prices or no match; an entry with a null
     * date is compared against an empty string and never matches.
     */
    private fun getMinPriceOnDate(date: LocalDate): String {
        val datePriceEntity = minPrices?.takeIf {
            it.isNotEmpty()
        }?.firstOrNull { dateOriginal ->
            date.toString("ddMMyyyy") == dateOriginal.date?.toString("ddMMyyyy") ?: ""
        }
        var price = datePriceEntity?.price?.toInt()?.toString() ?: ""
        if (price.isNotEmpty())
            price = "$price $rubleSign"
        return price
    }

    override fun getItemCount(): Int {
        return datesList.size
    }

    /**
     * Returns DATE or MONTH from the stored item, so header cells can be told apart from plain
     * days.
     */
    override fun getItemViewType(position: Int): Int {
        return datesList[position].type
    }

    /**
     * Inflates and binds a fresh holder for pos outside the RecyclerView and then measures it, so
     * the width reflects that cell's actual text; the holder is not kept.
     */
    fun getSelectedViewHolderWidth(parent: RecyclerView, pos: Int): Int {
        val viewHolder = createViewHolder(parent, getItemViewType(pos))
        onBindViewHolder(viewHolder as DateViewHolder, pos)
        return fixLayoutSize(parent, viewHolder.itemView)
    }

    fun isHeader(itemPosition: Int): Boolean {
        return datesList[itemPosition].type == MONTH
    }

    /**
     * Replaces the price list and rebinds all cells; a null or empty list clears every price
     * label.
     */
    fun setPrices(minPrices: List<DatePriceDomainEntity>?) {
        this.minPrices = minPrices
        notifyDataSetChanged()
    }

    /**
     * Stores the inputs and sets the selected and back-segment dates to hour zero in the server
     * zone. It then rebuilds datesList with searchDepth consecutive days starting today and
     * rebinds everything.
     */
    fun updateCalendar(
        departureRanges: List<PromoActionTrainDepartureDatesRangeDomainEntity>?,
        selectedDate: Date?,
        searchDepths: SearchDepthsModel?,
        backSegmentStartDate: Date?,
        toSegmentStartDate: Date?,
        segmentId: Int,
        trainThereArrivalDate: Date?
    ) {

        // With no selection, today in the server zone is treated as selected.
        val selDate = selectedDate ?: Calendar.getInstance(UfsServerTimezone()).time

        departurePromoRanges = departureRanges
        this.searchDepths = searchDepths
        this.mCurrentCalendar = Calendar.getInstance(UfsServerTimezone())
        this.backSegmentStartDate = backSegmentStartDate
        this.toSegmentStartDate = toSegmentStartDate
        this.segmentId = segmentId
        this.trainThereArrivalDate = trainThereArrivalDate

        // One Calendar is reused for three jobs in turn, so each block sets its time before use.
        val calendar = Calendar.getInstance(UfsServerTimezone())
        if (backSegmentStartDate != null) {
            calendar.time = backSegmentStartDate
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            this.backSegmentStartDate = calendar.time
        }
        calendar.time = selDate
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        this.selectedDate = calendar.time

        // Start of the generated range: the current server-zone time with its hour set to zero.
        calendar.time = mCurrentCalendar.time
        calendar.set(Calendar.HOUR_OF_DAY, 0)

        datesList.clear()
        // A null searchDepths or searchDepth leaves the list empty. Example: starting on the 30th
        // of a 31-day month with depth 4 gives the 30th (header, first item), the 31st, the 1st
        // (header) and the 2nd.
        searchDepths?.searchDepth?.also {
            for (i in 0 until it) {
                // the first item and every first day of a month act as month headers
                if (i == 0 || calendar.get(Calendar.DAY_OF_MONTH) == 1) {
                    datesList.add(DateItem(calendar.timeInMillis, 0.0, MONTH))
                } else {
                    datesList.add(DateItem(calendar.timeInMillis, 0.0, DATE))
                }

                // Days are matched on yyyyMMdd text in moscowTZone, so hours and minutes don't
                // affect the match.
                if (DateTime(calendar.time, moscowTZone).toString("yyyyMMdd") ==
                    DateTime(this.selectedDate, moscowTZone).toString("yyyyMMdd")
                )
                    selectedPosition = i

                // Calendar.add rolls the month and year over, so the sequence stays continuous
                // across month ends.
                calendar.add(Calendar.DATE, 1)
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Both view types share one layout; the header look comes from setMonth in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder =
        LayoutInflater.from(parent.context).inflate(R.layout.date_list_item, parent, false).run {
            DateViewHolder(this)
        }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {

        // Converts the stored millis to a day in moscowTZone; time is that day's start in the
        // default time zone and is used for the promo range check.
        val date = LocalDate(datesList[position].date, moscowTZone)

        val time = date.toDate().time

        // Both branches set the month label, because holders are reused and would otherwise keep a
        // header from another position.
        if (isHeader(position)) {
            holder.setMonth(monthNames[date.monthOfYear - 1])
        } else
            holder.setMonth("")

        holder.tvWeekDay.text = date.toString("EE").lowercase(Locale.getDefault())
        holder.tvDayNumber.text = String.format("%02d", date.dayOfMonth)
        // The promo badge is hidden first and shown again only if the day falls inside some
        // departure promo range, with both bounds inclusive.
        holder.tvPercent.visibility = View.GONE
        holder.setPrice(getMinPriceOnDate(date))

        if (this.departurePromoRanges != null && holder.tvPercent.visibility != View.VISIBLE) {
            for ((start, end) in departurePromoRanges!!.toList())
                if (time >= start!!.toDate().time && time <= end!!.toDate().time)
                    holder.tvPercent.visibility = View.VISIBLE
        }

        // Days are compared as yyyyMMdd strings; read as integers they keep date order, because
        // year, month and day run from most to least significant.
        val dateString = date.toString("yyyyMMdd")
        val selectedDateString = selectedDate?.let { LocalDate(it, moscowTZone) }?.toString("yyyyMMdd")
        val backSegmentDateString =
            backSegmentStartDate?.let { LocalDate(it.time, moscowTZone) }?.toString("yyyyMMdd")
        val toSegmentDateString =
            toSegmentStartDate?.let { LocalDate(it.time, moscowTZone) }?.toString("yyyyMMdd")

        // Reset before the checks because a recycled holder may still be disabled from an earlier
        // position.
        holder.clDay.isEnabled = true
        run dayState@{
            // For segment 0, any day after the back segment's start is disabled and dimmed, and
            // the labelled return skips the selected and normal styling below.
            if (segmentId == 0) {
                backSegmentDateString?.also { backSegmentDate ->
                    if (dateString.toInt() > backSegmentDate.toInt()) {
                        holder.clDay.isEnabled = false
                        holder.tvWeekDay.setTextColor(resources.getColor(R.color.main_color_b_15, null))
                        holder.tvDayNumber.setTextColor(
                            resources.getColor(
                                R.color.main_color_b_15,
                                null
                            )
                        )
                        holder.tvPrice.setTextColor(resources.getColor(R.color.main_color_b_15, null))
                        holder.tvMonth.setTextColor(resources.getColor(R.color.main_color_g, null))
                        holder.clDay.isSelected = false
                        return@dayState
                    }
                }
            }
            // For segment 1, any day before the to-segment start is disabled and dimmed the same
            // way.
            if (segmentId == 1) {
                toSegmentDateString?.also { toSegDateString ->
                    if (dateString.toInt() < toSegDateString.toInt()) {
                        holder.clDay.isEnabled = false
                        holder.tvWeekDay.setTextColor(resources.getColor(R.color.main_color_b_15, null))
                        holder.tvDayNumber.setTextColor(
                            resources.getColor(
                                R.color.main_color_b_15,
                                null
                            )
                        )
                        holder.tvPrice.setTextColor(resources.getColor(R.color.main_color_b_15, null))
                        holder.tvMonth.setTextColor(resources.getColor(R.color.main_color_g, null))
                        holder.clDay.isSelected = false
                        return@dayState
                    }
                }
            }
            // Enabled days get the normal colours, with the active price colour and isSelected
            // only on the selected day.
            if (dateString == selectedDateString) {
                holder.tvWeekDay.setTextColor(resources.getColor(R.color.main_color_g, null))
                holder.tvDayNumber.setTextColor(resources.getColor(R.color.main_color_b, null))
                holder.tvPrice.setTextColor(resources.getColor(R.color.main_color_active, null))
                holder.clDay.isSelected = true
            } else {
                holder.tvWeekDay.setTextColor(resources.getColor(R.color.main_color_g, null))
                holder.tvDayNumber.setTextColor(resources.getColor(R.color.main_color_b, null))
                holder.tvPrice.setTextColor(resources.getColor(R.color.main_color_b, null))
                holder.clDay.isSelected = false
            }
        }

        // A tap reports midnight in moscowTZone of the tapped day when the application instance
        // exists and Utils.isOnline returns true. Otherwise it reports the already selected day
        // again, which relies on updateCalendar having set selectedDate.
        holder.setDayOnClickListener {
            val clickDate: Date
            if (MTicketingApplication.getInstance() != null && Utils.isOnline(
                    MTicketingApplication.getInstance()
                )
            ) {
                clickDate = DateTime(
                    date.year, date.monthOfYear, date.dayOfMonth, 0, 0, 0, moscowTZone
                ).toDate()
            } else {
                // This Calendar uses the default zone to read the selected date's year, month and
                // day; Calendar.MONTH is zero-based, hence the plus 1.
                val calendar = Calendar.getInstance()
                calendar.time = selectedDate!!
                clickDate = DateTime(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    0,
                    0,
                    0,
                    moscowTZone
                ).toDate()
            }
            dateClickListener(
                clickDate
            )
        }
    }

}
