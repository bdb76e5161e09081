/*
 * Decides whether the installed app version is FORBIDDEN, OUTDATED or UPDATED by comparing it with
 * a minimum and a latest version, each given as a dot-separated string. getAppStatus parses the
 * first three components of each string into Ints, with a missing component read as 0, and chooses
 * a branch by the largest component count among the three strings. Each branch first returns
 * FORBIDDEN when the installed version is below the minimum, then compares it with the latest
 * version, mostly through getOutdatedAppStatus. A null input yields UPDATED.
 */
package com.evvotia.mticketing.model.repository.allowedapp

import com.evvotia.mticketing.entity.allowedapp.ui.AppVersionStatus

object AppVersionsStatusHelper {

    /**
     * эта функция ТОЛЬКО для отсавшихся случаев из getAppStatus
     */
    private fun getOutdatedAppStatus(
        installedAppVersionCode1: Int,
        installedAppVersionCode2: Int,
        installedAppVersionCode3: Int,
        latestVersionCode1: Int,
        latestVersionCode2: Int,
        latestVersionCode3: Int,
    ): AppVersionStatus {
        // Compares component by component from the left. The first smaller component gives
        // OUTDATED, and a larger one or all equal components give UPDATED. It is reached only
        // after the installed version has been found at or above the minimum.
        return when {
            installedAppVersionCode1 < latestVersionCode1 -> AppVersionStatus.OUTDATED
            installedAppVersionCode1 == latestVersionCode1 -> {
                when {
                    installedAppVersionCode2 < latestVersionCode2 ->
                        AppVersionStatus.OUTDATED
                    installedAppVersionCode2 == latestVersionCode2 -> {
                        when {
                            installedAppVersionCode3 < latestVersionCode3 ->
                                AppVersionStatus.OUTDATED
                            installedAppVersionCode3 == latestVersionCode3 ->
                                AppVersionStatus.UPDATED
                            else -> AppVersionStatus.UPDATED
                        }
                    }
                    else -> AppVersionStatus.UPDATED
                }
            }
            else -> AppVersionStatus.UPDATED
        }
    }

    fun getAppStatus(
        currentVersion: String?,
        minVersion: String?,
        latestVersion: String?
    ): AppVersionStatus {

        // A null in any of the three strings skips all comparisons and falls through to the
        // UPDATED default at the end. A non-numeric component makes toInt throw
        // NumberFormatException, which is not caught here.
        if (currentVersion != null && minVersion != null && latestVersion != null) {
            // парсинг версий приложения
            val installedApp: List<String> = currentVersion.split(".") // текущая версия приложения
            val minVersionApp: List<String> = minVersion.split(".")
            val latestVersionApp: List<String> = latestVersion.split(".") // последняя выпущенная версия

            // первый компонент каждой версии в виде инта
            val minMaxVersion1 = if (minVersionApp.isNotEmpty()) minVersionApp[0].toInt() else 0
            val latestMaxVersion1 = if (latestVersionApp.isNotEmpty()) latestVersionApp[0].toInt() else 0
            val currentAppVersion1 = if (installedApp.isNotEmpty()) installedApp[0].toInt() else 0

            // второй компонент каждой версии в виде инта
            val minMaxVersion2 = if (minVersionApp.size >= 2) minVersionApp[1].toInt() else 0
            // With a shorter string the absent component becomes 0, so installed 1.12 is compared
            // as 1.12.0 against a three-part minimum or latest version.
            val latestMaxVersion2 = if (latestVersionApp.size >= 2) latestVersionApp[1].toInt() else 0
            val currentAppVersion2 = if (installedApp.size >= 2) installedApp[1].toInt() else 0

            // третий компонент каждой версии в виде инта
            val minMaxVersion3 = if (minVersionApp.size >= 3) minVersionApp[2].toInt() else 0
            val latestMaxVersion3 = if (latestVersionApp.size >= 3) latestVersionApp[2].toInt() else 0
            val currentAppVersion3 = if (installedApp.size >= 3) installedApp[2].toInt() else 0

            // наибольшее число компонентов версии (к примеру 1.12.14 или 1.12 и т.д.)
            var recurrenceType1 = installedApp.size
            // recurrenceType1 ends as the largest component count of the three strings. For
            // installed 1.13, minimum 1.12.5 and latest 1.14 it is 3, so the three-component
            // branch runs even though two of the strings have two parts.
            minVersionApp.also {
                if (it.size > recurrenceType1) {
                    recurrenceType1 = it.size
                }
            }
            latestVersionApp.also {
                if (it.size > recurrenceType1) {
                    recurrenceType1 = it.size
                }
            }


            return when (recurrenceType1) {
                0 -> AppVersionStatus.UPDATED // на момент вызова проверки считаем что клиент обновился и доступ разрешен

                1 -> { // версии состоящие из вида: 1
                    when {
                        // Only the first component counts here. For example, installed 3 with
                        // minimum 2 and latest 4 passes the minimum check and gives OUTDATED.
                        currentAppVersion1 < minMaxVersion1 -> AppVersionStatus.FORBIDDEN
                        currentAppVersion1 < latestMaxVersion1 -> AppVersionStatus.OUTDATED
                        currentAppVersion1 == latestMaxVersion1 -> AppVersionStatus.UPDATED
                        currentAppVersion1 > latestMaxVersion1 -> AppVersionStatus.UPDATED
                        else -> AppVersionStatus.UPDATED
                    }
                }

                2 -> { // версии состоящие из вида: 1.12
                    when {
                        currentAppVersion1 < minMaxVersion1 -> AppVersionStatus.FORBIDDEN
                        // The minimum check goes on to the second component only when the first
                        // components match. Installed 1.11 against minimum 1.12 is FORBIDDEN,
                        // while 1.12 or 1.13 goes on to the latest-version comparison.
                        currentAppVersion1 == minMaxVersion1 -> {
                            when {
                                currentAppVersion2 < minMaxVersion2 -> AppVersionStatus.FORBIDDEN
                                currentAppVersion2 >= minMaxVersion2 -> getOutdatedAppStatus(currentAppVersion1, currentAppVersion2, currentAppVersion3, latestMaxVersion1, latestMaxVersion2, latestMaxVersion3)
                                else -> AppVersionStatus.OUTDATED
                            }
                        }

                        // Reached only when the installed first component is above the minimum's.
                        // For example, installed 2.1 with minimum 1.9 and latest 2.3 matches the
                        // latest on the first component, and 1 < 3 gives OUTDATED.
                        currentAppVersion1 < latestMaxVersion1 -> AppVersionStatus.OUTDATED
                        currentAppVersion1 == latestMaxVersion1 -> {
                            when {
                                currentAppVersion2 < latestMaxVersion2 -> AppVersionStatus.OUTDATED
                                currentAppVersion2 == latestMaxVersion2 -> AppVersionStatus.UPDATED
                                currentAppVersion2 > latestMaxVersion2 -> AppVersionStatus.UPDATED
                                else -> AppVersionStatus.UPDATED
                            }
                        }

                        currentAppVersion1 > latestMaxVersion1 -> AppVersionStatus.UPDATED
                        else -> AppVersionStatus.UPDATED
                    }
                }

                else -> { // версии из трех и более компонентов, к примеру: 1.12.14
                    when {
                        // FORBIDDEN requires the installed version to be below the minimum at the
                        // first differing component, e.g. installed 1.12.3 against minimum 1.12.5.
                        // Any version at or above the minimum goes to getOutdatedAppStatus.
                        currentAppVersion1 < minMaxVersion1 -> AppVersionStatus.FORBIDDEN
                        currentAppVersion1 == minMaxVersion1 -> {
                            when {
                                // Worked: installed 1.13, read as 1.13.0, with minimum 1.12.5 and
                                // latest 1.14.0 has a larger second component than the minimum. It
                                // reaches getOutdatedAppStatus, which returns OUTDATED because 13
                                // < 14.
                                currentAppVersion2 < minMaxVersion2 -> AppVersionStatus.FORBIDDEN
                                currentAppVersion2 == minMaxVersion2 -> {
                                    when {
                                        currentAppVersion3 < minMaxVersion3 -> AppVersionStatus.FORBIDDEN
                                        currentAppVersion3 == minMaxVersion3 -> getOutdatedAppStatus(currentAppVersion1, currentAppVersion2, currentAppVersion3, latestMaxVersion1, latestMaxVersion2, latestMaxVersion3)
                                        else -> getOutdatedAppStatus(
                                            currentAppVersion1,
                                            currentAppVersion2,
                                            currentAppVersion3,
                                            latestMaxVersion1,
                                            latestMaxVersion2,
                                            latestMaxVersion3
                                        )
                                    }
                                }
                                else -> getOutdatedAppStatus(
                                    currentAppVersion1,
                                    currentAppVersion2,
                                    currentAppVersion3,
                                    latestMaxVersion1,
                                    latestMaxVersion2,
                                    latestMaxVersion3
                                )
                            }
                        }
                        else -> getOutdatedAppStatus(
                            currentAppVersion1,
                            currentAppVersion2,
                            currentAppVersion3,
                            latestMaxVersion1,
                            latestMaxVersion2,
                            latestMaxVersion3
                        )
                    }
                }
            }
        }

        return AppVersionStatus.UPDATED // значение по умолчанию
    }

}
