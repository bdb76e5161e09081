/*
 * Loads the advice list for the screen and keeps its view model in step with the interactor. On
 * first creation it reads the stored advices and requests a refresh. A successful refresh reads
 * the list again, and marking an advice shown reads it with isGetFromCache set to true. Each chain
 * subscribes on the io scheduler and handles Resource results on the ui scheduler, where they set
 * the progress flag, the list or error.
 */
package com.evvotia.mticketing.view.pages.advice.activity

import com.evvotia.mticketing.entity.advice.ui.AdviceUiEntity
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.data.storage.common.RoomObserveStrategy
import com.evvotia.mticketing.model.interactor.advice.AdviceInteractorImpl
import com.evvotia.mticketing.model.mapper.advice.toUi
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.navigation.AdviceDetailNavigationUnit
import com.evvotia.mticketing.view.pages.advice.viewmodel.AdvicesViewModel

class AdvicesActivityPresenter(
    private val adviceInteractor: AdviceInteractorImpl,
    private val schedulersProvider: SchedulersProvider
) : BasePresenter<BaseStateModel, AdvicesViewModel>(){


    override fun onFirstCreate() {
        super.onFirstCreate()
        // The list is read before update(false) starts, and update's Success calls getAdvices()
        // again, so a successful first refresh reads the list twice.
        getAdvices()
        update(false)
    }

    private fun getAdvices(isGetFromCache: Boolean = false){
        // The subscription goes to autoDispose. onFirstCreate and update use the default
        // isGetFromCache of false, while setShownState passes true.
        autoDispose(adviceInteractor.getAdvices(isGetFromCache, RoomObserveStrategy.SINGLE)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({ result ->
                when(result) {
                    is Resource.Loading -> {

                    }
                    is Resource.Success -> {
                        val response = result.data
                        // Null data leaves the previous list in place, but the progress flag below
                        // is still cleared.
                        response?.let {
                            viewModel.advicesList = it.map { it.toUi()}
                        }
                        viewModel.isProgress = false
                    }
                    is Resource.Failure -> {
                        // Only the cause's message is kept, so a failure without a cause sets
                        // error to null.
                        error = result.exception.cause?.localizedMessage
                    }
                }
            }, Throwable::printStackTrace))
    }

    fun setShownState(id: Long, pos: Int) {
        adviceInteractor.setAdviceShown(id)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({ result ->
                when(result){
                    is Resource.Loading -> {

                    }
                    is Resource.Success ->{
                        // Success re-reads the list with isGetFromCache set to true instead of
                        // running a forced refresh.
                        getAdvices(true)
                    }
                    is Resource.Failure -> {
                        error = result.exception.cause?.localizedMessage
                    }
                }
            }, Throwable::printStackTrace)
            .disposeOnDestroyWith(this)
    }

    fun showAdviceDetail(adviceUiEntity: AdviceUiEntity){
        // The chosen advice is stored on the view model before navigating, so the detail page
        // opened next can read it from there.
        viewModel.advice = adviceUiEntity
        navigation?.open(AdviceDetailNavigationUnit())
    }

    /**
     * isForce goes straight to updateAdvices, and onFirstCreate passes false. Loading turns the
     * progress flag on, and both Success and Failure turn it off, with Success then re-reading the
     * list.
     */
    fun update(isForce: Boolean){
        adviceInteractor.updateAdvices(isForce)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({ result ->
                when(result){
                    is Resource.Loading -> {
                        viewModel.isProgress = true
                    }
                    is Resource.Success ->{
                        viewModel.isProgress = false
                        getAdvices()
                    }
                    is Resource.Failure -> {
                        error = result.exception.cause?.localizedMessage
                        viewModel.isProgress = false
                    }
                }
            }, Throwable::printStackTrace)
            .disposeOnDestroyWith(this)
    }
}
