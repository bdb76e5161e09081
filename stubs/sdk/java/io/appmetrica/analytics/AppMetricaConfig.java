// Stand-in for the AppMetrica SDK's configuration (no registry serves it).
package io.appmetrica.analytics;

/**
 * Carries only the API key passed to newConfigBuilder.
 */
public class AppMetricaConfig {

    public final String apiKey;

    private AppMetricaConfig(Builder builder) {
        apiKey = builder.apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {
        private final String apiKey;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public AppMetricaConfig build() {
            return new AppMetricaConfig(this);
        }
    }
}
