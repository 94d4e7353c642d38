/*
 * Exposes the news API as suspend functions that do not throw. Each one runs a NewsService call
 * through safeApiCall, which wraps the Retrofit Response in ApiResponse.success or puts any
 * exception in ApiResponse.failure. Callers then branch on the ApiResponse instead of catching.
 */
package com.example.voennoedelo.network

import com.example.voennoedelo.network.response.ApiResponse
import com.example.voennoedelo.network.response.BannerResolvingResponseJSON
import com.example.voennoedelo.network.response.NewsResponseItemJSON

import retrofit2.Response

class ApiClient(private val newsService: NewsService) {

	suspend fun getNewsIdList(
		lastNewsId: Int,
		categoryId: Int,
		subcategoryId: Int
	): ApiResponse<List<Int>> {
		return safeApiCall { newsService.getNewsIdList(lastNewsId, categoryId, subcategoryId) }
	}

	suspend fun getNewsById(newsId: Int): ApiResponse<NewsResponseItemJSON> {
		return safeApiCall { newsService.getNewsById(newsId) }
	}

	suspend fun resolveBannerReplacing(): ApiResponse<BannerResolvingResponseJSON> {
		return safeApiCall { newsService.resolveBannerReplacing() }
	}

	private fun convertIdListToQueryString(subcategoiesIdList: List<Int>): String {
		return subcategoiesIdList.joinToString(separator = ",")
	}

	// Inline so the lambda may call suspending service methods; any exception becomes a failure response
	private inline fun <T> safeApiCall(apiCall: () -> Response<T>): ApiResponse<T> {
		return try {
			// The Response is wrapped as returned and its HTTP status is not checked here, so only
			// thrown exceptions take the failure path.
			ApiResponse.success(apiCall.invoke())
		} catch (e: Exception) {
			ApiResponse.failure(e)
		}
	}
}
