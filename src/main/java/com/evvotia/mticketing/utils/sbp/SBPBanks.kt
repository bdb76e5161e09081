/*
 * Keeps a cache of the banks from SBPUtils.getBanksList whose Android app is installed, attaching
 * each app's icon. A non-empty result is returned as is on later calls, while an empty scan is run
 * again on every call.
 */
package com.evvotia.mticketing.utils.sbp

import android.content.pm.PackageManager

import com.evvotia.mticketing.MTicketingApplication

object SBPBanks {
    val app = MTicketingApplication.INSTANCE

    val bankPackagesList: List<SbpBank> = SBPUtils.getBanksList()

    val availableBanks: MutableList<SbpBank> = mutableListOf()

    fun isSbpAppsExists():List<SbpBank> {
        return if (availableBanks.isNotEmpty())
            availableBanks
        else {
            availableBanks.clear()
            for (bank in bankPackagesList) {
                try {
                    // getApplicationIcon throws NameNotFoundException for a package that isn't
                    // installed, so that bank is skipped without logging.
                    bank.icon = app.packageManager.getApplicationIcon(bank.package_name)
                    availableBanks.add(bank)
                } catch (e: PackageManager.NameNotFoundException) { /* do nothing */ } catch (e: Exception) { e.printStackTrace() }
            }
            availableBanks
        }
    }
}
