/*
 * Reads and writes the advices preference through PreferenceInteractor and copies the result into
 * the view model's showAdvices. onFirstCreate loads the stored value once, and
 * adviceCheckedChanged saves a new value. Both do their work on the io scheduler and deliver
 * results on the ui scheduler. Their subscriptions are released when the presenter is destroyed.
 */
package com.evvotia.common.view.pages.promo_actions.activity

import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.preference.PreferenceInteractor
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.pages.preferences.viewmodel.PreferencesViewModel

class PreferencesActivityPresenter(commandFactory: CommandFactory) : BasePresenter<PreferencesActivityStateModel, PreferencesViewModel>() {

    var preferenceInteractor: PreferenceInteractor? = null
    var schedulersProvider: SchedulersProvider? = null
    var commandFactory: CommandFactory? = commandFactory

    fun adviceCheckedChanged(isChecked: Boolean) {
        // Does nothing until the activity has assigned the interactor.
        if (preferenceInteractor == null) return

        val getObservable = preferenceInteractor!!.setAdviceEnabled(isChecked)

        // The work runs on io and results arrive on ui, so the LiveData is set from the main
        // thread.
        val observable = getObservable
            .observeOn(schedulersProvider!!.ui())
            .subscribeOn(schedulersProvider!!.io())

        observable
            .subscribe(
                { resource ->
                    when (resource) {
                        is Resource.Success<*> -> {
                            // The view model changes only after a successful save, and it takes
                            // the value that was requested.
                            viewModel?.let { viewModel -> viewModel.showAdvices = isChecked }
                        }
                        is Resource.Failure<*> -> this@PreferencesActivityPresenter.setError(resource.exception.cause
                            ?: Throwable("Неизвестная ошибка"))
                        else -> {}
                    }
                }
            ) { error ->
                ThrowableHelper.logError(error, true)
            }
            .disposeOnDestroyWith(this)
    }

    /**
     * Runs only on first creation, so a recreated activity keeps the value the view model already
     * holds.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()

        if (preferenceInteractor == null) return

        preferenceInteractor!!.isAdviceEnabled()
            .observeOn(schedulersProvider!!.ui())
            .subscribeOn(schedulersProvider!!.io())
            .subscribe(
                { resource -> if (resource is Resource.Success<*>) viewModel.showAdvices = resource.data as Boolean? }
            ) { error ->
                ThrowableHelper.logError(error, true)
            }
            .disposeOnDestroyWith(this)
    }
}
