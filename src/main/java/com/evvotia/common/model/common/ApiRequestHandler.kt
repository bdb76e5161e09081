/*
 * Runs Retrofit calls synchronously and wraps each outcome in a Resource: a success with the body,
 * or a failure carrying an MTException. The three handle methods share one shape. They execute the
 * call and accept 2xx, plus 304 outside booking. Any other response goes to parseErrorResponse,
 * and thrown network errors become offline, timeout, internal or external failures.
 * parseErrorResponse reads the JSON error body for 400 and passes station-choice errors to
 * mapExplictStations.
 */
package com.evvotia.common.model.common

import android.util.Pair

import com.google.gson.Gson
import com.evvotia.common.api18.model.PaymentInfo
import com.evvotia.common.data.services.BookOrderMapper
import com.evvotia.common.data.services.mappers.to50.ExplicitStationMapper
import com.evvotia.common.model.common.MTException.ExternalException
import com.evvotia.common.model.common.MTException.HttpException
import com.evvotia.common.model.common.MTException.InternalException
import com.evvotia.common.model.common.MTException.OfflineException
import com.evvotia.common.model.common.MTException.TimeOutException
import com.evvotia.common.model.common.MTException.TokenExpiredException
import com.evvotia.common.model.common.MTException.UserNotAuthorizedException
import com.evvotia.common.mvp.common.defaultValueIfNull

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
     * Called only with non-success responses from inside the handlers' try blocks, so an exception
     * thrown while reading the error body lands in their generic Exception branch.
     */
    private fun parseErrorResponse(response: Response<*>, isReplaceTokenExpiredException: Boolean): MTException {
        // Any status not listed, such as 302 or 418, gives an HttpException with no status code
        // passed.
        return when (response.code()) {
            401 -> {
                // The flag turns a 401 into a not-authorized error instead of a token-expired one;
                // for example, handleRequest(call, true) with a 401 yields
                // UserNotAuthorizedException.
                if (isReplaceTokenExpiredException) {
                    UserNotAuthorizedException
                } else {
                    TokenExpiredException
                }
            }
            400 -> {
                // Reads the error body's JSON into ErrorMessage, which consumes the body stream,
                // so it cannot be read again afterwards.
                val errorMessage = Gson().fromJson(response.errorBody()?.charStream(), ErrorMessage::class.java)
                when (errorMessage.code) {
                    // These two codes mean not authorized regardless of
                    // isReplaceTokenExpiredException.
                    10107, 10100 -> UserNotAuthorizedException
                    else -> {
                        // Code 5 asks the user to pick one of the explicit stations.
                        if (errorMessage.code.defaultValueIfNull() == 5) {
                            mapExplictStations(errorMessage)
                        } else {
                            HttpException(response.code(), serverMessage = errorMessage)
                        }
                    }
                }
            }
            403 -> HttpException(response.code(), message = "Доступ запрещен")
            404 -> HttpException(response.code(), message = "Ресурс не найден")
            500 -> HttpException(response.code(), message = "Сервис временно недоступен")
            // Server and gateway failures 501–511 and 520–526 share one connection-lost message,
            // while 512–519 fall through to the else branch.
            501, 502, 503, 504, 505, 506, 507, 508, 509, 510, 511, 520, 521, 522, 523, 524, 525, 526 -> HttpException(
                response.code(),
                message = "Соединение с сервером потеряно. Проверьте подключение к Интернету или повторите действие позже."
            )
            else -> HttpException(message = "Неизвестная ошибка")
        }
    }

    /**
     * Works like handleRequest, but accepts only 2xx and pairs the order id read from the response
     * headers with the possibly null body.
     */
    fun handleBookingRequest(
        req: Call<PaymentInfo>,
        isReplaceTokenExpiredException: Boolean = false
    ): Resource<Pair<Long, PaymentInfo?>> {
        return try {
            // execute() blocks the calling thread, and a Retrofit Call can run only once; a second
            // run throws and ends in the generic Exception branch.
            val response = req.execute()
            if (response.code() in 200..299) {
                val orderId = BookOrderMapper.getOrderId(response.headers())
                Resource.Success(Pair(orderId, response.body()))
            } else {
                Resource.Failure(parseErrorResponse(response, isReplaceTokenExpiredException))
            }
        } catch (ex: UnknownHostException) {
            Resource.Failure(OfflineException)
        } catch (ex: ConnectException) {
            // ConnectException is a SocketException, so both branches give OfflineException;
            // SocketTimeoutException is not one, and reaches its own branch.
            Resource.Failure(OfflineException)
        } catch (ex: SocketException) {
            Resource.Failure(OfflineException)
        } catch (ex: java.net.SocketTimeoutException) {
            Resource.Failure(TimeOutException)
        } catch (ex: SSLException) {
            // TLS failures are reported as timeouts, not as offline.
            Resource.Failure(TimeOutException)
        } catch (ex: Exception) {
            // A cancelled call, for example one cancelled through cancelOnRxCancelable, is
            // reported as internal, and any other unexpected failure as external.
            if (req.isCanceled) {
                Resource.Failure(InternalException(cause = ex))
            } else {
                Resource.Failure(ExternalException(cause = ex))
            }
        }
    }

    fun <T> handleRequest(req: Call<T>, isReplaceTokenExpiredException: Boolean = false): Resource<T> {
        return try {
            val response = req.execute()
            // 304 counts as success, but Retrofit gives a null body for non-2xx codes, so the
            // Success then holds null.
            if (response.code() in 200..299 || response.code() == 304) {
                Resource.Success(response.body())
            } else {
                Resource.Failure(parseErrorResponse(response, isReplaceTokenExpiredException))
            }
        } catch (ex: UnknownHostException) {
            Resource.Failure(OfflineException)
        } catch (ex: ConnectException) {
            Resource.Failure(OfflineException)
        } catch (ex: SocketException) {
            Resource.Failure(OfflineException)
        } catch (ex: java.net.SocketTimeoutException) {
            Resource.Failure(TimeOutException)
        } catch (ex: SSLException) {
            Resource.Failure(TimeOutException)
        } catch (ex: Exception) {
            if (req.isCanceled) {
                Resource.Failure(InternalException(cause = ex))
            } else {
                Resource.Failure(ExternalException(cause = ex))
            }
        }
    }

    /**
     * Uses the same status and exception mapping as handleRequest, including 304 as a success with
     * a null body.
     */
    fun <T> handleWeatherRequest(req: Call<T>, isReplaceTokenExpiredException: Boolean = false): Resource<T> {
        return try {
            val response = req.execute()
            if (response.code() in 200..299 || response.code() == 304) {
                Resource.Success(response.body())
            } else {
                Resource.Failure(parseErrorResponse(response, isReplaceTokenExpiredException))
            }
        } catch (ex: UnknownHostException) {
            Resource.Failure(OfflineException)
        } catch (ex: ConnectException) {
            Resource.Failure(OfflineException)
        } catch (ex: SocketException) {
            Resource.Failure(OfflineException)
        } catch (ex: java.net.SocketTimeoutException) {
            Resource.Failure(TimeOutException)
        } catch (ex: SSLException) {
            Resource.Failure(TimeOutException)
        } catch (ex: Exception) {
            if (req.isCanceled) {
                Resource.Failure(InternalException(cause = ex))
            } else {
                Resource.Failure(ExternalException(cause = ex))
            }
        }
    }

    private fun mapExplictStations(errorMessage: ErrorMessage): MTException {
        // If both lists are present, only the departure list is mapped; with no station in either
        // list, code 5 gives an InternalException.
        return when {
            !errorMessage.explicitDepartureStations.isNullOrEmpty() -> {
                MTException.StationAdjustmentException(
                    isOriginStationAdjustment = true,
                    stations = ExplicitStationMapper.mapStations(errorMessage.explicitDepartureStations!!)
                )
            }
            !errorMessage.explicitArrivalStations.isNullOrEmpty() -> {
                MTException.StationAdjustmentException(
                    isOriginStationAdjustment = false,
                    stations = ExplicitStationMapper.mapStations(errorMessage.explicitArrivalStations!!)
                )
            }
            else -> MTException.InternalException(message = "Cannot parse stations")
        }
    }

    /**
     * Returns the server's message field from a JSON error body, or the fixed connection-lost text
     * when the body is null or has no message.
     */
    fun getMessage(body: ResponseBody?): String {
        var operationError = "Соединение с сервером потеряно. Проверьте подключение к Интернету или повторите действие позже."

        if (body != null) {
            // Reading charStream consumes the body, so call this at most once per body.
            val serverError = Gson().fromJson(body.charStream(), ErrorMessage::class.java)

            if (serverError?.message != null) {
                operationError = serverError.message!!
            }
        }

        return operationError
    }
}
