/*
 * Stand-in for Realm Java (io.realm), whose library runs only with its Android native part and so
 * not on a JVM. An in-memory object store with just the members that the app's RealmClient calls:
 * one store per app files folder, as Realm keeps its file there, so that it outlives a relaunch of
 * the app. It stores copies, replaces by @PrimaryKey, finds by field, orders and deletes for real.
 */
package io.realm

import android.content.Context
import io.realm.annotations.PrimaryKey
import java.io.Closeable
import java.lang.reflect.Field
import java.lang.reflect.Modifier

abstract class RealmObject

class RealmList<E> : ArrayList<E>()

enum class Sort { ASCENDING, DESCENDING }

class Realm private constructor(private val store: Store) : Closeable {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    /**
     * Runs the block under the store lock only, so changes made before an exception stay, whereas
     * Realm cancels the transaction.
     */
    fun executeTransaction(transaction: Transaction) = synchronized(store) { transaction.execute(this) }

    /** Stores a copy of item in place of the stored one with its primary key, and returns the copy. */
    fun <E : RealmObject> copyToRealmOrUpdate(item: E): E = synchronized(store) {
        val objects = store.objectsOf(item.javaClass)
        item.javaClass.fields().firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
            ?.let { key -> objects.removeAll { key.get(it) == key.get(item) } }
        copy(item).also { objects.add(it) }
    }

    fun <E : RealmObject> where(itemClass: Class<E>) = RealmQuery(store, itemClass)

    fun <E : RealmObject> copyFromRealm(item: E): E = copy(item)

    fun <E : RealmObject> copyFromRealm(items: Iterable<E>): List<E> = items.map { copy(it) }

    override fun close() {}

    companion object {
        /**
         * Stores live only in this process's memory, so their data is lost when the process ends,
         * unlike Realm's file on disk.
         */
        private val stores = HashMap<String, Store>()
        private var defaultStore: Store? = null

        @JvmStatic
        fun init(context: Context) = synchronized(stores) {
            defaultStore = stores.getOrPut(context.filesDir.path) { Store() }
        }

        @JvmStatic
        fun getDefaultInstance() =
            Realm(defaultStore ?: throw IllegalStateException("Call `Realm.init(Context)` before calling this method."))
    }
}

class RealmQuery<E : RealmObject> internal constructor(private val store: Store, private val itemClass: Class<E>) {
    private val conditions = mutableListOf<(E) -> Boolean>()
    private var order: Comparator<E>? = null

    fun equalTo(fieldName: String, value: Any?) = apply { conditions += { valueOf(it, fieldName) == value } }

    fun lessThan(fieldName: String, value: Int) = apply { conditions += { (valueOf(it, fieldName) as Int) < value } }

    @Suppress("UNCHECKED_CAST")
    fun sort(fieldName: String, sortOrder: Sort) = apply {
        val ascending = compareBy<E> { valueOf(it, fieldName) as Comparable<Any> }
        order = if (sortOrder == Sort.ASCENDING) ascending else ascending.reversed()
    }

    /**
     * Returns a fixed snapshot holding the stored objects themselves, so it doesn't update like
     * Realm's live results. Changing an item alters the store even outside a transaction, where
     * Realm throws.
     */
    fun findAll(): RealmResults<E> = synchronized(store) {
        val found = store.objectsOf(itemClass).filter { item -> conditions.all { it(item) } }
        RealmResults(store, order?.let { found.sortedWith(it) } ?: found)
    }

    fun findFirst(): E? = findAll().firstOrNull()
}

class RealmResults<E : RealmObject> internal constructor(
    private val store: Store,
    private val items: List<E>
) : AbstractList<E>() {
    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    fun deleteAllFromRealm() = synchronized(store) {
        items.forEach { item -> store.objectsOf(item.javaClass).removeAll { it === item } }
    }
}

class Store {
    private val objects = HashMap<Class<*>, MutableList<Any>>()

    @Suppress("UNCHECKED_CAST")
    internal fun <E> objectsOf(itemClass: Class<E>) = objects.getOrPut(itemClass) { mutableListOf() } as MutableList<E>
}

private fun Class<*>.fields(): List<Field> = generateSequence(this) { it.superclass }
    .takeWhile { it != RealmObject::class.java }
    .flatMap { it.declaredFields.asSequence() }
    .filter { !Modifier.isStatic(it.modifiers) }
    .onEach { it.isAccessible = true }
    .toList()

private fun valueOf(item: Any, fieldName: String): Any? = item.javaClass.fields().first { it.name == fieldName }.get(item)

private fun <E : Any> copy(item: E): E = item.javaClass.getDeclaredConstructor().newInstance().also { copy ->
    item.javaClass.fields().forEach { field ->
        val value = field.get(item)
        field.set(copy, if (value is RealmList<*>) RealmList<Any?>().apply { addAll(value) } else value)
    }
}
