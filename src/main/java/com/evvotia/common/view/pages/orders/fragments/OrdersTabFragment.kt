/*
 * Shows one tab of the user's orders, either active or archived as picked by a boolean fragment
 * argument, split into up to three collapsible lists keyed by Scenario. The two pre-booking lists
 * exist only when the client setting addServicePreorder is true. onCreate injects dependencies and
 * copies the tab flag to the presenter, onCreateView inflates the binding and hides sections, and
 * onViewCreated builds collapsers, adapters, layout and swipe refresh before initViewModel
 * subscribes to LiveData. Those observers render through showOrders, setShowMore and the progress
 * helpers, which all reach the lists through getOrdersAdapter, so the adapters must be attached
 * before any data arrives.
 */
package com.evvotia.common.view.pages.orders.fragments

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.clicks
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentOrdersActiveBinding
import com.evvotia.common.domain.models.OrderViewModel
import com.evvotia.common.entity.weather.ui.WeatherUiEntity
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.interactor.weather.WeatherInteractor
import com.evvotia.common.model.repository.booking.BookingRepository
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.utils.EasterEggHelper
import com.evvotia.common.view.pages.orders.adapters.OrdersListAdapter
import com.evvotia.common.view.pages.orders.expanded_state_manager.ExpandedState
import com.evvotia.common.view.pages.orders.expanded_state_manager.ExpandedStateManager
import com.evvotia.common.view.pages.orders.viewmodel.OrdersViewModel
import com.evvotia.common.view.utils.Anim
import com.evvotia.common.view.utils.StringClickableUtils
import com.evvotia.common.view.views.OrdersSpaceItemDecoration
import dagger.android.support.AndroidSupportInjection
import java.util.HashMap
import javax.inject.Inject
import androidx.recyclerview.widget.DefaultItemAnimator
import com.evvotia.common.view.preloader.fragment.PreloadFragment

/**
 * Is a view in a presenter/state/view-model trio: it turns LiveData from OrdersViewModel and the
 * orders repository into list and visibility changes, and forwards clicks, refreshes and link taps
 * to OrdersTabPresenter. It also receives the preloader's cancel callback.
 */
class OrdersTabFragment : BaseFragment<OrdersTabPresenter, BaseStateModel, OrdersViewModel>(),
    PreloadFragment.OnCancelLoadingListener {

    /**
     * Passed as the auth argument of the first automatic refresh in onResume, then set to false,
     * so only that one refresh gets true for the life of this instance.
     */
    var showAuth = true

    /**
     * The injected fields are filled by the injection in onCreate and are read when the presenter
     * is built; orderCachedInteractor is also read by every list observer for its suggestion flag.
     */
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

    @Inject
    lateinit var bookingRepository: BookingRepository

    @Inject
    lateinit var errorHandler: ErrorHandler

    companion object {
        /**
         * Bundle key under which newInstance stores the tab flag that isActive reads back.
         */
        const val ARG_IS_ACTIVE = "ARG_IS_ACTIVE"

        /**
         * Storing the flag in arguments rather than a field lets it survive the fragment being
         * recreated from saved state.
         */
        fun newInstance(isActive: Boolean) = OrdersTabFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_IS_ACTIVE, isActive)
            }
        }
    }

    private lateinit var binding: FragmentOrdersActiveBinding

    /**
     * Built lazily because resources need an attached fragment; it is parsed once and reused by
     * initLayout and every onProgress call.
     */
    private val errorMsgSpanned by lazy {
        val errorMsg = resources.getString(R.string.orders_auth_suggestion)
        val errorMsgSpanned =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(errorMsg, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(errorMsg)
            }
        errorMsgSpanned
    }

    /**
     * With no arguments, or no stored flag, the fragment acts as the archive tab.
     */
    private fun isActive(): Boolean = arguments?.getBoolean(ARG_IS_ACTIVE) ?: false

    override fun onCreateStateModel(): BaseStateModel = BaseStateModel()

    override fun onCreateViewModel(): OrdersViewModel = OrdersViewModel.getInstance()

    /**
     * Reads the lateinit injected fields, so it must not run before the injection in onCreate.
     */
    override fun onCreatePresenter(): OrdersTabPresenter =
        OrdersTabPresenter(
            activity,
            orderCachedInteractor,
            schedulersProvider,
            resourceManager,
            weatherInteractor,
            authorizationInteractor,
            app.commandFactory.userSearchParamsService,
            bookingRepository
        ).apply {
            // errorHandler is set after construction because the presenter constructor does not
            // take it.
            this.errorHandler = this@OrdersTabFragment.errorHandler
        }

    //region override fun onCreate(savedInstanceState: Bundle?)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that the lateinit fields are set before the
        // base class runs; reading one earlier throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // initCollapsable, the refresh listener and onResume read this presenter flag, so it is
        // set as soon as the presenter exists.
        getPresenter().isActive = isActive()
    }
    //endregion

    //region override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        binding = FragmentOrdersActiveBinding.inflate(layoutInflater, container, false)
        val isAddServicePreOrder = app.clientSettingsRepository.addServicePreorder
        if (isAddServicePreOrder) {
            // With the setting on, the pre-orders section keeps its layout visibility and the
            // pre-pay section shows only on the active tab; with it off, both pre-booking sections
            // are hidden and only the ticket list remains.
            binding.llPrePayOrders.visibility = if (!isActive()) View.GONE else View.VISIBLE
        } else {
            binding.llPreOrders.visibility = View.GONE
            binding.llPrePayOrders.visibility = View.GONE
        }
        return binding.root
    }
    //endregion

    //region override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ticket section is always set up; its collapser, arrow and list are bound to
        // ONLY_TICKET.
        initCollapsable(
            Scenario.ONLY_TICKET,
            binding.lfOrdersCollapser,
            binding.ivOrdersArrow,
            binding.rvOrders
        )
        // Clicks pass the tapped order with its scenario so the presenter can tell the three lists
        // apart.
        initOrdersRecyclerView {
            getPresenter().onOrderClicked(it, Scenario.ONLY_TICKET)
        }

        // The pre-booking adapters are attached only under this setting, and every later use of
        // their adapters checks the same setting, since getOrdersAdapter casts a missing adapter
        // and fails.
        if (app.clientSettingsRepository.addServicePreorder) {
            initCollapsable(
                Scenario.ONLY_PRE_BOOKING,
                binding.lfPreOrdersCollapser,
                binding.ivPreOrdersArrow,
                binding.rvPreOrders
            )
            initPreOrdersRecyclerView {
                getPresenter().onOrderClicked(it, Scenario.ONLY_PRE_BOOKING)
            }

            initCollapsable(
                Scenario.ONLY_TICKET_PRE_BOOKING,
                binding.lfPrePayOrdersCollapser,
                binding.ivPrePayOrdersArrow,
                binding.rvPrePayOrders
            )
            initPrePayOrdersRecyclerView {
                getPresenter().onOrderClicked(it, Scenario.ONLY_TICKET_PRE_BOOKING)
            }
        }

        // Method references match the lambda types initLayout takes; buyTicket receives the Unit
        // each button click emits.
        initLayout(getPresenter()::needAuthorize, getPresenter()::buyTicket)

        // A pull-to-refresh first drops any snackbar and error text, then forces a reload of each
        // visible section; the pre-pay list reloads only on the active tab, matching where
        // onCreateView shows it.
        binding.srlRefreshOrders.setOnRefreshListener {
            presenter.dismissSnackbar()
            presenter.setError(null as String?)
            getPresenter().refreshPaginatedOrders(Scenario.ONLY_TICKET, forceRefresh = true)

            if (app.clientSettingsRepository.addServicePreorder) {
                getPresenter().refreshPaginatedOrders(Scenario.ONLY_PRE_BOOKING, forceRefresh = true)

                if (getPresenter().isActive) {
                    getPresenter().refreshPaginatedOrders(Scenario.ONLY_TICKET_PRE_BOOKING, forceRefresh = true)
                }
            }
        }

        // Runs last because its observers reach the lists through getOrdersAdapter, which needs
        // the adapters assigned above.
        initViewModel()
    }
    //endregion

    //region override fun onResume()
    override fun onResume() {
        super.onResume()

        EasterEggHelper.setSnowStyle(binding.btnBuyTicket)

        // The automatic refresh on resume runs only on the active tab and only when the API count
        // for that scenario is zero or its list was cleared (as a link or a push does).
        if (isActive() &&
            (app.ordersRepository.getOrdersCountInApi(Scenario.ONLY_TICKET, isActive()) == 0 ||
                app.ordersRepository.getOrders(Scenario.ONLY_TICKET, true) == null)
        ) {
            // Example: on the first resume with an empty ticket count the refresh gets showAuth
            // true; showAuth is then false, so a pre-booking refresh in the same call gets false.
            getPresenter().refreshPaginatedOrders(Scenario.ONLY_TICKET, showAuth, true)
            showAuth = false
        }

        if (app.clientSettingsRepository.addServicePreorder) {
            // Same check per pre-booking scenario; because showAuth is shared, at most one of the
            // three refreshes in a single onResume receives true.
            if (isActive() &&
                (app.ordersRepository.getOrdersCountInApi(
                    Scenario.ONLY_PRE_BOOKING,
                    isActive()
                ) == 0 || app.ordersRepository.getOrders(Scenario.ONLY_PRE_BOOKING, true) == null)
            ) {
                getPresenter().refreshPaginatedOrders(
                    Scenario.ONLY_PRE_BOOKING,
                    showAuth,
                    true
                )
                showAuth = false
            }
            // Pre-pay reloads happen only here on the active tab, as the isActive() term shows,
            // just like the pull-to-refresh path.
            if (isActive() &&
                (app.ordersRepository.getOrdersCountInApi(
                    Scenario.ONLY_TICKET_PRE_BOOKING,
                    isActive()
                ) == 0 || app.ordersRepository.getOrders(Scenario.ONLY_TICKET_PRE_BOOKING, true) == null)
            ) {
                getPresenter().refreshPaginatedOrders(
                    Scenario.ONLY_TICKET_PRE_BOOKING,
                    showAuth,
                    true
                )
                showAuth = false
            }
        }
    }
    //endregion

    //region private fun initCollapsable(...)
    private fun initCollapsable(
        scenario: Scenario,
        collapserView: FrameLayout,
        arrowView: ImageView,
        collapsableView: RecyclerView
    ) {
        // This instance is captured by the click listener and saves state on every toggle.
        val expandedStateManager = ExpandedStateManager(app)
        val isAddServicePreOrder = app.clientSettingsRepository.addServicePreorder
        // Picks the section open by default: with the setting on, the pre-pay section
        // (ONLY_TICKET_PRE_BOOKING); with it off, the ticket section. Example: setting on and
        // scenario ONLY_PRE_BOOKING gives false here.
        var isExpanded =
            scenario == if (isAddServicePreOrder) Scenario.ONLY_TICKET_PRE_BOOKING
            else Scenario.ONLY_TICKET
        // The saved state is ORed in, so a saved true opens any section, while a saved false
        // cannot close the default section at creation. ExpandedState wraps the (scenario,
        // expanded) pair built in the saves below, so data.second is the flag.
        isExpanded = isExpanded ||
            ExpandedStateManager(app)
                .loadExpandedState(scenario, presenter.isActive)
                .data.second
        // The view tag holds the Boolean expanded state; the click listener reads and rewrites it,
        // so no separate field is needed.
        collapserView.tag = isExpanded
        // The tag is Any?, so comparing with true also treats a non-Boolean tag as collapsed.
        if (collapserView.tag == true) {
            arrowView.setImageResource(R.drawable.ic_arrow_up_grey)
            collapsableView.visibility = View.VISIBLE
        } else {
            arrowView.setImageResource(R.drawable.ic_arrow_down_grey)
            collapsableView.visibility = View.GONE
        }
        collapserView.setOnClickListener {
            // Expands only a collapsed section that has items, otherwise collapses it
            if (collapserView.tag != false ||
                collapsableView.adapter?.itemCount.defaultValueIfNull() <= 0) {
                // Example: an expanded section (tag true) collapses; a collapsed one whose adapter
                // has 0 items also lands here and stays collapsed, saving false again.
                collapserView.tag = false
                // State is stored per scenario and per tab, so the active and archive tabs
                // remember their sections separately.
                expandedStateManager.saveExpandedState(
                    scenario, presenter.isActive, ExpandedState(Pair(scenario, false)))
                arrowView.setImageResource(R.drawable.ic_arrow_down_grey)
                collapsableView.visibility = View.GONE
                return@setOnClickListener
            }
            collapserView.tag = true
            expandedStateManager.saveExpandedState(
                scenario, presenter.isActive, ExpandedState(Pair(scenario, true)))
            arrowView.setImageResource(R.drawable.ic_arrow_up_grey)
            collapsableView.visibility = View.VISIBLE

            // Only the pre-booking sections adjust the scroll after expanding; the ticket section
            // opens in place.
            if (scenario == Scenario.ONLY_PRE_BOOKING ||
                scenario == Scenario.ONLY_TICKET_PRE_BOOKING) {
                // At the top of the scroll the opened section is left where it is.
                if (binding.nsvOrdersScroll.scrollY == 0) {
                    return@setOnClickListener
                }
                // Posted so the list measures after the visibility change has been applied;
                // measure(0, 0) passes UNSPECIFIED specs, letting the view take its natural size.
                collapsableView.post {
                    collapsableView.measure(0, 0)
                    // Scrolls down by the height getFirstItemPos returns; when that is 0 the
                    // scroll position stays the same.
                    binding.nsvOrdersScroll.scrollTo(
                        0,
                        binding.nsvOrdersScroll.scrollY +
                            getFirstItemPos(collapsableView)
                    )
                }
            }
        }
    }
    //endregion

    //region private fun initViewModel()
    private fun initViewModel() {
        val viewModel = presenter.viewModel

        // When the sort choice for the ticket list changes, the list is cleared and re-rendered
        // from the view model's current data.
        app.ordersRepository.getSortByDepartureLiveData(Scenario.ONLY_TICKET)
            .observe(viewLifecycleOwner, {
                // showOrders leaves the adapter alone for a null or empty list, so this clear is
                // what empties the list in that case.
                getOrdersAdapter(Scenario.ONLY_TICKET).removeAll()
                viewModel.getOrderList(Scenario.ONLY_TICKET, isActive())?.also {
                    // The pair holds the order list first and the authorized flag second, matching
                    // showOrders' parameters; null for buyPrebooking means ticket rows get no buy
                    // action.
                    showOrders(
                        Scenario.ONLY_TICKET,
                        it.first,
                        it.second,
                        orderCachedInteractor.isNeedShowSuggestion,
                        { getPresenter().needAuthorize() },
                        { getPresenter().hideSuggestion(Scenario.ONLY_TICKET) },
                        viewModel.getWeatherCache(),
                        null
                    )
                    getPresenter().navigateToTicket(Scenario.ONLY_TICKET)
                    // After a re-render the show-more footer is rebuilt from the three current
                    // values, because setting items may replace it.
                    setShowMore(
                        Scenario.ONLY_TICKET,
                        viewModel.getShowMoreVisible(
                            Scenario.ONLY_TICKET,
                            isActive()
                        ),
                        viewModel.getShowMoreInProgress(
                            Scenario.ONLY_TICKET,
                            isActive()
                        ),
                        viewModel.getShowMoreEnabled(
                            Scenario.ONLY_TICKET,
                            isActive()
                        )
                    )
                }
            })

        // While an update runs, the section header shows the progress bar in place of the count
        // badge.
        viewModel.getOrdersUpdateProgressLiveData(Scenario.ONLY_TICKET, isActive())?.observe(
            viewLifecycleOwner,
            {
                setOrdersUpdateProgress(binding.tvOrdersCount, binding.pbOrdersSync, it)
            }
        )

        // Each of the three show-more streams supplies its own new value and reads the other two
        // from the view model, so the adapter always gets a full set whichever one changed.
        viewModel.getShowMoreVisibleLiveData(Scenario.ONLY_TICKET, isActive())?.observe(
            viewLifecycleOwner,
            {
                setShowMore(
                    Scenario.ONLY_TICKET,
                    it,
                    viewModel.getShowMoreInProgress(Scenario.ONLY_TICKET, isActive()),
                    viewModel.getShowMoreEnabled(Scenario.ONLY_TICKET, isActive())
                )
            }
        )

        viewModel.getShowMoreEnabledLiveData(Scenario.ONLY_TICKET, isActive())?.observe(
            viewLifecycleOwner,
            {
                setShowMore(
                    Scenario.ONLY_TICKET,
                    viewModel.getShowMoreVisible(Scenario.ONLY_TICKET, isActive()),
                    viewModel.getShowMoreInProgress(Scenario.ONLY_TICKET, isActive()),
                    it
                )
            }
        )

        viewModel.getProgressByShowMoreLiveData(Scenario.ONLY_TICKET, isActive())?.observe(
            viewLifecycleOwner,
            {
                setShowMore(
                    Scenario.ONLY_TICKET,
                    viewModel.getShowMoreVisible(Scenario.ONLY_TICKET, isActive()),
                    it,
                    viewModel.getShowMoreEnabled(Scenario.ONLY_TICKET, isActive())
                )
            }
        )

        // New list data re-renders the ticket section; a null value is skipped. Unlike the sort
        // observer, the adapter is not cleared first, and the empty lambda is a no-op buy action.
        viewModel.getOrdersListLiveData(Scenario.ONLY_TICKET, isActive())?.observe(
            viewLifecycleOwner,
            { ordersList ->
                ordersList?.also {
                    showOrders(
                        Scenario.ONLY_TICKET,
                        it.first,
                        it.second,
                        orderCachedInteractor.isNeedShowSuggestion,
                        { getPresenter().needAuthorize() },
                        { getPresenter().hideSuggestion(Scenario.ONLY_TICKET) },
                        viewModel.getWeatherCache(),
                        { }
                    )
                    getPresenter().navigateToTicket(Scenario.ONLY_TICKET)
                    setShowMore(
                        Scenario.ONLY_TICKET,
                        viewModel.getShowMoreVisible(
                            Scenario.ONLY_TICKET,
                            isActive()
                        ),
                        viewModel.getShowMoreInProgress(
                            Scenario.ONLY_TICKET,
                            isActive()
                        ),
                        viewModel.getShowMoreEnabled(
                            Scenario.ONLY_TICKET,
                            isActive()
                        )
                    )
                }
            }
        )

        // The pre-booking observers mirror the ticket ones and are registered only when those
        // adapters exist.
        if (app.clientSettingsRepository.addServicePreorder) {
            app.ordersRepository.getSortByDepartureLiveData(Scenario.ONLY_PRE_BOOKING)
                .observe(viewLifecycleOwner, {
                    getOrdersAdapter(Scenario.ONLY_PRE_BOOKING).removeAll()
                    viewModel.getOrderList(Scenario.ONLY_PRE_BOOKING, isActive())?.also {
                        showOrders(
                            Scenario.ONLY_PRE_BOOKING,
                            it.first,
                            it.second,
                            orderCachedInteractor.isNeedShowSuggestion,
                            { getPresenter().needAuthorize() },
                            { getPresenter().hideSuggestion(Scenario.ONLY_PRE_BOOKING) },
                            viewModel.getWeatherCache(),
                            null
                        )
                        getPresenter().navigateToTicket(Scenario.ONLY_PRE_BOOKING)
                        setShowMore(
                            Scenario.ONLY_PRE_BOOKING,
                            viewModel.getShowMoreVisible(
                                Scenario.ONLY_PRE_BOOKING,
                                isActive()
                            ),
                            viewModel.getShowMoreInProgress(
                                Scenario.ONLY_PRE_BOOKING,
                                isActive()
                            ),
                            viewModel.getShowMoreEnabled(
                                Scenario.ONLY_PRE_BOOKING,
                                isActive()
                            )
                        )
                    }
                })

            app.ordersRepository.getSortByDepartureLiveData(Scenario.ONLY_TICKET_PRE_BOOKING)
                .observe(viewLifecycleOwner, {
                    getOrdersAdapter(Scenario.ONLY_TICKET_PRE_BOOKING).removeAll()
                    viewModel.getOrderList(Scenario.ONLY_TICKET_PRE_BOOKING, isActive())?.also {
                        // Only the pre-pay list gets a working buy action: the tapped pre-booking
                        // id is passed to the presenter with its scenario.
                        showOrders(
                            Scenario.ONLY_TICKET_PRE_BOOKING,
                            it.first,
                            it.second,
                            orderCachedInteractor.isNeedShowSuggestion,
                            { getPresenter().needAuthorize() },
                            { getPresenter().hideSuggestion(Scenario.ONLY_TICKET_PRE_BOOKING) },
                            viewModel.getWeatherCache(),
                            { prebookingId -> getPresenter().buyPrebooking(Scenario.ONLY_TICKET_PRE_BOOKING, prebookingId) }
                        )
                        getPresenter().navigateToTicket(Scenario.ONLY_TICKET_PRE_BOOKING)
                        setShowMore(
                            Scenario.ONLY_TICKET_PRE_BOOKING,
                            viewModel.getShowMoreVisible(
                                Scenario.ONLY_TICKET_PRE_BOOKING,
                                isActive()
                            ),
                            viewModel.getShowMoreInProgress(
                                Scenario.ONLY_TICKET_PRE_BOOKING,
                                isActive()
                            ),
                            viewModel.getShowMoreEnabled(
                                Scenario.ONLY_TICKET_PRE_BOOKING,
                                isActive()
                            )
                        )
                    }
                })

            // Each pre-booking section has its own badge and progress bar pair.
            viewModel.getOrdersUpdateProgressLiveData(Scenario.ONLY_PRE_BOOKING, isActive())?.observe(
                viewLifecycleOwner,
                {
                    setOrdersUpdateProgress(binding.tvPreOrdersCount, binding.pbPreOrdersSync, it)
                }
            )
            viewModel.getOrdersUpdateProgressLiveData(Scenario.ONLY_TICKET_PRE_BOOKING, isActive())?.observe(
                viewLifecycleOwner,
                {
                    setOrdersUpdateProgress(binding.tvPrePayOrdersCount, binding.pbPrePayOrdersSync, it)
                }
            )
            // Same full-set pattern as the ticket show-more observers, once per pre-booking
            // scenario.
            viewModel.getShowMoreVisibleLiveData(Scenario.ONLY_PRE_BOOKING, isActive())?.observe(
                viewLifecycleOwner,
                {
                    setShowMore(
                        Scenario.ONLY_PRE_BOOKING,
                        it,
                        viewModel.getShowMoreInProgress(Scenario.ONLY_PRE_BOOKING, isActive()),
                        viewModel.getShowMoreEnabled(Scenario.ONLY_PRE_BOOKING, isActive())
                    )
                }
            )
            viewModel.getShowMoreVisibleLiveData(
                Scenario.ONLY_TICKET_PRE_BOOKING, isActive()
            )?.observe(
                viewLifecycleOwner,
                {
                    setShowMore(
                        Scenario.ONLY_TICKET_PRE_BOOKING,
                        it,
                        viewModel.getShowMoreInProgress(Scenario.ONLY_TICKET_PRE_BOOKING, isActive()),
                        viewModel.getShowMoreEnabled(Scenario.ONLY_TICKET_PRE_BOOKING, isActive())
                    )
                }
            )
            viewModel.getShowMoreEnabledLiveData(Scenario.ONLY_PRE_BOOKING, isActive())?.observe(
                viewLifecycleOwner,
                {
                    setShowMore(
                        Scenario.ONLY_PRE_BOOKING,
                        viewModel.getShowMoreVisible(Scenario.ONLY_PRE_BOOKING, isActive()),
                        viewModel.getShowMoreInProgress(Scenario.ONLY_PRE_BOOKING, isActive()),
                        it
                    )
                }
            )
            viewModel.getShowMoreEnabledLiveData(
                Scenario.ONLY_TICKET_PRE_BOOKING, isActive()
            )?.observe(
                viewLifecycleOwner,
                {
                    setShowMore(
                        Scenario.ONLY_TICKET_PRE_BOOKING,
                        viewModel.getShowMoreVisible(Scenario.ONLY_TICKET_PRE_BOOKING, isActive()),
                        viewModel.getShowMoreInProgress(Scenario.ONLY_TICKET_PRE_BOOKING, isActive()),
                        it
                    )
                }
            )
            viewModel.getProgressByShowMoreLiveData(Scenario.ONLY_PRE_BOOKING, isActive())?.observe(
                viewLifecycleOwner,
                {
                    setShowMore(
                        Scenario.ONLY_PRE_BOOKING,
                        viewModel.getShowMoreVisible(Scenario.ONLY_PRE_BOOKING, isActive()),
                        it,
                        viewModel.getShowMoreEnabled(Scenario.ONLY_PRE_BOOKING, isActive())
                    )
                }
            )
            viewModel.getProgressByShowMoreLiveData(Scenario.ONLY_TICKET_PRE_BOOKING, isActive())?.observe(
                viewLifecycleOwner,
                {
                    setShowMore(
                        Scenario.ONLY_TICKET_PRE_BOOKING,
                        viewModel.getShowMoreVisible(Scenario.ONLY_TICKET_PRE_BOOKING, isActive()),
                        it,
                        viewModel.getShowMoreEnabled(Scenario.ONLY_TICKET_PRE_BOOKING, isActive())
                    )
                }
            )

            // A null list is skipped; a non-null one re-renders the pre-orders section, with a
            // no-op buy action.
            viewModel.getOrdersListLiveData(Scenario.ONLY_PRE_BOOKING, isActive())?.observe(
                viewLifecycleOwner,
                {
                    it?.let { ordersList ->
                        showOrders(
                            Scenario.ONLY_PRE_BOOKING,
                            ordersList.first,
                            ordersList.second,
                            orderCachedInteractor.isNeedShowSuggestion,
                            { getPresenter().needAuthorize() },
                            { getPresenter().hideSuggestion(Scenario.ONLY_PRE_BOOKING) },
                            viewModel.getWeatherCache(),
                            { }
                        )
                        getPresenter().navigateToTicket(Scenario.ONLY_PRE_BOOKING)
                        setShowMore(
                            Scenario.ONLY_PRE_BOOKING,
                            viewModel.getShowMoreVisible(
                                Scenario.ONLY_PRE_BOOKING,
                                isActive()
                            ),
                            viewModel.getShowMoreInProgress(
                                Scenario.ONLY_PRE_BOOKING,
                                isActive()
                            ),
                            viewModel.getShowMoreEnabled(
                                Scenario.ONLY_PRE_BOOKING,
                                isActive()
                            )
                        )
                    }
                }
            )

            // Same as above for the pre-pay list, which is the one list that forwards buy taps to
            // the presenter.
            viewModel.getOrdersListLiveData(Scenario.ONLY_TICKET_PRE_BOOKING, isActive())?.observe(
                viewLifecycleOwner,
                {
                    it?.let { ordersList ->
                        showOrders(
                            Scenario.ONLY_TICKET_PRE_BOOKING,
                            ordersList.first,
                            ordersList.second,
                            orderCachedInteractor.isNeedShowSuggestion,
                            { getPresenter().needAuthorize() },
                            { getPresenter().hideSuggestion(Scenario.ONLY_TICKET_PRE_BOOKING) },
                            viewModel.getWeatherCache(),
                            { prebookingId -> getPresenter().buyPrebooking(Scenario.ONLY_TICKET_PRE_BOOKING, prebookingId) }
                        )
                        getPresenter().navigateToTicket(Scenario.ONLY_TICKET_PRE_BOOKING)
                        setShowMore(
                            Scenario.ONLY_TICKET_PRE_BOOKING,
                            viewModel.getShowMoreVisible(
                                Scenario.ONLY_TICKET_PRE_BOOKING,
                                isActive()
                            ),
                            viewModel.getShowMoreInProgress(
                                Scenario.ONLY_TICKET_PRE_BOOKING,
                                isActive()
                            ),
                            viewModel.getShowMoreEnabled(
                                Scenario.ONLY_TICKET_PRE_BOOKING,
                                isActive()
                            )
                        )
                    }
                }
            )
        }

        // After a refund only the ticket list is emptied; the pre-booking lists are not touched.
        viewModel.getClearTicketsCacheAfterRefundLiveData().observe(viewLifecycleOwner, {
            getOrdersAdapter(Scenario.ONLY_TICKET).removeAll()
        })

        // The force-update progress of this tab drives the swipe indicator, the auth link color
        // and the buy button through onProgress.
        viewModel.getProgressForceUpdateLiveData(isActive()).observe(viewLifecycleOwner, {
            onProgress(it)
        })

        // The preloader is shown or dismissed only while the activity has a fragment manager; a
        // null value is ignored.
        viewModel.isInProgressLiveData().observe(viewLifecycleOwner, {
            it?.also { isProgress ->
                if (activity?.supportFragmentManager != null) {
                    if (isProgress) {
                        showPreloader(getPresenter().viewModel.getProgressTitle())
                    } else {
                        dismissPreloader()
                    }
                }
            }
        })

        // The active tab follows the repository's active orders and the archive tab its archived
        // ones; each change goes to the presenter rather than being rendered here.
        if (isActive()) {
            app.ordersRepository.getActiveOrdersLiveData(Scenario.ONLY_TICKET)
                .observe(viewLifecycleOwner, {
                    presenter.updateOrdersFromCache(
                        Scenario.ONLY_TICKET,
                        it
                    )
                })
            if (app.clientSettingsRepository.addServicePreorder) {
                app.ordersRepository.getActiveOrdersLiveData(Scenario.ONLY_PRE_BOOKING)
                    .observe(viewLifecycleOwner, {
                        presenter.updateOrdersFromCache(
                            Scenario.ONLY_PRE_BOOKING,
                            it
                        )
                    })
                app.ordersRepository.getActiveOrdersLiveData(Scenario.ONLY_TICKET_PRE_BOOKING)
                    .observe(viewLifecycleOwner, {
                        presenter.updateOrdersFromCache(
                            Scenario.ONLY_TICKET_PRE_BOOKING,
                            it
                        )
                    })
            }
        } else {
            app.ordersRepository.getArchiveOrdersLiveData(Scenario.ONLY_TICKET)
                .observe(viewLifecycleOwner, {
                    presenter.updateOrdersFromCache(
                        Scenario.ONLY_TICKET,
                        it
                    )
                })
            if (app.clientSettingsRepository.addServicePreorder) {
                app.ordersRepository.getArchiveOrdersLiveData(Scenario.ONLY_PRE_BOOKING)
                    .observe(viewLifecycleOwner, {
                        presenter.updateOrdersFromCache(
                            Scenario.ONLY_PRE_BOOKING,
                            it
                        )
                    })
                app.ordersRepository.getArchiveOrdersLiveData(Scenario.ONLY_TICKET_PRE_BOOKING)
                    .observe(viewLifecycleOwner, {
                        presenter.updateOrdersFromCache(
                            Scenario.ONLY_TICKET_PRE_BOOKING,
                            it
                        )
                    })
            }
        }

        // The shared weather map is given to every list that has an adapter, which is why the
        // pre-booking ones are behind the setting.
        viewModel.getWeatherCacheLiveData().observe(viewLifecycleOwner, {
            getOrdersAdapter(Scenario.ONLY_TICKET).showWeather(it)
            if (app.clientSettingsRepository.addServicePreorder) {
                getOrdersAdapter(Scenario.ONLY_PRE_BOOKING).showWeather(it)
                getOrdersAdapter(Scenario.ONLY_TICKET_PRE_BOOKING).showWeather(it)
            }
        })

        // The loading-error flag toggles the error layout through onErrorTicketLoading.
        viewModel.getShowErrorTicketLoadingLiveData().observe(viewLifecycleOwner, {
            onErrorTicketLoading(it)
        })
    }
    //endregion

    //region fun initLayout(...)
    fun initLayout(
        needAuthorize: () -> Unit,
        buyTicket: (Unit) -> Unit
    ) {
        // Makes the link inside the suggestion text call needAuthorize; other links get no handler
        // from this map.
        StringClickableUtils.setTextViewHTML(
            binding.tvAuthSuggestion,
            errorMsgSpanned,
            mapOf(
                "rzdticketapp://OrdersSuggestionAuth" to {
                    needAuthorize()
                }
            ),
            ContextCompat.getColor(requireContext(), R.color.main_color_g)
        )

        // Both controls start disabled; onProgress enables the button on the first progress value
        // and the link whenever no progress runs.
        binding.tvAuthSuggestion.isEnabled = false

        binding.btnBuyTicket.isEnabled = false
        // Each click emits Unit, which goes straight to buyTicket.
        binding.btnBuyTicket.clicks().subscribe(buyTicket)
    }
    //endregion

    //region fun onProgress(isProgress: Boolean)
    fun onProgress(isProgress: Boolean) {
        // Any progress value, true or false, enables the buy button.
        binding.btnBuyTicket.isEnabled = true
        binding.tvAuthSuggestion.isEnabled = !isProgress
        // The link is drawn in main_color_g while loading and in link_color_active otherwise, and
        // the text is rebuilt because the color is fixed when the spans are set.
        val colorResId = if (isProgress) {
            R.color.main_color_g
        } else {
            R.color.link_color_active
        }
        StringClickableUtils.setTextViewHTML(
            binding.tvAuthSuggestion,
            errorMsgSpanned,
            mapOf(
                "rzdticketapp://OrdersSuggestionAuth" to {
                    getPresenter().needAuthorize()
                }
            ),
            ContextCompat.getColor(requireContext(), colorResId)
        )

        // Cached weather is dropped when a forced update starts, then the swipe indicator is
        // shown; it is hidden when progress ends.
        if (isProgress) {
            getPresenter().weatherCacheClear()
            binding.srlRefreshOrders.isRefreshing = true
        } else {
            binding.srlRefreshOrders.isRefreshing = false
        }
    }
    //endregion

    //region private fun getOrdersAdapter(scenario: Scenario): OrdersListAdapter
    fun getOrdersAdapter(scenario: Scenario): OrdersListAdapter {
        // Covers every Scenario value, which the compiler requires for a when used as an
        // expression without else.
        val recyclerView: RecyclerView = when (scenario) {
            Scenario.ONLY_TICKET -> binding.rvOrders
            Scenario.ONLY_PRE_BOOKING -> binding.rvPreOrders
            Scenario.ONLY_TICKET_PRE_BOOKING -> binding.rvPrePayOrders
        }
        // The cast fails if the list has no adapter, so callers must ask only for scenarios whose
        // list was set up in onViewCreated.
        return recyclerView.adapter as OrdersListAdapter
    }
    //endregion

    //region fun forceRefresh(scenario: Scenario)
    fun forceRefresh(scenario: Scenario) {
        // Forces a reload of one scenario, the same call the pull-to-refresh listener makes for
        // each section.
        getPresenter().refreshPaginatedOrders(scenario, forceRefresh = true)
    }
    //endregion

    //region fun showOrders(...)
    fun showOrders(
        scenario: Scenario,
        ordersList: List<OrderViewModel>?,
        isAuthorized: Boolean,
        isShowAuthSuggestion: Boolean,
        needAuthorize: () -> Unit,
        hideSuggestion: () -> Unit,
        weather: HashMap<Long, WeatherUiEntity?>,
        buyPrebooking: ((prebookingId: Long) -> Unit)?
    ) {
        // The badge shows the repository's API count for this scenario and tab, not the size of
        // the list passed in; a count of 0 hides the whole section.
        when (scenario) {
            Scenario.ONLY_TICKET -> setOrdersCount(
                binding.tvOrdersCount,
                app.ordersRepository.getOrdersCountInApi(scenario, isActive()),
                binding.llOrders
            )
            Scenario.ONLY_PRE_BOOKING -> setOrdersCount(
                binding.tvPreOrdersCount,
                app.ordersRepository.getOrdersCountInApi(scenario, isActive()),
                binding.llPreOrders
            )
            Scenario.ONLY_TICKET_PRE_BOOKING -> setOrdersCount(
                binding.tvPrePayOrdersCount,
                app.ordersRepository.getOrdersCountInApi(scenario, isActive()),
                binding.llPrePayOrders
            )
        }


        // Broken orders are dropped first, so they are neither shown nor counted by the
        // ready-to-update loop.
        val updatedOrdersList = ordersList?.filter { !it.isBroken() }
        // When no full-screen preloader is needed, each order ready to update is marked in
        // progress so its row shows its own loader. filter copies the list but not the items, so
        // the flag is set on the same objects the view model holds.
        if (!app.ordersRepository.isNeedToShowFullScreenPreloader(scenario)) {
            updatedOrdersList?.also {
                for (item in it) {
                    if (item.isReadyToUpdate) {
                        item.isProgress = true
                    }
                }
            }
        }

        with(binding) {
            // While the loading error is shown these visibilities are left as they are, so the
            // error layout stays on screen.
            if (!getPresenter().viewModel.getShowErrorTicketLoading()) {
                // The check covers all three cached lists, not just this scenario, so one
                // non-empty section keeps the scroll view visible.
                if (isAnyOrdersExists()) {
                    nsvOrdersScroll.visibility = View.VISIBLE
                    llErrorLayout.visibility = View.GONE
                    llEmptyText.visibility = View.GONE
                    tvAuthSuggestion.visibility = View.GONE
                } else {
                    llErrorLayout.visibility = View.GONE

                    // Example: if no list has items and a forced update is running, everything is
                    // hidden; once it ends, the empty caption, text and buy button appear.
                    val isNotSuggestionEnabled =
                        getPresenter().viewModel.getProgressForceUpdate(isActive())
                    if (isNotSuggestionEnabled) {
                        nsvOrdersScroll.visibility = View.GONE
                        tvEmptyCaption.visibility = View.GONE
                        tvEmptyText.visibility = View.GONE
                        btnBuyTicket.visibility = View.GONE
                        llEmptyText.visibility = View.GONE
                        tvAuthSuggestion.visibility = View.GONE
                    } else {
                        nsvOrdersScroll.visibility = View.GONE
                        tvEmptyCaption.visibility = View.VISIBLE
                        tvEmptyText.visibility = View.VISIBLE
                        btnBuyTicket.visibility = View.VISIBLE
                        llEmptyText.visibility = View.VISIBLE
                        tvAuthSuggestion.visibility = View.GONE
                    }
                }
            }
        }

        when (scenario) {
            Scenario.ONLY_TICKET -> binding.rvOrders.layoutManager
            Scenario.ONLY_PRE_BOOKING -> binding.rvPreOrders.layoutManager
            Scenario.ONLY_TICKET_PRE_BOOKING -> binding.rvPrePayOrders.layoutManager
        }?.onSaveInstanceState()

        // A null or empty list leaves the adapter as it is.
        if (!updatedOrdersList.isNullOrEmpty()) {
            val ordersListSorted =
                if (app.ordersRepository.isSortByDeparture(scenario)) {
                    if (isActive()) {
                        updatedOrdersList.sortedBy { it.departureDate }
                    } else {
                        updatedOrdersList.sortedByDescending { it.departureDate }
                    }
                } else {
                    updatedOrdersList
                }
            // The adapter gets the sorted list together with the callbacks and weather map it
            // needs to build rows.
            getOrdersAdapter(scenario).setAdapterItems(
                scenario,
                ordersListSorted,
                isAuthorized,
                isShowAuthSuggestion,
                needAuthorize,
                hideSuggestion,
                weather,
                buyPrebooking
            )
        }
    }
    //endregion

    //region private fun dismissPreloader()
    private fun dismissPreloader() {
        // Nothing is dismissed when the fragment has no activity.
        activity?.supportFragmentManager?.let {
            app.preloadController.dismiss(it)
        }
    }
    //endregion

    //region override fun onPreloaderCancelled()
    override fun onPreloaderCancelled() {
        // Cancelling only dismisses the preloader; it sends nothing to the presenter.
        dismissPreloader()
    }
    //endregion

    //region private fun initOrdersRecyclerView(onItemClick: (OrderViewModel) -> Unit)
    private fun initOrdersRecyclerView(onItemClick: (OrderViewModel) -> Unit) {
        // The ticket list animates item changes, while both pre-booking lists turn change
        // animations off.
        binding.rvOrders.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = true
        }
        binding.rvOrders.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrders.addItemDecoration(OrdersSpaceItemDecoration())

        // Each adapter gets the tab flag with the click callback, so rows can differ between
        // active and archive.
        binding.rvOrders.adapter = OrdersListAdapter(onItemClick, isActive())
    }
    //endregion

    //region private fun initPreOrdersRecyclerView(onItemClick: (OrderViewModel) -> Unit)
    private fun initPreOrdersRecyclerView(onItemClick: (OrderViewModel) -> Unit) {
        binding.rvPreOrders.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        binding.rvPreOrders.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPreOrders.addItemDecoration(OrdersSpaceItemDecoration())

        binding.rvPreOrders.adapter = OrdersListAdapter(onItemClick, isActive())
    }
    //endregion

    //region private fun initPrePayOrdersRecyclerView(onItemClick: (OrderViewModel) -> Unit)
    private fun initPrePayOrdersRecyclerView(onItemClick: (OrderViewModel) -> Unit) {
        binding.rvPrePayOrders.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        binding.rvPrePayOrders.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPrePayOrders.addItemDecoration(OrdersSpaceItemDecoration())

        binding.rvPrePayOrders.adapter = OrdersListAdapter(onItemClick, isActive())
    }
    //endregion

    //region private fun isAnyOrdersExists(): Boolean
    private fun isAnyOrdersExists(): Boolean {
        // Returns true as soon as one scenario's list is non-empty. Example: ticket list empty,
        // pre-orders with 2 items gives true; a null pair or a null list counts as empty.
        if (presenter.viewModel.getOrderList(Scenario.ONLY_TICKET, isActive()) != null &&
            !presenter.viewModel.getOrderList(Scenario.ONLY_TICKET, isActive())!!.first.isNullOrEmpty()) {
            return true
        }
        if (presenter.viewModel.getOrderList(Scenario.ONLY_PRE_BOOKING, isActive()) != null &&
            !presenter.viewModel.getOrderList(Scenario.ONLY_PRE_BOOKING, isActive())!!.first.isNullOrEmpty()) {
            return true
        }
        if (presenter.viewModel.getOrderList(Scenario.ONLY_TICKET_PRE_BOOKING, isActive()) != null &&
            !presenter.viewModel.getOrderList(Scenario.ONLY_TICKET_PRE_BOOKING, isActive())!!.first.isNullOrEmpty()) {
            return true
        }
        return false
    }
    //endregion

    //region private fun getNsvScrollVisibility(): Int
    private fun getNsvScrollVisibility(): Int = if (isAnyOrdersExists()) View.VISIBLE else View.GONE
    //endregion

    //region private fun onErrorTicketLoading(show: Boolean)
    /**
     * Показывает или скрывает ошибку загрузки билетов
     */
    private fun onErrorTicketLoading(show: Boolean) {
        // The error description is HTML whose links go to textUrlProcessor.
        if (show) {
            binding.nsvOrdersScroll.visibility = View.GONE
            binding.llEmptyText.visibility = View.GONE
            binding.tvAuthSuggestion.visibility = View.GONE
            binding.llErrorLayout.visibility = View.VISIBLE
            setTextViewHTML(binding.tvErrorDescription,
                getString(R.string.error_loading_tickets_description),
                this::textUrlProcessor
            )
        } else {
            // Hiding the error recomputes the scroll visibility but leaves the empty-state text
            // hidden until the next showOrders call.
            binding.nsvOrdersScroll.visibility = getNsvScrollVisibility()
            binding.llEmptyText.visibility = View.GONE
            binding.tvAuthSuggestion.visibility = View.GONE
            binding.llErrorLayout.visibility = View.GONE
        }
    }
    //endregion

    //region private fun textUrlProcessor(url: String)
    private fun textUrlProcessor(url: String) {
        // Only the two link URLs listed here are handled; any other link in the error text does
        // nothing.
        when (url) {
            "rzdticketapp://refreshOrders" -> {
                // The refresh link forces a reload of all three scenarios, whatever the setting
                // and tab.
                getPresenter().refreshPaginatedOrders(Scenario.ONLY_TICKET, forceRefresh = true)
                getPresenter().refreshPaginatedOrders(Scenario.ONLY_PRE_BOOKING, forceRefresh = true)
                getPresenter().refreshPaginatedOrders(Scenario.ONLY_TICKET_PRE_BOOKING, forceRefresh = true)
            }
            "rzdticketapp://openContacts" -> {
                getPresenter().openContacts()
            }
        }
    }
    //endregion

    //region private fun getFirstItemPos(recyclerView: RecyclerView): Int
    private fun getFirstItemPos(recyclerView: RecyclerView): Int {
        // The cast holds because each init*RecyclerView method attaches a LinearLayoutManager.
        with(recyclerView.layoutManager as LinearLayoutManager) {
            // Returns the measured height of the child at adapter position 1 when it is laid out;
            // findViewByPosition gives null otherwise, and with 0 or 1 items the result is 0.
            if (itemCount > 0) {
                findViewByPosition(1)?.apply {
                    measure(0, 0)
                    return measuredHeight
                }
            }
            return 0
        }
    }
    //endregion

    //region private fun setOrdersUpdateProgress(tvOrdersCount: TextView, pbProgress: ProgressBar, isProgress: Boolean)
    private fun setOrdersUpdateProgress(
        tvOrdersCount: TextView,
        pbProgress: ProgressBar,
        isProgress: Boolean
    ) {
        // The badge and progress bar swap places, each faded with the same Anim arguments.
        if (isProgress) {
            Anim.showView_Alpha(pbProgress, 250, 0)
            Anim.hideView_Alpha(tvOrdersCount, 250, 0, View.GONE)
        } else {
            Anim.showView_Alpha(tvOrdersCount, 250, 0)
            Anim.hideView_Alpha(pbProgress, 250, 0, View.GONE)
        }
    }
    //endregion

    //region private fun setOrdersCount(tvOrdersCount: TextView, ordersCount: Int, llOrdersContainer: LinearLayout)
    private fun setOrdersCount(tvOrdersCount: TextView, ordersCount: Int, llOrdersContainer: LinearLayout) {
        // Example: a count of 0 hides the section and badge and clears the text, so the section
        // vanishes once the API reports no orders.
        if (ordersCount == 0) {
            Anim.hideView_Alpha(llOrdersContainer, 250, 0, View.GONE)
            Anim.hideView_Alpha(tvOrdersCount, 250, 0, View.GONE)
            tvOrdersCount.text = ""
        } else {
            // Example: 7 takes the circle background and 12 takes circle1, so one-digit and longer
            // counts get different badges.
            tvOrdersCount.background = if (ordersCount < 10) {
                    app.getDrawable(R.drawable.circle)
                } else {
                    app.getDrawable(R.drawable.circle1)
                }
            tvOrdersCount.text = "$ordersCount"
            Anim.showView_Alpha(llOrdersContainer, 250, 0)
            Anim.showView_Alpha(tvOrdersCount, 250, 0)
        }
    }
    //endregion

    //region fun setShowMore(...)
    fun setShowMore(
        scenario: Scenario,
        isVisible: Boolean,
        isProgress: Boolean,
        showMoreEnabled: Boolean
    ) {
        // The show-more button loads the next page without forcing, using the presenter's default
        // arguments.
        getOrdersAdapter(scenario).setShowMore(
            {
                getPresenter().refreshPaginatedOrders(scenario)
            },
            isVisible,
            isProgress,
            showMoreEnabled
        )
    }
    //endregion

    //region private fun showPreloader(preloaderText: String)
    private fun showPreloader(preloaderText: String) {
        // The listener is cleared first and then the fragment itself, which implements
        // OnCancelLoadingListener, is passed to the preloader; nothing is shown without an
        // activity.
        activity?.supportFragmentManager?.let { fm ->
            app.preloadController.setListener(null)
            app.preloadController.show(
                preloaderText,
                "",
                "",
                fm,
                this,
                false
            )
        }
    }
    //endregion
}
