/*
 * Shows the user's orders in two swipeable tabs, position 0 for current orders and position 1 for
 * the archive, and wraps them in a navigation drawer when the launching intent's navigation data
 * says it was opened from the drawer. onCreate injects dependencies, builds either the drawer or
 * the plain layout, starts observing the presenter's deep-link preloader flag, and then attaches
 * OrdersTabsAdapter to the pager. The adapter keeps the fragments it creates keyed by position, so
 * page selection and the refresh menu item can reach the current tab's fragment and call
 * forceRefresh on it. The presenter is assembled from the injected interactors, and its state
 * changes drive an offline-error snackbar.
 */
package com.evvotia.mticketing.view.pages.orders.activity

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

import butterknife.ButterKnife

import com.google.android.material.tabs.TabLayout
import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.OrdersCacheService
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.dialogs.preloader.PreloadDialogFragmentController
import com.evvotia.mticketing.view.drawer.DrawerDelegate
import com.evvotia.mticketing.view.drawer.DrawerInjector
import com.evvotia.mticketing.view.drawer.DrawerItem
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.navigation.PageOrdersNavigationUnit
import com.evvotia.mticketing.view.pages.orders.fragments.OrdersTabFragment
import com.evvotia.mticketing.view.pages.orders.viewmodel.OrdersViewModel

import dagger.android.AndroidInjection
import androidx.drawerlayout.widget.DrawerLayout

import androidx.fragment.app.FragmentPagerAdapter

class OrdersActivity : BaseActivity<OrdersViewModel, OrdersActivityStateModel, OrdersActivityPresenter>(), DrawerDelegate.DrawerOpenListener {

    /**
     * Resolved on first access, which must come after setContentView in onCreate, or the lookup
     * finds no view.
     */
    private val pager: ViewPager by lazy { findViewById<ViewPager>(R.id.content_pager) }
    private val tabLayout: TabLayout by lazy { findViewById<TabLayout>(R.id.tabs) }

    /**
     * These lateinit dependencies are read in onCreatePresenter; reading one before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var schedulersProvider: SchedulersProvider

    lateinit var errorHandler: ErrorHandler

    lateinit var authorizationInteractor: AuthorizationInteractorImpl

    lateinit var userInteractor: UserInteractor

    lateinit var orderCachedInteractor: OrderCachedInteractor

    /**
     * Stays null unless the activity was started from the drawer and DrawerInjector returned a
     * container, so every use is null-guarded.
     */
    private var drawerDelegate: DrawerDelegate? = null
    private var drawerLayout: DrawerLayout? = null
    /**
     * Index of the visible tab, 0 for current orders and 1 for the archive; onPageSelected updates
     * it and the refresh action reads it.
     */
    private var selectedTab: Int = 0
    /**
     * Null until onCreateOptionsMenu runs; colorizeMenuItem does nothing while it is null.
     */
    private var refreshItem: MenuItem? = null

    override fun onResume() {
        super.onResume()
        // The !! makes this throw if no support action bar has been set.
        supportActionBar!!.elevation = 0f
        // Re-initialises the drawer on every resume; in plain mode the delegate is null and
        // nothing happens.
        drawerDelegate?.initDrawer(toolbar = findViewById<Toolbar>(R.id.toolbar))
    }

    override fun onDrawerOpen() {
    }

    /**
     * Forwards the generic callback to the typed overload below; a state model of any other class
     * fails the cast with ClassCastException.
     */
    override fun onStateChanged(model: BaseStateModel) {
        onStateChanged(model as OrdersActivityStateModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit dependencies are set before the base
        // activity's own creation work.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        if (isStartedFromDrawer()) {
            val drawerContainer = DrawerInjector.inject(
                activity = this,
                mainLayoutId = R.layout.activity_orders,
                drawerLayoutId = R.layout.drawer
            )
            drawerLayout = drawerContainer
            // Only a non-null container creates the delegate and becomes the content view; a null
            // one leaves drawerDelegate null.
            if (drawerContainer != null) {
                drawerDelegate = DrawerDelegate(drawerContainer, this, DrawerItem.Type.ORDERS, this)

                setContentView(drawerContainer)
                // Binding comes after setContentView because it looks up views in the content that
                // was just set.
                ButterKnife.bind(this)

                ToolbarBinder().bind(this, R.id.toolbar, R.string.orders_title, true)
                drawerDelegate?.initDrawer(toolbar = findViewById<Toolbar>(R.id.toolbar))
            }
        } else {
            setContentView(R.layout.activity_orders)
            ButterKnife.bind(this)

            ToolbarBinder().bind(this, R.id.toolbar, R.string.orders_title, true)
        }
        // Registers the deep-link preloader observer before the pager and tabs are set up.
        initViewModel()

        selectedTab = 0
        pager.adapter = OrdersTabsAdapter(supportFragmentManager)
        // The tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(pager)

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                selectedTab = position
                // Only tab 0 counts as current orders; it selects which cache offset is checked
                // below.
                val isActual = selectedTab == 0
                if (pager.adapter != null) {
                    val adapter: OrdersTabsAdapter = pager.adapter as OrdersTabsAdapter
                    // Marks only the newly selected fragment as visible and clears the flag on
                    // every other tracked fragment.
                    adapter.setFragmentVisibleFlag(selectedTab)

                    val selectedFragment: OrdersTabFragment? = adapter.getSelectedFragment(selectedTab)
                    // Refreshes only when OrdersCacheService reports offset 0 for this tab's group
                    // and the adapter still tracks a fragment at this position.
                    if (OrdersCacheService.getOffset(isActual, false) == 0 && selectedFragment != null) {
                        selectedFragment.forceRefresh()
                    }
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.orders, menu)
        // Kept so colorizeMenuItem can later enable or disable the refresh action and swap its
        // icon.
        refreshItem = menu.findItem(R.id.refresh)
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (isStartedFromDrawer()) {
            // Syncs the drawer delegate once creation and state restoration have finished; this
            // happens only in drawer mode.
            drawerDelegate?.syncState()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isStartedFromDrawer()) {
            drawerDelegate?.onConfigurationChanged(newConfig)
        }
    }

    override fun onBackPressed() {
        // While the drawer is open, Back only closes the drawer and does not leave the activity.
        if (drawerDelegate != null && drawerDelegate!!.isDrawerOpen()) {
            drawerDelegate!!.closeDrawers()
            return
        }
        super.onBackPressed()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (isStartedFromDrawer()) {
            if (drawerDelegate != null && drawerDelegate!!.isDrawerOpen()) {
                // Clearing the menu while the drawer is open hides the refresh action behind it.
                menu.clear()
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (isStartedFromDrawer()) {
            // The drawer delegate handles the item first, and if it consumes it, the refresh
            // handling below is skipped.
            if (drawerDelegate != null && drawerDelegate!!.onOptionsItemSelected(item)) {
                return true
            }
        }

        return when (item.itemId) {
            R.id.refresh -> {
                if (pager.adapter != null) {
                    // Does nothing when the adapter has not created the fragment for the selected
                    // tab or has already destroyed it, but the item still counts as handled.
                    val selectedFragment: OrdersTabFragment? = (pager.adapter as OrdersTabsAdapter).getSelectedFragment(selectedTab)
                    selectedFragment?.forceRefresh()
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    public override fun onStart() {
        super.onStart()
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
    }

    override fun onCreateViewModel(): OrdersViewModel {
        return OrdersViewModel.getInstance()
    }

    override fun onCreateStateModel(): OrdersActivityStateModel {
        return OrdersActivityStateModel()
    }

    override fun onCreatePresenter(): OrdersActivityPresenter {
        // If this runs before onCreate has injected the dependencies, injection happens here first
        // so the setters below do not read unassigned lateinit fields.
        if (!::orderCachedInteractor.isInitialized) {
            AndroidInjection.inject(this)
        }
        val presenter = OrdersActivityPresenter()
        presenter.setErrorHandler(this.errorHandler)
        presenter.setAuthorizationInteractor(this.authorizationInteractor)
        presenter.setSchedulersProvider(this.schedulersProvider)
        presenter.setUserInteractor(this.userInteractor)
        presenter.setOrderCachedInteractor(this.orderCachedInteractor)
        return presenter
    }

    override fun onStateChanged(sm: OrdersActivityStateModel) {
        super.onStateChanged(sm)

        when {
            // The offline error shows a snackbar, and its dismissal is reported back to the
            // presenter; otherwise an existing snackbar is removed only when the view model's
            // error is null or empty.
            sm.getShowOrdersOfflineError() -> {
                showSnackbar(getString(R.string.connection_error_dialog_text), object : BaseActivity.SnackBarDismissListener {
                    override fun onDismiss() {
                        presenter.onOfflineOrdersDismiss()
                    }
                })
            }
            else -> {
                val error = presenter.getViewModel().getError()
                if (error == null || error.isEmpty()) {
                    dismissSnackbar()
                }
            }
        }
    }

    /**
     * Each call re-reads the navigation data from the intent extras and returns false when the
     * extras are missing or hold another type.
     */
    private fun isStartedFromDrawer(): Boolean {
        if (intent.extras != null) {
            val data = intent.extras!!.get(PageOrdersNavigationUnit.EXTRA_DATA)
            if (data is PageOrdersNavigationUnit.PageOrdersNavigationData) {
                return data.calledFromDrawer
            }
        }
        return false
    }

    /**
     * Switches the refresh action between enabled and disabled, with the matching icon for each
     * state.
     */
    private fun colorizeMenuItem(isEnabled: Boolean) {
        if (refreshItem != null) {
            refreshItem?.isEnabled = isEnabled
            if (isEnabled)
                refreshItem?.setIcon(R.drawable.ic_refresh_dark)
            else
                refreshItem?.setIcon(R.drawable.ic_refresh_dark_disabled)
        }
    }

    private fun isDeeplink(): Boolean {
        if (intent.extras != null) {
            val data = intent.extras!!.get(PageOrdersNavigationUnit.EXTRA_DATA)
            if (data is PageOrdersNavigationUnit.PageOrdersNavigationData) {
                return data.isFromDeeplink
            }
        }
        return false
    }

    /**
     * Returns -1 when no navigation data is present; getPreloaderMessage treats -1 as "no specific
     * order".
     */
    private fun getOrderId(): Long {
        if (intent.extras != null) {
            val data = intent.extras!!.get(PageOrdersNavigationUnit.EXTRA_DATA)
            if (data is PageOrdersNavigationUnit.PageOrdersNavigationData) {
                return data.orderId
            }
        }
        return -1
    }

    private fun showFullScreenProgress(showFullScreenProgress: Boolean) {
        // Deep-link launches skip this path and use showFullScreenProgressForDeepLink instead.
        if (isDeeplink()) return

        // Shows the dialog only when it is requested and the cache service allows it, and never a
        // second copy; in every other case it dismisses the dialog.
        if (showFullScreenProgress && OrdersCacheService.getNeedToShowFullScreenPreloader()) {
            if (PreloadDialogFragmentController.isPreloaderShown(supportFragmentManager))
                return

            PreloadDialogFragmentController.showFullScreenDialog(
                getString(R.string.orders_fullscreen_loading_title),
                supportFragmentManager,
                null,
                manageFocus = true,
                customProgressBar = false
            )

        } else {
            PreloadDialogFragmentController.dismissFullScreenDialog(supportFragmentManager)
        }
    }

    /**
     * Driven by the LiveData observed in initViewModel: true shows the preloader unless one is
     * already up, false dismisses it only if one is showing.
     */
    private fun showFullScreenProgressForDeepLink(
        isDeeplinkLoading: Boolean = false
    ) {
        when {
            isDeeplinkLoading -> {
                if (PreloadDialogFragmentController.isPreloaderShown(supportFragmentManager))
                    return

                PreloadDialogFragmentController.showFullScreenDialog(
                    getString(getPreloaderMessage(isDeeplink(), getOrderId())),
                    supportFragmentManager,
                    null,
                    manageFocus = true,
                    customProgressBar = false
                )
            }
            else -> {
                if (!PreloadDialogFragmentController.isPreloaderShown(supportFragmentManager))
                    return

                PreloadDialogFragmentController.dismissFullScreenDialog(supportFragmentManager)
            }
        }
    }

    private fun initViewModel() {
        // Observes with the activity as lifecycle owner, so updates stop when it is destroyed;
        // null values are ignored.
        presenter.viewModel.getShowFullScreenPreloaderForDeepLinkLiveData().observe(this) {
            if(it != null) {
                showFullScreenProgressForDeepLink(it)
            }
        }
    }

    /**
     * For example, a deep link with orderId 42 gives find_order_by_number, while a deep link with
     * -1 or a non-deep-link launch gives refresh_tickets.
     */
    private fun getPreloaderMessage(isFromDeeplink: Boolean, orderId: Long): Int =
        when {
            isFromDeeplink && orderId != -1L -> {
                R.string.find_order_by_number
            }

            else -> {
                R.string.refresh_tickets
            }
        }

    /**
     * Declared inner so getPageTitle can call the activity's getString.
     */
    inner class OrdersTabsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        val tabsCount = 2

        /**
         * Holds the fragments created in getItem and loses them in destroyItem.
         * FragmentPagerAdapter calls getItem only when the manager has no fragment for that
         * position, so fragments reattached from saved state are not added here.
         */
        val referenceMap: MutableMap<Int, OrdersTabFragment> = mutableMapOf()

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)
            if (referenceMap.keys.contains(position)) {
                referenceMap.remove(position)
            }
        }

        override fun getCount(): Int = tabsCount

        override fun getItem(position: Int): Fragment {
            // The argument is true only for tab 0, the current-orders tab. That tab starts out
            // marked visible because it is the page shown first.
            val fragment = OrdersTabFragment.newInstance(position == 0)
            if (position == 0) {
                fragment.setIsVisible(true)
            }
            referenceMap[position] = fragment
            return fragment
        }

        fun getSelectedFragment(position: Int): OrdersTabFragment? {
            return when (referenceMap.keys.contains(position)) {
                true -> referenceMap[position]
                else -> null
            }
        }

        fun setFragmentVisibleFlag(position: Int) {
            for (key in referenceMap.keys) {
                referenceMap[key]?.setIsVisible(key == position)
            }
        }

        override fun getPageTitle(position: Int): String {
            // Position 0 gets the current-orders header, and any other position gets the archive
            // header.
            return if (position == 0)
                getString(R.string.orders_actual_group_header)
            else
                getString(R.string.orders_archive_group_header)
        }
    }
}
