/*
 * Shows a train trip and the chosen wagon: route endpoints, dates and times, train name and logo,
 * seat and wagon text, a caption and a list of extra notes. The child layout is inflated into this
 * view in init. When the view itself finishes inflating from XML, the fields are bound and the
 * list gets its layout manager and adapter, so every setter needs onFinishInflate to have run
 * first. The owner pushes display strings through the setters, and the list strings flow through
 * AdditionalInfoAdapter into AdditionalInfoHolder rows. Taps on the route area go to a single
 * callback.
 */
package com.evvotia.mticketing.view.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.CustomEllipsis
import com.evvotia.mticketing.view.utils.TrainHelper

/**
 * Основная информация о поезде и выбранном вагоне.
 */
class TrainWagonInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.pb_train_route) lateinit var routeProgress: ProgressBar
    @BindView(R.id.iv_train_route) lateinit var routeRing: ImageView
    @BindView(R.id.fl_train_route) lateinit var routeLayout: FrameLayout
    @BindView(R.id.llTrainRoute) lateinit var llTrainRoute: View
    @BindView(R.id.tvSeatsDescription) lateinit var tvSeatsDescription: TextView
    @BindView(R.id.tvWagonDescription) lateinit var tvWagonDescription: TextView
    @BindView(R.id.train_name) lateinit var tvTrainName: TextView
    @BindView(R.id.train_logo) lateinit var trainLogoView: ImageView
    @BindView(R.id.tvStartCity) lateinit var tvStartCity: TextView
    @BindView(R.id.tvStartStation) lateinit var tvStartStation: TextView
    @BindView(R.id.tvEndCity) lateinit var tvEndCity: TextView
    @BindView(R.id.tvEndStation) lateinit var tvEndStation: TextView
    @BindView(R.id.train_date_start) lateinit var tvTrainDateStart: TextView
    @BindView(R.id.train_time_start) lateinit var tvTrainTimeStart: TextView
    @BindView(R.id.train_date_end) lateinit var tvTrainDateEnd: TextView
    @BindView(R.id.train_time_end) lateinit var tvTrainTimeEnd: TextView
    @BindView(R.id.train_time_trip) lateinit var tvTrainTimeTrip: TextView
    @BindView(R.id.train_two_storey_text) lateinit var tvTrainTwoStoreyText: TextView
    @BindView(R.id.rvAdditionalInfoList) lateinit var rvAdditionalInfoList: RecyclerView
    @BindView(R.id.tvCaption) lateinit var tvCaption: TextView
    /**
     * One adapter instance serves the view's whole lifetime; setAdditionalInfoList swaps its data
     * rather than the adapter.
     */
    private val additionalInfoAdapter = AdditionalInfoAdapter()

    /**
     * Set by the first animateChanges call; until then no fade plays.
     */
    private var isAnimateChanges = false

    init {
        View.inflate(context, R.layout.train_wagon_seat_view, this)
    }

    /**
     * Needs the bound rvAdditionalInfoList, so it runs only after ButterKnife.bind in
     * onFinishInflate.
     */
    private fun afterLoad() {
        rvAdditionalInfoList.layoutManager = LinearLayoutManager(context)
        rvAdditionalInfoList.adapter = additionalInfoAdapter
    }

    /**
     * Example: the first call only sets isAnimateChanges. Each later call dips alpha from its
     * current value to 0.2 in 200 ms, then back to 1.0 in 1000 ms, 1200 ms in all.
     */
    fun animateChanges() {
        if (isAnimateChanges) {
            val animatorSet = AnimatorSet()
            val startAlpha = ObjectAnimator
                    .ofFloat(this, "alpha", 0.2f)
                    .setDuration(200)

            val endAlpha = ObjectAnimator
                    .ofFloat(this, "alpha", 1.0f)
                    .setDuration(1000)
            // playSequentially starts the fade-in only after the fade-out ends; played together,
            // both animators would drive alpha at once.
            animatorSet.playSequentially(startAlpha, endAlpha)
            animatorSet.start()
        } else {
            isAnimateChanges = true
        }
    }

    fun hideTrainRouteIcon() {
        routeLayout.visibility = View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding must come before afterLoad, which reads lateinit fields that throw until they
        // are bound.
        ButterKnife.bind(this)
        afterLoad()
    }

    fun setAdditionalInfoList(descriptionList: List<String>?) {
        additionalInfoAdapter.setItems(descriptionList)
    }

    fun setCaption(caption: String) {
        tvCaption.text = caption
    }

    fun setCaptionVisibility(show: Boolean) {
        tvCaption.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setEndCity(endCity: String?) {
        this@TrainWagonInfoView.tvEndCity.text = endCity
        CustomEllipsis().getBreakLinedText(this@TrainWagonInfoView.tvEndCity)
    }

    fun setEndStation(endStation: String?) {
        // Null or empty hides the view and leaves its old text; a non-empty value sets the text
        // and shows the view again.
        if (!TextUtils.isEmpty(endStation)) {
            tvEndStation.text = endStation
            CustomEllipsis().getBreakLinedText(tvEndStation)
            tvEndStation.visibility = View.VISIBLE
        } else {
            tvEndStation.visibility = View.GONE
        }
    }

    fun setLogo(trainBrand: String?) {
        // A null brand leaves the logo as it was, while a non-null brand that neither check
        // accepts hides it.
        if (trainBrand != null) {
            // The checks run in order, so a brand accepted by both helpers gets the first logo.
            if (TrainHelper.isStrizh(trainBrand)) {
                trainLogoView.visibility = View.VISIBLE
                trainLogoView.setImageResource(R.drawable.logo_swift)
            } else if (TrainHelper.isSapsan(trainBrand)) {
                trainLogoView.visibility = View.VISIBLE
                trainLogoView.setImageResource(R.drawable.ic_sapsan)
            } else {
                trainLogoView.visibility = View.GONE
            }
        }
    }

    /**
     * The icon frame and the route row both call the same callback; with null, taps are still
     * taken but do nothing.
     */
    fun setOnRouteClickListener(listener: (() -> Unit)?) {
        routeLayout.setOnClickListener { listener?.invoke() }
        llTrainRoute.setOnClickListener { listener?.invoke() }
    }

    /**
     * After each call, exactly one of the spinner and the ring icon is visible.
     */
    fun setProgress(progress: Boolean) {
        if (progress) {
            routeProgress.visibility = View.VISIBLE
            routeRing.visibility = View.GONE
        } else {
            routeProgress.visibility = View.GONE
            routeRing.visibility = View.VISIBLE
        }
    }

    fun setSeatsDescription(seatsDescription: String?) {
        tvSeatsDescription.text = seatsDescription
    }

    fun setStartCity(startCity: String?) {
        this@TrainWagonInfoView.tvStartCity.text = startCity
        CustomEllipsis().getBreakLinedText(this@TrainWagonInfoView.tvStartCity)
    }

    fun setStartStation(startStation: String?) {
        if (!TextUtils.isEmpty(startStation)) {
            tvStartStation.text = startStation
            CustomEllipsis().getBreakLinedText(tvStartStation)
            tvStartStation.visibility = View.VISIBLE
        } else {
            tvStartStation.visibility = View.GONE
        }
    }

    fun setTrainDateEnd(dateEnd: String?) {
        tvTrainDateEnd.text = dateEnd
    }

    fun setTrainDateStart(dateStart: String?) {
        tvTrainDateStart.text = dateStart
    }

    fun setTrainName(trainName: String?) {
        tvTrainName.text = trainName
    }

    fun setTrainTimeEnd(timeEnd: String?) {
        tvTrainTimeEnd.text = timeEnd
    }

    fun setTrainTimeStart(timeStart: String?) {
        tvTrainTimeStart.text = timeStart
    }

    fun setTrainTimeTrip(timeTrip: String?) {
        tvTrainTimeTrip.text = timeTrip
        // Null or empty hides the row; the text is assigned before the visibility check either
        // way.
        if (timeTrip == null || timeTrip.isEmpty()) {
            tvTrainTimeTrip.visibility = View.GONE
        } else {
            tvTrainTimeTrip.visibility = View.VISIBLE
        }
    }

    fun setTrainTwoStoreyVisibility(isVisible: Boolean) {
        tvTrainTwoStoreyText.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setWagonDescription(wagonDescription: String?) {
        tvWagonDescription.text = wagonDescription
    }

    fun showTrainRouteIcon() {
        routeLayout.visibility = View.VISIBLE
    }

    /**
     * Feeds strings to AdditionalInfoHolder rows. It keeps the caller's list object itself, so
     * later changes to that list show only after another setItems call.
     */
    inner class AdditionalInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: MutableList<String>? = null

        /**
         * A null list counts as zero rows, so passing null empties the list.
         */
        override fun getItemCount(): Int = items?.size ?: 0

        /**
         * All rows share one view type, so any recycled holder fits any position.
         */
        override fun getItemViewType(position: Int): Int = 0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val infoHolder = holder as AdditionalInfoHolder
            // A null entry binds nothing.
            items?.get(position)?.let {
                infoHolder.bind(it)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.additional_info_item, parent, false)
            return AdditionalInfoHolder(view)
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            super.onViewDetachedFromWindow(holder)
            (holder as AdditionalInfoHolder).recycle()
        }

        /**
         * notifyDataSetChanged redraws every row, since no per-item difference is computed.
         */
        fun setItems(descriptionList: List<String>?) {
            this@AdditionalInfoAdapter.items = descriptionList as MutableList<String>?
            notifyDataSetChanged()
        }
    }

    /**
     * A single list row; it binds its TextView through ButterKnife in init and shows one
     * description.
     */
    inner class AdditionalInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Поле открыто для генерируемой привязки, которая обнуляет его при unbind()
        @BindView(R.id.additional_info) @JvmField var additionalInfo: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Turns a null field, never bound or already unbound, into an exception instead of
         * returning null.
         */
        fun getAdditionalInfo(): TextView {
            return additionalInfo
                    ?: throw UninitializedPropertyAccessException("lateinit property additionalInfo has not been initialized")
        }

        fun setAdditionalInfo(additionalInfo: TextView) {
            this.additionalInfo = additionalInfo
        }

        fun bind(description: String?) {
            // Only non-empty text is written; null or empty keeps whatever the view already shows.
            if (description?.isNotEmpty() == true) {
                getAdditionalInfo().text = description
            }
        }

        fun recycle() {

        }
    }
}
