/*
 * Shows the user's orders in a home-screen widget and reacts to taps on it. onReceive dispatches
 * each broadcast by its action. A widget update redraws every instance, and REFRESH_ORDERS checks
 * authorization before loading orders from the server. OPEN_ORDER opens a ticket screen or a date
 * picker, SORT_ACTIVE switches the sort, and REPEAT_TRIP rebuilds a past order's passengers and
 * starts a train search. What each instance shows comes from the shared FastBuyState (current
 * view, sort type, need-to-update flag), which the loader and the search change before sending a
 * refresh broadcast. updateWidget then draws the header, swaps the content container for a
 * progress or list layout, and wires the click intents.
 */
package com.evvotia.common.view.views.fast_buy_widget

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.api18.model.Document
import com.evvotia.common.data.services.common.to50.AgeTypeCalculationService
import com.evvotia.common.domain.models.OrderViewModel
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.entity.order.domain.OrderDomainEntity
import com.evvotia.common.entity.passenger.data.room.PassengerDataEntity
import com.evvotia.common.entity.passenger.domain.Passenger
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.OrdersCacheService
import com.evvotia.common.model.common.PaginatedResponce
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.data.storage.db.OrderCachedStorage
import com.evvotia.common.model.data.storage.db.dao.PassengerDao
import com.evvotia.common.model.data.storage.prefs.LastSyncOrdersStorage
import com.evvotia.common.model.mapper.order.OrderMapper
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.order.OrderCachedRepository
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.model.repository.preference.PreferenceRepository
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.PageOrdersNavigationUnit
import com.evvotia.common.view.navigation.TicketsNavigationUnit
import com.evvotia.common.view.pages.authorization.activity.AuthorizationCommonActivity
import com.evvotia.common.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.common.view.pages.orders.activity.OrdersActivity
import com.evvotia.common.view.pages.tickets.activity.TicketsActivity
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.splash.SplashActivity

import io.reactivex.FlowableSubscriber
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.Date

import org.reactivestreams.Subscription

/**
 * The system may create a fresh receiver instance for each broadcast, so instance fields do not
 * carry over between broadcasts. State that has to last between them is kept in FastBuyState and
 * the companion object.
 */
class FastBuyWidgetProvider : AppWidgetProvider() {
    /**
     * Holds only the authorization-check subscription started in updateApiOrders.
     * disposeDisposable cancels it when the user is not authorized or the order load ends.
     */
    var disposable: Disposable? = null
    private var orderCachedRepository: OrderCachedRepository? = null
    private var additionalDataRepository: AdditionalDataRepository? = null
    private var passengersDao: PassengerDao? = null
    private var requests: FastBuyRequests? = null
    /**
     * Set at the start of every onReceive, so repeatTrip always sees the context of the broadcast
     * being handled.
     */
    private var mContext: Context? = null
    private var schedulersProvider: SchedulersProvider? = null
    private var resourceManager: ResourceManager? = null
    private var preferenceRepository: PreferenceRepository? = null


    /**
     * Everything here comes from the application singleton. If it is null, these fields stay null
     * and updateApiOrders skips the server load, because it requires orderCachedRepository.
     */
    init {
        val context: Context? = MTicketingApplication.INSTANCE
        if (context != null) {
            schedulersProvider = (context.applicationContext as MTicketingApplication).schedulersProvider
            // The repository is built only when the application has an apiService. Without one it
            // stays null, and REFRESH_ORDERS then only runs the connectivity check.
            orderCachedRepository = (context.applicationContext as MTicketingApplication).apiService?.let { OrderCachedRepository(it, OrderCachedStorage(), LastSyncOrdersStorage(context)) }
            additionalDataRepository = (context.applicationContext as MTicketingApplication).additionalDataRepository
            resourceManager = (context.applicationContext as MTicketingApplication).resourceManager
        }
    }

    companion object {
        /**
         * Action names and extra keys shared by the intents this provider sends to itself and the
         * intents it passes to the activities it starts.
         */
        const val OPEN_ORDER = "OPEN_ORDER"
        const val ORDER_ID_EXTRA = "ORDER_ID_EXTRA"
        const val ORDER_ONE_WAY_EXTRA = "ORDER_ONE_WAY_EXTRA"
        const val ORDER_SHOW_BACK_EXTRA = "ORDER_SHOW_BACK_EXTRA"
        const val ORDER_EXTRA = "ORDER_EXTRA"
        const val ORDER_OPENED_FROM_WIDGET_EXTRA = "ORDER_OPENED_FROM_WIDGET_EXTRA"


        const val TRANSACTION_ID_EXTRA = "TRANSACTION_ID_EXTRA"

        /**
         * Values stored in FastBuyState.sortType. setHeader bolds the active-orders label only for
         * SORT_TYPE_ACTIVE.
         */
        const val SORT_TYPE_ACTIVE = 0
        const val SORT_TYPE_ARCHIVE = 1

        const val REFRESH_ORDERS = "REFRESH_ORDERS"
        private const val SORT_ACTIVE = "SORT_ACTIVE"
        const val REPEAT_TRIP = "REPEAT_TRIP"
        const val REPEAT_TRIP_GET_DATE = "REPEAT_TRIP_GET_DATE"
        const val MY_TICKETS_OPEN = "MY_TICKETS_OPEN"
        const val MY_APP_OPEN = "MY_APP_OPEN"
        const val REPEAT_TRIP_DATE = "REPEAT_TRIP_DATE"
        const val EXTRA_CLICKED_POSITION = "EXTRA_CLICKED_POSITION"

        /**
         * Set to true when a server load of orders starts, and back to false on success, error or
         * completion of that load.
         */
        private var inProgress = false

        /**
         * Values of FastBuyState.currentView that setCurrentView maps to layouts. While the view
         * is SEARCH_PROGRESS, onReceive ignores the refresh, open, sort and repeat actions until
         * something sets the view back.
         */
        const val PROGRESS = 1
        const val LIST = 2
        const val SEARCH_PROGRESS = 3

        /**
         * Sends an explicit ACTION_APPWIDGET_UPDATE to this provider. onReceive routes it to
         * updateWidgets, which redraws all instances, because the intent carries no widget ids.
         */
        fun refreshBroadcast(context: Context) {
            val mUpdateServiceIntent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            val mWidgetId = ComponentName(context, FastBuyWidgetProvider::class.java)
            mUpdateServiceIntent.component = mWidgetId
            context.sendBroadcast(mUpdateServiceIntent)
        }

        /**
         * Broadcasts only if FastBuyState asks for an update or the call is forced, and stores
         * force as the new flag. For example, with the flag true and force false, the flag is
         * cleared and one broadcast goes out; a second unforced call then does nothing. A forced
         * call leaves the flag true, so the next unforced call still broadcasts.
         */
        @JvmOverloads
        fun sendRefreshBroadcast(context: Context, force: Boolean = false) {
            if (FastBuyState.isNeedToUpdate() || force) {
                FastBuyState.setNeedToUpdate(force)
                refreshBroadcast(context)
            }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
    }

    /**
     * Draws the current state as soon as the first instance of the widget is placed.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        updateWidgets(context)
    }

    /**
     * requests is built lazily here because it needs the application's command factory, analytics
     * and resources. It must exist before repeatTrip uses it. super.onReceive runs last and
     * handles the standard widget callbacks.
     */
    override fun onReceive(context: Context, intent: Intent) {
        mContext = context

        if(requests==null) {
            val commandFactory = (context.applicationContext as MTicketingApplication).commandFactory
            val analyticsService = (context.applicationContext as MTicketingApplication).analyticsService
            val resources = (context.applicationContext as MTicketingApplication).resources
            requests = FastBuyRequests(context, commandFactory, analyticsService, resources)
        }

        // A snapshot of the shared view state, taken before any handler below changes it.
        var viewId = FastBuyState.currentView
        val intentAction = intent.action
        val mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)

        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE == intentAction) {
            updateWidgets(context)
        } else if (REFRESH_ORDERS == intentAction && viewId != SEARCH_PROGRESS) {
            updateApiOrders()
        } else if (OPEN_ORDER == intentAction && viewId != SEARCH_PROGRESS) {
            // When MY_APP_OPEN is absent, the order-click path below also runs. That path returns
            // at once if the intent has no ORDER_EXTRA bundle.
            if(intent.hasExtra(FastBuyWidgetProvider.MY_TICKETS_OPEN)) {
                startAppTickets(context)
            }
            if(intent.hasExtra(FastBuyWidgetProvider.MY_APP_OPEN)) {
                startApp(context)
            } else {
                processOrderClick(context, intent.getBundleExtra(ORDER_EXTRA))
            }
        } else if (SORT_ACTIVE == intentAction && viewId != SEARCH_PROGRESS) {
            // Redraws only when the sort really changes and no list update is running, so repeated
            // taps on the label cause no extra work.
            if (!FastBuyState.isListUpdateInProgress && FastBuyState.sortType!= SORT_TYPE_ACTIVE) {
                FastBuyState.setSortType(SORT_TYPE_ACTIVE)
                Log.e("111", "try to update")
                updateWidgets(context)
            }
        } else if (REPEAT_TRIP == intentAction && viewId != SEARCH_PROGRESS) {
            // The search date falls back to the current time when the intent has no
            // REPEAT_TRIP_DATE.
            repeatTrip(intent.getLongExtra(REPEAT_TRIP_DATE, System.currentTimeMillis()), intent.getStringExtra(TRANSACTION_ID_EXTRA))
        }

        super.onReceive(context, intent)
    }

    /**
     * Resizing or other option changes force the list view, which also replaces a progress view,
     * and then redraw every instance.
     */
    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        FastBuyState.setCurrentView(LIST)
        updateWidgets(context)
    }

    override fun onRestored(context: Context, oldWidgetIds: IntArray, newWidgetIds: IntArray) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        updateWidgets(context)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Each id is drawn independently by updateWidget, so an empty array updates nothing.
        for (appWidgetId in appWidgetIds) updateWidget(context, appWidgetManager, appWidgetId)
    }

    /**
     * Loads orders only when online. It first asks whether the user is authorized. If so, it
     * fetches the auth info, loads paginated orders and narrows each result to a Resource<Boolean>
     * for ordersApiSubscriber, which drives the widget's view. If not, it opens the authorization
     * screen. Offline, it forces a redraw with the current state.
     */
    private fun updateApiOrders() {
        val mContext = MTicketingApplication.INSTANCE
        if (mContext.networkHelper.isConnected("FastBuyWidgetProvider")) {
            if (orderCachedRepository != null) {
                // Only this outer authorization check is stored in disposable. The nested order
                // load is delivered to ordersApiSubscriber and is not kept here.
                disposable =
                    MTicketingApplication.INSTANCE.authorizationRepository.isAuthorized()
                        .observeOn(schedulersProvider!!.ui())
                        .subscribeOn(schedulersProvider!!.io())
                        .subscribe({ result ->

                            when (result) {

                                is Resource.Loading -> {

                                }

                                is Resource.Success -> {

                                    // Only an explicit true counts as authorized. A false or null
                                    // result takes the authorization branch.
                                    if (result.data == true) {
                                        inProgress = true
                                        // The stored token goes with the request; the check above keeps only its presence.
                                        MTicketingApplication.INSTANCE.authorizationRepository.getAuthInfo()
                                            .flatMap { orderCachedRepository!!.updateOrders_paginatedByType((it as? Resource.Success)?.data) }
                                            .flatMap { ordersResource ->
                                                when (ordersResource) {
                                                    is Resource.Loading -> {
                                                        // Each emission from the repository is mapped one to
                                                        // one. Loading stays Loading, and Success keeps only
                                                        // the response's result field, so the subscriber
                                                        // never sees the paginated body.
                                                        toFlowable(Resource.Loading())
                                                    }

                                                    is Resource.Success -> {
                                                        if (ordersResource.data != null) {
                                                            toFlowable(Resource.Success(ordersResource.data!!.result))
                                                        } else {
                                                            // A Success with a null body is turned into a
                                                            // Failure, so the subscriber still returns the
                                                            // widget to the list view.
                                                            toFlowable(Resource.Failure(
                                                                    MTException.InternalException(
                                                                            PaginatedResponce::class.java.canonicalName + " is null"
                                                                    )
                                                                )
                                                            )
                                                        }
                                                    }

                                                    is Resource.Failure -> {
                                                        // The repository's exception is passed through
                                                        // unchanged.
                                                        toFlowable(
                                                            Resource.Failure(ordersResource.exception)
                                                        )
                                                    }
                                                }
                                            }
                                            .observeOn(schedulersProvider!!.ui())
                                            .subscribeOn(schedulersProvider!!.io())
                                            .subscribe(ordersApiSubscriber)
                                    } else {
                                        // The widget has no activity of its own, so the
                                        // authorization screen is started in a new task from the
                                        // application context. The shared AuthorizationViewModel
                                        // is then told that the request came from orders and that
                                        // the dialog should be shown.
                                        MTicketingApplication.INSTANCE?.let {
                                            val intent =
                                                Intent(it, AuthorizationCommonActivity::class.java)
                                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                            it.startActivity(intent)
                                        }
                                        AuthorizationViewModel.getInstance().setFromOrders()
                                        AuthorizationViewModel.getInstance().setShowAuthorizationDialog(
                                            true)
                                        // The user is not authorized, so no order load follows and
                                        // the check's subscription can end here.
                                        disposeDisposable()
                                    }
                                }

                                is Resource.Failure -> {
                                }
                            }


                        }, { error ->
                            ThrowableHelper.logError(error, true)
                        })
            }
        } else {
            // The forced broadcast redraws every instance with whatever FastBuyState already
            // holds. No request is made.
            sendRefreshBroadcast(mContext, true)
        }
    }

    /**
     * Turns load progress into widget redraws. Loading switches to the progress view, while
     * Success and Failure both return to the list. Every emission forces a refresh broadcast, so
     * the change shows even if the need-to-update flag was cleared.
     */
    private val ordersApiSubscriber = object : FlowableSubscriber<Resource<Boolean>> {
        private val applicationContext = MTicketingApplication.INSTANCE
        override fun onSubscribe(s: Subscription) {
            // Requests without limit, so every emission reaches onNext as soon as it is produced.
            s.request(Long.MAX_VALUE)
        }
        override fun onNext(t: Resource<Boolean>) {
            StringBuilder().append("Получение билетов с сервера / проверка новых ").append(t)
            when (t) {
                is Resource.Loading ->{
                    FastBuyState.setCurrentView(PROGRESS)
                    sendRefreshBroadcast(applicationContext, true)
                }
                is Resource.Success ->{
                    FastBuyState.setCurrentView(LIST)
                    inProgress = false
                    sendRefreshBroadcast(applicationContext, true)
                }
                is Resource.Failure ->{
                    FastBuyState.setCurrentView(LIST)
                    sendRefreshBroadcast(applicationContext, true)
                }
            }
        }

        // An error returns the widget to the list, forces a redraw and cancels the authorization
        // subscription as well.
        override fun onError(t: Throwable) {
            inProgress = false
            FastBuyState.setCurrentView(LIST)
            sendRefreshBroadcast(applicationContext, true)
            disposeDisposable()
        }

        // Completion does not redraw, because the last onNext has already set the view and
        // broadcast.
        override fun onComplete() {
            inProgress = false
            disposeDisposable()
        }
    }

    /**
     * Does nothing when there is no subscription or it is already disposed.
     */
    private fun disposeDisposable() {
        disposable?.apply {
            if (!isDisposed) dispose()
        }
    }

    /**
     * Used by setHeader for the header link, so tapping it opens the orders page with a back
     * stack.
     */
    private fun getPendingForApp_Tickets(context: Context): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(SplashActivity::class.java)
        val startActivityIntent = Intent(context, SearchActivity::class.java)
        stackBuilder.addNextIntent(startActivityIntent)
        val launcherIntent: Intent? = Intent(context, OrdersActivity::class.java)
            .putExtra(PageOrdersNavigationUnit.EXTRA_DATA, PageOrdersNavigationUnit.PageOrdersNavigationData())
        stackBuilder.addNextIntent(launcherIntent)
        // Request code 0 and the same flags, so every widget gets the same PendingIntent. The back
        // stack runs from SplashActivity's parents through SearchActivity to OrdersActivity.
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Returns the shared progress layout with the given text, or null without a context.
     * setCurrentView then leaves the container as it was.
     */
    fun init_FastBuyProgress(context: Context?, progressText: String?): RemoteViews? {
        return if (context != null) {
            val views = RemoteViews(context.packageName, R.layout.fast_buy_progress)
            views.setTextViewText(R.id.tvProgress, progressText)
            views
        } else
            return null
    }

    /**
     * The same label is bold when the active sort is selected and plain otherwise. Html.fromHtml
     * produces the styled text.
     */
    fun setHeader(context: Context?, views: RemoteViews?, appWidgetId: Int) {
        if (context != null && views != null) {
            if (FastBuyState.sortType == SORT_TYPE_ACTIVE) {
                views.setTextViewText(R.id.tvActive, Html.fromHtml("<b>" + context.getString(R.string.active_orders) + "</b>"))
            } else {
                views.setTextViewText(R.id.tvActive, context.getString(R.string.active_orders))
            }
            val launchActivity = getPendingForApp_Tickets(context)
            views.setOnClickPendingIntent(R.id.llGetApp, launchActivity)
        }
    }

    /**
     * The widget id is used as the request code, so each instance keeps its own template.
     * FLAG_UPDATE_CURRENT replaces the extras of an earlier one with the same id.
     */
    fun setListClick(rv: RemoteViews, context: Context?, appWidgetId: Int) {
        val intentClick = Intent(context, FastBuyWidgetProvider::class.java).setAction(OPEN_ORDER)
        // The rows' fill-in intents are merged into this template, so it must stay mutable.
        rv.setPendingIntentTemplate(R.id.fb_orders_list, PendingIntent.getBroadcast(context, appWidgetId, intentClick,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE))
    }

    /**
     * Fills the content container according to FastBuyState.currentView. Only the LIST view binds
     * FastBuyOrdersListService as the list's adapter and installs the row-click template.
     */
    fun setCurrentView(context: Context?, views: RemoteViews?, widgetViewId: Int) {
        if (context != null && views != null) {
            val viewId: Int = FastBuyState.currentView
            var remView: RemoteViews? = null
            var intent: Intent? = null
            when (viewId) {
                PROGRESS -> {
                    remView = init_FastBuyProgress(context, context.getString(R.string.refresh_tickets))
                }
                LIST -> {
                    remView = RemoteViews(context.packageName, R.layout.fast_buy_orders_list)
                    intent = Intent(context, FastBuyOrdersListService::class.java)
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetViewId)
                    // Intents that differ only in their extras are treated as equal. Putting the
                    // intent's own URI, which includes the widget id extra, into its data makes
                    // each instance's adapter intent distinct, so each widget gets its own list
                    // factory.
                    intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
                }
                SEARCH_PROGRESS -> remView = init_FastBuyProgress(context, context.getString(R.string.finding_places))
                else -> {
                }
            }
            // For an unknown view id, remView stays null and the container keeps its previous
            // content.
            if (remView != null) {
                // The old children are removed first so that repeated updates do not stack one
                // layout on top of another.
                views.removeAllViews(R.id.fbContainer)
                views.addView(R.id.fbContainer, remView)
                if (intent != null) {
                    views.setRemoteAdapter(R.id.fb_orders_list, intent)
                    setListClick(views, context, widgetViewId)
                }
            }
        }
    }

    /**
     * Starts the date picker in a fresh task that clears any existing one. The transaction id is
     * passed through, possibly null, for the picker to use.
     */
    fun showDatePicker(context: Context, transId: String?) {
        val intent = Intent(context, DatePickerActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra(FastBuyWidgetProvider.TRANSACTION_ID_EXTRA, transId)
        context.startActivity(intent)
    }

    /**
     * Handles a tap on a list row. It clears the need-to-update flag and reads the order fields
     * from the row's bundle; orderId is -1 when missing. Without REPEAT_TRIP_GET_DATE, it opens
     * the ticket with a back stack of the Splash parents, then OrdersActivity, then
     * TicketsActivity. With that flag, it asks for a date instead.
     */
    private fun processOrderClick(context: Context?, data: Bundle?) {
        if (context != null && data != null) {
            FastBuyState.setNeedToUpdate(false)
            val orderId = data.getLong(ORDER_ID_EXTRA, -1)
            val oneWay = data.getBoolean(ORDER_ONE_WAY_EXTRA)
            val showBack = data.getBoolean(ORDER_SHOW_BACK_EXTRA)
            val getDate = data.getBoolean(REPEAT_TRIP_GET_DATE)
            if(!getDate) {
                val stackBuilder = TaskStackBuilder.create(context)
                stackBuilder.addParentStack(SplashActivity::class.java)

                val ordersListIntent = Intent(context, OrdersActivity::class.java)
                    .putExtra(PageOrdersNavigationUnit.EXTRA_DATA, PageOrdersNavigationUnit.PageOrdersNavigationData())
                stackBuilder.addNextIntent(ordersListIntent)

                val intent = Intent(context, TicketsActivity::class.java)
                // Scenario.ONLY_TICKET and ORDER_OPENED_FROM_WIDGET_EXTRA tell TicketsActivity how
                // the screen was reached.
                intent.putExtra(ORDER_EXTRA, TicketsNavigationUnit.TicketNavData(
                    orderId, oneWay, false, showBack, false, false, Scenario.ONLY_TICKET)
                )
                intent.putExtra(ORDER_OPENED_FROM_WIDGET_EXTRA, true)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                stackBuilder.addNextIntent(intent)
                stackBuilder.startActivities()
            } else {
                showDatePicker(context, data.getString(TRANSACTION_ID_EXTRA))
            }
        }
    }

    /**
     * Repeats a past trip. It switches every instance to the search progress view first and finds
     * the order by transaction id among the cached active and archived orders. It then collects
     * that order's passengers, counts them by age group, gives them the pid of matching saved
     * passengers and asks requests to search trains on the chosen date.
     */
    private fun repeatTrip(timeInMillis: Long, transId: String?) {
        if (mContext != null) {
            FastBuyState.setCurrentView(SEARCH_PROGRESS)
            updateWidgets(mContext)
            var adultsCount = 0
            var childCount = 0
            var infantCount = 0
            val passengers = ArrayList<Passenger>()
            // This local value shadows the field of the same name. It is read from the application
            // each time.
            val resourceManager: ResourceManager? = (mContext!!.applicationContext as MTicketingApplication).resourceManager
            // Active orders come first, and archived ones are appended to a copy of that list. When
            // there are no active orders, the archive is not searched.
            val listActive = OrdersCacheService.getOrders(true)?.toMutableList()
            if (listActive!= null) {
                listActive.addAll(OrdersCacheService.getOrders(false) ?: emptyList())
            }
            // Ends as the matched order or matched segment. Otherwise the loop leaves it holding
            // the last order it mapped.
            var model: OrderViewModel? = null
            if (listActive != null) {
                val mapper = OrderMapper
                var found = false
                for (orderDataEntity in listActive) {
                    // Each cached order is mapped in turn. A match is made first on the order's
                    // own transaction id, then on the transaction id of its first segment.
                    model = mapper.mapToViewModel(resourceManager!!, orderDataEntity)
                    if (model!!.transactionId != null && model!!.transactionId == transId) {
                        passengers.addAll(getOrderPassengers(mapper, orderDataEntity, model!!.transactionId))
                        found = true
                        break
                    } else if (model != null) {
                        // Only the segment at index 0 is compared. When it matches, the search
                        // uses that segment's model, not the whole order.
                        if (model!!.segmentedOrderViewModels != null && model!!.segmentedOrderViewModels?.size!! > 0) {
                            val subModel = model!!.segmentedOrderViewModels?.get(0)
                            if (subModel != null && subModel.transactionId != null) {
                                if (subModel.transactionId == transId) {
                                    passengers.addAll(getOrderPassengers(mapper, orderDataEntity, subModel.transactionId))
                                    model = subModel
                                    found = true
                                    break
                                }
                            }
                        }
                    }
                }
                // without a matching order the search runs without a model
                if (!found) {
                    model = null
                }
            }

            if (requests != null) {
                val ageTypeCalculationService = AgeTypeCalculationService()

                for (passenger in passengers) {
                    // Ages over 10 count as adults, over 5 up to 10 as children, and 0 to 5 as
                    // infants; negative ages are not counted. For example, ages 35, 8 and 2 give
                    // one of each.
                    val age = ageTypeCalculationService.getAge(passenger.component6())
                    if (age > 10) {
                        adultsCount++
                    } else if (age > 5 && age <= 10) {
                        childCount++
                    } else if (age >= 0 && age <= 5) {
                        infantCount++
                    }
                }
                // When there are children but no adults, the children are moved to the adult
                // count. For example, ages 8 and 7 give 2 adults and 0 children, and the infant
                // count is unchanged.
                if (adultsCount == 0 && childCount > 0) {
                    adultsCount = childCount
                    childCount = 0
                }
                // The DAO is taken from the application on first use and reused afterwards.
                if (passengersDao == null) {
                    passengersDao = MTicketingApplication.getInstance().passengerDao
                }

                //загружаем пассажиров из БД
                val passengersDataEntities = passengersDao!!.getAll()
                //Совпадающие пассажиры приравниваем идентификаторы
                for (passenger in passengers) {
                    // Each order passenger takes the pid of the first saved passenger that
                    // comparePassengers accepts. A passenger with no match keeps its own pid.
                    for (passengerDataEntity in passengersDataEntities) {
                        if (comparePassengers(passengerDataEntity, passenger)) {
                            passenger.pid = passengerDataEntity.pid
                            break
                        }
                    }
                }
                // model is null when no order matched, and the counts may all be zero when no
                // passengers were collected.
                requests!!.searchTrains(model, adultsCount, childCount, infantCount, Date(timeInMillis), passengers)
            }
        }
    }

    /**
     * When isAppProgressExist() is true, a launcher-style MAIN/LAUNCHER intent brings the existing
     * task to the front. Otherwise SplashActivity starts in a fresh task that clears the old one.
     */
    private fun startApp(context: Context?) {
        if (context != null) {
            val intent = Intent(context, SplashActivity::class.java)
            if(MTicketingApplication.INSTANCE.isAppProgressExist()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
            } else {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     * Builds the same back stack as getPendingForApp_Tickets and starts it at once instead of
     * wrapping it in a PendingIntent.
     */
    private fun startAppTickets(context: Context) {
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(SplashActivity::class.java)
        val startActivityIntent = Intent(context, SearchActivity::class.java)
        stackBuilder.addNextIntent(startActivityIntent)
        val launcherIntent: Intent? = Intent(context, OrdersActivity::class.java)
            .putExtra(PageOrdersNavigationUnit.EXTRA_DATA, PageOrdersNavigationUnit.PageOrdersNavigationData())
        stackBuilder.addNextIntent(launcherIntent)
        stackBuilder.startActivities()
    }

    /**
     * Returns the passengers on the tickets of the items whose transaction id, as a string, equals
     * transId. For each ticket, the first passenger whose id equals the ticket's component8 is
     * added, so the order follows the tickets and a passenger on two tickets appears twice. The
     * result is empty for a null argument or an empty transId.
     */
    fun getOrderPassengers(mapper: OrderMapper?, orderDataEntity: OrderDomainEntity?, transId: String?): List<Passenger> {
        if (mapper != null && orderDataEntity != null && !TextUtils.isEmpty(transId)) {
            val totalPassengers = mapper.mapPassengersToViewModel(orderDataEntity.passengers) as MutableList<Passenger>
            val result = ArrayList<Passenger>()
            for (item in orderDataEntity.items) {
                //добавляем в список только пассажиров с нужным идентификатором транзакции
                if (transId != null && transId == item.transactionId.toString()) {
                    for (ticket in item.tickets) {
                        for (passenger in totalPassengers) {
                            if (ticket.component8() == passenger.id.toLong()) {
                                result.add(passenger)
                                break
                            }
                        }
                    }
                }
            }
            // Only the temporary mapped list is cleared. result is a separate list and keeps its
            // entries.
            totalPassengers.clear()
            return result
        }
        return emptyList()
    }

    /**
     * The first, middle and last names must all be non-null on both sides and equal after
     * lowercasing, so names that differ only in case match. A null middle name on either side
     * makes the result false. Document types and birth dates narrow a name match only when both
     * sides have them.
     */
    fun comparePassengers(pde: PassengerDataEntity?, passenger: Passenger?): Boolean {
        if (pde != null && passenger != null) {
            var isEqual = pde.firstName != null &&
                    passenger.firstName != null &&
                    pde.firstName!!.lowercase() == (passenger.firstName)?.lowercase()
            isEqual = isEqual && pde.middleName != null &&
                    passenger.middleName != null &&
                    pde.middleName!!.lowercase() == passenger.middleName?.lowercase()
            isEqual = isEqual && pde.lastName != null &&
                    passenger.lastName != null &&
                    pde.lastName!!.lowercase() == passenger.lastName?.lowercase()
            if (pde.document != null && passenger.document != null) {
                // The API document enum is compared with the domain enum case by case. A type not
                // listed here leaves the result as it is.
                when (pde.document?.type) {
                    Document.TypeEnum.PASSPORT ->
                        isEqual = isEqual && passenger.document!!.type == PassengerDocument.Type.PASSPORT
                    Document.TypeEnum.PASSPORT_FOREIGN ->
                        isEqual = isEqual && passenger.document!!.type == PassengerDocument.Type.PASSPORT_FOREIGN
                    Document.TypeEnum.BIRTH_CERTIFICATE ->
                        isEqual = isEqual && passenger.document!!.type == PassengerDocument.Type.BIRTH_CERTIFICATE
                    Document.TypeEnum.PASSPORT_SEAMAN ->
                        isEqual = isEqual && passenger.document!!.type == PassengerDocument.Type.PASSPORT_SEAMAN
                    Document.TypeEnum.MILITARY_DOCUMENT ->
                        isEqual = isEqual && passenger.document!!.type == PassengerDocument.Type.MILITARY_DOCUMENT
                    Document.TypeEnum.FOREIGN_DOCUMENT ->
                        isEqual = isEqual && passenger.document!!.type == PassengerDocument.Type.FOREIGN_DOCUMENT
                    else -> {
                    }
                }
            }
            // Runs once the names match. Dates are compared only when both are
            // non-null, and then they must be equal to the millisecond.
            if (isEqual) {
                val date = pde.birthDate?.toDate()
                val date2: Date? = passenger.birthDate
                if (date != null && date2 != null) {
                    isEqual = isEqual && date.compareTo(date2) == 0
                }
            }
            return isEqual
        }
        return false
    }


    /**
     * Draws one instance: the main layout, the header, the current content and a refresh button
     * that sends REFRESH_ORDERS. It then tells the list to reload its data before pushing the
     * views, and returns them for callers that need them.
     */
    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.fast_buy_main)
        setHeader(context, views, appWidgetId)
        setCurrentView(context, views, appWidgetId)
        // The refresh intent gets no fill-in from the list, so it can be immutable. The widget id
        // as request code keeps one PendingIntent per instance.
        views.setOnClickPendingIntent(R.id.ivRefresh, PendingIntent.getBroadcast(context, appWidgetId,
            Intent(context, FastBuyWidgetProvider::class.java).setAction(REFRESH_ORDERS), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        // Makes the list's factory fetch its data again, so the redraw also shows changed orders
        // and not only a changed layout.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.fb_orders_list)
        appWidgetManager.updateAppWidget(appWidgetId, views)
        return views
    }

    /**
     * Redraws every placed instance of this provider through onUpdate, and does nothing without a
     * context.
     */
    private fun updateWidgets(context: Context?) {
        if (context != null) {
            val mAppWidgetManager = AppWidgetManager.getInstance(context)
            val mWidgetIds = mAppWidgetManager.getAppWidgetIds(ComponentName(context, FastBuyWidgetProvider::class.java))
            onUpdate(context, mAppWidgetManager, mWidgetIds)
        }
    }
}
