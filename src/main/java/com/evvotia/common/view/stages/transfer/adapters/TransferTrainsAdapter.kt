/*
 * Shows transfer routes in a RecyclerView as one text row at the top followed by one row per
 * two-train pair. setAdapterItems wraps each TransferTrainsModel in an RTrainsViewModel together
 * with the caller's click callbacks, then replaces the item list. getItemViewType reports each
 * item's type ordinal. onCreateViewHolder uses that ordinal to pick a view binding in getBinding
 * and a holder in onGetViewHolderInstance. onBindViewHolder then fills each pair row from the
 * model's first and second trains, and clicks on that row call back with its pair or its trains.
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
import com.evvotia.common.databinding.TrainPairItemBinding
import com.evvotia.common.databinding.TransferStationsOtherBinding
import com.evvotia.common.databinding.TransferTrainsTextBinding
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.TransferTrainsModel
import com.evvotia.common.mvp.BaseRecyclerAdapter
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull

class TransferTrainsAdapter :
    BaseRecyclerAdapter<RTrainsViewModel, RecyclerView.ViewHolder>() {

    /**
     * Read once from the application instance when the adapter is built, and used for every string
     * resource in onBindViewHolder.
     */
    private val resources: Resources = MTicketingApplication.getInstance().resources

    /**
     * Rows are inflated through view bindings in getBinding, so no layout id is supplied here.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return 0
    }

    /**
     * Inflates a binding chosen by view type, then hands it to onGetViewHolderInstance, which
     * casts it to the binding class that the chosen holder expects.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewBinding = getBinding(viewType, parent, layoutInflater)
        return onGetViewHolderInstance(viewType, binding)
    }

    fun onGetViewHolderInstance(
        viewType: Int,
        binding: ViewBinding
    ): RecyclerView.ViewHolder {
        when (viewType) {
            TransferTrainsViewType.TRANSFER_TEXT.ordinal -> return TransferTrainsViewHolder(
                binding as TransferTrainsTextBinding
            )
            TransferTrainsViewType.TRAIN_PAIR.ordinal -> return TrainPairViewHolder(
                binding as TrainPairItemBinding
            )
            else -> return TransferStationsAdapter.OtherStationsViewHolder(
                binding as TransferStationsOtherBinding
            )
        }
    }

    private fun getBinding(
        viewType: Int,
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): ViewBinding {
        when (viewType) {
            TransferTrainsViewType.TRANSFER_TEXT.ordinal -> {
                return TransferTrainsTextBinding.inflate(layoutInflater, parent, false)
            }
            TransferTrainsViewType.TRAIN_PAIR.ordinal -> {
                return TrainPairItemBinding.inflate(layoutInflater, parent, false)
            }
            else -> {
                return TrainPairItemBinding.inflate(layoutInflater, parent, false)
            }
        }
    }

    /**
     * onCreateViewHolder uses the binding-based overload above; this view-based hook just returns
     * null.
     */
    override fun onGetViewHolderInstance(view: View?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * The returned ordinal is matched against TransferTrainsViewType ordinals in getBinding and
     * onGetViewHolderInstance; for example, a type with ordinal 1 matches TRAIN_PAIR and gets a
     * TrainPairViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is RTrainsViewModel.RTransferTextViewModel -> {

            }
            is RTrainsViewModel.RTrainsPairViewModel -> {
                (holder as TrainPairViewHolder).apply {
                    // trains is read by index. Element 0 is the first leg and supplies the
                    // departure name, date, time, station and city. Element 1 is the second leg
                    // and supplies the arrival values.
                    binding.tvFirstTrainName.text = item.trainPair.trains?.get(0)?.displayTrainNumber.defaultValueIfNull()
                    binding.tvSecondTrainName.text = item.trainPair.trains?.get(1)?.displayTrainNumber.defaultValueIfNull()
                    binding.tvTrainDateStart.text = MvpStringFormatter.formatTransferTrainsDate(item.trainPair.trains?.get(0)?.startDate!!)
                    binding.tvTrainDateEnd.text = MvpStringFormatter.formatTransferTrainsDate(item.trainPair.trains?.get(1)?.endDate!!)
                    binding.tvTrainTimeStart.text = MvpStringFormatter.time(item.trainPair.trains?.get(0)?.startDate!!)
                    binding.tvTrainTimeEnd.text = MvpStringFormatter.time(item.trainPair.trains?.get(1)?.endDate!!)
                    // tripTimeSeconds is narrowed to Int and formatted by
                    // transformDateDayHourMinute, and the transfer_trip_time_text string is
                    // appended with no separator between them.
                    binding.tvTrainTimeTrip.text =
                        MvpStringFormatter.transformDateDayHourMinute(item.trainPair.tripTimeSeconds.toInt()) + resources.getString(R.string.transfer_trip_time_text)
                    binding.tvRailTerminalFrom.text = MvpStringFormatter.formatCityCase(item.trainPair.trains?.get(0)?.stationFrom.defaultValueIfNull())
                    binding.tvRailTerminalTo.text = MvpStringFormatter.formatCityCase(item.trainPair.trains?.get(1)?.stationTo.defaultValueIfNull())
                    binding.tvCityFrom.text = MvpStringFormatter.formatCityCase(item.trainPair.trains?.get(0)?.startCity.defaultValueIfNull())
                    binding.tvCityTo.text = MvpStringFormatter.formatCityCase(item.trainPair.trains?.get(1)?.endCity.defaultValueIfNull())
                    // The transfer city is the first train's endCity. The text reads
                    // transfer_city_title, the city, transfer_stations_transfer_time_divider, then
                    // transferTimeSeconds formatted as days, hours and minutes, with single spaces
                    // between the parts.
                    binding.tvTransferCity.text = StringBuilder()
                        .append(resources.getString(R.string.transfer_city_title)).append(" ")
                        .append(MvpStringFormatter.formatCityCase(item.trainPair.trains?.get(0)?.endCity.defaultValueIfNull())).append(" ")
                        .append(resources.getString(R.string.transfer_stations_transfer_time_divider)).append(" ")
                        .append(MvpStringFormatter.transformDateDayHourMinute(item.trainPair.transferTimeSeconds.toInt()))
                        .toString()
                    binding.tvPrice.text = "от " + MvpStringFormatter.priceD(item.trainPair.minPrice) + " ₽"
                    // Listeners are set again on each bind, so a recycled holder calls back with
                    // the item now at its position; the row and btnChooseRoute both pass the whole
                    // pair.
                    binding.clMain.setOnClickListener {
                        item.layoutClickListener?.invoke(item.trainPair)
                    }
                    binding.btnChooseRoute.setOnClickListener {
                        item.layoutClickListener?.invoke(item.trainPair)
                    }
                    binding.aboutTrainButton.setOnClickListener {
                        // The about-train button passes only the pair's trains list, not the pair
                        // itself.
                        item.aboutTrainsButtonClickListener?.invoke(item.trainPair.trains!!)
                    }
                }
            }
        }
    }

    /**
     * Builds all rows from scratch. An empty list leaves the adapter empty, with no title row.
     * Three models give four rows: the RTransferTextViewModel at position 0 and model i at
     * position i + 1, each pair row holding the same two listeners.
     */
    fun setAdapterItems(
        items: List<TransferTrainsModel>,
        layoutClickListener: (TransferTrainsModel) -> Unit,
        aboutTrainsButtonClickListener: (List<TrainTripModel>) -> Unit
    ) {
        val newItems = mutableListOf<RTrainsViewModel>()
        if (items.isNotEmpty()) {
            val transferTitleViewModel = RTrainsViewModel.RTransferTextViewModel()
            newItems.add(transferTitleViewModel)

            items.forEach {
                newItems.add(
                    RTrainsViewModel.RTrainsPairViewModel(
                        it, layoutClickListener, aboutTrainsButtonClickListener
                    )
                )
            }
        }
        // The old rows are removed and announced before the new ones are added; both
        // notifyDataSetChanged calls redraw every row instead of animating per-item changes.
        this.items.clear()
        notifyDataSetChanged()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * The holder keeps its binding so onBindViewHolder can reach the row's views directly.
     */
    class TrainPairViewHolder(val binding: TrainPairItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class TransferTrainsViewHolder(val binding: TransferTrainsTextBinding) :
        RecyclerView.ViewHolder(binding.root)
}
