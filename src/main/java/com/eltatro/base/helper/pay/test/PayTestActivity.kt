/*
 * Provides a manual payment launcher screen. One button sends a typed pay link straight to
 * CalnoNiaHelper.launchPayLink, and the other builds an rn_payment_ibu URL from a typed token and
 * an optional jumpType. Every launch first saves its inputs in PayStorageHolder under the
 * rn_payment_ibu scope, and initView reads them back so the fields reopen prefilled. The view
 * fields stay null until initView assigns them, so the safe calls in initListener attach nothing
 * if they run earlier.
 */
package com.eltatro.base.helper.pay.test

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import com.eltatro.base.BaseActivity
import com.eltatro.base.helper.pay.CalnoNiaHelper
import com.eltatro.train.R

import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.appendParam
import ctrip.android.pay.base.util.orDefaultIfBlank
import ctrip.foundation.collect.UbtCollectUtils

import app.cache.PayStorageHolder

import calnonia.PayCallback

class PayTestActivity : BaseActivity() {
    private var startPay: Button? = null
    private var startPay1: Button? = null
    private var payLink: EditText? = null
    private var payToken: EditText? = null
    private var jumpType: EditText? = null
    private var isFromNative: CheckBox? = null

    /**
     * Opens the given URL through CalnoNiaHelper and shows the returned data string in a
     * single-button dialog on this activity.
     */
    private fun goToPay(url: String) {
        CalnoNiaHelper.launchPayLink(
            this,
            url,
            object : PayCallback {
                override fun onCallback(data: String) {
                    PayUtilsProxy.showSingleButtonDialog(
                        this@PayTestActivity,
                        "支付结果回调",
                        data,
                        "ok",
                        null
                    )
                }
            }
        )
    }

    override fun init() {
        setContentView(R.layout.activity_pay_test)
    }

    override fun initData() {

    }

    override fun initListener() {
        startPay?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                UbtCollectUtils.collectClick(view)
                val payLinkText = payLink?.text?.toString()
                // TextUtils.isEmpty also returns true for null, so past this check the text is
                // non-null and the !! below cannot throw.
                if (TextUtils.isEmpty(payLinkText)) {
                    PayUtilsProxy.showToast("请输入payLink")
                    return
                }
                // The link is saved before launching, so it is kept whatever the payment flow
                // later returns.
                PayStorageHolder.storage.setString("rn_payment_ibu", "payLink_test", payLinkText)
                goToPay(payLinkText!!)
            }
        })
        startPay1?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                UbtCollectUtils.collectClick(view)
                val payTokenText = payToken?.text?.toString()
                if (TextUtils.isEmpty(payTokenText)) {
                    PayUtilsProxy.showToast("请输入payToken")
                    return
                }
                PayStorageHolder.storage.setString("rn_payment_ibu", "payToken_test", payTokenText)
                // The typed token is passed as the tradeNo parameter of the fixed rn_payment_ibu
                // page URL.
                val url = appendParam(
                    "/rn_payment_ibu/_crn_config?CRNModuleName=rn_payment_ibu&CRNType=1&initialPage=initial&useDomain=1&fromNativeData=1",
                    "tradeNo=" + payTokenText
                )
                val jumpTypeString = jumpType?.text?.toString()
                // Only the exact text 2 adds jumpType=2; a blank field, null or any other value
                // such as 1 or " 2" launches the base URL.
                val finalUrl = if (jumpTypeString == "2") {
                    appendParam(url, "jumpType=2")
                } else {
                    url
                }

                // Whatever was typed is stored, including a value that did not change the URL, so
                // the field is restored on the next visit.
                PayStorageHolder.storage.setString("rn_payment_ibu", "jumpType_test", jumpTypeString)
                goToPay(finalUrl)
            }
        })
        // Both environment buttons use singleton listeners whose only effect is logging the click.
        findViewById<View>(R.id.pay_3ds_env_prod).setOnClickListener(ProdEnvClickListener.instance)
        findViewById<View>(R.id.pay_3ds_env_fat).setOnClickListener(FatEnvClickListener.instance)
    }

    override fun initView() {
        startPay = findViewById(R.id.pay)
        startPay1 = findViewById(R.id.pay1)
        payLink = findViewById(R.id.pay_link)
        payToken = findViewById(R.id.payToken)
        jumpType = findViewById(R.id.jumpType)
        isFromNative = findViewById(R.id.isFromNative)
        // Each stored value is read with a blank default and put back in its field, so inputs
        // survive between visits to the screen.
        val payLinkStorage = PayStorageHolder.storage.getString("rn_payment_ibu", "payLink_test", "")
        payLink?.setText(payLinkStorage.orDefaultIfBlank())
        val payTokenStorage = PayStorageHolder.storage.getString("rn_payment_ibu", "payToken_test", "")
        payToken?.setText(payTokenStorage.orDefaultIfBlank())
        val jumpTypeStorage = PayStorageHolder.storage.getString("rn_payment_ibu", "jumpType_test", "")
        jumpType?.setText(jumpTypeStorage.orDefaultIfBlank())

        // the stored pay token itself is used as the lookup key here
        var textView = findViewById<TextView>(R.id.tv_test)
        var str = PayStorageHolder.storage.getString("rn_payment_ibu", payTokenStorage, ""
        )
        textView.setText(str)
    }

    override fun onClick(v: View?) {
    }
}
