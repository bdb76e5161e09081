/*
 * Declares no members, so all behavior comes from BasePresenter typed with AboutActivityStateModel
 * and BaseViewModel.
 */
package com.evvotia.mticketing.view.pages.about.activity;

import com.evvotia.mticketing.view.mvp.BasePresenter;
import com.evvotia.mticketing.view.mvp.BaseViewModel;

public class AboutActivityPresenter extends BasePresenter<AboutActivityStateModel, BaseViewModel> {
}
