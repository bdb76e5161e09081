/*
 * Builds a train-search result list for a RecyclerView: an optional low-speed notice, a time
 * helper row, a titled group of ordinary trains with one subscribe row, then a titled group of
 * preorder and lucky trains, plus a show-all row that can be appended later. setAdapterItems
 * rebuilds the rows and recomputes shared state: the ordinary and preorder/lucky splits,
 * hasPreorderTrains, minPreorderPrice and the warning. onBindViewHolder reads that state for
 * titles, descriptions and prompts, so rows bind correctly only after setAdapterItems has run.
 * View types are enum ordinals, which getBinding and onGetViewHolderInstance map to bindings and
 * holders. Wagon rows are inflated into each train card on every bind and filtered by the map
 * stored through setWagonsFilter.
 */
package com.evvotia.common.view.stages.trains.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.text.LineBreaker
import android.os.Build
import android.text.Layout
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.LowSpeedTrainMessageItemBinding
import com.evvotia.common.databinding.OrderListItemTimeHelperBinding
import com.evvotia.common.databinding.TrainListItemBinding
import com.evvotia.common.databinding.TrainListItemShowFullBinding
import com.evvotia.common.databinding.TrainListItemSubscribeForDirectionBinding
import com.evvotia.common.databinding.TrainsTitleBinding
import com.evvotia.common.databinding.WagonsTypeListItemBinding
import com.evvotia.common.domain.models.FilterModel
import com.evvotia.common.domain.models.Warning
import com.evvotia.common.domain.models.to50.TrainRatings
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.BaseRecyclerAdapter
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.pages.orders.adapters.TimeHelperViewHolder
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import com.evvotia.common.view.utils.StringClickableUtils
import com.evvotia.common.view.utils.TrainHelper
import com.evvotia.common.view.views.DebouncedOnClickListener
import java.util.Date
import java.util.Locale
import kotlin.math.min

/**
 * The listeners and lambdas passed in are only invoked from taps on bound rows. The three dialog
 * lambdas answer links inside HTML text, and the two preorder ones receive minPreorderPrice after
 * it is formatted by priceD.
 */
class TrainListAdapter(
    val resources: Resources,
    val noRegClickListener: TrainListNoRegClickListener,
    val wagonTypeClickListener: TrainListWagonTypeClickListener,
    val aboutTrainClickListener: TrainListAboutTrainClickListener,
    val trainItemClickListener: TrainListTrainItemClickListener,
    val specialSaleClickListener: SpecialSaleClickListener,
    val showPreorderInfoDialog: (String) -> Unit,
    val showLuckyInfoDialog: () -> Unit,
    val showPreorderLuckyInfoDialog: (String) -> Unit
) : BaseRecyclerAdapter<TrainListItemModel, RecyclerView.ViewHolder>() {

    private var filterModel: FilterModel? = null
    /**
     * Set by setAdapterItems. When non-null, its message fills the first description line of the
     * unavailable-trains title.
     */
    private var warning: Warning? = null

    /**
     * Right padding of the train name in pixels: 32dp when no rating is shown. It is converted
     * with the application instance, not the row's context.
     */
    val trainNameMarginRight = PixelUtil.dpToPx(MTicketingApplication.INSTANCE, 32)
    /**
     * Right padding of the train name when the rating text is visible beside it: 8dp.
     */
    val defTrainNameMarginRight = PixelUtil.dpToPx(MTicketingApplication.INSTANCE, 8)

    /**
     * Trains that are neither preBooking nor lucky. It is null when setAdapterItems got a null
     * list.
     */
    private var ordinalTrains: List<TrainTripModel>? = null
    /**
     * Trains that are preBooking or lucky, in their original order. It is null for a null list.
     */
    private var preorderLuckyTrains: List<TrainTripModel>? = null
    /**
     * True only if some train is preBooking; lucky trains alone leave it false. Title, description
     * and link-text choices depend on it.
     */
    private var hasPreorderTrains = false
    /**
     * Reset to true by every setAdapterItems call and set to false when the low-speed row's close
     * icon is tapped.
     */
    private var lowSpeedIsVisible: Boolean = true
    /**
     * The lowest preorder wagon price of the current list, capped at PREORDER_MIN_PRICE. It is
     * recomputed in setAdapterItems.
     */
    private var minPreorderPrice = MvpStringFormatter.PREORDER_MIN_PRICE

    /**
     * Counts only TRAIN_LIST_ITEM rows, so titles, the helper, subscribe and show-all rows are
     * left out.
     */
    val trainsCnt: Int
        get() {
            val trains = items.filter { it.type == TrainListHolderViewType.TRAIN_LIST_ITEM }
            return trains.size.defaultValueIfNull()
        }

    //    Wagons type
    var wagonTypesCheckState: Map<WagonModel.Type, Boolean>? = null
        /**
         * Only setWagonsFilter writes this map. A null value means no filter, and getWagonViews
         * reads it on every train bind.
         */
        private set

    /**
     * Returns 0 because onCreateViewHolder below inflates through view bindings instead of a
     * layout id.
     */
    override fun getItemLayoutId(viewType: Int) = 0

    /**
     * viewType is the ordinal from getItemViewType. getBinding inflates the matching binding and
     * onGetViewHolderInstance wraps it, so both when blocks must list the same cases or the casts
     * there throw ClassCastException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewBinding = getBinding(viewType, parent, inflater)

        return onGetViewHolderInstance(viewType, binding);
    }

    /**
     * Each cast expects exactly the binding class getBinding returns for the same viewType.
     * Unknown view types fall back to the train card in both functions, so they stay consistent.
     */
    fun onGetViewHolderInstance(
        viewType: Int,
        binding: ViewBinding
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TrainListHolderViewType.TIME_HELPER_MESSAGE.ordinal -> {
                TimeHelperViewHolder(binding as OrderListItemTimeHelperBinding)
            }
            TrainListHolderViewType.TRAINS_TITLE.ordinal -> {
                TrainsTitleViewHolder(binding as TrainsTitleBinding)
            }
            TrainListHolderViewType.LOW_SPEED_MESSAGE.ordinal -> {
                LowSpeedViewHolder(binding as LowSpeedTrainMessageItemBinding)
            }
            TrainListHolderViewType.TRAIN_LIST_ITEM.ordinal -> {
                TrainListItemHolder(binding as TrainListItemBinding)
            }
            TrainListHolderViewType.SHOW_FULL_TRAIN_LIST_ITEM.ordinal -> {
                TrainListShowFullItemHolder(binding as TrainListItemShowFullBinding)
            }
            TrainListHolderViewType.SUBSCRIBE_FOR_DIRECTION_LIST_ITEM.ordinal -> {
                SubscribeForDirectionItemHolder(binding as TrainListItemSubscribeForDirectionBinding)
            }
            else -> {
                TrainListItemHolder(binding as TrainListItemBinding)
            }
        }
    }

    /**
     * Uses the enum ordinal as the view type. Both mapping functions compare against ordinals, so
     * reordering the enum constants keeps them in step.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    /**
     * Inflates with attachToParent set to false, because RecyclerView attaches the holder's view
     * itself.
     */
    private fun getBinding(
        viewType: Int,
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): ViewBinding {
        return when (viewType) {
            TrainListHolderViewType.TIME_HELPER_MESSAGE.ordinal -> {
                OrderListItemTimeHelperBinding.inflate(layoutInflater, parent, false)
            }
            TrainListHolderViewType.TRAINS_TITLE.ordinal -> {
                TrainsTitleBinding.inflate(layoutInflater, parent, false)
            }
            TrainListHolderViewType.LOW_SPEED_MESSAGE.ordinal -> {
                LowSpeedTrainMessageItemBinding.inflate(layoutInflater, parent, false)
            }
            TrainListHolderViewType.TRAIN_LIST_ITEM.ordinal -> {
                TrainListItemBinding.inflate(layoutInflater, parent, false)
            }
            TrainListHolderViewType.SHOW_FULL_TRAIN_LIST_ITEM.ordinal -> {
                TrainListItemShowFullBinding.inflate(layoutInflater, parent, false)
            }
            TrainListHolderViewType.SUBSCRIBE_FOR_DIRECTION_LIST_ITEM.ordinal -> {
                TrainListItemSubscribeForDirectionBinding.inflate(layoutInflater, parent, false)
            }
            else -> {
                TrainListItemBinding.inflate(layoutInflater, parent, false)
            }
        }
    }

    /**
     * Dispatches on the item subtype. Each holder cast relies on getItemViewType having created
     * the matching holder for this item's type. The time helper row needs no binding here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: TrainListItemModel = getItem(position)
        when (item) {
            is TrainListItemModel.RTimeHelperMessageViewModel -> {}
            is TrainListItemModel.TrainsTitleViewModel -> {
                (holder as TrainsTitleViewHolder).binding.tvTrainsTitle.text =
                    getTrainsTitle(item.available)
                // An available-trains title shows only its text. The description block is hidden.
                if (item.available) {
                    holder.binding.llTrainsDescriptions.visibility = View.GONE
                } else {
                    // An unavailable title shows three description lines, chosen from warning,
                    // hasPreorderTrains and ordinalTrains as left by the last setAdapterItems
                    // call.
                    holder.binding.tvTrainsTitle.visibility = View.VISIBLE
                    holder.binding.llTrainsDescriptions.visibility = View.VISIBLE

                    if (warning != null) {
                        holder.binding.tvDescription0.visibility = View.VISIBLE
                        holder.binding.tvDescription0.text = warning!!.message
                    } else {
                        holder.binding.tvDescription0.visibility = View.GONE
                    }
                    // With preorder trains present, the second line reads part_1 when no ordinary
                    // trains exist and part_1_1 otherwise. With no preorder and no ordinary
                    // trains, both lines get the no-ordinal texts, which replace any warning text
                    // set just above.
                    if (hasPreorderTrains) {
                        holder.binding.tvDescription1.visibility = View.VISIBLE
                        holder.binding.tvDescription1.text =
                            if (ordinalTrains.isNullOrEmpty()) resources.getString(R.string.preorder_lucky_text_part_1)
                            else resources.getString(R.string.preorder_lucky_text_part_1_1)
                    } else if (ordinalTrains.isNullOrEmpty()) {
                        holder.binding.tvDescription0.visibility = View.VISIBLE
                        holder.binding.tvDescription0.text =
                            resources.getString(R.string.preorder_lucky_text_no_ordinal_trains0)
                        holder.binding.tvDescription1.visibility = View.VISIBLE
                        holder.binding.tvDescription1.text =
                            resources.getString(R.string.preorder_lucky_text_no_ordinal_trains1)
                    } else {
                        holder.binding.tvDescription1.visibility = View.GONE
                    }

                    // The third line is HTML whose two custom-scheme links are routed to the
                    // dialog lambdas. The preorder one receives minPreorderPrice formatted by
                    // priceD.
                    StringClickableUtils.setTextViewHTML(
                        holder.binding.tvDescription2,
                        getPreorderLuckyText(),
                        mapOf(
                            Pair("rzdticketapp://preorderLuckyInfo") {
                                showPreorderLuckyInfoDialog(MvpStringFormatter.priceD(minPreorderPrice, 0))
                            },
                            Pair("rzdticketapp://luckyInfo") {
                                showLuckyInfoDialog()
                            },
                        ),
                        resources.getColor(R.color.link_color_active)
                    )
                }
            }
            is TrainListItemModel.LowSpeedItemModel -> {
                // Closing looks up the last low-speed row in items at tap time instead of using
                // the bound position, which may be stale. It then removes that row and reports its
                // current index.
                val itemView = (holder as LowSpeedViewHolder)
                itemView.ivCloseLowSpeed.setOnClickListener {
                    lowSpeedIsVisible = false
                    val lowSpeedItem = items.findLast { it.type == TrainListHolderViewType.LOW_SPEED_MESSAGE }
                    if (lowSpeedItem != null) {
                        val index = items.indexOf(lowSpeedItem)
                        items.remove(lowSpeedItem)
                        notifyItemRemoved(index)
                    }
                }
            }
            is TrainListItemModel.ShowFullTrainListModel -> {//показать все поезда
                // The click reads item.showAllTrainsFunc at tap time, so a function replaced by
                // setShowFullTrainList takes effect without a rebind.
                val cardBtn = (holder as TrainListShowFullItemHolder)
                cardBtn.llShowAllTrains.setOnClickListener(object :
                    DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View) {
                        item.showAllTrainsFunc.invoke()
                    }
                })
            }
            is TrainListItemModel.SubscribeForDirectionModel -> {// "подписаться на изменения"
                // A direction subscription passes the row's date and a null train number, unlike
                // the per-train lucky sheet, which passes the train's number.
                val subscribeItemHolder =
                    (holder as SubscribeForDirectionItemHolder)
                subscribeItemHolder.btnSubscribeForDirection.setOnClickListener(object :
                    DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View) {
                        item.showLuckySheet(item.subscriptionDate, null)
                    }
                })
            }
            is TrainListItemModel.TrainModel -> {
                // Wagon rows are built first because getWagonViews reports whether any wagon is
                // pre-booking, and that decides the prompt below.
                val trainModel = item.trainItem
                val viewHolder = (holder as TrainListItemHolder)
                val hasPreBookingWagon = getWagonViews(
                    viewHolder, trainModel, item.showLuckySheet
                )
                // The prompt is hidden only when the train is neither preBooking nor lucky and no
                // wagon is pre-booking. A preBooking train passes false as the wagon flag, so it
                // gets lucky_prompt or preorder_lucky_prompt. Example: an ordinary train with one
                // pre-booking wagon gets preorder_prompt.
                if (trainModel.preBooking == false && trainModel.lucky == false && !hasPreBookingWagon) {
                    viewHolder.binding.tvPreorderLuckyInfo.visibility = View.GONE;
                } else {
                    viewHolder.binding.tvPreorderLuckyInfo.visibility = View.VISIBLE
                    StringClickableUtils.setTextViewHTML(
                        viewHolder.binding.tvPreorderLuckyInfo,
                        getPreorderLuckyPrompt(
                            trainModel.lucky,
                            if (trainModel.preBooking) false else hasPreBookingWagon
                        ),
                        mapOf(
                            Pair("rzdticketapp://preorderInfo") {
                                // This passes the list-wide minPreorderPrice, not the price of
                                // this train's wagons.
                                showPreorderInfoDialog(MvpStringFormatter.priceD(minPreorderPrice, 0))
                            },
                            Pair("rzdticketapp://luckyInfo") {
                                showLuckyInfoDialog()
                            },
                        ),
                        resources.getColor(R.color.link_color_active)
                    )
                }
                // The logo is chosen by title checks in order Strizh, Sapsan, Allegro, and the
                // first match wins. Every branch sets VISIBLE, so a recycled row never keeps a
                // hidden logo.
                val trainTitle = trainModel.title
                when {
                    TrainHelper.isStrizh(trainTitle) -> {
                        viewHolder.binding.trainLogoView.visibility = View.VISIBLE
                        viewHolder.binding.trainLogoView.setImageResource(R.drawable.ic_logo_strizh)
                    }
                    TrainHelper.isSapsan(trainTitle) -> {
                        viewHolder.binding.trainLogoView.visibility = View.VISIBLE
                        viewHolder.binding.trainLogoView.setImageResource(R.drawable.ic_logo_sapsan)
                    }
                    TrainHelper.isAllegro(trainTitle) -> {
                        viewHolder.binding.trainLogoView.visibility = View.VISIBLE
                        viewHolder.binding.trainLogoView.setImageResource(R.drawable.ic_logo_allegro)
                    }
                    else -> {
                        viewHolder.binding.trainLogoView.visibility = View.VISIBLE
                        viewHolder.binding.trainLogoView.setImageResource(R.drawable.ic_train_whithout_logo_white)
                    }
                }
                viewHolder.binding.trainNameView.text = MvpStringFormatter.trainNameForTrainList(
                    resources,
                    trainModel
                ).toString().uppercase(Locale.getDefault())
                // measure(0, 0) uses UNSPECIFIED measure specs, so the name is measured at its
                // natural size before setOwnerAndTypes runs.
                viewHolder.binding.trainNameView.measure(0, 0)
                viewHolder.setOwnerAndTypes(
                    MvpStringFormatter.formatOwnerAndTypes(
                        resources,
                        trainModel
                    ).toString()
                )

                viewHolder.binding.trainTimeStartView.text =
                    MvpStringFormatter.time(trainModel.startDate)
                viewHolder.binding.trainTimeEndView.text =
                    MvpStringFormatter.time(trainModel.endDate)

                viewHolder.binding.trainDateStartView.text =
                    MvpStringFormatter.trainDateNoTz(resources, trainModel.startDate)
                viewHolder.binding.trainDateEndView.text =
                    MvpStringFormatter.trainDateNoTz(resources, trainModel.endDate)

                viewHolder.binding.trainTimeTripView.text =
                    MvpStringFormatter.trainTripTime(resources, trainModel, false)
                // A listener is set only when the no-registration label is shown. Otherwise it is
                // cleared, so a recycled row cannot fire noRegClickListener for a train that
                // supports registration.
                if (trainModel.isRegistrationSupported) {
                    viewHolder.binding.tvNoElReg.visibility = View.GONE
                    viewHolder.binding.tvNoElReg.setOnClickListener(null)
                } else {
                    viewHolder.binding.tvNoElReg.visibility = View.VISIBLE
                    viewHolder.binding.tvNoElReg.setOnClickListener {
                        noRegClickListener.onClick()
                    }
                }
                //            ж/д вокзалы
                if (TextUtils.isEmpty(trainModel.stationFrom) || TextUtils.isEmpty(trainModel.stationTo)) {
                    // TextUtils.isEmpty is true for null or empty, so a missing station on either
                    // side hides the whole terminal row.
                    viewHolder.binding.llRailTerminal.visibility = View.GONE
                } else {
                    viewHolder.binding.llRailTerminal.visibility = View.VISIBLE
                    viewHolder.binding.tvRailTerminalFrom.text =
                        MvpStringFormatter.formatCityCase(trainModel.stationFrom)
                    viewHolder.binding.tvRailTerminalTo.text =
                        MvpStringFormatter.formatCityCase(trainModel.stationTo)

                    val sdk = android.os.Build.VERSION.SDK_INT

                    // Normal hyphenation plus the simple break strategy lets long station names
                    // wrap across lines.
                    viewHolder.binding.tvRailTerminalFrom.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL)
                    viewHolder.binding.tvRailTerminalTo.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL)

                    // Both branches apply the same simple strategy: on Q and later the constant
                    // comes from LineBreaker, before that from the deprecated Layout constant.
                    if (sdk >= Build.VERSION_CODES.Q) {
                        viewHolder.binding.tvRailTerminalFrom.breakStrategy =
                            LineBreaker.BREAK_STRATEGY_SIMPLE
                        viewHolder.binding.tvRailTerminalTo.breakStrategy =
                            LineBreaker.BREAK_STRATEGY_SIMPLE
                    } else {
                        @Suppress("DEPRECATION")
                        viewHolder.binding.tvRailTerminalFrom.breakStrategy =
                            Layout.BREAK_STRATEGY_SIMPLE
                        @Suppress("DEPRECATION")
                        viewHolder.binding.tvRailTerminalTo.breakStrategy =
                            Layout.BREAK_STRATEGY_SIMPLE
                    }
                }

                // A null model flag counts as false, and then any two-storey wagon turns it on.
                // Example: flag null with wagons [false, true] gives true. A null wagons list
                // skips the loop.
                var isContainsTwoStoreyWagon = trainModel.isContainsTwoStoreyWagon ?: false
//        двухэтажный поезд, в маршруте есть двухэтажные вагоны
                val wagons = trainModel.wagons
                if (!isContainsTwoStoreyWagon && wagons != null) {
                    for (wagon in wagons) {
                        isContainsTwoStoreyWagon = isContainsTwoStoreyWagon or wagon.isTwoStorey
                    }
                }
                viewHolder.binding.trainTwoStoreyView.visibility =
                    if (isContainsTwoStoreyWagon) View.VISIBLE else View.GONE

                // Tapping the card goes to trainItemClickListener. The about button is debounced,
                // so a rapid double tap opens one screen.
                holder.itemView.setOnClickListener {
                    trainItemClickListener.onClick(trainModel)
                }
                holder.binding.aboutTrainButton.setOnClickListener(object :
                    DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View) {
                        aboutTrainClickListener.onClick(trainModel)
                    }
                })

                // A null isQuickest counts as false, and preBooking trains never show the chip.
                if (trainModel.isQuickest != null && trainModel.isQuickest == true && !trainModel.preBooking) {
                    viewHolder.setQuickestChipVisibility(View.VISIBLE)
                } else {
                    viewHolder.setQuickestChipVisibility(View.GONE)
                }

                // Same rule as the quickest chip: the chip needs isCheapest to be true and the
                // train not to be preBooking.
                if (trainModel.isCheapest != null && trainModel.isCheapest == true && !trainModel.preBooking) {
                    viewHolder.setCheapestChipVisibility(View.VISIBLE)
                } else {
                    viewHolder.setCheapestChipVisibility(View.GONE)
                }

                // Shown only for non-preBooking trains. The listener is cleared when hidden, so
                // recycled rows cannot open the sale.
                if (trainModel.hasSpecialSaleMode && !trainModel.preBooking) {
                    viewHolder.binding.ivSpecSale.visibility = View.VISIBLE
                    viewHolder.binding.ivSpecSale.setOnClickListener {
                        specialSaleClickListener.onSpecSaleClick()
                    }
                } else {
                    viewHolder.binding.ivSpecSale.visibility = View.GONE
                    viewHolder.binding.ivSpecSale.setOnClickListener(null)
                }

                // The rating shows only for a totalRating above 0.0. Null or 0.0 hides it.
                if (trainModel.trainRatings?.totalRating != null &&
                    trainModel.trainRatings?.totalRating ?: 0.0 > 0.0
                ) {
                    viewHolder.binding.trainRatingText.text =
                        resources.getString(
                            R.string.train_rating_text,
                            trainModel.trainRatings!!.totalRating
                        )

                    // Any totalRatingType other than GOOD, AVERAGE or BAD leaves the text color
                    // unchanged.
                    when (trainModel.trainRatings!!.totalRatingType) {
                        TrainRatings.TrainTotalRatingTypeEnum.GOOD -> {
                            viewHolder.binding.trainRatingText.setTextColor(
                                resources.getColor(
                                    R.color.train_rating_good
                                )
                            )
                        }
                        TrainRatings.TrainTotalRatingTypeEnum.AVERAGE -> {
                            viewHolder.binding.trainRatingText.setTextColor(
                                resources.getColor(
                                    R.color.train_rating_average
                                )
                            )
                        }
                        TrainRatings.TrainTotalRatingTypeEnum.BAD -> {
                            viewHolder.binding.trainRatingText.setTextColor(
                                resources.getColor(
                                    R.color.train_rating_bad
                                )
                            )
                        }
                        else -> {
                        }
                    }

                    // While the rating text is visible the name keeps 8dp of right padding,
                    // otherwise 32dp. The name is then invalidated so it redraws with the new
                    // padding.
                    viewHolder.binding.trainRatingText.visibility = View.VISIBLE
                    viewHolder.binding.trainNameView.setPadding(
                        viewHolder.binding.trainNameView.paddingLeft,
                        viewHolder.binding.trainNameView.paddingTop,
                        defTrainNameMarginRight,
                        viewHolder.binding.trainNameView.paddingBottom
                    )
                    viewHolder.binding.trainNameView.invalidate()
                } else {
                    viewHolder.binding.trainRatingText.visibility = View.GONE
                    viewHolder.binding.trainNameView.setPadding(
                        viewHolder.binding.trainNameView.paddingLeft,
                        viewHolder.binding.trainNameView.paddingTop,
                        trainNameMarginRight,
                        viewHolder.binding.trainNameView.paddingBottom
                    )
                    viewHolder.binding.trainNameView.invalidate()
                }
            }
        }
    }

    /**
     * Rebuilds this card's wagon rows on every bind: it clears the container, then inflates one
     * row per wagon. It also greys or reddens the logo background and line and toggles the
     * lucky-sheet button. It returns true when at least one wagon is pre-booking.
     */
    @SuppressLint("SetTextI18n")
    private fun getWagonViews(
        holder: TrainListItemHolder,
        trainModel: TrainTripModel,
        showLuckySheet: (Date, String) -> Unit
    ): Boolean {
        val binding = holder.binding
        val container = binding.wagonsList
        container.removeAllViews()
        val inflater = LayoutInflater.from(binding.root.context)
        // For lucky or preBooking trains the button opens the lucky sheet with the start date and
        // the display train number. Otherwise an empty listener replaces the one a recycled row
        // may carry.
        if (trainModel.lucky || trainModel.preBooking) {
            binding.flLogoBg.setBackgroundResource(R.drawable.bg_unavailable_color_train_type)
            binding.vRedLine.setBackgroundResource(R.drawable.grey_line)
            binding.btnStartLuckySheet.visibility = View.VISIBLE
            binding.btnStartLuckySheet.setOnClickListener {
                showLuckySheet(trainModel.startDate, trainModel.displayTrainNumber)
            }
        } else {
            binding.btnStartLuckySheet.visibility = View.GONE
            binding.flLogoBg.setBackgroundResource(R.drawable.bg_color_train_type)
            binding.vRedLine.setBackgroundResource(R.drawable.red_line)
            binding.btnStartLuckySheet.setOnClickListener { }
        }
        var preBooking = false
        for (wagon in trainModel.wagons) {
            // The flag latches: once a pre-booking wagon is seen, later wagons cannot reset it.
            if (!preBooking) preBooking = wagon.isPreBooking

            val innerBinding = WagonsTypeListItemBinding.inflate(inflater, container, false)
            val binder = innerBinding
            val wagonType = binder.wagonType
            val passagesCount = binder.passagesCount
            val lowPrice = binder.lowPrice
            val clPrice = binder.clPrice
            val ivArrow = binder.ivArrow
            val lowPricePrefix = binder.lowPricePrefix
            wagonType.text = MvpStringFormatter.wagonType(resources, wagon)
            // Pre-booking wagons show no seat count.
            passagesCount.text =
                when {
                    wagon.isPreBooking -> ""
                    else -> MvpStringFormatter.trainListWagonPassagesCount(
                        resources,
                        wagon.seats
                    )
                }
            // The shown price adds the service minimum to the ticket minimum. Example: 1500.0 +
            // 200.0 shows as priceD(1700.0, 0).
            val rawPrice = wagon.minPrice + wagon.serviceMinPrice
            lowPrice.text = MvpStringFormatter.priceD(rawPrice, 0)
            // A pre-booking wagon with a zero price shows PREORDER_MIN_PRICE instead, not the
            // list's minPreorderPrice. The text is then prefixed with the preorder label and a
            // space, and the regular price prefix is hidden.
            if (wagon.isPreBooking) {
                if (rawPrice == 0.0) {
                    lowPrice.text = MvpStringFormatter.priceD(MvpStringFormatter.PREORDER_MIN_PRICE, 0)
                }
                lowPrice.text =
                    resources.getString(R.string.preorder_wagon_type) + " " + lowPrice.text.toString()
                lowPricePrefix.visibility = View.GONE
            } else {
                lowPricePrefix.visibility = View.VISIBLE
            }
            // Only a non-pre-booking wagon priced at 0.0 hides the price block and shows the
            // arrow. Pre-booking wagons always keep the price block.
            if (rawPrice == 0.0 && !wagon.isPreBooking) {
                clPrice.visibility = View.GONE
                ivArrow.visibility = View.VISIBLE
            } else {
                clPrice.visibility = View.VISIBLE
                ivArrow.visibility = View.GONE
            }
            binder.root.setOnClickListener { wagonTypeClickListener.onClick(trainModel, wagon) }
            // with a filter set, only wagon types explicitly checked are shown
            val checkState = wagonTypesCheckState
            // Example: with {A to true, B to false}, A stays visible while B and any type missing
            // from the map are hidden. A null map shows every wagon.
            binder.root.visibility =
                if (checkState != null && checkState[wagon.type] != true) View.GONE else View.VISIBLE
            // Hidden rows are still added and still count toward the returned pre-booking flag.
            container.addView(binder.root)
        }
        return preBooking
    }

    /**
     * Non-available titles use the preorder title when any preBooking train exists, and the lucky
     * title otherwise.
     */
    private fun getTrainsTitle(available: Boolean) =
        resources.getString(
            when {
                available -> R.string.trains_title_available
                hasPreorderTrains -> R.string.trains_title_preorder
                else -> R.string.trains_title_lucky
            }
        )

    /**
     * The wagon flag takes priority over isLucky. Without it, lucky trains get lucky_prompt and
     * the rest get preorder_lucky_prompt.
     */
    private fun getPreorderLuckyPrompt(isLucky: Boolean, hasPrebookingWagon: Boolean) =
        when {
            hasPrebookingWagon -> resources.getString(R.string.preorder_prompt)

            else -> resources.getString(
                when {
                    isLucky -> R.string.lucky_prompt
                    else -> R.string.preorder_lucky_prompt
                }
            )
        }

    /**
     * Picks the link text under an unavailable title, depending only on hasPreorderTrains.
     */
    private fun getPreorderLuckyText() =
        resources.getString(
            when {
                hasPreorderTrains -> R.string.preorder_lucky_text_part_2
                else -> R.string.preorder_lucky_text_part_2_1
            }
        )

    /**
     * Holders come from the binding path in onCreateViewHolder, so this view-based hook returns
     * null.
     */
    override fun onGetViewHolderInstance(view: View, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * The size is captured before clearing so the removal notice covers the whole old range.
     */
    override fun removeAll() {
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * Replaces every row, then reports the changes, then calls postSetItem. A previously appended
     * show-all row is dropped and must be added again through setShowFullTrainList.
     */
    fun setAdapterItems(
        newTrainsList: List<TrainTripModel>?,
        postSetItem: (() -> Unit),
        filterModel: FilterModel? = null,
        showLowSpeed: Boolean = false,
        showLuckySheetOnTrain: (Date, String) -> Unit,
        showLuckySheetOnDirection: (Date, String?) -> Unit,
        warning: Warning? = null
    ) {
        // Keeps its own copy of the new trains. A null list leaves it empty.
        currentTrains.clear()
        if (newTrainsList != null)
            currentTrains.addAll(newTrainsList)
        this.filterModel = filterModel
        this.warning = warning

        val oldSize = items.size
        items.clear()

        // New rows are built in this local list and copied into items only after oldSize is known.
        val List: MutableList<TrainListItemModel> = ArrayList()

        // The low-speed notice, when requested, comes first, and the time helper always follows
        // it.
        lowSpeedIsVisible = true
        if (showLowSpeed) {
            List.add(TrainListItemModel.LowSpeedItemModel())
        }

        List.add(TrainListItemModel.RTimeHelperMessageViewModel())

        // The two filters split the list with no overlap. Example: [ordinary, lucky] gives one
        // train per group and leaves hasPreorderTrains false, since lucky alone does not count.
        ordinalTrains = newTrainsList?.filter { !it.preBooking && !it.lucky }
        preorderLuckyTrains = newTrainsList?.filter { it.preBooking || it.lucky }
        hasPreorderTrains = !newTrainsList?.filter { it.preBooking }.isNullOrEmpty()

        // minPreorderPrice starts again from PREORDER_MIN_PRICE for each list, so it is the lower
        // of that and this list's preorder wagons. Only wagon.minPrice counts, not serviceMinPrice.
        // Preorder wagons at 900.0 and 1200.0 leave PREORDER_MIN_PRICE, one at 200.0 gives 200.0.
        minPreorderPrice = MvpStringFormatter.PREORDER_MIN_PRICE
        if (hasPreorderTrains) {
            // Trains with a null wagons list add nothing to the minimum.
            newTrainsList?.filter { it.preBooking }
                ?.forEach { train ->
                    train.wagons?.forEach { wagon ->
                        minPreorderPrice = min(minPreorderPrice, wagon.minPrice)
                    }
                }
        }

        // The ordinary group gets an available title and then its trains. One subscribe row goes
        // after the third train, or after the last one when there are fewer than three. It carries
        // the first ordinary train's start date.
        if (!ordinalTrains.isNullOrEmpty()) {
            List.add(TrainListItemModel.TrainsTitleViewModel(true))
            for (i in ordinalTrains!!.indices) {
                val train: TrainTripModel = ordinalTrains!![i]
                List.add(TrainListItemModel.TrainModel(train, showLuckySheetOnTrain))
                if (showSubscribeForDirection(i + 1, ordinalTrains!!.size, List)) {
                    List.add(
                        TrainListItemModel.SubscribeForDirectionModel(
                            ordinalTrains!![0].startDate,
                            showLuckySheetOnDirection
                        )
                    )
                }
            }
        }
        // The preorder/lucky group uses the title's default argument. The inner check repeats the
        // filter that built preorderLuckyTrains, so every train in it is added.
        if (!preorderLuckyTrains.isNullOrEmpty()) {
            List.add(TrainListItemModel.TrainsTitleViewModel())
            preorderLuckyTrains!!.forEach { train ->
                if (train.preBooking || train.lucky)
                    List.add(TrainListItemModel.TrainModel(train, showLuckySheetOnTrain))
            }
        }

        // When the new list is shorter, the whole old range is reported removed before the new
        // rows are reported inserted; otherwise the old rows are reported changed and the rows
        // past them inserted. postSetItem runs only after items and notifications are in place.
        if (oldSize > List.size) {
            notifyItemRangeRemoved(0, oldSize)
        }
        items.addAll(List)
        // items now holds exactly the new rows, so this repeats the earlier size test. Example: 10
        // old and 6 new rows report 10 removed and then 6 inserted, while 4 old and 7 new report 4
        // changed and 3 inserted at position 4.
        if (oldSize > items.size) {
            notifyItemRangeInserted(0, items.size)
        } else {
            notifyItemRangeChanged(0, oldSize)
            notifyItemRangeInserted(oldSize, items.size - oldSize)
        }
        postSetItem.invoke()
    }

    fun setShowFullTrainList(visible: Boolean, showAllTrainsFunc: () -> Unit) {
        // An empty list returns at once, so no show-all row is added before setAdapterItems has
        // run.
        if (items.size - 1 < 0) return
        // An existing show-all row is removed when hidden, or given the new function when shown. A
        // missing one is appended only when visible.
        val list = items.findLast { it.type == TrainListHolderViewType.SHOW_FULL_TRAIN_LIST_ITEM }
        if (list != null) {
            if (!visible) {
                val index = items.indexOf(list)
                items.remove(list)
                notifyItemRemoved(index)
                return
            }
            (list as TrainListItemModel.ShowFullTrainListModel).showAllTrainsFunc = showAllTrainsFunc
        } else if (visible) {
            // It goes after every other row, including the preorder/lucky group.
            items.add(TrainListItemModel.ShowFullTrainListModel(showAllTrainsFunc))
            notifyItemInserted(items.size - 1)
            return
        }
        // An existing row is the last one, so the last position is the one reported changed.
        notifyItemRangeChanged(items.size - 1, 1)
    }

    /**
     * Only stores the map and reports nothing. Wagon rows use it when the train cards are next
     * bound.
     */
    fun setWagonsFilter(wagonTypesCheckState: Map<WagonModel.Type, Boolean>?) {
        this.wagonTypesCheckState = wagonTypesCheckState
    }

    /**
     * index is the 1-based position of the train just added within the ordinary group. It returns
     * true at the third train or at the group's last one, but only while the rows built so far
     * contain no subscribe row. Example: with 5 trains only the third qualifies, and with 2 the
     * second does.
     */
    fun showSubscribeForDirection(
        index: Int,
        size: Int,
        itemsWithGroup: List<TrainListItemModel>
    ): Boolean {
        if (index == 3 || index == size) {
//            есть ли уже
            return itemsWithGroup.find { it.type == TrainListHolderViewType.SUBSCRIBE_FOR_DIRECTION_LIST_ITEM } == null
        }
        return false
    }

    interface TrainListNoRegClickListener {
        fun onClick()
    }

    /**
     * Invoked from a tap on a single wagon-type row, with that wagon's train.
     */
    interface TrainListWagonTypeClickListener {
        fun onClick(trainModel: TrainTripModel, wagonModel: WagonModel)
    }

    interface TrainListAboutTrainClickListener {
        fun onClick(trainModel: TrainTripModel)
    }

    /**
     * Invoked from a tap anywhere on a train card that no inner view handles.
     */
    interface TrainListTrainItemClickListener {
        fun onClick(trainModel: TrainTripModel)
    }

    interface SpecialSaleClickListener {
        fun onSpecSaleClick()
    }

    /**
     * Holds every train from the last setAdapterItems call, both groups included, in the order
     * received.
     */
    val currentTrains: MutableList<TrainTripModel> = arrayListOf()
}
