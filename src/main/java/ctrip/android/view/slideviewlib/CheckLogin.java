/*
 * Runs the slide-captcha risk check used around login. The constructor writes app id, business
 * site and version into the request model returned by SlideUtil.getRequestModel(), then encrypts
 * an extend_param holding screen metrics and language. sendRequest records the listener and
 * environment, and sendRiskInspect fills in the encrypted dimensions, blank fields and an MD5 sign
 * before posting through CheckLoginManager. riskInspectCallBack reads the reply and either reports
 * success, shows the slider dialog or reports failure through SlideUtil. setDeviceInfo must be
 * called before sendRequest, or sendRequest does nothing; setLanguage re-encrypts extend_param.
 */
package ctrip.android.view.slideviewlib;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.slideviewlib.manager.CheckLoginManager;
import ctrip.android.view.slideviewlib.model.DimensionsModel;
import ctrip.android.view.slideviewlib.model.ExtendParamModel;
import ctrip.android.view.slideviewlib.model.VerifySliderResultModel;
import ctrip.android.view.slideviewlib.model.VerifySliderResultRiskInfoModel;
import ctrip.android.view.slideviewlib.util.FastClickUtil;
import ctrip.android.view.slideviewlib.util.JsonUtils;
import ctrip.android.view.slideviewlib.util.MultUtil;
import ctrip.android.view.slideviewlib.util.SlideUtil;
import ctrip.android.view.slideviewlib.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class CheckLogin implements ISlideCheckAPI {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Weak, so the checker does not keep the activity alive; it stays null when the constructor
     * received a null activity.
     */
    private WeakReference<Activity> wrActivity;
    private String appid;
    private String businessSite;
    private String version;
    /**
     * Written into extend_param until setLanguage replaces it.
     */
    private String language = "zh-CN";  // 中文


    public CheckLogin(Activity activity, String appid, String businessSite, String version) {
        AppMethodBeat.i(93149);
        // With a null activity the constructor returns early: wrActivity stays null and nothing is
        // written to the request model.
        if (activity == null) {
            AppMethodBeat.o(93149);
            return;
        }
        SlideUtil.onEnter();
        wrActivity = new WeakReference(activity);
        this.appid = appid;
        this.businessSite = businessSite;
        this.version = version;
        initData();
        AppMethodBeat.o(93149);
    }

    private void initData() {
        AppMethodBeat.i(93150);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28133, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(93150);
            return;
        }
        // These fields are written on the model returned by SlideUtil's static accessor, not on
        // this instance, so a later CheckLogin overwrites them.
        SlideUtil.getRequestModel().appid = appid;
        SlideUtil.getRequestModel().business_site = businessSite;
        SlideUtil.getRequestModel().version = version;
        paramEncrypt();
        AppMethodBeat.o(93150);
    }

    private void paramEncrypt() {
        AppMethodBeat.i(93151);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28134, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(93151);
            return;
        }
        // If the activity is gone, an empty ExtendParamModel is still encrypted, with no metrics
        // and no language.
        ExtendParamModel extendParam = new ExtendParamModel();
        if (wrActivity != null && wrActivity.get() != null) {
            WindowManager wm = wrActivity.get().getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);

            // All values are stored as strings; for example, a 1080×2340 display gives
            // resolution_width "1080" and resolution_height "2340".
            extendParam.select_height = SlideUtil.dip2px(wrActivity.get(), 60.0F) + "";
            extendParam.resolution_width = outMetrics.widthPixels + "";
            extendParam.resolution_height = outMetrics.heightPixels + "";
            extendParam.language = language;
        }

        String jsonData = extendParam.toJSONObject().toString();
        // The encrypted value is what sendRiskInspect later signs, so extend_param has to be set
        // before the sign is built.
        SlideUtil.getRequestModel().extend_param = SlideUtil.encrypt(jsonData);
        AppMethodBeat.o(93151);
    }

    /**
     * 风控代理接口
     */
    private CheckLoginCallBack riskInspectCallBack = new CheckLoginCallBack() {

        // Handles the risk-inspect reply posted by sendRiskInspect and turns it into exactly one
        // outcome on SlideUtil, or none, as described below.
        @Override
        public void reqFinish(CheckLoginManager.CheckLoginBaseResponse pckResponse) {
            AppMethodBeat.i(93148);
            if (PatchProxy.proxy(new Object[]{pckResponse}, this, changeQuickRedirect, false, 28140, new Class[]{CheckLoginManager.CheckLoginBaseResponse.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(93148);
                return;
            }
            // Closes the loading dialog that sendRiskInspect opened, before any outcome is
            // reported.
            SlideUtil.dismissLoadingDialog();
            HashMap<String, Object> logMap = null;
            // Code 0 is the success path: the result JSON is parsed into VerifySliderResultModel.
            if (pckResponse != null && pckResponse.code == 0) {
                VerifySliderResultModel riskInspectResultModel = JsonUtils.parse(pckResponse.result,
                        VerifySliderResultModel.class);

                VerifySliderResultRiskInfoModel riskInfoModel = riskInspectResultModel.risk_info;

                // The returned rid is kept on the request model and read back from there for both
                // the success call and the log.
                SlideUtil.getRequestModel().rid = riskInspectResultModel.rid;

                TipsConstants.initShowMsg(riskInspectResultModel.tip);

                // The log map is built only on the code-0 path; every other path passes null to
                // logTrace.
                logMap = new HashMap<String, Object>();
                logMap.put("code", pckResponse.code);
                logMap.put("message", pckResponse.message);
                logMap.put("risk_level", riskInfoModel.risk_level);
                logMap.put("process_type", riskInfoModel.process_type);
                logMap.put("rid", SlideUtil.getRequestModel().rid);
                logMap.put("token", riskInspectResultModel.token);

                // Risk level "0" with a non-empty token reports success with token and rid. Level
                // "1" with process type "Slider" (case-insensitive) opens the slider dialog if the
                // activity is still alive. Level "-1" fails with 4002. Any other combination, such
                // as "0" with an empty token, reports no outcome to the listener.
                if ("0".equals(riskInfoModel.risk_level) && !StringUtil.emptyOrNull(riskInspectResultModel.token)) {

                    SlideUtil.onSuccess(riskInspectResultModel.token, SlideUtil.getRequestModel().rid);

                } else if ("1".equals(riskInfoModel.risk_level) && "Slider".equalsIgnoreCase(riskInfoModel.process_type)) {

                    if (wrActivity.get() != null){
                        SlideUtil.showSliderDialog(wrActivity.get());
                    }


                } else if ("-1".equals(riskInfoModel.risk_level)) {
                    // 风控err code
                    SlideUtil.onFail(4002, "");

                }

            } else {
                // A non-zero code passes the server's code and message to onFail; a null response
                // fails with 4001 and an empty message.
                if (pckResponse != null) {
                    // 风控code
                    SlideUtil.onFail(pckResponse.code, pckResponse.message);
                } else {
                    // 网络err code
                    SlideUtil.onFail(4001, "");

                }
            }
            StringUtil.logTrace("o_risk_inspect_app_sdk_callback", logMap);
            AppMethodBeat.o(93148);
        }
    };

    private void sendRiskInspect() {
        AppMethodBeat.i(93156);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28139, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(93156);
            return;
        }
        // The loading dialog stays up until reqFinish dismisses it.
        SlideUtil.showLoadingDialog();
        DimensionsModel dimensionsModel = new DimensionsModel();


        String dimens = dimensionsModel.toJSONObject().toString();

        // Dimensions are encrypted before signing because the sign covers the encrypted value.
        SlideUtil.getRequestModel().dimensions = SlideUtil.encrypt(dimens);
        // These three fields are reset to empty strings on each request.
        SlideUtil.getRequestModel().verify_msg = "";
        SlideUtil.getRequestModel().captcha_type = "";
        SlideUtil.getRequestModel().token = "";
        // The MD5 sign is built from the encrypted dimensions and extend_param, with empty strings
        // in the other three positions, so it must follow both encryptions.
        SlideUtil.getRequestModel().sign = SlideUtil.getMd5Sign("", SlideUtil.getRequestModel().dimensions, SlideUtil
                .getRequestModel().extend_param, "", "");
        // The reply arrives at riskInspectCallBack.reqFinish through HttpCallbackWrapper.
        CheckLoginManager.getInstance().sendRiskInspect(SlideUtil.getRequestModel(), new CheckLoginManager
                .HttpCallbackWrapper(riskInspectCallBack));
        AppMethodBeat.o(93156);
    }

    @Override
    public boolean isSetDeviceConfig() {
        AppMethodBeat.i(93152);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28135, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(93152);
            return patched;
        }
        // True once setDeviceInfo has stored a source on the CheckLoginConfig singleton; because
        // the singleton is shared, this holds for every CheckLogin instance.
        boolean isSet = CheckLoginConfig.getInstance().getDeviceInfoConfigSource() != null;
        AppMethodBeat.o(93152);
        return isSet;
    }

    @Override
    public void sendRequest(SlideUtil.CheckLoginListener lis, boolean isTestEnv) {
        AppMethodBeat.i(93155);
        if (PatchProxy.proxy(new Object[]{lis, new Byte(isTestEnv ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 28138, new Class[]{SlideUtil.CheckLoginListener.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93155);
            return;
        }
        // Calls that FastClickUtil counts as too quick are dropped before anything is stored.
        if(FastClickUtil.isFastClick()){
            AppMethodBeat.o(93155);
            return;
        }
        // A null listener or a missing device-info source makes the call return silently, and no
        // callback ever fires.
        if (lis == null || CheckLoginConfig.getInstance().getDeviceInfoConfigSource() == null) {
            AppMethodBeat.o(93155);
            return;
        }
        // The listener and environment go through SlideUtil's static setters, so the most recent
        // sendRequest decides where results are delivered.
        SlideUtil.setCheckLoginListener(lis);
        SlideUtil.setIsTestEnv(isTestEnv);
        sendRiskInspect();
        AppMethodBeat.o(93155);
    }

    @Override
    public void setDeviceInfo(CheckLoginConfig.IDeviceInfoConfigSource lis) {
        AppMethodBeat.i(93153);
        if (PatchProxy.proxy(new Object[]{lis}, this, changeQuickRedirect, false, 28136, new Class[]{CheckLoginConfig.IDeviceInfoConfigSource.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93153);
            return;
        }
        // Writes to the process-wide singleton, which affects every CheckLogin.
        CheckLoginConfig.getInstance().setDeviceIndoConfig(lis);
        AppMethodBeat.o(93153);
    }

    @Override
    public void setLanguage(String lan) {
        AppMethodBeat.i(93154);
        if (PatchProxy.proxy(new Object[]{lan}, this, changeQuickRedirect, false, 28137, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93154);
            return;
        }
        // Also swaps the network-failure tip text, and re-encrypts extend_param so the next
        // request carries the new language; a request already sent keeps the old one.
        this.language = lan;
        TipsConstants.STRING_NETWORK_FAIL = MultUtil.getNetworkErrorMsgByLanguage(lan);
        paramEncrypt();
        AppMethodBeat.o(93154);
    }
}
