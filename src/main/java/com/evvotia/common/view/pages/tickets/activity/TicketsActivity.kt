/*
 * Shows the tickets of one order in a pager with one page for a one-way trip or two otherwise,
 * each page a NewTicketsFragment, plus an actions button that opens an ActionsDialogFragment. The
 * order id, scenario, push flag and one-way flag are read again from the serialized ORDER_EXTRA on
 * every access. initViewModel runs in onPostCreate, after onCreate has built the views and tabs,
 * and observes the presenter's view model for the current tab, the order and two dialog-visibility
 * flags. Order and tab updates recompute cached return flags, which showActions hands to the
 * actions sheet. Starting a return either opens the return page or first raises an alert for
 * two-way orders.
 */
package com.evvotia.common.view.pages.tickets.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ScrollView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityTicketsBinding
import com.evvotia.common.domain.models.OrderViewModel
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.interactor.preference.PreferenceInteractor
import com.evvotia.common.model.repository.booking.BookingRepository
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.utils.EasterEggHelper
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.navigation.PageReturnTicketsNavigationUnit
import com.evvotia.common.view.navigation.TicketsNavigationUnit
import com.evvotia.common.view.pages.tickets.dialogs.ActionsDialogFragment
import com.evvotia.common.view.pages.tickets.fragments.NewTicketsFragment
import com.evvotia.common.view.pages.tickets.view.WrapContentHeightViewPager
import com.evvotia.common.view.pages.tickets.viewmodel.TicketsActivityViewModel
import com.evvotia.common.view.views.DebouncedOnClickListener

import java.util.Date

import javax.inject.Inject

import dagger.android.AndroidInjection

/**
 * The screen's presenter, state model and view model are created through the on-create hooks near
 * the end of the class.
 */
class TicketsActivity : BaseActivity<TicketsActivityPresenter, TicketsActivityStateModel, TicketsActivityViewModel>() {

    companion object {

        private const val TICKET_RETURN_INFO_DIALOG_TAG = "TICKET_RETURN_INFO_DIALOG_TAG"

        private const val TICKET_RETURN_ALERT_DIALOG_TAG = "TICKET_RETURN_ALERT_DIALOG_TAG"

        private const val ACTIONS_DIALOG_TAG = "ACTIONS_DIALOG_TAG"

        /**
         * Page indexes used by the page listener, getItem and getPageTitle; in getItem any index
         * other than 0 maps to the second fragment.
         */
        private const val TAB_TICKET_TUDA = 0

        private const val TAB_TICKET_OBRATNO = 1
    }

    @Inject
    lateinit var orderCachedInteractor: OrderCachedInteractor

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var preferencesInteractor: PreferenceInteractor

    @Inject
    lateinit var bookingRepository: BookingRepository

    /**
     * Assigned in onCreate; the lazy view properties below read it, so none of them may be touched
     * before the layout is inflated.
     */
    lateinit var binding: ActivityTicketsBinding

    /**
     * Stays null until enableReturnButton runs with a non-null order; showActions treats null the
     * same as false.
     */
    private var isAllowReturnTicket: Boolean? = null
    /**
     * Set by the order observer: true only when the page currently shown has a returned ticket. It
     * is the last flag passed to the actions sheet.
     */
    private var isKrsEnabled: Boolean = false
    private var isETicketEnabled: Boolean = true

    private var tabLayout: TabLayout? = null

    private var tabsAdapter: TicketsTabsAdapter? = null

    /**
     * Lazy, so the first access must come after binding is set, or the lateinit binding throws.
     */
    private val pager: WrapContentHeightViewPager by lazy {
        binding.contentPager
    }
    /**
     * Each of these getters re-reads the intent extras on every access, so a missing or mistyped
     * ORDER_EXTRA yields the fallback: false here, true for one-way, -1 for the order id and
     * ONLY_TICKET for the scenario.
     */
    private val isFromPush: Boolean
        get() {
            val arguments = intent.extras
            val data = arguments?.getSerializable("ORDER_EXTRA") as? TicketsNavigationUnit.TicketNavData
            return data?.isFromPush ?: false
        }

    private val isOneWayTrip: Boolean
        get() {
            val arguments = intent.extras
            val data = arguments?.getSerializable("ORDER_EXTRA") as? TicketsNavigationUnit.TicketNavData
            return data?.isOneWayTrip ?: true
        }

    private val orderId: Long
        get() {
            val arguments = intent.extras
            val data = arguments?.getSerializable("ORDER_EXTRA") as? TicketsNavigationUnit.TicketNavData
            return data?.orderId ?: -1
        }

    private val scenario: Scenario
        get() {
            val arguments = intent.extras
            val data = arguments?.getSerializable("ORDER_EXTRA") as? TicketsNavigationUnit.TicketNavData
            return data?.scenario ?: Scenario.ONLY_TICKET
        }

    val actionsButton: Button by lazy {
        binding.actionsButton
    }

    private val ticketScroller: ScrollView by lazy {
        binding.ticketScroller
    }

    private val isOpenedFromWidget: Boolean
        get() {
            if (intent != null && intent.extras != null) {
                return intent.extras!!.getBoolean("ORDER_OPENED_FROM_WIDGET_EXTRA",
                        false)
            }
            return false
        }

    /**
     * Attached to the actions button in onCreate; the anchor view is ignored, and showActions
     * works from the cached flags.
     */
    val onActionsClickListener = object : NewTicketsFragment.OnActionsClickListener {
        override fun onActionsClick(anchor: View) {
            showActions()
        }
    }

    /**
     * Back is routed to presenter.goBack, and the default handling is not called.
     */
    override fun onBackPressed() {
        presenter.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields that onCreatePresenter hands to the
        // presenter are set by the time the base class's onCreate runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityTicketsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarBinder().bind(this, R.id.toolbar, R.string.tickets_title, true)
        setOnActionsClickListener(onActionsClickListener)
        // For a two-way trip the action bar elevation is set to 0.
        if (!isOneWayTrip && supportActionBar != null) {
            supportActionBar!!.elevation = 0f
        }
        // A push-opened screen shows the full-screen preloader with the load_ticket text, unless
        // one is already shown.
        if (isFromPush) {
            showPreloader(true)
        }
        // Every scroll of the shared scroller reports its Y to the presenter, which keeps the
        // positions that TabsListener restores per tab.
        ticketScroller.viewTreeObserver.addOnScrollChangedListener {
            presenter.setScrollPos(ticketScroller.scrollY)
        }
        // The tabs and adapter must exist before onPostCreate, because the observers added there
        // dereference tabLayout with !! and call into tabsAdapter.
        inittabs()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initViewModel()
    }

    /**
     * Returning false means no options menu is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        setPashalka()
    }

    /**
     * Every state change from the base class also invalidates the options menu.
     */
    override fun onStateChanged(sm: TicketsActivityStateModel) {
        super.onStateChanged(sm)
        invalidateOptionsMenu()
    }

    override fun onTitleChanged(title: CharSequence, color: Int) {
        //do nothing
    }

    /**
     * These helpers choose the model for a pager position: 0 uses the order itself, and any other
     * value uses its first segmented order. Each returns null for a null order.
     */
    private fun isSiopRefund(order: OrderViewModel?, position: Int): Boolean? {
        order ?: return null
        return (if (position == 0) order else order.segmentedOrderViewModels[0]).isPassengerBoardingControl
    }

    private fun isAllOrderItemsReturned(order: OrderViewModel?, position: Int): Boolean? {
        order ?: return null
        return (if (position == 0) order else order.segmentedOrderViewModels[0]).isReturned
    }

    /**
     * Returns false for an inactive order or for one with a return in progress. Otherwise the
     * result is whether the refund deadline lies in the future, or the departure time when no
     * deadline is set, with a missing date passed through defaultValueIfNull.
     */
    private fun isAllowReturnTicket(order: OrderViewModel?, position: Int): Boolean? {
        order ?: return null
        val model = if (position == 0) order else order.segmentedOrderViewModels[0]
        if (!model.isActiveOrder) return false
        if (hasReturnInProgressTicket(order, position) == true) return false
        return if (model.refundExpiredTime == null) {
            model.departureDateTime?.isAfterNow.defaultValueIfNull()
        } else {
            model.refundExpiredTime?.isAfterNow.defaultValueIfNull()
        }
    }

    private fun hasReturnInProgressTicket(order: OrderViewModel?, position: Int): Boolean? {
        order ?: return null
        return (if (position == 0) order else order.segmentedOrderViewModels[0]).hasReturnInProgress
    }

    private fun hasReturnedTicket(order: OrderViewModel?, position: Int): Boolean? {
        order ?: return null
        return (if (position == 0) order else order.segmentedOrderViewModels[0]).hasReturned
    }

    /**
     * Decides how a return starts. When both the order and its first segment depart in the future
     * and both page fragments report a ticket through checkAnyTicketExist, it asks the presenter
     * to show the return-separately alert; every other case opens the return page directly.
     * Example: departures tomorrow and next week with tickets on both pages raise the alert, while
     * a departure an hour ago skips it.
     */
    private fun checkIsNoOneReturnedOnTwoWayTicket(order: OrderViewModel?) {

        // Read once, so both departure dates are compared against the same instant.
        val nowMillis = Date().time

        if (order != null && order.segmentedOrderViewModels.size > 0) {
            val departureDate1 = order.departureDateForSort
            val departureDate2 = order.segmentedOrderViewModels[0]!!.departureDateForSort
            val dates = departureDate1 != null && departureDate2 != null && departureDate1.time > nowMillis && departureDate2.time > nowMillis

            var ticket = tabsAdapter?.getItem(0) as NewTicketsFragment

            if (ticket.checkAnyTicketExist()) {
                ticket = tabsAdapter?.getItem(1) as NewTicketsFragment

                if (ticket.checkAnyTicketExist() && dates) {
                    presenter.setShowStateTicketReturnSeparatelyAlertDialog(true)
                    return
                }
            }
            onReturnTicket()
        } else {
            onReturnTicket()
        }

    }

    /**
     * Opens the return page with the order id, the scenario, the view model's current tab and the
     * push flag. Nothing happens while the presenter has no navigation.
     */
    private fun onReturnTicket() {
        val navigation = presenter.navigation
        if (navigation != null) {
            val navigationUnit = PageReturnTicketsNavigationUnit()
            navigationUnit.setOrderId(orderId)
            navigationUnit.setScenario(scenario)
            navigationUnit.setTabNumber(presenter.viewModel.currentTab)
            navigationUnit.setShowStar(isFromPush)
            navigation.open(navigationUnit)
        }
    }

    /**
     * Applies EasterEggHelper.setSnowStyle to the actions button on every resume.
     */
    private fun setPashalka() {
        EasterEggHelper.setSnowStyle(actionsButton)
    }

    private fun initViewModel() {
        val viewModel = presenter.viewModel

        // A tab change moves the pager and recomputes the return flag for that tab.
        viewModel.currentTabLiveData.observe(this, Observer { integer ->
            setCurrentTab(integer)
            enableReturnButton(viewModel, integer)
        })

        viewModel.orderLiveData.observe(this, Observer { orderViewModel ->

            orderViewModel?.let {
                // The tabs are hidden when the order has no segments and shown otherwise; a null
                // list leaves their visibility unchanged.
                if (it.segmentedOrderViewModels != null) {
                    if(it.segmentedOrderViewModels.size == 0){
                        tabLayout!!.visibility = View.GONE
                    } else {
                        tabLayout!!.visibility = View.VISIBLE
                    }
                }
                // Uses the pager's current page, while enableReturnButton below uses the view
                // model's current tab. The flags are handed to the actions sheet when it opens.
                val hasReturned = hasReturnedTicket(it, pager.currentItem)

                isKrsEnabled = hasReturned == true

                // While a return is in progress, the e-ticket row is disabled.
                isETicketEnabled = hasReturnInProgressTicket(it, pager.currentItem) != true

                enableReturnButton(viewModel, viewModel.currentTab)

            }
            // This also runs for a null order, which sets the titles back to non-transfer.
            // setTransfer only notifies the adapter when the flag actually changes.
            tabsAdapter?.setTransfer(orderViewModel?.isTransfer ?: false)
        })

        // The !! makes a null posted value throw; each flag shows or dismisses its dialog.
        viewModel.showReturnTicketInfoLiveData.observe(this, Observer { this.showReturnTicketInfo(it!!) })
        viewModel.showTicketReturnSeparatelyAlertDialogLiveData.observe(this, Observer { this.showTicketReturnSeparatelyAlertDialog(it!!) })
    }

    private fun enableReturnButton(viewModel: TicketsActivityViewModel, position: Int) {
        val order = viewModel.order
        order?.let {

            var allowReturn = isAllowReturnTicket(order, position)
            // Example: isAllowReturnTicket true and isAllOrderItemsReturned false give true. A
            // null from the first helper, or all items already returned, gives false.
            allowReturn = allowReturn != null && allowReturn
                    && isAllOrderItemsReturned(order, position) == false
            // Cached for the actions sheet, whose return row ignores clicks unless this is true.
            isAllowReturnTicket = allowReturn
        }
    }

    /**
     * Snackbars on every page are dismissed first. The actions sheet then opens with the flags
     * worked out for the current order.
     */
    private fun showActions() {
        var i = 0
        val count = tabsAdapter?.count ?: 0
        while(i < count) {
            val item = tabsAdapter?.getItem(i)
            (item as? BaseFragment<*, *, *>)?.dismissSnackbar()
            i++
        }
        // The order id is passed as a lambda, so the sheet reads it from the intent when it needs
        // it. The sheet's return callback goes through checkIsNoOneReturnedOnTwoWayTicket. The two
        // literal true arguments are fixed.
        ActionsDialogFragment.newInstance(scenario, presenter, binding, { orderId },
                { order -> checkIsNoOneReturnedOnTwoWayTicket(order) },
                isETicketEnabled, true, true, isAllowReturnTicket == true, isKrsEnabled)
                .show(supportFragmentManager, ACTIONS_DIALOG_TAG)
    }

    private fun inittabs() {
        // The adapter holds both fragments, and its count limits a one-way trip to one page.
        tabsAdapter = TicketsTabsAdapter(supportFragmentManager, isOneWayTrip)
        pager.adapter = tabsAdapter

        tabLayout = findViewById<TabLayout>(R.id.tabs)
        // setupWithViewPager builds the tabs from the adapter's count and getPageTitle.
        tabLayout!!.setupWithViewPager(pager)

        tabLayout!!.addOnTabSelectedListener(TabsListener())

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Selecting a page calls enableErHideProgress on the other page's fragment,
                // records the tab in the presenter and reloads the selected fragment's ticket for
                // the scenario. Example: selecting page 1 calls enableErHideProgress on fragment 0
                // and updateTicket on fragment 1.
                val fragment = tabsAdapter?.getItem(if (position == TAB_TICKET_TUDA) TAB_TICKET_OBRATNO else TAB_TICKET_TUDA)
                fragment?.let { (it as NewTicketsFragment).enableErHideProgress() }
                presenter.setCurrentTab(position)
                val selectedFragment = tabsAdapter?.getItem(position)
                selectedFragment?.let { (it as NewTicketsFragment).updateTicket(scenario) }

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    fun setOnActionsClickListener(listener: NewTicketsFragment.OnActionsClickListener?) {
        // The debounced listener ignores rapid repeat clicks; a null listener turns clicks into
        // no-ops.
        actionsButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                listener?.onActionsClick(actionsButton)
            }
        })
    }

    /**
     * With true, shows the preloader only if none is shown. With false, it dismisses the preloader
     * after 1800 ms if it is still shown. Both paths do nothing while
     * MTicketingApplication.INSTANCE is null.
     */
    private fun showPreloader(needShow: Boolean) {
        val fm = supportFragmentManager
        if (!needShow) {
            Handler(Looper.getMainLooper()).postDelayed({
                val app = MTicketingApplication.INSTANCE
                if (app != null && app.preloadController.isPreloaderShown(fm)) app.preloadController.dismissFullScreenDialog(fm)
            }, 1800)
        } else {
            val app = MTicketingApplication.INSTANCE
            if (app != null && !app.preloadController.isPreloaderShown(fm)) {
                app.preloadController.showFullScreenDialog(getString(R.string.load_ticket), fm, null, true, false)
            }
        }
    }

    override fun onCreateViewModel(): TicketsActivityViewModel {
        // ViewModelProvider scopes the view model to this activity, so it survives configuration
        // changes.
        return ViewModelProvider(this).get(TicketsActivityViewModel::class.java)
    }

    override fun onCreateStateModel(): TicketsActivityStateModel {
        return TicketsActivityStateModel()
    }

    override fun onCreatePresenter(): TicketsActivityPresenter {
        // The presenter is built from the injected fields, and the user search params service is
        // taken from the booking repository.
        return TicketsActivityPresenter(orderCachedInteractor, schedulersProvider,
                resourceManager, errorHandler, bookingRepository.userSearchParamsService, bookingRepository)
    }

    /**
     * The page is only switched when the adapter has two pages. The switch is posted to the
     * pager's queue, skipped if the pager is already on that tab, and runs without animation.
     */
    private fun setCurrentTab(tab: Int) {
        if (tabsAdapter != null && tabsAdapter!!.count == 2) {//если есть несколько вкладок - переключить на нужную

            pager.post {
                if (pager.currentItem != tab) {
                    pager.setCurrentItem(tab, false)
                }
            }
        }
    }

    /**
     * An existing dialog is looked up by tag, so a dialog restored with the activity is reused
     * rather than shown twice; false dismisses it. The text is picked in this order: return in
     * progress, all items returned, a boarding-control order that can't be returned, then general
     * info. Example: nothing returned, no return in progress, isPassengerBoardingControl true and
     * refund deadline passed gives return_ticket_error_text.
     */
    private fun showReturnTicketInfo(show: Boolean) {
        val fragmentManager = supportFragmentManager
        var dialog: DialogFragment? = fragmentManager.findFragmentByTag(TICKET_RETURN_INFO_DIALOG_TAG) as BaseDialog?

        if (!show) {
            dialog?.dismiss()
            return
        }
        if (dialog == null) {

            val isSiopRefund = isSiopRefund(presenter.viewModel.order, pager.currentItem) == true
            val siopNotAllowReturnSituation = isSiopRefund && isAllowReturnTicket(presenter.viewModel.order, pager.currentItem) != true
            val isAllOrderItemsReturned = isAllOrderItemsReturned(presenter.viewModel.order, pager.currentItem) == true
            val notAllowReturn = !isAllOrderItemsReturned && isAllowReturnTicket(presenter.viewModel.order, pager.currentItem) != true

            val infoTextId: Int

            if (hasReturnInProgressTicket(presenter.viewModel.order, pager.currentItem) == true) {
                infoTextId = R.string.return_ticket_has_returning_text
            } else if (isAllOrderItemsReturned) {
                infoTextId = R.string.return_ticket_all_returned_text
            } else if (siopNotAllowReturnSituation) {
                infoTextId = R.string.return_ticket_error_text
            } else {
                infoTextId = R.string.return_ticket_info_text
            }

            dialog = app.dialogFactory.createShowReturnTicketInfoDialog(resources,
                { dialog -> presenter.onShowReturnTicketInfoOk(dialog) },
                { dialog -> presenter.onShowReturnTicketInfoClosed(dialog) }, infoTextId)

            dialog!!.show(supportFragmentManager, TICKET_RETURN_INFO_DIALOG_TAG)
        }
    }

    /**
     * Uses the same tag lookup. Confirming first sets the presenter's flag back to false and then
     * opens the return page.
     */
    private fun showTicketReturnSeparatelyAlertDialog(show: Boolean) {
        val fragmentManager = supportFragmentManager
        var dialog: DialogFragment? = fragmentManager.findFragmentByTag(TICKET_RETURN_ALERT_DIALOG_TAG) as BaseDialog?

        if (!show) {
            dialog?.dismiss()
            return
        }
        if (dialog == null) {
            dialog = app.dialogFactory.createTicketReturnSeparatelyAlertDialog(resources
            ) { _ ->
                presenter.setShowStateTicketReturnSeparatelyAlertDialog(false)
                onReturnTicket()
            }

            dialog!!.show(supportFragmentManager, TICKET_RETURN_ALERT_DIALOG_TAG)
        }
    }

    /**
     * Hands the new position and the current scroll to the presenter, then applies the state
     * model's stored scroll for that position to the shared scroller.
     */
    internal inner class TabsListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            presenter.onTabSelected(tab.position, ticketScroller.scrollY)
            ticketScroller.scrollY = presenter.stateModel.scrollPos[tab.position]
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {

        }

        override fun onTabReselected(tab: TabLayout.Tab) {

        }
    }

    /**
     * Two fragments are kept for the whole adapter lifetime and returned by index, not recreated.
     */
    internal inner class TicketsTabsAdapter(fm: FragmentManager, isOneWayTrip: Boolean) : FragmentPagerAdapter(fm) {

        private val tabsCount: Int = if (isOneWayTrip) 1 else 2
        private var isTransfer: Boolean = false

        /**
         * Both fragments are always created. For a one-way trip both get index 0, because
         * tabsCount - 1 is 0, but only the first is paged.
         */
        private val items: ArrayList<BaseFragment<*, *, *>> = arrayListOf(NewTicketsFragment.newInstance(this@TicketsActivity.isOneWayTrip.not(), 0, orderId, isFromPush, scenario),
                NewTicketsFragment.newInstance(this@TicketsActivity.isOneWayTrip.not(), tabsCount - 1, orderId, isFromPush, scenario))

        override fun getItem(position: Int): Fragment {
            return if (position == TAB_TICKET_TUDA) items[0] else items[1]
        }

        override fun getCount(): Int {
            return tabsCount
        }

        /**
         * Only a real change triggers notifyDataSetChanged, which refreshes the tab titles.
         */
        fun setTransfer(isTransfer: Boolean) {
            if (this.isTransfer != isTransfer) {
                this.isTransfer = isTransfer
                notifyDataSetChanged()
            }
        }

        /**
         * Transfer orders use the transfer before/after titles, other orders the regular pair; any
         * other position gets an empty title.
         */
        override fun getPageTitle(position: Int): String? {
            return when (position) {
                TAB_TICKET_TUDA -> if (isTransfer) getString(R.string.tickets_tab_transfer_before) else getString(R.string.tickets_tab_tuda)
                TAB_TICKET_OBRATNO -> if (isTransfer) getString(R.string.tickets_tab_transfer_after) else getString(R.string.tickets_tab_obratno)
                else -> ""
            }
        }
    }
}
