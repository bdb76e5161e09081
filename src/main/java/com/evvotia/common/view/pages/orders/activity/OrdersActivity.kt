/*
 * Shows the user's orders in a two-page ViewPager with tabs, and adds a navigation drawer when the
 * launch intent's navigation data says so. The intent extras decide the drawer setup and the
 * deep-link preloader message. The orders repository's three scenario lists decide whether the
 * sort menu item is visible. Refreshes go through the adapter's reference map to the current
 * page's OrdersTabFragment, which reloads each Scenario. The presenter is built from the injected
 * interactors, and its state model drives the offline snackbar.
 */
package com.evvotia.common.view.pages.orders.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityOrdersBinding
import com.evvotia.common.entity.order.domain.OrderDomainEntity
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.drawer.DrawerDelegate
import com.evvotia.common.view.drawer.DrawerInjector
import com.evvotia.common.view.drawer.DrawerItem
import com.evvotia.common.view.navigation.PageOrdersNavigationUnit
import com.evvotia.common.view.pages.orders.dialogs.OrdersSortSheetFragment
import com.evvotia.common.view.pages.orders.fragments.OrdersTabFragment
import com.evvotia.common.view.pages.orders.viewmodel.OrdersViewModel

import dagger.android.AndroidInjection
import javax.inject.Inject
import com.evvotia.common.view.dialogs.preloader.PreloadController

import androidx.fragment.app.FragmentPagerAdapter
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Implements DrawerOpenListener only so it can be passed to DrawerDelegate; onDrawerOpen does
 * nothing.
 */
class OrdersActivity : BaseActivity<OrdersActivityPresenter, OrdersActivityStateModel, OrdersViewModel>(), DrawerDelegate.DrawerOpenListener {

    /**
     * The five injected dependencies are not used directly by the activity; onCreatePresenter
     * hands each of them to the presenter.
     */
    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var authorizationInteractor: AuthorizationInteractorImpl

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var userInteractor: UserInteractor

    @Inject
    lateinit var orderCachedInteractor: OrderCachedInteractor

    /**
     * Index of the current pager page. Every repository call and refresh turns it into the
     * "active" flag as selectedTab == 0, so page 0 is the one built with
     * OrdersTabFragment.newInstance(true).
     */
    private var selectedTab = 0
    /**
     * Both menu items stay null until onCreateOptionsMenu runs, so the safe-call updates made
     * before then have no effect.
     */
    private var refreshItem: MenuItem? = null
    private var sortItem: MenuItem? = null

    /**
     * Stays null when the activity was not started from the drawer, so every drawer call below is
     * a safe call that then does nothing.
     */
    private var drawerLayout: DrawerLayout? = null
    private var drawerDelegate: DrawerDelegate? = null

    private lateinit var binding: ActivityOrdersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fields are ready if the base class creates
        // the presenter there; onCreatePresenter also injects again if they are still
        // uninitialised.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityOrdersBinding.inflate(layoutInflater)
        if (isStartedFromDrawer()) {
            // In drawer mode the inflated content is placed inside the drawer layout, and that
            // layout becomes the content view instead of binding.root.
            drawerLayout = DrawerInjector.inject(this, binding.root, R.layout.drawer)
            drawerLayout?.let {
                drawerDelegate = DrawerDelegate(it, this, DrawerItem.Type.ORDERS, this)
                setContentView(it)
                ToolbarBinder().bind(this, R.id.toolbar, R.string.orders_title, true)
                // This must come after the toolbar is bound, because initDrawer is given the
                // toolbar found in the now-attached view tree.
                drawerDelegate?.initDrawer(toolbar = findViewById<Toolbar>(R.id.toolbar))
            }
        } else {
            setContentView(binding.root)
            ToolbarBinder().bind(this, R.id.toolbar, R.string.orders_title, true)
        }
        initViewModel()
        selectedTab = 0
        // setupWithViewPager takes the tab labels from the adapter's getPageTitle, so the adapter
        // has to be set first.
        binding.contentPager.adapter = OrdersTabsAdapter(supportFragmentManager)
        binding.tabs.setupWithViewPager(binding.contentPager)
        binding.contentPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // selectedTab is updated before anything else, because both the sort-visibility check
            // and refresh() read it to pick the repository lists and the fragment.
            override fun onPageSelected(position: Int) {
                selectedTab = position
                sortItem?.isVisible = getSortMenuVisible(
                    app.ordersRepository.getOrders(Scenario.ONLY_TICKET, selectedTab == 0),
                    app.ordersRepository.getOrders(Scenario.ONLY_PRE_BOOKING, selectedTab == 0),
                    app.ordersRepository.getOrders(Scenario.ONLY_TICKET_PRE_BOOKING, selectedTab == 0)
                )
                // A non-forced refresh: on a page switch, only scenarios with a repository offset
                // of 0 are reloaded.
                refresh(position == 0, false)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Returns -1 when the extras are missing or EXTRA_DATA is not PageOrdersNavigationData. Its
     * only use is choosing the preloader text.
     */
    private fun getOrderId(): Long {
        return if (intent.extras == null || intent.extras!!.get(PageOrdersNavigationUnit.EXTRA_DATA) !is PageOrdersNavigationUnit.PageOrdersNavigationData) {
            -1
        } else (intent.extras!!.get(PageOrdersNavigationUnit.EXTRA_DATA) as PageOrdersNavigationUnit.PageOrdersNavigationData).orderId
    }

    /**
     * Example: with a deep link and orderId 42, the message is find_order_by_number; with a deep
     * link but orderId -1, or with no deep link at all, it is refresh_tickets.
     */
    private fun getPreloaderMessage(isFromDeeplink: Boolean, orderId: Long): Int {
        return if (isFromDeeplink && orderId != -1L) {
            R.string.find_order_by_number
        } else {
            R.string.refresh_tickets
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.orders, menu)
        // The sort item's visibility is computed here because the item does not exist during
        // onCreate; onPageSelected recomputes it after each page change.
        sortItem = menu.findItem(R.id.sort)
        sortItem?.run {
            isVisible = getSortMenuVisible(
                app.ordersRepository.getOrders(Scenario.ONLY_TICKET, selectedTab == 0),
                app.ordersRepository.getOrders(Scenario.ONLY_PRE_BOOKING, selectedTab == 0),
                app.ordersRepository.getOrders(Scenario.ONLY_TICKET_PRE_BOOKING, selectedTab == 0)
            )
        }
        refreshItem = menu.findItem(R.id.refresh)
        return true
    }

    /**
     * Only calls super and never calls setIntent, so the drawer and deep-link checks keep reading
     * the intent that first started the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onBackPressed() {
        // Back first closes an open drawer, and only leaves the screen when no drawer is open.
        if (drawerDelegate?.isDrawerOpen == true) {
            drawerDelegate?.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isStartedFromDrawer()) {
            drawerDelegate?.onConfigurationChanged(newConfig)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The drawer toggle gets the first chance to consume the item, for example the home button
        // in drawer mode.
        if (isStartedFromDrawer() && drawerDelegate?.onOptionsItemSelected(item) == true) {
            return true
        }
        return when {
            item.itemId == R.id.sort -> {
                showSortSheet()
                true
            }
            item.itemId == R.id.refresh -> {
                (binding.contentPager.adapter as OrdersTabsAdapter?)?.getSelectedFragment(selectedTab)?.let {
                    it.forceRefresh(Scenario.ONLY_TICKET)
                    it.forceRefresh(Scenario.ONLY_PRE_BOOKING)
                    it.forceRefresh(Scenario.ONLY_TICKET_PRE_BOOKING)
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (isStartedFromDrawer()) {
            // Syncing after onPostCreate makes the toggle indicator match the drawer's restored
            // open or closed state.
            drawerDelegate?.syncState()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (isStartedFromDrawer() && drawerDelegate?.isDrawerOpen == true) {
            // While the drawer is open, the sort and refresh items are removed from the menu.
            menu.clear()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun initViewModel() {
        // Null values are ignored; true shows the full-screen preloader and false hides it.
        presenter.viewModel.getShowFullScreenPreloaderForDeepLinkLiveData().observe(this, {
            it?.let {
                showFullScreenProgressForDeepLink(it)
            }
        })
        // When called from onCreate, sortItem is normally still null, so this line only has an
        // effect if the menu already exists.
        sortItem?.isVisible = getSortMenuVisible(
                app.ordersRepository.getOrders(Scenario.ONLY_TICKET, selectedTab == 0),
                app.ordersRepository.getOrders(Scenario.ONLY_PRE_BOOKING, selectedTab == 0),
                app.ordersRepository.getOrders(Scenario.ONLY_TICKET_PRE_BOOKING, selectedTab == 0)
            )
    }

    /**
     * Uses the same extras check as getOrderId; missing or foreign data means the activity was not
     * started from the drawer.
     */
    private fun isStartedFromDrawer() : Boolean {
        return if (intent.extras == null || intent.extras!!.get(PageOrdersNavigationUnit.EXTRA_DATA) !is PageOrdersNavigationUnit.PageOrdersNavigationData) {
            false
        } else (intent.extras!!.get(PageOrdersNavigationUnit.EXTRA_DATA) as PageOrdersNavigationUnit.PageOrdersNavigationData).calledFromDrawer
    }

    private fun isDeeplink() : Boolean {
       return if (intent.extras == null || intent.extras!!.get(PageOrdersNavigationUnit.EXTRA_DATA) !is PageOrdersNavigationUnit.PageOrdersNavigationData) {
            false
        } else (intent.extras!!.get(PageOrdersNavigationUnit.EXTRA_DATA) as PageOrdersNavigationUnit.PageOrdersNavigationData).isFromDeeplink
    }

    /**
     * Visible when at least one scenario list has two or more orders. For example, sizes 1, 1 and
     * 2 give true, while sizes 1, 1 and 1 give false.
     */
    private fun getSortMenuVisible(
        orders: List<OrderDomainEntity>?,
        preOrders: List<OrderDomainEntity>?,
        prePayOrders: List<OrderDomainEntity>?
    ): Boolean {
        return orders?.size.defaultValueIfNull() >= 2 || preOrders?.size.defaultValueIfNull() >= 2 || prePayOrders?.size.defaultValueIfNull() >= 2
    }

    /**
     * Each branch checks isShowing first, so repeated true values do not stack preloaders and
     * false values do not hide one that is already gone.
     */
    private fun showFullScreenProgressForDeepLink(isDeeplinkLoading: Boolean = false) {
        if (!isDeeplinkLoading) {
            if (PreloadController.isShowing(supportFragmentManager)) {
                PreloadController.hide(supportFragmentManager)
            }
        } else if (!PreloadController.isShowing(supportFragmentManager)) {
            val message = getString(getPreloaderMessage(isDeeplink(), getOrderId()))
            PreloadController.show(message, null, null, supportFragmentManager, null, true, false)
        }
    }

    /**
     * The sheet comes from the app's dialog factory, and the callback is attached before the sheet
     * is returned and shown.
     */
    private fun createSortSheet(sort : (sortByDeparture: Boolean)->Unit): OrdersSortSheetFragment {
        val sortSheet = app.dialogFactory.createOrdersSortSheetDialog()
        sortSheet.sort = sort
        return sortSheet
    }

    override fun onResume() {
        super.onResume()
        // Setting elevation to 0 removes the action bar shadow. supportActionBar must already be
        // set, or the !! throws.
        supportActionBar!!.elevation = 0f
        drawerDelegate?.initDrawer(toolbar = findViewById<Toolbar>(R.id.toolbar))
        // Every resume forces a reload of the current page, and the drawer is initialised again
        // with the toolbar.
        refresh(selectedTab == 0, true)
    }

    // Without force, a scenario is reloaded only when nothing of it has been loaded yet
    fun refresh(isActive : Boolean, isForce: Boolean) {
        (binding.contentPager.adapter as OrdersTabsAdapter?)?.getSelectedFragment(selectedTab)?.let {
            // isActive comes from the caller, but the fragment is always the one at selectedTab.
            // isForce is passed on to getOffset, and it is false on this path. The two preorder
            // scenarios are looked at only when addServicePreorder is on.
            if (!isForce) {
                if (app.ordersRepository.getOffset(Scenario.ONLY_TICKET, isActive, isForce) == 0) {
                    it.forceRefresh(Scenario.ONLY_TICKET)
                }
                if (app.clientSettingsRepository.addServicePreorder) {
                    if (app.ordersRepository.getOffset(Scenario.ONLY_PRE_BOOKING, isActive, isForce) == 0) {
                        it.forceRefresh(Scenario.ONLY_PRE_BOOKING)
                    }
                    if (app.ordersRepository.getOffset(Scenario.ONLY_TICKET_PRE_BOOKING, isActive, isForce) == 0) {
                        it.forceRefresh(Scenario.ONLY_TICKET_PRE_BOOKING)
                    }
                }
            } else {
                // A forced refresh ignores offsets, but still skips the preorder scenarios when
                // addServicePreorder is off.
                it.forceRefresh(Scenario.ONLY_TICKET)
                if (app.clientSettingsRepository.addServicePreorder) {
                    it.forceRefresh(Scenario.ONLY_PRE_BOOKING)
                    it.forceRefresh(Scenario.ONLY_TICKET_PRE_BOOKING)
                }
            }
        }
    }

    private fun showSortSheet() {
        val tag = ORDERS_SORT_SHEET_TAG
        var dialog = supportFragmentManager.findFragmentByTag(tag) as OrdersSortSheetFragment?
        if (dialog != null) {
            dialog.dismiss()
        } else {
            // One flag is applied to all three scenarios. Nothing here reloads the lists; it only
            // stores the sort choice in the repository.
            dialog = createSortSheet { sortByDeparture ->
                app.ordersRepository.setSortByDeparture(Scenario.ONLY_TICKET, sortByDeparture)
                app.ordersRepository.setSortByDeparture(Scenario.ONLY_PRE_BOOKING, sortByDeparture)
                app.ordersRepository.setSortByDeparture(Scenario.ONLY_TICKET_PRE_BOOKING, sortByDeparture)
            }
            // The isAdded check keeps show() from running for a sheet that is already attached to
            // the fragment manager.
            if (!dialog.isAdded) {
                dialog.show(supportFragmentManager, tag)
            }
        }
    }

    override fun onCreatePresenter(): OrdersActivityPresenter {
        // Covers the case where the base class asks for the presenter before onCreate has run
        // injection.
        if (!::orderCachedInteractor.isInitialized)
            AndroidInjection.inject(this)
        val presenter = OrdersActivityPresenter()
        presenter.setErrorHandler(errorHandler)
        presenter.setAuthorizationInteractor(authorizationInteractor)
        presenter.setSchedulersProvider(schedulersProvider)
        presenter.setUserInteractor(userInteractor)
        presenter.setOrderCachedInteractor(orderCachedInteractor)
        return presenter
    }

    override fun onCreateStateModel(): OrdersActivityStateModel {
        return OrdersActivityStateModel()
    }

    override fun onCreateViewModel(): OrdersViewModel {
        return OrdersViewModel.getInstance()
    }

    /**
     * With an offline error, a snackbar is shown and the presenter is told when it is dismissed.
     * Otherwise the snackbar is removed only when the view model holds no error, so other error
     * snackbars stay on screen.
     */
    override fun onStateChanged(sm: OrdersActivityStateModel) {
        super.onStateChanged(sm)
        if (sm.showOrdersOfflineError) {
            showSnackbar(getString(R.string.connection_error_dialog_text), object : BaseActivity.SnackBarDismissListener {
                override fun onDismiss() {
                    presenter.onOfflineOrdersDismiss()
                }
            })
        } else if (presenter.viewModel.error.isNullOrEmpty()) {
            dismissSnackbar()
        }
    }

    override fun onDrawerOpen() {

    }

    /**
     * FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for a
     * position yet. instantiateItem therefore also records restored fragments, so that
     * referenceMap always points to the live instance for each position.
     */
    inner class OrdersTabsAdapter(fm: FragmentManager): FragmentPagerAdapter(fm) {
        /**
         * Two pages: position 0 gets the orders_actual_group_header title and the active flag, and
         * position 1 gets the archive title.
         */
        val tabsCount = 2
        val referenceMap = mutableMapOf<Int, OrdersTabFragment>()

        override fun getPageTitle(position: Int): String {
            return if (position == 0) {
                getString(R.string.orders_actual_group_header)
            } else {
                getString(R.string.orders_archive_group_header)
            }
        }

        override fun getCount() = tabsCount

        override fun getItem(position: Int): Fragment {
            val fragment = OrdersTabFragment.newInstance(position == 0)
            referenceMap[position] = fragment
            return fragment
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            if (fragment is OrdersTabFragment) referenceMap[position] = fragment
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)
            // Once a page's item is destroyed, getSelectedFragment returns null for that position,
            // and refresh requests for it do nothing.
            if (position in referenceMap.keys) {
                referenceMap.remove(position)
            }
        }

        fun getSelectedFragment(position: Int) =
            if (position in referenceMap.keys) referenceMap[position] else null
    }

    companion object {
        /**
         * The tag lets showSortSheet find a sheet that is already open in the support fragment
         * manager.
         */
        private const val ORDERS_SORT_SHEET_TAG = "ORDERS_SORT_SHEET_TAG"
    }
}
