/*
 * Decides what the preloader shows, once, when the presenter is first created. It stores the
 * easter-egg result in the shared view model. When isShowAdvice is true, it loads random advice on
 * the io scheduler and handles the result on the ui scheduler. On success it clears any error,
 * marks the advice as shown and publishes its UI form. On failure it publishes the exception. The
 * main subscription is disposed when the presenter is destroyed.
 */
package com.evvotia.common.view.preloader.presenter

import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.advice.AdviceInteractor
import com.evvotia.common.model.mapper.advice.toUi
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.utils.EasterEggHelper
import com.evvotia.common.view.preloader.viewmodel.PreloaderViewModel

class PreloadPresenter(
    private val adviceInteractor: AdviceInteractor,
    private val schedulersProvider: SchedulersProvider,
    private var isShowAdvice: Boolean?
) : BasePresenter<BaseStateModel, PreloaderViewModel>() {
    override fun onFirstCreate() {
        super.onFirstCreate()
        viewModel.showEasterEgg = EasterEggHelper.isEasterEggDay(true)
        // A null or false flag both skip the advice request.
        if (isShowAdvice == true) {
            adviceInteractor
                .getRandomAdvice()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(
                    { inProcess ->
                        when (inProcess) {
                            is Resource.Success -> {
                                // The error is cleared on success, so a failure from an earlier
                                // emission is not left showing next to the advice.
                                viewModel.showError = null
                                // The advice is marked shown only when data is present. This inner
                                // call's result is ignored apart from printing errors.
                                inProcess.data?.run {
                                    adviceInteractor
                                        .setAdviceShown(this.id)
                                        .subscribeOn(schedulersProvider.io())
                                        .observeOn(schedulersProvider.ui())
                                        .subscribe({ }, { error -> error.printStackTrace() })
                                }
                                viewModel.showAdvice = inProcess.data.toUi()
                            }
                            is Resource.Failure -> {
                                viewModel.showError = inProcess.exception
                            }
                            is Resource.Loading -> {
                            }
                        }
                    },
                    { error ->
                        error.printStackTrace()
                    }
                )
                .disposeOnDestroyWith(this)
        }
    }
}
