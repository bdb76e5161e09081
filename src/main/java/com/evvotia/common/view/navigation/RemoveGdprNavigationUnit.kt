/*
 * Opens the GDPR removal screen and passes a marker object both ways. navigate sends the held
 * NavigationData as an extra, and setNavigationResult returns it with RESULT_OK and closes the
 * screen. The caller then reads it in getNavigationResult. NavigationData has no fields, so only
 * the presence of the extra carries meaning.
 */
package com.evvotia.common.view.navigation

import android.app.Activity
import android.content.Intent
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.pages.personal_office.remove_gdpr.activity.RemoveGdprActivity
import java.io.Serializable

internal class RemoveGdprNavigationUnit : NavigationUnit<RemoveGdprNavigationUnit.NavigationData>() {

    class NavigationData : Serializable

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, RemoveGdprActivity::class.java)
        intent.putExtra(REMOVE_GDPR_EXTRA, navigationData)
        navigation.activity!!.startActivity(intent)
    }

    /**
     * Null until setNavigationData is called, and both navigate and setNavigationResult send
     * whatever it holds.
     */
    private var navigationData: NavigationData? = null

    fun setNavigationData(navigationData: NavigationData?) {
        this.navigationData = navigationData
    }

    override fun setNavigationResult(navigation: Navigation) {
        val intent = Intent().apply {
            putExtra(REMOVE_GDPR_EXTRA, navigationData)
        }
        navigation.activity!!.apply {
            setResult(Activity.RESULT_OK, intent)
        }
        // setResult runs before close so the result is attached when the screen finishes.
        navigation.close()
    }

    /**
     * The cast expects the extra put in by navigate and fails if the screen was opened any other
     * way.
     */
    override fun getNavigationData(navigation: Navigation): NavigationData =
        navigation.activity!!.intent.getSerializableExtra(REMOVE_GDPR_EXTRA) as NavigationData

    /**
     * Yields null unless the result is RESULT_OK and the data intent has the extra, so a cancelled
     * or back-pressed screen gives null.
     */
    override fun getNavigationResult(
        navigation: Navigation,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): NavigationData? = if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(
            REMOVE_GDPR_EXTRA
        )
    )
        data.getSerializableExtra(REMOVE_GDPR_EXTRA) as NavigationData
    else
        null

    companion object {
        private const val REMOVE_GDPR_EXTRA = "REMOVE_GDPR_EXTRA"
    }
}
