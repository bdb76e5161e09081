/*
 * Runs the subscriptions screen: a pager with two tabs (active and inactive subscriptions) inside
 * a navigation drawer, plus a sort action in the toolbar. selectedTab is the state that the menu,
 * the page-change listener and both LiveData observers share. Each of them uses it to decide which
 * list controls whether the sort item is shown. The pager adapter keeps track of live tab
 * fragments so that the activity can flag only the selected one as visible and ask its presenter
 * to refresh. The sort sheet works as a toggle, so a second tap closes a sheet that is already
 * open.
 */
package com.evvotia.common.view.pages.subscriptions.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivitySubscriptionsBinding
import com.evvotia.common.domain.models.SubscriptionViewModel
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.drawer.DrawerDelegate
import com.evvotia.common.view.drawer.DrawerInjector
import com.evvotia.common.view.drawer.DrawerItem
import com.evvotia.common.view.pages.subscriptions.dialogs.SubscriptionsSortSheetFragment
import com.evvotia.common.view.pages.subscriptions.fragments.SubscriptionsTabFragment
import com.evvotia.common.view.pages.subscriptions.viewmodel.SubscriptionsViewModel

class SubscriptionsActivity :
    BaseActivity<SubscriptionsActivityPresenter, SubscriptionsStateModel, SubscriptionsViewModel>(), DrawerDelegate.DrawerOpenListener {

    companion object {
        private const val SUBSCRIPTIONS_SORT_SHEET_TAG = "SUBSCRIPTIONS_SORT_SHEET_TAG"
    }

    private var drawerDelegate: DrawerDelegate? = null
    private var drawerLayout: DrawerLayout? = null
    private lateinit var binding: ActivitySubscriptionsBinding
    /**
     * Stays null until onCreateOptionsMenu runs, so every write to it uses a safe call and is
     * silently skipped before the menu exists.
     */
    private var sortItem: MenuItem? = null
    /**
     * Index 0 is the active tab and any other index is the inactive tab, matching the adapter's
     * page titles.
     */
    private var selectedTab = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySubscriptionsBinding.inflate(layoutInflater)
        // All of the drawer and toolbar setup below depends on this result; if inject returns
        // null, no content view, toolbar or drawer is set up here.
        drawerLayout = DrawerInjector.inject(this, binding.root, R.layout.drawer)
        drawerLayout?.let {
            drawerDelegate = DrawerDelegate(it, this, DrawerItem.Type.SUBSCRIPTIONS, this)
            setContentView(it)
            ToolbarBinder().bind(this, R.id.toolbar, R.string.subscriptions_title, true)
            // The toolbar lookup must come after setContentView, because the toolbar only exists
            // in the hierarchy once the drawer layout has been attached.
            drawerDelegate?.initDrawer(toolbar = findViewById<Toolbar>(R.id.toolbar))
        }

        initViewModel()

        binding.contentPager.adapter =
            SubscriptionsTabsAdapter(supportFragmentManager)
        binding.tabs.setupWithViewPager(binding.contentPager)
        binding.contentPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                selectedTab = position
                sortItem?.isVisible = getSortMenuVisible(getSubscriptions(selectedTab == 0))
                binding.contentPager.adapter?.let {
                    (it as SubscriptionsTabsAdapter).run {
                        // Flags are updated before the refresh, so the fragment being refreshed
                        // already knows it is the visible page; if the page is not tracked,
                        // getSelectedFragment gives null and no refresh happens.
                        this.setFragmentVisibleFlag(selectedTab)
                        this.getSelectedFragment(selectedTab)?.presenter?.refreshIfEmpty()
                    }
                }
            }
        })
    }

    override fun onDrawerOpen() {}

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.subscriptions, menu)
        sortItem = menu.findItem(R.id.sort)
        // LiveData may already have delivered while sortItem was still null, so visibility is read
        // again here from the current list.
        sortItem?.isVisible = getSortMenuVisible(getSubscriptions(selectedTab == 0))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.sort) {
            showSortSheet()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onCreatePresenter() = SubscriptionsActivityPresenter()

    override fun onCreateStateModel() = SubscriptionsStateModel()

    override fun onCreateViewModel() = ViewModelProvider(this)[SubscriptionsViewModel::class.java]

    inner class SubscriptionsTabsAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        private val tabsCount = 2
        /**
         * Holds only fragments instantiated by the pager (built or restored) and not yet destroyed,
         * so lookups return null for other pages.
         */
        private val referenceMap = mutableMapOf<Int, SubscriptionsTabFragment>()

        override fun getCount() = tabsCount

        /**
         * Page 0 is shown first, so it starts flagged visible without waiting for a page change;
         * other new pages keep whatever flag they were created with.
         */
        override fun getItem(position: Int): Fragment {
            val fragment = SubscriptionsTabFragment.newInstance(position)
            if (position == 0)
                fragment.setIsVisible(true)
            referenceMap.put(position, fragment)
            return fragment
        }

        /**
         * Records fragments that the base adapter returns without calling getItem, keeping the map
         * in step with what the pager actually holds.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val obj = super.instantiateItem(container, position)
            (obj as? SubscriptionsTabFragment)?.let { referenceMap[position] = it }
            return obj
        }

        fun getSelectedFragment(position: Int): SubscriptionsTabFragment? =
            if (referenceMap.keys.contains(position)) referenceMap[position] else null

        /**
         * Only fragments in the map are touched, so exactly one tracked fragment ends up visible
         * and all other tracked ones are cleared.
         */
        fun setFragmentVisibleFlag(position: Int) {
            referenceMap.keys.forEach {
                referenceMap[it]?.setIsVisible(it == position)
            }
        }

        override fun getPageTitle(position: Int): String {
            return if (position == 0)
                getString(R.string.subscriptions_active_group_header)
            else
                getString(R.string.subscriptions_unactive_group_header)
        }

        /**
         * Dropping the entry stops getSelectedFragment and setFragmentVisibleFlag from reaching a
         * fragment the pager has destroyed.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)
            if (referenceMap.keys.contains(position))
                referenceMap.remove(position)
        }
    }

    /**
     * Reads the view model's current list values rather than LiveData emissions, so the result
     * reflects whatever the view model holds at call time.
     */
    private fun getSubscriptions(isActive: Boolean) =
        if (isActive) (presenter.viewModel as SubscriptionsViewModel).activeSubscriptions
        else (presenter.viewModel as SubscriptionsViewModel).inactiveSubscriptions

    // The sort action only makes sense with at least two subscriptions
    private fun getSortMenuVisible(subscriptions: List<SubscriptionViewModel>?) =
        subscriptions?.size.defaultValueIfNull() >= 2


    /**
     * Each observer changes the sort item only when its list belongs to the selected tab. For
     * example, on tab 1 a change to the active list is ignored, and onPageSelected rereads the
     * active list when the user switches back to tab 0.
     */
    private fun initViewModel() = (presenter.viewModel as SubscriptionsViewModel).run {
        activeSubscriptionsLiveData.observe(this@SubscriptionsActivity) {
            if (selectedTab == 0) {
                sortItem?.isVisible = getSortMenuVisible(it)
            }
        }

        inactiveSubscriptionsLiveData.observe(this@SubscriptionsActivity) {
            if (selectedTab != 0) {
                sortItem?.isVisible = getSortMenuVisible(it)
            }
        }
    }

    private fun showSortSheet() {
        val fragment = (supportFragmentManager.findFragmentByTag(
            SUBSCRIPTIONS_SORT_SHEET_TAG
        )
                as SubscriptionsSortSheetFragment?)
        // Tapping sort while the sheet is open closes it instead of stacking a second sheet.
        if (fragment != null) fragment.dismiss()
        else createSortSheet { orderByDeparture -> presenter.viewModel.sortByDeparture = orderByDeparture }.run {
            if (!isAdded) show(supportFragmentManager, SUBSCRIPTIONS_SORT_SHEET_TAG)
        }
    }

    /**
     * The sheet gets the shared view model and the sort callback before it is shown, so it can
     * read and apply the ordering.
     */
    private fun createSortSheet(doSort: (orderByDeparture: Boolean) -> Unit): SubscriptionsSortSheetFragment {
        val fragment = app.dialogFactory.createSubscriptionsSortSheetDialog()
        fragment.setViewModel(presenter.viewModel as SubscriptionsViewModel)
        fragment.setSort(doSort)
        return fragment
    }
}
