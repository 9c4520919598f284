/*
 * Implements IPayPreLoad by opening PayPreLoadActivity and, once onPreLoaded supplies a
 * FragmentActivity, running PayPreloader on the link, finishing that activity and passing the
 * preload result to block.
 */
package com.eltatro.base.helper.pay.impl

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.eltatro.base.helper.pay.preload.PayPreLoadActivity
import ctrip.android.pay.paybase.utils.interfaces.IPayPreLoad
import calnonia.PreLoadCallback
import pay.preload.PayPreloader

class PayPreLoadImpl:IPayPreLoad {
    override fun payPreLoad(link: String?, activity: Activity?, block: (String?) -> Unit) {
        // A null activity or empty link reports an empty string at once, without opening any
        // activity.
        if(activity == null || link.isNullOrEmpty() ) {
            block("")
            return
        }
        PayPreLoadActivity.start(activity,object : PreLoadCallback{

            override fun onPreLoaded(activity: FragmentActivity) {
                PayPreloader().preload(link,activity){
                        activity.finish()
                    block(it)
                }
            }

        })


    }
}
