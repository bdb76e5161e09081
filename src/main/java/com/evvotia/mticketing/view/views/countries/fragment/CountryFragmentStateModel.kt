/*
 * Empty BaseStateModel subtype that gives the country fragment its own state type.
 */
package com.evvotia.mticketing.view.views.countries.fragment

import com.evvotia.mticketing.view.mvp.BaseStateModel

class CountryFragmentStateModel : BaseStateModel()
