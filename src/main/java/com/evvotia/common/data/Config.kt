/*
 * Holds one fixed set of connection settings: a terminal code, the main API base URL, a secondary
 * API URL and a proxy flag, all exposed through IConfig. Any empty string argument is replaced by
 * its default, so a caller can pass empty strings to get the defaults.
 */
package com.evvotia.common.data

import org.apache.commons.lang.NotImplementedException

open class Config(terminal: String, swaggerUrl: String, swaggerApiNextUrl: String, useProxy: Boolean): IConfig {

    private val DEFAULT_TERMINAL = "UFSMOBILE_EXPR"
    private val DEFAULT_SWAGGER_URL = "https://mas.service.example/api18"
    private val DEFAULT_SWAGGER_API_NEXT_URL = ""

    /**
     * An empty argument falls back to the default terminal.
     */
    var TERMINAL: String? = if (terminal.isEmpty()) DEFAULT_TERMINAL else terminal
    var SWAGGER_URL: String = if (swaggerUrl.isEmpty()) DEFAULT_SWAGGER_URL else swaggerUrl
    var SWAGGER_API_NEXT_URL: String = if (swaggerApiNextUrl.isEmpty()) DEFAULT_SWAGGER_API_NEXT_URL else swaggerApiNextUrl
    var USE_PROXY: Boolean = useProxy

    override fun getSwaggerApiNextUrl(): String {
        return SWAGGER_API_NEXT_URL
    }

    /**
     * Values change only through the constructor or by assigning the public properties directly;
     * every IConfig setter here throws, while DebugConfig overrides them to do nothing.
     */
    override fun setSwaggerApiNextUrl(url: String) {
        throw NotImplementedException()
    }

    override fun getSwaggerUrl(): String {
        return SWAGGER_URL
    }

    override fun setSwaggerUrl(url: String) {
        throw NotImplementedException()
    }

    override fun getTerminal(): String? {
        return TERMINAL;
    }

    override fun setTerminal(terminal: String) {
        throw NotImplementedException()
    }

    override fun getUseProxy(): Boolean {
        return USE_PROXY;
    }

    override fun setUseProxy(use: Boolean) {
        throw NotImplementedException()
    }
}
