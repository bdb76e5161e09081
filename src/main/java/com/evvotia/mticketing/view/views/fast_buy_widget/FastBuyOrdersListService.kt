/*
 * Supplies the widget's list views by creating a FastBuyOrdersListFactory_box from the application
 * context and the bind intent. START_STICKY asks the system to recreate the service if it is
 * killed.
 */
package com.evvotia.mticketing.view.views.fast_buy_widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.RemoteViewsService

class FastBuyOrdersListService : RemoteViewsService() {

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        return FastBuyOrdersListFactory_box(applicationContext, intent)
    }
}
