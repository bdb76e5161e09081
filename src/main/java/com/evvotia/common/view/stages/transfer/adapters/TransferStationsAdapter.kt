/*
 * Shows transfer stations in a RecyclerView as a header text row, a titled block of up to three
 * quick stations and a titled block of the remaining stations. setAdapterItems turns a station
 * list into RViewModel rows, and getItemViewType maps each row to its enum ordinal.
 * onCreateViewHolder then inflates the matching view binding and wraps it in a holder, and
 * onBindViewHolder casts the holder back by row type to fill texts and click listeners. The
 * ordinal mapping must stay the same across getItemViewType, getBinding and
 * onGetViewHolderInstance, or the casts in binding fail.
 */
package com.evvotia.common.view.stages.transfer.adapters

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.TransferStationsOtherBinding
import com.evvotia.common.databinding.TransferStationsQuickBinding
import com.evvotia.common.databinding.TransferStationsTextBinding
import com.evvotia.common.databinding.TransferStationsTitleBinding
import com.evvotia.common.domain.models.TransferStationModel
import com.evvotia.common.mvp.BaseRecyclerAdapter
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull

class TransferStationsAdapter : BaseRecyclerAdapter<RViewModel, RecyclerView.ViewHolder>() {

    /**
     * Obtained once at construction from the application instance, not from the parent view's
     * context.
     */
    private val resources: Resources = MTicketingApplication.getInstance().resources

    /**
     * For example, an RStationsTitleViewModel row yields STATIONS_TITLE.ordinal, which getBinding
     * and onGetViewHolderInstance match again when creating its holder.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Each holder cast relies on onCreateViewHolder having built the holder for this row's
        // view type; the transfer text row has nothing to bind.
        when (item) {
            is RViewModel.RTransferTextViewModel -> {
            }

            is RViewModel.RStationsTitleViewModel -> {
                (holder as StationsTitleViewHolder).binding.tvTransferStationsCaption.text = item.text
            }

            is RViewModel.RQuickStationsViewModel -> {
                (holder as QuickStationsViewHolder).binding.run {
                    tvCityFrom.text = MvpStringFormatter.formatCityCase(item.stationViewModel.name.defaultValueIfNull())
                    // In the quick row the title and duration are separated by a space, and the
                    // transfer time text starts with a space; the other-stations branch joins them
                    // with no space.
                    tvTripTime.text = "${resources.getString(R.string.transfer_stations_trip_time_title)} ${MvpStringFormatter.transformDateDayHourMinute(item.stationViewModel.minTripTimeSeconds)}"
                    tvTransferTime.text = " ${resources.getString(R.string.transfer_stations_transfer_time_title)} ${MvpStringFormatter.transformDateDayHourMinute(item.stationViewModel.minTransferTimeSeconds)}"

                    // The listener is set on every bind and replaces the one left from whatever
                    // row this recycled view showed before; a null stationClickListener makes the
                    // click do nothing.
                    llMainLayout.setOnClickListener {
                        item.stationClickListener?.invoke(item.stationViewModel)
                    }
                }
            }

            is RViewModel.ROtherStationsViewModel -> {
                (holder as OtherStationsViewHolder).binding.run {
                    tvCityFrom.text = MvpStringFormatter.formatCityCase(item.stationViewModel.name.defaultValueIfNull())
                    tvTripTime.text = "${resources.getString(R.string.transfer_stations_trip_time_title)}${MvpStringFormatter.transformDateDayHourMinute(item.stationViewModel.minTripTimeSeconds)}"
                    tvTransferTime.text = "${resources.getString(R.string.transfer_stations_transfer_time_title)}${MvpStringFormatter.transformDateDayHourMinute(item.stationViewModel.minTransferTimeSeconds)}"

                    llMainLayout.setOnClickListener {
                        item.stationClickListener?.invoke(item.stationViewModel)
                    }
                }
            }
        }
    }

    /**
     * onCreateViewHolder is overridden below and calls neither of these two overrides; it builds
     * holders from view bindings instead.
     */
    override fun getItemLayoutId(viewType: Int) = 0

    override fun onGetViewHolderInstance(view: View, viewType: Int): RecyclerView.ViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Calls the two-argument onGetViewHolderInstance overload, not the single-view override
        // that returns null.
        return onGetViewHolderInstance(viewType, getBinding(viewType, parent, layoutInflater))
    }

    /**
     * Example: 5 stations give text, quick title, 3 quick rows, other title and 2 other rows, so 8
     * rows; 2 stations give text, quick title and 2 quick rows; an empty list adds no rows.
     */
    fun setAdapterItems(items: List<TransferStationModel>, openTransferTrainsList: (TransferStationModel) -> Unit) {
        // Existing rows are removed before the new ones are built and inserted.
        removeAll()

        val resultData = mutableListOf<RViewModel>()

        if (items.isNotEmpty()) {
            resultData.add(RViewModel.RTransferTextViewModel())

            val quickTitle = resources.getString(R.string.transfer_stations_quick_title)
            resultData.add(RViewModel.RStationsTitleViewModel(quickTitle))

            // Takes the first min(size, 3) stations; all of them share the same click callback.
            for (station in items.subList(0, if (items.size < 3) items.size else 3)) {
                resultData.add(RViewModel.RQuickStationsViewModel(station, openTransferTrainsList))
            }

            // With exactly 3 stations the other title is still added, while subList(3, 3) is
            // empty, so that title has no rows under it.
            if (items.size >= 3) {
                val otherTitle = resources.getString(R.string.transfer_stations_other_title)
                resultData.add(RViewModel.RStationsTitleViewModel(otherTitle))

                for (station in items.subList(3, items.size)) {
                    resultData.add(RViewModel.ROtherStationsViewModel(station, openTransferTrainsList))
                }
            }
        }

        this.items.addAll(resultData)

        // Reports every new row as inserted starting at position 0.
        notifyItemRangeInserted(0, resultData.size)
    }

    /**
     * Unknown view types fall back to the other-stations layout, matching the fallback in
     * onGetViewHolderInstance so that its cast succeeds.
     */
    private fun getBinding(viewType: Int, parent: ViewGroup, layoutInflater: LayoutInflater): ViewBinding {
        return when (viewType) {
            TransferStationsViewType.TRANSFER_TEXT.ordinal -> TransferStationsTextBinding.inflate(layoutInflater, parent, false)
            TransferStationsViewType.STATIONS_TITLE.ordinal -> TransferStationsTitleBinding.inflate(layoutInflater, parent, false)
            TransferStationsViewType.QUICK_STATIONS.ordinal -> TransferStationsQuickBinding.inflate(layoutInflater, parent, false)
            TransferStationsViewType.OTHER_STATIONS.ordinal -> TransferStationsOtherBinding.inflate(layoutInflater, parent, false)
            //fallback
            else -> TransferStationsOtherBinding.inflate(layoutInflater, parent, false)
        }
    }

    /**
     * Each cast holds because getBinding inflated the binding for the same view type.
     */
    fun onGetViewHolderInstance(viewType: Int, binding: ViewBinding): RecyclerView.ViewHolder {
        return when (viewType) {
            TransferStationsViewType.TRANSFER_TEXT.ordinal -> TransferTextViewHolder(binding as TransferStationsTextBinding)
            TransferStationsViewType.STATIONS_TITLE.ordinal -> StationsTitleViewHolder(binding as TransferStationsTitleBinding)
            TransferStationsViewType.QUICK_STATIONS.ordinal -> QuickStationsViewHolder(binding as TransferStationsQuickBinding)
            TransferStationsViewType.OTHER_STATIONS.ordinal -> OtherStationsViewHolder(binding as TransferStationsOtherBinding)
            //fallback
            else -> OtherStationsViewHolder(binding as TransferStationsOtherBinding)
        }
    }

    /**
     * The holders only expose their binding, so onBindViewHolder can reach the views after
     * casting.
     */
    class TransferTextViewHolder(val binding: TransferStationsTextBinding) : RecyclerView.ViewHolder(binding.root)

    class StationsTitleViewHolder(val binding: TransferStationsTitleBinding) : RecyclerView.ViewHolder(binding.root)

    class QuickStationsViewHolder(val binding: TransferStationsQuickBinding) : RecyclerView.ViewHolder(binding.root)

    class OtherStationsViewHolder(val binding: TransferStationsOtherBinding) : RecyclerView.ViewHolder(binding.root)
}
