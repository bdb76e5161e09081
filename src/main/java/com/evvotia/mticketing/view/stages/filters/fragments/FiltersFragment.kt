/*
 * Connects a train-search filter screen to a per-segment FilterModel held in a FiltersViewModel.
 * The two price fields write their clamped values straight into that model. The seek bars and
 * check boxes report changes through presenter callbacks. Observed LiveData delivers FilterModel
 * values, and applyFilterModel writes them into every widget, then asks the presenter to apply the
 * filter. Price watchers and check box listeners are detached while values are set in code, so
 * these writes are not reported back as user input. Presenter state updates set the apply button's
 * text and enabled state from the filtered train count.
 */
package com.evvotia.mticketing.view.stages.filters.fragments

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TypefaceSpan
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.FilterModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.utils.EasterEggHelper
import com.evvotia.mticketing.utils.UfsMaskedTextChangedListener
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.digits
import com.evvotia.mticketing.view.rangeseekbar.RangeSeekBar
import com.evvotia.mticketing.view.stages.filters.viewmodel.FiltersViewModel
import com.evvotia.mticketing.view.utils.UiUtils
import com.evvotia.mticketing.view.views.MTicketingRangeSeekBar

/**
 * Presenter, state model and view model come from the three onCreate* factory overrides below. The
 * widget wiring is split between onViewCreated (price fields and observers) and onActivityCreated
 * (toolbar, menu, seek bars, apply button).
 */
class FiltersFragment : BaseFragment<FiltersFragmentPresenter, FiltersFragmentStateModel, FiltersViewModel>() {

    /**
     * Kept as fields so setMinPriceText and setMaxPriceText can remove and re-add the exact
     * watcher instances around a programmatic setText. They stay null until onViewCreated builds
     * them.
     */
    var minPriceChangedListener: UfsMaskedTextChangedListener? = null
    var maxPriceChangedListener: UfsMaskedTextChangedListener? = null

    /**
     * Gates the one-time setup of seek bar bounds and enabled state in applyFilterModel.
     * onCleanClicked sets it back to true, so the model that follows a reset sets the bounds
     * again.
     */
    private var isFirstTime = true
    /**
     * Read only by onPrepareOptionsMenu. applyFilterModel updates it and then calls
     * invalidateOptionsMenu, so the reset item is re-evaluated.
     */
    private var isCleanButtonEnabled = false

    /**
     * Writes typed minimum prices into the FilterModel of the current segment. If the view model
     * holds no model for that segment, the input is ignored. The model is written back through
     * setFilterModelForSegment under the same segment id.
     */
    private val minPriceValueListener = object : UfsMaskedTextChangedListener.ValueListener {
        override fun onTextChanged(maskFilled: Boolean, extractedValue: String) {
            val viewModel = presenter.viewModel
            viewModel.getFilterModelForSegment(presenter.stateModel.segmentId)?.let {
                // Extracted text is reduced to digits with "0" as the fallback, then capped. For
                // example, 250000 becomes 200000, while 15000 passes unchanged.
                var price = extractedValue.digits(defaultVal = "0").toInt()
                if (price > 200000) price = 200000
                else if (price < 0) price = 0
                it.minPrice = price
                // An empty field clears minPriceChanged. applyFilterModel then shows the field
                // blank, whatever number minPrice holds.
                if (extractedValue.isEmpty()) it.minPriceChanged = false
                else it.minPriceChanged = true
                viewModel.setFilterModelForSegment(presenter.stateModel.segmentId, it)
            }
        }
    }

    /**
     * Mirrors the minimum listener for maxPrice and maxPriceChanged, with the same 200000 cap and
     * the same rule that an empty field clears the flag.
     */
    private val maxPriceValueListener = object : UfsMaskedTextChangedListener.ValueListener {
        override fun onTextChanged(maskFilled: Boolean, extractedValue: String) {
            val viewModel = presenter.viewModel
            viewModel.getFilterModelForSegment(presenter.stateModel.segmentId)?.let {
                var price = extractedValue.digits(defaultVal = "0").toInt()
                if (price > 200000) price = 200000
                else if (price < 0) price = 0
                it.maxPrice = price
                if (extractedValue.isEmpty()) it.maxPriceChanged = false
                else it.maxPriceChanged = true
                viewModel.setFilterModelForSegment(presenter.stateModel.segmentId, it)
            }
        }
    }

    // Запрещает меню выделения текста в полях цены
    internal var nomenu: ActionMode.Callback = object : ActionMode.Callback {
        // Returning false from onCreateActionMode aborts the action mode, so no selection toolbar
        // is shown for these fields.
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

        override fun onDestroyActionMode(mode: ActionMode?) {
        }
    }

    /**
     * One instance is created per wagon check box, each bound to a single WagonModel.Type.
     * Clearing price focus first ends any price editing and hides the keyboard before the
     * presenter handles the toggle.
     */
    inner class WagonTypeCheckBoxCheckedListener(private val type: WagonModel.Type) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            clearMinMaxFocus()
            presenter.onWagonTypeCheckBoxChecked(type, isChecked)
        }
    }

    /**
     * Same pattern as the wagon listener, for seat type check boxes bound to WagonModel.SeatType
     * values.
     */
    inner class SeatTypeCheckBoxCheckedListener(private val type: WagonModel.SeatType) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            clearMinMaxFocus()
            presenter.onSeatTypeCheckBoxChecked(type, isChecked)
        }
    }

    /**
     * Wires the toolbar, the three seek bars and the apply button. setHasOptionsMenu is required
     * for onCreateOptionsMenu and onPrepareOptionsMenu to be called.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ToolbarBinder().bind(activity as AppCompatActivity, R.id.toolbar, R.string.filters_title, true)
        setHasOptionsMenu(true)

        requireView().findViewById<MTicketingRangeSeekBar>(R.id.departureSeekBar).apply {
            // With notifications while dragging, the presenter receives every intermediate range,
            // not just the final one when the thumb is released.
            setNotifyWhileDragging(true)
            setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Number> {
                override fun onRangeSeekBarValuesChanged(
                        bar: RangeSeekBar<Number>,
                        minValue: Number,
                        maxValue: Number
                ) {
                    clearMinMaxFocus()
                    // applyFilterModel disables this bar when departureMax - departureMin is 1 or
                    // less. In that case a touch only shows a toast and nothing is sent to the
                    // presenter.
                    if (bar.isEnabled) {
                        // The bar is generic over Number, so the selected values are converted to
                        // Int before they reach the presenter.
                        presenter.onDepartureSeekBarChanged(bar.selectedMinValue.toInt(), bar.selectedMaxValue.toInt())
                    } else {
                        Toast.makeText(this@FiltersFragment.context, "Изменение фильтра времени отправления невозможно, так как все поезда на выбранную дату отправляются в интервале менее 30 минут", Toast.LENGTH_LONG).show()
                    }
                }
            })
        }

        requireView().findViewById<MTicketingRangeSeekBar>(R.id.travelTimeSeekBar).apply {
            setNotifyWhileDragging(true)
            setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Number> {
                override fun onRangeSeekBarValuesChanged(
                        bar: RangeSeekBar<Number>,
                        minValue: Number,
                        maxValue: Number
                ) {
                    clearMinMaxFocus()
                    // applyFilterModel never disables the travel time bar, so unlike the other two
                    // bars there is no enabled check here.
                    presenter.onTravelTimeSeekBarChanged(bar.selectedMinValue.toInt(), bar.selectedMaxValue.toInt())
                }
            })
        }

        requireView().findViewById<MTicketingRangeSeekBar>(R.id.arrivalSeekBar).apply {
            setNotifyWhileDragging(true)
            setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Number> {
                override fun onRangeSeekBarValuesChanged(
                        bar: RangeSeekBar<Number>,
                        minValue: Number,
                        maxValue: Number
                ) {
                    clearMinMaxFocus()
                    // Same enabled check as the departure bar. It is based on arrivalMax -
                    // arrivalMin being greater than 1.
                    if (bar.isEnabled) {
                        presenter.onArrivalSeekBarChanged(bar.selectedMinValue.toInt(), bar.selectedMaxValue.toInt())
                    } else {
                        Toast.makeText(this@FiltersFragment.context, "Изменение фильтра времени прибытия невозможно, так как все поезда на выбранную дату прибывают в интервале менее 30 минут", Toast.LENGTH_LONG).show()
                    }
                }
            })
        }

        requireView().findViewById<Button>(R.id.applyButton).setOnClickListener { presenter.onApplyClicked() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The enabled state of the inflated reset item is set later in onPrepareOptionsMenu, not
        // here.
        inflater.inflate(R.menu.clear_filters, menu)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_filters, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Reset goes through onCleanClicked, so isFirstTime is set before the presenter clears the
        // filters. Every other item falls through to the default handling.
        return if (item.itemId == R.id.reset) {
            onCleanClicked()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Relies on clear_filters having been inflated with a reset item. findItem returns null
        // otherwise.
        menu.findItem(R.id.reset).isEnabled = isCleanButtonEnabled
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only once, so the apply button's style is reapplied each time
        // the screen returns to the foreground.
        setPashalka()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The watchers are built here because they need the EditText views. Each pairs a field
        // with a mask and the value listener above.
        minPriceChangedListener = UfsMaskedTextChangedListener(
                MvpStringFormatter.minPriceMask,
                requireView().findViewById(R.id.etMinPrice),
                minPriceValueListener
        )

        maxPriceChangedListener = UfsMaskedTextChangedListener(
                MvpStringFormatter.minPriceMask,
                requireView().findViewById(R.id.etMaxPrice),
                maxPriceValueListener
        )

        // The watchers are attached right away, so typing updates the model before any FilterModel
        // has been applied to the screen.
        requireView().findViewById<AppCompatEditText>(R.id.etMinPrice).apply {
            customSelectionActionModeCallback = nomenu
            addTextChangedListener(minPriceChangedListener)
        }
        requireView().findViewById<AppCompatEditText>(R.id.etMaxPrice).apply {
            customSelectionActionModeCallback = nomenu
            addTextChangedListener(maxPriceChangedListener)
        }

        // Observers are registered last, after the watchers exist. The value LiveData redelivers
        // to a new observer then passes through setMinPriceText and setMaxPriceText with their
        // detach and reattach steps.
        initViewModel(presenter.viewModel)
    }

    override fun onCreatePresenter(): FiltersFragmentPresenter {
        return app.presenterFactory.filtersFragmentPresenter
    }

    override fun onCreateStateModel(): FiltersFragmentStateModel {
        return app.stateModelFactory.filtersFragmentStateModel
    }

    override fun onCreateViewModel(): FiltersViewModel {
        return FiltersViewModel.getInstance()
    }

    /**
     * Leaves the apply button untouched while the view model has no FilterModel for the current
     * segment.
     */
    override fun onStateChanged(stateModel: FiltersFragmentStateModel) {
        super.onStateChanged(stateModel)
        // Если модели фильтра для сегмента нет, не меняем состояние кнопки фильтра
        presenter.viewModel.getFilterModelForSegment(stateModel.segmentId) ?: return

        // A count of zero disables the button with a not-found label. Any other count, say 7, goes
        // through trainsAmountButtonString and enables the button.
        if (stateModel.trainsAmountFiltered == 0) {
            requireView().findViewById<Button>(R.id.applyButton).apply {
                text = getString(R.string.filters_trains_not_found)
                isEnabled = false
            }
        } else {
            requireView().findViewById<Button>(R.id.applyButton).apply {
                text = MvpStringFormatter.trainsAmountButtonString(this@FiltersFragment.resources, stateModel.trainsAmountFiltered)
                isEnabled = true
            }
        }
    }

    /**
     * Maps each of the twelve check boxes to its enum value. Within this class it is called only
     * at the end of applyFilterModel, so the check boxes report nothing until a model has been
     * applied once.
     */
    private fun addCheckButtonsListeners() {
        requireView().findViewById<CheckBox>(R.id.sedentaryWagonCheckBox).setOnCheckedChangeListener(WagonTypeCheckBoxCheckedListener(WagonModel.Type.SEDENTARY))
        requireView().findViewById<CheckBox>(R.id.coachWagonCheckBox).setOnCheckedChangeListener(WagonTypeCheckBoxCheckedListener(WagonModel.Type.COACH))
        requireView().findViewById<CheckBox>(R.id.reservedWagonCheckBox).setOnCheckedChangeListener(WagonTypeCheckBoxCheckedListener(WagonModel.Type.RESERVED))
        requireView().findViewById<CheckBox>(R.id.coupeWagonCheckBox).setOnCheckedChangeListener(WagonTypeCheckBoxCheckedListener(WagonModel.Type.COUPE))
        requireView().findViewById<CheckBox>(R.id.luxWagonCheckBox).setOnCheckedChangeListener(WagonTypeCheckBoxCheckedListener(WagonModel.Type.LUX))
        requireView().findViewById<CheckBox>(R.id.softClassWagonCheckBox).setOnCheckedChangeListener(WagonTypeCheckBoxCheckedListener(WagonModel.Type.SOFT))

        requireView().findViewById<CheckBox>(R.id.upperSeatsCheckBox).setOnCheckedChangeListener(SeatTypeCheckBoxCheckedListener(WagonModel.SeatType.UP_SEAT))
        requireView().findViewById<CheckBox>(R.id.lowSeatsCheckBox).setOnCheckedChangeListener(SeatTypeCheckBoxCheckedListener(WagonModel.SeatType.DOWN_SEAT))
        requireView().findViewById<CheckBox>(R.id.sideSeatsCheckBox).setOnCheckedChangeListener(SeatTypeCheckBoxCheckedListener(WagonModel.SeatType.SIDE_SEAT))
        requireView().findViewById<CheckBox>(R.id.maleSeatsCheckBox).setOnCheckedChangeListener(SeatTypeCheckBoxCheckedListener(WagonModel.SeatType.MALE_SEAT))
        requireView().findViewById<CheckBox>(R.id.femSeatsCheckBox).setOnCheckedChangeListener(SeatTypeCheckBoxCheckedListener(WagonModel.SeatType.FEMALE_SEAT))
        requireView().findViewById<CheckBox>(R.id.mixedSeatsCheckBox).setOnCheckedChangeListener(SeatTypeCheckBoxCheckedListener(WagonModel.SeatType.MIXED_SEAT))
    }

    /**
     * Copies a FilterModel into every widget, then updates the reset item and asks the presenter
     * to apply the filter. The observers in initViewModel call it with the model that matches the
     * current segment.
     */
    private fun applyFilterModel(filterModel: FilterModel) {
        // Bounds and enabled flags are set only on the first call after creation or reset. For
        // example, departureMin 600 and departureMax 601 differ by 1, which is not greater than 1,
        // so the departure bar is disabled.
        if (isFirstTime) {
            isFirstTime = false
            requireView().findViewById<MTicketingRangeSeekBar>(R.id.departureSeekBar).setMinValue(filterModel.departureMin)
            requireView().findViewById<MTicketingRangeSeekBar>(R.id.departureSeekBar).setMaxValue(filterModel.departureMax)

            requireView().findViewById<MTicketingRangeSeekBar>(R.id.arrivalSeekBar).setMinValue(filterModel.arrivalMin)
            requireView().findViewById<MTicketingRangeSeekBar>(R.id.arrivalSeekBar).setMaxValue(filterModel.arrivalMax)

            // Only the travel time bar has its absolute range replaced from the model. The
            // departure and arrival bars only receive setMinValue and setMaxValue.
            requireView().findViewById<MTicketingRangeSeekBar>(R.id.travelTimeSeekBar).setRangeValues(filterModel.travelTimeMin, filterModel.travelTimeMax)
            requireView().findViewById<MTicketingRangeSeekBar>(R.id.travelTimeSeekBar).setMinValue(filterModel.travelTimeMin)
            requireView().findViewById<MTicketingRangeSeekBar>(R.id.travelTimeSeekBar).setMaxValue(filterModel.travelTimeMax)

            requireView().findViewById<MTicketingRangeSeekBar>(R.id.departureSeekBar).isEnabled = filterModel.departureMax - filterModel.departureMin > 1
            requireView().findViewById<MTicketingRangeSeekBar>(R.id.arrivalSeekBar).isEnabled = filterModel.arrivalMax - filterModel.arrivalMin > 1
        }

        // The fields show a number only when the matching changed flag is set. Otherwise they are
        // blanked, and setMinPriceText and setMaxPriceText keep the watchers from reacting to that
        // text.
        if (filterModel.minPriceChanged) setMinPriceText(filterModel.minPrice.toString())
        else setMinPriceText("")

        if (filterModel.maxPriceChanged) setMaxPriceText(filterModel.maxPrice.toString())
        else setMaxPriceText("")

        // Selected ranges are restored on every call, unlike the bounds, so a model delivered
        // after a presenter change repositions the thumbs.
        requireView().findViewById<MTicketingRangeSeekBar>(R.id.departureSeekBar).selectedMinValue = filterModel.selectedDepartureMin
        requireView().findViewById<MTicketingRangeSeekBar>(R.id.departureSeekBar).selectedMaxValue = filterModel.selectedDepartureMax
        requireView().findViewById<MTicketingRangeSeekBar>(R.id.travelTimeSeekBar).selectedMinValue = filterModel.selectedTravelTimeMin
        requireView().findViewById<MTicketingRangeSeekBar>(R.id.travelTimeSeekBar).selectedMaxValue = filterModel.selectedTravelTimeMax
        requireView().findViewById<MTicketingRangeSeekBar>(R.id.arrivalSeekBar).selectedMinValue = filterModel.selectedArrivalMin
        requireView().findViewById<MTicketingRangeSeekBar>(R.id.arrivalSeekBar).selectedMaxValue = filterModel.selectedArrivalMax

        // Listeners are removed before isChecked is set, so restoring saved states does not call
        // the presenter's check box callbacks.
        removeCheckButtonsListeners()

        // Each map must hold an entry for every type read here. A missing key returns null, and
        // the as Boolean cast then throws.
        requireView().findViewById<CheckBox>(R.id.sedentaryWagonCheckBox).isChecked = filterModel.wagonTypesCheckState[WagonModel.Type.SEDENTARY] as Boolean
        requireView().findViewById<CheckBox>(R.id.coachWagonCheckBox).isChecked = filterModel.wagonTypesCheckState[WagonModel.Type.COACH] as Boolean
        requireView().findViewById<CheckBox>(R.id.reservedWagonCheckBox).isChecked = filterModel.wagonTypesCheckState[WagonModel.Type.RESERVED] as Boolean
        requireView().findViewById<CheckBox>(R.id.coupeWagonCheckBox).isChecked = filterModel.wagonTypesCheckState[WagonModel.Type.COUPE] as Boolean
        requireView().findViewById<CheckBox>(R.id.luxWagonCheckBox).isChecked = filterModel.wagonTypesCheckState[WagonModel.Type.LUX] as Boolean
        requireView().findViewById<CheckBox>(R.id.softClassWagonCheckBox).isChecked = filterModel.wagonTypesCheckState[WagonModel.Type.SOFT] as Boolean

        requireView().findViewById<CheckBox>(R.id.sideSeatsCheckBox).isChecked = filterModel.seatTypesCheckState[WagonModel.SeatType.SIDE_SEAT] as Boolean
        requireView().findViewById<CheckBox>(R.id.lowSeatsCheckBox).isChecked = filterModel.seatTypesCheckState[WagonModel.SeatType.DOWN_SEAT] as Boolean
        requireView().findViewById<CheckBox>(R.id.upperSeatsCheckBox).isChecked = filterModel.seatTypesCheckState[WagonModel.SeatType.UP_SEAT] as Boolean

        requireView().findViewById<CheckBox>(R.id.maleSeatsCheckBox).isChecked = filterModel.seatTypesCheckState[WagonModel.SeatType.MALE_SEAT] as Boolean
        requireView().findViewById<CheckBox>(R.id.femSeatsCheckBox).isChecked = filterModel.seatTypesCheckState[WagonModel.SeatType.FEMALE_SEAT] as Boolean
        requireView().findViewById<CheckBox>(R.id.mixedSeatsCheckBox).isChecked = filterModel.seatTypesCheckState[WagonModel.SeatType.MIXED_SEAT] as Boolean

        addCheckButtonsListeners()

        // The reset item is enabled only when changedFiltersCnt is above zero.
        // invalidateOptionsMenu makes the menu call onPrepareOptionsMenu again.
        isCleanButtonEnabled = filterModel.changedFiltersCnt > 0
        requireActivity().invalidateOptionsMenu()

        // Called after all widgets hold the model's values, so the presenter applies the filter to
        // the state now on screen.
        presenter.applyFilter()
    }

    private fun applyFromToText(text: String, from: String, textView: TextView) {
        val spanned = SpannableString(text)
        val coloredStart = 1
        val coloredEnd = coloredStart + from.length + 2

        spanned.setSpan(TypefaceSpan("sans-serif-light"), 0, 1, 0)
        spanned.setSpan(TypefaceSpan("sans-serif-light"), coloredEnd, coloredEnd + 2, 0)

        textView.text = spanned
    }

    /**
     * Runs before every seek bar and check box change is forwarded. Both price fields lose focus
     * and the soft keyboard is hidden for each of them.
     */
    private fun clearMinMaxFocus() {
        requireView().findViewById<AppCompatEditText>(R.id.etMinPrice).clearFocus()
        UiUtils.hideSoftKeyboard(requireContext(), requireView().findViewById<AppCompatEditText>(R.id.etMinPrice))
        requireView().findViewById<AppCompatEditText>(R.id.etMaxPrice).clearFocus()
        UiUtils.hideSoftKeyboard(requireContext(), requireView().findViewById<AppCompatEditText>(R.id.etMaxPrice))
    }

    /**
     * All three observers use viewLifecycleOwner, so they stop when the fragment's view is
     * destroyed and are registered again with the next view.
     */
    private fun initViewModel(model: FiltersViewModel) {
        model.hideErrorLiveData.observe(viewLifecycleOwner) { hide ->
            if (hide) {
                dismissSnackbar()
                model.hideError = false
            }
        }

        // Segment ids 0 and -1 take the "there" model, and id 1 takes the "back" model. With any
        // other segment id, neither observer applies anything.
        model.filterThereModelLiveData.observe(viewLifecycleOwner, Observer { filterModel ->
            if (filterModel != null && presenter.stateModel.segmentId.let { it == 0 || it == -1 })
                applyFilterModel(filterModel)
        })

        model.filterBackModelLiveData.observe(viewLifecycleOwner, Observer { filterModel ->
            if (filterModel != null && presenter.stateModel.segmentId == 1)
                applyFilterModel(filterModel)
        })
    }

    private fun isOwnerChecked(owner: String?, checkedWagonOwners: Set<String>?): Boolean {
        if (checkedWagonOwners == null) return false
        return checkedWagonOwners.any { TextUtils.equals(owner, it) }
    }

    /**
     * isFirstTime must be set before the presenter call, so that applyFilterModel also resets the
     * bounds if the reset leads to a new model.
     */
    private fun onCleanClicked() {
        isFirstTime = true
        presenter.onCleanClicked()
    }

    /**
     * Covers the same twelve check boxes as addCheckButtonsListeners. The two lists must stay in
     * step, or some toggles would still reach the presenter during applyFilterModel.
     */
    private fun removeCheckButtonsListeners() {
        requireView().findViewById<CheckBox>(R.id.sedentaryWagonCheckBox).setOnCheckedChangeListener(null)
        requireView().findViewById<CheckBox>(R.id.coachWagonCheckBox).setOnCheckedChangeListener(null)
        requireView().findViewById<CheckBox>(R.id.reservedWagonCheckBox).setOnCheckedChangeListener(null)
        requireView().findViewById<CheckBox>(R.id.coupeWagonCheckBox).setOnCheckedChangeListener(null)
        requireView().findViewById<CheckBox>(R.id.luxWagonCheckBox).setOnCheckedChangeListener(null)
        requireView().findViewById<CheckBox>(R.id.softClassWagonCheckBox).setOnCheckedChangeListener(null)

        requireView().findViewById<CheckBox>(R.id.upperSeatsCheckBox).setOnCheckedChangeListener(null)
        requireView().findViewById<CheckBox>(R.id.lowSeatsCheckBox).setOnCheckedChangeListener(null)
        requireView().findViewById<CheckBox>(R.id.sideSeatsCheckBox).setOnCheckedChangeListener(null)
        requireView().findViewById<CheckBox>(R.id.maleSeatsCheckBox).setOnCheckedChangeListener(null)
        requireView().findViewById<CheckBox>(R.id.femSeatsCheckBox).setOnCheckedChangeListener(null)
        requireView().findViewById<CheckBox>(R.id.mixedSeatsCheckBox).setOnCheckedChangeListener(null)
    }

    /**
     * Sets the max price text without triggering maxPriceValueListener. The watcher is removed,
     * the text is set, the cursor is moved to the end when the text is not empty, and the watcher
     * is re-added.
     */
    private fun setMaxPriceText(text: String): Unit {
        maxPriceChangedListener?.let {
            requireView().findViewById<AppCompatEditText>(R.id.etMaxPrice).removeTextChangedListener(it)
        }
        requireView().findViewById<AppCompatEditText>(R.id.etMaxPrice).setText(text)
        requireView().findViewById<AppCompatEditText>(R.id.etMaxPrice).text?.length?.let {
            if (it > 0) requireView().findViewById<AppCompatEditText>(R.id.etMaxPrice).setSelection(it)
        }
        maxPriceChangedListener?.let {
            requireView().findViewById<AppCompatEditText>(R.id.etMaxPrice).addTextChangedListener(it)
        }
    }

    /**
     * Same remove, set and re-add sequence for the minimum field. Empty text skips setSelection
     * and leaves the field blank.
     */
    private fun setMinPriceText(text: String): Unit {
        minPriceChangedListener?.let {
            requireView().findViewById<AppCompatEditText>(R.id.etMinPrice).removeTextChangedListener(it)
        }
        requireView().findViewById<AppCompatEditText>(R.id.etMinPrice).setText(text)
        requireView().findViewById<AppCompatEditText>(R.id.etMinPrice).text?.length?.let {
            if (it > 0) requireView().findViewById<AppCompatEditText>(R.id.etMinPrice).setSelection(it)
        }

        minPriceChangedListener?.let {
            requireView().findViewById<AppCompatEditText>(R.id.etMinPrice).addTextChangedListener(it)
        }
    }

    /**
     * Passes the apply button to EasterEggHelper.setSnowStyle. It is called from onResume only.
     */
    private fun setPashalka() {
        EasterEggHelper.setSnowStyle(requireView().findViewById<Button>(R.id.applyButton))
    }
}
