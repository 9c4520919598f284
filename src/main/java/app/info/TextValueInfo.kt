/*
 * Another concrete ValueInfo that only forwards its String value upward.
 */
package app.info

class TextValueInfo(value: String) : ValueInfo(value) {
}
