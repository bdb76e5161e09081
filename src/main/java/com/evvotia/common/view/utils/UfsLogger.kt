/*
 * Logs objects as pretty-printed JSON, either to the Android error log or appended to files in a
 * UFS_Logs folder at the external storage root. Both paths serialise the object with one shared
 * Gson instance and split the JSON into lines. They then wrap those lines in "--->" and "<---"
 * lines carrying the object's simple class name. Debug-level output is discarded, so only logError
 * reaches Logcat. The logDebuginFile overloads all funnel into one method that writes to file only
 * on API level 23 or lower.
 */
package com.evvotia.common.view.utils

import android.os.Build
import android.os.Environment
import android.util.Log
import com.google.gson.GsonBuilder
import com.evvotia.common.utils.ThrowableHelper
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat

/**
 * Хелпер для логирования и записи лога в файл
 */
object UfsLogger {
    private val TAG = "UfsLogger"
    private val LOG_DIR = "UFS_Logs"
    /**
     * Nulls are serialised, HTML characters stay unescaped, and pretty printing puts each field on
     * its own line, which the line splitting below depends on.
     */
    private val gson = GsonBuilder().disableHtmlEscaping().setPrettyPrinting().serializeNulls().create()
    /**
     * Level codes passed from log to logString; only ERROR produces output.
     */
    private val DEBUG = 0
    private val ERROR = 1
    /**
     * The getter fills the field from the clock whenever it is null or empty, and only this object
     * can assign it, so the name stays fixed once computed.
     */
    var sessionLogFile: String? = null
        get() {
            if (field == null || field!!.length == 0) field = setSessionLogFile()
            return field
        }
        private set

    init {
        // имя файла лога выбирается при первом обращении к логгеру
        sessionLogFile = sessionLogFile
    }

    private fun getCallerDescription(element: StackTraceElement): String {
        return "file ${element.fileName} -> ${element.className}::${element.methodName}(line: ${element.lineNumber})"
    }

    // Checks if external storage is available for read and write
    private fun isExternalStorageWritable(): Boolean {
        val state = Environment.getExternalStorageState()
        // Only the fully mounted state counts as writable; read-only media returns false here.
        return Environment.MEDIA_MOUNTED == state
    }

    /* Checks if external storage is available to at least read */
    fun isExternalStorageReadable(): Boolean {
        val state = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state
    }

    /**
     * Does nothing with its argument, so debug objects are neither serialised nor written.
     */
    fun logDebug(toLog: Any?) {
    }

    fun logError(toLog: Any?) {
        log(ERROR, toLog)
    }

    private fun log(type: Int, toLog: Any?) {
        if (toLog == null) {
            val elements = Thread.currentThread().stackTrace
            // Takes the frame at depth five of the current thread's stack and reports its file,
            // class, method and line instead of the null value.
            val element = elements[5]
            logString(type, "Log NULL from ${getCallerDescription(element)}")
            return
        }

        var toLogStrArr: Array<String>
        try {
            var toLogStr = gson.toJson(toLog)
            // построчно, без завершающих пустых строк
            toLogStrArr = toLogStr.split("\\r?\\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        } catch (err: Throwable) {
            // A serialisation failure becomes a single line, and the class-name markers are still
            // written around it.
            toLogStrArr = arrayOf("Failure:" + err.localizedMessage)
        }

        logString(type, "---> " + toLog.javaClass.simpleName)
        for (i in toLogStrArr.indices) {
            logString(type, toLogStrArr[i])
        }
        logString(type, "<--- " + toLog.javaClass.simpleName)
    }

    private fun logString(type: Int, toLog: String) {
        when (type) {
            DEBUG -> {
            }
            // Every line uses the same tag, so a 30-line JSON body yields 32 Logcat entries,
            // counting the two markers.
            ERROR -> Log.e("$TAG", toLog)
        }
    }

    fun logDebuginFile(fileName: String?, description: String?, inObj0: Any?, outObj: Any?) {
        // Each shorter overload passes null for the next input slot, and null slots are skipped
        // when writing, so every form ends in the seven-argument method.
        logDebuginFile(fileName, description, inObj0, null, outObj)
    }

    fun logDebuginFile(fileName: String?, description: String?, inObj0: Any?, inObj1: Any?, outObj: Any?) {
        logDebuginFile(fileName, description, inObj0, inObj1, null, outObj)
    }

    fun logDebuginFile(fileName: String?, description: String?, inObj0: Any?, inObj1: Any?, inObj2: Any?, outObj: Any?) {
        logDebuginFile(fileName, description, inObj0, inObj1, inObj2, null, outObj)
    }

    fun logDebuginFile(fileName: String?, description: String?, inObj0: Any?, inObj1: Any?, inObj2: Any?, inObj3: Any?, outObj: Any?) {
        if (fileName == null || fileName.length <= 0) return // check название файла
        // Writing happens only on API level 23 or lower; on newer devices the call returns without
        // touching storage.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            // A non-empty description is framed by two separator lines before the objects are
            // written.
            if (description != null && description.length > 0) {
                logToFile(fileName, "######################")
                logToFile(fileName, description)
                logToFile(fileName, "######################")
            }
            // Each non-null argument goes through logToFile separately, opening and closing the
            // file once per object, with inputs first and output last.
            inObj0?.let {
                logToFile(fileName, inObj0)
            }
            inObj1?.let {
                logToFile(fileName, inObj1)
            }
            inObj2?.let {
                logToFile(fileName, inObj2)
            }
            inObj3?.let {
                logToFile(fileName, inObj3)
            }
            outObj?.let {
                logToFile(fileName, outObj)
            }
        }
    }

    fun logToFile(fileName: String, toLog: Any?) {
        // Ensures the UFS_Logs folder exists; its result is not checked, and writability is tested
        // again on the next line.
        createDataExternalDir()
        if (isExternalStorageWritable()) {
            val path = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + LOG_DIR + File.separator + fileName)
            try {
                // Opens in append mode with UTF-8 encoding, so successive calls add to the same
                // file rather than replacing it.
                val bufferedWriter = BufferedWriter(OutputStreamWriter(FileOutputStream(path, true), "UTF-8"))
                if (toLog == null) {
                    val elements = Thread.currentThread().stackTrace
                    // Same depth-five caller lookup as in log, written to the file instead of
                    // Logcat.
                    val element = elements[5]
                    bufferedWriter.append("Log NULL from ${getCallerDescription(element)}\n")
                    bufferedWriter.flush()
                    bufferedWriter.close()
                    return
                }
                var toLogStrArr: Array<String>
                try {
                    var toLogStr = gson.toJson(toLog)
                    toLogStrArr = toLogStr.split("\\r?\\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                } catch (err: Throwable) {
                    toLogStrArr = arrayOf("Failure:" + err.localizedMessage)
                }

                bufferedWriter.append("---> " + toLog.javaClass.simpleName + "\n")
                // Flushes after every line, so content written before a failure has already been
                // passed to the file stream.
                bufferedWriter.flush()
                for (i in toLogStrArr.indices) {
                    bufferedWriter.append(
                            toLogStrArr[i] + "\n")
                    bufferedWriter.flush()
                }
                bufferedWriter.append("<--- " + toLog.javaClass.simpleName + "\n")
                bufferedWriter.flush()
                bufferedWriter.close()
            } catch (e: FileNotFoundException) {
                // Open and write errors are handed to ThrowableHelper and not rethrown to the
                // caller.
                ThrowableHelper.logError(e, true)
            } catch (e: IOException) {
                ThrowableHelper.logError(e, true)
            }
        }
    }

    /*
     * имя файла для логов текущей сессии
     */
    private fun setSessionLogFile(): String {
        // Uses the device's default zone and locale, and underscores keep the only dot in the name
        // before the log extension.
        val dateFormat = SimpleDateFormat("dd_MM_yyyy_HH_mm_ss")
        val date = System.currentTimeMillis()
        val fileName = dateFormat.format(date)
        return "$fileName.log"
    }

    /*
     * создать директорию для записи в лог
     */
    fun createDataExternalDir(): Boolean { // запись в external storage
        // Returns false when storage is not mounted writable, true when the folder already exists,
        // and otherwise the result of mkdirs.
        if (isExternalStorageWritable()) {
            val path = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + LOG_DIR + File.separator)
            return if (!path.exists()) {
                path.mkdirs()
            } else
                true
        }
        return false
    }
}
