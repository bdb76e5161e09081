/*
 * Declares no members and only fills the state type parameter for the help fragment and presenter.
 */
package com.evvotia.mticketing.view.pages.help.fragments

import com.evvotia.mticketing.view.mvp.BaseStateModel

class HelpFragmentStateModel : BaseStateModel() {
}
