/*
 * Empty state model for the preferences activity, with no fields.
 */
package com.evvotia.mticketing.view.pages.promo_actions.activity

import com.evvotia.mticketing.view.mvp.BaseStateModel

class PreferencesActivityStateModel() : BaseStateModel()
