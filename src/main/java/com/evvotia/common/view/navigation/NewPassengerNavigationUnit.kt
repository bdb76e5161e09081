/*
 * Opens the new passenger screen for a result and carries a NavigationData between the caller and
 * that screen. The caller must call setNavigationData before setFromDrawer, setRequiredAgeType or
 * setRequiredGender, because those dereference the data with !! and throw if it is unset. The
 * opened screen reads the data with getNavigationData and hands it back with setNavigationResult,
 * which sets RESULT_OK and closes the screen. The caller then unpacks the data in
 * getNavigationResult.
 */
package com.evvotia.common.view.navigation

import android.app.Activity
import android.content.Intent
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.entity.passenger.domain.Passenger
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.stages.passengers.activity.NewPassengerActivity
import com.evvotia.common.view.stages.passengers.activity.PassengersActivity
import com.evvotia.common.view.stages.passengers.activity.PassengersListActivity
import java.io.Serializable

class NewPassengerNavigationUnit :
    NavigationUnit<NewPassengerNavigationUnit.NavigationData>() {

    enum class Mode {
        NEW_PASSENGER,
        EDIT_PASSENGER,
        REMOVE_PASSENGER
    }

    class NavigationData : Serializable {
        @JvmField
        var mode: Mode? = null
        var fromDrawer = false
        @JvmField
        var passenger: Passenger? = null
        @JvmField
        var passengerId = 0L
        @JvmField
        var requiredAgeType: Passenger.AgeType? = null
        var requiredGenders: MutableList<Passenger.Gender>? = null
        @JvmField
        var editPassagePosition = 0
        var vkarmane_error: String? = null
    }

    private var navigationData: NavigationData? = null

    override fun navigate(navigation: Navigation) {
        val newPassengerIntent = Intent(navigation.activity, NewPassengerActivity::class.java)
        newPassengerIntent.putExtra(NEW_PASSENGER_EXTRA, navigationData)
        // Request code 3 lets the caller's result handler tell this screen's result apart from
        // others.
        navigation.activity!!.startActivityForResult(newPassengerIntent, NEW_PASSENGER_REQUEST_CODE)
    }

    override fun getNavigationData(navigation: Navigation): NavigationData {
        // Throws when the starting intent lacks the extra, because a null cannot be cast to the
        // non-null type.
        return navigation.activity!!.intent.getSerializableExtra(
            NEW_PASSENGER_EXTRA
        ) as NavigationData
    }

    /**
     * Only builds the intent and does not start it, with drawer data marked as called from the
     * drawer.
     */
    fun restorePagePassengersListFlow(context: Activity): Intent {
        val intent = Intent(context, PassengersListActivity::class.java)
        val data = PagePassengersNavigationUnit.DrawerNavigationData()
        data.calledFromDrawer = true
        intent.putExtra("DRAWER_EXTRA_DATA", data)

        return intent
    }

    /**
     * Only builds the intent, carrying a default PassengerData.
     */
    fun restorePassengerPassagesFlow(context: Activity): Intent {
        val intent = Intent(context, PassengersActivity::class.java)
        val data = PassengerPassagesNavigationUnit.PassengerData()
        intent.putExtra("PASSENGER_DATA_EXTRA", data)

        return intent
    }

    fun setFromDrawer(fromDrawer: Boolean) {
        navigationData!!.fromDrawer = fromDrawer
    }

    fun setNavigationData(navigationData: NavigationData?) {
        this.navigationData = navigationData
    }

    override fun setNavigationResult(navigation: Navigation) {
        val resultIntent = Intent()
        resultIntent.putExtra(NEW_PASSENGER_EXTRA, navigationData)
        navigation.activity!!.setResult(Activity.RESULT_OK, resultIntent)
        navigation.close()
    }

    fun setRequiredAgeType(ageType: Passenger.AgeType) {
        navigationData!!.requiredAgeType = ageType
    }

    /**
     * A null or empty list leaves requiredGenders as it was. Otherwise the list is replaced by a
     * new one with one gender per passage type, in the same order: for example, two types give two
     * entries. A null element throws.
     */
    fun setRequiredGender(passageTypes: List<PassageModel.Type?>?) {
        if (passageTypes != null && passageTypes.size > 0) {
            val navigationData = navigationData!!
            navigationData.requiredGenders = ArrayList()
            for (passageType in passageTypes) {
                navigationData.requiredGenders?.add(Passenger.Gender.fromPassageType(passageType!!))
            }
        }
    }

    /**
     * Returns null when the result was not OK, when no data intent came back, or when the extra is
     * missing.
     */
    override fun getNavigationResult(navigation: Navigation, requestCode: Int, resultCode: Int, data: Intent?): NavigationData? {
        var result: NavigationData? = null

        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(NEW_PASSENGER_EXTRA)) {
            result = data.getSerializableExtra(NEW_PASSENGER_EXTRA) as NavigationData
        }

        return result
    }

    companion object {
        const val NEW_PASSENGER_REQUEST_CODE = 3
        private const val NEW_PASSENGER_EXTRA = "NEW_PASSENGER_EXTRA"
    }
}
