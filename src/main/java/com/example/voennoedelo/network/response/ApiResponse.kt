/*
 * Wraps either a Retrofit Response or the exception a call threw, behind three read-only checks.
 */
package com.example.voennoedelo.network.response

import retrofit2.Response

/**
 * A request's outcome: failed when it threw (no answer at all), isSuccessfull when it was answered
 * with a 2xx status.
 */
class ApiResponse<T> private constructor(
    private val response: Response<T>?,
    private val exception: Exception?
) {
    /**
     * Exactly one of response and exception is set. A 500 answer gives failed false and
     * isSuccessfull false, and a thrown exception gives failed true and isSuccessfull false.
     */
    val failed: Boolean
        get() = exception != null

    val isSuccessfull: Boolean
        get() = response?.isSuccessful == true

    /**
     * Null after a failure, and also for a non-2xx answer, whose Retrofit body() is null.
     */
    val body: T?
        get() = response?.body()

    companion object {
        fun <T> success(response: Response<T>): ApiResponse<T> = ApiResponse(response, null)

        fun <T> failure(exception: Exception): ApiResponse<T> = ApiResponse(null, exception)
    }
}
