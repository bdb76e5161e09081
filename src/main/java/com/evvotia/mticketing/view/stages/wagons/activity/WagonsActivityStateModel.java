/*
 * State model for the wagons activity, adding nothing to BaseStateModel.
 */
package com.evvotia.mticketing.view.stages.wagons.activity;

import com.evvotia.mticketing.view.mvp.BaseStateModel;

public class WagonsActivityStateModel extends BaseStateModel{

}
