/*
 * A dialog fragment that shows a progress bar with a title read from its arguments bundle.
 * newInstance stores the title and a close-activity flag as arguments, so both survive when the
 * fragment is recreated. The dialog is a custom Dialog subclass. On back press it runs an optional
 * callback and may finish the host activity. updateText rewrites the stored title and refreshes
 * the label, which needs the view to exist.
 */
package com.evvotia.mticketing.view.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evvotia.mticketing.R

class ProgressDialog : DialogFragment() {
    companion object {
        const val TITLE_ARGS = "TITLE_ARGS"
        const val IS_CLOSE_ACTIVITY_ON_DISMISS_ARGS = "IS_CLOSE_ACTIVITY_ON_DISMISS_ARGS"
        fun newInstance(text: String, isCloseActivityOnDismiss: Boolean = true): ProgressDialog {
            return ProgressDialog().apply {
                arguments = Bundle().apply {
                    putString(TITLE_ARGS, text)
                    putBoolean(IS_CLOSE_ACTIVITY_ON_DISMISS_ARGS, isCloseActivityOnDismiss)
                }
            }
        }
    }

    var onBackPressedCallback: (() -> Unit)? = null


    /**
     * These lazy lookups call requireView, so first access before the view is created, or after it
     * is destroyed, throws. The first view found stays cached.
     */
    val textView: TextView by lazy { requireView().findViewById<TextView>(R.id.progressDialogTitle) }
    val bar: ProgressBar by lazy { requireView().findViewById<ProgressBar>(R.id.progressDialogBar) }
    private val titleText: String get() = arguments?.getString(TITLE_ARGS) ?: ""
    /**
     * Defaults to true when there are no arguments, which matches the defaults used by newInstance
     * and updateText.
     */
    private val isCloseActivityOnDismiss: Boolean get() = arguments?.getBoolean(IS_CLOSE_ACTIVITY_ON_DISMISS_ARGS) ?: true

    inner class CustomDialog : Dialog {

        constructor(context: Context) : super(context)
        constructor(context: Context, themeResId: Int) : super(context, themeResId)

        /**
         * The base back handling runs first, then the callback. The activity is finished only when
         * the flag is true.
         */
        override fun onBackPressed() {
            super.onBackPressed()
            onBackPressedCallback?.invoke()
            if (isCloseActivityOnDismiss)
                activity?.finish()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = CustomDialog(requireActivity(), theme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, because the dialog's window supplies the container.
        return inflater.inflate(R.layout.dialog_progress, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textView.text = titleText
    }

    fun updateText(text: String) {
        // When there are no arguments, a new bundle with the close flag set to true is created and
        // attached. Later reads of the flag then see the same value the getter would default to.
        val args = arguments ?: Bundle().apply { putBoolean(IS_CLOSE_ACTIVITY_ON_DISMISS_ARGS, true) }.also { arguments = it }
        args.putString(TITLE_ARGS, text)
        textView.text = titleText
    }
}
