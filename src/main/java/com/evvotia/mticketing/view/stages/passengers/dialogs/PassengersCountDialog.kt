/*
 * Shows a bottom sheet where the user picks how many adults, children and infants travel, using
 * three number pickers. Before showing it, the host supplies the ages, the age description and the
 * starting counts through the plain setters. onViewCreated binds the holder, builds the strings
 * and fills the views. Each picker change then goes through a count property, whose setter makes
 * the holder recompute every picker's bounds and warn with a toast. Done reports the counts to
 * passengersCountSelectedListener, and any dismissal calls dismissListener if it is set.
 */
package com.evvotia.mticketing.view.stages.passengers.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import butterknife.ButterKnife
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.common.setWhiteNavigationBar
import com.evvotia.mticketing.view.views.NumberPicker

class PassengersCountDialog : BottomSheetDialogFragment() {

    /**
     * Called only when the done menu item is tapped; as a lateinit it must be assigned before
     * then, or that tap throws.
     */
    lateinit var passengersCountSelectedListener: (adults: Int, children: Int, infants: Int) -> Unit
    /**
     * Optional: onDismiss checks isInitialized before calling it.
     */
    lateinit var dismissListener: (dialog: DialogFragment) -> Unit

    private var adultsCountValue = 0
    private var childrenCountValue = 0
    private var infantsCountValue = 0

    /**
     * The setter refreshes the picker limits through the holder, whose lazy views need the
     * fragment's view, so set this only after onViewCreated; before that, use setCounts.
     */
    var adultsCount: Int
        get() = adultsCountValue
        set(value) {
            adultsCountValue = value
            updateViews()
        }

    var childrenCount: Int
        get() = childrenCountValue
        set(value) {
            childrenCountValue = value
            updateViews()
        }

    var infantsCount: Int
        get() = infantsCountValue
        set(value) {
            infantsCountValue = value
            updateViews()
        }

    /**
     * Read only in onViewCreated, so a value set afterwards is not shown until the view is created
     * again.
     */
    private var childrenAgeDescription: String? = null

    private var adultsTitle: String? = null
    private var childrenTitle: String? = null
    private var infantsTitle: String? = null
    private var buyChildrenTicketsDescription: String? = null
    private var tooMuchInfantsMessage: String? = null
    /**
     * Both ages stay 0 until setAges is called, and the title and description strings are
     * formatted with whatever they hold.
     */
    private var infantAge: Int = 0
    private var childAge: Int = 0

    /**
     * The format arguments go in the order infant age, then child age.
     */
    private fun setBuyChildrenTicketsDescription(childAge: Int, infantAge: Int) {
        buyChildrenTicketsDescription = getString(
            R.string.passengers_search_dialog_buy_children_tickets_text,
            infantAge, childAge
        )
    }

    private fun setTitles(childAge: Int, infantAge: Int) {
        adultsTitle = getString(R.string.passengers_search_dialog_adults_title)
        childrenTitle = getString(R.string.passengers_search_dialog_children_title, childAge)
        infantsTitle = getString(R.string.passengers_search_dialog_infants_title, infantAge)
    }

    /**
     * The message is formatted with the child age only.
     */
    private fun setTooMuchString(childAge: Int, infantAge: Int) {
        tooMuchInfantsMessage = getString(R.string.passengers_search_dialog_too_much_infants, childAge)
    }

    private fun updateViews() {
        holder.updateLimits(adultsCount, childrenCount, infantsCount)
    }

    /**
     * On API 27 and above the sheet's navigation bar is made white through the shared helper.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext()).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) setWhiteNavigationBar(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_content_passengers_count, container, false).apply {
            findViewById<Toolbar>(R.id.toolbar_incl).apply {
                setNavigationIcon(R.drawable.ic_close_active)
                setNavigationContentDescription(R.string.passengers_search_dialog_close)
                title = getString(R.string.passengers_search_dialog_title)
                inflateMenu(R.menu.passengers_count)
                elevation = 0f
                // Closing with the navigation icon dismisses without reporting any counts.
                setNavigationOnClickListener {
                    dialog?.dismiss()
                }
                // Every menu item dismisses the sheet, but only done reports the counts; returning
                // true marks the click as handled.
                setOnMenuItemClickListener { item ->
                    if (item.itemId == R.id.done) {
                        passengersCountSelectedListener.invoke(adultsCount, childrenCount, infantsCount)
                    }
                    dialog?.dismiss()
                    true
                }
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on every path that dismisses the sheet, including close, done and swiping it hidden.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (this::dismissListener.isInitialized) {
            dismissListener.invoke(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Posting waits for layout, so the content view has its parent container, whose
        // CoordinatorLayout params carry the BottomSheetBehavior.
        view?.post {
            (view!!.parent as View).run view@{
                @Suppress("UNCHECKED_CAST")
                (layoutParams as CoordinatorLayout.LayoutParams)
                    .behavior
                    ?.let { it as BottomSheetBehavior<View> }
                    ?.run {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onSlide(view: View, offset: Float) { }
                            override fun onStateChanged(view: View, state: Int) {
                                when(state) {
                                    // A collapsed state is turned into hidden, so the sheet is
                                    // never left half open; hidden then dismisses the fragment.
                                    BottomSheetBehavior.STATE_COLLAPSED -> {
                                        this@run.state = BottomSheetBehavior.STATE_HIDDEN
                                    }
                                    BottomSheetBehavior.STATE_HIDDEN -> {
                                        dismiss()
                                    }
                                    else -> {
                                    }
                                }
                            }
                        })
                    }
                // Clears the container's own background.
                setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }


    companion object {
         /**
          * At most 4 passengers in total and at least one adult; the pickers' bounds are computed
          * from these values.
          */
         private const val MAX_ALLOWED_PASSENGERS = 4
         private const val MIN_ALLOWED_ADULTS = 1
         private const val MIN_ALLOWED_CHILDREN = 0
         private const val MIN_ALLOWED_INFANTS = 0
    }

    /**
     * The holder's views resolve lazily from the fragment's view on first use, so no holder method
     * may run before onViewCreated.
     */
    internal var holder = ContentViewHolder()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The strings are built from the stored ages before the titles and descriptions are bound.
        ButterKnife.bind(holder, view)
        setTitles(childAge, infantAge)
        setBuyChildrenTicketsDescription(childAge, infantAge)
        setTooMuchString(childAge, infantAge)
        holder.bindCounts(adultsCount, childrenCount, infantsCount)
        holder.bindTitles(adultsTitle, childrenTitle, infantsTitle)
        holder.bindDescriptions(childrenAgeDescription, buyChildrenTicketsDescription)
        // Recomputes the limits once more, after titles and descriptions are in place.
        updateViews()
    }

    /**
     * When the fragment is already added, this rebuilds the strings but does not write them into
     * the views.
     */
    fun setAges(childAge: Int, infantAge: Int) {
        this.childAge = childAge
        this.infantAge = infantAge
        if (isAdded) {
            setTitles(childAge, infantAge)
            setBuyChildrenTicketsDescription(childAge, infantAge)
            setTooMuchString(childAge, infantAge)
        }
    }

    fun setChildrenAgeDescription(childrenAgeDescription: String) {
        this.childrenAgeDescription = childrenAgeDescription
    }

    // Stores the counts without refreshing the views, which may not exist yet
    fun setCounts(adultsCount: Int, childrenCount: Int, infantsCount: Int) {
        adultsCountValue = adultsCount
        childrenCountValue = childrenCount
        infantsCountValue = infantsCount
    }

    /**
     * Declared inner so its lazy lookups and listeners can reach the fragment's view and count
     * properties.
     */
    inner class ContentViewHolder {

        private val adultsTitleView by lazy { view!!.findViewById<TextView>(R.id.adult_count_title) }
        private val childrenTitleView by lazy { view!!.findViewById<TextView>(R.id.child_count_title) }
        private val infantsTitleView by lazy { view!!.findViewById<TextView>(R.id.infant_count_title) }
        private val adultsCountPicker by lazy { view!!.findViewById<NumberPicker>(R.id.adult_count_picker) }
        private val childrenCountPicker by lazy { view!!.findViewById<NumberPicker>(R.id.child_count_picker) }
        private val infantsCountPicker by lazy { view!!.findViewById<NumberPicker>(R.id.infant_count_picker) }
        private val childrenAgeDescView by lazy { view!!.findViewById<TextView>(R.id.children_age_description) }
        private val buyChildrenTicketsDescCollapsedView by lazy { view!!.findViewById<TextView>(R.id.buy_children_tickets_description_collapsed) }
        private val buyChildrenTicketsDescExpandedView by lazy { view!!.findViewById<TextView>(R.id.buy_children_tickets_description_expanded) }

        internal fun bindCounts(adultsCount: Int, childrenCount: Int, infantsCount: Int) {
            adultsCountPicker.setValue(adultsCount)
            childrenCountPicker.setValue(childrenCount)
            infantsCountPicker.setValue(infantsCount)
            // Each change goes through the matching property setter, which runs updateLimits with
            // all three current counts.
            adultsCountPicker.setOnChangeListener { adult ->
                this@PassengersCountDialog.adultsCount = adult
            }

            childrenCountPicker.setOnChangeListener { children ->
                this@PassengersCountDialog.childrenCount = children
            }

            infantsCountPicker.setOnChangeListener { infants ->
                this@PassengersCountDialog.infantsCount = infants
            }
            adultsCountPicker.setSendOverRangeClicks(true)
            childrenCountPicker.setSendOverRangeClicks(true)
            infantsCountPicker.setSendOverRangeClicks(true)

            // Underlines the whole existing text of the collapsed link.
            SpannableString(buyChildrenTicketsDescCollapsedView.text).apply { setSpan(UnderlineSpan(), 0, length, 0) }.also { buyChildrenTicketsDescCollapsedView.text = it }
            // A tap hides the short link and shows the full description, then expands the sheet
            // after the next layout so the taller content is in view.
            buyChildrenTicketsDescCollapsedView.setOnClickListener {
                buyChildrenTicketsDescCollapsedView.visibility = View.GONE
                buyChildrenTicketsDescExpandedView.visibility = View.VISIBLE
                with(view!!) {
                    post {
                        (view!!.parent as View).run view@{
                            @Suppress("UNCHECKED_CAST")
                            ((layoutParams as CoordinatorLayout.LayoutParams)
                                .behavior
                                ?.let { it as BottomSheetBehavior<View> })
                                ?.run {
                                    state = BottomSheetBehavior.STATE_EXPANDED
                                }
                            setBackgroundColor(0)
                        }
                    }
                }
            }
            updateLimits(adultsCount, childrenCount, infantsCount)
        }


        internal fun bindDescriptions(ageDesc: String?, buyDesc: String?) {
            childrenAgeDescView.text = ageDesc
            buyChildrenTicketsDescExpandedView.text = buyDesc
        }

        internal fun bindTitles(adults: String?, children: String?, infants: String?) {
            adultsTitleView.text = adults
            childrenTitleView.text = children
            infantsTitleView.text = infants
        }

        /**
         * Example: with adults 2, children 1 and infants 0, the total is 3, so the adult and child
         * maximums are 4; infants may grow because 2 > 0, and adults may drop to 1. With adults 2,
         * children 1 and infants 1, the total reaches 4, so every maximum is pinned to its current
         * value. With adults 2 and infants 2, the adult minimum stays 2.
         */
        internal fun updateLimits(adultsCount: Int, childrenCount: Int, infantsCount: Int) {

            val isTooManyPassengers = adultsCount + childrenCount + infantsCount >= MAX_ALLOWED_PASSENGERS
            // Adults may go down only while they stay above 1 and above the infant count, so
            // adults never fall below infants through the picker.
            val canDecreaseAdults = adultsCount > MIN_ALLOWED_ADULTS && adultsCount > infantsCount
            // Infants may go up only while the total is under the cap and adults still outnumber
            // infants.
            val canIncreaseInfants = !isTooManyPassengers && adultsCount > infantsCount
            adultsCountPicker.maxValue = if (isTooManyPassengers) adultsCount else MAX_ALLOWED_PASSENGERS
            childrenCountPicker.maxValue = if (isTooManyPassengers) childrenCount else MAX_ALLOWED_PASSENGERS
            infantsCountPicker.maxValue = if (canIncreaseInfants) MAX_ALLOWED_PASSENGERS else infantsCount

            adultsCountPicker.minValue = if (canDecreaseAdults) MIN_ALLOWED_ADULTS else adultsCount
            childrenCountPicker.minValue = MIN_ALLOWED_CHILDREN
            infantsCountPicker.minValue = MIN_ALLOWED_INFANTS

            // The infant check comes first, so at most one toast is shown per update.
            if (infantsCount > adultsCount) {
                Toast.makeText(context, tooMuchInfantsMessage, Toast.LENGTH_SHORT).show()
            } else if (adultsCount + childrenCount + infantsCount > MAX_ALLOWED_PASSENGERS) {
                Toast.makeText(context, R.string.passengers_search_dialog_too_much_passengers, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
