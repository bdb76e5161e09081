/*
 * Runs Retrofit calls synchronously and turns each outcome into a Resource: 2xx responses become
 * Success, and everything else becomes Failure carrying an MTException. Non-2xx responses go
 * through parseErrorResponse, which maps the HTTP status to an exception type, and for 400 also
 * the parsed error code. Thrown I/O errors are sorted into offline, timeout, internal or external
 * failures. handleBookingRequest follows the same flow but also reads an order id from the
 * headers. The class keeps no state.
 */
package com.evvotia.mticketing.model.common

import android.util.Pair
import com.google.gson.Gson
import com.evvotia.mticketing.api18.model.PaymentInfo
import com.evvotia.mticketing.data.services.BookOrderMapper
import com.evvotia.mticketing.data.services.mappers.to50.ExplicitStationMapper
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class ApiRequestHandler {

    /**
     * Builds a station-adjustment error from a code-5 error body. When both lists are filled,
     * departure stations win, and the boolean is true for departure and false for arrival. With
     * neither list present, it falls back to an InternalException.
     */
    private fun mapExplictStations(errorIt: ErrorMessage): MTException {
        return if (!errorIt.explicitDepartureStations.isNullOrEmpty()) {
            MTException.StationAdjustmentException(true, ExplicitStationMapper.mapStations(errorIt.explicitDepartureStations))
        } else if (!errorIt.explicitArrivalStations.isNullOrEmpty()) {
            MTException.StationAdjustmentException(false, ExplicitStationMapper.mapStations(errorIt.explicitArrivalStations))
        } else {
            MTException.InternalException("Cannot parse stations")
        }
    }

    /**
     * Returns the server's message from an error body. The default connection-lost text is kept
     * when the body is null, parses to null or has no message. Reading charStream consumes the
     * body, so it cannot be read again afterwards.
     */
    fun getMessage(body: ResponseBody?): String {
            var message = "Соединение с сервером потеряно. Проверьте подключение к Интернету или повторите действие позже."
            if (body != null) {
                val error = Gson().fromJson(body.charStream(), ErrorMessage::class.java)

                if (error != null && error.message != null){
                    message = error.message
                }
            }
            return message
    }

    /**
     * Only the 400 case reads the error body. Codes 10107 and 10100 mean not authorized, code 5
     * triggers station mapping, and any other code keeps the parsed body inside HttpException. A
     * status outside every listed case, such as 418, yields an HttpException with a null code.
     */
    private fun<T:Any> parseErrorResponse(response: Response<T>, isReplaceTokenExpiredException: Boolean): MTException {
        return when (response.code()) {
            400 -> {
                val errorIt = Gson().fromJson<ErrorMessage>(response.errorBody()?.charStream(), ErrorMessage::class.java)
                if (errorIt.code == 10107 || errorIt.code == 10100) {
                    MTException.UserNotAuthorizedException
                } else if(errorIt.code.defaultValueIfNull() == 5){
                    mapExplictStations(errorIt)
                } else {
                    MTException.HttpException(response.code(), null, errorIt)
                }
            }
            // The flag flips 401 handling: true reports UserNotAuthorizedException, and false
            // reports TokenExpiredException.
            401 -> if (isReplaceTokenExpiredException) MTException.UserNotAuthorizedException else MTException.TokenExpiredException
            403 -> MTException.HttpException(response.code(), "403 (Forbidden, доступ запрещен)")
            404 -> MTException.HttpException(response.code(), "Ресурс не найден")
            in 501..511, in 520..526 ->
                MTException.HttpException(response.code(), "Соединение с сервером потеряно. Проверьте подключение к Интернету или повторите действие позже.")
            500 -> MTException.HttpException(response.code(), "Сервис временно недоступен")
            else -> MTException.HttpException(null, "Неизвестная ошибка")
        }
    }

    /**
     * Blocks on execute(), so it has to run off Android's main thread, for example on an io()
     * scheduler. A 2xx body may be null, as with 204, and is passed into Success as is.
     */
    fun<T:Any> handleRequest(req: Call<T>, isReplaceTokenExpiredException: Boolean = false): Resource<T> {
        try {
            val res = req.execute()
            return when (res.code()) {
                in 200..299 -> Resource.Success(res.body())
                else -> Resource.Failure(parseErrorResponse(res, isReplaceTokenExpiredException))
            }
        } catch (e: UnknownHostException) {
            return Resource.Failure(MTException.OfflineException)
        } catch (e: ConnectException) {
            return Resource.Failure(MTException.OfflineException)
        } catch (e: SocketException) {
            return Resource.Failure(MTException.OfflineException)
        } catch (e: SocketTimeoutException) {
            return Resource.Failure(MTException.TimeOutException)
        } catch (e: SSLException) {
            return Resource.Failure(MTException.TimeOutException)
        } catch (e: Exception) {
            // A call cancelled through cancelOnRxCancelable usually fails with an IOException that
            // lands here. isCanceled then marks it as InternalException rather than
            // ExternalException.
            return if (req.isCanceled) Resource.Failure(MTException.InternalException(throwable = e))
            else Resource.Failure(MTException.ExternalException(throwable = e))
        }
    }

    /**
     * Same flow as handleRequest, but a success pairs the order id that BookOrderMapper reads from
     * the headers with the payment body; either half may be null.
     */
    fun handleBookingRequest(req: Call<PaymentInfo>, isReplaceTokenExpiredException: Boolean = false): Resource<Pair<Long?, PaymentInfo?>> {
        try {
            val res = req.execute()
            return when (res.code()) {
                in 200..299 -> Resource.Success(Pair(BookOrderMapper.getOrderId(res.headers()), res.body()))
                else -> Resource.Failure(parseErrorResponse(res, isReplaceTokenExpiredException))
            }
        } catch (e: UnknownHostException) {
            return Resource.Failure(MTException.OfflineException)
        } catch (e: ConnectException) {
            return Resource.Failure(MTException.OfflineException)
        } catch (e: SocketException) {
            return Resource.Failure(MTException.OfflineException)
        } catch (e: SocketTimeoutException) {
            return Resource.Failure(MTException.TimeOutException)
        } catch (e: SSLException) {
            return Resource.Failure(MTException.TimeOutException)
        } catch (e: Exception) {
            return if (req.isCanceled) Resource.Failure(MTException.InternalException(throwable = e))
            else Resource.Failure(MTException.ExternalException(throwable = e))
        }
    }
}
