/*
 * Shows one direction of a train order, the outbound leg for tab 0 and the return leg for any
 * other tab, with train details, order details and one card per passenger. The order id, tab, push
 * flag and star flag come from the fragment arguments. Loading is started on the presenter in
 * onCreateView, and results come back through LiveData observers that initViewModel attaches in
 * onViewCreated. Ticket cards live in the tickets_block LinearLayout, each tagged with a
 * TicketViewHolder and found again by passenger id, so repeated loads update cards in place.
 * Electronic registration switch clicks go to the presenter, and the switch, progress and status
 * rows change on its signals.
 */
package com.evvotia.mticketing.view.pages.tickets.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.data.services.common.AnalyticsService
import com.evvotia.mticketing.data.services.web.WebServiceException
import com.evvotia.mticketing.data.storage.StationStorage
import com.evvotia.mticketing.domain.models.TicketOrderViewModel
import com.evvotia.mticketing.domain.models.TicketViewModel
import com.evvotia.mticketing.entity.order.ui.TicketTrainViewModel
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.utils.NetworkHelper
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.dialogs.FullScreenDialog
import com.evvotia.mticketing.view.dialogs.preloader.PreloadDialogFragmentController
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.pages.tickets.activity.TicketsActivity
import com.evvotia.mticketing.view.pages.tickets.viewmodel.TicketsViewModel
import com.evvotia.mticketing.view.utils.Anim
import com.evvotia.mticketing.view.utils.ForbiddenForRecordVideo
import com.evvotia.mticketing.view.utils.ForbiddenForRecordVideoAnnotationHandler
import com.evvotia.mticketing.view.utils.PhoneHelper
import com.evvotia.mticketing.view.views.TrainWagonInfoView

import java.util.ArrayList
import dagger.android.support.AndroidSupportInjection

/**
 * Uses a plain BaseStateModel and a TicketsViewModel obtained from ViewModelProvider scoped to
 * this fragment; the presenter exposes its own viewModel, which is where all observed LiveData and
 * currentTab are read from.
 */
class NewTicketsFragment : BaseFragment<NewTicketsPresenter, BaseStateModel, TicketsViewModel>() {
    override fun onCreateStateModel(): BaseStateModel = BaseStateModel()

    /**
     * Passes eight of the lateinit dependencies into the presenter, so they must be assigned
     * before this runs or Kotlin throws UninitializedPropertyAccessException.
     */
    override fun onCreatePresenter(): NewTicketsPresenter =
            NewTicketsPresenter(
                    orderCachedInteractor,
                    schedulersProvider,
                    resourceManager,
                    stationStorage,
                    networkHelper,
                    apiService,
                    lastAuthorizedStorage,
                    additionalDataRepository
            )

    override fun onCreateViewModel(): TicketsViewModel =
            ViewModelProvider(this).get(TicketsViewModel::class.java)

    /**
     * The lateinit dependencies below have no initializer here; they are read by onCreatePresenter
     * and must be assigned before it is called.
     */
    lateinit var schedulersProvider: SchedulersProvider

    lateinit var networkHelper: NetworkHelper

    lateinit var resourceManager: ResourceManager

    lateinit var stationStorage: StationStorage

    lateinit var orderCachedInteractor: OrderCachedInteractor

    lateinit var additionalDataRepository: AdditionalDataRepository

    lateinit var apiService: ApiService

    lateinit var lastAuthorizedStorage: LastAuthorizedStorage

    lateinit var preferenceInteractor: PreferenceInteractor

    lateinit var analyticsService: AnalyticsService

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that the lateinit fields read by
        // onCreatePresenter are already set if the base class builds the presenter during its own
        // onCreate.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Current tab as held by the presenter's view model, which can differ from tabNumber, the tab
     * fixed in the arguments; click handlers and price details read this value at the moment they
     * run.
     */
    private val selectedTab: Int
        get() = presenter.viewModel.currentTab

    /**
     * Requests data before the layout exists; results sent through LiveData are not lost, because
     * LiveData hands its latest value to each observer that initViewModel attaches later in
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Defaults are set for the argument tab first, so getTicket and updateTicket below work on
        // a view model already set to that tab.
        presenter.viewModel.setDefaults(tabNumber)
        presenter.getTicket(orderId, tabNumber, isFromPush)
        presenter.updateTicket(orderId, tabNumber, isFromPush)
        return inflater.inflate(R.layout.fragment_tickets, container, false)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so callbacks stop when the view is destroyed
     * and are attached again for each new view; this is why one-shot flags are reset inside their
     * observers.
     */
    private fun initViewModel() {
        with(presenter.viewModel) {
            // A non-null throwable is wrapped as the cause of a new WebServiceException before
            // reaching onError; a null value means the error is cleared, so the snackbar is
            // dismissed.
            errorThrowableLiveData.observe(
                    viewLifecycleOwner
            ) { throwable: Throwable? ->
                if (throwable != null) {
                    onError(WebServiceException().initCause(throwable))
                } else {
                    dismissSnackbar()
                }
            }
            // A true value starts another presenter update for the current tab; false is ignored.
            updateDetailsLiveData.observe(
                    viewLifecycleOwner
            ) { updateDetails: Boolean ->
                if (updateDetails) {
                    updateTicket()
                }
            }
            // The help dialog flag works as a one-shot event.
            showTariffHelpDialogLiveData.observe(
                    viewLifecycleOwner
            ) { showTariffHelpDialogIt: Boolean ->
                if (showTariffHelpDialogIt) {
                    // Reset before showing so that when the observer is attached again to a new
                    // view and receives the stored true, the dialog is not requested a second
                    // time.
                    setShowTariffHelpDialog(false)
                    showTariffHelpDialog()
                }
            }
            // Like the help flag, this one is reset first; the dialog opens only when both the
            // ticket list and the order model for the current tab are non-null, and otherwise the
            // request is dropped.
            showPriceDetailsLiveData.observe(
                    viewLifecycleOwner
            ) { showPriceDetailsIt: Boolean ->
                if (showPriceDetailsIt) {
                    setShowPriceDetails(false)
                    val tickets: List<TicketViewModel>? = getTicketsForSegment(selectedTab)
                    if (tickets != null) {
                        val notNullTOVM = getTicketOrderViewModelForSegment(selectedTab)
                        if (notNullTOVM != null) showPriceDetails(
                                tickets, notNullTOVM
                        )
                    }
                }
            }
            // The three toggles below pass the boolean straight through: route progress in the
            // train block, the tickets progress bar and the enabled state of every registration
            // switch.
            toggleRouteProgressLiveData.observe(
                    viewLifecycleOwner
            ) { show: Boolean -> toggleRouteProgress(show) }
            toggleTicketsProgressLiveData.observe(
                    viewLifecycleOwner
            ) { show: Boolean -> toggleTicketsProgress(show) }
            toggleErStatusEnabledLiveData.observe(
                    viewLifecycleOwner
            ) { enable: Boolean -> toggleErStatusEnabled(enable) }
            // The argument tab picks which set of streams this fragment listens to: tab 0 takes
            // the There LiveData, and any other value, for example 1, takes the Back LiveData.
            // Both sets feed the same three handlers.
            if (tabNumber == 0) {
                ticketTrainThereLiveData.observe(
                        viewLifecycleOwner
                ) { it: Pair<TicketTrainViewModel, Boolean> ->
                    onTicketTrainLoaded(
                            it.first, it.second
                    )
                }
                ticketsThereLiveData.observe(
                        viewLifecycleOwner
                ) { ticketsList: List<TicketViewModel?> ->
                    onTicketsLoaded(
                            ticketsList
                    )
                }
                ticketOrderViewModelThereLiveData.observe(
                        viewLifecycleOwner
                ) { ticketOrderViewModel: TicketOrderViewModel? ->
                    onTicketOrderLoaded(
                            ticketOrderViewModel
                    )
                }
            } else {
                ticketTrainBackLiveData.observe(
                        viewLifecycleOwner
                ) { it: Pair<TicketTrainViewModel, Boolean> ->
                    onTicketTrainLoaded(
                            it.first, it.second
                    )
                }
                ticketsBackLiveData.observe(
                        viewLifecycleOwner
                ) { ticketsList: List<TicketViewModel?> ->
                    onTicketsLoaded(
                            ticketsList
                    )
                }
                ticketOrderViewModelBackLiveData.observe(
                        viewLifecycleOwner
                ) { ticketOrderViewModel: TicketOrderViewModel? ->
                    onTicketOrderLoaded(
                            ticketOrderViewModel
                    )
                }
            }
            // Full screen loader visibility; hiding is delayed inside showPreloader.
            toggleFullScreenLoaderLiveData.observe(
                    viewLifecycleOwner
            ) { show: Boolean -> showPreloader(show) }
            // The pair is (isProgress, onError), passed to toggleErStatusProgress in that order.
            toggleErStatusProgressLiveData.observe(
                    viewLifecycleOwner
            ) { toggle: Pair<Boolean, Boolean> ->
                toggleErStatusProgress(
                        toggle.first, toggle.second
                )
            }
            toggleErSwitchLiveData.observe(
                    viewLifecycleOwner
            ) { isEnabled: Boolean -> toggleErSwitch(isEnabled) }
            // The dialog opens only for a non-null pair whose id list is neither null nor empty,
            // so the !! below cannot fail; second is the requested switch state.
            showChangeERStatusMklLiveData.observe(
                    viewLifecycleOwner
            ) { data: Pair<List<Long>?, Boolean>? ->
                if (data != null && !data.first.isNullOrEmpty()) showChangeERStatusMkl(
                        data.first!!, data.second
                )
            }
        }
    }

    /**
     * The presenter's onOrderPriceClicked becomes the click action of the price info icon.
     */
    fun onTicketOrderLoaded(orderVm: TicketOrderViewModel?) {
        setOrderDetails(orderVm, presenter::onOrderPriceClicked)
    }

    /**
     * isOver30 decides whether the route icon is hidden or made clickable; see displayViewModel.
     */
    fun onTicketTrainLoaded(
            train: TicketTrainViewModel?,
            isOver30: Boolean
    ) {
        // A route click first dismisses any snackbar, then asks the presenter for the route of
        // this order on the tab current at click time.
        displayViewModel(train, {
            dismissSnackbar()
            presenter.onTrainRouteClicked(orderId, selectedTab)
        }, isOver30)
    }

    /**
     * Registration switches can be shown only if the order allows cancelling electronic
     * registration; with no order loaded yet this counts as false and every switch stays hidden.
     */
    fun onTicketsLoaded(tickets: List<TicketViewModel?>?) {
        addTickets(tickets, presenter::processElRegSwitch, presenter.viewModel.order?.isCancelErAvailable ?: false, selectedTab)
    }

    /**
     * With no arguments Bundle this is -1; if the Bundle exists but lacks the key, Bundle.getLong
     * returns 0 instead.
     */
    private val orderId: Long
        get() = arguments?.getLong(
                ARGS_ORDER_ID
        ) ?: -1L
    /**
     * Without arguments this is 0, so the outbound streams are observed; a Bundle missing the key
     * also yields 0.
     */
    private val tabNumber: Int
        get() = arguments?.getInt(
                ARGS_TAB_NUMBER
        ) ?: 0
    /**
     * Passed along with every presenter call and registration click.
     */
    private val isFromPush: Boolean
        get() = arguments?.getBoolean(
                ARGS_IS_FROM_PUSH
        ) ?: false
    /**
     * Forwarded only to the price details dialog factory.
     */
    private val showStar: Boolean
        get() = arguments?.getBoolean(
                ARGS_SHOW_STAR
        ) ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached here and not in onCreateView because viewLifecycleOwner and
        // requireView are valid only once the view has been created.
        initViewModel()
    }

    /**
     * A null model leaves the train block as it was. Each setter looks the TrainWagonInfoView up
     * again by id, so the same view is found on every line.
     */
    private fun displayViewModel(
            tvm: TicketTrainViewModel?,
            onTrainRouteClicked: () -> Unit,
            isOver30: Boolean
    ) {
        if (tvm != null) {
            requireView().findViewById<TrainWagonInfoView>(R.id.train_wagon_info).setCaptionVisibility(false)
            requireView().findViewById<TrainWagonInfoView>(R.id.train_wagon_info).setLogo(tvm.brand)
            requireView().findViewById<TrainWagonInfoView>(R.id.train_wagon_info).setTrainName(tvm.trainDescription)
            requireView().findViewById<TrainWagonInfoView>(R.id.train_wagon_info)
                    .setTrainTwoStoreyVisibility(tvm.twoStorey)
            requireView().findViewById<TrainWagonInfoView>(R.id.train_wagon_info).setTrainTimeStart(tvm.timeStart)
            requireView().findViewById<TrainWagonInfoView>(R.id.train_wagon_info).setTrainDateStart(tvm.dateStart)
            requireView().findViewById<TrainWagonInfoView>(R.id.train_wagon_info).setTrainTimeTrip(tvm.tripTime)
            requireView().findViewById<TrainWagonInfoView>(R.id.train_wagon_info).setTrainTimeEnd(tvm.timeEnd)
            requireView().findViewById<TrainWagonInfoView>(R.id.train_wagon_info).setTrainDateEnd(tvm.dateEnd)
            requireView().findViewById<TrainWagonInfoView>(R.id.train_wagon_info).setStartCity(tvm.cityFrom)
            requireView().findViewById<TrainWagonInfoView>(R.id.train_wagon_info).setEndCity(tvm.cityTo)
            requireView().findViewById<TrainWagonInfoView>(R.id.train_wagon_info).setStartStation(tvm.stationFrom)
            requireView().findViewById<TrainWagonInfoView>(R.id.train_wagon_info).setEndStation(tvm.stationTo)
            requireView().findViewById<TrainWagonInfoView>(R.id.train_wagon_info)
                    .setWagonDescription(tvm.wagonDescription)
            requireView().findViewById<TrainWagonInfoView>(R.id.train_wagon_info)
                    .setSeatsDescription(tvm.seatsDescription)
            requireView().findViewById<TrainWagonInfoView>(R.id.train_wagon_info)
                    .setAdditionalInfoList(tvm.additionalInfo)
            // For isOver30 the icon is hidden and no route listener is installed here; otherwise
            // the listener is set before the icon is shown, so the icon that appears can be
            // clicked.
            if (isOver30) {
                requireView().findViewById<TrainWagonInfoView>(R.id.train_wagon_info).hideTrainRouteIcon()
            } else {
                requireView().findViewById<TrainWagonInfoView>(R.id.train_wagon_info)
                        .setOnRouteClickListener(onTrainRouteClicked)
                requireView().findViewById<TrainWagonInfoView>(R.id.train_wagon_info).showTrainRouteIcon()
            }
        }
    }

    /**
     * Nothing happens without a host activity. The FragmentManager is taken from the activity, not
     * this fragment, so the loader is shared with the whole screen through the application's
     * preload controller.
     */
    private fun showPreloader(inProgress: Boolean) {
        val fragmentManager: FragmentManager? = activity?.supportFragmentManager
        if (fragmentManager != null) {
            // Hiding waits 1800 ms and checks again when the delay ends, so a loader shown again
            // in between is dismissed only if it is still up at that time. If the view is already
            // gone the delayed check is never posted.
            if (!inProgress) {
                // the full screen loader is dismissed with a delay
                view?.postDelayed({
                    val application = MTicketingApplication.INSTANCE
                    if (application != null && application.preloadController.isPreloaderShown(fragmentManager)) {
                        application.preloadController.dismissFullScreenDialog(fragmentManager)
                    }
                }, 1800L)
            } else {
                val application = MTicketingApplication.INSTANCE
                if (application != null) {
                    // Showing is skipped when a loader is already up, so repeated true values do
                    // not stack dialogs.
                    if (!application.preloadController.isPreloaderShown(fragmentManager)) {
                        val preloadController: PreloadDialogFragmentController = application.preloadController
                        preloadController.showFullScreenDialog(
                                getString(R.string.load_ticket), fragmentManager, null, true, false
                        )
                    }
                }
            }
        }
    }

    /**
     * Forwards to the progress indicator inside the train info view.
     */
    fun toggleRouteProgress(isShow: Boolean) {
        requireView().findViewById<TrainWagonInfoView>(
                R.id.train_wagon_info
        ).setProgress(isShow)
    }

    /**
     * While tickets load the bar is VISIBLE and the activity's actions button is disabled; when
     * loading ends both are reversed.
     */
    fun toggleTicketsProgress(isShow: Boolean) {
        if (isShow) requireView().findViewById<ProgressBar>(
                    R.id.ticketsProgressView
            ).visibility = View.VISIBLE else requireView().findViewById<ProgressBar>(
                    R.id.ticketsProgressView
            ).visibility = View.GONE

        // The host must be a TicketsActivity; the cast throws for any other activity type.
        if (activity != null) {
            (activity as TicketsActivity?)!!.actionsButton.isEnabled = !isShow
        }
    }

    /**
     * The help dialog is looked up by tag in the child FragmentManager first, so an instance that
     * survived recreation is reused instead of a second one being created.
     */
    fun showTariffHelpDialog() {
        var fs: FullScreenDialog?
        val dialog: Fragment? = childFragmentManager.findFragmentByTag(
                TARIFF_HELP_DIALOG_TAG
        )
        // A fragment under this tag that is not a FullScreenDialog is treated as absent and a new
        // dialog is built.
        fs = if (dialog is FullScreenDialog) dialog else null
        if (fs == null) fs = app.dialogFactory.createHelpDialog(
                resources, { }, "section11"
        )
        // Showing only when not yet added keeps quick repeated calls from adding the same dialog
        // twice.
        if (!fs!!.isAdded) {
            fs.show(
                    childFragmentManager, TARIFF_HELP_DIALOG_TAG
            )
        }
    }

    /**
     * The dialog's help action calls back into the presenter, which in turn can raise the help
     * flag observed in initViewModel.
     */
    fun showTariffDialog() {
        var fs: FullScreenDialog?
        val fsDialog: Fragment? = childFragmentManager.findFragmentByTag(
                TARIFF_INFO_DIALOG_TAG
        )
        fs =
            if (fsDialog is FullScreenDialog) fsDialog else null
        if (fs == null) {
            fs = app.dialogFactory.createTariffDialog(
                    resources,
                    { presenter.onTariffHelpClicked() },
                    { }
            )
        }
        if (!fs!!.isAdded) {
            fs.show(
                    childFragmentManager, TARIFF_INFO_DIALOG_TAG
            )
            // Running pending transactions at once makes the dialog added right away, so a call
            // that follows immediately sees it through isAdded and findFragmentByTag.
            childFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Uses the same tag and the same dialog factory as showTariffDialog, so whichever of the two
     * runs first creates the instance the other reuses.
     */
    fun showTrainRouteDialog() {
        var fs: FullScreenDialog? = null
        val dlg: Fragment? = childFragmentManager.findFragmentByTag(
                TARIFF_INFO_DIALOG_TAG
        )
        if (dlg is FullScreenDialog) {
            fs = dlg
        }
        if (fs == null) fs = app.dialogFactory.createTariffDialog(
                resources,
                { presenter.onTariffHelpClicked() },
                { }
        )
        if (!fs!!.isAdded) {
            fs.show(
                    childFragmentManager, TARIFF_INFO_DIALOG_TAG
            )
            childFragmentManager.executePendingTransactions()
        }
    }

    /**
     * The order and ticket lists come from the current tab; showStar from the arguments goes to
     * the factory only when a new dialog is built.
     */
    fun showPriceDetails(tickets: List<TicketViewModel>, orderVm: TicketOrderViewModel) {
        var priceDetailsDialog: BaseDialog? = null
        val dialog: Fragment? = childFragmentManager.findFragmentByTag(
                PRICE_DETAILS_DIALOG_TAG
        )
        if (dialog is BaseDialog) {
            priceDetailsDialog = dialog
        }
        // A dialog found by tag keeps the tickets and order it was built with; only a newly built
        // one gets the arguments of this call.
        if (priceDetailsDialog == null) priceDetailsDialog =
                app.dialogFactory.createPriceDetailsDialogForOrderDetails(
                        resources, tickets, orderVm, showStar
                )
        // priceDetailsDialog is non-null from here, either found by tag or just created.
        if (!priceDetailsDialog.isAdded) {
            priceDetailsDialog.show(
                    childFragmentManager, PRICE_DETAILS_DIALOG_TAG
            )
        }
    }

    /**
     * Applies to every child of tickets_block that carries a holder tag; children without a tag
     * are skipped.
     */
    fun toggleErStatusEnabled(isEnabled: Boolean) {
        val ticketViews = ticketViews
        if (ticketViews != null) {
            for (tv in ticketViews) {
                if (tv.tag != null) {
                    (tv.tag as TicketViewHolder).switch_EL_Reg.isEnabled = isEnabled
                }
            }
        }
    }

    /**
     * In progress, each card hides its status text, shows its spinner and locks its switch. When
     * progress ends the status returns and the switch is enabled again.
     */
    fun toggleErStatusProgress(isProgress: Boolean, onError: Boolean) {
        val ticketViews = ticketViews
        if (ticketViews != null) {
            for (tv in ticketViews) {
                if (tv.tag != null) {
                    val holder = tv.tag as TicketViewHolder
                    if (isProgress) {
                        holder.elRegStatus.visibility = View.GONE
                        holder.elRegProgress.visibility = View.VISIBLE
                        holder.switch_EL_Reg.isEnabled = false
                    } else {
                        holder.elRegProgress.visibility = View.GONE
                        holder.elRegStatus.visibility = View.VISIBLE
                        holder.switch_EL_Reg.isEnabled = true
                        // On error the switch goes back to the state saved in its tag. For
                        // example, a card built with registration supported has tag true, so a
                        // failed attempt to turn it off rechecks it; a card whose tag was never
                        // set gets false.
                        if (onError) {
                            // restore the switch state saved in its tag
                            holder.switch_EL_Reg.isChecked =
                                holder.switch_EL_Reg.tag ?: false == true
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the same checked state on every tagged card; the switch tag keeps its old value, so a
     * later error restore still uses the state saved when the card was built.
     */
    fun toggleErSwitch(on: Boolean) {
        val ticketViews = ticketViews
        if (ticketViews != null) {
            for (tv in ticketViews) {
                if (tv.tag != null) {
                    (tv.tag as TicketViewHolder).switch_EL_Reg.isChecked = on
                }
            }
        }
    }

    /**
     * Forwards to the presenter, which drives the progress and enabled LiveData observed above.
     */
    fun enableErHideProgress() {
        presenter.enableErHideProgress()
    }

    /**
     * Answered entirely by the presenter's isNotReturnedExist.
     */
    fun checkAnyTicketExist(): Boolean = presenter.isNotReturnedExist()

    /**
     * A null model leaves every order field as it was.
     */
    private fun setOrderDetails(
            ticketOrderViewModel: TicketOrderViewModel?,
            onOrderPriceClickedListener: () -> Unit
    ) {
        if (ticketOrderViewModel != null) {
            requireView().findViewById<TextView>(
                    R.id.tvOrderNumber
            ).text =
                MvpStringFormatter.formatOrderNumber(resources, ticketOrderViewModel.orderNumber)
            // An empty or null status clears the text and hides the view, so no blank row is left
            // in the layout.
            if (ticketOrderViewModel.orderStatus.isNullOrEmpty()) {
                requireView().findViewById<TextView>(
                        R.id.tvOrderStatus
                ).text = ""
                requireView().findViewById<TextView>(
                        R.id.tvOrderStatus
                ).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(
                        R.id.tvOrderStatus
                ).text = ticketOrderViewModel.orderStatus
                requireView().findViewById<TextView>(
                        R.id.tvOrderStatus
                ).visibility = View.VISIBLE
            }
            requireView().findViewById<TextView>(
                    R.id.tvOrderDate
            ).text = ticketOrderViewModel.orderDate
            requireView().findViewById<TextView>(
                    R.id.tvOrderTime
            ).text = ticketOrderViewModel.orderTime
            requireView().findViewById<TextView>(
                    R.id.tvOrderEmail
            ).text = ticketOrderViewModel.email
            requireView().findViewById<TextView>(
                    R.id.tvOrderPhone
            ).text =
                PhoneHelper.formatWithMaskForOrders(ticketOrderViewModel.phone)
            // The total is nested under amounts and total; a null anywhere on that path is
            // replaced by defaultValueIfNull before formatting.
            requireView().findViewById<TextView>(
                    R.id.tvPrice
            ).text =
                MvpStringFormatter.formatTicketPrice(
                        resources,
                        ticketOrderViewModel.amounts?.total?.total.defaultValueIfNull()
                )
            // A new click listener replaces the previous one on each load, so only the latest
            // callback runs.
            requireView().findViewById<AppCompatImageView>(
                    R.id.acivPriceInfo
            ).setOnClickListener {
                onOrderPriceClickedListener()
            }
        }
    }

    /**
     * Returns null rather than an empty list when tickets_block has no children; every caller
     * checks for null before looping.
     */
    private val ticketViews: List<View>?
        get() {
            val count =
                requireView().findViewById<LinearLayout>(
                        R.id.tickets_block
                ).childCount
            // The list includes divider views as well as ticket cards; callers tell them apart by
            // tag, since only card views get a TicketViewHolder tag in this class.
            if (count > 0) {
                val result: MutableList<View> = ArrayList()
                // The closed range reaches index count, where getChildAt returns null; the null
                // check drops that entry.
                for (i in 0..count) {
                    val view = requireView().findViewById<LinearLayout>(
                            R.id.tickets_block
                    ).getChildAt(i)
                    if (view != null) {
                        result.add(view)
                    }
                }
                return result
            }
            return null
        }

    /**
     * Returns the first child whose holder has this passengerId, or null when none matches.
     */
    private fun findTicketView(passengerId: Long): View? {
        val count =
            requireView().findViewById<LinearLayout>(
                    R.id.tickets_block
            ).childCount
        for (i in 0..count) {
            val v = requireView().findViewById<LinearLayout>(
                    R.id.tickets_block
            ).getChildAt(i)
            if (v != null) {
                // Untagged children such as dividers are skipped.
                val vh = v.tag ?: continue
                if ((vh as TicketViewHolder).passengerId == passengerId) return v
            }
        }
        return null
    }

    /**
     * Null or empty input changes nothing. For each model the card of that passenger is updated in
     * place when it exists, and a new card is appended otherwise.
     */
    private fun addTickets(
        viewModels: List<TicketViewModel?>?,
        onElRegCheckChanged: (List<Long>, Boolean, Int, Boolean) -> Unit,
        isCancelErAvailable: Boolean,
        tab: Int
    ) {
        if (viewModels == null || viewModels.isEmpty()) return
        for (vm in viewModels) {
            // Elements must be non-null; the !! throws on a null entry.
            val viewToUpdate = findTicketView(vm!!.passengerId)
            if (viewToUpdate == null) {
                // A divider goes before every newly added card except one for the first model of
                // the list. For example, three new passengers yield card, divider, card, divider,
                // card: five children.
                if (viewModels.indexOf(vm) > 0) //add solid divider
                {
                    val llParams = LayoutInflater.from(
                            context
                    )
                            .inflate(
                                    R.layout.solid_divider,
                                    requireView().findViewById<LinearLayout>(
                                            R.id.tickets_block
                                    ),
                                    false
                            )
                    requireView().findViewById<LinearLayout>(
                            R.id.tickets_block
                    ).addView(llParams)
                }
                requireView().findViewById<LinearLayout>(
                        R.id.tickets_block
                )
                        .addView(getTicketView(vm, onElRegCheckChanged, isCancelErAvailable, tab))
            } else {
                // An update passes no tab, so the rebuilt click listener in updateTicketView reads
                // selectedTab at click time.
                updateTicketView(viewToUpdate, vm, onElRegCheckChanged,isCancelErAvailable)
            }
        }
    }

    /**
     * Inflates with the parent for layout parameters but without attaching; addTickets adds the
     * returned view. The holder is stored in the view's tag at the end, which is how ticketViews
     * and findTicketView see it later.
     */
    private fun getTicketView(
            viewModel: TicketViewModel,
            onElRegCheckChanged: (List<Long>, Boolean, Int, Boolean) -> Unit,
            isCancelErAvailable: Boolean,
            tab: Int
    ): View {
        val parentLayout =
            requireView().findViewById<LinearLayout>(
                    R.id.tickets_block
            )
        val viewLayout =
            LayoutInflater.from(
                    context
            ).inflate(
                    R.layout.tickets_list_item,
                    parentLayout,
                    false
            ) as ViewGroup
        // passengerId is assigned only here; findTicketView depends on it to find this card again.
        val holder = TicketViewHolder(viewLayout)
        holder.passengerId = viewModel.passengerId
        holder.passengerName.text = viewModel.getPassengerName("%s %s\n%s")
        // Birth date is hidden when null or empty, but the text is still set in both cases.
        if (TextUtils.isEmpty(viewModel.passengerBirthDate)) {
            holder.passengerBirthDate.visibility = View.GONE
        } else {
            holder.passengerBirthDate.visibility = View.VISIBLE
        }
        holder.passengerBirthDate.text = viewModel.passengerBirthDate
        holder.documentType.text = viewModel.documentType
        holder.documentId.text = viewModel.documentId
        // The loyalty card row appears only when both card type and number are non-empty;
        // otherwise it is animated out and left GONE.
        if (viewModel.loyalityCardType == null || viewModel.loyalityCardType.isEmpty() || viewModel.loyalityCardNumber == null || viewModel.loyalityCardNumber.isEmpty()) {
            Anim.hideView_Alpha(holder.llLoyalityCard, 150, 0, View.GONE)
        } else {
            holder.tvLoyalityCardType.text = viewModel.loyalityCardType
            holder.tvLoyalityCardNumber.text = viewModel.loyalityCardNumber
            Anim.showView_Alpha(holder.llLoyalityCard, 150, 0)
        }
        viewModel.seatNumber.trim()
        holder.seatNumber.text = viewModel.seatNumber
        if (TextUtils.isEmpty(viewModel.ticketNumber)) {
            holder.llTicketNumber.visibility = View.GONE
            holder.ticketNumber.text = ""
        } else {
            holder.llTicketNumber.visibility = View.VISIBLE
            holder.ticketNumber.text = viewModel.ticketNumber
        }
        holder.tariffCategory.text = viewModel.tariffCategoryTuda
        // With no tariff and a seat number equal to the text "null", the whole seat and tariff
        // block and its top divider are hidden. With no tariff but a real seat, only the tariff
        // row and its divider are hidden. With a tariff everything is shown.
        if ("" == viewModel.tariffCategoryTuda || viewModel.tariffCategoryTuda == null) {
            if ("null" == viewModel.seatNumber) {
                holder.seatsTarifLayout.visibility = View.GONE
                holder.seatsDividerTop.visibility = View.GONE
            } else {
                holder.seatsTarifLayout.visibility = View.VISIBLE
                holder.seatsDividerTop.visibility = View.VISIBLE
                holder.llTarifLayout.visibility = View.GONE
                holder.tarifDivider.visibility = View.GONE
            }
        } else {
            holder.seatsTarifLayout.visibility = View.VISIBLE
            holder.seatsDividerTop.visibility = View.VISIBLE
            holder.llTarifLayout.visibility = View.VISIBLE
            holder.tarifDivider.visibility = View.VISIBLE
        }
        // The listener is cleared before the state changes below, so setting isChecked cannot fire
        // an old click callback.
        holder.switch_EL_Reg.setOnClickListener(null)
        val isUpdReg = viewModel.isRegistrationUpdateRequired
        // Status text is chosen by priority: update required, then returning, then returned, then
        // coupon, then registration supported, else not available. Only the last two set the
        // switch state and its tag, which toggleErStatusProgress uses to restore after an error.
        if (isUpdReg) {
            holder.elRegStatus.text = resources.getString(
                    R.string.tickets_status_unknown
            )
        } else if (viewModel.isReturning) {
            holder.elRegStatus.text = resources.getString(
                    R.string.tickets_returning_ticket
            )
        } else if (viewModel.isReturned) {
            holder.elRegStatus.text = resources.getString(
                    R.string.tickets_returned_ticket
            )
        } else if (viewModel.isCoupon) {
            holder.elRegStatus.text = resources.getString(
                    R.string.tickets_coupon
            )
        } else if (viewModel.isRegistrationSupported && !isUpdReg) {
            holder.elRegStatus.text = resources.getString(
                    R.string.tickets_electronic_registration
            )
            holder.switch_EL_Reg.isChecked = true
            holder.switch_EL_Reg.tag = true
        } else {
            holder.elRegStatus.text = resources.getString(
                    R.string.tickets_registration_n_a
            )
            holder.switch_EL_Reg.isChecked = false
            holder.switch_EL_Reg.tag = false
        }
        // The switch shows only when the ticket allows it and the order allows cancelling
        // registration; in every other case it is hidden and its listener removed.
        if (viewModel.isErRegSwitchVisible && isCancelErAvailable) {
            holder.switch_EL_Reg.visibility = View.VISIBLE
            // A CompoundButton toggles before its click listener runs, so isChecked here is the
            // requested new state. The presenter receives a one-item id list, that state, the tab
            // given when the card was built and the push flag.
            holder.switch_EL_Reg.setOnClickListener {
                onElRegCheckChanged(
                        listOf(viewModel.passengerId),
                        holder.switch_EL_Reg.isChecked,
                        tab,
                        isFromPush
                )
            }
        } else {
            holder.switch_EL_Reg.visibility = View.GONE
            holder.switch_EL_Reg.setOnClickListener(null)
        }
        holder.elRegProgress.visibility = View.GONE
        holder.elRegStatus.visibility = View.VISIBLE
        // Applied last so that returned tickets get gray text and background whatever branch was
        // taken above.
        setReturnedTicketColors(holder, viewModel.isReturned)
        // Tagging the root lets ticketViews and findTicketView recover this holder later.
        viewLayout.tag = holder
        return viewLayout
    }

    /**
     * Repeats getTicketView's binding on an existing card, reusing its tagged holder when present.
     * A holder built here has passengerId still at Long.MIN_VALUE, so findTicketView cannot match
     * it by passenger.
     */
    private fun updateTicketView(
        viewToUpdate: View,
        viewModel: TicketViewModel,
        onElRegCheckChanged: (List<Long>, Boolean, Int, Boolean) -> Unit,
        isCancelErAvailable: Boolean
    ) {
        var holder: TicketViewHolder
        // An untagged view gets a new holder whose lazy lookups run against that view.
        if (viewToUpdate.tag == null) {
            holder = TicketViewHolder(viewToUpdate)
        } else {
            holder = viewToUpdate.tag as TicketViewHolder
        }
        holder.passengerName.text = viewModel.getPassengerName("%s %s\n%s")
        if (TextUtils.isEmpty(viewModel.passengerBirthDate)) {
            holder.passengerBirthDate.visibility = View.GONE
        } else {
            holder.passengerBirthDate.visibility = View.VISIBLE
        }
        holder.passengerBirthDate.text = viewModel.passengerBirthDate
        holder.documentType.text = viewModel.documentType
        holder.documentId.text = viewModel.documentId
        if (viewModel.loyalityCardType == null || viewModel.loyalityCardType.isEmpty() || viewModel.loyalityCardNumber == null || viewModel.loyalityCardNumber.isEmpty()) {
            Anim.hideView_Alpha(holder.llLoyalityCard, 150, 0, View.GONE)
        } else {
            holder.tvLoyalityCardType.text = viewModel.loyalityCardType
            holder.tvLoyalityCardNumber.text = viewModel.loyalityCardNumber
            Anim.showView_Alpha(holder.llLoyalityCard, 150, 0)
        }
        viewModel.seatNumber.trim()
        holder.seatNumber.text = viewModel.seatNumber
        if (TextUtils.isEmpty(viewModel.ticketNumber)) {
            holder.llTicketNumber.visibility = View.GONE
            holder.ticketNumber.text = ""
        } else {
            holder.llTicketNumber.visibility = View.VISIBLE
            holder.ticketNumber.text = viewModel.ticketNumber
        }
        holder.tariffCategory.text = viewModel.tariffCategoryTuda
        if ("" == viewModel.tariffCategoryTuda || viewModel.tariffCategoryTuda == null) {
            if ("null" == viewModel.seatNumber) {
                holder.seatsTarifLayout.visibility = View.GONE
                holder.seatsDividerTop.visibility = View.GONE
            } else {
                holder.seatsTarifLayout.visibility = View.VISIBLE
                holder.seatsDividerTop.visibility = View.VISIBLE
                holder.llTarifLayout.visibility = View.GONE
                holder.tarifDivider.visibility = View.GONE
            }
        } else {
            holder.seatsTarifLayout.visibility = View.VISIBLE
            holder.seatsDividerTop.visibility = View.VISIBLE
            holder.llTarifLayout.visibility = View.VISIBLE
            holder.tarifDivider.visibility = View.VISIBLE
        }
        holder.switch_EL_Reg.setOnClickListener (null)
        val isUpdReg = viewModel.isRegistrationUpdateRequired
        if (isUpdReg) {
            holder.elRegStatus.text = resources.getString(
                    R.string.tickets_status_unknown
            )
        } else if (viewModel.isReturning) {
            holder.elRegStatus.text = resources.getString(
                    R.string.tickets_returning_ticket
            )
        } else if (viewModel.isReturned) {
            holder.elRegStatus.text = resources.getString(
                    R.string.tickets_returned_ticket
            )
        } else if (viewModel.isCoupon) {
            holder.elRegStatus.text = resources.getString(
                    R.string.tickets_coupon
            )
        } else if (viewModel.isRegistrationSupported && !isUpdReg) {
            holder.elRegStatus.text = resources.getString(
                    R.string.tickets_electronic_registration
            )
            holder.switch_EL_Reg.isChecked = true
            holder.switch_EL_Reg.tag = true
        } else {
            holder.elRegStatus.text = resources.getString(
                    R.string.tickets_registration_n_a
            )
            holder.switch_EL_Reg.isChecked = false
            holder.switch_EL_Reg.tag = false
        }
        if (viewModel.isErRegSwitchVisible && isCancelErAvailable) {
            holder.switch_EL_Reg.visibility = View.VISIBLE
            // Unlike getTicketView, the tab is read from selectedTab when the click happens.
            holder.switch_EL_Reg.setOnClickListener {
                onElRegCheckChanged(
                        listOf(viewModel.passengerId),
                        holder.switch_EL_Reg.isChecked,
                        selectedTab,
                        isFromPush
                )
            }
        } else {
            holder.switch_EL_Reg.visibility = View.GONE
            holder.switch_EL_Reg.setOnClickListener(null)
        }
        holder.elRegProgress.visibility = View.GONE
        holder.elRegStatus.visibility = View.VISIBLE
        setReturnedTicketColors(holder, viewModel.isReturned)
        // The holder is stored again so a holder created above becomes visible to ticketViews.
        viewToUpdate.tag = holder
    }

    /**
     * Uses selectedTab, so a refresh follows the presenter's current tab rather than the argument
     * tab used in onCreateView.
     */
    fun updateTicket() {
        presenter.updateTicket(orderId, selectedTab, isFromPush)
    }

    /**
     * blankIds are the passenger ids to change and checked is the requested switch state; both are
     * captured by the confirm callback.
     */
    fun showChangeERStatusMkl(blankIds: List<Long>, checked: Boolean) {
        // Set to false when the user confirms, so the dismiss callback that follows does not
        // revert the switch.
        var isNeedToToggleWsitch = true
        val fs: BaseDialog
        val dialog: Fragment? = childFragmentManager.findFragmentByTag(
                ER_MKL_DIALOG_TAG
        )
        // A dialog already under ER_MKL_DIALOG_TAG is reused together with the callbacks it was
        // built with, including their ids and flag. Only a new dialog captures this call's values.
        fs =
            if (dialog is BaseDialog) dialog else app.dialogFactory.createChangeERStatusMklDialog(
                    resources,
                    { dialog: DialogFragment ->
                        presenter.processElRegSwitch(
                                blankIds, checked, selectedTab, isFromPush
                        )
                        isNeedToToggleWsitch = false
                        dialog.dismiss()
                    }
            ) { dialog: DialogFragment ->
                if (isNeedToToggleWsitch) {
                    // Without confirmation the switch goes back to its saved tag state via the
                    // error path of toggleErStatusProgress, and the dialog closes.
                    toggleErStatusProgress(isProgress = false, onError = true)
                    dialog.dismiss()
                }
            }
        // Pending transactions run at once, as in showTariffDialog, so a repeated call sees the
        // dialog as added.
        if (!fs.isAdded) {
            fs.show(childFragmentManager, ER_MKL_DIALOG_TAG)
            childFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Extends RecyclerView.ViewHolder but is used here only as a cache stored in a card view's
     * tag. Each view lookup is lazy and runs once on first access.
     */
    class TicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Long.MIN_VALUE marks a holder with no passenger assigned, so it does not match a real id
         * in findTicketView.
         */
        var passengerId: Long = Long.MIN_VALUE

        /**
         * The annotation targets the lazy delegate field, not the getter, since the property
         * itself has no backing field.
         */
        @delegate:ForbiddenForRecordVideo
        val passengerName: TextView by lazy { itemView.findViewById<TextView>(R.id.passengerName) }

        @delegate:ForbiddenForRecordVideo
        val passengerBirthDate: TextView by lazy { itemView.findViewById<TextView>(R.id.passengerBirthDate) }
        @delegate:ForbiddenForRecordVideo
        val documentType: TextView by lazy { itemView.findViewById<TextView>(R.id.documentType) }
        @delegate:ForbiddenForRecordVideo
        val documentId: TextView by lazy { itemView.findViewById<TextView>(R.id.documentId) }
        val seatNumber: TextView by lazy { itemView.findViewById<TextView>(R.id.seatNumber) }
        val llTicketNumber: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.llTicketNumber) }
        @delegate:ForbiddenForRecordVideo
        val ticketNumber: TextView by lazy { itemView.findViewById<TextView>(R.id.ticketNumber) }
        val tariffCategory: TextView by lazy { itemView.findViewById<TextView>(R.id.tariffCategory) }

        val returnedBgBlock: View by lazy { itemView.findViewById<View>(R.id.returnedBgBlock) }
        val statusDivider: View by lazy { itemView.findViewById<View>(R.id.statusDivider) }
        @delegate:ForbiddenForRecordVideo
        val tvLoyalityCardType: TextView by lazy { itemView.findViewById<TextView>(R.id.tvLoyalityCardType) }
        @delegate:ForbiddenForRecordVideo
        val tvLoyalityCardNumber: TextView by lazy { itemView.findViewById<TextView>(R.id.tvLoyalityCardNumber) }
        val llLoyalityCard: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.llLoyalityCard) }
        val seatsTarifLayout: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.seatsTarifLayout) }
        val seatsDividerTop: ImageView by lazy { itemView.findViewById<ImageView>(R.id.seatsDividerTop) }
        val llTarifLayout: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.llTarifLayout) }
        val tarifDivider: View by lazy { itemView.findViewById<View>(R.id.tarifDivider) }
        val switch_EL_Reg: SwitchCompat by lazy { itemView.findViewById<SwitchCompat>(R.id.switch_EL_Reg) }
        val elRegStatus: TextView by lazy { itemView.findViewById<TextView>(R.id.elRegStatus) }
        val elRegProgress: ProgressBar by lazy { itemView.findViewById<ProgressBar>(R.id.elRegProgress) }

        /**
         * Kotlin runs initializers and init blocks in declaration order, so every lazy delegate
         * exists, still unresolved, when the handler gets this holder.
         */
        init {
            try {
                ForbiddenForRecordVideoAnnotationHandler().handle(this)
            } catch (e: Exception) {
                // Any exception from the handler is caught here, so building a holder never fails
                // because of it.
                ae.a_2.b(
                        TicketViewHolder::class.java.simpleName
                ).d(e, "Unable to check @ForbiddenForRecordVideo")
            }
        }
    }

    /**
     * Returned tickets get a gray top background, gray text on four fields and a hidden status
     * divider. Other tickets get background resource 0, which removes the background, and the
     * standard text color.
     */
    private fun setReturnedTicketColors(holder: TicketViewHolder, returned: Boolean) {
        // The same holder can be bound again with a different value, so both branches set every
        // property and nothing from an earlier bind stays.
        val background = if (returned) R.drawable.card_item_bg_top_gray else 0
        val textColor = if (returned) ContextCompat.getColor(
                app, R.color.main_color_g
        ) else ContextCompat.getColor(
                app, R.color.main_color_b
        )
        holder.passengerName.setTextColor(textColor)
        holder.seatNumber.setTextColor(textColor)
        holder.ticketNumber.setTextColor(textColor)
        holder.tariffCategory.setTextColor(textColor)
        holder.returnedBgBlock.setBackgroundResource(background)
        holder.statusDivider.visibility = if (returned) View.GONE else View.VISIBLE
    }

    interface OnActionsClickListener {
        fun onActionsClick(view: View)
    }

    /**
     * Argument keys and child dialog tags; each tag names one dialog in the child FragmentManager,
     * which is how the show methods find an existing instance.
     */
    companion object {
        private const val ARGS_ORDER_ID = "ARGS_ORDER_ID"
        private const val ARGS_TAB_NUMBER = "ARGS_TAB_NUMBER"
        private const val ARGS_SHOW_STAR = "ARGS_SHOW_STAR"
        private const val ARGS_IS_FROM_PUSH = "ARGS_IS_FROM_PUSH"
        /**
         * TARIFF_INFO_DIALOG_TAG is shared by showTariffDialog and showTrainRouteDialog.
         */
        private const val TARIFF_HELP_DIALOG_TAG = "TariffHelpDialog"
        private const val TARIFF_INFO_DIALOG_TAG = "TariffInfoDialog"
        private const val PRICE_DETAILS_DIALOG_TAG = "PriceDetailsDialog"
        private const val ER_MKL_DIALOG_TAG = "ErMklDialog"

        /**
         * Every value is written to the Bundle so the private getters read real values rather than
         * their defaults. The Bundle survives fragment recreation, so the same order and tab come
         * back after recreation.
         */
        fun newInstance(
                showStar: Boolean,
                tabNumber: Int,
                orderId: Long,
                isFromPush: Boolean
        ): NewTicketsFragment {
            val fragment = NewTicketsFragment()
            val bundle = Bundle()
            bundle.putLong(ARGS_ORDER_ID, orderId)
            bundle.putInt(ARGS_TAB_NUMBER, tabNumber)
            bundle.putBoolean(ARGS_SHOW_STAR, showStar)
            bundle.putBoolean(ARGS_IS_FROM_PUSH, isFromPush)
            fragment.arguments = bundle
            return fragment
        }
    }
}
