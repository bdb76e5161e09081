/*
 * Shows a bottom sheet listing rows built by newInstance, which stores the rows, the selected
 * position and the title type in the arguments bundle; the property getters read them back on each
 * access. onViewCreated passes the rows to SeatParamsAdapter, which diffs them in and shows a
 * check icon on the selected row. Tapping a row sends its position to clickListener and then
 * dismisses the sheet, and every dismissal calls dismissListener. onStart stretches the sheet
 * container to full height and animates the peek height up to the measured content height.
 */
package com.evvotia.common.view.stages.seats.fragments

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.DialogSeatParamsBinding
import com.evvotia.common.databinding.DialogSeatParamsItemBinding
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.setWhiteNavigationBar
import kotlinx.parcelize.Parcelize

class SeatParamBottomSheet : BottomSheetDialogFragment() {

    private lateinit var dialogBinding: DialogSeatParamsBinding

    /**
     * Set by the host after creation and not stored in arguments, so a fragment recreated by the
     * system starts with this null.
     */
    var clickListener: ((position: Int) -> Unit)? = null

    var dismissListener: (() -> Unit)? = null

    private val data: java.util.ArrayList<RowData>?
        get() = arguments?.getParcelableArrayList(ARGS_DATA_KEY)

    /**
     * A missing type falls back to LOCATION, but an unknown name makes valueOf throw
     * IllegalArgumentException.
     */
    private val dialogType: Type
        get() = arguments?.getString(ARGS_TYPE)?.let {
            Type.valueOf(it)
        } ?: Type.LOCATION

    /**
     * Bundle.getInt returns 0 for a missing key, so -1 is used only when arguments itself is null;
     * with no stored selection, row 0 gets the check.
     */
    private val selectedPosition: Int
        get() = arguments?.getInt(ARGS_SELECTED_POSITION_KEY) ?: -1

    /**
     * Lazy so that requireContext runs only after the fragment is attached; the callback forwards
     * the tapped position and then closes the sheet.
     */
    private val adapter by lazy {
        SeatParamsAdapter(requireContext()) { position ->
            clickListener?.invoke(position)
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The white navigation bar is applied only on Samsung devices at API 27 or above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 &&
            Build.MANUFACTURER.contains("samsung", true)
        ) {
            dialog.setWhiteNavigationBar()
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned here, because onViewCreated reads dialogBinding without a check.
        dialogBinding = DialogSeatParamsBinding.inflate(layoutInflater, container, false)
        return dialogBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        dismissListener?.invoke()
    }

    override fun onStart() {
        super.onStart()

        // Copied to a local so that the nullable dialog property can be smart-cast.
        val dialog = dialog
        if (dialog != null) {
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                .layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Posted so that it runs after layout, when the view has a measured height and sits under
        // its CoordinatorLayout parent.
        view?.post {
            val parent = view?.parent as? View ?: return@post
            val params: CoordinatorLayout.LayoutParams = parent.layoutParams as CoordinatorLayout.LayoutParams
            // This assumes the parent has a BottomSheetBehavior; behavior!! in the update listener
            // throws if it has none.
            val behavior = params.behavior as BottomSheetBehavior<*>?
            val peekHeight = view?.measuredHeight.defaultValueIfNull()
            // Grow the peek height from zero up to the full content height
            val animator = ValueAnimator.ofFloat(0f, 1f)
            // A zero duration under tests makes the peek height jump straight to its final value.
            animator.duration = if (MTicketingApplication.INSTANCE.isRunningTest()) 0L else 1000L
            // A factor of 4 gives 1-(1-t)^8, so at a quarter of the duration (t = 0.25) the ratio
            // is about 0.90, and an 800 px content reaches a peek of about 720 px.
            animator.interpolator = DecelerateInterpolator(4f)
            animator.addUpdateListener { animation ->
                val ratio = animation.animatedValue as Float
                // toInt truncates, so a 799 px height at ratio 0.5 gives a peek of 399.
                behavior!!.peekHeight = (peekHeight * ratio).toInt()
            }
            animator.start()
            parent.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialogBinding.rvParams.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, updates dispatched by the diff redraw at once instead of
        // animating.
        dialogBinding.rvParams.itemAnimator = null
        dialogBinding.rvParams.adapter = adapter
        // The selection is passed together with the rows so that the first bind already knows
        // which row to check; with no rows in arguments, the list stays empty.
        data?.let { adapter.setItems(it, selectedPosition) }

        dialogBinding.tvTitle.setText(
            when (dialogType) {
                Type.LAYER -> R.string.seats_layer_bottom_sheet_title
                Type.STOREY -> R.string.seats_storey_bottom_sheet_title
                Type.GENDER -> R.string.seats_gender_bottom_sheet_title
                Type.LOCATION -> R.string.seats_location_bottom_sheet_title
            }
        )
        dialogBinding.flForClose.setOnClickListener {
            dismiss()
        }
    }

    class SeatParamsAdapter(
        private val context: Context,
        private val clickListener: ((position: Int) -> Unit)?
    ) : RecyclerView.Adapter<SeatParamsAdapter.ViewHolder>() {

        private var items: ArrayList<RowData> = arrayListOf()

        private var selectedPosition: Int = -1

        private fun updateAdapter(newItems: List<RowData>) {
            // The diff is computed against the current items before they are cleared and refilled,
            // then dispatched so that only changed positions are notified.
            val diffResult = DiffUtil.calculateDiff(ParamsDiffCallback(newItems, items))
            items.clear()
            items.addAll(newItems)
            diffResult.dispatchUpdatesTo(this)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun setItems(items: List<RowData>, selectedPosition: Int) {
            // Stored before the diff is applied so that rows rebound by the update show the new
            // check state.
            this.selectedPosition = selectedPosition
            updateAdapter(items)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (!items.isEmpty()) {
                val data: RowData = items[position]
                holder.title.text = data.title
                holder.title.isEnabled = data.isEnabled
                // Only the row at selectedPosition shows the check, and -1 matches no row.
                if (selectedPosition == position) {
                    holder.checkItemView.visibility = View.VISIBLE
                } else {
                    holder.checkItemView.visibility = View.GONE
                }

                holder.itemView.setOnClickListener {
                    // Reports the position captured at bind time, not a position looked up at
                    // click time.
                    clickListener?.invoke(position)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val rootItemView = DialogSeatParamsItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return ViewHolder(rootItemView)
        }

        inner class ViewHolder(binding: DialogSeatParamsItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            val title: TextView = binding.tvTitle
            val checkItemView: ImageView = binding.ivItemCheck
        }

        /**
         * The new list comes first in the constructor, so callers pass the replacement list before
         * the current one.
         */
        internal inner class ParamsDiffCallback(
            internal var new: List<RowData>,
            internal var old: List<RowData>
        ) : DiffUtil.Callback() {

            override fun getOldListSize(): Int {
                return old.size
            }

            override fun getNewListSize(): Int {
                return new.size
            }

            /**
             * Rows with equal ids count as the same item, so the diff treats a change in title or
             * enabled state as an update, not a removal and insertion.
             */
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return old[oldItemPosition]?.id == new[newItemPosition]?.id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Data-class equality compares id, title and isEnabled.
                return old[oldItemPosition] == new[newItemPosition]
            }
        }
    }

    /**
     * Parcelize lets the rows travel in the arguments bundle as a parcelable array list.
     */
    @Parcelize
    data class RowData(
        val id: Int,
        val title: String,
        val isEnabled: Boolean
    ) : Parcelable

    companion object {

        const val ARGS_DATA_KEY = "ARGS_DATA_KEY"
        const val ARGS_TYPE = "ARGS_TYPE"
        const val ARGS_SELECTED_POSITION_KEY = "ARGS_SELECTED_POSITION_KEY"

        fun newInstance(
            data: ArrayList<RowData>,
            selectedPosition: Int,
            dialogType: Type
        ): SeatParamBottomSheet {
            val dialog = SeatParamBottomSheet()
            val args = Bundle()
            args.putInt(ARGS_SELECTED_POSITION_KEY, selectedPosition)
            // Stored by enum name and read back with Type.valueOf in dialogType.
            args.putString(ARGS_TYPE, dialogType.name)
            args.putParcelableArrayList(ARGS_DATA_KEY, data)
            dialog.arguments = args
            return dialog
        }
    }

    enum class Type {
        LAYER, STOREY, GENDER, LOCATION
    }
}
