/*
 * Opens the profile city picker with startActivityForResult and carries a city back to the screen
 * that opened it. The opening side builds the unit with a city and calls navigate, and the picker
 * reads its input with getNavigationData. setNavigationResult returns this unit's city to the
 * opener with RESULT_OK and closes the screen. The opener then hands its onActivityResult
 * arguments to getNavigationResult.
 */
package com.evvotia.common.view.navigation

import android.app.Activity
import android.content.Intent
import com.evvotia.common.domain.models.GeoCityModel
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileCityActivity
import java.io.Serializable

class CityProfileNavigationUnit() : NavigationUnit<CityProfileNavigationUnit.CityProfileNavigationData>() {

    /**
     * Stays null when the no-argument constructor is used, and in that case navigate and
     * setNavigationResult both put a null extra.
     */
    private var cityProfileNavigationData: CityProfileNavigationData? = null

    constructor(city: GeoCityModel) : this() {
        this.cityProfileNavigationData = CityProfileNavigationData(city)
    }

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, UserProfileCityActivity::class.java)
        intent.putExtra(EXTRA_CITY_PROFILE_DATA, cityProfileNavigationData)
        navigation.activity!!.startActivityForResult(intent, REQUEST_CODE)
    }

    override fun setNavigationResult(navigation: Navigation) {
        Intent().also { intent ->
            intent.putExtra(EXTRA_CITY_PROFILE_DATA, cityProfileNavigationData)
            navigation.activity!!.setResult(Activity.RESULT_OK, intent)
        }
        navigation.close()
    }

    override fun getNavigationData(navigation: Navigation): CityProfileNavigationData {
        return navigation.activity!!.intent.getSerializableExtra(EXTRA_CITY_PROFILE_DATA) as CityProfileNavigationData
    }

    override fun getNavigationResult(navigation: Navigation, requestCode: Int, resultCode: Int, data: Intent?): CityProfileNavigationData? {
        var result: CityProfileNavigationData? = null
        // Only a result for request code 1 with RESULT_OK is read. Cancelled results and results
        // for other requests give null.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            result = data!!.getSerializableExtra(EXTRA_CITY_PROFILE_DATA) as CityProfileNavigationData
        }
        return result
    }

    data class CityProfileNavigationData(var city: GeoCityModel?) : Serializable

    companion object {

        private const val REQUEST_CODE = 1

        private const val EXTRA_CITY_PROFILE_DATA = "EXTRA_CITY_PROFILE_DATA"
    }

}
