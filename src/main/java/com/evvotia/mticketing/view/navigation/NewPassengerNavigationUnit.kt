/*
 * Builds the intent that opens the new-passenger form and reads its data and result back, carrying
 * one mutable NavigationData that callers fill through the setters. setNavigationData has to come
 * first, because navigate and the setFromDrawer, setRequiredAgeType and setRequiredGender setters
 * dereference navigationData with !! and throw while it is null. navigate either starts the form
 * for a result, or, when fromVkarman is set, starts a rebuilt stack of screens ending at the form.
 * On the form's side getNavigationData reads the extra back, and setNavigationResult sends this
 * unit's stored data back with RESULT_OK for getNavigationResult to unpack.
 */
package com.evvotia.mticketing.view.navigation

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Intent

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.domain.models.to50.PassageModel
import com.evvotia.mticketing.entity.passenger.domain.Passenger
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit
import com.evvotia.mticketing.view.stages.passengers.activity.NewPassengerActivity
import com.evvotia.mticketing.view.stages.passengers.activity.PassengersActivity
import com.evvotia.mticketing.view.stages.passengers.activity.PassengersListActivity
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.mticketing.view.stages.seats.activity.SelectSeatsActivity
import com.evvotia.mticketing.view.stages.splash.SplashActivity
import com.evvotia.mticketing.view.stages.trains.activity.TrainsActivity
import com.evvotia.mticketing.view.stages.wagons.activity.WagonsActivity

import java.io.Serializable

class NewPassengerNavigationUnit : NavigationUnit<NewPassengerNavigationUnit.NavigationData>() {

    enum class Mode {
        NEW_PASSENGER,
        EDIT_PASSENGER,
        REMOVE_PASSENGER
    }

    companion object {
        /**
         * Passed to startActivityForResult; getNavigationResult does not compare it, so any OK
         * result carrying the extra is accepted.
         */
        const val NEW_PASSENGER_REQUEST_CODE = 3
        /**
         * One key serves both the launch intent and the result intent, so the same lookup reads
         * either.
         */
        private const val NEW_PASSENGER_EXTRA = "NEW_PASSENGER_EXTRA"
    }

    private var navigationData: NavigationData? = null

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, NewPassengerActivity::class.java)
        intent.putExtra(NEW_PASSENGER_EXTRA, navigationData)
        // This path lays down splash, search, trains, wagons, seats and passengers beneath the
        // form, so Back walks down that chain. It uses startActivities instead of
        // startActivityForResult, so no result comes back to the caller.
        if (navigationData!!.fromVkarman) {
                TaskStackBuilder.create(MTicketingApplication.INSTANCE).apply {
                addParentStack(SplashActivity::class.java)
                addNextIntent(Intent(navigation.activity, SearchActivity::class.java))
                addNextIntent(Intent(navigation.activity, TrainsActivity::class.java))
                addNextIntent(Intent(navigation.activity, WagonsActivity::class.java))
                addNextIntent(Intent(navigation.activity, SelectSeatsActivity::class.java))
                // The passengers screen gets a fresh, empty PassengerData.
                addNextIntent(restorePassengerPassagesFlow(navigation.activity))
                addNextIntent(intent)
                startActivities()
            }
        } else {
            navigation.activity!!.startActivityForResult(intent, NEW_PASSENGER_REQUEST_CODE)
        }
    }

    /**
     * The drawer flag is set to true so the list screen opens as if it were called from the
     * drawer; the extra key is written as a literal here.
     */
    fun restorePagePassengersListFlow(activity: Activity?): Intent =
        Intent(activity, PassengersListActivity::class.java).putExtra(
            "DRAWER_EXTRA_DATA",
            PagePassengersNavigationUnit.DrawerNavigationData().apply { calledFromDrawer = true }
        )

    fun restorePassengerPassagesFlow(activity: Activity?): Intent =
        Intent(activity, PassengersActivity::class.java).putExtra(
            "PASSENGER_DATA_EXTRA",
            PassengerPassagesNavigationUnit.PassengerData()
        )

    fun setFromDrawer(fromDrawer: Boolean) {
        navigationData!!.fromDrawer = fromDrawer
    }

    fun setNavigationData(navigationData: NavigationData?) {
        this.navigationData = navigationData
    }

    override fun setNavigationResult(navigation: Navigation) {
        val intent = Intent()
        intent.putExtra(NEW_PASSENGER_EXTRA, navigationData)
        navigation.activity!!.setResult(Activity.RESULT_OK, intent)
        navigation.close()
    }

    fun setRequiredAgeType(ageType: Passenger.AgeType) {
        navigationData!!.requiredAgeType = ageType
    }

    /**
     * A null or empty list leaves requiredGenders as it was. Otherwise the list is replaced with
     * one gender per type, in the same order and with duplicates kept: two entries of the same
     * type give two equal genders. A null element throws at the !!.
     */
    fun setRequiredGender(passageTypes: List<PassageModel.Type?>?) {
        if (passageTypes != null && passageTypes.size > 0) {
            navigationData!!.requiredGenders = ArrayList()
            for (type in passageTypes) {
                navigationData!!.requiredGenders?.add(
                    Passenger.Gender.fromPassageType(
                        type!!
                    )
                )
            }
        }
    }

    /**
     * The cast throws if the launching intent has no such extra.
     */
    override fun getNavigationData(navigation: Navigation): NavigationData {
        return navigation.activity!!.intent.getSerializableExtra(NEW_PASSENGER_EXTRA) as NavigationData
    }

    override fun getNavigationResult(
        navigation: Navigation,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): NavigationData? {
        var result: NavigationData? = null
        // A cancelled result, a missing intent or a missing extra all yield null.
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(NEW_PASSENGER_EXTRA)) {
            result =
                data.getSerializableExtra(NEW_PASSENGER_EXTRA) as NavigationData
        }
        return result
    }

    /**
     * Sent through Intent extras by Java serialization, so every field, including passenger, must
     * itself be serializable for putExtra to work.
     */
    class NavigationData : Serializable {
        var requiredGenders: MutableList<Passenger.Gender>? = null
        @JvmField
        var requiredAgeType: Passenger.AgeType? = null
        @JvmField
        var passengerId: Long = 0
        @JvmField
        var passenger: Passenger? = null
        @JvmField
        var mode: Mode? = null
        @JvmField
        var editPassagePosition: Int = 0
        var fromDrawer = false
        var fromVkarman = false
        var vkarmane_error:String? = null
    }

}
