/*
 * Shows one tab of the orders screen, active or archived orders depending on a boolean argument
 * fixed in newInstance, as a RecyclerView list with empty, error and sign-in suggestion states.
 * The fragment builds its presenter from injected dependencies and, in onViewCreated, sets up the
 * list, the buy button and pull-to-refresh before subscribing to the view model's LiveData for its
 * own tab. Order lists and the show-more and progress flags arrive through those observers and are
 * pushed into the adapter by showOrders and setShowMore, while user actions go back to the
 * presenter. initViewModel uses getAdapter, so initRecyclerView must run before it.
 */
package com.evvotia.mticketing.view.pages.orders.fragments

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.view.clicks
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.OrderViewModel
import com.evvotia.mticketing.entity.weather.ui.WeatherUiEntity
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.OrdersCacheService
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.interactor.weather.WeatherInteractor
import com.evvotia.mticketing.utils.EasterEggHelper
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.pages.orders.adapters.OrdersListAdapter
import com.evvotia.mticketing.view.pages.orders.viewmodel.OrdersViewModel
import com.evvotia.mticketing.view.utils.StringClickableUtils
import com.evvotia.mticketing.view.views.OrdersSpaceItemDecoration
import androidx.core.content.ContextCompat
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_orders_active.view.*

class OrdersTabFragment : BaseFragment<OrdersTabPresenter, BaseStateModel, OrdersViewModel>() {

    // All injected fields are handed to the presenter in onCreatePresenter; this one is assigned
    // to it after construction instead of through the constructor.
    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var orderCachedInteractor: OrderCachedInteractor

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var weatherInteractor: WeatherInteractor

    @Inject
    lateinit var authorizationInteractor: AuthorizationInteractorImpl

    // Parsed once, on first read, so the fragment must be attached by then; API 24 and later use
    // the mode-taking overload, older versions use the deprecated one, and both return a Spanned.
    private val errorMsgSpanned: Spanned by lazy {
        val errorMsg = resources.getString(R.string.orders_auth_suggestion)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(errorMsg, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(errorMsg)
        }
    }

    private var tabIsVisible = false
    // Stays true until the active tab's first qualifying onResume, so only that refresh passes
    // forceUpdate = true.
    var showAuth = true

    companion object {

        const val ARG_IS_ACTIVE = "ARG_IS_ACTIVE"

        /**
         * The flag goes into the arguments bundle rather than a field so it survives fragment
         * recreation; isActive() reads it back and falls back to false when there are no
         * arguments.
         */
        fun newInstance(isActive: Boolean): OrdersTabFragment {
            val fragment = OrdersTabFragment()

            val args = Bundle()
            args.putBoolean(ARG_IS_ACTIVE, isActive)

            fragment.arguments = args

            return fragment
        }
    }

    // The cast fails if initRecyclerView has not set the adapter yet, and requireView throws once
    // the view is gone.
    private fun getAdapter() = requireView().ordersActiveRecyclerView.adapter as OrdersListAdapter

    private fun initRecyclerView(onItemClick: (OrderViewModel) -> Unit) {
        requireView().ordersActiveRecyclerView.apply {
            // With change animations off, notifying an item change rebinds the row in place
            // instead of cross-fading it.
            itemAnimator = DefaultItemAnimator().also { it.supportsChangeAnimations = false }
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(OrdersSpaceItemDecoration())
            adapter = OrdersListAdapter(requireContext(), onItemClick)
        }
    }

    fun forceRefresh() {
        presenter.refreshPaginatedOrders(resetPagination = true)
    }

    // Observers are bound to viewLifecycleOwner, so they are dropped with the view and registered
    // again each time onViewCreated runs.
    private fun initViewModel() = with(presenter.viewModel) {
        // Only a null check is made, so any non-null value, false included, drops both cached
        // lists, empties the adapter and cache, and then resets the flag.
        clearTicketsCacheAfterRefundLiveData.observe(viewLifecycleOwner, { needClear ->
            if (needClear != null) {
                ordersListActive = null
                ordersListArchive = null
                presenter.updateOrdersFromCache(null)
                getAdapter().removeAll()
                OrdersCacheService.removeOrdersByStatus(true)
                clearTicketsCacheAfterRefund = null
            }
        })
        // The branch is chosen from the argument, and each branch subscribes the same set of
        // observers to its own tab's LiveData.
        if (isActive()) {
            isProgressForceUpdateActiveLiveData.observe(viewLifecycleOwner, { onProgress(it) })
            // Each show-more observer takes the value that changed and reads the other two from
            // the view model, so the adapter always gets a full triple; for example, visibility
            // turning false gives setShowMore(false, current progress, current enabled).
            isShowMoreActiveVisibleLiveData.observe(viewLifecycleOwner, {
                setShowMore(
                    it,
                    getShowMoreInProgress(isActive()),
                    getShowMoreEnabled(isActive())
                )
            })
            isShowMoreActiveEnabledLiveData.observe(viewLifecycleOwner, {
                setShowMore(
                    getShowMoreVisible(isActive()),
                    getShowMoreInProgress(isActive()),
                    it
                )
            })
            isProgressByShowActiveMoreLiveData.observe(viewLifecycleOwner, {
                setShowMore(
                    getShowMoreVisible(isActive()),
                    it,
                    getShowMoreEnabled(isActive())
                )
            })
            OrdersCacheService.activeOrdersCacheLiveData.observe(viewLifecycleOwner, {
                presenter.updateOrdersFromCache(
                    it
                )
            })
            // The second element of the pair is passed as isAuthorized. A non-empty list stops the
            // force-update progress, while a null or empty list leaves it running.
            ordersListActiveLiveData.observe(viewLifecycleOwner, { pair ->
                if (pair != null) {
                    val (orders, isFirstTime) = pair
                    if (!orders.isNullOrEmpty()) {
                        setProgressForceUpdate(isActive(), false)
                    }
                    showOrders(
                        ordersList = orders,
                        isAuthorized = isFirstTime,
                        isShowAuthSuggestion = orderCachedInteractor.isNeedShowSuggestion,
                        needAuthorize = presenter::needAuthorize,
                        hideSuggestion = presenter::hideSuggestion,
                        weather = weatherCache
                    )
                    // Only the active tab asks the presenter to navigate to a ticket after
                    // rendering; the archive branch skips this.
                    presenter.navigateToTicket()
                    // The current show-more triple is sent again after the list has been rendered.
                    setShowMore(
                        getShowMoreVisible(isActive()),
                        getShowMoreInProgress(isActive()),
                        getShowMoreEnabled(isActive())
                    )
                }
            })
        } else {
            isProgressForceUpdateArchiveLiveData.observe(
                viewLifecycleOwner,
                { onProgress(it) })
            isShowMoreArchiveVisibleLiveData.observe(viewLifecycleOwner, {
                setShowMore(
                    it,
                    getShowMoreInProgress(isActive()),
                    getShowMoreEnabled(isActive())
                )
            })
            isShowMoreArchiveEnabledLiveData.observe(viewLifecycleOwner, {
                setShowMore(
                    getShowMoreVisible(isActive()),
                    getShowMoreInProgress(isActive()),
                    it
                )
            })
            isProgressByShowArchiveMoreLiveData.observe(viewLifecycleOwner, {
                setShowMore(
                    getShowMoreVisible(isActive()),
                    it,
                    getShowMoreEnabled(isActive())
                )
            })
            OrdersCacheService.archiveOrdersCacheLiveData.observe(viewLifecycleOwner, {
                presenter.updateOrdersFromCache(
                    it
                )
            })
            // Mirrors the active branch with the archive LiveData, minus the navigateToTicket
            // call.
            ordersListArchiveLiveData.observe(viewLifecycleOwner, { pair ->
                if (pair != null) {
                    val (orders, isFirstTime) = pair
                    if (!orders.isNullOrEmpty()) {
                        setProgressForceUpdate(
                            isActive(),
                            false
                        )
                    }
                    showOrders(
                        ordersList = orders,
                        isAuthorized = isFirstTime,
                        isShowAuthSuggestion = orderCachedInteractor.isNeedShowSuggestion,
                        needAuthorize = presenter::needAuthorize,
                        hideSuggestion = presenter::hideSuggestion,
                        weather = weatherCache
                    )
                    setShowMore(
                        getShowMoreVisible(isActive()),
                        getShowMoreInProgress(isActive()),
                        getShowMoreEnabled(isActive())
                    )
                }
            })
        }
        // Weather and ticket-loading error updates apply to both tabs.
        weatherCacheLiveData.observe(viewLifecycleOwner, {
            getAdapter().showWeather(it)
        })
        showErrorTicketLoadingLiveData.observe(viewLifecycleOwner, { onErrorTicketLoading(it) })
    }

    private fun isActive() = arguments?.getBoolean(ARG_IS_ACTIVE) ?: false

    // Showing the error hides the empty-state and suggestion views, and the description's links
    // are routed to textUrlProcessor. Hiding it only hides the error layout, and the other views
    // are set again by the next showOrders.
    private fun onErrorTicketLoading(show: Boolean) {
        if (show) {
            requireView().emptyTextLayout.visibility = View.GONE
            requireView().authSuggestionText.visibility = View.GONE
            requireView().llErrorLayout.visibility = View.VISIBLE

            requireView().tvErrorDescription.setTextViewHTML(getString(R.string.error_loading_tickets_description), ::textUrlProcessor)
        } else {
            requireView().llErrorLayout.visibility = View.GONE
        }
    }

    private fun textUrlProcessor(url: String) {
        // Any URL other than these two is ignored.
        when (url) {
            "rzdticketapp://refreshOrders" -> {
                presenter.refreshPaginatedOrders(resetPagination = true)
            }
            "rzdticketapp://openContacts" -> {
                presenter.openContacts()
            }
        }
    }

    fun setIsVisible(isVisible: Boolean) {
        tabIsVisible = isVisible
    }

    // The suggestion link starts in the disabled colour and both views start disabled until
    // onProgress runs, which enables the buy button on every call and the link only when not in
    // progress.
    fun initLayout(needAuthorize: () -> Unit, buyTicket: (Unit) -> Unit) {
        val linkDisabledColor = ContextCompat.getColor(requireContext(), R.color.main_color_g)

        StringClickableUtils.setTextViewHTML(
            requireView().authSuggestionText,
            errorMsgSpanned,
            mapOf("rzdticketapp://OrdersSuggestionAuth" to needAuthorize), linkDisabledColor
        )

        requireView().authSuggestionText.isEnabled = false
        requireView().btnBuyTicket.isEnabled = false

        // Each click emits Unit, which is passed straight to buyTicket, hence its (Unit) -> Unit
        // type.
        requireView().btnBuyTicket.clicks().subscribe { buyTicket.invoke(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger Android requires injection before super.onCreate so the fields are set before the
        // base class uses them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // The presenter learns which tab it serves from the same argument used by isActive().
        presenter.isActive = isActive()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_orders_active, container, false)
    }

    // The suggestion text is rebuilt on every call because its link colour depends on isProgress,
    // and the click target calls presenter.needAuthorize directly.
    fun onProgress(isProgress: Boolean) {
        requireView().btnBuyTicket.isEnabled = true
        requireView().authSuggestionText.isEnabled = !isProgress

        val linkColorId = if (isProgress) R.color.main_color_g else R.color.link_color_active
        val linkColor = ContextCompat.getColor(requireContext(), linkColorId)

        StringClickableUtils.setTextViewHTML(
            requireView().authSuggestionText,
            errorMsgSpanned,
            mapOf("rzdticketapp://OrdersSuggestionAuth" to { presenter.needAuthorize() }), linkColor
        )

        // Starting progress clears the presenter's weather cache and shows the swipe spinner; the
        // safe call tolerates a layout without the refresh view.
        if (isProgress) {
            presenter.weatherCacheClear()
            requireView().srl_refresh_orders?.isRefreshing = true
        } else {
            requireView().srl_refresh_orders?.isRefreshing = false
        }
    }

    override fun onResume() {
        super.onResume()
        EasterEggHelper.setSnowStyle(requireView().btnBuyTicket)

        // Only the active tab refreshes here, and only when its cached offset is 0. The first such
        // resume passes forceUpdate = true, and later ones pass false because showAuth is cleared.
        if (isActive() && OrdersCacheService.getOffset(isActive()) == 0) {
            presenter.refreshPaginatedOrders(forceUpdate = showAuth, resetPagination = true)
            showAuth = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView(presenter::onOrderClicked)
        initLayout(presenter::needAuthorize, presenter::buyTicket)
        // Pull-to-refresh dismisses any snackbar and clears the presenter's error before reloading
        // from the first page.
        requireView().srl_refresh_orders?.setOnRefreshListener {
            presenter.dismissSnackbar()
            presenter.error = null
            presenter.refreshPaginatedOrders(resetPagination = true)
        }
        initViewModel()
    }

    // The show-more click loads the next page without resetting pagination.
    fun setShowMore(isVisible: Boolean, isProgress: Boolean, showMoreEnabled: Boolean) {
        getAdapter().setShowMore(
            onClickShowMore = {
                presenter.refreshPaginatedOrders()
            },
            isVisible = isVisible,
            isLoading = isProgress,
            enabled = showMoreEnabled
        )
    }

    fun showOrders(
        ordersList: List<OrderViewModel>?,
        isAuthorized: Boolean,
        isShowAuthSuggestion: Boolean,
        needAuthorize: () -> Unit,
        hideSuggestion: () -> Unit,
        weather: HashMap<Long, WeatherUiEntity>
    ) {
        // A null list stays null and means nothing has been loaded, which is different from a
        // loaded but empty list after broken orders are filtered out.
        val adapterList = ordersList?.filterNot { it.isBroken }
        // Keep the scroll position across the list update
        val ordersListState =
            requireView().ordersActiveRecyclerView.layoutManager?.onSaveInstanceState()

        // Unless the full-screen preloader is due, orders flagged isReadyToUpdate get progress =
        // true; this changes the same objects held in ordersList.
        if (!OrdersCacheService.needToShowFullScreenPreloader) {
            adapterList?.forEach {
                if (it.isReadyToUpdate) {
                    it.progress = true
                }
            }
        }

        // While the ticket-loading error is shown, these state views are left untouched so the
        // error layout stays visible.
        if (!presenter.viewModel.showErrorTicketLoading) {
            if (adapterList.isNullOrEmpty()) {
                requireView().llErrorLayout.visibility = View.GONE
                // The empty state shows only for a non-null empty list with no force update
                // running; a null list or a running update hides everything instead.
                if (!presenter.viewModel.getProgressForceUpdate(isActive())
                    && adapterList != null
                ) {
                    requireView().empty_text_caption.visibility = View.VISIBLE
                    requireView().empty_text.visibility = View.VISIBLE
                    requireView().btnBuyTicket.visibility = View.VISIBLE
                    requireView().emptyTextLayout.visibility = View.VISIBLE
                    requireView().authSuggestionText.visibility = View.GONE
                } else {
                    requireView().empty_text_caption.visibility = View.GONE
                    requireView().empty_text.visibility = View.GONE
                    requireView().btnBuyTicket.visibility = View.GONE
                    requireView().emptyTextLayout.visibility = View.GONE
                    requireView().authSuggestionText.visibility = View.GONE
                }
            } else {
                requireView().llErrorLayout.visibility = View.GONE
                requireView().emptyTextLayout.visibility = View.GONE
                requireView().authSuggestionText.visibility = View.GONE
            }
        }

        // The adapter is updated whether or not the error is shown, and an empty or null list
        // clears it.
        if (adapterList.isNullOrEmpty()) {
            getAdapter().removeAll()
        } else {
            getAdapter().setAdapterItems(
                ordersList = adapterList,
                isAuthorized = isAuthorized,
                isShowAuthSuggestion = isShowAuthSuggestion,
                needAuthorize = needAuthorize,
                hideSuggestion = hideSuggestion,
                weather = weather
            )
        }

        // Restoring the state saved before the update keeps the scroll position after the items
        // change.
        requireView().ordersActiveRecyclerView.layoutManager?.onRestoreInstanceState(ordersListState)
    }

    override fun onCreatePresenter(): OrdersTabPresenter {
        // The hosting activity is passed as the router.
        return OrdersTabPresenter(
            router = activity,
            orderCachedInteractor = orderCachedInteractor,
            schedulersProvider = schedulersProvider,
            resourceManager = resourceManager,
            weatherInteractor = weatherInteractor,
            authorizationInteractor = authorizationInteractor
        ).also { it.errorHandler = errorHandler }
    }

    override fun onCreateStateModel() = BaseStateModel()

    // The tab-specific values are read from this view model by passing isActive() to its getters.
    override fun onCreateViewModel() = OrdersViewModel.getInstance()
}
