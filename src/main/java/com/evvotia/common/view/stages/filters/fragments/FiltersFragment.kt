/*
 * Shows the train filter screen and keeps its widgets in step with a FilterModel held per segment
 * in the FiltersViewModel returned by presenter.viewModel. User edits flow in two ways: price text
 * goes through masked-text listeners straight into the model, while seek bars and wagon and seat
 * check boxes go to the presenter. Models come back through two LiveData streams, one for segment
 * 0 or -1 and one for segment 1, and reach applyFilterModel. applyFilterModel detaches the widget
 * listeners while it writes values, so the update is not echoed back. It then refreshes the reset
 * menu item and asks the presenter to apply the filter, while onStateChanged turns the filtered
 * train count into the apply button's label.
 */
package com.evvotia.common.view.stages.filters.fragments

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
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.evvotia.common.AppId
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentFiltersBinding
import com.evvotia.common.domain.models.FilterModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.digits
import com.evvotia.common.utils.EasterEggHelper
import com.evvotia.common.utils.UfsMaskedTextChangedListener
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.rangeseekbar.RangeSeekBar
import com.evvotia.common.view.stages.filters.viewmodel.FiltersViewModel
import com.evvotia.common.view.utils.UiUtils

/**
 * Setup happens in two steps: onViewCreated wires the price fields and the LiveData observers, and
 * onActivityCreated wires the toolbar, menu, seek bars and apply button. LiveData only delivers to
 * a started owner, so models reach applyFilterModel after both steps have run.
 */
class FiltersFragment : BaseFragment<FiltersFragmentPresenter, FiltersFragmentStateModel, FiltersViewModel>() {
    private lateinit var binding: FragmentFiltersBinding
    /**
     * Controls whether the reset menu item is enabled. applyFilterModel writes it, and
     * onPrepareOptionsMenu reads it after invalidateOptionsMenu.
     */
    private var isCleanButtonEnabled = false
    /**
     * Stays null until onViewCreated creates it, which is why setMinPriceText checks it before
     * detaching and reattaching; the max listener follows the same rule.
     */
    private var minPriceChangedListener: UfsMaskedTextChangedListener? = null
    private var maxPriceChangedListener: UfsMaskedTextChangedListener? = null
    /**
     * True until the first model is applied; while it is true, applyFilterModel also sets the seek
     * bar bounds and enabled states. onCleanClicked sets it back to true, so the first model after
     * a reset rebuilds the bounds as well.
     */
    private var isFirstTime = true
    /**
     * Writes the typed minimum price into the current segment's model, clamped to 0..200000, so a
     * typed 250000 is stored as 200000. The model is stored back under the same segment id it was
     * read from, and nothing happens if that segment has no model.
     */
    private val minPriceValueListener: UfsMaskedTextChangedListener.ValueListener =
        object : UfsMaskedTextChangedListener.ValueListener {
            override fun onTextChanged(maskFilled: Boolean, extractedValue: String) {
                val filterModel =
                    presenter.viewModel!!.getFilterModelForSegment(presenter.stateModel.segmentId)
                if (filterModel != null) {
                    var minPrice = extractedValue.digits(def = "0").toInt()
                    if (minPrice > 200000) {
                        minPrice = 200000
                    } else if (minPrice < 0) {
                        minPrice = 0
                    }
                    filterModel.minPrice = minPrice
                    // An empty field marks the bound as not set whatever number was stored, and
                    // applyFilterModel then shows an empty field rather than that number.
                    if (extractedValue.isEmpty()) {
                        filterModel.minPriceChanged = false
                    } else {
                        filterModel.minPriceChanged = true
                    }
                    presenter.viewModel!!.setFilterModelForSegment(
                        presenter.stateModel.segmentId,
                        filterModel
                    )
                }
            }
        }
    /**
     * Works the same way as the minimum listener, but for maxPrice and maxPriceChanged, with the
     * same 0..200000 clamp.
     */
    private val maxPriceValueListener: UfsMaskedTextChangedListener.ValueListener =
        object : UfsMaskedTextChangedListener.ValueListener {
            override fun onTextChanged(maskFilled: Boolean, extractedValue: String) {
                val filterModel =
                    presenter.viewModel!!.getFilterModelForSegment(presenter.stateModel.segmentId)
                if (filterModel != null) {
                    var maxPrice = extractedValue.digits(def = "0").toInt()
                    if (maxPrice > 200000) {
                        maxPrice = 200000
                    } else if (maxPrice < 0) {
                        maxPrice = 0
                    }
                    filterModel.maxPrice = maxPrice
                    if (extractedValue.isEmpty()) {
                        filterModel.maxPriceChanged = false
                    } else {
                        filterModel.maxPriceChanged = true
                    }
                    presenter.viewModel!!.setFilterModelForSegment(
                        presenter.stateModel.segmentId,
                        filterModel
                    )
                }
            }
        }

    // Suppresses the text selection action menu on the price fields.
    private var nomenu: ActionMode.Callback? = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

        override fun onDestroyActionMode(mode: ActionMode) {
        }
    }

    override fun onCreatePresenter(): FiltersFragmentPresenter {
        return app.presenterFactory.filtersFragmentPresenter
    }

    override fun onCreateStateModel(): FiltersFragmentStateModel {
        return app.stateModelFactory.filtersFragmentStateModel
    }

    public override fun onCreateViewModel(): FiltersViewModel {
        return FiltersViewModel.instance
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the returned root is attached by the fragment host.
        binding = FragmentFiltersBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the apply button's style is reapplied each time the screen
        // comes back.
        setPashalka()
    }

    private fun setPashalka() {
        EasterEggHelper.setSnowStyle(binding.applyButton)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.clear_filters, menu)
    }

    /**
     * Runs again after applyFilterModel invalidates the menu. The reset item is enabled only when
     * the last applied model reported changed filters.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.reset).isEnabled = isCleanButtonEnabled
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.reset) {
            onCleanClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * isFirstTime is reset before the presenter clears the filters, so the model that comes back
     * resets the seek bar bounds and not just the selected values.
     */
    private fun onCleanClicked() {
        isFirstTime = true
        presenter.onCleanClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each field gets its own masked listener tied to its ValueListener. The listeners are
        // kept in fields so setMinPriceText and setMaxPriceText can detach them during
        // programmatic updates.
        minPriceChangedListener = UfsMaskedTextChangedListener(
            MvpStringFormatter.minPriceMask,
            binding.etMinPrice,
            minPriceValueListener
        )
        maxPriceChangedListener = UfsMaskedTextChangedListener(
            MvpStringFormatter.minPriceMask,
            binding.etMaxPrice,
            maxPriceValueListener
        )
        binding.etMinPrice.customSelectionActionModeCallback = nomenu
        binding.etMinPrice.addTextChangedListener(minPriceChangedListener)
        binding.etMaxPrice.customSelectionActionModeCallback = nomenu
        binding.etMaxPrice.addTextChangedListener(maxPriceChangedListener)
        val viewModel = presenter.viewModel
        initViewModel(viewModel)
    }

    private fun initViewModel(viewModel: FiltersViewModel) {
        // When the flag turns true, any snackbar is dismissed and viewModel.hideError is reset to
        // false.
        viewModel.hideErrorLiveData.observe(
            viewLifecycleOwner,
            Observer { hideError: Boolean? ->
                if (hideError!!) {
                    dismissSnackbar()
                    viewModel.hideError = false
                }
            })
        // Segments 0 and -1 both take the outbound model, and segment 1 takes the return model
        // below. A model that arrives while the other segment is shown is ignored, so only the
        // shown segment's values reach the widgets.
        viewModel.filterThereModelLiveData.observe(viewLifecycleOwner,
            Observer { filterModel: FilterModel? ->
                if (filterModel != null && (presenter.stateModel.segmentId == 0 || presenter.stateModel.segmentId == -1)) {
                    applyFilterModel(filterModel)
                }
            })
        viewModel.filterBackModelLiveData.observe(viewLifecycleOwner,
            Observer { filterModel: FilterModel? ->
                if (filterModel != null && presenter.stateModel.segmentId == 1) {
                    applyFilterModel(filterModel)
                }
            })
    }

    /**
     * Called first in every seek bar and check box callback, so an open price field loses focus
     * and its keyboard is hidden before another filter changes.
     */
    private fun clearMinMaxFocus() {
        binding.etMinPrice.clearFocus()
        UiUtils.hideSoftKeyboard(requireContext(), binding.etMinPrice)
        binding.etMaxPrice.clearFocus()
        UiUtils.hideSoftKeyboard(requireContext(), binding.etMaxPrice)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val binder = ToolbarBinder()
        binder.bind(
            activity as AppCompatActivity, R.id.toolbar,
            R.string.filters_title, true
        )
        // Required for onCreateOptionsMenu to run and inflate the reset item.
        setHasOptionsMenu(true)

        binding.departureSeekBar.setNotifyWhileDragging(true)
        binding.departureSeekBar.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Number> {
                override fun onRangeSeekBarValuesChanged(
                    bar: RangeSeekBar<Number>,
                    minValue: Number,
                    maxValue: Number
                ) {
                    clearMinMaxFocus()
                    // A bar is disabled by applyFilterModel when its bounds differ by 1 or less.
                    // In that case the presenter is not called, and a toast explains that all
                    // trains for the date depart within less than 30 minutes.
                    if (bar.isEnabled) {
                        // Selected values are passed as Int, which truncates any fractional
                        // Number.
                        presenter.onDepartureSeekBarChanged(
                            bar.selectedMinValue.toInt(),
                            bar.selectedMaxValue.toInt()
                        )
                    } else {
                        Toast
                            .makeText(
                                context,
                                "Изменение фильтра времени отправления невозможно, " +
                                        "так как все поезда на выбранную дату отправляются " +
                                        "в интервале менее 30 минут",
                                Toast.LENGTH_LONG
                            )
                            .show()
                    }
                }
            })
        binding.travelTimeSeekBar.setNotifyWhileDragging(true)
        // The travel time bar is never disabled in this class, so it has no toast branch and every
        // change goes to the presenter.
        binding.travelTimeSeekBar.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Number> {
                override fun onRangeSeekBarValuesChanged(
                    bar: RangeSeekBar<Number>,
                    minValue: Number,
                    maxValue: Number
                ) {
                    clearMinMaxFocus()
                    presenter.onTravelTimeSeekBarChanged(
                        bar.selectedMinValue.toInt(),
                        bar.selectedMaxValue.toInt()
                    )
                }
            })
        binding.arrivalSeekBar.setNotifyWhileDragging(true)
        binding.arrivalSeekBar.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Number> {
                override fun onRangeSeekBarValuesChanged(
                    bar: RangeSeekBar<Number>,
                    minValue: Number,
                    maxValue: Number
                ) {
                    clearMinMaxFocus()
                    // Same enabled check as the departure bar; when the bar is disabled, the toast
                    // names arrival times instead.
                    if (bar.isEnabled) {
                        presenter.onArrivalSeekBarChanged(
                            bar.selectedMinValue.toInt(),
                            bar.selectedMaxValue.toInt()
                        )
                    } else {
                        Toast
                            .makeText(
                                context,
                                "Изменение фильтра времени прибытия невозможно, " +
                                        "так как все поезда на выбранную дату прибывают в интервале менее 30 минут",
                                Toast.LENGTH_LONG
                            ).show()
                    }
                }
            })
        // Applying is left to the presenter. onStateChanged disables this button when no trains
        // match.
        binding.applyButton.setOnClickListener(
            View.OnClickListener { v: View? ->
                presenter.onApplyClicked()
            })
    }

    override fun onStateChanged(stateModel: FiltersFragmentStateModel) {
        super.onStateChanged(stateModel)
        // If there is no model yet for the current segment, the button is left unchanged.
        if (presenter.viewModel.getFilterModelForSegment(stateModel.segmentId) == null) {
            return
        }
        // With zero matches, the button shows the not-found text and is disabled. Otherwise, say
        // with 12 trains, the label comes from trainsAmountButtonString with 12 and the button is
        // enabled.
        if (stateModel.trainsAmountFiltered == 0) {
            binding.applyButton.setText(getString(R.string.filters_trains_not_found))
            binding.applyButton.isEnabled = false
        } else {
            binding.applyButton.text = MvpStringFormatter.trainsAmountButtonString(
                resources, stateModel.trainsAmountFiltered
            )
            binding.applyButton.isEnabled = true
        }
    }

    /**
     * Sets the text with the masked listener detached, so the programmatic text does not run
     * minPriceValueListener and rewrite the model it came from. The cursor goes to the end of any
     * non-empty text, and the listener is reattached only if it exists.
     */
    private fun setMinPriceText(priceMin: String) {
        if (minPriceChangedListener != null) {
            binding.etMinPrice.removeTextChangedListener(minPriceChangedListener)
        }
        binding.etMinPrice.setText(priceMin)
        val len = if (binding.etMinPrice.text == null) 0 else binding.etMinPrice.text!!.length
        if (len > 0) {
            binding.etMinPrice.setSelection(len)
        }
        if (minPriceChangedListener != null) {
            binding.etMinPrice.addTextChangedListener(minPriceChangedListener)
        }
    }

    /**
     * Follows the same detach, set, cursor-to-end and reattach order as setMinPriceText, for the
     * maximum field.
     */
    private fun setMaxPriceText(priceMax: String) {
        if (maxPriceChangedListener != null) {
            binding.etMaxPrice.removeTextChangedListener(maxPriceChangedListener)
        }
        binding.etMaxPrice.setText(priceMax)
        val len = if (binding.etMaxPrice.text == null) 0 else binding.etMaxPrice.text!!.length
        if (len > 0) {
            binding.etMaxPrice.setSelection(len)
        }
        if (maxPriceChangedListener != null) {
            binding.etMaxPrice.addTextChangedListener(maxPriceChangedListener)
        }
    }

    /**
     * Pushes a model into every widget. Bounds are set only on the first call after creation or a
     * reset; later calls only move the selected thumbs and update the fields, so the bar limits
     * stay as first loaded.
     */
    private fun applyFilterModel(filterModel: FilterModel) {
        if (isFirstTime) {
            isFirstTime = false
            binding.departureSeekBar.minValue = filterModel.departureMin
            binding.departureSeekBar.maxValue = filterModel.departureMax
            binding.arrivalSeekBar.minValue = filterModel.arrivalMin
            binding.arrivalSeekBar.maxValue = filterModel.arrivalMax
            binding.travelTimeSeekBar.setRangeValues(
                filterModel.travelTimeMin,
                filterModel.travelTimeMax
            )
            binding.travelTimeSeekBar.minValue = filterModel.travelTimeMin
            binding.travelTimeSeekBar.maxValue = filterModel.travelTimeMax
            // A bar is enabled only when its bounds differ by more than 1. For example,
            // departureMin 10 and departureMax 11 differ by exactly 1, so the bar is disabled and
            // its listener shows the toast instead.
            binding.departureSeekBar.isEnabled =
                filterModel.departureMax - filterModel.departureMin > 1
            binding.arrivalSeekBar.isEnabled = filterModel.arrivalMax - filterModel.arrivalMin > 1
        }
        // The field stays empty unless the model marks the bound as changed: with minPriceChanged
        // false and minPrice 0, the field is blank rather than showing 0.
        if (filterModel.minPriceChanged) {
            setMinPriceText("" + filterModel.minPrice)
        } else {
            setMinPriceText("")
        }
        if (filterModel.maxPriceChanged) {
            setMaxPriceText("" + filterModel.maxPrice)
        } else {
            setMaxPriceText("")
        }
        binding.departureSeekBar.setSelectedMinValue(filterModel.selectedDepartureMin)
        binding.departureSeekBar.setSelectedMaxValue(filterModel.selectedDepartureMax)
        binding.travelTimeSeekBar.setSelectedMinValue(filterModel.selectedTravelTimeMin)
        binding.travelTimeSeekBar.setSelectedMaxValue(filterModel.selectedTravelTimeMax)
        binding.arrivalSeekBar.setSelectedMinValue(filterModel.selectedArrivalMin)
        binding.arrivalSeekBar.setSelectedMaxValue(filterModel.selectedArrivalMax)
        // Wagon and seat check boxes are synced only when AppId.isMticketing() is true. Their
        // listeners are removed first, so setting isChecked does not call the presenter for each
        // box, and they are added back afterwards. Every lookup uses !!, so both maps must hold
        // each listed key or this throws.
        if (AppId.isMticketing()) {
            removeCheckButtonsListeners()
            binding.sedentaryWagonCheckBox.isChecked =
                filterModel.wagonTypesCheckState[WagonModel.Type.SEDENTARY]!!
            binding.coachWagonCheckBox.isChecked =
                filterModel.wagonTypesCheckState[WagonModel.Type.COACH]!!
            binding.reservedWagonCheckBox.isChecked =
                filterModel.wagonTypesCheckState[WagonModel.Type.RESERVED]!!
            binding.coupeWagonCheckBox.isChecked =
                filterModel.wagonTypesCheckState[WagonModel.Type.COUPE]!!
            binding.luxWagonCheckBox.isChecked =
                filterModel.wagonTypesCheckState[WagonModel.Type.LUX]!!
            binding.softClassWagonCheckBox.isChecked =
                filterModel.wagonTypesCheckState[WagonModel.Type.SOFT]!!
            binding.sideSeatsCheckBox.isChecked =
                filterModel.seatTypesCheckState[WagonModel.SeatType.SIDE_SEAT]!!
            binding.lowSeatsCheckBox.isChecked =
                filterModel.seatTypesCheckState[WagonModel.SeatType.DOWN_SEAT]!!
            binding.upperSeatsCheckBox.isChecked =
                filterModel.seatTypesCheckState[WagonModel.SeatType.UP_SEAT]!!
            binding.maleSeatsCheckBox.isChecked =
                filterModel.seatTypesCheckState[WagonModel.SeatType.MALE_SEAT]!!
            binding.femSeatsCheckBox.isChecked =
                filterModel.seatTypesCheckState[WagonModel.SeatType.FEMALE_SEAT]!!
            binding.mixedSeatsCheckBox.isChecked =
                filterModel.seatTypesCheckState[WagonModel.SeatType.MIXED_SEAT]!!
            addCheckButtonsListeners()
        }
        // The reset item is enabled once at least one filter counts as changed. Invalidating the
        // menu makes onPrepareOptionsMenu read the new value.
        isCleanButtonEnabled = filterModel.changedFiltersCnt > 0
        requireActivity().invalidateOptionsMenu()
        // Runs on every model delivery, after the widgets reflect the model.
        presenter.applyFilter()
    }

    /**
     * Binds one listener per box to its enum value. This list must stay in step with
     * removeCheckButtonsListeners and the check box block in applyFilterModel when a box is added.
     */
    private fun addCheckButtonsListeners() {
        binding.sedentaryWagonCheckBox.setOnCheckedChangeListener(
            WagonTypeCheckBoxCheckedListener(WagonModel.Type.SEDENTARY)
        )
        binding.coachWagonCheckBox.setOnCheckedChangeListener(
            WagonTypeCheckBoxCheckedListener(WagonModel.Type.COACH)
        )
        binding.reservedWagonCheckBox.setOnCheckedChangeListener(
            WagonTypeCheckBoxCheckedListener(WagonModel.Type.RESERVED)
        )
        binding.coupeWagonCheckBox.setOnCheckedChangeListener(
            WagonTypeCheckBoxCheckedListener(WagonModel.Type.COUPE)
        )
        binding.luxWagonCheckBox.setOnCheckedChangeListener(
            WagonTypeCheckBoxCheckedListener(WagonModel.Type.LUX)
        )
        binding.softClassWagonCheckBox.setOnCheckedChangeListener(
            WagonTypeCheckBoxCheckedListener(
                WagonModel.Type.SOFT
            )
        )
        binding.upperSeatsCheckBox.setOnCheckedChangeListener(
            SeatTypeCheckBoxCheckedListener(
                WagonModel.SeatType.UP_SEAT
            )
        )
        binding.lowSeatsCheckBox.setOnCheckedChangeListener(
            SeatTypeCheckBoxCheckedListener(
                WagonModel.SeatType.DOWN_SEAT
            )
        )
        binding.sideSeatsCheckBox.setOnCheckedChangeListener(
            SeatTypeCheckBoxCheckedListener(
                WagonModel.SeatType.SIDE_SEAT
            )
        )
        binding.maleSeatsCheckBox.setOnCheckedChangeListener(
            SeatTypeCheckBoxCheckedListener(
                WagonModel.SeatType.MALE_SEAT
            )
        )
        binding.femSeatsCheckBox.setOnCheckedChangeListener(
            SeatTypeCheckBoxCheckedListener(WagonModel.SeatType.FEMALE_SEAT)
        )
        binding.mixedSeatsCheckBox.setOnCheckedChangeListener(
            SeatTypeCheckBoxCheckedListener(WagonModel.SeatType.MIXED_SEAT)
        )
    }

    /**
     * Null listeners let applyFilterModel set isChecked without reaching the presenter.
     */
    private fun removeCheckButtonsListeners() {
        binding.sedentaryWagonCheckBox.setOnCheckedChangeListener(null)
        binding.coachWagonCheckBox.setOnCheckedChangeListener(null)
        binding.reservedWagonCheckBox.setOnCheckedChangeListener(null)
        binding.coupeWagonCheckBox.setOnCheckedChangeListener(null)
        binding.luxWagonCheckBox.setOnCheckedChangeListener(null)
        binding.softClassWagonCheckBox.setOnCheckedChangeListener(null)
        binding.upperSeatsCheckBox.setOnCheckedChangeListener(null)
        binding.lowSeatsCheckBox.setOnCheckedChangeListener(null)
        binding.sideSeatsCheckBox.setOnCheckedChangeListener(null)
        binding.maleSeatsCheckBox.setOnCheckedChangeListener(null)
        binding.femSeatsCheckBox.setOnCheckedChangeListener(null)
        binding.mixedSeatsCheckBox.setOnCheckedChangeListener(null)
    }

    private fun isOwnerChecked(owner: String, checkedWagonOwners: Set<String?>?): Boolean {
        if (checkedWagonOwners == null) {
            return false
        }
        for (checkedWagonOwner in checkedWagonOwners) {
            if (TextUtils.equals(owner, checkedWagonOwner)) {
                return true
            }
        }
        return false
    }

    private fun applyFromToText(text: String, from: String?, tvFrom: TextView) {
        val ss = SpannableString(text)
        val len = from!!.length
        ss.setSpan(TypefaceSpan("sans-serif-light"), 0, 1, 0)
        ss.setSpan(
            TypefaceSpan("sans-serif-light"), len + 3, len + 5,
            0
        )
        tvFrom.text = ss
    }

    /**
     * Shared by the six wagon type boxes; it clears price focus, then passes the box's type and
     * new state to the presenter.
     */
    inner class WagonTypeCheckBoxCheckedListener(private val type: WagonModel.Type) :
        CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            clearMinMaxFocus()
            presenter.onWagonTypeCheckBoxChecked(type, isChecked)
        }
    }

    /**
     * Works like the wagon type listener, but for the six seat type boxes, and passes a SeatType.
     */
    inner class SeatTypeCheckBoxCheckedListener(private val type: WagonModel.SeatType) :
        CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            clearMinMaxFocus()
            presenter.onSeatTypeCheckBoxChecked(type, isChecked)
        }
    }
}
