/*
 * Info sheet that inflates BottomsheetTrainLuckyBinding without attaching it and keeps it in its
 * own binding property. tvClose is read from that property, so tvClose is only usable after
 * onCreateView.
 */
package com.evvotia.common.view.stages.trains.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.evvotia.common.databinding.BottomsheetTrainLuckyBinding

class LuckyInfoBottomSheet : InfoBottomSheet() {

    companion object {
        fun newInstance() = LuckyInfoBottomSheet()
    }

    override var binding: ViewBinding? = null

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomsheetTrainLuckyBinding = BottomsheetTrainLuckyBinding.inflate(inflater, container, false)

    override val tvClose: TextView get() = (binding as BottomsheetTrainLuckyBinding).tvClose
}
