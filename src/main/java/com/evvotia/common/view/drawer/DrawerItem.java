/*
 * Immutable description of one drawer row: behaviour type, icon resource, title, content
 * description and RecyclerView view type. create maps each menu Type to its icon and its localized
 * title. It always gives an empty content description and DrawerAdapter.VIEW_TYPE_ITEM. Header
 * rows are built through the constructor directly, as DrawerAdapter.setItems and MenuHeaderHolder
 * do.
 */
package com.evvotia.common.view.drawer;

import android.content.Context;

import com.evvotia.common.R;

public class DrawerItem {
    /**
     * DrawerAdapter compares this with its current type to mark a row active; it is null on the
     * header placeholder.
     */
    private final Type type;
    private final int imageResId;
    private final String title;
    private final String contentDescription;
    /**
     * Should be one of the DrawerAdapter VIEW_TYPE constants; any other value gets the image
     * holder.
     */
    private final int recyclerViewType;

    public DrawerItem(Type type, int imageResId, String title, String contentDescription, int recyclerViewType) {
        this.type = type;
        this.imageResId = imageResId;
        this.title = title;
        this.contentDescription = contentDescription;
        this.recyclerViewType = recyclerViewType;
    }

    /**
     * Needs a Context to resolve titles from string resources. AUTHORIZATION and LOGO have no case
     * and throw IllegalArgumentException. A null type throws NullPointerException when the switch
     * reads it.
     */
    public static DrawerItem create(Context context, Type type){
        switch (type) {
            case SEARCH:
                return new DrawerItem(type, R.drawable.ic_menu_ticket_search_grey, context.getString(R.string.drawer_item_search), "", DrawerAdapter.VIEW_TYPE_ITEM);
            case ORDERS:
                return new DrawerItem(type, R.drawable.ic_menu_tiket_grey,  context.getString(R.string.drawer_item_orders), "", DrawerAdapter.VIEW_TYPE_ITEM);
            case SUBSCRIPTIONS:
                return new DrawerItem(type, R.drawable.ic_menu_my_subscriptions_grey, context.getString(R.string.drawer_item_subscriptions), "", DrawerAdapter.VIEW_TYPE_ITEM);
            case PASSENGERS:
                return new DrawerItem(type, R.drawable.ic_menu_passangers_grey, context.getString(R.string.drawer_item_passengers), "", DrawerAdapter.VIEW_TYPE_ITEM);
            case ACTIONS:
                return new DrawerItem(type, R.drawable.ic_menu_sales_grey, context.getString(R.string.drawer_item_actions), "", DrawerAdapter.VIEW_TYPE_ITEM);
            case HELP:
                return new DrawerItem(type, R.drawable.ic_menu_help_grey, context.getString(R.string.drawer_item_help), "", DrawerAdapter.VIEW_TYPE_ITEM);
            case CONTACTS:
                return new DrawerItem(type, R.drawable.ic_menu_contact_grey, context.getString(R.string.drawer_item_contacts),  "", DrawerAdapter.VIEW_TYPE_ITEM);
            case ABOUT:
                return new DrawerItem(type, R.drawable.ic_menu_about_app_grey, context.getString(R.string.drawer_item_about), "", DrawerAdapter.VIEW_TYPE_ITEM);
            case ADVICE:
                return new DrawerItem(type, R.drawable.ic_menu_tips_grey, context.getString(R.string.drawer_item_advice), "", DrawerAdapter.VIEW_TYPE_ITEM);
            case ALTUPDATE:
                // MenuItemHolder skips its tint call for this type.
                return new DrawerItem(type, R.drawable.ic_attention, context.getString(R.string.drawer_item_altupdate), "", DrawerAdapter.VIEW_TYPE_ITEM);
            default:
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
     * create does not accept AUTHORIZATION or LOGO; LOGO is the type MenuHeaderHolder reports on
     * click.
     */
    public enum Type {AUTHORIZATION, LOGO, SEARCH, ORDERS, SUBSCRIPTIONS, PASSENGERS, ACTIONS, HELP, CONTACTS, ADVICE, ABOUT, ALTUPDATE}

}
