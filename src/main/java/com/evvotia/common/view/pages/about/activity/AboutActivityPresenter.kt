/*
 * Presenter for the about activity, adding nothing to BasePresenter.
 */
package com.evvotia.common.view.pages.about.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseViewModel

class AboutActivityPresenter: BasePresenter<AboutActivityStateModel, BaseViewModel>()
