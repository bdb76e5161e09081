package com.evvotia.common.view.dialogs.preloader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.preloader.fragment.PreloadFragment

object PreloadDialogFragmentController {

    fun dismissFullScreenDialog(fragmentManager: FragmentManager) {
        // Whatever fragment holds android.R.id.content is removed, even if it is not a
        // PreloadFragment.
        val fragment: Fragment? = fragmentManager.findFragmentById(android.R.id.content)
        if (fragment != null) {
            try {
                fragmentManager.beginTransaction().apply {
                    // Animations are left out under tests, so the transaction finishes without
                    // waiting on them.
                    if (!MTicketingApplication.isRunningTest)
                        setCustomAnimations(R.anim.progress_fade_in, R.anim.progress_fade_out)
                    remove(fragment)
                    // commit() throws IllegalStateException after state is saved. That exception
                    // is ignored below, and the fragment then stays.
                    commit()
                }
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
                    if (!MTicketingApplication.isRunningTest) {
                        setCustomAnimations(if (noAnimateIn) R.anim.progress_fade_in_no_animation else R.anim.progress_fade_in,
                                R.anim.progress_fade_out)
                    }
                    add(android.R.id.content, PreloadFragment.newInstance(title, showAdvice).apply {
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

    fun continueFullScreenDialog(title: String,
                                 fragmentManager: FragmentManager,
                                 onCancelLoadingListener: PreloadFragment.OnCancelLoadingListener? = null,
                                 noAnimateIn: Boolean = false,
                                 showAdvice: Boolean = false) {
        try {
            if (fragmentManager.findFragmentById(android.R.id.content) == null) {
                fragmentManager.beginTransaction().run {
                    if (!MTicketingApplication.isRunningTest) {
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
            ThrowableHelper.logError(se, true)
        }
    }
}
