/*
 * Lets the user set seat-search parameters for one wagon before going on to seat selection:
 * passenger count, berth layer, compartment location, gender option, storey and seat-number range.
 * onCreateView inflates the binding. onViewCreated then subscribes to the SeatsParametersViewModel
 * LiveData and wires clicks to the presenter. The presenter changes view-model state, and the
 * observers redraw the views or show and hide bottom sheets and full-screen dialogs. Each dialog
 * is looked up by tag in childFragmentManager, so a repeated show request does not stack a second
 * copy. The seat-count picker's bounds are recomputed from the wagon's passage counts, the gender
 * option and the current segment whenever the wagon or passenger count changes.
 */
package com.evvotia.common.view.stages.seats.fragments

import com.evvotia.common.view.preloader.fragment.PreloadFragment
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentWagonPassagesParametersBinding
import com.evvotia.common.domain.models.DirectionType
import com.evvotia.common.domain.models.SeatsParams
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.utils.EasterEggHelper
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.dialogs.FullScreenDialog
import com.evvotia.common.view.rangeseekbar.RangeSeekBar
import com.evvotia.common.view.stages.seats.fragments.SeatParamBottomSheet.RowData
import com.evvotia.common.view.stages.seats.viewmodel.SeatsParametersViewModel
import com.evvotia.common.view.viewholders.WagonInfoViewHolder

/**
 * Screen for choosing seat parameters before seat selection. It receives preloader results through
 * OnCancelLoadingListener.
 */
class SelectSeatsParametersFragment :
    BaseFragment<SelectSeatsParametersFragmentPresenter, SelectSeatsParametersFragmentStateModel, SeatsParametersViewModel>(),
    PreloadFragment.OnCancelLoadingListener {

    //region CONSTANTS
    companion object {
        /**
         * Tags for finding dialogs in childFragmentManager. Each show method checks its tag before
         * creating a dialog, and the hide path uses the same tag to find the instance to dismiss.
         */
        private const val WAGON_INFO_DIALOG_TAG = "WagonInfoDialog"
        private const val TARIFF_HELP_DIALOG_TAG = "TariffHelpDialog"
        private const val SEATS_RANGE_DIALOG_TAG = "SeatsRangeDialog"
        private const val SEAT_LAYER_DIALOG_TAG = "SEAT_LAYER_DIALOG_TAG"
        private const val SEAT_LOCATION_DIALOG_TAG = "SEAT_LOCATION_DIALOG_TAG"
        private const val SEAT_GENDER_DIALOG_TAG = "SEAT_GENDER_DIALOG_TAG"
        private const val SEAT_STOREY_DIALOG_TAG = "SEAT_STOREY_DIALOG_TAG"
        private const val SPEC_SALE_DIALOG_TAG = "SPEC_SALE_DIALOG_TAG"
        private const val CHILD5_HELP_DIALOG_TAG = "CHILD5_HELP_DIALOG_TAG"
        private const val TARGET_FRAGMENT_PARAM_CODE = 32423637
    }
    //endregion

    //region FIELDS
    private lateinit var binding: FragmentWagonPassagesParametersBinding
    //endregion


    //region FUNCTIONS
    private fun createClickableLink(builder: SpannableStringBuilder, url: URLSpan) =
        with(builder) {
            // Bounds and flags are read before the URLSpan is removed, so the replacement spans
            // cover exactly the same characters with the same flags.
            val start = getSpanStart(url)
            val end = getSpanEnd(url)
            val flags = getSpanFlags(url)
            // Нажатие на ссылку в подсказке - открытие справки по детским местам
            val clickable = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The link's own URL is ignored. A tap opens the child-ages help sheet with
                    // the infant and child age thresholds currently held by the view model.
                    showChild5HelpDialog(
                        presenter.viewModel.additionalPassengerInfantAge,
                        presenter.viewModel.additionalPassengerChildAge
                    )
                }
            }
            // Ссылка без подчёркивания
            val underline = object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            // Both new spans take the link's range. Removing the URLSpan afterwards leaves the
            // custom ClickableSpan as the only handler LinkMovementMethod can call for that text.
            setSpan(clickable, start, end, flags)
            setSpan(underline, start, end, flags)
            removeSpan(url)
        }

    /**
     * Инициализация ViewModel - подписка на LiveData
     */
    private fun initViewModel() {
        // Every observer is bound to viewLifecycleOwner, so the subscriptions end with the view
        // and are made again on the next onViewCreated. Several observers ignore the emitted value
        // and redraw from the view model's current fields.
        val viewModel = presenter.viewModel
        // Отображение формы для расчета тарифа
        viewModel.showTariffHelpDialogLiveData.observe(viewLifecycleOwner) { showTariffHelp ->
            showTariffHelpDialog(showTariffHelp!!)
        }
        // Only true opens the wagon info dialog. False does nothing here, so this observer never
        // closes it.
        viewModel.isCarInfoShownLiveData.observe(viewLifecycleOwner) { isWagonInfoShown ->
            if (isWagonInfoShown!!)
                showWagonInfoDialog()
        }
        // A new passenger count reruns setWagonInfo, because on segments after the first the
        // picker bounds are pinned to passCnt.
        viewModel.passCntLiveData.observe(viewLifecycleOwner) { _ ->
            setWagonInfo(viewModel.wagon)
        }
        viewModel.wagonLiveData.observe(viewLifecycleOwner) { wagon ->
            setWagonInfo(wagon)
        }
        // The emitted direction is passed to the formatter, while the branch inside
        // setInfantHintText reads the view model's own trainDirectionType.
        viewModel.trainDirectionTypeLiveData.observe(viewLifecycleOwner) { directionType ->
            setInfantHintText(viewModel.wagon, directionType!!)
        }
        // Seat params drive both the option rows and the range bar, so each update redraws both.
        viewModel.seatParamsLiveData.observe(viewLifecycleOwner) { seatParams ->
            showSeatsParamsInfo(seatParams)
            showSeatsRange(seatParams)
        }
        // A new range maximum reruns the same two redraws. Those redraws reapply the stored
        // selectedRangeMin and selectedRangeMax to the seek bar.
        viewModel.selectedRangeMaxLiveData.observe(viewLifecycleOwner) { _ ->
            showSeatsParamsInfo(viewModel.seatParams)
            showSeatsRange(viewModel.seatParams)
        }
        // The title does not depend on the value. Only a null emission skips the update.
        viewModel.isCurrentSegmentNotLastLiveData.observe(viewLifecycleOwner) { isNotLast ->
            if (isNotLast != null) setNextButtonTitle()
        }
        viewModel.isShowLayerDialogLiveData.observe(viewLifecycleOwner) {
            showLayerDialog(it!!)
        }
        viewModel.isShowLocationDialogLiveData.observe(viewLifecycleOwner) {
            // The seat-count picker is disabled while the location sheet is open and enabled again
            // when the flag turns false.
            binding.seatsCountPicker.isEnabled = !it
            showLocationDialog(it!!)
        }
        viewModel.isShowGenderDialogLiveData.observe(viewLifecycleOwner) {
            showGenderDialog(it!!)
        }
        viewModel.isShowStoreyDialogLiveData.observe(viewLifecycleOwner) {
            showStoreyDialog(it!!)
        }
        viewModel.selectedLayerLiveData.observe(viewLifecycleOwner) { layer ->
            binding.tvLayerSelected.text = MvpStringFormatter.getSeatsLayer(resources, layer)
        }
        viewModel.selectedLocationLiveData.observe(viewLifecycleOwner) { location ->
            binding.tvLocationSelected.text =
                MvpStringFormatter.getSeatsLocation(resources, location)
        }
        // Any open snackbar is dismissed when the gender option changes, before the new label is
        // written.
        viewModel.selectedGenderOptionLiveData.observe(viewLifecycleOwner) { genderOption ->
            dismissSnackbar()

            binding.tvGenderSelected.text = MvpStringFormatter.getSeatsGender(resources, genderOption)
        }
        // The label is taken from presenter.viewModel.selectedStorey, not from the emitted value.
        viewModel.selectedStoreyLiveData.observe(viewLifecycleOwner) { _ ->
            binding.tvStoreySelected.text = MvpStringFormatter.getSeatsStorey(resources, presenter.viewModel.selectedStorey)
        }
        viewModel.showSpecSaleDialogLiveData.observe(viewLifecycleOwner) {
            showSpecSaleDialog(it!!)
        }
        // True shows the search preloader with empty second and third texts and this fragment as
        // its OnCancelLoadingListener. False hides it through the activity's fragment manager.
        viewModel.wagonsInProgressLiveData.observe(viewLifecycleOwner) { isInProgress ->
            if (isInProgress!!)
                app.preloadController.showPreloader(
                    getString(R.string.search_seats_preloader_message),
                    "",
                    "",
                    requireActivity().supportFragmentManager,
                    this,
                    false
                )
            else
                app.preloadController.hidePreloader(requireActivity().supportFragmentManager)
        }
    }

    /**
     * Обработчик закрытия диалога с формой для расчета тарифа
     */
    private fun onTariffHelpDialogDismissed() {
        // Reached only through the dismiss callback given to createHelpDialog in
        // showTariffHelpDialog.
        presenter.onTariffHelpDialogDismissed()
    }

    /**
     * Two kinds of hint. For NATIONAL, FINLAND and INTERNATIONAL directions, a fixed HTML text is
     * chosen by infant age and gets a clickable help link. For other directions with a non-null
     * wagon, a text is formatted from the wagon's passenger limits. If the direction is not one of
     * the three and the wagon is null, the old text stays.
     */
    private fun setInfantHintText(
        wagon: WagonModel?,
        trainDirectionType: DirectionType
    ) {
        if (presenter.viewModel.trainDirectionType == DirectionType.NATIONAL ||
            presenter.viewModel.trainDirectionType == DirectionType.FINLAND || presenter.viewModel.trainDirectionType == DirectionType.INTERNATIONAL)          {
            // Ages 4 to 7 select matching strings. Any other value falls back to the age-5 text;
            // for example, an infant age of 3 shows the age-5 hint.
            val infantHint = when (presenter.viewModel.additionalPassengerInfantAge) {
                4 -> resources.getString(R.string.seats_infant4_description_with_help)
                5 -> resources.getString(R.string.seats_infant5_description_with_help)
                6 -> resources.getString(R.string.seats_infant6_description_with_help)
                7 -> resources.getString(R.string.seats_infant7_description_with_help)
                else -> resources.getString(R.string.seats_infant5_description_with_help)
            }
            // Rendered as HTML so that setTextViewHTML can turn its link into the help-sheet span.
            setTextViewHTML(binding.tvInfantDescription, infantHint)
        } else if (wagon != null) {

            // True only when the tariff list exists and lacks code 3, and the owner string
            // contains one of the four listed markers. A null tariff list makes the left side
            // null; null == false is false, so the flag is false. A null owner likewise fails the
            // == true check.
            val hasFarePrivilege =
                wagon.availableTariffs?.toList()?.contains(3) == false
                        && wagon.owner?.run { contains("ЦППК")
                                || contains("СЗППК")
                                || contains("КУЗБАС-ПР")
                                || contains("МТППК")
                } == true

            binding.tvInfantDescription.text = MvpStringFormatter.getInfantHintParams(
                wagon.passengersNumberLimitModel,
                trainDirectionType,
                hasFarePrivilege,
                resources
            )
        }
    }

    /**
     * Установка заголовка кнопки выбора мест
     */
    private fun setNextButtonTitle() {
        // Every segment gets the same title. The isCurrentSegmentNotLast observer only triggers
        // the call.
        binding.selectPassengersButton.text =
            getString(R.string.select_seats_button_title)
    }

    /**
     * Called from onResume, so the button style is reapplied every time the screen comes back to
     * the foreground.
     */
    private fun setPashalka() {
        EasterEggHelper.setSnowStyle(binding.selectPassengersButton)
    }

    private fun setTextViewHTML(text: TextView?, html: String) {
        // The fromHtml overload with a mode flag exists from API 24 (N). Older versions use the
        // single-argument form.
        val sequence: CharSequence? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        else
            Html.fromHtml(html)

        text?.let {
            sequence?.let { seq ->
                if (seq.isNotEmpty()) {
                    val strBuilder = SpannableStringBuilder(seq)
                    // Each URLSpan is swapped for a non-underlined ClickableSpan.
                    // LinkMovementMethod must be set for those spans to receive taps.
                    val urls = strBuilder.getSpans(0, seq.length, URLSpan::class.java)
                    for (span in urls)
                        createClickableLink(strBuilder, span)
                    it.text = strBuilder
                    it.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    /**
     * A null wagon changes nothing, so the previous values stay on screen.
     */
    private fun setWagonInfo(wagon: WagonModel?) {
        wagon?.let {
            showGeneralWagonInfo(it)
            showWagonSeatsInfo(it)
            setNextButtonTitle()
            val currentSegmentId = presenter.stateModel.currentSegmentId
            // On the first segment (id 0) the count may range from 1 to 8. On later segments, min
            // and max both equal passCnt, which fixes the count chosen earlier; for example,
            // passCnt 3 gives bounds 3..3.
            val minPassCnt = if (currentSegmentId == 0) 1 else presenter.viewModel.passCnt
            val maxPassCnt = if (currentSegmentId == 0) 8 else presenter.viewModel.passCnt
            val passengersNumberLimitModel = it.passengersNumberLimitModel
            setInfantHintText(it, presenter.viewModel.trainDirectionType)
            // Only the minimum is set here. Every branch below sets the maximum.
            binding.seatsCountPicker.minValue = minPassCnt

            // Количество мест в вагоне в разрезе по полу пассажира
            val passageGenderSet = it.passages?.run {
                // Counts passages per PassageModel.Type; for example, MALE, MALE, MIXED gives
                // {MALE=2, MIXED=1}. Null passages make the whole result null, and then the
                // maximum is simply maxPassCnt.
                val typeMap = HashMap<PassageModel.Type, Int>()
                this.forEach { passage ->
                    val value = typeMap[passage.type]
                    if (value == null)
                        typeMap[passage.type] = 1
                    else
                        typeMap[passage.type] = value + 1
                }
                typeMap
            }
            if (passageGenderSet != null)
                if (presenter.viewModel.selectedGenderOption == SeatsParams.GenderOption.ANY)
                    if (passageGenderSet.size > 1) {
                        // With option ANY and more than one passage type present, the largest
                        // single-type count is the limit, capped at maxPassCnt. For example,
                        // {MALE=2, MIXED=1} with cap 8 gives 2.
                        var diff = 0
                        passageGenderSet.values.forEach { value ->
                            if (diff < value)
                                diff = value
                        }
                        binding.seatsCountPicker.maxValue = if (diff > maxPassCnt) maxPassCnt else diff
                    } else if (passengersNumberLimitModel != null)
                        // With only one passage type, the limit is the wagon's withSeat value when
                        // a limits model exists, otherwise the wagon's seat count. Both are capped
                        // at maxPassCnt.
                        binding.seatsCountPicker.maxValue = if (passengersNumberLimitModel.withSeat > maxPassCnt) maxPassCnt else passengersNumberLimitModel.withSeat
                    else
                        binding.seatsCountPicker.maxValue = if (it.seats > maxPassCnt) maxPassCnt else it.seats
                else {
                    // For MIXED, MALE or FEMALE, the count of the matching passage type is the
                    // limit, and any other option yields 1. A type absent from the map yields
                    // null.
                    val genderSet = when(presenter.viewModel.selectedGenderOption) {
                        SeatsParams.GenderOption.MIXED ->
                            passageGenderSet[PassageModel.Type.MIXED]
                        SeatsParams.GenderOption.MALE ->
                            passageGenderSet[PassageModel.Type.MALE]
                        SeatsParams.GenderOption.FEMALE ->
                            passageGenderSet[PassageModel.Type.FEMALE]
                        else ->
                            1
                    }
                    // A null count makes the first !! throw NullPointerException, and the catch
                    // falls back to maxPassCnt without touching the current value. Otherwise the
                    // value is lowered to the type count; for example, value 4 with 2 MALE
                    // passages becomes 2.
                    try {
                        binding.seatsCountPicker.maxValue = if (genderSet!! > maxPassCnt) maxPassCnt else genderSet!!
                        if (binding.seatsCountPicker.value > genderSet!!)
                            binding.seatsCountPicker.value = genderSet!!
                    } catch (ex:NullPointerException){
                        binding.seatsCountPicker.maxValue = maxPassCnt
                    }
                }
            else
                binding.seatsCountPicker.maxValue = maxPassCnt
        }
    }

    /**
     * Creates and shows the sheet only when none exists under the tag. If one already exists,
     * child5HelpDialog stays null, so the listener assignment below does nothing.
     */
    fun showChild5HelpDialog(infantMinAge: Int, child5MinAge: Int) {
        var child5HelpDialog: Child5HelpBottomSheet? = null
        if (childFragmentManager.findFragmentByTag(CHILD5_HELP_DIALOG_TAG) == null) {
            child5HelpDialog =
                Child5HelpBottomSheet.newInstance(infantMinAge, child5MinAge)
            child5HelpDialog?.show(childFragmentManager, CHILD5_HELP_DIALOG_TAG)
        }
        child5HelpDialog?.dismissListener = {
        }
    }

    /**
     * Показать/скрыть диалог
     *
     * @param tag Тег диалогу
     * @param isShowDialog Флаг отображения диалога
     * @param data Данные для списка из популием
     * @param selectedParam Выбранный параметр из списка
     * @param type Тип диалога
     * @param dismissFunc метод, вызываемый после закрытия диалога
     */
    private fun showDialog(
        tag: String,
        isShowDialog: Boolean,
        data: ArrayList<RowData>?,
        selectedParam: Int,
        type: SeatParamBottomSheet.Type,
        dismissFunc: () -> Unit) {
        // Existing sheet found by tag. Showing with none present creates one. Showing while one is
        // present does nothing. Hiding dismisses it if it exists.
        val dialog =
            childFragmentManager.findFragmentByTag(tag) as SeatParamBottomSheet?
        if (isShowDialog) {
            if (dialog == null) {
                // data must be non-null on the show path. Callers pass null only when hiding.
                val newDialog =
                    SeatParamBottomSheet.newInstance(data!!, selectedParam, type)
                newDialog.show(childFragmentManager, tag)
                // A null selection from the sheet is ignored. Otherwise the chosen row goes to
                // seatParamsChange together with this sheet's type, so one presenter method serves
                // all four lists.
                newDialog.clickListener = {
                    it?.let { res ->
                        presenter.seatParamsChange(res, type)
                    }
                }
                // Callers pass their matching presenter hide method, so closing the sheet in any
                // way reaches the presenter.
                newDialog.dismissListener = {
                    dismissFunc()
                }
            }
        } else
            dialog?.dismiss()
    }

    /**
     * Отображение/скрытие диалога со списком полов пассажиров
     */
    private fun showGenderDialog(isShowGenderDialog: Boolean) {
        if (isShowGenderDialog) {
            // With null seatParams nothing is shown and the presenter hide method is not called.
            // Row ids are list indexes. selectedParamPos is the index whose name equals the
            // selected option, ignoring case, or 0 when none matches.
            presenter.viewModel.seatParams?.let { seatParams ->
                val data = ArrayList<RowData>()
                var selectedParamPos = 0
                for (index in 0 until seatParams.availableGenderOptions.size) {
                    val genderOption = seatParams.availableGenderOptions[index]
                    if (presenter.viewModel.selectedGenderOption.name.equals(
                            genderOption.name,
                            true
                        )
                    )
                        selectedParamPos = index
                    // The !! below requires the formatter to return a label for every available
                    // option.
                    val genderName = MvpStringFormatter.getSeatsGender(resources, genderOption)
                    data.add(
                        RowData(
                            index,
                            genderName!!,
                            true
                        )
                    )
                }
                showDialog(SEAT_GENDER_DIALOG_TAG,
                    true,
                    data,
                    selectedParamPos,
                    SeatParamBottomSheet.Type.GENDER){
                    presenter.hideGenderDialog()
                }
            }
        } else
            showDialog(SEAT_GENDER_DIALOG_TAG,
                false,
                null,
                0,
                SeatParamBottomSheet.Type.GENDER){
                presenter.hideGenderDialog()
            }
    }

    /**
     * Отображение основной информации по выбранному вагону
     */
    private fun showGeneralWagonInfo(wagon: WagonModel) {

        // Header text comes from MvpStringFormatter.seatsParamsWagonId, which formats from the
        // whole wagon model.
        binding.wagonIdText.text = MvpStringFormatter.seatsParamsWagonId(resources, wagon)

        // A priceWithFee of exactly 0.0 shows the not-available title in main_color_b and hides
        // both price lines.
        if (wagon.priceWithFee == 0.0) {
            binding.tvLowPrice.visibility = GONE
            binding.seatsCostDescription.setText(R.string.seats_cost_not_available_yet_title)
            binding.seatsCostDescription.setTextColor(resources.getColor(R.color.main_color_b))
            binding.tvLowNonrefundPrice.visibility = GONE
        } else {
            binding.seatsCostDescription.setText(R.string.seats_cost_full_price_title)
            binding.seatsCostDescription.setTextColor(resources.getColor(R.color.main_color_g))
            binding.seatsCostDescription.visibility = VISIBLE
            binding.tvLowPrice.visibility = VISIBLE
            // With a non-refundable tariff, the second line shows priceWithFee as the minimum
            // non-refundable price and the first line shows fullPriceWithFee. The second line's
            // visibility is decided by minFullPrice, while the amount it prints is priceWithFee.
            if (wagon.isHasNonRefundableTariff) {
                if (wagon.minFullPrice == 0.0)
                    binding.tvLowNonrefundPrice.visibility = GONE
                else {
                    binding.tvLowNonrefundPrice.visibility = VISIBLE
                    binding.tvLowNonrefundPrice.text = getString(
                        R.string.select_seat_nonrefund_param_min_price, MvpStringFormatter.priceD(wagon.priceWithFee)
                    )
                }
                binding.tvLowPrice.text = getString(
                    R.string.select_seat_nonrefund_param_full_price, MvpStringFormatter.priceD(wagon.fullPriceWithFee)
                )
            } else {
                // Without a non-refundable tariff, a single line shows priceWithFee.
                binding.tvLowPrice.text = getString(
                    R.string.select_seat_default_param_price, MvpStringFormatter.priceD(wagon.priceWithFee)
                )

                binding.tvLowNonrefundPrice.visibility = GONE
            }
        }
    }

    /**
     * Показать/скрыть диалог со списком вариантов расположения мест - верхние/нижние/средние
     */
    private fun showLayerDialog(isShowLayerDialog: Boolean) {
        if (isShowLayerDialog) {
            // Follows the same row-building and null rules as showGenderDialog, over
            // availableLayers.
            val seatParams = presenter.viewModel.seatParams
            if (seatParams != null) {
                val data = ArrayList<RowData>()
                var selectedParamPos = 0
                for (index in 0 until seatParams.availableLayers.size) {
                    val seatLayer = seatParams.availableLayers[index]
                    if (presenter.viewModel.selectedLayer.name.equals(
                            seatLayer.name,
                            true
                        )
                    )
                        selectedParamPos = index
                    val layerName = MvpStringFormatter.getSeatsLayer(resources, seatLayer)
                    data.add(
                        RowData(
                            index,
                            layerName!!,
                            true
                        )
                    )
                }
                showDialog(SEAT_LAYER_DIALOG_TAG,
                    true,
                    data,
                    selectedParamPos,
                    SeatParamBottomSheet.Type.LAYER){
                    presenter.hideLayerDialog()
                }
            }
        } else
            showDialog(SEAT_LAYER_DIALOG_TAG,
                false,
                null,
                0,
                SeatParamBottomSheet.Type.LAYER){
                presenter.hideLayerDialog()
            }
    }

    /**
     * Показать/скрыть диалог со списком вариантов расположения мест - Купе/Диван
     */
    private fun showLocationDialog(isShowLocationDialog: Boolean) {
        if (isShowLocationDialog) {
            // Follows the same row-building and null rules as showGenderDialog, over
            // availableLocations.
            val seatParams = presenter.viewModel.seatParams
            if (seatParams != null) {
                val data = ArrayList<RowData>()
                var selectedParamPos = 0
                for (index in 0 until seatParams.availableLocations.size) {
                    val seatLocation = seatParams.availableLocations[index]
                    if (presenter.viewModel.selectedLocation.name.equals(
                            seatLocation.name,
                            true
                        )
                    )
                        selectedParamPos = index
                    val locationName = MvpStringFormatter.getSeatsLocation(resources, seatLocation)
                    data.add(
                        RowData(
                            index,
                            locationName!!,
                            true
                        )
                    )
                }
                showDialog(SEAT_LOCATION_DIALOG_TAG,
                    true,
                    data,
                    selectedParamPos,
                    SeatParamBottomSheet.Type.LOCATION){
                    presenter.hideLocationDialog()
                }
            }
        } else
            showDialog(SEAT_LOCATION_DIALOG_TAG,
                false,
                null,
                0,
                SeatParamBottomSheet.Type.LOCATION){
                presenter.hideLocationDialog()
            }
    }

    /**
     * Отображение параметров выбора мест
     */
    private fun showSeatsParamsInfo(seatParams: SeatsParams?) {
        // The location row needs displayLocations, a non-SOFT wagon and more than one passenger.
        // The layer row needs displayLayers and a non-SOFT wagon. The gender row needs only
        // displayGenderOptions. Hidden rows get an empty click listener, replacing the presenter
        // call set in onViewCreated.
        seatParams?.let {
            // wagon!! requires the view model's wagon to be set whenever non-null seat params are
            // drawn.
            if (seatParams.displayLocations && presenter.viewModel.wagon!!.type != WagonModel.Type.SOFT && presenter.viewModel.passCnt > 1) {
                binding.flLocation.visibility = VISIBLE
                binding.flLocation.setOnClickListener { presenter.showLocationDialog() }
            } else {
                binding.flLocation.setOnClickListener { }
                binding.flLocation.visibility = GONE
            }
            if (seatParams.displayLayers && presenter.viewModel.wagon!!.type != WagonModel.Type.SOFT) {
                binding.flLayer.visibility = VISIBLE
                binding.flLayer.setOnClickListener { presenter.showLayerDialog() }
            } else {
                binding.flLayer.setOnClickListener { }
                binding.flLayer.visibility = GONE
            }
            if (seatParams.displayGenderOptions) {
                binding.flGender.visibility = VISIBLE
                binding.flGender.setOnClickListener { presenter.showGenderDialog() }
            } else {
                binding.flGender.setOnClickListener { }
                binding.flGender.visibility = GONE
            }
        }
    }

    /**
     * Отображение диапазона мест для купе
     */
    private fun showSeatsRange(seatParams: SeatsParams?) {
        seatParams?.let {
            if (seatParams.displayRange) {
                binding.clRange.visibility = VISIBLE
                // The selected range must span at least passCnt − 1 seats. For example, with 3
                // passengers, min 10 and max 11 differ by 1, which is less than 2, so the bar
                // snaps back to the stored selection instead of reporting the range.
                val rangeListener = RangeSeekBar.OnRangeSeekBarChangeListener<Number> { _, minValue, maxValue ->
                    val minAbsPos2Selectable = presenter.viewModel.passCnt - 1
                    if ((maxValue.toInt() - minValue.toInt()) >= minAbsPos2Selectable)
                        presenter.onSeatsRangeSelected(
                            minValue.toInt(),
                            maxValue.toInt()
                        )
                    else {
                        binding.diapasonSeekbar.setSelectedMaxValue(presenter.viewModel.selectedRangeMax)
                        binding.diapasonSeekbar.setSelectedMinValue(presenter.viewModel.selectedRangeMin)
                    }
                }
                binding.diapasonSeekbar.setOnRangeSeekBarChangeListener(rangeListener)
                // Bounds come from the whole-wagon range, and each defaults to 2 when the range or
                // its field is missing. The stored selection is applied only after the bounds are
                // set.
                binding.diapasonSeekbar.minValue = seatParams.seatsRange?.wholeWagon?.min ?: 2
                binding.diapasonSeekbar.maxValue =
                    seatParams.seatsRange?.wholeWagon?.max ?: 2
                binding.diapasonSeekbar.setRangeValues(
                    seatParams.seatsRange?.wholeWagon?.min ?: 2,
                    seatParams.seatsRange?.wholeWagon?.max ?: 2,
                    1
                )
                binding.diapasonSeekbar.setSelectedMaxValue(presenter.viewModel.selectedRangeMax)
                binding.diapasonSeekbar.setSelectedMinValue(presenter.viewModel.selectedRangeMin)
            } else binding.clRange.visibility = GONE
        }
    }

    private fun showSpecSaleDialog(isShowDialog: Boolean) {
        val specSaleDialog =
            childFragmentManager.findFragmentByTag(SPEC_SALE_DIALOG_TAG) as BaseDialog?
        if (isShowDialog) {
            if (specSaleDialog == null) {
                // The dismiss callback resets the view model's showSpecSaleDialog directly,
                // without going through the presenter.
                val newDialog = app.dialogFactory.createSpecSaleDialog(resources) { presenter.viewModel.showSpecSaleDialog = false }
                newDialog.show(childFragmentManager, SPEC_SALE_DIALOG_TAG)
            }
        } else
            specSaleDialog?.dismiss()
    }

    /**
     * Отображение/скрытие диалога со списком этажей вагона
     */
    private fun showStoreyDialog(isShowStoreyDialog: Boolean) {

        if (isShowStoreyDialog) {
            // Follows the same row-building and null rules as showGenderDialog, over
            // availableStoreys.
            val seatParams = presenter.viewModel.seatParams
            if (seatParams != null) {
                val data = ArrayList<RowData>()
                var selectedParamPos = 0
                for (index in 0 until seatParams.availableStoreys.size) {
                    val seatStorey = seatParams.availableStoreys[index]
                    if (presenter.viewModel.selectedStorey.name.equals(
                            seatStorey.name,
                            true
                        )
                    )
                        selectedParamPos = index
                    val storeyName = MvpStringFormatter.getSeatsStorey(resources, seatStorey)
                    data.add(
                        RowData(
                            index,
                            storeyName!!,
                            true
                        )
                    )
                }
                showDialog(SEAT_STOREY_DIALOG_TAG,
                    true,
                    data,
                    selectedParamPos,
                    SeatParamBottomSheet.Type.STOREY){
                    presenter.hideStoreyDialog()
                }
            }
        } else
            showDialog(SEAT_STOREY_DIALOG_TAG,
                false,
                null,
                0,
                SeatParamBottomSheet.Type.STOREY){
                presenter.hideStoreyDialog()
            }
    }

    /**
     * Отображение/скрытие окна с формой для расчета тарифа
     *
     * @param showTariffHelpDialog TRUE - отобразить, FALSE - скрыть
     */
    private fun showTariffHelpDialog(showTariffHelpDialog: Boolean) {
        val helpDialog =
            childFragmentManager.findFragmentByTag(TARIFF_HELP_DIALOG_TAG) as FullScreenDialog?
        if (showTariffHelpDialog) {
            if (helpDialog == null) {
                val newDialog = app.dialogFactory.createHelpDialog(
                    resources,
                    {
                        onTariffHelpDialogDismissed()
                    },
                    "section11"
                )
                newDialog.show(childFragmentManager, TARIFF_HELP_DIALOG_TAG)
                // Runs the show transaction at once, so a later findFragmentByTag already sees the
                // dialog and a repeated true does not add a second one.
                childFragmentManager.executePendingTransactions()
            }
        } else helpDialog?.dismiss()
    }

    private fun showWagonInfoDialog() {
        // Nothing happens without a wagonInfoViewModel. This method only shows the dialog; it
        // never dismisses it.
        presenter.viewModel.wagonInfoViewModel?.let { wagonInfoViewModel ->
            val wagonInfoDialog = childFragmentManager.findFragmentByTag(WAGON_INFO_DIALOG_TAG) as FullScreenDialog?
            if (wagonInfoDialog == null) {
                val newDialog =  app.dialogFactory.createWagonInfoDialog(
                    wagonInfoViewModel.title) { parent ->
                    WagonInfoViewHolder(parent).bindViewModel(wagonInfoViewModel, resources){ presenter.onTariffHelpClicked() }
                }
                newDialog.show(childFragmentManager, WAGON_INFO_DIALOG_TAG)
                childFragmentManager.executePendingTransactions()
            }
        }
    }

    /**
     * Отображение общей информации по вагону
     */
    private fun showWagonSeatsInfo(wagon: WagonModel) {
        // Without passagesDetails, all four free-berth counts are passed as 0. The reserved and
        // special-sale flags are computed the same way in both branches, and a null
        // isIsSpecialSaleMode counts as false.
        if (wagon.passagesDetails != null) {
            binding.wagonSeats.setSeats(
                wagon.seats,
                wagon.passagesDetails!!.freeUpperNotSide,
                wagon.passagesDetails!!.freeUpperSide,
                wagon.passagesDetails!!.freeLowerNotSide,
                wagon.passagesDetails!!.freeLowerSide,
                wagon.type == WagonModel.Type.RESERVED,
                wagon.isIsSpecialSaleMode == true
            ) { onSpecSaleClick() }
        } else {
            binding.wagonSeats.setSeats(
                wagon.seats,
                0,
                0,
                0,
                0,
                wagon.type == WagonModel.Type.RESERVED,
                wagon.isIsSpecialSaleMode == true) { onSpecSaleClick() }
        }
    }

    /**
     * Enables or disables the two rows and colours their labels dark when enabled, gray when
     * disabled. Selected values are not cleared here; the picker listener resets them through the
     * presenter before calling this.
     */
    fun enableLocationAndLayerOptions(
        localtionEnabled: Boolean,
        layerEnabled: Boolean,
        flLocation:FrameLayout,
        flLayer:FrameLayout,
        tvLayerSelected:AppCompatTextView,
        tvLocationSelected:AppCompatTextView
    ) {


        flLocation.isEnabled = localtionEnabled
        flLayer.isEnabled = layerEnabled

        tvLayerSelected.setTextColor(
            resources.getColor(
                if (layerEnabled)
                    R.color.seat_color_number_dark
                else
                    R.color.additional_color_gray_1
            )
        )

        tvLocationSelected.setTextColor(
            resources.getColor(
                if (localtionEnabled)
                    R.color.seat_color_number_dark
                else
                    R.color.additional_color_gray_1
            ))
    }

    /**
     * Вызывается сразу после метода Activity.onCreate()
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reports that this fragment adds options-menu items.
        setHasOptionsMenu(true)
    }

    /**
     * Вызывается для создания представления пользовательского интерфейса фрагмента.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and assigned only here, so any access before onCreateView throws.
        binding = FragmentWagonPassagesParametersBinding
            .inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onPreloaderCancelled() {
        TODO("Not yet implemented")
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not just the first.
        setPashalka()
    }

    /**
     * Нажатие на стоимость мест со скидкой
     */
    fun onSpecSaleClick() {
        // Sets the view-model flag directly. The spec-sale dialog's dismiss callback later resets
        // it to false.
        presenter.viewModel.showSpecSaleDialog = true
    }

    /**
     * Вызывается сразу после onCreateView()
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers write into binding views, so they are attached only after onCreateView has set
        // binding.
        initViewModel()
        binding.icButtonInfo.setOnClickListener {
            presenter.onWagonIfoClick()
        }
        // Each change stores the count and resets layer, range and location through the presenter
        // before deciding which rows stay enabled.
        binding.seatsCountPicker.onChangeListener = setOnChangeListener@{ newPassCntValue ->
            presenter.setPassengersCount(newPassCntValue)
            presenter.resetLayer()
            presenter.resetRangeSeats()
            presenter.resetLocation()
            // Rules. A count of 5 or 6 in a RESERVED wagon enables location only. Any other count
            // above 4 disables both rows. A count of 3 or 4 in a LUX wagon disables both.
            // Everything else enables both. For example, 6 in a RESERVED wagon keeps location on,
            // while 7 turns both off.
            if (newPassCntValue > 4) {
                if (newPassCntValue == 5 || newPassCntValue == 6) {
                    val wagon = presenter.viewModel.wagon
                    if (wagon?.type == WagonModel.Type.RESERVED) {
                        enableLocationAndLayerOptions(
                            localtionEnabled = true,
                            layerEnabled = false,
                            binding.flLocation,
                            binding.flLayer,
                            binding.tvLayerSelected,
                            binding.tvLocationSelected
                        )
                        // Returning here keeps the fall-through at the end of the listener from
                        // re-enabling both rows.
                        return@setOnChangeListener
                    }

                }


                enableLocationAndLayerOptions(
                    localtionEnabled = false,
                    layerEnabled = false,
                    binding.flLocation,
                    binding.flLayer,
                    binding.tvLayerSelected,
                    binding.tvLocationSelected
                )

                return@setOnChangeListener
            }

            // A null wagon fails the LUX check, so counts 3 and 4 then enable both rows.
            if (newPassCntValue == 3 || newPassCntValue == 4) {
                val wagon = presenter.viewModel.wagon

                if (wagon?.type == WagonModel.Type.LUX) {
                    enableLocationAndLayerOptions(
                        localtionEnabled = false,
                        layerEnabled = false,
                        binding.flLocation,
                        binding.flLayer,
                        binding.tvLayerSelected,
                        binding.tvLocationSelected
                    )
                    return@setOnChangeListener
                }
            }


            enableLocationAndLayerOptions(
                localtionEnabled = true,
                layerEnabled = true,
                binding.flLocation,
                binding.flLayer,
                binding.tvLayerSelected,
                binding.tvLocationSelected
            )
        }
        // The range listener receives values during dragging, so the minimum-span check in
        // showSeatsRange runs while the thumbs move.
        binding.diapasonSeekbar.setNotifyWhileDragging(true)
        // Нажатие на "Полки" - открытие диалога
        binding.flLayer.setOnClickListener {
            // showSeatsParamsInfo may later replace these layer, location and gender listeners
            // with empty ones when a row is hidden. The storey listener is never replaced.
            presenter.showLayerDialog()
        }
        // Нажатие на "Купе/Диван" - открытие диалога
        binding.flLocation.setOnClickListener {
            presenter.showLocationDialog()
        }
        // Нажатие на выбор этажа - открытие диалога
        binding.flStorey.setOnClickListener {
            presenter.showStoreyDialog()
        }
        // Нажатие на "Пассажиры" - открытие диалога
        binding.flGender.setOnClickListener {
            presenter.showGenderDialog()
        }
        // Нажатие на "Сохранение выбранных параметров"
        binding.selectPassengersButton.setOnClickListener {
            presenter.onNextClicked()
        }
    }
    //endregion

    override fun onCreatePresenter(): SelectSeatsParametersFragmentPresenter =
        app.presenterFactory.getSelectSeatsParametersFragmentPresenter()

    override fun onCreateStateModel(): SelectSeatsParametersFragmentStateModel =
        app.stateModelFactory.getSelectSeatsParametersFragmentStateModel()

    override fun onCreateViewModel(): SeatsParametersViewModel {
        return SeatsParametersViewModel.getInstance()
    }
}
