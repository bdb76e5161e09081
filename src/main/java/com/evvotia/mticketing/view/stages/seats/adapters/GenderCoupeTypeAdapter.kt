/*
 * Lists passage gender types as tappable rows and reports the tapped type to the listener; by
 * default every PassageModel.Type value is shown.
 */
package com.evvotia.mticketing.view.stages.seats.adapters

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.to50.PassageModel.Type
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.utils.inflate
import kotlin.properties.Delegates

class GenderCoupeTypeAdapter(
        val resources: Resources,
        val listener: (Type) -> Unit
) : RecyclerView.Adapter<GenderCoupeTypeAdapter.GenderCoupeTypeVH>() {

    /**
     * Each assignment, even of an equal array, triggers a full notifyDataSetChanged.
     */
    var items: Array<Type> by Delegates.observable(Type.values()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: GenderCoupeTypeVH, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenderCoupeTypeVH {
        return GenderCoupeTypeVH(parent.inflate(R.layout.seats_gender_coupe_type_item))
    }

    /**
     * Nested, not inner, so inside bind the name resources resolves to itemView's resources, not
     * the adapter's constructor parameter.
     */
    class GenderCoupeTypeVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up once per holder and reused on each bind.
         */
        val genderCoupeTypeName = itemView.findViewById<TextView>(R.id.genderCoupeTypeName)

        fun bind(item: Type, listener: (Type) -> Unit) {
            with(itemView) {
                genderCoupeTypeName.setText(MvpStringFormatter.getSeatsGender(resources, item))
                // Set again on every bind so a recycled row reports its current item.
                setOnClickListener { listener(item) }
            }
        }

    }
}
