/*
 * Builds and starts the search screen, picking a tablet or phone activity from a resource flag,
 * and carries a held NavigationData in the intent. checkNearestTripOrder and setShowBus write the
 * same flags into that data and into the SearchViewModel singleton, so the two stay in step.
 * navigate picks between an intent launched from the current activity and one launched from the
 * application context. Either way, it switches the nearest-trip check on before starting. The
 * opened screen reads the data back with getNavigationData.
 */
package com.evvotia.common.view.navigation

import android.content.Context
import android.content.Intent
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.domain.models.OrderViewModel
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.search.tablet.TabletSearchActivity
import com.evvotia.common.view.stages.search.viewmodel.SearchViewModel
import java.io.Serializable

class SearchNavigationUnit : FromMenuNavigationUnit<SearchNavigationUnit.NavigationData>() {

    private val app = MTicketingApplication.INSTANCE
    
    class NavigationData : Serializable {
        var checkNearestTrip = false
        var showBusSearch = false
        var nearestTripOrder: OrderViewModel? = null
    }
    
    private var navigationData = NavigationData()

    /**
     * Clears the held nearest order and the view model's nearest order, pre-order and prepay
     * orders, so no earlier result survives a new check.
     */
    fun checkNearestTripOrder(checkNearest: Boolean) {
        navigationData.nearestTripOrder = null
        navigationData.checkNearestTrip = checkNearest
        val searchViewModel = SearchViewModel.instance
        searchViewModel.nearestOrder = null
        searchViewModel.nearestPreOrder = null
        searchViewModel.nearestPrePayOrders = null
        searchViewModel.checkNearestTrip = checkNearest
    }

    override fun getNavigationClass(navigation: Navigation?): Class<*> {
        var navClass: Class<*> = SearchActivity::class.java
        try {
            // When is_phone is false the tablet screen is used; a NullPointerException while
            // reading it leaves the phone screen.
            val isPhone = app.resources.getBoolean(R.bool.is_phone)
            if (!isPhone) { navClass = TabletSearchActivity::class.java }
        }catch (e: NullPointerException) {}
        return navClass
    }

    fun getIntent(navigation: Navigation?): Intent {
        if(navigation != null && navigation.activity != null) {
            val intent = Intent(navigation.activity, getNavigationClass(navigation))
            // CLEAR_TOP with SINGLE_TOP reuses an existing search screen in the task and finishes
            // the screens above it.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(EXTRA_SEARCH, navigationData)
            return intent
        }else {
            // With no activity to launch from, the nearest-trip check is switched on and the
            // application-context overload builds the intent.
            checkNearestTripOrder(true)
            return getIntent(app)
        }
    }

    fun getIntent(c: Context?): Intent {
        val clz = getNavigationClass(null)
        val intent = Intent(c, clz)
        // NEW_TASK is needed because this overload is also called with the application context,
        // which is not an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(EXTRA_SEARCH, navigationData)
        checkNearestTripOrder(true)
        return intent
    }

    override fun navigate(navigation: Navigation?) {
        val c: Context
        val intent: Intent
        if(navigation == null || navigation.activity == null) {
            c = app
            intent = getIntent(app)
        } else {
            c = navigation.activity
            intent = getIntent(navigation)
        }
        // Whichever branch ran, the nearest-trip check is left switched on when the screen starts.
        checkNearestTripOrder(true)
        c.startActivity(intent)
    }

    fun setShowBus() {
        navigationData.showBusSearch = true
        SearchViewModel.instance.selectedTripTypeBus = true
    }

    override fun getNavigationData(navigation: Navigation): NavigationData {
        // Replaces the held data with the received object; the !! throws if the extra is absent.
        navigationData = (navigation.activity.intent.getSerializableExtra(EXTRA_SEARCH) as NavigationData?)!!
        return navigationData
    }

    companion object {
        const val EXTRA_SEARCH = "EXTRA_SEARCH"
    }
}
