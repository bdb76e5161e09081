/*
 * Presenter for the wagons activity, using its state model and the base view model.
 */
package com.evvotia.mticketing.view.stages.wagons.activity;

import com.evvotia.mticketing.view.mvp.BasePresenter;
import com.evvotia.mticketing.view.mvp.BaseViewModel;

public class WagonsActivityPresenter extends BasePresenter<WagonsActivityStateModel, BaseViewModel> {
}
