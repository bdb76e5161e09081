/*
 * Shows the details of one train trip: its name and carrier, the route's stations, times and
 * dates, its ratings, its onboard services and a photo gallery. Dagger injects the fields in
 * onCreate, and onCreatePresenter hands them to the presenter. initViewModel then subscribes to
 * LiveData, and every train model that arrives is fed through displayTrainModel, which fills each
 * section of the layout. The ViewModel is scoped to the activity, so every page made by
 * newInstance shares it, and the TAB_INDEX argument decides which train of a pair this page shows.
 * A progress flag drives a cancellable preloader whose cancel stops the route request.
 */
package com.evvotia.common.view.stages.trains.fragments

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import dagger.android.support.AndroidSupportInjection
import com.evvotia.common.view.dialogs.preloader.PreloadController
import com.evvotia.common.view.preloader.fragment.PreloadFragment
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.R
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.databinding.FragmentAboutTrainBinding
import com.evvotia.common.domain.models.to50.TrainRatings
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.TrainTripSubGallery
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.view.stages.trainreviews.activity.GalleryListActivity
import com.evvotia.common.view.stages.trainreviews.viewmodel.GalleryViewModel
import com.evvotia.common.view.stages.trains.adapter.TrainGalleryListAdapter
import com.evvotia.common.view.stages.trains.viewmodel.AboutTrainViewModel
import javax.inject.Inject

/**
 * Acts as the preloader's cancel listener so that cancelling can dispose the presenter's route
 * request.
 */
class AboutTrainFragment : BaseFragment<AboutTrainFragmentPresenter, BaseStateModel, AboutTrainViewModel>(), PreloadFragment.OnCancelLoadingListener {
    private lateinit var binding: FragmentAboutTrainBinding

    @Inject
    lateinit var schedulersProvider: SchedulersProvider
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var lastAuthorizedStorage: LastAuthorizedStorage
    @Inject
    lateinit var additionalDataRepository: AdditionalDataRepository

    private var tabIsVisible: Boolean = false

    /**
     * Injection runs before super.onCreate so the lateinit fields are set before onCreatePresenter
     * reads them; reading them earlier throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAboutTrainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initTrainGalleryRecycler()
    }

    fun setIsVisible(isVisible: Boolean) {
        this.tabIsVisible = isVisible
    }

    /**
     * Stores the new presenter in the inherited presenter field and also returns it.
     */
    override fun onCreatePresenter(): AboutTrainFragmentPresenter {
        presenter = AboutTrainFragmentPresenter().apply {
            setSchedulersProvider(this@AboutTrainFragment.schedulersProvider)
            setApiService(this@AboutTrainFragment.apiService)
            setLastAuthorizedStorage(this@AboutTrainFragment.lastAuthorizedStorage)
        }
        return presenter
    }

    override fun onCreateStateModel() = BaseStateModel()

    /**
     * ViewModelProvider keyed on the activity returns the same AboutTrainViewModel to every
     * fragment of that activity, so sibling pages see the same LiveData.
     */
    override fun onCreateViewModel(): AboutTrainViewModel =
        requireActivity().run {
            ViewModelProvider(this)[AboutTrainViewModel::class.java]
        }

    fun initViewModel() {
        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and never touches a binding that no longer exists.
        presenter.viewModel.let {
            // The gallery LiveData comes from a shared GalleryViewModel instance, which the gallery
            // screen reads and clears on leaving. A null or empty value is ignored, and so is one
            // delivered to a view that is only starting, or to a pager's page that is not shown:
            // only the page whose photo the user tapped opens GalleryListActivity.
            GalleryViewModel.getInstance().showFullScreenGaleryLiveData.observe(this.viewLifecycleOwner) { data ->
                if (data.isNullOrEmpty() || !isResumed || !isMenuVisible) {
                    return@observe
                }
                showGallery(requireActivity())
            }
            // Both this observer and the pair observer below call displayTrainModel, so whichever
            // emits last decides what is shown.
            it.trainModelLiveData.observe(this.viewLifecycleOwner) { data ->
                data?.let {
                    displayTrainModel(it)
                }
            }
            it.trainPairLiveData.observe(this.viewLifecycleOwner) { data ->
                data?.let {
                    // A page made with newInstance(0) shows element 0 (the leg before the
                    // transfer), and any other position shows element 1. A fragment with no
                    // arguments gives null == 0, which is false, so it also shows element 1.
                    if (this@AboutTrainFragment.isBeforeTransfer()) {
                        displayTrainModel(it[0])
                    } else {
                        displayTrainModel(it[1])
                    }
                }
            }
            // true shows a blocking preloader with the default message, and false hides it through
            // the activity's fragment manager.
            it.isInProgressLiveData.observe(this.viewLifecycleOwner) { progress ->
                if (progress) {
                    app.preloadController.showPreloader(app.resources.getString(R.string.default_preloader_message), null, null, this.requireActivity().supportFragmentManager, this, false)
                } else {
                    app.preloadController.hidePreloader(this.requireActivity().supportFragmentManager)
                }
            }
        }
    }

    private fun initTrainGalleryRecycler() {
        binding.rvTrainGallery.apply {
            // The gallery list's size doesn't depend on its items, so RecyclerView can skip a full
            // relayout when they change.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@AboutTrainFragment.context, RecyclerView.VERTICAL, false)
        }
        // Attaches the adapter as soon as the view exists, before any data arrives, so the list is
        // never laid out without one.
        getAdapter()
    }

    /**
     * Each section is redrawn from scratch, so a later model fully replaces an earlier one on
     * screen.
     */
    private fun displayTrainModel(trainModel: TrainTripModel) {
        displayTrainStationsAndTime(trainModel)
        displayRating(trainModel)
        displayServices(trainModel.trainServices)
        displayGalery(trainModel.galleryUrls)
    }

    private fun isBeforeTransfer(): Boolean {
        return arguments?.getInt(TAB_INDEX) == 0
    }

    private fun displayTrainStationsAndTime(trainModel: TrainTripModel) {
        with(binding) {
            tvTrainName.text = MvpStringFormatter.trainNameForAboutTrain(
                app.resources,
                trainModel
            )

            // The carrier row is shown only when the formatter returns non-null, non-empty text;
            // otherwise it is removed from the layout.
            MvpStringFormatter.formatOwnerForAboutTrain(app.resources, trainModel).let {
                if (it?.isNotEmpty() == true) {
                    tvCarrierName.visibility = View.VISIBLE
                    tvCarrierName.text = it
                } else {
                    tvCarrierName.visibility = View.GONE
                }
            }

            // From
            tvTrainRouteFromStationCity.text =
                "${MvpStringFormatter.formatCityCase(trainModel.startCity)}${if (!trainModel.stationFrom.isNullOrEmpty()) ", " else ""}"
            // The city line above ends with ", " only when a station name exists, so a city with a
            // null or empty station reads without a trailing comma.
            tvTrainRouteFromStationName.text =
                MvpStringFormatter.formatCityCase(trainModel.stationFrom)

            // To
            tvTrainRouteToStationCity.text =
                "${MvpStringFormatter.formatCityCase(trainModel.endCity)}${if (!trainModel.stationTo.isNullOrEmpty()) ", " else ""}"
            tvTrainRouteToStationName.text =
                MvpStringFormatter.formatCityCase(trainModel.stationTo)
            // FromTime
            tvTrainRouteFromStationTime.text =
                MvpStringFormatter.timeWithTz(
                    app.resources,
                    trainModel.startDate
                )
            tvTrainRouteFromStationDate.text =
                MvpStringFormatter.trainDateNoTz(
                    app.resources,
                    trainModel.startDate
                )

            // ToTime
            tvTrainRouteToStationTime.text =
                MvpStringFormatter.timeWithTz(
                    app.resources,
                    trainModel.endDate
                )
            tvTrainRouteToStationDate.text =
                MvpStringFormatter.trainDateNoTz(
                    app.resources,
                    trainModel.endDate
                )

            // The listener is set again on every display, so it always refers to the latest model.
            tvShowAllStations.setOnClickListener {
                presenter.onTrainRouteClick(trainModel)
            }
        }
    }

    @Suppress("MagicNumber")
    private fun displayRating(trainModel: TrainTripModel) {
        // The else branch runs only when trainRatings is null: the let block ends in an assignment
        // and yields Unit, which is never null.
        trainModel.trainRatings?.let { ratings ->
            binding.clTrainRating.visibility = View.VISIBLE
            ratings.totalRating?.let {
                // Uses one decimal in the default locale, so 4.67 becomes "4.7" and may use a
                // comma separator in some locales.
                val fixedRate = String.format("%.1f", it.toDouble())
                binding.tvTotalRating.text = fixedRate
            }
            ratings.totalRatingType?.let {
                val drawableRes = when (it) {
                    TrainRatings.TrainTotalRatingTypeEnum.GOOD -> { R.drawable.rating_green_bg }
                    TrainRatings.TrainTotalRatingTypeEnum.AVERAGE -> { R.drawable.rating_yellow_bg }
                    TrainRatings.TrainTotalRatingTypeEnum.BAD -> { R.drawable.rating_red_bg }
                }
                binding.tvTotalRating.background = ResourcesCompat.getDrawable(app.resources, drawableRes, null)
            }
            // Each sub-rating row is shown only for a value above zero; null counts as 0.0, so a
            // null or 0.0 rating hides its row.
            if ((ratings.totalCleanRating ?: 0.0) > 0.0) {
                binding.llRatingClean.visibility = View.VISIBLE
                binding.tvRatingCleanValue.text = String.format("%.1f", ratings.totalCleanRating )
            } else {
                binding.llRatingClean.visibility = View.GONE
            }
            if ((ratings.totalComfortRating ?: 0.0) > 0.0) {
                binding.llRatingComfort.visibility = View.VISIBLE
                binding.tvRatingComfortValue.text = String.format("%.1f",ratings.totalComfortRating)
            }else {
                binding.llRatingComfort.visibility = View.GONE
            }
            if ((ratings.totalServiceRating ?: 0.0) > 0.0) {
                binding.llRatingService.visibility = View.VISIBLE
                binding.tvRatingServiceValue.text = String.format("%.1f", ratings.totalServiceRating)
            }else {
                binding.llRatingService.visibility = View.GONE
            }
            if ((ratings.totalPriceQualityRating ?: 0.0) > 0.0) {
                binding.llRatingPriceAndNice.visibility = View.VISIBLE
                binding.tvRatingPriceAndNiceValue.text = String.format("%.1f", ratings.totalPriceQualityRating)
            } else {
                binding.llRatingPriceAndNice.visibility = View.GONE
            }
            if ((ratings.totalImpressionRating ?: 0.0) > 0.0) {
                binding.llRatingImpression.visibility = View.VISIBLE
                binding.tvRatingImpressionValue.text = String.format("%.1f", ratings.totalImpressionRating)
            } else {
                binding.llRatingImpression.visibility = View.GONE
            }
            // The reviews link appears and is clickable only when at least one comment exists; a
            // null count counts as 0.
            if ((ratings.totalCommentCount ?: 0) > 0) {
                binding.tvReviews.setOnClickListener {
                    presenter.onTrainReviewsClick(trainModel)
                }
                binding.tvReviews.visibility = View.VISIBLE
            } else {
                binding.tvReviews.visibility = View.GONE
            }
        }
            ?: kotlin.run {
                binding.clTrainRating.visibility = View.GONE
            }
    }

    private fun displayServices(trainServices: List<TrainTripModel.TrainServicesEnum>?) {
        // A null or empty list hides the whole services block; otherwise every row is set again,
        // so services missing from the list are hidden even if an earlier model showed them.
        trainServices?.takeIf { it.isNotEmpty() }?.let {
            binding.clTrainServices.visibility = View.VISIBLE

            // Each row maps to one enum value and is shown only if the list contains that value;
            // duplicates in the list change nothing.
            binding.llWifi.visibility = if (it.contains(TrainTripModel.TrainServicesEnum.WIFI)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.llFood.visibility = if (it.contains(TrainTripModel.TrainServicesEnum.EATING)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.llTv.visibility = if (it.contains(TrainTripModel.TrainServicesEnum.TV)) {
                View.VISIBLE
            }
            else {
                View.GONE
            }

            binding.llPress.visibility = if (it.contains(TrainTripModel.TrainServicesEnum.NEWSPAPPER)) {
                View.VISIBLE
            }
            else {
                View.GONE
            }

            binding.llKondey.visibility = if (it.contains(TrainTripModel.TrainServicesEnum.CONDITION)) {
                View.VISIBLE
            }
            else {
                View.GONE
            }

            binding.llBed.visibility = if (it.contains(TrainTripModel.TrainServicesEnum.BEDDING)) {
                View.VISIBLE
            }
            else {
                View.GONE
            }

            binding.llTransfer.visibility = if (it.contains(TrainTripModel.TrainServicesEnum.TRANSFER)) {
                View.VISIBLE
            }
            else {
                View.GONE
            }

            binding.llSan.visibility = if (it.contains(TrainTripModel.TrainServicesEnum.HYGKIT)) {
                View.VISIBLE
            }
            else {
                View.GONE
            }

            binding.llBaggage.visibility = if (it.contains(TrainTripModel.TrainServicesEnum.BAGGAGE)) {
                View.VISIBLE
            }
            else {
                View.GONE
            }

            binding.llPetTransportation.visibility = if (it.contains(TrainTripModel.TrainServicesEnum.PET_TRANSPORTATION)) {
                View.VISIBLE
            }
            else {
                View.GONE
            }

            binding.llGrantedRefund.visibility = if (it.contains(TrainTripModel.TrainServicesEnum.FEE_REFUND_SERVICE)) {
                View.VISIBLE
            }
            else {
                View.GONE
            }

            binding.llMeals.visibility = if (it.contains(TrainTripModel.TrainServicesEnum.ADDITIONAL_MEALS)) {
                View.VISIBLE
            }
            else {
                View.GONE
            }
        }
            ?: run {
                binding.clTrainServices.visibility = View.GONE
            }
    }

    private fun displayGalery(galleryUrls: List<TrainTripSubGallery>?) {
        // A null or empty list hides the photo section and leaves the adapter's old items
        // unchanged.
        if (galleryUrls.isNullOrEmpty()) {
            binding.clTrainPhotos.visibility = View.GONE
        } else {
            binding.clTrainPhotos.visibility = View.VISIBLE
            getAdapter().setItems(galleryUrls)
        }
    }

    /**
     * Creates the adapter lazily, once per view binding; a new view after recreation gets a new
     * adapter.
     */
    fun getAdapter(): TrainGalleryListAdapter {
        if (binding.rvTrainGallery.adapter == null) {
            val adapter = TrainGalleryListAdapter(resources).apply {
                // Stable ids are enabled before the adapter is attached, because RecyclerView
                // rejects this call once an adapter has observers.
                setHasStableIds(true)
            }
            binding.rvTrainGallery.adapter = adapter
        }

        // The cast holds because only this method assigns the list's adapter.
        return binding.rvTrainGallery.adapter as TrainGalleryListAdapter
    }

    private fun showGallery(activity: Activity) {
        // Launch gallery activity
        val intent = Intent(activity, GalleryListActivity::class.java)
        ContextCompat.startActivity(activity, intent, null)
    }

    override fun onPreloaderCancelled() {
        // The presenter's route request is disposed first and then the preloader is hidden, so no
        // late result arrives after the user cancels.
        presenter.disposeGetTrainRouteDisposable()
        app.preloadController.hidePreloader(this.requireActivity().supportFragmentManager)
    }

    companion object {
        const val TAB_INDEX = "TAB_INDEX"
        /**
         * The position is the page index, stored as TAB_INDEX and read back by isBeforeTransfer; 0
         * selects the first train of a pair.
         */
        fun newInstance(position: Int): AboutTrainFragment {
            val bundle = Bundle().apply {
                putInt(TAB_INDEX, position)
            }
            return AboutTrainFragment().apply {
                arguments = bundle
            }
        }
    }
}
