/*
 * Runs a modal image-selection check during login: the user marks points on a decoded picture, and
 * the marks and elapsed time go to CheckLoginManager. The shared field verifySliderResultModel
 * comes in through the fragment arguments in onCreate, is read by refreshData when the view is
 * built, and is replaced by every refresh or verify reply before that reply is acted on. Both
 * reply callbacks branch the same way on risk_level and process_type: report success, switch to
 * the slider dialog, load new images, or show a forbidden message. onAttach must run before
 * onCreateDialog, which hands the held activity to MDialog.
 */
package ctrip.android.view.slideviewlib.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.slideviewlib.CheckLoginCallBack;
import ctrip.android.view.slideviewlib.ImageClickListener;
import ctrip.android.view.slideviewlib.TipsConstants;
import ctrip.android.view.slideviewlib.manager.CheckLoginManager;
import ctrip.android.view.slideviewlib.model.VerifyMsgModel;
import ctrip.android.view.slideviewlib.model.VerifySliderResultModel;
import ctrip.android.view.slideviewlib.model.VerifySliderResultParamModel;
import ctrip.android.view.slideviewlib.model.VerifySliderResultRiskInfoModel;
import ctrip.android.view.slideviewlib.model.VerifySliderResultValueModel;
import ctrip.android.view.slideviewlib.util.FastClickUtil;
import ctrip.android.view.slideviewlib.util.JsonUtils;
import ctrip.android.view.slideviewlib.util.SlideUtil;
import ctrip.android.view.slideviewlib.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Acts as its own click listener for the refresh and submit buttons, and onClick tells the two
 * apart by view id. The shared request from SlideUtil.getRequestModel() carries the token between
 * calls.
 */
public class LoginImageVerifyDialog extends DialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly, so code running after the activity is gone gets null from get(). The callbacks
     * and refreshData check for that before using it.
     */
    private WeakReference<Activity> wrActivity;

    private CTVerifyImageView verifyImageView;
    private RelativeLayout refreshBtn;
    private LoadingButton submitBtn;
    private TextView imageText;
    private View view;
    private TextView refreshText;

    /**
     * Decoded by refreshData from process_value big_image and small_image, and replaced on every
     * reload.
     */
    private Bitmap bigBitmap;
    private Bitmap smallBitmap;
    private ImageView smallImage;

    /**
     * Number of points the user may mark. It is parsed from the decrypted param.auto, and -1 is
     * replaced by 5.
     */
    private int maxCount;
    /**
     * Set when images load in refreshData. endTime is set on the submit tap and cleared in the
     * verify callback, and sendVerifyText sends the difference as inputTime.
     */
    private long startTime;
    private long endTime;
    /**
     * Holds the latest server result. Images, the point count and the token are all read from
     * here.
     */
    private VerifySliderResultModel verifySliderResultModel;

    /**
     * Handles the reply to sendRefreshText. A null result shows the network-failure message, and a
     * non-zero code shows the slide-failure message.
     */
    private CheckLoginCallBack refreshTextCallBack = new CheckLoginCallBack() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void reqFinish(CheckLoginManager.CheckLoginBaseResponse result) {
            AppMethodBeat.i(93264);
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 28248, new Class[]{CheckLoginManager.CheckLoginBaseResponse.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(93264);
                return;
            }
            Activity activity = wrActivity.get();
            HashMap whiteListMap = null;
            if (result == null || result.code != 0) {
                if (result != null) {
                    if (activity != null) {
                        SlideUtil.showErrorMsg(activity.getApplicationContext(), TipsConstants.STRING_SLIDE_FAIL);
                    }
                } else if (activity != null) {
                    SlideUtil.showErrorMsg(activity.getApplicationContext(), TipsConstants.STRING_NETWORK_FAIL);
                }
            } else {
                // Stored on the dialog before branching, so a following refreshData reads the
                // images from this reply.
                VerifySliderResultModel verifySliderResultModel = JsonUtils.parse(result.result, VerifySliderResultModel.class);
                LoginImageVerifyDialog.this.verifySliderResultModel = verifySliderResultModel;
                VerifySliderResultRiskInfoModel verifySliderResultRiskInfoModel = verifySliderResultModel.risk_info;
                // The trace map is only built on the success path, so a failed reply logs the
                // trace with a null map.
                whiteListMap = new HashMap();
                whiteListMap.put("code", result.code);
                whiteListMap.put("message", result.message);
                whiteListMap.put("risk_level", verifySliderResultRiskInfoModel.risk_level);
                whiteListMap.put("process_type", verifySliderResultRiskInfoModel.process_type);
                whiteListMap.put("rid", SlideUtil.getRequestModel().rid);
                whiteListMap.put("token", LoginImageVerifyDialog.this.verifySliderResultModel.token);
                // A pass needs risk_level "0" and a non-empty token. With risk_level "0" and an
                // empty token, neither "1" branch matches either, so the forbidden message is
                // shown.
                if ("0".equals(verifySliderResultRiskInfoModel.risk_level) && !StringUtil.emptyOrNull(LoginImageVerifyDialog.this.verifySliderResultModel.token)) {
                    LoginImageVerifyDialog.this.dismiss();
                    SlideUtil.onSuccess(LoginImageVerifyDialog.this.verifySliderResultModel.token, SlideUtil.getRequestModel().rid);
                } else if ("1".equals(verifySliderResultRiskInfoModel.risk_level) && "Slider".equalsIgnoreCase(verifySliderResultRiskInfoModel.process_type)) {
                    LoginImageVerifyDialog.this.dismiss();
                    if (activity != null) {
                        SlideUtil.showSliderDialog(activity);
                    }
                } else if ("1".equals(verifySliderResultRiskInfoModel.risk_level) && "Select".equalsIgnoreCase(verifySliderResultRiskInfoModel.process_type)) {
                    // A new select challenge reloads images and points from the model just stored,
                    // with no message.
                    LoginImageVerifyDialog.this.refreshData();
                } else if (activity != null) {
                    SlideUtil.showErrorMsg(activity.getApplicationContext(), TipsConstants.STRING_FORBIDDEN);
                }
            }
            // Runs on every branch, undoing the setClickable(false) in sendRefreshText so the user
            // can refresh again.
            LoginImageVerifyDialog.this.refreshBtn.setClickable(true);
            StringUtil.logTrace("o_refresh_text_app_sdk_callback", whiteListMap);
            AppMethodBeat.o(93264);
        }
    };

    /**
     * Handles the reply to sendVerifyText. Its branches match the refresh callback except for the
     * select case.
     */
    private CheckLoginCallBack verifyTextCallBack = new CheckLoginCallBack() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void reqFinish(CheckLoginManager.CheckLoginBaseResponse result) {
            AppMethodBeat.i(93265);
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 28249, new Class[]{CheckLoginManager.CheckLoginBaseResponse.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(93265);
                return;
            }
            // Pairs with the setChange call in onClick made before the request went out, so the
            // submit button is toggled back once a reply arrives.
            submitBtn.setChange();
            // Cleared so a stale submit time is not reused; the next submit tap sets it again.
            endTime = 0;
            Activity activity = wrActivity.get();
            HashMap whiteListMap = null;
            if (result == null || result.code != 0) {
                if (result != null) {
                    if (activity != null) {
                        SlideUtil.showErrorMsg(activity.getApplicationContext(), TipsConstants.STRING_SLIDE_FAIL);
                    }
                } else if (activity != null) {
                    SlideUtil.showErrorMsg(activity.getApplicationContext(), TipsConstants.STRING_NETWORK_FAIL);
                }
            } else {
                VerifySliderResultModel verifySliderResultModel = JsonUtils.parse(result.result, VerifySliderResultModel.class);
                LoginImageVerifyDialog.this.verifySliderResultModel = verifySliderResultModel;
                VerifySliderResultRiskInfoModel verifySliderResultRiskInfoModel = verifySliderResultModel.risk_info;
                whiteListMap = new HashMap();
                whiteListMap.put("code", result.code);
                whiteListMap.put("message", result.message);
                whiteListMap.put("risk_level", verifySliderResultRiskInfoModel.risk_level);
                whiteListMap.put("process_type", verifySliderResultRiskInfoModel.process_type);
                whiteListMap.put("rid", SlideUtil.getRequestModel().rid);
                whiteListMap.put("token", LoginImageVerifyDialog.this.verifySliderResultModel.token);
                if ("0".equals(verifySliderResultRiskInfoModel.risk_level) && !StringUtil.emptyOrNull(LoginImageVerifyDialog.this.verifySliderResultModel.token)) {
                    LoginImageVerifyDialog.this.dismiss();
                    SlideUtil.onSuccess(LoginImageVerifyDialog.this.verifySliderResultModel.token, SlideUtil.getRequestModel().rid);
                } else if ("1".equals(verifySliderResultRiskInfoModel.risk_level) && "Slider".equalsIgnoreCase(verifySliderResultRiskInfoModel.process_type)) {
                    LoginImageVerifyDialog.this.dismiss();
                    if (activity != null) {
                        SlideUtil.showSliderDialog(activity);
                    }
                } else if ("1".equals(verifySliderResultRiskInfoModel.risk_level) && "Select".equalsIgnoreCase(verifySliderResultRiskInfoModel.process_type)) {
                    if (activity != null) {
                        SlideUtil.showErrorMsg(activity.getApplicationContext(), TipsConstants.STRING_SELECT_SELECT_ERROR);
                    }
                    LoginImageVerifyDialog.this.refreshData();
                } else if (activity != null) {
                    SlideUtil.showErrorMsg(activity.getApplicationContext(), TipsConstants.STRING_FORBIDDEN);
                }
            }
            StringUtil.logTrace("o_verify_text_app_sdk_callback", whiteListMap);
            AppMethodBeat.o(93265);
        }
    };

    /** Dialog that ignores cancel, dismiss and show listeners set on it. */
    public class MDialog extends Dialog {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MDialog(@NonNull Context context) {
            super(context);
        }

        public MDialog(@NonNull Context context, int i) {
            super(context, i);
        }

        public MDialog(@NonNull Context context, boolean z, @Nullable DialogInterface.OnCancelListener onCancelListener) {
            super(context, z, onCancelListener);
        }

        /**
         * DialogFragment registers itself through these setters, so with empty bodies its own
         * onCancel and onDismiss are never linked to this dialog. Closing goes through the
         * explicit dismiss() calls in this class.
         */
        @Override
        public void setOnCancelListener(@Nullable DialogInterface.OnCancelListener onCancelListener) {
        }

        @Override
        public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener onDismissListener) {
        }

        @Override
        public void setOnShowListener(@Nullable DialogInterface.OnShowListener onShowListener) {
        }
    }

    /**
     * Public no-argument constructor, as the framework needs to recreate a fragment. State arrives
     * through arguments instead.
     */
    public LoginImageVerifyDialog() {
        AppMethodBeat.i(93266);
        AppMethodBeat.o(93266);
    }

    /**
     * The bundle should hold a Serializable VerifySliderResultModel under "verify_slider_result",
     * which onCreate reads back.
     */
    public static LoginImageVerifyDialog getNewInstance(Bundle bundle) {
        AppMethodBeat.i(93267);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bundle}, null, changeQuickRedirect, true, 28233, new Class[]{Bundle.class}, LoginImageVerifyDialog.class);
        if (proxyResult.isSupported) {
            LoginImageVerifyDialog loginImageVerifyDialog = (LoginImageVerifyDialog) proxyResult.result;
            AppMethodBeat.o(93267);
            return loginImageVerifyDialog;
        }
        LoginImageVerifyDialog loginImageVerifyDialog2 = new LoginImageVerifyDialog();
        loginImageVerifyDialog2.setArguments(bundle);
        AppMethodBeat.o(93267);
        return loginImageVerifyDialog2;
    }

    /**
     * Requires verifySliderResultModel with risk_info.process_value and param, and the views bound
     * in onCreateView. It is called at the end of onCreateView and from both callbacks on a select
     * outcome.
     */
    private void refreshData() {
        int width;
        AppMethodBeat.i(93274);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28240, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(93274);
            return;
        }
        VerifySliderResultValueModel verifySliderResultValueModel = this.verifySliderResultModel.risk_info.process_value;
        VerifySliderResultParamModel verifySliderResultParamModel = this.verifySliderResultModel.param;
        this.bigBitmap = stringToBitmap(verifySliderResultValueModel.big_image);
        this.smallBitmap = stringToBitmap(verifySliderResultValueModel.small_image);
        this.verifyImageView.setImageBg(this.bigBitmap);
        // Keeps the picture's aspect ratio at a fixed 300dp width. Example: a 600x300 bitmap at
        // density 3 gives a width of 900px and a height of (300/600)*900 = 450px.
        float height = ((float) this.bigBitmap.getHeight()) * 1.0f;
        float width2 = (float) this.bigBitmap.getWidth();
        Activity activity = this.wrActivity.get();
        if (activity != null) {
            width = SlideUtil.dip2px(activity, 300.0f);
        } else {
            // With no activity the size cannot be converted from dp, so the view gets zero width
            // and height.
            width = 0;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, (int) ((height / width2) * ((float) width)));
        this.verifyImageView.setLayoutParams(layoutParams);
        // The point limit is sent encrypted. StringUtil.toInt result -1 is the case replaced by
        // the default below.
        this.maxCount = StringUtil.toInt(SlideUtil.decrypt(verifySliderResultParamModel.auto));
        int i = this.maxCount;
        // fall back to 5 selectable points when the value can't be read
        if (i == -1) {
            i = 5;
        }
        this.maxCount = i;
        this.verifyImageView.setMaxCount(this.maxCount);
        // Looked up on every reload instead of once in onCreateView, then given the newly decoded
        // small bitmap.
        this.smallImage = (ImageView) this.view.findViewById(2131233519);
        this.smallImage.setImageBitmap(this.smallBitmap);
        this.imageText.setText(TipsConstants.STRING_SELECT_CLICKABLE_FALSE);
        // Clears marks left from the previous challenge so the point count starts again for the
        // new image.
        this.verifyImageView.reFreshAndClear();
        // Starts the timer whose difference from endTime becomes inputTime in sendVerifyText.
        this.startTime = System.currentTimeMillis();
        // Writes the new token into the shared request, so the next refresh or verify is signed
        // with it.
        SlideUtil.getRequestModel().token = this.verifySliderResultModel.token;
        AppMethodBeat.o(93274);
    }

    @Override
    public void onAttach(Activity activity) {
        AppMethodBeat.i(93276);
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 28242, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93276);
            return;
        }
        super.onAttach(activity);
        // Must happen before onCreateDialog, which passes wrActivity.get() straight to MDialog.
        this.wrActivity = new WeakReference<>(activity);
        AppMethodBeat.o(93276);
    }

    @Override
    public void onClick(View view2) {
        AppMethodBeat.i(93271);
        if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 28237, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93271);
            return;
        }
        int id = view2.getId();
        // Same id as refreshBtn in onCreateView. Refresh has no fast-click guard, but
        // sendRefreshText makes the button unclickable until the reply.
        if (id == 2131233240) {
            sendRefreshText();
        } else if (id == 2131234466) {
            // Repeated quick taps on submit are dropped before any state changes.
            if (FastClickUtil.isFastClick()) {
                AppMethodBeat.o(93271);
                return;
            } else {
                // endTime is taken at the tap, so the time spent waiting on the network is not
                // part of inputTime.
                this.submitBtn.setChange();
                this.endTime = System.currentTimeMillis();
                sendVerifyText();
            }
        }
        AppMethodBeat.o(93271);
    }

    @Override
    public void onCreate(Bundle bundle) {
        AppMethodBeat.i(93268);
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 28234, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93268);
            return;
        }
        super.onCreate(bundle);
        if (getArguments() != null) {
            // Gives refreshData its first challenge. Without arguments the field stays null until
            // a reply sets it.
            this.verifySliderResultModel = (VerifySliderResultModel) getArguments().getSerializable("verify_slider_result");
        }
        AppMethodBeat.o(93268);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AppMethodBeat.i(93270);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 28236, new Class[]{Bundle.class}, Dialog.class);
        if (proxyResult.isSupported) {
            Dialog dialog = (Dialog) proxyResult.result;
            AppMethodBeat.o(93270);
            return dialog;
        }
        // Built from the weakly held activity, so it relies on onAttach having run first.
        MDialog mDialog = new MDialog(this.wrActivity.get());
        AppMethodBeat.o(93270);
        return mDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        AppMethodBeat.i(93269);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 28235, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View patchedView = (View) proxyResult.result;
            AppMethodBeat.o(93269);
            return patchedView;
        }
        // getDialog() is only non-null when the fragment is shown as a dialog. In that case the
        // window gets a transparent background and no title.
        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before content is set,
            // which onCreateView does ahead of the framework.
            getDialog().requestWindowFeature(1);
            // Outside taps do not close it. Only the back key and the close view do, and both
            // report SlideUtil.onCancel.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    AppMethodBeat.i(93261);
                    PatchProxyResult keyResult = PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i), keyEvent}, this, changeQuickRedirect, false, 28245, new Class[]{DialogInterface.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                    if (keyResult.isSupported) {
                        boolean handled = (Boolean) keyResult.result;
                        AppMethodBeat.o(93261);
                        return handled;
                    }
                    // back key closes the dialog and cancels the verification
                    if (i != KeyEvent.KEYCODE_BACK) {
                        AppMethodBeat.o(93261);
                        // Other keys return false so the dialog's default key handling still runs.
                        return false;
                    }
                    LoginImageVerifyDialog.this.dismiss();
                    SlideUtil.onCancel();
                    AppMethodBeat.o(93261);
                    return true;
                }
            });
        }
        // Inflated without a parent. Every later findViewById call searches this root, which
        // refreshData also uses.
        this.view = layoutInflater.inflate(2131428337, null);
        // The close view does the same as the back key: it dismisses and reports cancel.
        this.view.findViewById(2131232013).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                AppMethodBeat.i(93262);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28246, new Class[]{View.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(93262);
                    return;
                }
                LoginImageVerifyDialog.this.dismiss();
                SlideUtil.onCancel();
                AppMethodBeat.o(93262);
            }
        });
        this.imageText = (TextView) this.view.findViewById(2131232026);
        this.verifyImageView = (CTVerifyImageView) this.view.findViewById(2131232027);
        this.verifyImageView.setImageClickListener(new ImageClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(boolean z) {
                AppMethodBeat.i(93263);
                if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28247, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(93263);
                    return;
                }
                if (z) {
                    LoginImageVerifyDialog.this.imageText.setText(TipsConstants.STRING_SELECT_CLICKABLE_TRUE);
                } else {
                    LoginImageVerifyDialog.this.imageText.setText(TipsConstants.STRING_SELECT_CLICKABLE_FALSE);
                }
                AppMethodBeat.o(93263);
            }
        });
        this.refreshBtn = (RelativeLayout) this.view.findViewById(2131233240);
        this.refreshText = (TextView) this.view.findViewById(2131233242);
        this.refreshText.setText(TipsConstants.STRING_SELECT_REFRESH);
        this.refreshBtn.setOnClickListener(this);
        this.submitBtn = (LoadingButton) this.view.findViewById(2131234466);
        this.submitBtn.setShowText(TipsConstants.STRING_SELECT_SUBMIT);
        this.submitBtn.setOnClickListener(this);
        // Runs last because it needs verifyImageView, imageText and this.view already bound.
        refreshData();
        View view2 = this.view;
        AppMethodBeat.o(93269);
        return view2;
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(93277);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28243, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(93277);
            return;
        }
        super.onDestroy();
        AppMethodBeat.o(93277);
    }

    /**
     * Asks for a new challenge with an empty verify_msg. The sign is computed over that same empty
     * string plus the request's dimensions, extend_param, type and token.
     */
    public void sendRefreshText() {
        AppMethodBeat.i(93273);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28239, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(93273);
            return;
        }
        // Disabled until refreshTextCallBack turns it back on, so only one refresh request is in
        // flight at a time.
        this.refreshBtn.setClickable(false);
        CheckLoginManager.CheckLoginRequestModel requestModel = SlideUtil.getRequestModel();
        requestModel.verify_msg = "";
        requestModel.captcha_type = "SELECT";
        requestModel.token = SlideUtil.getRequestModel().token;
        requestModel.sign = SlideUtil.getMd5Sign("", requestModel.dimensions, requestModel.extend_param, requestModel.captcha_type, requestModel.token);
        CheckLoginManager.getInstance().sendRefreshText(requestModel, new CheckLoginManager.HttpCallbackWrapper(this.refreshTextCallBack));
        AppMethodBeat.o(93273);
    }

    /**
     * Sends the marked points, scaled by the view's scale factors, together with the elapsed time.
     * The JSON is encrypted first, and the sign is computed over the encrypted text, so the two
     * must stay in this order.
     */
    public void sendVerifyText() {
        AppMethodBeat.i(93275);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28241, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(93275);
            return;
        }
        CheckLoginManager.CheckLoginRequestModel requestModel = SlideUtil.getRequestModel();
        VerifyMsgModel verifyMsgModel = new VerifyMsgModel();
        verifyMsgModel.value = verifyMsgModel.getValueStr(this.verifyImageView.getRectList(), this.verifyImageView.getScaleW(), this.verifyImageView.getScaleH());
        // Elapsed milliseconds as a string. Example: startTime 1000 and endTime 4500 give "3500".
        verifyMsgModel.inputTime = "" + (this.endTime - this.startTime);
        requestModel.captcha_type = "SELECT";
        requestModel.verify_msg = SlideUtil.encrypt(verifyMsgModel.toJSONObject().toString());
        requestModel.token = SlideUtil.getRequestModel().token;
        requestModel.sign = SlideUtil.getMd5Sign(requestModel.verify_msg, requestModel.dimensions, requestModel.extend_param, requestModel.captcha_type, requestModel.token);
        CheckLoginManager.getInstance().sendVerifyText(requestModel, new CheckLoginManager.HttpCallbackWrapper(this.verifyTextCallBack));
        AppMethodBeat.o(93275);
    }

    /**
     * Decodes Base64 with flag 0 (Base64.DEFAULT) and then the image bytes. It returns null when
     * either step fails, including null input, because any exception is caught here.
     */
    public Bitmap stringToBitmap(String str) {
        AppMethodBeat.i(93272);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 28238, new Class[]{String.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            Bitmap patchedBitmap = (Bitmap) proxyResult.result;
            AppMethodBeat.o(93272);
            return patchedBitmap;
        }
        Bitmap bitmap = null;
        try {
            byte[] decode = Base64.decode(str, 0);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(93272);
        return bitmap;
    }
}
