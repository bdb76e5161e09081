/*
 * Shows a bottom-sheet calendar where the user picks the departure date for one search segment,
 * with minimum prices fed into the calendar adapter. newInstance packs the segment id and the
 * per-segment initial dates into the arguments. onCreateView builds a seven-column grid, the
 * CalendarAdapter and the MinPricesViewModel observers. onViewCreated then loads calendar settings
 * off the main thread, which leads to updateCalendar building the month list, handing it to the
 * adapter and scrolling to the relevant month. A tapped day is checked by isNewDateError: a bad
 * return date raises a snackbar, otherwise the adapter highlights it and dateSelectedListener runs
 * after CALENDAR_DURATION.
 */
package com.evvotia.mticketing.view.stages.search.departure.fragment

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.CalendarSettingModel
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.common.setWhiteNavigationBar
import com.evvotia.mticketing.view.stages.search.adapter.CalendarAdapter
import com.evvotia.mticketing.view.stages.search.adapter.CalendarItem
import com.evvotia.mticketing.view.stages.search.departure.viewmodel.MinPricesViewModel
import com.evvotia.mticketing.view.utils.isAfter
import com.evvotia.mticketing.view.utils.isBefore
import com.evvotia.mticketing.view.utils.isEqual
import com.evvotia.mticketing.view.views.GridRecyclerView
import com.evvotia.mticketing.view.views.calendar.DaysPaddingItemDecoration

import androidx.core.content.ContextCompat

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Дата отправления + минимальные цены
 */
class DepartureDateFragment : DialogFragment() {

    /**
     * Argument keys plus CALENDAR_DURATION, the delay in milliseconds between highlighting a
     * tapped day and calling dateSelectedListener.
     */
    companion object {
        const val ARGS_SEGMENT_ID = "ARGS_SEGMENT_ID"
        const val ARGS_INITIAL_DATES = "ARGS_INITIAL_DATES"
        val CALENDAR_DURATION = if (MTicketingApplication.isRunningTest()) 0L else 0L

        /**
         * Stores initialDates, indexed by segment id, as millis in a long array, which cannot hold
         * null. Null entries become 0L, which getInitialDates turns back into null. For example,
         * [a date at 1000 ms, null] is stored as [1000, 0].
         */
        fun newInstance(segmentId: Int, initialDates: Array<DateTime?>): DepartureDateFragment {
            val fragment = DepartureDateFragment()
            val args = Bundle()
            args.putInt(ARGS_SEGMENT_ID, segmentId)
            args.putLongArray(ARGS_INITIAL_DATES, initialDates.map { it?.millis ?: 0L }.toLongArray())
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var recyclerView: GridRecyclerView
    /**
     * The host assigns these listeners after creation. Every call site checks isInitialized first,
     * so an unset listener is simply not called.
     */
    lateinit var cancelListener: () -> Unit
    lateinit var dismissListener: (DialogFragment) -> Unit
    lateinit var dateSelectedListener: (segmentId: Int, dateTime: DateTime) -> Unit
    lateinit var llMinPrices: LinearLayout
    lateinit var minPricePogress: ProgressBar
    lateinit var minPriceIcon: ImageView
    lateinit var tvMinPriceDescriptionText: TextView
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var calendarAdapter: CalendarAdapter


    private val compositeDisposable = CompositeDisposable()
    /**
     * Adapter index of the month header to scroll to after updateCalendar. It stays 0, the top of
     * the list, when no header matches an initial date.
     */
    private var positionToScroll = 0
    /**
     * Its LiveData drive the min-price banner and supply the prices that initViewModel passes to
     * calendarAdapter.
     */
    var model = MinPricesViewModel.getInstance()

    private fun getInitialDateForCurrentSegment(): DateTime? =
            getInitialDateForSegmentId(getSegmentId())

    /**
     * Returns null when the array has no entry for the segment, for example segment 1 with a
     * single stored date, and also for entries stored as 0L.
     */
    private fun getInitialDateForSegmentId(segmentId: Int): DateTime? =
            if (segmentId >= getInitialDates().size) {
                null
            } else {
                getInitialDates()[segmentId]
            }

    /**
     * Rebuilt from the arguments on every call: 0L maps to null and any other value to a DateTime
     * in UTC. Missing arguments give an empty array, so every lookup above yields null.
     */
    private fun getInitialDates(): Array<DateTime?> =
            arguments?.getLongArray(ARGS_INITIAL_DATES)?.map {
                if (it == 0L) {
                    null
                } else {
                    DateTime(it).withZone(DateTimeZone.forID("UTC"))
                }
            }?.toTypedArray() ?: arrayOf()


    /**
     * Falls back to 0, the forward segment, when there are no arguments.
     */
    private fun getSegmentId(): Int =
            arguments?.getInt(ARGS_SEGMENT_ID) ?: 0

    /**
     * Used in onStart for both the sheet's height and its peek height. Below API 29 it is the
     * layout constant MATCH_PARENT; from API 29 on it is the display height in pixels.
     */
    private fun getWindowHeight(): Int = if (Build.VERSION.SDK_INT < 29) {
        ViewGroup.LayoutParams.MATCH_PARENT
    } else {
        resources.displayMetrics.heightPixels
    }

    /**
     * Adapter positions of the forward (slot 0) and return (slot 1) initial dates, filled by
     * updateCalendar and passed to the adapter. A slot stays null when that date is absent or not
     * found in the built list.
     */
    private val selectedRange: Array<Int?> = arrayOfNulls(2)

    /**
     * A BottomSheetDialog hosts the layout, and the white navigation bar is applied only from API
     * 27 (O_MR1) upwards.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            dialog.setWhiteNavigationBar()
        }
        return dialog
    }

    /**
     * Runs on back press or an outside tap. The dialog is then also dismissed, so onDismiss and
     * dismissListener follow.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (::cancelListener.isInitialized) {
            cancelListener()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_departure_date, container, false)
        val toolbar = root.findViewById<Toolbar>(R.id.toolbar_incl)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        // Segment 0 gets the forward title, and any other segment id gets the return title.
        toolbar.title = getString(
                if (getSegmentId() == 0) R.string.search_forward_title
                else R.string.search_back_title
        )
        toolbar.elevation = 0f
        // Dismissing here goes through onDismiss and dismissListener but not onCancel, so
        // cancelListener is not called.
        toolbar.setNavigationOnClickListener {
            dialog?.dismiss()
        }
        llMinPrices = root.findViewById(R.id.llMinPrices)
        minPricePogress = root.findViewById(R.id.minPricePogress)
        minPriceIcon = root.findViewById(R.id.minPriceIcon)
        tvMinPriceDescriptionText = root.findViewById(R.id.tvMinPriceDescriptionText)

        recyclerView = root.findViewById(R.id.recyclerView)

        // The grid animation is loaded only outside tests and is started by
        // scheduleLayoutAnimation in updateCalendar.
        if (!MTicketingApplication.isRunningTest()) {
            recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.grid_layout_animation_from_bottom)
        }
        // Seven columns, one per weekday, so each week of day items fills exactly one row.
        gridLayoutManager = GridLayoutManager(activity, 7, RecyclerView.VERTICAL, false)
        // Month headers and the trailing hint take all seven spans, so the item after them always
        // starts in the first column. The lookup reads calendarAdapter, which is assigned just
        // below, before any layout pass.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = calendarAdapter.getItem(position)
                return if (item.isGroup || item.isHint) 7
                else 1
            }
        }
        // Position -1 is RecyclerView's no-position value and is ignored; the second callback
        // argument is unused.
        calendarAdapter = CalendarAdapter(requireContext()) { position: Int, _: Int ->
            if (position == -1) return@CalendarAdapter
            val item = calendarAdapter.getItem(position).dateTime

            // An invalid return date only shows the error snackbar and changes nothing. A valid
            // one is highlighted in the adapter first and reported to the host afterwards.
            if (isNewDateError(item)) {
                view?.let {
                    // The message names the forward date as the day number followed by the full
                    // month name.
                    val text = String.format(
                            getString(R.string.calendar_date_backward_before_date_forward_error),
                            getInitialDates()[0]?.toString("d MMMM"))

                    val snackbar = Snackbar.make(it, text, Snackbar.LENGTH_INDEFINITE)

                    val snackbarView = snackbar.view
                    // The snackbar's own text view is fetched by the design library's
                    // snackbar_text id so its font, line limit and colour can be restyled.
                    val textView = snackbarView.findViewById<TextView>(com.jakewharton.rxbinding2.support.design.R.id.snackbar_text)
                    // Font resources need API 26 (O); older versions load the Roboto file from
                    // assets instead.
                    textView.typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        resources.getFont(R.font.font_400)
                    } else {
                        Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Regular.ttf")
                    }
                    // Raises the line limit so the whole error message is shown rather than cut
                    // off.
                    textView.maxLines = 99
                    textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.snackbar_text_color))

                    // The snackbar is LENGTH_INDEFINITE, so tapping it is what closes it.
                    snackbarView.setOnClickListener { snackbar.dismiss() }
                    snackbarView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.snackbar_background_color))

                    snackbar.show()
                }
            } else {
                calendarAdapter.updateCalendar(position)
                // The callback is posted to the main looper after CALENDAR_DURATION, so the
                // highlight from updateCalendar(position) can draw first. The tapped date was
                // captured before the delay.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    if (::dateSelectedListener.isInitialized) {
                        dateSelectedListener(getSegmentId(), item)
                    }
                }, CALENDAR_DURATION)
            }
        }
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.isNestedScrollingEnabled = true
        recyclerView.adapter = calendarAdapter
        // Change animations are off so rebinding a cell after a selection or a price update does
        // not cross-fade it.
        val itemAnimator = DefaultItemAnimator()
        itemAnimator.supportsChangeAnimations = false
        recyclerView.itemAnimator = itemAnimator
        recyclerView.addItemDecoration(DaysPaddingItemDecoration(19, 7))

        // The observers are bound to viewLifecycleOwner and stop with the view. The banner fields
        // they touch are all assigned above.
        initViewModel()

        return root
    }

    /**
     * Three LiveData drive the min-price banner: progress switches between spinner and icon,
     * prices reach the adapter, and the no-codes flag hides the whole banner. The first two make
     * the banner visible again on each emission, so the most recent emission decides whether it
     * shows.
     */
    private fun initViewModel() {
        model.isInProgressLiveData.observe(viewLifecycleOwner)
        {
            llMinPrices.visibility = View.VISIBLE
            // A null value counts as not in progress. The text then depends on whether
            // model.minPrices holds any entries.
            if (it == true) {
                minPricePogress.visibility = View.VISIBLE
                minPriceIcon.visibility = View.GONE
                tvMinPriceDescriptionText.text = getString(R.string.min_prices_progress_text)
            } else {
                minPricePogress.visibility = View.GONE
                minPriceIcon.visibility = View.VISIBLE
                if (model.minPrices == null || model.minPrices!!.isEmpty()) {
                    tvMinPriceDescriptionText.text = getString(R.string.min_prices_unknown_text)
                } else {
                    tvMinPriceDescriptionText.text = getString(R.string.min_prices_text)
                }
            }
        }

        model.minPricesLiveData.observe(viewLifecycleOwner)
        {
            // The prices reach the adapter even when null or empty; in that case the banner text
            // says they are unknown.
            calendarAdapter.setPrices(it)

            llMinPrices.visibility = View.VISIBLE
            minPricePogress.visibility = View.GONE
            minPriceIcon.visibility = View.VISIBLE
            if (it == null || it.isEmpty()) {
                tvMinPriceDescriptionText.text = getString(R.string.min_prices_unknown_text)
            } else {
                tvMinPriceDescriptionText.text = getString(R.string.min_prices_text)
            }
        }

        model.noCodesForPricesLiveData.observe(viewLifecycleOwner)
        { noCodes ->
            if (noCodes) {
                llMinPrices.visibility = View.GONE
            } else {
                llMinPrices.visibility = View.VISIBLE
            }
        }
    }

    //проверяем правильный ли был выбор даты
    private fun isNewDateError(newDate: DateTime): Boolean {
        // Only the return segment (id 1) can be wrong. Its date is an error when its day is before
        // the forward date, or before today if no forward date is stored. Example: with the
        // forward date on the 10th, tapping the 9th gives true, while tapping the 10th gives false
        // because equal days are not before.
        return if (getSegmentId() == 1) {
            val initialDate = getInitialDateForSegmentId(0)
                    ?: DateTime.now()
            isBefore(newDate, initialDate, "yyyyMMdd")
        } else {
            false
        }
    }

    /**
     * Loads CalendarSettingModel on the io scheduler and delivers it on the main thread, where
     * CalendarSettingModelAction rebuilds the calendar and ErrorAction logs failures. It needs
     * calendarAdapter, recyclerView and gridLayoutManager, so it must run after onCreateView. The
     * subscription is kept in compositeDisposable.
     */
    fun initCalendar() {
        val disposable = MTicketingApplication.commandFactory.departureDateRepository
                .settings
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CalendarSettingModelAction(), ErrorAction())
        compositeDisposable.add(disposable)
    }

    /**
     * An inner class, so accept can call updateCalendar on this fragment; it forwards only the
     * hint flag and the two search depths.
     */
    inner class CalendarSettingModelAction : Consumer<CalendarSettingModel> {
        override fun accept(t: CalendarSettingModel) {
            updateCalendar(
                    t.isDateHintShown,
                    t.searchDepth,
                    t.searchDepthFull)
        }
    }

    inner class ErrorAction : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // On failure no calendar list is built; the error is only logged.
            ThrowableHelper.logError(t, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, which is the order initCalendar requires.
        initCalendar()
    }

    /**
     * Builds the flat item list the seven-column grid shows: each month gets a full-width header
     * followed by its days, with rows padded at both ends by days of the neighbouring month. It
     * records positionToScroll and selectedRange while building, then hands everything to the
     * adapter and scrolls.
     */
    fun updateCalendar(
            isDateHintShown: Boolean,
            searchDepth: Int, searchDepthFull: Int)
    {
        // Pattern under which the date helpers compare at year-and-month level.
        val folder = "yyyyMM"
        val segmentId = getSegmentId()
        val initialDateForCurrentSegment = getInitialDateForCurrentSegment()
        val max_days_in_expanded_week = 7
        val list: ArrayList<CalendarItem> = ArrayList()

        // Today in UTC, matching the UTC dates returned by getInitialDates.
        val currentDay = DateTime(DateTimeZone.forID("UTC"))
        val currentDayOfMonth = currentDay.dayOfMonth
        // Weekday of the first of the current month, from 1 for Monday to 7 for Sunday.
        val currentDayOfWeek = currentDay.minusDays(currentDayOfMonth - 1).dayOfWeek //1..7
        // The grid starts on the Monday on or before the first of this month. Example: today is
        // the 15th and the 1st was a Wednesday (3), so the start is 14 + 2 = 16 days before today.
        val calendarDayInitial = currentDay
                .minusDays(currentDayOfMonth - 1)
                .minusDays(currentDayOfWeek - 1)

        // days from the calendar start to the end of the month that searchDepth reaches
        val totalDaysCount = {
            val lastDay = calendarDayInitial.plusDays(searchDepth + (currentDayOfMonth - 1) + (currentDayOfWeek - 1))
            if (lastDay.dayOfMonth < lastDay.dayOfMonth().maximumValue) {
                // lastDay is today plus searchDepth, because the offset subtracted above is added
                // back. When lastDay is not the last day of its month, the count is extended to
                // that month's end. Example: offset 16, searchDepth 30 and lastDay the 14th of a
                // 30-day month give 46 + 30 - 14 + 1 = 63 days, indices 0..62, ending on the 30th.
                searchDepth + (currentDayOfMonth - 1) + (currentDayOfWeek - 1) +
                        lastDay.dayOfMonth().maximumValue - lastDay.dayOfMonth + 1
            } else {
                // lastDay already ends its month, so the count just includes it: 46 + 1 = 47 in
                // the example above.
                searchDepth + (currentDayOfMonth - 1) + (currentDayOfWeek - 1) + 1
            }
        }
        var i = 0
        // totalDaysCount is a lambda re-evaluated on each pass, but its inputs do not change
        // inside the loop, so the bound is fixed.
        while (i < totalDaysCount()) {
            val calendarDay = calendarDayInitial.plusDays(i)
            // Despite its name, this is the day before calendarDay.
            val calendarDayNext = calendarDay.minusDays(1)
            // True only when calendarDay starts a new month, because the day before it lies in an
            // earlier month.
            if (isAfter(calendarDay, calendarDayNext, folder)) {
                // For the first of the current month, its header is inserted at index 0, ahead of
                // the previous-month days already added. The grid therefore opens with the header,
                // then the leading days from Monday, then the 1st. This header sits at 0, which is
                // also positionToScroll's default.
                if (isEqual(calendarDay, currentDay, folder)) {
                    list.add(0, CalendarItem(calendarDay.plusDays(1), true))
                    list.add(CalendarItem(calendarDay))
                } else {
                    var dayOfWeek = calendarDay.dayOfWeek //1..7
                    // month starts on Monday
                    if (dayOfWeek == 1) {
                        // A month that starts on Monday needs no padding: its header comes first,
                        // then the 1st in the first column.
                        val calendarDayGroup = calendarDay
                        list.add(CalendarItem(calendarDayGroup, true))
                        if (initialDateForCurrentSegment != null) {
                            if (isEqual(initialDateForCurrentSegment, calendarDay, folder)) {
                                // Scrolls to the header of the month holding this segment's date.
                                // With no date, the return leg falls back to the forward leg's
                                // month, if there is one.
                                positionToScroll = list.size - 1
                            }
                        } else if (segmentId == 1 && getInitialDateForSegmentId(0) != null
                                && isEqual(getInitialDateForSegmentId(0)!!, calendarDay, folder)) {
                            positionToScroll = list.size - 1
                        }
                        list.add(CalendarItem(calendarDay))
                    } else {
                        // Pads the previous month's last row: the days from the 1st through Sunday
                        // are added with the previous month as their group. Example: if the 1st is
                        // a Thursday (4), toEnd is 3, and the 1st to the 4th fill the row after
                        // that month's last Wednesday.
                        val toEnd = max_days_in_expanded_week - dayOfWeek
                        var j = 0
                        while (j <= toEnd) {
                            val calendarDayBefore = calendarDay.plusDays(j)
                            list.add(CalendarItem(calendarDayBefore, calendarDay.minusDays(1)))
                            j++
                        }
                        val calendarDayGroup = calendarDay
                        // Header of the new month, placed after the padded row so it starts a
                        // fresh full-width line.
                        list.add(CalendarItem(calendarDayGroup, true))
                        if (initialDateForCurrentSegment != null) {
                            if (isEqual(initialDateForCurrentSegment, calendarDay, folder)) {
                                positionToScroll = list.size - 1
                            }
                        } else if (segmentId == 1 && getInitialDateForSegmentId(0) != null
                                && isEqual(getInitialDateForSegmentId(0)!!, calendarDay, folder)) {
                            positionToScroll = list.size - 1
                        }
                        // Starts this month's first row on Monday: the days from dayOfWeek - 1
                        // down to 0 before the 1st, ending with the 1st itself, all grouped under
                        // the new month. In the Thursday example this adds the previous Monday to
                        // Wednesday, then the 1st. The 2nd to the 4th follow as plain items on
                        // later passes, so they appear twice, once as padding above.
                        dayOfWeek -= 1
                        var j1 = dayOfWeek
                        while (j1 >= 0) {
                            val calendarDayBefore = calendarDay.minusDays(j1)
                            list.add(CalendarItem(calendarDayBefore, calendarDayGroup))
                            j1--
                        }
                    }
                }
            } else if (isBefore(calendarDay, currentDay, folder)) {
                // Days before the current month occur only at the grid start. They are grouped
                // under the current month as padding for its first row.
                list.add(CalendarItem(calendarDay, currentDay))
            } else {
                // Any other day of the current or a later month is a plain day item.
                list.add(CalendarItem(calendarDay))
            }

            // The last item marks the forward date only when it is the same day and its own month
            // matches its group's month, which rules out padding copies grouped under a
            // neighbouring month. Each pass checks only the item added last, which in the
            // month-start branches is the 1st itself.
            if (getInitialDateForSegmentId(0) != null &&
                    isEqual(getInitialDateForSegmentId(0)!!, list.last().dateTime, "yyyyMMdd") &&
                    isEqual(list.last().dateTime, list.last().monthGroup, folder)) {
                selectedRange[0] = list.size - 1
            }
            // The same rule applies to the return date in slot 1.
            if (getInitialDateForSegmentId(1) != null &&
                    isEqual(getInitialDateForSegmentId(1)!!, list.last().dateTime, "yyyyMMdd") &&
                    isEqual(list.last().dateTime, list.last().monthGroup, folder)) {
                selectedRange[1] = list.size - 1
            }

            i++
        }
        // The optional hint goes last and spans the whole row through the span lookup.
        if (isDateHintShown) {
            //add final item for hint
            list.add(CalendarItem(true))
        }
        //sending model to adapter
        calendarAdapter.setData(
                list,
                getInitialDates(),
                segmentId,
                searchDepth, searchDepthFull,
                selectedRange)

        //animate layout
        recyclerView.scheduleLayoutAnimation()

        //scroll to initiated date
        gridLayoutManager.scrollToPosition(positionToScroll)
    }

    /**
     * Runs on every dismissal, including the toolbar arrow and a cancel, and passes this fragment
     * to the host.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::dismissListener.isInitialized) {
            dismissListener(this)
        }
    }

    /**
     * Makes the sheet as tall as getWindowHeight and sets its peek height to the same value, so
     * the collapsed state already shows the whole sheet. Below API 29 it also animates the peek
     * height up from zero once the view is laid out.
     */
    override fun onStart() {
        super.onStart()

        dialog?.let {
            val bottomSheet = it.findViewById<View>(
                    com.jakewharton.rxbinding2.support.design.R.id.design_bottom_sheet)
            bottomSheet.layoutParams.height = getWindowHeight()
            val bs = BottomSheetBehavior.from(bottomSheet)
            bs.peekHeight = getWindowHeight()
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Posting waits for layout, so measuredHeight is the real sheet height used as the
            // animation target.
            requireView().post {
                // bottomsheet behaviour
                val parent = requireView().parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                // The nullable behavior is dereferenced with !! in the listener, so the parent
                // must carry a BottomSheetBehavior.
                val behavior = params.behavior as BottomSheetBehavior<View>?
                val peekHeight = requireView().measuredHeight

                // The peek height grows from 0 to the measured height over 1000 ms, or at once in
                // tests. DecelerateInterpolator(4f) makes most of that growth happen early.
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.duration = if (MTicketingApplication.isRunningTest()) {
                    0L
                } else {
                    1000L
                }
                animator.interpolator = DecelerateInterpolator(4f)
                animator.addUpdateListener { animation: ValueAnimator ->
                    behavior!!.peekHeight = (peekHeight * (animation.animatedValue as Float)).toInt()
                }
                animator.start()

                // The sheet container then draws no colour of its own, leaving the fragment
                // layout's background visible.
                parent.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
