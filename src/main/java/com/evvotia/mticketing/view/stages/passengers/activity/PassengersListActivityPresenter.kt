/*
 * Presenter for the passengers list. On first creation it loads the country list in the background
 * and copies navigation data into the view model. The country request runs on the io scheduler,
 * delivers on the main thread and stores the result in countries. That field stays null until the
 * request succeeds, and also stays null on error. The activity supplies the error handler,
 * schedulers provider and user interactor through setters after taking the presenter from the
 * factory.
 */
package com.evvotia.mticketing.view.stages.passengers.activity

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.domain.models.CountryModel
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.navigation.DLPassengersNavigationUnit
import com.evvotia.mticketing.view.navigation.PagePassengersNavigationUnit
import com.evvotia.mticketing.view.stages.passengers.viewmodel.PassengersListViewModel
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PassengersListActivityPresenter :
    BasePresenter<PassengersListActivityStateModel, PassengersListViewModel>() {

    /**
     * Null until the request started in onFirstCreate succeeds.
     */
    var countries: List<CountryModel>? = null
    private lateinit var errorHandler: ErrorHandler
    private lateinit var schedulersProvider: SchedulersProvider
    private lateinit var userInteractor: UserInteractor

    override fun onResume() {
        super.onResume()
    }

    fun isFromDrawer(): Boolean {
        // Falls back to false when there is no navigation, no page data, or a null flag.
        return navigation?.getData(PagePassengersNavigationUnit())?.calledFromDrawer.defaultValueIfNull(false)
    }

    override fun onFirstCreate() {
        super.onFirstCreate()
        MTicketingApplication.INSTANCE.commandFactory.countriesCommand.getCountries(MTicketingApplication.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    countries = it
                }, {
                    // Failures are only printed, so countries keeps its previous value.
                    it.printStackTrace()
                })
        // Set directly, without waiting for the asynchronous country request above.
        viewModel.calledFromDrawer = isFromDrawer()
        // Taken from the deep-link navigation unit, with defaultValueIfNull supplying a value when
        // any part is null.
        viewModel.referrer = navigation?.getData(DLPassengersNavigationUnit())?.referrer.defaultValueIfNull()
    }

    fun setErrorHandler(errorHandler: ErrorHandler) {
        this.errorHandler = errorHandler
    }

    fun setSchedulersProvider(schedulersProvider: SchedulersProvider) {
        this.schedulersProvider = schedulersProvider
    }

    fun setUserInteractor(userInteractor: UserInteractor) {
        this.userInteractor = userInteractor
    }
}
