/*
 * Shows a modal progress dialog whose title lives in the fragment arguments, so the title is read
 * from there each time the view is created. newInstance stores the title and a flag that decides
 * whether pressing back finishes the hosting activity. The dialog is a CustomDialog that, on back
 * press, runs the base behavior, then onBackPressedCallback, and finishes the activity when the
 * flag allows it. updateText writes a new title into both the arguments and the visible text.
 */
package com.evvotia.common.view.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment

import com.evvotia.common.R

class ProgressDialog : DialogFragment() {

    /**
     * Resolved on first use through requireView, so any access before the view exists throws.
     */
    val textView: TextView by lazy { requireView().findViewById<TextView>(R.id.progressDialogTitle) }
    val bar: ProgressBar by lazy { requireView().findViewById<ProgressBar>(R.id.progressDialogBar) }

    var onBackPressedCallback: (() -> Unit)? = null

    private fun getText() = arguments?.getString(TITLE_ARGS) ?: ""

    /**
     * Defaults to true when there are no arguments, so back press then finishes the activity.
     */
    private fun isCloseActivityOnDismiss() = arguments?.getBoolean(IS_CLOSE_ACTIVITY_ON_DISMISS_ARGS) ?: true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built with the fragment's theme, so the overridden onBackPressed handles back presses.
        return CustomDialog(requireActivity(), theme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the dialog window hosts the root view.
        return inflater.inflate(R.layout.dialog_progress, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textView.text = getText()
    }

    /**
     * Needs the view to exist, because it sets textView.
     */
    fun updateText(text: String) {
        // keep the other arguments, such as the close-activity flag
        val existing = arguments
        val bundle = existing ?: Bundle()
        bundle.putString(TITLE_ARGS, text)
        // The new bundle is assigned only when there were no arguments before, and never after the
        // state has been saved, since setting arguments then throws.
        if (existing == null && !isStateSaved) arguments = bundle
        textView.text = text
    }

    companion object {
        const val TITLE_ARGS = "TITLE_ARGS"
        const val IS_CLOSE_ACTIVITY_ON_DISMISS_ARGS = "IS_CLOSE_ACTIVITY_ON_DISMISS_ARGS"

        /**
         * The close flag defaults to true.
         */
        fun newInstance(text: String, isCloseActivityOnDismiss: Boolean = true) = ProgressDialog().apply {
            val bundle = Bundle()
            bundle.putString(TITLE_ARGS, text)
            bundle.putBoolean(IS_CLOSE_ACTIVITY_ON_DISMISS_ARGS, isCloseActivityOnDismiss)
            arguments = bundle
        }
    }

    /**
     * An inner class, so it can read the fragment's callback, arguments and activity.
     */
    inner class CustomDialog : Dialog {

        constructor(context: Context) : super(context)

        constructor(context: Context, @StyleRes themeResId: Int) : super(context, themeResId)

        override fun onBackPressed() {
            // The base call cancels the dialog when it is cancelable, before the callback and the
            // optional finish run.
            super.onBackPressed()
            onBackPressedCallback?.invoke()
            if (isCloseActivityOnDismiss()) activity?.finish()
        }
    }
}
