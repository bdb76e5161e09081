/*
 * Navigation unit whose data and result are the same type T.
 */
package com.evvotia.common.mvp.base;

public abstract class NavigationUnit<T> extends ComplexNavigationUnit<T, T> {
}
