/*
 * Shows a train's reviews in a RecyclerView, with loading placeholders, an error view with retry,
 * a wagon-type filter and a full-screen gallery. Dagger fills four fields that onCreatePresenter
 * passes to the presenter. onCreate inflates the layout and toolbar, then onPostCreate builds the
 * adapter and subscribes to the view model's LiveData streams. Each stream drives one part of the
 * screen. showReviews reads the current list from presenter.viewModel on every call and gives the
 * adapter either all items or only those of one wagon type.
 */
package com.evvotia.common.view.stages.trainreviews.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvotia.common.R
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.databinding.ActivityTrainReviewsBinding
import com.evvotia.common.domain.models.WagonTypesFilterType
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.stages.trainreviews.adapter.TrainReviewAdapter
import com.evvotia.common.view.stages.trainreviews.viewmodel.GalleryViewModel
import com.evvotia.common.view.stages.trainreviews.viewmodel.TrainReviewViewModel
import dagger.android.AndroidInjection
import javax.inject.Inject

class TrainReviewActivity : BaseActivity<TrainReviewActivityPresenter, BaseStateModel, TrainReviewViewModel>() {

    /**
     * Null until onPostCreate, so the safe calls in showReviews and onDestroy do nothing before
     * the adapter exists.
     */
    private var adapter: TrainReviewAdapter? = null
    private lateinit var binding: ActivityTrainReviewsBinding

    /**
     * The four injected fields are nullable and go to the presenter unchecked in
     * onCreatePresenter.
     */
    @Inject
    @JvmField
    var schedulersProvider: SchedulersProvider? = null

    @Inject
    @JvmField
    var apiService: ApiService? = null

    @Inject
    @JvmField
    var lastAuthorizedStorage: LastAuthorizedStorage? = null

    @Inject
    @JvmField
    var additionalDataRepository: AdditionalDataRepository? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the fields are filled before any base-class
        // setup that may build the presenter.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // binding is lateinit and every other method reads it, so this must run before
        // onPostCreate and any LiveData observer.
        binding = ActivityTrainReviewsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ToolbarBinder()
            .bind(this, R.id.toolbar, R.string.train_review_title, true)
    }

    override fun onCreateStateModel() = BaseStateModel()

    override fun onDestroy() {
        super.onDestroy()
        adapter?.claerAll()
    }

    /**
     * The adapter and observers are set up here, after onCreate has inflated the binding that they
     * all use.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        binding.rvTrainReviews.layoutManager = LinearLayoutManager(context)
        binding.rvTrainReviews.setHasFixedSize(true)
        adapter = TrainReviewAdapter().apply {
            setHasStableIds(true)
        }
        binding.rvTrainReviews.adapter = adapter

        initViewModel()
    }

    private fun showErrorView(showError: Boolean) {
        if (showError) {
            binding.llErrorView.visibility = View.VISIBLE
            // The retry listener is set again each time the error view is shown; tapping it asks
            // the presenter to reload the reviews.
            binding.tvTryAgainLoadReviews.setOnClickListener {
                presenter.loadReviews()
            }
        } else {
            binding.llErrorView.visibility = View.GONE
        }
    }

    /**
     * The count picks how many placeholder row pairs appear; for example, 2 shows P1/P11 and
     * P2/P21 and hides P3/P31. A count of 0 or less matches no branch, so the rows keep their
     * previous visibility.
     */
    private fun showProgress(showProgress: Boolean, itemcCount: Int) {
        if (showProgress) {
            // Showing progress hides the list and the error view. Hiding progress restores
            // neither; showReviews and showErrorView do that.
            binding.rvTrainReviews.visibility = View.GONE
            binding.llErrorView.visibility = View.GONE

            binding.flFiltersReviewsProgress.visibility = View.VISIBLE
            binding.flReviewsProgress.visibility = View.VISIBLE
            when (itemcCount) {
                1 -> {
                    binding.llP1.visibility = View.VISIBLE
                    binding.llP11.visibility = View.VISIBLE
                    binding.llP2.visibility = View.GONE
                    binding.llP21.visibility = View.GONE
                    binding.llP3.visibility = View.GONE
                    binding.llP31.visibility = View.GONE
                }
                2 -> {
                    binding.llP1.visibility = View.VISIBLE
                    binding.llP11.visibility = View.VISIBLE
                    binding.llP2.visibility = View.VISIBLE
                    binding.llP21.visibility = View.VISIBLE
                    binding.llP3.visibility = View.GONE
                    binding.llP31.visibility = View.GONE
                }
                in 3..Int.MAX_VALUE -> {
                    binding.llP1.visibility = View.VISIBLE
                    binding.llP11.visibility = View.VISIBLE
                    binding.llP2.visibility = View.VISIBLE
                    binding.llP21.visibility = View.VISIBLE
                    binding.llP3.visibility = View.VISIBLE
                    binding.llP31.visibility = View.VISIBLE
                }
            }
        } else {
            binding.flFiltersReviewsProgress.visibility = View.GONE
            binding.flReviewsProgress.visibility = View.GONE
        }
    }

    fun showReviews(type: WagonTypesFilterType = WagonTypesFilterType.ALL) {
        // An empty or null list only hides the RecyclerView and leaves the adapter's old items in
        // place.
        if (presenter.viewModel.trainReviewModel.isNullOrEmpty()) {
            binding.rvTrainReviews.visibility = View.GONE
        } else {
            if (type == WagonTypesFilterType.ALL) {
                adapter?.setItems(presenter.viewModel.trainReviewModel!!, true)
            } else {
                // Maps the filter type to the matching WagonModel type. For any type not listed,
                // the else branch compares each item's wagon type with itself, so every item
                // passes.
                adapter?.setItems(presenter.viewModel.trainReviewModel!!.filter { it.wagonType == (when (type) {
                    WagonTypesFilterType.COUPE -> WagonModel.Type.COUPE
                    WagonTypesFilterType.RESERVED -> WagonModel.Type.RESERVED
                    WagonTypesFilterType.SEDENTARY -> WagonModel.Type.SEDENTARY
                    WagonTypesFilterType.SOFT -> WagonModel.Type.SOFT
                    WagonTypesFilterType.LUX -> WagonModel.Type.LUX
                    WagonTypesFilterType.COACH -> WagonModel.Type.COACH
                    else -> it.wagonType
                }

                )})
            }
            binding.rvTrainReviews.visibility = View.VISIBLE
        }
    }

    fun initViewModel() {
        presenter.viewModel.trainReviewModelLiveData.observe(this) {
            // Each new list has every item's expanded flag cleared before it is shown unfiltered.
            it?.forEach { item -> item.expanded = false }
            showReviews()
        }

        presenter.viewModel.isInProgressLiveData.observe(this) {
            // The number of placeholder rows comes from the train's total comment count, or 0 when
            // the ratings are null.
            showProgress(it, presenter.viewModel.trainModel.trainRatings?.totalCommentCount ?: 0)
        }

        presenter.viewModel.showFullScreenGaleryLiveData.observe(this) {
            // A list that a rebuilt screen receives while only starting opens nothing.
            if (!it.isNullOrEmpty() && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                // The list is handed over through the GalleryViewModel instance before
                // GalleryListActivity starts.
                GalleryViewModel.getInstance().showFullScreenGalery = it
                showGallery(activity)
            }
        }

        presenter.viewModel.showErrorViewLiveData.observe(this) {
            showErrorView(it)
        }

        presenter.viewModel.wagonTypeFilterModelLiveData.observe(this) {
            it?.let {
                // The first callback shows all items. Each later callback gets a Boolean: true
                // filters to its wagon type, and false goes back to ALL.
                binding.wagonTypesFiltersView.setWagonTypesFilterModel(it, {showReviews()}, { showReviews(if (it) WagonTypesFilterType.COUPE else WagonTypesFilterType.ALL) },
                    {showReviews(if (it) WagonTypesFilterType.RESERVED else WagonTypesFilterType.ALL)},
                    {showReviews(if (it) WagonTypesFilterType.SEDENTARY else WagonTypesFilterType.ALL)},
                    {showReviews(if (it) WagonTypesFilterType.SOFT else WagonTypesFilterType.ALL)},
                    {showReviews(if (it) WagonTypesFilterType.LUX else WagonTypesFilterType.ALL)},
                    {showReviews(if (it) WagonTypesFilterType.COACH else WagonTypesFilterType.ALL)},
                )
                // Marks ALL as selected, matching the unfiltered list that showReviews shows by
                // default.
                binding.wagonTypesFiltersView.setSelectedFilterType(WagonTypesFilterType.ALL)
            }
        }
    }

    /**
     * apply wires the injected dependencies into the new presenter, and also stores it in the
     * presenter property before returning it.
     */
    override fun onCreatePresenter() = TrainReviewActivityPresenter().apply {
        setSchedulersProvider(this@TrainReviewActivity.schedulersProvider)
        setApiService(this@TrainReviewActivity.apiService)
        setLastAuthorizedStorage(this@TrainReviewActivity.lastAuthorizedStorage)
        setAdditionaldataRepository(this@TrainReviewActivity.additionalDataRepository)
    }
            .also {
        presenter = it
    }
    /**
     * The view model is whatever TrainReviewViewModel.getInstance returns, not a new object for
     * each activity.
     */
    override fun onCreateViewModel() = TrainReviewViewModel.getInstance()

    override fun onTitleChanged(title: CharSequence, color: Int) {
    }

    /**
     * Opens GalleryListActivity without extras; the images come from GalleryViewModel, which was
     * set just before this call.
     */
    fun showGallery(activity: Activity) {
        activity.startActivity(Intent(activity, GalleryListActivity::class.java))
    }

}
