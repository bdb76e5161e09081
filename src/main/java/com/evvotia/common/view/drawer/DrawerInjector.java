package com.evvotia.common.view.drawer;

import android.view.LayoutInflater;
import android.view.View;

import i.c_2;

import o0.a_2;

public class DrawerInjector {

    /**
     * Both views are inflated with attachToRoot false, so each is added exactly once, by the
     * addView calls below. The navigation view is added before the content.
     */
    public static a_2 inject(c_2 activity, int drawerLayoutId, int contentId) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        a_2 dl = new a_2(activity);
        View nav = inflater.inflate(drawerLayoutId, dl, false);
        View content = inflater.inflate(contentId, dl, false);
        dl.addView(nav);
        dl.addView(content);
        return dl;
    }

    /**
     * The given view is added as is. It must not already have a parent, or addView throws
     * IllegalStateException.
     */
    public static a_2 inject(c_2 activity, View drawerLayoutView, int contentId) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        a_2 dl = new a_2(activity);
        View content = inflater.inflate(contentId, dl, false);
        dl.addView(drawerLayoutView);
        dl.addView(content);
        return dl;
    }


    /**
     * Same as the first overload. When appendOnActivity is true, the result also becomes the
     * activity's content view.
     */
    public static a_2 inject(c_2 activity, int drawerLayoutId, int contentId, boolean appendOnActivity) {
        a_2 dl = DrawerInjector.inject(activity, drawerLayoutId, contentId);
        if (appendOnActivity) activity.setContentView(dl);
        return dl;
    }

}
