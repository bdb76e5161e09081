/*
 * Writes diagnostic output either to logcat, for errors only, or to append-only files under a
 * directory on external storage. Each object is rendered as pretty-printed JSON between "--->" and
 * "<---" lines that carry its class's simple name. logError runs through log and then logString,
 * while logDebug discards its argument. The logDebuginFile overloads pad their arguments with
 * nulls down to the seven-argument version, which hands a banner and each non-null object to
 * logToFile; logToFile tries to create the directory before every write. A timestamped session
 * file name is built once when the class loads and then cached.
 */
package com.evvotia.mticketing.view.utils;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evvotia.mticketing.utils.ThrowableHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;

public class UfsLogger {

    /**
     * Directory under the external storage root; createDataExternalDir and logToFile build the
     * same path from it, so changing it moves both.
     */
    private static final String LOG_DIR = "UFS_Logs";
    private static final String TAG = "UfsLogger";
    /**
     * Kinds understood by logString: only ERROR produces output, and DEBUG is accepted but
     * dropped.
     */
    private static final int ERROR = 1;
    private static final int DEBUG = 0;
    /**
     * Set when the class loads through getSessionLogFile, which finds this field still null and
     * stores a timestamp name; no method here writes to that file.
     */
    private static String session_log_file = getSessionLogFile();
    /**
     * Shared by log and logToFile. Pretty printing puts the JSON on several lines, which both
     * callers split into separate log lines; null fields are kept and HTML characters are left
     * unescaped.
     */
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().serializeNulls().create();

    /**
     * Returns true if the directory already exists or mkdirs succeeds, and false when storage is
     * not mounted read-write or mkdirs fails.
     */
    public static boolean createDataExternalDir() {
        if (UfsLogger.isExternalStorageWritable()) {
            File pubDir = Environment.getExternalStorageDirectory();
            File ufs_log_dir = new File(pubDir.getAbsolutePath() + File.separator + LOG_DIR + File.separator);
            if (!ufs_log_dir.exists()) {
                boolean res = ufs_log_dir.mkdirs();
                return res;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts the object and does nothing with it.
     */
    public static void logDebug(Object obj) {
    }

    /**
     * The null pads the missing slot; the seven-argument version skips nulls, so (f, t, a, b)
     * becomes (f, t, a, null, null, null, b) and writes a and then b.
     */
    public static void logDebuginFile(String file_name, String sub_title, Object obj, Object obj1) {
        logDebuginFile(file_name, sub_title, obj, null, obj1);
    }

    public static void logError(Object obj) {
        log(ERROR, obj);
    }

    /**
     * Only ERROR reaches Log.e under TAG; DEBUG and any other value are silently ignored.
     */
    private static void logString(int kind, String string) {
        switch (kind) {
            case DEBUG:
                break;
            case ERROR:
                Log.e(TAG, string);
                break;
        }
    }


    public static void logToFile(String file_name, Object data) {
        // The result is ignored; the writability check below still decides whether anything is
        // written.
        UfsLogger.createDataExternalDir();

        if (UfsLogger.isExternalStorageWritable()) {
            File pubDir = Environment.getExternalStorageDirectory();
            File file_to_write_log = new File(pubDir.getAbsolutePath() + File.separator + LOG_DIR + File.separator + file_name);
            try {
                // The second FileOutputStream argument opens the file in append mode, so each call
                // adds to the end in UTF-8 instead of truncating the file.
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file_to_write_log, true), "UTF-8"));

                if (data == null) {
                    // Reports the frame five entries down the current stack as the caller; which
                    // method that is depends on how deep the call chain to this point is.
                    writer.append("Log NULL from " + getCallerDescription(Thread.currentThread().getStackTrace()[5]) + "\n");
                    writer.flush();
                    writer.close();
                    return;
                }

                String jsonObj = null;
                String[] json_lines = {};
                // Any Throwable from serialization is turned into a single "Failure:" line, so an
                // object Gson cannot handle still gets its framing lines.
                try {
                    jsonObj = gson.toJson(data);
                    // Splits on LF or CRLF so each JSON line is appended with its own newline.
                    json_lines = jsonObj.split("\\r?\\n");
                } catch (Throwable e) {
                    json_lines = new String[]{"Failure:" + e.getLocalizedMessage()};
                }

                writer.append("---> " + data.getClass().getSimpleName() + "\n");
                writer.flush();
                if (json_lines.length > 0) {
                    for (String str : json_lines) {
                        writer.append(str + "\n");
                        writer.flush();
                    }
                }
                writer.append("<--- " + data.getClass().getSimpleName() + "\n");
                writer.flush();
                writer.close();
            } catch (FileNotFoundException e) {
                ThrowableHelper.INSTANCE.logError(e, true);
            } catch (IOException e) {
                ThrowableHelper.INSTANCE.logError(e, true);

            }
        }
    }

    /**
     * Formats a frame as "file F -> Class::method(line: N)".
     */
    private static String getCallerDescription(StackTraceElement caller_element) {
        return "file " + caller_element.getFileName() + " -> " + caller_element.getClassName() + "::" + caller_element.getMethodName() + "(line: " + caller_element.getLineNumber() + ")";
    }

    /* Checks if external storage is available for read and write */
    private static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /* Checks if external storage is available to at least read */
    public static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * The logcat counterpart of logToFile: the framing and each JSON line become separate Log.e
     * calls.
     */
    private static void log(int kind, Object obj) {
        if (obj == null) {
            logString(kind, "Log NULL from " + getCallerDescription(Thread.currentThread().getStackTrace()[5]));
            return;
        }

        String jsonObj = null;
        String[] json_lines = {};
        try {
            jsonObj = gson.toJson(obj);
            json_lines = jsonObj.split("\\r?\\n");
        } catch (Throwable e) {
            json_lines = new String[]{"Failure:" + e.getLocalizedMessage()};
        }

        logString(kind, "---> " + obj.getClass().getSimpleName());

        if (json_lines.length > 0) {
            for (String str : json_lines) {
                logString(kind, str);
            }
        }
        logString(kind, "<--- " + obj.getClass().getSimpleName());
    }

    /**
     * Builds a name rather than setting anything: the day_month_year_hour_minute_second pattern
     * uses only underscores as separators, then ".log" is appended.
     */
    private static String setSessionLogFile() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss");
        String fileName = sdf.format(System.currentTimeMillis());
        return fileName + ".log";
    }

    public static void logDebuginFile(String file_name, String sub_title, Object obj, Object obj1, Object obj2) {
        logDebuginFile(file_name, sub_title, obj, obj1, null, obj2);
    }

    public static void logDebuginFile(String file_name, String sub_title, Object obj, Object obj1, Object obj2, Object obj3) {
        logDebuginFile(file_name, sub_title, obj, obj1, obj2, null, obj3);
    }

    /**
     * Returns early for a null or empty file name and on any SDK above M, so files are written
     * only on API level M and below.
     */
    public static void logDebuginFile(String file_name, String sub_title, Object obj, Object obj1, Object obj2, Object obj3, Object obj4) {
        if (file_name == null || file_name.length() <= 0) {
            return;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            return;
        }

        // Banner of separator, subtitle, separator; each is a String passed through logToFile, so
        // each appears as a quoted JSON string framed by "---> String" and "<--- String".
        if (sub_title != null && sub_title.length() > 0) {
            String sep_str = "######################";
            logToFile(file_name, sep_str);
            logToFile(file_name, sub_title);
            logToFile(file_name, sep_str);
        }
        if (obj != null) {
            logToFile(file_name, obj);
        }
        if (obj1 != null) {
            logToFile(file_name, obj1);
        }
        if (obj2 != null) {
            logToFile(file_name, obj2);
        }
        if (obj3 != null) {
            logToFile(file_name, obj3);
        }
        if (obj4 != null) {
            logToFile(file_name, obj4);
        }
    }

    /**
     * Builds a new name only while the cached value is null or empty, so every call after the
     * first returns the same string.
     */
    public static String getSessionLogFile() {
        if (session_log_file == null || session_log_file.length() == 0) {
            session_log_file = setSessionLogFile();
        }
        return session_log_file;
    }
}
