/*
 * Starts the profile edit screen with no extras, so its type argument is Void and it passes no
 * data.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileEditActivity

class UserProfileEditNavigationUnit : NavigationUnit<Void>() {
    override fun navigate(navigation: Navigation) {
        navigation.activity!!.startActivity(Intent(navigation.activity, UserProfileEditActivity::class.java))
    }
}
