/*
 * State model base that also implements java.io.Serializable.
 */
package com.evvotia.common.mvp.base;

import java.io.Serializable;

public class SerializableStateModel extends MvpStateModel implements Serializable {
}
