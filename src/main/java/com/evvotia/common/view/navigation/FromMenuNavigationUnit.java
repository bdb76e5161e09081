/*
 * Base for menu targets. Subclasses name the activity class, and navigate starts it, by default
 * clearing the back stack so the target begins a fresh task.
 */
package com.evvotia.common.view.navigation;

import android.content.Intent;

import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;

public abstract class FromMenuNavigationUnit<T> extends NavigationUnit<T> {
    private boolean clearStack = true;

    public abstract Class getNavigationClass(Navigation navigation);

    @Override
    public void navigate(Navigation navigation) {
        Intent intent = new Intent(navigation.getActivity(), getNavigationClass(navigation));
        // NEW_TASK with CLEAR_TASK finishes the existing task's activities first. After
        // setClearStack(false), no flags are set and the target is pushed onto the current stack.
        if (clearStack) intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        navigation.getActivity().startActivity(intent);
    }

    public void setClearStack(boolean clearStack) {
        this.clearStack = clearStack;
    }
}
