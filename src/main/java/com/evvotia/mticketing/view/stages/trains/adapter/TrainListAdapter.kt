/*
 * Feeds a RecyclerView with a train search result: a leading time-helper row, one card per train
 * and an optional trailing "show all trains" footer. setAdapterItems rebuilds the item list from
 * TrainTripModel objects and sends change notices, and setShowFullTrainList then adds, updates or
 * removes the footer. Each row's view type is the ordinal of its TrainListHolderViewType, which
 * getItemLayoutId and onGetViewHolderInstance turn into a layout and a holder. onBindViewHolder
 * fills a train card by looking up its child views and sends taps to the five listener interfaces
 * given to the constructor.
 */
package com.evvotia.mticketing.view.stages.trains.adapter

import android.content.res.Resources
import android.os.Build
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.FilterModel
import com.evvotia.mticketing.domain.models.to50.TrainRatings
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.view.mvp.BaseRecyclerAdapter
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.rangeseekbar.util.PixelUtil
import com.evvotia.mticketing.view.utils.TrainHelper
import com.evvotia.mticketing.view.views.DebouncedOnClickListener
import com.evvotia.mticketing.view.views.RubleView

/**
 * Every string, color and plural shown on a card comes from the resources passed here. The
 * listeners are the only way user taps leave the adapter: a row tap, the about button, a
 * wagon-type row, the no-registration label and the special-sale icon each go to their own
 * listener.
 */
class TrainListAdapter constructor(
    val resources: Resources,
    val noRegClickListener: TrainListNoRegClickListener,
    val wagonTypeClickListener: TrainListWagonTypeClickListener,
    val aboutTrainClickListener: TrainListAboutTrainClickListener,
    val trainItemClickListener: TrainListTrainItemClickListener,
    val specialSaleClickListener: SpecialSaleClickListener
) :
    BaseRecyclerAdapter<TrainListItemModel, RecyclerView.ViewHolder>() {

    private var filterModel : FilterModel? = null

    /**
     * Both paddings are converted from dp to pixels once, when the adapter is built, using the
     * application context. The larger 32 dp value is the name's right padding when no rating is
     * shown, and the 8 dp value is used when the rating text is visible.
     */
    val trainNameMarginRight: Int = PixelUtil.dpToPx(MTicketingApplication.INSTANCE,32)
    val defTrainNameMarginRight: Int = PixelUtil.dpToPx(MTicketingApplication.INSTANCE,8)

    private fun getWagonTypesCount(train: TrainTripModel): Int {
        // A null wagon list counts as zero, so getWagonViews adds no rows for it.
        return train.wagons?.size?:0
    }

    /**
     * Fills the card's wagonsList container with one inflated row per wagon type and sets the
     * row's tap to report this train and that wagon.
     */
    private fun getWagonViews(itemView: View, train: TrainTripModel) {
        val wagonTypesListView = itemView.findViewById<LinearLayout>(R.id.wagonsList)
        // Recycled card views still hold the wagon rows of the train they showed before, so the
        // container is emptied before rows are added again.
        wagonTypesListView.removeAllViews()
        for (i in 0 until getWagonTypesCount(train)) {
            val view = LayoutInflater.from(itemView.context)
                .inflate(R.layout.wagons_type_list_item, wagonTypesListView, false)
            // The non-null assertion holds because the loop bound is the list's size, and that
            // bound is 0 when the list is null.
            val wagonModel =  train.wagons!![i]
            val wagonType = view.findViewById<TextView>(R.id.wagon_type)
            val wagonPassagesCount = view.findViewById<TextView>(R.id.passages_count)
            val lowPricePrefix = view.findViewById<TextView>(R.id.low_price_prefix)
            val lowPrice = view.findViewById<TextView>(R.id.low_price)
            val rubleIcon = view.findViewById<RubleView>(R.id.ruble_icon)
            val wagonPriceLayout = view.findViewById<LinearLayout>(R.id.price_layout)
            val ivArrow = view.findViewById<ImageView>(R.id.ivArrow)
            wagonType.text = MvpStringFormatter.wagonType(resources, wagonModel)
            wagonPassagesCount.text = MvpStringFormatter.trainListWagonPassagesCount(resources, wagonModel.seats)
            // The shown price is the wagon's minimum fare plus its minimum service price, for
            // example 1500.0 + 200.0 gives 1700.0.
            val wagonPrice = wagonModel.minPrice + wagonModel.serviceMinPrice
            lowPrice.text = MvpStringFormatter.priceD(wagonPrice, 0)
            // Only an exact sum of 0.0 hides the price block and shows the arrow instead, so a
            // wagon without a known price still looks tappable.
            if (wagonPrice == 0.0) {
                wagonPriceLayout.visibility = View.GONE
                ivArrow.visibility = View.VISIBLE
            } else {
                wagonPriceLayout.visibility = View.VISIBLE
                ivArrow.visibility = View.GONE
            }
            view.setOnClickListener(View.OnClickListener {
                wagonTypeClickListener.onClick(train, wagonModel)
            })
            wagonTypesListView.addView(view)
        }
    }

    /**
     * This must map each view type to the same kind of layout that onGetViewHolderInstance builds
     * a holder for, since the holders look up views by id in these layouts.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            TrainListHolderViewType.TIME_HELPER_MESSAGE.ordinal ->R.layout.order_list_item_time_helper
            TrainListHolderViewType.TRAIN_LIST_ITEM.ordinal -> R.layout.train_list_item
            TrainListHolderViewType.SHOW_FULL_TRAIN_LIST_ITEM.ordinal -> R.layout.train_list_item_show_full
            else -> R.layout.train_list_item
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is simply the ordinal of the item's type, so the adapter needs no separate
        // table of view type numbers.
        return getItem(position).type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val trainListItem = getItem(position)
        // The time-helper row has nothing to bind.
        when (trainListItem) {
            is TrainListItemModel.RTimeHelperMessageViewModel ->{

            }
            is TrainListItemModel.ShowFullTrainListModel ->{
                // The cast relies on getItemViewType giving this item the footer view type, so its
                // holder was built as a TrainListShowFullItemHolder.
                val vh = holder as TrainListShowFullItemHolder
                // The listener is set again on every bind, so a recycled footer always calls the
                // function stored in this item, which setShowFullTrainList may have replaced. Taps
                // are debounced.
                vh.llShowAllTrains.setOnClickListener(object :DebouncedOnClickListener(){
                    override fun onDebouncedClick(v: View) {
                        trainListItem.showAllTrainsFunc.invoke()
                    }
                })
            }
            is TrainListItemModel.TrainModel -> {
                val trainTripItem = trainListItem.trainItem
                val vh = holder as TrainListItemHolder
                val train = trainTripItem

                // Wagon rows are rebuilt first, from the same train object that the rest of the
                // card shows.
                getWagonViews(vh.itemView, trainTripItem)

                val trainTitle = train.title
                val trainHelper = TrainHelper
                // The logo checks run in order and the first match wins. Each branch also sets the
                // logo view to VISIBLE, and a title that matches none of them gets the generic
                // train icon.
                when {
                    trainHelper.isStrizh(trainTitle) -> {
                        vh.itemView.findViewById<ImageView>(R.id.trainLogoView)?.visibility = View.VISIBLE
                        vh.itemView.findViewById<ImageView>(R.id.trainLogoView)?.setImageResource(R.drawable.ic_logo_strizh)
                    }
                    trainHelper.isSapsan(trainTitle) -> {
                        vh.itemView.findViewById<ImageView>(R.id.trainLogoView)?.visibility = View.VISIBLE
                        vh.itemView.findViewById<ImageView>(R.id.trainLogoView)?.setImageResource(R.drawable.ic_logo_sapsan)
                    }
                    trainHelper.isAllegro(trainTitle) -> {
                        vh.itemView.findViewById<ImageView>(R.id.trainLogoView)?.visibility = View.VISIBLE
                        vh.itemView.findViewById<ImageView>(R.id.trainLogoView)?.setImageResource(R.drawable.ic_logo_allegro)
                    }
                    else ->{
                        vh.itemView.findViewById<ImageView>(R.id.trainLogoView)?.visibility = View.VISIBLE
                        vh.itemView.findViewById<ImageView?>(R.id.trainLogoView)?.setImageResource(R.drawable.ic_train_whithout_logo_white)
                    }
                }

                vh.itemView.findViewById<TextView>(R.id.trainNameView)?.text = MvpStringFormatter.trainNameForTrainList(resources, train).toString().toUpperCase()
                vh.itemView.findViewById<TextView>(R.id.trainNameView)?.measure(0, 0)
                vh.setOwnerAndTypes(MvpStringFormatter.formatOwnerAndTypes(resources, train).toString())
                vh.itemView.findViewById<TextView>(R.id.trainTimeStartView)?.text = MvpStringFormatter.time(train.startDate)
                vh.itemView.findViewById<TextView>(R.id.trainTimeEndView)?.text = MvpStringFormatter.time(train.endDate)
                vh.itemView.findViewById<TextView>(R.id.trainDateStartView)?.text = MvpStringFormatter.trainDateNoTz(resources, train.startDate)
                vh.itemView.findViewById<TextView>(R.id.trainDateEndView)?.text = MvpStringFormatter.trainDateNoTz(resources, train.endDate)
                vh.itemView.findViewById<TextView>(R.id.trainTimeTripView)?.text = MvpStringFormatter.trainTripTime(resources, train, false)
                // Both branches set the visibility and the listener, because the card view is
                // reused between trains. The no-registration label is shown and tappable only for
                // trains without registration support.
                if (train.isRegistrationSupported) {
                    vh.itemView.findViewById<TextView>(R.id.tvNoElReg)?.visibility = View.GONE
                    vh.itemView.findViewById<TextView>(R.id.tvNoElReg)?.setOnClickListener(null)
                } else {
                    vh.itemView.findViewById<TextView>(R.id.tvNoElReg)?.visibility = View.VISIBLE
                    vh.itemView.findViewById<TextView>(R.id.tvNoElReg)?.setOnClickListener(
                        View.OnClickListener {
                            noRegClickListener.onClick()
                        }
                    )
                }
                // The terminal block appears only when both station names are non-empty. Otherwise
                // it is hidden, and the terminal texts keep whatever they held before.
                if (!train.stationFrom.isNullOrEmpty()&&!train.stationTo.isNullOrEmpty()) {
                    vh.itemView.findViewById<ConstraintLayout>(R.id.llRailTerminal)?.visibility = View.VISIBLE
                    vh.itemView.findViewById<TextView>(R.id.tvRailTerminalFrom)?.text = MvpStringFormatter.formatCityCase(train.stationFrom)
                    vh.itemView.findViewById<TextView>(R.id.tvRailTerminalTo)?.text = MvpStringFormatter.formatCityCase(train.stationTo)
                    // Hyphenation frequency and break strategy exist on TextView only from API 23
                    // on, so older devices skip these calls.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        vh.itemView.findViewById<AppCompatTextView>(R.id.tvRailTerminalFrom).hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NORMAL
                        vh.itemView.findViewById<AppCompatTextView>(R.id.tvRailTerminalTo).hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NORMAL
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            vh.itemView.findViewById<AppCompatTextView>(R.id.tvRailTerminalFrom).breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
                            vh.itemView.findViewById<AppCompatTextView>(R.id.tvRailTerminalTo).breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
                        } else {
                            vh.itemView.findViewById<AppCompatTextView>(R.id.tvRailTerminalFrom).breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
                            vh.itemView.findViewById<AppCompatTextView>(R.id.tvRailTerminalTo).breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
                        }
                    }
                } else {
                    vh.itemView.findViewById<ConstraintLayout>(R.id.llRailTerminal)?.visibility = View.GONE
                }
                // A null train-level flag counts as false. The wagons are then checked, so a train
                // whose flag is null but whose wagons are [false, true] still shows the two-storey
                // label.
                var containsTwoStorey = train.isContainsTwoStoreyWagon ?: false
                if (!containsTwoStorey) {
                   train.wagons?.forEach {
                       containsTwoStorey = containsTwoStorey or it.isTwoStorey
                   }
                }
                vh.itemView.findViewById<TextView>(R.id.trainTwoStoreyView)
                    ?.visibility = if (containsTwoStorey) View.VISIBLE else View.GONE
                // The whole card reports the train on tap without debouncing, while the about
                // button below has its own debounced listener, so the two taps go to different
                // listeners.
                vh.itemView.setOnClickListener(View.OnClickListener {
                    trainItemClickListener.onClick(trainTripItem)
                })
                vh.itemView.findViewById<ImageView>(R.id.aboutTrainButton).setOnClickListener(object :DebouncedOnClickListener(){
                    override fun onDebouncedClick(v: View) {
                        aboutTrainClickListener.onClick(trainTripItem)
                    }
                })
                // Both a null flag and false hide the quickest chip. Only an explicit true shows
                // it, and the cheapest chip below follows the same rule.
                if (train.isQuickest!=null) {
                    if (train.isQuickest==true) {
                        vh.setQuickestChipVisibility(View.VISIBLE)
                    } else {
                        vh.setQuickestChipVisibility(View.GONE)
                    }
                } else {
                    vh.setQuickestChipVisibility(View.GONE)
                }
                if (train.isCheapest!=null) {
                    if (train.isCheapest==true) {
                        vh.setCheapestChipVisibility(View.VISIBLE)
                    } else {
                        vh.setCheapestChipVisibility(View.GONE)
                    }
                } else {
                    vh.setCheapestChipVisibility(View.GONE)
                }

                // When the train has no special sale, the icon's listener is also cleared, so a
                // reused view cannot report a sale tap for a train without one.
                if (train.hasSpecialSaleMode){
                    vh.itemView.findViewById<ImageView>(R.id.ivSpecSale).visibility = View.VISIBLE
                    vh.itemView.findViewById<ImageView>(R.id.ivSpecSale).setOnClickListener(View.OnClickListener
                    {
                        specialSaleClickListener.onSpecSaleClick()
                    })
                }else{
                    vh.itemView.findViewById<ImageView>(R.id.ivSpecSale).visibility = View.GONE
                    vh.itemView.findViewById<ImageView>(R.id.ivSpecSale).setOnClickListener(null)
                }

                // Elvis binds tighter than <=, so a missing totalRating counts as 0.0. With no
                // ratings object, a null total or any total of 0.0 or less, the rating text is
                // hidden.
                if(
                    train.trainRatings == null||
                    train.trainRatings?.totalRating?:0.0 <= 0.0
                ){
                    vh.itemView.findViewById<TextView>(R.id.train_rating_text).visibility = View.GONE
                    // The right padding is changed while the left, top and bottom padding are
                    // kept. The name gets 32 dp of right padding when no rating is shown and 8 dp
                    // when the rating text is visible.
                    vh.itemView.findViewById<TextView>(R.id.trainNameView).setPadding(
                        vh.itemView.findViewById<TextView>(R.id.trainNameView).paddingLeft,
                        vh.itemView.findViewById<TextView>(R.id.trainNameView).paddingTop,
                        trainNameMarginRight,
                        vh.itemView.findViewById<TextView>(R.id.trainNameView).paddingBottom,
                    )
                    vh.itemView.findViewById<TextView>(R.id.trainNameView).invalidate()
                }else{
                    // The total rating is placed into the train_rating_text string resource.
                    vh.itemView.findViewById<TextView>(R.id.train_rating_text).text =
                        String.format(resources.getString(R.string.train_rating_text, train.trainRatings?.totalRating))
                    // The text color is set only when a rating type is present, and each of the
                    // three types has its own color resource.
                    train.trainRatings?.totalRatingType?.let {
                        when(it){
                            TrainRatings.TrainTotalRatingTypeEnum.GOOD -> {
                                vh.itemView.findViewById<TextView>(R.id.train_rating_text).setTextColor(resources.getColor(R.color.train_rating_good))
                            }
                            TrainRatings.TrainTotalRatingTypeEnum.AVERAGE -> {
                                vh.itemView.findViewById<TextView>(R.id.train_rating_text).setTextColor(resources.getColor(R.color.train_rating_average))
                            }
                            TrainRatings.TrainTotalRatingTypeEnum.BAD -> {
                                vh.itemView.findViewById<TextView>(R.id.train_rating_text).setTextColor(resources.getColor(R.color.train_rating_bad))
                            }
                        }
                    }
                    vh.itemView.findViewById<TextView>(R.id.train_rating_text).visibility = View.VISIBLE
                    vh.itemView.findViewById<TextView>(R.id.trainNameView).setPadding(
                        vh.itemView.findViewById<TextView>(R.id.trainNameView).paddingLeft,
                        vh.itemView.findViewById<TextView>(R.id.trainNameView).paddingTop,
                        defTrainNameMarginRight,
                        vh.itemView.findViewById<TextView>(R.id.trainNameView).paddingBottom,
                    )
                    vh.itemView.findViewById<TextView>(R.id.trainNameView).invalidate()
                }

            }
            else -> {

            }
        }

    }

    /**
     * The view type here is the ordinal that getItemViewType returned for the row.
     */
    override fun onGetViewHolderInstance(view: View, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TrainListHolderViewType.TIME_HELPER_MESSAGE.ordinal ->TimeHelperViewHolder(view)
            TrainListHolderViewType.TRAIN_LIST_ITEM.ordinal -> TrainListItemHolder(view)
            TrainListHolderViewType.SHOW_FULL_TRAIN_LIST_ITEM.ordinal -> TrainListShowFullItemHolder(view)
            else -> TrainListShowFullItemHolder(view)
        }
    }

    override fun removeAll() {
        // The size is read before clearing, so the removal notice covers every old row.
        val oldSize = items.size
        items.clear()
        notifyItemRangeRemoved(0, oldSize)
    }

    /**
     * The rebuilt list always starts with the time-helper row at position 0, followed by one row
     * per train. A null train list leaves just the helper row. Any footer is dropped, so
     * setShowFullTrainList has to run again to show it. postSetItem runs only after all notices
     * have been sent.
     */
    fun setAdapterItems(newTrainsList: List<TrainTripModel>?, postSetItem: () -> Unit, filterModel: FilterModel? = null) {
        this.filterModel = filterModel
        val oldSize = items.size
        items.clear()
        val adapterItems = arrayListOf<TrainListItemModel>()
        adapterItems.add(TrainListItemModel.RTimeHelperMessageViewModel())
        newTrainsList?.forEach {
            adapterItems.add(TrainListItemModel.TrainModel(it))
        }

        // The removal notice is sent only when the new list is shorter than the old one; the new
        // rows are then reported inserted. Otherwise the old rows are reported changed and the
        // rows past them inserted.
        if (oldSize > adapterItems.size) {
            notifyItemRangeRemoved(0, oldSize)
        }
        items.addAll(adapterItems)
        // For example, 5 old rows and 3 trains give 4 rows, so removal of 0 to 5 is followed by
        // insertion of 4 rows. With 2 old rows and 3 trains, rows 0 to 1 are reported changed and
        // 2 rows are inserted at position 2.
        if (oldSize > items.size) {
            notifyItemRangeInserted(0, items.size)
        } else {
            notifyItemRangeChanged(0, oldSize)
            notifyItemRangeInserted(oldSize, items.size - oldSize)
        }
        postSetItem()
    }

    /**
     * Adds, refreshes or removes the footer that offers the full train list. visible chooses
     * between showing and removing it, and showAllTrainsFunc is what the footer calls when tapped.
     */
    fun setShowFullTrainList(visible : Boolean,showAllTrainsFunc:()->Unit){
        // Nothing is done on an empty list. After any setAdapterItems call the list holds at least
        // the helper row.
        if (items.size-1 < 0) return
        // The footer is found by its type and not by its position.
        val model  = items.findLast { it.type == TrainListHolderViewType.SHOW_FULL_TRAIN_LIST_ITEM }
        if (model!=null){
            if (visible){
                (model as TrainListItemModel.ShowFullTrainListModel).showAllTrainsFunc = showAllTrainsFunc
            }else{
                // The position is taken before removal, because after remove the footer can no
                // longer be located for the notice.
                val position = items.indexOf(model)
                items.remove(model)
                notifyItemRemoved(position)
                return
            }
        }else{
            if (visible){
                // A new footer is always appended after the last train row.
                items.add(TrainListItemModel.ShowFullTrainListModel(showAllTrainsFunc))
                notifyItemInserted(items.size-1)
                return
            }
        }
        // The last position is where an existing footer stands.
        notifyItemRangeChanged(items.size-1,1)
    }

    /**
     * Fired by a tap on the no-registration label of a train that does not support it.
     */
    interface TrainListNoRegClickListener {
        fun onClick()
    }
    interface TrainListTrainItemClickListener {
        fun onClick(trainModel: TrainTripModel)
    }
    interface TrainListAboutTrainClickListener {
        fun onClick(trainModel: TrainTripModel)
    }
    /**
     * Fired by a tap on one wagon-type row, with both the train and the tapped wagon.
     */
    interface TrainListWagonTypeClickListener {
        fun onClick(trainModel: TrainTripModel,wagonModel : WagonModel)
    }
    /**
     * Fired by a tap on the special-sale icon, without passing the train.
     */
    interface SpecialSaleClickListener {
        fun onSpecSaleClick()
    }
}
