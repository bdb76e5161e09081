/*
 * Carries a city to the profile city screen and back as an activity result. The opener builds the
 * unit with a city and calls navigate, which starts the screen for REQUEST_CODE. That screen reads
 * the city through getNavigationData. It then calls setNavigationResult, which sets RESULT_OK with
 * the holder and closes. The opener recovers the holder with getNavigationResult.
 */
package com.evvotia.mticketing.view.navigation

import android.app.Activity
import android.content.Intent
import com.evvotia.mticketing.domain.models.GeoCityModel
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit
import com.evvotia.mticketing.view.pages.personal_office.profile.activity.UserProfileCityActivity
import java.io.Serializable

class CityProfileNavigationUnit : NavigationUnit<CityProfileNavigationUnit.CityProfileNavigationData> {

    companion object {
        private const val EXTRA_CITY_PROFILE_DATA = "EXTRA_CITY_PROFILE_DATA"
        private const val REQUEST_CODE = 1
    }

    /**
     * This form leaves the holder null, so navigate and setNavigationResult both put a null extra.
     */
    constructor() : super()

    constructor(city: GeoCityModel) : super() {
        cityProfileNavigationData = CityProfileNavigationData(city)
    }

    private var cityProfileNavigationData: CityProfileNavigationData? = null

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, UserProfileCityActivity::class.java)
        intent.putExtra(EXTRA_CITY_PROFILE_DATA, cityProfileNavigationData)
        navigation.activity!!.startActivityForResult(intent, REQUEST_CODE)
    }

    override fun setNavigationResult(navigation: Navigation) {
        val intent = Intent()
        intent.putExtra(EXTRA_CITY_PROFILE_DATA, cityProfileNavigationData)
        navigation.activity!!.setResult(Activity.RESULT_OK, intent)
        navigation.close()
    }

    /**
     * Expects the extra to be present. Unlike the result reader, a missing extra fails the
     * non-null cast instead of giving null.
     */
    override fun getNavigationData(navigation: Navigation): CityProfileNavigationData? {
        return navigation.activity!!.intent
            .getSerializableExtra(EXTRA_CITY_PROFILE_DATA) as CityProfileNavigationData
    }

    override fun getNavigationResult(
        navigation: Navigation,
        requestCode: Int, resultCode: Int, data: Intent?
    ): CityProfileNavigationData? {
        // Any other request code or result code yields null. On a match, the returned intent must
        // be non-null.
        return if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data!!.getSerializableExtra(EXTRA_CITY_PROFILE_DATA) as CityProfileNavigationData
        } else null
    }

    data class CityProfileNavigationData(var city: GeoCityModel?) : Serializable
}
