/*
 * Opens PassengersListActivity for a result, carrying a NavigationData that the caller fills
 * through the setters, and lets that screen answer with the same type. The unit holds one
 * NavigationData from construction. The overload taking a NavigationData replaces it, while the
 * other setters edit it in place. The opened screen reads its input with getNavigationData and can
 * reply with setNavigationResult, which sends the unit's own held data. The caller decodes the
 * reply with getNavigationResult, which recognizes only REQUEST_CODE 10 with RESULT_OK.
 */
package com.evvotia.common.view.navigation

import android.app.Activity
import android.content.Intent
import com.evvotia.common.domain.models.PassengerPassage
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.stages.passengers.activity.PassengersListActivity
import java.io.Serializable

class PassengersListNavigationUnit : NavigationUnit<PassengersListNavigationUnit.NavigationData?>() {

    private var navigationData: NavigationData? = NavigationData()
    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, PassengersListActivity::class.java)
        intent.putExtra(EXTRA_DATA, navigationData)
        // Tags the launch with REQUEST_CODE so that getNavigationResult can match the reply.
        navigation.activity.startActivityForResult(intent, REQUEST_CODE)
    }

    fun setProxy(isProxy: Boolean) {
        if (navigationData != null) {
            navigationData!!.isProxy = isProxy
        }
    }

    fun setIsAdditionalPassenger(isAdditionalPassenger: Boolean) {
        if (navigationData != null) navigationData!!.isAdditionalPassenger = isAdditionalPassenger
    }

    /**
     * Error variant: sets positionToUpdate to -1, clears the passenger list and stores the
     * message. isProxy, the age limits, the allowed types and the disable list keep their earlier
     * values.
     */
    fun setNavigationData(error: String?) {
        if (navigationData != null) {
            navigationData!!.positionToUpdate = -1
        }
        if (navigationData != null) {
            navigationData!!.passengerPassages = null
        }
        if (navigationData != null) {
            navigationData!!.error = error
        }
    }

    /**
     * Overwrites the passenger list, target position, allowed passage types and both age limits.
     * isProxy, error and the disable list are left as they were.
     */
    fun setNavigationData(passengerPassages: List<PassengerPassage>?, positionToUpdate: Int, requiredPassageType: List<PassageModel.Type>?, infantAge: Int, childAge: Int) {
        if (navigationData != null) {
            navigationData!!.positionToUpdate = positionToUpdate
        }
        if (navigationData != null) {
            navigationData!!.passengerPassages = passengerPassages
        }
        if (navigationData != null) {
            navigationData!!.requiredPassageType = requiredPassageType
        }
        if (navigationData != null) {
            navigationData!!.infantAge = infantAge
        }
        if (navigationData != null) {
            navigationData!!.childAge = childAge
        }
    }

    /**
     * Replaces the held object, so anything set earlier through the other setters or
     * addSelectedPassengerUid is dropped.
     */
    fun setNavigationData(data: NavigationData) {
        this.navigationData = data
    }

    override fun getNavigationData(navigation: Navigation): NavigationData? {
        // The nullable cast makes a missing extra give null rather than an exception.
        return navigation.activity.intent.getSerializableExtra(EXTRA_DATA) as NavigationData?
    }

    override fun setNavigationResult(navigation: Navigation) {
        val intent = Intent()
        intent.putExtra(EXTRA_DATA, navigationData)
        navigation.activity.setResult(Activity.RESULT_OK, intent)
        // Closes the screen only after setting RESULT_OK with the data, so the reply is in place
        // when the screen finishes.
        navigation.close()
    }

    override fun getNavigationResult(navigation: Navigation, requestCode: Int, resultCode: Int, data: Intent): NavigationData? {
        // For a matching request with an OK result, the non-null cast requires the extra to be
        // present. Every other combination returns null.
        return if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) data.getSerializableExtra(EXTRA_DATA) as NavigationData
        else null
    }

    /**
     * Creates the list on first use, then appends. Adding the same uid twice stores it twice,
     * because it is a plain ArrayList.
     */
    fun addSelectedPassengerUid(passenger_uid: String) {
        if (navigationData?.passengersIdsToDisable == null) navigationData?.passengersIdsToDisable = ArrayList()
        navigationData?.passengersIdsToDisable!!.add(passenger_uid)
    }

    class NavigationData : Serializable {
        var positionToUpdate: Int = 0
        var isProxy: Boolean = false
        var isAdditionalPassenger: Boolean = false
        var passengerPassages: List<PassengerPassage>? = null
        var error: String? = null
        var childAge: Int = 0
        var infantAge: Int = 0
        /**
         * Filled only through addSelectedPassengerUid here, and null until the first uid is added.
         */
        var passengersIdsToDisable: MutableList<String>? = null
        var requiredPassageType: List<PassageModel.Type>? = null


    }

    companion object {
        private const val EXTRA_DATA = "EXTRA_DATA"
        private const val REQUEST_CODE = 10
    }
}
