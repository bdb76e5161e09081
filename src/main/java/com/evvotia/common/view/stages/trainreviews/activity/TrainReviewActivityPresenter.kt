/*
 * Loads the reviews for one train and keeps the shared view model in step with each stage of that
 * load. onFirstCreate reads the train from navigation data, seeds the view model and calls
 * loadReviews. loadReviews checks connectivity, calls the API through the injected services and
 * turns the response into a filtered, sorted list and a wagon-type filter model. On success or
 * failure, the progress and error flags are settled after a one-second delay. The setters must run
 * before loadReviews, because it dereferences apiService and schedulersProvider with !!.
 */
package com.evvotia.common.view.stages.trainreviews.activity

import android.os.Handler
import android.os.Looper

import com.evvotia.common.data.services.FiltersService
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.data.services.mappers.TrainReviewsMapper
import com.evvotia.common.data.services.web.WebServiceException
import com.evvotia.common.domain.models.TrainReviewModel
import com.evvotia.common.domain.models.to50.TrainRatings
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.TrainReviewNavigationUnit
import com.evvotia.common.view.stages.trainreviews.viewmodel.TrainReviewViewModel

import io.reactivex.disposables.Disposable

class TrainReviewActivityPresenter: BasePresenter<BaseStateModel, TrainReviewViewModel>(){

    /**
     * Injected through the setters below rather than the constructor, so each dependency stays
     * null until its setter is called.
     */
    private var schedulersProvider: SchedulersProvider? = null
    private var apiService: ApiService? = null
    private var additionalDataRepository: AdditionalDataRepository? = null
    private var lastAuthorizedStorage: LastAuthorizedStorage? = null

    /**
     * Holds at most one in-flight review request; it is disposed and cleared before a new request
     * starts and again once a result arrives.
     */
    var getTrainReviewDisposable: Disposable? = null

    fun setSchedulersProvider(schedulersProvider: SchedulersProvider?) {
        this.schedulersProvider = schedulersProvider
    }

    fun setApiService(apiService: ApiService?) {
        this.apiService = apiService
    }

    fun setAdditionaldataRepository(additionalDataRepository: AdditionalDataRepository?) {
        this.additionalDataRepository = additionalDataRepository
    }

    fun setLastAuthorizedStorage(lastAuthorizedStorage: LastAuthorizedStorage?) {
        this.lastAuthorizedStorage = lastAuthorizedStorage
    }

    override fun onFirstCreate() {
        super.onFirstCreate()
        // Nothing loads if navigation or its data is absent; if data exists but train is null, the
        // !! throws before setDefaults runs.
        navigation?.getData(TrainReviewNavigationUnit())?.also { navigation ->
            val trainModel = navigation.train!!
            viewModel.setDefaults(trainModel)

            loadReviews()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Safe to call repeatedly: it disposes only a live subscription and always resets the field to
     * null, so a later call finds nothing to do.
     */
    fun dispose_getTrainReviewDisposable() {
        getTrainReviewDisposable.let {
            if (it != null) {
                if (!it.isDisposed)
                    it.dispose()
                getTrainReviewDisposable = null
            }
        }
    }

    /**
     * Builds three fixed sample reviews, each rated 8.0 but tagged GOOD, BAD and AVERAGE
     * respectively, with createDate set to the current time.
     */
    private fun getMockData(): List<TrainReviewModel> {
        val trainReviewModels: MutableList<TrainReviewModel> = mutableListOf()

        var item = TrainReviewModel().apply {
            author = "Алексей"
            wagonType = WagonModel.Type.COUPE
            wagonSubtype = WagonModel.WagonSubtypeEnum.COUPE_SUIT
            comment = "Путешествовали в Санкт-Петербург семьей, с нами был маленький ребёнок 2 года. Решили отправиться поездом дальнего следования. Ехали в купе: поезд был чистый и был очень тёплый. Понравилось отношение проводницы, которая с улыбкой встретила. "
            createDate = System.currentTimeMillis()
            trainRatings = TrainRatings()
            trainRatings!!.totalRating = 8.0
            trainRatings!!.totalRatingType = TrainRatings.TrainTotalRatingTypeEnum.GOOD
        }

        trainReviewModels.add(item)

        item = TrainReviewModel().apply {
            author = "Владимир"
            wagonType = WagonModel.Type.SEDENTARY
            wagonSubtype = WagonModel.WagonSubtypeEnum.COUPE_SUIT
            comment = "Поезд очень чистый и очень понравился интерьер, очень уютно. Приятно порадовал состав ланч-бокса, даже была икра, чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего "
            createDate = System.currentTimeMillis()
            trainRatings = TrainRatings()
            trainRatings!!.totalRating = 8.0
            trainRatings!!.totalRatingType = TrainRatings.TrainTotalRatingTypeEnum.BAD
        }

        trainReviewModels.add(item)

        item = TrainReviewModel().apply {
            author = "Ольга"
            wagonType = WagonModel.Type.RESERVED
            wagonSubtype = WagonModel.WagonSubtypeEnum.COUPE_SUIT
            comment = "Чисто, приятно, первый раз ехала этим поездом. Поеду еще раз этим поездом," +
                    "если понадобится. Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось. "
            createDate = System.currentTimeMillis()
            trainRatings = TrainRatings()
            trainRatings!!.totalRating = 8.0
            trainRatings!!.totalRatingType = TrainRatings.TrainTotalRatingTypeEnum.AVERAGE
        }

        trainReviewModels.add(item)

        return trainReviewModels
    }

    fun loadReviews() {
        // When offline, the error view is shown at once with no delay and no request is made; the
        // earlier subscription is left untouched.
        if (!app.networkHelper.isConnected("TrainReviewActivityPresenter")) {
            viewModel.isInProgress = false
            viewModel.showErrorView = true
            setOfflineError()
            return
        }

        dismissSnackbar()

        viewModel.isInProgress = true
        viewModel.showErrorView = false

        // Falls back to -1 when either the storage or its customerId is null.
        val customerId = lastAuthorizedStorage?.customerId ?: -1L

        // Cancels any earlier request so a late response from it cannot overwrite the new one.
        dispose_getTrainReviewDisposable()
        getTrainReviewDisposable = apiService!!.getTrainReviews(viewModel.trainModel.name, customerId)
            .subscribeOn(schedulersProvider!!.io())
            .observeOn(schedulersProvider!!.ui())
            .subscribe({
                // Loading needs no handling here because isInProgress was already set before
                // subscribing.
                when (it) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        with(TrainReviewsMapper()) {
                            // Reviews with a null or empty author are dropped. Because sortedBy is
                            // stable and false sorts before true, reviews with comments come first
                            // in their original order; [A no comment, B comment, C no comment]
                            // becomes [B, A, C]. A null mapper result leaves the list null.
                            viewModel.trainReviewModel =
                                map(it.data)?.filter { trainReview -> !trainReview.author.isNullOrEmpty() }
                                    ?.sortedBy { trainReview -> trainReview.comment.isNullOrEmpty() }

                        }


                        val filterService = FiltersService()
                        // Built from the final filtered list, so the wagon-type filters match only
                        // the reviews that will be displayed.
                        viewModel.wagonTypeFilterModel =
                            filterService.getWagonTypesFilterModel(viewModel.trainReviewModel)


                        dispose_getTrainReviewDisposable()

                        // The one-second delay keeps the progress indicator visible briefly.
                        // showErrorView then turns on for a null or empty list, so a successful
                        // response with no usable reviews looks the same as a failure.
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewModel.isInProgress = false
                            viewModel.showErrorView = (viewModel.trainReviewModel == null) || viewModel.trainReviewModel!!.isEmpty()
                        }, 1000)
                    }
                    is Resource.Failure -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewModel.isInProgress = false
                            viewModel.showErrorView = true
                        }, 1000)

                        // Only HTTP failures reach setError, wrapped in a WebServiceException
                        // built from their message. Any other exception just shows the error view
                        // after the delay.
                        when(it.exception) {
                            is MTException.HttpException -> {
                                onTrainReviewsError(
                                    WebServiceException((it.exception as MTException.HttpException).message!!))
                            }
                            else -> {}
                        }

                        dispose_getTrainReviewDisposable()
                    }
                }
            }, {
                // The stream's own error path only logs; it does not clear isInProgress, so the
                // progress flag stays as set at the start.
                it?.let { error -> ThrowableHelper.logError(error, true) }
            })

        // Ties the subscription to this presenter's lifetime. If a result has already cleared the
        // field, the call is skipped.
        getTrainReviewDisposable
            ?.disposeOnDestroyWith(this)
    }

    /**
     * Passes the failure to the base presenter's error handling.
     */
    private fun onTrainReviewsError(throwable: Throwable) {
        setError(throwable)
    }

}
