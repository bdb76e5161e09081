package com.evvotia.mticketing.view.mvp

import android.os.Bundle
import android.util.Log

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

public class UtilsViewState {
    /**
     * deserializeState expects the bytes in a bundle nested under this key, but serializeState
     * returns that bundle unwrapped, so the caller must store it here.
     */
    private val KEY_STATE = "KEY_PRESENTER_STATE"

    /**
     * Helper method for deserialization some model or state

     * @param savedInstance - [Bundle] with state model
     * *
     * @return deserialized model
     */
    @Suppress("UNCHECKED_CAST")
    fun <SM : Serializable?> deserializeState(savedInstance: Bundle): SM? {
        var stateModel: SM? = null
        // A missing nested bundle or a read failure is logged and yields null. The cast to SM is
        // unchecked, so a wrong type fails at the caller.
        try {
            savedInstance.getBundle(KEY_STATE)?.let {
                stateModel = fromByteArray(it.getByteArray("EXTRA_INSTANCE_STATE")) as SM
            }
        } catch (ex: Exception) {
            Log.e("MvpPresenter", "Can not deserialize state model: ", ex)
        }

        return stateModel
    }

    /**
     * Helper method for serialization some model or state

     * @param model - model for serialization
     * *
     * @return [Bundle], which contains serialized model or null
     * if some error will be occurred
     */
    fun <SM : Serializable> serializeState(model: SM): Bundle? {
        var bundle: Bundle?
        try {
            // Returns null, after logging, if any object in the graph is not Serializable.
            bundle = Bundle().apply { putByteArray("EXTRA_INSTANCE_STATE", toByteArray(model)) }
        } catch (ex: Exception) {
            Log.e("MvpPresenter", "Can not serialize state model: ", ex)
            bundle = null
        }
        return bundle
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun fromByteArray(bytes: ByteArray?): Serializable? {
        if (bytes != null) {
            val stream = ByteArrayInputStream(bytes)
            return ObjectInputStream(stream).readObject() as Serializable
        }
        return null
    }

    @Throws(IOException::class)
    private fun toByteArray(stateModel: Serializable): ByteArray {
        val stream = ByteArrayOutputStream()
        ObjectOutputStream(stream).writeObject(stateModel)
        return stream.toByteArray()
    }


}
