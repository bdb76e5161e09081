/*
 * Runs the onboarding pager. onCreate builds a list of four pages based on which AB variant is on,
 * and falls back to a default list when neither is. It installs a scroller that always uses a
 * fixed duration and attaches the adapter and tab indicator. Scroll offsets are passed to the
 * current and next page fragments. The last page, the close button and back on the first page all
 * end in presenter.closeOnBoarding(). The fragment list is shared by the adapter and the scroll
 * listener. A local selected position is shared between the page listener and the close-button
 * analytics.
 */
package com.evvotia.common.view.stages.onboarding.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.evvotia.common.AB
import com.evvotia.common.AppId
import com.evvotia.common.R
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.stages.onboarding.fragment.OnBoardingFragment
import com.evvotia.common.databinding.ActivityOnboardingBinding

class OnBoardingActivity : BaseActivity<OnBoardingActivityPresenter, BaseStateModel, BaseViewModel>() {

    /**
     * Stays null until onCreate fills it. The adapter and the scroll listener both index into it
     * by pager position.
     */
    private var fragments: ArrayList<OnBoardingFragment>? = null

    private lateinit var binding: ActivityOnboardingBinding
    /**
     * These getters read binding each time, so they are usable only after onCreate has assigned
     * it.
     */
    private val onBoardViewPager get() = binding.onBoardViewPager
    private val onBoardTabLayout get() = binding.onBoardTabLayout
    private val onBoardCloseBtn get() = binding.onBoardCloseBtn

    /**
     * On the first page, back leaves onboarding through the presenter; on any later page it steps
     * back one page.
     */
    override fun onBackPressed() {
        if (onBoardViewPager.currentItem == 0) {
            presenter.closeOnBoarding()
        } else {
            onBoardViewPager.currentItem = onBoardViewPager.currentItem - 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Variant 1 matches the default list. Variant 2 drops the images and sets useSeason
        // per page. In every variant only the last page has button and the close listener, and it
        // has no description.
        if (AB.is_onboarding_var1_enabled()) {
            fragments = arrayListOf(
                OnBoardingFragment.newInstance(R.drawable.ic_onboarding_a_01, R.string.onboarding_title_1, R.string.onboarding_description_1),
                OnBoardingFragment.newInstance(R.drawable.ic_onboarding_a_02, R.string.onboarding_title_2, R.string.onboarding_description_2),
                OnBoardingFragment.newInstance(R.drawable.ic_onboarding_a_03, R.string.onboarding_title_3, R.string.onboarding_description_3),
                OnBoardingFragment.newInstance(R.drawable.ic_onboarding_a_04, R.string.onboarding_title_4, null, button = true,
                        onClose = {
                            presenter.closeOnBoarding()
                        })
            )
        } else if (AB.is_onboarding_var2_enabled()) {
            fragments = arrayListOf(
                    OnBoardingFragment.newInstance(resId = null, titleResId = R.string.onboarding_title_1, descrResId = R.string.onboarding_description_1,
                            useSeason = 3),
                    OnBoardingFragment.newInstance(resId = null, titleResId = R.string.onboarding_title_2, descrResId = R.string.onboarding_description_2,
                            useSeason = 3),
                    OnBoardingFragment.newInstance(resId = null, titleResId = R.string.onboarding_title_3, descrResId = R.string.onboarding_description_3,
                            useSeason = 2),
                    OnBoardingFragment.newInstance(resId = null, titleResId = R.string.onboarding_title_4, descrResId = null, button = true, useSeason = 2,
                            onClose = {
                                presenter.closeOnBoarding()
                            })
            )
        }

        // Reached when neither AB variant is enabled, so the pager always has pages.
        if (fragments == null) {
            fragments = arrayListOf(
                    OnBoardingFragment.newInstance(R.drawable.ic_onboarding_a_01, R.string.onboarding_title_1, R.string.onboarding_description_1),
                    OnBoardingFragment.newInstance(R.drawable.ic_onboarding_a_02, R.string.onboarding_title_2, R.string.onboarding_description_2),
                    OnBoardingFragment.newInstance(R.drawable.ic_onboarding_a_03, R.string.onboarding_title_3, R.string.onboarding_description_3),
                    OnBoardingFragment.newInstance(R.drawable.ic_onboarding_a_04, R.string.onboarding_title_4, null, button = true,
                            onClose = {
                                presenter.closeOnBoarding()
                            })
            )
        }

        // With four pages, a limit of 4 keeps every page alive, so each fragment can receive
        // scroll offsets.
        onBoardViewPager.offscreenPageLimit = 4
        onBoardTabLayout.visibility = View.VISIBLE
        // Reflection swaps the ViewPager's private scroller. getDeclaredField throws if the field
        // is not present.
        val field = ViewPager::class.java.getDeclaredField("mScroller")
        field.isAccessible = true
        // Every page change eases out with a decelerate factor of 3 over 750 ms.
        val scroller = CustomScroller(this, DecelerateInterpolator(3f), 750)
        field.set(onBoardViewPager, scroller)
        if (savedInstanceState != null) {
            // Pages kept from the previous instance are dropped so the adapter takes the new list.
            val transaction = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments.filterIsInstance<OnBoardingFragment>().forEach { transaction.remove(it) }
            // commitNow removes the pages synchronously, before the adapter is set below. This
            // stops the pager adapter from finding the restored fragments and reusing them.
            transaction.commitNow()
        }
        onBoardViewPager.adapter = BoardAdapter(supportFragmentManager)
        onBoardTabLayout.setupWithViewPager(onBoardViewPager, true)
        // Starts at 0 and is not restored after recreation. It is captured by both the page
        // listener and the close button.
        var selectedPosition = 0
        onBoardViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            // At position 1 with offset 0.3, page 1 gets -0.3 and page 2 gets 0.7. Outgoing values
            // run from 0 down toward -1, and incoming values run from 1 down toward 0.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                println("\nPage " + position + " positionOffset=" + positionOffset)
                fragments?.also { fragments ->
                    fragments[position].onPageScrolled(-positionOffset)
                    // On the last page there is no next page, so only the current one is notified;
                    // this avoids an out-of-range index.
                    if (position < (onBoardViewPager.adapter as BoardAdapter).count - 1)
                        fragments[position + 1].onPageScrolled(1 - positionOffset)
                }
            }

            override fun onPageSelected(position: Int) {
                selectedPosition = position
            }
        })
        onBoardCloseBtn.setOnClickListener {
            // Analytics are sent only for this app id and when AB supplies an event id. The
            // parameter name comes from the page the user closed on.
            if (AppId.isMticketing()) {
                AB.onboardingOnCloseEventResId?.let { resId ->
                    app.trackFirebaseEvent(
                            app.resources.getString(resId),
                            hashMapOf(app.resources.getString(AB.getOnboardingOnCloseParamResId(selectedPosition)) to "true")
                    )
                }
            }
            // Onboarding is closed whether or not the event was logged.
            presenter.closeOnBoarding()
        }
    }

    override fun onCreateStateModel() = BaseStateModel()

    override fun onCreateViewModel() = BaseViewModel()

    override fun onCreatePresenter() = OnBoardingActivityPresenter()

    /**
     * Describes a page that reacts to a signed scroll offset, in the form that onPageScrolled
     * above sends.
     */
    interface PageScrollListener {
        fun onPageScrolled(positionOffset: Float)
    }

    inner class BoardAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            // When the list is null, the count comes from defaultValueIfNull instead.
            return fragments?.size.defaultValueIfNull()
        }
        /**
         * This throws if the list is null. The pager asks only for positions below getCount.
         */
        override fun getItem(position: Int): Fragment = fragments!![position]

    }

    /**
     * Every scroll the pager starts uses mDuration instead of the duration the pager requests.
     */
    inner class CustomScroller(context: Context?, interpolator: Interpolator?, private val mDuration: Int)
        : Scroller(context, interpolator) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration)
        }

    }

}
