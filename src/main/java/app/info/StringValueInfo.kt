/*
 * Concrete ValueInfo holding a String value, with no members of its own.
 */
package app.info

class StringValueInfo(value: String) : ValueInfo(value) {
}
