/*
 * State model for the trains activity that adds nothing to BaseStateModel.
 */
package com.evvotia.common.view.stages.trains.activity;

import com.evvotia.common.mvp.BaseStateModel;

public class TrainsActivityStateModel extends BaseStateModel {}
