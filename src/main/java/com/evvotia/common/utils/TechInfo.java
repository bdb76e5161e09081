/*
 * Gathers device and app details once in the constructor and renders them as labelled lines in
 * toString. Most missing values become EMPTY, and toString skips fields equal to it. The server
 * version is the only value set later, through setSrvVersion. getDeviceName and the static
 * isTimeAutomatic can also be used on their own.
 */
package com.evvotia.common.utils;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.evvotia.common.model.data.storage.prefs.UfsUuidStorage;

import java.util.Date;

public class TechInfo {

    /**
     * Marker for a missing value; toString compares most fields with it, but OS is checked for
     * emptiness instead, and IMEI and datetime are always printed.
     */
    public static final String EMPTY = "--";

    private String mLg;
    private String mCarrier;
    private String mModel;
    private String mOs;
    private String mInterface;
    private String mImei;
    private String mDateTime;

    private TelephonyManager mTelephonyManager;
    private PackageInfo mPackageInfo;

    private String mAppVersion;
    private String mSrvVersion;
    private String mDebugInfo;

    /**
     * Returns early when the context, its resources or their configuration is null, and no field
     * is filled in that case.
     */
    @SuppressLint ("MissingPermission")
    public TechInfo(final Context context) {
        if (null == context) return;
        if (null == context.getResources()) return;

        Configuration configuration = context.getResources().getConfiguration();
        if (configuration == null) return;

        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // The line number is read only when READ_SMS is granted; otherwise mDebugInfo stays null
        // and becomes EMPTY below.
        if (hasPermissions(context, Manifest.permission.READ_SMS)) {
            mDebugInfo = mTelephonyManager.getLine1Number();
        }

        if (TextUtils.isEmpty(mDebugInfo)) mDebugInfo = EMPTY;

        // finally runs whether or not the lookup fails, so mAppVersion ends as EMPTY both for a
        // missing package and for a null or empty versionName.
        try {
            mPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            mAppVersion = mPackageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            ThrowableHelper.INSTANCE.logError(e, true);
        } finally {
            if (TextUtils.isEmpty(mAppVersion)) {
                mAppVersion = EMPTY;
            }
        }

        mLg = configuration.locale.getLanguage();

        if (TextUtils.isEmpty(mLg)) mLg = EMPTY;

        mCarrier = mTelephonyManager.getNetworkOperatorName();

        if (TextUtils.isEmpty(mCarrier)) mCarrier = EMPTY;

        mModel = getDeviceName();

        if (TextUtils.isEmpty(mModel)) mModel = EMPTY;

        // Not replaced by EMPTY; toString skips it when it is null or empty.
        mOs = Build.VERSION.RELEASE;

        mInterface = getNetworkType(context);

        mImei = new UfsUuidStorage(context).getUuid();

        // Captured at construction in Date.toString form, not at the time toString is called.
        mDateTime = new Date().toString();
    }

    /**
     * Uppercases only the first character and turns null or empty input into ""; "foo" becomes
     * "Foo", and "Foo" is returned unchanged.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Mobile is checked before Wi-Fi, so with both connected the result is "mobile"; CONNECTING
     * counts as connected, and a null ConnectivityManager yields EMPTY.
     */
    private String getNetworkType(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State mobile = null, wifi = null;

        if (connectivityManager != null) {
            mobile = (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null)
                    ? connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() : null;

            wifi = (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null)
                    ? connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() : null;
        }

        if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING)
            return "mobile";
        else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING)
            return "WiFi";
        else
            return EMPTY;
    }

    /**
     * Returns false at the first permission that is not granted, and true when every one is
     * granted, when none are passed, or when context or permissions is null.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(context, permission)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * AUTO_TIME defaults to 0 when the setting is absent, so only a stored 1 gives true.
     */
    public static boolean isTimeAutomatic(Context c) {
        return Settings.Global.getInt(c.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }

    /**
     * startsWith is case-sensitive: with manufacturer "foo", the model "foo X1" gives "Foo X1" and
     * the model "X1" also gives "Foo X1"; with manufacturer "Foo", the model "foo X1" gives "Foo
     * foo X1".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * The constructor never sets this value, so the srvVersion line stays out of toString until
     * this is called with a non-EMPTY value.
     */
    public void setSrvVersion(String srvVersion) {
        mSrvVersion = srvVersion;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();

        if (!mDebugInfo.equals(EMPTY))
            result.append("Debug info: ").append(mDebugInfo).append("\n");

        if (!mAppVersion.equals(EMPTY))
            result.append("appVersion: ").append(mAppVersion).append("\n");

        if (mSrvVersion != null && !mSrvVersion.equals(EMPTY))
            result.append("srvVersion: ").append(mSrvVersion).append("\n");

        if (!mLg.equals(EMPTY))
            result.append("LG: ").append(mLg).append("\n");

        if (!mCarrier.equals(EMPTY))
            result.append("Carrier: ").append(mCarrier).append("\n");

        if (!mModel.equals(EMPTY))
            result.append("Model: ").append(mModel).append("\n");

        if (!TextUtils.isEmpty(mOs))
            result.append("OS: ").append(mOs).append("\n");

        if (!mInterface.equals(EMPTY))
            result.append("Interface: ").append(mInterface).append("\n");

        result.append("IMEI: ").append(mImei).append("\n");

        result.append("Datetime:").append(mDateTime);

        return result.toString();
    }
}
