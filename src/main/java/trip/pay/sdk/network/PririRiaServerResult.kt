/*
 * Result holder with a string code, a message and data. code starts at "-1" unless a constructor
 * sets it, and msg and data stay null when omitted.
 */
package trip.pay.sdk.network

class PririRiaServerResult<T> {
    val NULL_CODE = "-1"
    var code: String = NULL_CODE
    var msg: String? = null
    var data: T? = null

    constructor()

    constructor(code: String) {
        this.code = code
    }

    constructor(code: String, msg: String) {
        this.code = code
        this.msg = msg
    }

    constructor(code: String, msg: String, data: T) {
        this.code = code
        this.msg = msg
        this.data = data
    }
}
