/*
 * Lists the backend hosts the app can point at, each paired with its base URL; only Local uses
 * plain HTTP and an explicit port, while the rest use HTTPS without a port.
 */
package com.evvotia.common.data

enum class Server(val url: String) {
    DevMas0("https://devmas.service.example"),
    DevMas1("https://devmas01.service.example"),
    DevMas2("https://devmas02.service.example"),
    StableMas0("https://stablemas.service.example"),
    StableMas1("https://stablemas01.service.example"),
    StableMas2("https://stablemas02.service.example"),
    PreProdMas("https://preprodmas.service.example"),
    VniigtMas("https://researchmas.service.example"),
    Mas("https://mas.service.example"),
    Local("http://192.168.0.192:8080"),
    HotFixMas("https://hotfixmas.service.example")
}
