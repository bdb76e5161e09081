/*
 * Shows the seat-parameter step for one wagon: price labels, a seat map, a passenger-count picker,
 * an optional seat-range slider and rows for layer, location, storey and gender that open bottom
 * sheets. Data flows one way: the presenter's SeatsParametersViewModel emits LiveData,
 * initViewModel routes each emission to a show or set method, and user input goes back through
 * presenter calls that make new emissions. Dialogs are tracked by tag in childFragmentManager, so
 * a repeated "show" emission reuses an open dialog and a "hide" emission closes it. initViewModel
 * must run after the views are bound, because the observers dereference them with !!.
 */
package com.evvotia.mticketing.view.stages.seats.fragments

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
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.OnClick

import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.DirectionType
import com.evvotia.mticketing.domain.models.SeatsParams
import com.evvotia.mticketing.domain.models.to50.PassageModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.utils.EasterEggHelper
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.dialogs.FullScreenDialog
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.stages.seats.viewmodel.SeatsParametersViewModel
import com.evvotia.mticketing.view.viewholders.WagonInfoViewHolder
import com.evvotia.mticketing.view.views.MTicketingRangeSeekBar
import com.evvotia.mticketing.view.views.SeatsCountPicker
import com.evvotia.mticketing.view.views.WagonSeats

import kotlin.jvm.JvmField

class SelectSeatsParametersFragment :
        BaseFragment<SelectSeatsParametersFragmentPresenter, SelectSeatsParametersFragmentStateModel, SeatsParametersViewModel>() {

    /**
     * Each dialog tag is the lookup key in childFragmentManager, which is how the show methods
     * tell whether their dialog is already open.
     */
    companion object {
        private val TARGET_FRAGMENT_PARAM_CODE = 32423637
        private const val SEATS_RANGE_DIALOG_TAG = "SeatsRangeDialog"
        private val WAGON_INFO_DIALOG_TAG = "WagonInfoDialog"
        private val TARIFF_HELP_DIALOG_TAG = "TariffHelpDialog"
        private val SEAT_LAYER_DIALOG_TAG = "SEAT_LAYER_DIALOG_TAG"
        private val SEAT_LOCATION_DIALOG_TAG = "SEAT_LOCATION_DIALOG_TAG"
        private val SEAT_STOREY_DIALOG_TAG = "SEAT_STOREY_DIALOG_TAG"
        private val SEAT_GENDER_DIALOG_TAG = "SEAT_GENDER_DIALOG_TAG"
        private val CHILD5_HELP_DIALOG_TAG = "CHILD5_HELP_DIALOG_TAG"
        private val SPEC_SALE_DIALOG_TAG = "SPEC_SALE_DIALOG_TAG"
    }

    @BindView(R.id.wagon_id_text)
    @JvmField
    var wagonIdView: TextView? = null

    @BindView(R.id.tv_low_price)
    @JvmField
    var lowPriceView: TextView? = null

    /**
     * Price label for the non-refundable tariff; shown only when the wagon has that tariff and a
     * non-zero minFullPrice.
     */
    @BindView(R.id.tv_low_nonrefund_price)
    @JvmField
    var lowPriceNonRefundView: TextView? = null

    @BindView(R.id.seats_cost_description)
    @JvmField
    var mSeatsCostDescription: TextView? = null

    @BindView(R.id.ic_button_info)
    @JvmField
    var wagonInfoIcon: ImageButton? = null

    @BindView(R.id.tv_layer_selected)
    @JvmField
    var layerSelectedText: TextView? = null

    @BindView(R.id.tv_location_selected)
    @JvmField
    var locationSelectedText: TextView? = null

    @BindView(R.id.tv_storey_selected)
    @JvmField
    var storeySelectedText: TextView? = null

    @BindView(R.id.tv_gender_selected)
    @JvmField
    var genderSelectedText: TextView? = null

    @BindView(R.id.wagon_seats)
    @JvmField
    var wagonSeatsView: WagonSeats? = null

    /**
     * Its min and max are recomputed by setWagonInfo on each wagon or passenger-count emission,
     * and its change listener drives presenter.setPassengersCount.
     */
    @BindView(R.id.seats_count_picker)
    @JvmField
    var seatsCountPicker: SeatsCountPicker? = null

    @BindView(R.id.select_passengers_button)
    @JvmField
    var mSelectPassengersButton: Button? = null

    /**
     * Range slider for picking a span of seat numbers; its listener is set again on every
     * showSeatsRange call.
     */
    @BindView(R.id.diapason_seekbar)
    @JvmField
    var seekBarRangeView: MTicketingRangeSeekBar? = null

    @BindView(R.id.cl_range)
    @JvmField
    var rangeLayout: ConstraintLayout? = null

    @BindView(R.id.container)
    @JvmField
    var containerView: ScrollView? = null

    @BindView(R.id.fl_layer)
    @JvmField
    var layerLayout: FrameLayout? = null

    @BindView(R.id.fl_location)
    @JvmField
    var locationLayout: FrameLayout? = null

    @BindView(R.id.fl_storey)
    @JvmField
    var storeyLayout: FrameLayout? = null

    @BindView(R.id.fl_gender)
    @JvmField
    var genderLayout: FrameLayout? = null

    /**
     * Holds either the HTML infant hint with clickable help links or a plain hint from
     * MvpStringFormatter, depending on the direction type.
     */
    @BindView(R.id.tv_infant_description)
    @JvmField
    var infantDescription: AppCompatTextView? = null

    /**
     * Swaps one URLSpan for a ClickableSpan plus an UnderlineSpan over the same start, end and
     * flags, so a tap goes to presenter.onInfantHelpLinkClicked with the link's URL instead of
     * opening a browser.
     */
    private fun createClickableLink(builder: SpannableStringBuilder, url: URLSpan) {
        val start = builder.getSpanStart(url)
        val end = builder.getSpanEnd(url)
        val flags = builder.getSpanFlags(url)
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter.onInfantHelpLinkClicked(url.url)
            }
        }
        val underline = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        // Both new spans copy the URL span's flags so they behave the same when text is inserted
        // at the span edges.
        builder.setSpan(clickable, start, end, flags)
        builder.setSpan(underline, start, end, flags)
        // Removing the original span keeps LinkMovementMethod from also handling it as an ordinary
        // link.
        builder.removeSpan(url)
    }

    private fun initViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on the next onViewCreated.
        val viewModel = presenter.viewModel as SeatsParametersViewModel
        viewModel.showTariffHelpDialogLiveData.observe(viewLifecycleOwner) {
            showTariffHelpDialog(it)
        }
        viewModel.isCarInfoShownLiveData.observe(viewLifecycleOwner) {
            // Only a true value opens the wagon info dialog; false does not close one that is
            // already showing.
            if (it) {
                showWagonInfoDialog()
            }
        }
        viewModel.passCntLiveData.observe(viewLifecycleOwner) {
            // A passenger-count change recomputes the picker bounds from the current wagon,
            // because the bounds for later segments depend on passCnt.
            setWagonInfo(viewModel.wagon)
        }

        viewModel.wagonLiveData.observe(viewLifecycleOwner) {
            setWagonInfo(it)
        }

        viewModel.trainDirectionTypeLiveData.observe(viewLifecycleOwner) {
            // The emitted direction type is passed along, but the branch inside setInfantHintText
            // reads trainDirectionType from the view model.
            setInfantHintText(viewModel.wagon, it)
        }

        viewModel.seatParamsLiveData.observe(viewLifecycleOwner) {
            showSeatsParamsInfo(it)
            showSeatsRange(it)
        }

        viewModel.selectedRangeMaxLiveData.observe(viewLifecycleOwner) {
            // The range bounds and the visibility of the location row both depend on passCnt and
            // the selected range, so both are refreshed from the stored seatParams.
            showSeatsParamsInfo(viewModel.seatParams)
            showSeatsRange(viewModel.seatParams)
        }
        viewModel.isCurrentSegmentNotLastLiveData.observe(viewLifecycleOwner) {
            // Any non-null value sets the same button title; the value itself is not read.
            if (it != null) {
                setNextButtonTitle()
            }
        }
        viewModel.isShowLayerDialogLiveData.observe(viewLifecycleOwner) { showLayerDialog(it) }
        viewModel.isShowLocationDialogLiveData.observe(viewLifecycleOwner) { showLocationDialog(it) }
        viewModel.isShowGenderDialogLiveData.observe(viewLifecycleOwner) { showGenderDialog(it) }
        viewModel.isShowStoreyDialogLiveData.observe(viewLifecycleOwner) { showStoreyDialog(it) }
        //get updated from dialog
        viewModel.selectedLayerLiveData.observe(viewLifecycleOwner) {
            layerSelectedText!!.text =
                    MvpStringFormatter.getSeatsLayer(resources, it)
        }
        viewModel.selectedLocationLiveData.observe(viewLifecycleOwner) {
            locationSelectedText!!.text =
                    MvpStringFormatter.getSeatsLocation(resources, it)
        }

        viewModel.selectedGenderOptionLiveData.observe(viewLifecycleOwner) {
            // A gender change clears any snackbar on screen before the row text is updated.
            dismissSnackbar()
            genderSelectedText!!.text =
                    MvpStringFormatter.getSeatsGender(resources, it)
        }

        viewModel.selectedStoreyLiveData.observe(viewLifecycleOwner) {
            storeySelectedText!!.text =
                    MvpStringFormatter.getSeatsStorey(resources, presenter.viewModel.selectedStorey)
        }
        viewModel.showSpecSaleDialogLiveData.observe(viewLifecycleOwner) {
            showSpecSaleDialog(it)
        }
    }

    private fun onTariffHelpDialogDismissed() {
        presenter.onTariffHelpDialogDismissed()
    }

    private fun setInfantHintText(wagon: WagonModel?, trainDirectionType: DirectionType) {
        var isNonActualDoc = false
        // Three direction types get the HTML hint chosen by infant age; every other type builds
        // the hint from the wagon's passenger limits.
        when (presenter.viewModel.trainDirectionType) {
            DirectionType.NATIONAL, DirectionType.FINLAND, DirectionType.INTERNATIONAL -> {
                val ageAdditionalPassenger = presenter.viewModel.additionalPassengerInfantAge
                // Ages 7, 6, 5 and 4 each have their own string, and any other age falls back to
                // the age-5 string; for example 3 shows the age-5 text.
                val text = when (ageAdditionalPassenger) {
                    7 -> resources.getString(R.string.seats_infant7_description_with_help)
                    6 -> resources.getString(R.string.seats_infant6_description_with_help)
                    5 -> resources.getString(R.string.seats_infant5_description_with_help)
                    4 -> resources.getString(R.string.seats_infant4_description_with_help)
                    else -> resources.getString(R.string.seats_infant5_description_with_help)
                }

                setTextViewHTML(infantDescription!!, text)
            }
            else -> {
                // With a null wagon the else branch leaves the hint text unchanged.
                if (wagon != null) {
                    // tariff 3 is unavailable and the wagon owner matches
                    isNonActualDoc = wagon.availableTariffs?.let {
                        // The elvis operators bind tighter than &&, so each half defaults to false
                        // on its own: a null tariff list or a null owner makes the result false.
                        !listOf(*it).contains(3)
                    } ?: false && wagon.owner?.contains(
                        "\u0426\u041f\u041f\u041a",
                        false
                    ) ?: false

                    // isNonActualDoc is passed so the formatter can change the hint text for the
                    // case flagged above.
                    infantDescription!!.text = MvpStringFormatter.getInfantHintParams(
                        wagon.passengersNumberLimitModel,
                        trainDirectionType,
                        isNonActualDoc,
                        resources
                    )
                }
            }
        }
    }

    private fun setNextButtonTitle() {
        mSelectPassengersButton?.text = getString(R.string.select_seats_button_title)
    }

    /**
     * Called from onResume, so the button style is applied again every time the fragment comes
     * back to the foreground.
     */
    private fun setPashalka() {
        //add nice buttons
        EasterEggHelper.setSnowStyle(mSelectPassengersButton)
    }

    private fun setTextViewHTML(text: TextView?, html: String) {
        // The one-argument fromHtml is used below API 24, where the flag-taking overload does not
        // exist.
        val sequence: CharSequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        else
            Html.fromHtml(html)

        text?.let {
            // An empty result returns before touching the view, which leaves its earlier text in
            // place.
            if (sequence.isEmpty()) return
            val sb = SpannableStringBuilder(sequence)
            val urls = sb.getSpans(0,
                sequence.length,
                URLSpan::class.java)

            for (url in urls) {
                createClickableLink(sb, url)
            }
            text.text = sb
            // LinkMovementMethod is needed so taps on the text reach the ClickableSpans; without
            // it the links would be drawn but would not respond.
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setWagonInfo(wagon: WagonModel?) {
        // Wagon emissions may be null before data loads; nothing is drawn until a wagon arrives.
        if (wagon == null) {
            return
        }
        showGeneralWagonInfo(wagon)
        showWagonSeatsInfo(wagon)
        setNextButtonTitle()
        // On the first segment the picker runs from 1 up to a cap of 8; on later segments both are
        // fixed to passCnt, which keeps the passenger count the same across segments.
        var minPaxInWagon =
            if ((presenter.stateModel as SelectSeatsParametersFragmentStateModel).currentSegmentId == 0) 1 else presenter.viewModel.passCnt
        val maxDefaultPassCnt =
            if ((presenter.stateModel as SelectSeatsParametersFragmentStateModel).currentSegmentId == 0) 8 else presenter.viewModel.passCnt
        val limitData = wagon.passengersNumberLimitModel
        setInfantHintText(wagon, presenter.viewModel.trainDirectionType)

        seatsCountPicker!!.minValue = minPaxInWagon

        // The maximum comes from the passage types: each type's passage count is tallied, so MALE,
        // MALE, FEMALE, MIXED, MIXED, MIXED gives MALE 2, FEMALE 1, MIXED 3.
        wagon.passages?.let { passages ->

            val map = HashMap<PassageModel.Type, Int>()
            for (passage in passages) {
                val count = map[passage.type]
                if (count == null) {
                    map[passage.type] = 1
                    continue
                }
                map[passage.type] = count + 1
            }
            // With gender ANY and several passage types, the maximum is the largest count, capped
            // at maxDefaultPassCnt: with the counts above it is min(3, 8) = 3.
            if (presenter.viewModel.selectedGenderOption == SeatsParams.GenderOption.ANY) {
                if (map.size > 1) {
                    var max = 0
                    for (data in map.values) {
                        if (max < data) {
                            max = data
                        }
                    }
                    val cnt = if (max <= maxDefaultPassCnt) max else maxDefaultPassCnt
                    seatsCountPicker!!.maxValue = cnt
                } else {
                    // With gender ANY and only one passage type, the wagon's withSeat limit is
                    // used uncapped if present; otherwise the seat count is capped, so 54 seats
                    // gives 8 on the first segment.
                    limitData?.let {
                        seatsCountPicker!!.maxValue = limitData.withSeat
                    } ?: kotlin.run {
                        val cnt = if (wagon.seats <= maxDefaultPassCnt) wagon.seats else maxDefaultPassCnt
                        seatsCountPicker!!.maxValue = cnt
                    }
                }
            } else {
                // For a specific gender the maximum is the number of passages of the matching
                // type; a GenderOption other than MIXED, MALE or FEMALE keeps the starting value
                // of 1.
                var selected: Int? = 1
                when (presenter.viewModel.selectedGenderOption) {
                    SeatsParams.GenderOption.MIXED ->
                                    selected = map[PassageModel.Type.MIXED]
                    SeatsParams.GenderOption.MALE ->
                                    selected = map[PassageModel.Type.MALE]
                    SeatsParams.GenderOption.FEMALE ->
                                    selected = map[PassageModel.Type.FEMALE]
                    else -> Unit
                }
                try {
                    val picker = seatsCountPicker!!
                    // If the wagon has no passage of the chosen type, the map lookup is null and
                    // the !! throws, which the catch below turns into the default cap.
                    val cnt = if (selected!! > maxDefaultPassCnt) maxDefaultPassCnt else selected
                    picker.maxValue = cnt
                    // Lowers the current value when it is above the type's passage count, for
                    // example from 4 to 2 when only two FEMALE passages exist.
                    if (seatsCountPicker!!.value > selected) {
                        seatsCountPicker!!.value = selected
                    }
                } catch (e: NullPointerException) {
                    seatsCountPicker!!.maxValue = maxDefaultPassCnt
                }
            }
        } ?: kotlin.run {
            // A wagon without passage data uses the default cap: 8 on the first segment, passCnt
            // afterwards.
            seatsCountPicker!!.maxValue = maxDefaultPassCnt
        }
    }


    fun showChild5HelpDialog(infantAge: Int, childAge: Int) {
        // The tag lookup opens the bottom sheet only once; a second call while it is showing does
        // nothing.
        var dialog = childFragmentManager.findFragmentByTag(CHILD5_HELP_DIALOG_TAG) as Child5HelpBottomSheet?
        if (dialog == null) {
            dialog = Child5HelpBottomSheet.newInstance(infantAge, childAge)
            dialog.show(childFragmentManager, CHILD5_HELP_DIALOG_TAG)
            dialog.setDismissListener { }
        }
    }

    /**
     * Shared show/hide helper for the four seat-parameter bottom sheets: true opens a sheet under
     * the tag unless one exists, false dismisses any existing one. list must be non-null when
     * isShowDialog is true.
     */
    private fun showDialog(
        tag: String,
        isShowDialog: Boolean,
        list: ArrayList<SeatParamBottomSheet.RowData>?,
        selected: Int,
        seatParamType: SeatParamBottomSheet.Type,
        closeFun: () -> Unit
    ) {
        val dialog = childFragmentManager.findFragmentByTag(tag) as SeatParamBottomSheet?
        if (isShowDialog) {
            if (dialog == null) {
                val seatParamBottomSheet =
                    SeatParamBottomSheet.newInstance(list!!, selected, seatParamType)
                seatParamBottomSheet.show(childFragmentManager, tag)
                // A row pick goes to presenter.seatParamsChange with the sheet type, and the new
                // selection comes back through the matching selected*LiveData observer.
                seatParamBottomSheet.setClickListener {
                    presenter.seatParamsChange(it, seatParamType)
                }

                // closeFun reports the close to the presenter so the shown state can be cleared.
                seatParamBottomSheet.setDismissListener(closeFun)
            }
        } else {
            dialog?.dismiss()
        }
    }

    private fun showGenderDialog(isShowGenderDialog: Boolean) {
        if (isShowGenderDialog) {
            // With no seatParams yet, a show request opens nothing.
            val seatParams = presenter.viewModel.seatParams
            seatParams?.let {
                val list = ArrayList<SeatParamBottomSheet.RowData>()
                var selected = 0
                // The row id is the option's index, and the preselected row is the first option
                // whose name matches the current selection ignoring case, or row 0 if none
                // matches.
                for (i in 0 until it.availableGenderOptions.size) {
                    val item = it.availableGenderOptions[i]
                    if (presenter.viewModel.selectedGenderOption.name.equals(item.name, true))
                        selected = i
                    val text = MvpStringFormatter.getSeatsGender(resources, item)
                    list.add(SeatParamBottomSheet.RowData(i, text!!, true))
                }
                showDialog(
                        SEAT_GENDER_DIALOG_TAG, true, list, selected, SeatParamBottomSheet.Type.GENDER
                ) {
                    presenter.hideGenderDialog()
                }
            }
        } else {
            showDialog(
                    SEAT_GENDER_DIALOG_TAG, false, null, 0, SeatParamBottomSheet.Type.GENDER
            ) {
                presenter.hideGenderDialog()
            }
        }
    }

    private fun showGeneralWagonInfo(wagon: WagonModel) {
        wagonIdView!!.text = MvpStringFormatter.seatsParamsWagonId(resources, wagon)
        // A price of exactly 0.0 means no price yet: both price labels are hidden and the
        // description switches to the not-available text and colour.
        if (wagon.priceWithFee == 0.0) {
            lowPriceView!!.visibility = View.GONE
            mSeatsCostDescription!!.setText(R.string.seats_cost_not_available_yet_title)
            mSeatsCostDescription!!.setTextColor(resources.getColor(R.color.main_color_b))
            lowPriceNonRefundView!!.visibility = View.GONE
        } else {
            mSeatsCostDescription!!.setText(R.string.seats_cost_full_price_title)
            mSeatsCostDescription!!.setTextColor(resources.getColor(R.color.main_color_g))
            mSeatsCostDescription!!.visibility = View.VISIBLE
            lowPriceView!!.visibility = View.VISIBLE
            // With a non-refundable tariff, the main label shows fullPriceWithFee and the second
            // label shows priceWithFee as the lower price; minFullPrice of 0.0 hides that second
            // label.
            if (wagon.isHasNonRefundableTariff) {
                if (wagon.minFullPrice == 0.0) {
                    lowPriceNonRefundView!!.visibility = View.GONE
                } else {
                    lowPriceNonRefundView!!.visibility = View.VISIBLE
                    lowPriceNonRefundView!!.text =
                            getString(
                                    R.string.select_seat_nonrefund_param_min_price,
                                    MvpStringFormatter.priceD(
                                            wagon.priceWithFee
                                    )
                            )
                }
                lowPriceView!!.text = getString(
                        R.string.select_seat_nonrefund_param_full_price,
                        MvpStringFormatter.priceD(wagon.fullPriceWithFee)
                )
            } else {
                lowPriceView!!.text = getString(
                        R.string.select_seat_default_param_price,
                        MvpStringFormatter.priceD(
                                wagon.priceWithFee
                        )
                )
                lowPriceNonRefundView!!.visibility = View.GONE
            }
        }
    }

    private fun showLayerDialog(isShowLayerDialog: Boolean) {
        if (isShowLayerDialog) {
            val seatParams = presenter.viewModel.seatParams
            seatParams?.let {
                val list = ArrayList<SeatParamBottomSheet.RowData>()
                var selected = 0
                // Same index-based row building and case-insensitive preselection as the gender
                // sheet, over availableLayers.
                for (i in 0 until it.availableLayers.size) {
                    val item = it.availableLayers[i]
                    if (presenter.viewModel.selectedLayer.name.equals(item.name, true))
                        selected = i
                    val text = MvpStringFormatter.getSeatsLayer(resources, item)
                    list.add(SeatParamBottomSheet.RowData(i, text!!, true))
                }
                showDialog(
                        SEAT_LAYER_DIALOG_TAG, true, list, selected, SeatParamBottomSheet.Type.LAYER
                ) {
                    presenter.hideLayerDialog()
                }
            }
        } else {
            showDialog(SEAT_LAYER_DIALOG_TAG, false, null, 0, SeatParamBottomSheet.Type.LAYER) {
                presenter.hideLayerDialog()
            }
        }
    }

    private fun showLocationDialog(isShowLocationDialog: Boolean) {
        if (isShowLocationDialog) {
            val seatParams = presenter.viewModel.seatParams
            seatParams?.let {
                val list = ArrayList<SeatParamBottomSheet.RowData>()
                var selected = 0
                // Same row building and preselection as the other sheets, over availableLocations.
                for (i in 0 until it.availableLocations.size) {
                    val item = it.availableLocations[i]
                    if (presenter.viewModel.selectedLocation.name.equals(item.name, true))
                        selected = i
                    val text = MvpStringFormatter.getSeatsLocation(resources, item)
                    list.add(SeatParamBottomSheet.RowData(i, text!!, true))
                }
                showDialog(
                        SEAT_LOCATION_DIALOG_TAG, true, list, selected, SeatParamBottomSheet.Type.LOCATION
                ) {
                    presenter.hideLocationDialog()
                }
            }
        } else {
            showDialog(SEAT_LOCATION_DIALOG_TAG, false, null, 0, SeatParamBottomSheet.Type.LOCATION) {
                presenter.hideLocationDialog()
            }
        }
    }

    private fun showSeatsParamsInfo(params: SeatsParams?) {
        params?.let { seatsParams ->
            if (seatsParams.displayLocations) {
                // Assumes a wagon is loaded whenever seat params with displayLocations arrive; a
                // null wagon here throws.
                val wagon = presenter.viewModel.wagon!!
                if ( wagon.type != WagonModel.Type.SOFT && presenter.viewModel.passCnt > 1) {
                    locationLayout!!.visibility = View.VISIBLE
                } else {
                    locationLayout!!.visibility = View.GONE
                }
            } else {
                locationLayout!!.visibility = View.GONE
            }
            // Layers are shown whenever displayLayers is set and the wagon is not SOFT, regardless
            // of the passenger count.
            if (seatsParams.displayLayers) {
                val wagon = presenter.viewModel.wagon!!
                if ( wagon.type != WagonModel.Type.SOFT)
                    layerLayout!!.visibility = View.VISIBLE
                else
                    layerLayout!!.visibility = View.GONE
            } else {
                layerLayout!!.visibility = View.GONE
            }
            if (seatsParams.displayGenderOptions)
                genderLayout!!.visibility = View.VISIBLE
            else
                genderLayout!!.visibility = View.GONE
        }
    }

    private fun showSeatsRange(seatParams: SeatsParams?) {
        seatParams?.let {
            if (it.displayRange) {
                rangeLayout!!.visibility = View.VISIBLE
                // The slider accepts a span only if it can fit every passenger: with passCnt 3 the
                // required difference is 2, so 10 to 11 is rejected and the thumbs snap back to
                // the stored range, while 10 to 12 is sent to the presenter.
                seekBarRangeView!!.setOnRangeSeekBarChangeListener { bar, minValue, maxValue ->
                    val mustDiff = presenter.viewModel.passCnt - 1
                    if (maxValue.toInt() - minValue.toInt() >= mustDiff) {
                        presenter.onSeatsRangeSelected(minValue.toInt(), maxValue.toInt())
                    } else {
                        seekBarRangeView!!.setSelectedMaxValue(presenter.viewModel.selectedRangeMax)
                        seekBarRangeView!!.setSelectedMinValue(presenter.viewModel.selectedRangeMin)
                    }
                }
                val range = it.seatsRange
                val wholeWagon = range?.wholeWagon
                // Without a whole-wagon range from the server, both bounds default to 2.
                val min = wholeWagon?.min ?: 2
                val max = wholeWagon?.max ?: 2

                // The bounds are set first and the stored selection last, so the selection is
                // applied to the new range.
                seekBarRangeView!!.setMinValue(min)
                seekBarRangeView!!.setMaxValue(max)
                seekBarRangeView!!.setRangeValues(min, max, 1)
                seekBarRangeView!!.setSelectedMaxValue(presenter.viewModel.selectedRangeMax)
                seekBarRangeView!!.setSelectedMinValue(presenter.viewModel.selectedRangeMin)
            } else {
                rangeLayout!!.visibility = View.GONE
            }
        }
    }

    private fun showSpecSaleDialog(showSpecSaleDialog: Boolean) {
        // Follows the same tag pattern as the other dialogs: false closes any open instance, true
        // creates one only if none is open.
        val dialog = (childFragmentManager.findFragmentByTag(SPEC_SALE_DIALOG_TAG) as BaseDialog?)
        if (!showSpecSaleDialog) {
            dialog?.dismiss()
            return
        }
        if (dialog == null) {
            // Closing the dialog resets showSpecSaleDialog to false, so a later tap on the seat
            // map can show it again.
            app.dialogFactory.createSpecSaleDialog(resources) { presenter.viewModel.showSpecSaleDialog = false }
                .show(
                    childFragmentManager,
                    SPEC_SALE_DIALOG_TAG
                )
        }
    }

    private fun showStoreyDialog(isShowStoreyDialog: Boolean) {
        if (isShowStoreyDialog) {
            val seatParams = presenter.viewModel.seatParams
            seatParams?.let {
                val list = ArrayList<SeatParamBottomSheet.RowData>()
                var selected = 0
                // Same row building and preselection as the other sheets, over availableStoreys.
                for (i in 0 until it.availableStoreys.size) {
                    val item = it.availableStoreys[i]
                    if (presenter.viewModel.selectedStorey.name.equals(item.name, true))
                        selected = i
                    val text = MvpStringFormatter.getSeatsStorey(resources, item)
                    list.add(SeatParamBottomSheet.RowData(i, text!!, true))
                }
                showDialog(
                        SEAT_STOREY_DIALOG_TAG, true, list, selected, SeatParamBottomSheet.Type.STOREY
                ) {
                    presenter.hideStoreyDialog()
                }
            }
        } else {
            showDialog(SEAT_STOREY_DIALOG_TAG, false, null, 0, SeatParamBottomSheet.Type.STOREY) {
                presenter.hideStoreyDialog()
            }
        }
    }

    private fun showTariffHelpDialog(showTariffHelpDialog: Boolean) {
        val dialog = (childFragmentManager.findFragmentByTag(TARIFF_HELP_DIALOG_TAG) as FullScreenDialog?)
        if (!showTariffHelpDialog) {
            dialog?.dismiss()
            return
        }
        if (dialog == null) {
            // The help dialog opens on a fixed section id, and its dismissal is passed to the
            // presenter through onTariffHelpDialogDismissed.
            app.dialogFactory.createHelpDialog(resources,
                    { onTariffHelpDialogDismissed() },
                    "section11")
                    .show(
                        childFragmentManager,
                        TARIFF_HELP_DIALOG_TAG
                    )
            // Running the pending transaction at once makes the new dialog findable by tag
            // immediately, so a quick repeat emission does not create a second copy.
            childFragmentManager.executePendingTransactions()
        }
    }

    private fun showWagonInfoDialog() {
        // No wagonInfoViewModel means there is nothing to show, so the request is dropped.
        val wagonModel = presenter.viewModel.wagonInfoViewModel ?: return
        if (childFragmentManager.findFragmentByTag(WAGON_INFO_DIALOG_TAG) as FullScreenDialog? == null) {
            // The dialog content is bound by WagonInfoViewHolder, whose tariff help link calls
            // presenter.onTariffHelpClicked, which can open the tariff help dialog on top.
            app.dialogFactory.createWagonInfoDialog(wagonModel.title) { view ->
                WagonInfoViewHolder(view)
                        .bindViewModel(wagonModel, resources) {
                            presenter.onTariffHelpClicked()
                        }
            }
                    .show(
                        childFragmentManager,
                        WAGON_INFO_DIALOG_TAG
                    )
            // Runs the pending transaction at once, for the same reason as in the tariff help
            // dialog.
            childFragmentManager.executePendingTransactions()
        }
    }

    private fun showWagonSeatsInfo(wagon: WagonModel) {
        // Without passage details the seat map still shows the total seat count, with all four
        // free-seat counts set to zero.
        wagon.passagesDetails?.let {
            wagonSeatsView!!.setSeats(
                wagon.seats,
                it.freeUpperNotSide,
                it.freeUpperSide,
                it.freeLowerNotSide,
                it.freeLowerSide,
                wagon.type == WagonModel.Type.RESERVED,
                wagon.isIsSpecialSaleMode == true
            ) {
                onSpecSaleClick()
            }
        } ?: kotlin.run {
            wagonSeatsView!!.setSeats(
                wagon.seats,
                0,
                0,
                0,
                0,
                wagon.type == WagonModel.Type.RESERVED,
                wagon.isIsSpecialSaleMode == true
            ) {
                onSpecSaleClick()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets this fragment add items to the options menu.
        setHasOptionsMenu(true)
    }

    @OnClick(R.id.select_passengers_button)
    fun onClickNext() {
        presenter.onNextClicked()
    }

    override fun onCreatePresenter(): SelectSeatsParametersFragmentPresenter {
        return app.presenterFactory.selectSeatsParametersFragmentPresenter
    }

    override fun onCreateStateModel(): SelectSeatsParametersFragmentStateModel {
        return app.stateModelFactory.selectSeatsParametersFragmentStateModel
    }

    override fun onCreateViewModel(): SeatsParametersViewModel {
        // The view model comes from SeatsParametersViewModel.getInstance and is not constructed
        // here.
        return SeatsParametersViewModel.getInstance()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_wagon_passages_parameters, container, false)
    }

    override fun onResume() {
        super.onResume()
        setPashalka()
    }

    fun onSpecSaleClick() {
        // Tapping the special-sale marker sets the flag, which makes the view model emit a
        // show for the special-sale dialog.
        presenter.viewModel.showSpecSaleDialog = true
    }

    override fun onStateChanged(stateModel: SelectSeatsParametersFragmentStateModel) {
        super.onStateChanged(stateModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the click listeners, so the first emissions already draw
        // the views.
        initViewModel()

        wagonInfoIcon!!.setOnClickListener { presenter.onWagonIfoClick() }
        seatsCountPicker!!.setOnChangeListener { count ->
            //Сброс выбора схемы и мест при изменении пассажиров
            presenter.resetLayer()
            presenter.resetRangeSeats()
            // With more than four passengers the location choice is reset and the location and
            // layer rows are disabled and greyed; with four or fewer they are enabled again.
            if (count > 4) {
                presenter.resetLocation()
                locationLayout!!.setEnabled(false)
                layerLayout!!.setEnabled(false)
                layerSelectedText!!.setTextColor(resources.getColor(R.color.additional_color_gray_1))
                locationSelectedText!!.setTextColor(resources.getColor(R.color.additional_color_gray_1))
            } else {
                locationLayout!!.setEnabled(true)
                layerLayout!!.setEnabled(true)
                layerSelectedText!!.setTextColor(resources.getColor(R.color.seat_color_number_dark))
                locationSelectedText!!.setTextColor(resources.getColor(R.color.seat_color_number_dark))
            }
            // The count goes to the presenter last, after the resets, so the passCnt emission that
            // follows recomputes the picker and rows from the reset state.
            presenter.setPassengersCount(count)
        }
        // Range changes are reported while the thumb is being dragged, so the passenger-count
        // check runs during the drag as well as on release.
        seekBarRangeView!!.setNotifyWhileDragging(true)
        layerLayout!!.setOnClickListener { presenter.showLayerDialog() }
        locationLayout!!.setOnClickListener { presenter.showLocationDialog() }
        storeyLayout!!.setOnClickListener { presenter.showStoreyDialog() }
        genderLayout!!.setOnClickListener { presenter.showGenderDialog() }
    }
}
