package com.evvotia.mticketing.view.views.fast_buy_widget

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.domain.models.OrderViewModel

/**
 *  Static holder class.
 *  It keeps the lists of orders shown in the widget.
 *  */
object FastBuyState {

    /** Active private list that contains active orders to display in Widget.*/
    private val activeList: MutableList<OrderViewModel> = ArrayList()

    /** Last part of the list that contains archive orders to display in Widget.*/
    private val archiveList: MutableList<OrderViewModel> = ArrayList()

    /** Method checks if the active list is empty.
     * @return <b>true</b> - if the active list is empty.*/
    fun emptyLists(): Boolean = activeList == null || activeList.size == 0

    /** Method checks if common list is empty.
     * @return <b>true</b> - if common list is empty.*/
    fun emptyList(): Boolean = getCommonList().size == 0

    /** Method returns active private list that contains active orders to display in Widget.*/
    fun getActiveList(): List<OrderViewModel> = activeList

    /** Method returns supporting private list that contains archive orders to display in Widget.*/
    fun getArchiveList(): List<OrderViewModel> = archiveList

    /** Common list that contains active orders, then a divider and archive orders.
     * It is limited to 10 items, or 11 if the divider was added.*/
    fun getCommonList(): List<OrderViewModel> {
        // The list is rebuilt on every call, so changes to the returned list never reach
        // activeList or archiveList.
        val result: MutableList<OrderViewModel> = ArrayList()
        Log.e("111", "getCommonList() " + activeList.size + " + " + archiveList.size)
        var needToSkipFirstItem = false
        if (activeList != null) {
            result.addAll(activeList)
        }
        if (archiveList != null) {
            // The divider is added only when both parts have orders and active orders fill fewer
            // than 10 slots. With 10 or more active orders the archive part would be cut off by
            // the limit anyway.
            if (result.size > 0 && archiveList.size > 0 && result.size < 10) {
                val divider = OrderViewModel()
                // The divider is an empty order, and only this transactionId marks it apart from
                // real orders.
                divider.transactionId = "FAST_BUY_WIDGET_ARCHIVE_DIVIDER"
                result.add(divider)
                needToSkipFirstItem = true
            }
            result.addAll(archiveList)
        }
        // Example: 4 active and 9 archive orders give 4 + divider + 9 = 14 items, cut to 11 (4
        // active, the divider and 6 archive). With 12 active orders there is no divider and only
        // the first 10 are kept.
        return if (result.size > (if (needToSkipFirstItem) 11 else 10)) {
            result.subList(0, if (needToSkipFirstItem) 11 else 10)
        } else result
    }

    /** Method returns ID of current view type key.
     * @see #setCurrentView(int) setCurrentView() method.*/
    fun getCurrentView(): Int = currentView

    /** Key of the current view type. */
    private var currentView: Int = 2

    /** Method returns view type pref for current type that is saved in private preferences
     * @see #setCurrentViewPref(int)*/
    private val currentViewPref: Int
        get() = MTicketingApplication.getInstance().getSharedPreferences("FBW_VIEW", Context.MODE_PRIVATE)?.getInt("FBW_VIEW_TYPE", 2) ?: 2

    private val FBPREFS = "FBPREFS"
    private val FBSORT = "FBSORT"

    /** Variable tells if the state is after a reboot.
     * @see #setReboot() method.*/
    private var isAfterReboot: Boolean = false

    /** Method returns True if the state is after a reboot.
     * @see #setReboot() method.*/
    fun isAfterReboot(): Boolean = isAfterReboot

    /** Variable is used to avoid of rerunning of repeating updating of lists.*/
    private var isListUpdateInProgress: Boolean = false

    /**
     * Variable tells if the lists need to be updated.
     */
    private var needToUpdate = true

    fun isNeedToUpdate() = needToUpdate

    /**
     * Method sets the update flag; when it is true, both lists are cleared.
     */
    fun setNeedToUpdate(update: Boolean) {
        needToUpdate = update
        // Setting true empties both lists, so emptyLists() and getCommonList() report nothing
        // until new lists are set. Setting false leaves the lists as they are.
        if(needToUpdate) {
            setActiveList(null)
            setArchiveList(null)
        }
    }

    /** Method checks if updating of lists of widgets is in progress.
     * @see #setListUpdateInProgress(boolean) method.*/
    fun isListUpdateInProgress(): Boolean = isListUpdateInProgress

    /** Method sets <code>isAfterReboot</code> variable.*/
    fun setReboot(reboot: Boolean) {
        isAfterReboot = reboot
    }

    /** Method sets <code>isListUpdateInProgress</code> value.
     * It is used to avoid of rerunning of updating of lists.*/
    fun setListUpdateInProgress(status: Boolean) {
        // This object only stores the flag and does not block any update itself.
        isListUpdateInProgress = status
    }

    /** Method adds orders to active list from given collection.
     * @param collection orders to add to list.*/
    fun setActiveList(collection: List<OrderViewModel>?) {
        // A null or empty collection just clears the list. The same instance is refilled, so a
        // list got earlier from getActiveList() shows the new contents.
        if (collection == null || collection.size == 0) {
            activeList.clear()
        } else {
            activeList.clear()
            for (order in collection) {
                activeList.add(order)
            }
        }
    }

    /** Method adds orders to archive list from given collection.
     * @param collection orders to add to list.*/
    fun setArchiveList(collection: List<OrderViewModel>?) {
        // Same rules as setActiveList(): the archive instance is refilled, and null or empty
        // clears it.
        if (collection == null || collection.size == 0) {
            archiveList.clear()
        } else {
            archiveList.clear()
            for (order in collection) {
                archiveList.add(order)
            }
        }
    }

    /**
     * Method sets key of view type that is supposed to show at the widget.
     * @param viewType key of view type.
     * */
    fun setCurrentView(viewType: Int) {
        // The in-memory value starts at 2 on each process start; this setter also stores it under
        // FBW_VIEW_TYPE.
        currentView = viewType
        setCurrentViewPref(currentView)
    }

    /** Method sets or updates value of current view pref in preferences.
     * @param viewType ID of looking for view type.*/
    private fun setCurrentViewPref(viewType: Int) {
        val prefs: SharedPreferences? = MTicketingApplication.getInstance().getSharedPreferences("FBW_VIEW", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor? = prefs?.edit()
        editor?.putInt("FBW_VIEW_TYPE", viewType)
                ?.apply()
        editor?.commit()
    }

    /** Method sets or updates value of sort type pref in preferences.
     * @param sortType ID of looking for sort type <code>sortType</code>*/
    private fun setSortTypePref(sortType: Int) {
        val prefs: SharedPreferences? = MTicketingApplication.getInstance().getSharedPreferences("FBW_VIEW", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor? = prefs?.edit()
        editor?.putInt("FBW_SORT_TYPE", sortType)
                ?.apply()
        editor?.commit()
    }

    /** Method returns sort type pref for current type that is saved in private preferences
     * @see #setSortTypePref(int) */
    private val sortTypePref: Int
        get() = MTicketingApplication.getInstance().getSharedPreferences("FBW_VIEW", Context.MODE_PRIVATE)?.getInt("FBW_SORT_TYPE", 0) ?: 0

    /**
     * Sort type, read from preferences at start.
     */
    private var sortType: Int = sortTypePref

    /** Method returns type of sort for orders. */
    fun getSortType(): Int = sortType

    /** Method sets sort type.
     * @see .sortType*/
    fun setSortType(sortType: Int) {
        // Stored under FBW_SORT_TYPE, which the sortType initializer reads back (default 0) when
        // this object is first loaded.
        this.sortType = sortType
        setSortTypePref(sortType)
    }
}
