package com.example.voennoedelo.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkLayer {

	private val gsonConverterFactory: GsonConverterFactory = GsonConverterFactory.create()

	/**
	 * Retrofit requires the base URL to end in "/"; endpoint paths resolve relative to it. The
	 * system property "api.base.url" sets it, for a run against another server.
	 */
	private val retrofit: Retrofit = Retrofit.Builder()
		.baseUrl(System.getProperty("api.base.url", "https://news.example/app/40x/"))
		.client(getLoggingHttpClient())
		.addConverterFactory(gsonConverterFactory)
		.build()

	/**
	 * Although lazy, this is forced during construction because the apiClient initializer reads
	 * it.
	 */
	private val newsService by lazy {
		retrofit.create(NewsService::class.java)
	}
	val apiClient = ApiClient(newsService)

	private fun getLoggingHttpClient(): OkHttpClient {
		val client = OkHttpClient.Builder()

		val loggingInterceptor = HttpLoggingInterceptor()
		// BASIC logs request and response lines only, without headers or bodies.
		loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
		client.addInterceptor(loggingInterceptor)

		return client.build()
	}

}
