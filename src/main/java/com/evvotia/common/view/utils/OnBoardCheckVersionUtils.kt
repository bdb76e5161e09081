/*
 * Decides from saved and current dotted version strings whether onboarding should show, and
 * whether it should be the full version. Both checks return true when the saved version is empty
 * or a compared part is not an integer.
 */
package com.evvotia.common.view.utils

object OnBoardCheckVersionUtils {

    /**
     * Returns false only when the major numbers match, both strings have a minor part, and the
     * current minor is not lower. For example, "2.3" to "2.5" gives false, while "2.3" to "3.0",
     * "2.5" to "2.3" and "2" to "2.1" all give true.
     */
    fun isNeedShowOnBoard(lastSavedVersion: String, currentVersion: String): Boolean {
        if (lastSavedVersion.isNotEmpty()) {
            val lastSaveVersionSplit = lastSavedVersion.split(".")
            val currentVersionSplit = currentVersion.split(".")
            if (lastSaveVersionSplit.isNotEmpty() && currentVersionSplit.isNotEmpty()) {
                try {
                    val saveVersionMu = lastSaveVersionSplit[0].toInt()
                    val currentVersionMu = currentVersionSplit[0].toInt()
                    if (currentVersionMu == saveVersionMu && lastSaveVersionSplit.size > 1 && currentVersionSplit.size > 1) {
                        val saveVersionMi = lastSaveVersionSplit[1].toInt()
                        val currentVersionMi = currentVersionSplit[1].toInt()
                        if (currentVersionMi >= saveVersionMi) {
                            return false
                        }
                    }
                } catch (e: NumberFormatException) {
                    // ignore
                }
            }
        }
        return true
    }

    /**
     * Only the major part is read. The result is false only when the current major is exactly one
     * more than the saved major. For example, "2.9" to "3.0" gives false, while "2.0" to "4.0" and
     * "2.0" to "2.5" give true.
     */
    fun showFullOnboard(lastSavedVersion: String, currentVersion: String): Boolean {
        if (lastSavedVersion.isNotEmpty()) {
            val lastSaveVersionSplit = lastSavedVersion.split(".")
            val currentVersionSplit = currentVersion.split(".")
            if (lastSaveVersionSplit.isNotEmpty() && currentVersionSplit.isNotEmpty()) {
                try {
                    val saveVersionMu = lastSaveVersionSplit[0].toInt()
                    val currentVersionMu = currentVersionSplit[0].toInt()
                    if (currentVersionMu == saveVersionMu + 1) {
                        return false
                    }
                } catch (e: NumberFormatException) {
                    // ignore
                }
            }
        }
        return true
    }
}
