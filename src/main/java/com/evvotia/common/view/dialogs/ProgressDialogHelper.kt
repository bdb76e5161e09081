/*
 * Shows, updates, queries and hides one ProgressDialog kept in a FragmentManager under a tag,
 * which is the class name by default. Each call looks the dialog up by that tag, so related calls
 * must pass the same tag. Showing reuses an existing dialog, and transactions are skipped once the
 * manager's state is saved.
 */
package com.evvotia.common.view.dialogs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object ProgressDialogHelper {
    /**
     * Stable across process restarts, so a dialog restored by the fragment manager is still found
     * under the default tag.
     */
    private val TAG: String = ProgressDialogHelper::class.java.name

    @JvmOverloads
    fun hideProgress(fragmentManager: FragmentManager, tag: String = TAG) {
        val fragment: Fragment? = fragmentManager.findFragmentByTag(tag)

        if (fragment is ProgressDialog) {
            val dialog: ProgressDialog = fragment as ProgressDialog
            // Dismissing commits a fragment transaction, which fails after state is saved, so in
            // that case the dialog stays showing.
            val isActionBeingPerformed = dialog.isAdded && !fragmentManager.isStateSaved
            if (isActionBeingPerformed) {
                dialog.dismiss()
            }
        }
    }

    /**
     * True whenever a ProgressDialog is registered under the tag, whether or not it is added; no
     * fragment, or one of another type, gives false.
     */
    fun isShowNow(fragmentManager: FragmentManager, tag: String = TAG): Boolean {
        val fragment: Fragment? = fragmentManager.findFragmentByTag(tag)

        return if (fragment is ProgressDialog) {
            true
        } else {
            false
        }
    }

    fun updateText(text: String, fragmentManager: FragmentManager, tag: String = TAG) {
        val fragment: Fragment? = fragmentManager.findFragmentByTag(tag)

        if (fragment is ProgressDialog) {
            val dialog: ProgressDialog = fragment as ProgressDialog
            // Only an added dialog is updated; the saved-state check used by hideProgress is not
            // applied here.
            val isActionBeingPerformed = dialog.isAdded
            if (isActionBeingPerformed) {
                dialog.updateText(text)
            }
        }
    }

    fun showProgress(text: String,
                     fragmentManager: FragmentManager,
                     isCancelable: Boolean = true,
                     tag: String = TAG,
                     onBackPressedCallback: (() -> Unit)? = null,) {
        val fragment: Fragment? = fragmentManager.findFragmentByTag(tag)
        // A dialog found under the tag is reused, so the text given here only reaches a newly
        // created instance; updateText changes the text of one already shown.
        val dialog: ProgressDialog = fragment as? ProgressDialog ?: ProgressDialog.newInstance(text, isCancelable)
        /**
         * [onBackPressedCallback] is set on every call, also on an already existing dialog
         */
        dialog.onBackPressedCallback = onBackPressedCallback
        // An already added dialog is not shown again, and showing after state is saved would fail;
        // in both cases only the callback update above takes effect.
        val isActionBeingPerformed = !dialog.isAdded && !fragmentManager.isStateSaved
        if (isActionBeingPerformed) {
            dialog.isCancelable = isCancelable
            // showNow commits synchronously, so the dialog normally exists right after it and
            // outside touches can be blocked at once; the safe call covers a null.
            dialog.showNow(fragmentManager, tag)
            dialog.dialog?.setCanceledOnTouchOutside(false)
        }
    }

    fun showProgress(text: String,
                     fragmentManager: FragmentManager,
                     isCancelable: Boolean = true,
                     tag: String = TAG) {
        showProgress(text, fragmentManager, isCancelable, tag, null)
    }

    fun showProgress(text: String,
                     fragmentManager: FragmentManager,
                     isCancelable: Boolean = true) {
        showProgress(text, fragmentManager, isCancelable, TAG, null)
    }

    fun showProgress(text: String,
                     fragmentManager: FragmentManager,
                     closeActivityOnExit: Boolean = false,
                     isCancelable: Boolean = true,
                     tag: String = TAG,
                     onBackPressedCallback: (() -> Unit)? = null,) {
        val fragment: Fragment? = fragmentManager.findFragmentByTag(tag)
        val dialog: ProgressDialog = fragment as? ProgressDialog ?:  ProgressDialog.newInstance(text, closeActivityOnExit)
        /**
         * [onBackPressedCallback] is set on every call, also on an already existing dialog
         */
        dialog.onBackPressedCallback = onBackPressedCallback
        // Unlike the first overload, isCancelable is applied on every call, also to a dialog that
        // is already added.
        dialog.isCancelable = isCancelable
        val isActionBeingPerformed = !dialog.isAdded && !fragmentManager.isStateSaved
        if (isActionBeingPerformed) {
            dialog.showNow(fragmentManager, tag)
            dialog.dialog?.setCanceledOnTouchOutside(false)
        }
    }
}
