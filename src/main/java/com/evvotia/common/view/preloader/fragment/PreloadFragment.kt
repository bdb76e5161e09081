/*
 * Shows a full-screen loading view with animated layers, an optional message from the arguments,
 * and optionally an advice block and an easter-egg animation. The fragment builds a
 * PreloadPresenter, which writes results into the PreloaderViewModel singleton. initViewModel then
 * turns those values into view changes through LiveData observers tied to the view lifecycle.
 * Injection must run in onCreate before the presenter needs its dependencies. The message, focus
 * and observers are all set up in onViewCreated.
 */
package com.evvotia.common.view.preloader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintSet

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.entity.advice.ui.AdviceUiEntity
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.advice.AdviceInteractor
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.preloader.presenter.PreloadPresenter
import com.evvotia.common.view.preloader.viewmodel.PreloaderViewModel
import com.evvotia.common.view.rangeseekbar.util.PixelUtil

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import com.evvotia.common.databinding.FragmentPreloadDialogBinding

class PreloadFragment : BaseFragment<PreloadPresenter, BaseStateModel, PreloaderViewModel>() {

    interface OnCancelLoadingListener {
        fun onPreloaderCancelled()
    }

    companion object {

        private const val ARGS_MESSAGE_KEY = "args:message"

        private const val ARGS_INVOKER_KEY = "args:invoker"

        fun newInstance(): PreloadFragment {
            return PreloadFragment()
        }

        /**
         * The message and advice flag live in the arguments Bundle, so they survive the fragment
         * being recreated. The shared view model's showAdvice is reset to null; showAdvice()
         * ignores null, so the advice block stays hidden until a new value arrives.
         */
        fun newInstance(message: String, showAdvice: Boolean): PreloadFragment {
            return PreloadFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_MESSAGE_KEY, message)
                    putBoolean(ARGS_INVOKER_KEY, showAdvice)
                }
                PreloaderViewModel.getInstance().showAdvice = null
            }
        }
    }
    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var adviceInteractor: AdviceInteractor

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * This is read only in onViewBound, so continueAnimation() must be called before the view is
     * created for it to take effect.
     */
    private var continueAnimation: Boolean = false

    private lateinit var binding: FragmentPreloadDialogBinding
    private val clParent get() = binding.clParent
    private val mAdviceLayout get() = binding.mAdviceLayout
    private val mAdviceText get() = binding.mAdviceText
    private val mAnimatedLayersView get() = binding.mAnimatedLayersView
    private val mEasterEgg get() = binding.mEasterEgg
    private val mMessageTextView get() = binding.mMessageTextView

    private fun getMessage(): String? = arguments?.getString(ARGS_MESSAGE_KEY)

    /**
     * This returns null when the fragment was built with the no-argument newInstance(); the
     * presenter treats null like false.
     */
    private fun isShowAdvice() = arguments?.getBoolean(ARGS_INVOKER_KEY, false)

    private fun onViewBound() {
        mEasterEgg.visibility = View.GONE
        mAdviceLayout.visibility = View.GONE
        // Outside tests, an OutOfMemoryError is logged and setStartTime is tried once more; a
        // second failure is not caught.
        if (!MTicketingApplication.INSTANCE.isRunningTest()) {
            try {
                mAnimatedLayersView.setStartTime(continueAnimation)
            } catch (error: OutOfMemoryError) {
                ThrowableHelper.logError(error, true)
                mAnimatedLayersView.setStartTime(continueAnimation)
            }
        } else {
            mAnimatedLayersView.setStartTime(continueAnimation)
        }
    }

    /**
     * This resets the visible blocks and stops the easter-egg animation, so that nothing keeps
     * animating once the view is torn down.
     */
    private fun onBeforeViewUnbind() {
        mAdviceLayout.visibility = View.GONE
        mMessageTextView.visibility = View.GONE
        mEasterEgg.cancelAnimation()
        mEasterEgg.visibility = View.GONE
    }

    private fun setMessage(message: String) {
        mMessageTextView.text = message
    }

    /**
     * A null value, for example after newInstance(message, …) clears it, leaves the advice block
     * hidden.
     */
    private fun showAdvice(adviceUiEntity: AdviceUiEntity?) {
        adviceUiEntity?.let { advice ->
            mAdviceText.text = advice.shortDescription
            mAdviceLayout.visibility = View.VISIBLE
        }
    }

    private fun showEasterEgg() {
        mEasterEgg.scale = 0.25f
        mEasterEgg.visibility = View.VISIBLE
        mEasterEgg.cancelAnimation()
        mEasterEgg.playAnimation()

        // Move the advice block to the bottom of the screen to make room for the animation
        val constraintSet = ConstraintSet()
        constraintSet.clone(clParent)
        // The top constraint is dropped first; if it stayed, ConstraintLayout would centre the
        // block between its top and bottom anchors instead of pinning it to the bottom.
        constraintSet.clear(R.id.mAdviceLayout, ConstraintSet.TOP)
        // This is a 20 dp gap from the parent's bottom, converted to pixels for the current
        // screen.
        val bottomMargin = PixelUtil.dpToPx(requireContext(), 20)
        constraintSet.connect(
            R.id.mAdviceLayout,
            ConstraintSet.BOTTOM,
            R.id.clParent,
            ConstraintSet.BOTTOM,
            bottomMargin
        )
        constraintSet.applyTo(clParent)
    }

    private fun showError(exception: MTException) {
        Toast.makeText(context, errorHandler.getStringFromException(exception), Toast.LENGTH_LONG).show()
    }

    /**
     * The default of false means a call with no argument resets the flag.
     */
    fun continueAnimation(continueAnimation: Boolean = false) {
        this.continueAnimation = continueAnimation
    }

    /**
     * Observers use viewLifecycleOwner, so they are removed when the view is destroyed; this must
     * only be called while a view exists.
     */
    fun initViewModel() {
        val viewModel = presenter.getViewModel()
        viewModel.showEasterEggLiveData.observe(viewLifecycleOwner) { showIt ->
            if (showIt) {
                showEasterEgg()
            }
        }
        viewModel.showAdviceLiveData.observe(viewLifecycleOwner) { advice -> showAdvice(advice) }
        viewModel.showErrorLiveData.observe(viewLifecycleOwner) { exception ->
            exception?.let { showError(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the @Inject fields are set before any
        // base-class work in onCreate.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPreloadDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the views are still attached.
        onBeforeViewUnbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewBound()
        getMessage()?.let(this::setMessage)
        // Making the root clickable and focused lets it take touches and key events instead of the
        // views behind the preloader.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.isClickable = true
        view.requestFocus()
        initViewModel()
    }

    /**
     * The advice flag is read from the arguments when the presenter is created, so it must be set
     * through newInstance beforehand.
     */
    override fun onCreatePresenter() =
        PreloadPresenter(adviceInteractor, schedulersProvider, isShowAdvice())

    override fun onCreateStateModel() = BaseStateModel()

    override fun onCreateViewModel(): PreloaderViewModel = PreloaderViewModel.getInstance()
}
