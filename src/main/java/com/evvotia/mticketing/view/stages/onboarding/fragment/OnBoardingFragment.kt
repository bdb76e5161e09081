/*
 * Builds one onboarding page from argument-bundle values: a title, then either a season-driven
 * animated background or a legacy image scaled to the screen width, and either a description or a
 * closing button. The factory writes resource ids, the button flag and the season into the
 * arguments. Private getters read them back in onViewCreated to pick each branch. The owning
 * activity feeds horizontal scroll offsets into onPageScrolled, which shifts the title and
 * description at different rates. The close callback lives only in a field, not in the bundle, and
 * the button calls it after logging an analytics event.
 */
package com.evvotia.mticketing.view.stages.onboarding.fragment

import android.graphics.Matrix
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

import com.evvotia.mticketing.AB
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.stages.onboarding.activity.OnBoardingActivity
import com.evvotia.mticketing.view.stages.onboarding.services.OnboardingSvgAnimatedLayersView

import java.util.HashMap

class OnBoardingFragment : Fragment(), OnBoardingActivity.PageScrollListener {

    /**
     * Application singleton used for drawables, strings and event tracking, in place of the
     * fragment's own context.
     */
    val app: MTicketingApplication = MTicketingApplication.INSTANCE

    /**
     * This page's close callback, set by newInstance; the activity hands it on to a page the
     * system restores in its place.
     */
    internal var onClose: (() -> Unit)? = null

    /**
     * Bundle keys shared by newInstance and the property getters below; renaming one side alone
     * makes a getter read the default value.
     */
    companion object {
        const val ARG_IMAGE_RES_ID = "ARG_IMAGE_RES_ID"
        const val ARG_TITLE_RES_ID = "ARG_TITLE_RES_ID"
        const val ARG_DESC_RES_ID = "ARG_DESC_RES_ID"
        const val ARG_BUTTON = "ARG_BUTTON"
        const val ARG_SEASON = "ARG_SEASON"

        /**
         * @param useSeason -1 - старый режим, картинкой, 0 -зима, 1 - весна,  2 - лето, 3 - осень
         */
        fun newInstance(
            @DrawableRes resId: Int?,
            @StringRes titleResId: Int,
            @StringRes descrResId: Int?,
            button: Boolean = false,
            onClose: (() -> Unit)? = null,
            useSeason: Int = -1
        ): OnBoardingFragment {
            // The image and description ids go into the bundle only when non-null, while the
            // title, button flag and season are always written, so a page built with defaults
            // reads season -1.
            val fr = OnBoardingFragment()
            val args = Bundle()
            resId?.let { args.putInt(ARG_IMAGE_RES_ID, it) }
            args.putInt(ARG_TITLE_RES_ID, titleResId)
            descrResId?.let { args.putInt(ARG_DESC_RES_ID, it) }
            args.putBoolean(ARG_BUTTON, button)
            args.putInt(ARG_SEASON, useSeason)
            fr.onClose = onClose
            fr.arguments = args
            return fr
        }
    }

    /**
     * Null only when arguments are missing; Bundle.getInt returns 0 for an absent key, so a page
     * built without an image yields 0 here, not null.
     */
    private val imageResId: Int?
        get() = arguments?.getInt(ARG_IMAGE_RES_ID)

    private val titleResId: Int?
        get() = arguments?.getInt(ARG_TITLE_RES_ID)

    private val descResId: Int?
        get() = arguments?.getInt(ARG_DESC_RES_ID)

    private val button: Boolean?
        get() = arguments?.getBoolean(ARG_BUTTON, false)

    private val season: Int?
        get() = arguments?.getInt(ARG_SEASON)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_onboarding, container, false)
    }

    /**
     * The title moves by half the offset times the screen width and the description by the full
     * amount; with offset 0.5 on a 1080-pixel screen the title shifts 270 px and the description
     * 540 px. requireView throws if this runs while the fragment has no view.
     */
    override fun onPageScrolled(positionOffset: Float) {
        requireView().findViewById<TextView>(R.id.onBoardTitle)?.let {
            it.translationX = positionOffset / 2f * resources.displayMetrics.widthPixels
        }
        requireView().findViewById<TextView>(R.id.onBoardDescription)?.let {
            it.translationX = positionOffset / 1f * resources.displayMetrics.widthPixels
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any season other than -1 takes the animated path, including a null season from missing
        // arguments, which is then passed on as -1.
        if (season == null || season != -1) {
            //используем отрисовку по сезонам
            requireView().findViewById<ImageView>(R.id.onBoardImage).apply {
                setImageDrawable(null)
                visibility = View.INVISIBLE
            }
            // Seasons 0 to 2 share the summer gradient; only 3 gets the autumn one.
            if (season == null || season != 3) {
                //зима, весна и лето
                requireView().findViewById<View>(R.id.vGradientTop).background =
                    app.resources.getDrawable(R.drawable.onboarding_top_summer_gradient)
            } else {
                //осень
                requireView().findViewById<View>(R.id.vGradientTop).background =
                    app.resources.getDrawable(R.drawable.onboarding_top_autumn_gradient)
            }
            requireView().findViewById<OnboardingSvgAnimatedLayersView>(R.id.onboardingAnimatedSeasons).setSeason(season.defaultValueIfNull(-1))
        } else {
            //старый режим: картинка, масштабированная по ширине экрана
            requireView().findViewById<View>(R.id.vGradientTop).visibility = View.GONE
            // Legacy path: the top gradient is removed and the image uses the MATRIX scale type so
            // that its width can be set to match the screen.
            imageResId?.let { imageResId ->
                requireView().findViewById<ImageView>(R.id.onBoardImage).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.onBoardImage).scaleType = ImageView.ScaleType.MATRIX
                requireView().findViewById<ImageView>(R.id.onBoardImage).setImageResource(imageResId)

                val matrix: Matrix = requireView().findViewById<ImageView>(R.id.onBoardImage).imageMatrix
                val drawable = requireView().findViewById<ImageView>(R.id.onBoardImage).drawable
                val w = drawable.intrinsicWidth
                val screenW = resources.displayMetrics.widthPixels
                // The scale is the screen width over the drawable's intrinsic width, applied to
                // both axes to keep proportions; a 540-pixel-wide image on a 1080-pixel screen
                // gets scale 2.
                val scale = screenW * 1f / w
                matrix.postScale(scale, scale)

                // Assigning the matrix back makes the ImageView draw with the scaled matrix.
                requireView().findViewById<ImageView>(R.id.onBoardImage).imageMatrix = matrix

            }
        }

        titleResId?.let {
            requireView().findViewById<TextView>(R.id.onBoardTitle).setText(it)
        }
        // Button page: the description is only made invisible, so it keeps its layout space, and
        // the button is shown in its place.
        if (button.defaultValueIfNull()) {
            requireView().findViewById<TextView>(R.id.onBoardDescription).visibility = View.INVISIBLE
            requireView().findViewById<Button>(R.id.btnGo).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnGo).setOnClickListener {
                // With no callback set, a click does nothing and no event is logged.
                onClose?.let { onClose ->
                    val onboardingStartBuyParam = AB.onboardingStartBuyParamResId
                    // The event is sent only when AB supplies a parameter string id; that
                    // parameter's value is always "true".
                    if (onboardingStartBuyParam != null) {
                        val parJson = onboardingStartBuyParam

                        app.trackFirebaseEvent(app.resources.getString(R.string.an_click_start), HashMap<String, String>().apply {
                            put(app.resources.getString(parJson), "true")
                        })
                    }
                    onClose()
                }
            }
        } else {
            // Description page: the button is hidden and its listener replaced with an empty one,
            // so a close action set earlier cannot run.
            descResId?.let {
                requireView().findViewById<TextView>(R.id.onBoardDescription).setText(it)
            }
            requireView().findViewById<TextView>(R.id.onBoardDescription).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnGo).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnGo).setOnClickListener { }
        }
    }

}
