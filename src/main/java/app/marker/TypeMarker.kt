/*
 * A marker that carries no members and is kept in source only, so it is absent from bytecode.
 */
package app.marker

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class TypeMarker
