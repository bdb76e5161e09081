/*
 * Drives a city-picker screen. Typed text is stored in the state model, and text of two or more
 * characters is searched in station storage on the IO scheduler, with results sent back to the
 * view on the UI scheduler. searchGeoCities wraps the storage lookup as a Flowable that emits
 * Loading, then Success or Failure, and then completes. Choosing a city, either from the list or
 * by matching the typed text, hides the keyboard and closes navigation with a
 * CityProfileNavigationUnit result. Only one search subscription is held at a time, in
 * searchDisposable.
 */
package com.evvotia.common.view.pages.personal_office.profile.fragments

import android.text.TextUtils
import android.view.View

import com.evvotia.common.data.storage.StationStorage
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.GeoCityModel
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.common.FlowableCreate
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.CityProfileNavigationUnit
import com.evvotia.common.view.utils.UiUtils

import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposable

import rx.functions.Action1

class UserProfileCityFragmentPresenter constructor(
        private val commandFactory: CommandFactory,
        private val errorHandler: ErrorHandler,
        private val schedulersProvider: SchedulersProvider
) : BasePresenter<UserProfileCityFragment.StateModel, BaseViewModel>() {

    val stationStorage: StationStorage = commandFactory.stationStorage

    /**
     * Each text change disposes the previous search before starting a new one, so a slower earlier
     * lookup cannot overwrite newer results.
     */
    var searchDisposable: Disposable? = null

    private val cityOnNext = Action1<List<GeoCityModel>> { cities ->
        getStateModel().apply {
            this.cities = cities
            sendStateModel(this)
        }
    }

    private val emptyError = Action1<Throwable> { ex ->
        setError(ex)
    }

    private fun disposeSearch() {
        searchDisposable?.takeUnless { it.isDisposed }?.let { sub -> sub.dispose() }
    }

    /**
     * A null city does nothing. A null view only skips hiding the keyboard; the result is still
     * set and navigation closed.
     */
    internal fun onCitySelect(v: View?, city: GeoCityModel?) {
        city?.let { c ->
            v?.let { view -> UiUtils.hideSoftKeyboard(view.context, view) }
            getNavigation()?.apply {
                setResult(CityProfileNavigationUnit(c))
                close()
            }
        }
    }

    fun onEraseClicked() {
        getStateModel().apply {
            searchText = ""
            sendStateModel()
        }
    }

    internal fun onNotFoundTextClick(v: View) {
        val text = getStateModel().searchText
        val allCities = getStateModel().cities
        // A match on name, enName or deName selects the stored city; no match yields a new city
        // with id 0 and the typed text.
        allCities?.forEach {
            // Comparisons ignore case, and the first city in list order that matches wins. For
            // example, typed "paris" selects a stored city named "Paris".
            if (text.equals(it.name, true)) {
                onCitySelect(v, it)
                return
            } else if (text.equals(it.enName, true) || text.equals(it.deName, true)) {
                onCitySelect(v, it)
                return
            }
        }
        val city = GeoCityModel(0, text, "", "")
        onCitySelect(v, city)
    }

    /**
     * Empty text clears the list. A single character only records the text and cancels any running
     * search. Two or more characters start a new lookup.
     */
    internal fun onSearchTextChanged(text: String) {
        getStateModel().let {sm ->
            sm.searchText = text
            disposeSearch()
            if (!TextUtils.isEmpty(text)) {
                // A single character is too short to start a search
                if (text.length == 1) return
                searchDisposable = searchGeoCities(text)
                        .subscribeOn(schedulersProvider.io())
                        .observeOn(schedulersProvider.ui())
                        .subscribe({ r ->
                            when (r) {
                                is Resource.Success -> {
                                    sm.cities = r.data
                                    sendStateModel(getStateModel())
                                    disposeSearch()
                                }
                                is Resource.Failure -> {
                                    // Only the failure's cause is reported. Since searchGeoCities
                                    // puts the caught storage exception in that cause, the error
                                    // shown is the storage exception itself.
                                    r.exception.cause?.let { setError(it)}
                                    disposeSearch()
                                }
                                is Resource.Loading -> {

                                }
                            }
                        }, {
                            // Errors that reach the subscriber's error path are only logged and
                            // never shown in the view.
                            ThrowableHelper.logError(it, true)
                        })
            } else {
                // The current list is emptied in place and the reference is then dropped, so the
                // view receives a state with no cities.
                sm.cities?.let { (it as MutableList<GeoCityModel>).clear() }
                sm.cities = null
                sendStateModel()
            }
        }
    }

    /**
     * Storage exceptions never reach onError; they become Failure items, and the finally block
     * completes the stream on both paths. The lookup runs synchronously inside the create block,
     * so the subscribeOn scheduler decides which thread it runs on.
     */
    fun searchGeoCities(text: String): Flowable<Resource<List<GeoCityModel>>> {
        return FlowableCreate { emitter: FlowableEmitter<Resource<List<GeoCityModel>>> ->
            try {
                emitter.onNext(Resource.Loading())
                val stations = stationStorage.searchGeoCities(text)
                emitter.onNext(Resource.Success(stations))
            } catch (e: Exception) {
                emitter.onNext(Resource.Failure(MTException.InternalException(cause = e)))
            } finally {
                emitter.onComplete()
            }
        }
    }

}
