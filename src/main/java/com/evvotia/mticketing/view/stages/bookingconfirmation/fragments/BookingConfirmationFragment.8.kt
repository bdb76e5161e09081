/*
 * Runs the booking confirmation screen: it inflates the view binding, wires the presenter, state
 * model and view model, and renders each new state the presenter pushes. Dependencies are injected
 * in onCreate and then handed to the presenter built in onCreatePresenter. Each onStateChanged
 * call redraws the screen, shows whatever dialogs the state asks for and rebuilds the card and SBP
 * payment button handlers. Those handlers open a PaymentBottomSheet whose back, close and pay
 * events go back to the presenter with the same state model. The clickedPaymentButton counter on
 * the view model gates repeat taps, and a shared preload controller is notified in onStart,
 * onResume and onDestroy.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.livedata.ConnectionLiveData
import com.evvotia.mticketing.databinding.FragmentBookingConfirmationBinding
import com.evvotia.mticketing.domain.models.to50.TransactionStatusModel
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.interactor.payment.PaymentInteractor
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor
import com.evvotia.mticketing.model.repository.baggage.BaggageRepository
import com.evvotia.mticketing.model.repository.booking.BookingRepository
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.dialogs.BottomSheetHelpInWebView
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.OnBackPressedListener
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.adapters.BookingConfirmationPassengersListAdapter
import com.evvotia.mticketing.view.stages.bookingconfirmation.adapters.BookingConfirmationTripDetailsListAdapter
import com.evvotia.mticketing.view.stages.bookingconfirmation.adapters.InsuranceListAdapter
import com.evvotia.mticketing.view.stages.bookingconfirmation.adapters.SbpAppItem
import com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.ABTestMotivatorSheetFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.BaggageSheetFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.payment.PaymentBottomSheet
import com.evvotia.mticketing.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import rx.functions.Action1
import androidx.lifecycle.ViewModelProvider

/**
 * Acts as the back-press target and as the preloader cancel listener, and both events are
 * forwarded to the presenter.
 */
class BookingConfirmationFragment :
    BaseFragment<BookingConfirmationFragmentPresenter, BookingConfirmationFragmentStateModel, BookingConfirmation_ViewModel>(),
    OnBackPressedListener,
    PreloadFragment.OnCancelLoadingListener {
    /**
     * Assigned in onCreateView; any access before that, or from code that runs without a view,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBookingConfirmationBinding

    /**
     * Injected fields are filled by AndroidSupportInjection.inject in onCreate, and the first five
     * are passed to the presenter in onCreatePresenter.
     */
    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var orderCachedInteractor: OrderCachedInteractor

    @Inject
    lateinit var paymentInteractor: PaymentInteractor

    @Inject
    lateinit var clientSettingsRepository: ClientSettingsRepository

    @Inject
    lateinit var bookingRepository: BookingRepository

    @Inject
    lateinit var preferenceInteractor: PreferenceInteractor

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var baggageRepository: BaggageRepository

    /**
     * The connection observer dereferences this with !!, so it must be non-null by the time
     * connectivity updates arrive; the click handlers use ?. and skip their gate when it is null.
     */
    var model: BookingConfirmation_ViewModel? = null

    var gvView: View? = null

    /**
     * Refilled by a tag lookup in onPause rather than kept from when the dialog was created.
     */
    private var timeExpiredDialog: BaseDialog? = null
    /**
     * Holds whichever sheet was opened last, by either the card button or the SBP button.
     */
    var paymentBottomSheet: PaymentBottomSheet? = null

    var garantyOfReturnHelpBottomSheet: BottomSheetHelpInWebView? = null

    var grantedRefundHelpBottomSheet_AB: ABTestMotivatorSheetFragment? = null

    var insuhanceHelpBottomSheet: ABTestMotivatorSheetFragment? = null

    var baggageBottomSheet: BaggageSheetFragment? = null

    /**
     * Both adapters are created when the fragment is constructed, not when the view is created.
     */
    var tripDetailsAdapter: BookingConfirmationTripDetailsListAdapter? = BookingConfirmationTripDetailsListAdapter()
    var passengersAdapter: BookingConfirmationPassengersListAdapter? =
        BookingConfirmationPassengersListAdapter()

    var insuranceAdapter: InsuranceListAdapter? = null

    /**
     * Does nothing when model is null.
     */
    private val onPromoApplyClick: View.OnClickListener = View.OnClickListener {
        model?.calculatePrice()
    }

    /**
     * Success and failure both only hide the payment progress; they are the callbacks for the
     * status check started in onResume.
     */
    private val onTransactionSuccess: Action1<TransactionStatusModel> = Action1 {
        showPaymentProgress(false)
    }

    private val onTransactionError: Action1<Throwable> = Action1 {
        showPaymentProgress(false)
    }

    /**
     * Injection comes before super.onCreate so the injected fields are already set when the base
     * class lifecycle code runs, for example when it creates the presenter. Cached baggage prices
     * are cleared every time the fragment is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        baggageRepository?.clearCachedPrices()
        super.onCreate(savedInstanceState)
    }

    /**
     * requireActivity throws if the fragment is no longer attached to an activity at this point.
     */
    override fun onDestroy() {
        super.onDestroy()

        run {
            val preloadController = getApp().preloadController
            val supportFragmentManager = requireActivity().supportFragmentManager
            preloadController.onDestroy(supportFragmentManager)
        }

    }

    override fun onPause() {

        // The as BaseDialog? cast gives null when no fragment has this tag, but it throws if a
        // fragment of another type was added under the same tag.
        timeExpiredDialog = childFragmentManager.findFragmentByTag(TIME_EXPIRED_DIALOG_TAG) as BaseDialog?
        timeExpiredDialog?.let {
            // The dismiss listener is cleared before the dismiss call, and dismiss is only called
            // while the dialog is still added.
            it.setDismissListener(null)
            if(timeExpiredDialog!!.isAdded){
                it.dismiss()
            }
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The transaction status is only queried when the state model asks for it, using the order
        // id from the state's viewModel.
        if(presenter.getStateModel<BookingConfirmationFragmentStateModel>().checkTransactionStatus)
            ConfFuncs.checkTransactionStatus(
                presenter.getStateModel<BookingConfirmationFragmentStateModel>().viewModel.orderId,
                onTransactionSuccess,
                onTransactionError
            )

        setPashalka()

        binding.bookingConfirmationContacts.invalidate()
        // post queues the scrollable part's invalidate on the view's message queue, so it runs
        // after the current pass rather than straight away.
        binding.bookingConfirmationContactsEmail.post {
            binding.scrollablePart.invalidate()
        }

        run {
            val preloadController = getApp().preloadController
            val supportFragmentManager = requireActivity().supportFragmentManager
            // Passes this fragment as the OnCancelLoadingListener, so cancelling the preloader
            // reaches onPreloaderCancelled.
            preloadController.onResume(supportFragmentManager, this)
        }
    }

    override fun onStart() {
        super.onStart()
        run {
            val preloadController = getApp().preloadController
            val supportFragmentManager = requireActivity().supportFragmentManager
            preloadController.dismissFullScreenDialog(supportFragmentManager)
        }

        // Progress is reset on every start, so a progress flag left over from before the fragment
        // stopped is not shown again.
        val stateModel = presenter.getStateModel<BookingConfirmationFragmentStateModel>()
        stateModel?.apply {
            isInProgress = false
        }
    }

    override fun onCreateViewModel(): BookingConfirmation_ViewModel {
        // Scoped to this fragment, so the same instance comes back across configuration changes
        // for as long as the fragment exists.
        val viewModelProvider = ViewModelProvider(this)
        return viewModelProvider.get(BookingConfirmation_ViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // attachToRoot is false because the fragment manager attaches the root.
        binding = FragmentBookingConfirmationBinding.inflate(layoutInflater, container, false)

        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRvTripDetails()
        initRvPassengers()
        initRvInsurance()

        hidePromoIfVniijt()

        initViewModel()

        // Three cases: the same connection as before is ignored; null clears the stored connection
        // and marks tickets as pending a connection; any other value is stored. For example, A,
        // then A, then null, then B gives no change, then pending set to true, then B stored.
        val connectionLiveData = ConnectionLiveData(MTicketingApplication.getInstance())
        connectionLiveData.observe(viewLifecycleOwner) { connections ->
            if (connections != null && connections == model!!.connection)
                return@observe

            if (connections == null) {
                model!!.connection = null

                model!!.setTicketsPendingConnection(true)

                return@observe
            }
            model!!.connection = connections
        }

        with(binding.tvBookingPaymentAgreement){

            // The offer text is an HTML string resource that is rendered into the payment
            // agreement view.
            val oferta = getApp().getResources().getString(R.string.booking_screen_oferta)
            setTextViewHTML(this, oferta)


        }

        binding.bookingConfirmationPromoApply.apply {
            setOnClickListener(onPromoApplyClick)
        }

        binding.tvRZDInfo.apply {
            val text = getApp().getResources().getString(R.string.rzd_wagons_info_text)
            // Same HTML rendering, but with an explicit null third argument.
            setTextViewHTML(this, text, null)
        }

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onCreatePresenter(): BookingConfirmationFragmentPresenter {
        // The presenter comes from the application's presenter factory, and its setters need the
        // injected fields, so this must run after onCreate has done the injection.
        val presenter = getApp().presenterFactory.bookingConfirmationFragmentPresenter
        presenter.apply {
            setSchedulersProvider(this@BookingConfirmationFragment.schedulersProvider)
            setOrderInteractor(this@BookingConfirmationFragment.orderCachedInteractor)
            setPaymentInteractor(this@BookingConfirmationFragment.paymentInteractor)
            setClientSettingsRepository(this@BookingConfirmationFragment.clientSettingsRepository)
            setBookingRepository(this@BookingConfirmationFragment.bookingRepository)
        }
        return presenter
    }

    override fun onCreateStateModel(): BookingConfirmationFragmentStateModel {
        // Obtained from the application's state model factory rather than constructed here.
        val model = getApp().stateModelFactory.bookingConfirmationFragmentStateModel
        return model
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Options menu callbacks only run after this call; the three menu overrides above simply
        // call through to super.
        setHasOptionsMenu(true)

        // The toolbar is bound with an empty title, and the visible title is then set on
        // toolbarTitle0.
        ToolbarBinder().bind(activity as AppCompatActivity, R.id.toolbar, "", true)

        binding.toolbar.apply {
            toolbarTitle0.setText(getString(R.string.booking_confirmation_title))
        }

        binding.apply {
            bookingConfirmationPriceInfo.setOnClickListener {
                val stateModel = presenter.getStateModel<BookingConfirmationFragmentStateModel>()
                // Reads the current state model when tapped instead of capturing one when the
                // listener was set.
                presenter.onPriceInfoButtonClicked(stateModel)
            }


            // Gaining focus switches the promo field border to the ok drawable, and losing focus
            // restores the plain border.
            bookingConfirmationPromo.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
                if (hasFocus) {
                    binding.bookingConfirmationPromoTF.background =
                        view.getContext().resources.getDrawable(R.drawable.rectangle_shape_border_ok)
                } else {

                    binding.bookingConfirmationPromoTF.background =
                        view.getContext().resources.getDrawable(R.drawable.rectangle_shape_border)
                }
            }



            bookingConfirmationPromo.addTextChangedListener(promoWatcher)
            // Clearing focus runs the focus listener, so the field starts with the plain border.
            bookingConfirmationPromo.clearFocus()
        }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onPreloaderCancelled() {
        presenter.onBookingCancelProceed()
    }

    /**
     * Rendering order: timer check, view model display, promo visibility, then the price,
     * time-expired, oferta and help dialogs, with the progress state in between.
     */
    override fun onStateChanged(stateModel: BookingConfirmationFragmentStateModel) {
        super.onStateChanged(stateModel)

        timerExpired(stateModel)

        stateModel.viewModel?.also { displayViewModel(it) }

        setShowPromoCode()

        showPriceDetailsDialog(stateModel)
        showTimeExpiredDialog(stateModel)

        showPaymentProgress(stateModel.isInProgress)

        showOfertaDialog(stateModel)
        showHelpDialog(stateModel)

        // Promo apply stays disabled while the presenter's view model shows alpha progress.
        binding.bookingConfirmationPromoApply.isEnabled = !presenter.viewModel.showAlphaProgress

        // The click listeners are replaced on every state change; each one captures the state
        // model current at the time of the tap.
        binding.btnCardPayment.apply {
            setText(R.string.card_payment_text)

            setOnClickListener {
                model?.let {
                    with(it) {

                        // Only the tap that finds 0 opens a sheet; later taps return early until
                        // clickedPaymentButton is set back to 0. When model is null there is no
                        // gate and every tap opens a sheet.
                        if (clickedPaymentButton == 0) {

                            clickedPaymentButton = 1

                        } else {

                            return@setOnClickListener

                        }
                    }
                }

                val stateModel = presenter.getStateModel<BookingConfirmationFragmentStateModel>()
                val bottomSheet = PaymentBottomSheet.newInstanceCard()
                // isCardPayment is set before the sheet is shown, so the presenter callbacks below
                // can tell card payment from SBP.
                stateModel.isCardPayment = true
                if (TextUtils.equals(PaymentBottomSheet.TAG, bottomSheet.tag)) {
                    return@setOnClickListener
                }
                bottomSheet.show(childFragmentManager, PaymentBottomSheet.TAG)
                bottomSheet.setOnBackPressedListener(object : PaymentBottomSheet.OnBackPressedListener {
                    override fun onBackPressed() {
                        presenter.onPaymentBottomSheetBackPressed(stateModel)
                    }
                })
                bottomSheet.setOnCloseButtonClickListener { this@BookingConfirmationFragment.presenter.onPaymentBottomSheetCloseButtonClicked(stateModel) }
                bottomSheet.setOnPayClickListener { this@BookingConfirmationFragment.presenter.onPaymentButtonClicked(stateModel) }
                paymentBottomSheet = bottomSheet
            }
        }
        with(binding.llSBPPayPayment) {
            this.setOnClickListener {

                model?.let {
                    with(it) {

                        if (clickedPaymentButton == 0) {

                            clickedPaymentButton = 1

                        } else {

                            return@setOnClickListener

                        }
                    }
                }
                val stateModel = presenter.getStateModel<BookingConfirmationFragmentStateModel>()
                val bottomSheet = PaymentBottomSheet.newInstanceSBP()
                // Same flow as the card button, but with the SBP sheet and isCardPayment set to
                // false.
                stateModel.isCardPayment = false

                if (TextUtils.equals(PaymentBottomSheet.TAG, bottomSheet.tag)) {
                    return@setOnClickListener
                }
                bottomSheet.show(childFragmentManager, PaymentBottomSheet.TAG)
                bottomSheet.setOnBackPressedListener(object : PaymentBottomSheet.OnBackPressedListener {
                    override fun onBackPressed() {
                        presenter.onPaymentBottomSheetBackPressed(stateModel)
                    }
                })
                bottomSheet.setOnCloseButtonClickListener { this@BookingConfirmationFragment.presenter.onPaymentBottomSheetCloseButtonClicked(stateModel) }
                bottomSheet.setOnPayClickListener { this@BookingConfirmationFragment.presenter.onPaymentButtonClicked(stateModel) }
                paymentBottomSheet = bottomSheet
            }
        }
        binding.bookingConfirmationPriceInfo.visibility = View.VISIBLE

        showSeatsReplacedDialog(stateModel)
        // The price is recalculated only when the state has a viewModel, which matches the display
        // call near the top of this method.
        if (stateModel.viewModel != null)
            model?.calculatePrice()
    }

    /**
     * Callbacks for the SBP flow: a bank app was chosen, or the payment was cancelled.
     */
    interface StartSBPayListener {
        fun onBankChoosed(sbpApp: SbpAppItem)

        fun onCancelPay()
    }

    /**
     * Callbacks from the insurance list: a request for info on a product, and a switch toggle
     * reported with its list position.
     */
    interface InsuranceEventListener {
        fun OnInfoClick(item: InsuranceProductUiEntity?)

        fun OnSwitchChanged(position: Int, isChecked: Boolean)
    }

    companion object {

        /**
         * The tag onPause uses to find the time-expired dialog in the child fragment manager.
         */
        private val TIME_EXPIRED_DIALOG_TAG: String = "TIME_EXPIRED_DIALOG_TAG"
    }

}
