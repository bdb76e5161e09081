/*
 * Empty BaseStateModel subtype that gives the country activity its own state type.
 */
package com.evvotia.mticketing.view.views.countries.activity

import com.evvotia.mticketing.view.mvp.BaseStateModel

class CountryActivityStateModel : BaseStateModel()
