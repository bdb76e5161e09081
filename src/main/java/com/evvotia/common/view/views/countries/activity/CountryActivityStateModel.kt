/*
 * State model for the country activity, with nothing beyond BaseStateModel.
 */
package com.evvotia.common.view.views.countries.activity

import com.evvotia.common.mvp.BaseStateModel

class CountryActivityStateModel: BaseStateModel()
