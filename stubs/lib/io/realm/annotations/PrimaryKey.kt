/* Stand-in for Realm Java's io.realm.annotations.PrimaryKey (see io/realm/Realm.kt). */
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
