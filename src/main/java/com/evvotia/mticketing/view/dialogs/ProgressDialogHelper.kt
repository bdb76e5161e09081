/*
 * Shows, updates, queries and hides ProgressDialog fragments through a FragmentManager, finding
 * each one by a tag that defaults to this object's class name. Every operation looks the dialog up
 * with findFragmentByTag, so one dialog is managed per tag and repeated show calls reuse the
 * existing fragment. Showing and hiding are skipped once the manager has saved its state.
 */
package com.evvotia.mticketing.view.dialogs

import androidx.fragment.app.FragmentManager

object ProgressDialogHelper {
    /**
     * Stable across process restarts, so a dialog restored by the fragment manager is still found
     * under the default tag.
     */
    private val TAG = ProgressDialogHelper::class.java.name

    /**
     * Dismisses the dialog under the default tag only while it is added and the manager can still
     * commit transactions. Otherwise the call does nothing.
     */
    fun hideProgress(fragmentManager: FragmentManager) {
        (fragmentManager.findFragmentByTag(TAG) as? ProgressDialog)?.let {
            if (it.isAdded && !fragmentManager.isStateSaved) {
                it.dismiss()
            }
        }
    }

    fun hideProgress(fragmentManager: FragmentManager, tag: String = TAG) {
        (fragmentManager.findFragmentByTag(tag) as? ProgressDialog)?.let {
            if (it.isAdded && !fragmentManager.isStateSaved) {
                it.dismiss()
            }
        }
    }

    fun isShowNow(fragmentManager: FragmentManager, tag: String = TAG): Boolean {
        // True when a ProgressDialog fragment is registered under the tag, whether or not its
        // dialog is visible.
        return fragmentManager.findFragmentByTag(tag) is ProgressDialog
    }

    fun updateText(text: String, fragmentManager: FragmentManager, tag: String = TAG) {
        (fragmentManager.findFragmentByTag(tag) as? ProgressDialog)?.let {
            // Only an added dialog is updated. A missing fragment, or a fragment of another type
            // under the tag, is ignored.
            if (it.isAdded) {
                it.updateText(text)
            }
        }
    }

    fun showProgress(text: String, fragmentManager: FragmentManager, isCancelable: Boolean = true) {
        showProgress(text, fragmentManager, isCancelable, TAG, null)
    }

    fun showProgress(text: String, fragmentManager: FragmentManager, isCancelable: Boolean = true, tag: String = TAG) {
        showProgress(text, fragmentManager, isCancelable, tag, null)
    }

    fun showProgress(text: String, fragmentManager: FragmentManager, isCancelable: Boolean = true, tag: String = TAG, onBackPressedCallback: (() -> Unit)? = null) {
        // An existing dialog under the tag is reused without changing its text. Only its back
        // callback is replaced, and a null argument clears it.
        val progressDialog = (fragmentManager.findFragmentByTag(tag) as? ProgressDialog)
            ?: ProgressDialog.newInstance(text, isCancelable)
        progressDialog.onBackPressedCallback = onBackPressedCallback

        // showNow commits synchronously, so the dialog object already exists when the next line
        // turns off cancelling on outside touch.
        if (!progressDialog.isAdded && !fragmentManager.isStateSaved) {
            progressDialog.isCancelable = isCancelable
            progressDialog.showNow(fragmentManager, tag)
            progressDialog.dialog?.setCanceledOnTouchOutside(false)
        }
    }

    fun showProgress(text: String, fragmentManager: FragmentManager, closeActivityOnExit: Boolean = false, isCancelable: Boolean = true, tag: String = TAG, onBackPressedCallback: (() -> Unit)? = null) {
        val progressDialog = (fragmentManager.findFragmentByTag(tag) as? ProgressDialog)
            ?: ProgressDialog.newInstance(text, closeActivityOnExit)
        progressDialog.onBackPressedCallback = onBackPressedCallback

        // Unlike the overload above, this one sets cancelability even on a dialog that is already
        // added.
        progressDialog.isCancelable = isCancelable
        if (!progressDialog.isAdded && !fragmentManager.isStateSaved) {
            progressDialog.showNow(fragmentManager, tag)
            progressDialog.dialog?.setCanceledOnTouchOutside(false)
        }
    }
}
