package com.evvotia.common.view.stages.bookingconfirmation.fragments

import android.content.Context
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.R
import com.evvotia.common.data.services.TimerService
import com.evvotia.common.databinding.FragmentBookingConfirmationBinding
import com.evvotia.common.domain.models.to50.BookingConfirmationPriceModel
import com.evvotia.common.entity.garanty_of_return.UfsGrantedRefund
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.OnBackPressedListener
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import com.evvotia.common.view.stages.bookingconfirmation.adapters.BookingConfirmationPassengersListAdapter
import com.evvotia.common.view.stages.bookingconfirmation.adapters.BookingConfirmationTripDetailsListAdapter
import com.evvotia.common.view.stages.bookingconfirmation.dialog.payment.PaymentBottomSheet
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import preload.PreloadFragment

/**
 * Screen that renders booking state pushed by the presenter's view model; each LiveData stream is
 * wired to one callback in initViewModel.
 */
class BookingConfirmationFragment : BaseFragment<BookingConfirmationFragmentPresenter, BookingConfirmationFragmentStateModel, BookingConfirmation_ViewModel>(), OnBackPressedListener, PreloadFragment.DialogResultListener {
    private lateinit var binding: FragmentBookingConfirmationBinding
    private var gvView: View? = null
    /**
     * Null until initViewModel runs; the callbacks dereference it with !! and assume it is set.
     */
    var model: BookingConfirmation_ViewModel? = null
        private set
    private var passengersAdapter: BookingConfirmationPassengersListAdapter? = null
    private var paymentBottomSheet: PaymentBottomSheet? = null
    private var tripDetailsAdapter: BookingConfirmationTripDetailsListAdapter? = null

    /**
     * Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
     * attach again on the next call. Callbacks write to binding, so binding must be set before
     * this runs, because LiveData hands its latest value to a new observer.
     */
    private fun initViewModel() {
        model = presenter.viewModel
        model!!.showAlphaProgressLiveData.observe(viewLifecycleOwner) { initViewModelLambda22(this, it as Boolean?) }
        model!!.showUnsuccessPaymentDialogLiveData.observe(viewLifecycleOwner) { initViewModelLambda23(this, it as Boolean?) }
        model!!.timerStateLiveData.observe(viewLifecycleOwner) { initViewModelLambda24(this, it as TimerService.TimerState?) }
        model!!.tripDetailsViewModelLiveData.observe(viewLifecycleOwner) { initViewModelLambda26(this, it as List<*>?) }
        model!!.passengersViewModelLiveData.observe(viewLifecycleOwner) { initViewModelLambda28(this, it as List<*>?) }
        model!!.insuranceLiveData.observe(viewLifecycleOwner) { list -> initViewModelLambda29(this, list as List<InsuranceProductUiEntity>?) }
        model!!.needClearInsuranceViewLiveData.observe(viewLifecycleOwner) { initViewModelLambda30(this, it as Boolean?) }
        model!!.showInsuranceTermsDialogLiveData.observe(viewLifecycleOwner) { initViewModelLambda31(this, it as Boolean?) }
        model!!.showInsuranceBookingErrorLiveData.observe(viewLifecycleOwner) { initViewModelLambda32(this, it as Boolean?) }
        model!!.clientContactsLiveData.observe(viewLifecycleOwner) { initViewModelLambda34(this, it as Pair<String, String>?) }
        model!!.promoPriceLiveData.observe(viewLifecycleOwner) { initViewModelLambda36(this, it as BookingConfirmationPriceModel?) }
        model!!.grantedRefundLiveData.observe(viewLifecycleOwner) { initViewModelLambda37(this, it as UfsGrantedRefund?) }
        model!!.grantedRefundABErrorLiveData.observe(viewLifecycleOwner) { initViewModelLambda39(this, it as Boolean?) }
        model!!.showPromoErrorLiveData.observe(viewLifecycleOwner) { initViewModelLambda40(this, it as String?) }
        // The casts to a non-null Pair throw if null is emitted on either progress stream.
        model!!.smallProgressLiveData.observe(viewLifecycleOwner) { initViewModelLambda41(this, it as Pair<Boolean, Boolean>) }
        model!!.transactionStatusProgressLiveData.observe(viewLifecycleOwner) { initViewModelLambda42(this, it as Pair<Boolean, Boolean>) }
        model!!.fromPaymentWithErrorLiveData.observe(viewLifecycleOwner) { onFromPaymentWithError(this, it as Boolean?) }
        model!!.insuranceIdsNeedToCancelLiveData.observe(viewLifecycleOwner) { onInsuranceIdsNeedToCancel(it as List<*>?) }
        model!!.throwableErrorLiveData.observe(viewLifecycleOwner) { onThrowableError(this, it as Throwable?) }
        model!!.additionalInfoLiveData.observe(viewLifecycleOwner) { onAdditionalInfo(this, it as List<*>?) }
        model!!.sbpLinkLiveData.observe(viewLifecycleOwner) { onSbpLink(this, it as String?) }
        model!!.bottomsheetPaymentLiveData.observe(viewLifecycleOwner) { onBottomsheetPayment(this, it as Pair<*, *>?) }
        model!!.bottomsheetPaymentErrorLiveData.observe(viewLifecycleOwner) { onBottomsheetPaymentError(this, it as String?) }
        model!!.showBookingCancelDialogLiveData.observe(viewLifecycleOwner) { onShowBookingCancelDialog(this, it as Boolean?) }
        model!!.showTransactionInfoErrorDialogLiveData.observe(viewLifecycleOwner) { showError ->
            showTransactionInfoErrorDialog(showError)
        }
        model!!.showPaymentErrorDialogLiveData.observe(viewLifecycleOwner) { errorDialogState ->
            showPaymentErrorDialog(errorDialogState.first, errorDialogState.second)
        }
        // Pre-booking switches the trip details caption and shows the pre-booking info
        model!!.isPreBookingLiveData.observe(viewLifecycleOwner) { b1 ->
            if (b1!!) {
                binding.tvBookingConfirmationCaptionTripDetails.text = app.resources.getString(R.string.tickets_trip_details_caption)
                binding.tvPreBookingInfo.visibility = View.VISIBLE
            } else {
                binding.tvBookingConfirmationCaptionTripDetails.text = app.resources.getString(R.string.booking_confirmation_trip_details)
                binding.tvPreBookingInfo.visibility = View.GONE
            }
        }
        model!!.showKidsTransportstionWithPlaceLiveData.observe(viewLifecycleOwner) { showKidsTransportation: Boolean? ->
            val llKidsTransportationWithPlace: View = binding.llKidsTransportationWithPlace
            llKidsTransportationWithPlace.visibility = if (showKidsTransportation.defaultValueIfNull()) View.VISIBLE else View.GONE
            binding.tvKidsDescriptionWithPlace.visibility = if (!showKidsTransportation.defaultValueIfNull()) View.GONE else View.VISIBLE
            // The text is set even when the description is hidden, so it is ready once the flag
            // turns true.
            binding.tvKidsDescriptionWithPlace.text = Html.fromHtml(app.getString(R.string.childs_with_seats_gr_rf))
        }
    }

    // Observer callbacks registered in initViewModel
    companion object {
        /**
         * Expects a non-null value; a null emission throws here, and also in the timer,
         * unsuccess-payment and insurance-error callbacks.
         */
        private fun initViewModelLambda22(fragment: BookingConfirmationFragment, b1: Boolean?) {
            fragment.showAlphaProgress(b1!!)
        }

        private fun initViewModelLambda23(fragment: BookingConfirmationFragment, b1: Boolean?) {
            if (b1!!) {
                fragment.showUnsuccessPaymentDialog()
            }
        }

        private fun initViewModelLambda24(fragment: BookingConfirmationFragment, state: TimerService.TimerState?) {
            fragment.showTimer(state!!)
        }

        /**
         * A null list or a missing adapter leaves the current trip details unchanged.
         */
        private fun initViewModelLambda26(fragment: BookingConfirmationFragment, list: List<*>?) {
            if (list != null) {
                fragment.tripDetailsAdapter?.setItems(list, fragment::onTripDetailsItemClick)
            }
        }

        private fun initViewModelLambda28(fragment: BookingConfirmationFragment, list: List<*>?) {
            if (list != null) {
                fragment.passengersAdapter?.let { passengersAdapter ->
                    val rvBookingConfirmationPassengers: RecyclerView = fragment.binding.rvBookingConfirmationPassengers
                    // The segment flag is true only with two or more segments.
                    passengersAdapter.setItems(rvBookingConfirmationPassengers, fragment.presenter.segmentCount > 1,
                            list, fragment::onPassengerItemClick)
                }
                // Runs for every non-null passenger list, even when passengersAdapter is null.
                fragment.presenter.showKidsTransportationByTariff(list)
            }
        }

        private fun initViewModelLambda29(fragment: BookingConfirmationFragment, list: List<InsuranceProductUiEntity>?) {
            fragment.showInsurance(list, fragment.model!!.isInsurenceEnabled)
        }

        private fun initViewModelLambda30(fragment: BookingConfirmationFragment, b1: Boolean?) {
            // The emitted value is ignored; insurance is redrawn from the model's current list and
            // enabled flag.
            val insurance: List<InsuranceProductUiEntity>? = fragment.model!!.insurance
            fragment.showInsurance(insurance, fragment.model!!.isInsurenceEnabled)
        }

        private fun initViewModelLambda31(fragment: BookingConfirmationFragment, b1: Boolean?) {
            // The flag is cleared right after the dialog is shown. LiveData replays its latest
            // value to a new observer, so a stored true would show the dialog again after the view
            // is recreated.
            if (b1 == true) {
                fragment.showTermsDialog(b1!!)
                fragment.model!!.setShowInsuranceTermsDialog(false)
            }
        }

        private fun initViewModelLambda32(fragment: BookingConfirmationFragment, b1: Boolean?) {
            fragment.showInsuranceBookingErrorDialog(b1!!)
        }

        /**
         * Null emissions are ignored, so the contacts shown before stay on screen; the price
         * callback below does the same.
         */
        private fun initViewModelLambda34(fragment: BookingConfirmationFragment, pair: Pair<String, String>?) {
            if (pair != null) {
                fragment.showContacts(pair)
            }
        }

        private fun initViewModelLambda36(fragment: BookingConfirmationFragment, priceModel: BookingConfirmationPriceModel?) {
            if (priceModel != null) {
                fragment.showPrice(priceModel)
            }
        }

        private fun initViewModelLambda37(fragment: BookingConfirmationFragment, refund: UfsGrantedRefund?) {
            fragment.setGrantedRefundVisibility(refund)
        }

        private fun initViewModelLambda39(fragment: BookingConfirmationFragment, b1: Boolean?) {
            // The refund error is skipped while gvView is null.
            if (fragment.gvView != null) {
                fragment.showRefundABError(b1)
            }
        }

        private fun initViewModelLambda40(fragment: BookingConfirmationFragment, s: String?) {
            fragment.binding.bookingConfirmationPromoHintError.text = s
            // The apply button is enabled only while there is no error text; null and empty both
            // count as no error and restore the normal style.
            fragment.enableApplyPromoButton(s.isNullOrEmpty())
            if (!s.isNullOrEmpty()) {
                fragment.binding.bookingConfirmationPromo.background = fragment.resources.getDrawable(R.drawable.rounded_corners_5_error)
                fragment.binding.bookingConfirmationPromo.setTextColor(fragment.resources.getColor(R.color.main_color_active))
            } else {
                fragment.binding.bookingConfirmationPromo.background = fragment.resources.getDrawable(R.drawable.rounded_corners_5)
                fragment.binding.bookingConfirmationPromo.setTextColor(fragment.resources.getColor(R.color.main_color_b))
            }
            val context: Context = fragment.requireContext()
            // Padding is applied after the background because setting a background drawable can
            // replace the view's padding.
            val dpToPx = PixelUtil.dpToPx(context, 10)
            fragment.binding.bookingConfirmationPromo.setPadding(dpToPx, dpToPx, dpToPx, dpToPx)
        }

        private fun initViewModelLambda41(fragment: BookingConfirmationFragment, pair: Pair<Boolean, Boolean>) {
            fragment.showLoader(pair.first, pair.second)
        }

        private fun initViewModelLambda42(fragment: BookingConfirmationFragment, pair: Pair<Boolean, Boolean>) {
            // Only a true first value is handled here; a false one changes nothing. The first
            // signal opens the sheet in its loading state, and later ones only update the loader
            // on the sheet already shown.
            if (pair.first) {
                if (fragment.paymentBottomSheet == null) {
                    fragment.showPaymentBottomSheet(null, "Loading", pair.second)
                } else {
                    fragment.paymentBottomSheet?.showTransactionStatusLoader(pair.first)
                }
            }
        }
    }
}
