/*
 * Keeps one cancel listener in a process-wide object and drives the preloader through fragment
 * transactions on android.R.id.content. Every show, showProgress and showPreloader variant ends in
 * show, which builds the title, adds the fragment through showFullScreenDialog and attaches a
 * back-press handler. Every hide, hidePreloader and dismiss variant ends in
 * dismissFullScreenDialog. continueFullScreenDialog adds a preloader that appears without a
 * fade-in. attach, attachListener, detach and release only change the stored listener, which is
 * how screens keep it in step with their own lifecycle.
 */
package com.evvotia.common.view.dialogs.preloader

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.domain.models.CityModel
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.preloader.fragment.PreloadFragment

/**
 * Shows and hides the full-screen preloader (a PreloadFragment over android.R.id.content). The
 * screen that asked for it may pass an OnCancelLoadingListener: a back press while the preloader
 * is up then calls onPreloaderCancelled instead of leaving the screen.
 */
object PreloadController {

    /**
     * Read when back is pressed rather than when show ran, so the latest listener set by any
     * screen handles the press.
     */
    private var listener: PreloadFragment.OnCancelLoadingListener? = null

    /**
     * The departure city of the search being loaded.
     */
    private var city: CityModel? = null

    fun setCity(city: CityModel?) {
        this.city = city
    }

    fun setListener(listener: PreloadFragment.OnCancelLoadingListener?) {
        this.listener = listener
    }

    /**
     * The message, the date and the route are shown one under the other; empty parts are left
     * out.
     */
    fun show(message: String?, date: String?, route: String?, fragmentManager: FragmentManager,
             listener: PreloadFragment.OnCancelLoadingListener?, showAdvice: Boolean) {
        // Delegates with noAnimateIn set to false, so the preloader fades in normally.
        show(message, date, route, fragmentManager, listener, false, showAdvice)
    }

    fun show(message: String?, date: String?, route: String?, fragmentManager: FragmentManager,
             listener: PreloadFragment.OnCancelLoadingListener?, noAnimateIn: Boolean, showAdvice: Boolean) {
        this.listener = listener
        // Example: the message "Loading", an empty date and the route "A - B" give "Loading\nA -
        // B". When all three parts are null or empty, the title is empty.
        val title = listOf(message, date, route).filter { !it.isNullOrEmpty() }.joinToString("\n")
        showFullScreenDialog(title, fragmentManager, listener, noAnimateIn, showAdvice)
        // Returns without a back handler when the container holds some other fragment or the add
        // failed.
        val fragment = fragmentManager.findFragmentById(android.R.id.content) as? PreloadFragment ?: return
        // The callback is bound to the fragment's lifecycle, so it is removed when the preloader
        // is destroyed, and back presses then reach the screen again.
        fragment.activity?.onBackPressedDispatcher?.addCallback(fragment, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Read at the time of the press, so a listener swapped in later through attach or
                // attachListener takes effect.
                val cancelListener = this@PreloadController.listener
                if (cancelListener != null) {
                    cancelListener.onPreloaderCancelled()
                } else {
                    // Nobody can cancel this loading: the back press goes on as if no preloader
                    // were shown.
                    isEnabled = false
                    // With this callback disabled, dispatching again reaches the next enabled
                    // callback or the activity's default back behaviour.
                    fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        })
    }

    /**
     * showProgress and both showPreloader overloads are aliases of show and behave exactly like
     * it.
     */
    fun showProgress(message: String?, date: String?, route: String?, fragmentManager: FragmentManager,
                     listener: PreloadFragment.OnCancelLoadingListener?, showAdvice: Boolean) =
        show(message, date, route, fragmentManager, listener, showAdvice)

    fun showPreloader(message: String?, date: String?, route: String?, fragmentManager: FragmentManager,
                      listener: PreloadFragment.OnCancelLoadingListener?, showAdvice: Boolean) =
        show(message, date, route, fragmentManager, listener, showAdvice)

    fun showPreloader(message: String?, date: String?, route: String?, fragmentManager: FragmentManager,
                      listener: PreloadFragment.OnCancelLoadingListener?, noAnimateIn: Boolean, showAdvice: Boolean) =
        show(message, date, route, fragmentManager, listener, noAnimateIn, showAdvice)

    /**
     * hide, hidePreloader and dismiss are aliases. None of them clears the stored listener; only
     * detach and release do.
     */
    fun hide(fragmentManager: FragmentManager) = dismissFullScreenDialog(fragmentManager)

    fun hidePreloader(fragmentManager: FragmentManager) = dismissFullScreenDialog(fragmentManager)

    fun dismiss(fragmentManager: FragmentManager) = dismissFullScreenDialog(fragmentManager)

    /**
     * isShowing and isShown are aliases of isPreloaderShown.
     */
    fun isShowing(fragmentManager: FragmentManager) = isPreloaderShown(fragmentManager)

    fun isShown(fragmentManager: FragmentManager) = isPreloaderShown(fragmentManager)

    /**
     * A screen coming back to the front takes the cancel callbacks again.
     */
    fun attach(fragmentManager: FragmentManager, listener: PreloadFragment.OnCancelLoadingListener? = null) {
        // A null listener keeps the stored one, unlike attachListener, which stores null too.
        if (listener != null) this.listener = listener
    }

    fun attachListener(fragmentManager: FragmentManager, listener: PreloadFragment.OnCancelLoadingListener?) {
        // Replaces the stored listener unconditionally, so passing null turns a later back press
        // into a normal one.
        this.listener = listener
    }

    /**
     * A screen that goes away drops the cancel callback, so a destroyed screen is never called.
     */
    fun detach(fragmentManager: FragmentManager) {
        listener = null
    }

    /**
     * Has the same effect as detach.
     */
    fun release(fragmentManager: FragmentManager) {
        listener = null
    }

    fun dismissFullScreenDialog(fragmentManager: FragmentManager) {
        // Whatever fragment holds android.R.id.content is removed, even if it is not a
        // PreloadFragment.
        val fragment: Fragment? = fragmentManager.findFragmentById(android.R.id.content)
        // When the container is empty, the call does nothing.
        if (fragment != null) {
            try {
                fragmentManager.beginTransaction().apply {
                    // Animations are left out under tests, so the transaction finishes without
                    // waiting on them.
                    if (!MTicketingApplication.INSTANCE.isRunningTest())
                        // The fade-out plays as the fragment leaves; the fade-in id is paired with
                        // it as the enter animation of this transaction.
                        setCustomAnimations(R.anim.progress_fade_in, R.anim.progress_fade_out)
                    remove(fragment)
                    // Unlike commit(), this does not throw after state is saved, so the
                    // fragment is removed even then.
                    commitAllowingStateLoss()
                }
                // A screen may dismiss while the content frame is being measured (a pager making
                // its pages): the removal then waits for the main loop, as a child removed in
                // that pass breaks the frame's measure.
                if ((fragment.view?.parent as? View)?.isLayoutRequested != true)
                    // When no relayout is pending, the removal runs at once, so isPreloaderShown
                    // returns false right after this call.
                    fragmentManager.executePendingTransactions()
            } catch (se: IllegalStateException) {
                //ignore
            }
        }
    }

    fun onDestroy(fragmentManager: FragmentManager) {
        //ignore
    }

    fun onResume(fragmentManager: FragmentManager, onCancelLoadingListener: PreloadFragment.OnCancelLoadingListener) {
        //ignore
    }

    /**
     * True for any fragment in the content container, not only a preloader.
     */
    fun isPreloaderShown(fragmentManager: FragmentManager) =
            fragmentManager.findFragmentById(android.R.id.content) != null


    /**
     * Forwards with noAnimateIn set to false, so the standard fade-in is used.
     */
    fun showFullScreenDialog(title: String,
                             fragmentManager: FragmentManager,
                             onCancelLoadingListener: PreloadFragment.OnCancelLoadingListener? = null,
                             showAdvice: Boolean = false) {
        showFullScreenDialog(title = title,
                fragmentManager = fragmentManager,
                onCancelLoadingListener = onCancelLoadingListener,
                noAnimateIn = false,
                showAdvice = showAdvice)
    }

    /**
     * Forwards with noAnimateIn set to false to the full overload below.
     */
    fun continueFullScreenDialog(title: String,
                                 fragmentManager: FragmentManager,
                                 onCancelLoadingListener: PreloadFragment.OnCancelLoadingListener? = null,
                                 showAdvice: Boolean = false) {
        continueFullScreenDialog(title, fragmentManager, onCancelLoadingListener, false, showAdvice)
    }

    fun showFullScreenDialog(title: String,
                             fragmentManager: FragmentManager,
                             onCancelLoadingListener: PreloadFragment.OnCancelLoadingListener? = null,
                             noAnimateIn: Boolean = false,
                             showAdvice: Boolean = false) {
        try {
            // Any fragment already in android.R.id.content counts as a shown preloader, and then
            // nothing is added. A second call does not replace the title.
            if (fragmentManager.findFragmentById(android.R.id.content) == null) {
                fragmentManager.beginTransaction().run {
                    if (!MTicketingApplication.INSTANCE.isRunningTest()) {
                        // noAnimateIn swaps the enter animation for the no-animation variant; the
                        // exit animation is the same in both cases.
                        setCustomAnimations(if (noAnimateIn) R.anim.progress_fade_in_no_animation else R.anim.progress_fade_in,
                                R.anim.progress_fade_out)
                    }
                    add(android.R.id.content, PreloadFragment.newInstance(title, showAdvice).apply {
                        // false marks a freshly started preloader; continueFullScreenDialog passes
                        // true here instead.
                        continueAnimation(false)
                    })
                    // Unlike commit(), this does not throw after state is saved.
                    // executePendingTransactions then adds the fragment at once, so
                    // isPreloaderShown sees it right away.
                    commitAllowingStateLoss()
                }
                fragmentManager.executePendingTransactions()
            }
        } catch (se: IllegalStateException) {
            // Transaction errors are logged, not rethrown, so callers go on without a preloader.
            ThrowableHelper.logError(se, true)
        }
    }

    /**
     * Differs from showFullScreenDialog only in its enter animation and in passing true to
     * continueAnimation. Like it, it adds nothing when the container already holds a fragment.
     */
    fun continueFullScreenDialog(title: String,
                                 fragmentManager: FragmentManager,
                                 onCancelLoadingListener: PreloadFragment.OnCancelLoadingListener? = null,
                                 noAnimateIn: Boolean = false,
                                 showAdvice: Boolean = false) {
        try {
            if (fragmentManager.findFragmentById(android.R.id.content) == null) {
                fragmentManager.beginTransaction().run {
                    if (!MTicketingApplication.INSTANCE.isRunningTest()) {
                        // Enter animation 0 means no fade-in, so the new preloader appears in
                        // place of the previous one without a visible break.
                        setCustomAnimations(0, R.anim.progress_fade_out)
                    }
                    add(android.R.id.content, PreloadFragment.newInstance(title, showAdvice).apply {
                        continueAnimation(true)
                    })
                    commitAllowingStateLoss()
                }
                fragmentManager.executePendingTransactions()
            }
        } catch (se: IllegalStateException) {
            // Logged the same way as in showFullScreenDialog, and the caller carries on without a
            // new preloader.
            ThrowableHelper.logError(se, true)
        }
    }
}
