/*
 * Empty base type bounding the state models that an MvpView receives through onStateChanged.
 */
package com.evvotia.mticketing.view.mvp.base;

public class MvpStateModel {
}
