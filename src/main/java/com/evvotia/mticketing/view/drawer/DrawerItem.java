/*
 * Immutable description of one drawer row: a menu Type, an icon resource, a title, accessibility
 * text and the adapter view type that decides which holder renders it. The create factory maps
 * eight Type values to their icon and string resources, all as ordinary item rows. Header rows are
 * built directly through the public constructor.
 */
package com.evvotia.mticketing.view.drawer;

import android.content.Context;

import com.evvotia.mticketing.R;

public class DrawerItem {
    /**
     * Null for the adapter's header entry. The adapter compares this value to decide which row is
     * active.
     */
    private final Type type;
    /**
     * Zero where there is no icon, as in header entries.
     */
    private final int imageResId;
    private final int recyclerViewType;
    private final String title;
    /**
     * Empty for most types; only PASSENGERS and ACTIONS read a separate string resource for it.
     */
    private final String contentDescription;

    public DrawerItem(Type type, int imageResId,
                      String title, String contentDescription, int recyclerViewType) {
        this.type = type;
        this.imageResId = imageResId;
        this.title = title;
        this.contentDescription = contentDescription;
        this.recyclerViewType = recyclerViewType;
    }

    /**
     * Strings are read from the given context when this is called. A null type makes the switch
     * throw NullPointerException before any case runs.
     */
    public static DrawerItem create(Context context, Type type) {
        switch (type) {
            case SEARCH:
                return new DrawerItem(type, R.drawable.ic_menu_ticket_search_grey,
                        context.getString(R.string.drawer_item_search), "", DrawerAdapter.VIEW_TYPE_ITEM);
            case ORDERS:
                return new DrawerItem(type, R.drawable.ic_menu_tiket_grey,
                        context.getString(R.string.drawer_item_orders), "", DrawerAdapter.VIEW_TYPE_ITEM);
            case PASSENGERS:
                return new DrawerItem(type, R.drawable.ic_menu_passangers_grey,
                        context.getString(R.string.drawer_item_passengers),
                        context.getString(R.string.es_menu_passengers), DrawerAdapter.VIEW_TYPE_ITEM);
            case ACTIONS:
                return new DrawerItem(type, R.drawable.ic_menu_sales_grey,
                        context.getString(R.string.drawer_item_actions),
                        context.getString(R.string.es_menu_actions), DrawerAdapter.VIEW_TYPE_ITEM);
            case HELP:
                return new DrawerItem(type, R.drawable.ic_menu_help_grey,
                        context.getString(R.string.drawer_item_help), "", DrawerAdapter.VIEW_TYPE_ITEM);

            case CONTACTS:
                return new DrawerItem(type, R.drawable.ic_menu_contact_grey,
                        context.getString(R.string.drawer_item_contacts), "", DrawerAdapter.VIEW_TYPE_ITEM);

            case ABOUT:
                return new DrawerItem(type, R.drawable.ic_menu_about_app_grey,
                        context.getString(R.string.drawer_item_about), "", DrawerAdapter.VIEW_TYPE_ITEM);
            case ADVICE:
                return new DrawerItem(type, R.drawable.ic_menu_tips_grey,
                        context.getString(R.string.drawer_item_advice), "", DrawerAdapter.VIEW_TYPE_ITEM);
            default:
                // AUTHORIZATION and LOGO have no case and end here. MenuHeaderHolder builds its
                // LOGO item with the constructor instead.
                throw new IllegalArgumentException("Unknown DrawerItem.Type");
        }
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getRecyclerViewType() {
        return recyclerViewType;
    }

    public String getTitle() {
        return title;
    }

    public Type getType() {
        return type;
    }

    /**
     * Identifies a menu entry independently of its position in the list. Only eight of these
     * values can be passed to create without throwing.
     */
    public enum Type {
        AUTHORIZATION,
        LOGO,
        SEARCH,
        ORDERS,
        PASSENGERS,
        ACTIONS,
        HELP,
        CONTACTS,
        ADVICE,
        ABOUT
    }
}
