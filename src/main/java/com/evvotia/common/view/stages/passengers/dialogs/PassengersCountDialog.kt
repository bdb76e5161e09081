/*
 * Shows a bottom sheet where the user picks adult, child and infant passenger counts on three
 * number pickers, and reports them through a callback when the done menu item is tapped. Callers
 * set ages and counts before showing it. onViewCreated then builds the age-dependent strings and
 * binds them and the counts through the inner ContentViewHolder. Each picker change goes back
 * through the dialog's setter, which stores the value and recomputes every picker's range in
 * updateLimits. Closing, tapping done, or sliding the sheet away all end in dismissal, which calls
 * the optional dismissListener.
 */
package com.evvotia.common.view.stages.passengers.dialogs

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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.R
import com.evvotia.common.mvp.common.setWhiteNavigationBar
import com.evvotia.common.view.views.NumberPicker

class PassengersCountDialog : BottomSheetDialogFragment() {

    /**
     * Limits read only by updateLimits: at least one adult, no floor above zero for children or
     * infants, and a cap of four on the combined total.
     */
    companion object {
        private const val MIN_ALLOWED_ADULTS = 1
        private const val MIN_ALLOWED_CHILDREN = 0
        private const val MIN_ALLOWED_INFANTS = 0
        private const val MAX_ALLOWED_PASSENGERS = 4
    }

    private var adultsCount: Int = 0

    fun getAdultsCount(): Int = adultsCount

    /**
     * Each picker's change listener calls this, so every step re-runs updateLimits; the holder
     * resolves its views with requireView, so this must only run while the fragment's view exists.
     */
    fun setAdultsCount(adultsCount: Int) {
        this.adultsCount = adultsCount
        updateViews()
    }

    private var childrenCount: Int = 0

    fun getChildrenCount(): Int = childrenCount

    fun setChildrenCount(childrenCount: Int) {
        this.childrenCount = childrenCount
        updateViews()
    }

    /**
     * Stored only; it reaches the screen when onViewCreated binds descriptions, so it must be set
     * before the view is created.
     */
    private var childrenAgeDescription: String? = null

    fun setChildrenAgeDescription(childrenAgeDescription: String) {
        this.childrenAgeDescription = childrenAgeDescription
    }

    /**
     * Both stay 0 until setAges runs and are used only as format arguments for the titles and
     * messages.
     */
    private var childAge: Int = 0
    private var infantAge: Int = 0

    private var adultsTitle: String? = null
    private var childrenTitle: String? = null
    private var infantsTitle: String? = null

    private var buyChildrenTicketsDescription: String? = null
    private var tooMuchInfantsMessage: String? = null

    private fun setBuyChildrenTicketsDescription(childAge: Int, infantAge: Int) {
        // The infant age is passed before the child age, matching the argument order this string
        // resource expects.
        buyChildrenTicketsDescription = this.getString(R.string.passengers_search_dialog_buy_children_tickets_text, infantAge, childAge)
    }

    private fun setTitles(childAge: Int, infantAge: Int) {
        adultsTitle = this.getString(R.string.passengers_search_dialog_adults_title)
        childrenTitle = this.getString(R.string.passengers_search_dialog_children_title, childAge)
        infantsTitle = this.getString(R.string.passengers_search_dialog_infants_title, infantAge)
    }

    private fun setTooMuchString(childAge: Int, infantAge: Int) {
        // Only the child age is a format argument here; infantAge is accepted but unused.
        tooMuchInfantsMessage = this.getString(R.string.passengers_search_dialog_too_much_infants, childAge)
    }

    private var infantsCount: Int = 0

    fun getInfantsCount(): Int = infantsCount

    fun setInfantsCount(infantsCount: Int) {
        this.infantsCount = infantsCount
        updateViews()
    }

    /**
     * Optional: onDismiss checks isInitialized before calling it.
     */
    lateinit var dismissListener: (DialogFragment) -> Unit

    /**
     * Not checked before use, so it must be assigned before the user taps done, or reading it
     * throws.
     */
    lateinit var passengersCountSelectedListener: (adults: Int, children: Int, infants: Int) -> Unit

    /**
     * Created with the fragment, but its view lookups are lazy and happen on first use after the
     * view exists.
     */
    internal var holder = ContentViewHolder()

    private fun updateViews() {
        holder.updateLimits(adultsCount, childrenCount, infantsCount)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        // The white navigation bar is applied only on API 27 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            dialog.setWhiteNavigationBar()
        }
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_content_passengers_count, container, false).apply {
        findViewById<Toolbar>(R.id.toolbar_incl).apply {
            setNavigationIcon(R.drawable.ic_close_active)
            setNavigationContentDescription(0)
            title = getString(R.string.passengers_search_dialog_title)
            inflateMenu(R.menu.passengers_count)
            elevation = 0f
            setNavigationOnClickListener {
                dialog?.dismiss()
            }
            // Any menu item closes the dialog, but only the done item reports the counts first.
            setOnMenuItemClickListener {
                if (it.itemId == R.id.done) {
                    passengersCountSelectedListener.invoke(adultsCount, childrenCount, infantsCount)
                }
                dialog?.dismiss()
                true
            }
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::dismissListener.isInitialized) {
            dismissListener.invoke(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Posted so the content view is already attached to the bottom-sheet container, whose
        // layout params carry the BottomSheetBehavior.
        view?.post {
            val view = requireView()
            val parent = view.parent as View
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as BottomSheetBehavior<*>?
            if (behavior != null) {
                // Opens fully expanded rather than at the peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.setBottomSheetCallback(
                        object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                when (newState) {
                                    // A collapsed sheet is pushed on to hidden and a hidden one
                                    // dismisses the dialog, so dragging down closes it instead of
                                    // leaving it half open.
                                    BottomSheetBehavior.STATE_COLLAPSED -> {
                                        behavior.state = BottomSheetBehavior.STATE_HIDDEN
                                    }
                                    BottomSheetBehavior.STATE_HIDDEN -> {
                                        dismiss()
                                    }
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                        })
            }
            // Clears the container's background so only the inflated layout's own background
            // shows.
            parent.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The strings must be built from the stored ages before the holder binds them. bindCounts
        // already applies limits, and updateViews applies them again with the same counts.
        setTitles(childAge, infantAge)
        setBuyChildrenTicketsDescription(childAge, infantAge)
        setTooMuchString(childAge, infantAge)
        holder.bindCounts(adultsCount, childrenCount, infantsCount)
        holder.bindTitles(adultsTitle, childrenTitle, infantsTitle)
        holder.bindDescriptions(childrenAgeDescription, buyChildrenTicketsDescription)
        updateViews()
    }

    /**
     * Before the fragment is added, only the ages are stored and onViewCreated builds the strings
     * later. When added, the strings are rebuilt but not rebound to the views.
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

    // Stores the counts only; the views are not refreshed here
    fun setCounts(adultsCount: Int, childrenCount: Int, infantsCount: Int) {
        this.adultsCount = adultsCount
        this.childrenCount = childrenCount
        this.infantsCount = infantsCount
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Inner class so it can reach requireView, the dialog's setters and tooMuchInfantsMessage.
     * Each view is looked up once on first access and then cached.
     */
    inner class ContentViewHolder {
        private val adultsTitleView by lazy { requireView().findViewById<TextView>(R.id.adult_count_title) }
        private val childrenTitleView by lazy { requireView().findViewById<TextView>(R.id.child_count_title) }
        private val infantsTitleView by lazy { requireView().findViewById<TextView>(R.id.infant_count_title) }

        private val adultsCountPicker by lazy { requireView().findViewById<NumberPicker>(R.id.adult_count_picker) }
        private val childrenCountPicker by lazy { requireView().findViewById<NumberPicker>(R.id.child_count_picker) }
        private val infantsCountPicker by lazy { requireView().findViewById<NumberPicker>(R.id.infant_count_picker) }

        private val childrenAgeDescView by lazy { requireView().findViewById<TextView>(R.id.children_age_description) }
        private val buyChildrenTicketsDescCollapsedView by lazy { requireView().findViewById<TextView>(R.id.buy_children_tickets_description_collapsed) }
        private val buyChildrenTicketsDescExpandedView by lazy { requireView().findViewById<TextView>(R.id.buy_children_tickets_description_expanded) }

        /**
         * Sets the initial picker values and then attaches listeners that write every change back
         * to the dialog.
         */
        internal fun bindCounts(adultsCount: Int, childrenCount: Int, infantsCount: Int) {
            adultsCountPicker.value = adultsCount
            childrenCountPicker.value = childrenCount
            infantsCountPicker.value = infantsCount
            adultsCountPicker.setOnChangeListener { value -> this@PassengersCountDialog.setAdultsCount(value) }
            childrenCountPicker.setOnChangeListener { value -> this@PassengersCountDialog.setChildrenCount(value) }
            infantsCountPicker.setOnChangeListener { value -> this@PassengersCountDialog.setInfantsCount(value) }

            adultsCountPicker.setSendOverRangeClicks(true)
            childrenCountPicker.setSendOverRangeClicks(true)
            infantsCountPicker.setSendOverRangeClicks(true)

            // Underlines the collapsed description's whole current text so it reads as a link.
            val hereSpannableString = SpannableString(buyChildrenTicketsDescCollapsedView.text)

            hereSpannableString.setSpan(UnderlineSpan(), 0, hereSpannableString.length, 0)

            buyChildrenTicketsDescCollapsedView.text = hereSpannableString

            // Tapping swaps the collapsed line for the full text. The sheet is re-expanded after
            // the next layout pass because the content has grown.
            buyChildrenTicketsDescCollapsedView.setOnClickListener {
                buyChildrenTicketsDescCollapsedView.visibility = View.GONE
                buyChildrenTicketsDescExpandedView.visibility = View.VISIBLE
                requireView().post {
                    val view = requireView()
                    val parent = view.parent as View
                    val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                    val behavior = params.behavior as BottomSheetBehavior<*>?
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED

                    parent.setBackgroundColor(Color.TRANSPARENT)
                }
            }

            updateLimits(adultsCount, childrenCount, infantsCount)
        }

        /**
         * Null arguments leave the views showing no text.
         */
        internal fun bindDescriptions(ageDesc: String?, buyDesc: String?) {
            childrenAgeDescView.text = ageDesc
            buyChildrenTicketsDescExpandedView.text = buyDesc
        }

        internal fun bindTitles(adultsTitle: String?, childrenTitle: String?, infantsTitle: String?) {
            adultsTitleView.text = adultsTitle
            childrenTitleView.text = childrenTitle
            infantsTitleView.text = infantsTitle
        }

        /**
         * Example: adults 2, children 1, infants 1 gives a total of 4, so every maximum is pinned
         * to its current value. The adult minimum is 1 because 2 > 1 and 2 > 1. Example: adults 1,
         * children 0, infants 1 gives a total of 2. The infant maximum stays 1 because adults do
         * not exceed infants, and the adult minimum stays 1.
         */
        internal fun updateLimits(adultsCount: Int, childrenCount: Int, infantsCount: Int) {
            val totalCount = adultsCount + childrenCount + infantsCount
            val passengersMax = totalCount >= MAX_ALLOWED_PASSENGERS
            adultsCountPicker.setMaxValue(if (passengersMax) adultsCount else MAX_ALLOWED_PASSENGERS)
            childrenCountPicker.setMaxValue(if (passengersMax) childrenCount else MAX_ALLOWED_PASSENGERS)
            // Infants can be raised only while the total is under four and adults outnumber
            // infants; otherwise the maximum is held at the current infant count.
            infantsCountPicker.setMaxValue(if (!passengersMax && adultsCount > infantsCount) MAX_ALLOWED_PASSENGERS else infantsCount)
            // Adults can drop toward one only while they exceed both one and the infant count;
            // otherwise the minimum is held at the current adult count.
            adultsCountPicker.setMinValue(if (adultsCount > MIN_ALLOWED_ADULTS && adultsCount > infantsCount) MIN_ALLOWED_ADULTS else adultsCount)
            childrenCountPicker.setMinValue(MIN_ALLOWED_CHILDREN)
            infantsCountPicker.setMinValue(MIN_ALLOWED_INFANTS)

            // Toasts appear only when the counts passed in are already outside the limits. Too
            // many infants is reported in preference to too many passengers.
            if (infantsCount > adultsCount) {
                Toast.makeText(context, tooMuchInfantsMessage, Toast.LENGTH_SHORT).show()
            } else if (totalCount > MAX_ALLOWED_PASSENGERS) {
                Toast.makeText(context, R.string.passengers_search_dialog_too_much_passengers, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
