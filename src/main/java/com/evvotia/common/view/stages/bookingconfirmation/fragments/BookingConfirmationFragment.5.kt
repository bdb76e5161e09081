package com.evvotia.common.view.stages.bookingconfirmation.fragments

import preload.PreloadFragment
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnPreDrawListener
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evvotia.common.ResourceIds
import com.evvotia.common.databinding.FragmentBookingConfirmationBinding
import com.evvotia.common.databinding.ViewGvStandartBinding
import com.evvotia.common.domain.models.BookingResultModel
import com.evvotia.common.domain.models.PaymentDataModel
import com.evvotia.common.entity.garanty_of_return.UfsGrantedRefund
import com.evvotia.common.entity.order.domain.OrderItemDomainEntity
import com.evvotia.common.entity.promocode.ui.UfsPromoCode
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.OnBackPressedListener
import com.evvotia.common.utils.sbp.SBPBanks
import com.evvotia.common.utils.sbp.SbpBank
import com.evvotia.common.view.navigation.SearchNavigationUnit
import com.evvotia.common.view.stages.bookingconfirmation.dialog.payment.PaymentBottomSheet
import com.evvotia.common.view.stages.bookingconfirmation.dialog.preorder.PreorderInfoBottomSheet
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import com.evvotia.common.view.utils.UiUtils
import java.util.Locale

class BookingConfirmationFragment :
    BaseFragment<
        BookingConfirmationFragmentPresenter,
        BookingConfirmationFragmentStateModel,
        BookingConfirmation_ViewModel,
    >(),
    OnBackPressedListener,
    PreloadFragment.DialogResultListener {
    companion object {
        /**
         * This tag finds an existing preorder sheet in childFragmentManager.
         */
        private val PREORDER_INFO_DIALOG_TAG = BookingConfirmationFragment::class.java.simpleName + "preorder"
    }

    private lateinit var binding: FragmentBookingConfirmationBinding
    internal lateinit var gvBinding: ViewGvStandartBinding
    internal var model: BookingConfirmation_ViewModel? = null
    private var paymentBottomSheet: PaymentBottomSheet? = null
    private var gvView: View? = null
    private var animatedVectorDrawableCompat: AnimatedVectorDrawableCompat? = null

    override fun initViewModel() {
        super.initViewModel()
        // Requires model to be non-null; getBindingView assigns it from presenter.viewModel. Every
        // observer uses this fragment as lifecycle owner.
        model!!.paymentUrl.observe(
            this
        ) { s: String? ->
            onPaymentUrlChanged(
                this,
                s
            )
        }
        model!!.paymentPayload.observe(
            this
        ) { s: String? ->
            onPaymentPayloadReceived(
                this,
                s
            )
        }
        model!!.additionalInfo.observe(
            this
        ) { it: List<AdditionalInfo>? ->
            onAdditionalInfoChanged(
                this,
                it
            )
        }
        model!!.additionalInfo.observe(
            this
        ) { it: List<AdditionalInfo>? ->
            onAdditionalInfoReloaded(
                this,
                it
            )
        }
        model!!.isShowLoader.observe(
            this
        ) { b1: Boolean? ->
            onShowLoaderChanged(
                this,
                b1
            )
        }
        model!!.applyPromocodeVisibility.observe(
            this
        ) { b1: Boolean? ->
            onApplyPromocodeVisibleChanged(
                this,
                b1
            )
        }
        model!!.error.observe(
            this
        ) { e: Throwable? ->
            onErrorReceived(
                this,
                e
            )
        }
        model!!.additionalInfoPostSelectSeats.observe(
            this
        ) { it: List<AdditionalInfo>? ->
            onAdditionalInfoPostSelectSeatsReceived(
                this,
                it
            )
        }
        model!!.sbpLink.observe(
            this
        ) { s: String? ->
            onSbpLinkReceived(
                this,
                s
            )
        }
        model!!.bookingResult.observe(
            this
        ) { pair: Pair<BookingResultModel?, String?>? ->
            onBookingResultReceived(
                this,
                pair
            )
        }
        model!!.isBookingCancelled.observe(
            this
        ) { b1: Boolean? ->
            onBookingCancelledChanged(
                this,
                b1
            )
        }
    }

    private fun onAdditionalInfoChanged(
        fragment: BookingConfirmationFragment,
        list: List<AdditionalInfo>?,
    ) {
        fragment.model!!.setAdditionalInfo(
            list
        )
    }

    private fun onAdditionalInfoReloaded(
        fragment: BookingConfirmationFragment,
        list: List<AdditionalInfo>?,
    ) {
        fragment.model!!.setAdditionalInfo(
            list
        )
    }

    private fun onShowLoaderChanged(
        fragment: BookingConfirmationFragment,
        b1: Boolean?,
    ) {
        fragment.model!!.setShowLoader(
            b1
        )
    }

    private fun onPaymentUrlChanged(
        fragment: BookingConfirmationFragment,
        s: String?,
    ) {
        fragment.model!!.setPaymentUrl(
            s
        )
    }

    private fun onApplyPromocodeVisibleChanged(
        fragment: BookingConfirmationFragment,
        b1: Boolean?,
    ) {
        // The emitted value is ignored; the button follows the model's current
        // isApplyPromocodeVisible.
        fragment.enableApplyPromoButton(
            fragment.model!!.isApplyPromocodeVisible
        )
    }

    private fun onErrorReceived(
        fragment: BookingConfirmationFragment,
        e: Throwable?,
    ) {
        if (e != null) {
            fragment.presenter.setError(
                e
            )
        }
    }

    private fun onAdditionalInfoPostSelectSeatsReceived(
        fragment: BookingConfirmationFragment,
        list: List<AdditionalInfo>?,
    ) {
        if (list != null) {
            fragment.showAdditionalInfoSheet(
                list
            )
        }
    }

    private fun onSbpLinkReceived(
        fragment: BookingConfirmationFragment,
        s: String?,
    ) {
        // Null or empty links are ignored. The chooser is shown only when at least one SBP app
        // exists. The analytics event is sent only when the state model has a view model, in both
        // outcomes.
        if (s != null && s.length != 0) {
            val sbpApps = SBPBanks.isSbpAppsExists()
            if (sbpApps.size >= 1) {
                val scmodel = fragment.presenter.stateModel
                if ((scmodel as BookingConfirmationFragmentStateModel).viewModel != null) {
                    val model1 = fragment.presenter.stateModel
                    val viewModel1 = (model1 as BookingConfirmationFragmentStateModel).viewModel
                    fragment.app.eventStreamerRepository
                        .sendSBPBanksShownEventPayload("orderId:" + viewModel1!!.orderId)
                }
                fragment.showSbpChooserSheet(
                    sbpApps,
                    s
                )
            } else {
                val scmodel = fragment.presenter.stateModel
                if ((scmodel as BookingConfirmationFragmentStateModel).viewModel != null) {
                    val model1 = fragment.presenter.stateModel
                    val viewModel1 = (model1 as BookingConfirmationFragmentStateModel).viewModel
                    fragment.app.eventStreamerRepository
                        .sendSBPBanksNotFoundEventPayload("orderId:" + viewModel1!!.orderId)
                }
            }
        }
    }

    private fun onBookingResultReceived(
        fragment: BookingConfirmationFragment,
        pair: Pair<BookingResultModel?, String?>?,
    ) {
        if (pair != null) {
            // A null pair closes the sheet. A pair with a null or empty link does nothing. A
            // non-empty link with a null result throws at `first!!`.
            if (pair.second != null && pair.second!!.isNotEmpty()) {
                fragment.showPaymentBottomSheet(
                    pair.first!!, pair.second!!
                )
            }
        } else {
            fragment.closePaymentBottomSheet()
        }
    }

    private fun onPaymentPayloadReceived(
        fragment: BookingConfirmationFragment,
        s: String?,
    ) {
        // A payload that arrives before the sheet exists is dropped.
        if (fragment.paymentBottomSheet != null) {
            fragment.paymentBottomSheet!!.showPaymentStatus(
                message = s
            )
        }
    }

    private fun onBookingCancelledChanged(
        fragment: BookingConfirmationFragment,
        b1: Boolean?,
    ) {
        // A null emission throws at `b1!!`.
        fragment.showBookingCancelDialog(
            b1!!
        )
    }

    override fun onResume() {
        super.onResume()
        // Deferred through the handler so the email layout is adjusted after onResume returns, not
        // inside it.
        MvpPresenter.handler.post { this.adjustContactsEmail() }
    }

    private fun adjustContactsEmail() {
        ConfFuncs.moveDataUnderCaptionIfHuge(
            binding.bookingConfirmationContacts,
            binding.bookingConfirmationContactsEmailCaption,
            binding.bookingConfirmationContactsEmail,
            5
        )
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Loaded at a fixed density of 320 dpi (xhdpi), not the device density.
        val progressDrawable = ResourcesCompat.getDrawableForDensity(
            resources, ResourceIds.drawable.custom_progress, 320,
            context!!.theme
        )
        // Only an AnimatedVectorDrawableCompat gets the looping callback. Any other result leaves
        // the field null, and the button receives a null indeterminate drawable.
        if (progressDrawable is AnimatedVectorDrawableCompat) {
            animatedVectorDrawableCompat = progressDrawable
            if (animatedVectorDrawableCompat != null) {
                animatedVectorDrawableCompat!!.registerAnimationCallback(
                    object : AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            // Restarted through post so start() runs after the end callback
                            // returns. This makes the animation loop while the field is non-null.
                            binding.bookingConfirmationAdditionalContainer.orderFabButton.post {
                                if (animatedVectorDrawableCompat != null) {
                                    animatedVectorDrawableCompat!!.start()
                                }
                            }
                        }
                    }
                )
            }
        }
        binding.bookingConfirmationAdditionalContainer.orderFabButton.setIndeterminateDrawable(
            animatedVectorDrawableCompat
        )
        // The label must be set to promo_apply before the listener is attached, because
        // onPromoApplyClicked compares against exactly this string.
        binding.bookingConfirmationPromoApply.setText(ResourceIds.string.promo_apply)
        onPromoApplyClick()
        binding.bookingConfirmationPriceLayout.setOnClickListener { view: View ->
            onPriceLayoutClicked(
                this,
                view
            )
        }
        binding.bookingConfirmationPromo.setOnFocusChangeListener { view: View, z: Boolean ->
            onPromoFocusChanged(
                this,
                view,
                z
            )
        }
    }

    private fun onPriceLayoutClicked(
        fragment: BookingConfirmationFragment,
        view: View,
    ) {
        fragment.onOrderPriceClicked()
    }

    private fun onPromoFocusChanged(
        fragment: BookingConfirmationFragment,
        view: View,
        hasFocus: Boolean,
    ) {
        if (hasFocus) {
            // The hint is cleared while focused. On focus loss the error is cleared, and the hint
            // comes back only if the field is empty.
            fragment.binding.bookingConfirmationPromo.hint = ""
        } else {
            fragment.binding.bookingConfirmationPromoHintError.text = ""
            val text: CharSequence? = fragment.binding.bookingConfirmationPromo.text
            if (text.isNullOrEmpty()) {
                fragment.binding.bookingConfirmationPromo.hint =
                    fragment.resources.getString(ResourceIds.string.promocode_title)
            }
        }
    }

    private fun onPromoApplyClick() {
        binding.bookingConfirmationPromoApply.setOnClickListener { view: View ->
            onPromoApplyClicked(
                this,
                view
            )
        }
    }

    private fun onPromoApplyClicked(
        fragment: BookingConfirmationFragment,
        view: View,
    ) {
        // Disabled at once to block repeated taps. Later state updates re-enable it from
        // isApplyPromocodeVisible.
        fragment.binding.bookingConfirmationPromoApply.isEnabled = false
        UiUtils.hideSoftKeyboard(fragment.context, fragment.view)
        fragment.presenter.stateModel.nextClicked = true
        // The button label decides the action. If it equals promo_apply, the tap applies the
        // entered code; any other label makes the tap cancel the current one. Changing the label
        // text changes the behaviour.
        if (fragment.binding.bookingConfirmationPromoApply.text.toString() ==
            fragment.getString(ResourceIds.string.promo_apply)
        ) {
            if (fragment.app.networkHelper.isConnected("BookingConfirmationFragment")) {
                val stateModel = fragment.presenter.stateModel
                // The `<= ' '` trim also strips control characters, not only spaces.
                stateModel.promoCode = fragment.binding.bookingConfirmationPromo.text.toString().trim { it <= ' ' }
                // An empty code sends no request. The promocode_title text is shown as the error
                // instead, and the checked code is cleared.
                if (!fragment.presenter.stateModel.promoCode.isNullOrEmpty()) {
                    fragment.presenter.viewModel.setShowAlphaProgress(true)
                    fragment.presenter.getOrderGuidAndCheckoutPromocode()
                    fragment.model?.showPromoError = ""
                } else {
                    fragment.presenter.viewModel.setShowAlphaProgress(false)
                    fragment.presenter.viewModel.setPromoCodeChecked(null)
                    if (fragment.model != null) {
                        fragment.model!!.showPromoError =
                            fragment.resources.getString(ResourceIds.string.promocode_title)
                    }
                }
            } else {
                fragment.presenter.viewModel.setShowAlphaProgress(false)
                fragment.presenter.setOfflineError()
            }
        } else {
            // The button currently acts as "cancel promo code"
            fragment.presenter.viewModel.setShowAlphaProgress(false)
            fragment.presenter.viewModel.setPromoCodeChecked(null)
            fragment.presenter.viewModel.clearDiscountInPriceModel()
        }
        // The state model is sent in every branch, including offline and cancel.
        fragment.presenter.sendStateModel()
    }

    private fun onOrderPriceClicked() {
        presenter.onOrderPriceClicked()
    }

    private fun enableApplyPromoButton(enable: Boolean) {
        binding.bookingConfirmationPromoApply.isEnabled = enable
    }

    private fun setGrantedRefundVisibility(grantedRefund: UfsGrantedRefund?) {
        // The container is emptied on every call; it is visible only when a refund is given.
        binding.llGrantedRefundContainer.removeAllViews()
        if (grantedRefund != null) {
            gvView = getGVView(
                grantedRefund
            )
            binding.llGrantedRefundContainer.visibility = View.VISIBLE
        } else {
            binding.llGrantedRefundContainer.visibility = View.GONE
        }
    }

    private fun getGVView(grantedRefund: UfsGrantedRefund): View {
        // Inflated once and reused by later calls.
        if (!::gvBinding.isInitialized) {
            gvBinding = ViewGvStandartBinding.inflate(requireActivity().layoutInflater)
        }
        gvBinding.root.findViewById<View>(ResourceIds.id.standartMrl).visibility = View.GONE
        gvBinding.root.findViewById<View>(ResourceIds.id.additionGvContainer).visibility = View.VISIBLE
        gvBinding.rbAddGV.reference = binding.cbPayGranted
        gvBinding.rbNoGv.reference = binding.cbPayGranted
        if ((presenter.stateModel as BookingConfirmationFragmentStateModel).currentModel != null) {
            ConfFuncs.setAdditionService(
                (presenter.stateModel as BookingConfirmationFragmentStateModel).currentModel!!
            )
            // True when the refund is not an end point or the order has a return trip. A null body
            // throws here.
            val isForBooking =
                !(grantedRefund.isEndPoint) || ((presenter.stateModel as BookingConfirmationFragmentStateModel).currentModel!!.body!!.return_trip != null)
            ConfFuncs.setGarantiVozvratFee(grantedRefund.grantedRefundFee.toLong(), isForBooking)
            ConfFuncs.setGarantiVozvrat(true, grantedRefund.grantedRefundRealPrice)
            binding.gvPriceAndCondition.setGV(
                grantedRefund
            )
            binding.gvPriceAndCondition.setSelectionListener {
                selected: Boolean,
                refund: UfsGrantedRefund ->
                onGvSelected(
                    selected, refund
                )
            }
        }
        return gvBinding.root
    }

    /**
     * The AB error is cleared first. The selection is written to the model's own grantedRefund,
     * while the price is computed from the argument's fee. Deselecting sets the price to 0.0.
     */
    private fun onGrantedRefundSelected(isSelected: Boolean, grantedRefund: UfsGrantedRefund) {
        if (this.model != null) {
            model!!.grantedRefundABError = false
        }
        var grantedRefund1: UfsGrantedRefund? = null
        if (this.model != null) {
            grantedRefund1 = this.model!!.grantedRefund
        }
        if (grantedRefund1 != null) {
            grantedRefund1.grantedRefundSelected = isSelected
            if (isSelected) {
                // While refundServiceWithInsurance is set, selecting the refund also selects every
                // insurance product. The flag is reset to false after any change, so this happens
                // at most once per set.
                if (presenter.stateModel.refundServiceWithInsurance) {
                    val insuranceProducts = presenter.getViewModel().getInsurance()
                    if (insuranceProducts != null) {
                        for (insuranceProduct in insuranceProducts) {
                            insuranceProduct.isSelected = true
                        }
                    }
                    presenter.getViewModel().setInsurance(insuranceProducts)
                }
                val grantedRefundPrice = ConfFuncs.getGarantyOfReturnPrice(
                    this.model!!, grantedRefund.grantedRefundFee,
                    grantedRefund.isForBothSegments
                )
                grantedRefund1.grantedRefundPrice = grantedRefundPrice
            } else {
                grantedRefund1.grantedRefundPrice = 0.0
            }
            presenter.stateModel.refundServiceWithInsurance = false
        }
        model?.grantedRefund = grantedRefund1
        // Without a model, null is stored as the additional service.
        if (this.model != null) {
            presenter.storeAdditionalServices(
                this.model!!.grantedRefund
            )
        } else {
            presenter.storeAdditionalServices(
                null
            )
        }
    }

    private fun onGvSelected(isSelected: Boolean, grantedRefund: UfsGrantedRefund) {
        if (isSelected) {
            // Only selection sets the radio buttons; deselection leaves them as they are.
            gvBinding.rbNoGv.isChecked = false
            gvBinding.rbAddGV.isChecked = true
        }
        onGrantedRefundSelected(isSelected, grantedRefund)
    }

    override fun onStateChanged() {
        super.onStateChanged()
        // Listeners are re-attached on every state change.
        binding.bookingConfirmationPayByCard.setOnClickListener { view: View ->
            onPayByCardClicked(
                this,
                view
            )
        }
        binding.bookingConfirmationPayBySbp.setOnClickListener { view: View ->
            onPayBySbpClicked(
                this,
                view
            )
        }
        val promoCode = presenter.viewModel.getPromoCodeChecked()
        if (promoCode == null && !binding.bookingConfirmationPromo.text.isNullOrEmpty()) {
            binding.bookingConfirmationPromoApply.isEnabled = true
        }
        binding.bookingConfirmationPromoHintError.text = model!!.showPromoError
        binding.bookingConfirmationPromoApply.isEnabled = model!!.isApplyPromocodeVisible
        setOrderSumWithInsuranceAndPromo(promoCode)
        // Without a duration, the alpha overlay and its progress bar are shown.
        if (!(presenter.stateModel as BookingConfirmationFragmentStateModel).isDuration) {
            binding.bookingConfirmationAlphaContent.alphaContent.visibility = View.VISIBLE
            binding.bookingConfirmationAlphaContent.progressBar.visibility = View.VISIBLE
        }
        // The refund block is rebuilt only for a positive price. The next two lines then set
        // visibility from availableGrantedRefund alone, overriding what setGrantedRefundVisibility
        // chose.
        if (this.model != null && model!!.grantedRefundPrice > 0) {
            setGrantedRefundVisibility(
                this.model!!.grantedRefund
            )
        }
        binding.llGrantedRefundContainer.isVisible = this.model!!.availableGrantedRefund
        binding.groupGuard.isVisible = this.model!!.availableGrantedRefund
    }

    private fun onPayByCardClicked(
        fragment: BookingConfirmationFragment,
        view: View,
    ) {
        fragment.selectPaymentMethod(PaymentDataModel.Type.CREDITCARD)
    }

    private fun onPayBySbpClicked(
        fragment: BookingConfirmationFragment,
        view: View,
    ) {
        // The event needs a view model, but the payment method is selected either way.
        val viewModel = fragment.presenter.stateModel.viewModel
        if (viewModel != null) {
            fragment.app.eventStreamerRepository
                .sendSBPButtonTapEventPayload("orderId:" + viewModel.orderId)
        }
        fragment.selectPaymentMethod(PaymentDataModel.Type.SBP_PAY)
    }

    override fun getBindingView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View {
        // model is set before inflation so later lifecycle callbacks can use `model!!`.
        model = presenter.viewModel
        binding = FragmentBookingConfirmationBinding.inflate(layoutInflater)
        return binding.root
    }

    fun setTitle(text: String?) {
        binding.toolbar.toolbarTitleText.text = text
    }

    /**
     * An instance already attached under PaymentBottomSheet.TAG is reused, so a second sheet is
     * not created. The callbacks are assigned only when a new instance is created here.
     */
    fun showPaymentBottomSheet(model: BookingResultModel, s: String, z: Boolean = false) {
        if (paymentBottomSheet == null) {
            paymentBottomSheet = childFragmentManager
                .findFragmentByTag(PaymentBottomSheet.TAG) as PaymentBottomSheet?
        }
        if (paymentBottomSheet == null) {
            paymentBottomSheet = PaymentBottomSheet
                .newInstance(
                    model,
                    s
                ).apply {
                    sbpStarter = {
                        presenter.payBySBP()
                    }
                    onCancel = {
                        presenter.onBookingCancelSuccess()
                    }
                    onContactSupport = {
                        presenter.sendCallToSupport()
                    }
                }
        }
        // When `z` is true, the link is passed to the sheet as a deep link and show is not called.
        // Otherwise the sheet is shown only if it is not already added.
        if (z) {
            paymentBottomSheet!!.handleDeepLink(
                s
            )
        } else {
            if (!paymentBottomSheet!!.isAdded) {
                paymentBottomSheet!!.show(
                    childFragmentManager,
                    PaymentBottomSheet.TAG
                )
            }
        }
    }

    private fun showSbpChooserSheet(sbpApps: List<SbpBank>, sbpLink: String) {
        // Can be dismissed with back or by tapping outside.
        val bottomSheetDialog = BottomSheetDialog(context!!)
        bottomSheetDialog.setContentView(
            createBankChooserListView(
                sbpApps,
                sbpLink
            )!!
        )
        bottomSheetDialog.setCanceledOnTouchOutside(
            true
        )
        bottomSheetDialog.setCancelable(
            true
        )
        bottomSheetDialog.show()
    }

    private fun closePaymentBottomSheet() {
        if (paymentBottomSheet != null) {
            paymentBottomSheet!!.dismiss()
            // Cleared so the next showPaymentBottomSheet looks up or creates a fresh sheet.
            paymentBottomSheet = null
        }
    }

    override fun onBackPressed(): Boolean {
        return presenter.onBackClicked()
    }

    private fun setOrderSumWithInsuranceAndPromo(promoCodeChecked: UfsPromoCode?) {
        // The price is recalculated only when a checked promo code exists.
        if (promoCodeChecked != null && model != null) {
            model!!.calculatePrice(
            )
        }
    }

    override fun initViews(v: View?) {
        // The listener removes itself on the first call, so the adjustment runs once. Returning
        // true lets that frame draw.
        binding.bookingConfirmationContacts.viewTreeObserver.addOnPreDrawListener(
            object : OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.bookingConfirmationContacts.viewTreeObserver
                        .removeOnPreDrawListener(
                            this
                        )
                    ConfFuncs.moveDataUnderCaptionIfHuge(
                        binding.bookingConfirmationContacts,
                        binding.bookingConfirmationContactsEmailCaption,
                        binding.bookingConfirmationContactsEmail,
                        5
                    )
                    return true
                }
            }
        )
        binding.bookingConfirmationContactsEmail.onItemClickListener = { view: DropdownItemView ->
            onContactsEmailItemClick(
                view
            )
        }
        binding.bookingConfirmationPicker.onOptionSelected = {
            selectedOptionValue: Int ->
            onContactTypeSelected(
                selectedOptionValue
            )
        }
        if ((presenter.stateModel as BookingConfirmationFragmentStateModel).viewModel != null) {
            val emails = AuthHelper.getUserEmails(
                (presenter.stateModel as BookingConfirmationFragmentStateModel).viewModel!!.bookingConfirmationViewModel
            )
            binding.bookingConfirmationContactsEmail.init(
                ArrayList(emails),
                if (!emails.isEmpty()) emails.iterator().next() else ""
            )
            binding.bookingConfirmationContactsEmail.setValidator { email: String? ->
                binding.bookingConfirmationPhone.isValid &&
                    if (email == null) emails.size == 1 else email.length >= 3 &&
                        email.contains("@") &&
                        email.contains(".")
            }
        }
        binding.bookingConfirmationContactsEmail.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    UiUtils.removeTextFromTextInputLayout(binding.bookingConfirmationContactsEmail)
                }

                override fun afterTextChanged(editable: Editable) {}
            }
        )
        if ((presenter.stateModel as BookingConfirmationFragmentStateModel).viewModel != null) {
            // The phone field takes focus first. A null bookingConfirmationViewModel or contacts
            // throws here.
            binding.bookingConfirmationPhone.requestFocus()
            UiUtils.setBookingConfirmationPhoneTextIfNotNull(
                binding.bookingConfirmationPhone,
                (presenter.stateModel as BookingConfirmationFragmentStateModel).viewModel!!.bookingConfirmationViewModel!!.contacts!!.phone
            )
            val phoneClearLabel = arrayOf(
                resources.getString(ResourceIds.string.doc_phone),
                ""
            )
            binding.bookingConfirmationPhone.initCustomClear(
                Validatable.TypedValidator(
                    { email: PhoneCustomValidator? ->
                        email!!.isValid
                    },
                    getString(
                        ResourceIds.string.invalid_phone
                    )
                ),
                phoneClearLabel
            ) { standard: Boolean, inputtedText: String? ->
                onPhoneClearClicked(
                    standard
                )
            }
            // Formatting follows the device's default country, not the selected one.
            binding.bookingConfirmationPhone.addTextChangedListener(
                PhoneNumberFormattingTextWatcher(
                    Locale.getDefault().country
                )
            )
            binding.bookingConfirmationPhone.validator = { phoneData: PhoneCustomValidator? ->
                isPhoneValid(
                    phoneData
                )
            }
        }
        val str = ""
        val str2 = "559"
        var str3 = "447"
        var str4 = str
        var str5 = str2
        var str6 = "421"
        var str8 = "375"
        var str9 = "380"
        var str10 = "790"
        // Culture checks use `contains` and run in this fixed order, so the first match wins. Each
        // branch blanks all but a few of the seven slots. Any culture not listed and not
        // containing "en" blanks them all, which gives ",,,,,,".
        if (ConfFuncs.getCurrentCulture().contains("ru")) {
            str3 = str
            str6 = str3
            str9 = str6
            str8 = str9
            str10 = str8
            str4 = str10
        } else {
            if (ConfFuncs.getCurrentCulture().contains("kk")) {
                str5 = str
                str6 = str5
                str10 = str6
                str8 = str10
                str3 = str8
                str9 = str3
            } else {
                if (ConfFuncs.getCurrentCulture().contains("by")) {
                    str5 = str
                    str6 = str5
                    str10 = str6
                    str9 = str10
                    str3 = str9
                    str8 = str3
                } else {
                    if (ConfFuncs.getCurrentCulture().contains("uk")) {
                        str5 = str
                        str6 = str5
                        str9 = str6
                        str8 = str9
                        str3 = str8
                        str10 = str3
                    } else {
                        if (ConfFuncs.getCurrentCulture().contains("sk")) {
                            str5 = str
                            str3 = str5
                            str9 = str3
                            str8 = str9
                            str4 = str8
                            str10 = str4
                        } else {
                            if (ConfFuncs.getCurrentCulture().contains("lt")) {
                                str4 = str
                                str6 = str4
                                str10 = str6
                                str9 = str10
                                str8 = str9
                                str5 = str8
                                str3 = str5
                            } else {
                                if (!ConfFuncs.getCurrentCulture().contains("en")) {
                                    str5 = str
                                    str3 = str5
                                    str6 = str3
                                    str9 = str6
                                    str8 = str9
                                    str4 = str8
                                    str10 = str4
                                }
                            }
                        }
                    }
                }
            }
        }
        // Both branches produce the same text in the order str10,str4,str3,str9,str8,str6,str5.
        // For "ru" it is ",,,,,,559". For "en" nothing is blanked, giving
        // "790,,447,380,375,421,559".
        if (Build.VERSION.SDK_INT >= 24) {
            binding.bookingConfirmationPhone.priorityCountries =
                String.format("%s,%s,%s,%s,%s,%s,%s", str10, str4, str3, str9, str8, str6, str5)
        } else {
            binding.bookingConfirmationPhone.priorityCountries =
                "$str10,$str4,$str3,$str9,$str8,$str6,$str5"
        }
    }

    private fun onContactsEmailItemClick(view: DropdownItemView) {
        UiUtils.removeTextFromTextInputLayout(
            binding.bookingConfirmationContactsEmail
        )
    }

    private fun onContactTypeSelected(selectedOptionValue: Int) {
        // Option index 1 hides the phone field, and isPhoneValid then only checks that it is
        // non-empty.
        if (binding.bookingConfirmationPicker.selectedIndex == 1) {
            binding.bookingConfirmationPhone.visibility = View.GONE
        } else {
            binding.bookingConfirmationPhone.visibility = View.VISIBLE
        }
        UiUtils.removeTextFromTextInputLayout(binding.bookingConfirmationPhone)
    }

    private fun onPhoneClearClicked(standart: Boolean) {
        if (!standart) {
            val phoneData = binding.bookingConfirmationPhone.value
            binding.bookingConfirmationPhone.valueRaw = phoneData.fullPhone
        }
    }

    private fun isPhoneValid(phoneData: PhoneCustomValidator?): Boolean {
        // With option index 1 selected, the phone field is hidden, and any non-empty raw value is
        // accepted.
        if (binding.bookingConfirmationPicker.selectedIndex == 1) {
            return !StringUtils.isEmpty(binding.bookingConfirmationPhone.rawValue)
        }
        if (binding.bookingConfirmationPhone.value!!.countryData.countryCode.contains(
                "ru"
            )
        ) {
            // A "ru" number counts as valid only when, after removing '-', '(', ')' and spaces,
            // exactly 10 characters remain. For example, "(000) 000-00-00" reduces to
            // "0000000000", which is 10.
            return (
                binding.bookingConfirmationPhone.rawValue
                    .replace("-", "")
                    .replace("\\(".toRegex(), "")
                    .replace("\\)".toRegex(), "")
                    .replace(" ", "")
                    .length == 10
                )
        }
        return (
            binding.bookingConfirmationPhone.value!!.fullPhone != null &&
                phoneData!!.isValid
            )
    }

    private fun selectPaymentMethod(paymentType: PaymentDataModel.Type) {
        // If a granted refund is offered but no choice has been stored in additionalServices, the
        // AB error is raised and payment does not start.
        if (presenter.viewModel.grantedRefund != null) {
            if (presenter.additionalServices.garantyOfRefund == null) {
                if (model != null) {
                    model!!.grantedRefundABError = true
                }
                return
            }
        }
        presenter.onNextClick(paymentType)
    }

    fun showBookingCancelDialog(cancel: Boolean, priceBooking: Boolean = false, betweenEarliestAndOnlineRefundLine: Boolean = false) {
        if (cancel) {
            // All watchers are closed only when cancelling. The three flags are written in both
            // cases.
            MvpWatcher.closeAll()
        }
        model?.setIsBookingCancelled(cancel)
        model?.setBookingCancelledWithPrice(priceBooking)
        model?.setBookingCancellationForEarly(betweenEarliestAndOnlineRefundLine)
    }

    private fun onBookingCancelClose() {
        presenter.onBookingCancelClose()
    }

    private fun onBackPressSearchScreen() {
        (requireActivity() as MainActivity).onBackPressed()
        presenter.lastIsMerged = false
    }

    private fun logout() {
        MvpFragmentsHelper.logout(requireContext())
    }

    private fun doAuth() {
        presenter.onAuth()
    }

    private fun onPaymentErrorDismiss() {
        val model = presenter.viewModel
        // Resets the payment error dialog state so it is no longer shown.
        model.setShowPaymentErrorDialog(Pair(false, -1))
    }

    private fun onPaymentErrorOkClick() {
        val navigation = presenter.navigation
        navigation?.open(SearchNavigationUnit())
    }

    private fun onTransactionInfoErrorDialogDismiss() {
        presenter.viewModel.setShowTransactionInfoErrorDialog(false)
    }

    /**
     * The error is hidden, insurance cancelled and the timer resumed before the state is sent.
     */
    private fun onInsuranceBookingErrorDismiss() {
        model!!.setShowInsuranceBookingError(false)
        presenter.cancelInsurance(false)
        presenter.resumeTimer()
        presenter.sendStateModel()
    }

    private fun onInsuranceBookingErrorOkClick() {
        model!!.setShowInsuranceBookingError(false)
        // Retries with the stored payment type when there is one; otherwise insurance is cancelled
        // with `true`.
        if ((presenter.stateModel as BookingConfirmationFragmentStateModel).paymentTypeForInsuranceTrouble != null) {
            presenter.onNextClick(
                ((presenter.stateModel as BookingConfirmationFragmentStateModel)
                    .paymentTypeForInsuranceTrouble)
            )
        } else {
            presenter.cancelInsurance(true)
        }
    }

    private fun onTimeExpiredOkClicked() {
        presenter.onTimeExpired()
    }

    private fun onUserLoaded(via: String) {
        if (via === "login") {
            presenter.onLoginSuccess()
        }
        // The checked promo code is reapplied and the refund block redrawn after any user load,
        // not only after login.
        presenter.applyCheckedPromocode()
        setGrantedRefundVisibility(model!!.grantedRefund)
        presenter.sendStateModel()
    }

    private fun openPreorderInfoSheet() {
        val fm = childFragmentManager
        val dialog = fm.findFragmentByTag(PREORDER_INFO_DIALOG_TAG) as PreorderInfoBottomSheet?
        if (dialog == null) {
            PreorderInfoBottomSheet.newInstance(
                presenter.navigation
            ).show(childFragmentManager, PREORDER_INFO_DIALOG_TAG)
        }
    }

    private fun onTimerRunning() {
        // The last argument is true only for RAILWAYNOTPURCHASEPREBOOKING segments.
        binding.toolbar.toolbarTimerTime.text =
            MvpStringFormatter.formatTimerTimeForBooking(
                model!!.timerMinutesLeft, model!!.timerSecondsLeft,
                presenter.viewModel.bookingConfirmationViewModel?.segmentService ==
                    OrderItemDomainEntity.SegmentServiceOrderItemEnum.RAILWAYNOTPURCHASEPREBOOKING
            )
    }

    /**
     * Flags are checked in this order and only the first set one is handled. For payment errors,
     * dismissing only hides the dialog, while the positive button opens search.
     */
    override fun onDialogDismissed() {
        if ((presenter.stateModel as BookingConfirmationFragmentStateModel).isDialogPriceBookingShow) {
            onBookingCancelClose()
        } else if ((presenter.stateModel as BookingConfirmationFragmentStateModel).isDialogPaymentShow) {
            onPaymentErrorDismiss()
        } else if ((presenter.stateModel as BookingConfirmationFragmentStateModel).isDialogTransactionShow) {
            onTransactionInfoErrorDialogDismiss()
        } else if ((presenter.stateModel as BookingConfirmationFragmentStateModel).isDialogInsuranceShow) {
            onInsuranceBookingErrorDismiss()
        } else if ((presenter.stateModel as BookingConfirmationFragmentStateModel).isDialogTimeShow) {
            onTimeExpiredOkClicked()
        } else if ((presenter.stateModel as BookingConfirmationFragmentStateModel).isDialogTransactionNotFoundShow) {
            onBackPressSearchScreen()
        } else if ((presenter.stateModel as BookingConfirmationFragmentStateModel).isDialogInvalidTokenShown) {
            logout()
        }
    }

    /**
     * The positive button differs from dismissal only for payment errors (opens search) and
     * insurance errors (retries payment).
     */
    override fun onDialogPositiveButton() {
        if ((presenter.stateModel as BookingConfirmationFragmentStateModel).isDialogPriceBookingShow) {
            onBookingCancelClose()
        } else if ((presenter.stateModel as BookingConfirmationFragmentStateModel).isDialogPaymentShow) {
            onPaymentErrorOkClick()
        } else if ((presenter.stateModel as BookingConfirmationFragmentStateModel).isDialogTransactionShow) {
            onTransactionInfoErrorDialogDismiss()
        } else if ((presenter.stateModel as BookingConfirmationFragmentStateModel).isDialogInsuranceShow) {
            onInsuranceBookingErrorOkClick()
        } else if ((presenter.stateModel as BookingConfirmationFragmentStateModel).isDialogTimeShow) {
            onTimeExpiredOkClicked()
        } else if ((presenter.stateModel as BookingConfirmationFragmentStateModel).isDialogTransactionNotFoundShow) {
            onBackPressSearchScreen()
        } else if ((presenter.stateModel as BookingConfirmationFragmentStateModel).isDialogInvalidTokenShown) {
            logout()
        }
    }

    override fun onAuth(title: String, tag: String) {
        // A title containing "401" goes to the helper's auth flow with the tag; any other title
        // goes to the presenter.
        if (title.contains("401")) {
            MvpFragmentsHelper.auth(requireActivity(), tag, title)
        } else {
            doAuth()
        }
    }

    override fun getViewName(): String {
        return MvpWatcher.FragmentName.BOOKING_CONFIRMATION
    }

    override fun onPreloadSucceed(tag: String, link: String) {
        // Navigation goes back first, then the presenter handles the preload result.
        if (presenter.navigation != null) {
            presenter.navigation.back()
        }
        presenter.onPreloadSucceed(
            tag, link
        )
    }
}
