/*
 * Keeps Config's settings and defaults, but its IConfig setters do nothing instead of throwing, so
 * callers can invoke them without changing any value.
 */
package com.evvotia.common.data

class DebugConfig(terminal: String, swagger: String, swaggerApi18: String, useProxy: Boolean)
    : Config(terminal, swagger, swaggerApi18, useProxy), IConfig {

    // Debug configuration ignores attempts to change its settings
    override fun setSwaggerApiNextUrl(url: String) {}

    override fun setSwaggerUrl(url: String) {}

    override fun setTerminal(terminal: String) {}

    override fun setUseProxy(use: Boolean) {}
}
