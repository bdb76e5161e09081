/*
 * A widget list service that asks the system to recreate it after it is killed, since
 * onStartCommand returns START_STICKY. It hands the whole incoming intent to
 * FastBuyOrdersListFactory_box, which supplies the list rows.
 */
package com.evvotia.common.view.views.fast_buy_widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.RemoteViewsService

class FastBuyOrdersListService : RemoteViewsService() {
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        var mAppWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
        )
        return FastBuyOrdersListFactory_box(applicationContext, intent)
    }
}
