/*
 * Reads and writes the advice preference through PreferenceInteractor on the io scheduler and
 * delivers results on the ui scheduler into the view model's showAdvices. schedulersProvider and
 * preferenceInteractor are assigned after construction. A null interactor makes both calls do
 * nothing. A null schedulersProvider with a set interactor throws. Subscriptions are disposed
 * together with the presenter.
 */
package com.evvotia.mticketing.view.pages.promo_actions.activity

import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.pages.preferences.viewmodel.PreferencesViewModel

class PreferencesActivityPresenter(
        commandFactory: CommandFactory
) : BasePresenter<PreferencesActivityStateModel, PreferencesViewModel>() {

    var commandFactory: CommandFactory? = commandFactory

    var schedulersProvider: SchedulersProvider? = null

    var preferenceInteractor: PreferenceInteractor? = null

    /**
     * On Success the view model takes the requested value, which updates the switch through the
     * activity's observer. On Failure setError receives the exception's cause, or a generic
     * Throwable when there is none. Stream errors are only logged.
     */
    fun adviceCheckedChanged(isChecked: Boolean) {
        preferenceInteractor?.setAdviceEnabled(isChecked)
                ?.observeOn(schedulersProvider!!.ui())
                ?.subscribeOn(schedulersProvider!!.io())
                ?.subscribe({
                    when(it) {
                        is Resource.Success -> viewModel?.showAdvices = isChecked
                        is Resource.Failure -> {
                            setError(
                                    it.exception.cause ?: Throwable("Неизвестная ошибка")
                            )
                        }
                    }
                }, { ThrowableHelper.logError(it, true) })
                ?.disposeOnDestroyWith(this)

    }

    /**
     * Loads the stored value once, on first creation. Only Success updates the view model; any
     * other Resource leaves it null.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()

        preferenceInteractor?.isAdviceEnabled()
                ?.observeOn(schedulersProvider!!.ui())
                ?.subscribeOn(schedulersProvider!!.io())
                ?.subscribe({
                    when(it) {
                        is Resource.Success -> viewModel.showAdvices = it.data
                    }
                }, { ThrowableHelper.logError(it, true) })
                ?.disposeOnDestroyWith(this)

    }

}
