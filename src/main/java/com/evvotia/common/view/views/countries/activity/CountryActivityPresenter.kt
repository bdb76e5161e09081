/*
 * Presenter for the country activity; it adds no behaviour to BasePresenter.
 */
package com.evvotia.common.view.views.countries.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseViewModel

class CountryActivityPresenter : BasePresenter<CountryActivityStateModel, BaseViewModel>()
