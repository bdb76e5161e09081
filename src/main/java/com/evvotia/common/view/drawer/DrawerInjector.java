/*
 * Builds a DrawerLayout in code around a drawer view and a content layout, adding the drawer view
 * first and the content second. The overload with a flag can also install the result as the
 * activity's content view.
 */
package com.evvotia.common.view.drawer;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerInjector {

    public static DrawerLayout inject(AppCompatActivity activity, int drawerLayoutId, int contentId) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        DrawerLayout dl = new DrawerLayout(activity);
        // Inflating with the DrawerLayout as parent but not attached turns each root's layout
        // attributes, such as gravity, into DrawerLayout parameters.
        View nav = inflater.inflate(drawerLayoutId, dl, false);
        View content = inflater.inflate(contentId, dl, false);
        dl.addView(nav);
        dl.addView(content);
        return dl;
    }

    public static DrawerLayout inject(AppCompatActivity activity, View drawerLayoutView, int contentId) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        DrawerLayout dl = new DrawerLayout(activity);
        View content = inflater.inflate(contentId, dl, false);
        // The supplied view must not already have a parent, or addView throws.
        dl.addView(drawerLayoutView);
        dl.addView(content);
        return dl;
    }


    public static DrawerLayout inject(AppCompatActivity activity, int drawerLayoutId, int contentId, boolean appendOnActivity) {
        DrawerLayout dl = DrawerInjector.inject(activity, drawerLayoutId, contentId);
        // When the flag is false, the caller must attach the returned layout itself.
        if (appendOnActivity) activity.setContentView(dl);
        return dl;
    }

}
