/*
 * State model for the country fragment, with nothing beyond BaseStateModel.
 */
package com.evvotia.common.view.views.countries.fragment

import com.evvotia.common.mvp.BaseStateModel

class CountryFragmentStateModel : BaseStateModel()
