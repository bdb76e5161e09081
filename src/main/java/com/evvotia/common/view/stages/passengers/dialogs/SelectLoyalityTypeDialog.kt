/*
 * Bottom sheet that lets the user pick a bonus or a road loyalty type, forwarding each tap to a
 * click listener supplied from outside. The listeners must be stored with setBonusListener and
 * setRoadListener before the view is created. onCreateView attaches them once, when it inflates
 * the layout, and a listener set later is kept but not attached. After the view is created, a
 * posted call expands the sheet to fit its content.
 */
package com.evvotia.common.view.stages.passengers.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.R
import com.evvotia.common.domain.models.PassengerPassage

class SelectLoyalityTypeDialog : BottomSheetDialogFragment() {

    var passengerPassage: PassengerPassage? = null

    var llBonusType: LinearLayout? = null
    var llRoadType: LinearLayout? = null
    var bonus_Listener: View.OnClickListener? = null
    var road_Listener: View.OnClickListener? = null

    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(
            R.layout.dialog_select_loyality_type,
            container,
            false
        )

        // Both casts throw if the id is missing from the layout or the view is not a LinearLayout.
        llBonusType = view.findViewById<View>(R.id.llBonusType) as LinearLayout
        llRoadType = view.findViewById<View>(R.id.llRoadType) as LinearLayout

        // A null listener leaves the row without a click handler.
        bonus_Listener?.let {
            llBonusType!!.setOnClickListener(it)
        }

        road_Listener?.let {
            llRoadType!!.setOnClickListener(it)
        }

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()

        view?.requestFocus()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        (view).post {
            setBehaviourState()
        }
    }


    /**
     * Установка состояния поведения.
     */
    private fun setBehaviourState() {
        val parent: View? = view?.parent as? View
        if (parent != null) {
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as BottomSheetBehavior<*>?
            if (behavior != null) {
                // With fit-to-contents on, the expanded state takes the content's own height
                // rather than the full parent height.
                behavior.isFitToContents = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Takes effect only if called before onCreateView, which reads the stored listener once.
     */
    fun setBonusListener(bonusListener: View.OnClickListener?) {
        bonus_Listener = bonusListener
    }

    fun setRoadListener(roadListener: View.OnClickListener?) {
        road_Listener = roadListener
    }



}
