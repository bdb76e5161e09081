/*
 * Decides from dotted version strings whether onboarding should be shown and whether to show it in
 * full. Both checks return true when the saved version is empty or a compared part is not a
 * number.
 */
package com.evvotia.mticketing.view.utils

object OnBoardCheckVersionUtils {


    fun isNeedShowOnBoard( lastSavedVersion: String, currentVersion: String): Boolean {

        if (lastSavedVersion.isNotEmpty()) {
            val lastSavedVersionSplit = lastSavedVersion.split(".")
            val currentVersionSplit = currentVersion.split(".")

            if (lastSavedVersionSplit.isNotEmpty() && currentVersionSplit.isNotEmpty()) {
                try {
                    // With saved "3.5", current "3.4" gives true and current "3.6" gives false. A
                    // different major number, or a version without a second part, falls through to
                    // the final true.
                    if (currentVersionSplit[0].toInt() == lastSavedVersionSplit[0].toInt()) {
                        if (lastSavedVersionSplit.size > 1 && currentVersionSplit.size > 1) {
                            if (currentVersionSplit[1].toInt() < lastSavedVersionSplit[1].toInt()) return true
                            else return false
                        }
                    }

                } catch (e: NumberFormatException) {
                    return true
                }
            }
        }
        return true
    }

    fun showFullOnboard(lastSavedVersion: String, currentVersion: String): Boolean {

        if (lastSavedVersion.isNotEmpty()) {
            val lastSavedVersionSplit = lastSavedVersion.split(".")
            val currentVersionSplit = currentVersion.split(".")

            if (lastSavedVersionSplit.isNotEmpty() && currentVersionSplit.isNotEmpty()) {
                try {
                    // Full onboarding is skipped only when the current major is exactly one above
                    // the saved one. With saved "2.1", current "3.0" gives false and "4.0" gives
                    // true.
                    return (currentVersionSplit[0].toInt() != lastSavedVersionSplit[0].toInt() + 1)
                } catch (e: NumberFormatException) {
                    return true
                }
            }
        }
        return true
    }
}
