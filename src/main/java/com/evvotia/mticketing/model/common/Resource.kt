/*
 * Operation state: loading, success with optional data, or failure with an MTException.
 */
package com.evvotia.mticketing.model.common

sealed class Resource<out T> {
    class Loading<T> : Resource<T>()
    data class Success<T>(val data: T? = null) : Resource<T>()
    data class Failure<T>(val exception: MTException) : Resource<T>()

    /**
     * Keeps the state but drops any payload, while Failure keeps its exception.
     */
    fun mapToVoid(): Resource<Void> = when (this) {
        is Loading -> Resource.Loading()
        is Success -> Resource.Success(null)
        is Failure -> Resource.Failure(exception)
    }
}
