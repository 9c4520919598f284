/*
 * Shows a slider-puzzle check as a dialog and sends the finished slide to a verification service,
 * then acts on the risk verdict. After onAttach stores the host Activity weakly, onCreateView
 * builds the window, the back-key and close-button cancel paths, and the slide listener. A
 * finished slide fills verifyMsgModel, and sendVerifySlider writes it into the shared request
 * model from SlideUtil before posting it through CheckLoginManager. The response callback then
 * passes a success token to SlideUtil, opens an image-check dialog, or resets the slider with an
 * error code.
 */
package ctrip.android.view.slideviewlib.widget;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.view.slideviewlib.CheckLoginCallBack;
import ctrip.android.view.slideviewlib.TipsConstants;
import ctrip.android.view.slideviewlib.ViewSlideListener;
import ctrip.android.view.slideviewlib.manager.CheckLoginManager;
import ctrip.android.view.slideviewlib.model.VerifyMsgModel;
import ctrip.android.view.slideviewlib.model.VerifySliderResultModel;
import ctrip.android.view.slideviewlib.model.VerifySliderResultRiskInfoModel;
import ctrip.android.view.slideviewlib.util.JsonUtils;
import ctrip.android.view.slideviewlib.util.SlideUtil;
import ctrip.android.view.slideviewlib.util.StringUtil;
import ctrip.android.view.slideviewlib.util.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class LoginVerifySlideDialog extends DialogFragment {
    /**
     * When PatchProxy reports a call as supported through this field, each method returns the
     * replacement result at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private View view;
    private TextView titleView;
    // 滑动view，简单实现了一个滑块拼图的效果
    private CTSlideView slideView;
    private ImageView closeBtn;
    /**
     * Holds the image-check dialog created on the "Select" path, which is added to the host
     * Activity's FragmentManager rather than nested in this dialog.
     */
    private LoginImageVerifyDialog dialogFragment;
    /**
     * Kept weak so the dialog does not keep the Activity reachable; it is read for the finishing
     * check in dismiss and for the FragmentManager on the image-check path, both of which skip
     * their work if it has been cleared.
     */
    private WeakReference<Activity> wrActivity;
    // 校验结果回调
    private CheckLoginCallBack verifySliderCallBack = new CheckLoginCallBack() {
        @Override
        public void reqFinish(final CheckLoginManager.CheckLoginBaseResponse checkLoginBaseResponse) {
            // The result is null-checked before anything else, so a missing response or a nonzero
            // code goes straight to resetAndShowError(-2) and the trace logs a null map.
            if (PatchProxy.proxy(new Object[]{checkLoginBaseResponse}, this, changeQuickRedirect, false, 28259, new Class[]{CheckLoginManager.CheckLoginBaseResponse.class}, void.class).isSupported) {
                return;
            }
            HashMap<String, Object> map = null;
            if (checkLoginBaseResponse != null && checkLoginBaseResponse.code == 0) {
                final VerifySliderResultModel resultModel = JsonUtils.parse(checkLoginBaseResponse.result, VerifySliderResultModel.class);
                VerifySliderResultRiskInfoModel riskInfoModel = resultModel.risk_info;
                // The map is built only for code 0, recording the verdict, the shared request id
                // and the token for the trace below.
                map = new HashMap<>();
                map.put("code", checkLoginBaseResponse.code);
                map.put("message", checkLoginBaseResponse.message);
                map.put("risk_level", riskInfoModel.risk_level);
                map.put("process_type", riskInfoModel.process_type);
                map.put("rid", SlideUtil.getRequestModel().rid);
                map.put("token", resultModel.token);

                // Accepted only when risk_level is "0" and a token exists; for example risk_level
                // "0" with an empty token falls through to the -1 branch.
                if ("0".equals(riskInfoModel.risk_level) && !StringUtil.emptyOrNull(resultModel.token)) {   // 安全请求
                    slideView.resetAndShowError(0);
                    // The slider is reset at once, while the dismissal and success report run on
                    // the UI thread after a delay of 300.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28260, new Class[0], void.class).isSupported) {
                                return;
                            }
                            dismiss();
                            SlideUtil.onSuccess(resultModel.token, SlideUtil.getRequestModel().rid);
                        }
                    }, 300);
                } else  if ("1".equals(riskInfoModel.risk_level) && "Select".equalsIgnoreCase(riskInfoModel.process_type)) { // 图片验证码
                    slideView.resetAndShowError(0);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28261, new Class[0], void.class).isSupported) {
                                return;
                            }
                            // If the Activity is gone, the image dialog is skipped but this dialog
                            // is still dismissed.
                            if (wrActivity.get() != null) {
                                Bundle bundle = new Bundle();
                                // The whole result model is handed over as a Serializable so the
                                // image dialog can continue from this verdict.
                                bundle.putSerializable("verify_slider_result", resultModel);
                                dialogFragment = LoginImageVerifyDialog.getNewInstance(bundle);
                                FragmentManager manager = wrActivity.get().getFragmentManager();
                                FragmentTransaction transaction = manager.beginTransaction();
                                transaction.add(dialogFragment, "SlideImageDialog");
                                // commitAllowingStateLoss lets the add proceed even if the
                                // Activity has already saved its state.
                                transaction.commitAllowingStateLoss();
                            }
                            LoginVerifySlideDialog.this.dismiss();
                        }
                    }, 300);
                } else { // 其他情况
                    slideView.resetAndShowError(-1);
                }
            } else {
                slideView.resetAndShowError(-2);
            }

            // Logged for every response, including failures, where the map is null.
            StringUtil.logTrace("o_verify_slider_app_sdk_callback", map);
        }
    };

    /**
     * Set by the slide listener just before sendVerifySlider, which reads it; calling
     * sendVerifySlider before any slide has finished leaves it null.
     */
    private VerifyMsgModel verifyMsgModel;


    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28253, new Class[0], void.class).isSupported) {
            return;
        }
        // The marquee is stopped even when the dismissal below is skipped.
        slideView.stopMarquee();
        Activity activity = wrActivity.get();
        if (activity == null) {
            return;
        }
        // Dismissing is skipped while the Activity is finishing or already released.
        if (activity.isFinishing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 28254, new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        super.onAttach(activity);

        wrActivity = new WeakReference<>(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28250, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 28251, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchResult.isSupported) {
            return (View) patchResult.result;
        }
        // A transparent window background lets only the inflated layout show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside do not close the dialog, so leaving it goes only through the back key or
        // the close button, each of which reports a cancel.
        getDialog().setCanceledOnTouchOutside(false);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                PatchProxyResult keyResult = PatchProxy.proxy(new Object[]{dialog, new Integer(keyCode), event}, this, changeQuickRedirect, false, 28256, new Class[]{DialogInterface.class, int.class, KeyEvent.class}, boolean.class);
                if (keyResult.isSupported) {
                    return (Boolean) keyResult.result;
                }
                // Back is consumed and treated the same as the close button: dismiss, then report
                // a cancel to SlideUtil.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    LoginVerifySlideDialog.this.dismiss();
                    SlideUtil.onCancel();
                    return true;
                }
                // Other keys return false so the dialog keeps its default handling.
                return false;
            }
        });

        view = inflater.inflate(2131428336, null);
        // The title view is looked up with the constraintlayout R class imported above, while the
        // other views use numeric ids.
        titleView = (TextView) view.findViewById(R.id.title);
        titleView.setText(TipsConstants.STRING_SLIDE_TITLE);
        slideView = (CTSlideView) view.findViewById(2131233515);
        slideView.setViewSlideListener(new ViewSlideListener() {
            @Override
            public void viewSlideFinish(String time, ArrayList<Point> arrayList) {
                if (PatchProxy.proxy(new Object[]{time, arrayList}, this, changeQuickRedirect, false, 28257, new Class[]{String.class, ArrayList.class}, void.class).isSupported) {
                    return;
                }
                // A new model is made for every slide, so an earlier attempt's time and track are
                // never reused.
                verifyMsgModel = new VerifyMsgModel();
                verifyMsgModel.slidingTime = time;
                // The touch points collected during the slide are turned into a JSON string by
                // SlideUtil.
                verifyMsgModel.slidingTrack = SlideUtil.getCoordinatesJsonStr(arrayList);
                sendVerifySlider();

            }
        });
        closeBtn = (ImageView) view.findViewById(2131233516);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28258, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                LoginVerifySlideDialog.this.dismiss();
                SlideUtil.onCancel();
            }
        });



        return view;
    }


    public void sendVerifySlider() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28252, new Class[0], void.class).isSupported) {
            return;
        }
        // verify_msg must be set first because the MD5 signature on the next line is computed from
        // the encrypted value together with dimensions and extend_param.
        SlideUtil.getRequestModel().verify_msg = SlideUtil.encrypt(verifyMsgModel.toJSONObject().toString());
        SlideUtil.getRequestModel().sign = SlideUtil.getMd5Sign(SlideUtil.getRequestModel().verify_msg, SlideUtil.getRequestModel().dimensions, SlideUtil.getRequestModel().extend_param, "", "");
        // captcha_type and token are cleared on the shared model so values from an earlier step
        // are not sent with this slide.
        SlideUtil.getRequestModel().captcha_type = "";
        SlideUtil.getRequestModel().token = "";
        // The wrapped verifySliderCallBack receives the response and drives the branches above.
        CheckLoginManager.getInstance().sendVerifySlider(SlideUtil.getRequestModel(), new CheckLoginManager.HttpCallbackWrapper(verifySliderCallBack));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 28255, new Class[]{FragmentManager.class, String.class}, void.class).isSupported) {
            return;
        }
        // An IllegalStateException from showing, such as after the host has saved its state, is
        // printed and ignored, so the dialog simply does not appear.
        try {
            super.show(manager, tag);
        }catch (IllegalStateException e){
            e.printStackTrace();
        }
    }
}
