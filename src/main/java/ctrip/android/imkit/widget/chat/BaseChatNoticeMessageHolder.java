/*
 * Builds notice-style chat rows by inflating a shared frame and placing a specific notice layout
 * inside its notice_content container, with a timestamp view above it. The one-argument
 * constructor uses the tip frame with the standard notice layout and also looks up the chat_text
 * view. The two-argument constructor uses the card frame with a layout the caller supplies.
 * setData stores the message in this class's own fields on top of the base binding.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.utils.TimeUtil;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.kit.widget.IMTextView;

/**
 * 聊天holder base类
 */

public abstract class BaseChatNoticeMessageHolder<T extends IMMessageContent> extends BaseChatHolder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected ViewGroup ffContent;
    protected View cusSystemNoticeContent;
    protected IMTextView tvTimeStamp;
    protected IMTextView tvMessage;
    /**
     * These hide the superclass fields of the same names; setData here writes them, while the base
     * setHolderData fills the superclass fields.
     */
    protected ImkitChatMessage baseMessage;
    protected T baseMessageContent;

    public BaseChatNoticeMessageHolder(Context context) {
        this(context, R.layout.imkit_chat_item_notices, true);
        // chat_text is looked up after the tip frame is built, so the search covers the notice
        // layout that was added to the container.
        tvMessage = (IMTextView) itemView.findViewById(R.id.chat_text);
    }

    @Override
    public void enableTimeStamp(long timeStamp, boolean enable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(timeStamp), new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39550, new Class[]{Long.TYPE, Boolean.TYPE});
        if (proxyResult.isSupported) {
            return;
        }
        // Nothing changes when there is no timestamp view, or when a zero or negative timestamp is to be shown.
        if (tvTimeStamp != null) {
            // Disabling hides the timestamp and returns early if it is already gone. Enabling with
            // a positive time shows the timestamp and formats it with TimeUtil, using the context
            // passed to the constructor.
            if (!enable) {
                if (tvTimeStamp.getVisibility() == View.GONE) {
                    return;
                }
                tvTimeStamp.setVisibility(View.GONE);
            } else if (timeStamp > 0) {
                if (tvTimeStamp.getVisibility() != View.VISIBLE) {
                    tvTimeStamp.setVisibility(View.VISIBLE);
                }
                tvTimeStamp.setText(TimeUtil.buildSimpleTimeStringForChat(baseContext, timeStamp));
            }
        }
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, T imMsgContent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{baseMessage, imMsgContent}, this, changeQuickRedirect, false, 39549, new Class[]{ImkitChatMessage.class, IMMessageContent.class});
        if (proxyResult.isSupported) {
            return;
        }
        super.setData(baseMessage, imMsgContent);
        this.baseMessage = baseMessage;
        this.baseMessageContent = imMsgContent;
    }

    /**
     * 对于tip类消息，使用一个带有just for tip assert的base view
     */
    private BaseChatNoticeMessageHolder(Context context, @LayoutRes int itemLayoutId, boolean justForTip) {
        // The item layout is inflated without a parent and then added to the container, so the
        // layout_* attributes on its root are not applied. The justForTip flag only separates this
        // constructor's signature.
        super(LayoutInflater.from(context).inflate(R.layout.imkit_chat_item_base_notice_for_tip, null));
        baseContext = context;
        ffContent = (ViewGroup) itemView.findViewById(R.id.notice_content);
        cusSystemNoticeContent = LayoutInflater.from(context).inflate(itemLayoutId, null);
        ffContent.addView(cusSystemNoticeContent);
        tvTimeStamp = (IMTextView) itemView.findViewById(R.id.chat_time_stamp);
    }

    public BaseChatNoticeMessageHolder(Context context, @LayoutRes int itemLayoutId) {
        super(LayoutInflater.from(context).inflate(R.layout.imkit_chat_item_base_notice_for_card, null));
        baseContext = context;
        ffContent = (ViewGroup) itemView.findViewById(R.id.notice_content);
        // Inflating with ffContent as the root attaches the layout directly and keeps the layout
        // attributes on its root.
        LayoutInflater.from(context).inflate(itemLayoutId, ffContent);
        tvTimeStamp = (IMTextView) itemView.findViewById(R.id.chat_time_stamp);
    }
}
