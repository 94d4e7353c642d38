/*
 * Serves news and subcategory data, using the Realm client as a local cache in front of the
 * network API. A news item is looked up by id in storage first, and is fetched and stored only
 * when it is missing. Because of this, loading a list or a previous item fills the cache as a side
 * effect. Favorite and subcategory state is read and written in storage alone. Each repository
 * creates its own DataLayer and NetworkLayer.
 */
package com.example.voennoedelo

import com.example.voennoedelo.data.DataLayer
import com.example.voennoedelo.domain.mappers.NewsMapper
import com.example.voennoedelo.domain.models.NewsItem
import com.example.voennoedelo.domain.models.SubcategoryItem
import com.example.voennoedelo.network.NetworkLayer
import com.example.voennoedelo.network.response.NewsResponseItemJSON

class SharedRepository {
    private val dataLayer = DataLayer()
    private val networkLayer = NetworkLayer()

    public suspend fun getNewsById(newsId: Int): NewsItem? {
        val storedNews = dataLayer.getRealmClient().getNewsItemById(newsId)
        if ( storedNews != null ) {
            return storedNews
        } else {
            val response = networkLayer.apiClient.getNewsById(newsId)
            // A transport failure or an unsuccessful response returns null instead of throwing,
            // and nothing is stored.
            if ( response.failed || !response.isSuccessfull ) return null
            val news = NewsMapper.buildFrom(response.body as NewsResponseItemJSON)
            dataLayer.getRealmClient().storeNewsItem(news)
            return news
        }
    }

    private suspend fun getNewsIdList(lastNewsId:Int, categoryId: Int, subcategoryId:Int): List<Int> {
        val response = networkLayer.apiClient.getNewsIdList(lastNewsId, categoryId, subcategoryId)
        // Any failure becomes an empty list, so getNewsList then returns an empty list too.
        if ( response.failed || !response.isSuccessfull ) return listOf()
        return response.body as List<Int>
    }

    public suspend fun getNewsList(lastNewsId:Int, categoryId: Int, subcategoryId:Int, loadOnlyStored: Boolean = false): List<NewsItem> {
        val resultList = mutableListOf<NewsItem>()

        // Ids are resolved one at a time, in the order the API returned them. An id whose fetch
        // fails is dropped, so the result can be shorter than the id list.
        getNewsIdList(lastNewsId, categoryId, subcategoryId).forEach {
            val news = getNewsById( it )
            if ( news != null ) resultList.add( news )
        }

        return resultList
    }

    public suspend fun getPreviousNews(newsId: Int, categoryId: Int, subcategoryId: Int = 0): NewsItem? {

        val storedPreviousNews = dataLayer.getRealmClient().getPreviousNewsItem(newsId)

        if ( storedPreviousNews != null ) return storedPreviousNews

        // The returned list is ignored. The call exists to fetch and store the items listed from
        // newsId, and then the storage lookup below is retried. If the item is still not found,
        // the method returns null.
        getNewsList(newsId, categoryId, subcategoryId)

        return dataLayer.getRealmClient().getPreviousNewsItem(newsId)

    }

    suspend fun updateFavoriteState(newsId: Int, newState: Boolean) {
        dataLayer.getRealmClient().setNewStateForFavorite(newsId = newsId, newState = newState)
    }

    suspend fun getFavoritesNews(): List<NewsItem> {
        return dataLayer.getRealmClient().getFavoritesNews()
    }

    suspend fun getSubcategoriesList(): List<SubcategoryItem> {
        return dataLayer.getRealmClient().getSubcategoriesList()
    }

    suspend fun getSelectedSubcategoriesList(): List<SubcategoryItem> {
        return dataLayer.getRealmClient().getSubcategoriesList(true)
    }

    suspend fun updateSubcategoryState(subcategoryId: Int, newsState: Boolean) {
        dataLayer.getRealmClient().setNewStateForSubcategory(subcategoryId = subcategoryId, newState = newsState)
    }
}
