/*
 * A loading screen fragment that inflates a preload layout, shows an optional message taken from
 * its arguments and starts an SVG layer animation. It then observes three live data streams on the
 * presenter's view model: one shows an advice panel, one plays a Lottie animation placed under the
 * layers view, and one shows an error toast. Dagger fills the injected fields before the base
 * onCreate runs. onCreatePresenter then passes the interactor, the schedulers and the advice flag
 * from the arguments to the presenter.
 */
package com.evvotia.mticketing.view.preloader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.airbnb.lottie.LottieAnimationView
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.entity.advice.ui.AdviceUiEntity
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.advice.AdviceInteractor
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.preloader.presenter.PreloadPresenter
import com.evvotia.mticketing.view.preloader.services.SvgAnimatedLayersView
import com.evvotia.mticketing.view.preloader.viewmodel.PreloaderViewModel
import com.evvotia.mticketing.view.rangeseekbar.util.PixelUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PreloadFragment : BaseFragment<PreloadPresenter, BaseStateModel, PreloaderViewModel>() {

    @Inject
    lateinit var adviceInteractor: AdviceInteractor

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Read only in onViewBound, so continueAnimation() changes the start only if it is called
     * before the view is created. It defaults to false.
     */
    private var continueAnimation: Boolean = false

    private val message: String?
        get() = arguments?.getString(ARGS_MESSAGE_KEY)

    /**
     * This is null when the fragment has no arguments, as with the no-argument newInstance. It is
     * false when arguments exist but lack the key.
     */
    private val isShowAdvice: Boolean?
        get() = arguments?.getBoolean(ARGS_INVOKER_KEY, false)

    override fun onCreate(sis: Bundle?) {
        // Injecting first means the lateinit fields are already set when the base class's onCreate
        // runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(sis)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_preload_dialog, container, false)
    }

    override fun onDestroyView() {
        // This runs before super.onDestroyView so that requireView() still returns the view while
        // the Lottie animation is cancelled and the panels are hidden.
        onBeforeViewUnbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This resets the advice panel and the Lottie view to GONE each time a view is created,
        // then starts the layer animation.
        onViewBound()

        val message = message
        if (message != null) setMessage(message)

        // A focusable, clickable root with focus consumes touches itself, so they do not reach
        // views underneath the loading screen.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.isClickable = true

        view.requestFocus()

        initViewModel()
    }

    private fun onBeforeViewUnbind() {
        requireView().findViewById<FrameLayout>(R.id.mAdviceLayout).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.mMessageTextView).visibility = View.GONE
        requireView().findViewById<LottieAnimationView>(R.id.mEasterEgg).cancelAnimation()
        requireView().findViewById<LottieAnimationView>(R.id.mEasterEgg).visibility = View.GONE
    }

    private fun onViewBound() {
        requireView().findViewById<LottieAnimationView>(R.id.mEasterEgg).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.mAdviceLayout).visibility = View.GONE
        // All three branches make the same setStartTime call. Outside tests, an OutOfMemoryError
        // is logged and the call is retried once; a second error is not caught.
        if (!MTicketingApplication.isRunningTest())
            try {
                requireView().findViewById<SvgAnimatedLayersView>(R.id.mAnimatedLayersView).apply {
                    setStartTime(continueAnimation)
                }
            } catch (throwable: OutOfMemoryError) {
                ThrowableHelper.logError(throwable, true)
                requireView().findViewById<SvgAnimatedLayersView>(R.id.mAnimatedLayersView).apply {
                    setStartTime(continueAnimation)
                }
            }
        else {
            requireView().findViewById<SvgAnimatedLayersView>(R.id.mAnimatedLayersView).apply {
                setStartTime(continueAnimation)
            }
        }
    }

    private fun setMessage(message: String?) {
        requireView().findViewById<TextView>(R.id.mMessageTextView).text = message
    }

    private fun showAdvice(advice: AdviceUiEntity?) {
        if (advice != null) {
            requireView().findViewById<TextView>(R.id.mAdviceText).text = advice.shortDescription
            requireView().findViewById<FrameLayout>(R.id.mAdviceLayout).visibility = View.VISIBLE
        }
    }

    private fun showEasterEgg() {
        // Each call shrinks the animation to a quarter of its size.
        requireView().findViewById<LottieAnimationView>(R.id.mEasterEgg).scale = 0.25f
        requireView().findViewById<LottieAnimationView>(R.id.mEasterEgg).visibility = View.VISIBLE
        // Cancelling first stops any run already in progress before it is played again.
        requireView().findViewById<LottieAnimationView>(R.id.mEasterEgg).cancelAnimation()
        requireView().findViewById<LottieAnimationView>(R.id.mEasterEgg).playAnimation()

        // Move the easter egg below the animated layers
        val constraints = ConstraintSet()
        // Cloning copies the layout's current constraints, so only the easter egg's top and bottom
        // anchors change. The top is cleared, and the bottom is pinned to the layers view's bottom
        // with a 20 dp margin.
        constraints.clone(requireView().findViewById<ConstraintLayout>(R.id.clParent))
        constraints.clear(R.id.mEasterEgg, ConstraintSet.TOP)
        constraints.connect(R.id.mEasterEgg, ConstraintSet.BOTTOM, R.id.mAnimatedLayersView, ConstraintSet.BOTTOM, PixelUtil.dpToPx(requireContext(), 20))
        constraints.applyTo(requireView().findViewById<ConstraintLayout>(R.id.clParent))
    }

    private fun showError(exception: MTException) {
        // The message text comes from the error handler's mapping of the exception and is shown as
        // a long toast.
        Toast.makeText(context, errorHandler.getStringFromException(exception), Toast.LENGTH_LONG).show()
    }

    override fun onCreatePresenter(): PreloadPresenter {
        return PreloadPresenter(adviceInteractor, schedulersProvider, isShowAdvice)
    }

    override fun onCreateStateModel(): BaseStateModel {
        return BaseStateModel()
    }

    override fun onCreateViewModel(): PreloaderViewModel {
        // newInstance uses the same getInstance() call, so the companion's reset of showAdvice
        // acts on the instance this method returns.
        return PreloaderViewModel.getInstance()
    }

    fun initViewModel() {
        presenter.viewModel.apply {
            // Only a true value shows the animation; false leaves the current state unchanged.
            showEasterEggLiveData.observe(viewLifecycleOwner) {
                if (it) showEasterEgg()
            }

            showAdviceLiveData.observe(viewLifecycleOwner) {
                // A null advice leaves the panel hidden, as onViewBound left it.
                showAdvice(it)
            }

            showErrorLiveData.observe(viewLifecycleOwner) {
                // Null errors are ignored, so no toast appears for them.
                it?.let {
                    showError(it)
                }
            }
        }
    }

    fun continueAnimation(continueAnimation: Boolean = false) {
       this.continueAnimation = continueAnimation
    }

    interface OnCancelLoadingListener {
        fun onPreloaderCancelled()
    }

    companion object {
        private const val ARGS_MESSAGE_KEY = "args:message"
        private const val ARGS_INVOKER_KEY = "args:invoker"

        /**
         * No arguments are set, so no message is shown and the presenter receives a null advice
         * flag.
         */
        fun newInstance(): PreloadFragment {
            return PreloadFragment()
        }

        fun newInstance(message: String, showAdvice: Boolean): PreloadFragment {
            val fragment = PreloadFragment()
            val args = Bundle()
            args.putString(ARGS_MESSAGE_KEY, message)
            args.putBoolean(ARGS_INVOKER_KEY, showAdvice)
            // This clears any advice left on the view model returned by getInstance() before the
            // new fragment is created.
            PreloaderViewModel.getInstance().showAdvice = null
            fragment.arguments = args
            return fragment
        }
    }
}
