/*
 * Bottom sheet callback whose slide and state handlers both do nothing, so registering it leaves
 * the sheet's behaviour unchanged.
 */
package com.evvotia.common.view.stages.trains.dialogs

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

@Suppress("EmptyMethod")
class LuckySheetDialogBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    override fun onStateChanged(bottomSheet: View, newState: Int) {}
}
