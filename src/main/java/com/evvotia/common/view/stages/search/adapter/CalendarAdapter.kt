/*
 * Adapts a list of CalendarItem rows into a RecyclerView calendar made of month headers, one hint
 * row and square day cells, and tracks a two-date selection across them. Each day cell is classed
 * as Empty (its date falls outside its own month group), NotSelectable (before today, or on or
 * after starredDepth) or Selectable, and that class picks both the click handling and the drawing
 * branch in CalendarViewHolder. setData must run before any binding because it sets the lateinit
 * starredDepth and selectedRange that getItemViewType and updateCalendar read. On a click the
 * callback gets the position, the caller runs updateCalendar, and that method writes the new
 * selection into the shared selectedDates and selectedRange arrays and redraws only the affected
 * span. setPrices caches its list so that every later setData applies the same prices to the new
 * items.
 */
package com.evvotia.common.view.stages.search.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.entity.min_prices.domain.DatePriceDomainEntity
import com.evvotia.common.mvp.BaseRecyclerAdapter
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import com.evvotia.common.view.utils.DateFormatter
import com.evvotia.common.view.utils.UiUtils
import com.evvotia.common.view.utils.isAfter
import com.evvotia.common.view.utils.isBefore
import com.evvotia.common.view.utils.isBetween
import com.evvotia.common.view.utils.isEqual
import com.evvotia.common.view.utils.isNotEqual
import com.evvotia.common.view.views.calendar.CalendarDrawItem
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * itemClickCallback gets the holder's adapter position at click time together with the segment
 * that was active when the cell was bound.
 */
class CalendarAdapter(
    context: Context,
    private val itemClickCallback: (position: Int, segment: Int) -> Unit
) : BaseRecyclerAdapter<CalendarItem,
        RecyclerView.ViewHolder>() {

    /**
     * Month names from R.array.months; group headers swap them in for the locale's own month
     * names.
     */
    private val months: Array<String>
    private val accentColor: Int
    private val greyColor: Int
    private val dkGreyColor: Int
    private val redColor: Int
    /**
     * Text colour for weekend days that cannot be picked.
     */
    private val redColor_trans: Int
    private val greenColor: Int
    /**
     * Top padding in pixels, added only to the header at position 0.
     */
    private val padding20: Int

    /**
     * Side length in pixels of each square day cell.
     */
    private val sizeXY: Int

    /**
     * Selectable days from today: starredDepth is today plus this count. It also feeds the hint
     * text.
     */
    private var searchDepth = 0
    /**
     * Segment 0 makes a click move the first selected date. Any other value makes it set the
     * second one.
     */
    private var currentSegment = 0
    /**
     * Index 0 holds the first selected date and index 1 the second, either one may be null.
     * Selectable cells read both indexes, so once those cells bind the array needs at least two
     * slots.
     */
    private var selectedDates: Array<DateTime?> = arrayOfNulls(0)
    /**
     * Adapter positions that match selectedDates index for index. updateCalendar writes into this
     * same array object, so the caller's array sees every change.
     */
    private lateinit var selectedRange: Array<Int?>
    private var searchDepthFull = 0
    /**
     * Lateinit and set only in setData. getItemViewType reads it, so binding before setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var starredDepth: DateTime
    private lateinit var starredDepthFull: DateTime
    /**
     * Set once at construction and never refreshed, so an adapter that lives past midnight keeps
     * the old day.
     */
    private var today: DateTime
    private var rubleSign: String

    private val density: Float by lazy {
        MTicketingApplication.INSTANCE.resources.displayMetrics.density
    }

    /**
     * View type codes returned by getItemViewType and matched again in onGetViewHolderInstance and
     * CalendarViewHolder.setDate.
     */
    companion object {
        const val Selectable = 3
        const val Empty = 0
        const val NotSelectable = 1
        const val Hint = 4
        const val Group = 5

        // Pattern used to compare dates by day
        private const val commonKey = "yyyyMMdd"
    }

    init {
        months = context.resources.getStringArray(R.array.months)
        accentColor = ContextCompat.getColor(
            context,
            R.color.main_color_active
        )
        greyColor = ContextCompat.getColor(
            context,
            R.color.additional_color_gray_1
        )
        dkGreyColor = ContextCompat.getColor(context, R.color.main_color_g)

        redColor = ContextCompat.getColor(context, R.color.main_color_active)
        redColor_trans = ContextCompat.getColor(context, R.color.main_color_active_cal_trans)
        greenColor = ContextCompat.getColor(context, R.color.promo_active)

        padding20 = PixelUtil.dpToPx(context, 20)
        // UTC wall-clock fields taken over into the default time zone
        val src =
            DateTime(Date()).withZone(DateTimeZone.forID("UTC"))
        // Example: on a device at UTC+3 at 02:00 on 5 June local time, the UTC fields read 23:00
        // on 4 June, so today becomes 4 June 23:00 in the local zone.
        today = DateTime(
            src.year,
            src.monthOfYear,
            src.dayOfMonth,
            src.hourOfDay,
            src.minuteOfHour,
            src.secondOfMinute
        )

        rubleSign = context.resources.getString(R.string.ruble)

        // Example: on a 1080 px wide screen with density 3, (1080 − 114) / 7 = 138 px per cell.
        sizeXY = Math.round((context.resources.displayMetrics.widthPixels - 38 * density) / 7)
    }

    /**
     * Empty, NotSelectable and Selectable cells all share the day layout and differ only in how
     * setDate draws them.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            Hint -> R.layout.view_rzd_calendar_hint_item
            Group -> R.layout.view_rzd_calendar_group_item
            else -> R.layout.view_rzd_calendar_item
        }
    }

    /**
     * NO_POSITION (-1) maps to Empty, so a holder that has already been detached still gets a
     * valid type. Hint and group rows are checked first because their dates take no part in the
     * range checks.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == -1) return Empty
        val item = getItem(position)
        val date = item.dateTime
        if (item.isHint) {
            return Hint
        }
        if (item.isGroup) {
            return Group
        }
        // Filler cells whose date lies in a neighbouring month. They stay blank and cannot be
        // clicked.
        if (item.dateTime.monthOfYear != item.monthGroup.monthOfYear) {
            return Empty
        } else if (date.isBefore(
                today,
                commonKey
            ) || date.isAfter(
                starredDepth.minusDays(1),
                commonKey
            )
        ) {
            // Example: today is 10 March and searchDepth is 30, so starredDepth is 9 April. The
            // limit is then 8 April, so 9 April and every later day cannot be picked, and neither
            // can any day before 10 March.
            return NotSelectable
        }

        return Selectable
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder type was fixed by onGetViewHolderInstance from the view type, so these
        // branches follow the same mapping.
        if (holder is CalendarGroupViewHolder) {
            if (position == 0) {
                holder.itemView.setPadding(
                    holder.itemView.paddingLeft,
                    padding20,
                    holder.itemView.paddingRight,
                    holder.itemView.paddingBottom
                )
            }
            holder.setDate(item.dateTime)
        } else if (holder is CalendarDateHintViewHolder) {
            holder.update(searchDepth, searchDepthFull)
        } else if (holder is CalendarViewHolder) {
            // Forces each day cell to be square and one seventh of the usable width wide.
            holder.itemView.layoutParams.width = sizeXY
            holder.itemView.layoutParams.height = sizeXY
            holder.setDate(
                item.dateTime,
                selectedDates,
                currentSegment,
                today,
                starredDepth,
                starredDepthFull,
                item.price,
                item.isMinPrice
            )

            // A listener is attached only to Selectable cells. The lambda reads adapterPosition
            // when the click happens, so the callback gets the current position even if items have
            // moved since binding.
            if (getItemViewType(position) == Selectable) {
                holder.itemView.setOnClickListener {
                    itemClickCallback.invoke(holder.adapterPosition, currentSegment)
                }
            }
        }
    }

    override fun onGetViewHolderInstance(view: View, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Hint -> CalendarDateHintViewHolder(view)
            Group -> CalendarGroupViewHolder(view, accentColor, months)
            else -> CalendarViewHolder(
                view,
                accentColor,
                greyColor,
                dkGreyColor,
                redColor,
                redColor_trans,
                greenColor
            )
        }
    }

    /**
     * The fields are stored before setItems because binding, which setItems can trigger, reads
     * starredDepth, selectedDates and currentSegment. The cached prices are then applied again to
     * the new item objects.
     */
    fun setData(
        items: MutableList<CalendarItem>,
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
        // Example: with searchDepthFull 90 and searchDepth 30, starredDepthFull is today + 89 days
        // and starredDepth is today + 30 days.
        starredDepthFull = today.plusDays(searchDepthFull - 1)
        starredDepth = today.plusDays(searchDepth)
        setItems(items)
        minPrices?.let {
            setPrices(it)
        }
    }

    /**
     * The last list passed to setPrices, kept even when it is null or empty, so that setData can
     * apply it to later item lists.
     */
    private var minPrices: List<DatePriceDomainEntity>? = null

    /**
     * Matches each item to the first entry with the same day in ddMMyyyy form, then stores the
     * price as text made of whole units plus rubleSign. The green minimum-price flag comes from
     * isMin.
     */
    fun setPrices(dates: List<DatePriceDomainEntity>?) {
        minPrices = dates
        // When no items are set yet, the list is only cached and setData applies it later.
        val items = items ?: return
        // Null or empty input clears only the price text. isMinPrice keeps whatever value it had.
        if (dates.isNullOrEmpty()) {
            for (item in items) {
                item.price = ""
            }
        } else {
            for (item in items) {
                val currentDate = dates.find {
                    // An entry with no date is compared with the empty string. An eight-digit day
                    // string never equals that, so such entries never match.
                    item.dateTime.toString("ddMMyyyy") == it.date?.toString("ddMMyyyy") ?: ""
                }
                // The price goes through toInt before it becomes text. An item with no matching
                // entry, or whose entry has no price, gets an empty price.
                val truncatedPrice = currentDate?.price?.toInt()?.toString() ?: ""
                item.price = if (currentDate != null && currentDate.price != null) {
                    truncatedPrice
                } else {
                    ""
                }
                item.isMinPrice = currentDate?.isMin ?: false

                if (!item.price.isNullOrEmpty()) {
                    // The thousands are set apart: "1500" becomes "1 500", "12500" "12 500".
                    // Prices of up to three digits stay as they are.
                    if (item.price.length > 3) {
                        // Only one space is added: 1250000 has length 7, so it becomes "1250 000".
                        val thousands = item.price.substring(0, item.price.length - 3)
                        val lastThreeDigits = item.price.substring(item.price.length - 3)
                        item.price = "$thousands $lastThreeDigits"
                    }
                    item.price = "${item.price} $rubleSign"
                }
            }
        }

        // Redraws every row, because any cell's price may have changed.
        notifyItemRangeChanged(0, items.size)
    }

    /**
     * Moves the selection in response to a click at position and redraws the smallest contiguous
     * run that covers the old and the new selection. The result depends on currentSegment and on
     * which ends are already set.
     */
    fun updateCalendar(position: Int) {
        var range: Int
        var startPosition = position
        var count = 1
        // Nothing happens before the first setData, because selectedRange has not been assigned
        // yet.
        if (!::selectedRange.isInitialized) return
        selectedRange.let {
            // With no first date set, the click changes nothing and nothing is redrawn.
            if (it[0] != null) {
                if (it[1] != null) {
                    // Both ends are set and the second date is being edited. Example with start 10
                    // and end 15: a click on 20 sets the end to 20 and redraws 10..20. A click on
                    // 12 sets the end to 12 and redraws 10..15. A click on 8 redraws 10..15 and
                    // changes nothing.
                    if (currentSegment != 0) {
                        range = if (position > it[1]!!) {
                            position - it[0]!!
                        } else {
                            it[1]!! - it[0]!!
                        }
                        count = range + 1
                        startPosition = it[0]!!

                        if (position >= it[0]!!) {
                            it[1] = position
                            selectedDates[1] =
                                getItem(position).dateTime
                        }
                    } else {
                        // Both ends are set and the first date is being edited. Example with start
                        // 10 and end 15: a click on 12 redraws 10..15 and makes 12 the start. A
                        // click on 20 makes 20 the start, clears the end and redraws 10..20. A
                        // click on 7 redraws 7..10 and makes 7 the start while the end stays 15.
                        when {
                            position > it[0]!! -> {
                                startPosition = it[0]!!
                                range = if (position > it[1]!!) {
                                    it[0] = position
                                    selectedDates[0] =
                                        getItem(position).dateTime
                                    it[1] = null
                                    selectedDates[1] = null
                                    position - startPosition
                                } else {
                                    it[1]!! - it[0]!!
                                }

                                count = range + 1

                            }
                            else -> {
                                startPosition = position
                                count = it[0]!! - position + 1

                            }
                        }
                        // This runs for every click in segment 0, so the clicked cell always
                        // becomes the new start, after the span to redraw was measured from the
                        // old start.
                        it[0] = position
                        selectedDates[0] =
                            getItem(position).dateTime
                    }
                } else {
                    // Only a start is set and the first date is being edited. The old start cell
                    // is redrawn, then the clicked cell becomes the start and is redrawn. The
                    // shared notify below redraws it once more with count 1.
                    if (currentSegment == 0) {
                        startPosition = position
                        notifyItemRangeChanged(it[0]!!, 1)
                        selectedDates[0] =
                            getItem(position).dateTime
                        it[0] = position
                        notifyItemChanged(it[0]!!)
                    } else {
                        // Only a start is set. Example with start 10: a click on 14 sets the end
                        // to 14 and redraws 10..14. A click below 10 leaves the range as it is.
                        startPosition = it[0]!!
                        if (position >= it[0]!!) {
                            selectedDates[1] =
                                getItem(position).dateTime

                            if (it[1] == null) {
                                it[1] = position
                            }
                        }
                        count = (it[1] ?: it[0]!!) - it[0]!! + 1
                    }
                }
                // One call covers every branch that found a first date. startPosition and count
                // were set in the branch that ran.
                notifyItemRangeChanged(startPosition, count)
            }
        }
    }

    class CalendarGroupDividerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    /**
     * Fills the single hint row with the two depths and today's date.
     */
    class CalendarDateHintViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val textItem: TextView by lazy {
            itemView.findViewById<TextView>(R.id.time_notice)
        }

        fun update(searchDepth: Int, searchDepthFull: Int) {
            // The days plural is chosen by searchDepth and has no format arguments. The
            // nearest-days plural is both chosen by and formatted with searchDepthFull.
            val daysTile = itemView.resources.getQuantityString(R.plurals.days, searchDepth)
            val daysTitleFull =
                itemView.resources.getQuantityString(R.plurals.nearest_n_days, searchDepthFull, searchDepthFull)
            // Format arguments in order: searchDepthFull + 1, searchDepth, the days word, today's
            // date from DateFormatter, then the nearest-days phrase.
            textItem.text =
                itemView.resources.getString(
                    R.string.departure_screen_date_notice,
                    searchDepthFull + 1, searchDepth, daysTile,
                    DateFormatter().formatDateForCalendaHintWithDayAndFullMonth(Date()),
                    daysTitleFull
                )
        }
    }

    class CalendarGroupViewHolder(
        itemView: View,
        private val accentColor: Int,
        private val months: Array<String>
    ) : RecyclerView.ViewHolder(itemView) {

        private val headerMonth: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.calendarItemHeaderMonth)
        }
        private val headerYear: TextView by lazy {
            itemView.findViewById<TextView>(R.id.calendarItemHeaderYear)
        }
        private val today: DateTime = DateTime(Date()).withZone(DateTimeZone.forID("UTC"))

        /**
         * A fresh Russian-locale formatter is built on each call, its month names swapped for the
         * adapter's array, and it formats in UTC. The month text is lowercased and its first
         * letter raised, so an entry "МАРТ" shows as "Март".
         */
        fun setDate(date: DateTime) {
            val locale = Locale("ru")
            val symbols = DateFormatSymbols.getInstance(locale)
            symbols.months = months
            val format = DateFormat.getDateInstance(DateFormat.LONG, locale) as SimpleDateFormat
            format.dateFormatSymbols = symbols
            format.applyPattern("MMMM")
            format.timeZone = TimeZone.getTimeZone("UTC")
            val month = format.format(date.toDate())
                .lowercase(Locale.getDefault())
                .replaceFirstChar { it.uppercaseChar() }
            headerMonth!!.text = month
            format.applyPattern("yyyy")
            headerYear.text = format.format(date.toDate()).lowercase(Locale.getDefault())
        }
    }

    /**
     * Draws one day cell onto a CalendarDrawItem. The cell type comes from itemViewType, and the
     * marks come from where the date stands against today, the two selected dates and the active
     * segment.
     */
    class CalendarViewHolder(
        itemView: View,
        private val accentColor: Int,
        private val greyColor: Int,
        private val dkGreyColor: Int,
        private val redColor: Int,
        private val redColor_trans: Int,
        private val greenColor: Int
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The date bound most recently, readable from outside but set only by setDate.
         */
        var value: DateTime? = null
            private set

        /**
         * Cast on first use: if the day layout's root is not a CalendarDrawItem, this throws
         * ClassCastException.
         */
        private val view: CalendarDrawItem by lazy { itemView as CalendarDrawItem }
        fun setDate(
            date: DateTime,
            selectedDates: Array<DateTime?>,
            currentSegment: Int,
            today: DateTime?,
            starredDepth: DateTime,
            starredDepthFull: DateTime,
            price: String,
            isMinPrice: Boolean
        ) {
            // Every visual attribute is reset first because holders are recycled. Without the
            // reset, marks from an earlier date would stay on the cell.
            value = date
            view.dayText = date.toString("dd")
            view.priceText = price
            view.isIconVisible = false
            view.setTextColor(Color.BLACK)
            view.setPriceTextColor(if (isMinPrice) greenColor else Color.BLACK)
            view.setIconColor(accentColor)
            view.selectionBackgroundColor = 0
            view.selectedBackgroundDrawableRes = null
            view.isEdgeLeftVisible = false
            view.isEdgeRightVisible = false
            view.isBackgroundVisible = false
            view.isArrowThereVisible = false
            view.isArrowBackVisible = false
            view.setSelected(false)
            view.currentSegment = currentSegment

            // itemViewType is the type RecyclerView recorded for this holder, which comes from
            // getItemViewType.
            when (itemViewType) {
                Empty -> {
                    view.dayText = ""
                }
                NotSelectable -> {
                    // Joda's ISO day of week runs from Monday = 1, so 6 and 7 are Saturday and
                    // Sunday.
                    if (date.dayOfWeek > 5) {
                        view.setTextColor(redColor_trans)
                    } else {
                        view.setTextColor(greyColor)
                    }
                    view.setPriceTextColor(if (isMinPrice) greenColor else greyColor)
                }
                Selectable -> {

                    // Both indexes are read here, so selectedDates must have at least two slots
                    // for every Selectable bind.
                    val one = selectedDates[0]
                    val two = selectedDates[1]
                    if (one != null && two != null) {
                        // A cell strictly inside a range of two different dates, as isBetween
                        // decides with commonKey, gets both edges so the band looks continuous.
                        // The end cells are adjusted below.
                        if (one.isNotEqual(two, commonKey) &&
                            date.isBetween(one, two, commonKey)
                        ) {
                            view.isEdgeRightVisible = true
                            view.isEdgeLeftVisible = true
                        } else {
                            view.isEdgeRightVisible = false
                            view.isEdgeLeftVisible = false
                        }
                    }

                    if (date.dayOfWeek > 5) {
                        view.setTextColor(redColor)
                        view.setPriceTextColor(if (isMinPrice) greenColor else dkGreyColor)
                    }
                    // Marks with the icon the days that isBetween places between starredDepthFull
                    // and starredDepth.
                    if (date.isBetween(starredDepthFull, starredDepth, commonKey)) {
                        view.isIconVisible = true
                    }

                    // today must not be null here. The today cell gets the accent text colour and
                    // a white icon, and the branches below add selection marks when the first date
                    // is today.
                    if (date.isEqual(today!!, commonKey)) {
                        view.setIconColor(Color.WHITE)
                        view.setTextColor(accentColor)
                        view.setPriceTextColor(if (isMinPrice) greenColor else Color.BLACK)
                        // Segment 0 with today as the first date: red selection in edit mode. When
                        // a second date exists, a different one adds the right edge, and the same
                        // day shows the back arrow instead.
                        if (currentSegment == 0) {
                            if (one != null && one.isEqual(today, commonKey)) {
                                view.selectionBackgroundColor = R.color.main_color_active
                                view.selectedBackgroundDrawableRes =
                                    ContextCompat.getDrawable(view.context, R.drawable.ic_bg_date_red)
                                view.arrowThereIcon =
                                    UiUtils.getBitmapFromDrawable(
                                        view.context,
                                        R.drawable.ic_arrow_there_white
                                    )
                                view.arrowBackIcon =
                                    UiUtils.getBitmapFromDrawable(
                                        view.context,
                                        R.drawable.ic_arrow_back_white
                                    )
                                view.setSelected(true)
                                view.isInEdit = true
                                view.setTextColor(Color.WHITE)
                                view.setPriceTextColor(Color.WHITE)
                                if (two != null) {
                                    view.isBackgroundVisible = true
                                    view.isEdgeRightVisible = one.isNotEqual(two, commonKey)
                                    view.isArrowBackVisible = one.isEqual(two, commonKey)
                                }
                                view.isArrowThereVisible = true
                            }
                        } else {
                            // Other segment with today as the first date: grey, not in edit mode,
                            // with the background and forward arrow always on. A second date adds
                            // the right edge.
                            if (one != null && one.isEqual(today, commonKey)) {
                                view.setTextColor(accentColor)
                                view.setPriceTextColor(if (isMinPrice) greenColor else Color.BLACK)
                                view.selectionBackgroundColor = R.color.additional_color_gray_1
                                view.selectedBackgroundDrawableRes =
                                    ContextCompat.getDrawable(view.context, R.drawable.ic_bg_date_red)
                                view.arrowThereIcon =
                                    UiUtils.getBitmapFromDrawable(
                                        view.context,
                                        R.drawable.ic_arrow_there_white
                                    )
                                view.arrowBackIcon =
                                    UiUtils.getBitmapFromDrawable(
                                        view.context,
                                        R.drawable.ic_arrow_back_white
                                    )
                                view.isInEdit = false
                                view.setSelected(true)
                                view.setTextColor(Color.WHITE)
                                view.setPriceTextColor(Color.WHITE)
                                if (two != null) {
                                    view.isEdgeRightVisible = true
                                    // Both dates fall on today, so the cell switches to the red,
                                    // in-edit look with the back arrow and no right edge. These
                                    // later assignments override the grey ones above.
                                    if (one.isEqual(two, commonKey)) {
                                        view.selectionBackgroundColor = R.color.main_color_active
                                        view.selectedBackgroundDrawableRes =
                                            ContextCompat.getDrawable(view.context, R.drawable.ic_bg_date_red)
                                        view.arrowThereIcon =
                                            UiUtils.getBitmapFromDrawable(
                                                view.context,
                                                R.drawable.ic_arrow_there_white
                                            )
                                        view.arrowBackIcon =
                                            UiUtils.getBitmapFromDrawable(
                                                view.context,
                                                R.drawable.ic_arrow_back_white
                                            )
                                        view.isInEdit = true
                                        view.setSelected(true)
                                        view.setTextColor(Color.WHITE)
                                        view.setPriceTextColor(Color.WHITE)
                                        view.isEdgeRightVisible = false
                                        view.isArrowBackVisible = true
                                    }
                                }
                                view.isBackgroundVisible = true
                                view.isArrowThereVisible = true
                            }
                        }
                    } else {
                        //по умолчанию
                        if (currentSegment == 0) {
                            // In segment 0 the first date is drawn red and in edit mode and the
                            // second grey. In other segments the colours swap, so the date being
                            // edited always gets main_color_active.
                            if (one != null) {
                                if (one.isEqual(date, commonKey)) {
                                    view.setIconColor(Color.WHITE)
                                    view.selectionBackgroundColor = R.color.main_color_active
                                    view.selectedBackgroundDrawableRes =
                                        ContextCompat.getDrawable(view.context, R.drawable.ic_bg_date_red)
                                    view.arrowThereIcon =
                                        UiUtils.getBitmapFromDrawable(
                                            view.context,
                                            R.drawable.ic_arrow_there_white
                                        )
                                    view.arrowBackIcon =
                                        UiUtils.getBitmapFromDrawable(
                                            view.context,
                                            R.drawable.ic_arrow_back_white
                                        )
                                    view.isInEdit = true
                                    view.setSelected(true)
                                    view.setTextColor(Color.WHITE)
                                    view.setPriceTextColor(Color.WHITE)
                                    view.isArrowThereVisible = true
                                }
                                // The second date's cell gets the grey look with a left edge and
                                // the back arrow. It is not in edit mode because segment 0 edits
                                // the first date.
                                if (two != null) {
                                    if (two.isEqual(date, commonKey)) {
                                        view.selectionBackgroundColor = R.color.additional_color_gray_1
                                        view.selectedBackgroundDrawableRes =
                                            ContextCompat.getDrawable(view.context, R.drawable.ic_bg_date_red)
                                        view.arrowThereIcon =
                                            UiUtils.getBitmapFromDrawable(
                                                view.context,
                                                R.drawable.ic_arrow_there_white
                                            )
                                        view.arrowBackIcon =
                                            UiUtils.getBitmapFromDrawable(
                                                view.context,
                                                R.drawable.ic_arrow_back_white
                                            )
                                        view.isInEdit = false
                                        view.setSelected(true)
                                        view.setTextColor(Color.WHITE)
                                        view.setPriceTextColor(Color.WHITE)
                                        view.isBackgroundVisible = true
                                        view.isEdgeLeftVisible = true
                                        view.isArrowBackVisible = true
                                    }
                                    // With a second date present, the first date's cell also shows
                                    // the background and a right edge, so that the band extends
                                    // toward the end.
                                    if (one.isEqual(date, commonKey)) {
                                        view.isBackgroundVisible = true
                                        view.isEdgeRightVisible = true
                                        view.isArrowThereVisible = true
                                    }
                                    // When both dates fall on this day, the cell drops both edges
                                    // and shows both arrows. This check comes last so its
                                    // assignments win over the two single-date blocks above.
                                    if (two.isEqual(date, commonKey) &&
                                        one.isEqual(
                                            date,
                                            commonKey
                                        )
                                    ) {
                                        view.selectionBackgroundColor = R.color.main_color_active
                                        view.selectedBackgroundDrawableRes =
                                            ContextCompat.getDrawable(view.context, R.drawable.ic_bg_date_red)
                                        view.arrowThereIcon =
                                            UiUtils.getBitmapFromDrawable(
                                                view.context,
                                                R.drawable.ic_arrow_there_white
                                            )
                                        view.arrowBackIcon =
                                            UiUtils.getBitmapFromDrawable(
                                                view.context,
                                                R.drawable.ic_arrow_back_white
                                            )
                                        view.isInEdit = true
                                        view.setSelected(true)
                                        view.setTextColor(Color.WHITE)
                                        view.setPriceTextColor(Color.WHITE)
                                        view.isEdgeRightVisible = false
                                        view.isEdgeLeftVisible = false
                                        view.isArrowBackVisible = true
                                        view.isArrowThereVisible = true
                                    }
                                }
                            }
                        } else {
                            // Other segment: the first date's cell is grey and not in edit mode,
                            // and it gets a right edge only when a second date exists.
                            if (one != null) {
                                if (one.isEqual(
                                        date,
                                        commonKey
                                    )
                                ) {
                                    view.selectionBackgroundColor = R.color.additional_color_gray_1
                                    view.selectedBackgroundDrawableRes =
                                        ContextCompat.getDrawable(view.context, R.drawable.ic_bg_date_red)
                                    view.arrowThereIcon =
                                        UiUtils.getBitmapFromDrawable(
                                            view.context,
                                            R.drawable.ic_arrow_there_white
                                        )
                                    view.arrowBackIcon =
                                        UiUtils.getBitmapFromDrawable(
                                            view.context,
                                            R.drawable.ic_arrow_back_white
                                        )
                                    view.isInEdit = false
                                    view.setSelected(true)
                                    view.setTextColor(Color.WHITE)
                                    view.setPriceTextColor(Color.WHITE)
                                    view.isBackgroundVisible = true
                                    view.isArrowThereVisible = true
                                    if (two != null) {
                                        view.isEdgeRightVisible = true
                                    }
                                }

                                if (two != null) {
                                    // The second date is the one being edited here, so its cell is
                                    // red and in edit mode, with a left edge, the back arrow and a
                                    // white icon.
                                    if (two.isEqual(date, commonKey)) {
                                        view.isBackgroundVisible = true
                                        view.selectionBackgroundColor = R.color.main_color_active
                                        view.selectedBackgroundDrawableRes =
                                            ContextCompat.getDrawable(view.context, R.drawable.ic_bg_date_red)
                                        view.arrowThereIcon =
                                            UiUtils.getBitmapFromDrawable(
                                                view.context,
                                                R.drawable.ic_arrow_there_white
                                            )
                                        view.arrowBackIcon =
                                            UiUtils.getBitmapFromDrawable(
                                                view.context,
                                                R.drawable.ic_arrow_back_white
                                            )
                                        view.isInEdit = true
                                        view.setSelected(true)
                                        view.setTextColor(Color.WHITE)
                                        view.setPriceTextColor(Color.WHITE)
                                        view.isEdgeLeftVisible = true
                                        view.isArrowBackVisible = true
                                        view.isArrowThereVisible = false
                                        view.setIconColor(Color.WHITE)
                                    }
                                    // Both dates fall on this day: same override as in segment 0.
                                    // It comes after the single-date blocks, so it decides the
                                    // final look.
                                    if (two.isEqual(
                                            date,
                                            commonKey
                                        ) && one.isEqual(date, commonKey)
                                    ) {
                                        view.selectionBackgroundColor = R.color.main_color_active
                                        view.selectedBackgroundDrawableRes =
                                            ContextCompat.getDrawable(view.context, R.drawable.ic_bg_date_red)
                                        view.arrowThereIcon =
                                            UiUtils.getBitmapFromDrawable(
                                                view.context,
                                                R.drawable.ic_arrow_there_white
                                            )
                                        view.arrowBackIcon =
                                            UiUtils.getBitmapFromDrawable(
                                                view.context,
                                                R.drawable.ic_arrow_back_white
                                            )
                                        view.isInEdit = true
                                        view.setSelected(true)
                                        view.setTextColor(Color.WHITE)
                                        view.setPriceTextColor(Color.WHITE)
                                        view.isEdgeRightVisible = false
                                        view.isEdgeLeftVisible = false
                                        view.isArrowBackVisible = true
                                        view.isArrowThereVisible = true
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
