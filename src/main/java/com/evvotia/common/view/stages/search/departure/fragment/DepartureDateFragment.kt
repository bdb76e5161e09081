/*
 * Shows a bottom-sheet calendar for picking the date of one trip segment, with segment 0 captioned
 * as the forward trip and any other id as the return trip. The segment id and the known dates
 * arrive in the arguments as epoch milliseconds, with 0 standing for no date. After the view is
 * created, initCalendar loads calendar settings off the main thread and updateCalendar turns them
 * into a flat list of month headers, day cells, filler cells and an optional hint. That list, the
 * preselected positions and the initial dates go to CalendarAdapter, which a seven-column grid
 * lays out. Min-price LiveData from the shared view model drives the price strip, and a valid tap
 * reaches the caller through dateSelectedListener.
 */
package com.evvotia.common.view.stages.search.departure.fragment

import androidx.core.content.ContextCompat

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
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentDepartureDateBinding
import com.evvotia.common.domain.models.CalendarSettingModel
import com.evvotia.common.mvp.common.setWhiteNavigationBar
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.stages.search.adapter.CalendarAdapter
import com.evvotia.common.view.stages.search.adapter.CalendarItem
import com.evvotia.common.view.stages.search.departure.viewmodel.MinPricesViewModel
import com.evvotia.common.view.utils.isAfter
import com.evvotia.common.view.utils.isBefore
import com.evvotia.common.view.utils.isEqual
import com.evvotia.common.view.views.calendar.DaysPaddingItemDecoration

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DepartureDateFragment : BottomSheetDialogFragment() {
    /**
     * Called with the segment id and the tapped date, but only if the caller has assigned it;
     * otherwise the tap just updates the adapter.
     */
    lateinit var dateSelectedListener: (segmentId: Int, dateTime: DateTime) -> Unit
    private val app: MTicketingApplication = MTicketingApplication.getInstance()
    private val compositeDisposable = CompositeDisposable()
    private lateinit var binding: FragmentDepartureDateBinding
    private lateinit var calendarAdapter: CalendarAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    lateinit var dismissListener: (dialog: DialogFragment?) -> Unit
    lateinit var cancelListener: () -> Unit
    /**
     * Adapter index of the month header to scroll to after building; it stays 0, the top, when no
     * month matches.
     */
    private var positionToScroll: Int = 0
    var model = MinPricesViewModel.getInstance()

    private fun getInitialDateForCurrentSegment(): DateTime? {
        return getInitialDateForSegmentId(getSegmentId())
    }

    /**
     * Returns null for an id past the end of the stored dates, for example asking for segment 1
     * when only one date was passed.
     */
    private fun getInitialDateForSegmentId(segmentId: Int): DateTime? {
        return if (segmentId >= getInitialDates().count()) null else getInitialDates()[segmentId]
    }

    /**
     * Decodes the arguments on every call, turning 0L back into null to undo the encoding in
     * newInstance; with no arguments the result is empty.
     */
    private fun getInitialDates(): Array<DateTime?> {
        return arguments?.getLongArray(ARGS_INITIAL_DATES)?.map {
            if (it == 0L) {
                null
            } else {
                DateTime(it).withZone(DateTimeZone.forID("UTC"))
            }
        }?.toTypedArray() ?: arrayOfNulls(0)
    }

    private fun getSegmentId(): Int {
        return arguments?.getInt(ARGS_SEGMENT_ID) ?: 0
    }

    /**
     * Adapter indices of the preselected forward date (slot 0) and return date (slot 1); a slot
     * stays null when its date never appears in the grid.
     */
    private val selectedRange: Array<Int?> = arrayOfNulls(2)

    private fun getWindowHeight(): Int {
        // Screen height minus 10 percent, truncated; for a 2000 px screen this gives 1800.
        return resources.displayMetrics.heightPixels - (resources.displayMetrics.heightPixels * 0.1).toInt()
    }

    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }

    private fun initViewModel() {
        // Tied to the view lifecycle, so updates stop once the view is destroyed. While loading,
        // the spinner replaces the icon; once done, the text depends on whether the view model
        // holds any prices.
        model.isInProgressLiveData.observe(viewLifecycleOwner, {
            binding.llMinPrices.isVisible = true
            if (it == true) {
                binding.minPricePogress.isVisible = true
                binding.minPriceIcon.isVisible = false
                binding.tvMinPriceDescriptionText.text = getString(R.string.min_prices_progress_text)
            } else {
                binding.minPricePogress.isVisible = false
                binding.minPriceIcon.isVisible = true
                if (model.getMinPrices().isNullOrEmpty()) {
                    binding.tvMinPriceDescriptionText.text = getString(R.string.min_prices_unknown_text)
                } else {
                    binding.tvMinPriceDescriptionText.text = getString(R.string.min_prices_text)
                }
            }
        })
        model.minPricesLiveData.observe(viewLifecycleOwner, {
            // The adapter gets the prices first, then the strip is set to its finished state no
            // matter what the progress flag last said.
            calendarAdapter.setPrices(it)
            binding.llMinPrices.isVisible = true
            binding.minPricePogress.isVisible = false
            binding.minPriceIcon.isVisible = true
            if (it.isNullOrEmpty()) {
                binding.tvMinPriceDescriptionText.text = getString(R.string.min_prices_unknown_text)
            } else {
                binding.tvMinPriceDescriptionText.text = getString(R.string.min_prices_text)
            }
        })

        model.noCodesForPricesLiveData.observe(viewLifecycleOwner, {
            // True hides the whole price strip; false shows it again.
            if (it!!) {
                binding.llMinPrices.isVisible = false
            } else {
                binding.llMinPrices.isVisible = true
            }
        })
    }

    inner class CalendarSettingModelAction : Consumer<CalendarSettingModel> {
        override fun accept(t: CalendarSettingModel) {
            updateCalendar(t.isDateHintShown, t.searchDepth, t.searchDepthFull)
        }
    }

    inner class ErrorAction : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ThrowableHelper.logError(t, true)
        }
    }

    /**
     * Settings are fetched on the io scheduler and delivered on the main thread, because
     * updateCalendar touches views and the adapter. Errors are only logged, which leaves the grid
     * empty.
     */
    fun initCalendar() {
        val disposable = MTicketingApplication.getInstance().commandFactory.departureDateRepository.getSettingsForLucky()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CalendarSettingModelAction(), ErrorAction())
        compositeDisposable.add(disposable)
    }

    /**
     * Only a return segment can be in error, and only when the new day comes strictly before the
     * forward date, or before now if there is none. With a forward date on day 12, picking day 11
     * is an error, but picking day 12 is not, since only year, month and day are compared.
     */
    private fun isNewDateError(newDate: DateTime): Boolean {
        return getSegmentId() == 1 && newDate.isBefore(getInitialDateForSegmentId(0)
                ?: DateTime.now(), "yyyyMMdd")
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        if (::cancelListener.isInitialized) cancelListener.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only Samsung devices on API 27 or newer get the white navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && android.os.Build.MANUFACTURER.contains("samsung", ignoreCase = true)) {
            dialog.setWhiteNavigationBar()
        }
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        binding = FragmentDepartureDateBinding.inflate(inflater, container, false)
        binding.tvCalendarCaption.text = getString(if (getSegmentId() == 0) R.string.search_forward_title else R.string.search_back_title)
        // Layout animation is left out under tests; scheduleLayoutAnimation in updateCalendar
        // plays it.
        if (!app.isRunningTest()) {
            binding.recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.grid_layout_animation_from_bottom)
        }

        gridLayoutManager = GridLayoutManager(activity, 7, GridLayoutManager.VERTICAL, false)
        // Month headers and the hint take all seven columns, so each day cell falls into its
        // weekday column.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = calendarAdapter.getItem(position) as CalendarItem
                return if (item.isGroup || item.isHint) 7 else 1
            }
        }
        calendarAdapter = CalendarAdapter(requireContext(), { position, _ ->
            if (position == -1) return@CalendarAdapter
            val dateTime = (calendarAdapter.getItem(position) as CalendarItem).dateTime
            with(dateTime) {
                // An invalid return date shows an indefinite snackbar naming the forward date,
                // which stays until tapped, and leaves the selection unchanged.
                if (isNewDateError(this)) {
                    Snackbar.make(binding.content,
                            String.format(getString(R.string.calendar_date_backward_before_date_forward_error),
                                    getInitialDates()[0]?.toString("d MMMM")), Snackbar.LENGTH_INDEFINITE).apply {
                        anchorView = binding.anchor
                        view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).apply {
                            typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // API 26 and newer load the font from resources; older versions
                                // read the bundled asset.
                                resources.getFont(R.font.font_400)
                            } else {
                                Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Regular.ttf")
                            }
                            maxLines = 99
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.snackbar_text_color))
                        }
                        view.setOnClickListener({
                            this.dismiss()
                        })
                        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.snackbar_background_color))
                        show()
                    }
                } else {
                    // The adapter shows the selection first, and the listener is posted to the
                    // main looper after CALENDAR_DURATION.
                    calendarAdapter.updateCalendar(position)
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (this@DepartureDateFragment::dateSelectedListener.isInitialized) {
                            dateSelectedListener(getSegmentId(), this)
                        }
                    }, CALENDAR_DURATION)
                }
            }
        })

        binding.recyclerView.run {
            layoutManager = gridLayoutManager
            isNestedScrollingEnabled = true
            adapter = calendarAdapter
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            addItemDecoration(DaysPaddingItemDecoration(19, 7))
        }
        initViewModel()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::dismissListener.isInitialized) dismissListener.invoke(this)
    }

    override fun onStart() {
        super.onStart()
        // The sheet and its peek height are set to about 90 percent of the screen so it opens
        // almost fully expanded.
        dialog?.apply {
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet).apply {
                layoutParams.height = getWindowHeight()
                BottomSheetBehavior.from(this).peekHeight = getWindowHeight()
            }
        }
        // Below API 29, once the content is measured, the peek height is animated from 0 up to the
        // content height. This replaces the value set above, and the parent's background is made
        // transparent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            view?.let { contentView ->
                contentView.post {
                    contentView.parent?.let {
                        val parent = it as View
                        val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                        val behavior = params.behavior as BottomSheetBehavior<*>?
                        val peekHeight = contentView.measuredHeight
                        ValueAnimator.ofFloat(0F, 1F).apply {
                            // The animation runs for one second with a strong deceleration, or
                            // instantly under tests.
                            duration = if (app.isRunningTest()) 0L else 1000L
                            interpolator = DecelerateInterpolator(4F)
                            addUpdateListener {
                                behavior!!.peekHeight = ((it.animatedValue as Float) * peekHeight).toInt()
                            }
                            start()
                        }
                        parent.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading settings here rather than in onCreateView means the binding and the adapter
        // already exist when the result arrives.
        initCalendar()
    }

    fun updateCalendar(isDateHintShown: Boolean, searchDepth: Int, searchDepthFull: Int) {
        val segmentId = getSegmentId()
        val initialDateForCurrentSegment = getInitialDateForCurrentSegment()
        val dataForCalendar = ArrayList<CalendarItem>()
        val timeZone = DateTimeZone.forID("UTC")
        // Today is taken in UTC, like the decoded initial dates, so the month and day comparisons
        // below use one zone.
        val today = DateTime(timeZone)
        val offset = today.dayOfMonth - 1
        val dayOfWeek = today.minusDays(offset).dayOfWeek
        // This is the Monday on or before the first of this month (Joda numbers Monday as 1). If
        // the first is a Wednesday (3), startDate is the first minus 2 days.
        val startDate = today.minusDays(offset).minusDays(dayOfWeek - 1)
        // Days from the start of the calendar to the end of the month reached by the search depth
        val totalDays: () -> Int = {
            startDate.plusDays(searchDepth + (today.dayOfMonth - 1) + (dayOfWeek - 1)).run {
                if (dayOfMonth < dayOfMonth().maximumValue) {
                    searchDepth + (today.dayOfMonth - 1) + (dayOfWeek - 1) + dayOfMonth().maximumValue - dayOfMonth + 1
                } else searchDepth + (today.dayOfMonth - 1) + (dayOfWeek - 1) + 1
            }
        }
        for (i in 0 until totalDays()) {
            with(startDate.plusDays(i)) {
                val prevDate = minusDays(1)
                when {
                    // True for the first day of each month, and also for startDate itself when it
                    // is the first.
                    this.isAfter(prevDate, "yyyyMM") -> {
                        when {
                            this.isEqual(today, "yyyyMM") -> {
                                // The header for today's month is inserted at index 0, ahead of
                                // any filler days of the previous month added earlier, so the grid
                                // opens with this month's title.
                                plusDays(1).also {
                                    dataForCalendar.add(0, CalendarItem(it, isGroup = true))
                                    dataForCalendar.add(CalendarItem(this))
                                }
                            }
                            else -> {
                                val currentDayOfWeek = this.dayOfWeek
                                when (currentDayOfWeek) {
                                    // A month starting on Monday needs no filler: its header comes
                                    // first, then the first day.
                                    1 -> {
                                        dataForCalendar.add(CalendarItem(this, isGroup = true))

                                        if (initialDateForCurrentSegment != null) {
                                            if (initialDateForCurrentSegment.isEqual(this, "yyyyMM")) {
                                                positionToScroll = dataForCalendar.size-1
                                            }
                                        } else {
                                            // A return segment with no date of its own scrolls to
                                            // the forward date's month, if there is one.
                                            if (segmentId == 1) {
                                                if (getInitialDateForSegmentId(0)?.isEqual(this, "yyyyMM") == true) positionToScroll = dataForCalendar.size-1
                                            }
                                        }

                                        dataForCalendar.add(CalendarItem(this))
                                    }
                                    else -> {
                                        // When a month starts on, say, Thursday (4), this adds
                                        // Thursday to Sunday, grouped with the previous month
                                        // (prevDate), to fill out that month's last row.
                                        for (day in 0..(7 - currentDayOfWeek)) {
                                            val nextDay = this.plusDays(day)
                                            dataForCalendar.add(CalendarItem(nextDay, prevDate))
                                        }
                                        // The new month's header follows the filler row, and
                                        // positionToScroll points at it when it is the month to
                                        // open on.
                                        dataForCalendar.add(CalendarItem(this, isGroup = true))
                                        if (initialDateForCurrentSegment != null) {
                                            if (initialDateForCurrentSegment.isEqual(this, "yyyyMM")) {
                                                positionToScroll = dataForCalendar.size-1
                                            }
                                        } else {
                                            if (segmentId == 1) {
                                                if (getInitialDateForSegmentId(0)?.isEqual(this, "yyyyMM") == true) positionToScroll = dataForCalendar.size-1
                                            }
                                        }

                                        // For a Thursday first, this adds Monday to Wednesday of
                                        // the previous month as leading fillers grouped with the
                                        // new month, then the first itself. The following days of
                                        // that week come again from the else branch below, so they
                                        // appear in both months' rows.
                                        for (back in currentDayOfWeek - 1 downTo 0) {
                                            val prevDay = this.minusDays(back)
                                            dataForCalendar.add(CalendarItem(prevDay, monthGroup = this))
                                        }
                                    }
                                }

                            }
                        }
                    }
                    this.isBefore(today, "yyyyMM") -> {
                        // Days before today's month occur only in the leading partial week, and
                        // they are grouped with today's month as fillers.
                        dataForCalendar.add(CalendarItem(this, monthGroup = today))
                    }
                    else -> {
                        dataForCalendar.add(CalendarItem(this))
                    }
                }
                // A date is selected only on a cell whose day lies in its own month group, so
                // filler cells never take the selection. A segment without a date selects
                // nothing.
                if (getInitialDateForSegmentId(0)?.isEqual(dataForCalendar[dataForCalendar.size - 1].dateTime, "yyyyMMdd") == true
                    && dataForCalendar[dataForCalendar.size - 1].dateTime.isEqual(dataForCalendar[dataForCalendar.size - 1].monthGroup, "yyyyMM"))
                    selectedRange[0] = dataForCalendar.size - 1

                if (getInitialDateForSegmentId(1) != null
                    && getInitialDateForSegmentId(1)!!.isEqual(dataForCalendar[dataForCalendar.size - 1].dateTime, "yyyyMMdd")
                    && dataForCalendar[dataForCalendar.size - 1].dateTime.isEqual(dataForCalendar[dataForCalendar.size - 1].monthGroup, "yyyyMM"))
                    selectedRange[1] = dataForCalendar.size - 1
            }
        }

        // The hint is always the last item and spans the full width.
        if (isDateHintShown) dataForCalendar.add(CalendarItem(isHint = true))

        // Along with the cells, the adapter gets the raw initial dates, the segment, both depths
        // and the selection indices.
        calendarAdapter.setData(dataForCalendar, getInitialDates(), segmentId, searchDepth, searchDepthFull, selectedRange)
        binding.recyclerView.scheduleLayoutAnimation()
        // Runs only after setData, because the position refers to the list just built.
        gridLayoutManager.scrollToPosition(positionToScroll)
    }

    companion object {
        const val ARGS_SEGMENT_ID = "ARGS_SEGMENT_ID"
        const val ARGS_INITIAL_DATES = "ARGS_INITIAL_DATES"

        /**
         * Both branches give 0L, so the listener is posted with no delay.
         */
        val CALENDAR_DURATION = if (MTicketingApplication.getInstance().isRunningTest()) 0L else 0L

        fun newInstance(segmentId: Int, initialDates: Array<DateTime?>): DepartureDateFragment {
            val departureDateFragment = DepartureDateFragment()
            val args = Bundle()

            args.run {
                putInt(ARGS_SEGMENT_ID, segmentId)
                // Null dates become 0L, which getInitialDates turns back into null.
                putLongArray(ARGS_INITIAL_DATES, initialDates.map { it?.millis ?: 0L }.toLongArray())
            }
            departureDateFragment.arguments = args
            return departureDateFragment
        }
    }
}
