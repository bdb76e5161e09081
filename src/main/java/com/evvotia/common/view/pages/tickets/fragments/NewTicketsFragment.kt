/*
 * Shows the order details for one direction tab of an order's ticket screen: the order header, the
 * train and route block, and a horizontal carousel of tickets. Fragment arguments are read back
 * through getter properties, and onCreateView asks the presenter to fetch and then refresh the
 * ticket. The presenter's TicketsViewModel publishes the results through LiveData, which
 * initViewModel observes; tab 0 subscribes to the "There" streams and any other tab to the "Back"
 * streams. The view model also holds the shared UI state (current tab, last visible ticket
 * position, dialog flags). Every dialog or sheet is first looked up by its tag, so a repeated
 * request reuses, or for sheets closes, the one already showing.
 */
package com.evvotia.common.view.pages.tickets.fragments

import androidx.core.content.ContextCompat
import dagger.android.support.AndroidSupportInjection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.data.services.common.AnalyticsService
import com.evvotia.common.data.services.web.WebServiceException
import com.evvotia.common.data.storage.StationStorage
import com.evvotia.common.databinding.FragmentTicketsBinding
import com.evvotia.common.domain.models.TicketOrderViewModel
import com.evvotia.common.domain.models.TicketViewModel
import com.evvotia.common.entity.order.ui.TicketTrainViewModel
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.data.AdditionalInfo
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.interactor.preference.PreferenceInteractor
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.utils.NetworkHelper
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.dialogs.FullScreenDialog
import com.evvotia.common.view.pages.tickets.activity.TicketsActivity
import com.evvotia.common.view.pages.tickets.adapters.TicketListAdapter
import com.evvotia.common.view.pages.tickets.dialogs.ElRegSheetFragment
import com.evvotia.common.view.pages.tickets.viewmodel.TicketsViewModel
import com.evvotia.common.view.stages.bookingconfirmation.dialog.AdditionalInfoSheetFragment
import com.evvotia.common.view.utils.ForbiddenForRecordVideoAnnotationHandler
import com.evvotia.common.view.utils.PhoneHelper
import com.evvotia.common.view.views.DebouncedOnClickListener
import com.evvotia.common.view.views.DotsIndicatorDecoration
import com.evvotia.common.view.views.HorizontalSnapHelper
import com.evvotia.common.view.views.WagonListItemDecoration

import javax.inject.Inject

/**
 * Fragment for one tab, built through newInstance. Its presenter comes from injected services in
 * onCreatePresenter, and its view model is scoped to this fragment.
 */
class NewTicketsFragment :
	BaseFragment<NewTicketsPresenter, BaseStateModel, TicketsViewModel>() {

	/**
	 * Setter-injected by AndroidSupportInjection in onCreate. Reading any of these lateinit fields
	 * before injection throws UninitializedPropertyAccessException, and several are needed by
	 * onCreatePresenter.
	 */
	@set:Inject
	lateinit var analyticsService: AnalyticsService

	@set:Inject
	lateinit var apiService: ApiService

	@set:Inject
	lateinit var stationStorage: StationStorage

	@set:Inject
	lateinit var preferenceInteractor: PreferenceInteractor

	@set:Inject
	lateinit var networkHelper: NetworkHelper

	@set:Inject
	lateinit var orderCachedInteractor: OrderCachedInteractor

	@set:Inject
	lateinit var schedulersProvider: SchedulersProvider

	@set:Inject
	lateinit var resourceManager: ResourceManager

	@set:Inject
	lateinit var lastAuthorizedStorage: LastAuthorizedStorage

	/**
	 * Assigned in onCreateView. Every view update and LiveData callback goes through it, so they
	 * must not run before inflation.
	 */
	private lateinit var binding: FragmentTicketsBinding

	/**
	 * Cached copy of the RecyclerView's adapter, kept in sync by getTicketsAdapter; it stays null
	 * until that is first called.
	 */
	private var ticketsAdapter: TicketListAdapter? = null

	/**
	 * One snap helper per fragment, attached to rvTickets in initRvTickets.
	 */
	private val snapHelper = HorizontalSnapHelper(false)
	/**
	 * Bundle.getLong gives 0 for a missing key, so -1 results only when the fragment has no
	 * arguments bundle at all.
	 */
	private val orderId: Long
		get() = arguments?.getLong(ARGS_ORDER_ID) ?: -1L

	/**
	 * Read from the view model on every access, unlike tabNumber, which comes from the arguments.
	 * Route clicks, price details and updateTicket use this value.
	 */
	private val selectedTab: Int
		get() = presenter.viewModel.currentTab

	/**
	 * Falls back to ONLY_TICKET when there are no arguments or the stored value is not a Scenario.
	 */
	private val scenario: Scenario
		get() = arguments?.getSerializable(ARGS_SCENARIO) as? Scenario ?: Scenario.ONLY_TICKET

	private val showStar: Boolean
		get() = arguments?.getBoolean(ARGS_SHOW_STAR) ?: false

	/**
	 * 0 selects the outbound titles and the "There" LiveData streams; any other value selects the
	 * return ones.
	 */
	private val tabNumber: Int
		get() = arguments?.getInt(ARGS_TAB_NUMBER) ?: 0

	private val isFromPush: Boolean
		get() = arguments?.getBoolean(ARGS_IS_FROM_PUSH) ?: false

	/**
	 * Makes a new sheet on every call; showAdditionalInfoSheet calls it only when no sheet with
	 * its tag exists.
	 */
	private fun createAdditionalInfoSheet() =
		app.getDialogFactory().createAdditionalInfoSheetDialog(resources)

	/**
	 * The enable flag and the change callback are set on the sheet before it is returned and
	 * shown.
	 */
	private fun createElRegSheet(enableER: Boolean, changeElReg: () -> Unit): ElRegSheetFragment =
		app.getDialogFactory().createElRegSheetDialog().apply {
			this.setEnableElReg(enableER)
			this.setChangeElReg(changeElReg)
		}

	/**
	 * The transfer titles are used only when the order is marked as a transfer and also has
	 * segments. For example, tabNumber 0 with isTransfer true but an empty segment list gives
	 * tickets_tab_tuda.
	 */
	private fun getTicketDirection(isTransfer: Boolean): String {
		val isTransferExactly = presenter.viewModel.orderVM?.segmentedOrderViewModels?.isNotEmpty() ?: false
		return if (tabNumber == 0) {
			getString(if (isTransfer && isTransferExactly) R.string.tickets_tab_transfer_before else R.string.tickets_tab_tuda)
		} else {
			getString(if (isTransfer && isTransferExactly) R.string.tickets_tab_transfer_after else R.string.tickets_tab_obratno)
		}
	}

	/**
	 * Collects the direct children of ticketsBlock and skips any index that yields a null child.
	 * Returns null rather than an empty list when there are no children. Callers treat each
	 * child's tag as a TicketViewHolder.
	 */
	private fun getTicketViews(): List<View>? {
		val count = binding.ticketsBlock.childCount
		if (count <= 0) return null
		return ArrayList<View>().also { views ->
			for (i in 0..count) {
				binding.ticketsBlock.getChildAt(i)?.let(views::add)
			}
		}
	}

	/**
	 * Reuses an adapter already set on rvTickets, otherwise creates one and installs it. The cast
	 * assumes any installed adapter is a TicketListAdapter.
	 */
	private fun getTicketsAdapter(): TicketListAdapter? {
		binding.rvTickets.adapter?.let { adapter ->
			ticketsAdapter = adapter as TicketListAdapter
		} ?: run {
			ticketsAdapter = TicketListAdapter(resources)
			binding.rvTickets.adapter = ticketsAdapter
		}
		return ticketsAdapter
	}

	/**
	 * Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed. Called
	 * from onViewCreated, after binding exists.
	 */
	private fun initViewModel() {
		with(presenter.viewModel) {

			// A non-null throwable is shown as a WebServiceException caused by it; a null value
			// clears the snackbar.
			errorThrowableLiveData.observe(viewLifecycleOwner) { throwable ->
				throwable?.let { t -> onError(WebServiceException().initCause(t)) } ?: dismissSnackbar()
			}
			updateDetailsLiveData.observe(viewLifecycleOwner) { update ->
				if (update) updateTicket(scenario)
			}

			// The view model flag is cleared before the dialog opens. The dialog is also found by
			// tag, so a repeated true does not stack a second copy.
			showTariffHelpDialogLiveData.observe(viewLifecycleOwner) { show ->
				if (show) {
					showTariffHelpDialog = false
					showTariffHelpDialog()
				}
			}

			// The dialog opens only when both the tickets and the order model exist for the
			// selected tab; otherwise the request is dropped.
			showPriceDetailsLiveData.observe(viewLifecycleOwner) { show ->
				if (show) {
					showPriceDetails = false
					val tickets = getTicketsForSegment(selectedTab)
					if (tickets != null) {
						val orderViewModel =
							getTicketOrderViewModelForSegment(selectedTab)
						if (orderViewModel != null) showPriceDetails(tickets, orderViewModel)
					}
				}
			}

			toggleRouteProgressLiveData.observe(viewLifecycleOwner) { toggle ->
				setRouteProgress(toggle)
			}

			toggleTicketsProgressLiveData.observe(viewLifecycleOwner) { toggle ->
				toggleTicketsProgress(toggle)
			}

			toggleErStatusEnabledLiveData.observe(viewLifecycleOwner) { isEnabled ->
				toggleErStatusEnabled(isEnabled)
			}

			// Only one direction's streams are observed, so a fragment never renders the other
			// tab's data.
			if (tabNumber == 0) {
				ticketTrainThereLiveData.observe(viewLifecycleOwner) { onTicketTrainLoaded(scenario, it) }
				ticketsThereLiveData.observe(viewLifecycleOwner) { onTicketsLoaded(scenario, it) }
				ticketOrderViewModelThereLiveData.observe(viewLifecycleOwner) {
					onTicketOrderLoaded(
						it
					)
				}
			} else {
				ticketTrainBackLiveData.observe(viewLifecycleOwner) { onTicketTrainLoaded(scenario, it) }
				ticketsBackLiveData.observe(viewLifecycleOwner) { onTicketsLoaded(scenario, it) }
				ticketOrderViewModelBackLiveData.observe(viewLifecycleOwner) {
					onTicketOrderLoaded(
						it
					)
				}
			}

			toggleFullScreenLoaderLiveData.observe(viewLifecycleOwner) { isShowLoad ->
				showPreloader(isShowLoad)
			}

			// The value is a pair of (in progress, error), passed on unchanged.
			toggleErStatusProgressLiveData.observe(viewLifecycleOwner) { it?.let { (isProgress, onError) ->
				toggleErStatusProgress(isProgress, onError)
			} }

			toggleErSwitchLiveData.observe(viewLifecycleOwner) { toggleErSwitch(it) }

			// A null value or an empty id list shows nothing.
			showChangeERStatusMklLiveData.observe(viewLifecycleOwner) { data ->
				data?.let { (ids, el) ->
					if (!ids.isNullOrEmpty()) showChangeERStatusMkl(
						scenario,
						ids, el
					)
				}
			}
		}
	}

	/**
	 * A null order leaves every view as it was. Titles, status styling and captions all branch on
	 * the scenario from the arguments, not on anything in tovm.
	 */
	private fun setOrderDetails(tovm: TicketOrderViewModel?, onOrderPriceClicked: (() -> Unit)?) {

		tovm?.let { tovm ->
			showTransfer(tovm.isTransfer)

			binding.tvDirectionTitle.text = when (scenario) {
				Scenario.ONLY_TICKET -> getTicketDirection(tovm.isTransfer)
				Scenario.ONLY_PRE_BOOKING -> app.getString(R.string.preorder_sheet_title)
				Scenario.ONLY_TICKET_PRE_BOOKING -> getTicketDirection(tovm.isTransfer)
			}
			when (scenario) {
				Scenario.ONLY_TICKET -> {
					binding.tvOrderStatus.visibility = View.GONE
				}
				Scenario.ONLY_PRE_BOOKING -> {
					with(binding.tvOrderStatus) {
						// Pre-booking styles a non-empty status red; an empty status clears and
						// hides the label.
						if (tovm.orderStatus != null && tovm.orderStatus.isNotEmpty()) {
							text = tovm.orderStatus
							setTextColor(app.getColor(R.color.main_color_active))
							visibility = View.VISIBLE
							background = this@NewTicketsFragment.resources.getDrawable(R.drawable.red_status_bg)
						} else {
							text = ""
							visibility = View.GONE
						}
					}
				}
				Scenario.ONLY_TICKET_PRE_BOOKING -> {
					with(binding.tvOrderStatus) {
						// Same as pre-booking, but styled blue.
						if (tovm.orderStatus != null && tovm.orderStatus.isNotEmpty()) {
							text = tovm.orderStatus
							setTextColor(app.getColor(R.color.dark_blue_status_text_color))
							visibility = View.VISIBLE
							background = this@NewTicketsFragment.resources.getDrawable(R.drawable.blue_status_bg)
						} else {
							text = ""
							visibility = View.GONE
						}
					}
				}
			}

			binding.tvOrderInfoCaption.text = when (scenario) {
				Scenario.ONLY_TICKET -> app.getString(R.string.tickets_order_info_caption)
				Scenario.ONLY_PRE_BOOKING -> app.getString(R.string.tickets_preorder_info_caption)
				Scenario.ONLY_TICKET_PRE_BOOKING -> app.getString(R.string.tickets_order_info_caption)
			}
			// A long status pushes the order number onto its own line
			val orderNumber =
				if (tovm.orderStatus.length > 10) "\n" + tovm.orderNumber else tovm.orderNumber
			binding.tvOrderCaption.text =
				MvpStringFormatter.getOrderNumberCaption(resources, scenario)
			binding.tvOrderNumber.text =
				MvpStringFormatter.formatOrderNumber(resources, scenario, orderNumber)
			// The copy button uses the same orderNumber. When the status is longer than 10
			// characters, the copied text therefore starts with the line break.
			binding.ibCopyNumber.apply {
				setOnClickListener {
					presenter.copyPromoToClipboard(app, orderNumber)
				}
			}
			binding.tvOrderDate.text = tovm.orderDate
			binding.tvOrderTime.text = tovm.orderTime
			binding.tvOrderEmail.text = tovm.email
			binding.tvOrderPhone.text =
				PhoneHelper.formatWithMaskForOrders(tovm.phone)

			binding.tvPrice.text = MvpStringFormatter.formatTicketPrice(
				resources, tovm.amounts?.total?.total.defaultValueIfNull()
			)

			// Debounced so that rapid taps do not open several price dialogs. A null callback
			// makes the tap do nothing.
			binding.acivPriceInfo.setOnClickListener(object : DebouncedOnClickListener() {
				override fun onDebouncedClick(v: View) {
					onOrderPriceClicked?.invoke()
				}
			})
		}

	}

	/**
	 * Acts as a toggle: if a sheet with this tag is already attached it is dismissed, otherwise a
	 * new one is filled with the info and shown.
	 */
	private fun showAdditionalInfoSheet(additionalInfoIt: List<AdditionalInfo>) {
		(requireActivity().supportFragmentManager
			.findFragmentByTag(ADDITIONAL_INFO_SHEET_TAG) as AdditionalInfoSheetFragment?)?.let {
			it.dismiss()
		} ?: run {
			val infoSheet = createAdditionalInfoSheet()
			if (!infoSheet.isAdded) {
				infoSheet.setAdditionalInfo(additionalInfoIt)
				infoSheet.show(requireActivity().supportFragmentManager, ADDITIONAL_INFO_SHEET_TAG)
			}
		}
	}

	/**
	 * Toggles like showAdditionalInfoSheet. The sheet's callback asks the presenter for the
	 * opposite of enableER for these blanks, so a sheet opened with enableER true requests false.
	 */
	private fun showElRegSheet(
		scenario: Scenario,
		blankIds: List<Long>,
		enableER: Boolean
	) {
		(requireActivity().supportFragmentManager
			.findFragmentByTag(EL_REG_SHEET_TAG) as ElRegSheetFragment?)?.let {
			it.dismiss()
		} ?: run {
			val infoSheet = createElRegSheet(enableER) {
				presenter.onElRegCheckChanged(
					scenario,
					blankIds,
					!enableER,
					tabNumber,
					isFromPush
				)
			}

			if (!infoSheet.isAdded) {
				infoSheet.show(requireActivity().supportFragmentManager, EL_REG_SHEET_TAG)
			}
		}
	}


	/**
	 * Opens the insurance terms as a separate activity from an intent built by the dialog factory,
	 * not as a fragment.
	 */
	private fun showInsuranceBottomSheet(link: String) {
		val intent = MTicketingApplication.INSTANCE.getDialogFactory()
			.createInsuranceTermsDialogIntent(
				link, resources.getString(R.string.insurance_police_caption)
			)
		startActivity(intent)
	}

	/**
	 * Hiding waits 1800 ms through the view's handler and checks again at that moment that the
	 * loader is still showing. With no view, no hide is posted. Showing is skipped when the loader
	 * is already visible.
	 */
	private fun showPreloader(inProgress: Boolean) {
		val supportFragmentManager = activity?.supportFragmentManager
		supportFragmentManager?.let {
			if (!inProgress) {
				view?.postDelayed({
					MTicketingApplication.INSTANCE?.let { application ->
						if (application.preloadController.isShowing(supportFragmentManager))
							application.preloadController.dismiss(supportFragmentManager)
					}
				}, 1800)
			} else {
				MTicketingApplication.INSTANCE?.let { application ->
					if (!application.preloadController.isShowing(supportFragmentManager))
						application.preloadController.show(
							getString(R.string.load_ticket), null, null,
							supportFragmentManager, null, true, false
						)
				}
			}
		}
	}

	fun checkAnyTicketExist() = presenter.isNotReturnedExist

	fun enableErHideProgress() {
		presenter.enableErHideProgress()
	}

	/**
	 * Sets up a horizontal list with dot indicators, wagon spacing and page snapping, and ends by
	 * installing the adapter.
	 */
	fun initRvTickets(): Unit = with(binding) {
		rvTickets.setHasFixedSize(true)
		val radius = resources.getDimensionPixelSize(R.dimen.radius)
		val dotsItemDecoration = DotsIndicatorDecoration(
			radius,
			radius * 4,
			resources.getDimensionPixelSize(R.dimen.dots_height),
			0,
			ContextCompat.getColor(app, R.color.dot_color),
			ContextCompat.getColor(app, R.color.main_color_b)
		)
		rvTickets.addItemDecoration(dotsItemDecoration)
		rvTickets.addItemDecoration(WagonListItemDecoration())
		snapHelper.attachToRecyclerView(rvTickets)
		rvTickets.layoutManager =
			LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
		getTicketsAdapter()
	}

	/**
	 * Injection must happen before super.onCreate so that the fields are ready when the base class
	 * creates the presenter.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		AndroidSupportInjection.inject(this)
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// A new page's view model is given tab defaults before loading starts; a page the system
		// rebuilds keeps its view model's order, which its kept presenter does not process again.
		// The ticket is first fetched and then refreshed with the same arguments.
		binding = FragmentTicketsBinding.inflate(layoutInflater, container, false)
		if (savedInstanceState == null) presenter.viewModel.setDefaults(tabNumber)
		presenter.getTicket(
			scenario = scenario,
			orderId = orderId,
			tabNumber = tabNumber,
			isFromPush = isFromPush
		)
		presenter.updateTicket(
			scenario = scenario,
			orderId = orderId,
			tabNumber = tabNumber,
			fromPush = isFromPush
		)
		// The list is configured before the view is returned; the LiveData observers that fill it
		// are attached later in onViewCreated.
		initRvTickets()
		return binding.root
	}

	/**
	 * Passes the presenter's handler, so a tap on the price info goes back to the presenter rather
	 * than opening a dialog here.
	 */
	fun onTicketOrderLoaded(orderVm: TicketOrderViewModel?) {
		setOrderDetails(orderVm, presenter::onOrderPriceClicked)
	}

	/**
	 * A null train leaves the block unchanged. The route tap clears the snackbar and asks the
	 * presenter for the route of the currently selected tab.
	 */
	fun onTicketTrainLoaded(scenario: Scenario, train: TicketTrainViewModel?) {
		train?.let { t ->
			binding.flTrainRoute.setOnClickListener {
				dismissSnackbar()
				presenter.onTrainRouteClicked(scenario, orderId, selectedTab)
			}


			// The old click listener is replaced with an empty one, so a hidden label cannot open
			// a stale sheet.
			if (t.additionalInfo.isNullOrEmpty()) {
				binding.tvTripRules.visibility = View.GONE
				binding.ivTripRules.visibility = View.GONE
				binding.tvTripRules.setOnClickListener { }
			} else {
				// Red styling if any entry has type FROM_MP, blue otherwise; for example, one
				// FROM_MP entry among three makes the whole label red.
				var isExactly = false
				t.additionalInfo!!.forEach { info ->
					if (info.type == AdditionalInfo.FROM_MP) {
						isExactly = true
					}
				}

				if (isExactly) {
					binding.tvTripRules.setTextColor(resources.getColor(R.color.main_color_active))
					binding.ivTripRules.setImageResource(R.drawable.ic_sticker_attention_red)
				} else {
					binding.tvTripRules.setTextColor(resources.getColor(R.color.link_color_active))
					binding.ivTripRules.setImageResource(R.drawable.ic_sticker_attention_blue)
				}

				binding.tvTripRules.visibility = View.VISIBLE
				binding.ivTripRules.visibility = View.VISIBLE
				// The list is read again at tap time, so an empty check made now does not block a
				// later tap.
				binding.tvTripRules.setOnClickListener {
					val rulesInfo = t.additionalInfo
					if (rulesInfo != null) showAdditionalInfoSheet(rulesInfo)
				}
			}

			binding.trainDateBlock.setDepartureDateText(t.dateStart.defaultValueIfNull())
			binding.trainDateBlock.setDepartureTimeText(t.timeStart.defaultValueIfNull())
			binding.trainDateBlock.setTravelTimeText(t.tripTime.defaultValueIfNull())
			binding.trainDateBlock.setArrivalDateText(t.dateEnd.defaultValueIfNull())
			binding.trainDateBlock.setArrivalTimeText(t.timeEnd.defaultValueIfNull())

			binding.trainDateBlock.setDepartureCityText(t.cityFrom.defaultValueIfNull())
			binding.trainDateBlock.setDepartureStationText(t.stationFrom.defaultValueIfNull())

			binding.trainDateBlock.setArrivalCityText(t.cityTo.defaultValueIfNull())
			binding.trainDateBlock.setArrivalStationText(t.stationTo.defaultValueIfNull())
			binding.tvTrainData.text = t.trainDescription

			// Pre-booking shows the wagon type and seat count. Both ticket scenarios show the
			// wagon and seat descriptions.
			when (scenario) {
				Scenario.ONLY_TICKET -> {
					binding.tvWagonCaption.text = app.getString(R.string.booking_confirmation_wagon)
					binding.tvWagonData.text = t.wagonDescription

					binding.tvSeatsCaption.text = app.getString(R.string.booking_confirmation_seats)
					binding.tvSeatsData.text = t.seatsDescription
				}
				Scenario.ONLY_PRE_BOOKING -> {
					binding.tvWagonCaption.text = app.getString(R.string.wagon_type)
					binding.tvWagonData.text = t.wagonDisplayType

					binding.tvSeatsCaption.text = app.getString(R.string.places_count)
					binding.tvSeatsData.text = t.seatsCount
				}
				Scenario.ONLY_TICKET_PRE_BOOKING -> {
					binding.tvWagonCaption.text = app.getString(R.string.booking_confirmation_wagon)
					binding.tvWagonData.text = t.wagonDescription

					binding.tvSeatsCaption.text = app.getString(R.string.booking_confirmation_seats)
					binding.tvSeatsData.text = t.seatsDescription
				}
			}
		}
	}

	/**
	 * Fills the carousel for the scenario. Opening the electronic registration sheet first stores
	 * the tapped position, which toggleErStatusProgress later uses to target that ticket.
	 */
	fun onTicketsLoaded(
		scenario: Scenario,
		tickets: List<TicketViewModel>?
	) {
		binding.tvTicketsCaption.text = when (scenario) {
			Scenario.ONLY_TICKET -> app.getString(R.string.tickets_caption)
			Scenario.ONLY_PRE_BOOKING -> app.getString(R.string.prebooking_passenger_info_text)
			Scenario.ONLY_TICKET_PRE_BOOKING -> app.getString(R.string.tickets_caption)
		}
		ticketsAdapter = getTicketsAdapter()
		ticketsAdapter?.setTickets(scenario,
			binding.rvTickets,
			tickets,
			{ link ->
				showInsuranceBottomSheet(link)
			},
			{ position, blankIds, enableER ->
				presenter.viewModel.lastVisibleTicketPosition = position
				showElRegSheet(
					scenario,
					blankIds,
					enableER
				)
			},
			presenter.viewModel.order?.isCancelErAvailable ?: false
		)
		// Restores the stored position, so a reload keeps the user on the same ticket.
		binding.rvTickets.scrollToPosition(presenter.viewModel.lastVisibleTicketPosition)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initViewModel()
	}

	fun setRouteProgress(isProgress: Boolean) {
		if (isProgress) {
			binding.pbTrainRoute.visibility = View.VISIBLE
			binding.ivTrainRoute.visibility = View.GONE
		} else {
			binding.pbTrainRoute.visibility = View.GONE
			binding.ivTrainRoute.visibility = View.VISIBLE
		}
	}

	/**
	 * Reuses a dialog already attached under the tag. The confirm callback asks the presenter to
	 * switch and clears needToToggleSwitch, so the other callback, if called afterwards, does
	 * nothing. Otherwise it ends progress as an error, which resets the switches.
	 * executePendingTransactions commits the show immediately, so an immediate second call finds
	 * the dialog by tag.
	 */
	fun showChangeERStatusMkl(scenario: Scenario, blankIds: List<Long>, checked: Boolean) {
		var needToToggleSwitch = true
		with(childFragmentManager) {
			(findFragmentByTag(ER_MKL_DIALOG_TAG) as? BaseDialog)
				?: app.dialogFactory.createChangeERStatusMklDialog(resources, {
					presenter.processElRegSwitch(scenario, blankIds, checked, selectedTab, isFromPush)
					needToToggleSwitch = false
					it.dismiss()
				}, {
					if (needToToggleSwitch) {
						toggleErStatusProgress(
							isProgress = false,
							onError = true
						)
						it.dismiss()
					}
				})
		}.let { dialog ->
			if (!dialog.isAdded) {
				dialog.show(childFragmentManager, ER_MKL_DIALOG_TAG)
				childFragmentManager.executePendingTransactions()
			}
		}
	}

	/**
	 * Reuses an attached dialog if present; showStar and scenario come from the arguments.
	 */
	fun showPriceDetails(
		tickets: List<TicketViewModel>,
		orderVm: TicketOrderViewModel
	) {
		with(childFragmentManager) {
			(findFragmentByTag(PRICE_DETAILS_DIALOG_TAG) as? BaseDialog)
				?: app.dialogFactory.createPriceDetailsDialogForOrderDetails(
					resources,
					tickets,
					orderVm,
					showStar,
					scenario
				)
		}.let { dialog ->
			if (!dialog.isAdded) dialog.show(childFragmentManager, PRICE_DETAILS_DIALOG_TAG)
		}
	}

	/**
	 * Reuses an attached help dialog, otherwise creates one for the given section with an empty
	 * callback.
	 */
	fun showTariffHelpDialog() {
		with(childFragmentManager) {
			(findFragmentByTag(TARIFF_HELP_DIALOG_TAG) as? FullScreenDialog)
				?: app.dialogFactory.createHelpDialog(resources, { }, "section11")
		}
			.let { dialog ->
				if (!dialog.isAdded) {
					dialog.show(childFragmentManager, TARIFF_HELP_DIALOG_TAG)
				}
			}
	}

	/**
	 * Builds a route through the first segment's destination only when the order has segments. A
	 * null orderVM leaves the views unchanged. With show true but no route text, the transit row
	 * stays hidden.
	 */
	fun showTransfer(show: Boolean) {
		presenter.viewModel.orderVM?.let { vm ->

			val isExactly = vm.segmentedOrderViewModels?.isNotEmpty() ?: false
			val text =
				if (isExactly) {
					MvpStringFormatter.formatTicketRoute(
						vm.cityFrom,
						vm.cityTo,
						vm.segmentedOrderViewModels?.get(0)?.cityTo
					)
				} else
					""
			if (show) {
				if (text.isNullOrEmpty()) {
					binding.tvRoute.text = text
					binding.llTransit.visibility = View.GONE
				} else {
					binding.tvRoute.text = text
					binding.llTransit.visibility = View.VISIBLE
				}
			} else {
				binding.tvRoute.text = ""
				binding.llTransit.visibility = View.GONE
			}
		}
	}

	/**
	 * Updates the adapter and also the rows already bound in ticketsBlock, which the adapter
	 * change alone would not redraw.
	 */
	fun toggleErStatusEnabled(isEnabled: Boolean) {
		ticketsAdapter = getTicketsAdapter()
		ticketsAdapter?.setErChangeEnabled(isEnabled)
		getTicketViews()?.forEach { view ->
			view.tag?.let { vh ->
				(vh as TicketViewHolder).switch_EL_Reg.isEnabled = isEnabled
			}
		}
	}

	/**
	 * Progress is marked in the adapter only for the last tapped position, but every bound row is
	 * updated directly. On error, each switch goes back to the Boolean kept in its tag, or false
	 * when there is no tag.
	 */
	fun toggleErStatusProgress(
		isProgress: Boolean,
		onError: Boolean
	) {
		ticketsAdapter = getTicketsAdapter()
		ticketsAdapter?.setErProgress(
			presenter.viewModel.lastVisibleTicketPosition,
			isProgress
		)
		getTicketViews()?.forEach { view ->
			view.tag?.let { vh ->
				val viewHolder = vh as TicketViewHolder
				if (isProgress) {
					with(viewHolder) {
						elRegStatus.visibility = View.GONE
						elRegProgress.visibility = View.VISIBLE
						switch_EL_Reg.isEnabled = false
					}
				} else {
					with(viewHolder) {
						elRegProgress.visibility = View.GONE
						elRegStatus.visibility = View.VISIBLE
						switch_EL_Reg.isEnabled = true
						if (onError) {
							switch_EL_Reg.isChecked =
								(viewHolder.switch_EL_Reg.tag ?: false) as Boolean
						}
					}
				}
			}
		}
	}

	/**
	 * Sets every bound row's switch directly, without going through the adapter.
	 */
	fun toggleErSwitch(on: Boolean) {
		getTicketViews()?.forEach { view ->
			view.tag?.let { vh ->
				val viewHolder = vh as TicketViewHolder
				viewHolder.switch_EL_Reg.isChecked = on
			}
		}
	}

	/**
	 * While tickets load, the host's actions button is disabled. The cast assumes the host is a
	 * TicketsActivity.
	 */
	fun toggleTicketsProgress(isShow: Boolean) {
		ticketsAdapter = getTicketsAdapter()
		ticketsAdapter?.setTicketsProgress(isShow)
		activity?.takeIf { it != null }?.run {
			(activity as TicketsActivity).binding.actionsButton.setEnabled(
				!isShow
			)
		}
	}

	/**
	 * Uses selectedTab from the view model, whereas onCreateView passes tabNumber from the
	 * arguments.
	 */
	fun updateTicket(scenario: Scenario) {
		presenter.updateTicket(
			scenario = scenario,
			orderId = orderId,
			tabNumber = selectedTab,
			fromPush = isFromPush
		)
	}

	/**
	 * Callback for a tap on an actions view; receives the view that was tapped.
	 */
	interface OnActionsClickListener {
		fun onActionsClick(view: View)
	}

	/**
	 * Built from injected fields, so it must only be called after onCreate's injection.
	 */
	override fun onCreatePresenter(): NewTicketsPresenter =
		NewTicketsPresenter(orderCachedInteractor,schedulersProvider,resourceManager,stationStorage,networkHelper,apiService,lastAuthorizedStorage)

	override fun onCreateStateModel(): BaseStateModel = BaseStateModel()

	/**
	 * Scoped to this fragment, so the same instance survives a configuration change.
	 */
	override fun onCreateViewModel(): TicketsViewModel {
		return ViewModelProvider(this).get(TicketsViewModel::class.java)
	}

	/**
	 * ViewHolder для Билетов
	 */
	class TicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

		/**
		 * Starts at Long.MIN_VALUE until a passenger id is assigned.
		 */
		var passengerId: Long = Long.MIN_VALUE

		/**
		 * Each view is looked up on first access and then cached for the holder's lifetime.
		 */
		val passengerName by lazy { itemView.findViewById<TextView>(R.id.passenger_name) }

		val passengerBirthDate by lazy { itemView.findViewById<TextView>(R.id.passenger_birth_date) }

		val documentType by lazy { itemView.findViewById<TextView>(R.id.document_type) }

		val switch_EL_Reg by lazy { itemView.findViewById<SwitchCompat>(R.id.switch_EL_Reg) }

		val elRegStatus by lazy { itemView.findViewById<TextView>(R.id.elRegStatus) }

		val elRegProgress by lazy { itemView.findViewById<ProgressBar>(R.id.elRegProgress) }

		/**
		 * A failure in the annotation handler is only logged, so building the holder still
		 * succeeds.
		 */
		init {
			try {
				val annotationHandler =
					ForbiddenForRecordVideoAnnotationHandler()
				annotationHandler.handle(this)
			} catch (e: Exception) {
				ThrowableHelper.logError(e, false)
			}
		}
	}

	/**
	 * Argument keys shared by newInstance and the getters, plus the tags used to find dialogs and
	 * sheets that are already attached.
	 */
	companion object {
		private const val ARGS_TAB_NUMBER = "ARGS_TAB_NUMBER"
		private const val ARGS_ORDER_ID = "ARGS_ORDER_ID"
		private const val ARGS_SHOW_STAR = "ARGS_SHOW_STAR"
		private const val ARGS_IS_FROM_PUSH = "ARGS_IS_FROM_PUSH"
		private const val ARGS_SCENARIO = "ARGS_SCENARIO"
		private const val ER_MKL_DIALOG_TAG = "ErMklDialog"
		private const val PRICE_DETAILS_DIALOG_TAG = "PriceDetailsDialog"
		private const val TARIFF_HELP_DIALOG_TAG = "TariffHelpDialog"
		private const val ADDITIONAL_INFO_SHEET_TAG = "ADDITIONAL_INFO_SHEET_TAG"
		private const val EL_REG_SHEET_TAG = "EL_REG_SHEET_TAG"

		/**
		 * Stores every value the getters read; the scenario is kept as Serializable and cast back
		 * on read.
		 */
		fun newInstance(
			showStar: Boolean,
			tabNumber: Int,
			orderId: Long,
			isFromPush: Boolean,
			scenario: Scenario
		): NewTicketsFragment =
			NewTicketsFragment().apply {
				arguments = Bundle().apply {
					putLong(ARGS_ORDER_ID, orderId)
					putInt(ARGS_TAB_NUMBER, tabNumber)
					putBoolean(ARGS_SHOW_STAR, showStar)
					putBoolean(ARGS_IS_FROM_PUSH, isFromPush)
					putSerializable(ARGS_SCENARIO, scenario)
				}
			}
	}

}
