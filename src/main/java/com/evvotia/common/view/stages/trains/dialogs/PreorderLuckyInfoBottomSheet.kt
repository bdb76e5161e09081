/*
 * Shows preorder information in the lucky-draw layout, with the seat price formatted into a string
 * resource. The base InfoBottomSheet inflates the layout through getBinding and reaches the close
 * text through tvClose. The price text uses the same string resource as the plain preorder sheet.
 * Only the layout binding class is different.
 */
package com.evvotia.common.view.stages.trains.dialogs

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evvotia.common.R
import com.evvotia.common.databinding.BottomsheetTrainPreorderLuckyBinding

/**
 * Bottom sheet for showing preorder information.
 */
class PreorderLuckyInfoBottomSheet : InfoBottomSheet() {

    /**
     * The price is stored on the instance by newInstance and inserted into the price text once the
     * view exists.
     */
    private var seatPrice: String? = null

    companion object {
        /**
         * Create a new instance of PreorderLuckyInfoBottomSheet.
         * @param seatPrice String of seat price
         * @return PreorderLuckyInfoBottomSheet
         */
        fun newInstance(seatPrice: String) = PreorderLuckyInfoBottomSheet().apply {
            this.seatPrice = seatPrice
        }
    }

    override var binding: ViewBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast to BottomsheetTrainPreorderLuckyBinding matches the type returned by
        // getBinding. A binding of any other type would make it throw.
        super.onViewCreated(view, savedInstanceState)

        (binding as BottomsheetTrainPreorderLuckyBinding).tvPreorderPrice.text = String.format(
            resources.getString(R.string.preorder_sheet_text_1), seatPrice,
        )
    }

    /**
     * The lucky preorder layout is inflated without being attached to the container.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): BottomsheetTrainPreorderLuckyBinding {
        return BottomsheetTrainPreorderLuckyBinding.inflate(inflater, container, false)
    }

    /**
     * The close text is looked up through the cast binding on each access.
     */
    override val tvClose: TextView
        get() = (binding as BottomsheetTrainPreorderLuckyBinding).tvClose
}
