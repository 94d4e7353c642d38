/*
 * Holds one RealmClient per DataLayer instance and returns that same client on every call.
 */
package com.example.voennoedelo.data

class DataLayer {
    private val realmClient = RealmClient()

    fun getRealmClient(): RealmClient = realmClient
}
