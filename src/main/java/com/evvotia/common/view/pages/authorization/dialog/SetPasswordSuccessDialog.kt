/*
 * Shows a confirmation dialog whose title and close-activity flag are read from the fragment
 * arguments that newInstance sets. onViewCreated fills in the title and makes the OK button
 * dismiss the dialog. Each dismissal clears the show-password-changed flag in the view model.
 */
package com.evvotia.common.view.pages.authorization.dialog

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
import com.evvotia.common.R
import com.evvotia.common.view.pages.authorization.viewmodel.AuthorizationViewModel

class SetPasswordSuccessDialog : DialogFragment() {

    /**
     * Read again on each access, so it follows the current arguments; missing arguments or a
     * missing key give an empty string.
     */
    private val text: String
        get() = arguments?.getString(TITLE_ARGS) ?: ""

    /**
     * The fallback to true applies only when arguments are null; a bundle that lacks the key gives
     * false from getBoolean.
     */
    private fun isCloseActivityOnDismiss(): Boolean = arguments?.getBoolean(IS_CLOSE_ACTIVITY_ON_DISMISS_ARGS) ?: true

    /**
     * Both lazy views are found through requireView on first use, so they must not be read before
     * onCreateView has returned a view.
     */
    val textView: TextView by lazy {
        requireView().findViewById(R.id.successDialogTitle)
    }
    val okBtn: Button by lazy {
        requireView().findViewById(R.id.okDialogBtn)
    }

    companion object {
        const val TITLE_ARGS = "TITLE_ARGS"
        const val IS_CLOSE_ACTIVITY_ON_DISMISS_ARGS = "IS_CLOSE_ACTIVITY_ON_DISMISS_ARGS"
        fun newInstance(text: String, isCloseActivityOnDismiss: Boolean = true): SetPasswordSuccessDialog {
            val dialog = SetPasswordSuccessDialog()
            val args = Bundle()
            args.putString(TITLE_ARGS, text)
            args.putBoolean(IS_CLOSE_ACTIVITY_ON_DISMISS_ARGS, isCloseActivityOnDismiss)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CustomDialog(requireActivity(), theme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    inner class CustomDialog : Dialog {
        constructor(context: Context) : super(context)
        constructor(context: Context, themeResId: Int) : super(context, themeResId)

        /**
         * After the default back handling, finishes the host activity when the flag allows it.
         */
        override fun onBackPressed() {
            super.onBackPressed()
            if (isCloseActivityOnDismiss())
                activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_success_pass_changed, null)
    }

    /**
     * Clears the view-model flag before the fragment's own dismissal handling runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        AuthorizationViewModel.getInstance().setShowPassChangedDialog(false)
        super.onDismiss(dialog)
    }


    override fun onResume() {
        super.onResume()
        // Consumes the back key and dismisses the dialog; other keys return false and keep their
        // normal handling.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return@setOnKeyListener true
            } else false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        textView.text = text
        okBtn.setOnClickListener { dismiss() }
    }

    /**
     * Replaces the whole argument bundle with one that holds only the new title, then reads it
     * back through the text getter.
     */
    fun updateText(text: String) {
        arguments = Bundle().apply {
            putString(TITLE_ARGS, text)
        }
        textView.text = this.text
    }
}
