/*
 * Shows a bottom sheet offering edit, delete and optionally select actions for a passenger, each
 * forwarded to a callback supplied through newInstance. newInstance stores the callbacks and the
 * select-button flag in fields before the fragment is shown. onCreateView finds the buttons,
 * onViewCreated wires them, and onStart makes the sheet fill the screen and animates it open. Each
 * button runs its action callback, then onDismissFunction, then dismisses the sheet.
 */
package com.evvotia.mticketing.view.stages.passengers.dialogs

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
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.common.setWhiteNavigationBar

class PassengerActionsDialog : BottomSheetDialogFragment() {

    /**
     * The callbacks are lateinit and assigned only by newInstance, so creating the dialog any
     * other way leaves them unset, and invoking one throws UninitializedPropertyAccessException.
     */
    private lateinit var passengerEditFunction: () -> Unit
    private lateinit var passengerDeleteFunction: () -> Unit
    private lateinit var passengerSelectFunction: () -> Unit
    private lateinit var onDismissFunction: () -> Unit
    /**
     * Filled in onCreateView and nullable, so the click wiring in onViewCreated skips any button
     * the layout lacks.
     */
    private var btnEditPassenger: Button? = null
    private var btnDeletePassenger: Button? = null
    private var btnSelectPassenger: Button? = null
    /**
     * Read in onViewCreated to decide whether the select button is shown; it defaults to hidden.
     */
    private var selectButtonVisible = false
    /**
     * Set inside the posted block in onStart, once the sheet's parent view carries
     * CoordinatorLayout params.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    companion object {
        /**
         * The parameters come in the order edit, select, delete, which differs from the order the
         * fields are declared in.
         */
        fun newInstance(
            passengerEditFunction: () -> Unit,
            passengerSelectFunction: () -> Unit,
            passengerDeleteFunction: () -> Unit,
            onDismissFunction: () -> Unit,
            selectButtonVisible: Boolean = false
        ): PassengerActionsDialog {
            val dialog = PassengerActionsDialog()
            dialog.passengerEditFunction = passengerEditFunction
            dialog.passengerSelectFunction = passengerSelectFunction
            dialog.passengerDeleteFunction = passengerDeleteFunction
            dialog.onDismissFunction = onDismissFunction
            dialog.selectButtonVisible = selectButtonVisible

            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog is passed to setWhiteNavigationBar only on API 27 (O_MR1) or newer, and only
        // when the manufacturer string contains "samsung" in any letter case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && Build.MANUFACTURER.contains("samsung", ignoreCase = true)) {
            setWhiteNavigationBar(dialog)
        }
        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated without attaching; the dialog framework adds the view to the sheet container.
        val view = inflater.inflate(R.layout.bottomsheet_passenger_actions, container, false)
        btnEditPassenger = view.findViewById(R.id.btnEditPassenger)
        btnSelectPassenger = view.findViewById(R.id.btnSelectPassenger)
        btnDeletePassenger = view.findViewById(R.id.btnDeletePassenger)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including a swipe down or an outside tap, not only after a
        // button press.
        onDismissFunction()
    }

    override fun onStart() {
        super.onStart()
        // Set the height of the root linear layout to be always the screen
        dialog?.let {
            it.findViewById<View>(R.id.llPassengerActions).layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Posted so that it runs after layout, when the view has a parent and a measured height.
        view?.post {
            val parent = view?.parent as? View ?: return@post
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            // The parent is the sheet inside a CoordinatorLayout, and the cast throws if its
            // params are of another type.
            bottomSheetBehavior = params.behavior as BottomSheetBehavior<*>?
            bottomSheetBehavior?.let {
                // The height is measured once, and this value is the target peek height for the
                // animation.
                val oldHeight = requireView().measuredHeight
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 10L
                    interpolator = DecelerateInterpolator(4f)
                    addUpdateListener { p0 ->
                        val factor = p0.animatedValue as Float
                        // The peek height grows with the animated fraction. For example, oldHeight
                        // 800 and factor 0.5 give 400, reaching the full 800 at the end of the 10
                        // ms run. The decelerate factor of 4 front-loads the growth.
                        it.peekHeight = (oldHeight * factor).toInt()

                        // The state is forced to expanded on every animation frame.
                        it.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }.run {
                    start()
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnEditPassenger?.setOnClickListener {
            passengerEditFunction()
            onDismissFunction()
            this.dismiss()
        }

        btnDeletePassenger?.setOnClickListener {
            passengerDeleteFunction()
            onDismissFunction()
            this.dismiss()
        }

        // When the flag is false, the button is GONE and gets an empty listener, so
        // passengerSelectFunction is never called from it.
        if(!selectButtonVisible){
            btnSelectPassenger?.visibility = View.GONE
            btnSelectPassenger?.setOnClickListener { }
        } else {
            btnSelectPassenger?.setOnClickListener {
                passengerSelectFunction()
                onDismissFunction()
                this.dismiss()
            }
            btnSelectPassenger?.visibility = View.VISIBLE
        }
    }

}
