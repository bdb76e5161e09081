/*
 * Empty base class that MvpView's state type parameter must extend.
 */
package com.evvotia.common.mvp.base;

public class MvpStateModel {
}
