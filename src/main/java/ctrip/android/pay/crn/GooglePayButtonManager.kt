/*
 * Exposes a native Google Pay button to React Native under the name GooglePayButton.
 * createViewInstance stores the ThemedReactContext, which all later JS events are sent through.
 * The type, lightTheme and borderRadius props are forwarded to the view. The signature prop parses
 * a JSON payment description into a GooglePayModel, sets the view's allowed payment methods,
 * starts a readiness check and installs a click listener. The readiness result reaches JS as
 * onComplete and clicks as onClick, both declared as bubbling events. After each prop batch the
 * view is initialized.
 */
package ctrip.android.pay.crn

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.thirdtask.GooglePayModel
import ctrip.android.pay.thirdtask.GooglePayUtilsV2
import ctrip.android.pay.thirdtask.IGooglePayCallback
import org.json.JSONObject

class GooglePayButtonManager : SimpleViewManager<GooglePayButtonView>() {

    /**
     * Assigned only in createViewInstance, so it holds the context of the most recently created
     * view. Sending an event before any view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mReactContext : ThemedReactContext

    override fun createViewInstance(reactContext: ThemedReactContext): GooglePayButtonView {
        val proxy = PatchProxy.proxy(
            arrayOf(reactContext),
            this,
            changeQuickRedirect,
            false,
            46046,
            arrayOf<Class<*>>(ThemedReactContext::class.java)
        )
        // When redirected, the view comes from the proxy result and mReactContext is not assigned.
        if (proxy.isSupported) return proxy.result as GooglePayButtonView
        mReactContext = reactContext
        return GooglePayButtonView(reactContext)
    }

    override fun getName(): String {
        return REACT_CLASS
    }

    /*
     * 收到 Google Pay 组件状态
     * */
    fun onReceiveNativeEvent(data: String, id: Int) {
        if (PatchProxy.proxy(
                arrayOf(data, id),
                this,
                changeQuickRedirect,
                false,
                46047,
                arrayOf<Class<*>>(String::class.java, Int::class.javaPrimitiveType!!)
            ).isSupported
        ) {
            return
        }
        // Wraps the string under the key "message" and delivers it as onComplete to the JS
        // component whose view tag is id.
        val paylos: WritableMap = Arguments.createMap()
        paylos.putString("message", data)
        mReactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(
            id,
            "onComplete",
            paylos
        )
    }

    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            46048,
            arrayOf<Class<*>>()
        )
        if (proxy.isSupported) return proxy.result as Map<String, Any>
        // Each event name maps to a bubbled registration name with the same spelling, so JS
        // handlers onClick and onComplete receive the events emitted in this class.
        return mapOf(
            "onClick" to mapOf("phasedRegistrationNames" to mapOf("bubbled" to "onClick")),
            "onComplete" to mapOf("phasedRegistrationNames" to mapOf("bubbled" to "onComplete")),
        )
    }

    override fun onAfterUpdateTransaction(view: GooglePayButtonView) {
        if (PatchProxy.proxy(
                arrayOf<Any>(view),
                this,
                changeQuickRedirect,
                false,
                46041,
                arrayOf<Class<*>>(
                    GooglePayButtonView::class.java
                )
            ).isSupported
        ) {
            return
        }
        super.onAfterUpdateTransaction(view)
        // Runs once per prop update batch after all setters, so initialize sees the type, theme,
        // radius and allowed payment methods set in that batch together.
        view.initialize()
    }

    @ReactProp(name = "type")
    fun type(view: GooglePayButtonView, buttonType: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    view,
                    Integer.valueOf(
                        buttonType
                    )
                ),
                this,
                changeQuickRedirect,
                false,
                46042,
                arrayOf<Class<*>>(
                    GooglePayButtonView::class.java, Int::class.javaPrimitiveType!!
                )
            ).isSupported
        ) {
            return
        }
        view.setType(buttonType)
    }

    @ReactProp(name = "lightTheme")
    fun lightTheme(view: GooglePayButtonView, lightTheme: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(view, (if (lightTheme) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                46043,
                arrayOf<Class<*>>(
                    GooglePayButtonView::class.java, java.lang.Boolean.TYPE
                )
            ).isSupported
        ) {
            return
        }
        view.setLightTheme(lightTheme)
    }

    @ReactProp(name = "borderRadius")
    fun borderRadius(view: GooglePayButtonView, borderRadius: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    view,
                    Integer.valueOf(
                        borderRadius
                    )
                ),
                this,
                changeQuickRedirect,
                false,
                46044,
                arrayOf<Class<*>>(
                    GooglePayButtonView::class.java, Int::class.javaPrimitiveType!!
                )
            ).isSupported
        ) {
            return
        }
        view.setBorderRadius(borderRadius)
    }

    @ReactProp(name = "signature")
    fun signature(b: GooglePayButtonView, signature: String) {
        if (PatchProxy.proxy(
                arrayOf(b, signature),
                this,
                changeQuickRedirect,
                false,
                46045,
                arrayOf<Class<*>>(
                    GooglePayButtonView::class.java,
                    String::class.java
                )
            ).isSupported
        ) {
            return
        }
        // signature must be a JSON object string; malformed input makes JSONObject throw
        // JSONException, which is not caught here. A missing payAmount defaults to "0", and
        // missing flags default to false.
        val jO = JSONObject(signature)
        val payAmount = jO.optString("payAmount", "0")
        val thirdExtend = jO.optString("thirdExtend", "")
        val isDirect = jO.optBoolean("isDirect", false)
        val isTest = jO.optBoolean("isTest", false)
        // thirdExtend is itself a JSON string. A blank value becomes "{}", so every optString
        // below returns an empty string instead of failing.
        val googlePayObj = JSONObject(thirdExtend.ifBlank { "{}" })
        val googlePayModel = GooglePayModel()
        googlePayModel.setSupportMethod(googlePayObj.optString("supportedMethods"))
        googlePayModel.setSupportedNetwork(googlePayObj.optString("supportPaywaysNew"))
        googlePayModel.setMerchantName(googlePayObj.optString("merchantName"))
        googlePayModel.setCurrency(googlePayObj.optString("currency"))
        googlePayModel.setCountryCode(googlePayObj.optString("countrycode"))
        googlePayModel.setGateway(googlePayObj.optString("gateWayName"))
        googlePayModel.setGatewayMerchantId(googlePayObj.optString("merchantIdentifier"))
        googlePayModel.setPublicKey(googlePayObj.optString("publicKey"))

        // supportMethod 无值时走兜底逻辑 CRYPTOGRAM_3DS
        val supportMethod = googlePayModel.getSupportMethod()
        if (supportMethod == null || supportMethod.isBlank()) {
            // Records a dev trace before the supportMethod default is applied, so uses of the
            // default can be counted.
            PayTraceUtil.logDevTrace2(
                "o_pay_googlepay_parsedefault",
                mutableMapOf(
                    "desc" to "supportMethod"
                )
            )
            googlePayModel.setSupportMethod("CRYPTOGRAM_3DS")
        }

        // SupportedNetwork 无值时用老字段 supportPayways 进行赋值兜底
        val supportedNetwork = googlePayModel.getSupportedNetwork()
        if (supportedNetwork == null || supportedNetwork.isBlank()) {
            // Only consulted when supportPaywaysNew is empty or missing; otherwise supportPayways
            // is ignored.
            googlePayModel.setSupportedNetworkOld(googlePayObj.optString("supportPayways"))
        }

        googlePayModel.setDirect(isDirect)
        // The amount string is converted by GooglePayUtilsV2's formatCent extension, which run
        // brings into scope here.
        googlePayModel.setPriceCents(GooglePayUtilsV2.run { payAmount.formatCent() })
        // The allowed payment methods are built from the fully defaulted model and handed to the
        // view as a string.
        b.setAllowedPaymentMethods(GooglePayUtilsV2.getAllowedPaymentMethods(googlePayModel).toString())

        val activity = PayUtilsProxy.getCurrentActivity()

        // Without a current activity no readiness check runs and no onComplete is sent, but the
        // click listener below is still installed.
        if (activity != null) {
            // Passes the raw thirdExtend string, not the "{}" substitute, together with isTest.
            // The callback forwards its result string to JS for this button's view tag.
            GooglePayUtilsV2.fetchIsReadyToPay(
                activity, thirdExtend, isTest,
                object : IGooglePayCallback {
                    override fun onResult(data: String) {
                        // This redirect check uses the anonymous callback object itself as the
                        // target.
                        if (PatchProxy.proxy(
                                arrayOf<Any>(data),
                                this,
                                changeQuickRedirect,
                                false,
                                46052,
                                arrayOf<Class<*>>(
                                    String::class.java
                                )
                            ).isSupported
                        ) {
                            return
                        }
                        onReceiveNativeEvent(data, b.id)
                    }
                }, true
            )
        }

        // The click only emits onClick with an empty map to this view's tag; nothing else happens
        // in this listener.
        b.setClickListener {
            mReactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(
                b.id,
                "onClick",
                Arguments.createMap()
            )
        }
    }

    companion object {
        /**
         * Returned by getName, so JS must reference the native component by exactly this string.
         */
        const val REACT_CLASS = "GooglePayButton"
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
