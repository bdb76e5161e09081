/*
 * Adds no state of its own to BaseStateModel.
 */
package com.evvotia.common.view.pages.help.activity

import com.evvotia.common.mvp.BaseStateModel

class HelpActivityStateModel : BaseStateModel() {

}
