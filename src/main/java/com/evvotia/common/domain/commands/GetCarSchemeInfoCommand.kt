/*
 * Looks up car-scheme data in GetCarSchemeInfoService and returns it directly or wrapped in an
 * RxJava Observable. The data covers the SVG layout path, the second-floor SVG path, the
 * two-storey flag and the seats per coupe. The layout path is tried first under a
 * subtype-qualified key and then under the plain scheme.
 */
package com.evvotia.common.domain.commands

import com.evvotia.common.data.services.common.GetCarSchemeInfoService
import rx.Observable

class GetCarSchemeInfoCommand(private val mGetCarSchemeInfoService: GetCarSchemeInfoService) {
    @Throws(Exception::class)
    fun getPathToCarSchemeSvgFile(carScheme: String?, wagonSubtype: String?): String? {
        var pathToSvgCarScheme: String? = null
        // With carScheme "K1" and wagonSubtype "B" the first lookup key is "K1 (B)"; a null result
        // there, or a null subtype, falls back to the plain scheme key.
        if(wagonSubtype != null){
            pathToSvgCarScheme = mGetCarSchemeInfoService.getPathToSvgCarScheme("$carScheme ($wagonSubtype)", true)
        }
        if (pathToSvgCarScheme == null){
            pathToSvgCarScheme = mGetCarSchemeInfoService.getPathToSvgCarScheme(carScheme)
        }

        return pathToSvgCarScheme
    }

    /**
     * Both lookups run at once on the calling thread, so the Observable only emits the path
     * already found. The other Observable methods make their service call on subscription instead.
     */
    fun getPathToCarSchemeSvgFileObservable(carScheme: String?, wagonSubtype: String?): Observable<String?> {
        var pathToSvgCarScheme: String? = null
        if(wagonSubtype != null){
            pathToSvgCarScheme = mGetCarSchemeInfoService.getPathToSvgCarScheme("$carScheme ($wagonSubtype)", true)
        }
        if (pathToSvgCarScheme == null){
            pathToSvgCarScheme = mGetCarSchemeInfoService.getPathToSvgCarScheme(carScheme)
        }

        return Observable.fromCallable { pathToSvgCarScheme }
    }

    fun getPathToSecondFloorCarSvgFileObservable(carScheme: String?): Observable<String> {
        return Observable.fromCallable { mGetCarSchemeInfoService.getPathToCarSchemeSecondFloor(carScheme) }
    }

    fun isTwoStoreyCar(carScheme: String?): Observable<Boolean> {
        return Observable.fromCallable { mGetCarSchemeInfoService.isTwoStoreyCar(carScheme) }
    }

    fun getNumberOfSeatsInCoupe(carScheme: String?) = mGetCarSchemeInfoService.getNumberOfSeatsInCoupe(carScheme)

    fun getNumberOfSeatsInCoupeObservable(carScheme: String?): Observable<Int> {
        return Observable.fromCallable { mGetCarSchemeInfoService.getNumberOfSeatsInCoupe(carScheme) }
    }
}
