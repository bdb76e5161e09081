/*
 * Contract for reading and replacing the terminal code, the two API URLs and the proxy flag; only
 * the terminal may be null.
 */
package com.evvotia.common.data

interface IConfig {
    fun getSwaggerApiNextUrl(): String
    fun getSwaggerUrl(): String
    fun getTerminal(): String?
    fun getUseProxy(): Boolean
    fun setSwaggerApiNextUrl(url: String)
    fun setSwaggerUrl(url: String)
    fun setTerminal(terminal: String)
    fun setUseProxy(use: Boolean)
}
