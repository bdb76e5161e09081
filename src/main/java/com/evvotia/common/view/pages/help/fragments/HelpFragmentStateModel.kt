/*
 * Help state model that adds nothing to BaseStateModel.
 */
package com.evvotia.common.view.pages.help.fragments

import com.evvotia.common.mvp.BaseStateModel

class HelpFragmentStateModel : BaseStateModel() {

}
