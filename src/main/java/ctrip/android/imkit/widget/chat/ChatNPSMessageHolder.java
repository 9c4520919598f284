/*
 * Binds a custom system message, whose ext field holds a JSON payload, to a card with an optional
 * title, coin icon and coin background, a description, and one action button. setData parses the
 * payload and shows or hides the coin section by its hasCoins flag. It then builds a one-button
 * model for ChatUserSelfCardBtnsView. Tapping that button logs an entrance click and calls
 * NPSManager.tapEntrance with the payload's scene and session ids. If that call reports anything
 * but success, the buttons are disabled.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.imkit.manager.NPSManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.widget.ChatUserSelfCardBtnsView;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.utils.APPUtil;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.ArrayList;

public class ChatNPSMessageHolder extends BaseChatNoticeMessageHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private IMTextView npsTitle;
    private IMTextView npsDesc;
    private IMImageView npsIcon;
    private ChatUserSelfCardBtnsView npsBtns;
    private View npsCoinBg;

    /**
     * Holds the payload parsed on the latest bind. It is replaced on every setData call and handed
     * to the button model.
     */
    private JSONObject extJson;

    /**
     * The views are looked up once and reused on every bind. That is why each branch of setData
     * sets visibility explicitly.
     */
    public ChatNPSMessageHolder(Context context) {
        super(context, R.layout.imkit_chat_item_nps);
        npsTitle = itemView.findViewById(R.ViewIds.nps_title);
        npsDesc = itemView.findViewById(R.ViewIds.nps_desc);
        npsIcon = itemView.findViewById(R.ViewIds.nps_icon);
        npsBtns = itemView.findViewById(R.ViewIds.nps_btns);
        npsCoinBg = itemView.findViewById(R.ViewIds.nps_coin_bg);
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMMessageContent baseMessageContent) {
        if (PatchProxy.proxy(new Object[]{baseMessage, baseMessageContent}, this, changeQuickRedirect, false, 39984, new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // Narrows the content to IMCustomSysMessage; any other content type makes this cast throw
        // ClassCastException.
        setData(baseMessage, (IMCustomSysMessage) baseMessageContent);
    }

    public void setData(ImkitChatMessage baseMessage, IMCustomSysMessage baseMessageContent) {
        if (PatchProxy.proxy(new Object[]{baseMessage, baseMessageContent}, this, changeQuickRedirect, false, 39983, new Class[]{ImkitChatMessage.class, IMCustomSysMessage.class}).isSupported) {
            return;
        }

        super.setData(baseMessage, baseMessageContent);
        // A parse failure is swallowed and leaves extJson null. When it is null, the parts an
        // earlier bind of this holder showed are hidden or cleared.
        try {
            extJson = JSON.parseObject(baseMessageContent.getExt());
        } catch (Exception e) {
            extJson = null;
        }

        if (extJson == null) {
            npsTitle.setVisibility(View.GONE);
            npsIcon.setVisibility(View.GONE);
            npsCoinBg.setVisibility(View.GONE);
            npsDesc.setText("");
            npsBtns.setVisibility(View.GONE);
            return;
        }
        // fastjson's getIntValue returns 0 for a missing key, so an absent hasCoins hides the coin
        // section. Only the value 1 shows it.
        final int hasCoins = extJson.getIntValue("hasCoins");

        String title = extJson.getString("title");
        String desc = extJson.getString("desc");
        String btnTitle = extJson.getString("btnTitle");

        String coinsUrl = extJson.getString("icon");
        String coinsUrlNight = extJson.getString("darkIcon");
        // The dark icon replaces the normal one only in dark mode and only when it is non-empty.
        // Otherwise the icon value is used even in dark mode.
        if (APPUtil.isDarkMode() && !TextUtils.isEmpty(coinsUrlNight)) {
            coinsUrl = coinsUrlNight;
        }

        // The ids are final so the click listener below can capture them. They are read when the
        // message is bound, not when the button is tapped.
        final String sessionId = extJson.getString("sessionId");

        final String sceneId = extJson.getString("sceneId");

        if (hasCoins == 1) {
            npsTitle.setVisibility(View.VISIBLE);
            npsIcon.setVisibility(View.VISIBLE);
            npsCoinBg.setVisibility(View.VISIBLE);
            IMViewUtil.setText(npsTitle, title, false);

            IMImageLoaderUtil.displayCommonImgWithoutDefault(coinsUrl, npsIcon, DensityUtils.dp2px(96.0), DensityUtils.dp2px(109.0));
        } else {
            npsTitle.setVisibility(View.GONE);
            npsIcon.setVisibility(View.GONE);
            npsCoinBg.setVisibility(View.GONE);
        }
        // The description is set in both branches, while the title is set only when coins are
        // shown.
        IMViewUtil.setText(npsDesc, desc, false);

        ChatUserSelfCardBtnsView.SelfBTNModel selfBTNModel = new ChatUserSelfCardBtnsView.SelfBTNModel();
        // Reads the holder's own baseMessage and baseMessageContent fields, not the parameters,
        // and copies the message id and action from them.
        selfBTNModel.baseMessage = this.baseMessage;
        selfBTNModel.baseSysMessageContent = (IMCustomSysMessage) this.baseMessageContent;
        selfBTNModel.extJson = extJson;
        selfBTNModel.msgId = selfBTNModel.baseMessage.getMessageId();
        selfBTNModel.msgAction = ((IMCustomSysMessage) this.baseMessageContent).getAction();
        selfBTNModel.horizontalDivider = -1;
        selfBTNModel.clientActions = new ArrayList<>();

        ChatUserSelfCardBtnsView.ClientBtn btn = new ChatUserSelfCardBtnsView.ClientBtn();
        btn.actionTitle = btnTitle;
        btn.btnHeight = DensityUtils.dp2px(32.0);
        btn.bgType = 1;
        // Tags the button with this message's id.
        btn.clientTag = this.baseMessage.getMessageId();
        btn.clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(final View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39985, new Class[]{View.class}).isSupported) {
                    return;
                }

                // The click is logged before tapEntrance runs, so it is recorded even when that
                // call fails.
                IMLogWriterUtil.logNPSEntrance("o_implus_nps_entranceclick", "chatmsg", presenter);

                NPSManager.instance().tapEntrance(baseContext, NPSManager.NPSScene.chatMsg, sceneId, sessionId, -1, new IMResultCallBack() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(ErrorCode errorCode, Object paramT, Exception exception) {
                        if (PatchProxy.proxy(new Object[]{errorCode, paramT, exception}, this, changeQuickRedirect, false, 39986, new Class[]{ErrorCode.class, Object.class, Exception.class}).isSupported) {
                            return;
                        }
                        // Only a failure changes the UI here. The view passed on is the button
                        // that was tapped.
                        if (errorCode != ErrorCode.SUCCESS) {
                            npsBtns.disableButtons(view, null);
                        }
                    }
                });
            }
        };
        selfBTNModel.clientActions.add(btn);

        // A fresh model and click listener are built on every bind and handed over here, with 0 as
        // the last argument.
        npsBtns.initCommonBtns(presenter, selfBTNModel, 0);
    }


}
