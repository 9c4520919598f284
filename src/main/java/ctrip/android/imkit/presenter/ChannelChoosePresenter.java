/*
 * Supplies the channel-choice screen with its list of business channels and reacts when a channel
 * is picked. The list comes either from a JSON config string, with built-in defaults as fallback
 * and extra entries chosen by current locale, or from a server request whose result goes back
 * through a callback. Channel icons come from a second config string, parsed into the static
 * channelIconInfo and looked up by key. Picking a channel either starts a chat and reports the
 * outcome to the view, or posts an ActionSendSelectBUEvent on the event bus. Each method other
 * than the constructor first lets PatchProxy return a hot-patched result.
 */
package ctrip.android.imkit.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imdomain.model.ChannelChooseModel;
import ctrip.android.imdomain.model.OptionalChannelChooseModel;
import ctrip.android.imdomain.model.event.ActionSendSelectBUEvent;
import ctrip.android.imdomain.utils.IMPageCodeUtil;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.contract.IChannelChooseView;
import ctrip.android.imkit.manager.IMPlusManager;
import ctrip.android.imkit.mbconfig.IMConfigManager;
import ctrip.android.imkit.viewmodel.ChatQADecorate;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.implus.ai.GetBuSelectItemsAPI;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;

import java.util.ArrayList;
import java.util.List;

public class ChannelChoosePresenter extends BasePresenter<IChannelChooseView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all presenters and stays null until a parse succeeds, so a missing or malformed
     * icon config is read and parsed again on each lookup.
     */
    public static JSONObject channelIconInfo = null;

    public ChannelChoosePresenter(IChannelChooseView view) {
        super(view);
    }

    /**
     * Returns null when the config string is empty or does not parse as a ChannelChooseModel
     * array; the caller then falls back to defaults.
     */
    private List<ChannelChooseModel> getChannelChoose() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38523, new Class[0]);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        String channelChooseInfo = IMConfigManager.getChannelChooseInfo();
        LogUtil.d("im plus config:" + channelChooseInfo);
        List<ChannelChooseModel> channelChoose = null;
        if (!TextUtils.isEmpty(channelChooseInfo)) {
            try {
                channelChoose = JSON.parseArray(channelChooseInfo, ChannelChooseModel.class);
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
            }
        }
        return channelChoose;
    }

    /**
     * Maps the entry stored under key str in the cached icon config onto a ChannelIcon. Returns
     * null if there is no config, the key is missing or the entry cannot be mapped. For example,
     * config {"hotel":{"icon":"a"}} with str "hotel" gives a ChannelIcon whose icon is "a" and
     * whose other fields keep their defaults.
     */
    public static ChannelIcon getChannelIconFromMcd(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 38528, new Class[]{String.class});
        if (proxy.isSupported) {
            return (ChannelIcon) proxy.result;
        }
        if (channelIconInfo == null) {
            channelIconInfo = getChannelIconInfo();
        }
        if (channelIconInfo != null && channelIconInfo.containsKey(str)) {
            try {
                return channelIconInfo.getObject(str, ChannelIcon.class);
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the parsed icon config, or null when the string is empty or is not valid JSON.
     */
    private static JSONObject getChannelIconInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 38527, new Class[0]);
        if (proxy.isSupported) {
            return (JSONObject) proxy.result;
        }
        String channelChooseIconInfo = IMConfigManager.getChannelChooseIconInfo();
        LogUtil.d("im plus config getChannelIconInfo:" + channelChooseIconInfo);
        if (!TextUtils.isEmpty(channelChooseIconInfo)) {
            try {
                return JSON.parseObject(channelChooseIconInfo);
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
                return null;
            }
        }
        return null;
    }

    /**
     * Uses the config list if there is one, then ChannelChooseModel.buildDefault(), then an empty
     * list, so the result is never null.
     */
    private List<ChannelChooseModel> getPreProcessedChannelChooseModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38524, new Class[0]);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<ChannelChooseModel> channelChoose = getChannelChoose();
        if (channelChoose == null) {
            channelChoose = ChannelChooseModel.buildDefault();
        }
        if (channelChoose == null) {
            channelChoose = new ArrayList<>();
        } else {
            // Each whitelanguages entry whose language list exactly contains the current locale
            // string is appended to that model's allLanguages. The break stops after the first
            // match, so an entry is added only once. With locale "en_US", an entry with
            // ["en_US","en_GB"] is added once and an entry with ["ja_JP"] is skipped.
            String locale = IBULocaleManager.currentLocale.getLocale();
            for (ChannelChooseModel channelChooseModel : channelChoose) {
                ArrayList<OptionalChannelChooseModel> whitelanguages = channelChooseModel.getWhitelanguages();
                // Models without whitelanguages, or any model when the locale is null, stay as
                // parsed.
                if (whitelanguages != null && locale != null) {
                    for (OptionalChannelChooseModel optionalChannelChooseModel : whitelanguages) {
                        for (String str : optionalChannelChooseModel.getLanguage()) {
                            if (TextUtils.equals(str, locale)) {
                                channelChooseModel.getAllLanguages().add(optionalChannelChooseModel);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return channelChoose;
    }

    public List<ChannelChooseModel> loadChannelChooseModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38525, new Class[0]);
        return proxy.isSupported ? (List) proxy.result : getPreProcessedChannelChooseModel();
    }

    /**
     * Server path: sends a BUOrderAPIRequest built from requestModel and passes the outcome on to
     * callBack.
     */
    public void loadChannelChooseModelNew(GetBuSelectItemsAPI.BUOrderAPIRequestModel requestModel, final IMResultCallBack<List<GetBuSelectItemsAPI.BuSelectGroup>> callBack) {
        if (PatchProxy.proxy(new Object[]{requestModel, callBack}, this, changeQuickRedirect, false, 38526, new Class[]{GetBuSelectItemsAPI.BUOrderAPIRequestModel.class, IMResultCallBack.class}).isSupported) {
            return;
        }
        IMHttpClientManager.instance().sendRequest(new GetBuSelectItemsAPI.BUOrderAPIRequest(requestModel), GetBuSelectItemsAPI.BUOrderAPIResponse.class, new IMResultCallBack<GetBuSelectItemsAPI.BUOrderAPIResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(IMResultCallBack.ErrorCode errorCode, GetBuSelectItemsAPI.BUOrderAPIResponse response, Exception exc) {
                if (PatchProxy.proxy(new Object[]{errorCode, response, exc}, this, changeQuickRedirect, false, 38530, new Class[]{IMResultCallBack.ErrorCode.class, GetBuSelectItemsAPI.BUOrderAPIResponse.class, Exception.class}).isSupported) {
                    return;
                }
                // On success only the group list is passed on, with a null exception; on any other
                // code the list is null and the request's exception is passed through.
                if (errorCode == IMResultCallBack.ErrorCode.SUCCESS) {
                    callBack.onResult(errorCode, response.buSelectGroupList, null);
                } else {
                    callBack.onResult(errorCode, null, exc);
                }
            }
        });
    }

    /**
     * buSelectItem must not be null. The chat starts for the item's bizType from the channel
     * entrance page code, with orderInfo {"bu": channelDesc} and preSale "1". The view is told
     * startAIChatSuccess or startAIChatFailed.
     */
    public void onChannelItemClicked(GetBuSelectItemsAPI.BuSelectItem buSelectItem) {
        if (PatchProxy.proxy(new Object[]{buSelectItem}, this, changeQuickRedirect, false, 38521, new Class[]{GetBuSelectItemsAPI.BuSelectItem.class}).isSupported) {
            return;
        }
        IMActionLogUtil.logCode(buSelectItem.logcode);
        IMPlusManager.InternalOption internalOption = new IMPlusManager.InternalOption();
        internalOption.pageCode = IMPageCodeUtil.getIBUChannelEntrance();
        internalOption.bizType = buSelectItem.bizType;
        JSONObject orderInfo = new JSONObject();
        orderInfo.put("bu", (Object) buSelectItem.channelDesc);
        internalOption.orderInfo = orderInfo;
        internalOption.preSale = "1";
        IMPlusManager.startChatForChoose(this.mView.getContext(), internalOption, new IMResultCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(IMResultCallBack.ErrorCode errorCode, Object obj, Exception exc) {
                if (PatchProxy.proxy(new Object[]{errorCode, obj, exc}, this, changeQuickRedirect, false, 38529, new Class[]{IMResultCallBack.ErrorCode.class, Object.class, Exception.class}).isSupported) {
                    return;
                }
                if (errorCode == IMResultCallBack.ErrorCode.SUCCESS) {
                    ChannelChoosePresenter.this.mView.startAIChatSuccess();
                } else {
                    ChannelChoosePresenter.this.mView.startAIChatFailed();
                }
            }
        });
    }

    /**
     * Starts no chat itself. It packs the chosen item into an ActionSendSelectBUEvent for
     * whichever subscriber handles it, and records whether the choice came from the bottom.
     */
    public void onChannelItemClickedDialog(GetBuSelectItemsAPI.BuSelectItem buSelectItem, ChatQADecorate.RobotCardParam robotCardParam, String content, boolean isFromBottom) {
        String txt;
        String botInputJson;
        String data;
        String type;
        if (PatchProxy.proxy(new Object[]{buSelectItem, robotCardParam, content, new Byte(isFromBottom ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38522, new Class[]{GetBuSelectItemsAPI.BuSelectItem.class, ChatQADecorate.RobotCardParam.class, String.class, Boolean.TYPE}).isSupported) {
            return;
        }
        // A missing item or bot input gives empty txt and JSON; otherwise the event gets the bot
        // input's txt plus the whole botInputItem serialized as JSON.
        if (buSelectItem != null && buSelectItem.botInputItem != null) {
            GetBuSelectItemsAPI.BotInputItem botInputItem = buSelectItem.botInputItem;
            txt = botInputItem.txt;
            botInputJson = JSON.toJSONString(botInputItem);
        } else {
            txt = "";
            botInputJson = "";
        }
        // A null robot-card field becomes an empty string, so data and type are never null in the
        // event; content is passed on as given.
        if (robotCardParam != null) {
            data = robotCardParam.data;
            if (data == null) {
                data = "";
            }
            type = robotCardParam.type;
            if (type == null) {
                type = "";
            }
        } else {
            data = "";
            type = "";
        }
        ActionSendSelectBUEvent actionSendSelectBUEvent = new ActionSendSelectBUEvent(type, data, txt, botInputJson, content);
        actionSendSelectBUEvent.isFromBottom = isFromBottom;
        EventBusManager.post(actionSendSelectBUEvent);
    }

    /**
     * One entry of the icon config; its fields are filled by name when the JSON entry is mapped
     * onto this class.
     */
    public static class ChannelIcon {
        public boolean autoMirror;
        public String darkIcon;
        public String desc;
        public String disabledIcon;
        public String icon;
    }
}
