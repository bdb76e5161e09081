/*
 * Packs a Serializable state model into a Bundle as Java-serialized bytes and reads it back.
 * serializeState puts the bytes under EXTRA_INSTANCE_STATE in a new Bundle. deserializeState looks
 * for that Bundle nested under KEY_STATE in the Bundle it is given, so the serialized Bundle has
 * to be stored there with putBundle. Failures in either direction are logged and give null instead
 * of throwing.
 */
package com.evvotia.common.mvp

import android.os.Bundle
import android.util.Log

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class UtilsViewState {
    private val KEY_STATE = "KEY_PRESENTER_STATE"

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun fromByteArray(bytes: ByteArray?): Serializable? {
        if (bytes != null) {
            val byteArrayInputStream = ByteArrayInputStream(bytes)
            val objectInputStream = ObjectInputStream(byteArrayInputStream)
            return objectInputStream.readObject() as Serializable
        }
        return null
    }

    @Throws(IOException::class)
    private fun toByteArray(stateModel: Serializable): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(stateModel)
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * Returns null when the nested Bundle or byte array is missing or reading fails. The unchecked
     * cast to SM means a wrong type only fails where the caller uses the value.
     */
    fun <SM : Serializable?> deserializeState(savedInstance: Bundle): SM {
        var outState: Serializable?
        try {
            val extras = savedInstance.getBundle(KEY_STATE)
            outState = fromByteArray(extras?.getByteArray("EXTRA_INSTANCE_STATE"))
        } catch (e: Exception) {
            outState = null
            Log.e("MvpPresenter", "Can not deserialize state model: ", e)
        }
        return outState as SM
    }

    /**
     * A failed write, such as a model holding a non-serializable field, is logged and gives null
     * instead of a Bundle.
     */
    fun <SM : Serializable> serializeState(model: SM): Bundle? {
        var outState: Bundle?
        try {
            outState = Bundle()
            outState.putByteArray("EXTRA_INSTANCE_STATE", toByteArray(model))
        } catch (e: Exception) {
            Log.e("MvpPresenter", "Can not serialize state model: ", e)
            outState = null
        }
        return outState
    }
}
