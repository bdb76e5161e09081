/*
 * Drives a month-by-month date picker in a RecyclerView: each CalendarItem becomes a month header,
 * a hint row, or a day cell. A day cell's look depends on today, the search-depth window and a
 * two-slot selection. setData must run before any binding, because it fills the lateinit window
 * bounds that getItemViewType and the day holder read. selectedDates and selectedRange are held by
 * reference, so updateCalendar edits the caller's arrays in place and then asks RecyclerView to
 * rebind only the cells whose look may change. setPrices attaches per-day price labels afterwards
 * and redraws every item.
 */
package com.evvotia.mticketing.view.stages.search.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.entity.min_prices.domain.DatePriceDomainEntity
import com.evvotia.mticketing.view.mvp.BaseRecyclerAdapter
import com.evvotia.mticketing.view.utils.DateFormatter
import com.evvotia.mticketing.view.utils.UiUtils
import com.evvotia.mticketing.view.utils.isAfter
import com.evvotia.mticketing.view.utils.isBefore
import com.evvotia.mticketing.view.utils.isBetween
import com.evvotia.mticketing.view.utils.isEqual
import com.evvotia.mticketing.view.utils.isNotEqual
import com.evvotia.mticketing.view.views.calendar.CalendarDrawItem
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Day cells report taps through itemClickCallback with the holder's adapter position and the value
 * of currentSegment at tap time; a tap does not change the adapter's own selection.
 */
class CalendarAdapter(
        context: Context,
        private val itemClickCallback: (position: Int, segment: Int) -> Unit
) : BaseRecyclerAdapter<CalendarItem, RecyclerView.ViewHolder>() {
    /**
     * View type codes. Empty, NotSelectable and Selectable all use the day-cell layout and holder;
     * CalendarViewHolder.setDate reads the code back through itemViewType to pick its styling
     * branch.
     */
    companion object {
        const val Empty = 0
        const val Selectable = 3
        const val NotSelectable = 1
        const val Hint = 4
        const val Group = 5
    }

    /**
     * Month names from R.array.months, handed to each group header to replace the locale's own
     * names.
     */
    private val months: Array<String>
    private val accentColor: Int
    private val greyColor: Int
    private val dkGreyColor: Int
    /**
     * redColor reads the same color resource as accentColor; redColor_trans is the faded variant
     * used for weekend text on days that cannot be picked.
     */
    private val redColor: Int
    private val redColor_trans: Int

    init {
        months = context.resources.getStringArray(R.array.months)
        accentColor = ContextCompat.getColor(context, R.color.main_color_active)
        greyColor = ContextCompat.getColor(context, R.color.additional_color_gray_1)
        dkGreyColor = ContextCompat.getColor(context, R.color.main_color_g)
        redColor = ContextCompat.getColor(context, R.color.main_color_active)
        redColor_trans = ContextCompat.getColor(context, R.color.main_color_active_cal_trans)
    }

    /**
     * Bounds of the search window, set by setData from today: starredDepth is today plus
     * searchDepth days, and starredDepthFull is today plus searchDepthFull minus one day. Reading
     * either before setData throws UninitializedPropertyAccessException.
     */
    private lateinit var starredDepth: DateTime
    private lateinit var starredDepthFull: DateTime
    /**
     * Slot 0 holds the start date and slot 1 the end date, and either may be null; the array is
     * shared with the caller by reference.
     */
    private var selectedDates: Array<DateTime?> = arrayOfNulls(0)

    /**
     * Adapter positions of the same two selected cells, kept in step with selectedDates by
     * updateCalendar; while it is null, updateCalendar does nothing.
     */
    private var selectedRange: Array<Int?>? = null
    private var searchDepth = 0
    private var searchDepthFull = 0
    /**
     * Which slot is being edited: 0 for the start, any other value for the end.
     */
    private var currentSegment = 0
    // Current UTC date and time fields, rebuilt as a DateTime in the default zone
    private var today: DateTime = DateTime(Date()).withZone(DateTimeZone.forID("UTC")).let { time ->
        DateTime(time.year, time.monthOfYear, time.dayOfMonth, time.hourOfDay, time.minuteOfHour, time.secondOfMinute)
    }
    private var rubleSign = context.resources.getString(R.string.ruble)
    private val density by lazy { MTicketingApplication.INSTANCE.resources.displayMetrics.density }
    /**
     * Width and height of a day cell in pixels: the screen width less 38 dp, split into seven
     * columns and rounded. For example, a 1080-pixel screen at density 3 gives (1080 - 114) / 7 =
     * 138.
     */
    private val sizeXY = Math.round((context.resources.displayMetrics.widthPixels - 38 * density) / 7).toInt()

    /**
     * Hint and Group get their own layouts; every other type, Empty included, uses the day-cell
     * layout.
     */
    override fun getItemLayoutId(viewType: Int): Int = when (viewType) {
        Hint -> R.layout.view_rzd_calendar_hint_item
        Group -> R.layout.view_rzd_calendar_group_item
        else -> R.layout.view_rzd_calendar_item
    }

    override fun getItemViewType(position: Int): Int {
        // Guards against RecyclerView.NO_POSITION (-1), which would otherwise be used as a list
        // index.
        if (position == RecyclerView.NO_POSITION) {
            return Empty
        }
        val item = getItem(position)
        val curDateTime = item.dateTime
        if (item.isHint) {
            return Hint
        }
        if (item.isGroup) {
            return Group
        }
        // A day whose month differs from its group's month is drawn blank by the Empty branch of
        // CalendarViewHolder.
        if (item.dateTime.monthOfYear != item.monthGroup.monthOfYear) {
            return Empty
        }
        // Days are compared at yyyyMMdd precision, so the time of day is ignored. The last
        // pickable day is starredDepth minus one day. With searchDepth 30, days from today through
        // today + 29 are Selectable, while days from today + 30 on, and all days before today, are
        // NotSelectable.
        return if (curDateTime.isBefore(today, "yyyyMMdd") || curDateTime.isAfter(starredDepth.minusDays(1), "yyyyMMdd")) {
            NotSelectable
        } else {
            Selectable
        }
    }

    /**
     * Header and hint rows need only the date or the two depths; day cells also receive the shared
     * selection and window state, so each bind redraws the cell from scratch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is CalendarGroupViewHolder -> {
                holder.setDate(item.dateTime)
            }
            is CalendarDateHintViewHolder -> {
                holder.update(searchDepth, searchDepthFull)
            }
            is CalendarViewHolder -> {
                // Forces a square cell of the computed size, whatever the layout file says.
                holder.itemView.layoutParams.width = sizeXY
                holder.itemView.layoutParams.height = sizeXY
                holder.setDate(item.dateTime, selectedDates, currentSegment, today,
                        starredDepth, starredDepthFull, item.price ?: "")

                // Only Selectable cells get a listener. The position is read from adapterPosition
                // when the tap happens, so it reflects the cell's place at tap time rather than at
                // bind time.
                if (getItemViewType(position) == Selectable) {
                    holder.itemView.setOnClickListener {
                        itemClickCallback(holder.adapterPosition, currentSegment)
                    }
                }
            }
        }
    }

    /**
     * All types other than Hint and Group share CalendarViewHolder, which receives the resolved
     * colors once at creation.
     */
    override fun onGetViewHolderInstance(view: View, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        Hint -> {
            CalendarDateHintViewHolder(view)
        }
        Group -> {
            CalendarGroupViewHolder(view, accentColor, months)
        }
        else -> {
            CalendarViewHolder(view, accentColor, greyColor, dkGreyColor, redColor, redColor_trans)
        }
    }

    /**
     * Replaces the items and all selection state in one call. The two arrays are stored, not
     * copied, so later changes by updateCalendar are visible to the caller, and the caller's
     * changes are visible here.
     */
    fun setData(items: List<CalendarItem>,
                selectedDates: Array<DateTime?>,
                currentSegment: Int,
                searchDepth: Int,
                searchDepthFull: Int,
                selectedRange: Array<Int?>
    ) {
        this.currentSegment = currentSegment
        this.selectedDates = selectedDates
        this.searchDepth = searchDepth
        this.searchDepthFull = searchDepthFull
        this.selectedRange = selectedRange

        // With searchDepthFull 10 and searchDepth 30, starredDepthFull is today + 9 and
        // starredDepth is today + 30.
        starredDepthFull = today.plusDays(searchDepthFull-1)
        starredDepth = today.plusDays(searchDepth)

        // The bounds are set before setItems, so any view type computed for the new items sees the
        // new window.
        setItems(items)
    }

    /**
     * Does nothing when no items have been set. Otherwise every item's price text is rebuilt, so
     * days absent from minPrices end up with an empty label.
     */
    fun setPrices(minPrices: List<DatePriceDomainEntity>?){
        val items = items
        if(items == null)
            return
        when {
            // A null or empty list clears every label.
            minPrices == null || minPrices.isEmpty() -> {
                items.forEach { it.price = "" }
            }
            else -> {
                items.forEach {
                    // Matching is by day only, with both dates rendered as ddMMyyyy. A price whose
                    // date is null is compared with an empty string and so matches no day. When
                    // several entries share a day, the first one wins.
                    val myPrice = minPrices.firstOrNull { minPrice ->
                        it.dateTime.toString("ddMMyyyy") == (minPrice.date?.toString("ddMMyyyy") ?: "")
                    }
                    // The price goes through toInt and is printed as digits. For example, 1234
                    // becomes "1234" followed by a space and the ruble sign, while a missing price
                    // leaves an empty label with no sign.
                    it.price = myPrice?.price?.toInt()?.toString() ?: ""
                    if (!it.price.isNullOrEmpty()) {
                        it.price += " " + rubleSign
                    }
                }
            }
        }
        // Redraws all items, since any day's label may have changed.
        notifyItemRangeChanged(0, items.size)
    }

    // Moves the selected range to the tapped position and refreshes the affected cells
    fun updateCalendar(position: Int) {
        var totalCount: Int
        var startPos: Int
        // selectedRange holds [start position, end position]. The method returns without change
        // when no range or no start is set.
        val range = selectedRange ?: return
        val start = range[0] ?: return
        val end = range[1]
        if (end == null) {
            // Only a start exists and the start is being edited. The old start cell is redrawn,
            // the start moves to the tapped cell and that cell is redrawn; the final notify below
            // redraws it once more.
            if (currentSegment == 0) {
                notifyItemRangeChanged(start, 1)
                selectedDates[0] = getItem(position).dateTime
                range[0] = position
                notifyItemChanged(range[0]!!)
                totalCount = 1
                startPos = position
            } else {
                // The end is being edited and none is set yet. A tap not before the start becomes
                // the end, and every cell from start to end is redrawn. For example, start 10 and a
                // tap on 15 redraw 6 cells from 10.
                if (position >= start) {
                    selectedDates[1] = getItem(position).dateTime
                    if (range[1] == null) {
                        range[1] = position
                    }
                }
                // If the tap was before the start, range[1] stays null and only the start cell is
                // redrawn (count 1).
                totalCount = 1 + ((range[1] ?: start) - range[0]!!)
                startPos = start
            }
        } else if (currentSegment != 0) {
            // Both ends exist and the end is being edited. The redrawn span runs from the start to
            // whichever is later, the old end or the tap, so both the old and new end cells are
            // covered. For example, with start 10 and end 14, a tap on 20 redraws 11 cells from 10
            // and a tap on 12 redraws 5.
            totalCount = if (position > range[1]!!) {
                position - range[0]!!
            } else {
                range[1]!! - range[0]!!
            }
            totalCount++
            startPos = start
            // A tap before the start leaves the end unchanged, though the start-to-end span is
            // still redrawn.
            if (position >= range[0]!!) {
                range[1] = position
                selectedDates[1] = getItem(position).dateTime
            }
        } else {
            // Both ends exist and the start is being edited; intValue keeps the old start
            // position.
            val intValue = range[0]!!
            if (position > intValue) {
                // A tap past the end makes it the new start and clears the end, collapsing the
                // range to one day. The redrawn span runs from the old start to the tap and covers
                // the old end: with start 10 and end 14, a tap on 20 redraws 11 cells from 10.
                totalCount = if (position > end) {
                    range[0] = position
                    selectedDates[0] = getItem(position).dateTime
                    range[1] = null
                    selectedDates[1] = null
                    position - intValue
                } else {
                    // A tap between start and end redraws from the old start to the end; with 10
                    // to 14, a tap on 12 redraws 5 cells from 10.
                    range[1]!! - range[0]!!
                }
                totalCount++
                startPos = intValue
            } else {
                // A tap on or before the old start moves the start earlier and keeps the end.
                // Cells from the tap to the old start are redrawn: with start 10, a tap on 7
                // redraws 4 cells from 7.
                startPos = position
                totalCount = intValue - position + 1
            }
            // The start is written in every branch of this case, including the collapse branch
            // that already set it.
            range[0] = position
            selectedDates[0] = getItem(position).dateTime
        }
        // One range notify covers every cell whose look depends on the change.
        notifyItemRangeChanged(startPos, totalCount)
    }


    /**
     * Draws one day cell on a CalendarDrawItem. setDate first resets every visual flag, because
     * holders are reused across dates, and then applies the styling for the holder's view type.
     */
    class CalendarViewHolder(
            itemView: View,
            private val accentColor: Int,
            private val greyColor: Int,
            private val dkGreyColor: Int,
            private val redColor: Int,
            private val redColor_trans: Int
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The day-cell layout's root view must be a CalendarDrawItem; otherwise the cast throws
         * ClassCastException on first use.
         */
        private val view: CalendarDrawItem by lazy { itemView as CalendarDrawItem }

        private var date: DateTime? = null

        /**
         * Returns the date from the last setDate call, or null before the first.
         */
        fun getValue(): DateTime? {
            return date
        }

        fun setDate(
                date: DateTime,
                selectedDates: Array<DateTime?>,
                currentSegment: Int,
                today: DateTime?,
                starredDepth: DateTime,
                starredDepthFull: DateTime,
                price: String
        ) {
            this.date = date

            view.setDayText(date.toString("dd"))
            view.setPriceText(price)
            view.setIconVisible(false)

            view.setTextColor(Color.BLACK)
            view.setPriceTextColor(Color.BLACK)

            view.setIconColor(accentColor)
            view.setSelectionBackgroundColor(0)
            view.setSelectedBackgroundDrawableRes(null)


            view.setEdgeLeftVisible(false)
            view.setEdgeRightVisible(false)
            view.setBackgroundVisible(false)
            view.setArrowThereVisible(false)
            view.setArrowBackVisible(false)
            view.setSelected(false)
            view.setCurrentSegment(currentSegment)

            // itemViewType is the type this holder was created for, which RecyclerView only reuses
            // for the same type, so it matches getItemViewType for this position.
            when (itemViewType) {
                NotSelectable -> {
                    // Joda's dayOfWeek runs from 1 for Monday to 7 for Sunday, so values above 5
                    // are Saturday and Sunday.
                    view.setTextColor(if (date.dayOfWeek > 5) redColor_trans else greyColor)
                        view.setPriceTextColor(greyColor)
                }
                Selectable -> {
                    // Both edges show only for days that isBetween places inside a range whose
                    // start and end fall on different days; a one-day range draws no edges here.
                    selectedDates[0]?.let { start ->
                        selectedDates[1]?.let { end ->
                            if (start.isNotEqual(end, "yyyyMMdd") &&
                                    date.isBetween(start, end, "yyyyMMdd")) {
                                view.setEdgeLeftVisible(true)
                                view.setEdgeRightVisible(true)
                            } else {
                                view.setEdgeLeftVisible(false)
                                view.setEdgeRightVisible(false)
                            }
                        }
                    }

                    if (date.dayOfWeek > 5) {
                        view.setTextColor(redColor)
                            view.setPriceTextColor(dkGreyColor)
                    }

                    // The icon marks days that isBetween places between starredDepthFull and
                    // starredDepth. With searchDepthFull 10 and searchDepth 30, those bounds are
                    // today + 9 and today + 30.
                    if (date.isBetween(starredDepthFull, starredDepth, "yyyyMMdd")) {
                        view.setIconVisible(true)
                    }

                    // Today's cell has its own branch. It keeps the accent text color, and it is
                    // styled as selected only when it is the start date.
                    if (date.isEqual(today!!, "yyyyMMdd")) {
                        view.setIconColor(Color.WHITE)
                        view.setTextColor(accentColor)
                            view.setPriceTextColor(Color.BLACK)

                        // Editing the start: today as start is red and in edit. If an end exists,
                        // the background shows, with a right edge when the end is a different day
                        // and the back arrow when it is the same day.
                        if (currentSegment == 0) {
                            selectedDates[0]?.let { start ->
                                if (start.isEqual(today, "yyyyMMdd")) {
                                    view.setSelectionBackgroundColor(R.color.main_color_active)
                                    view.setSelectedBackgroundDrawableRes(ContextCompat.getDrawable(view.context, R.drawable.ic_bg_date_red))
                                    view.setArrowThereIcon(UiUtils.getBitmapFromDrawable(view.context, R.drawable.ic_arrow_there_white))
                                    view.setArrowBackIcon(UiUtils.getBitmapFromDrawable(view.context, R.drawable.ic_arrow_back_white))

                                    view.setSelected(true)
                                    view.setInEdit(true)

                                    view.setTextColor(Color.WHITE)
                                    view.setPriceTextColor(Color.WHITE)

                                    selectedDates[1]?.apply {
                                        view.setBackgroundVisible(true)
                                        view.setEdgeRightVisible(start.isNotEqual(this, "yyyyMMdd"))
                                        view.setArrowBackVisible(start.isEqual(this, "yyyyMMdd"))
                                    }

                                    view.setArrowThereVisible(true)
                                }
                            }
                        } else {
                            // Editing the end: today as start is grey and not in edit. When the
                            // end is also today, it switches to red and in edit, with the back
                            // arrow and no right edge.
                            selectedDates[0]?.let { start ->
                                if (start.isEqual(today, "yyyyMMdd")) {
                                    view.setTextColor(accentColor)
                                        view.setPriceTextColor(Color.BLACK)
                                    view.setSelectionBackgroundColor(R.color.additional_color_gray_1)
                                    view.setSelectedBackgroundDrawableRes(ContextCompat.getDrawable(view.context, R.drawable.ic_bg_date_grey))
                                    view.setArrowThereIcon(UiUtils.getBitmapFromDrawable(view.context, R.drawable.ic_arrow_there_grey))
                                    view.setArrowBackIcon(UiUtils.getBitmapFromDrawable(view.context, R.drawable.ic_arrow_back_grey))

                                    view.setInEdit(false)
                                    view.setSelected(true)

                                    selectedDates[1]?.apply {
                                        view.setEdgeRightVisible(true)
                                        if (start.isEqual(this, "yyyyMMdd")) {
                                            view.setTextColor(Color.WHITE)
                                                view.setPriceTextColor(Color.WHITE)
                                            view.setSelectionBackgroundColor(R.color.main_color_active)
                                            view.setSelectedBackgroundDrawableRes(ContextCompat.getDrawable(view.context, R.drawable.ic_bg_date_red))
                                            view.setArrowThereIcon(UiUtils.getBitmapFromDrawable(view.context, R.drawable.ic_arrow_there_white))
                                            view.setArrowBackIcon(UiUtils.getBitmapFromDrawable(view.context, R.drawable.ic_arrow_back_white))

                                            view.setInEdit(true)
                                            view.setSelected(true)

                                            view.setEdgeRightVisible(false)
                                            view.setArrowBackVisible(true)
                                        }
                                    }
                                    view.setBackgroundVisible(true)
                                    view.setArrowThereVisible(true)
                                }
                            }
                        }
                    } else {
                        // Other days, start being edited. The start cell is red and in edit; the
                        // end cell is grey with a left edge and back arrow; the start cell gains a
                        // right edge and background once an end exists. End styling is reached
                        // only while a start is set.
                        if (currentSegment == 0) {
                            selectedDates[0]?.let { start ->
                                if (start.isEqual(date, "yyyyMMdd")) {
                                    view.setIconColor(Color.WHITE)

                                    view.setSelectionBackgroundColor(R.color.main_color_active)
                                    view.setSelectedBackgroundDrawableRes(ContextCompat.getDrawable(view.context, R.drawable.ic_bg_date_red))
                                    view.setArrowThereIcon(UiUtils.getBitmapFromDrawable(view.context, R.drawable.ic_arrow_there_white))
                                    view.setArrowBackIcon(UiUtils.getBitmapFromDrawable(view.context, R.drawable.ic_arrow_back_white))

                                    view.setInEdit(true)
                                    view.setSelected(true)

                                    view.setTextColor(Color.WHITE)
                                        view.setPriceTextColor(Color.WHITE)

                                    view.setArrowThereVisible(true)
                                }

                                selectedDates[1]?.let { end ->
                                    if (end.isEqual(date, "yyyyMMdd")) {
                                        view.setSelectionBackgroundColor(R.color.additional_color_gray_1)
                                        view.setSelectedBackgroundDrawableRes(ContextCompat.getDrawable(view.context, R.drawable.ic_bg_date_grey))
                                        view.setArrowThereIcon(UiUtils.getBitmapFromDrawable(view.context, R.drawable.ic_arrow_there_grey))
                                        view.setArrowBackIcon(UiUtils.getBitmapFromDrawable(view.context, R.drawable.ic_arrow_back_grey))

                                        view.setInEdit(false)
                                        view.setSelected(true)

                                        view.setTextColor(Color.BLACK)
                                            view.setPriceTextColor(Color.BLACK)

                                        view.setBackgroundVisible(true)
                                        view.setEdgeLeftVisible(true)
                                        view.setArrowBackVisible(true)
                                    }

                                    if (start.isEqual(date, "yyyyMMdd")) {
                                        view.setBackgroundVisible(true)
                                        view.setEdgeRightVisible(true)
                                        view.setArrowThereVisible(true)
                                    }

                                    // Same-day start and end: red styling, cleared edges and both
                                    // arrows. These steps override what the start and end checks
                                    // above set, so their order matters.
                                    if (end.isEqual(date, "yyyyMMdd") && start.isEqual(date, "yyyyMMdd")) {
                                        view.setTextColor(Color.WHITE)
                                        view.setPriceTextColor(Color.WHITE)
                                        view.setSelectionBackgroundColor(R.color.main_color_active)
                                        view.setSelectedBackgroundDrawableRes(ContextCompat.getDrawable(view.context, R.drawable.ic_bg_date_red))
                                        view.setArrowThereIcon(UiUtils.getBitmapFromDrawable(view.context, R.drawable.ic_arrow_there_white))
                                        view.setArrowBackIcon(UiUtils.getBitmapFromDrawable(view.context, R.drawable.ic_arrow_back_white))

                                        view.setInEdit(true)
                                        view.setSelected(true)

                                        view.setEdgeRightVisible(false)
                                        view.setEdgeLeftVisible(false)
                                        view.setArrowBackVisible(true)
                                        view.setArrowThereVisible(true)
                                    }
                                }
                            }
                        } else {
                            // End being edited: the roles swap, so the start cell is grey and not
                            // in edit, while the end cell is red and in edit.
                            selectedDates[0]?.let { start ->
                                if (start.isEqual(date, "yyyyMMdd")) {
                                    view.setSelectionBackgroundColor(R.color.additional_color_gray_1)
                                    view.setSelectedBackgroundDrawableRes(ContextCompat.getDrawable(view.context, R.drawable.ic_bg_date_grey))
                                    view.setArrowThereIcon(UiUtils.getBitmapFromDrawable(view.context, R.drawable.ic_arrow_there_grey))
                                    view.setArrowBackIcon(UiUtils.getBitmapFromDrawable(view.context, R.drawable.ic_arrow_back_grey))

                                    view.setInEdit(false)
                                    view.setSelected(true)

                                    view.setTextColor(Color.BLACK)
                                    view.setPriceTextColor(Color.BLACK)

                                    view.setBackgroundVisible(true)
                                    view.setArrowThereVisible(true)

                                    selectedDates[1]?.apply {
                                        view.setEdgeRightVisible(true)
                                    }
                                }

                                selectedDates[1]?.let { end ->
                                    if (end.isEqual(date, "yyyyMMdd")) {
                                        view.setBackgroundVisible(true)

                                        view.setTextColor(Color.WHITE)
                                            view.setPriceTextColor(Color.WHITE)
                                        view.setSelectionBackgroundColor(R.color.main_color_active)
                                        view.setSelectedBackgroundDrawableRes(ContextCompat.getDrawable(view.context, R.drawable.ic_bg_date_red))
                                        view.setArrowThereIcon(UiUtils.getBitmapFromDrawable(view.context, R.drawable.ic_arrow_there_white))
                                        view.setArrowBackIcon(UiUtils.getBitmapFromDrawable(view.context, R.drawable.ic_arrow_back_white))

                                        view.setInEdit(true)
                                        view.setSelected(true)

                                        view.setEdgeLeftVisible(true)
                                        view.setArrowBackVisible(true)
                                        view.setArrowThereVisible(false)

                                        view.setIconColor(Color.WHITE)
                                    }

                                    // Same-day case as in the start-editing branch: red, no edges
                                    // and both arrows.
                                    if (end.isEqual(date, "yyyyMMdd") && start.isEqual(date, "yyyyMMdd")) {
                                        view.setTextColor(Color.WHITE)
                                        view.setPriceTextColor(Color.WHITE)
                                        view.setSelectionBackgroundColor(R.color.main_color_active)
                                        view.setSelectedBackgroundDrawableRes(ContextCompat.getDrawable(view.context, R.drawable.ic_bg_date_red))
                                        view.setArrowThereIcon(UiUtils.getBitmapFromDrawable(view.context, R.drawable.ic_arrow_there_white))
                                        view.setArrowBackIcon(UiUtils.getBitmapFromDrawable(view.context, R.drawable.ic_arrow_back_white))

                                        view.setInEdit(true)
                                        view.setSelected(true)

                                        view.setEdgeRightVisible(false)
                                        view.setEdgeLeftVisible(false)

                                        view.setArrowBackVisible(true)
                                        view.setArrowThereVisible(true)
                                    }
                                }
                            }
                        }
                    }
                }
                // Padding days show no number; the price text and the reset flags set above stay
                // as they are.
                Empty -> view.setDayText("")
            }
        }
    }

    /**
     * Fills the notice row from the two search depths.
     */
    class CalendarDateHintViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textItem: TextView by lazy {
            itemView.findViewById<TextView>(R.id.time_notice)
        }

        fun update(depth: Int, depthFull: Int) {
            val days = itemView.resources.getQuantityString(R.plurals.days, depth)
            val nearest_days = itemView.resources.getQuantityString(R.plurals.nearest_n_days, depthFull, depthFull)

            // The notice string receives depthFull + 1, the depth, the plural word for depth,
            // today's date as formatted by DateFormatter, and the plural phrase for depthFull.
            // getQuantityString without arguments only picks the plural form. For example, depth
            // 30 and depthFull 10 pass 11 and 30.
            textItem.text = itemView.resources.getString(R.string.departure_screen_date_notice, depthFull + 1, depth, days, DateFormatter().formatDateForCalendaHintWithDayAndFullMonth(Date()), nearest_days)
        }
    }

    /**
     * Month header row; the month name comes from the adapter's months array rather than from the
     * locale.
     */
    class CalendarGroupViewHolder(itemView: View,
            private val accentColor: Int,
            private val months: Array<String>
    ) : RecyclerView.ViewHolder(itemView) {
        private val header: TextView by lazy {
            itemView.findViewById<TextView>(R.id.calendarItemHeader)
        }

        private val today: DateTime = DateTime(Date()).withZone(DateTimeZone.forID("UTC"))

        fun setDate(date: DateTime) {
            val locale = Locale("ru")
            val symbols = DateFormatSymbols.getInstance(locale)
            // Replacing the month names makes MMMM print entries of R.array.months, indexed by
            // month, instead of the Russian locale's own strings.
            symbols.months = months
            val sdf = (DateFormat.getDateInstance(DateFormat.LONG, locale) as SimpleDateFormat).apply {
                this.dateFormatSymbols = symbols
                this.applyPattern("MMMM, yyyy")
                // The instant is formatted in UTC.
                this.timeZone = TimeZone.getTimeZone("UTC")
            }

            // The text is lower-cased and then only its first character is upper-cased, so the
            // month name starts with a capital; an empty result is left as is.
            val monthName = sdf.format(date.toDate()).toLowerCase().run {
                if (isNotEmpty()) {
                    Character.toUpperCase(this[0]) + substring(1, this.length)
                } else {
                    this
                }
            }

            header.text = monthName

            if(date.isEqual(today, "yyyyMM")){
                header.setTextColor(Color.BLACK)
            }  else{
                header.setTextColor(Color.BLACK)
            }
        }
    }

    class CalendarGroupDividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
