/*
 * Shows and removes a full-screen loading fragment in the activity's root content container
 * (android.R.id.content). Whether that container holds a fragment is the only check for whether
 * the loader is up. The show and continue paths add a new PreloadFragment only when the container
 * is empty, commit it synchronously, then optionally hook the caller's cancel listener to back
 * presses. Dismissal removes whatever fragment holds the container.
 */
package com.evvotia.mticketing.view.dialogs.preloader

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment

object PreloadDialogFragmentController {
    fun onResume(
        fragmentManager: FragmentManager,
        onCancelLoadingListener: PreloadFragment.OnCancelLoadingListener
    ) {

    }

    fun onDestroy(fragmentManager: FragmentManager) {

    }

    /**
     * Any fragment in the content container counts here, not only a PreloadFragment.
     */
    fun isPreloaderShown(fragmentManager: FragmentManager): Boolean {
        val fragment = fragmentManager.findFragmentById(android.R.id.content)
        return fragment != null
    }

    /**
     * Forwards with noAnimateIn set to false, so the regular fade-in is used.
     */
    fun showFullScreenDialog(
        title: String,
        fragmentManager: FragmentManager,
        onCancelLoadingListener: PreloadFragment.OnCancelLoadingListener? = null,
        showAdvice: Boolean = false
    ) {
        showFullScreenDialog(
            title = title,
            fragmentManager = fragmentManager,
            onCancelLoadingListener = onCancelLoadingListener,
            noAnimateIn = false,
            showAdvice = showAdvice
        )
    }

    fun showFullScreenDialog(
        title: String,
        fragmentManager: FragmentManager,
        onCancelLoadingListener: PreloadFragment.OnCancelLoadingListener? = null,
        noAnimateIn: Boolean = false,
        showAdvice: Boolean = false
    ) {
        try {
            var fragment = fragmentManager.findFragmentById(android.R.id.content)
            // A call while the container is already occupied does nothing, including not
            // registering its listener, so repeated calls never stack loaders.
            if (fragment == null) {
                val transaction = fragmentManager.beginTransaction()

                // Animations are skipped when running under tests.
                if (!MTicketingApplication.isRunningTest()) {
                    // noAnimateIn only swaps the enter animation; the exit fade is the same either
                    // way.
                    if (noAnimateIn) transaction.setCustomAnimations(
                        R.anim.progress_fade_in_no_animation,
                        R.anim.progress_fade_out
                    )
                    else transaction.setCustomAnimations(
                        R.anim.progress_fade_in,
                        R.anim.progress_fade_out
                    )
                }

                fragment = PreloadFragment.newInstance(
                    title = title,
                    showAdvice = showAdvice
                )
                // Passes false here, while the continue path passes true; that flag is the other
                // difference between the two paths besides the enter animation.
                fragment.continueAnimation(false)

                transaction.add(android.R.id.content, fragment)
                // The synchronous commit leaves the fragment attached before cancelOnBackPressed
                // calls requireActivity, which would throw on an unattached fragment.
                transaction.commitNowAllowingStateLoss()
                fragmentManager.executePendingTransactions()
                cancelOnBackPressed(fragment, onCancelLoadingListener)
            }
        } catch (e: IllegalStateException) {
            // A transaction refused because of state is logged instead of thrown, and no loader is
            // shown.
            ThrowableHelper.logError(e, true)
        }
    }

    fun continueFullScreenDialog(
        title: String,
        fragmentManager: FragmentManager,
        onCancelLoadingListener: PreloadFragment.OnCancelLoadingListener? = null,
        showAdvice: Boolean = false
    ) {
        continueFullScreenDialog(
            title = title,
            fragmentManager = fragmentManager,
            onCancelLoadingListener = onCancelLoadingListener,
            noAnimateIn = false,
            showAdvice = showAdvice
        )
    }

    /**
     * Enter animation id 0 means no enter animation, so the loader appears at once; only the
     * fade-out on removal is set.
     */
    fun continueFullScreenDialog(
        title: String,
        fragmentManager: FragmentManager,
        onCancelLoadingListener: PreloadFragment.OnCancelLoadingListener? = null,
        noAnimateIn: Boolean = false,
        showAdvice: Boolean = false
    ) {
        try {
            var fragment = fragmentManager.findFragmentById(android.R.id.content)
            if (fragment == null) {
                val transaction = fragmentManager.beginTransaction()

                if (!MTicketingApplication.isRunningTest()) {
                    transaction.setCustomAnimations(0, R.anim.progress_fade_out)
                }

                fragment = PreloadFragment.newInstance(title, showAdvice)
                fragment.continueAnimation(true)

                transaction.add(android.R.id.content, fragment)
                transaction.commitNowAllowingStateLoss()
                fragmentManager.executePendingTransactions()
                cancelOnBackPressed(fragment, onCancelLoadingListener)
            }
        } catch (e: IllegalStateException) {
            ThrowableHelper.logError(e, true)
        }
    }

    /**
     * A back press while the preloader is up goes to the caller's listener, which cancels the
     * loading. The callback goes away with the preloader.
     */
    private fun cancelOnBackPressed(fragment: Fragment, listener: PreloadFragment.OnCancelLoadingListener?) {
        if (listener == null) return
        // While it is enabled, this callback takes precedence over earlier-registered ones, so
        // back reaches only the listener and does not pop or finish anything; the listener has to
        // dismiss the loader itself.
        fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = listener.onPreloaderCancelled()
        })
    }

    /**
     * Removes whatever fragment occupies the content container, and does nothing when it is empty.
     */
    fun dismissFullScreenDialog(fragmentManager: FragmentManager) {
        val fragment = fragmentManager.findFragmentById(android.R.id.content)

        fragment?.let {
            try {
                val transaction = fragmentManager.beginTransaction()

                val shouldNotAnimate = MTicketingApplication.isRunningTest()

                if (!shouldNotAnimate) {
                    // On remove, only the exit animation, progress_fade_out, is played.
                    transaction.setCustomAnimations(R.anim.progress_fade_in, R.anim.progress_fade_out)
                }
                transaction.remove(fragment)
                transaction.commitAllowingStateLoss()
                // Flushes the queued removal right away, so isPreloaderShown reads false after
                // this returns.
                fragmentManager.executePendingTransactions()
            } catch (e: IllegalStateException) {
            }
        }
    }
}
