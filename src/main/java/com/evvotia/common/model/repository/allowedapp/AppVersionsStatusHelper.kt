/*
 * Classifies an app version against a minimum and a latest version as FORBIDDEN, OUTDATED or
 * UPDATED, and separately checks whether the clock has passed a fixed cutoff. getAppStatus splits
 * each dotted string into up to three integer parts, with missing parts counting as 0, and picks
 * how many parts to compare from the longest of the three strings. It first tests the current
 * version against the minimum, which can yield FORBIDDEN. Only when that test passes does it
 * compare against the latest version, partly through getOutdatedAppStatus.
 */
package com.evvotia.common.model.repository.allowedapp

import com.evvotia.common.entity.allowedapp.ui.AppVersionStatus

import java.util.Calendar

object AppVersionsStatusHelper {
    // Compares the current version against the latest one: OUTDATED if any part is lower.
    private fun getOutdatedAppStatus(
        majorCurrent: Int,
        minorCurrent: Int,
        buildCurrent: Int,
        majorMax: Int,
        minorMax: Int,
        buildMax: Int
    ): AppVersionStatus {
        // Compares in order, major first: a lower part decides OUTDATED, a higher part decides
        // UPDATED at once, and only a tie moves on to the next part; all three equal gives
        // UPDATED. For example, 1.5.0 against 1.4.9 is UPDATED at the minor step even though its
        // build is lower.
        return when {
            majorCurrent < majorMax -> {
                AppVersionStatus.OUTDATED
            }

            majorCurrent == majorMax -> {
                when {
                    minorCurrent < minorMax -> {
                        AppVersionStatus.OUTDATED
                    }

                    minorCurrent == minorMax -> {
                        when {
                            buildCurrent < buildMax -> {
                                AppVersionStatus.OUTDATED
                            }

                            else -> {
                                AppVersionStatus.UPDATED
                            }
                        }
                    }

                    else -> {
                        AppVersionStatus.UPDATED
                    }
                }
            }

            else -> {
                AppVersionStatus.UPDATED
            }
        }
    }

    fun getAppStatus(
        currentVersion: String?,
        minVersion: String?,
        latestVersion: String?
    ): AppVersionStatus {
        // Any missing version skips the check and reports UPDATED instead of failing.
        if (currentVersion == null || minVersion == null || latestVersion == null) {
            return AppVersionStatus.UPDATED
        }
        // split always yields at least one element, so a string without dots gives a one-part
        // version; parts are not trimmed, and a non-numeric part such as "2-beta" makes toInt
        // throw NumberFormatException.
        val listCurrentVersion = currentVersion.split(".")
        val listMinVersion = minVersion.split(".")
        val listLatestVersion = latestVersion.split(".")

        // An empty leading part of the minimum or latest version, as from an empty string, is read
        // as 0.
        val majorMin = if (listMinVersion.isNotEmpty() && listMinVersion[0].isNotEmpty()) {
            listMinVersion[0].toInt()
        } else 0
        val majorMax = if (listLatestVersion.isNotEmpty() && listLatestVersion[0].isNotEmpty()) {
            listLatestVersion[0].toInt()
        } else 0
        val majorCurrent =
            if (listCurrentVersion.isNotEmpty()) listCurrentVersion[0].toInt() else 0
        // Parts beyond the third are ignored, and absent minor or build parts default to 0, so "2"
        // compared with "2.1" acts as 2.0 against 2.1.
        val minorMin = if (listMinVersion.size >= 2) listMinVersion[1].toInt() else 0
        val minorMax = if (listLatestVersion.size >= 2) listLatestVersion[1].toInt() else 0
        val minorCurrent =
            if (listCurrentVersion.size >= 2) listCurrentVersion[1].toInt() else 0
        val buildMin = if (listMinVersion.size >= 3) listMinVersion[2].toInt() else 0
        val buildMax = if (listLatestVersion.size >= 3) listLatestVersion[2].toInt() else 0
        val buildCurrent = if (listCurrentVersion.size >= 3) listCurrentVersion[2].toInt() else 0

        // The number of version parts compared depends on the longest of the three versions
        return when (maxOf(listCurrentVersion.size, listMinVersion.size, listLatestVersion.size)) {
            0 -> {
                AppVersionStatus.UPDATED
            }

            // For example, current 2, minimum 1, latest 3 gives OUTDATED; current 0 against
            // minimum 1 gives FORBIDDEN.
            1 -> {
                when {
                    majorCurrent < majorMin -> {
                        AppVersionStatus.FORBIDDEN
                    }

                    majorCurrent < majorMax -> {
                        AppVersionStatus.OUTDATED
                    }

                    else -> {
                        AppVersionStatus.UPDATED
                    }
                }
            }

            // For example, current 1.2, minimum 1.3, latest 2.0: the majors tie with the minimum
            // and minor 2 < 3, so FORBIDDEN; current 1.3 instead passes and is OUTDATED because
            // major 1 < 2.
            2 -> {
                when {
                    majorCurrent < majorMin -> {
                        AppVersionStatus.FORBIDDEN
                    }

                    majorCurrent == majorMin -> {
                        when {
                            minorCurrent < minorMin -> {
                                AppVersionStatus.FORBIDDEN
                            }

                            else -> {
                                getOutdatedAppStatus(majorCurrent, minorCurrent, 0, majorMax, minorMax, 0)
                            }
                        }
                    }

                    else -> {
                        // The current major is above the minimum, so only the latest version
                        // matters here, compared on major and then minor.
                        when {
                            majorCurrent < majorMax -> {
                                AppVersionStatus.OUTDATED
                            }

                            majorCurrent == majorMax -> {
                                when {
                                    minorCurrent < minorMax -> {
                                        AppVersionStatus.OUTDATED
                                    }

                                    else -> {
                                        AppVersionStatus.UPDATED
                                    }
                                }
                            }

                            else -> {
                                AppVersionStatus.UPDATED
                            }
                        }
                    }
                }
            }

            else -> {
                // For example, current 1.4.0, minimum 1.3.5, latest 1.5.0: minor 4 beats the
                // minimum's 3, so the build is never checked against the minimum, and
                // getOutdatedAppStatus finds minor 4 < 5, giving OUTDATED.
                when {
                    majorCurrent < majorMin -> {
                        AppVersionStatus.FORBIDDEN
                    }

                    majorCurrent == majorMin -> {
                        when {
                            minorCurrent < minorMin -> {
                                AppVersionStatus.FORBIDDEN
                            }

                            minorCurrent == minorMin -> {
                                when {
                                    buildCurrent < buildMin -> {
                                        AppVersionStatus.FORBIDDEN
                                    }

                                    else -> {
                                        getOutdatedAppStatus(
                                            majorCurrent,
                                            minorCurrent,
                                            buildCurrent,
                                            majorMax,
                                            minorMax,
                                            buildMax
                                        )
                                    }
                                }
                            }

                            else -> {
                                getOutdatedAppStatus(
                                    majorCurrent,
                                    minorCurrent,
                                    buildCurrent,
                                    majorMax,
                                    minorMax,
                                    buildMax
                                )
                            }
                        }
                    }

                    else -> {
                        getOutdatedAppStatus(
                            majorCurrent,
                            minorCurrent,
                            buildCurrent,
                            majorMax,
                            minorMax,
                            buildMax
                        )
                    }
                }
            }
        }
    }

    // True once the current time has reached 30 August 2024, 00:00:00
    fun isDateAfter(): Boolean {
        // Built from the current instant with only the listed fields overwritten; the millisecond
        // field keeps its current value, so the cutoff falls somewhere within the first second
        // after the set time.
        val forbiddenCalendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, 2024)
            set(Calendar.MONTH, Calendar.AUGUST)
            set(Calendar.DATE, 30)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        // Calendar implements Comparable, so >= compares the two instants by their millisecond
        // times.
        return Calendar.getInstance() >= forbiddenCalendar
    }
}
