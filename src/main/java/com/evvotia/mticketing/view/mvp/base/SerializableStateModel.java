/*
 * State model base that also implements Serializable, for state that must be serialized.
 */
package com.evvotia.mticketing.view.mvp.base;

import java.io.Serializable;

@SuppressWarnings( "WeakerAccess" )
public class SerializableStateModel extends MvpStateModel implements Serializable {
}
