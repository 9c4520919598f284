/*
 * Shows a translated copy of a chat message under the original inside one message row, and drives
 * the status bar beneath it. The public showTranslatedMessage(ImkitChatMessage) is the entry
 * point. It asks the parent holder's presenter for the translation record, then switches the bar
 * to a translating, failed or success state. On success it builds, once and by reflection, a child
 * holder of the given class, binds the translated message into it and adds its view to
 * fl_translate_content. The original content is either collapsed to a height of 1 or restored to
 * WRAP_CONTENT. That choice is kept in the parent message's currentHolderStatus2, and the like or
 * dislike choice is kept in the translated message's currentHolderStatus. Most methods first call
 * PatchProxy and skip their own body when it reports a supported replacement.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.manager.ChatTranslateManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMThemeUtil;
import ctrip.android.imkit.widget.ChatLinearLayout;
import ctrip.android.imkit.widget.ChatLoadingView;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.APPUtil;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.widget.IMTextView;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import accessibility.AccessibilityConfig;
import accessibility.AccessibilityHelper;

/**
 * Implements View.OnClickListener only so it can serve as the retry listener on the failed row,
 * which translateFailed registers.
 */
public class ChatTranslateHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first successful translation by createChildHolderAndAttach, then kept and
     * rebound for later translations. Null means either that no translation has been shown yet or
     * that reflective creation failed.
     */
    private BaseChatUserMessageHolder mChildHolder;
    private BaseChatUserMessageHolder mParentHolder;
    private View mParentHolderView;
    private FrameLayout mTranslateContentLayout;
    private View mParentContentLayout;
    private ChatLinearLayout mContentLayout;
    private View mTranslateStatusView;
    private RelativeLayout mTranslateFromLayout;
    private LinearLayout mTranslateFailedLayout;
    private LinearLayout mTranslatingLayout;
    private LinearLayout mTranslateOrigin;
    private IMTextView mTranslateFromTextView;
    private IMKitFontView mTranslateArrow;
    private LinearLayout mTranslateLLCopy;
    private IMTextView mTranslateFromTextViewCopy;
    private IMTextView mTranslateOriginTextViewCopy;
    private IMKitFontView mTranslateArrowCopy;
    private IMTextView mTranslateFailedTextView;
    private ChatLoadingView mLoadingView;
    private LinearLayout mLikeLayoutView;
    private IMKitFontView mLikeTextView;
    private IMKitFontView mUnlikeTextView;

    private Context mContext;
    /**
     * 默认展示翻译
     */
    private boolean showOriginLy = false;
    /**
     * Holder class used to build the child. It needs a public (Context, boolean) constructor and
     * must be assignable to BaseChatUserMessageHolder, or the child stays null and translation
     * closes.
     */
    private Class mClass;

    /**
     * Every view is looked up under the parent holder's itemView, so the parent layout must
     * contain all of these ids; a missing one gives null, and later calls on it would fail. The
     * parent holder must already have isSelf set, because setTranslateStatusStyle reads it here.
     */
    public ChatTranslateHolder(BaseChatUserMessageHolder parentHolder, Class cls) {
        mParentHolder = parentHolder;
        mParentHolderView = mParentHolder.itemView;
        mContext = mParentHolderView.getContext();
        mTranslateContentLayout = mParentHolderView.findViewById(R.id.fl_translate_content);
        mParentContentLayout = mParentHolderView.findViewById(R.id.chat_content_layout);
        mContentLayout = mParentHolderView.findViewById(R.id.ll_content);
        mTranslateStatusView = mParentHolderView.findViewById(R.id.ll_translate_status);
        mParentHolder.setupHolderWidth(mTranslateStatusView, true, true);
        mTranslateFromLayout = mTranslateStatusView.findViewById(R.id.ll_translate_from);
        mTranslateFailedLayout = mTranslateStatusView.findViewById(R.id.ll_translate_failed);
        mTranslatingLayout = mTranslateStatusView.findViewById(R.id.ll_translating);
        mTranslateOrigin = mTranslateStatusView.findViewById(R.id.ll_translate_origin);
        mTranslateFromTextView = mTranslateStatusView.findViewById(R.id.tv_translate_from);
        mTranslateArrow = mTranslateStatusView.findViewById(R.id.tv_translate_arrow);
        mTranslateLLCopy = mTranslateStatusView.findViewById(R.id.ll_translate_copy);
        mTranslateFromTextViewCopy = mTranslateStatusView.findViewById(R.id.tv_translate_from_copy);
        mTranslateOriginTextViewCopy = mTranslateStatusView.findViewById(R.id.tv_translate_origin_copy);
        mTranslateArrowCopy = mTranslateStatusView.findViewById(R.id.tv_translate_arrow_copy);
        mTranslateFailedTextView = mTranslateStatusView.findViewById(R.id.tv_translate_failed);
        mLoadingView = mTranslateStatusView.findViewById(R.id.loading_view_translating);
        mLikeLayoutView = mTranslateStatusView.findViewById(R.id.ll_like);
        mLikeTextView = mTranslateStatusView.findViewById(R.id.img_translate_like);
        mUnlikeTextView = mTranslateStatusView.findViewById(R.id.img_translate_unlike);
        mUnlikeTextView.setNeedMirror(false);
        mLikeTextView.setNeedMirror(false);
        // In IBU app builds both thumb icons use the "ct_font_im_trip" icon font family; other
        // builds keep the view's default family.
        if (APPUtil.isIBUAPP()) {
            mUnlikeTextView.setFamilyStr("ct_font_im_trip");
            mLikeTextView.setFamilyStr("ct_font_im_trip");
        }
        mUnlikeTextView.setCode(IconFontUtil.icon_unlike_default);
        mLikeTextView.setCode(IconFontUtil.icon_like_default);
        // Called before mClass is assigned; it only styles views and does not need the class.
        setTranslateStatusStyle();
        this.mClass = cls;

        // The full origin row and its compact copy run the same toggle, so whichever of the two
        // updateTranslateInfoLayout leaves visible behaves the same way.
        mTranslateOrigin.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40086, new Class[]{View.class}).isSupported) {
                    showOriginClick();
                }
            }
        });
        mTranslateLLCopy.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40087, new Class[]{View.class}).isSupported) {
                    showOriginClick();
                }
            }
        });
        // The accessibility info takes a snapshot of each label's current text at construction.
        // Later setText calls do not refresh these strings; showOriginClick only updates the
        // description of mTranslateFromLayout.
        AccessibilityHelper.setAccessibleButton(mLikeTextView, AccessibilityConfig.getLikeDescription(true, false));
        AccessibilityHelper.setAccessibleButton(mUnlikeTextView, AccessibilityConfig.getLikeDescription(false, false));
        AccessibilityHelper.setAccessibleInfo(mTranslateOrigin, mTranslateFromTextView.getText().toString(), Button.class.getName(), AccessibilityConfig.getShowOriginDescription(false));
        AccessibilityHelper.setAccessibleInfo(mTranslateLLCopy, mTranslateFromTextViewCopy.getText().toString() + mTranslateOriginTextViewCopy.getText().toString(), Button.class.getName(), AccessibilityConfig.getShowOriginDescription(false));
        AccessibilityHelper.setAccessibleInfo(mTranslateFailedLayout, mTranslateFailedTextView.getText().toString(), Button.class.getName(), AccessibilityConfig.getTranslateFailedDescription());
    }

    /**
     * Called only from createChildHolderAndAttach, right after a new child is built, so the child
     * view is added to the container exactly once.
     */
    private void addChildContent() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40074, new Class[0]).isSupported) {
            if (mChildHolder != null) {
                // The child view wraps its content in both directions.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mTranslateContentLayout.addView(mChildHolder.itemView, layoutParams);
            }
        }
    }

    public boolean hasTranslated() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40075, new Class[0]);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // True whenever the status bar is visible. That covers the translating and failed states
        // as well as a finished translation.
        return mTranslateStatusView != null && mTranslateStatusView.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the row to a plain message. The child and the bar are hidden, the like icons are
     * hidden, and the original is expanded through showOriginLy, which also sets the flag back to
     * true. The spinner is stopped even if it was not running.
     */
    private void closeTranslate() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40065, new Class[0]).isSupported) {
            if (mChildHolder != null) {
                mChildHolder.itemView.setVisibility(View.GONE);
            }
            if (mTranslateStatusView != null) {
                mTranslateStatusView.setVisibility(View.GONE);
            }
            hideLikeUI();
            showOriginLy();
            mLoadingView.stopAnimation();
        }
    }

    /**
     * 根据前面创建的内容holder 创建ChildHolder
     */
    private void createChildHolderAndAttach() {
        // Any reflection problem, such as a missing constructor, a constructor that throws, or a
        // class that is not a BaseChatUserMessageHolder, is swallowed by the empty catch.
        // mChildHolder then stays null, and the caller closes the translation instead of showing
        // it.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40073, new Class[0]).isSupported) {
            if (mChildHolder == null) {
                try {
                    Constructor constructor = mClass.getConstructor(Context.class, boolean.class);
                    if (constructor != null) {
                        // The child is built with the parent's isSelf, so it uses the same side
                        // and styling as the message it translates.
                        mChildHolder = (BaseChatUserMessageHolder) constructor.newInstance(mParentHolderView.getContext(), mParentHolder.isSelf);
                        // The child gets the same presenter and chat id as the parent, and it is
                        // marked as a child holder.
                        mChildHolder.setPresenter(getPresenter());
                        mChildHolder.setChatId(mParentHolder.chatId);
                        mChildHolder.setChildHolder(true);
                        // Makes the child's own bubble transparent, so the translated content sits
                        // on the parent's content background that setContentBackground applies.
                        mChildHolder.vParentForContentAndTranslate.setBackgroundResource(R.color.transparent);
                        addChildContent();
                    }
                } catch (Exception e) {//反射异常
                }
            }
        }
    }

    /**
     * Locale string from IMLocaleUtil, sent as the "locale" field of every log this class writes.
     */
    private String getLocalDesc() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40061, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return IMLocaleUtil.getLocale();

    }

    /**
     * Top margin of chat_content_layout. Returns 0 when that view is absent or its params carry no
     * margins.
     */
    private int getMsgContentTopMargin() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40050, new Class[0]);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        if (mParentContentLayout == null) {
            return 0;
        }
        ViewGroup.LayoutParams layoutParams = mParentContentLayout.getLayoutParams();
        return layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : 0;
    }

    /**
     * Builds the toggle label. isTranslate=true picks the "conceal original" text and false picks
     * the "view original" text. With isCopy=false the AI label and " |  " go in front. For
     * example, an AI label "AI" and a label "View" give "AI |  View", whose colored span runs from
     * index 6 to 10.
     */
    private SpannableStringBuilder getOriginStrBuilder(boolean isTranslate, boolean isCopy) {
        // PatchProxy receives the two booleans as bytes 1 or 0, while the class array still
        // declares them as primitive boolean.
        Object[] obj = {Byte.valueOf(isTranslate ? (byte) 1 : (byte) 0), Byte.valueOf(isCopy ? (byte) 1 : (byte) 0)};
        Class[] classes = new Class[2];
        classes[0] = Boolean.TYPE;
        classes[1] = Boolean.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(obj, this, changeQuickRedirect, false, 40054, classes);
        if (proxy.isSupported) {
            return (SpannableStringBuilder) proxy.result;
        }
        String str = IMTextUtil.getString(isTranslate ? R.string.key_im_conceal_original : R.string.key_im_view_original);
        String string = isCopy ? str : IMTextUtil.getString(R.string.key_im_servicechat_translatedbyAI) + " |  " + str;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        // The color runs from the first occurrence of the label to the end. For "<AI label> |
        // <label>", only the trailing label is colored.
        int indexOf = string.indexOf(str);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.imkit_000000)), indexOf, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Reads the parent holder's presenter directly and has no null check. Callers such as
     * showTranslatedMessage check for null themselves.
     */
    private ChatDetailContact.IPresenter getPresenter() {
        return mParentHolder.presenter;
    }


    /**
     * Hides only the two icons; mLikeLayoutView itself keeps its visibility.
     */
    private void hideLikeUI() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40070, new Class[0]).isSupported) {
            mLikeTextView.setVisibility(View.GONE);
            mUnlikeTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the row into translation-only mode. It clears showOriginLy and collapses the original.
     * The from row gets an 8dp bottom padding, which showOrigin sets back to 0. Both label
     * variants switch to their "view original" text. Both arrows get the glyph code that
     * showTranslatedMessage also sets, while showOrigin uses the other code.
     */
    private void hideOrigin() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40068, new Class[0]).isSupported) {
            showOriginLy = false;
            fakeHideOriginLy();
            mTranslateFromLayout.setPadding(0, 0, 0, DensityUtils.dp2px(8.0d));
            mTranslateFromTextView.setText(getOriginStrBuilder(false, false));
            mTranslateFromTextViewCopy.setText(IMTextUtil.getString(R.string.key_im_servicechat_translatedbyAI) + " |  ");
            mTranslateOriginTextViewCopy.setText(getOriginStrBuilder(false, true));
            mTranslateArrowCopy.setCode("\ue945");
            mTranslateArrow.setCode("\ue945");
            ViewGroup.LayoutParams layoutParams = mParentContentLayout.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams;
                mParentContentLayout.setLayoutParams(layoutParams2);
            }
        }
    }

    /**
     * Logging runs on ThreadUtils' network thread. The presenter and locale are read when the task
     * runs, not when the click happens. The parameters are final so the Runnable can capture them.
     */
    private void logClickAbsLikeAction(final String code, final String msgId, final String from) {
        if (!PatchProxy.proxy(new Object[]{code, msgId, from}, this, changeQuickRedirect, false, 40059, new Class[]{String.class, String.class, String.class}).isSupported) {
            ThreadUtils.runOnNetwork(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40089, new Class[0]).isSupported) {
                        Map<String, Object> hashMap = new HashMap();
                        // Every like or dislike event carries the same four keys: locale, source,
                        // msgid and sessionid.
                        hashMap.put("locale", ChatTranslateHolder.this.getLocalDesc());
                        hashMap.put("source", from);
                        hashMap.put("msgid", msgId);
                        hashMap.put("sessionid", ChatTranslateHolder.this.getPresenter().getSessionId());
                        IMActionLogUtil.logCode(code, (Map) hashMap);
                    }
                }
            });
        }
    }

    /**
     * The like event uses the fixed code "c_implus_transcorrect"; logClickUnLikeAction uses
     * "c_implus_transwrong". Both go through logClickAbsLikeAction.
     */
    private void logClickLikeAction(String msgid, String source) {
        if (!PatchProxy.proxy(new Object[]{msgid, source}, this, changeQuickRedirect, false, 40057, new Class[]{String.class, String.class}).isSupported) {
            logClickAbsLikeAction("c_implus_transcorrect", msgid, source);
        }
    }

    private void logClickUnLikeAction(String msgid, String source) {
        if (!PatchProxy.proxy(new Object[]{msgid, source}, this, changeQuickRedirect, false, 40058, new Class[]{String.class, String.class}).isSupported) {
            logClickAbsLikeAction("c_implus_transwrong", msgid, source);
        }
    }

    /**
     * Writes one "o_implus_transresult" trace per result, on the network thread. translateSuccess
     * passes the translation's getFrom() as source, while translateFailed passes an empty string.
     */
    private void logTranslateResult(final String msgId, final String from, final boolean isSuccessful) {
        if (!PatchProxy.proxy(new Object[]{msgId, from, Byte.valueOf(isSuccessful ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40060, new Class[]{String.class, String.class, Boolean.TYPE}).isSupported) {
            ThreadUtils.runOnNetwork(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40090, new Class[0]).isSupported) {
                        Map hashMap = new HashMap();
                        hashMap.put("locale", ChatTranslateHolder.this.getLocalDesc());
                        hashMap.put("source", from);
                        // The outcome is stored as a Boolean under "issuccessful", next to the
                        // same locale, source, msgid and sessionid keys as the click logs.
                        hashMap.put("issuccessful", Boolean.valueOf(isSuccessful));
                        hashMap.put("msgid", msgId);
                        hashMap.put("sessionid", ChatTranslateHolder.this.getPresenter().getSessionId());
                        IMActionLogUtil.logTrace("o_implus_transresult", hashMap);
                    }
                }
            });
        }
    }

    /**
     * 将消息对应的背景去掉，改为底部的翻译提示框背景色
     */
    private void setContentBackground() {
        // Called at the start of the translating, failed and success states, so the content area
        // gets its background as soon as the bar appears.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40056, new Class[0]).isSupported) {
            return;
        }
        // Holders with a stroke background style keep their own background, and nothing is
        // changed.
        if (mParentHolder.strokeBackgroundStyle()) {
            return;
        }
        if (mParentHolder.isSelf) {
            mContentLayout.setBackgroundResource(IMThemeUtil.getUserMsgBg());
        } else {
            mContentLayout.setBackgroundResource(R.drawable.imkit_new_msg_left_light_gray_bg);
        }
    }

    /**
     * 根据是否是自己的消息进行相应样式的调整
     */
    private void setTranslateStatusStyle() {
        // Builds the failure text by inserting the retry phrase into the fail template with
        // String.format. If formatting throws, the raw template is kept, and the phrase is most
        // likely not found.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40051, new Class[0]).isSupported) {
            Context context = mParentHolderView.getContext();
            String format = ResourceUtil.getStringFromRes(R.string.key_im_servicechat_translatefail);
            String string = ResourceUtil.getStringFromRes(R.string.key_im_servicechat_transferfail1);
            try {
                format = String.format(format, new Object[]{string});
            } catch (Exception e) {
            }
            // The offset of the retry phrase inside the formatted text. For example, if the
            // template were "Translation failed. %s" and the phrase "Retry", indexOf gives 20 and
            // the span covers 20 to 25. With -1 the failed text is left as the layout defined it.
            int indexOf = format.indexOf(string);
            mLoadingView.setProgressRange(0.0f, 0.4f);
            // Own messages turn every status text and the spinner white, and underline the retry
            // phrase. Other messages keep their default colors and show the phrase in the
            // imkit_0086F6 color instead.
            if (mParentHolder.isSelf) {
                int color = context.getResources().getColor(R.color.white);
                mTranslateFromTextView.setTextColor(color);
                mTranslateFromTextViewCopy.setTextColor(color);
                mTranslateFailedTextView.setTextColor(color);
                mLoadingView.setTextColor(color);
                if (indexOf > -1) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
                    // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, the same flag
                    // getOriginStrBuilder uses by name.
                    spannableStringBuilder.setSpan(new UnderlineSpan(), indexOf, string.length() + indexOf, 17);
                    mTranslateFailedTextView.setText(spannableStringBuilder);
                }
            } else if (indexOf > -1) {
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(format);
                spannableStringBuilder2.setSpan(new ForegroundColorSpan(mTranslateFailedTextView.getContext().getResources().getColor(R.color.imkit_0086F6)), indexOf, string.length() + indexOf, 17);
                mTranslateFailedTextView.setText(spannableStringBuilder2);
            }
        }
    }


    private void showLikeUI() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40071, new Class[0]).isSupported) {
            mLikeTextView.setVisibility(View.VISIBLE);
            mUnlikeTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opposite of hideOrigin. It sets the flag and expands the original through showOriginLy,
     * removes the bottom padding, switches both labels to their "conceal original" text, and uses
     * the other arrow glyph code.
     */
    private void showOrigin() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40069, new Class[0]).isSupported) {
            showOriginLy();
            mTranslateFromLayout.setPadding(0, 0, 0, 0);
            mTranslateFromTextView.setText(getOriginStrBuilder(true, false));
            mTranslateFromTextViewCopy.setText(IMTextUtil.getString(R.string.key_im_servicechat_translatedbyAI) + " |  ");
            mTranslateOriginTextViewCopy.setText(getOriginStrBuilder(true, true));
            mTranslateArrowCopy.setCode("\ue946");
            mTranslateArrow.setCode("\ue946");
            ViewGroup.LayoutParams layoutParams = mParentContentLayout.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams;
                mParentContentLayout.setLayoutParams(layoutParams2);
            }
        }
    }

    /**
     * Toggles on showOriginLy. It also saves the choice on the parent's baseMessage: 0 means
     * translation only and 1 means the original is shown. translateSuccess reads that value after
     * a rebind to restore the same mode. The casts require the parent holder to extend
     * BaseChatHolder.
     */
    private void showOriginClick() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40055, new Class[0]).isSupported) {
            // When mParentContentLayout is null, this always goes to the show branch, whatever the
            // flag says.
            if (mParentContentLayout != null && showOriginLy) {
                if (mParentHolder != null && ((BaseChatHolder) mParentHolder).baseMessage != null) {
                    ((BaseChatHolder) mParentHolder).baseMessage.currentHolderStatus2 = 0;
                }
                hideOrigin();
                AccessibilityHelper.setDescription(mTranslateFromLayout, AccessibilityConfig.getShowOriginDescription(true));
            } else {
                if (mParentHolder != null && ((BaseChatHolder) mParentHolder).baseMessage != null) {
                    ((BaseChatHolder) mParentHolder).baseMessage.currentHolderStatus2 = 1;
                }
                showOrigin();
                AccessibilityHelper.setDescription(mTranslateFromLayout, AccessibilityConfig.getShowOriginDescription(false));
            }
        }
    }

    /**
     * The original stays expanded through showOrigin so the user still sees readable text. The
     * translated child is hidden, and only the failed row shows inside the bar.
     */
    private void translateFailed(ImkitChatMessage imkitMessage) {
        if (!PatchProxy.proxy(new Object[]{imkitMessage}, this, changeQuickRedirect, false, 40064, new Class[]{ImkitChatMessage.class}).isSupported) {
            setContentBackground();
            mLoadingView.stopAnimation();
            if (mChildHolder != null) {
                mChildHolder.itemView.setVisibility(View.GONE);
            }
            mTranslateStatusView.setVisibility(View.VISIBLE);
            mTranslatingLayout.setVisibility(View.GONE);
            mTranslateFailedLayout.setVisibility(View.VISIBLE);
            // Tapping the failed row reaches onClick, which checks the id and calls
            // translateSingle to retry.
            mTranslateFailedLayout.setOnClickListener(this);
            showOrigin();
            hideLikeUI();
            logTranslateResult(imkitMessage.getMessageId(), "", false);
        }
    }

    /**
     * Runs only after showTranslatedMessage(ChatTranslatedMessage) has bound a child. It makes the
     * child and bar visible, clears the failed and translating rows, wires the like icons and logs
     * a successful result.
     */
    private void translateSuccess(final ChatTranslateManager.ChatTranslatedMessage translatedMessage) {
        if (!PatchProxy.proxy(new Object[]{translatedMessage}, this, changeQuickRedirect, false, 40062, new Class[]{ChatTranslateManager.ChatTranslatedMessage.class}).isSupported) {
            setContentBackground();
            if (mChildHolder != null) {
                mChildHolder.itemView.setVisibility(View.VISIBLE);
            }
            mTranslateStatusView.setVisibility(View.VISIBLE);
            mTranslateFailedLayout.setVisibility(View.GONE);
            mTranslatingLayout.setVisibility(View.GONE);
            mLoadingView.stopAnimation();
            ImkitChatMessage imkitChatMessage = translatedMessage.translatedMessage;
            // Posted to the view queue so it runs after layout. By then updateTranslateInfoLayout
            // can read real widths, and the saved origin mode is applied to the new content.
            mLikeLayoutView.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40091, new Class[0]).isSupported) {
                        // A saved status of 1 restores the expanded original. Any other value, or
                        // no message at all, collapses it.
                        if (mParentHolder != null && ((BaseChatHolder) mParentHolder).baseMessage != null && ((BaseChatHolder) mParentHolder).baseMessage.currentHolderStatus2 == 1) {
                            showOrigin();
                        } else {
                            hideOrigin();
                        }
                        updateTranslateInfoLayout();
                    }
                }
            });
            // Captured before the listener is built. It only drives the icon state drawn just
            // below; the listener reads the live value from the message at click time.
            final int currentHolderStatus = imkitChatMessage.currentHolderStatus;
            // A single listener instance serves both icons and is bound to the translated message.
            // It tells the two actions apart by the clicked view id.
            OnLikeClickListener likeClickListener = new OnLikeClickListener(translatedMessage.translatedMessage) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v, ImkitChatMessage message) {
                    if (!PatchProxy.proxy(new Object[]{v, message}, this, changeQuickRedirect, false, 40092, new Class[]{View.class, ImkitChatMessage.class}).isSupported) {
                        // Only an unvoted message (status 0) reacts. Once it is set to 1 (like) or
                        // 2 (dislike), later taps on either icon do nothing, so each translation
                        // takes at most one vote and logs at most one event.
                        int status = message.currentHolderStatus;
                        boolean isSelfMessage = mParentHolder.isSelf;
                        //状态变化之后改变UI
                        if (status == 0) {
                            //点赞
                            if (v.getId() == R.id.img_translate_like) {
                                //UI变化
                                mLikeTextView.setCode(IconFontUtil.icon_like_choose);
                                mUnlikeTextView.setCode(IconFontUtil.icon_unlike_default);
                                AccessibilityHelper.setDescription(mLikeTextView, AccessibilityConfig.getLikeDescription(true, true));
                                mLikeTextView.setTextColor(ResourceUtil.getColor(mContext, R.color.imkit_new_sub_desc_text));
                                mUnlikeTextView.setTextColor(ResourceUtil.getColor(mContext, R.color.imkit_new_sub_desc_text));

                                // The vote is stored on the translated message itself, so the icon
                                // restore below shows it again the next time this translation is
                                // bound.
                                message.currentHolderStatus = 1;
                                logClickLikeAction(message.getMessageId(), translatedMessage.getFrom());
                            } else if (v.getId() == R.id.img_translate_unlike) {//点踩
                                AccessibilityHelper.setDescription(mUnlikeTextView, AccessibilityConfig.getLikeDescription(false, true));
                                mLikeTextView.setCode(IconFontUtil.icon_like_default);
                                mUnlikeTextView.setCode(IconFontUtil.icon_unlike_choose);
                                mUnlikeTextView.setTextColor(ResourceUtil.getColor(mContext, R.color.imkit_new_sub_desc_text));
                                mLikeTextView.setTextColor(ResourceUtil.getColor(mContext, R.color.imkit_new_sub_desc_text));
                                message.currentHolderStatus = 2;
                                logClickUnLikeAction(message.getMessageId(), translatedMessage.getFrom());
                            }
                        }
                    }
                }
            };
            mLikeTextView.setOnClickListener(likeClickListener);
            mUnlikeTextView.setOnClickListener(likeClickListener);
            showLikeUI();
            boolean isIsSelf = mParentHolder.isSelf;
            // Restores the icons from the stored vote: 1 marks like as chosen, 2 marks dislike as
            // chosen, and anything else shows both defaults. All branches apply the same
            // sub-description text color.
            if (currentHolderStatus == 1) {
                mLikeTextView.setCode(IconFontUtil.icon_like_choose);
                mUnlikeTextView.setCode(IconFontUtil.icon_unlike_default);
                mLikeTextView.setTextColor(ResourceUtil.getColor(mContext, R.color.imkit_new_sub_desc_text));
                mUnlikeTextView.setTextColor(ResourceUtil.getColor(mContext, R.color.imkit_new_sub_desc_text));

            } else if (currentHolderStatus == 2) {
                mLikeTextView.setCode(IconFontUtil.icon_like_default);
                mUnlikeTextView.setCode(IconFontUtil.icon_unlike_choose);
                mUnlikeTextView.setTextColor(ResourceUtil.getColor(mContext, R.color.imkit_new_sub_desc_text));
                mLikeTextView.setTextColor(ResourceUtil.getColor(mContext, R.color.imkit_new_sub_desc_text));

            } else {
                mLikeTextView.setCode(IconFontUtil.icon_like_default);
                mUnlikeTextView.setCode(IconFontUtil.icon_unlike_default);
                mUnlikeTextView.setTextColor(ResourceUtil.getColor(mContext, R.color.imkit_new_sub_desc_text));
                mLikeTextView.setTextColor(ResourceUtil.getColor(mContext, R.color.imkit_new_sub_desc_text));
            }
            logTranslateResult(imkitChatMessage.getMessageId(), translatedMessage.getFrom(), true);
        }
    }

    /**
     * Loading state. The spinner starts, the child and failed row are hidden, the original is
     * collapsed through hideOrigin, and the like icons are hidden until a result arrives.
     */
    private void translating() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40063, new Class[0]).isSupported) {
            setContentBackground();
            mLoadingView.startAnimation();
            mTranslateStatusView.setVisibility(View.VISIBLE);
            if (mChildHolder != null) {
                mChildHolder.itemView.setVisibility(View.GONE);
            }
            mTranslateFailedLayout.setVisibility(View.GONE);
            mTranslatingLayout.setVisibility(View.VISIBLE);
            hideOrigin();
            hideLikeUI();
        }
    }

    /**
     * 更新翻译信息布局，如果放不开，复制并修改一个
     */
    private void updateTranslateInfoLayout() {
        // Chooses between the full origin row and its compact copy. The copy is used when the full
        // row has no width yet or when it would not fit beside the like area. For example, widths
        // of 300 and 120 against a large holder width of 400 give 420 > 400, so the copy is shown.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40053, new Class[0]).isSupported) {
            // A width of 0 means no layout has measured the row, so the compact copy is used.
            boolean first = mTranslateOrigin.getWidth() == 0;
            boolean second = mTranslateOrigin.getWidth() + mLikeLayoutView.getWidth() > mParentHolder.getLargeHolderWidth();

            boolean needClip = first || second;
            if (needClip) {
                mTranslateOrigin.setVisibility(View.GONE);
                mTranslateLLCopy.setVisibility(View.VISIBLE);
            } else {
                mTranslateOrigin.setVisibility(View.VISIBLE);
                mTranslateLLCopy.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 伪隐藏原文
     */
    public void fakeHideOriginLy() {
        // This collapses the original content to a height of 1 rather than GONE, so the view stays
        // in the layout. showOriginLy undoes it by restoring WRAP_CONTENT.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40066, new Class[0]).isSupported) {
            // Uses mParentContentLayout without a null check, so chat_content_layout must exist in
            // the parent layout.
            ViewGroup.LayoutParams layoutParams = mParentContentLayout.getLayoutParams();
            layoutParams.height = 1;
            mParentContentLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        // Reacts only to the failed row, even though this object could be set on other views.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40076, new Class[]{View.class}).isSupported && v.getId() == R.id.ll_translate_failed) {
            translateSingle();
        }
    }

    /**
     * Also called by closeTranslate, so closing the translation always leaves the original
     * expanded and the flag set to true.
     */
    public void showOriginLy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40067, new Class[0]).isSupported) {
            showOriginLy = true;
            // WRAP_CONTENT undoes the height of 1 set by fakeHideOriginLy.
            ViewGroup.LayoutParams layoutParams = mParentContentLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mParentContentLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * 展示翻译消息
     */
    public void showTranslatedMessage(ImkitChatMessage imkitMessage) {
        // Entry point for binding a row. Translation closes if the parent holder is itself a
        // child, if the message is null, if the parent says it should not translate, if there is
        // no presenter, or if the presenter has no translation record for the message.
        if (!PatchProxy.proxy(new Object[]{imkitMessage}, this, changeQuickRedirect, false, 40052, new Class[]{ImkitChatMessage.class}).isSupported) {
            if (mParentHolder.isChildHolder) {
                closeTranslate();
            } else if (imkitMessage == null || !mParentHolder.shouldTranslate()) {
                closeTranslate();
            } else if (getPresenter() == null) {
                closeTranslate();
            } else {
                ChatTranslateManager.ChatTranslatedMessage translatedMessage = getPresenter().getTranslatedMessage(imkitMessage);
                if (translatedMessage == null) {
                    closeTranslate();
                    return;
                }
                // Before any state is chosen, the labels and both arrows are reset to the
                // translation-only look, so they match the collapse done just below, whatever
                // state these views were left in.
                mTranslateFromTextView.setText(getOriginStrBuilder(false, false));

                mTranslateFromTextViewCopy.setText(IMTextUtil.getString(R.string.key_im_servicechat_translatedbyAI) + " |  ");
                mTranslateOriginTextViewCopy.setText(getOriginStrBuilder(false, true));
                mTranslateArrowCopy.setCode("\ue945");
                mTranslateArrow.setCode("\ue945");

                // Only changes the height. The showOriginLy flag is set afterwards by hideOrigin
                // or showOrigin in the state methods, or in the posted task of translateSuccess.
                fakeHideOriginLy();
                // A record without translated content is either still in progress or has failed;
                // isTranslating tells the two apart.
                if (translatedMessage.translatedMessage == null) {
                    if (translatedMessage.isTranslating()) {
                        translating();
                    } else {
                        translateFailed(imkitMessage);
                    }
                    // Runs after layout, as in translateSuccess, so the width checks in
                    // updateTranslateInfoLayout see measured views.
                    mLikeLayoutView.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40088, new Class[0]).isSupported) {
                                updateTranslateInfoLayout();
                            }
                        }
                    });
                } else {
                    // The child holder must be bound before translateSuccess. If the child cannot
                    // be created, showTranslatedMessage calls closeTranslate, and translateSuccess
                    // is skipped so the bar stays closed.
                    showTranslatedMessage(translatedMessage);
                    if (mChildHolder != null) {
                        translateSuccess(translatedMessage);
                    }
                }
            }
        }
    }

    /**
     * Retry path. It shows the spinner at once and then asks the presenter to translate the
     * parent's baseMessage. The presenter is used without a null check.
     */
    public void translateSingle() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40077, new Class[0]).isSupported) {
            translating();
            getPresenter().translateSingleMessage(((BaseChatHolder) mParentHolder).baseMessage);
        }
    }

    /**
     * Overload for a translation record; the public one takes a raw message. If the child still
     * cannot be created after one attempt, translation closes and the method returns without
     * binding.
     */
    private void showTranslatedMessage(ChatTranslateManager.ChatTranslatedMessage chatTranslatedMessage) {
        if (!PatchProxy.proxy(new Object[]{chatTranslatedMessage}, this, changeQuickRedirect, false, 40072, new Class[]{ChatTranslateManager.ChatTranslatedMessage.class}).isSupported) {
            if (mChildHolder == null) {
                createChildHolderAndAttach();
            }
            if (mChildHolder == null) {
                closeTranslate();
                return;
            }
            ImkitChatMessage imkitMessage = chatTranslatedMessage.translatedMessage;
            // The child is given the translated message and its content, then refreshes its user
            // info through updateUserInfoWithChildHolder.
            mChildHolder.setHolderData(imkitMessage, imkitMessage.getContent());
            mChildHolder.updateUserInfoWithChildHolder();
        }
    }

    /**
     * Fixes a message at construction and forwards each plain View click to the two-argument
     * onClick with that message. This lets one listener serve several views that act on the same
     * message.
     */
    public abstract static class OnLikeClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ImkitChatMessage translatedMessage;

        public abstract void onClick(View view, ImkitChatMessage imkitMessage);

        public OnLikeClickListener(ImkitChatMessage imkitMessage) {
            this.translatedMessage = imkitMessage;
        }

        @Override
        public void onClick(View v) {
            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40093, new Class[]{View.class}).isSupported) {
                // Passes the message stored at construction, not a value looked up from the view,
                // so a later rebind of the row does not change which message this listener votes
                // on.
                onClick(v, this.translatedMessage);
            }
        }
    }
}
