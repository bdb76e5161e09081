/*
 * newInstance fills plain fields. onViewCreated then copies the passenger's baggage and meals into
 * the view model, wires the six page views, starts observing, and shows the service list. showPage
 * is the only way between pages: it makes one view visible, resets the caption, status and action
 * button through the view model, and redraws. The observers redraw again whenever this segment's
 * choices or bookings change. All server calls go through subscribe, which runs them on the io
 * scheduler, delivers their results on the ui scheduler, and drops them in onDestroyView. Results
 * go to the BookBaggage and BookMeals handler classes, with true passed from the cancel paths and
 * false from the booking paths.
 */
package com.evvotia.common.view.stages.bookingconfirmation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.api18.model.Amount
import com.evvotia.common.api18.model.Baggage
import com.evvotia.common.api18.model.BaggagePreorderItem
import com.evvotia.common.api18.model.BaggageTicket
import com.evvotia.common.api18.model.BaggageTickets
import com.evvotia.common.api18.model.BaggagesPreorder
import com.evvotia.common.api18.model.MealPreorderItem
import com.evvotia.common.api18.model.MealTicket
import com.evvotia.common.api18.model.MealsMenu
import com.evvotia.common.api18.model.MealsPreorder
import com.evvotia.common.api18.model.MealsTickets
import com.evvotia.common.databinding.DialogBaggageCommonBottomSheetBinding
import com.evvotia.common.domain.models.BookingConfirmationPassengersViewModel
import com.evvotia.common.entity.meals.MealDomainEntity
import com.evvotia.common.entity.meals.MealsMenuItemDomainEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.mapper.meals.MealTicketMapper
import com.evvotia.common.model.mapper.meals.MealTicketMapper.map
import com.evvotia.common.model.mapper.meals.MealTicketMapper.mapToMealPreorderMealTimeEnum
import com.evvotia.common.model.repository.baggage.BaggageRepository
import com.evvotia.common.model.repository.meals.MealsRepository
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.OrderAdditionalServicesViewModel
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

/**
 * Bottom sheet where one passenger's additional services for one segment are chosen and added to
 * the order: hand baggage, baggage in the baggage car, pet transportation and meals. The first
 * page lists the services; each service page asks for the price first and then books it. Booked
 * services are cancelled from the list or their page. The state lives in the sheet's view model
 * and is handed back to the booking screen after each booking or cancellation.
 */
class BaggageSheetFragment : BottomSheetDialogFragment() {

    interface SnackBarDismissListener {
        fun onDismiss()
    }

    /**
     * Names which of the six child views is visible. MEAL_MENU is reached only through
     * openMealMenu, which sets mealTime first.
     */
    private enum class Page { COMMON, HANDY, SPEC, PET, MEALS, MEAL_MENU }

    companion object {
        /**
         * The dependencies are kept in fields, not in arguments, so a sheet recreated by the system
         * closes itself.
         */
        fun newInstance(
            orderId: Long,
            passengerId: Long,
            segmentId: Int,
            hasBackSegment: Boolean,
            baggageRepository: BaggageRepository,
            mealsRepository: MealsRepository,
            baggage: BookingConfirmationPassengersViewModel.Baggage?,
            meals: BookingConfirmationPassengersViewModel.Meals?,
            isTransfer: Boolean,
            schedulersProvider: SchedulersProvider,
            onUnbookedClose: () -> Unit,
            onDismiss: () -> Unit
        ): BaggageSheetFragment = BaggageSheetFragment().apply {
            this.orderId = orderId
            this.passenger_Id = passengerId
            this.segmentId = segmentId
            this.hasBackSegment = hasBackSegment
            this.baggageRepository = baggageRepository
            this.mealsRepository = mealsRepository
            this.baggage = baggage
            this.meals = meals
            this.isTransfer = isTransfer
            this.schedulersProvider = schedulersProvider
            this.onUnbookedClose = onUnbookedClose
            this.onDismiss = onDismiss
        }
    }

    val app: MTicketingApplication = MTicketingApplication.INSTANCE

    /**
     * Built directly with the fragment, so it belongs to this instance alone and goes away with
     * it.
     */
    val viewModel = OrderAdditionalServicesViewModel()

    /**
     * 0 selects the outward segment's live data in observeViewModel; any other value selects the
     * back segment's.
     */
    var segmentId = 0
        private set
    var passenger_Id = 0L
        private set
    private var orderId = 0L
    /**
     * Together with isTransfer and segmentId, this only chooses captions in getCaptionResId.
     */
    private var hasBackSegment = false
    private var isTransfer = false
    /**
     * Together with meals, this is the starting state copied into the view model by
     * setSegmentData, and the source of which services initViews offers.
     */
    private var baggage: BookingConfirmationPassengersViewModel.Baggage? = null
    private var meals: BookingConfirmationPassengersViewModel.Meals? = null
    /**
     * A null here marks a sheet not built by newInstance; onCreate then dismisses it and
     * onViewCreated stops early.
     */
    private var baggageRepository: BaggageRepository? = null
    private var mealsRepository: MealsRepository? = null
    /**
     * While this is null, subscribe starts nothing and no callback ever runs.
     */
    private var schedulersProvider: SchedulersProvider? = null
    /**
     * close() calls this when a priced service is not yet booked; while it is null, close() just
     * dismisses.
     */
    private var onUnbookedClose: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    private lateinit var binding: DialogBaggageCommonBottomSheetBinding
    /**
     * Written only by showPage; back navigation, refreshPage and the action button all branch on
     * it.
     */
    private var page = Page.COMMON
    /**
     * The meal time last opened. It survives leaving the menu and decides the MEAL_MENU caption,
     * status and booking.
     */
    private var mealTime: MealDomainEntity.MealTimeEnum? = null
    /**
     * Holds at most one snackbar, so a new message replaces the old one.
     */
    private var snackbar: Snackbar? = null
    /**
     * Cleared, not disposed, in onDestroyView, so responses arriving after the view is gone are
     * dropped while the container stays reusable.
     */
    private val disposables = CompositeDisposable()

    /**
     * The price block is shown once any service of the segment has a price.
     */
    val priceContainerVisibilityState: Int
        get() = if (viewModel.getHandyBaggagePriceForSegment(segmentId) != null
            || viewModel.getSpecBaggagePriceForSegment(segmentId) != null
            || viewModel.getPetTransportationPriceForSegment(segmentId) != null
            || viewModel.getSelectedMealMenuPriceForSegment(segmentId, null) > 0.0) View.VISIBLE else View.GONE

    override fun getTheme(): Int = R.style.RoundedTopBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dismissAllowingStateLoss, unlike dismiss, does not throw if the host's state has already
        // been saved.
        if (baggageRepository == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val keyListener = CommonSheetKeyListener(this)
        // Back goes through onBackPressed, so it leaves a service page before it closes the sheet.
        return super.onCreateDialog(savedInstanceState).apply {
            // view is read when a key arrives, not when the dialog is built, so it is the
            // fragment's view by then.
            setOnKeyListener { _, keyCode, event -> keyListener.onKey(view, keyCode, event) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBaggageCommonBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops setup for a sheet already being dismissed in onCreate; the inflated layout stays
        // empty.
        if (baggageRepository == null) return
        // The order matters: the view model is seeded first so that the views, the observers and
        // the first showPage all see the passenger's existing state.
        setSegmentData()
        initViews()
        observeViewModel()
        showPage(Page.COMMON)
    }

    override fun onDestroyView() {
        // Drops every running request with the view, so no callback touches a binding that is
        // gone.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The caller's callback runs after every dismissal, whether from close(), a tap outside or
        // a cancel.
        onDismiss?.invoke()
    }

    /**
     * Back leaves a service page, and the meal menu goes back to the meal times. On the first page
     * it closes the sheet. It always consumes the key.
     */
    fun onBackPressed(): Boolean {
        when (page) {
            Page.COMMON -> close()
            Page.MEAL_MENU -> showPage(Page.MEALS)
            else -> showPage(Page.COMMON)
        }
        return true
    }

    fun onDismissSnackBar() {
        // Forgets the dismissed snackbar, so showSnackbar does not dismiss it a second time.
        snackbar = null
    }

    fun onClearHandyClick() {
        // Drops the local hand-luggage choice, with its price and item, for this segment only; a
        // booked ticket is left alone.
        viewModel.clearHandyBaggagePreorderForSegment(segmentId)
        onSelectionCleared(R.string.baggage_price_status_select_type)
    }

    fun onClearSpecClick() {
        viewModel.clearSpecBaggagePreorderForSegment(segmentId)
        onSelectionCleared(R.string.baggage_price_status_enter_type)
    }

    fun onClearPetClick() {
        viewModel.clearPetTransportationPreorderForSegment(segmentId)
        onSelectionCleared(R.string.pet_transportation_status_enter_type)
    }

    fun baggageBookInProgress(progress: Boolean) {
        viewModel.setInProgress(progress)
        // Only the service list shows the booking progress; the flag also reaches the view model
        // for the button and the spinner.
        binding.baggageCommonView.llMainContainer.setProgressStateForBookBaggage(progress)
    }

    fun cancelBookBaggageInProgress(progress: Boolean, baggageType: Baggage.BaggageTypeEnum) {
        viewModel.setInProgress(progress)
        binding.baggageCommonView.llMainContainer.setProgressStateForCancelBaggage(progress, baggageType)
    }

    fun cancelBookMealsInProgress(progress: Boolean, mealTime: MealDomainEntity.MealTimeEnum) {
        viewModel.setInProgress(progress)
        binding.baggageCommonView.llMainContainer.setProgressStateForCancelMeal(progress)
        // Both the list and the meal-times page show the cancel progress for meals.
        binding.mealsView.llMainContainer.setProgressStateForCancelMeals(progress, mealTime)
    }

    /**
     * The server cancels all baggage of the passenger at once, so the passenger's other booked
     * baggage is booked again right after. The cancelled type's choice is cleared.
     */
    fun cancelBookBaggagePreorder(segmentId: Int, baggageTicket: BaggageTicket) {
        // The type is taken before the request, because both the success branch and the handlers
        // need it afterwards.
        val type = baggageTicket.baggage.baggageType
        // Example: with tickets for hand luggage (id 1) and pet transport (id 2), cancelling
        // ticket 1 leaves [ticket 2], which is booked again once everything is cancelled.
        val remaining = viewModel.getBaggageTicketsForSegment(segmentId).orEmpty().filter { it.id != baggageTicket.id }
        val repository = baggageRepository ?: return
        // Loading and Failure are rewrapped into the booking's result type. Success starts the
        // second request, or yields an empty BaggageTickets when nothing is left to book again.
        val request = repository.cancelAllBookedBaggagePreorders(orderId, passenger_Id).flatMap { resource ->
            when (resource) {
                is Resource.Loading -> Resource.Loading<BaggageTickets?>().toFlowable()
                is Resource.Failure -> Resource.Failure<BaggageTickets?>(resource.exception).toFlowable()
                is Resource.Success ->
                    if (remaining.isEmpty()) Resource.Success<BaggageTickets?>(BaggageTickets().apply { baggageTickets = ArrayList() }).toFlowable()
                    else repository.bookBaggagePreorder(BaggagesPreorder().apply { baggageItems = remaining.map { preorderItemOf(it.baggage) } }, passenger_Id, orderId)
            }
        }
        subscribe(request, { resource ->
            if (resource is Resource.Success) {
                // Everything was cancelled on the server, so the stored tickets are replaced by the
                // ones booked again.
                viewModel.setBaggageTicketsForSegment(segmentId, null)
                // Only the cancelled type's choice is cleared; the choices for the other types
                // stay in the view model.
                when (type) {
                    Baggage.BaggageTypeEnum.EXTRA_HAND_LUGGAGE -> viewModel.clearHandyBaggagePreorderForSegment(segmentId)
                    Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM -> viewModel.clearSpecBaggagePreorderForSegment(segmentId)
                    else -> viewModel.clearPetTransportationPreorderForSegment(segmentId)
                }
            }
            // The cast is needed because the chained Flowable yields Resource<BaggageTickets?>;
            // true tells the handler this was a cancellation.
            @Suppress("UNCHECKED_CAST")
            BookBaggagePreorderResourceHandler(true, type, this).invoke(resource as Resource<BaggageTickets>)
        }, BookBaggagePreorderErrorHandler(true, type, this))
    }

    /**
     * Unselects the meal time. When it is booked, all meals of the passenger are cancelled on the
     * server and the other booked meals are booked again.
     */
    fun onDeleteMealsClick(mealTime: MealDomainEntity.MealTimeEnum) {
        // The local choice is removed before any request, so the menu and prices drop it even if
        // the server call fails.
        viewModel.clearSelectedMealMenuAndPriceForSegment(segmentId, mealTime)
        viewModel.removeMealsPreorderItemForSegment(segmentId, mealTime.mapToMealPreorderMealTimeEnum())
        val tickets = viewModel.getMealsTicketsForSegment(segmentId)?.mealsTickets.orEmpty()
        // These are the booked tickets of this meal time only.
        val booked = tickets.filter { it.meal?.mealTime?.map() == mealTime }
        // When nothing of this meal time is booked, there is no server call, only a redraw.
        if (booked.isEmpty()) {
            refreshPrices()
            refreshPage()
            return
        }
        // Example: with breakfast and lunch booked, deleting breakfast cancels both and books
        // lunch again.
        cancelMeals(tickets - booked.toSet(), mealTime)
    }

    private fun deleteAllMeals() {
        // Clears the choice for every meal time, not only the ones that are booked.
        MealDomainEntity.MealTimeEnum.values().forEach {
            viewModel.clearSelectedMealMenuAndPriceForSegment(segmentId, it)
            viewModel.removeMealsPreorderItemForSegment(segmentId, it.mapToMealPreorderMealTimeEnum())
        }
        if (viewModel.getMealsTicketsForSegment(segmentId)?.mealsTickets.isNullOrEmpty()) {
            refreshPrices()
            refreshPage()
        } else {
            // An empty list books nothing again, and the null meal time tells the callbacks no
            // single time was meant.
            cancelMeals(emptyList(), null)
        }
    }

    private fun cancelMeals(remaining: List<MealTicket>, mealTime: MealDomainEntity.MealTimeEnum?) {
        val repository = mealsRepository ?: return
        val request = repository.cancelAllBookedMealsPreorders(orderId, passenger_Id).flatMap { resource ->
            when (resource) {
                is Resource.Loading -> Resource.Loading<MealsTickets>().toFlowable()
                is Resource.Failure -> Resource.Failure<MealsTickets>(resource.exception).toFlowable()
                is Resource.Success ->
                    if (remaining.isEmpty()) Resource.Success(MealsTickets().apply { mealsTickets = ArrayList() }).toFlowable()
                    else repository.bookMealsPreorder(MealsPreorder().apply {
                        // Each kept ticket is booked again with its meal time, meal id and
                        // quantity; a missing quantity becomes 1.
                        remaining.forEach { ticket -> addMealItemsItem(mealPreorderItemOf(ticket.meal.mealTime?.map(), ticket.meal.mealId, ticket.meal.quantity)) }
                    }, orderId, passenger_Id)
            }
        }
        subscribe(request, { resource ->
            // Everything was cancelled on the server, so the stored tickets are replaced.
            if (resource is Resource.Success) viewModel.setMealsTicketsForSegment(segmentId, null)
            // true tells the callback this was a cancellation.
            BookMealsPreorderResourceCallback(true, mealTime, this).invoke(resource)
        }, BookMealsPreorderErrorCallback(true, mealTime, this))
    }

    // Seeds the view model with the services already chosen or booked for this passenger.
    private fun setSegmentData() {
        // Without baggage data, nothing about baggage is seeded and the list offers no baggage
        // rows.
        baggage?.let {
            viewModel.setHandyBaggagePreorderForSegment(segmentId, it.handyBaggagePreorder)
            viewModel.setSpecBaggagePreorderForSegment(segmentId, it.specBaggagePreorder)
            viewModel.setPetTransportationPreorderForSegment(segmentId, it.petTransportationPreorder)
            viewModel.setHandyBaggagePreorderItemForSegment(segmentId, it.handyBaggagePreorderItem)
            viewModel.setSpecBaggagePreorderItemForSegment(segmentId, it.specBaggagePreorderItem)
            viewModel.setPetTransportationPreorderItemForSegment(segmentId, it.petTransportationPreorderItem)
            viewModel.setBaggageTicketsForSegment(segmentId, it.baggageTickets)
        }
        meals?.let {
            viewModel.setMealsMenuAndPriceForSegment(segmentId, it.mealsPrice)
            // A meal preorder is stored only when present, so an absent one does not replace what
            // the view model holds.
            it.mealsPreorderItem?.let { preorder -> viewModel.setMealsPreorderForSegment(segmentId, preorder) }
            viewModel.setMealsTicketsForSegment(segmentId, it.mealsTickets)
        }
        // The action button starts disabled until a page offers something to do.
        viewModel.setApplyBtnEnabledAndClickable(false to false)
    }

    private fun initViews() {
        // The list shows a row only for services these flags allow; baggage-car luggage also needs
        // at least one baggage wagon.
        binding.baggageCommonView.llMainContainer.initView(
            binding.baggageCommonView,
            hasHandyBaggage = baggage?.extraHandBaggage == true,
            hasSpecBaggage = baggage?.baggageInRoom == true && !baggage?.baggageWagons.isNullOrEmpty(),
            hasPetTransportation = baggage?.petTransportation == true,
            hasMeals = meals?.hasMeals == true,
            openHandyBaggage = { showPage(Page.HANDY) },
            openSpecBaggage = { showPage(Page.SPEC) },
            openPetTransportation = { showPage(Page.PET) },
            openMeals = { openMeals() }
        )
        // Each service page gets its help text and its clear action.
        binding.baggageHandyView.llMainContainer.initView(binding.baggageHandyView, viewModel, segmentId,
            baggage?.longHandyBaggageAvailable == true, { showHelp(R.string.baggage_handy_help_text) }, { onClearHandyClick() })
        binding.baggageSpecView.llMainContainer.initView(binding.baggageSpecView, viewModel, segmentId,
            baggage?.baggageWagons, { showHelp(R.string.baggage_spec_help_text) }, { onClearSpecClick() })
        binding.petTransportationView.llMainContainer.initView(binding.petTransportationView, viewModel, segmentId,
            { showHelp(R.string.baggage_pet_transportation_help_caption) }, { onClearPetClick() })
        // Each meal time opens the same menu page, filtered by the time passed in.
        binding.mealsView.llMainContainer.initView(binding.mealsView, { showHelp(R.string.meals_help_caption) },
            { openMealMenu(MealDomainEntity.MealTimeEnum.BREAKFAST) },
            { openMealMenu(MealDomainEntity.MealTimeEnum.LUNCH) },
            { openMealMenu(MealDomainEntity.MealTimeEnum.DINNER) })
        binding.mealTypeMenuView.llMainContainer.initView(binding.mealTypeMenuView,
            { _, _ -> onMealMenuSelectionChanged() },
            { mealTime -> mealTime?.let { onDeleteMealsClick(it) } })

        binding.tvHandyPriceCaption.text = getString(R.string.baggage_handy_price_caption)
        binding.tvSpecPriceCaption.text = getString(R.string.baggage_spec_price_caption)
        binding.tvPetTransportationPriceCaption.text = getString(R.string.pet_transportation_price_caption)
        binding.tvBreakfastPriceCaption.text = getString(R.string.meals_breakfast_price_caption)
        binding.tvLunchPriceCaption.text = getString(R.string.meals_lunch_price_caption)
        binding.tvDinnerPriceCaption.text = getString(R.string.meals_dinner_price_caption)

        // The back text goes through onBackPressed, like the hardware key.
        binding.tvBack.setOnClickListener { onBackPressed() }
        binding.tvClose.setOnClickListener { close() }
        // Collapse goes through close() as well, so the unbooked-service warning also applies
        // here.
        binding.btnCollapse.setOnClickListener { close() }
        binding.btnServiceActions.setOnClickListener { onServiceActionClick() }
    }

    private fun observeViewModel() {
        viewModel.getCaptionTextLiveData().observe(viewLifecycleOwner) { binding.tvCaption.text = it }
        // These defaults apply when the live data holds null: back hidden, close shown, prices
        // hidden.
        viewModel.getBackButtonVisibilityStateLiveData().observe(viewLifecycleOwner) { binding.tvBack.visibility = it ?: View.GONE }
        viewModel.getCloseButtonVisibilityStateLiveData().observe(viewLifecycleOwner) { binding.tvClose.visibility = it ?: View.VISIBLE }
        viewModel.getPriceContainerVisibilityStateLiveData().observe(viewLifecycleOwner) { binding.llPriceContainer.visibility = it ?: View.GONE }
        viewModel.getPriceStatusLiveData().observe(viewLifecycleOwner) {
            binding.tvPriceStatus.text = it
            // An empty status hides the line instead of leaving a blank gap.
            binding.tvPriceStatus.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.getSpecBaggageErrorLiveData().observe(viewLifecycleOwner) {
            binding.tvError.text = it
            binding.tvError.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.isApplyBtnEnabledAndClickableLiveData().observe(viewLifecycleOwner) {
            // Enabled and clickable are set apart: (true, false) while a price is loading leaves
            // the button looking active but ignoring taps.
            binding.btnServiceActions.isEnabled = it?.first == true
            binding.btnServiceActions.isClickable = it?.second == true
        }
        viewModel.isInProgressLiveData().observe(viewLifecycleOwner) {
            binding.progress.visibility = if (it == true) View.VISIBLE else View.GONE
            // The button text depends on the progress state, so it is updated whenever the flag
            // changes.
            updateServiceActionButton()
        }

        // Any change of this segment's choices or bookings redraws the list and the prices.
        val segmentData: List<LiveData<*>> = if (segmentId == 0) listOf(
            viewModel.getHandyBaggagePreorderItemThereLiveData(), viewModel.getSpecBaggagePreorderItemThereLiveData(),
            viewModel.getPetTransportationPreorderItemThereLiveData(), viewModel.getMealsPreorderThereLiveData(),
            viewModel.getMealPriceThereLiveData()
        ) else listOf(
            viewModel.getHandyBaggagePreorderItemBackLiveData(), viewModel.getSpecBaggagePreorderItemBackLiveData(),
            viewModel.getPetTransportationPreorderItemBackLiveData(), viewModel.getMealsPreorderBackLiveData(),
            viewModel.getMealPriceBackLiveData()
        )
        // Each observer runs refreshPrices, which also redraws the list when it is open.
        segmentData.forEach { it.observe(viewLifecycleOwner, BaggageSheetFragmentObserver { refreshPrices() }) }
        // New or cancelled bookings also redraw the open page, which is locked while booked.
        val tickets: List<LiveData<*>> = if (segmentId == 0)
            listOf(viewModel.getBaggageTicketsThereLiveData(), viewModel.getMealsTicketsThereLiveData())
        else listOf(viewModel.getBaggageTicketsBackLiveData(), viewModel.getMealsTicketsBackLiveData())
        // A new or cancelled booking also redraws the open page, since booking locks a page and
        // hides its button.
        tickets.forEach { it.observe(viewLifecycleOwner, BaggageSheetFragmentObserver { refreshPrices(); refreshPage() }) }
    }

    private fun showPage(page: Page) {
        this.page = page
        // Exactly one of the six views is visible after this.
        binding.baggageCommonView.root.visibility = if (page == Page.COMMON) View.VISIBLE else View.GONE
        binding.baggageHandyView.root.visibility = if (page == Page.HANDY) View.VISIBLE else View.GONE
        binding.baggageSpecView.root.visibility = if (page == Page.SPEC) View.VISIBLE else View.GONE
        binding.petTransportationView.root.visibility = if (page == Page.PET) View.VISIBLE else View.GONE
        binding.mealsView.root.visibility = if (page == Page.MEALS) View.VISIBLE else View.GONE
        binding.mealTypeMenuView.root.visibility = if (page == Page.MEAL_MENU) View.VISIBLE else View.GONE

        viewModel.setCaptionText(getString(getCaptionResId(page)))
        viewModel.setBackButtonVisibilityState(if (page == Page.COMMON) View.GONE else View.VISIBLE)
        viewModel.setCloseButtonVisibilityState(if (page == Page.COMMON) View.VISIBLE else View.GONE)
        // Any error from the page being left is cleared.
        viewModel.setSpecBaggageError("")
        // Each service page starts with its prompt; the two lists show no status.
        viewModel.setPriceStatus(when (page) {
            Page.HANDY -> getString(R.string.baggage_price_status_select_type)
            Page.SPEC -> getString(R.string.baggage_price_status_enter_type)
            Page.PET -> getString(R.string.pet_transportation_status_enter_type)
            Page.MEAL_MENU -> getString(when (mealTime) {
                MealDomainEntity.MealTimeEnum.LUNCH -> R.string.meals_price_status_select_type_lunch_text
                MealDomainEntity.MealTimeEnum.DINNER -> R.string.meals_price_status_select_type_dinner_text
                else -> R.string.meals_price_status_select_type_breakfast_text
            })
            else -> ""
        })
        // A chosen and priced service can be added at once; anything else waits for a choice.
        viewModel.setApplyBtnEnabledAndClickable(if (getPreorderItem(page) != null || isMealSelectionPending()) true to true else false to false)
        // Prices and the page content are redrawn from the view model for the new page.
        refreshPrices()
        refreshPage()
    }

    private fun getCaptionResId(page: Page): Int = when (page) {
        // Example: with a back segment, segmentId 1 and no transfer, the caption is
        // baggage_common_caption_back_text.
        Page.COMMON -> when {
            !hasBackSegment -> R.string.baggage_common_caption
            segmentId == 0 -> if (isTransfer) R.string.baggage_common_caption_before_transfer_text else R.string.baggage_common_caption_there_text
            else -> if (isTransfer) R.string.baggage_common_caption_after_transfer_text else R.string.baggage_common_caption_back_text
        }
        Page.HANDY -> R.string.baggage_handy_caption
        Page.SPEC -> R.string.baggage_spec_caption
        Page.PET -> R.string.pet_transportstion_caption
        Page.MEALS -> when {
            !hasBackSegment -> R.string.meals_caption_text
            segmentId == 0 -> if (isTransfer) R.string.meals_caption_before_transfer_text else R.string.meals_caption_there_text
            else -> if (isTransfer) R.string.meals_caption_after_transfer_text else R.string.meals_caption_back_text
        }
        // A null meal time falls back to the breakfast caption.
        Page.MEAL_MENU -> when (mealTime) {
            MealDomainEntity.MealTimeEnum.LUNCH -> R.string.meals_lunch_caption_text
            MealDomainEntity.MealTimeEnum.DINNER -> R.string.meals_dinner_caption_text
            else -> R.string.meals_breakfast_caption_text
        }
    }

    // Shows the open page's choice, locked while that service is booked.
    private fun refreshPage() {
        when (page) {
            Page.COMMON -> refreshCommon()
            Page.HANDY -> {
                val ticket = getTicket(Baggage.BaggageTypeEnum.EXTRA_HAND_LUGGAGE)
                binding.baggageHandyView.llMainContainer.apply {
                    // A booked ticket's luggage type wins over the local choice, and the page is
                    // editable only while nothing is booked.
                    setData(ticket?.baggage?.luggageType ?: viewModel.getHandyBaggageTypeForSegment(segmentId), ticket == null,
                        OpenHandyBaggageCancel(ticket, this@BaggageSheetFragment))
                    // A booked page shows its clear button, which leads to cancelling.
                    if (ticket != null) showClearButton()
                }
            }
            Page.SPEC -> {
                val ticket = getTicket(Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM)
                val preorder = viewModel.getSpecBaggagePreorderForSegment(segmentId)
                val cancel = OpenSpecBaggageCancel(ticket, this)
                binding.baggageSpecView.llMainContainer.apply {
                    // A booked ticket shows the server's data locked; a draft with a description
                    // stays editable; with neither, the page is left as it was.
                    if (ticket != null) {
                        setData(viewModel, segmentId, ticket.baggage.description ?: "", formatMoney(ticket.baggage.declaredValue),
                            ticket.baggage.carNumber, ticket.baggage.placeQuantity ?: 0, false, cancel)
                    } else if (preorder?.description != null) {
                        setData(viewModel, segmentId, preorder.description ?: "", formatMoney(preorder.wantedMoney),
                            preorder.wagonNumber, preorder.placeQuantity ?: 0, true, cancel)
                    }
                }
            }
            Page.PET -> {
                val ticket = getTicket(Baggage.BaggageTypeEnum.PET_TRANSPORTATION)
                binding.petTransportationView.llMainContainer.apply {
                    setData(ticket?.baggage?.description ?: viewModel.getPetTransportationNameForSegment(segmentId) ?: "",
                        ticket == null, OpenPetTransportationCancel(ticket, this@BaggageSheetFragment))
                    if (ticket != null) showClearButton()
                }
            }
            // The meal times show the loaded menu, with a delete action for each time.
            Page.MEALS -> binding.mealsView.llMainContainer.setData(viewModel.getMealsMenuAndPriceForSegment(segmentId),
                DeleteBreakfast13(this), DeleteLunch13(this), DeleteDinner13(this))
            // With no meal time chosen yet, nothing is drawn.
            Page.MEAL_MENU -> mealTime?.let { time ->
                binding.mealTypeMenuView.llMainContainer.setData(getMenuItems(time), time)
            }
        }
        // The button is updated last, after the page shows its current state.
        updateServiceActionButton()
    }

    private fun refreshCommon() {
        val tickets = viewModel.getBaggageTicketsForSegment(segmentId)
        val mealsTickets = viewModel.getMealsTicketsForSegment(segmentId)
        binding.baggageCommonView.llMainContainer.apply {
            // A meals object with an empty ticket list counts as nothing booked for the check
            // marks.
            setIvCheckVisibility(tickets, mealsTickets?.takeIf { !it.mealsTickets.isNullOrEmpty() })
            setIvDeleteVisibility(
                viewModel.getHandyBaggagePreorderItemForSegment(segmentId),
                viewModel.getSpecBaggagePreorderItemForSegment(segmentId),
                viewModel.getPetTransportationPreorderItemForSegment(segmentId),
                viewModel.getMealsPreorderForSegment(segmentId),
                tickets,
                mealsTickets
            )
        }
        // The listeners are set again on every refresh and look up the ticket at click time.
        binding.baggageCommonView.ivDeleteHandyBaggage.setOnClickListener {
            OpenHandyBaggageCancel(getTicket(Baggage.BaggageTypeEnum.EXTRA_HAND_LUGGAGE), this).invoke()
        }
        binding.baggageCommonView.ivDeleteSpecBaggage.setOnClickListener {
            OpenSpecBaggageCancel(getTicket(Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM), this).invoke()
        }
        binding.baggageCommonView.ivDeletePetTransportation.setOnClickListener {
            OpenPetTransportationCancel(getTicket(Baggage.BaggageTypeEnum.PET_TRANSPORTATION), this).invoke()
        }
        // The meals icon clears every meal time at once.
        binding.baggageCommonView.ivDeleteMeals.setOnClickListener { deleteAllMeals() }
    }

    private fun refreshPrices() {
        // Returns early before any layout has been inflated.
        if (!this::binding.isInitialized) return
        if (page == Page.COMMON) refreshCommon()
        // A zero meal price counts as no price, so its row is hidden.
        val mealPrice = { time: MealDomainEntity.MealTimeEnum -> viewModel.getSelectedMealMenuPriceForSegment(segmentId, time).takeIf { it > 0.0 } }
        showPrice(binding.llHandyPrice, binding.tvHandyPrice, viewModel.getHandyBaggagePriceForSegment(segmentId))
        showPrice(binding.llSpecPrice, binding.tvSpecPrice, viewModel.getSpecBaggagePriceForSegment(segmentId))
        showPrice(binding.llPetTransportationPrice, binding.tvPetTransportationPrice, viewModel.getPetTransportationPriceForSegment(segmentId))
        showPrice(binding.llBreakfastPrice, binding.tvBreakfastPrice, mealPrice(MealDomainEntity.MealTimeEnum.BREAKFAST))
        showPrice(binding.llLunchPrice, binding.tvLunchPrice, mealPrice(MealDomainEntity.MealTimeEnum.LUNCH))
        showPrice(binding.llDinnerPrice, binding.tvDinnerPrice, mealPrice(MealDomainEntity.MealTimeEnum.DINNER))

        // Example: hand luggage at 200 with a fee of 10 and no meals gives a fee of 10 and a price
        // of 200, so the caption shows 210.
        val fee = (viewModel.getHandyBaggageFeeForSegment(segmentId) ?: 0.0) +
                (viewModel.getSpecBaggageFeeForSegment(segmentId) ?: 0.0) +
                (viewModel.getPetTransportationFeeForSegment(segmentId) ?: 0.0) +
                viewModel.getSelectedMealMenuFeeForSegment(segmentId, null)
        val price = (viewModel.getHandyBaggagePriceForSegment(segmentId) ?: 0.0) +
                (viewModel.getSpecBaggagePriceForSegment(segmentId) ?: 0.0) +
                (viewModel.getPetTransportationPriceForSegment(segmentId) ?: 0.0) +
                viewModel.getSelectedMealMenuPriceForSegment(segmentId, null)
        // The fee row is hidden while the total fee is 0.
        showPrice(binding.llTotalFee, binding.tvTotalFeePrice, fee.takeIf { it > 0.0 })
        binding.tvPriceCaption.text = getString(R.string.order_additional_services_price, MvpStringFormatter.formatPriceWithRubSign(resources, price + fee))
        // Visibility goes through the view model so that its observer applies it.
        viewModel.setPriceContainerVisibilityState(priceContainerVisibilityState)
    }

    private fun showPrice(row: LinearLayout, text: TextView, price: Double?) {
        row.visibility = if (price == null) View.GONE else View.VISIBLE
        // Text is set only for a price; a hidden row keeps its old text.
        price?.let { text.text = MvpStringFormatter.formatPriceWithRubSign(resources, it) }
    }

    /**
     * The button asks for the price of the open page's choice, then adds the priced choice to the
     * order. It is hidden on the lists and for a booked service.
     */
    private fun updateServiceActionButton() {
        // A service counts as booked when it has a ticket. On the menu page it counts as booked
        // when nothing new is chosen. On both lists the button is always hidden.
        val booked = when (page) {
            Page.HANDY -> getTicket(Baggage.BaggageTypeEnum.EXTRA_HAND_LUGGAGE) != null
            Page.SPEC -> getTicket(Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM) != null
            Page.PET -> getTicket(Baggage.BaggageTypeEnum.PET_TRANSPORTATION) != null
            Page.MEAL_MENU -> !isMealSelectionPending()
            else -> true
        }
        binding.btnServiceActions.visibility = if (booked) View.GONE else View.VISIBLE
        binding.btnServiceActions.text = when {
            // While a request runs, the text is emptied and the progress view shows instead.
            viewModel.isInProgress() -> ""
            // The menu page books directly, without asking for a price; a baggage page offers to
            // add once an item exists.
            page == Page.MEAL_MENU || getPreorderItem(page) != null -> getString(R.string.baggage_add_to_order_text)
            else -> getString(R.string.baggage_get_price_btn_text)
        }
    }

    private fun onServiceActionClick() {
        val type = when (page) {
            Page.HANDY -> Baggage.BaggageTypeEnum.EXTRA_HAND_LUGGAGE
            Page.SPEC -> Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM
            Page.PET -> Baggage.BaggageTypeEnum.PET_TRANSPORTATION
            Page.MEAL_MENU -> {
                // Meals skip the price request and are booked directly for the open meal time.
                mealTime?.let { bookMeals(it) }
                return
            }
            else -> return
        }
        val item = getPreorderItem(page)
        // With no item, the price is asked for first; onPriceReceived stores the item, so the next
        // tap books it.
        if (item == null) requestPrice(type) else bookBaggage(type, item)
    }

    private fun requestPrice(type: Baggage.BaggageTypeEnum) {
        val repository = baggageRepository ?: return
        val request: Flowable<out Resource<Amount?>> = when (type) {
            // A missing input returns from requestPrice itself, so no request is made.
            Baggage.BaggageTypeEnum.EXTRA_HAND_LUGGAGE -> repository.getHandLuggageBaggagePrice(orderId, passenger_Id, segmentId,
                viewModel.getHandyBaggageTypeForSegment(segmentId)?.value ?: return)
            // Baggage-car luggage needs a description, a place quantity and a wagon; the declared
            // value may be null.
            Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM -> repository.getSpecBaggagePrice(orderId, passenger_Id,
                viewModel.getSpecBaggageDescriptionForSegment(segmentId) ?: return,
                viewModel.getSpecBaggagePlaceQuantityForSegment(segmentId) ?: return,
                viewModel.getSpecBaggageWantedMoneyForSegment(segmentId),
                viewModel.getSpecBaggageWagonNumberForSegment(segmentId) ?: return)
            else -> repository.getPetTransportationPrice(orderId, passenger_Id,
                viewModel.getPetTransportationNameForSegment(segmentId) ?: return)
        }
        subscribe(request, { resource ->
            when (resource) {
                is Resource.Loading -> {
                    viewModel.setInProgress(true)
                    viewModel.setPriceStatus(getString(R.string.baggage_price_status_look_up))
                    // While the price loads, the button stays enabled but takes no taps.
                    viewModel.setApplyBtnEnabledAndClickable(true to false)
                }
                is Resource.Success -> {
                    viewModel.setInProgress(false)
                    onPriceReceived(type, resource.data)
                }
                is Resource.Failure -> {
                    viewModel.setInProgress(false)
                    viewModel.setPriceStatus("")
                    // After a failure the button takes taps again, so the user can retry.
                    viewModel.setApplyBtnEnabledAndClickable(true to true)
                    showError(resource.exception)
                }
            }
        }, { e ->
            ThrowableHelper.logError(e, true)
            // A stream error also ends the progress and frees the button.
            viewModel.setInProgress(false)
            viewModel.setApplyBtnEnabledAndClickable(true to true)
        })
    }

    // Stores the price and the ready preorder item, which makes the button add it to the order.
    private fun onPriceReceived(type: Baggage.BaggageTypeEnum, amount: Amount?) {
        viewModel.setPriceStatus("")
        viewModel.setApplyBtnEnabledAndClickable(true to true)
        when (type) {
            Baggage.BaggageTypeEnum.EXTRA_HAND_LUGGAGE -> {
                // The price and fee are stored for this segment; a null amount stores nulls.
                viewModel.setHandyBaggagePriceForSegment(segmentId, amount?.amount, amount?.fee)
                // The item is built from the choice now stored in the view model, so it matches
                // the priced request.
                val item = preorderItemOf(Baggage().apply {
                    baggageType = type
                    luggageType = viewModel.getHandyBaggageTypeForSegment(segmentId)
                })
                // The item is also attached to the stored preorder, when there is one.
                viewModel.getHandyBaggagePreorderForSegment(segmentId)?.preorderItem = item
                // Storing the item is what makes getPreorderItem non-null and turns the button
                // into "add".
                viewModel.setHandyBaggagePreorderItemForSegment(segmentId, item)
            }
            Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM -> {
                viewModel.setSpecBaggagePriceForSegment(segmentId, amount?.amount, amount?.fee)
                val item = preorderItemOf(Baggage().apply {
                    baggageType = type
                    description = viewModel.getSpecBaggageDescriptionForSegment(segmentId)
                    placeQuantity = viewModel.getSpecBaggagePlaceQuantityForSegment(segmentId)
                    declaredValue = viewModel.getSpecBaggageWantedMoneyForSegment(segmentId)
                    carNumber = viewModel.getSpecBaggageWagonNumberForSegment(segmentId)
                })
                viewModel.getSpecBaggagePreorderForSegment(segmentId)?.preorderItem = item
                viewModel.setSpecBaggagePreorderItemForSegment(segmentId, item)
            }
            else -> {
                viewModel.setPetTransportationPriceForSegment(segmentId, amount?.amount, amount?.fee)
                // For pet transport the item is taken from the preorder rather than built here,
                // and it is null if the preorder has none.
                viewModel.setPetTransportationPreorderItemForSegment(segmentId,
                    viewModel.getPetTransportationPreorderForSegment(segmentId)?.preorderItem)
            }
        }
        updateServiceActionButton()
    }

    private fun bookBaggage(type: Baggage.BaggageTypeEnum, item: BaggagePreorderItem) {
        val repository = baggageRepository ?: return
        // Books just this one item; this repository call takes the passenger id before the order
        // id.
        subscribe(repository.bookBaggagePreorder(BaggagesPreorder().apply { baggageItems = listOf(item) }, passenger_Id, orderId), { resource ->
            @Suppress("UNCHECKED_CAST")
            BookBaggagePreorderResourceHandler(false, type, this).invoke(resource as Resource<BaggageTickets>)
        }, BookBaggagePreorderErrorHandler(false, type, this))
    }

    private fun bookMeals(mealTime: MealDomainEntity.MealTimeEnum) {
        val repository = mealsRepository ?: return
        val booked = bookedMealIds()
        // Example: if the breakfast items with ids 5 and 7 are chosen and 5 is booked, only 7 is
        // sent.
        val selected = getMenuItems(mealTime).filter { it.isSelected && it.todayMeal?.mealId !in booked }
        // With nothing new chosen, no request is made.
        if (selected.isEmpty()) return
        val preorder = MealsPreorder()
        selected.forEach {
            val item = mealPreorderItemOf(mealTime, it.todayMeal?.mealId, it.todayMeal?.quantity)
            preorder.addMealItemsItem(item)
            // Each item is stored in the view model before the request is made.
            viewModel.setMealsPreorderItemForSegment(segmentId, item)
        }
        // false tells the callbacks this was a new booking.
        subscribe(repository.bookMealsPreorder(preorder, orderId, passenger_Id),
            BookMealsPreorderResourceCallback(false, mealTime, this), BookMealsPreorderErrorCallback(false, mealTime, this))
    }

    private fun openMeals() {
        // The page is shown first; the menu is fetched only while this segment has none stored.
        showPage(Page.MEALS)
        if (viewModel.getMealsMenuAndPriceForSegment(segmentId) != null) return
        val repository = mealsRepository ?: return
        subscribe(repository.getMealsMenuAndPrice(orderId, passenger_Id), { resource: Resource<MealsMenu> ->
            when (resource) {
                is Resource.Loading -> viewModel.setInProgress(true)
                is Resource.Success -> {
                    viewModel.setInProgress(false)
                    val menu = MealTicketMapper.mapMealsMenuFromApi(resource.data)
                    // Booked meals show as chosen.
                    val booked = bookedMealIds()
                    // Booked meals are marked as chosen, so the menu reflects the tickets.
                    menu?.mealItems?.forEach { item -> if (item?.todayMeal?.mealId in booked) item?.isSelected = true }
                    viewModel.setMealsMenuAndPriceForSegment(segmentId, menu)
                    // The open page is redrawn to show the loaded menu.
                    refreshPage()
                }
                is Resource.Failure -> {
                    viewModel.setInProgress(false)
                    showError(resource.exception)
                }
            }
        }, { e ->
            ThrowableHelper.logError(e, true)
            viewModel.setInProgress(false)
        })
    }

    private fun openMealMenu(mealTime: MealDomainEntity.MealTimeEnum) {
        // mealTime must be set before showPage, which reads it for the caption, the status and the
        // button.
        this.mealTime = mealTime
        showPage(Page.MEAL_MENU)
    }

    private fun onMealMenuSelectionChanged() {
        // The button is on only while something chosen is not yet booked.
        viewModel.setApplyBtnEnabledAndClickable(if (isMealSelectionPending()) true to true else false to false)
        refreshPrices()
        updateServiceActionButton()
    }

    // True when the open meal time has a chosen menu item that is not booked yet.
    private fun isMealSelectionPending(): Boolean {
        val time = mealTime ?: return false
        val booked = bookedMealIds()
        // Off the menu page this is always false.
        return page == Page.MEAL_MENU && getMenuItems(time).any { it.isSelected && it.todayMeal?.mealId !in booked }
    }

    private fun getMenuItems(mealTime: MealDomainEntity.MealTimeEnum): List<MealsMenuItemDomainEntity> =
        viewModel.getMealsMenuAndPriceForSegment(segmentId)?.mealItems.orEmpty()
            .filterNotNull().filter { it.todayMeal?.mealTime == mealTime }

    private fun bookedMealIds(): Set<Int?> =
        viewModel.getMealsTicketsForSegment(segmentId)?.mealsTickets.orEmpty().map { it.meal?.mealId }.toSet()

    private fun getTicket(type: Baggage.BaggageTypeEnum): BaggageTicket? =
        viewModel.getBaggageTicketsForSegment(segmentId)?.firstOrNull { it.baggage?.baggageType == type }

    private fun getPreorderItem(page: Page): BaggagePreorderItem? = when (page) {
        // Only the three baggage pages have items; every other page gives null.
        Page.HANDY -> viewModel.getHandyBaggagePreorderItemForSegment(segmentId)
        Page.SPEC -> viewModel.getSpecBaggagePreorderItemForSegment(segmentId)
        Page.PET -> viewModel.getPetTransportationPreorderItemForSegment(segmentId)
        else -> null
    }

    private fun preorderItemOf(baggage: Baggage): BaggagePreorderItem =
        BaggagePreorderItem().apply { this.baggage = baggage }

    private fun mealPreorderItemOf(mealTime: MealDomainEntity.MealTimeEnum?, mealId: Int?, quantity: Int?): MealPreorderItem =
        MealPreorderItem().apply {
            this.mealTime = mealTime?.mapToMealPreorderMealTimeEnum()
            this.mealId = mealId
            // A missing quantity is sent as 1.
            this.quantity = quantity ?: 1
        }

    private fun formatMoney(value: Double?): String =
        value?.let { if (it % 1.0 == 0.0) it.toLong().toString() else it.toString() } ?: ""

    // A cleared choice has no price; the button waits for a new choice.
    private fun onSelectionCleared(statusResId: Int) {
        viewModel.setPriceStatus(getString(statusResId))
        // A cleared choice has no item left, so the button waits for a new choice.
        viewModel.setApplyBtnEnabledAndClickable(false to false)
        if (this::binding.isInitialized) updateServiceActionButton()
    }

    /**
     * Closing with a priced service that was not added asks the booking screen to warn first.
     */
    private fun close() {
        // These are the baggage types already booked for this segment.
        val baggageTypes = viewModel.getBaggageTicketsForSegment(segmentId).orEmpty().map { it.baggage?.baggageType }
        // A priced item whose type has no ticket counts as not added.
        val unbookedBaggage = listOf(
            Baggage.BaggageTypeEnum.EXTRA_HAND_LUGGAGE to viewModel.getHandyBaggagePreorderItemForSegment(segmentId),
            Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM to viewModel.getSpecBaggagePreorderItemForSegment(segmentId),
            Baggage.BaggageTypeEnum.PET_TRANSPORTATION to viewModel.getPetTransportationPreorderItemForSegment(segmentId)
        ).any { (type, item) -> item != null && type !in baggageTypes }
        val booked = bookedMealIds()
        // A chosen menu item whose id has no ticket counts as not added.
        val unbookedMeals = viewModel.getMealsMenuAndPriceForSegment(segmentId)?.mealItems.orEmpty()
            .any { it?.isSelected == true && it.todayMeal?.mealId !in booked }
        // With a callback, the caller decides and the sheet stays open; without one, it closes.
        if ((unbookedBaggage || unbookedMeals) && onUnbookedClose != null) onUnbookedClose?.invoke()
        else dismiss()
    }

    private fun showHelp(textResId: Int) {
        showSnackbar(getString(textResId))
    }

    private fun showError(exception: MTException) {
        // Only HTTP errors with a server message and offline errors produce text; any other
        // failure shows nothing.
        val message = when (exception) {
            is MTException.HttpException -> exception.serverMessage?.message
            is MTException.OfflineException -> getString(R.string.connection_error_dialog_text)
            else -> null
        }
        message?.let { showSnackbar(it) }
    }

    private fun showSnackbar(text: String) {
        // The previous snackbar is dismissed first, so only one is ever shown.
        snackbar?.dismiss()
        snackbar = Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG).apply {
            // The callback lets the fragment forget the snackbar once it is gone.
            addCallback(CreateSnackbarCallback(BaggageSheetFragmentSnackbarListener(this@BaggageSheetFragment)))
            show()
        }
    }

    private fun <T> subscribe(request: Flowable<out T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit) {
        val schedulers = schedulersProvider ?: return
        // Work runs on the io scheduler and results arrive on the ui scheduler; each subscription
        // joins disposables.
        disposables.add(request.subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe({ onNext(it) }, { onError(it) }))
    }
}
