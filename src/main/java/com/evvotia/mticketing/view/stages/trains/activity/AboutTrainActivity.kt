/*
 * Shows one train trip in detail: route stations and times, a rating breakdown, on-board services
 * and a photo gallery. onCreate injects dependencies, inflates the layout and attaches the gallery
 * adapter. onCreatePresenter passes the injected services to a new AboutTrainPresenter, and
 * onPostCreate subscribes to that presenter's view model. Each train model that arrives refills
 * every section and hides any section with no data. A progress flag shows or hides a full-screen
 * preloader, and cancelling the preloader makes the presenter dispose its work; clicks on reviews
 * and on the route are also passed to the presenter.
 */
package com.evvotia.mticketing.view.stages.trains.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.domain.models.to50.TrainRatings
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel.TrainServicesEnum
import com.evvotia.mticketing.domain.models.to50.TrainTripSubGallery
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.stages.trainreviews.activity.GalleryListActivity
import com.evvotia.mticketing.view.stages.trainreviews.viewmodel.GalleryViewModel
import com.evvotia.mticketing.view.stages.trains.adapter.TrainGalleryListAdapter
import com.evvotia.mticketing.view.stages.trains.viewmodel.AboutTrainViewModel
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Implements the preloader cancel listener so that a cancelled loading dialog ends in
 * onPreloaderCancelled.
 */
class AboutTrainActivity : BaseActivity(), PreloadFragment.OnCancelLoadingListener {


    /**
     * Инжектированные зависимости
     */

    @Inject
    @JvmField
    var schedulersProvider: SchedulersProvider? = null

    /**
     * These fields stay null until AndroidInjection.inject fills them in onCreate;
     * onCreatePresenter copies whatever values they hold at that moment into the presenter.
     */
    @Inject
    @JvmField
    var apiService: ApiService? = null


    @Inject
    @JvmField
    var lastAuthorizedStorage: LastAuthorizedStorage? = null

    @Inject
    @JvmField
    var additionalDataRepository: AdditionalDataRepository? = null

    /**
     * Creates the adapter on first access and stores it on the RecyclerView, so the view owns the
     * single instance and later reads return it. Each read looks the view up again, so calling
     * this before setContentView throws on the missing view.
     */
    val adapter: TrainGalleryListAdapter
        get() {
            if (findViewById<RecyclerView>(R.id.rvTrainGallery).adapter == null) {
                val adapter = TrainGalleryListAdapter(resources)
                // Stable ids must be set before the adapter is attached; RecyclerView refuses to
                // change this once the adapter has registered observers.
                adapter.setHasStableIds(true)
                findViewById<RecyclerView>(R.id.rvTrainGallery).adapter = adapter
            }
            return findViewById<RecyclerView>(R.id.rvTrainGallery).adapter as TrainGalleryListAdapter
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fields are already set for the base class
        // and for everything after it.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        // The layout must be inflated before initTrainGalleryRecycler, which looks up
        // rvTrainGallery.
        setContentView(R.layout.activity_about_train)

        ToolbarBinder().bind<AboutTrainActivity>(this, R.id.toolbar, R.string.about_train_title, isShowHomeAsUp = true)

        initTrainGalleryRecycler()
    }

    override fun onCreateStateModel(): BaseStateModel {
        return BaseStateModel()
    }

    /**
     * Stores the new presenter in the inherited field and returns that same object; its service
     * fields are copied from this activity's injected fields.
     */
    override fun onCreatePresenter(): AboutTrainPresenter {
        presenter = AboutTrainPresenter()
        (presenter as AboutTrainPresenter).schedulersProvider = schedulersProvider
        (presenter as AboutTrainPresenter).apiService = apiService
        (presenter as AboutTrainPresenter).lastAuthorizedStorage = lastAuthorizedStorage
        (presenter as AboutTrainPresenter).additionalDataRepository = additionalDataRepository
        return presenter as AboutTrainPresenter
    }

    /**
     * Returns the shared singleton, not a fresh instance, so its state is not tied to one activity
     * instance.
     */
    override fun onCreateViewModel(): AboutTrainViewModel {
        return AboutTrainViewModel.instance
    }

    /**
     * Subscriptions are made only after onCreate has finished, and initViewModel requires
     * presenter to be an AboutTrainPresenter.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initViewModel()
    }

    fun initViewModel() {
        // The observed view model is the one held by the presenter.
        val viewModel: AboutTrainViewModel = (presenter as AboutTrainPresenter).viewModel

        // A non-empty list opens the full-screen gallery screen; null or an empty list does
        // nothing, and so does a list a rebuilt screen receives while only starting. Observers are
        // tied to this activity's lifecycle.
        GalleryViewModel.instance.showFullScreenGaleryLiveData.observe(this, Observer { galleryUrls ->
            if (galleryUrls != null && galleryUrls.isNotEmpty() && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                showGallery(this)
            }
        })

        // LiveData gives a new observer the last value it holds, so a recreated screen refills
        // itself from the stored model; null is ignored.
        viewModel.trainModelLiveData.observe(this, Observer { trainModel ->
            if (trainModel != null) {
                displayTrainModel(trainModel)
            }
        })

        // true shows the full-screen preloader with the default message, and false dismisses it;
        // onPreloaderCancelled runs the same dismiss.
        viewModel.isInProgressLiveData.observe(this, Observer {
            if (it) {
                app.preloadController.showFullScreenDialog(app.resources.getString(R.string.default_preloader_message), supportFragmentManager, this, false)
            } else {
                app.preloadController.dismissFullScreenDialog(supportFragmentManager)
            }
        })
    }

    /**
     * Each section sets the visibility of its own container, so a new model fully replaces what
     * the previous one showed.
     */
    private fun displayTrainModel(trainModel: TrainTripModel) {
        displayTrainStationsAndTime(trainModel)
        displayRating(trainModel)
        displayServices(trainModel.trainServices)
        displayGalery(trainModel.galleryUrls)
    }

    /**
     * A null or empty list only hides clTrainPhotos. The adapter keeps its old items, and they
     * stay hidden until a non-empty list arrives.
     */
    private fun displayGalery(galleryUrls: List<TrainTripSubGallery>?) {
        if (galleryUrls != null && galleryUrls.isNotEmpty()) {
            findViewById<ConstraintLayout>(R.id.clTrainPhotos).visibility = View.VISIBLE
            adapter.setItems(galleryUrls)
        } else {
            findViewById<ConstraintLayout>(R.id.clTrainPhotos).visibility = View.GONE
        }
    }

    /**
     * Each row appears only if its enum value is in the list, and duplicates do no harm. For
     * example, [WIFI, TV] shows llWifi and llTv and hides the other ten rows. A null or empty list
     * hides the whole block but leaves the rows as they were.
     */
    private fun displayServices(trainServices: List<TrainTripModel.TrainServicesEnum>?) {
        if (trainServices != null && trainServices.isNotEmpty()) {
            findViewById<ConstraintLayout>(R.id.clTrainServices).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llWifi).visibility = if (trainServices.contains(TrainServicesEnum.WIFI)) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.llFood).visibility = if (trainServices.contains(TrainServicesEnum.EATING)) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.llTv).visibility = if (trainServices.contains(TrainServicesEnum.TV)) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.llPress).visibility = if (trainServices.contains(TrainServicesEnum.NEWSPAPPER)) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.llKondey).visibility = if (trainServices.contains(TrainServicesEnum.CONDITION)) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.llBed).visibility = if (trainServices.contains(TrainServicesEnum.BEDDING)) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.llTransfer).visibility = if (trainServices.contains(TrainServicesEnum.TRANSFER)) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.llSan).visibility = if (trainServices.contains(TrainServicesEnum.HYGKIT)) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.llBaggage).visibility = if (trainServices.contains(TrainServicesEnum.BAGGAGE)) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.llPetTransportation).visibility = if (trainServices.contains(TrainServicesEnum.PET_TRANSPORTATION)) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.llGrantedRefund).visibility = if (trainServices.contains(TrainServicesEnum.FEE_REFUND_SERVICE)) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.llMeals).visibility = if (trainServices.contains(TrainServicesEnum.ADDITIONAL_MEALS)) View.VISIBLE else View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.clTrainServices).visibility = View.GONE
        }
    }

    /**
     * A null ratings object hides the whole rating block. Otherwise each value is formatted with
     * "%.1f" in the default locale, so 4.56 becomes "4.6", or "4,6" where a comma is the decimal
     * separator.
     */
    private fun displayRating(trainModel: TrainTripModel) {
        val trainRatings = trainModel.trainRatings
        if (trainRatings != null) {
            findViewById<ConstraintLayout>(R.id.clTrainRating).visibility = View.VISIBLE
            // A null total leaves the text from the layout or from the previous model unchanged.
            trainRatings.totalRating?.toDouble()?.let {
                findViewById<TextView>(R.id.tvTotalRating).text = "%.1f".format(it)
            }
            // The when covers all three rating types without an else branch. A null type keeps the
            // current background.
            trainRatings.totalRatingType?.let {
                findViewById<TextView>(R.id.tvTotalRating).background = when (it) {
                    TrainRatings.TrainTotalRatingTypeEnum.GOOD -> ResourcesCompat.getDrawable(app.resources, R.drawable.rating_green_bg, null)
                    TrainRatings.TrainTotalRatingTypeEnum.AVERAGE -> ResourcesCompat.getDrawable(app.resources, R.drawable.rating_yellow_bg, null)
                    TrainRatings.TrainTotalRatingTypeEnum.BAD -> ResourcesCompat.getDrawable(app.resources, R.drawable.rating_red_bg, null)
                }
            }
            // Null and 0.0 both hide the row; for example 0.0 hides it and 3.0 shows "3.0". The
            // four sub-ratings below follow the same rule.
            if ((trainRatings.totalCleanRating ?: 0.0) > 0.0) {
                findViewById<LinearLayout>(R.id.llRatingClean).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvRatingCleanValue).text = "%.1f".format(trainRatings.totalCleanRating)
            } else {
                findViewById<LinearLayout>(R.id.llRatingClean).visibility = View.GONE
            }

            if ((trainRatings.totalComfortRating ?: 0.0) > 0.0) {
                findViewById<LinearLayout>(R.id.llRatingComfort).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvRatingComfortValue).text = "%.1f".format(trainRatings.totalComfortRating)
            } else {
                findViewById<LinearLayout>(R.id.llRatingComfort).visibility = View.GONE
            }

            if ((trainRatings.totalServiceRating ?: 0.0) > 0.0) {
                findViewById<LinearLayout>(R.id.llRatingService).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvRatingServiceValue).text = "%.1f".format(trainRatings.totalServiceRating)
            } else {
                findViewById<LinearLayout>(R.id.llRatingService).visibility = View.GONE
            }

            if ((trainRatings.totalPriceQualityRating ?: 0.0) > 0.0) {
                findViewById<LinearLayout>(R.id.llRatingPriceAndNice).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvRatingPriceAndNiceValue).text = "%.1f".format(trainRatings.totalPriceQualityRating)
            } else {
                findViewById<LinearLayout>(R.id.llRatingPriceAndNice).visibility = View.GONE
            }

            if ((trainRatings.totalImpressionRating ?: 0.0) > 0.0) {
                findViewById<LinearLayout>(R.id.llRatingImpression).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvRatingImpressionValue).text = "%.1f".format(trainRatings.totalImpressionRating)
            } else {
                findViewById<LinearLayout>(R.id.llRatingImpression).visibility = View.GONE
            }

            // The reviews link appears only when the comment count is positive. Its listener
            // captures this model and replaces any listener set for an earlier one.
            if ((trainRatings.totalCommentCount ?: 0) > 0) {
                findViewById<TextView>(R.id.tvReviews).setOnClickListener { (presenter as AboutTrainPresenter).onTrainReviewsClick(trainModel) }
                findViewById<TextView>(R.id.tvReviews).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tvReviews).visibility = View.GONE
            }

        } else {
            // Only the block container is hidden; its child rows keep their last state.
            findViewById<ConstraintLayout>(R.id.clTrainRating).visibility = View.GONE
        }
    }

    private fun displayTrainStationsAndTime(trainModel: TrainTripModel) {
        findViewById<TextView>(R.id.tvTrainName).text = MvpStringFormatter.trainNameForAboutTrain(app.resources, trainModel)
        findViewById<TextView>(R.id.tvCarrierName).text = MvpStringFormatter.formatOwnerForAboutTrain(app.resources, trainModel)
        // The ", " separator is added only when a station name follows. A station "X" gives "City,
        // " and "X"; a null or empty station gives the city alone and an empty station field.
        findViewById<TextView>(R.id.tvTrainRouteFromStationCity).text = MvpStringFormatter.formatCityCase(trainModel.startCity) + if (!trainModel.stationFrom.isNullOrEmpty()) { ", " } else { "" }
        findViewById<TextView>(R.id.tvTrainRouteFromStationName).text = MvpStringFormatter.formatCityCase(trainModel.stationFrom)
        findViewById<TextView>(R.id.tvTrainRouteToStationCity).text = MvpStringFormatter.formatCityCase(trainModel.endCity) + if (!trainModel.stationTo.isNullOrEmpty()) { ", " } else { "" }
        findViewById<TextView>(R.id.tvTrainRouteToStationName).text = MvpStringFormatter.formatCityCase(trainModel.stationTo)

        findViewById<TextView>(R.id.tvTrainRouteFromStationTime).text = MvpStringFormatter.timeWithTz(app.resources, trainModel.startDate)
        findViewById<TextView>(R.id.tvTrainRouteFromStationDate).text = MvpStringFormatter.trainDateNoTz(app.resources, trainModel.startDate)
        findViewById<TextView>(R.id.tvTrainRouteToStationTime).text = MvpStringFormatter.timeWithTz(app.resources, trainModel.endDate)
        findViewById<TextView>(R.id.tvTrainRouteToStationDate).text = MvpStringFormatter.trainDateNoTz(app.resources, trainModel.endDate)

        // The listener captures the model shown now and hands it to the presenter's route handler.
        findViewById<TextView>(R.id.tvShowAllStations).setOnClickListener {
            (presenter as AboutTrainPresenter).onTrainRouteClick(trainModel)
        }


    }

    /**
     * The list uses a vertical LinearLayoutManager, and setHasFixedSize(true) tells RecyclerView
     * the list's size does not change when items change.
     */
    private fun initTrainGalleryRecycler() {
        findViewById<RecyclerView>(R.id.rvTrainGallery).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvTrainGallery)?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Reading the property runs the getter, which attaches the adapter now rather than on the
        // first displayGalery call.
        adapter
    }

    /**
     * The intent carries no extras and no options bundle.
     */
    private fun showGallery(activity: Activity) {
        ContextCompat.startActivity(activity, Intent(activity, GalleryListActivity::class.java), null)
    }

    /**
     * Asks the presenter to dispose its subscription before dismissing the preloader, so no result
     * arrives after the user has cancelled.
     */
    override fun onPreloaderCancelled() {
        (presenter as AboutTrainPresenter).disposeGetTrainRouteDisposable()
        app.preloadController.dismissFullScreenDialog(supportFragmentManager)
    }
}
