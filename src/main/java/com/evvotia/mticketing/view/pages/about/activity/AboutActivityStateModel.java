/*
 * Adds no fields to BaseStateModel.
 */
package com.evvotia.mticketing.view.pages.about.activity;

import com.evvotia.mticketing.view.mvp.BaseStateModel;

public class AboutActivityStateModel extends BaseStateModel {
}
