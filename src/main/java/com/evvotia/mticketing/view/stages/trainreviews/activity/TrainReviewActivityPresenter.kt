/*
 * Loads and shows the reviews for the train passed in by navigation. The request runs on the IO
 * scheduler and its result is handled on the UI scheduler. A successful result is mapped, filtered
 * and sorted into the view model, and a wagon type filter is built from it. The progress and error
 * flags then change after a one-second main-thread delay. The only in-flight request is kept in
 * getTrainReviewDisposable, which is cancelled before each new load and cleared once a result
 * arrives. apiService and schedulersProvider must be assigned before loadReviews runs while
 * online, because they are dereferenced with !!.
 */
package com.evvotia.mticketing.view.stages.trainreviews.activity

import android.os.Handler
import android.os.Looper

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.data.services.FiltersService
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.data.services.mappers.TrainReviewsMapper
import com.evvotia.mticketing.data.services.web.WebServiceException
import com.evvotia.mticketing.domain.models.TrainReviewModel
import com.evvotia.mticketing.domain.models.to50.TrainRatings
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.navigation.TrainReviewNavigationUnit
import com.evvotia.mticketing.view.stages.trainreviews.viewmodel.TrainReviewViewModel

import io.reactivex.disposables.Disposable

class TrainReviewActivityPresenter : BasePresenter<BaseStateModel, TrainReviewViewModel>() {

    /**
     * Assigned from outside; loadReviews dereferences it with !!, so it must be set before the
     * first load.
     */
    var apiService: ApiService? = null

    var schedulersProvider: SchedulersProvider? = null

    /**
     * The setter is exposed to Java callers under the name given in the annotation instead of the
     * default generated name.
     */
    @set:JvmName("setAdditionaldataRepository")
    var additionalDataRepository: AdditionalDataRepository? = null

    /**
     * Optional; when it is null, loadReviews sends -1L as the customer id.
     */
    var lastAuthorizedStorage: LastAuthorizedStorage? = null

    /**
     * Holds the subscription of the current review request; loadReviews replaces it and
     * dispose_getTrainReviewDisposable clears it.
     */
    var getTrainReviewDisposable: Disposable? = null

    private fun getMockData(): MutableList<TrainReviewModel> {
        val listNot: MutableList<TrainReviewModel> = ArrayList()

        //Mock data
        var model = TrainReviewModel()
        model.author = "Алексей"
        model.wagonType = WagonModel.Type.COUPE
        model.wagonSubtype = WagonModel.WagonSubtypeEnum.COUPE_SUIT
        model.comment = "Путешествовали в Санкт-Петербург семьей, с нами был маленький ребёнок 2 года. Решили отправиться поездом дальнего следования. Ехали в купе: поезд был чистый и был очень тёплый. Понравилось отношение проводницы, которая с улыбкой встретила. "
        model.createDate = System.currentTimeMillis()
        model.trainRatings = TrainRatings()
        model.trainRatings!!.totalRating = 8.0
        model.trainRatings!!.totalRatingType = TrainRatings.TrainTotalRatingTypeEnum.GOOD
        listNot.add(model)

        model = TrainReviewModel()
        model.author = "Владимир"
        model.wagonType = WagonModel.Type.SEDENTARY
        model.wagonSubtype = WagonModel.WagonSubtypeEnum.COUPE_SUIT
        model.comment = "Поезд очень чистый и очень понравился интерьер, очень уютно. Приятно порадовал состав ланч-бокса, даже была икра, чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего чего "
        model.createDate = System.currentTimeMillis()
        model.trainRatings = TrainRatings()
        model.trainRatings!!.totalRating = 8.0
        model.trainRatings!!.totalRatingType = TrainRatings.TrainTotalRatingTypeEnum.BAD
        listNot.add(model)

        model = TrainReviewModel()
        model.author = "Ольга"
        model.wagonType = WagonModel.Type.RESERVED
        model.wagonSubtype = WagonModel.WagonSubtypeEnum.COUPE_SUIT
        model.comment = "Чисто, приятно, первый раз ехала этим поездом. Поеду еще раз этим поездом,если понадобится. Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось.  Все понравилось. "
        model.createDate = System.currentTimeMillis()
        model.trainRatings = TrainRatings()
        model.trainRatings!!.totalRating = 8.0
        model.trainRatings!!.totalRatingType = TrainRatings.TrainTotalRatingTypeEnum.AVERAGE
        listNot.add(model)

        return listNot
    }

    override fun onFirstCreate() {
        super.onFirstCreate()
        // If navigation has no data for this unit, nothing is loaded and the view model keeps its
        // defaults; when data exists, its train must be non-null.
        navigation?.getData(TrainReviewNavigationUnit())?.also {
            viewModel.setDefaults(it.train!!)
            loadReviews()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    fun loadReviews() {
        // When the device is offline, no request is made and the else branch shows the offline
        // error instead.
        if (Utils.isOnline(MTicketingApplication.getInstance())) {
            dismissSnackbar()
            viewModel.inProgress = true
            viewModel.showErrorView = false
            // For example, with no storage assigned the request goes out with customerId = -1L;
            // otherwise the stored id is used.
            val customerId = if(lastAuthorizedStorage != null) lastAuthorizedStorage!!.customerId else -1L
            // Cancels any earlier request first, so an older response cannot overwrite the view
            // model after a newer load starts.
            dispose_getTrainReviewDisposable()

            // Reviews are requested by train name. Errors raised by the stream itself reach the
            // second subscribe callback, which only logs them.
            getTrainReviewDisposable = apiService!!.getTrainReviews(viewModel.trainModel.name, customerId)
                    .subscribeOn(schedulersProvider!!.io())
                    .observeOn(schedulersProvider!!.ui())
                    .subscribe(
                            { trainReviewsResource ->
                                when (trainReviewsResource) {
                                    is Resource.Loading -> {
                                    }
                                    is Resource.Success -> {
                                        // Only reviews with an author; reviews with a comment go first
                                        viewModel.trainReviewModel = TrainReviewsMapper().map(trainReviewsResource.data)
                                                ?.filter { it.author?.isNotEmpty() == true }
                                                ?.sortedWith(Comparator { trainReviewModel1, trainReviewModel2 ->
                                                    compareValues(trainReviewModel1.comment.isNullOrEmpty(), trainReviewModel2.comment.isNullOrEmpty())
                                                })
                                        // By this point the list holds only reviews with an
                                        // author. It is stable-sorted: compareValues puts false
                                        // (has a comment) before true, and entries keep their
                                        // order within each group. The list may still be null if
                                        // the mapper returned null.
                                        viewModel.wagonTypeFilterModel = FiltersService().getWagonTypesFilterModel(viewModel.trainReviewModel)
                                        // The result has already been delivered, so the finished
                                        // subscription is released and the field is cleared.
                                        dispose_getTrainReviewDisposable()
                                        // The flags change one second after the data is set. The
                                        // error view is shown when the list is null or empty, for
                                        // example when every review lacked an author.
                                        Handler(Looper.getMainLooper()).postDelayed( {
                                            viewModel.inProgress = false
                                            viewModel.showErrorView = viewModel.trainReviewModel.isNullOrEmpty()
                                        }, 1000)
                                    }
                                    is Resource.Failure -> {
                                        // Every failure shows the error view after the same delay.
                                        // Only HTTP exceptions are also reported through setError,
                                        // wrapped with their message.
                                        Handler(Looper.getMainLooper()).postDelayed( {
                                            viewModel.inProgress = false
                                            viewModel.showErrorView = true
                                        }, 1000)
                                        (trainReviewsResource.exception as? MTException.HttpException)
                                                ?.let { onTrainReviewsError(WebServiceException(it.message!!)) }
                                        // Clears the field for a failed request, as the success
                                        // branch does.
                                        dispose_getTrainReviewDisposable()
                                    }
                                }

                            },
                            { error -> error?.let { ThrowableHelper.logError(it, true) } }
                    )
                    .also { it.disposeOnDestroyWith(this) }
        } else {
            // The offline path sets the flags at once, with no delay, so the error view replaces
            // any progress indicator immediately.
            viewModel.inProgress = false
            viewModel.showErrorView = true
            setOfflineError()
        }
    }

    /**
     * Passes the wrapped HTTP failure to the base presenter's error handling.
     */
    private fun onTrainReviewsError(throwable: Throwable) {
        setError(throwable)
    }

    /**
     * Can be called repeatedly: it does nothing when the field is null, disposes the subscription
     * only if it is still active, and then clears the field so the next call does nothing.
     */
    fun dispose_getTrainReviewDisposable() {
        getTrainReviewDisposable?.also {
            if (!it.isDisposed) {
                it.dispose()
            }
            getTrainReviewDisposable = null
        }
    }

}
