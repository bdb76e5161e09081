/*
 * Adds nothing to BasePresenter beyond binding it to the country activity's state model and
 * BaseViewModel.
 */
package com.evvotia.mticketing.view.views.countries.activity

import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseViewModel

class CountryActivityPresenter : BasePresenter<CountryActivityStateModel, BaseViewModel>()
