/*
 * Shows an onboarding ViewPager of four OnBoardingFragment pages. The page set depends on the A/B
 * flags, with a default set when neither flag is on. A replacement scroller, set through
 * reflection, slows page animation. A page-change listener passes scroll offsets to the visible
 * fragments and records the selected page for the close analytics event. Both back on the first
 * page and the close button end onboarding through the presenter. BoardAdapter reads the shared
 * fragments list and writes back the fragment instances that are actually attached.
 */
package com.evvotia.mticketing.view.stages.onboarding.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.Scroller
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.evvotia.mticketing.AB
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.stages.onboarding.fragment.OnBoardingFragment

class OnBoardingActivity : BaseActivity() {

    /**
     * Shared by onCreate, the adapter and the scroll listener; instantiateItem can replace
     * entries, so scroll callbacks reach the fragments that are shown.
     */
    private var fragments: ArrayList<OnBoardingFragment>? = null

    /**
     * On the first page, back leaves onboarding; on any other page it steps back one page, for
     * example from page 3 to page 2.
     */
    override fun onBackPressed() {
        if (findViewById<ViewPager>(R.id.onBoardViewPager).currentItem == 0) {
            (presenter as OnBoardingActivityPresenter).closeOnBoarding()
        } else {
            findViewById<ViewPager>(R.id.onBoardViewPager).run {
                currentItem -= 1
            }
        }
    }

    override fun onCreateStateModel() = BaseStateModel()

    override fun onCreateViewModel() = BaseViewModel()

    override fun onCreatePresenter() = OnBoardingActivityPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        // The variant 1 flag is checked first, so if both flags are on, variant 1 wins. Variant 2
        // pages have no image and use style indexes instead.
        if (AB.is_onboarding_var1_enabled) {
            fragments = arrayListOf(
                OnBoardingFragment.newInstance(R.drawable.ic_onboarding_a_01, R.string.onboarding_title_1, R.string.onboarding_description_1),
                OnBoardingFragment.newInstance(R.drawable.ic_onboarding_a_02, R.string.onboarding_title_2, R.string.onboarding_description_2),
                OnBoardingFragment.newInstance(R.drawable.ic_onboarding_a_03, R.string.onboarding_title_3, R.string.onboarding_description_3),
                OnBoardingFragment.newInstance(R.drawable.ic_onboarding_a_04, R.string.onboarding_title_4, null, true, listener = { (presenter as OnBoardingActivityPresenter).closeOnBoarding() })
            )
        } else if (AB.is_onboarding_var2_enabled) {
            fragments = arrayListOf(
                OnBoardingFragment.newInstance(null, R.string.onboarding_title_1, R.string.onboarding_description_1, styleIndex = 3),
                OnBoardingFragment.newInstance(null, R.string.onboarding_title_2, R.string.onboarding_description_2, styleIndex = 3),
                OnBoardingFragment.newInstance(null, R.string.onboarding_title_3, R.string.onboarding_description_3, styleIndex = 2),
                OnBoardingFragment.newInstance(null, R.string.onboarding_title_4, null, true, listener = { (presenter as OnBoardingActivityPresenter).closeOnBoarding() }, styleIndex = 2)
            )
        }

        // Fallback when neither flag is on: the same pages as variant 1. In every set, only the
        // last page gets a listener that closes onboarding.
        if (fragments == null) {
            fragments = arrayListOf(
                OnBoardingFragment.newInstance(R.drawable.ic_onboarding_a_01, R.string.onboarding_title_1, R.string.onboarding_description_1),
                OnBoardingFragment.newInstance(R.drawable.ic_onboarding_a_02, R.string.onboarding_title_2, R.string.onboarding_description_2),
                OnBoardingFragment.newInstance(R.drawable.ic_onboarding_a_03, R.string.onboarding_title_3, R.string.onboarding_description_3),
                OnBoardingFragment.newInstance(R.drawable.ic_onboarding_a_04, R.string.onboarding_title_4, null, true, listener = { (presenter as OnBoardingActivityPresenter).closeOnBoarding() })
            )
        }

        // A limit of 4 keeps every one of the four pages alive, so each fragment exists when
        // onPageScrolled reaches it.
        findViewById<ViewPager>(R.id.onBoardViewPager).offscreenPageLimit = 4
        findViewById<TabLayout>(R.id.onBoardTabLayout).visibility = View.VISIBLE

        // Replace the pager's private scroller to slow down page transitions
        ViewPager::class.java.getDeclaredField("mScroller").run {
            // The field is private, so access has to be enabled before the scroller can be set.
            // This must happen before the adapter is attached.
            isAccessible = true
            set(
                findViewById<ViewPager>(R.id.onBoardViewPager),
                CustomScroller(
                    this@OnBoardingActivity,
                    DecelerateInterpolator(3f), 750
                )
            )
        }

        // The scroll listener and the close button both capture this value. It stays 0 until the
        // user moves to another page.
        var selectedPosition = 0

        findViewById<ViewPager>(R.id.onBoardViewPager).run {
            adapter = BoardAdapter(supportFragmentManager)
            // Passing true lets the tabs refresh when the adapter's data changes.
            this@OnBoardingActivity.findViewById<TabLayout>(R.id.onBoardTabLayout).setupWithViewPager(this@OnBoardingActivity.findViewById<ViewPager>(R.id.onBoardViewPager), true)

            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                // Here position is the left page and positionOffset runs from 0 to 1. Halfway from
                // page 1 to page 2, page 1 gets -0.5 and page 2 gets 0.5. The count check stops an
                // index past the last page.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    println("\nPage $position positionOffset=$positionOffset")
                    fragments?.let {
                        it[position].onPageScrolled(-positionOffset)
                        if (position < (this@OnBoardingActivity.findViewById<ViewPager>(R.id.onBoardViewPager).adapter as BoardAdapter).count - 1) {
                            it[position + 1].onPageScrolled(1 - positionOffset)
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    selectedPosition = position
                }
            })
        }

        findViewById<ImageView>(R.id.onBoardCloseBtn).setOnClickListener {

            // The event is sent only when the A/B config gives an event id, and its parameter key
            // depends on the page selected last.
            AB.onboardingOnCloseEventResId?.let { eventResId ->
                app.trackFirebaseEvent(app.resources.getString(eventResId), hashMapOf(app.resources.getString(AB.getOnboardingOnCloseParamResId(selectedPosition)) to true.toString()))
            }

            (presenter as OnBoardingActivityPresenter).closeOnBoarding()
        }
    }

    // custom scroller

    inner class CustomScroller(context: Context, interpolator: Interpolator, private val mDuration: Int) : Scroller(context, interpolator) {
        /**
         * Ignores the requested duration and always uses mDuration (750 ms here), for both swipe
         * settling and smooth setCurrentItem scrolls.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, mDuration)
        }
    }

    // adapter

    inner class BoardAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * A null list goes through defaultValueIfNull instead of throwing.
         */
        override fun getCount() = fragments?.size.defaultValueIfNull()

        override fun getItem(position: Int): Fragment {
            return fragments!![position]
        }

        /**
         * After recreation, the FragmentManager can return an existing fragment instead of the one
         * from getItem. The list's onClose is copied onto that fragment, and the fragment replaces
         * the list entry.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = super.instantiateItem(container, position)
            (item as? OnBoardingFragment)?.let {
                it.onClose = fragments?.get(position)?.onClose
                fragments?.set(position, it)
            }
            return item
        }
    }

    // page scroll listener

    interface PageScrollListener {
        fun onPageScrolled(positionOffset: Float)
    }
}
