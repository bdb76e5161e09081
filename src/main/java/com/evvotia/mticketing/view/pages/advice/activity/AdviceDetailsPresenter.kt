/*
 * Marks an advice as shown for the detail screen by running the interactor call on the I/O
 * scheduler and handling its Resource results on the UI scheduler.
 */
package com.evvotia.mticketing.view.pages.advice.activity

import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.advice.AdviceInteractorImpl
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.pages.advice.viewmodel.AdvicesViewModel

class AdviceDetailsPresenter(
        private val adviceInteractor: AdviceInteractorImpl,
        private val schedulersProvider: SchedulersProvider
): BasePresenter<BaseStateModel, AdvicesViewModel>() {

    fun setAdviceShown(id: Long) {
        adviceInteractor.setAdviceShown(id)
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .subscribe({resourceResult ->
                    when (resourceResult) {
                        is Resource.Loading -> { }
                        is Resource.Success -> { }
                        is Resource.Failure -> setError(resourceResult.exception.cause?.localizedMessage)
                    }
                }, Throwable::printStackTrace).disposeOnDestroyWith(this)
    }
}
