/*
 * Contract for connection settings: terminal code, two API base URLs and a proxy flag.
 */
package com.evvotia.mticketing.data

interface IConfig {

    var terminal: String?

    var swaggerUrl: String

    var swaggerApiNextUrl: String

    var useProxy: Boolean
}
