/*
 * Hosts a two-page seat screen whose ViewPager and TabLayout are filled by PassagesTabsAdapter.
 * The order in onCreate matters: the content view is set first, then initTabs, then initViewModel.
 * Observers on the view model toggle whether the scheme page can be reached and move the pager to
 * the requested tab. Tab selections, and redirections away from a locked scheme page, are reported
 * to the presenter and to TrainsActivity.setSSeatChoiceType.
 */
package com.evvotia.mticketing.view.stages.seats.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.google.android.material.tabs.TabLayout
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.stages.seats.fragments.SelectSeatsParametersFragment
import com.evvotia.mticketing.view.stages.seats.fragments.SelectSeatsSchemeFragment
import com.evvotia.mticketing.view.stages.seats.viewmodel.SeatsViewModel
import com.evvotia.mticketing.view.stages.trains.activity.TrainsActivity
import com.evvotia.mticketing.view.views.DisablingViewPager

class SelectSeatsActivity : BaseActivity() {

    // CONTRACT ////////////////////////////////////////////////////////////////////////////////////
    override fun onCreatePresenter(): SelectSeatsActivityPresenter {
        return app.getPresenterFactory().selectSeatsActivityPresenter
    }

    override fun onCreateStateModel(): SelectSeatsActivityStateModel {
        return app.getStateModelFactory().selectSeatsActivityStateModel
    }

    override fun onCreateViewModel(): SeatsViewModel {
        return SeatsViewModel.getInstance()
    }

    companion object {
        /**
         * Both constants index pager pages and tab views: the scheme page is at 0 and the
         * parameters page is at 1.
         */
        private const val PARAMS_TAB_POSITION: Int = 1
        private const val SCHEME_TAB_POSITION: Int = 0
    }


    // MEMBERS /////////////////////////////////////////////////////////////////////////////////////
    private var tabsAdapter: PassagesTabsAdapter? = null
    private var tabLayout: TabLayout? = null


    // PRIVATE /////////////////////////////////////////////////////////////////////////////////////
    private fun disableFirstPage() {
        // In a Material TabLayout, child 0 is the strip holding the tab views, so this picks the
        // scheme tab's view. A touch listener that returns true consumes every touch, so the tab
        // cannot be tapped. The pager moves to the parameters page before its first-page flag is
        // cleared.
        val tab: View = (tabLayout!!.getChildAt(0) as LinearLayout).getChildAt(SCHEME_TAB_POSITION)
        tab.setOnTouchListener(View.OnTouchListener { _, _ -> true })

        findViewById<DisablingViewPager>(R.id.vpSeats).currentItem = PARAMS_TAB_POSITION
        findViewById<DisablingViewPager>(R.id.vpSeats).isFirstPageEnabled = false
    }

    private fun enableFirstPage() {
        // Reverses disableFirstPage by turning the flag back on and removing the touch-eating
        // listener. The current page is left where it is.
        findViewById<DisablingViewPager>(R.id.vpSeats).isFirstPageEnabled = true
        val tab: View = (tabLayout!!.getChildAt(0) as LinearLayout).getChildAt(SCHEME_TAB_POSITION)
        tab.setOnTouchListener(null)
    }

    private fun initViewModel() {
        val viewModel: SeatsViewModel = (presenter as SelectSeatsActivityPresenter).getViewModel()

        // This observer acts only once. On the first false value it removes this activity's
        // observers from that LiveData and then sets the value to true.
        viewModel.isPageTrackedLiveData().observe(this) { isPageTracked ->
            if (isPageTracked != null) {
                if (!isPageTracked) {
                    if (viewModel.isPageTrackedLiveData().hasActiveObservers()) {
                        viewModel.isPageTrackedLiveData().removeObservers(this)
                    }

                    viewModel.setPageTracked(true)
                }
            }
        }

        // Null values are ignored. True shows the tab strip and unlocks the scheme page. False
        // hides the strip and pins the pager to the parameters page.
        viewModel.isSchemePageEnabledLiveData().observe(this) { enabled ->
            if (enabled != null) {
                if (enabled) {
                    enableFirstPage()
                    tabLayout!!.visibility = View.VISIBLE

                } else {
                    disableFirstPage()
                    tabLayout!!.visibility = View.GONE
                }
            }
        }

        viewModel.getCurrentTabLiveData().observe(this) { currentTabIt -> setTab(currentTabIt) }
    }

    private fun setTab(currentTab: Int) {
        // Negative values are ignored. For example, if currentTab is 0 while the scheme page is
        // disabled, the pager does not move; index 1 is reported to setSSeatChoiceType and to the
        // presenter instead. Otherwise the pager jumps to the tab without animation and the same
        // index is recorded.
        if (currentTab >= 0) {
            val tab = findViewById<DisablingViewPager>(R.id.vpSeats)
            if (!tab.isFirstPageEnabled && currentTab == SCHEME_TAB_POSITION) {
                TrainsActivity.setSSeatChoiceType(PARAMS_TAB_POSITION)
                (presenter!! as SelectSeatsActivityPresenter).onTabSelected(PARAMS_TAB_POSITION)
            } else {
                findViewById<DisablingViewPager>(R.id.vpSeats).setCurrentItem(currentTab, false)
                TrainsActivity.setSSeatChoiceType(currentTab)
            }
        }
    }

    fun initTabs() {
        // initTabs must run before initViewModel because the observers dereference tabLayout.
        // setupWithViewPager creates one tab per adapter page and uses getPageTitle for the
        // labels.
        tabsAdapter = PassagesTabsAdapter(supportFragmentManager)
        findViewById<DisablingViewPager>(R.id.vpSeats).adapter = tabsAdapter
        tabLayout = findViewById<View>(R.id.tabs) as TabLayout
        tabLayout!!.setupWithViewPager(findViewById<DisablingViewPager>(R.id.vpSeats))

        tabLayout!!.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Passes the selected position to the presenter. setTab uses the same presenter call
            // when it redirects away from a locked scheme page.
            override fun onTabSelected(tab: TabLayout.Tab) {
                (presenter!! as SelectSeatsActivityPresenter).onTabSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }


    // LIFECYCLE ///////////////////////////////////////////////////////////////////////////////////
    override fun onBackPressed() {
        // The default back handling runs first, and the selected seats are cleared through the
        // presenter afterwards.
        super.onBackPressed()
        (presenter as SelectSeatsActivityPresenter).clearSelectedSeats()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_seats)

        if (tabsAdapter == null) {
            initTabs()
        }

        initViewModel()
    }

    override fun onDestroy() {
        (presenter as SelectSeatsActivityPresenter).getViewModel().setDefaults()
        System.gc()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is bound again on every resume. Zero elevation removes the toolbar's shadow
        // above the tab strip.
        ToolbarBinder().bind(
            activity = this,
            toolbarViewId = R.id.toolbar,
            titleId = R.string.wagon_passages_list_title,
            homeAsUpEnabled = true
        )
        supportActionBar!!.elevation = 0f
    }

    override fun onStart() {
        super.onStart()
    }


    // CLASSES /////////////////////////////////////////////////////////////////////////////////////
    inner class PassagesTabsAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        override fun getItem(position: Int): Fragment {
            // FragmentPagerAdapter asks for an item only when no fragment for that position is
            // already held by the manager. Any position other than 0 or 1 falls back to the
            // parameters fragment.
            when (position) {
                SCHEME_TAB_POSITION -> return SelectSeatsSchemeFragment()
                PARAMS_TAB_POSITION -> return SelectSeatsParametersFragment()
            }
            return SelectSeatsParametersFragment()
        }

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): String {
            // These strings become the tab labels. An unknown position gets an empty title.
            when (position) {
                SCHEME_TAB_POSITION -> return getString(R.string.wagon_passages_tab_scheme)
                PARAMS_TAB_POSITION -> return getString(R.string.wagon_passages_tab_params)
            }
            return ""
        }
    }
}
