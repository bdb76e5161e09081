package com.evvotia.mticketing.view.stages.passengers.fragments

import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.databinding.FragmentPassengersBinding
import com.evvotia.mticketing.domain.models.PassengerPassage
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.data.storage.memory.UserContactsStorageCache
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor
import com.evvotia.mticketing.model.interactor.tariff.TariffInteractor
import com.evvotia.mticketing.model.interactor.user.UserInteractorImpl
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.booking.BookingRepository
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.model.repository.insurance.InsuranceRepository
import com.evvotia.mticketing.model.repository.trains.TrainsRepository
import com.evvotia.mticketing.model.repository.wagons.WagonsRepository
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.rangeseekbar.util.PixelUtil
import com.evvotia.mticketing.view.stages.passengers.dialogs.AddLoyalityCardDialog
import com.evvotia.mticketing.view.stages.passengers.dialogs.PassengerActionsDialog
import com.evvotia.mticketing.view.stages.passengers.viewmodel.PassengersViewModel
import com.evvotia.mticketing.view.utils.UiUtils
import com.evvotia.mticketing.view.views.PassengersDirectionInfoView
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import listeners.BirthDateChangeListener

// This file shows part 1 of 10 of the PassengersFragment class. This part covers the
// fragment's constants, its state fields, and the helpers that handle loyalty card dialogs,
// contact field errors, and the link and dialog creation for the passengers screen.
// Members used here that are declared in other parts:
//   private fun onNewSearchClose()
//   private fun onNewSearchProceed()
//   private fun onPaymentCancelDismiss()
//   fun clearSegmentInfoEditViewErrors(segmentId: Int)
//   inner class OnPhoneChanged : TextWatcher
//   inner class OnEmailChanged : TextWatcher
//   inner class PassengersListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>
class PassengersFragment :
        BaseFragment<PassengersFragmentPresenter, PassengersFragmentStateModel, PassengersViewModel>(),
        PreloadFragment.OnCancelLoadingListener,
        PassengersDirectionInfoView.OnDirectionEditClickListener {

    companion object {
        private const val PASSENGERS_ACTIONS_BOTTOM_SHEET_TAG = "PASSENGERS_ACTIONS_BOTTOM_SHEET_TAG"
        private const val NEW_LOYALITY_TAG = "new_loyality_dialog"
        private const val NO_REG_DIALOG_TAG = "no_reg_dialog"
        private const val PAYMENT_ERROR_DIALOG_TAG = "PaymentErrorDialog"
        private const val TRANSACTION_INFO_TIMEOUT_DIALOG_TAG = "TransactionInfoTimeoutDialog"
        private const val TRANSACTION_INFO_ERROR_DIALOG_TAG = "TransactionInfoErrorDialog"
        private const val PAYMENT_CANCEL_DIALOG_TAG = "PaymentCancelDialog"
        private const val NEWSEARCH_DIALOG_TAG = "ConfirmationNewSearchDialog"
        private const val NEWSEATS_DIALOG_TAG = "SelectNewSeatsDialog"
        private const val NEED_AGREEMENT_DIALOG_TAG = "NeedAgreementDialog"
        private const val PD_AGREEMENT_DIALOG_TAG = "PDAgreementDialog"
        private const val AD_AGREEMENT_DIALOG_TAG = "ADAgreementDialog"
        private const val SELECT_TARIFF_DIALOG_TAG = "SelectTariffSheetFragment"
        private const val CHILD5_HELP_DIALOG_TAG = "CHILD5_HELP_DIALOG_TAG"
        private const val EXTRA_TARIFF_OBJ = "EXTRA_TARIFF_OBJ"
        private const val TARGET_FRAGMENT_TARIFF_CODE = 93242621
    }

    private lateinit var adapter: PassengersListAdapter

    @JvmField
    var additionalDataRepository: AdditionalDataRepository? = null

    @JvmField
    var authorizationRepository: AuthorizationRepository? = null

    private lateinit var binding: FragmentPassengersBinding

    lateinit var bookingRepository: BookingRepository

    @JvmField
    var clientSettingsRepository: ClientSettingsRepository? = null

    @JvmField
    var errorHandler: ErrorHandler? = null

    lateinit var insuranceRepository: InsuranceRepository

    @JvmField
    var orderCachedInteractor: OrderCachedInteractor? = null

    @JvmField
    var passengerInteractor: PassengerInteractor? = null

    @JvmField
    var resourceManager: ResourceManager? = null

    @JvmField
    var schedulersProvider: SchedulersProvider? = null

    @JvmField
    var tariffInteractor: TariffInteractor? = null

    lateinit var trainsRepository: TrainsRepository

    @JvmField
    var userContactsStorageCache: UserContactsStorageCache? = null

    @JvmField
    var userInteractor: UserInteractorImpl? = null

    lateinit var wagonsRepository: WagonsRepository

    private var isKeyboardShowing: Boolean = false
    private var lastKeyboardHeight: Int = 0
    private val screenHeight: Int

    private var putPassengerDisposable: Disposable? = null

    private var lastScrollPos: Int = 0

    var isAuthorized: Boolean? = false

    /**
     * The screen height is read once from application resources at construction. Because it is a
     * val, it stays fixed for the life of this fragment instance.
     */
    init {
        val displayMetrics = MTicketingApplication.INSTANCE.resources.displayMetrics
        screenHeight = displayMetrics.heightPixels
    }

    private val onEmailChanged: OnEmailChanged = OnEmailChanged()

    private val onPhoneChanged: OnPhoneChanged = OnPhoneChanged()

    private var paymentErrorDialog: BaseDialog? = null
    private var transactionInfoTimeoutDialog: BaseDialog? = null
    private var transactionInfoErrorDialog: BaseDialog? = null
    private var paymentCancelDialog: BaseDialog? = null
    private var newSearchDialog: BaseDialog? = null
    private var passengerActionsBottomSheet: PassengerActionsDialog? = null

    private var onPhoneChangedListener: BirthDateChangeListener? = null

    /**
     * Добавление новой программы лояльности
     *
     * @param passengerPassage объект пассажира, для которого создается программа лояльности
     */
    fun addLoyalityCard(passengerPassage: PassengerPassage, position: Int, selectedWagons: Array<WagonModel>?) {
        // Calling this while the loyalty sheet is already shown closes it instead of opening a
        // second one. Scroll-to-empty is turned back on because the sheet is going away.
        var fragment: BottomSheetDialogFragment? = childFragmentManager.findFragmentByTag(NEW_LOYALITY_TAG) as AddLoyalityCardDialog?
        if (fragment != null) {
            // The dialog is found by NEW_LOYALITY_TAG. That is the same tag used in show below, so
            // both paths must keep using this constant.
            fragment.dismiss()
            presenter.stateModel.allowScrollToEmpty = true
            return
        }


        val modalBottomSheet = createNewLoyalityCardDialog(passengerPassage)
        modalBottomSheet.setSelectedPassengerPassage(passengerPassage)
        modalBottomSheet.setSelectedPassengerPosition(position)
        // A null wagon array is passed on as null. Wagons that exist but have no loyalty types
        // give an empty list instead. The two cases reach the dialog differently.
        if (selectedWagons == null) {
            modalBottomSheet.setAllowedLoyalityTypes(null)
        } else {
            val allTypes = ArrayList<WagonModel.LoyalityType>()
            // Types are concatenated without removing duplicates. For example, two wagons each
            // listing the same type put it in the list twice.
            for (wagon in selectedWagons) {
                val currentTypes = wagon.loyaltyCardTypes
                if (currentTypes != null) {
                    allTypes.addAll(currentTypes)
                }
            }
            modalBottomSheet.setAllowedLoyalityTypes(allTypes)
        }
        // The sheet is shown only if it is not already attached. While it is open, scroll-to-empty
        // is turned off. The cancel button and the dismiss branch above turn it back on.
        if (!modalBottomSheet.isAdded) {
            modalBottomSheet.show(childFragmentManager, NEW_LOYALITY_TAG)
            presenter.stateModel.allowScrollToEmpty = false
        }
    }

    /**
     * Проверка ошибок в контактных данных пользователя и установка соответствующих полей
     */
    private fun checkContactsErrors(stateModel: PassengersFragmentStateModel?) {
        if (stateModel == null) {
            return
        }
        // If neither contact error is set, nothing is restyled. Fields keep their current look,
        // and booking errors are left untouched.
        if (TextUtils.isEmpty(stateModel.phoneError) && TextUtils.isEmpty(stateModel.emailError)) {
            return
        }
        // Contact errors take precedence. Whenever a phone or email error is present, both booking
        // error fields are cleared.
        stateModel.bookingError = null
        stateModel.bookingErrorMT = null

        if (!TextUtils.isEmpty(stateModel.emailError)) {
            // The error text replaces the field hint. The default hint strings are restored only
            // in the else branches when the error clears.
            binding.tilContactEmail.hint = stateModel.emailError
            binding.tilContactEmail.defaultHintTextColor =
                    ColorStateList.valueOf(resources.getColor(R.color.main_color_active))
            binding.tilContactEmail.setBackgroundColor(
                    resources.getColor(R.color.main_color_active_C))
            binding.vContactsDiv.setBackgroundColor(
                    resources.getColor(R.color.main_color_active))
            binding.actvContactEmail.requestFocus()
            binding.actvContactEmail.setTextColor(resources.getColor(R.color.main_color_active))
            // Measuring with UNSPECIFIED in both directions gives the contacts layout's
            // unconstrained height. That measuredHeight is then used as the scroll offset.
            binding.contactsLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            UiUtils.scrollToView(
                    binding.svPassengers,
                    binding.contactsLayout,
                    PixelUtil.dpToPx(app, binding.contactsLayout.measuredHeight))
        } else {
            binding.tilContactEmail.hint = getString(R.string.passengers_email)
            binding.tilContactEmail.defaultHintTextColor =
                    ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
            binding.tilContactEmail.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.actvContactEmail.setTextColor(resources.getColor(R.color.main_color_b))
            // Only the email state sets vContactsDiv. The phone branches never touch the divider.
            binding.vContactsDiv.setBackgroundColor(resources.getColor(R.color.corporate_form_divider))
        }

        if (!TextUtils.isEmpty(stateModel.phoneError)) {
            binding.tilContactPhone.hint = stateModel.phoneError
            binding.tilContactPhone.defaultHintTextColor =
                    ColorStateList.valueOf(resources.getColor(R.color.main_color_active))
            binding.tilContactPhone.setBackgroundColor(
                    resources.getColor(R.color.main_color_active_C))
            // Focus priority goes to the email field. The phone field only takes focus when there
            // is no email error. If both are set, the scroll below runs a second time toward the
            // same layout.
            if (TextUtils.isEmpty(stateModel.emailError)) {
                binding.tietContactPhone.requestFocus()
            }
            binding.tietContactPhone.setTextColor(resources.getColor(R.color.main_color_active))
            binding.contactsLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            UiUtils.scrollToView(
                    binding.svPassengers,
                    binding.contactsLayout,
                    PixelUtil.dpToPx(app, binding.contactsLayout.measuredHeight))
        } else {
            binding.tilContactPhone.hint = getString(R.string.lk_phone)
            binding.tilContactPhone.defaultHintTextColor =
                    ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
            binding.tilContactPhone.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.tietContactPhone.setTextColor(resources.getColor(R.color.main_color_b))
        }
    }

    /**
     * Both contact inputs lose focus together. The hint and colour handling elsewhere keys off
     * these same two views.
     */
    private fun clearFocusOnTextFields() {
        binding.actvContactEmail.clearFocus()
        binding.tietContactPhone.clearFocus()
    }

    /**
     * Segments 0 and 1 are the two segment ids cleared here.
     */
    private fun clearSegmentInfoEditViewErrors() {
        clearSegmentInfoEditViewErrors(0)
        clearSegmentInfoEditViewErrors(1)
    }

    /**
     * Форматирования объекта [SpannableStringBuilder] для установки кликабельности.
     * Также добавляет стиль подчеркнутого текста для ссылок.
     */
    private fun createClickableLink(spannable: SpannableStringBuilder, urlSpan: URLSpan) {
        // Start, end and flags must be read before removeSpan. After removal, the span no longer
        // reports a position in this builder.
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)
        val flags = spannable.getSpanFlags(urlSpan)
        val clickable = object : ClickableSpan() {
            // Clicks are passed to the removed URLSpan. The anonymous span keeps its own reference
            // to it, so the link target stays the same.
            override fun onClick(widget: View) {
                urlSpan.onClick(widget)
            }
        }
        val underline = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        // Both replacement spans reuse the original range and flags. They therefore behave like
        // the URLSpan when surrounding text is edited.
        spannable.setSpan(clickable,
                start,
                end,
                flags)
        spannable.setSpan(underline,
                start,
                end,
                flags)
        spannable.removeSpan(urlSpan)
    }

    /**
     * Создание диалога для подтверждения нового поиска
     */
    private fun createConfirmationNewSearchDialog(): BaseDialog {
        val anotherNewSearchDialog = app.dialogFactory.createConfirmationNewSearchDialog(
                resources,
                object : BaseDialog.BaseDialogButtonClickListener {
                    override fun onClick(dialog: DialogFragment) {
                        // The dialog is dismissed before onNewSearchProceed runs, so the proceed
                        // logic starts with this dialog already closing.
                        dialog.dismiss()
                        onNewSearchProceed()
                    }
                },
                object : BaseDialog.BaseDialogDismissListener {
                    // Any dismissal, whatever its cause, is routed to onNewSearchClose.
                    override fun onDismiss(dialog: DialogFragment) {
                        onNewSearchClose()
                    }
                })
        return anotherNewSearchDialog
    }

    /**
     * Создание диалога заполнения данных о новой программе лояльности
     */
    private fun createNewLoyalityCardDialog(passengerPassage: PassengerPassage): AddLoyalityCardDialog {
        val loyalityDialog = app.dialogFactory.createNewLoyalityCardDialog(resources)
        // The position is read from the dialog when the button is clicked, not when the dialog is
        // built. addLoyalityCard sets it only after this method returns. The passage, by contrast,
        // is fixed when the dialog is created.
        loyalityDialog.setSaveButtonListener {
            presenter.saveLoyalityCard(passengerPassage, loyalityDialog.selectedPassengerPosition)
            loyalityDialog.dismiss()
        }
        loyalityDialog.setCancelButtonListener {
            // Cancel dismisses the dialog without calling the presenter. Only save and delete
            // change loyalty data.
            loyalityDialog.dismiss()
            presenter.stateModel.allowScrollToEmpty = true
        }
        loyalityDialog.setDeleteButtonListener {
            presenter.deleteLoyalityCard(passengerPassage, loyalityDialog.selectedPassengerPosition)
            loyalityDialog.dismiss()
        }
        return loyalityDialog
    }

    /**
     * Создание диалога при отмене оплаты
     */
    private fun createPaymentCancelDialog(): BaseDialog {
        val anotherPaymentCancelDialog = app.dialogFactory.createPaymentCancelDialog(
                resources,
                object : BaseDialog.BaseDialogDismissListener {
                    // Every dismissal of the payment-cancel dialog ends in onPaymentCancelDismiss.
                    // No separate button callback is registered here.
                    override fun onDismiss(dialog: DialogFragment) {
                        onPaymentCancelDismiss()
                    }
                })
        return anotherPaymentCancelDialog
    }
}
