/*
 * Turns user actions on AI answer messages in the chat UI into results. Link taps, answer buttons,
 * image taps, process cards and map taps each become an opened URL, a phone or DID call, an email,
 * a copy dialog, an image gallery or a server command. The link and button handlers test types in
 * a fixed order and return true once one has acted, so a caller can fall back on false. Command
 * actions run in two steps: ChatBaseFAQUtil.doAIAction first, then executeCMD only after its
 * callback reports SUCCESS. Subclasses must supply autoPop, and the empty methods are hooks they
 * may override.
 */
package ctrip.android.imkit.commonview.listener;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import ctrip.android.imbridge.model.image.CTIMImageInfo;
import ctrip.android.imdomain.commonview.model.IMAILinkType;
import ctrip.android.imdomain.model.AICMDExecuteModel;
import ctrip.android.imkit.commonview.model.IMAIAutoPop;
import ctrip.android.imkit.commonview.model.IMAIBtnData;
import ctrip.android.imkit.commonview.model.IMAIBtnType;
import ctrip.android.imkit.commonview.model.IMAILinkData;
import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.dependent.ChatImageManager;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.viewmodel.ChatQADecorate;
import ctrip.android.imkit.viewmodel.ChatQAMessageModel;
import ctrip.android.imkit.widget.chat.ChatBaseFAQUtil;
import ctrip.android.imkit.widget.chat.ChatConfirmOrderView;
import ctrip.android.imkit.widget.chat.FormEntity;
import ctrip.android.imkit.widget.process.IMProcessNew;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.implus.ai.AIQModel;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class IMAIAnswerListener extends IMQListClickListener {

    public void onShowAgentEntrance(boolean needShow) {
    }

    public void onFormClicked(FormEntity entity, AIQModel model) {

    }

    /**
     * Null process cards are ignored; otherwise the card's app jump URL is opened with the given
     * context.
     */
    public void onProcessCardClicked(Context context, IMProcessNew impn) {
        if (impn == null) {
            return;
        }
        ChatH5Util.openUrl(context, impn.jumpUrlApp);
    }

    public abstract void autoPop(IMAIAutoPop autoPop);

    /**
     * Builds gallery entries that use each URL as both thumbnail and large image, then opens the
     * gallery at curImg's position. The view's context must be an Activity, or the cast fails. If
     * curImg is not in the list, indexOf gives -1 and that index is passed on unchanged.
     */
    public void onImgClick(View view, List<String> imglist, String curImg) {
        if (Utils.emptyList(imglist) || TextUtils.isEmpty(curImg)) {
            return;
        }
        List<CTIMImageInfo> bigImglist = new ArrayList<>();
        for (String img : imglist) {
            CTIMImageInfo info = new CTIMImageInfo();
            info.thumbImgUrl = img;
            info.largeImgUrl = img;
            bigImglist.add(info);
        }
        int index = imglist.indexOf(curImg);
        ChatImageManager.showImagesGallery((Activity) view.getContext(), bigImglist, index, null);
    }

    /**
     * Link types are tested in the order LINK, MAIL, AI_CMD, TEL, DID_CALL. The replicable flag is
     * only checked when none of them matches, so a replicable LINK opens its URL rather than a
     * copy dialog. Returns false when nothing handled the tap.
     */
    public boolean onTextLinkClick(Context context, IMAILinkData linkData) {
        if (linkData == null) {
            return false;
        }
        if (linkData.linkType == IMAILinkType.LINK) {
            ChatH5Util.openUrl(context, linkData.data, null);
            return true;
        }

        if (linkData.linkType == IMAILinkType.MAIL) {
            Utils.makeEmail(context, 0, linkData.data, null, linkData.data);
            return true;
        }
        if (linkData.linkType == IMAILinkType.AI_CMD) {
            // The model is filled before doAIAction, and the same instance is reused by executeCMD
            // in the callback, so both steps see the same answer extension and type.
            AICMDExecuteModel model = new AICMDExecuteModel();
            model.aiAnswerExt = linkData.aiAnswerExt;
            model.type = "voip";
            ChatBaseFAQUtil.doAIAction(context, model, linkData.aiCMD, linkData.data, new IMResultCallBack() {
                @Override
                public void onResult(ErrorCode errorCode, Object o, Exception e) {
                    // Any result other than SUCCESS ends the action without running the command.
                    if (errorCode == ErrorCode.SUCCESS) {
                        ChatBaseFAQUtil.executeCMD(context, model, linkData.aiCMD.cmdSOAUrl, linkData.data,linkData.answerOid);
                    }
                }
            });
            return true;
        }
        if (linkData.linkType == IMAILinkType.TEL) {
            Utils.makeCall(context, linkData.data, null, null, linkData.answerOid, false, linkData.data);
            return true;
        }
        if (linkData.linkType == IMAILinkType.DID_CALL) {
            Utils.makeDidCall(context, linkData.data, null, null, linkData.answerOid, linkData.dataParam, false, linkData.data);
            return true;
        }
        if(linkData.replicable) {
            Utils.createCopyDialog(context, linkData.linkText);
            return true;
        }
        return false;
    }

    /**
     * Returns false when the button or its answer is null, since every branch below reads the
     * answer.
     */
    public boolean onAIBtnClick(Context context, IMAIBtnData btnData) {
        if (btnData == null || btnData.answer == null) {
            return false;
        }
        String btnType = btnData.btnType;
        // A button with no type is treated as a plain link to its answer URL.
        if(TextUtils.isEmpty(btnType)){
            ChatH5Util.openUrl(context, btnData.answer.answerUrl);
            return true;
        }
        // Only the AI_CMD code is compared case-sensitively; TEL, DID and MAIL match regardless of
        // letter case. The command comes from answer.btnQaCMD, which is read again inside the
        // callback for its SOA URL.
        if(TextUtils.equals(btnType, IMAIBtnType.AI_CMD.getCode())){
            AICMDExecuteModel model = new AICMDExecuteModel();
            model.aiAnswerExt = btnData.aiAnswerExt;
            model.type = "voip";
            ChatBaseFAQUtil.doAIAction(context, model, btnData.answer.btnQaCMD, btnData.answer.answerUrl,
                    new IMResultCallBack() {
                @Override
                public void onResult(ErrorCode errorCode, Object o, Exception e) {
                    if (errorCode == ErrorCode.SUCCESS) {
                        ChatBaseFAQUtil.executeCMD(context, model, btnData.answer.btnQaCMD.cmdSOAUrl,
                                btnData.answer.answerUrl, btnData.answerOid);
                    }
                }
            });
            return true;
        }
        // Unlike the DID branch, the last argument here is an empty string rather than the answer
        // URL.
        if(btnType.equalsIgnoreCase(IMAIBtnType.TEL.getCode())) {
            // 呼起电话拨号页
            Utils.makeCall(context, btnData.answer.answerUrl, null, null, btnData.answerOid, false,
                    "");
            return true;
        }

        if(btnType.equalsIgnoreCase(IMAIBtnType.DID.getCode())) {
            Utils.makeDidCall(context, btnData.answer.answerUrl, null, null, btnData.answerOid,
                    btnData.answer.answerParam, false,
                    btnData.answer.answerUrl);
            return true;
        }

        if(btnType.equalsIgnoreCase(IMAIBtnType.MAIL.getCode())) {
            Utils.makeEmail(context, 0, btnData.answer.answerUrl, null, btnData.answer.answerUrl);
            return true;
        }

        return false;
    }

    /**
     * Opens the map URL with the application context, not an Activity. A null jumpInfo or an empty
     * URL does nothing.
     */
    public void onAIMapClick(ChatQADecorate.AIMapJumpInfo jumpInfo) {
        String url = (jumpInfo != null)? jumpInfo.getUrl() : null;
        if(!TextUtils.isEmpty(url)) {
            ChatH5Util.openUrl(BaseContextUtil.getApplicationContext(), url);
        }
    }

    /**
     * Left empty here; subclasses override this and the following BU and order hooks to react to
     * selections.
     */
    public void onBuItemClicked(int type, ChatQADecorate.BuSelectData buData, View view) {
    }

    public void onBuMoreClicked(ChatQADecorate.BuSelectData buSelectData) {
    }

    public void onOrderListMoreClicked(ChatConfirmOrderView orderListView, ChatQADecorate.OrderConfirmSelectData orderSelectData) {
    }

    public void onOrderListItemClicked(int type, ChatQADecorate.OrderConfirmSelectData selectData) {
    }
}
