/*
 * Holds a code and a name; toString gives e.g. 7-Done.
 */
package app.result2

class ResultCode constructor(val code: Int, val name: String) {

    override fun toString(): String {
        return "$code-$name"
    }
}
