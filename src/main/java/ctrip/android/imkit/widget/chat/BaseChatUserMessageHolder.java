/*
 * Base view holder for one chat message bubble, from the current user or another member, extended
 * by subclasses that supply the content layout and long-press actions. The constructor inflates a
 * left or right frame and places the subclass content inside it. It also wires avatar clicks,
 * resend taps and a delayed sending indicator. setData binds a message in a fixed order: padding
 * first, then sender data (avatar, group nick, leader badge, send status), then translation.
 * Bubble widths come from screen width and edge distances and are kept in static fields shared by
 * all holders; they are recomputed on each construction and filled lazily in setupHolderWidth.
 */
package ctrip.android.imkit.widget.chat;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.model.ChatUserInfo;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.model.event.ChatAvatarClickEvent;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.contract.OnAvatarLongClickedListener;
import ctrip.android.imkit.contract.OnReSendClickedListener;
import ctrip.android.imkit.fragment.ChatConstants;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.mbconfig.SpecialNickConfig;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.utils.IMThemeUtil;
import ctrip.android.imkit.utils.TimeUtil;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imkit.widget.RoundImageView;
import ctrip.android.imlib.sdk.constant.ConversationType;
import ctrip.android.imlib.sdk.constant.MessageSendStatus;
import ctrip.android.imlib.sdk.db.store.CTChatGroupMemberDbStore;
import ctrip.android.imlib.sdk.implus.ai.Member;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.manager.IMConversationManager;
import ctrip.android.imlib.sdk.model.IMGroupMember;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.APPUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.imlib.sdk.utils.UserRoleV2Util;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import accessibility.AccessibilityConfig;
import accessibility.AccessibilityHelper;

public abstract class BaseChatUserMessageHolder<T extends IMMessageContent>
        extends BaseChatHolder<T> implements View.OnClickListener {
    /**
     * Passed to each PatchProxy.proxy call along with a per-method number; when the returned
     * result reports isSupported, the method returns that result (or just returns) and its own
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    protected static final String CHAT_ITEM_LIKE_STATUS = "like_status";
    /**
     * The three values itemLikeStatus can hold: 0 before any vote, 1 after a like and 2 after an
     * unlike. The click listeners in createTestLikeView only act while the value is 0.
     */
    protected static final int CHAT_ITEM_LIKE_DEFAULT = 0; //未投票
    protected static final int CHAT_ITEM_LIKED = 1; //已有【赞】行为
    protected static final int CHAT_ITEM_UNLIKED = 2; //已有【踩】行为

    /**
     * Static, so every holder instance reads and overwrites the same three widths; 0 means not
     * computed yet, which setupHolderWidth checks before computing a width lazily.
     */
    private static int largeHolderWidthLeft;
    private static int largeHolderWidthRight;
    private static int smallHolderWidth;
    protected ProgressBar progressBar;
    protected IMImageView ivLeader;
    public IMTextView tvTimeStamp;
    protected IMTextView tvTitle;
    protected IMTextView tvTitleTag;
    protected RoundImageView ivAvatar;
    protected IMImageView ivSendStatus;
    protected IMKitFontView ivSendStatusNew;
    protected View llAvatarLayout;
    protected View llTitleLayout;
    protected View childContentView;
    private ViewGroup ffContent; // 内容区域
    private ViewGroup ffBottomView; // 用于子类定制的来自bottom view
    //保存赞踩行为区域
    protected LinearLayout likeLayoutNew;
    protected View vParentForContentAndTranslate; // 内容view和翻译view的父布局
    /**
     * True only while the last status passed to updateSendStatus was SENDING; showProgressRunnable
     * checks it, so a delayed reveal does nothing once the status has moved on.
     */
    protected boolean showProgress;
    protected Runnable showProgressRunnable;
    protected boolean isSelf;
    protected boolean isGroupChat;
    /**
     * userAvatar, userNick and userInfoTitle are written by updateUserInfo from the resolved
     * sender info and keep the last bound values.
     */
    protected String userAvatar;
    protected String userNick;
    protected String userInfoTitle;
    protected ChatTranslateHolder mTranslateHolder;
    protected LayoutInflater mInflater;
    /**
     * Set through setChildHolder; it makes the long-press menu open even on translated messages,
     * makes checkTranslateClickable false, and lets updateUserInfoWithChildHolder hide the frame
     * decorations.
     */
    protected boolean isChildHolder;
    /**
     * Changed only by the like and unlike click listeners in createTestLikeView, and read there
     * and by setLikeStatusAccessibility.
     */
    protected int itemLikeStatus = CHAT_ITEM_LIKE_DEFAULT;
    /**
     * Long-press handler for the message content: it logs a press event and opens the operation
     * window for baseMessage, so it relies on setData having bound a message first.
     */
    protected View.OnLongClickListener onPopWindowLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39578, new Class[]{View.class});
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // A translated top-level message returns false, which leaves the long press unconsumed
            // and opens no window; child holders still get the menu.
            if (mTranslateHolder.hasTranslated() && !isChildHolder) {
                return false;
            }

            // Event parameters; partnerId and partnerJid both carry the same partner JID, and the
            // session id and biz type come from the presenter.
            Map<String, Object> map = new HashMap<>();
            map.put("ChannelCode", "im");
            map.put("partnerId", baseMessage.getPartnerJId());
            map.put("partnerJid", baseMessage.getPartnerJId());
            map.put("sessionId", presenter.getSessionId());
            map.put("bizType", presenter.getView().getBizType());
            map.put("msgid",baseMessage.getMessageId());

            // The event name depends on isGroupChat, which updateUserMessageData sets for the
            // bound message.
            String event = isGroupChat ? "im_groupchat_longpress" : "im_privatechat_longpress";
            IMActionLogUtil.logCode(event, map);

            // Subclasses can return a narrower anchor from popAnchorView; with the base null
            // return, the window anchors on the pressed view.
            View popAnchorView = popAnchorView();
            // The window gets the subclass action list and copy text, three feature flags from the
            // chat view, the current translation state and needRecall.
            ChatMessageManager.instance().showOperationWindowNew(
                    popAnchorView == null ? v : popAnchorView,
                    baseMessage,
                    getPopActions(),
                    presenter.getView().supportRecallMsg(),
                    presenter.getView().supportForwardMsg(),
                    presenter.getView().needTransTextMsg(),
                    getCopiedText(),
                    presenter.getView(),
                    mTranslateHolder.hasTranslated(),
                    needRecall());

            return true;
        }
    };
    /**
     * Twice the horizontal message padding dimension in pixels; for example a 12 px dimension
     * gives 24.
     */
    public int holderPadding;
    private OnReSendClickedListener onReSendClickedListener;
    private OnAvatarLongClickedListener onAvatarLongClickedListener;

    /**
     * Builds the holder for the own side (isSelf true, right layout) or the other side (left
     * layout). contentResId and strokeBackgroundStyle are called here, before any subclass field
     * initializers have run, so overrides must not read subclass instance fields.
     */
    public BaseChatUserMessageHolder(Context context, boolean isSelf) {
        // Inflated with a null parent, so the frame has no parent until the list attaches it.
        super(LayoutInflater.from(context).inflate(isSelf ? R.layout.imkit_chat_item_base_right : R.layout.imkit_chat_item_base_left, null));
        mInflater = LayoutInflater.from(context);
        this.isSelf = isSelf;
        this.baseContext = context;
        mTranslateHolder = new ChatTranslateHolder(this, getClass());
        // Recomputes the shared static widths from the current screen and presenter each time a
        // holder is built.
        resetHolderWidth();
        holderPadding = (int) (2 * context.getResources().getDimensionPixelSize(R.dimen.imkit_new_msg_horizontal_padding));
        ffContent = itemView.findViewById(R.id.chat_content_layout);
        ffBottomView = itemView.findViewById(R.id.chat_content_bottom);
        likeLayoutNew = itemView.findViewById(R.id.chat_extend_operation);
        // The subclass content view is inflated once and added to the content area; it is not
        // swapped on later binds.
        childContentView = LayoutInflater.from(context).inflate(contentResId(), null);
        ffContent.addView(childContentView);
        vParentForContentAndTranslate = itemView.findViewById(R.id.ll_content);
        // Applies the stroke background only if strokeBackgroundStyle returns true; otherwise the
        // background from the layout stays.
        initContentAndTranslateLayoutBG();
        tvTitle = itemView.findViewById(R.id.chat_title);
        tvTitleTag = itemView.findViewById(R.id.chat_title_tag);
        llTitleLayout = itemView.findViewById(R.id.chat_title_layout);
        ivSendStatus = itemView.findViewById(R.id.chat_message_status);
        ivSendStatusNew = itemView.findViewById(R.id.chat_message_status_iconfont);
        ivLeader = itemView.findViewById(R.id.chat_image_avatar_director_image);
        progressBar = itemView.findViewById(R.id.chat_message_status_progress);
        readTag = itemView.findViewById(R.id.chat_read);
        tvTimeStamp = itemView.findViewById(R.id.chat_time_stamp);
        // The iconfont status view may be missing from the inflated layout, so every use of it is
        // null-checked; taps on it go to this holder's onClick.
        if (ivSendStatusNew != null) {
            ivSendStatusNew.setOnClickListener(this);
        }
        // Own messages never show the sender title; updateUserInfo sets this visibility again on
        // each bind.
        tvTitle.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        llAvatarLayout = itemView.findViewById(R.id.avatar_layout);
        ivAvatar = itemView.findViewById(R.id.chat_image);
        // Avatar long press always consumes the event, but forwards to the listener only when one
        // is set and a message is bound.
        ivAvatar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39575, new Class[]{View.class});
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                if (onAvatarLongClickedListener != null
                        && baseMessage != null) {
                    // getUserInfo() is dereferenced without a check here, so the bound message
                    // must carry user info.
                    onAvatarLongClickedListener.onAvatarLongClicked(
                            baseMessage.getUserInfo().userName, baseMessage);
                }
                return true;
            }
        });

        // Avatar tap posts a ChatAvatarClickEvent on the UI thread with the partner and sender
        // ids, this holder's side and the view, tagged "chat" for CHAT conversations and
        // "groupchat" for any other type.
        ivAvatar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39576, new Class[]{View.class}).isSupported) {
                    return;
                }
                EventBusManager.postOnUiThread(new ChatAvatarClickEvent(baseMessage, baseMessage.getPartnerJId(), baseMessage.getSenderJId(),
                        BaseChatUserMessageHolder.this.isSelf, ivAvatar, baseMessage.getConversationType() == ConversationType.CHAT ? "chat" : "groupchat"));
            }
        });

        // Posted with a delay by updateSendStatus; it shows the progress bar only if the status is
        // still SENDING when it runs.
        showProgressRunnable = new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39577, new Class[0]).isSupported) {
                    return;
                }
                if (progressBar != null && showProgress) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    /**
     * Large width for the other side: screen width minus both edge distances for that side. For
     * example, 1080 px minus 150 and 90 gives 840. With no chat presenter, the avatar counts as
     * hidden.
     */
    public static int generateMaxHolderWidthLeft() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 39551, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        ChatDetailContact.IPresenter presenter = ChatConstants.instance().getChatPresenter();
        boolean showAvatar = presenter != null && !presenter.getView().hideAvatar();
        return DensityUtils.getScreenWidth()
                - DensityUtils.getMsgDividerToEdge(showAvatar, true, true) - DensityUtils.getMsgDividerToEdge(showAvatar, true, false);
    }

    /**
     * Same as the left width but with the side flag false, so own messages can use different edge
     * distances.
     */
    public static int generateMaxHolderWidthRight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 39552, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        ChatDetailContact.IPresenter presenter = ChatConstants.instance().getChatPresenter();
        boolean showAvatar = presenter != null && !presenter.getView().hideAvatar();
        return DensityUtils.getScreenWidth() - DensityUtils.getMsgDividerToEdge(showAvatar, false, true) - DensityUtils.getMsgDividerToEdge(showAvatar, false, false);
    }

    /**
     * Side-independent width: screen width minus twice generateDistanceToEdge; for example 1080 -
     * 2 * 120 = 840.
     */
    public static int generateSmallMaxHolderWidth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 39553, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return DensityUtils.getScreenWidth()
                - generateDistanceToEdge() * 2;
    }

    /**
     * 是否使用大宽度布局
     *
     * @return
     */
    public boolean largeWidthHolder() {
        // Subclasses return true to size their content with the large side-specific width; both
        // setupHolderWidth and getContentWidth read this.
        return false;
    }

    //消息与box 的距离计算

    private int getLargeContentWidth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39554, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Inner width of a large bubble: the side's large holder width minus both horizontal
        // paddings, for example 840 - 2 * 12 = 816.
        return getLargeHolderWidth() - (2 * DensityUtils.getPxForRes(R.dimen.imkit_new_msg_horizontal_padding) );
    }

    private int getSmallContentWidth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39555, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Inner width of a small bubble, computed the same way from the shared small width.
        return getSmallHolderWidth() - (2 * DensityUtils.getPxForRes(R.dimen.imkit_new_msg_horizontal_padding) );
    }

    /**
     * 重新计算消息布局宽度
     */
    public static void resetHolderWidth() {
        // Overwrites all three static widths at once, even if they were already set, so a change
        // in screen size or avatar visibility is picked up.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 39557, new Class[0]).isSupported) {
            return;
        }
        largeHolderWidthLeft = generateMaxHolderWidthLeft();
        largeHolderWidthRight = generateMaxHolderWidthRight();
        smallHolderWidth = generateSmallMaxHolderWidth();
    }

    private void setLikeStatusAccessibility(View likeView, View unlikeView) {
        if (PatchProxy.proxy(new Object[]{likeView, unlikeView}, this, changeQuickRedirect, false, 39569, new Class[]{View.class, View.class}).isSupported) {
            return;
        }
        // Each button's accessibility label reflects whether it is the chosen one; for example,
        // after a like only the like button reports selected.
        AccessibilityHelper.setAccessibleButton(likeView, AccessibilityConfig.forLikeButton(true, itemLikeStatus == CHAT_ITEM_LIKED));
        AccessibilityHelper.setAccessibleButton(unlikeView, AccessibilityConfig.forLikeButton(false, itemLikeStatus == CHAT_ITEM_UNLIKED));
    }

    /**
     * 是否使用描边背景样式
     *
     * @return
     */
    public boolean strokeBackgroundStyle() {
        // Read only in the constructor through initContentAndTranslateLayoutBG, so changing it
        // after construction has no effect.
        return false;
    }

    public boolean checkTranslateClickable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39573, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A missing translate holder counts as not translated.
        if (mTranslateHolder == null) {
            return false;
        }
        // True only for a translated top-level message, which is the same case in which the
        // long-press listener returns false.
        return mTranslateHolder.hasTranslated() && !isChildHolder;
    }

    public View createLikeView(Context context, IMMessage chatMessage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, chatMessage}, this, changeQuickRedirect, false, 39567, new Class[]{Context.class, IMMessage.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        // Public entry point; it always delegates to the test variant of the like view.
        return createTestLikeView(context, chatMessage);
    }

    private View createTestLikeView(Context context, IMMessage chatMessage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, chatMessage}, this, changeQuickRedirect, false, 39568, new Class[]{Context.class, IMMessage.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        // Builds a standalone like/unlike view each call; the caller places it, for example in
        // getLikeLayout.
        View root = LayoutInflater.from(context).inflate(R.layout.imkit_chat_item_ai_item_likeview_test, null);
        IMKitFontView unlikeImage = root.findViewById(R.id.chatitem_unlike_img);
        IMKitFontView likeImage = root.findViewById(R.id.chatitem_like_img);
        // Icons are kept unmirrored, so they face the same way in right-to-left layouts.
        unlikeImage.setNeedMirror(false);
        likeImage.setNeedMirror(false);
        // In the IBU app both icons use another font family, and the click path below skips the
        // animation.
        if (APPUtil.isIBUAPP()) {
            unlikeImage.setFamilyStr("ct_font_im_trip");
            likeImage.setFamilyStr("ct_font_im_trip");
        }
        unlikeImage.setCode(IconFontUtil.icon_unlike_default);
        likeImage.setCode(IconFontUtil.icon_like_default);
        LottieAnimationView likeBom = root.findViewById(R.id.chatitem_like_boom);
        LottieAnimationView unlikeBom = root.findViewById(R.id.chatitem_unlike_boom);
        // When a saved vote is loaded (the base loadLikeStatus always returns false), only the
        // chosen icon is shown and no listeners are attached, so the vote cannot change.
        if (loadLikeStatus(chatMessage)) {
            if (itemLikeStatus == CHAT_ITEM_LIKED) {
                likeImage.setCode(IconFontUtil.icon_like_choose);
                likeImage.setTextColor(ResourceUtil.getColor(context, R.color.imkit_new_sub_desc_text));
                unlikeImage.setVisibility(View.GONE);
            } else if (itemLikeStatus == CHAT_ITEM_UNLIKED) {
                unlikeImage.setCode(IconFontUtil.icon_unlike_choose);
                unlikeImage.setTextColor(ResourceUtil.getColor(context, R.color.imkit_new_sub_desc_text));
                likeImage.setVisibility(View.GONE);
            }
        } else {
            // Unlike tap: from the unvoted state it marks the unlike as chosen, hides the like
            // icon and sets itemLikeStatus to 2; it then schedules the evaluation, logs and saves.
            unlikeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39579, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    if (itemLikeStatus == CHAT_ITEM_LIKE_DEFAULT) {
                        unlikeImage.setCode(IconFontUtil.icon_unlike_choose);
                        likeImage.setVisibility(View.GONE);
                        itemLikeStatus = CHAT_ITEM_UNLIKED;
                        // IBU app: the chosen icon is coloured at once and its listener removed,
                        // so a second tap does nothing.
                        if (APPUtil.isIBUAPP()) {
                            unlikeImage.setCode(IconFontUtil.icon_unlike_choose);
                            unlikeImage.setTextColor(ResourceUtil.getColor(context, R.color.imkit_new_sub_desc_text));
                            unlikeImage.setOnClickListener(null);
                        } else {
                            // Other apps hide the icon while the Lottie burst plays, then restore
                            // it in its chosen state when the animation ends.
                            unlikeImage.setVisibility(View.GONE);
                            unlikeBom.addAnimatorListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {

                                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 39580, new Class[]{Animator.class}).isSupported) {
                                        return;
                                    }
                                    // Restores the hidden icon, now showing the chosen code and
                                    // the sub-description colour, and removes the burst view.
                                    unlikeImage.setVisibility(View.VISIBLE);
                                    unlikeImage.setCode(IconFontUtil.icon_unlike_choose);
                                    unlikeImage.setTextColor(ResourceUtil.getColor(context, R.color.imkit_new_sub_desc_text));

                                    unlikeBom.clearAnimation();
                                    unlikeBom.setVisibility(View.GONE);
                                    // Dropping the listener here makes the vote final after the
                                    // animation.
                                    unlikeImage.setOnClickListener(null);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }
                            });
                            unlikeBom.playAnimation();
                            unlikeBom.setVisibility(View.VISIBLE);
                        }
                    }

                    // Runs after every tap, so accessibility labels follow the new status.
                    setLikeStatusAccessibility(likeImage, unlikeImage);
                    // sendEvaluate(false) runs after a 300 delay through ThreadUtils; the base
                    // sendEvaluate does nothing unless a subclass overrides it.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39581, new Class[0]).isSupported) {
                                return;
                            }
                            sendEvaluate(false);
                        }
                    }, 300);
                    // Logs and saves with the status as it is after the tap, for example 2 right
                    // after a first unlike.
                    logLikeAction(chatMessage, itemLikeStatus);
                    saveLikeStatus(chatMessage, presenter.getView().isPreviewChat(), itemLikeStatus);
                }
            });

            // Like tap: mirrors the unlike handler with status 1, the like burst and
            // sendEvaluate(true).
            likeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39582, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    if (itemLikeStatus == CHAT_ITEM_LIKE_DEFAULT) {
                        likeImage.setCode(IconFontUtil.icon_like_choose);
                        unlikeImage.setVisibility(View.GONE);
                        itemLikeStatus = CHAT_ITEM_LIKED;
                        if (APPUtil.isIBUAPP()) {
                            likeImage.setCode(IconFontUtil.icon_like_choose);
                            likeImage.setTextColor(ResourceUtil.getColor(context, R.color.imkit_new_sub_desc_text));
                            likeImage.setOnClickListener(null);
                        } else {
                            likeImage.setVisibility(View.GONE);
                            likeBom.addAnimatorListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {

                                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 39583, new Class[]{Animator.class}).isSupported) {
                                        return;
                                    }
                                    likeImage.setVisibility(View.VISIBLE);
                                    likeImage.setCode(IconFontUtil.icon_like_choose);
                                    likeImage.setTextColor(ResourceUtil.getColor(context, R.color.imkit_new_sub_desc_text));
                                    likeBom.clearAnimation();
                                    likeBom.setVisibility(View.GONE);
                                    likeImage.setOnClickListener(null);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }
                            });
                            likeBom.playAnimation();
                            likeBom.setVisibility(View.VISIBLE);
                        }
                    }
                    setLikeStatusAccessibility(likeImage, unlikeImage);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39584, new Class[0]).isSupported) {
                                return;
                            }
                            sendEvaluate(true);
                        }
                    }, 300);
                    logLikeAction(chatMessage, itemLikeStatus);
                    saveLikeStatus(chatMessage, presenter.getView().isPreviewChat(), itemLikeStatus);
                }
            });
        }

        // Sets the initial labels for both loaded and unvoted states before returning the view.
        setLikeStatusAccessibility(likeImage, unlikeImage);
        return root;
    }

    /**
     * 是否允许撤回
     *
     * @return
     */
    public boolean needRecall() {
        // Passed to the operation window as its recall flag; subclasses return false to keep
        // recall out of it.
        return true;
    }

    /**
     * Hands the like update for the message to ThreadUtils.getLoadMsgWork and returns true without
     * waiting for that work to finish.
     */
    public boolean saveLikeStatus(final IMMessage message, boolean isTestHistory, final int status) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message, new Byte(isTestHistory ? (byte) 1 : (byte) 0), new Integer(status)}, this, changeQuickRedirect, false, 39570, new Class[]{IMMessage.class, boolean.class, int.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        ThreadUtils.getLoadMsgWork(new Runnable() {
            @Override
            public void run() {

                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39585, new Class[0]).isSupported) {
                    return;
                }
                IMConversationManager.instance().updateMsgLocalExtLikeStatusInConversation(message);
            }
        });
        return true;
    }

    public boolean loadLikeStatus(IMMessage chatMessage) {
        // Subclasses return true and set itemLikeStatus when a vote is already known;
        // createTestLikeView then shows it read-only.
        return false;
    }

    /**
     * 赞踩日志
     *
     * @param message
     * @param status
     */
    public void logLikeAction(IMMessage message, int status) {
    }


    /**
     * 获取赞踩View
     *
     * @return
     */
    public ViewGroup getLikeLayout() {
        // Returns the container found in the base layout for like views.
        return likeLayoutNew;
    }

    /**
     * 发送赞踩评价
     *
     * @param isLike 是否点赞
     */
    public void sendEvaluate(boolean isLike) {

    }

    /**
     * Bind order matters: updateUserMessageData sets baseMessage, which the long-press and avatar
     * handlers use, before the translation view is refreshed.
     */
    @Override
    public void setData(ImkitChatMessage msg, T content) {
        if (PatchProxy.proxy(new Object[]{msg, content}, this, changeQuickRedirect, false, 39561, new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // Bottom padding is reduced when the message asks for a decreased bottom.
        setupPadding(!msg.isDecreaseBottom());
        updateUserMessageData(msg, content);
        mTranslateHolder.showTranslatedMessage(msg);
    }

    /**
     * 更新发送状态
     *
     * @param status Sending / Error / null
     */
    public void updateSendStatus(MessageSendStatus status) {
        // Handles ERROR (resend icon), SENDING (delayed progress bar) and anything else, null
        // included, which hides both indicators.
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 39564, new Class[]{MessageSendStatus.class}).isSupported) {
            return;
        }
        // Without both the status icon and the progress bar in the layout, the status is not shown
        // at all.
        if (ivSendStatusNew == null || progressBar == null) {
            return;
        }
        // Cancels any pending reveal first, so a SENDING that turns into ERROR or success within
        // the delay never flashes the bar.
        if (showProgressRunnable != null) {
            progressBar.removeCallbacks(showProgressRunnable);
        }
        if (status == MessageSendStatus.ERROR) {
            ivSendStatusNew.setVisibility(View.VISIBLE);
            // Error icon set by its icon-font code, with an accessible resend label.
            ivSendStatusNew.setCode("\udb82\ude37");
            AccessibilityHelper.setAccessibleButton(ivSendStatusNew, AccessibilityConfig.forResendButton());
            progressBar.setVisibility(View.GONE);
            showProgress = false;
        } else if (status == MessageSendStatus.SENDING) {
            ivSendStatusNew.setVisibility(View.GONE);
            if (showProgressRunnable != null) {
                // The 300 ms delay means a send that finishes sooner never shows the bar, because
                // the next status update removes the callback.
                progressBar.postDelayed(showProgressRunnable, 300);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
            showProgress = true;
        } else {
            showProgress = false;
            ivSendStatusNew.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39565, new Class[]{View.class}).isSupported) {
            return;
        }

        // The tag is written by updateUserInfo only when that method runs to its end; after an
        // early return the tag from an earlier bind stays.
        Object tag = v.getTag(R.id.chat_status_tag);
        if (!(tag instanceof IMMessage)) {
            return;
        }

        IMMessage message = (IMMessage) tag;

        // Only a failed message triggers a resend, and only when a listener is set; taps in any
        // other state are ignored.
        if (message.getSendStatus() == MessageSendStatus.ERROR) {
            if (onReSendClickedListener != null) {
                onReSendClickedListener.onReSend(message);
            }
        }
    }

    /**
     * Resolves and shows the sender: avatar visibility, title layout, group nick with an optional
     * prefix, avatar image and leader or level badge. Several cases return early and skip the
     * later steps.
     */
    public void updateUserInfo(ImkitChatMessage msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 39563, new Class[]{ImkitChatMessage.class}).isSupported) {
            return;
        }
        //        接入方定制，是否显示头像
        boolean hide = presenter.getView().hideAvatar();
        // Merged user info keeps the avatar INVISIBLE, so its space stays and bubbles in a run
        // line up; a hidden avatar is GONE and takes no space.
        boolean mergeUserInfo = msg.isMergeUserInfo();
        if (!hide && !mergeUserInfo) {
            ivAvatar.setVisibility(View.VISIBLE);
        } else {
            ivAvatar.setVisibility(hide ? View.GONE : View.INVISIBLE);
            ivLeader.setVisibility(View.GONE);
        }

        // Merged messages end here, with no title, tag, avatar image or badge update.
        if (mergeUserInfo) {
            if (llTitleLayout != null) {
                llTitleLayout.setVisibility(View.GONE);
            }
            return;
        }

        ChatUserInfo userInfo = msg.getUserInfo();

        // Without user info the title layout and avatar image keep whatever an earlier bind left.
        if (userInfo == null) {
            return;
        }
        if (llTitleLayout != null) {
            llTitleLayout.setVisibility(View.VISIBLE);
        }
        boolean isBgWork = false;
        boolean isSupplierAgent = false;
        boolean hasMember = false;
        //群聊才要展示名字
        if (!isSelf && msg.isGroupChat()) {
            // The nick shows only for other members in group chats; own messages and private chats
            // hide it in the else branch.
            tvTitle.setVisibility(View.VISIBLE);
            // This fixed sender id gets a string resource as title and returns at once, so its
            // avatar, badge and status tag are not updated.
            if (TextUtils.equals(msg.getSenderJId(), "_imbot123456789")) {
                tvTitle.setText(R.string.imkit_chat_bot_fake_name);
                return;
            }

            // The name starts as the encrypted sender id and is replaced by a nick below if one is
            // found.
            userInfo.userName = StringUtil.encryptUID(msg.getSenderJId());
            // The member is looked up first through the chat view and then, if absent, in the
            // group member database for this group and sender.
            Member member = presenter.getView().getMemberForUid(msg.getSenderJId());
            if (member != null) {
                hasMember = true;
                userInfo.avatar = member.avatar;
                // Bot detection comes before the supplier-agent check, so a sender judged a bot is
                // never treated as a supplier agent.
                isBgWork = UserRoleV2Util.isMaybeBot(member.uid, member.rolesv2);
                UserRoleV2Util.isGroupMaster(member.rolesv2);
                if (!isBgWork) {
                    isSupplierAgent = UserRoleV2Util.isSupplierAgent(member.rolesv2);
                }
                // When the name still equals the encrypted id, a non-empty member nick replaces
                // it; an empty nick keeps the encrypted id.
                if (StringUtil.equalsIgnoreCase(userInfo.userName, StringUtil.encryptUID(msg.getSenderJId()))) {
                    LogUtil.d("refreshTitle", "reload ai nick");
                    if (!TextUtils.isEmpty(member.nick)) {
                        userInfo.userName = member.nick;
                    }
                    LogUtil.d("refreshTitle", "reload ai nick = " + userInfo.userName + " avatar = " + userInfo.avatar);
                }
            } else {//根据群成员ID获取群成员
                // Database fallback: same steps, using the stored portrait, role and display name.
                IMGroupMember grogupMember = CTChatGroupMemberDbStore.instance().getGrogupMember(msg.getPartnerJId(), msg.getSenderJId());
                if (grogupMember != null) {
                    hasMember = true;
                    userInfo.avatar = grogupMember.getPortraitUrl();

                    UserRoleV2Util.isGroupMaster(grogupMember.getUserRole());
                    isBgWork = UserRoleV2Util.isMaybeBot(grogupMember.getUserId(), grogupMember.getUserRole());
                    if (!isBgWork) {
                        isSupplierAgent = UserRoleV2Util.isSupplierAgent(grogupMember.getUserRole());
                    }

                    if (StringUtil.equalsIgnoreCase(userInfo.userName, StringUtil.encryptUID(msg.getSenderJId()))) {
                        LogUtil.d("refreshTitle", "reload nick");
                        if (!TextUtils.isEmpty(grogupMember.getDisPlayPersonName())) {
                            userInfo.userName = grogupMember.getDisPlayPersonName();
                        }
                        LogUtil.d("refreshTitle", "reload nick = " + userInfo.userName + " avatar = " + userInfo.avatar);
                    }
                }
            }
            if (tvTitleTag != null) {
                String tag = "";
                if (TextUtils.isEmpty(tag)) {
                    tvTitleTag.setVisibility(View.GONE);
                } else {
                    tvTitleTag.setVisibility(View.VISIBLE);
                    tvTitleTag.setText(tag);
                }
            }
            String nickPrefix = "";
            // A nick prefix applies only on IMPlus pages and only when a member record was found;
            // bots get none.
            if (presenter.getView().isIMPlusPage() && hasMember) {
                SpecialNickConfig.SpecialNickModel model = presenter.specializeMsgSenderNick();
                if (model != null && !isBgWork) {
                    nickPrefix =
                            isSupplierAgent ?
                                    model.supplierAgentNickPrefix :
                                    model.tripAgentNickPrefix;
                }
                if (TextUtils.isEmpty(nickPrefix)) {
                    nickPrefix = "";
                } else if (isSupplierAgent) {
                    if (!TextUtils.isEmpty(userInfo.userName) && userInfo.userName.startsWith(nickPrefix)) {
                        nickPrefix = "";
                    }
                }
            }

            // With prefix P and name N the title becomes "P:N"; with no prefix it is just N.
            this.userInfoTitle =
                    IMTextUtil.getString(
                            (TextUtils.isEmpty(nickPrefix) ? "" : nickPrefix + (":")) + userInfo.userName);
            tvTitle.setText(userInfoTitle);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (ivSendStatusNew != null) {
            // Stores the bound message on the status icon for onClick to read.
            ivSendStatusNew.setTag(R.id.chat_status_tag, msg);
        }
        // Saved before the hide check, so these fields are set even when the avatar is hidden.
        userAvatar = userInfo.avatar;
        userNick = userInfo.userName;
        // With a hidden avatar, the image and badge are left untouched.
        if (!hide) {
            IMImageLoaderUtil.displayChatAvatar(userAvatar, ivAvatar, isBgWork);
            boolean isLeader = msg.getUserInfo().isLeader;
            if (isSelf) {
                //设置我自己的等级
                int level = presenter.getView().getUserLevel();
                // For own messages, a level icon, when the theme maps the level to a non-zero
                // resource, takes precedence over the leader badge.
                int iconRes = IMThemeUtil.getUserAvatarTag(level);
                if (iconRes != 0) {
                    ivLeader.setVisibility(View.VISIBLE);
                    ivLeader.setImageResource(iconRes);
                } else {
                    ivLeader.setImageResource(R.drawable.imkit_groupchat_leader);
                    ivLeader.setVisibility(isLeader ? View.VISIBLE : View.GONE);
                }
            } else {
                ivLeader.setImageResource(R.drawable.imkit_groupchat_leader);
                ivLeader.setVisibility(isLeader ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Hides the frame's decorations (title, avatar, status, progress, time, like area) for a child
     * holder and shows them otherwise; setChildHolder must be called before this.
     */
    void updateUserInfoWithChildHolder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39571, new Class[0]).isSupported) {
            return;
        }
        tvTitle.setVisibility(isChildHolder ? View.GONE : View.VISIBLE);
        llAvatarLayout.setVisibility(isChildHolder ? View.GONE : View.VISIBLE);
        if (ivSendStatusNew != null) {
            ivSendStatusNew.setVisibility(isChildHolder ? View.GONE : View.VISIBLE);
        }
        if (ivLeader != null) {
            ivLeader.setVisibility(isChildHolder ? View.GONE : View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(isChildHolder ? View.GONE : View.VISIBLE);
        }
        if (tvTimeStamp != null) {
            tvTimeStamp.setVisibility(isChildHolder ? View.GONE : View.VISIBLE);
        }

        if (readTag != null) {
            // The read tag goes INVISIBLE rather than GONE, so it keeps its space.
            readTag.setVisibility(isChildHolder ? View.INVISIBLE : View.VISIBLE);
        }

        if (likeLayoutNew != null) {
            likeLayoutNew.setVisibility(isChildHolder ? View.GONE : View.VISIBLE);
        }

        // A child's item margins and padding are zeroed so it sits flush in its parent; they are
        // not restored when the flag is false.
        if (isChildHolder) {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = 0;
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = 0;
                ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(0);
                ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd(0);
            }
            itemView.setPadding(0, 0, 0, 0);
        }
    }


    /**
     * 这里没有setData当中那么多修饰逻辑
     * 适用于在setData里面简单赋值就好的逻辑
     *
     * @param message 当前消息体
     * @param content 消息中携带的内容信息
     */
    public void updateUserMessageData(ImkitChatMessage message, T content) {
        if (PatchProxy.proxy(new Object[]{message, content}, this, changeQuickRedirect, false, 39562, new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // The message and content are stored before updateUserInfo runs, so handlers and
        // subclasses can read them during the update.
        this.baseMessage = message;
        this.baseMessageContent = content;
        isGroupChat = message.isGroupChat();
        updateUserInfo(baseMessage);
        // Send status is shown only for own messages.
        if (isSelf) {
            updateSendStatus(baseMessage.getSendStatus());
        }
    }

    /**
     * 重新设置内容布局宽度
     *
     * @param holderView    需要修改的内容布局
     * @param isContentView 是否是内容布局
     */
    public void setupHolderWidth(View holderView, boolean isContentView) {
        // Short form without forcing the large width.
        if (PatchProxy.proxy(new Object[]{holderView, new Byte(isContentView ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39558, new Class[]{View.class, Boolean.TYPE}).isSupported) {
            return;
        }
        setupHolderWidth(holderView, isContentView, false);
    }

    /**
     * 重新设置内容布局宽度
     *
     * @param holderView          需要修改的内容布局
     * @param isContentView       是否是内容布局
     * @param forceUseLargeHolder 是否强制使用大布局
     */
    public void setupHolderWidth(View holderView, boolean isContentView, boolean forceUseLargeHolder) {
        if (PatchProxy.proxy(new Object[]{holderView, new Byte(isContentView ? (byte) 1 : (byte) 0), new Byte(forceUseLargeHolder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39559, new Class[]{View.class, Boolean.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        // Chooses large or small width; forcing large overrides largeWidthHolder.
        boolean isLarge = forceUseLargeHolder || largeWidthHolder();
        boolean needChange = false;
        if (isLarge) {
            // A zero shared width for this side is computed now, and needChange records that it
            // was missing.
            if (this.isSelf && largeHolderWidthRight == 0) {
                largeHolderWidthRight = generateMaxHolderWidthRight();
                needChange = true;
            } else if (!this.isSelf && largeHolderWidthLeft == 0) {
                largeHolderWidthLeft = generateMaxHolderWidthLeft();
                needChange = true;
            }
        }
        // The small width is filled lazily in the same way.
        if (!isLarge && smallHolderWidth == 0) {
            smallHolderWidth = generateSmallMaxHolderWidth();
            needChange = true;
        }
        // The static widths are still filled when no view is passed.
        if (holderView == null) {
            return;
        }

        // A non-content view is resized only when a width was just computed; for example, with
        // widths cached and isContentView false, the view keeps its current width.
        if (!needChange && !isContentView) {
            return;
        }

        ViewGroup.LayoutParams lp = holderView.getLayoutParams();
        // Width picked by size and side; the view must already have layout params, since lp is not
        // null-checked.
        lp.width = isLarge ? (isSelf ? largeHolderWidthRight : largeHolderWidthLeft) : smallHolderWidth;
        holderView.setLayoutParams(lp);
    }

    //更换内容布局的背景
    public void initContentAndTranslateLayoutBG() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39560, new Class[0]).isSupported) {
            return;
        }
        // Chooses the right or left half-stroke white background by side.
        if (strokeBackgroundStyle()) {
            vParentForContentAndTranslate.setBackgroundResource(
                    this.isSelf ? R.drawable.imkit_new_msg_right_half_stroke_white_bg : R.drawable.imkit_new_msg_left_half_stroke_white_bg);
        }
    }


    @Override
    public void enableTimeStamp(long timeInmills, boolean isEnable) {
        if (PatchProxy.proxy(new Object[]{new Long(timeInmills), new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39566, new Class[]{Long.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        // A time of zero or less that is to be shown leaves the time stamp view as it is.
        if (tvTimeStamp == null)
            return;
        // Disabling hides the time stamp; a view already gone is left alone.
        if (!isEnable) {
            if (tvTimeStamp.getVisibility() == View.GONE) return;
            tvTimeStamp.setVisibility(View.GONE);
        } else if (timeInmills > 0) {
            if (tvTimeStamp.getVisibility() != View.VISIBLE) {
                tvTimeStamp.setVisibility(View.VISIBLE);
            }
            // The text is formatted from the milliseconds against baseContext.
            tvTimeStamp.setText(TimeUtil.buildSimpleTimeStringForChat(baseContext, timeInmills));
        }
    }

    /**
     * The base returns null, so the long-press window anchors on the pressed view.
     */
    public View popAnchorView() {
        return null;
    }

    /**
     * 获取长按弹出窗口中弹出的信息
     */
    public abstract List<ChatMessageManager.PopActions> getPopActions();

    /**
     * 内容区域的布局资源
     */
    public abstract int contentResId();

    //长按弹窗中复制的文本
    public String getCopiedText() {
        // With the base null, the operation window receives no text to copy.
        return null;
    }

    /**
     * Returns the message bound by the last setData or updateUserMessageData, or null before any
     * bind.
     */
    public ImkitChatMessage getBindMessage() {
        return baseMessage;
    }

    public int getSmallHolderWidth() {
        return smallHolderWidth;
    }

    /**
     * Reads the shared static width for this holder's side; it is 0 until computed.
     */
    public int getLargeHolderWidth() {
        return isSelf ? largeHolderWidthRight : largeHolderWidthLeft;
    }

    public int getContentWidth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39556, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Inner width follows largeWidthHolder only; the forced-large option of setupHolderWidth
        // does not affect it.
        if (largeWidthHolder()) return getLargeContentWidth();
        else return getSmallContentWidth();
    }

    /**
     * 底部区域的view，为null时隐藏底部区域
     *
     * @return 底部区域view
     */
    public View inflateBottomView() {
        // Subclasses return a view to fill the bottom area; the base null keeps it hidden.
        return null;
    }

    public void processBottomView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39572, new Class[0]).isSupported) {
            return;
        }

        // A layout without the bottom container skips this step.
        if (ffBottomView == null) return;
        // Old bottom views are removed first, so repeated calls never stack views.
        ffBottomView.removeAllViews();
        View bottomView = inflateBottomView();
        if (bottomView != null) {
            ffBottomView.addView(bottomView);
            ffBottomView.setVisibility(View.VISIBLE);
        } else {
            ffBottomView.setVisibility(View.GONE);
        }
    }

    /**
     * Used by onClick to resend a failed message; with no listener set, taps on the error icon do
     * nothing.
     */
    public void setOnReSendClickedListener(OnReSendClickedListener listener) {
        this.onReSendClickedListener = listener;
    }

    /**
     * 头像长按事件
     *
     * @param listener
     */
    public void setOnAvatarLongClickedListener(OnAvatarLongClickedListener listener) {
        this.onAvatarLongClickedListener = listener;
    }

    /**
     * 设置是否为子holder
     *
     * @param childHolder 是否是子holder
     */
    void setChildHolder(boolean childHolder) {
        // Only stores the flag; updateUserInfoWithChildHolder applies it to the views.
        isChildHolder = childHolder;
    }
}
