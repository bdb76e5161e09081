/*
 * Holds mutable UI flags for the promo actions list screen; isNeedUpdateList starts true, the
 * other flags false, progressText null.
 */
package com.evvotia.common.view.pages.promo_actions.fragment

import com.evvotia.common.mvp.BaseStateModel

data class PromoActionsListFragmentStateModel(
    var showBkGnd: Boolean = false,
    var fonFromMenu: Boolean = false,
    var fromDrawer: Boolean = false,
    var progressText: String? = null,
    var isNeedUpdateList: Boolean = true,
    var isAuthorized: Boolean = false
) : BaseStateModel()
