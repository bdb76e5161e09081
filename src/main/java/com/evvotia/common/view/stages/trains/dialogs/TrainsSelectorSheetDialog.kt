/*
 * Shows a list of trains as a scrolling wheel inside a bottom sheet and returns the user's pick
 * through a callback. newInstance stores the current name, the list of pairs and the callback in
 * fields. onCreate closes the sheet when there is no callback. onCreateView wires the Ready and
 * Cancel buttons, fills the list with two blank rows at each end and sometimes an all-trains row,
 * then scrolls near the current train. After the first layout pass, setBehaviourState expands the
 * sheet and keeps it from being dragged down. A scroll listener fades or animates each row by how
 * far it sits from the vertical middle of the list.
 */
package com.evvotia.common.view.stages.trains.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.BottomsheetLuckyTrainSelectorBinding
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.stages.trains.adapter.LuckyTrainSelectorAdapter
import com.evvotia.common.view.utils.StartSnapHelper

class TrainsSelectorSheetDialog : BottomSheetDialogFragment() {
    private val app = MTicketingApplication.INSTANCE
    private val screenHeight = app.resources.displayMetrics.heightPixels
    /**
     * Five sixths of the screen height, for example 1920 - 1920 / 6 = 1600 px, used as the sheet's
     * peek height and, when not wrapping content, as its fixed height.
     */
    private val defaultHeight = screenHeight - screenHeight / 6

    private var selectedTrainName: String? = null
    private var trainList: List<Pair<String, String>>? = null
    /**
     * Receives null when the row in view on Ready does not map to an index of trainList.
     */
    private var onTrainSelected: ((Pair<String, String>?) -> Unit)? = null

    private var adapter: LuckyTrainSelectorAdapter? = null

    private lateinit var binding: BottomsheetLuckyTrainSelectorBinding


    companion object {
        /**
         * These values live in fields rather than arguments, so an instance created any other way,
         * such as one the system rebuilds, starts with all of them null and closes.
         */
        fun newInstance(selectedTrainName: String?, trainList: List<Pair<String, String>>?,
                        onTrainSelected: ((trainItem: Pair<String, String>?) -> Unit)?): TrainsSelectorSheetDialog {
            val fragment = TrainsSelectorSheetDialog()
            fragment.selectedTrainName = selectedTrainName
            fragment.trainList = trainList
            fragment.onTrainSelected = onTrainSelected
            return fragment
        }
    }


    private fun initTrainsRecycler() {
        val layoutManager = LinearLayoutManager(context)
        binding.rvTrainSelector.layoutManager = layoutManager
        binding.rvTrainSelector.measure(0, 0)
        val snapHelper = StartSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvTrainSelector)
        binding.rvTrainSelector.addOnScrollListener(recyclerViewOnScrollListener)

        val adapter = LuckyTrainSelectorAdapter()
        val listItems = mutableListOf<Pair<String, String>>().apply {
            // отсупы сверху и объизу для удобной прокрутки элементов
            add(Pair("", ""))
            add(Pair("", ""))

            // The all-trains row is added only when no train name is set and the size after
            // defaultValueIfNull is 0 or greater than 1, so a single train with no selection gets
            // no such row.
            if (selectedTrainName.isNullOrEmpty()
                    && trainList?.size.defaultValueIfNull().let { size -> size == 0 || size > 1 }) {
                add(Pair("", app.resources.getString(R.string.lucky_all_trains_holder_text)))
            }

            trainList?.forEach { trainData -> add(trainData) }

            add(Pair("", ""))
            add(Pair("", ""))
        }
        adapter.setItems(listItems)
        // прокручиваем на выбранный поезд (последнее совпадение по названию)
        val selectedPosition = selectedTrainName
                ?.let { trainName ->
                    var position = 0
                    // Matches on the second element of each pair, ignoring case, and keeps the
                    // last match; with no match the position stays 0.
                    for (index in listItems.indices) {
                        if (listItems[index].second.compareTo(trainName, true) == 0) {
                            position = index
                        }
                    }
                    position
                } ?: 0
        binding.rvTrainSelector.adapter = adapter
        // -2 для позиции, что бы учесть хотя бы +2 пустых отступа сверху
        binding.rvTrainSelector.scrollToPosition(selectedPosition - 2)
        this.adapter = adapter
    }



    override fun getTheme(): Int = R.style.RoundedTopBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An instance built without newInstance, or one whose fields were not set, closes at once.
        if (onTrainSelected == null) dismissAllowingStateLoss()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = BottomsheetLuckyTrainSelectorBinding.inflate(inflater, container, false)

        // With the all-trains row present, a first fully visible position of 3 gives selectedPos 2
        // and passes trainList[2]. Any result below 0 or at or beyond the list size passes null.
        // The callback runs before the sheet is dismissed.
        binding.tvReady.setOnClickListener {
            // вычисляем выбранный поезд по первой полностью видимой позиции
            val hasDefaultItem = adapter?.hasDefaultItem().defaultValueIfNull()
            val defaultItemsCount = if (hasDefaultItem) 1 else 0
            val selectedPos = (binding.rvTrainSelector.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition() - defaultItemsCount
            var selectedItem: Pair<String, String>? = null
            if (selectedPos >= 0 && selectedPos < trainList?.size.defaultValueIfNull()) {
                selectedItem = trainList?.get(selectedPos)
            }
            onTrainSelected?.invoke(selectedItem)
            dismiss()
        }
        binding.tvCancel.setOnClickListener { dismiss() }

        initTrainsRecycler()

        // размеры листа выставляются после отрисовки
        binding.root.post { setBehaviourState(true) }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        view?.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The fragment's view sits inside the dialog's sheet container, and the container's
     * CoordinatorLayout params carry the BottomSheetBehavior. If the parent is not a View or there
     * is no behavior, nothing changes. Both branches set the same peek height and differ only in
     * the view's own height.
     */
    private fun setBehaviourState(wrapContent: Boolean = false) {
        val parent = view?.parent
        val parentSheet = parent as? View ?: return

        val params = parentSheet.layoutParams as CoordinatorLayout.LayoutParams
        @Suppress("UNCHECKED_CAST") val behaviour = params.behavior as BottomSheetBehavior<View>?
                ?: return

        if (wrapContent) {
            behaviour.peekHeight = defaultHeight
            view?.layoutParams?.height =
                    ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            behaviour.peekHeight = defaultHeight
            view?.layoutParams?.height = defaultHeight
        }

        behaviour.isFitToContents = true
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED

        // Any drag is turned straight back into the expanded state, so the sheet cannot be pulled
        // down to collapse. It still closes through the buttons and dismiss().
        behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(view: View, offset: Float) = Unit
        })
    }


    /**
     * For each visible row, a band is computed around the list's middle: half the list height,
     * plus or minus half the row height, widened by 5 px. For a 1000 px list with 100 px rows the
     * band is 445..555.
     */
    private val recyclerViewOnScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val first = (recyclerView.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition() ?: 0
                val last = (recyclerView.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition() ?: 0
                for (position in first..last) {
                    val holder = recyclerView.findViewHolderForLayoutPosition(position)

                    if (holder == null) continue

                    // The cast assumes every row holder the adapter creates is a LuckyTrainHolder.
                    val item = holder as LuckyTrainSelectorAdapter.LuckyTrainHolder

                    val centerTop = recyclerView.measuredHeight / 2 - holder.itemView.measuredHeight / 2 - 5
                    val centerBottom = recyclerView.measuredHeight / 2 + holder.itemView.measuredHeight / 2 + 5

                    // A row lying wholly inside the band gets noAnim. Otherwise a row whose top is
                    // above the band animates with offset 50, and a row whose bottom is below it
                    // animates with offset -50.
                    if (centerTop <= holder.itemView.top && holder.itemView.top <= centerBottom &&
                        centerTop <= holder.itemView.bottom && holder.itemView.bottom <= centerBottom) {
                        item.noAnim()
                    } else if (holder.itemView.top < centerTop) {
                        // Integer division happens before the float step. In the 1000 px example,
                        // a top at 245 gives 200 * 100 / 445 = 44, so alpha is 0.44.
                        val alpha: Float = (centerTop - holder.itemView.top) * 100 / centerTop / 100f
                        item.anim(alpha, 50)
                    } else if (holder.itemView.bottom > centerBottom) {
                        // The distance past the band is scaled by the space below it. With the
                        // band ending at 555 and a bottom at 780, the result is 225 * 100 / 445 =
                        // 50, so alpha is 0.5.
                        val alpha: Float =
                            (holder.itemView.bottom - centerBottom) * 100 / (recyclerView.measuredHeight - centerBottom) / 100f
                        item.anim(alpha, -50)
                    }
                }
            }
        }
}
