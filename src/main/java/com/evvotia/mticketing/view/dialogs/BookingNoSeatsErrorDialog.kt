/*
 * A DialogFragment without a platform title bar that shows a title, a body text and two
 * configurable buttons from its own layout. Callers assign titleText and contentText and call
 * setPositiveButton and setNegativeButton before the view is created, because those values are
 * only stored. onViewCreated finds the button views and pushes the stored text, visibility and
 * click handlers into them. Dismissal is forwarded to an optional listener.
 */
package com.evvotia.mticketing.view.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evvotia.mticketing.R

class BookingNoSeatsErrorDialog : DialogFragment() {

    interface BookingNoSeatsErrorDialogClickListener {
        fun onClick(dialog: DialogFragment)
    }

    interface BookingNoSeatsErrorDialogDismissListener {
        fun onDismiss(dialog: DialogFragment)
    }

    /**
     * Holds one button's settings until the view exists; buttonView stays null until
     * onViewCreated.
     */
    inner class BaseDialogButton {
        var isVisible: Boolean = false

        /**
         * Must be set through setPositiveButton or setNegativeButton, because the click handler
         * attached in updateButton reads this lateinit property.
         */
        lateinit var onClickListener: BookingNoSeatsErrorDialogClickListener

        var text: String? = null

        var buttonView: Button? = null
    }

    private val yesButton: BaseDialogButton = BaseDialogButton()
    private val noButton: BaseDialogButton = BaseDialogButton()

    /**
     * Both must be assigned before onViewCreated, since updateText reads them and lateinit
     * properties throw when read unassigned.
     */
    lateinit var titleText: String
    lateinit var contentText: String

    private var dismissListener: BookingNoSeatsErrorDialogDismissListener? = null

    /**
     * Only stores the values; nothing calls updateViews again, so a call after the view is created
     * does not change what is shown.
     */
    private fun setButton(button: BaseDialogButton, visible: Boolean, text: String, clickListener: BookingNoSeatsErrorDialogClickListener) {
        button.isVisible = visible
        button.text = text
        button.onClickListener = clickListener
    }

    private fun updateButton(button: BaseDialogButton) {
        // Skipped while the view is not bound.
        button.buttonView?.let { btn ->
            btn.text = button.text
            updateVisibility(btn, button.isVisible)
            // The listener receives the fragment, so it can dismiss the dialog itself.
            btn.setOnClickListener { button.onClickListener.onClick(this) }
        }
    }

    private fun updateButtons() {
        updateButton(yesButton)
        updateButton(noButton)
    }

    private fun updateText() {
        requireView().findViewById<TextView>(R.id.title).text = titleText
        requireView().findViewById<TextView>(R.id.content).text = contentText
    }

    private fun updateViews() {
        updateButtons()
        updateText()
    }

    private fun updateVisibility(view: View?, visible: Boolean) {
        view ?: return
        // GONE rather than INVISIBLE, so a hidden button takes up no space in the layout.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the window's own title bar; the layout's title TextView shows the title instead.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_booking_error_noseats, null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super and passes the fragment, not the DialogInterface.
        dismissListener?.onDismiss(this@BookingNoSeatsErrorDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The buttons can only be found here, once onCreateView has inflated the layout.
        yesButton.buttonView = requireView().findViewById(R.id.btnYes)
        noButton.buttonView = requireView().findViewById(R.id.btnNo)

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
