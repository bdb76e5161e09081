/*
 * A bottom sheet showing four rows (contract, conscript, mobilized, cadet) that routes taps to
 * click listeners set by the caller. onCreateView inflates the layout, stores each row in its
 * field and attaches whichever listeners are non-null at that moment. The listeners must therefore
 * be assigned before the view is created. The row fields stay null until then.
 */
package com.evvotia.common.view.stages.passengers.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.R

class SelectMillitaryCardCategoryDialog : BottomSheetDialogFragment() {

    /**
     * Each listener is read only once, in onCreateView, so assigning one after the view exists
     * does not reach the row already on screen.
     */
    var contractListener: View.OnClickListener? = null

    var conscriptListener: View.OnClickListener? = null

    var mobilizedListener: View.OnClickListener? = null

    var cadetListener: View.OnClickListener? = null

    var llContract: LinearLayout? = null

    var llConscript: LinearLayout? = null

    var llMobilized: LinearLayout? = null

    var llCadet: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_select_millitary_card_category, container, false)

        // Every row is looked up and stored, even when it has no listener, so all four fields are
        // non-null after this method runs.
        llContract = view.findViewById<View>(R.id.llContract) as LinearLayout
        llConscript = view.findViewById<View>(R.id.llConscript) as LinearLayout
        llMobilized = view.findViewById<View>(R.id.llMobilized) as LinearLayout
        llCadet = view.findViewById<View>(R.id.llCadet) as LinearLayout

        // A null listener leaves its row with no click handler from this class, so a tap on it
        // triggers nothing here.
        if (contractListener != null) {
            llContract!!.setOnClickListener(contractListener)
        }
        if (conscriptListener != null) {
            llConscript!!.setOnClickListener(conscriptListener)
        }
        if (mobilizedListener != null) {
            llMobilized!!.setOnClickListener(mobilizedListener)
        }
        if (cadetListener != null) {
            llCadet!!.setOnClickListener(cadetListener)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    // Устанавливаем фокус в само представление, предварительно сняв его с вводимого значения
    override fun onPause() {
        super.onPause()
        // The safe call skips the focus change when no view was created or it has already been
        // destroyed.
        view?.requestFocus()
    }

}
