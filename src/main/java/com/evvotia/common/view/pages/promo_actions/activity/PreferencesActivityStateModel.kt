/*
 * Empty state model for the preferences screen; it adds nothing to BaseStateModel.
 */
package com.evvotia.common.view.pages.promo_actions.activity

import com.evvotia.common.mvp.BaseStateModel

class PreferencesActivityStateModel : BaseStateModel() {
}
