/*
 * Models a result as loading, success or failure, where failure holds an MTException instead of
 * data.
 */
package com.evvotia.common.model.common

sealed class Resource<out T> {

    class Loading<out T>(val data: T? = null) : Resource<T>()

    data class Success<out T>(val data: T? = null) : Resource<T>()

    data class Failure<out T>(val exception: MTException) : Resource<T>()

    /**
     * Drops the data but keeps the state, e.g. Success(5) becomes Success(null); a Failure keeps
     * its exception.
     */
    fun mapToVoid(): Resource<Void?> = run {
        when (this) {
            is Loading -> Loading(null)
            is Success -> Success(null)
            is Failure -> Failure(exception)
        }
    }

}
