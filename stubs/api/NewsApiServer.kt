/*
 * Stand-in for the news site's API, whose server can't be had here: a small HTTP server on
 * 127.0.0.1 (a free port) that answers the app's three requests from news.json beside this file,
 * and serves the images under img/. Each answer is computed from that data:
 *   GET news?lastNewsId=&categoryId=&subcategoryId=  ids of the category (and of the subcategory
 *       unless it is 0) below lastNewsId (0: from the newest), newest first, a page at a time;
 *   GET news/{id}  the item, its /img/ paths made absolute; 404 when there is none;
 *   GET banners    whether Google banners replace Yandex ones.
 */
package stubs.api

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class NewsApiServer(private val folder: File = File("stubs/api"), private val pageSize: Int = 3) {
    private val data = JsonParser.parseString(File(folder, "news.json").readText()).asJsonObject
    private val news: List<JsonObject> = data.getAsJsonArray("news").map { it.asJsonObject }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.query.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to it.substringAfter("=").toInt() }
        val image = File(folder, path)
        val (status, body) = when {
            path == "/news" -> 200 to pageOfIds(query).toString().toByteArray()
            path.startsWith("/news/") -> news.find { it["id"].asString == path.removePrefix("/news/") }
                ?.let { 200 to it.toString().replace("\"/img/", "\"${url}img/").toByteArray() }
                ?: (404 to "{}".toByteArray())
            path == "/banners" -> 200 to """{"replaceBanners":${data["replaceBanners"]}}""".toByteArray()
            path.startsWith("/img/") && image.isFile -> 200 to image.readBytes()
            else -> 404 to "{}".toByteArray()
        }
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun pageOfIds(query: Map<String, Int>): List<Int> {
        val lastNewsId = query["lastNewsId"] ?: 0
        val subcategoryId = query["subcategoryId"] ?: 0
        return news.filter {
            it["categoryId"].asInt == query["categoryId"] &&
                (subcategoryId == 0 || it["subcategoryId"].asInt == subcategoryId) &&
                (lastNewsId == 0 || it["id"].asInt < lastNewsId)
        }.map { it["id"].asInt }.sortedDescending().take(pageSize)
    }
}
