/*
 * Shows one onboarding page with an image scaled to the screen width, a title, and either a
 * description or a start button. newInstance packs the resource ids and button flag into the
 * arguments bundle and keeps the close callback in a field. onViewCreated reads the arguments back
 * through the private getters and fills the inflated layout. The hosting activity calls
 * onPageScrolled while paging to shift the title and description sideways at different speeds,
 * which needs the view to exist.
 */
package com.evvotia.common.view.stages.onboarding.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.evvotia.common.AB
import com.evvotia.common.AppId
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.stages.onboarding.activity.OnBoardingActivity
import java.util.HashMap

class OnBoardingFragment : Fragment(), OnBoardingActivity.PageScrollListener {
    /**
     * Application singleton, used for string resources and for sending the Firebase event from the
     * start button.
     */
    val app = MTicketingApplication.INSTANCE
    /**
     * This page's close callback, set by newInstance. A page the system restores has none; the
     * activity drops such pages and builds its own.
     */
    private var onClose: (() -> Unit)? = null

    companion object {

        const val ARG_IMAGE_RES_ID = "ARG_IMAGE_RES_ID"
        const val ARG_TITLE_RES_ID = "ARG_TITLE_RES_ID"
        const val ARG_DESC_RES_ID = "ARG_DESC_RES_ID"
        const val ARG_BUTTON = "ARG_BUTTON"
        const val ARG_SEASON = "ARG_SEASON"

        /**
         * Image and description ids are stored only when non-null, so their getters can tell an
         * absent value from a set one; the title id and button flag are always stored.
         */
        fun newInstance(@DrawableRes resId: Int?, @StringRes titleResId: Int, @StringRes descrResId: Int?
                        , button: Boolean = false, onClose: (() -> Unit)? = null, useSeason: Int = -1): OnBoardingFragment {
            val fragment = OnBoardingFragment()
            val args = Bundle()
            if (resId != null) {
                args.putInt(ARG_IMAGE_RES_ID, resId)
            }
            args.putInt(ARG_TITLE_RES_ID, titleResId)
            if (descrResId != null) {
                args.putInt(ARG_DESC_RES_ID, descrResId)
            }
            args.putBoolean(ARG_BUTTON, button)
            args.putInt(ARG_SEASON, useSeason)
            fragment.onClose = onClose
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Bundle.getInt yields 0 for a missing key. The image and description getters return null
     * for a missing key; the others return null only when the fragment has no arguments at all.
     */
    private fun getImageResId(): Int? {
        return arguments?.takeIf { it.containsKey(ARG_IMAGE_RES_ID) }?.getInt(ARG_IMAGE_RES_ID)
    }

    private fun getTitleResId(): Int? {
        return arguments?.getInt(ARG_TITLE_RES_ID)
    }

    private fun getDescResId(): Int? {
        return arguments?.takeIf { it.containsKey(ARG_DESC_RES_ID) }?.getInt(ARG_DESC_RES_ID)
    }

    private fun getButton(): Boolean? {
        return arguments?.getBoolean(ARG_BUTTON, false)
    }

    /**
     * Returns -1 whatever the arguments hold, so the image branch in onViewCreated runs for every
     * page.
     */
    private fun getSeason(): Int {
        return -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                             savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_onboarding, container, false)
    }

    override fun onPageScrolled(positionOffset: Float) {
        // requireView throws if the view does not exist yet, so the host may call this only while
        // the page has a view. The title moves half as far as the description: offset 0.2 on a
        // 1080 px screen shifts the title 108 px and the description 216 px.
        val img: TextView? = requireView().findViewById(R.id.onBoardTitle)
        img?.translationX = positionOffset / 2 * resources.displayMetrics.widthPixels

        val img1: TextView? = requireView().findViewById(R.id.onBoardDescription)
        img1?.translationX = positionOffset / 1 * resources.displayMetrics.widthPixels
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (getSeason() == -1) {
            requireView().findViewById<View>(R.id.vGradientTop)?.visibility = View.GONE
            getImageResId()?.let {
                requireView().findViewById<ImageView>(R.id.onBoardImage)?.visibility = View.VISIBLE
                // With the MATRIX scale type the image matrix alone places the drawable, so the
                // postScale below decides the drawn size.
                requireView().findViewById<ImageView>(R.id.onBoardImage)?.scaleType = ImageView.ScaleType.MATRIX
                requireView().findViewById<ImageView>(R.id.onBoardImage)?.setImageResource(it)
                val xy = requireView().findViewById<ImageView>(R.id.onBoardImage)?.imageMatrix
                val width = requireView().findViewById<ImageView>(R.id.onBoardImage)?.drawable?.intrinsicWidth
                // Makes the drawable's intrinsic width fill the screen width: a 540 px wide image
                // on a 1080 px screen gives 2.0, applied to both axes to keep the aspect ratio.
                val scaleRatio: Float = resources.displayMetrics.widthPixels.toFloat() / width!!
                xy?.postScale(scaleRatio, scaleRatio)
                requireView().findViewById<ImageView>(R.id.onBoardImage)?.imageMatrix = xy
            }
        }
        getTitleResId()?.let {
            requireView().findViewById<TextView>(R.id.onBoardTitle)?.setText(it)
        }
        // On a button page the description is made INVISIBLE, which keeps its space in the layout,
        // and the start button is shown.
        if (getButton().defaultValueIfNull()) {
            requireView().findViewById<TextView>(R.id.onBoardDescription)?.visibility = View.INVISIBLE
            requireView().findViewById<Button>(R.id.btnGo)?.visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnGo)?.let {
                it.setOnClickListener {
                    // A click does nothing without a close callback; otherwise the analytics
                    // event, when configured for this app id, is sent before the callback runs.
                    onClose?.let { clickAction ->
                        if (AppId.isMticketing()) {
                            AB.onboardingStartBuyParamResId?.let{ analyticParamResId ->
                                HashMap<String, String>().apply {
                                    // The event carries one parameter, named by the configured
                                    // string resource, with the value true.
                                    put(app.resources.getString(analyticParamResId), "true")
                                }.also {
                                    app.trackFirebaseEvent(app.resources.getString(R.string.an_click_start), it)
                                }
                            }
                        }
                        clickAction()
                    }
                }
            }
        } else {
            getDescResId()?.let{
                requireView().findViewById<TextView>(R.id.onBoardDescription)?.setText(it)
            }
            requireView().findViewById<TextView>(R.id.onBoardDescription)?.visibility = View.VISIBLE
            // The button is hidden and given an empty listener, replacing any earlier one.
            requireView().findViewById<Button>(R.id.btnGo)?.visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnGo)?.let {
                it.setOnClickListener { }
            }
        }
    }
}
