/*
 * Shows a bottom sheet with a list of rows, puts a check mark on one of them, and passes the
 * tapped row's position to clickListener before closing. newInstance stores the rows, the selected
 * position and the Type name in the fragment arguments. onViewCreated reads them back through the
 * getter properties, fills the adapter and picks the title from the Type. onStart stretches the
 * sheet container to full height and then animates its peek height from zero up to the content's
 * measured height. dismissListener runs on every dismissal, including the one that follows a row
 * tap.
 */
package com.evvotia.mticketing.view.stages.seats.fragments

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
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.mvp.common.setWhiteNavigationBar
import kotlinx.parcelize.Parcelize

class SeatParamBottomSheet() : BottomSheetDialogFragment() {

    @BindView(R.id.rv_params)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.title)
    lateinit var title: TextView
    @BindView(R.id.view_for_close)
    lateinit var viewForClose: FrameLayout

    /**
     * Built on first access, which happens in onViewCreated, so requireContext has a context by
     * then. A tap sends the row position to whatever clickListener holds at that moment and then
     * dismisses the sheet.
     */
    private val adapter: SeatParamsAdapter by lazy {
        SeatParamsAdapter(requireContext()) {
            clickListener?.invoke(it)
            dismiss()
        }
    }

    /**
     * Read from the arguments on each access. It is null when there are no arguments or no list
     * under the key, and then the adapter stays empty.
     */
    private val data: ArrayList<RowData>? get() = arguments?.getParcelableArrayList(ARGS_DATA_KEY)

    /**
     * Both listeners live only in memory, unlike the arguments, so a recreated instance starts
     * with both set to null.
     */
    var clickListener: ((clickedItemPosition: Int) -> Unit)? = null
    var dismissListener: (() -> Unit)? = null

    /**
     * A missing type falls back to LOCATION. Type.valueOf throws IllegalArgumentException for a
     * name that is not in the enum.
     */
    private val dialogType: Type get() = arguments?.getString(ARGS_TYPE)?.let { Type.valueOf(it) } ?: Type.LOCATION

    /**
     * The value is -1 only when the arguments are null. If the arguments exist but lack the key,
     * getInt returns 0, which checks the first row.
     */
    private val selectedPosition: Int get() = arguments?.getInt(ARGS_SELECTED_POSITION_KEY) ?: -1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The navigation bar is restyled only on API 27 and above, and only when the manufacturer
        // string contains "samsung" in any case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            if (Build.MANUFACTURER.contains("samsung", ignoreCase = true)) {
                dialog.setWhiteNavigationBar()
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_seat_params, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * dismiss() ends up here, so a row tap runs clickListener first and dismissListener second.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onStart() {
        super.onStart()

        //Увеличиваем высоту диалога
        dialog?.let {
            // The sheet container is looked up by the design library id and given MATCH_PARENT
            // height, so it can grow to the full screen.
            val topSheet = it.findViewById<View>(com.jakewharton.rxbinding2.support.design.R.id.design_bottom_sheet)
            topSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        //Плавно выезжающий диалог
        view?.post {
            // The inflated content sits inside the sheet container, and the container's
            // CoordinatorLayout params carry the BottomSheetBehavior.
            val bottomSheet = (view?.parent as? View)
            if (bottomSheet != null) {
                val bottomSheetBehavior = ((bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?)
                val wantedHeight = (view?.measuredHeight).defaultValueIfNull()
                val animator = ValueAnimator.ofFloat(0f, 1f)
                // In test runs the duration is 0, so the sheet jumps straight to its final peek
                // height.
                animator.duration = if (MTicketingApplication.isRunningTest()) {
                    //на тестах не анимируем
                    0L
                } else {
                    1000L
                }
                animator.interpolator = DecelerateInterpolator(4f)
                // On each frame the peek height is the measured height times the animated
                // fraction. For example, 600 px at a fraction of 0.5 gives 300. The decelerating
                // curve puts most of the growth near the start.
                animator.addUpdateListener { bottomSheetBehavior!!.peekHeight = (wantedHeight * (it.animatedValue as Float)).toInt() }
                animator.start()
                // The container's background is cleared, so only the inflated layout's own
                // background is visible.
                bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, diff updates are applied without item animations.
            itemAnimator = null
            adapter = this@SeatParamBottomSheet.adapter
        }
        // The first setItems call diffs against an empty list, which comes out as inserting every
        // row.
        data?.let { adapter.setItems(it, selectedPosition) }
        val titleRes = when (dialogType) {
            Type.LOCATION -> R.string.seats_location_bottom_sheet_title
            Type.LAYER -> R.string.seats_layer_bottom_sheet_title
            Type.STOREY -> R.string.seats_storey_bottom_sheet_title
            Type.GENDER -> R.string.seats_gender_bottom_sheet_title
        }
        title.setText(titleRes)

        // Closing through this view does not call clickListener.
        viewForClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * RowData is Parcelable so that the list can travel in the arguments bundle.
     */
    @Parcelize
    data class RowData(
        val id: Int,
        val title: String,
        val isEnabled: Boolean
    ) : Parcelable

    enum class Type {
        LAYER, STOREY, GENDER, LOCATION
    }

    class SeatParamsAdapter(
        private val context: Context,
        private val clickListener: ((clickedItemPosition: Int) -> Unit)?
    ) : RecyclerView.Adapter<SeatParamsAdapter.ViewHolder>() {

        private var items: ArrayList<RowData> = arrayListOf()

        private var selectedPosition: Int = -1

        /**
         * Rows count as the same item when their ids match, and as unchanged when all three fields
         * are equal under data class equality.
         */
        inner class ParamsDiffCallback(internal var new: List<RowData>, internal var old: List<RowData>) :
            DiffUtil.Callback() {
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return old[oldItemPosition] == new[newItemPosition]
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return old[oldItemPosition]?.id == new[newItemPosition]?.id
            }

            override fun getNewListSize(): Int {
                return new.size
            }

            override fun getOldListSize(): Int {
                return old.size
            }
        }


        private fun updateAdapter(newList: List<RowData>) {
            // The callback's old list is the same ArrayList as items. The diff must therefore be
            // computed before items is cleared, or the old list would read as empty.
            val result = DiffUtil.calculateDiff(ParamsDiffCallback(newList, items))
            items.clear()
            items.addAll(newList)
            result.dispatchUpdatesTo(this)
        }

        fun setItems(items: List<RowData>, selectedPosition: Int) {
            // The selection is stored before the diff runs. The diff compares only the rows, so a
            // change of selection alone dispatches no updates.
            this.selectedPosition = selectedPosition
            updateAdapter(items)
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title: TextView by lazy {
                itemView.findViewById<TextView>(R.id.title)
            }
            val checkItemView: ImageView by lazy {
                itemView.findViewById<ImageView>(R.id.iv_item_check)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.dialog_seat_params_item, parent, false)
            )
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The click lambda captures the position at bind time.
            if (items.isNotEmpty()) {
                val rowData = items[position]
                holder.title.text = rowData.title
                holder.title.isEnabled = rowData.isEnabled
                // At most one row shows the check. A value of -1, or any out of range, shows none.
                if (selectedPosition == position) {
                    holder.checkItemView.visibility = View.VISIBLE
                } else {
                    holder.checkItemView.visibility = View.GONE
                }
                holder.itemView.setOnClickListener {
                    clickListener?.invoke(position)
                }
            }
        }
    }

    companion object {
        const val ARGS_DATA_KEY = "ARGS_DATA_KEY"
        const val ARGS_TYPE = "ARGS_TYPE"
        const val ARGS_SELECTED_POSITION_KEY = "ARGS_SELECTED_POSITION_KEY"

        /**
         * The listeners are not part of the arguments, so the caller sets them on the returned
         * instance.
         */
        fun newInstance(
            data: ArrayList<RowData>,
            selectedPosition: Int,
            dialogType: Type
        ): SeatParamBottomSheet {
            val fragment = SeatParamBottomSheet()
            val args = Bundle()
            args.putInt(ARGS_SELECTED_POSITION_KEY, selectedPosition)
            args.putString(ARGS_TYPE, dialogType.name)
            args.putParcelableArrayList(ARGS_DATA_KEY, data)
            fragment.arguments = args
            return fragment
        }
    }
}
