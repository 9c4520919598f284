/*
 * Renders a rating card in the chat list. setData hides the card when the message is more than a
 * day old. Otherwise it reads id, sessionId, score and scoreType from the message's ext JSON,
 * makes the card editable only for one action code, builds the title and passes the score to the
 * star adapter. A tap on a star calls processScoreClick, which checks the age again and posts an
 * AIRateMessageClickEvent built from the fields the last successful setData stored, so setData
 * must run before any tap. Static helpers convert between five-point and three-point scores and
 * label the rated party.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

import ctrip.android.imdomain.model.IMKitRateParams;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.model.event.AIRateMessageClickEvent;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.widget.ChatMultiSpan;
import ctrip.android.imkit.widget.FixedLinearLayoutManager;
import ctrip.android.imkit.widget.dialog.ratev3.IMKitRateScoreAdapter;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.group.IMGroupService;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMGroupMember;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.kit.widget.IMTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatScoreMessageHolder extends BaseChatNoticeMessageHolder {
    /**
     * PatchProxy reads this static hook. In every guarded method below, when the proxy reports the
     * call as supported, the method returns at once and skips its own body; a non-void method
     * returns the proxy's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private int score = 0;
    private IMTextView scoreTitle;
    private RecyclerView scores;
    private IMKitRateScoreAdapter scoreAdapterNew;
    /**
     * Message bound by the last setData that passed the age check. The star listener reads it, so
     * it stays null until such a bind.
     */
    private IMMessage chatMessage;
    private boolean canEdit;

    private long id;
    private String sessionId;
    private String scoreType;

    public ChatScoreMessageHolder(Context context) {
        super(context, R.layout.imkit_chat_item_score);
        scoreTitle = (IMTextView) itemView.findViewById(ViewIds.score_title);
        scores = (RecyclerView) itemView.findViewById(ViewIds.score_stars);

        FixedLinearLayoutManager fixedLinearLayoutManager = new FixedLinearLayoutManager(context);
        fixedLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        scores.setLayoutManager(fixedLinearLayoutManager);
        // Widest space the star row may take: the screen width less four divider widths, e.g. 1080
        // px minus 4 × 15 px gives 1020 px.
        int mRateMaxWidth = DensityUtils.getScreenWidth() - DensityUtils.getPxForRes(R.dimen.imkit_page_divider_1) * 4;
        scoreAdapterNew = new IMKitRateScoreAdapter(context, false, mRateMaxWidth);
        scoreAdapterNew.setScoreClickListener(new IMKitRateScoreAdapter.ScoreClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(int score) {
                if (PatchProxy.proxy(new Object[]{score}, this, changeQuickRedirect, false, 40044,
                        new Class[]{int.class}).isSupported) {
                    return;
                }
                // Passes the field rather than a captured value, so the tap is judged against
                // whichever message the holder is bound to at tap time.
                processScoreClick(chatMessage, score);
            }
        });
    }

    private void processScoreClick(IMMessage aChatMessage, int score) {
        if (PatchProxy.proxy(new Object[]{aChatMessage, score}, this, changeQuickRedirect, false, 40039,
                new Class[]{IMMessage.class, int.class}).isSupported) {
            return;
        }
        // The age is checked again at tap time because a card bound while fresh can stay on screen
        // past the limit.
        if (isTimeOut(aChatMessage)) {
            ChatCommonUtil.showToast(IMTextUtil.getString(R.string.key_commons_popup_tip_comments_expired));
            return;
        }
        // The event carries the message field and the id, scoreType and sessionId parsed from ext;
        // a key missing there arrives as 0 or an empty string.
        EventBusManager.post(new AIRateMessageClickEvent(chatId, chatMessage, score, id, scoreType, sessionId));
    }

    private boolean isTimeOut(IMMessage aChatMessage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{aChatMessage}, this, changeQuickRedirect, false, 40040,
                new Class[]{IMMessage.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Math.abs also makes a receive time more than a day in the future count as expired. For
        // example, a message received 25 hours ago gives 90,000,000 ms, which is above 86,400,000,
        // so the result is true; that product fits in an int.
        long time = System.currentTimeMillis();
        //超过24小时就失效
        return Math.abs(time - aChatMessage.getReceivedTime()) > 24 * 60 * 60 * 1000;
    }

    @Override
    public void setData(ImkitChatMessage chatMessage, IMMessageContent message) {
        if (PatchProxy.proxy(new Object[]{chatMessage, message}, this, changeQuickRedirect, false, 40042,
                new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // Content of any type other than IMCustomSysMessage fails this cast with
        // ClassCastException.
        setData(chatMessage, (IMCustomSysMessage) message);
    }

    public void setData(ImkitChatMessage chatMessage, IMCustomSysMessage aMessage) {
        if (PatchProxy.proxy(new Object[]{chatMessage, aMessage}, this, changeQuickRedirect, false, 40038,
                new Class[]{ImkitChatMessage.class, IMCustomSysMessage.class}).isSupported) {
            return;
        }
        // Returns before any field is assigned, so an expired card keeps whatever the holder held
        // before while it is hidden.
        if (isTimeOut(chatMessage)) {
            setVisibility(false);
            return;
        }
        setVisibility(true);
        // This compiles because ImkitChatMessage is assignable to IMMessage.
        this.chatMessage = chatMessage;
        try {
            JSONObject data = new JSONObject(aMessage.getExt());
            // Only the exact action "NBZ22" makes the stars editable; every other action, null
            // included, shows the card read-only.
            canEdit = TextUtils.equals("NBZ22", aMessage.getAction()) ? true : false;
            id = data.optLong("id");
            sessionId = data.optString("sessionId");
            // A missing score shows as 0, which the adapter receives unchanged.
            score = data.optInt("score", 0);
            scoreType = data.optString("scoreType");
            IMGroupMember memberCard = IMSDK.getService(IMGroupService.class).groupMember(chatMessage.getSenderJId(), chatId);
            Spannable titleSpan = null;
            // With no member card, the title falls through to the message's own title below. With
            // one, a read-only card shows the completed text and an editable card shows the prompt
            // with the display name highlighted.
            if (memberCard != null) {
                titleSpan = !canEdit ? new SpannableString(IMTextUtil.getString(R.string.key_im_servicechat_ratecompleted)) :
                        getRateTitle(String.format(IMTextUtil.getString(R.string.key_im_servicechat_ratepromptnew), memberCard.getDisPlayPersonName()), memberCard.getDisPlayPersonName());
            }

            if (titleSpan == null) {
                titleSpan = new SpannableString(aMessage.getTitle() == null ? "" : aMessage.getTitle());
            }
            scoreTitle.setText(titleSpan);
            // The adapter is attached on each successful bind because the catch branch detaches
            // it.
            scores.setAdapter(scoreAdapterNew);
            scoreAdapterNew.updateData(score, canEdit);
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed ext clears the title and detaches the score row, so neither the earlier
            // title nor a score tap with the earlier id, type and session is left.
            scoreTitle.setText("");
            scores.setAdapter(null);
        }
    }

    public static Spannable getRateTitle(String titleText, String highLightText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{titleText, highLightText}, null, changeQuickRedirect, true, 40041,
                new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (Spannable) result.result;
        }
        // 标题中不含高亮文字时不高亮
        if (TextUtils.isEmpty(titleText) || TextUtils.isEmpty(highLightText) || !titleText.contains(highLightText)) {
            return new SpannableString(titleText == null ? "" : titleText);
        }
        Spannable spannable = new SpannableString(titleText);
        // Only the first occurrence is highlighted; e.g. "Please rate Bob" with "Bob" spans 12 to
        // 15. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        int start = titleText.indexOf(highLightText);
        spannable.setSpan(new ChatMultiSpan(0, false, true), start, start + highLightText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Scores of 4 and up become 3, 3 becomes 2, 1 and 2 become 1, and 0 or below becomes 0.
     */
    public static int mergeScoreFiveToThree(int score) {
        if (score >= 4) {
            return 3;
        } else if (score == 3) {
            return 2;
        } else if (score >= 1) {
            return 1;
        }
        return 0;
    }

    /**
     * Scores of 3 and up become 5, 2 becomes 3, 1 stays 1, and 0 or below becomes 0. So 4
     * round-trips through mergeScoreFiveToThree to 5, and 2 comes back as 1.
     */
    public static int mergeScoreThreeToFive(int score) {
        if (score >= 3) {
            return 5;
        } else if (score >= 2) {
            return 3;
        } else if (score >= 1) {
            return 1;
        }
        return 0;
    }

    public static String getRateObject(IMKitRateParams.ServiceUser serviceUser) {
        String rateObject = null;
        if (serviceUser == null) {
            return null;
        }
        // isBot is tested first, so a user flagged as both bot and supplier is labelled "robot"; a
        // user with neither flag gets the last label.
        if (serviceUser.isBot) {
            rateObject = "robot";
        } else if (serviceUser.isSupplier) {
            rateObject = "supplier";
        } else {
            rateObject = "ctrip";
        }
        return rateObject;
    }
}
