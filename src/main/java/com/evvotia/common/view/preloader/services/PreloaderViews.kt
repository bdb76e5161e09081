/*
 * Reads the screen width from the system display each time it is asked; trainOffset is a quarter
 * of it, for example 270 px on a 1080 px wide screen. The four seasonal lists pair resource ids
 * with crossing times. initLayersDrawables picks one list by the current month and turns its ids
 * into drawables. The preloader view draws the layers in list order, so the first entry is painted
 * first and lies behind the rest.
 */
package com.evvotia.common.view.preloader.services

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.Pair
import androidx.core.content.ContextCompat
import com.evvotia.common.R
import java.util.Calendar

/**
 * Sizes and seasonal picture layers of the preloader animation. Each layer is a drawable with the
 * time in milliseconds it takes to cross the view once; 0 means it stands still.
 */
object PreloaderViews {

    /**
     * This is the whole display width from Resources.getSystem(), not the width of any view. It is
     * read anew on each access, so it follows a rotation.
     */
    val screenWidth: Float
        get() = Resources.getSystem().displayMetrics.widthPixels.toFloat()

    /**
     * Extra gap in pixels that keeps one passing train apart from the next.
     */
    val trainOffset: Int
        get() = (screenWidth / 4).toInt()

    // Back to front; the sky (l0) stands still, nearer layers cross faster.
    private val winter = listOf(
        R.drawable.ic_preloader_winter_l0 to 0, R.drawable.ic_preloader_winter_l1 to 60000,
        R.drawable.ic_preloader_winter_l2 to 40000, R.drawable.ic_preloader_winter_l3_1 to 20000,
        R.drawable.ic_preloader_winter_l3_2 to 20000, R.drawable.ic_preloader_winter_l3_3 to 20000,
        R.drawable.ic_preloader_winter_l4 to 10000, R.drawable.ic_preloader_winter_l5 to 6000
    )
    /**
     * Spring has seven layers, one fewer than winter; the view draws whatever count the chosen
     * list holds.
     */
    private val spring = listOf(
        R.drawable.ic_preloader_spring_l0 to 0, R.drawable.ic_preloader_spring_l1 to 60000,
        R.drawable.ic_preloader_spring_l2 to 40000, R.drawable.ic_preloader_spring_l3_1 to 20000,
        R.drawable.ic_preloader_spring_l3_2 to 20000, R.drawable.ic_preloader_spring_l4 to 10000,
        R.drawable.ic_preloader_spring_l5 to 6000
    )
    private val summer = listOf(
        R.drawable.ic_preloader_summer_l0 to 0, R.drawable.ic_preloader_summer_l1 to 60000,
        R.drawable.ic_preloader_summer_l2 to 40000, R.drawable.ic_preloader_summer_l3_1 to 20000,
        R.drawable.ic_preloader_summer_l3_2 to 20000, R.drawable.ic_preloader_summer_l4 to 10000,
        R.drawable.ic_preloader_summer_l5 to 6000
    )
    /**
     * Autumn has eight layers, with the l4 level split into two pictures that both take 10000 ms.
     */
    private val autumn = listOf(
        R.drawable.ic_preloader_autumn_l0 to 0, R.drawable.ic_preloader_autumn_l1 to 60000,
        R.drawable.ic_preloader_autumn_l2 to 40000, R.drawable.ic_preloader_autumn_l3_1 to 20000,
        R.drawable.ic_preloader_autumn_l3_2 to 20000, R.drawable.ic_preloader_autumn_l4_1 to 10000,
        R.drawable.ic_preloader_autumn_l4_2 to 10000, R.drawable.ic_preloader_autumn_l5 to 6000
    )

    /**
     * The layers of the current season with their crossing times.
     */
    fun initLayersDrawables(context: Context): ArrayList<Pair<Drawable?, Int>> {
        // Uses the month constants of java.util.Calendar in the device's default time zone.
        // September, October and November fall to the else branch and get autumn.
        val season = when (Calendar.getInstance().get(Calendar.MONTH)) {
            Calendar.DECEMBER, Calendar.JANUARY, Calendar.FEBRUARY -> winter
            Calendar.MARCH, Calendar.APRIL, Calendar.MAY -> spring
            Calendar.JUNE, Calendar.JULY, Calendar.AUGUST -> summer
            else -> autumn
        }
        // A new list is built on every call, using android.util.Pair as the view's layer list
        // expects.
        return season.mapTo(ArrayList()) { (id, duration) -> Pair(ContextCompat.getDrawable(context, id), duration) }
    }
}
