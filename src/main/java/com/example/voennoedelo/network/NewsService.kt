/*
 * Retrofit description of the three news API calls. Each suspends and returns a Retrofit Response,
 * so a non-2xx status comes back as a value with a null body instead of an exception, while a
 * network error still throws.
 */
package com.example.voennoedelo.network

import com.example.voennoedelo.network.response.BannerResolvingResponseJSON
import com.example.voennoedelo.network.response.NewsResponseItemJSON

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsService {

	/** A page of ids below lastNewsId (0: from the newest), newest first; subcategoryId 0: all. */
	@GET("news")
	suspend fun getNewsIdList(
		@Query("lastNewsId") lastNewsId: Int,
		@Query("categoryId") categoryId: Int,
		@Query("subcategoryId") subcategoryId: Int
	): Response<List<Int>>

	@GET("news/{newsId}")
	suspend fun getNewsById(@Path("newsId") newsId: Int): Response<NewsResponseItemJSON>

	@GET("banners")
	suspend fun resolveBannerReplacing(): Response<BannerResolvingResponseJSON>
}
