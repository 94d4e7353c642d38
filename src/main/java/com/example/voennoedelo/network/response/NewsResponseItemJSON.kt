/*
 * One news item as the news/{id} call returns it. Property names are the JSON keys, and bodyBlocks
 * holds the body as typed blocks in order.
 */
package com.example.voennoedelo.network.response

data class NewsResponseItemJSON(
    val id: Int,
    val categoryId: Int,
    val title: String,
    val descr: String,
    val imageUrl: String,
    val imageFigcaption: String,
    val datePosting: String,
    val subcategoryName: String,
    val link: String,
    val bodyBlocks: List<BodyBlockJSON>
)

data class BodyBlockJSON(
    val typeBlock: String,
    val contentBlock: String
)
