/*
 * Shows a one-button success dialog whose title comes from fragment arguments. Pressing OK or Back
 * dismisses it. Every dismissal clears the shared AuthorizationViewModel flag. The CustomDialog
 * back handler can finish the host activity, depending on a flag stored in the arguments.
 */
package com.evvotia.mticketing.view.pages.authorization.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.pages.authorization.viewmodel.AuthorizationViewModel

class SetPasswordSuccessDialog : DialogFragment() {

    /**
     * Looked up from the current view on first access, so it must not be read before
     * onViewCreated; the found view is then kept for the fragment's lifetime.
     */
    val textView: TextView by lazy { requireView().findViewById<TextView>(R.id.successDialogTitle) }

    val okBtn: Button by lazy { requireView().findViewById<Button>(R.id.okDialogBtn) }

    /**
     * Falls back to an empty title when there are no arguments or no title key.
     */
    private val titleText: String get() = arguments?.getString(TITLE_ARGS) ?: ""

    /**
     * Defaults to true, so a fragment built without this key finishes its activity on back.
     */
    private val isCloseActivityOnDismiss: Boolean
        get() = arguments?.getBoolean(IS_CLOSE_ACTIVITY_ON_DISMISS_ARGS) ?: true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A CustomDialog is used in place of a plain Dialog so that its back handler can finish
        // the host activity.
        val dialog = CustomDialog(requireActivity(), theme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_success_pass_changed, null)
    }

    /**
     * Resets the flag on the shared view model before the normal dismissal runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val viewModel = AuthorizationViewModel.getInstance()
        viewModel.showPassChangedDialog = false
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        dialog?.let {
            // Consumes the back key and dismisses the dialog; other keys return false and go on to
            // the dialog's usual handling.
            it.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                    return@setOnKeyListener true
                }
                false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textView.text = titleText
        okBtn.setOnClickListener { dismiss() }
    }

    /**
     * Replaces the whole arguments bundle, so the close-activity flag is lost and reads as true
     * afterwards; like textView, this needs the view to exist.
     */
    fun updateText(text: String) {
        val args = Bundle()
        args.putString(TITLE_ARGS, text)
        arguments = args
        textView.text = titleText
    }

    inner class CustomDialog : Dialog {
        constructor(context: Context) : super(context)

        constructor(context: Context, themeResId: Int) : super(context, themeResId)

        /**
         * Finishes the host activity after the dialog's own back handling, unless the dialog was
         * built with false.
         */
        override fun onBackPressed() {
            super.onBackPressed()
            if (isCloseActivityOnDismiss)
                activity?.finish()
        }
    }

    companion object {

        const val TITLE_ARGS = "TITLE_ARGS"

        const val IS_CLOSE_ACTIVITY_ON_DISMISS_ARGS = "IS_CLOSE_ACTIVITY_ON_DISMISS_ARGS"

        /**
         * For example, newInstance("Done") stores the title "Done" with the close flag true.
         */
        fun newInstance(text: String, isCloseActivityOnDismiss: Boolean = true): SetPasswordSuccessDialog {
            val fragment = SetPasswordSuccessDialog()
            val args = Bundle()
            args.putString(TITLE_ARGS, text)
            args.putBoolean(IS_CLOSE_ACTIVITY_ON_DISMISS_ARGS, isCloseActivityOnDismiss)
            fragment.arguments = args
            return fragment
        }
    }
}
