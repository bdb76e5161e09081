/*
 * Collects the bundled banks whose apps are installed and gives each of them its app icon. The
 * first call with a non-empty result fills the shared list, and later calls return that same list.
 */
package com.evvotia.common.utils.sbp

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import com.evvotia.common.MTicketingApplication

object SBPBanks {
    val app = MTicketingApplication.INSTANCE
    val bankPackagesList: List<SbpBank> = SBPUtils.getBanksList()
    val availableBanks: MutableList<SbpBank> = mutableListOf()

    fun isSbpAppsExists(): List<SbpBank> {
        // An empty result is never kept, so it is rebuilt on every call until some bank app is
        // installed.
        if (availableBanks.isNotEmpty()) {
            return availableBanks
        }

        availableBanks.clear()

        bankPackagesList.forEach { bank ->
            try {
                val icon: Drawable = app.packageManager.getApplicationIcon(bank.packageName)
                bank.icon = icon
                availableBanks.add(bank)
            } catch (e: PackageManager.NameNotFoundException) {
                // ignored
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return availableBanks
    }
}
