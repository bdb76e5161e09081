/*
 * Starts the user profile edit screen from the current activity with a plain intent that carries
 * no extras; the unit's data type is Void?, so no data is passed.
 */
package com.evvotia.mticketing.view.navigation

import android.content.Intent

import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit
import com.evvotia.mticketing.view.pages.personal_office.profile.activity.UserProfileEditActivity

/**
 * Перекидывает на экран редактирования данных пользователя.
 */
class UserProfileEditNavigationUnit : NavigationUnit<Void?>() {
    override fun navigate(navigation: Navigation) {
        navigation.activity!!.startActivity(
            Intent(
                navigation.activity,
                UserProfileEditActivity::class.java
            )
        )
    }
}
