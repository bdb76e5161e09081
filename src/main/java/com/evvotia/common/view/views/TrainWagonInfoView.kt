/*
 * A ConstraintLayout that inflates a train trip card into itself and finds its child views once in
 * onFinishInflate. Callers then fill the card through setters that write text, visibility, logos
 * and click handlers onto those children. A nested RecyclerView adapter shows a list of extra info
 * strings. Every setter relies on the lateinit fields assigned in onFinishInflate, so the view
 * must finish inflating before any setter is called. The only shared mutable state besides the
 * views is the flag that decides whether animateChanges fades the card.
 */
package com.evvotia.common.view.views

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

import com.evvotia.common.R.drawable
import com.evvotia.common.R
import com.evvotia.common.R.layout
import com.evvotia.common.mvp.CustomEllipsis
import com.evvotia.common.view.utils.TrainHelper

import kotlin.jvm.JvmOverloads

/**
 * attrs is non-nullable, so the view is meant to be declared in XML. There the framework runs init
 * first and onFinishInflate afterwards.
 */
class TrainWagonInfoView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the one TextView of an additional_info_item row so bind does not look it up again.
     */
    inner class AdditionalInfoHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        lateinit var additionalInfo: TextView

        init {
            additionalInfo = itemView.findViewById(R.id.additional_info)
        }

        /**
         * A null or empty item leaves whatever text the row already showed.
         */
        fun bind(item: String?) {
            if (item != null && item.isNotEmpty()) {
                additionalInfo.text = item
            }
        }

        fun recycle() {

        }
    }

    inner class AdditionalInfoAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: MutableList<String>? = null

        /**
         * A null list counts as zero rows.
         */
        override fun getItemCount(): Int = items?.size ?: 0

        /**
         * The cast holds because onCreateViewHolder only creates AdditionalInfoHolder instances.
         */
        override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
            (vh as AdditionalInfoHolder).bind(items?.get(position))
        }

        /**
         * All rows share one layout, so a single view type 0 is returned.
         */
        override fun getItemViewType(position: Int): Int {
            return 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            val v = LayoutInflater.from(parent.context)
                    .inflate(layout.additional_info_item, parent, false)

            return AdditionalInfoHolder(v)
        }

        /**
         * The detach callback forwards to the holder's recycle hook after the base handling.
         */
        override fun onViewDetachedFromWindow(vh: RecyclerView.ViewHolder) {
            super.onViewDetachedFromWindow(vh)
            (vh as AdditionalInfoHolder).recycle()
        }

        /**
         * Passing null clears the list. notifyDataSetChanged then rebinds every row, so
         * setItems(listOf("a", "b")) makes getItemCount return 2.
         */
        fun setItems(items: List<String>?) {
            this.items = items as MutableList<String>?
            notifyDataSetChanged()
        }
    }

    /**
     * Inflating into this creates the children before onFinishInflate searches for them.
     */
    init {
        inflate(context, layout.train_wagon_seat_view, this)
    }
    lateinit var tvCaption: TextView
    lateinit var trainLogoView: ImageView
    lateinit var llTrainRoute: View
    lateinit var tvTrainName: TextView
    lateinit var tvTrainTwoStoreyText: TextView
    lateinit var tvTrainTimeStart: TextView
    lateinit var tvTrainDateStart: TextView
    lateinit var tvTrainTimeTrip: TextView
    lateinit var tvTrainTimeEnd: TextView
    lateinit var tvTrainDateEnd: TextView
    lateinit var tvStartCity: TextView
    lateinit var tvEndCity: TextView
    lateinit var tvStartStation: TextView
    lateinit var tvEndStation: TextView
    lateinit var tvWagonDescription: TextView
    lateinit var tvSeatsDescription: TextView
    lateinit var routeLayout: FrameLayout
    lateinit var routeProgress: ProgressBar
    lateinit var routeRing: ImageView
    /**
     * Created together with the view but only attached to the RecyclerView in afterLoad.
     */
    private val additionalInfoAdapter = AdditionalInfoAdapter()
    lateinit var rvAdditionalInfoList: RecyclerView
    /**
     * Stays false until the first animateChanges call and never goes back to false.
     */
    private var isAnimateChanges: Boolean = false

    /**
     * Must run after rvAdditionalInfoList is assigned, which is why onFinishInflate calls it last.
     */
    private fun afterLoad() {
        rvAdditionalInfoList.layoutManager = LinearLayoutManager(context)
        rvAdditionalInfoList.adapter = additionalInfoAdapter
    }

    // The first call only arms the animation; later calls fade the view out and back in.
    fun animateChanges() {
        if (isAnimateChanges) {
            // The two animators run one after the other. Alpha drops to 0.2 over 200 ms and then
            // returns to 1 over 1000 ms, so one pulse takes 1.2 s.
            val fadeOut = ObjectAnimator.ofFloat(this, "alpha", 0.2f).setDuration(200)
            val fadeIn = ObjectAnimator.ofFloat(this, "alpha", 1f).setDuration(1000)
            AnimatorSet().apply {
                playSequentially(fadeOut, fadeIn)
            }.start()
        } else {
            isAnimateChanges = true
        }
    }

    fun hideTrainRouteIcon() {
        routeLayout.visibility = View.GONE
    }

    /**
     * Every lateinit field is set here. A setter called before this point throws
     * UninitializedPropertyAccessException.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        tvCaption = findViewById(R.id.tvCaption)
        trainLogoView = findViewById(R.id.train_logo)
        llTrainRoute = findViewById(R.id.llTrainRoute)
        tvTrainName = findViewById(R.id.train_name)
        tvTrainTwoStoreyText = findViewById(R.id.train_two_storey_text)
        tvTrainTimeStart = findViewById(R.id.train_time_start)
        tvTrainDateStart = findViewById(R.id.train_date_start)
        tvTrainTimeTrip = findViewById(R.id.train_time_trip)
        tvTrainTimeEnd = findViewById(R.id.train_time_end)
        tvTrainDateEnd = findViewById(R.id.train_date_end)
        tvStartCity = findViewById(R.id.tvStartCity)
        tvEndCity = findViewById(R.id.tvEndCity)
        tvStartStation = findViewById(R.id.tvStartStation)
        tvEndStation = findViewById(R.id.tvEndStation)
        tvWagonDescription = findViewById(R.id.tvWagonDescription)
        tvSeatsDescription = findViewById(R.id.tvSeatsDescription)
        routeLayout = findViewById(R.id.fl_train_route)
        routeProgress = findViewById(R.id.pb_train_route)
        routeRing = findViewById(R.id.iv_train_route)
        rvAdditionalInfoList = findViewById(R.id.rvAdditionalInfoList)
        afterLoad()
    }

    fun setAdditionalInfoList(items: List<String>?) {
        additionalInfoAdapter.setItems(items)
    }

    fun setCaption(caption: String) {
        tvCaption.text = caption
    }

    fun setCaptionVisibility(visible: Boolean) {
        tvCaption.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setEndCity(city: String?) {
        tvEndCity.text = city
        // Runs after the text is assigned, so it works on the new city text.
        CustomEllipsis().getBreakLinedText(tvEndCity)
    }

    fun setEndStation(station: String?) {
        // A null or empty station hides the line instead of showing blank text.
        if (!TextUtils.isEmpty(station)) {
            tvEndStation.text = station
            CustomEllipsis().getBreakLinedText(tvEndStation)
            tvEndStation.visibility = View.VISIBLE
        } else {
            tvEndStation.visibility = View.GONE
        }
    }

    /**
     * A null brand leaves the logo exactly as it was. A brand matching neither check hides the
     * logo. The Strizh check runs before the Sapsan check.
     */
    fun setLogo(brand: String?) {
        if (brand != null) {
            when {
                TrainHelper.isStrizh(brand) -> {
                    trainLogoView.visibility = View.VISIBLE
                    trainLogoView.setImageResource(drawable.logo_swift)
                }
                TrainHelper.isSapsan(brand) -> {
                    trainLogoView.visibility = View.VISIBLE
                    trainLogoView.setImageResource(drawable.ic_sapsan)
                }
                else -> trainLogoView.visibility = View.GONE
            }
        }
    }

    /**
     * The route frame and the route row share one handler. With a null listener both views stay
     * clickable but do nothing.
     */
    fun setOnRouteClickListener(listener: (() -> Unit)?) {
        routeLayout.setOnClickListener { listener?.invoke() }
        llTrainRoute.setOnClickListener { listener?.invoke() }
    }

    /**
     * The progress bar and the route ring are shown in turn, so exactly one of them is visible
     * after each call.
     */
    fun setProgress(isProgress: Boolean) {
        if (isProgress) {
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

    fun setStartCity(city: String?) {
        tvStartCity.text = city
        CustomEllipsis().getBreakLinedText(tvStartCity)
    }

    fun setStartStation(station: String?) {
        if (!TextUtils.isEmpty(station)) {
            tvStartStation.text = station
            CustomEllipsis().getBreakLinedText(tvStartStation)
            tvStartStation.visibility = View.VISIBLE
        } else {
            tvStartStation.visibility = View.GONE
        }
    }

    fun setTrainDateEnd(trainDateEnd: String?) {
        tvTrainDateEnd.text = trainDateEnd
    }

    fun setTrainDateStart(trainDateStart: String?) {
        tvTrainDateStart.text = trainDateStart
    }

    fun setTrainName(trainName: String?) {
        tvTrainName.text = trainName
    }

    fun setTrainTimeEnd(trainTimeEnd: String?) {
        tvTrainTimeEnd.text = trainTimeEnd
    }

    fun setTrainTimeStart(trainTimeStart: String?) {
        tvTrainTimeStart.text = trainTimeStart
    }

    fun setTrainTimeTrip(trainTimeTrip: String?) {
        tvTrainTimeTrip.text = trainTimeTrip
        // The trip duration is shown only for non-null, non-empty text. Otherwise its view is
        // removed from the layout.
        if (trainTimeTrip?.isNotEmpty() == true) {
            tvTrainTimeTrip.visibility = View.VISIBLE
        } else {
            tvTrainTimeTrip.visibility = View.GONE
        }
    }

    fun setTrainTwoStoreyVisibility(visible: Boolean) {
        tvTrainTwoStoreyText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setWagonDescription(wagonDescription: String?) {
        tvWagonDescription.text = wagonDescription
    }

    /**
     * Reverses hideTrainRouteIcon by making the whole route frame visible again.
     */
    fun showTrainRouteIcon() {
        routeLayout.visibility = View.VISIBLE
    }
}
