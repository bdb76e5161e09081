package com.evvotia.common.view.stages.bookingconfirmation.fragments

import preload.PreloadFragment.DialogResultListener
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentBookingConfirmationBinding
import com.evvotia.common.domain.models.BookingConfirmationPassengersViewModel
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.common.entity.order.domain.OrderItemDomainEntity
import com.evvotia.common.model.data.AdditionalInfo
import com.evvotia.common.model.repository.meals.MealsRepository
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.OnBackPressedListener
import com.evvotia.common.utils.EasterEggHelper
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.dialogs.BottomSheetHelpInWebView
import com.evvotia.common.view.dialogs.FullScreenDialog
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import com.evvotia.common.view.stages.bookingconfirmation.adapters.InsuranceListAdapter
import com.evvotia.common.view.stages.bookingconfirmation.dialog.AdditionalInfoSheetFragment
import com.evvotia.common.view.stages.bookingconfirmation.dialog.BaggageSheetFragment
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import com.evvotia.common.view.utils.Anim
import com.evvotia.common.view.utils.PhoneHelper

// This file holds part of the BookingConfirmationFragment class. This part sets up the
// booking confirmation views (promo code, contacts, insurance list, help and price padding)
// and shows or hides its bottom sheets, alpha progress and dialogs.
// Members used here but declared in other parts of the class:
//   private fun createAdditionalInfoSheet(): AdditionalInfoSheetFragment
//   private fun createBookingCancelDialog(doCancelBooking: Boolean, openSearch: Boolean): BaseDialog
//   private fun createClickableLink(builder: SpannableStringBuilder, url: URLSpan)
//   private fun createInsuranceBookingErrorDialog(): BaseDialog
//   private fun dismissGarantyOfReturnHelp()
//   private fun showUnBookedDOPDialog(show: Boolean)
//   val baggageRepository: BaggageRepository
//   val schedulersProvider: SchedulersProvider
//   fun setBaggageBottomSheet(baggageBottomSheet: BaggageSheetFragment?)
class BookingConfirmationFragment :
        BaseFragment<BookingConfirmationFragmentPresenter, BookingConfirmationFragmentStateModel, BookingConfirmation_ViewModel>(),
        OnBackPressedListener,
        DialogResultListener {

    companion object {

        private val ADDITIONAL_INFO_SHEET_TAG = FragmentFactory.ADDITIONAL_INFO_SHEET_TAG
        private val BAGGAGE_SHEET_TAG = FragmentFactory.BAGGAGE_SHEET_TAG
        private val BOOKING_CANCEL_DIALOG_TAG = FragmentFactory.BOOKING_CANCEL_DIALOG_TAG
        private val INSURANCE_BOOKING_ERROR_DIALOG_TAG = FragmentFactory.INSURANCE_BOOKING_ERROR_DIALOG_TAG
        private val HELP_DIALOG_TAG = FragmentFactory.HELP_DIALOG_TAG
    }

    /**
     * A null repository is passed on to the baggage sheet as it is.
     */
    @JvmField
    var mealsRepository: MealsRepository? = null

    private var baggageBottomSheet: BaggageSheetFragment? = null
    private lateinit var binding: FragmentBookingConfirmationBinding
    private var cancelDialog: BaseDialog? = null
    private var garantyOfReturnHelpBottomSheet: BottomSheetHelpInWebView? = null
    private var insuranceAdapter: InsuranceListAdapter? = null
    private var insuranceBookingErrorDialog: BaseDialog? = null




    private fun setPashalka() {
        // CHECK PASHALKA
        EasterEggHelper.setSnowStyle(binding.btnCardPayment)
    }

    private fun setShowPromoCode() {
        val viewModel = presenter.viewModel.bookingConfirmationViewModel
        if (viewModel?.segmentService == OrderItemDomainEntity.SegmentServiceOrderItemEnum.RAILWAY) {
            binding.bookingConfirmationPromoInput.visibility = View.VISIBLE
            binding.bookingConfirmationPromoActionsDescription.visibility = View.VISIBLE
            binding.llTicketMdl.visibility = View.VISIBLE
            // Only the railway case sets the bottom padding, to 7 dp. The other branch leaves
            // whatever padding is already there.
            binding.clbookingConfirmationTotalPrice.setPadding(binding.clbookingConfirmationTotalPrice.paddingLeft, binding.clbookingConfirmationTotalPrice.paddingTop,
                    binding.clbookingConfirmationTotalPrice.paddingRight, PixelUtil.dpToPx(requireContext(), 7))
        } else {
            binding.bookingConfirmationPromoInput.visibility = View.GONE
            binding.bookingConfirmationPromoActionsDescription.visibility = View.GONE
            binding.llTicketMdl.visibility = View.GONE
        }
    }

    private fun setTextViewHTML(
            text: TextView?,
            errorMsg: String
    ) {
        // Html.fromHtml(String, Int) exists only from API 24 (N); older devices need the
        // one-argument form. Legacy mode keeps the same paragraph spacing on both.
        val sequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(errorMsg, Html.FROM_HTML_MODE_LEGACY)
        else
            Html.fromHtml(errorMsg)
        text?.let {
            // An empty or null result leaves the TextView's current text untouched.
            if (sequence?.isNotEmpty() == true) {

                // The parsed spans are copied into a mutable builder so createClickableLink can
                // change them. LinkMovementMethod is needed for taps on those spans to reach them.
                val strBuilder = SpannableStringBuilder(sequence)
                val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
                for (span in urls) {
                    createClickableLink(strBuilder, span)
                }
                it.text = strBuilder
                it.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * This works as a toggle. If a sheet with this tag is already in the activity's manager, the
     * call dismisses it instead of showing a second one.
     */
    private fun showAdditionalInfoSheet(additionalInfoIt: List<AdditionalInfo>) {
        val additionalInfoSheetFragment =
                requireActivity().supportFragmentManager.findFragmentByTag(ADDITIONAL_INFO_SHEET_TAG) as AdditionalInfoSheetFragment?
        if (additionalInfoSheetFragment != null) {
            additionalInfoSheetFragment.dismiss()
        } else {
            val fragment = createAdditionalInfoSheet()
            // Showing a fragment that is already added throws, so the call stops here.
            if (fragment.isAdded) {
                return
            }
            fragment.setAdditionalInfo(additionalInfoIt)
            fragment.show(requireActivity().supportFragmentManager, ADDITIONAL_INFO_SHEET_TAG)
        }
    }

    private fun showAlphaProgress(show: Boolean) {
        if (show) {
            Anim.showView_Alpha(binding.llAlphaProgress, 250, 250)
        } else {
            // GONE makes the hidden progress take no layout space.
            Anim.hideView_Alpha(binding.llAlphaProgress, 250, 250, View.GONE)
        }
    }

    private fun showBaggageBottomSheet(
            segmentId: Int,
            hasBackSegment: Boolean,
            passengerId: Long,
            baggages: BookingConfirmationPassengersViewModel.Baggage,
            meals: BookingConfirmationPassengersViewModel.Meals,
            isTransfer: Boolean
    ) {
        // At most one baggage sheet is shown through this field. The second callback passes null
        // to setBaggageBottomSheet when the sheet is done, so the next call can build a new one.
        if (baggageBottomSheet == null) {
            baggageBottomSheet = BaggageSheetFragment.newInstance((presenter.stateModel as BookingConfirmationFragmentStateModel).viewModel.orderId, passengerId, segmentId,
                    hasBackSegment, baggageRepository, mealsRepository, baggages, meals, isTransfer, schedulersProvider,
                    {
                        showUnBookedDOPDialog(true)
                    },
                    {
                        setBaggageBottomSheet(null)
                    })
            baggageBottomSheet?.show(requireFragmentManager(), BAGGAGE_SHEET_TAG)
        }
    }

    /**
     * Looking the dialog up by tag finds one that survived recreation, so a hide request can still
     * dismiss it.
     */
    private fun showBookingCancelDialog(show: Boolean, doCancelBooking: Boolean = true, openSearch: Boolean = false) {
        if (cancelDialog == null)
            cancelDialog = childFragmentManager.findFragmentByTag(BOOKING_CANCEL_DIALOG_TAG) as BaseDialog?
        if (!show) {
            cancelDialog?.let {
                it.dismiss()
                // Clearing the field makes the next show build a fresh dialog with that call's
                // doCancelBooking and openSearch. While a dialog exists, new flag values are
                // ignored.
                cancelDialog = null
            }
            return
        }
        if (cancelDialog == null) {
            this.cancelDialog = createBookingCancelDialog(doCancelBooking, openSearch)
        }

        cancelDialog?.let { dialog ->
            if (!dialog.isAdded) {
                // show() throws IllegalStateException once the fragment's state is saved. In that
                // case the dialog is skipped and only the trace is logged.
                try {
                    dialog.show(childFragmentManager, BOOKING_CANCEL_DIALOG_TAG)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun showContacts(clientContacts: Pair<String, String?>) {
        binding.bookingConfirmationContactsEmail.text = clientContacts.first

        clientContacts.second?.let {
            if (it.isNotEmpty()) {
                // A number containing "+7" and longer than 12 characters is shown as it is. For
                // example, "+7 999 123-45-67" (16 characters) is kept, while "+79991234567"
                // (exactly 12) goes through the mask. A null or empty phone leaves the field
                // unchanged.
                if (it.contains("+7") && it.length > 12) {
                    binding.bookingConfirmationContactsPhone.text = it
                } else {
                    binding.bookingConfirmationContactsPhone.text = PhoneHelper.formatWithMaskForConfirmation(it)
                }
            }
        }


        binding.bookingConfirmationContactsEmail.invalidate()

        // Posting runs the check after the new email text has been laid out, so its size is known.
        binding.bookingConfirmationContactsEmail.post {
            ConfFuncs.moveDataUnderCaptionIfHuge(binding.bookingConfirmationContacts, binding.bookingConfirmationContactsEmailCaption, binding.bookingConfirmationContactsEmail, 5)
        }
    }

    private fun showGarantyOfReturnHelpBottomSheet() {
        // A second call while the sheet field is set does nothing.
        if (garantyOfReturnHelpBottomSheet == null) {
            val caption = resources.getString(R.string.garanty_of_return_help_caption)
            garantyOfReturnHelpBottomSheet =
                    BottomSheetHelpInWebView.newInstance(
                            caption,
                            "https://static.rail-booking.example/mobile/android/guaranteedrefund.html",
                            false,
                            {
                                dismissGarantyOfReturnHelp()
                            })
            garantyOfReturnHelpBottomSheet?.show(requireFragmentManager(), "GARANTY_OF_RETURN")
        }
    }



    /**
     * The state flag controls the dialog. The tag lookup keeps a second copy from being created
     * when one already exists.
     */
    private fun showHelpDialog(stateModel: BookingConfirmationFragmentStateModel) {
        val helpDialog = childFragmentManager.findFragmentByTag(HELP_DIALOG_TAG) as FullScreenDialog?
        if (!stateModel.showHelpDialog) {
            helpDialog?.dismiss()
        } else if (helpDialog == null) {
            app.dialogFactory.createHelpDialog(null, {
                presenter.onHelpClosed()
            },
                    false)
                    .show(childFragmentManager, HELP_DIALOG_TAG)
        }
    }


    private fun showInsurance(
            insuranceProductModel: List<InsuranceProductUiEntity>?,
            insuranceEnabled: Boolean
    ) {
        // The block is hidden for a null list, an empty list, or when insurance is disabled.
        if (insuranceProductModel == null || insuranceProductModel.isEmpty() || !insuranceEnabled)
            binding.llInsuranceContainer.visibility = View.GONE
        else {
            binding.llInsuranceContainer.visibility = View.VISIBLE

            // Items are set on a later pass of the message queue. If the adapter is still null,
            // the list stays unchanged.
            binding.rvInsuranceList.post {
                    insuranceAdapter?.setItems(insuranceProductModel)
            }
        }

    }

    private fun showInsuranceBookingErrorDialog(showInsuranceBookingErrorDialog: Boolean) {
        if (showInsuranceBookingErrorDialog) {
            insuranceBookingErrorDialog =
                    childFragmentManager.findFragmentByTag(INSURANCE_BOOKING_ERROR_DIALOG_TAG) as BaseDialog?
            if (insuranceBookingErrorDialog == null)
                insuranceBookingErrorDialog = createInsuranceBookingErrorDialog()
            insuranceBookingErrorDialog?.let { dialog ->
                if (!dialog.isAdded) {
                    dialog.show(childFragmentManager, INSURANCE_BOOKING_ERROR_DIALOG_TAG)
                    // Running the transaction now makes isAdded true at once, so a repeated call
                    // cannot show the dialog twice.
                    childFragmentManager.executePendingTransactions()
                }
            }
        } else {
            // Hiding uses only the field, which is set by an earlier show. A dialog restored after
            // recreation is not looked up here.
            insuranceBookingErrorDialog?.let { dialog ->
                if (dialog.isAdded) {
                    dialog.dismiss()
                }
            }
        }
    }

}
