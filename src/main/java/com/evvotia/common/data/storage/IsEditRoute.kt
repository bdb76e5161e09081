/*
 * Holds one process-wide mutable flag, shared by all readers; starts false.
 */
package com.evvotia.common.data.storage

object IsEditRoute {

    var isEditRoute: Boolean = false

}
