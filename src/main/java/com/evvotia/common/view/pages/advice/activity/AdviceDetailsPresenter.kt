/*
 * Marks an advice as shown through the interactor. Work is subscribed on the io scheduler and
 * results are observed on the ui scheduler. Only failures reach setError, and the subscription is
 * disposed with the presenter.
 */
package com.evvotia.common.view.pages.advice.activity

import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.advice.AdviceInteractorImpl
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.view.pages.advice.viewmodel.AdvicesViewModel

class AdviceDetailsPresenter(
    private val adviceInteractor: AdviceInteractorImpl,
    private val schedulersProvider: SchedulersProvider
): BasePresenter<BaseStateModel, AdvicesViewModel>() {
    
    fun setAdviceShown(id: Long) {
        adviceInteractor.setAdviceShown(id)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({
                // Success and Loading need no action. For Failure, the message comes from the
                // exception's cause, so it is null when there is no cause. Errors thrown in the
                // stream itself are only printed.
                when (it) {
                    is Resource.Success, is Resource.Loading -> Unit
                    is Resource.Failure -> setError(it.exception.cause?.localizedMessage)
                }
            }, Throwable::printStackTrace)
            .disposeOnDestroyWith(this)
    }

}
