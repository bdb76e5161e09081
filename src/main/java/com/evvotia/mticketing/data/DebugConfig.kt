/*
 * Config variant whose IConfig setters do nothing instead of throwing, so assigning a property is
 * silently ignored and reads still return Config's backing fields.
 */
package com.evvotia.mticketing.data

class DebugConfig(terminal: String, swagger: String, swaggerApi18 : String, useProxy: Boolean) : Config(terminal, swagger, swaggerApi18, useProxy) {

    override var terminal: String?
        get() = super.terminal
        set(value) {}

    override var swaggerUrl: String
        get() = super.swaggerUrl
        set(value) {
        }

    override var swaggerApiNextUrl: String
        get() = super.swaggerApiNextUrl
        set(value) {
        }

    override var useProxy: Boolean
        get() = super.useProxy
        set(value) {
        }
}
