/*
 * Creates a DrawerLayout in code and inflates the given main and drawer layouts into it, adding
 * the main view first and the drawer second. The four-argument form can also install the result as
 * the activity's content view.
 */
package com.evvotia.mticketing.view.drawer;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Builds one DrawerLayout holding a main layout and a drawer layout.
 */
public class DrawerInjector {

    public static DrawerLayout inject(AppCompatActivity activity,
                                         int mainLayout, int drawerLayout) {

        final LayoutInflater inflater = LayoutInflater.from(activity);

        final DrawerLayout drawerContainer = new DrawerLayout(activity);
        // Passing the container with attachToRoot false builds layout params for a DrawerLayout
        // parent but leaves the adding to the explicit addView calls.
        final View mainView = inflater.inflate(mainLayout, drawerContainer, false);
        final View drawerView = inflater.inflate(drawerLayout, drawerContainer, false);

        drawerContainer.addView(mainView);
        drawerContainer.addView(drawerView);

        return drawerContainer;
    }

    public static DrawerLayout inject(AppCompatActivity activity, int mainLayout,
                                         int drawerLayout, boolean applyAsRoot) {
        final DrawerLayout drawerContainer = inject(activity, mainLayout, drawerLayout);
        // When applyAsRoot is false, the caller must attach the returned container itself.
        if (applyAsRoot) activity.setContentView(drawerContainer);
        return drawerContainer;
    }

}
