package com.evvotia.mticketing.view.stages.passengers.fragments

import android.view.View
import androidx.fragment.app.DialogFragment
import com.evvotia.mticketing.R
import com.evvotia.mticketing.databinding.FragmentPassengersBinding
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.rangeseekbar.util.PixelUtil
import com.evvotia.mticketing.view.stages.passengers.viewmodel.PassengersViewModel
import com.evvotia.mticketing.view.stages.seats.fragments.Child5HelpBottomSheet
import com.evvotia.mticketing.view.utils.UiUtils
import com.evvotia.mticketing.view.views.PassengersDirectionInfoView
import kotlin.jvm.JvmField

class PassengersFragment : BaseFragment<PassengersFragmentPresenter, PassengersFragmentStateModel, PassengersViewModel>(),
        PreloadFragment.OnCancelLoadingListener,
        PassengersDirectionInfoView.OnDirectionEditClickListener {

    private lateinit var binding: FragmentPassengersBinding

    @JvmField
    var resourceManager: ResourceManager? = null

    companion object {
        private val NEED_AGREEMENT_DIALOG_TAG = "NEED_AGREEMENT_DIALOG_TAG"
        private val CHILD5_HELP_DIALOG_TAG = "CHILD5_HELP_DIALOG_TAG"
        private val NO_REG_DIALOG_TAG = "NO_REG_DIALOG_TAG"
    }

    /**
     * Bedding is shown per route segment, and any null list in the state model leaves the bedding
     * views untouched.
     */
    private fun showBeddingSelection(stateModel: PassengersFragmentStateModel) {
        if (stateModel.selectedTrains == null ||
                stateModel.cityFrom == null ||
                stateModel.cityTo == null ||
                stateModel.selectedWagons == null) {
            return
        }
        binding.cbBedding.isChecked = stateModel.beddingSelected
        // Если хоть для одного участка маршрута постельное недоступно, показываем сообщение
        var showBeddingNote = false
        // Если постельное доступно хотя бы для одного участка, отображаем выбор
        var showBeddingSelection: Boolean = false

        val beddingAllowedIndexInitializer = 0
        var beddingAllowedIndex = beddingAllowedIndexInitializer
        // beddingAllowedIndex ends as the last segment where bedding is allowed, or stays 0 if
        // none is. For [false, true] it becomes 1, the note flag and the selection flag are both
        // set, and the price and city names below come from segment 1.
        stateModel.beddingSelectionAllowed.forEachIndexed { index, beddingAllowed ->
            if (!beddingAllowed) {
                showBeddingNote = true
            } else {
                beddingAllowedIndex = index
                showBeddingSelection = true
            }
        }
        // The price line changes only when the chosen wagon has a bedding price, so otherwise the
        // previous text stays.
        stateModel.selectedWagons[beddingAllowedIndex]?.beddingPrice?.let {
            price -> binding.tvBeddingCoast.text =
            resourceManager?.getString(R.string.bedding_coast,
                    MvpStringFormatter.priceD(price.toDouble()))
        }
        // если выбран более, чем один поезд, и для хотя бы одного из участков постельное недоступно,
        // показываем сообщение
        // если выбран только один поезд, постельное может быть недоступно, тогда не выбирать
        // его. так что тут отдельно ошибку показывать не нужно
        if (stateModel.selectedTrains.size > 1 && showBeddingNote) {
            binding.tvBeddingNote.visibility = View.VISIBLE
            binding.tvBeddingNote.text = String.format(
                    getString(R.string.bedding_note),
                    MvpStringFormatter.formatCityCase(stateModel.cityFrom[beddingAllowedIndex]),
                    MvpStringFormatter.formatCityCase(stateModel.cityTo[beddingAllowedIndex])
            )
        } else {
            binding.tvBeddingNote.visibility = View.GONE
        }
        // The checkbox block stays visible while at least one segment allows bedding, even if
        // others do not.
        binding.llBedding.visibility = if (showBeddingSelection) View.VISIBLE else View.GONE
    }

    private fun showChild5HelpDialog(infantAge: Int, childAge: Int) {
        // Both ages must be non-zero; with 0 the help sheet is never shown.
        if (infantAge == 0 || childAge == 0) return
        val fTag = CHILD5_HELP_DIALOG_TAG
        // Lookup by tag prevents a second sheet from stacking when state is rendered again, for
        // example after a rotation.
        var dialog = childFragmentManager.findFragmentByTag(fTag) as Child5HelpBottomSheet?
        if (dialog == null) {
            dialog = Child5HelpBottomSheet.newInstance(infantAge, childAge, true)
            dialog.show(childFragmentManager, fTag)
            dialog.setDismissListener { }
        }
    }

    /**
     * Загрузка городов, даты, времени и поездов во всех секциях
     */
    private fun showCitiesAndDate(stateModel: PassengersFragmentStateModel) {
        if (isPassengersDirectionNullOrEmpty(stateModel)) {
            binding.segmentInfoViewForward.hide()
            binding.segmentInfoViewBackward.hide()
            return
        }

        showForwardCitiesAndDate(stateModel)
        // The size of departureDate is passed as the backward segment's position in the
        // per-segment lists.
        showBackwardCitiesAndDate(stateModel, stateModel.departureDate.size)
    }

    /**
     * Загрузка городов, даты, времени и поездов для ThereSegment
     */
    private fun showForwardCitiesAndDate(stateModel: PassengersFragmentStateModel) {
        // Hide first, so a missing city at index 0 leaves the forward block hidden instead of
        // showing old data.
        binding.segmentInfoViewForward.hide()
        if (stateModel.cityFrom[0] == null || stateModel.cityTo[0] == null) {
            return
        }

        binding.segmentInfoViewForward.show()
        binding.segmentInfoViewForward.setSegmentName(getString(R.string.segment_name_there))
        binding.segmentInfoViewForward.setSegmentCityFromTo(
                MvpStringFormatter.formatCityCase(stateModel.cityFrom[0]),
                MvpStringFormatter.formatCityCase(stateModel.cityTo[0])
        )

        binding.segmentInfoViewForward.setDepartureDateText(stateModel.departureDate[0])
        binding.segmentInfoViewForward.setDepartureTimeText(stateModel.departureTime[0])
        binding.segmentInfoViewForward.setArrivalDateText(stateModel.arrivalDate[0])
        binding.segmentInfoViewForward.setArrivalTimeText(stateModel.arrivalTime[0])
        binding.segmentInfoViewForward.setTravelTimeText(stateModel.travelTime[0])

        binding.segmentInfoViewForward.setDepartureCityText(
                MvpStringFormatter.formatCityCase(stateModel.cityFrom[0])
        )
        binding.segmentInfoViewForward.setArrivalCityText(
                MvpStringFormatter.formatCityCase(stateModel.cityTo[0])
        )
        binding.segmentInfoViewForward.setDepartureStationText(stateModel.departureStation[0])
        binding.segmentInfoViewForward.setArrivalStationText(stateModel.arrivalStation[0])

        binding.segmentInfoViewForward.setTrainNumberText(stateModel.trainNumber[0])
        binding.segmentInfoViewForward.setWagonNumberText(stateModel.wagonNumber[0])
        binding.segmentInfoViewForward.setSeatNumbersText(stateModel.seatNumbers[0] ?: "")
        binding.segmentInfoViewForward.setListener(this)
        // Segment id 0 tells the edit-click callback that the forward segment was tapped.
        binding.segmentInfoViewForward.setSegmentId(0)
    }

    private fun showNeedBookingAgreeDialog(stateModel: PassengersFragmentStateModel) {
        val fTag = NEED_AGREEMENT_DIALOG_TAG
        val dialog = childFragmentManager.findFragmentByTag(fTag) as BaseDialog?
        if (!stateModel.showNeedBookingAgreeDialog) {
            dialog?.dismiss()
            return
        }
        // The dialog is created, and the view scrolled, only on the first render with the flag
        // set, not on every state update.
        if (dialog == null) {
            app.dialogFactory.createNeedAgreementErrorDialog(
                    resources,
                    object : BaseDialog.BaseDialogDismissListener {
                        override fun onDismiss(dialog: DialogFragment) {
                            // Dismissal is reported to the presenter so it can clear the flag;
                            // otherwise the next render would reopen the dialog.
                            presenter.onShowNeedBookingAgreeDialogCancelled()
                        }
                    }).show(childFragmentManager, fTag)
            // Measuring with UNSPECIFIED gives the agreements block a measuredHeight before
            // layout, which the scroll offset needs.
            binding.llAgreements.measure(
                    View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                    ), View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
            ))
            UiUtils.scrollToView(
                    binding.svPassengers,
                    binding.llAgreements,
                    PixelUtil.dpToPx(app, binding.llAgreements.measuredHeight)
            )
        }
    }

    private fun showNoRegDialog(show: Boolean) {
        val stateModel = presenter.stateModel ?: return
        if (stateModel.selectedWagons == null) return
        val fTag = NO_REG_DIALOG_TAG
        val dialog = childFragmentManager.findFragmentByTag(fTag) as BaseDialog?
        if (!show) {
            dialog?.dismiss()
            return
        }
        // Focus moves to the booking switch so it stays in view behind the dialog.
        binding.swAllowBooking.requestFocus()
        if (dialog == null) {
            var noRegMessage = resources.getString(R.string.train_without_reg_dialog_text)
            // With exactly two trains the text names which train lacks registration. Both false
            // uses the "all" text, one false names that train's cities, and both true or any other
            // count keeps the default text.
            if (stateModel.trainsSupportRegistration.size == 2) {
                if (!stateModel.trainsSupportRegistration[0]
                        && !stateModel.trainsSupportRegistration[1]) {
                    noRegMessage = resources.getString(R.string.trains_all_without_reg_dialog_text)
                }
                if (!stateModel.trainsSupportRegistration[0]
                        && stateModel.trainsSupportRegistration[1]) {
                    noRegMessage = String.format(resources.getString(R.string.trains_without_reg_dialog_text),
                            MvpStringFormatter.formatCityCase(stateModel.cityFrom[0]),
                            MvpStringFormatter.formatCityCase(stateModel.cityTo[0]))
                }
                if (stateModel.trainsSupportRegistration[0]
                        && !stateModel.trainsSupportRegistration[1]) {
                    noRegMessage = String.format(resources.getString(R.string.trains_without_reg_dialog_text),
                            MvpStringFormatter.formatCityCase(stateModel.cityFrom[1]),
                            MvpStringFormatter.formatCityCase(stateModel.cityTo[1]))
                }
            }
            app.dialogFactory.createTrainWithoutRegistrationDialog(resources, object : BaseDialog.BaseDialogButtonClickListener {
                // Cancel and confirm only notify the presenter; the presenter decides what the
                // switch shows next.
                override fun onClick(dialog: DialogFragment) = presenter.onNoRegDialogCancelled()
            }, object : BaseDialog.BaseDialogButtonClickListener {
                override fun onClick(dialog: DialogFragment) = presenter.onNoRegDialogConfirmed()
            }, noRegMessage).show(childFragmentManager, fTag)
        }
    }

    private fun showPDAgreementDialog() {
        startActivity(app.dialogFactory.createTermsPDADDialogIntent(
                "https://static.tickets.example/offers/personal-offer.pdf",
                resources.getString(R.string.dialog_title_terms_agreement)))
    }

    private fun showPDPoliticDialog() {
        startActivity(app.dialogFactory.createTermsPDADDialogIntent(
                "https://static.tickets.example/offers/personal-politika-offer.pdf",
                resources.getString(R.string.dialog_title_terms_agreement)))
    }

}
