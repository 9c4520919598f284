/*
 * A generic result model holding an integer status code, an optional message and an optional typed
 * payload. The four constructors cover code alone, and code with message, data or both. The
 * companion constants name the codes: 0 success, 1 cancel, -1 failure, -2 failure with a message.
 */
package ctrip.android.pay.businesslib.callback

import ctrip.android.pay.base.viewmodel.ViewModel

class Result<Data> : ViewModel {
    companion object{
        const val RESULT_SUCCESS = 0
        const val RESULT_CANCEL = 1
        const val RESULT_FAILURE = -1
        const val RESULT_FAILURE_WITH_MESSAGE = -2
    }

    @JvmField
    var code:Int
    @JvmField
    var message:String? = null
    @JvmField
    var data:Data? = null

    constructor(
        code: Int){
        this.code = code
    }
    constructor(
        code: Int,
        message: String?){
        this.message = message
        this.code = code
    }
    constructor(
        code: Int,
        message: String?,
        data: Data?){
        this.message = message
        this.code = code
        this.data = data
    }
    constructor(
        code: Int,
        data: Data?){
        this.code = code
        this.data = data
    }
}
