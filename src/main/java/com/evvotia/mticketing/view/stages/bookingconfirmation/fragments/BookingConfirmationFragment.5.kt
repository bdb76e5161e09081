/*
 * Drives the booking confirmation screen: it decides whether a payment choice may proceed, and it
 * shows or hides the promo code, insurance, refund guarantee and contact blocks through the view
 * binding. It also opens and closes several bottom sheets and dialogs. Before creating a dialog,
 * the code first looks it up by tag in a fragment manager, so a dialog that already exists is
 * reused or dismissed instead of duplicated. Price recalculation and the refund guarantee error
 * flag go to the view model held in model.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.fragments

import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import com.evvotia.mticketing.R
import com.evvotia.mticketing.databinding.FragmentBookingConfirmationBinding
import com.evvotia.mticketing.domain.models.BookingConfirmationPassengersViewModel
import com.evvotia.mticketing.domain.models.PaymentDataModel
import com.evvotia.mticketing.entity.garanty_of_return.UfsGrantedRefund
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.mticketing.entity.promocode.ui.UfsPromoCode
import com.evvotia.mticketing.model.data.AdditionalInfo
import com.evvotia.mticketing.model.repository.meals.MealsRepository
import com.evvotia.mticketing.utils.EasterEggHelper
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.dialogs.BottomSheetHelpInWebView
import com.evvotia.mticketing.view.dialogs.FullScreenDialog
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.OnBackPressedListener
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.rangeseekbar.util.PixelUtil
import com.evvotia.mticketing.view.stages.bookingconfirmation.adapters.InsuranceListAdapter
import com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.AdditionalInfoSheetFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.BaggageSheetFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import com.evvotia.mticketing.view.utils.Anim
import com.evvotia.mticketing.view.utils.PhoneHelper

import kotlin.jvm.JvmField

/**
 * A BaseFragment bound to its presenter, state model and view model types, which also receives
 * back-press and preload-cancel callbacks.
 */
class BookingConfirmationFragment :
    BaseFragment<BookingConfirmationFragmentPresenter, BookingConfirmationFragmentStateModel, BookingConfirmation_ViewModel>(),
    OnBackPressedListener, PreloadFragment.OnCancelLoadingListener {

    /**
     * Tags under which sheets and dialogs are shown, so that findFragmentByTag can find the same
     * instance again.
     */
    companion object {
        private val BAGGAGE_SHEET_TAG = "BAGGAGE_SHEET_TAG"
        private val ADDITIONAL_INFO_SHEET_TAG = "ADDITIONAL_INFO_SHEET_TAG"
        private val HELP_DIALOG_TAG = "HELP_DIALOG_TAG"

        private val INSURANCE_BOOKING_ERROR_DIALOG_TAG = "INSURANCE_BOOKING_ERROR_DIALOG_TAG"
        private val BOOKING_CANCEL_DIALOG_TAG = "BOOKING_CANCEL_DIALOG_TAG"
    }

    /**
     * Nullable, so every call made through it with ?. silently does nothing while it is unset.
     */
    private var model: BookingConfirmation_ViewModel? = null
    private lateinit var binding: FragmentBookingConfirmationBinding

    /**
     * Exposed as a plain public field and passed unchanged into each new BaggageSheetFragment.
     */
    @JvmField
    var mealsRepository: MealsRepository? = null

    /**
     * Non-null while a baggage sheet is open, which blocks a second one from opening; the sheet's
     * closing callback resets it to null.
     */
    var baggageBottomSheet: BaggageSheetFragment? = null
    private var garantyOfReturnHelpBottomSheet: BottomSheetHelpInWebView? = null

    private var insuranceAdapter: InsuranceListAdapter? = null

    /**
     * Holds the last view built by getGVView for the refund guarantee offer.
     */
    private var gvView: View? = null
    private var insuranceBookingErrorDialog: BaseDialog? = null
    private var cancelDialog: BaseDialog? = null

    /**
     * Blocks payment while a refund guarantee is offered but the user has not yet chosen it or
     * declined it. For example, grantedRefund set with garantyOfRefund null raises
     * grantedRefundABError, and onNextClick is not called.
     */
    private fun selectPaymentMethod(paymentType: PaymentDataModel.Type) {

        if (presenter.viewModel.grantedRefund != null && presenter.additionalServices.garantyOfRefund == null) {
            model?.grantedRefundABError = true
        } else {
            presenter.onNextClick(paymentType)
        }
    }



    private fun setGrantedRefundVisibility(grantedRefund: UfsGrantedRefund?) {

        // Cleared first so repeated calls do not stack views from earlier offers.
        binding.llGrantedRefundContainer.removeAllViews()

        if (grantedRefund != null) {
            gvView = getGVView(grantedRefund)
            binding.llGrantedRefundContainer.visibility = View.VISIBLE

        } else {
            binding.llGrantedRefundContainer.visibility = View.GONE
        }

    }

    /**
     * Recalculates only when a promo code is present; a null code leaves the shown total as it
     * was.
     */
    private fun setOrderSumWithInsuranceAndPromo(promoCodeChecked: UfsPromoCode?) {
        promoCodeChecked?.let {
            model?.calculatePrice()
        }

    }

    private fun setPashalka() {
        EasterEggHelper.setSnowStyle(binding.btnCardPayment)
    }

    private fun setShowPromoCode() {
        binding.bookingConfirmationPromoInput.visibility = View.VISIBLE
        binding.bookingConfirmationPromoActionsDescription.visibility = View.VISIBLE
        binding.llTicketMdl.visibility = View.VISIBLE

        // Keeps the left, top and right padding and sets only the bottom to 7 dp, converted to
        // pixels for this device.
        binding.clbookingConfirmationTotalPrice.setPadding(binding.clbookingConfirmationTotalPrice.paddingLeft,
            binding.clbookingConfirmationTotalPrice.paddingTop,
            binding.clbookingConfirmationTotalPrice.paddingRight, PixelUtil.dpToPx(requireContext(), 7))
    }

    private fun setTextViewHTML(text: TextView?, errorMsg: String) {
        // API 24 and later take an explicit parsing mode; older versions use the single-argument
        // overload.
        val sequence: CharSequence? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(errorMsg, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(errorMsg)

        }

        // Only non-empty parsed text replaces the TextView contents; a null view or empty text
        // leaves the view untouched.
        sequence?.let { seq ->
            text?.let { tv ->
                if (seq.isNotEmpty()) {
                    val builder = SpannableStringBuilder(sequence)
                    // Each URLSpan found in the text is passed to createClickableLink, which
                    // rewrites the span inside the same builder.
                    val urls = builder.getSpans(0, seq.length, URLSpan::class.java)
                    for (span in urls) {
                        createClickableLink(builder, span)
                    }
                    tv.text = builder
                    // Without LinkMovementMethod, the clickable spans would not receive taps.
                    tv.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    /**
     * Works as a toggle: if a sheet with this tag already exists in the activity's fragment
     * manager, it is dismissed and no new one is shown.
     */
    private fun showAdditionalInfoSheet(additionalInfoIt: List<AdditionalInfo>) {
        val additionalInfoSheet: AdditionalInfoSheetFragment? =
            requireActivity().supportFragmentManager.findFragmentByTag(ADDITIONAL_INFO_SHEET_TAG) as AdditionalInfoSheetFragment?
        if (additionalInfoSheet != null) {
            additionalInfoSheet.dismiss()
        } else {

            createAdditionalInfoSheet().apply {
                if (!this.isAdded) {
                    setAdditionalInfo(additionalInfoIt)
                    show(requireActivity().supportFragmentManager, ADDITIONAL_INFO_SHEET_TAG)
                }
            }
        }
    }

    private fun showAlphaProgress(show: Boolean) {
        if (show) {
            Anim.showView_Alpha(binding.llAlphaProgress, 250, 250)
        } else {
            Anim.hideView_Alpha(binding.llAlphaProgress, 250, 250, View.GONE)
        }
    }

    /**
     * Ignores the call while a baggage sheet is already open, so rapid taps cannot open two
     * sheets.
     */
    fun showBaggageBottomSheet(
        segmentId: Int,
        hasBackSegment: Boolean,
        passengerId: Long,
        baggages: BookingConfirmationPassengersViewModel.Baggage,
        meals: BookingConfirmationPassengersViewModel.Meals
    ) {
        if (baggageBottomSheet == null) {
            baggageBottomSheet = BaggageSheetFragment.newInstance(
                presenter.stateModel.viewModel.orderId,
                passengerId,
                segmentId,
                hasBackSegment,
                baggageRepository,
                mealsRepository,
                baggages,
                meals,
                schedulersProvider,
            ) {
                baggageBottomSheet = null
            }
            baggageBottomSheet?.show(requireFragmentManager(), BAGGAGE_SHEET_TAG)
        }
    }

    /**
     * Recovers a dialog already registered under the tag when the field is empty. Hiding dismisses
     * it and clears the field. Showing creates a dialog only if none was found. An
     * IllegalStateException thrown by show, such as one raised after the fragment state is saved,
     * is caught and printed.
     */
    private fun showBookingCancelDialog(show: Boolean) {
        if (cancelDialog == null) {
            cancelDialog = childFragmentManager.findFragmentByTag(BOOKING_CANCEL_DIALOG_TAG) as BaseDialog?
        }
        if (!show) {
            cancelDialog?.let {
                it.dismiss()
                cancelDialog = null
            }
        } else {
            if (cancelDialog == null) {
                cancelDialog = createBookingCancelDialog()
            }
            if (!cancelDialog!!.isAdded) {
                try {
                    cancelDialog?.show(childFragmentManager, BOOKING_CANCEL_DIALOG_TAG)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The email is always written. A null or empty phone leaves the phone field unchanged.
     */
    private fun showContacts(clientContacts: Pair<String, String?>) {


        binding.bookingConfirmationContactsEmail.text = clientContacts.first


        if (clientContacts.second.isNullOrEmpty()) {

        } else {
            // A number containing "+7" and longer than 12 characters counts as already formatted.
            // For example, "+7 912 345 67 89" (16 characters) is shown as is, while "+79123456789"
            // (12 characters) goes through the mask.
            if (clientContacts.second!!.contains("+7") && clientContacts.second!!.length > 12) {
                binding.bookingConfirmationContactsPhone.text = clientContacts.second
            } else {
                binding.bookingConfirmationContactsPhone.text =
                    PhoneHelper.formatWithMaskForConfirmation(clientContacts.second!!)
            }
        }


        binding.bookingConfirmationContactsEmail.invalidate()

        // Posted so that the check runs after the new email text is laid out and its size is
        // known.
        binding.bookingConfirmationContactsEmail.post {
            ConfFuncs.moveDataUnderCaptionIfHuge(
                binding.bookingConfirmationContacts, binding.bookingConfirmationContactsEmailCaption,
                binding.bookingConfirmationContactsEmail, 5
            )
        }


    }

    /**
     * A second call does nothing while the field is still set; whether the field is reset depends
     * on dismissGarantyOfReturnHelp.
     */
    private fun showGarantyOfReturnHelpBottomSheet() {
        if (garantyOfReturnHelpBottomSheet == null) {
            garantyOfReturnHelpBottomSheet = BottomSheetHelpInWebView.newInstance(
                resources.getString(R.string.garanty_of_return_help_caption), "file:///android_asset/garantyOfReturn.html",
                false
            ) {
                dismissGarantyOfReturnHelp()
            }
            garantyOfReturnHelpBottomSheet?.show(requireFragmentManager(), "GARANTY_OF_RETURN")
        }
    }

    /**
     * Shown or hidden to match stateModel.showHelpDialog. When the flag is true and no dialog
     * exists under the tag, a new one from app.dialogFactory is shown, and closing it notifies
     * presenter.onHelpClosed. When the flag is false, any existing dialog is dismissed.
     */
    private fun showHelpDialog(stateModel: BookingConfirmationFragmentStateModel) {
        val childFragmentManager = childFragmentManager
        var dialogHelp = childFragmentManager.findFragmentByTag(HELP_DIALOG_TAG) as FullScreenDialog?

        if (stateModel.showHelpDialog) {
            if (dialogHelp == null) {
                app.dialogFactory.createHelpDialog(null, {
                    presenter.onHelpClosed()
                }, false).show(childFragmentManager, HELP_DIALOG_TAG)
            }
        } else {
            dialogHelp?.dismiss()
        }
    }

    /**
     * The container is hidden when the product list is null or empty, or when insurance is
     * disabled.
     */
    private fun showInsurance(insuranceProductModel: List<InsuranceProductUiEntity>?, insuranceEnabled: Boolean, needClearInsuranceView: Boolean) {
        // Отображаем страхование только при соответствующей конфигурации и наличии сервиса
        if (insuranceProductModel.isNullOrEmpty() || !insuranceEnabled) {
            binding.llInsuranceContainer.visibility = View.GONE
        } else {
            binding.llInsuranceContainer.visibility = View.VISIBLE
            // Item delivery is queued with post, so it runs on the UI thread after the current
            // work; nothing is set if insuranceAdapter is null.
            binding.rvInsuranceList.post {
                insuranceAdapter?.setItems(insuranceProductModel)
            }
        }
    }

    private fun showInsuranceBookingErrorDialog(show: Boolean) {
        if (show) {
            val childFragmentManager = childFragmentManager
            // Re-read from the fragment manager on every show, so a dialog that is still
            // registered is reused.
            insuranceBookingErrorDialog = childFragmentManager.findFragmentByTag(INSURANCE_BOOKING_ERROR_DIALOG_TAG) as BaseDialog?
            if (insuranceBookingErrorDialog == null) {
                insuranceBookingErrorDialog = createInsuranceBookingErrorDialog()
            }
            if (!insuranceBookingErrorDialog!!.isAdded) {
                insuranceBookingErrorDialog?.show(childFragmentManager, INSURANCE_BOOKING_ERROR_DIALOG_TAG)
                // Commits the show right away, so isAdded is already true if this method runs
                // again, and a second copy is not shown.
                childFragmentManager.executePendingTransactions()
            }
        } else {
            // Dismisses only a dialog that is currently added; the field keeps its reference
            // afterwards.
            if (insuranceBookingErrorDialog != null && insuranceBookingErrorDialog?.isAdded == true) {
                insuranceBookingErrorDialog?.dismiss()
            }
        }
    }

}
