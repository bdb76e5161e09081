/*
 * Builds configuration from constructor arguments, replacing an empty terminal or swagger URL with
 * built-in defaults. The IConfig properties read the uppercase backing fields, and their setters
 * throw NotImplementedException, so values can change only through those public fields.
 */
package com.evvotia.mticketing.data

import org.apache.commons.lang.NotImplementedException

open class Config(terminal: String, swaggerUrl: String, swaggerApiNextUrl: String, useProxy: Boolean) : IConfig {

    private val DEFAULT_TERMINAL = "UFSMOBILE_EXPR"
    private val DEFAULT_SWAGGER_URL = "https://mas.server.example/api18"
    private val DEFAULT_SWAGGER_API_NEXT_URL = ""

    override var terminal
        get() = TERMINAL
        set(value) {
            throw NotImplementedException()
        }
    /**
     * Example: Config("", "", "", false) yields terminal UFSMOBILE_EXPR and the default swagger
     * URL; the defaults are declared above so they are initialised first.
     */
    var TERMINAL: String? = if (terminal.length == 0) DEFAULT_TERMINAL else terminal

    override var swaggerUrl
        get() = SWAGGER_URL
        set(value) {
            throw NotImplementedException()
        }
    var SWAGGER_URL = if (swaggerUrl.length == 0) DEFAULT_SWAGGER_URL else swaggerUrl

    override var swaggerApiNextUrl
        get() = SWAGGER_API_NEXT_URL
        set(value) {
            throw NotImplementedException()
        }
    var SWAGGER_API_NEXT_URL = if (swaggerApiNextUrl.length == 0) DEFAULT_SWAGGER_API_NEXT_URL else swaggerApiNextUrl

    override var useProxy
        get() = USE_PROXY
        set(value) {
            throw NotImplementedException()
        }
    var USE_PROXY = useProxy
}
