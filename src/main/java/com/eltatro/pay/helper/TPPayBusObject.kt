/*
 * Routes bus requests, named by a string, either to payment-environment setup or to a payment
 * call. doDataJob picks a handler by bizName. Environment init works out an environment label and
 * passes it to doSetPririRiaEnv, while pay requests hand a model to the matching
 * TPPaymentManager.pay overload.
 */
package com.eltatro.pay.helper

import android.content.Context
import com.eltatro.base.environment.TPEnv
import com.eltatro.base.environment.TPEnvConfig
import com.eltatro.base.helper.BaseBusObject
import com.eltatro.base.model.payment.helper.TPBUSPaymentHelperModel
import com.eltatro.base.model.payment.helper.TPEUPaymentHelperModel
import com.eltatro.base.model.payment.helper.TPPalStorePaymentHelperModel
import com.eltatro.base.model.payment.helper.TPGarvoRiaPaymentHelperModel
import com.eltatro.base.model.payment.helper.TPUKPaymentHelperModel
import com.eltatro.base.model.payment.helper.TPUKSplitPaymentHelperModel
import com.eltatro.base.model.payment.helper.TPWalletPaymentHelperModel
import com.eltatro.base.model.payment.helper.TrainPalCardPaymentHelperModel
import com.eltatro.pay.payment.helper.TPPaymentManager
import pririria.PayConfig as PririRiaConfig

class TPPayBusObject(host: String) : BaseBusObject(host) {

    /**
     * Every handler returns Unit, so a known bizName yields Unit and an unknown one yields null.
     * param[0] must be present, and must be a String for pay/setPririRiaEnv, or the access or cast
     * throws.
     */
    override fun doDataJob(context: Context, bizName: String, vararg param: Any): Any? {val result: Any? =
            when(bizName){
            "pay/setPririRiaEnv"->doSetPririRiaEnv(param[0] as String)
            "pay/initPririRiaEnv"->doInitPririRiaEnv(context)
            "pay/callManagerPay"->doPaymentManagerPay(param[0])
            else->null
        }
        return result
    }

    private fun doInitPririRiaEnv(context: Context) {
        var env: String

        // The production flag wins over the configured environment: when it is set, the label is
        // PRO whatever TPEnvConfig reports.
        if(PririRiaConfig.isProduction){
            env = "PRO"
        }else{
            val currentEnv = TPEnvConfig.getEnv()
            when(currentEnv){
                TPEnv.UAT->
                    env ="UAT"
                TPEnv.PRD->{
                    env = "PRO"
                }else -> {
                // Any environment other than UAT or PRD falls back to FWS.
                env = "FWS"
                }
            }
        }

        doSetPririRiaEnv(env)

    }

    /**
     * 按支付模型类型调用支付接口
     */
    private fun doPaymentManagerPay(model:Any?){
        if(model==null)return
        // Each branch is written out so the smart cast selects the matching pay overload at
        // compile time. A model of any other type is ignored without error.
        when(model){
            is TrainPalCardPaymentHelperModel->TPPaymentManager.pay(model)
            is TPGarvoRiaPaymentHelperModel->TPPaymentManager.pay(model)
            is TPPalStorePaymentHelperModel->TPPaymentManager.pay(model)
            is TPUKPaymentHelperModel->TPPaymentManager.pay(model)
            is TPUKSplitPaymentHelperModel->TPPaymentManager.pay(model)
            is TPBUSPaymentHelperModel->TPPaymentManager.pay(model)
            is TPEUPaymentHelperModel->TPPaymentManager.pay(model)
            is TPWalletPaymentHelperModel->TPPaymentManager.pay(model)
        }
    }

    private fun doSetPririRiaEnv(env:String){
    }
}
