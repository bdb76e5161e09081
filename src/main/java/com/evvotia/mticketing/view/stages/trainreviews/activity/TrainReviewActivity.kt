/*
 * Shows the reviews for one train as a list, with wagon-type filters, loading placeholders, an
 * error panel with a retry action and a way to open a gallery. In onCreate, dependencies are
 * injected and then handed to a new TrainReviewActivityPresenter. In onPostCreate, the
 * RecyclerView and adapter are built before initViewModel subscribes to LiveData on the
 * presenter's view model. The reviews and filter observers both redraw through showReviews, which
 * reads trainReviewModel from that view model and narrows it by wagon type. The progress and error
 * observers switch views on and off, and the gallery observer starts GalleryListActivity.
 */
package com.evvotia.mticketing.view.stages.trainreviews.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.domain.models.WagonTypesFilterType
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.stages.trainreviews.adapter.TrainReviewAdapter
import com.evvotia.mticketing.view.stages.trainreviews.viewmodel.GalleryViewModel
import com.evvotia.mticketing.view.stages.trainreviews.viewmodel.TrainReviewViewModel
import com.evvotia.mticketing.view.views.train_wagon_filters.WagonTypesFiltersView

import dagger.android.AndroidInjection

/**
 * Класс активити вывода отзывов о поезде
 */
class TrainReviewActivity : BaseActivity<TrainReviewActivityPresenter, BaseStateModel, TrainReviewViewModel>() {

    /**
     * Created in onPostCreate and cleared in onDestroy. It is null outside that span, so each use
     * goes through a safe call and is skipped silently.
     */
    private var adapter: TrainReviewAdapter? = null

    @JvmField
    var schedulersProvider: SchedulersProvider? = null

    @JvmField
    var apiService: ApiService? = null

    @JvmField
    var lastAuthorizedStorage: LastAuthorizedStorage? = null

    @JvmField
    var additionalDataRepository: AdditionalDataRepository? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // заполнение зависимостей до создания презентера
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_train_reviews)
        ToolbarBinder().bind(this, R.id.toolbar, R.string.train_review_title, true)
    }

    override fun onCreatePresenter(): TrainReviewActivityPresenter {
        presenter = TrainReviewActivityPresenter()
        // These fields are filled by AndroidInjection.inject in onCreate. Any of them can still be null
        // here, and they are passed on as is.
        presenter.setSchedulersProvider(schedulersProvider)
        presenter.setApiService(apiService)
        presenter.setLastAuthorizedStorage(lastAuthorizedStorage)
        presenter.setAdditionaldataRepository(additionalDataRepository)
        return presenter as TrainReviewActivityPresenter
    }

    override fun onCreateStateModel(): BaseStateModel {
        return BaseStateModel()
    }


    override fun onCreateViewModel(): TrainReviewViewModel {
        return TrainReviewViewModel.getInstance()
    }

    /**
     * Views are looked up here, after setContentView in onCreate has run. The adapter is attached
     * before initViewModel, so the first LiveData emission reaches an adapter that is ready.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        val llm = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rvTrainReviews)!!.apply {
            layoutManager = llm
            // Fixed size tells RecyclerView that changes to its items do not alter its own
            // dimensions, so it need not re-measure itself on each update.
            setHasFixedSize(true)
        }

        adapter = TrainReviewAdapter().apply {
            setHasStableIds(true)
        }

        findViewById<RecyclerView>(R.id.rvTrainReviews)!!.adapter = adapter

        initViewModel()
    }

    /**
     * Each observer is bound to this activity's lifecycle, so callbacks arrive only while it is
     * started and stop after it is destroyed.
     */
    fun initViewModel() {
        presenter.viewModel.apply {
            trainReviewModelLiveData.observe(this@TrainReviewActivity, Observer {
                //перед показом все отзывы сворачиваются
                it?.let {
                    for (model in it) {
                        model.isExpanded = false
                    }
                }

                // Called with no argument, it shows reviews of every wagon type, whatever filter
                // chip was active before.
                showReviews()
            })

            isInProgressLiveData.observe(this@TrainReviewActivity, Observer {
                // The number of placeholder rows follows the train's total comment count. A
                // missing ratings block gives 0, which leaves the rows as they were. The emitted
                // flag must be non-null.
                showProgress(it!!, trainModel.trainRatings?.totalCommentCount ?: 0)
            })

            showFullScreenGaleryLiveData.observe(this@TrainReviewActivity, Observer {
                // A null or empty image list is ignored. Otherwise the list is stored on the
                // instance returned by GalleryViewModel.getInstance() before the gallery screen is
                // started.
                if (!it.isNullOrEmpty()) {
                    GalleryViewModel.getInstance().setShowFullScreenGalery(it!!)
                    showGallery(activity)
                }

            })

            showErrorViewLiveData.observe(this@TrainReviewActivity, Observer {
                showErrorView(it!!)
            })

            wagonTypeFilterModelLiveData.observe(this@TrainReviewActivity, Observer {
                it?.let {
                    // Each lambda after the model receives a Boolean: true filters by that wagon
                    // type, and false falls back to ALL. The first lambda shows every review.
                    findViewById<WagonTypesFiltersView>(R.id.wagonTypesFiltersView)
                            .setWagonTypesFilterModel(
                                    it,
                                    { showReviews() },
                                    { showReviews(if (it) WagonTypesFilterType.COUPE else WagonTypesFilterType.ALL) },
                                    { showReviews(if (it) WagonTypesFilterType.RESERVED else WagonTypesFilterType.ALL) },
                                    { showReviews(if (it) WagonTypesFilterType.SEDENTARY else WagonTypesFilterType.ALL) },
                                    { showReviews(if (it) WagonTypesFilterType.SOFT else WagonTypesFilterType.ALL) },
                                    { showReviews(if (it) WagonTypesFilterType.LUX else WagonTypesFilterType.ALL) },
                                    { showReviews(if (it) WagonTypesFilterType.COACH else WagonTypesFilterType.ALL) }
                            )

                    // The selection is reset to ALL each time a new filter model arrives, so no
                    // specific wagon type starts out chosen.
                    findViewById<WagonTypesFiltersView>(R.id.wagonTypesFiltersView)
                        .selectedFilterType = WagonTypesFilterType.ALL
                }
            })

        }
    }

    /**
     * Hiding only collapses the panel. Showing it also rebinds the retry label, replacing any
     * earlier listener, so each tap calls presenter.loadReviews once.
     */
    private fun showErrorView(showError: Boolean) {
        if (!showError) {
            findViewById<LinearLayout>(R.id.llErrorView).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llErrorView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTryAgainLoadReviews).setOnClickListener {
                presenter.loadReviews()
            }
        }
    }

    /**
     * Turning progress on hides the list and the error panel and shows both placeholder frames.
     * Turning it off hides only the frames, and the list stays hidden until showReviews makes it
     * visible again.
     */
    private fun showProgress(showProgress: Boolean, itemcCount: Int) {
        if (!showProgress) {
            findViewById<FrameLayout>(R.id.flFiltersReviewsProgress).visibility = View.GONE
            findViewById<FrameLayout>(R.id.flReviewsProgress).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.rvTrainReviews).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llErrorView).visibility = View.GONE
            findViewById<FrameLayout>(R.id.flFiltersReviewsProgress).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.flReviewsProgress).visibility = View.VISIBLE

            // Row pairs are shown by count: 1 shows only llP1 and llP1_1, 2 shows the first two
            // pairs, and 5 shows all three. Zero or a negative count matches no branch and leaves
            // each pair as it was.
            when (itemcCount) {
                1 -> {
                    findViewById<LinearLayout>(R.id.llP1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llP1_1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llP2).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llP2_1).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llP3).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llP3_1).visibility = View.GONE
                }
                2 -> {
                    findViewById<LinearLayout>(R.id.llP1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llP1_1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llP2).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llP2_1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llP3).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llP3_1).visibility = View.GONE
                }
                else -> if (itemcCount >= 3) {
                    findViewById<LinearLayout>(R.id.llP1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llP1_1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llP2).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llP2_1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llP3).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llP3_1).visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onStateChanged(stateModel: BaseStateModel) {
        super.onStateChanged(stateModel)
    }

    /**
     * Title changes from the base class are ignored, since the toolbar title is bound once in
     * onCreate.
     */
    override fun onTitleChanged(title: CharSequence, color: Int) {}

    override fun onDestroy() {
        super.onDestroy()
        // The adapter's items are cleared after the base class has finished its own teardown.
        adapter?.claerAll()
    }


    /**
     * A plain intent with no extras and no options bundle is used, so the images are not carried
     * in the intent itself.
     */
    fun showGallery(activity: Activity) {
        ContextCompat.startActivity(activity, Intent(activity, GalleryListActivity::class.java), null)
    }

    /**
     * Rebuilds the list from the view model's full review list each time, so switching filters
     * never narrows an already filtered result.
     */
    internal fun showReviews(type: WagonTypesFilterType = WagonTypesFilterType.ALL) {
        // A null or empty review list hides the RecyclerView and leaves the adapter's previous
        // items untouched.
        if (!presenter?.viewModel!!.trainReviewModel.isNullOrEmpty()) {
            if (type == WagonTypesFilterType.ALL) {
                adapter?.setItems(presenter?.viewModel!!.trainReviewModel!!, true)
            } else {
                adapter?.setItems(presenter?.viewModel!!.trainReviewModel!!.filter {
                    // Each filter value is mapped to the WagonModel.Type of the same name. For
                    // example, COUPE keeps only reviews whose wagonType is WagonModel.Type.COUPE.
                    // The else branch compares a review's type with itself, so any other filter
                    // value keeps every review.
                    it.wagonType == when (type) {
                        WagonTypesFilterType.COUPE -> WagonModel.Type.COUPE
                        WagonTypesFilterType.RESERVED -> WagonModel.Type.RESERVED
                        WagonTypesFilterType.SEDENTARY -> WagonModel.Type.SEDENTARY
                        WagonTypesFilterType.SOFT -> WagonModel.Type.SOFT
                        WagonTypesFilterType.LUX -> WagonModel.Type.LUX
                        WagonTypesFilterType.COACH -> WagonModel.Type.COACH
                        else -> it.wagonType
                    }
                })
            }

            // The list is made visible here because showProgress hides it and never shows it
            // again.
            findViewById<RecyclerView>(R.id.rvTrainReviews).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rvTrainReviews).visibility = View.GONE
        }
    }
}
