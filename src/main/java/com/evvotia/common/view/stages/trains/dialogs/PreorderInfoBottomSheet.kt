/*
 * Shows preorder information for a train seat, with the seat price formatted into a string
 * resource. The base InfoBottomSheet inflates the layout through getBinding and reaches the close
 * text through tvClose. This class casts binding back to BottomsheetTrainPreorderBinding to fill
 * in the price text.
 */
package com.evvotia.common.view.stages.trains.dialogs

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evvotia.common.R
import com.evvotia.common.databinding.BottomsheetTrainPreorderBinding

/**
 * Bottom sheet for showing preorder information.
 */
class PreorderInfoBottomSheet : InfoBottomSheet() {

    /**
     * This is set only by newInstance and is used as the format argument in onViewCreated.
     */
    private var seatPrice: String? = null

    companion object {
        /**
         * Create a new instance of PreorderInfoBottomSheet.
         * @param seatPrice String of seat price
         * @return PreorderInfoBottomSheet
         */
        fun newInstance(seatPrice: String) = PreorderInfoBottomSheet().apply {
            this.seatPrice = seatPrice
        }
    }

    override var binding: ViewBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast relies on binding already holding the layout that getBinding returned once
        // super.onViewCreated has run.
        super.onViewCreated(view, savedInstanceState)

        (binding as BottomsheetTrainPreorderBinding).tvPreorderPrice.text = String.format(
            resources.getString(R.string.preorder_sheet_text_1), seatPrice,
        )
    }

    /**
     * The layout is inflated without being attached to the container. It is the only layout type
     * the casts in this class accept.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): BottomsheetTrainPreorderBinding {
        return BottomsheetTrainPreorderBinding.inflate(inflater, container, false)
    }

    /**
     * The close text is read from the current binding each time it is accessed, so the binding
     * must be set before then.
     */
    override val tvClose: TextView
        get() = (binding as BottomsheetTrainPreorderBinding).tvClose
}
