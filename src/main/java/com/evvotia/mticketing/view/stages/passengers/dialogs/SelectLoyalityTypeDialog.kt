/*
 * Shows a bottom sheet with two clickable rows, one for a bonus type and one for a road type,
 * whose clicks go to listeners the caller supplies. The listeners must be given through
 * setBonusListener and setRoadListener before the view is created, because onCreateView attaches
 * them only once. After layout, the sheet is switched to expanded with fit-to-contents.
 */
package com.evvotia.mticketing.view.stages.passengers.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.PassengerPassage

class SelectLoyalityTypeDialog : BottomSheetDialogFragment() {

    var passengerPassage: PassengerPassage? = null

    var llRoadType: LinearLayout? = null
    var llBonusType: LinearLayout? = null

    /**
     * A null listener leaves its row with no click handler.
     */
    var bonus_Listener: View.OnClickListener? = null
    var road_Listener: View.OnClickListener? = null


    /**
     * DialogFragment builds its dialog from getTheme, so this override sets the sheet's theme no
     * matter which theme is passed to setStyle.
     */
    override fun getTheme(): Int {
        return R.style.RoundedTopBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        val view = inflater.inflate(R.layout.dialog_select_loyality_type, container, false)

        // The casts assume both ids exist as LinearLayouts; a missing view makes the cast throw.
        llBonusType = view.findViewById<View>(R.id.llBonusType) as LinearLayout
        llRoadType = view.findViewById<View>(R.id.llRoadType) as LinearLayout

        bonus_Listener?.let {
            llBonusType!!.setOnClickListener(it)
        }
        road_Listener?.let {
            llRoadType!!.setOnClickListener(it)
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        // On pause, focus moves to the root view.
        view?.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so that the sheet's parent exists and has CoordinatorLayout params when the
        // behavior is read.
        view.post {
            setBehaviourState()
        }
    }

    private fun setBehaviourState(){
        // Returns early if the view is gone or not yet attached to a parent.
        val root = view?.parent as? View ?: return
        val root2 = root.layoutParams as CoordinatorLayout.LayoutParams
        (root2.behavior as BottomSheetBehavior<*>?)?.let {
            // With fit-to-contents, the expanded height is the content height and there is no
            // half-expanded step.
            it.isFitToContents = true
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }

    }

    /**
     * Takes effect only if called before onCreateView; setRoadListener follows the same rule.
     */
    fun setBonusListener(bonusListener: View.OnClickListener?){
        bonus_Listener = bonusListener
    }

    fun setRoadListener(roadListener: View.OnClickListener?){
        road_Listener = roadListener
    }

}
