// Stand-in for the AppMetrica analytics SDK (no registry serves it): sends nothing, keeps what the app reports after activation in memory for tests to read (getReports).
package io.appmetrica.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.appmetrica.analytics.ecommerce.ECommerceEvent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppMetrica {

    /** One thing the app reported: its kind (event, ecommerce, error, appOpen, resume, pause), a name and what came with it. */
    public static final class Report {
        public final String kind;
        public final String name;
        public final Object value;

        Report(String kind, String name, Object value) {
            this.kind = kind;
            this.name = name;
            this.value = value;
        }

        @Override
        public String toString() {
            return kind + " " + name + " " + value;
        }
    }

    private static final List<Report> REPORTS = new CopyOnWriteArrayList<>();
    private static volatile AppMetricaConfig activeConfig;

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
        activeConfig = config;
    }

    public static void enableActivityAutoTracking(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) {
                record("resume", activity.getClass().getName(), null);
            }

            @Override public void onActivityPaused(Activity activity) {
                record("pause", activity.getClass().getName(), null);
            }

            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override public void onActivityStarted(Activity activity) {
            }

            @Override public void onActivityStopped(Activity activity) {
            }

            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void reportAppOpen(Activity activity) {
        reportAppOpen(activity.getIntent());
    }

    public static void reportAppOpen(Intent intent) {
        record("appOpen", intent == null ? null : intent.getDataString(), null);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        record("event", eventName, attributes);
    }

    public static void reportECommerce(ECommerceEvent event) {
        record("ecommerce", event.type, event);
    }

    public static void reportError(String message, Throwable error) {
        record("error", message, error);
    }

    /** What was reported since activation, oldest first; a test may clear it. */
    public static List<Report> getReports() {
        return REPORTS;
    }

    /** Without an API key the SDK has nowhere to report to, so reports made before activate are dropped. */
    private static void record(String kind, String name, Object value) {
        if (activeConfig != null) {
            REPORTS.add(new Report(kind, name, value));
        }
    }
}
