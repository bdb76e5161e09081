/*
 * Base for one navigation step: subclasses must implement navigate, while the other hooks do
 * nothing or return null unless overridden.
 */
package com.evvotia.common.mvp.base;

import android.content.Intent;

public abstract class ComplexNavigationUnit<T, R> {
    public abstract void navigate(Navigation navigation);

    public void setNavigationResult(Navigation navigation) {
        //NOOP
    }

    public T getNavigationData(Navigation navigation) {
        return null;
    }

    public R getNavigationResult(Navigation navigation, int code, int resultCode, Intent data) {
        return null;
    }
}
