/*
 * Builds a dimmed bottom dialog from an IMICMD command, with a title, an optional order or info
 * card parsed from JSON, a message and one or two buttons in a flexbox. onCreate inflates the
 * layout and fills the views through processTitle, processCore and processContent, falling back to
 * processDefaultContent. It cancels the dialog when the command is null or none of these shows
 * anything. Buttons are built only after content passes that check, and each one dismisses the
 * dialog before reporting to the AICMDListener. A posted check caps the scroll area at 250dp.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.eltatro.train.R;

import ctrip.android.imdomain.commonview.model.IMICMD;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.widget.dialog.IMKitBaseFloatDialog;
import ctrip.android.imlib.sdk.utils.APPUtil;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

public class IMKitAICMDDialog extends IMKitBaseFloatDialog {
    private View rootView;
    private IMTextView tvTitle;
    private IMTextView tvMessage;
    private IMTextView tvInfoTitle;
    private IMTextView tvInfoDesc;
    private IMKitFlexBoxLayout fbBtns;
    private View vInfo;
    private IMScrollView infoScrollView;
    private View vOrder;
    private View vShadow;

    /**
     * When null, onCreate cancels at once and processBtns does nothing.
     */
    private IMICMD mQaCMD;
    private Context mContext;
    private AICMDListener mListener;
    /**
     * Either flag forces stacked buttons; alert also drops the cancel button and changes the
     * default confirm text.
     */
    private boolean btnVertical;
    private boolean alert;

    /**
     * btnVertical starts as the result of APPUtil.isIBUAPP() when each params object is created.
     */
    public static class AIDialogParams {
        public IMICMD qaCMD;
        public boolean btnVertical = APPUtil.isIBUAPP();
        public boolean alert;
    }

    /**
     * A null dialogParams leaves mQaCMD null, so the dialog cancels itself in onCreate. A null
     * listener means buttons only dismiss.
     */
    public IMKitAICMDDialog(@NonNull Context context, AIDialogParams dialogParams, AICMDListener listener) {
        super(context, R.style.imkitBottomDialog);
        mContext = context;
        if (dialogParams != null) {
            this.mQaCMD = dialogParams.qaCMD;
            this.btnVertical = dialogParams.btnVertical;
            this.alert = dialogParams.alert;
        }
        mListener = listener;
    }

    public interface AICMDListener {
        void onClick(boolean needCallback , boolean isOk);
    }


    /**
     * Returns null for empty text, so callers must allow a missing button. isOk picks the solid or
     * the stroke style and is passed back to the listener unchanged, together with needCallback.
     */
    private IMTextView getButton(boolean isOk, String okTxt, boolean needCallback) {
        if (TextUtils.isEmpty(okTxt)) {
            return null;
        }

        IMTextView okBtn = new IMTextView(mContext);
        okBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        okBtn.setGravity(Gravity.CENTER);
        okBtn.setMaxLines(APPUtil.isIBUAPP() ? 2 : 1);
        okBtn.setEllipsize(TextUtils.TruncateAt.END);
        okBtn.setIncludeFontPadding(false);
        if(isOk){
            okBtn.setBackgroundResource(R.drawable.imkit_new_common_button_solid);
            okBtn.setTextColor(ResourceUtil.getColorStateList(mContext,R.color.imkit_new_common_button_solid_text));
        }else {
            okBtn.setBackgroundResource(R.drawable.imkit_new_common_button_stroke);
            okBtn.setTextColor(ResourceUtil.getColorStateList(mContext,R.color.imkit_new_common_button_stroke_text));
        }
        okBtn.setText(okTxt);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closing.
                dismiss();
                if (mListener != null) {
                    mListener.onClick(needCallback, isOk);
                }
            }
        });
        okBtn.setMinHeight(DensityUtils.dp2px(36));
        return okBtn;
    }

    /**
     * Estimates each button's needed width as twice its text width plus one spacing, and compares
     * that to width() minus padding on both sides. For example, with width 1080 and 24px padding
     * the limit is 1032; a 520px label needs 1040 plus spacing, so the buttons stack.
     */
    private void measureLocation(IMTextView okBtn, IMTextView cancelBtn) {
        int screenTotalWidth = width();
        // dialog padding
        int dialogPadding = DensityUtils.getPxForRes(R.dimen.imkit_dialog_cmd_padding) * 2;
        // 按钮左右间距
        int spacing = DensityUtils.getPxForRes(R.dimen.imkit_flex_divider_height);
        int maxContainerWith = screenTotalWidth - dialogPadding;
        int okWidth = 0;
        if (okBtn != null) {
            okWidth = ((int) okBtn.getPaint().measureText(okBtn.getText().toString())) * 2 + spacing;
        }
        int cancelWidth = 0;
        if (cancelBtn != null) {
            cancelWidth = ((int) cancelBtn.getPaint().measureText(cancelBtn.getText().toString())) * 2 + spacing;
        }
        // btnVertical or alert force stacking whatever the text widths; only otherwise is the
        // measured width consulted.
        boolean layoutVertical = false;
        if(btnVertical){
            layoutVertical = true;
        }else if(alert){
            layoutVertical = true;
        }
        if(!layoutVertical){
            if(okBtn != null && okWidth - maxContainerWith > 0){
                layoutVertical = true;
            }else if(cancelBtn != null && cancelWidth - maxContainerWith > 0){
                layoutVertical = true;
            }
        }
        boolean between = !layoutVertical;
        // Side by side, a width of 0 plus grow 1 splits the row evenly between the buttons;
        // stacked, MATCH_PARENT gives each button its own full-width line. The same params object
        // serves both buttons.
        FlexboxLayout.LayoutParams flexParams = new FlexboxLayout.LayoutParams(between ? 0 : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flexParams.setFlexGrow(1);
        if (cancelBtn != null) {
            fbBtns.addView(cancelBtn, flexParams);
        }
        if (okBtn != null) {
            // side by side the confirm button is appended, stacked it goes on top
            fbBtns.addView(okBtn, between ? -1 : 0, flexParams);
        }

    }

    /**
     * Clears earlier buttons first, so repeated calls do not pile them up. Default texts exist
     * only for cmdV1 commands; otherwise an empty OK or cancel text yields no button for it.
     */
    private void processBtns() {
        if (fbBtns == null || mQaCMD == null) {
            return;
        }
        fbBtns.removeAllViews();
        String defaultOk = null;
        if (mQaCMD.cmdV1()) {
            defaultOk = alert ? IMTextUtil.getString(R.string.key_common_popup_tip_comments_close) : IMTextUtil.getString(
                    R.string.key_im_servicechat_confirm);
        }
        String okTip = !TextUtils.isEmpty(mQaCMD.getOK()) ? mQaCMD.getOK() : defaultOk;

        // needCallback is false only for a cmdV1 alert, where the confirm button just closes the
        // dialog.
        IMTextView okBtn = getButton(true, okTip, !(mQaCMD.cmdV1() && alert));
        String defaultCancel = null;
        if (mQaCMD.cmdV1()) {
            defaultCancel = IMTextUtil.getString(R.string.key_common_tip_hotelchat_cancel);
        }
        String cancelTip = !TextUtils.isEmpty(mQaCMD.getCancel()) ? mQaCMD.getCancel() : defaultCancel;
        // An alert never has a cancel button, even when cancel text is present.
        IMTextView cancelBtn = alert ? null : getButton(false, cancelTip, true);

        measureLocation(okBtn, cancelBtn);

    }

    /**
     * With an empty title the layout's own title text is left untouched.
     */
    private void processTitle() {
        if (mQaCMD == null || TextUtils.isEmpty(mQaCMD.getTitle())) {
            return;
        }
        IMViewUtil.setText(tvTitle, mQaCMD.getTitle(), true);
    }

    /**
     * Shows msgV2 and reports whether it did; an empty value hides the message view, which
     * processDefaultContent may show again.
     */
    private boolean processContent() {
        if (tvMessage == null) {
            return false;
        }
        if (mQaCMD == null || TextUtils.isEmpty(mQaCMD.getMsgV2())) {
            tvMessage.setVisibility(View.GONE);
            return false;
        }
        tvMessage.setText(mQaCMD.getMsgV2());
        return true;
    }

    /**
     * Requires both coreInfo and coreType. Unparseable JSON, an unknown type, or an "other" card
     * without a title returns false. The message is centred only when info or type is empty or the
     * JSON is null. The order card reads the keys icon, status, title, desp and passenger.
     */
    private boolean processCore() {
        if (mQaCMD == null || TextUtils.isEmpty(mQaCMD.getCoreInfo()) || TextUtils.isEmpty(mQaCMD.getCoreType())) {
            tvMessage.setGravity(Gravity.CENTER);
            return false;
        }
        JSONObject jInfo =_processJSON(mQaCMD.getCoreInfo());
        if (jInfo == null) {
            tvMessage.setGravity(Gravity.CENTER);
            return false;
        }

        if ("order".equalsIgnoreCase(mQaCMD.getCoreType())) {
            IMImageView imgOrder = (IMImageView)vOrder.findViewById(R.id.order_img);
            IMTextView tvOrderStatus = (IMTextView)vOrder.findViewById(R.id.order_status);
            IMTextView tvOrderTitle = (IMTextView)vOrder.findViewById(R.id.order_title);
            tvOrderTitle.getPaint().setFakeBoldText(true);
            IMTextView tvOrderDesc = (IMTextView)vOrder.findViewById(R.id.order_desc);
            IMTextView tvOrderPax = (IMTextView)vOrder.findViewById(R.id.order_per);
            IMImageLoaderUtil.displayRoundImage(jInfo.getString("icon"), imgOrder, R.drawable.imkit_default_logo_img);

            IMViewUtil.setText(tvOrderStatus,jInfo.getString("status"),false);
            IMViewUtil.setText(tvOrderTitle,jInfo.getString("title"),false);
            IMViewUtil.setText(tvOrderDesc,jInfo.getString("desp"),true);
            IMViewUtil.setText(tvOrderPax,jInfo.getString("passenger"),true);
            vOrder.setVisibility(View.VISIBLE);
        } else if ("other".equalsIgnoreCase(mQaCMD.getCoreType())) {
            String title = jInfo.getString("title");
            if (!TextUtils.isEmpty(title)) {
                // Only the title is filled for "other"; tvInfoDesc is never set here.
                tvInfoTitle.setText(title);
                tvInfoTitle.getPaint().setFakeBoldText(true);
                vInfo.setVisibility(View.VISIBLE);
            } else {
                return false;
            }

        } else {
            return false;
        }
        return true;
    }

    /**
     * Falls back to the plain msg text and sets the view visible explicitly, because
     * processContent may have hidden it.
     */
    private boolean processDefaultContent() {
        if (tvMessage == null) {
            return false;
        }
        if (mQaCMD == null || TextUtils.isEmpty(mQaCMD.getMsg())) {
            tvMessage.setVisibility(View.GONE);
            return false;
        }
        tvMessage.setText(mQaCMD.getMsg());
        tvMessage.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mQaCMD == null) {
            this.cancel();
            return;
        }

        setContentView(R.layout.imkit_dialog_ai_cmd);
        // The 0.6 dim applies to whatever lies behind the dialog window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.6f);

        // Every view is looked up before the process methods run, since they write straight into
        // these fields.
        rootView = findViewById(R.id.dialog_root);
        tvTitle = (IMTextView)findViewById(R.id.dialog_title);
        tvMessage = (IMTextView)findViewById(R.id.dialog_message);
        tvMessage.setLineSpacing(0,1.2f);
        fbBtns = (IMKitFlexBoxLayout)findViewById(R.id.dialog_btns);
        infoScrollView = (IMScrollView)findViewById(R.id.dialog_scroller);

        vInfo = findViewById(R.id.info_notify);
        tvInfoTitle = (IMTextView)vInfo.findViewById(R.id.notify_title);
        tvInfoDesc = (IMTextView)vInfo.findViewById(R.id.notify_desc);
        vOrder = findViewById(R.id.info_order);
        vShadow = findViewById(R.id.dialog_shadow);

        processTitle();
        boolean hasCore = processCore();
        boolean hasContent = processContent();
        // Because of short-circuiting, processDefaultContent runs only when neither a core card
        // nor msgV2 was shown.
        if (!hasCore && !hasContent && !processDefaultContent()) {
            this.cancel();
            return;
        }
        processBtns();
        LogUtil.d("IMKitAICMDDialog", "scroll height = " + infoScrollView.getHeight());
        // The post defers the height check to the view's message queue, so getHeight can report a
        // laid-out size rather than the pre-layout one logged above.
        infoScrollView.post(new Runnable() {
            @Override
            public void run() {
                int maxScrollHeight = DensityUtils.dp2px(250);
                int height = infoScrollView.getHeight();
                // For example, content measuring 300dp is pinned to 250dp and the shadow is shown
                // to signal more below; shorter content keeps its height and no shadow.
                if (height > maxScrollHeight) {
                    infoScrollView.getLayoutParams().height = maxScrollHeight;
                    vShadow.setVisibility(View.VISIBLE);
                }
                LogUtil.d("IMKitAICMDDialog", "post scroll height = " + infoScrollView.getHeight());
            }
        });
    }

    /**
     * Any parse exception is printed and turned into null, and the caller treats null as "no core
     * card".
     */
    private JSONObject _processJSON(String coreInfo) {
        JSONObject jInfo = null;
        try {
            jInfo = JSON.parseObject(coreInfo);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return jInfo;
    }

}
