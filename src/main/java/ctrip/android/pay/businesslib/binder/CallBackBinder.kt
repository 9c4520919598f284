/*
 * A Binder that wraps every incoming transaction in a Result holding its code and data Parcel,
 * hands it to the callback, then applies Binder's default handling.
 */
package ctrip.android.pay.businesslib.binder

import android.os.Binder
import android.os.Parcel
import callback.ResultCallback
import ctrip.android.pay.businesslib.callback.Result

class CallBackBinder(val mCallBack: ResultCallback<Parcel, Void>): Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        mCallBack.onResult(Result(code,data))
        return super.onTransact(code, data, reply, flags)
    }
}
