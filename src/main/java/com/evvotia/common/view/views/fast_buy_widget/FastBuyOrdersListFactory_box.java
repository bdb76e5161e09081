/*
 * Supplies the rows of a home-screen widget list through the RemoteViewsFactory contract:
 * onDataSetChanged builds the row list, and getCount and getViewAt render it. When the shared
 * FastBuyState has no common list, orders from both cache queries are mapped to view models, split
 * into active and archive sets by departure time, sorted and stored in FastBuyState; the rows are
 * then copied back from its common list. The FastBuyState in-progress flag keeps two rebuilds from
 * running at once. REFRESH_ORDERS broadcasts ask the widget provider to redo the work after a sort
 * failure or a reboot. Each row click carries a fill-in intent with order extras.
 */
package com.evvotia.common.view.views.fast_buy_widget;

import androidx.core.content.ContextCompat;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.evvotia.common.MTicketingApplication;
import com.evvotia.common.R;
import com.evvotia.common.domain.models.OrderViewModel;
import com.evvotia.common.entity.order.domain.OrderDomainEntity;
import com.evvotia.common.model.common.OrdersCacheService;
import com.evvotia.common.model.mapper.order.OrderMapper;
import com.evvotia.common.mvp.common.ResourceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FastBuyOrdersListFactory_box implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Rows shown by the widget, read by getCount, getViewAt and getItem; also used as scratch
     * space while sorting in removeDuplicatesAndSort.
     */
    public final List<OrderViewModel> orderList = new ArrayList<>();

    /**
     * Working sets filled by addOrder during a rebuild; as HashSets they collapse orders that are
     * equal by OrderViewModel's equals and hashCode. They are set to null at the start of each
     * rebuild and created on demand by addOrder.
     */
    public Set<OrderViewModel> activeList = null;
    public Set<OrderViewModel> archiveList = null;
    private ResourceManager resourceManager;

    /**
     * Set by getCount when there are no rows, so getViewAt draws the placeholder in the single
     * reported row; also set when the cache is empty.
     */
    private boolean showEmpty = false;

    private Context context;

    /**
     * Row shown while a real row is loading; built once and rebuilt only if it is null.
     */
    private RemoteViews loading;

    /**
     * Widget this factory serves, taken from the creating intent, or INVALID_APPWIDGET_ID when the
     * extra is absent; it is passed on in click extras and REFRESH_ORDERS broadcasts.
     */
    private int appWidgetId;

    /**
     * The application context must be an MTicketingApplication, otherwise the cast throws
     * ClassCastException; its ResourceManager is later passed to OrderMapper.
     */
    public FastBuyOrdersListFactory_box(Context context, Intent intent) {
        this.context = context;
        appWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID
        );

        loading = new RemoteViews(context.getPackageName(), R.layout.fast_buy_list_item_loading);
        resourceManager = ((MTicketingApplication) context.getApplicationContext()).getResourceManager();
    }

    @Override
    public void onCreate() { }

    /**
     * Fill-in intent for the placeholder's open-the-app link; RemoteViews merges its extras into
     * the pending intent template of the list.
     */
    private Intent getAppIntent() {
        Intent intent = new Intent(context, getClass());
        intent.putExtra("MY_APP_OPEN", true);

        return intent;
    }

    /**
     * Fill-in intent for the go-to-tickets link, carrying only a marker extra.
     */
    private Intent getApp_TicketsIntent() {
        Intent intent = new Intent();
        intent.putExtra("MY_TICKETS_OPEN", true);

        return intent;
    }


    /**
     * Click extras for a ticket row, nested in a Bundle under ORDER_EXTRA; null for a null order.
     * Example: an order with two segmented view models gives ORDER_ONE_WAY_EXTRA false, while null
     * or no segments gives true.
     */
    private Intent getFullTicketIntent(OrderViewModel  order, int viewId)
    {
        if (order == null)
            return null;

        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        bundle.putLong("ORDER_ID_EXTRA", order.getOrderId());
        List<OrderViewModel> subs = order.segmentedOrderViewModels;
        boolean ows=false;
        if(subs==null || subs.size()==0)
            ows = true;
        bundle.putBoolean("ORDER_ONE_WAY_EXTRA", ows);
        bundle.putBoolean("ORDER_SHOW_BACK_EXTRA", order.isTransfer);

        // Widget id and row position go along so the click carries which widget and row it came
        // from.
        bundle.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        bundle.putInt ("EXTRA_CLICKED_POSITION", viewId);
        intent.putExtra ("ORDER_EXTRA", bundle);

        return intent;
    }

    /**
     * Extras for the row's repeat-trip button: the order's transaction id plus a
     * REPEAT_TRIP_GET_DATE flag; null for a null order.
     */
    private Intent getRepeatTripIntent(OrderViewModel  order)
    {
        if (order == null)
            return null;

        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        bundle.putString("TRANSACTION_ID_EXTRA", order.getTransactionId());
        bundle.putBoolean("REPEAT_TRIP_GET_DATE", true);

        intent.putExtra ("ORDER_EXTRA", bundle);

        return intent;
    }

    /**
     * Turns the active and archive sets into sorted lists stored in FastBuyState, then reloads the
     * rows from FastBuyState's common list, clears the in-progress flag and broadcasts a refresh.
     * Nothing happens without a context.
     */
    private void removeDuplicatesAndSort(boolean addEmptyOrder) {

        if (context != null)
        {

            try {

                // Active orders: copy the set, sort earliest departure first, store in
                // FastBuyState, then empty both the scratch list and the set so the archive pass
                // starts clean.
                if (activeList != null)
                {
                    orderList.clear();

                    for(OrderViewModel model : activeList)
                        orderList.add(model);

                    Collections.sort(orderList, activeComparator);
                    FastBuyState.INSTANCE.setActiveList( orderList);
                    orderList.clear();
                    activeList.clear();
                }

                // Archive orders go through the same steps, newest departure first.
                if (archiveList != null)
                {
                    orderList.clear();

                    for(OrderViewModel model : archiveList)
                        orderList.add(model);

                    Collections.sort(orderList, archiveComparator);
                    FastBuyState.INSTANCE.setArchiveList(orderList);
                    orderList.clear();
                    archiveList.clear();
                }

            } catch (IndexOutOfBoundsException e)
            {
                // On an index error the working sets are emptied and the provider is asked to
                // rebuild via REFRESH_ORDERS.
                if (activeList != null)
                {
                    activeList.clear();
                }

                if (archiveList != null)
                {
                    archiveList.clear();
                }


                sendCommand(context, "REFRESH_ORDERS");
            }
            catch (IllegalArgumentException e)
            {
                // Collections.sort throws IllegalArgumentException when it finds a comparator
                // inconsistent; this is handled like the index error.
                if (activeList != null)
                {
                    activeList.clear();
                }


                if (archiveList != null)
                {
                    archiveList.clear();
                }

                sendCommand(context, "REFRESH_ORDERS");
            }



            // A pending after-reboot flag is consumed once here and turned into one more
            // REFRESH_ORDERS request.
            if (FastBuyState.INSTANCE.isAfterReboot())
            {
                FastBuyState.INSTANCE.setReboot(false);
                sendCommand(context, "REFRESH_ORDERS");
            }

            orderList.clear();

            // The final rows are whatever getCommonList returns after the sorted lists were
            // stored, not the scratch list used for sorting.
            orderList.addAll(FastBuyState.INSTANCE.getCommonList());
            // Ends the update begun in onDataSetChanged, then tells the provider to refresh the
            // widget.
            FastBuyState.INSTANCE.setListUpdateInProgress(false);
            FastBuyWidgetProvider.Companion.sendRefreshBroadcast(context);
        }
    }

    /**
     * Explicit broadcast to FastBuyWidgetProvider with the command as action and this widget's id;
     * skipped on a null context.
     */
    private void sendCommand(Context context, String command)
    {
        if (context != null)
        {
            Intent intent = new Intent(context, FastBuyWidgetProvider.class);
            intent.setAction(command);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

            context.sendBroadcast(intent);
        }
    }

    @Override
    public RemoteViews getLoadingView() {
        if (loading == null)
            loading = new RemoteViews(context.getPackageName(), R.layout.fast_buy_list_item_loading);
        return loading;
    }

    @Override
    public int getCount() {
        // An empty list still reports one row so the placeholder can be drawn, and showEmpty
        // records that; getViewAt relies on getCount having run first. Example: 0 orders gives a
        // count of 1, 5 orders give 5.
        if(orderList.size() == 0)
        {
            showEmpty = true;
            return 1;
        }

        showEmpty = false;
        return orderList.size();
    }

    @Override
    public long getItemId(int position) {

        // Ids are the position offset by 100500, so position 0 gets 100500 and position 3 gets
        // 100503; -1 maps to -1.
        if (position == -1)
            return -1;

        return position + 100500;
    }

    @Override
    public RemoteViews getViewAt(int position) {

        // A position of -1 yields no view.
        if (position == -1)
            return null;

        OrderViewModel order = getItem(position);

        RemoteViews rv = null;

        // A position past the list (getItem returns null) or the empty state falls through to the
        // placeholder.
        if (order != null && !showEmpty) {

            Intent fillInIntent = getFullTicketIntent(order, position);

            // A row whose transaction id equals FAST_BUY_WIDGET_ARCHIVE_DIVIDER, ignoring case, is
            // drawn as the divider and gets no click intent.
            if (order.getTransactionId() != null && order.getTransactionId().equalsIgnoreCase("FAST_BUY_WIDGET_ARCHIVE_DIVIDER"))
                rv = init_ArchiveDivider(context);
            else {
                // For regular rows, the whole ticket_short area opens the full ticket through the
                // fill-in intent.
                rv = applyModelToView(order, false);
                rv.setOnClickFillInIntent(R.id.ticket_short, fillInIntent);
            }
        } else {

            rv = init_FastBuyInital(context, appWidgetId);
        }

        return rv;
    }

    /**
     * Placeholder for an empty list. In active sort mode it shows two underlined links with their
     * own fill-in intents; otherwise it is the plain archive layout. Returns null without a
     * context.
     */
    public RemoteViews init_FastBuyInital(Context context, int appWidgetId) {

        if (context != null) {

            RemoteViews rv;

            if (FastBuyState.INSTANCE.getSortType() == FastBuyWidgetProvider.SORT_TYPE_ACTIVE)
            {
                rv = new RemoteViews(context.getPackageName(), R.layout.fast_buy_inital);

                String mString = context.getString(R.string.go_to_tickets);

                SpannableString content = new SpannableString(mString);
                // The underline runs from index 63 to the end of the go_to_tickets text, so that
                // string must have at least 63 characters or setSpan throws
                // IndexOutOfBoundsException.
                content.setSpan(new UnderlineSpan(), 63, content.length(), 0);
                rv.setTextViewText(R.id.tv1, content);

                rv.setOnClickFillInIntent(R.id.tv1, getApp_TicketsIntent() );

                String mString1 = context.getString(R.string.go_to_app);

                SpannableString content1 = new SpannableString(mString1);
                // The go_to_app text is underlined in full.
                content1.setSpan(new UnderlineSpan(), 0, mString1.length(), 0);
                rv.setTextViewText(R.id.tvGoToApp, content1);

                rv.setOnClickFillInIntent(R.id.tvGoToApp, getAppIntent() );
            }
            else
                rv = new RemoteViews(context.getPackageName(), R.layout.fast_buy_inital_arhive);


            return rv;
        }

        return null;
    }

    /**
     * Divider row built from its layout alone, with no data bound; null without a context.
     */
    public RemoteViews init_ArchiveDivider(Context context) {

        if (context != null) {

            RemoteViews rv;
            rv = new RemoteViews(context.getPackageName(), R.layout.fast_buy_arhive_divider);
            return rv;
        }

        return null;
    }

    @Override public int getViewTypeCount() {
        return 4;
    }

    @Override
    public boolean hasStableIds() {
        // Ids come from getItemId, so they are tied to positions, not to orders.
        return true;
    }

    @Override
    public void onDataSetChanged() {

        Log.e("111", "onDataSetChanged " + FastBuyState.INSTANCE.isListUpdateInProgress() + " " + orderList.size() );
        // When another update is marked in progress, the rows are only copied from FastBuyState's
        // common list; otherwise this call claims the flag and rebuilds.
        if (!FastBuyState.INSTANCE.isListUpdateInProgress())
        {
            orderList.clear();
            FastBuyState.INSTANCE.setListUpdateInProgress (true);

            // Sets from a previous rebuild are dropped so addOrder starts from fresh, empty sets.
            if (activeList != null)
            {
                activeList.clear();
                activeList = null;
            }

            if (archiveList != null)
            {
                archiveList.clear();
                archiveList = null;
            }

            // The cache is read only when FastBuyState holds no common list; a non-empty one is
            // reused as it is.
            if (FastBuyState.INSTANCE.getCommonList().size() == 0)
            {

                List<OrderDomainEntity> newList = new ArrayList<>();
                // Both cache queries are merged into a new list before classification; a cache not
                // loaded yet answers null.
                if (OrdersCacheService.INSTANCE.getOrders(true) != null) newList.addAll(OrdersCacheService.INSTANCE.getOrders(true));
                if (OrdersCacheService.INSTANCE.getOrders(false) != null) newList.addAll(OrdersCacheService.INSTANCE.getOrders(false));

                if (newList.size() > 0) {

                    // FastBuyState lists are reset before removeDuplicatesAndSort stores new ones.
                    FastBuyState.INSTANCE.setActiveList(null);
                    FastBuyState.INSTANCE.setArchiveList(null);

                    new StringBuilder()
                            .append("\u0412\u0441\u0435\u0433\u043e \u0431\u0438\u043b\u0435\u0442\u043e\u0432 = ")
                            .append(newList.size());

                    OrderMapper orderMapper = OrderMapper.INSTANCE;


                    // Each cached entity becomes a view model and goes into the active or archive
                    // set.
                    for (OrderDomainEntity o : newList) {

                        OrderViewModel ovm = orderMapper.mapToViewModel(resourceManager, o);

                        // Departures get a one-minute grace: a train leaving at 10:00:00 stays
                        // active until the clock passes 10:01:00.
                        if (ovm.departureDateForSort == null || (ovm.departureDateForSort.getTime() + 60000 < System.currentTimeMillis())) {
                            // без даты или уже отправился, то билет в архив
                            ovm.setActiveOrder(false);
                        }

                        addOrder(ovm);

                        // An order with exactly one segmented view model also adds that segment as
                        // its own row, flagged isTransfer, with its departure checked separately;
                        // isTransfer feeds ORDER_SHOW_BACK_EXTRA in the click extras.
                        if (ovm.segmentedOrderViewModels.size() == 1) {
                            final OrderViewModel trainOrderViewModelFirstSegment = ovm.segmentedOrderViewModels.get(0);
                            OrderViewModel cViewModel = trainOrderViewModelFirstSegment;

                            if (cViewModel.departureDateForSort == null || (cViewModel.departureDateForSort.getTime() + 60000 < System.currentTimeMillis())) {
                                // без даты или уже отправился, то билет в архив
                                cViewModel.setActiveOrder(false);
                            }

                            cViewModel.addSegmentOrder(cViewModel);
                            cViewModel.setOrderId(cViewModel.getOrderId());
                            cViewModel.isTransfer = true;

                            addOrder(cViewModel);
                        }
                    }

                    // Sorting, storing in FastBuyState and reloading the rows all happen in this
                    // call.
                    removeDuplicatesAndSort(true);

                } else {
                    // With no cached orders the rows are emptied, the placeholder state is set and
                    // the FastBuyState lists are reset.
                    showEmpty = true;
                    orderList.clear();

                    FastBuyState.INSTANCE.setActiveList(null);
                    FastBuyState.INSTANCE.setArchiveList(null);
                }
            }
            else
                orderList.addAll (FastBuyState.INSTANCE.getCommonList());

        } else
            orderList.addAll (FastBuyState.INSTANCE.getCommonList());

        // Reached on every path that returns normally, including the one entered while the flag
        // was already set, so the flag is false after each such call.
        FastBuyState.INSTANCE.setListUpdateInProgress (false);
    }

    @Override
    public void onDestroy() {
        // Drops the rows when the host discards the factory.
        orderList.clear();
        System.gc();
    }


    /**
     * Returns null for -1 or any position at or past the end; for example, with 3 rows, position 3
     * gives null.
     */
    private OrderViewModel getItem(int position) {

        if (position == -1)
            return null;

        if (position < orderList.size())
            return orderList.get(position);

        return null;
    }

    /**
     * The sets are created lazily on first use. Orders that are null or lack a transaction id are
     * skipped; the rest are placed by isActiveOrder, and duplicates collapse in the HashSet.
     */
    private void addOrder(OrderViewModel trainOrderViewModel) {

        if(activeList == null)
            activeList = new HashSet<>();

        if(archiveList == null)
            archiveList = new HashSet<>();

        if (trainOrderViewModel != null && trainOrderViewModel.getTransactionId() != null)
        {
            if (trainOrderViewModel.isActiveOrder())
                activeList.add(trainOrderViewModel);
            else
                archiveList.add(trainOrderViewModel);
        }
    }



    /**
     * Sorts the active set in removeDuplicatesAndSort.
     */
    Comparator<OrderViewModel> activeComparator = new Comparator<OrderViewModel>() {
        @Override
        public int compare(OrderViewModel left, OrderViewModel right) {

            // A missing date sorts after any dated order; two missing dates compare as equal.
            if (left.departureDateForSort == null || right.departureDateForSort == null)
                return left.departureDateForSort == null ? (right.departureDateForSort == null ? 0 : 1) : -1;

            // This orders by departure time, earliest first.
            return Long.compare(left.departureDateForSort.getTime(), right.departureDateForSort.getTime());
        }
    };

    /**
     * Archive order puts missing dates last, as activeComparator does, but reverses the dates so
     * the latest departure comes first; for example, 12:00 sorts before 10:00.
     */
    Comparator<OrderViewModel> archiveComparator = new Comparator<OrderViewModel>() {
        @Override
        public int compare(OrderViewModel left, OrderViewModel right) {

            if (left.departureDateForSort == null || right.departureDateForSort == null)
                return left.departureDateForSort == null ? (right.departureDateForSort == null ? 0 : 1) : -1;

            return Long.compare(right.departureDateForSort.getTime(), left.departureDateForSort.getTime());
        }
    };

    /**
     * Builds one ticket row from the list-item layout. Returns null when the model or its
     * transaction id is null.
     */
    private RemoteViews applyModelToView(OrderViewModel model, Boolean colored) {

        RemoteViews viewModel =  new RemoteViews(context.getPackageName(), R.layout.fast_buy_order_list_item);

        if (model != null && model.getTransactionId() != null) {

            viewModel.setTextViewText(R.id.departure_city, model.getCityFrom());
            viewModel.setTextViewText(R.id.arrival_city, model.getCityTo());
            viewModel.setTextViewText(R.id.ticket_train_number, model.getTrainTitle());
            viewModel.setTextViewText(R.id.ticket_wagon_number, model.getWagonTitle());
            viewModel.setTextViewText(R.id.departure_date, model.departureDate);
            viewModel.setTextViewText(R.id.departure_time, model.departureTime);

            viewModel.setTextViewText(R.id.arrival_date, model.arrivalDate);
            viewModel.setTextViewText(R.id.arrival_time, model.arrivalTime);

            if (model.travelTime != null && model.travelTime.length() == 0)
                viewModel.setViewVisibility(R.id.travel_time, View.GONE);
            else
                viewModel.setViewVisibility(R.id.travel_time, View.VISIBLE);

            // This second check decides the final state: a null or empty travel time hides both
            // travel_time and textView4; otherwise both are shown and the text is set.
            if (TextUtils.isEmpty(model.travelTime)) {
                viewModel.setViewVisibility(R.id.travel_time, View.GONE);
                viewModel.setViewVisibility(R.id.textView4, View.GONE);

            } else {
                viewModel.setViewVisibility(R.id.travel_time, View.VISIBLE);
                viewModel.setViewVisibility(R.id.textView4, View.VISIBLE);

                viewModel.setTextViewText(R.id.travel_time, model.travelTime);
            }

            int ticket_seat_numbers = R.id.ticket_seat_numbers;

            // A null seats title is rendered as an empty string.
            if (model.seatsTitle == null)
                viewModel.setTextViewText(ticket_seat_numbers, "");
            else
                viewModel.setTextViewText(ticket_seat_numbers, model.seatsTitle);

            if (colored)
                viewModel.setTextColor(R.id.departure_time, ContextCompat.getColor(context, R.color.main_color_active));
            else
                viewModel.setTextColor(R.id.departure_time, ContextCompat.getColor(context, R.color.ticket_text_color));


            // status_returned_tv is shown only for returned orders.
            if (model.isReturned)
                viewModel.setViewVisibility(R.id.status_returned_tv, View.VISIBLE);
            else
                viewModel.setViewVisibility(R.id.status_returned_tv, View.GONE);

            // Active orders use the main, accent and ticket text colors; archived ones paint every
            // listed text view main_color_g.
            if (model.isActiveOrder()) {
                viewModel.setTextColor(R.id.departure_city, ContextCompat.getColor(context, R.color.main_color_b));
                viewModel.setTextColor(R.id.arrival_city, ContextCompat.getColor(context, R.color.main_color_b));

                viewModel.setTextColor(R.id.ticket_train_number, ContextCompat.getColor(context, R.color.main_color_active));
                viewModel.setTextColor(R.id.ticket_wagon_number, ContextCompat.getColor(context, R.color.main_color_active));

                viewModel.setTextColor(R.id.departure_date, ContextCompat.getColor(context, R.color.ticket_text_color));
                viewModel.setTextColor(R.id.departure_time, ContextCompat.getColor(context, R.color.accent));

                viewModel.setTextColor(R.id.arrival_date, ContextCompat.getColor(context, R.color.ticket_text_color));
                viewModel.setTextColor(R.id.arrival_time, ContextCompat.getColor(context, R.color.ticket_text_color));
                viewModel.setTextColor(R.id.travel_time, ContextCompat.getColor(context, R.color.ticket_text_color));

                viewModel.setTextColor(R.id.ticket_seat_numbers, ContextCompat.getColor(context, R.color.main_color_active));

                viewModel.setTextColor(R.id.departure_time, ContextCompat.getColor(context, R.color.accent));
                viewModel.setTextColor(R.id.status_returned_tv, ContextCompat.getColor(context, R.color.main_color_g));
                viewModel.setTextColor(R.id.tvTrainCaption, ContextCompat.getColor(context, R.color.ticket_text_color));
                viewModel.setTextColor(R.id.tvWagonCaption, ContextCompat.getColor(context, R.color.ticket_text_color));
                viewModel.setTextColor(R.id.ticket_seat_title, ContextCompat.getColor(context, R.color.ticket_text_color));

            } else {
                viewModel.setTextColor(R.id.departure_city, ContextCompat.getColor(context, R.color.main_color_g));
                viewModel.setTextColor(R.id.arrival_city, ContextCompat.getColor(context, R.color.main_color_g));

                viewModel.setTextColor(R.id.ticket_train_number, ContextCompat.getColor(context, R.color.main_color_g));
                viewModel.setTextColor(R.id.ticket_wagon_number, ContextCompat.getColor(context, R.color.main_color_g));


                viewModel.setTextColor(R.id.departure_date, ContextCompat.getColor(context, R.color.main_color_g));
                viewModel.setTextColor(R.id.departure_time, ContextCompat.getColor(context, R.color.main_color_g));

                viewModel.setTextColor(R.id.arrival_date, ContextCompat.getColor(context, R.color.main_color_g));
                viewModel.setTextColor(R.id.arrival_time, ContextCompat.getColor(context, R.color.main_color_g));
                viewModel.setTextColor(R.id.travel_time, ContextCompat.getColor(context, R.color.main_color_g));

                viewModel.setTextColor(R.id.ticket_seat_numbers, ContextCompat.getColor(context, R.color.main_color_g));


                viewModel.setTextColor(R.id.departure_time, ContextCompat.getColor(context, R.color.main_color_g));
                viewModel.setTextColor(R.id.status_returned_tv, ContextCompat.getColor(context, R.color.main_color_g));
                viewModel.setTextColor(R.id.tvTrainCaption, ContextCompat.getColor(context, R.color.main_color_g));
                viewModel.setTextColor(R.id.tvWagonCaption, ContextCompat.getColor(context, R.color.main_color_g));
                viewModel.setTextColor(R.id.ticket_seat_title, ContextCompat.getColor(context, R.color.main_color_g));
            }

            viewModel.setViewVisibility(R.id.ticket_date_block, View.VISIBLE);
            viewModel.setViewVisibility(R.id.ticket_train_block, View.VISIBLE);

            // Returned orders hide the train block and ll_ticket_mdl; all others show them.
            if (!model.isReturned)
            {
                viewModel.setViewVisibility(R.id.ticket_train_block, View.VISIBLE);
                viewModel.setViewVisibility(R.id.ll_ticket_mdl, View.VISIBLE);
            }
            else
            {
                viewModel.setViewVisibility(R.id.ticket_train_block, View.GONE);
                viewModel.setViewVisibility(R.id.ll_ticket_mdl, View.GONE);
            }


            // The repeat-trip button gets its own fill-in intent carrying the transaction id.
            viewModel.setOnClickFillInIntent(R.id.repeat_trip, getRepeatTripIntent(model));

            return viewModel;
        }

        return null;
    }
}
