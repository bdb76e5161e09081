/*
 * Shorthand for a ComplexNavigationUnit whose input data and result share one type T.
 */
package com.evvotia.mticketing.view.mvp.base;

public abstract class NavigationUnit<T> extends ComplexNavigationUnit<T, T> {
}
