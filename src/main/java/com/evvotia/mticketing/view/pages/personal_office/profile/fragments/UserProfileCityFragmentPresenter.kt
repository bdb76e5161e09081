/*
 * Presenter for a city-picking screen. Typed search text starts a background lookup in station
 * storage, and the results go into the shared state model, which is then pushed to the view.
 * Picking a city hands it back as a navigation result and closes the screen. The running search is
 * kept in searchDisposable, which is disposed before each new query and after a result arrives.
 * Text that matches no loaded city can still be returned as a new city built from that text.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.fragments

import android.text.TextUtils
import android.view.View

import com.evvotia.mticketing.data.storage.StationStorage
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.domain.models.GeoCityModel
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.common.FlowableCreate
import com.evvotia.mticketing.view.navigation.CityProfileNavigationUnit
import com.evvotia.mticketing.view.utils.UiUtils

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import rx.functions.Action1

class UserProfileCityFragmentPresenter(
    private val commandFactory: CommandFactory,
    private val errorHandler: ErrorHandler,
    private val schedulersProvider: SchedulersProvider
) : BasePresenter<UserProfileCityFragment.StateModel, BaseViewModel>() {

    /**
     * Holds the current search subscription; each new keystroke disposes it, so a slower earlier
     * query stops delivering results over a newer one.
     */
    var searchDisposable: Disposable? = null
    val stationStorage: StationStorage = commandFactory.stationStorage


    override fun onFirstCreate() {
        super.onFirstCreate()
    }


    private val cityOnNext: Action1<List<GeoCityModel>?> = Action1 { list ->
        val stateModel = getStateModel()
        stateModel.setCities(list)
        sendStateModel(stateModel)
    }

    private val emptyError: Action1<Throwable> = Action1 {
        setError(it)
    }

    /**
     * The field is not set back to null, so later calls find it already disposed and do nothing.
     */
    private fun disposeSearch() {
        if (searchDisposable != null && !searchDisposable!!.isDisposed) {
            searchDisposable!!.dispose()
        }
    }

    /**
     * A null city does nothing. The keyboard is hidden only when a view is passed, and with no
     * navigation nothing is returned or closed.
     */
    internal fun onCitySelect(view: View?, city: GeoCityModel?) {
        if (city != null) {
            if (view != null) {
                UiUtils.hideSoftKeyboard(view.context, view)
            }
            val navigation: Navigation? = getNavigation()
            navigation?.apply {
                setResult(CityProfileNavigationUnit(city))
                close()
            }
        }
    }

    /**
     * Only the search text is cleared; the city list and any running search are left as they are.
     */
    fun onEraseClicked(){
        getStateModel().searchText = ""
        sendStateModel()
    }
    /**
     * Each loaded city is checked in list order, case-insensitively, against name, then enName or
     * deName, and the first hit wins; for example, typing "abc" selects a city whose enName is
     * "ABC".
     */
    internal fun onNotFoundTextClick(view: View) {
        val title = getStateModel().searchText
        if (getStateModel().cities != null) {
            for (geoCity in getStateModel().cities?: listOf()) {
                if (title.equals(geoCity.name, ignoreCase = true)) {
                    onCitySelect(view, geoCity)
                    return
                } else if (title.equals(geoCity.enName, ignoreCase = true)
                    || title.equals(geoCity.deName, ignoreCase = true)
                ) {
                    // A match on enName or deName passes the matched city.
                    onCitySelect(view, geoCity)
                    return
                }
            }
        }
        // Reached when the list is null or nothing matched: the typed text becomes the name, with
        // 0 and two empty strings for the other arguments.
        onCitySelect(view, GeoCityModel(0, title, "", ""))
    }

    internal fun onSearchTextChanged(text: String) {
        getStateModel().searchText = text
        disposeSearch()

        // For empty text, the list is emptied in place and then set to null before the state is
        // sent.
        if (TextUtils.isEmpty(text)) {
            if (getStateModel().cities != null) {
                (getStateModel().cities as MutableList<GeoCityModel>).clear()
            }
            getStateModel().setCities(null)
            sendStateModel()
            return
        }

        // a single character is too short to start a search
        if (text.length == 1) {
            // The earlier search was already disposed above, so the old results stay on screen
            // unchanged.
            return
        }

        searchDisposable = searchGeoCities(text)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({
                // Loading is ignored. Success stores and sends the cities. Failure reports the
                // exception's cause only when it is non-null and is silent otherwise. Stream
                // errors are only logged.
                when (it) {
                    is Resource.Loading -> return@subscribe
                    is Resource.Success -> {
                        getStateModel().setCities(it.data)
                        sendStateModel(stateModel)
                        disposeSearch()
                    }
                    is Resource.Failure<*> -> {
                        val exception = it.exception.cause
                        if (exception != null) {
                            setError(exception)
                        }
                        disposeSearch()
                    }
                }
            }, { throwable -> ThrowableHelper.logError(throwable, true) })
    }

    /**
     * Emits Loading, then Success with the storage result or Failure wrapping the thrown
     * exception. Completion is sent in finally, so it comes on both paths. The storage call runs
     * on the subscribing thread, which is io here.
     */
    fun searchGeoCities(text: String):
            Flowable<Resource<List<GeoCityModel>?>> = FlowableCreate {
        try {
            it.onNext(Resource.Loading())
            val data = stationStorage.searchGeoCities(text)
            it.onNext(Resource.Success(data))
        } catch (e: Exception) {
            it.onNext(Resource.Failure(MTException.InternalException(cause = e)));
        } finally {
            it.onComplete()
        }
    }
}
