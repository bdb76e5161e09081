/*
 * Empty state model for the wagons list fragment; all of its state comes from BaseStateModel.
 */
package com.evvotia.mticketing.view.stages.wagons.fragments;

import com.evvotia.mticketing.view.mvp.BaseStateModel;

public class WagonsListFragmentStateModel extends BaseStateModel {
}
