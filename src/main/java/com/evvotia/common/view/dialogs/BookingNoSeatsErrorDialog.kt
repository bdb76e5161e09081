/*
 * Shows an error dialog with a title, body text and up to two buttons, keeping the button setup in
 * holders until the inflated views exist. Callers set titleText and contentText and call
 * setPositiveButton or setNegativeButton, which only record text, visibility and listener in a
 * BaseDialogButton. onViewCreated then attaches the inflated buttons to those holders, and
 * updateViews copies all stored state onto the views. Dismissal runs the base handling first and
 * then goes to an optional listener.
 */
package com.evvotia.common.view.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button

import androidx.fragment.app.DialogFragment

import com.evvotia.common.databinding.DialogBookingErrorNoseatsBinding

class BookingNoSeatsErrorDialog : DialogFragment() {

    /**
     * Must be assigned before the view is created, because updateText reads it in onViewCreated
     * and reading an unset lateinit property throws.
     */
    lateinit var contentText: String
    lateinit var titleText: String

    private var binding: DialogBookingErrorNoseatsBinding? = null
    /**
     * The holders exist from construction, so buttons can be configured before the dialog is
     * shown.
     */
    private val yesButton = BaseDialogButton()
    private val noButton = BaseDialogButton()

    private var dismissListener: BookingNoSeatsErrorDialogDismissListener? = null

    /**
     * Holds a button's wanted state; buttonView stays null until onViewCreated attaches the
     * inflated Button.
     */
    inner class BaseDialogButton {
        var text: String? = null
        var buttonView: Button? = null
        /**
         * A button that is never configured keeps false and is therefore shown as GONE, so its
         * unset listener cannot be reached by a click.
         */
        var isVisible: Boolean = false
        lateinit var onClickListener: BookingNoSeatsErrorDialogClickListener
    }

    interface BookingNoSeatsErrorDialogClickListener {
        fun onClick(dialog: DialogFragment)
    }

    interface BookingNoSeatsErrorDialogDismissListener {
        fun onDismiss(dialog: DialogFragment)
    }

    /**
     * Only records the values; a call made after the view exists is not shown, since nothing here
     * calls updateButton again.
     */
    private fun setButton(button: BaseDialogButton, visible: Boolean, text: String, clickListener: BookingNoSeatsErrorDialogClickListener) {
        button.isVisible = visible
        button.text = text
        button.onClickListener = clickListener
    }

    private fun updateButton(button: BaseDialogButton) {
        // Does nothing while no Button is attached.
        button.buttonView?.let {
            it.text = button.text
            it.visibility = if (button.isVisible) View.VISIBLE else View.GONE
            // The listener is read at click time and receives the fragment, so it can dismiss the
            // dialog.
            it.setOnClickListener { button.onClickListener.onClick(this) }
        }
    }

    private fun updateButtons() {
        updateButton(yesButton)
        updateButton(noButton)
    }

    private fun updateText() {
        binding!!.run {
            title.text = titleText
            content.text = contentText
        }
    }

    private fun updateViews() {
        updateButtons()
        updateText()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBookingErrorNoseatsBinding.inflate(inflater, null, false)
        return binding!!.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            // The views must be attached before updateViews, or updateButton would skip both
            // buttons.
            yesButton.buttonView = btnYes
            noButton.buttonView = btnNo
        }

        updateViews()
    }

    fun setDismissListener(dismissListener: BookingNoSeatsErrorDialogDismissListener) {
        this.dismissListener = dismissListener
    }

    fun setNegativeButton(visible: Boolean, text: String, clickListener: BookingNoSeatsErrorDialogClickListener) {
        setButton(noButton, visible, text, clickListener)
    }

    fun setPositiveButton(visible: Boolean, text: String, clickListener: BookingNoSeatsErrorDialogClickListener) {
        setButton(yesButton, visible, text, clickListener)
    }

}
