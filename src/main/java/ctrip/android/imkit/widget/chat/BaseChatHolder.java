/*
 * Provides the shared binding logic for chat list rows. setHolderData records the message and its
 * session ids, then either hides the row by the message's visibility rule, hides it because its
 * session is no longer valid, or shows it through setData, and finally signals a session change.
 * Hiding shrinks the row to a 1×1 pixel layout rather than removing it, and the visible flag keeps
 * repeated calls from resetting layout params. The presenter must be set before binding, because
 * the session checks read its current session id.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.model.event.ActionUnregisterHolder;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.URLUtils;
import ctrip.android.imkit.widget.loading.IMDotLoadingManager;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.model.IMSessionMessageContent;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.MessageUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.widget.IMTextView;

import java.util.HashMap;
import java.util.Map;

import accessibility.AccessibilityHelper;

import org.greenrobot.eventbus.Subscribe;

/**
 * 聊天holder base类
 */

public abstract class BaseChatHolder<T extends IMMessageContent> extends RecyclerView.ViewHolder {
    /**
     * Patch redirect slot read by every PatchProxy.proxy call in this class; when a loaded patch
     * supports a method, the method returns the patch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as a separate reference to the row view so that setVisibility, setupPadding and
     * subclasses can change its layout params and padding.
     */
    protected View itemView;
    /**
     * Holds the last state applied by setVisibility. It starts true because the constructor
     * already gives the row full width and content height.
     */
    private boolean visible = true;

    public BaseChatHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        AccessibilityHelper.clearAccessibility(itemView);
        // Full width with content height is the shown state; setVisibility swaps it for 1×1 when
        // hiding and back again when showing.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Supplies the current session id and view state. It is null until setPresenter is called, and
     * setHolderData dereferences it through the session checks, so it must be set first.
     */
    protected ChatDetailContact.IPresenter presenter;
    protected Context baseContext;
    protected ImkitChatMessage baseMessage;
    protected T baseMessageContent;
    protected String chatId;
    /**
     * Session id carried by the message itself, or null when the content is not an
     * IMSessionMessageContent.
     */
    protected String mMsgSessionId;
    /**
     * Same as mMsgSessionId, but falls back to the presenter's current session id when the message
     * carries none.
     */
    protected String mMsgOrPageSessionId;
    /**
     * When non-null, setupPadding gives the row no bottom padding.
     */
    public IMTextView readTag;

    public static int generateDistanceToEdge() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 39543, new Class[0]);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Returns the avatar layout width dimension converted to pixels.
        return DensityUtils.getPxForRes(R.dimen.imkit_msg_avatar_layout_width);
    }

    public void setChatId(String chatID) {
        this.chatId = chatID;
    }

    private String getSee(T imMsgContent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imMsgContent}, this, changeQuickRedirect, false, 39538, new Class[]{IMMessageContent.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // isMsgSessionValid applies its session check only when this returns "1"; content that is
        // not session-aware yields null and so always passes.
        return imMsgContent instanceof IMSessionMessageContent ? ((IMSessionMessageContent) imMsgContent).getSee() : null;
    }

    private String getSessionId(String msgSessionId, boolean isPresentTrigger) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msgSessionId, new Byte(isPresentTrigger ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39536, new Class[]{String.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Falls back to the page's session only when the flag is set and the message id is null or
        // empty. For example, ("", true) returns presenter.getSessionId(), while ("s1", true)
        // returns "s1".
        return (isPresentTrigger && TextUtils.isEmpty(msgSessionId)) ? presenter.getSessionId() : msgSessionId;
    }

    private String getSessionIdFromIMMsg(T imMsgContent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imMsgContent}, this, changeQuickRedirect, false, 39537, new Class[]{IMMessageContent.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return imMsgContent instanceof IMSessionMessageContent ? ((IMSessionMessageContent) imMsgContent).getSessionId() : null;
    }

    public boolean isMsgSessionChanged(ImkitChatMessage baseMessage, T imMsgContent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{baseMessage, imMsgContent}, this, changeQuickRedirect, false, 39534, new Class[]{ImkitChatMessage.class, IMMessageContent.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        String curSessionId = presenter.getSessionId();
        // The session counts as changed only when both ids are non-empty and the message's id
        // sorts before the current one, ignoring case. For example, "s1" against "S2" compares '1'
        // with '2', which is negative, so the result is true; an empty id on either side gives
        // false.
        return !TextUtils.isEmpty(mMsgSessionId) && !TextUtils.isEmpty(curSessionId) && mMsgSessionId.compareToIgnoreCase(curSessionId) < 0;
    }

    private boolean showMsgWithVisibleRuleCheck(T imMsgContent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imMsgContent}, this, changeQuickRedirect, false, 39533, new Class[]{IMMessageContent.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Defaults to visible, because only custom and custom-system messages carry an ext rule to
        // check.
        boolean isVisible = true;
        if (imMsgContent instanceof IMCustomMessage) {
            String content = ((IMCustomMessage) imMsgContent).getContent();
            // Malformed JSON content is swallowed, which leaves the message visible.
            try {
                JSONObject jsObj = JSON.parseObject(content);
                if (jsObj != null) {
                    isVisible = MessageUtil.checkVisible(jsObj.getString("ext"));
                }
            } catch (Exception ignored) {
            }
        } else if (imMsgContent instanceof IMCustomSysMessage) {
            // System custom messages expose ext directly, so no JSON parsing is needed here.
            isVisible = MessageUtil.checkVisible(((IMCustomSysMessage) imMsgContent).getExt());
        }
        return isVisible;
    }

    public boolean isMsgSessionValid(ImkitChatMessage baseMessage, T imMsgContent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{baseMessage, imMsgContent}, this, changeQuickRedirect, false, 39535, new Class[]{ImkitChatMessage.class, IMMessageContent.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean isValid = true;
        String curSessionId = presenter.getSessionId();
        // With either id empty, the message is treated as valid.
        if (!TextUtils.isEmpty(mMsgSessionId) && !TextUtils.isEmpty(curSessionId)) {
            String see = getSee(imMsgContent);
            if ("1".equals(see)) {
                // A message whose see flag is "1" becomes invalid when its session sorts before
                // the current one or when the view reports the session as closed.
                if (mMsgSessionId.compareToIgnoreCase(curSessionId) < 0 || presenter.getView().sessionClosed()) {
                    isValid = false;

                    // Clearing fromTCP after the first hide means a message that arrived over TCP
                    // logs its hide trace once, not on every rebind.
                    if (baseMessage.getFromTCP() == 1) {
                        baseMessage.setFromTCP(0);
                        logTcpMessageHide(baseMessage.getMessageId(), mMsgSessionId);
                    }
                }
            }
        }
        return isValid;
    }

    public void removeDotLoading(String msgId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msgId}, this, changeQuickRedirect, false, 39547, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return;
        }
        // Uses the dot-loading manager instance obtained for this holder's presenter, so the
        // presenter must already be set.
        IMDotLoadingManager.getInstance(presenter).removeLoading(msgId, true);
    }

    private void logTcpMessageHide(String msgId, String sessionId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msgId, sessionId}, this, changeQuickRedirect, false, 39539, new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            return;
        }
        // The hide trace is built and sent on the network thread, away from the binding path.
        ThreadUtils.runOnNetwork(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39548, new Class[0]);
                if (proxyResult1.isSupported) {
                    return;
                }
                Map map = new HashMap<>();
                map.put("sessionid", sessionId);
                map.put("msgid", msgId);

                IMActionLogUtil.logTrace("o_implus_hide", map);
            }
        });
    }

    /**
     * Lifecycle hooks with empty bodies that subclasses may override.
     */
    public void onReleaseHolder() {
    }

    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }

    public void onViewRecycled() {
    }

    /**
     * Final entry point for binding. It stores the message, derives both session ids, then runs
     * one of onMsgInvisible, onSessionInvalid or onMsgCanShow, in that order of priority.
     * onSessionChanged runs only after a row was shown. The visibility rule is checked first, so a
     * hidden message never reaches the session check and never logs a TCP hide.
     */
    public final void setHolderData(ImkitChatMessage baseMessage, T imMsgContent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{baseMessage, imMsgContent}, this, changeQuickRedirect, false, 39529, new Class[]{ImkitChatMessage.class, IMMessageContent.class});
        if (proxyResult.isSupported) {
            return;
        }
        this.baseMessage = baseMessage;
        this.baseMessageContent = imMsgContent;
        mMsgSessionId = getSessionIdFromIMMsg(imMsgContent);
        mMsgOrPageSessionId = getSessionId(mMsgSessionId, true);
        if (!showMsgWithVisibleRuleCheck(imMsgContent)) {
            // 根据消息可见规则判断，消息不可见
            onMsgInvisible(baseMessage, imMsgContent);
            return;
        }
        if (!isMsgSessionValid(baseMessage, imMsgContent)) {
            // 消息会话已失效
            onSessionInvalid(baseMessage, imMsgContent);
            return;
        }
        onMsgCanShow(baseMessage, imMsgContent);
        if (isMsgSessionChanged(baseMessage, imMsgContent)) {
            onSessionChanged(baseMessage, imMsgContent);
        }
    }

    /**
     * Subclasses fill their views here. It is reached through onMsgCanShow, after the row has been
     * made visible again.
     */
    public void setData(ImkitChatMessage baseMessage, T imMsgContent) {
    }

    public void onMsgInvisible(ImkitChatMessage baseMessage, T imMsgContent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{baseMessage, imMsgContent}, this, changeQuickRedirect, false, 39532, new Class[]{ImkitChatMessage.class, IMMessageContent.class});
        if (proxyResult.isSupported) {
            return;
        }
        // Collapses the row to 1×1 through setVisibility instead of filling it.
        setVisibility(false);
    }

    public void onSessionInvalid(ImkitChatMessage baseMessage, T imMsgContent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{baseMessage, imMsgContent}, this, changeQuickRedirect, false, 39531, new Class[]{ImkitChatMessage.class, IMMessageContent.class});
        if (proxyResult.isSupported) {
            return;
        }
        // Rows whose session is no longer valid are collapsed the same way as invisible messages.
        setVisibility(false);
    }

    public void onMsgCanShow(ImkitChatMessage baseMessage, T imMsgContent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{baseMessage, imMsgContent}, this, changeQuickRedirect, false, 39530, new Class[]{ImkitChatMessage.class, IMMessageContent.class});
        if (proxyResult.isSupported) {
            return;
        }
        // Visibility is restored before setData, so a recycled row that was hidden earlier gets
        // its full size back before its views are filled.
        setVisibility(true);
        setData(baseMessage, imMsgContent);
    }

    /**
     * Called after onMsgCanShow when isMsgSessionChanged holds; it does nothing in this class.
     */
    public void onSessionChanged(ImkitChatMessage baseMessage, T imMsgContent) {
    }

    public String localId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39546, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Null until setHolderData has stored a message.
        return baseMessage != null ? baseMessage.getLocalId() : null;
    }

    public String messageId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39545, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return baseMessage != null ? baseMessage.getMessageId() : null;
    }

    @Subscribe
    public void onEvent(ActionUnregisterHolder event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 39540, new Class[]{ActionUnregisterHolder.class});
        if (proxyResult.isSupported) {
            return;
        }
        // Unregisters from the event bus only for an event naming this holder's chat, compared
        // ignoring case. chatId comes from setChatId, so a holder whose chatId was never set
        // matches only an event with a null chatID.
        if (event != null && StringUtil.equalsIgnoreCase(event.chatID, chatId)) {
            EventBusManager.unregister(this);
            LogUtil.d("BaseChatHolder", "ActionUnregisterHolder");
        }
    }

    /**
     * 设置消息体的显示隐藏，减少listview的cell高度
     */
    public void setVisibility(boolean isVisible) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39541, new Class[]{Boolean.TYPE});
        if (proxyResult.isSupported) {
            return;
        }
        // Returns early when the state is unchanged, so repeated binds do not set the layout
        // params again.
        if (isVisible == visible) {
            return;
        }
        visible = isVisible;

        ViewGroup.LayoutParams param = itemView.getLayoutParams();
        // A row that is not yet attached may have no params, so a new pair is created before the
        // size is set.
        if (param == null) {
            param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Hidden rows are sized 1×1 pixel instead of being removed; shown rows get full width and
        // content height.
        param.height = isVisible ? ViewGroup.LayoutParams.WRAP_CONTENT : 1;
        param.width = isVisible ? ViewGroup.LayoutParams.MATCH_PARENT : 1;
        itemView.setLayoutParams(param);
    }

    /**
     * 设置竖向消息分割线
     */
    public void setupPadding(boolean verticalDividerOn) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(verticalDividerOn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39542, new Class[]{Boolean.TYPE});
        if (proxyResult.isSupported) {
            return;
        }
        // The same horizontal padding goes on both sides, and the top gets none.
        int commonDistance = DensityUtils.getPxForRes(R.dimen.imkit_new_msg_common_distance);
        int bottomPadding = 0;
        // Bottom spacing comes from a divider dimension only when there is no read tag; with a
        // read tag the bottom padding is 0. The flag chooses between the vertical divider and the
        // page divider dimension.
        if (null == readTag) {
            bottomPadding = DensityUtils.getPxForRes(verticalDividerOn ? R.dimen.imkit_new_msg_vertical_divider : R.dimen.imkit_page_divider_2);
        }
        itemView.setPadding(commonDistance, 0, commonDistance, bottomPadding);
    }

    public void setPresenter(ChatDetailContact.IPresenter presenter) {
        this.presenter = presenter;
    }

    public void enableTimeStamp(long timeStamp, boolean enable) {
    }

    public boolean shouldTranslate() {
        return false;
    }

    private URLUtils.IMUriListener uriListener;

    public URLUtils.IMUriListener getUriListener(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 39544, new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (URLUtils.IMUriListener) proxyResult.result;
        }
        // The listener is created on the first call and reused afterwards, so it keeps the biz
        // type and message id of the message bound at that time. With no message bound, both
        // values are empty strings.
        if (uriListener == null) {
            String bizType = baseMessage != null ? baseMessage.getBizType() : "";
            String messageId = baseMessage != null ? baseMessage.getMessageId() : "";
            uriListener = URLUtils.getDefaultListener(context, true, null, bizType, messageId);
        }
        return uriListener;
    }
}
