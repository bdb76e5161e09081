/*
 * Enumerates named backend hosts, each carrying a base URL; every entry uses HTTPS except Local,
 * which uses plain HTTP on port 8080.
 */
package com.evvotia.mticketing.data

enum class Server (val url: String) {

    DevMas0("https://devmas.server.example"),
    DevMas1("https://devmas01.server.example"),
    DevMas2("https://devmas02.server.example"),
    StableMas0("https://stablemas.server.example"),
    StableMas1("https://stablemas01.server.example"),
    StableMas2("https://stablemas02.server.example"),
    PreProdMas("https://preprodmas.server.example"),
    VniigtMas("https://vniigtmas.server.example"),
    Mas("https://mas.server.example"),
    Local("http://your-url:8080"),
    HotFixMas("https://hotfixmas.server.example")
}
