/*
 * Shows every PassageModel.Type value as one row in a RecyclerView. Each row is labelled by
 * MvpStringFormatter.getSeatsGender, and taps are passed to the listener lambda. Assigning a new
 * items array redraws the list.
 */
package com.evvotia.common.view.stages.seats.adapters

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.databinding.SeatsGenderCoupeTypeItemBinding
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.mvp.MvpStringFormatter
import kotlin.properties.Delegates

class GenderCoupeTypeAdapter(
    val context: Context?,
    val resources: Resources,
    val listener: (PassageModel.Type) -> Unit
) :
    RecyclerView.Adapter<GenderCoupeTypeAdapter.GenderCoupeTypeVH>() {

    /**
     * Only reassigning the array fires the observer, which rebinds every row without a diff.
     * Changing elements in place does not refresh the list.
     */
    var items by Delegates.observable(PassageModel.Type.values()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: GenderCoupeTypeVH, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenderCoupeTypeVH {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val binding =
            SeatsGenderCoupeTypeItemBinding.inflate(LayoutInflater.from(context), parent, false)

        return GenderCoupeTypeVH(binding)
    }

    class GenderCoupeTypeVH(binding: SeatsGenderCoupeTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val genderCoupeTypeName: TextView = binding.genderCoupeTypeName
        fun bind(item: PassageModel.Type, listener: (PassageModel.Type) -> Unit) {
            // Labels use the row view's resources, not the adapter's resources field.
            val resources = itemView.resources
            genderCoupeTypeName.text = MvpStringFormatter.getSeatsGender(resources, item)
            // The click listener is replaced on each bind, so a recycled row reports its current
            // type.
            itemView.setOnClickListener {
                listener.invoke(item)
            }
        }

    }
}
