/*
 * Bottom sheet offering edit, delete and, optionally, select actions for a passenger, each
 * forwarding to a callback supplied through newInstance. onCreateView inflates the layout and
 * binds the buttons. onViewCreated wires each visible button to run its action, then
 * onDismissFunction, then dismiss(). Because onDismiss also calls onDismissFunction whenever the
 * dialog closes, including after that dismiss(), a button press reaches it twice. onStart
 * stretches the content to full height and, after layout, grows the peek height and expands the
 * sheet.
 */
package com.evvotia.common.view.stages.passengers.dialogs

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.R
import com.evvotia.common.mvp.common.setWhiteNavigationBar

class PassengerActionsDialog : BottomSheetDialogFragment() {

    /**
     * Behavior of the sheet's parent, captured in the block posted from onStart; null until that
     * block runs or when the parent has no BottomSheetBehavior.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    companion object {
        /**
         * Create instances only through this method. It is the only place the callbacks
         * are set, and an unset one does nothing.
         */
        fun newInstance(
            passengerEditFunction: () -> Unit,
            passengerSelectFunction: () -> Unit,
            passengerDeleteFunction: () -> Unit,
            onDismissFunction: () -> Unit,
            selectButtonVisible: Boolean = false
        ): PassengerActionsDialog {
            // The callbacks and flag go into instance fields, not into the fragment's arguments
            // Bundle, so they exist only on this object.
            val pad = PassengerActionsDialog()
            pad.apply {
                this.passengerEditFunction = passengerEditFunction
                this.passengerSelectFunction = passengerSelectFunction
                this.passengerDeleteFunction = passengerDeleteFunction
                this.onDismissFunction = onDismissFunction
                this.selectButtonVisible = selectButtonVisible
            }
            return pad
        }
    }

    private var btnEditPassenger: Button? = null
    private var btnSelectPassenger: Button? = null
    private var btnDeletePassenger: Button? = null

    private var passengerEditFunction: () -> Unit = {}
    private var passengerSelectFunction: () -> Unit = {}
    private var passengerDeleteFunction: () -> Unit = {}
    private var onDismissFunction: () -> Unit = {}

    /**
     * Read once in onViewCreated; changing it after the view exists does not change the select
     * button.
     */
    private var selectButtonVisible: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The white navigation bar is applied only on API 27 or newer, and only when the
        // manufacturer string contains "samsung" in any letter case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            if (Build.MANUFACTURER.contains("samsung", ignoreCase = true)) {
                dialog.setWhiteNavigationBar()
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.bottomsheet_passenger_actions,
            container,
            false
        )

        btnEditPassenger = view.findViewById(R.id.btnEditPassenger)
        btnSelectPassenger = view.findViewById(R.id.btnSelectPassenger)
        btnDeletePassenger = view.findViewById(R.id.btnDeletePassenger)

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissFunction.invoke()
    }


    override fun onStart() {
        super.onStart()
        // Makes the actions container fill the dialog's height; if the dialog, the view or its
        // params are missing, the safe-call chain skips the assignment.
        dialog?.findViewById<View>(R.id.llPassengerActions)?.layoutParams?.height =
            ViewGroup.LayoutParams.MATCH_PARENT

        // Posted so it runs after layout, when the view is attached to its parent and
        // measuredHeight holds a real value.
        view?.post {
            val parent = view?.parent as? View
            if (parent != null) {
                // Expects the parent to be laid out in a CoordinatorLayout; any other params type
                // throws ClassCastException here.
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior as BottomSheetBehavior<*>?
                bottomSheetBehavior = behavior
                if (behavior != null) {
                    val contentHeight = requireView().measuredHeight

                    // Short animation that grows the peek height up to the full content height
                    val animator = ValueAnimator.ofFloat(0f, 1f)
                    // Over 10 ms on a decelerating curve the fraction runs from 0 to 1, so with a
                    // content height of 600 px the peek height goes from 0 through 300 at 0.5 to
                    // 600. Every update also requests STATE_EXPANDED.
                    animator.duration = 10
                    animator.interpolator = DecelerateInterpolator(4f)
                    animator.addUpdateListener { state ->
                        behavior.peekHeight =
                            (contentHeight * (state.animatedValue as Float)).toInt()
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    animator.start()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnEditPassenger?.setOnClickListener {
            passengerEditFunction.invoke()
            onDismissFunction.invoke()
            dismiss()
        }

        btnDeletePassenger?.setOnClickListener {
            passengerDeleteFunction.invoke()
            onDismissFunction.invoke()
            dismiss()
        }

        // When hidden, the select button gets an empty listener, so a press does nothing; when
        // shown, it runs the select callback, onDismissFunction and dismiss() in that order.
        if (selectButtonVisible.not()) {
            btnSelectPassenger?.visibility = View.GONE
            btnSelectPassenger?.setOnClickListener {  }
        } else {
            btnSelectPassenger?.setOnClickListener {
                passengerSelectFunction.invoke()
                onDismissFunction.invoke()
                dismiss()
            }
            btnSelectPassenger?.visibility = View.VISIBLE
        }
    }
}
