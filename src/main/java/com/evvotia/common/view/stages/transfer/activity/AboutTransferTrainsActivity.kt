/*
 * Shows two tabbed pages of train information for a transfer route inside a ViewPager linked to a
 * tab strip, with each page an AboutTrainFragment built from its tab index. The inner adapter
 * keeps a map from pager position to the fragment currently attached there. The map is filled when
 * the pager creates or restores a page and emptied when a page is destroyed. When the user picks a
 * page, the activity records its index and has the adapter flag only that page's fragment as
 * visible. The presenter, state model and view model come from the base activity's factory hooks.
 */
package com.evvotia.common.view.stages.transfer.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityAboutTransferTrainsBinding
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.drawer.DrawerDelegate
import com.evvotia.common.view.stages.trains.fragments.AboutTrainFragment
import com.evvotia.common.view.stages.trains.viewmodel.AboutTrainViewModel

class AboutTransferTrainsActivity: BaseActivity<AboutTransferTrainsPresenter, BaseStateModel, AboutTrainViewModel>(), DrawerDelegate.DrawerOpenListener {
    private lateinit var binding: ActivityAboutTransferTrainsBinding

    /**
     * Index of the page last selected; it starts at 0 to match getItem, which flags the first page
     * visible when it creates it.
     */
    private var selectedTab: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAboutTransferTrainsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ToolbarBinder()
            .bind(
                activity = this,
                toolbarId = R.id.toolbar,
                titleResId = R.string.transfer_about_trains_title,
                withBackButton = true
            )

        // setupWithViewPager builds the tabs from the adapter, taking each label from
        // getPageTitle, so the adapter must be set first.
        binding.contentPager.adapter = AboutTransferTrainsTabsAdapter(supportFragmentManager)
        binding.tabs.setupWithViewPager(binding.contentPager)

        binding.contentPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {}

            // ViewPager does not call this for the page shown at start, so that page's visible
            // flag is set in getItem instead.
            override fun onPageSelected(position: Int) {
                selectedTab = position
                if (binding.contentPager.adapter != null) {
                    (binding.contentPager.adapter as AboutTransferTrainsTabsAdapter).apply {
                        setFragmentVisibleFlag(selectedTab)
                        getSelectedFragment(selectedTab)
                    }
                }
            }

        })
    }

    override fun onCreateStateModel(): BaseStateModel {
        return BaseStateModel()
    }

    override fun onDrawerOpen() {
        TODO("Not yet implemented")
    }

    override fun onCreatePresenter(): AboutTransferTrainsPresenter {
        return AboutTransferTrainsPresenter()
    }

    override fun onCreateViewModel(): AboutTrainViewModel? {
        return ViewModelProvider(this).get(AboutTrainViewModel::class.java)
    }

    inner class AboutTransferTrainsTabsAdapter(fm: FragmentManager): FragmentPagerAdapter(fm) {
        /**
         * Fixed at two pages, so positions are only 0 and 1.
         */
        private val tabsCount = 2

        /**
         * Maps each pager position to its live fragment; setFragmentVisibleFlag and
         * getSelectedFragment read only from here.
         */
        private val referenceMap = mutableMapOf<Int, AboutTrainFragment>()

        /**
         * Removes the entry so the map never refers to the fragment of a page the pager has torn
         * down.
         */
        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            super.destroyItem(container, position, item)

            if (referenceMap.keys.contains(position))
                referenceMap.remove(position)
        }

        /**
         * FragmentPagerAdapter reuses a fragment the manager already holds, for example after
         * recreation, without calling getItem, so recording it here keeps the map in line with
         * what is on screen.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position).also {
                if (it is AboutTrainFragment) {
                    referenceMap[position] = it
                }
            }
        }

        override fun getCount(): Int {
            return tabsCount
        }

        /**
         * Called only when no fragment exists yet for the position; every new fragment is stored
         * in the map, and only position 0 is flagged visible at once.
         */
        override fun getItem(position: Int): Fragment {
            return AboutTrainFragment.newInstance(position)
                .also {
                    if (position == 0) {
                        it.setIsVisible(true)
                    }
                    referenceMap[position] = it
                }
        }

        /**
         * Returns null for a position with no live fragment, such as a page that has been
         * destroyed.
         */
        fun getSelectedFragment(position: Int): AboutTrainFragment? {
            return if (referenceMap.keys.contains(position)){
                referenceMap[position]
            } else {
                null
            }
        }

        /**
         * For example, with fragments at 0 and 1 and position 1, fragment 0 is set to false and
         * fragment 1 to true; positions absent from the map are skipped.
         */
        fun setFragmentVisibleFlag(position: Int) {
            referenceMap.keys.forEach { id ->
                referenceMap[id]?.setIsVisible(id == position)
            }
        }

        /**
         * Position 0 gets the before-transfer title, and any other position, which here can only
         * be 1, gets the after-transfer title.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return getString(
                if (position == 0) {
                    R.string.transfer_before_transfer_title
                } else {
                    R.string.transfer_after_transfer_title
                }
            )
        }
    }
}
