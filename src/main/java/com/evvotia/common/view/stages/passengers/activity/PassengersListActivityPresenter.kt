/*
 * Presenter for the passengers list screen: on first creation it starts an asynchronous countries
 * load and fills the view model from navigation data. The countries request is subscribed on the
 * IO scheduler and observed on the main thread, where it stores the result in countries; errors
 * are only printed. The view model is filled right after the request is started, without waiting
 * for it. Both calledFromDrawer and referrer are read from navigation data through safe calls and
 * then defaultValueIfNull.
 */
package com.evvotia.common.view.stages.passengers.activity

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.domain.models.CountryModel
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.navigation.DLPassengersNavigationUnit
import com.evvotia.common.view.navigation.PagePassengersNavigationUnit
import com.evvotia.common.view.stages.passengers.viewmodel.PassengersListViewModel
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class PassengersListActivityPresenter : BasePresenter<PassengersListActivityStateModel,
        PassengersListViewModel>() {

    @Inject
    lateinit var errorHandler: ErrorHandler
    @Inject
    lateinit var schedulersProvider: SchedulersProvider
    @Inject
    lateinit var userInteractor: UserInteractor

    /**
     * Null until the countries request from onFirstCreate delivers a result, and stays null if
     * that request fails.
     */
    var countries: List<CountryModel>? = null

    override fun onFirstCreate() {
        super.onFirstCreate()

        MTicketingApplication.INSTANCE.commandFactory.countriesCommand.run {
            getCountries(MTicketingApplication.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ countries = it }, { it.printStackTrace() })
        }

        with(viewModel) {
            calledFromDrawer = isFromDrawer()
            referrer = navigation?.getData(DLPassengersNavigationUnit())?.referrer.defaultValueIfNull()
        }
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Reads calledFromDrawer from the page navigation data; if navigation, its data or the flag is
     * null, the null goes to defaultValueIfNull(false).
     */
    fun isFromDrawer(): Boolean = navigation?.getData(PagePassengersNavigationUnit())
        ?.calledFromDrawer.defaultValueIfNull(false)
}
