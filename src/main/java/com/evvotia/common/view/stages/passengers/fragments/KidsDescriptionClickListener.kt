package com.evvotia.common.view.stages.passengers.fragments

import android.view.View
import com.evvotia.common.R

/**
 * Обработчика нажатия на стрелку с описанием "детских" условий.
 */
class KidsDescriptionClickListener(private val fragment: PassengersFragment): View.OnClickListener {
    /**
     * Непосредственно обработчик события нажатия.
     *
     * @param view Виджет, на котором это событие произошло.
     */
    override fun onClick(view: View) {
        // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
        fragment.binding.tvKidsDescription.visibility =
            if(fragment.binding.tvKidsDescription.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        // Reads the visibility just set above, so this must stay after the toggle or the arrow
        // points the wrong way.
        fragment.binding.acivExpandKidsConditions.setImageResource(
            if(fragment.binding.tvKidsDescription.visibility == View.VISIBLE)
                R.drawable.ic_arrow_up_grey
            else
                R.drawable.ic_arrow_down_grey
        )
    }
}
