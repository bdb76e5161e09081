/*
 * Holds the fast-buy widget's state in one process-wide object: the active and archive order
 * lists, the current view and sort type, and flags for reboot, a running update and a needed
 * update. The view and sort type are also written to the "FBW_VIEW" shared preferences. The sort
 * type is read back from there when the object is first used. getCommonList merges the two lists
 * into at most ten orders, plus a divider item when both lists contribute.
 */
package com.evvotia.common.view.views.fast_buy_widget

import android.content.Context
import android.util.Log

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.domain.models.OrderViewModel

object FastBuyState {
    private val FBPREFS = "FBPREFS"
    private val FBSORT = "FBSORT"

    private var needToUpdate = true
    val activeList: MutableList<OrderViewModel> = ArrayList<OrderViewModel>()
    val archiveList: MutableList<OrderViewModel> = ArrayList<OrderViewModel>()
    /**
     * Read once, on first access to the object, so a stored value carries across process restarts.
     * The default is 0.
     */
    var sortType = getSortTypePref()
        private set
    /**
     * Starts as LIST in each process. setCurrentView keeps it in step with the stored preference.
     */
    var currentView = FastBuyWidgetProvider.LIST
        private set
    var isAfterReboot = false
        private set
    var isListUpdateInProgress = false
        private set

    private fun getCurrentViewPref(): Int {
        val viewPrefs = MTicketingApplication.getInstance().getSharedPreferences("FBW_VIEW", Context.MODE_PRIVATE)?: return 2
        return viewPrefs.getInt("FBW_VIEW_TYPE", 2)
    }
    private fun getSortTypePref(): Int {
        val viewPrefs = MTicketingApplication.getInstance().getSharedPreferences("FBW_VIEW", Context.MODE_PRIVATE)?: return 0
        return viewPrefs.getInt("FBW_SORT_TYPE", 0)
    }
    private fun setCurrentViewPref(viewID: Int) {
        val viewPrefs = MTicketingApplication.getInstance().getSharedPreferences("FBW_VIEW", Context.MODE_PRIVATE)
        val editor = viewPrefs?.edit()?: return
        editor.putInt("FBW_VIEW_TYPE", viewID)
        editor.apply()
        editor.commit()
    }
    private fun setSortTypePref(sType: Int) {
        val viewPrefs = MTicketingApplication.getInstance().getSharedPreferences("FBW_VIEW", Context.MODE_PRIVATE)
        val editor = viewPrefs?.edit()?: return
        editor.putInt("FBW_SORT_TYPE", sType)
        editor.apply()
        editor.commit()
    }

    fun isNeedToUpdate() = needToUpdate

    fun emptyList() = FastBuyState.getCommonList().size == 0
    fun emptyLists() = FastBuyState.activeList == null || FastBuyState.activeList.size == 0

    /**
     * Active orders come first, then the archive. A divider item, marked by its transactionId,
     * goes between them only when both lists are non-empty and there are fewer than ten active
     * orders. Example: 4 active and 9 archive give 4, divider, then 6 archive, which is 11 items.
     * 12 active and 3 archive give the first 10 active, with no divider.
     */
    fun getCommonList(): List<OrderViewModel> {
        val cList: MutableList<OrderViewModel> = ArrayList()

        val activeListSize = FastBuyState.activeList.size
        val archiveListSize = FastBuyState.archiveList.size
        Log.e("111", "getCommonList() " + activeListSize.toString() + " + "  + archiveListSize.toString())

        if (FastBuyState.activeList != null) cList.addAll(FastBuyState.activeList)
        var divideIt = 0
        if (FastBuyState.archiveList != null) {
            var addDivider = false
            if (cList.size > 0 && FastBuyState.archiveList.size > 0 && cList.size < 10) {
                addDivider = true
                divideIt = 1
            }
            if (addDivider) {
                val ovm = OrderViewModel()
                ovm.transactionId = "FAST_BUY_WIDGET_ARCHIVE_DIVIDER"
                cList.add(ovm)
            }
            cList.addAll(FastBuyState.archiveList)
        }

        val maxSize = 10 + divideIt
        if (cList.size > maxSize) // maxSize + 1 means including divider
            return cList.subList(0, maxSize) else return cList
    }

    /**
     * Copies the elements into the existing list, so any reference to activeList sees the new
     * contents. Null or empty input just clears it.
     */
    fun setActiveList(list: List<OrderViewModel>?) {
        if (list == null || list.size == 0)
            FastBuyState.activeList.clear()
        else {
            FastBuyState.activeList.clear()
            for (ovm in list) FastBuyState.activeList.add(ovm)
        }
    }

    /**
     * Same replace-in-place rule as setActiveList, applied to the archive.
     */
    fun setArchiveList(list: List<OrderViewModel>?) {
        if (list == null || list.size == 0) {
            FastBuyState.archiveList.clear()
        }
        else {
            FastBuyState.archiveList.clear()
            for (ovm in list) FastBuyState.archiveList.add(ovm)
        }
    }

    /**
     * Updates the in-memory value and persists it under FBW_VIEW_TYPE.
     */
    fun setCurrentView(viewID: Int) {
        currentView = viewID
        setCurrentViewPref(viewID)
    }

    fun setReboot(reboot: Boolean) {
        isAfterReboot = reboot
    }

    /**
     * Updates the in-memory value and persists it under FBW_SORT_TYPE, which getSortTypePref reads
     * on the next start.
     */
    fun setSortType(st: Int) {
        sortType = st
        setSortTypePref(sortType)
    }

    fun setListUpdateInProgress(updateInProgress: Boolean) {
        isListUpdateInProgress = updateInProgress
    }

    /**
     * Passing true also empties both lists so they must be filled again. Passing false leaves them
     * as they are.
     */
    fun setNeedToUpdate(update: Boolean) {
        needToUpdate = update
        if (needToUpdate) {
            setActiveList(null)
            setArchiveList(null)
        }
    }
}
