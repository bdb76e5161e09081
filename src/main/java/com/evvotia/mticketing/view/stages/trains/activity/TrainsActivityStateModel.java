/*
 * Declares the state model for the trains activity, adding nothing to BaseStateModel.
 */
package com.evvotia.mticketing.view.stages.trains.activity;

import com.evvotia.mticketing.view.mvp.BaseStateModel;

public class TrainsActivityStateModel extends BaseStateModel {
}
