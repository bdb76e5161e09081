package com.evvotia.common.view.stages.bookingconfirmation.fragments

import J.a_2
import preload.PreloadFragment
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentBookingConfirmationBinding
import com.evvotia.common.domain.models.BookingConfirmationViewModel
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.interactor.payment.PaymentInteractor
import com.evvotia.common.model.interactor.preference.PreferenceInteractor
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.baggage.BaggageRepository
import com.evvotia.common.model.repository.booking.BookingRepository
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.lucky.LuckyRepository
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.OnBackPressedListener
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.view.dialogs.BottomSheetHelpInWebView
import com.evvotia.common.view.stages.bookingconfirmation.adapters.BookingConfirmationPassengersListAdapter
import com.evvotia.common.view.stages.bookingconfirmation.adapters.BookingConfirmationTripDetailsListAdapter
import com.evvotia.common.view.stages.bookingconfirmation.adapters.InsuranceListAdapter
import com.evvotia.common.view.stages.bookingconfirmation.adapters.SbpAppItem
import com.evvotia.common.view.stages.bookingconfirmation.dialog.ABTestMotivatorSheetFragment
import com.evvotia.common.view.stages.bookingconfirmation.dialog.BaggageSheetFragment
import com.evvotia.common.view.stages.bookingconfirmation.dialog.SbpChooserSheetFragment
import com.evvotia.common.view.stages.bookingconfirmation.dialog.payment.PaymentBottomSheet
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import com.evvotia.common.view.utils.StringClickableUtils
import java.util.Arrays
import java.util.stream.Collectors
import javax.inject.Inject

class BookingConfirmationFragment :
    BaseFragment<BookingConfirmationFragmentPresenter, BookingConfirmationFragmentStateModel, BookingConfirmation_ViewModel>(),
    OnBackPressedListener, PreloadFragment.DialogResultListener {
    private lateinit var binding: FragmentBookingConfirmationBinding
    /**
     * Created once per fragment instance and attached in onViewCreated.
     */
    private val onPromoApplyClick: View.OnClickListener = View.OnClickListener { presenter.applyPromoCode() }
    private var model: BookingConfirmation_ViewModel? = null


    var tripDetailsAdapter: BookingConfirmationTripDetailsListAdapter? = null
    var passengersAdapter: BookingConfirmationPassengersListAdapter? = null
    var insuranceAdapter: InsuranceListAdapter? = null
    var gvView: View? = null
    var baggageBottomSheet: BaggageSheetFragment? = null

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
    lateinit var baggageRepository: BaggageRepository
    var paymentBottomSheet: PaymentBottomSheet? = null

    @Inject
    lateinit var luckyRepository: LuckyRepository

    @Inject
    lateinit var authorizationRepository: AuthorizationRepository

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var preferenceInteractor: PreferenceInteractor

    var sbpChooserSheet: SbpChooserSheetFragment? = null
    var garantyOfReturnHelpBottomSheet: BottomSheetHelpInWebView? = null
    var insuhanceHelpBottomSheet: ABTestMotivatorSheetFragment? = null
    var grantedRefundHelpBottomSheet_AB: ABTestMotivatorSheetFragment? = null

    companion object

    private fun initRvTripDetails() {

        binding.bookingRvTripDetails.layoutManager = LinearLayoutManager(requireContext())
        // Adds at most one divider decoration, so running this again on the same RecyclerView does
        // not stack dividers.
        if (binding.bookingRvTripDetails.itemDecorationCount < 1) {
            binding.bookingRvTripDetails.addItemDecoration(
                TripCarriageDividerItemDecoration(
                    requireContext()
                )
            )
        }

        tripDetailsAdapter = BookingConfirmationTripDetailsListAdapter()
        binding.bookingRvTripDetails.adapter = tripDetailsAdapter
    }

    private fun initRvPassengers() {

        // This layout manager reports no scrolling in either direction, so the passenger list
        // never scrolls on its own.
        binding.bookingRvPassengers.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        passengersAdapter = BookingConfirmationPassengersListAdapter()
        binding.bookingRvPassengers.adapter = passengersAdapter
    }

    private fun initRvInsurance() {
        binding.bookingInsuranceList.layoutManager = LinearLayoutManager(requireContext())
        insuranceAdapter = InsuranceListAdapter()
        binding.bookingInsuranceList.adapter = insuranceAdapter

        // The switch position goes to setPackSelectedTo as is, so adapter positions must match the
        // model's pack order.
        insuranceAdapter!!.eventListener = object : InsuranceEventListener {
            override fun OnSwitchChanged(position: Int, isChecked: Boolean) {
                model!!.setPackSelectedTo(position, isChecked)
            }

            override fun OnInfoClick(item: InsuranceProductUiEntity?) {
                insuhanceHelpBottomSheet =
                    ABTestMotivatorSheetFragment.newInstance(true, gvView, item)
                insuhanceHelpBottomSheet?.show(childFragmentManager, "InsuranceHelp")
            }
        }
    }

    private fun initViewModel() {
        // A null value is ignored and the previous price texts stay on screen.
        model!!.viewModel.observe(viewLifecycleOwner) { viewModel: BookingConfirmationViewModel? ->
            if (viewModel != null) {
                binding.bookingConfirmationPriceInfo.setPrice(viewModel.fullPrice)
                binding.tvWagonPriceTotalText.text = viewModel.tagFullPrice
                binding.bookingConfirmationPriceInfo.setPaymentBtnText(viewModel.btnPrice)
                binding.bookingConfirmationPriceInfo.hideChange()
                // The tickets count is only set when there is more than one ticket. For a single
                // ticket the view keeps whatever it already shows.
                if (viewModel.ticketsCount > 1)
                    binding.bookingConfirmationPriceInfo.setTicketsCount(viewModel.ticketsCount.toString())
                binding.bookingConfirmationClearBalance!!.text = viewModel.balance
                // Re-evaluates the price-details dialog against the current state after each price
                // update.
                presenter.publishState { stateModel: BookingConfirmationFragmentStateModel ->
                    showPriceDetailsDialog(
                        stateModel
                    )
                }
                // Called again on every update as well as in onViewCreated, so the promo field
                // stays hidden for those flavors.
                hidePromoIfVniijt()
            }
        }
        // paymentBottomSheet must be assigned before showLoading emits, or the !! throws.
        model!!.showLoading.observe(viewLifecycleOwner) { isLoading: Boolean? ->
            paymentBottomSheet!!.showLoader(
                isLoading!!
            )
        }

        model!!.passengerList.observe(viewLifecycleOwner) { passengers: MutableList<PassengerViewModel?>? ->
            showPassengers(
                passengers!!
            )
        }

        model!!.sbpRedirectedTo.observe(viewLifecycleOwner) { link: MutableList<String?>? -> }
    }

    private fun showPassengers(passengers: List<PassengerViewModel?>) {
        passengersAdapter!!.submitList(passengers.stream()
            .map<BookingConfirmPassengerItem?> { passenger: PassengerViewModel? ->
                BookingConfirmPassengerItem(passenger)
            }
            .collect(Collectors.toList()))

        val listener: StartSBPayListener = object : StartSBPayListener {
            override fun onCancelPay() {
                paymentBottomSheet!!.isSBPayButtonShown = false
            }

            override fun onBankChoosed(sbpApp: SbpAppItem?) {
                model!!.redirectUserTo(sbpApp)
            }
        }

        passengersAdapter!!.setValueAddedListener { bagId: Int ->
            var bagId = bagId
            var vo: Array<BaggageViewObject?>?
            val isTaken: BooleanArray?
            val bought: BooleanArray?
            val _id: IntArray?

            if (bagId == 0 || bagId == 1 || bagId == 4 || bagId == 5) { // 0 - багаж; 1 - вэт; 4 - багаж+вэт; 5 - вет+багаж
                // Requires viewModel to already hold a value. Tapping before the first emission
                // throws on the !!.
                val baggage = model!!.viewModel.value!!.baggage
                val packList = baggage.packList
                vo = arrayOfNulls(packList.size)
                isTaken = BooleanArray(packList.size)
                bought = BooleanArray(packList.size)
                _id = IntArray(packList.size)

                if (BuildConfig.FLAVOR == RZD || BuildConfig.FLAVOR == JDBRAND) {
                    for (i in packList.indices) {
                        vo[i] = BaggageViewObject(packList[i])
                        // The taken and bought flags come from the baggage object, not from each
                        // pack, so every entry gets the same pair.
                        isTaken[i] = baggage.isTakenByUser()
                        bought[i] = baggage.isTaken()
                        _id[i] = packList[i].id
                    }
                } else {
                    for (i in packList.indices) {
                        vo[i] = BaggageViewObject(packList[i])
                        isTaken[i] = baggage.isTakenByUser()
                        bought[i] = baggage.isTaken()
                        _id[i] = packList[i].id
                    }
                }

                // Remaps the id for the sheet: 0 becomes 2, while 1, 4 and 5 all become 0. The
                // sheet therefore gets 2 for the plain baggage case and 0 for every other case.
                if (bagId == 0) bagId = 2
                else bagId = 0

                baggageBottomSheet =
                    BaggageSheetFragment.newInstance(
                        vo,
                        isTaken,
                        bought,
                        _id,
                        bagId,
                        model!!.viewModel.value!!.baggage.ticketNumber!!
                    )

                if (bagId == 2) vo = Arrays.copyOfRange(vo, 0, 1)
                else vo = Arrays.copyOfRange(vo, 1, vo.size)
            } else if (bagId == 2 || bagId == 3) { // 2 - багаж РЖД; 3 - вэт РЖД

                var packList: ArrayList<ui11_PackViewModel>?
                var ticketNumber: String? = null


                if (bagId == 2) {
                    val baggageRef =
                        model!!.viewModel.value!!.baggage_RZD_viewModel.baggageServicesRumbers_RefValue
                    // A missing reference list ends the handler with a toast, before packList
                    // would be dereferenced.
                    if (baggageRef != null) {
                        packList = baggageRef.packList
                    } else {
                        showToast(String.format("%s. Ошибка данных", resourceManager.bagBlockText))
                        return@setValueAddedListener
                    }
                    // Inserts the "no baggage" entry at index 0 of the list taken from baggageRef
                    // itself, not of a copy.
                    packList.add(
                        0,
                        ui11_PackViewModel(
                            ResourceManager.getResStrS(ContextClass.getContext(), "rn_bag_nobag"),
                            0f, -1L
                        )
                    )
                    // The arrays are one shorter than packList so they leave out the placeholder
                    // just inserted at index 0. For example, 3 reference packs grow to 4 entries
                    // here and give arrays of size 3.
                    vo = arrayOfNulls(packList.size - 1)
                    isTaken = BooleanArray(packList.size - 1)
                    bought = BooleanArray(packList.size - 1)
                    _id = IntArray(packList.size - 1)
                } else {
                    packList = model!!.viewModel.value!!.baggage.packList
                    vo = arrayOfNulls(packList.size)
                    isTaken = BooleanArray(packList.size)
                    bought = BooleanArray(packList.size)
                    _id = IntArray(packList.size)
                }

                // For RZD baggage the first entry is the "no baggage" placeholder and is skipped
                if (bagId == 2) {
                    for (i in 0 until packList.size - 1) vo[i] =
                        BaggageViewObject(packList[i + 1])
                } else {
                    for (i in packList.indices) vo[i] = BaggageViewObject(packList[i])
                }

                for (i in vo.indices) {
                    isTaken[i] = model!!.viewModel.value!!.baggage_RZD_viewModel.packIsTakenByUser
                    bought[i] = model!!.viewModel.value!!.baggage_RZD_viewModel.packIsTaken
                    _id[i] = packList[i].id.toInt()
                }

                if (bagId == 2) {
                    // Without rid (or vid below) the handler returns and no sheet is shown.
                    ticketNumber =
                        model!!.viewModel.value!!.baggage_RZD_viewModel.rid ?: return@setValueAddedListener
                } else {
                    ticketNumber =
                        model!!.viewModel.value!!.baggage_RZD_viewModel.vid ?: return@setValueAddedListener
                }


                // An empty pack list shows the data-error toast instead of opening an empty sheet.
                if (vo.isEmpty()) {
                    showToast(String.format("%s. Ошибка данных", resourceManager.bagBlockText))
                    return@setValueAddedListener
                }

                baggageBottomSheet = BaggageSheetFragment.newInstance(
                    vo, isTaken, bought, _id, bagId, ticketNumber
                )
            } else {
                // Any other id is ignored, so no preloader or sheet appears.
                return@setValueAddedListener
            }

            // The preloader child fragment is set before the sheet is shown. It reports back
            // through onPreloaderCancelled.
            setChildFragment(PreloadFragment.newInstance(BaggageSelectPresenter()))
            baggageBottomSheet!!.show(childFragmentManager, "baggageSheet")
        }
    }

    override fun onPreloaderCancelled() {
    }

    private fun onTimerStopped() {
    }

    private fun hidePromoIfVniijt() {
        // Hides the promo code field for the VNIIJT and SberBrand flavors only.
        if (BuildConfig.FLAVOR == VNIIJT || BuildConfig.FLAVOR == SberBrand)
            binding.vniightPromocodeEdittext!!.visibility = View.GONE
    }

    interface StartSBPayListener {
        fun onCancelPay()

        fun onBankChoosed(sbpApp: SbpAppItem?)
    }

    interface InsuranceEventListener {
        fun OnSwitchChanged(position: Int, isChecked: Boolean)

        fun OnInfoClick(item: InsuranceProductUiEntity?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters are created before initViewModel because its observers dereference
        // passengersAdapter with !!.
        initRvTripDetails()
        initRvPassengers()
        initRvInsurance()
        hidePromoIfVniijt()
        initViewModel()
        // Pre-booking orders show the preorder offer text and all others show the standard one.
        val agreementText = if (presenter.viewModel.isPreBooking) {
            app.resources.getString(R.string.booking_screen_preorder_oferta)
        } else {
            app.resources.getString(R.string.booking_screen_oferta)
        }
        setTextViewHTML(binding.tvBookingPaymentAgreement, agreementText!!)
        binding.bookingConfirmationPromoApply.setOnClickListener(onPromoApplyClick)
        setTextViewHTML(
            binding.tvRZDInfo,
            app.resources.getString(R.string.rzd_wagons_info_text),
            null
        )
        // The preorder link in the text opens the preorder info sheet
        StringClickableUtils.setTextViewHTML(
            binding.tvPreBookingInfo,
            app.resources.getString(R.string.preorder_booking_text),
            mapOf("rzdticketapp://preorderInfo" to { openPreorderInfoSheet() }),
            a_2.d(requireContext(), R.color.link_color_active)
        )
    }

    /**
     * The presenter comes from the shared factory and gets its dependencies here. Injection must
     * already have run, because the lateinit fields throw if unset.
     */
    override fun onCreatePresenter(): BookingConfirmationFragmentPresenter {
        val presenter: BookingConfirmationFragmentPresenter =
            app.getPresenterFactory().bookingConfirmationFragmentPresenter
        presenter.schedulersProvider = schedulersProvider
        presenter.orderInteractor = orderCachedInteractor
        presenter.paymentInteractor = paymentInteractor
        presenter.clientSettingsRepository = clientSettingsRepository
        presenter.bookingRepository = bookingRepository
        presenter.authorizationRepository = authorizationRepository
        return presenter
    }

    override fun onCreateStateModel(): BookingConfirmationFragmentStateModel {
        return app.getStateModelFactory().bookingConfirmationFragmentStateModel
    }

    /**
     * Scoped to this fragment, so the same instance is returned for as long as the fragment's
     * ViewModelStore lives.
     */
    override fun onCreateViewModel(): BookingConfirmation_ViewModel {
        return ViewModelProvider(this).get(
            BookingConfirmation_ViewModel::class.java
        )
    }

    override fun onStateChanged(stateModel: BookingConfirmationFragmentStateModel) {
        super.onStateChanged(stateModel)

        timerExpired(stateModel)
        stateModel.viewModel?.let { displayViewModel(it) }
        setShowPromoCode()
        showPriceDetailsDialog(
            stateModel
        )
        showTimeExpiredDialog(
            stateModel
        )
        showOfertaDialog(
            stateModel
        )
        showHelpDialog(stateModel)
        // The promo apply button stays disabled while showAlphaProgress is true.
        binding.bookingConfirmationPromoApply.isEnabled = !presenter.viewModel.showAlphaProgress


        binding.btnCardPayment.setText(R.string.card_payment_text)
        // Pay type 0 is card payment and 1 is SBP. These listeners are set again on every state
        // change.
        binding.btnCardPayment.setOnClickListener { v: View? ->
            presenter.selectPayType(
                0
            )
        }

        binding.llSBPPayPayment.setOnClickListener { v: View? ->
            presenter.selectPayType(
                1
            )
        }

        binding.bookingConfirmationPriceInfo.setVisibility(View.VISIBLE)

        showSeatsReplacedDialog(
            stateModel
        )

        // The price is only recalculated when the state carries a view model and model has been
        // assigned.
        if ((stateModel.viewModel) != null) {
            if (model != null) {
                model!!.calculatePrice()
            }
        }
    }
}
