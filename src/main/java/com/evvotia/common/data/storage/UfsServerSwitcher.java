/*
 * Holds the current terminal id, two API base URLs and a proxy flag, loaded once in the
 * constructor from the private preferences file UfsServerURL, or taken from built-in defaults when
 * the context is null. Getters return the in-memory fields. Each setter updates its field and
 * saves it with a synchronous commit, returning commit's result. The context is held only weakly,
 * so once it is collected the setters save nothing and return false, though setUseProxy still
 * changes its field.
 */
package com.evvotia.common.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class UfsServerSwitcher {

    private final String PREF_SURL_NAME = "UfsServerURL";

    private final String PREF_SURL_KEY = "UfsServerURL_key";
    private final String PREF_TERMINAL_KEY = "UfsTerminalURL_key";
    private final String PREF_SWAGGER_KEY = "UfsSwaggerURL_key";
    private final String PREF_SWAGGER_API_NEXT_KEY = "UfsSwaggerApiNextURL_key";
    private final String PREF_USE_PROXY_KEY = "UfsUseProxy_key";

    private final String DEFAULT_TERMINAL = "TERMINAL_ID_PLACEHOLDER";
    private final String DEFAULT_SWAGGER_URL = "https://booking-api.example/api18";
    private final String DEFAULT_SWAGGER_API_NEXT_URL = "";

    protected String TERMINAL;
    protected String SWAGGER_URL;
    protected String SWAGGER_API_NEXT_URL;
    protected Boolean USE_PROXY;

    /**
     * Stays null when the constructor got a null context, so every setter skips its save and
     * returns false.
     */
    private WeakReference<Context> contextRef;

    public UfsServerSwitcher(Context context) {
        if (context != null) {
            contextRef = new WeakReference<>(context);
            SharedPreferences sPrefs = context.getSharedPreferences(PREF_SURL_NAME, Context.MODE_PRIVATE);
            TERMINAL = sPrefs.getString(PREF_TERMINAL_KEY, DEFAULT_TERMINAL);
            SWAGGER_URL = sPrefs.getString(PREF_SWAGGER_KEY, DEFAULT_SWAGGER_URL);
            SWAGGER_API_NEXT_URL = sPrefs.getString(PREF_SWAGGER_API_NEXT_KEY, DEFAULT_SWAGGER_API_NEXT_URL);
            USE_PROXY = sPrefs.getBoolean(PREF_USE_PROXY_KEY, false);
        } else {
            TERMINAL = DEFAULT_TERMINAL;
            SWAGGER_URL = DEFAULT_SWAGGER_URL;
            SWAGGER_API_NEXT_URL = DEFAULT_SWAGGER_API_NEXT_URL;
            USE_PROXY = false;
        }
    }

    public String getCurrentSwaggerApiNextUrl() {
        return SWAGGER_API_NEXT_URL;
    }

    public String getCurrentSwaggerUrl() {
        return SWAGGER_URL;
    }

    public String getCurrentTerminal() {
        return TERMINAL;
    }

    /**
     * Returns a fixed value that is neither read from preferences nor compared with the current
     * terminal.
     */
    public String getDefaultVniijtTerminal() {
        return "EMULATOR_TERMINAL_ID_PLACEHOLDER";
    }

    public Boolean getUseProxy() {
        return USE_PROXY;
    }

    /**
     * Null or empty input falls back to DEFAULT_SWAGGER_API_NEXT_URL. Unlike setUseProxy, the
     * field is left unchanged when the context is gone.
     */
    public boolean setCurrentSwaggerApiNextUrl(String newSApiNextUrl) {
        boolean res = false;
        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null) {
                if (newSApiNextUrl == null || newSApiNextUrl.length() == 0) {
                    newSApiNextUrl = DEFAULT_SWAGGER_API_NEXT_URL;
                }
                SWAGGER_API_NEXT_URL = newSApiNextUrl;
                res = context.getSharedPreferences(PREF_SURL_NAME, Context.MODE_PRIVATE)
                        .edit()
                        .putString(PREF_SWAGGER_API_NEXT_KEY, newSApiNextUrl)
                        .commit();
            }
        }
        return res;
    }

    /**
     * Null or empty input falls back to DEFAULT_SWAGGER_URL; for example, setCurrentSwaggerUrl("")
     * saves the default, and the next instance reads that value.
     */
    public boolean setCurrentSwaggerUrl(String newSUrl) {
        boolean res = false;
        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null) {
                if (newSUrl == null || newSUrl.length() == 0) {
                    newSUrl = DEFAULT_SWAGGER_URL;
                }
                SWAGGER_URL = newSUrl;
                res = context.getSharedPreferences(PREF_SURL_NAME, Context.MODE_PRIVATE)
                        .edit()
                        .putString(PREF_SWAGGER_KEY, newSUrl)
                        .commit();
            }
        }
        return res;
    }

    /**
     * Null or empty input stores DEFAULT_TERMINAL, and the value saved is the field just set, so
     * memory and preferences agree.
     */
    public boolean setCurrentTerminal(String newTerminal) {
        boolean res = false;
        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null) {
                TERMINAL = (newTerminal == null || newTerminal.length() == 0) ? DEFAULT_TERMINAL : newTerminal;
                res = context.getSharedPreferences(PREF_SURL_NAME, Context.MODE_PRIVATE)
                        .edit()
                        .putString(PREF_TERMINAL_KEY, TERMINAL)
                        .commit();
            }
        }
        return res;
    }

    /**
     * Null counts as false. The field is set before the context check, so with the context gone
     * the new value holds only for this instance and the method returns false.
     */
    public boolean setUseProxy(Boolean newUsePRoxy) {
        newUsePRoxy = newUsePRoxy != null ? newUsePRoxy : false;
        USE_PROXY = newUsePRoxy;
        boolean res = false;
        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null) {
                res = context.getSharedPreferences(PREF_SURL_NAME, Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean(PREF_USE_PROXY_KEY, newUsePRoxy)
                        .commit();
            }
        }
        return res;
    }
}
