/*
 * Implements a bottom-sheet dialog in which the user rates an agent or bot: they pick a score, say
 * whether the issue was solved, choose suggestion tags, type a free-text note, and then post it
 * all to the server. onCreate inflates the layout and wires the views, builds the score row and
 * the solved/unsolved chips, then calls onScored to apply the initial score. A score choice
 * rebuilds the suggestion tags and, while autoSetSolved holds, derives isSolved; setupSubmit
 * enables submit only when a score and a solved state both exist. addScoreToServer copies this
 * state into submitRateModel and sends it, and its callback dismisses the dialog, posts events,
 * logs, and reports the outcome to the listener on the UI thread.
 */
package ctrip.android.imkit.widget.dialog.ratev3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.eltatro.train.R;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imdomain.model.IMKitRateParams;
import ctrip.android.imdomain.model.event.ActionDeleteMessageEvent;
import ctrip.android.imdomain.model.event.ActionRateFinishEvent;
import ctrip.android.imdomain.model.event.ConfigurationChangeEvent;
import ctrip.android.imdomain.utils.IMTextFilterUtil;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imdomain.utils.InputMethodUtils;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.manager.IMLoadingManager;
import ctrip.android.imkit.mbconfig.RateTagsConfig;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.widget.FixedLinearLayoutManager;
import ctrip.android.imkit.widget.IMKitFlexBoxLayout;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imkit.widget.chat.ChatScoreMessageHolder;
import ctrip.android.imkit.widget.dialog.IMKitBaseBottomDialog;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.implus.AIMsgModel;
import ctrip.android.imlib.sdk.implus.ai.ChatScoreAPI;
import ctrip.android.imlib.sdk.implus.ai.RobotMessageAPI;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.APPUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.widget.IMEditText;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import accessibility.AccessibilityConfig;
import accessibility.AccessibilityHelper;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements TextWatcher itself, so the suggestion box drives the character counter and the submit
 * state through afterTextChanged.
 */
public class IMKitRateDialogV3 extends IMKitBaseBottomDialog implements TextWatcher {

    /**
     * Request model that receives tags, text, solved state and score just before sending; its
     * other fields come from the caller and are also read for logging.
     */
    private IMKitRateParams.SubmitRateModel submitRateModel;
    private IMKitRateScoreAdapter rateScoreAdapter;
    private IMKitRateParams.ServiceUser rateUser;
    /**
     * When set, its receive time limits rating to a 24-hour window, and the message is deleted
     * through an event after a successful or duplicate rating.
     */
    private IMMessage delMessage;
    private IMKitFlexBoxLayout fbSolveTags, fbSuggestTags;
    /**
     * Texts of the selected suggestion tags. This is null until the first tag click and is reset
     * to null each time the tag chips are rebuilt.
     */
    private List<String> suggestTags;
    private ScrollView contentScroller;
    private IMKitFontView rateClose;
    private IMTextView rateTitle;
    private IMTextView rateSuggestTitle;
    private IMTextView rateSugLength;
    private IMEditText rateSuggest;
    private IMTextView rateSubmit;
    private RecyclerView rvScore;
    private IMImageView rateAvatar;
    private ChatDetailContact.IPresenter mPresenter;
    private View vDivider0, vDivider1, vDivider2, vDivider3;
    private IMTextView solveTitle;
    /** 0-未解决;1-解决;2-解决中 */
    private static final int Q_UNSOLVED = 0, Q_SOLVED = 1, Q_SOLVING = 2;

    //是否自动探测解决/未解决
    private boolean autoSetSolved = !APPUtil.isIBUAPP();
    //自定义是否解决/未解决
    private int isSolved = -1;


    /**
     * A value of zero or below means no score is chosen: onScored returns early and setupSubmit
     * keeps submit disabled.
     */
    private int selectedScore;

    /**
     * May be null. It receives onSubmit with the final error code after a request, and onCancel
     * from cancel.
     */
    private IMKitRateParams.OnRateListener rateListener;

    /**
     * Only stores its arguments; the views are created later in onCreate, so no view work may
     * happen here.
     */
    public IMKitRateDialogV3(@NonNull Context context,
                             ChatDetailContact.IPresenter mPresenter,
                             IMKitRateParams.ServiceUser user,
                             IMMessage deleteMsg,
                             int score,
                             IMKitRateParams.SubmitRateModel submitModel,
                             IMKitRateParams.OnRateListener onRateListener) {
        super(context);
        rateUser = user;
        delMessage = deleteMsg;
        selectedScore = score;
        submitRateModel = submitModel;
        rateListener = onRateListener;
        this.mPresenter = mPresenter;

        // Registration lasts until dismiss unregisters it, so the dialog keeps receiving events
        // while shown.
        CTIMHelperHolder.getEventHelper().register(this);
    }

    /**
     * Disables submit and shows loading first, so a second tap cannot send twice; every exit path
     * below re-enables submit and hides loading.
     */
    private void addScoreToServer() {
        rateSubmit.setClickable(false);
        IMLoadingManager.instance().refreshLoadingDialog(mContext, true);
        if (delMessage != null) {
            // The window is 24*60*60*1000 = 86,400,000 ms, and abs also rejects receive times in
            // the future. For example, a message received 25 hours ago gives 90,000,000 >
            // 86,400,000, so the expired toast is shown and nothing is sent.
            if (Math.abs(System.currentTimeMillis() - delMessage.getReceivedTime()) > 24 * 60 * 60 * 1000) {
                ChatCommonUtil.showToast(R.string.key_commons_popup_tip_comments_expired);
                rateSubmit.setClickable(true);
                IMLoadingManager.instance().refreshLoadingDialog(mContext, false);
                return;
            }
        }
        // Selected tags are joined with a comma separator. processStatus holds the Q_ constant
        // chosen for isSolved.
        submitRateModel.tags = StringUtil.listToString(suggestTags, ',');
        submitRateModel.suggestions = rateSuggest.getText().toString();
        submitRateModel.processStatus = isSolved;
        submitRateModel.score = selectedScore;

        // For a human agent the server is asked to deliver the result. For a bot the flag is
        // false, and the dialog itself posts the rating message after success.
        boolean sendResultByServer = !rateUser.isBot;
        IMHttpClientManager.instance()
            .sendRequest(new ChatScoreAPI.PostScoreRequest(submitRateModel.scoreType,
                    submitRateModel.agentId, submitRateModel.groupId, submitRateModel.sessionId,
                    submitRateModel.messageId, submitRateModel.workSheetId,
                    submitRateModel.score, submitRateModel.suggestions,
                    submitRateModel.tags, submitRateModel.processStatus, sendResultByServer, submitRateModel.triggerSource,
                            "[]"),
                    ChatScoreAPI.PostScoreResponse.class, new IMResultCallBack<ChatScoreAPI.PostScoreResponse>() {
                        @Override
                        public void onResult(ErrorCode errorCode, ChatScoreAPI.PostScoreResponse response,
                                             Exception exception) {
                            // Runs for every outcome, so the button and loading state are restored
                            // before the result is examined.
                            rateSubmit.setClickable(true);
                            IMLoadingManager.instance().refreshLoadingDialog(mContext, false);
                            Map<String, Object> params = new HashMap<>();
                            params.put("score", submitRateModel.score);
                            params.put("sessionid", submitRateModel.sessionId);
                            params.put("source", submitRateModel.triggerSource);
                            params.put("biztype", submitRateModel.bizType);
                            params.put("processStatus", submitRateModel.processStatus);
                            params.put("tags", submitRateModel.tags);
                            params.put("input", submitRateModel.suggestions);
                            params.put("objectid", submitRateModel.workSheetId);
                            params.put("object", ChatScoreMessageHolder.getRateObject(rateUser));
                            params.put("agentid", rateUser.uid);
                            params.put("version", "3.0");
                            // Only a SUCCESS carrying a non-null status closes the dialog;
                            // failures leave it open so the user can retry.
                            if (errorCode == ErrorCode.SUCCESS && response != null && response.status != null) {
                                dismiss();
                                // Code 0 means the rating was accepted and code 1 means it was
                                // already rated. Any other code counts as failure.
                                switch (response.status.code) {
                                    case 0:
                                        params.put("result", "success");
                                        ChatCommonUtil.showToast(R.string.key_im_servicechat_submitsuccess);
                                        if (delMessage != null) {
                                            EventBusManager.postOnUiThread(new ActionDeleteMessageEvent(
                                                    delMessage, delMessage.getPartnerJId()));
                                        }
                                        // Bot ratings only: builds an AI message whose text comes
                                        // from buildRateMsg and posts it with the chat id, so the
                                        // rating appears in the conversation.
                                        if (!sendResultByServer) {
                                            AIMsgModel msgModel = new AIMsgModel();
                                            msgModel.questionValue = buildRateMsg().toString();
                                            msgModel.questionKey = "AI";
                                            msgModel.qType = 1;
                                            msgModel.rateTags = submitRateModel.tags;
                                            msgModel.solvedCode = submitRateModel.solvedCode;
                                            msgModel.aiCmd = RobotMessageAPI.AICMD.getCmdFromKey(msgModel.questionKey);
                                            msgModel.msgScene = AIMsgModel.MsgScene.COMMENT.getScene();
                                            EventBusManager.postOnUiThread(new ActionRateFinishEvent(
                                                    rateUser.chatId, msgModel, rateUser.isBot));
                                        }
                                        break;
                                    // A duplicate rating still removes the prompt message, but it
                                    // is reported to the listener as FAILED.
                                    case 1:
                                        if (delMessage != null) {
                                            EventBusManager.postOnUiThread(new ActionDeleteMessageEvent(
                                                    delMessage, delMessage.getPartnerJId()));
                                        }
                                        params.put("result", "has been scored.");
                                        // Overwrites the callback's error code so that the
                                        // listener sees FAILED even though the HTTP call itself
                                        // succeeded.
                                        errorCode = ErrorCode.FAILED;
                                        ChatCommonUtil.showToast(R.string.imkit_ai_rate_duplicate);
                                        break;
                                    default:
                                        params.put("result", "fail");
                                        errorCode = ErrorCode.FAILED;
                                        ChatCommonUtil.showToast(R.string.key_im_servicechat_submitfail);
                                        break;
                                }
                            } else {
                                params.put("result", "fail");
                                errorCode = ErrorCode.FAILED;
                                ChatCommonUtil.showToast(R.string.key_im_servicechat_submitfail);
                            }
                            // Logged after the result field is set on every branch, so each submit
                            // log carries success, duplicate or fail.
                            IMActionLogUtil.logCode("c_implus_ratesubmit", params);
                            // Copied into a final local because the parameter was reassigned above
                            // and the Runnable must capture it; the listener is always called on
                            // the UI thread.
                            final ErrorCode finalErrorCode = errorCode;
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (rateListener != null) {
                                        rateListener.onSubmit(finalErrorCode);
                                    }
                                }
                            });
                        }
                    });
    }

    /**
     * Chooses a template by score: above 3 gives servicenice1, exactly 3 gives servicenice2, and
     * anything lower gives servicenice3. The template is formatted with the user's name. If the
     * template is empty or formatting throws, the text falls back to the name plus the level
     * description; for example, score 4 with a failing template gives name + " " + the star4 text.
     */
    private StringBuilder buildRateMsg() {
        int _score = submitRateModel.score;
        StringBuilder result;
        int resId = R.string.key_im_servicenice3;
        if (_score > 3) {
            resId = R.string.key_im_servicenice1;
        } else if (_score == 3) {
            resId = R.string.key_im_servicenice2;
        }

        String format = "";
        String niceResp = IMTextUtil.getString(resId);
        if (!TextUtils.isEmpty(niceResp)) {
            try {
                format = String.format(niceResp, rateUser.name);
                result = new StringBuilder(format);
                return result;
            } catch (Exception e) {
            }
        }
        // Fallback path, reached when the template string is empty or String.format threw.
        result = new StringBuilder(rateUser.name + " " + getScoreSimpleDes(submitRateModel.score));
        return result;
    }

    /**
     * 判断EditText是否可以垂直滚动
     *
     * @param et 要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText et) {
        // range is the text layout height minus the inner visible height. Example: layout 300,
        // view 200 and paddings 10+10 give 300-180 = 120, and scrollY 0 satisfies 0 < 119, so the
        // box can scroll. Text shorter than the box gives a negative range, for instance -50, and
        // 0 < -51 is false, so the result is false.
        int scrollY = et.getScrollY();
        int range = et.getLayout().getHeight()
            - (et.getHeight() - et.getCompoundPaddingTop() - et.getCompoundPaddingBottom());
        if (range == 0) {
            return false;
        }
        return scrollY > 0 || scrollY < range - 1;
    }

    /**
     * Scores 5 to 2 map to their own level strings. Anything else, including 1, 0, negative values
     * or values above 5, gets the star1 text.
     */
    private String getScoreSimpleDes(int score) {
        if (score == 5) {
            return IMTextUtil.getString(R.string.key_im_servicechat_commentlevelstar5);
        } else if (score == 4) {
            return IMTextUtil.getString(R.string.key_im_servicechat_commentlevelstar4);
        } else if (score == 3) {
            return IMTextUtil.getString(R.string.key_im_servicechat_commentlevelstar3);
        } else if (score == 2) {
            return IMTextUtil.getString(R.string.key_im_servicechat_commentlevelstar2);
        } else {
            return IMTextUtil.getString(R.string.key_im_servicechat_commentlevelstar1);
        }
    }

    private void initData() {
        // The last argument is true only for a bot that is not exclusive, which selects that
        // avatar style.
        IMImageLoaderUtil.displayChatAvatar(rateUser.avatar, rateAvatar, rateUser.isBot && !rateUser.isExclusive);
        String title = String.format(IMTextUtil.getString(R.string.key_im_servicechat_ratepromptnew), rateUser.name);
        rateTitle.setText(ChatScoreMessageHolder.getRateTitle(title, rateUser.name));
    }

    /**
     * Null until onCreate inflates the layout; initViews and the listeners read views from it.
     */
    private View contentView;

    /**
     * Must run after contentView is inflated, because the other init methods and onScored use the
     * view fields it assigns.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        rateTitle = contentView.findViewById(R.id.rate_title);
        rateSubmit = contentView.findViewById(R.id.rate_submit);
        rateSuggestTitle = contentView.findViewById(R.id.rate_suggest_title);
        rateSugLength = contentView.findViewById(R.id.rate_suggest_length);
        rateSuggest = contentView.findViewById(R.id.rate_suggest);
        rateSuggest.setLineSpacing(0, 1.08f);
        fbSolveTags = contentView.findViewById(R.id.rate_solve_tags);
        fbSuggestTags = contentView.findViewById(R.id.rate_suggest_tags);
        rateAvatar = contentView.findViewById(R.id.rate_avatar);
        rvScore = contentView.findViewById(R.id.rate_score);
        solveTitle = contentView.findViewById(R.id.rate_solve_title);
        contentScroller = contentView.findViewById(R.id.score_scroll);
        vDivider0 = contentView.findViewById(R.id.rate_divider_0);
        vDivider1 = contentView.findViewById(R.id.rate_divider_1);
        vDivider2 = contentView.findViewById(R.id.rate_divider_2);
        vDivider3 = contentView.findViewById(R.id.rate_divider_3);
        rateClose = contentView.findViewById(R.id.rate_close);
        rateClose.setCode(IconFontUtil.icon_close);
        rateClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        // Places the close button in accessibility traversal relative to the title view.
        AccessibilityHelper.setTraversalOrder(rateClose, true, R.id.rate_title);
        AccessibilityHelper.setAccessibleButton(rateClose, AccessibilityConfig.getCloseLabel());
        // Fires on every layout pass of the scroller and is never removed. Whenever content grows,
        // for example when tags appear or the keyboard resizes the window, setupScrollView moves
        // the view to the bottom if it can scroll further.
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setupScrollView();
            }
        };
        contentScroller.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Sends one trace event per user choice. status true logs as checked and false as unchecked.
     * It reads mPresenter.getView(), so the presenter passed to the constructor must be usable
     * here.
     */
    private void logClick(String area, Object value, boolean status) {
        Map<String, Object> values = new HashMap<>();
        values.put("sessionid", submitRateModel.sessionId);
        values.put("biztype", submitRateModel.bizType);
        values.put("source", submitRateModel.triggerSource);
        values.put("object", ChatScoreMessageHolder.getRateObject(rateUser));
        values.put("area", area);
        values.put("value", value);
        values.put("clickstatus", status ? "checked" : "unchecked");
        values.put("version", "3.0");
        values.put("status", mPresenter.getView().currentChatStatus());
        values.put("agentid", rateUser.uid);
        IMActionLogUtil.logTrace("c_implus_rate_detail", values);
    }

    /**
     * Called from onCreate with the constructor score and again on each score tap. With no score
     * yet, nothing happens, so the suggestion box and tags stay unconfigured until a score is
     * chosen.
     */
    private void onScored() {
        if (selectedScore <= 0) {
            return;
        }

        logClick("attitude", selectedScore, true);
        processSuggestTags();
        if (autoSetSolved) {
            // While auto-detection is on, a score of 1 marks the issue unsolved and scores of 2 or
            // more mark it solved. Example: tapping 3 sets Q_SOLVED and highlights the solved
            // chip.
            isSolved = selectedScore > 1 ? Q_SOLVED : Q_UNSOLVED;
            processSolveBtnClick();
        }else{
            // With auto-detection off, the user's explicit solved choice is kept and only the
            // submit state is recomputed.
            setupSubmit();
        }
    }

    private void onSubmit() {
        addScoreToServer();
    }

    private void processScoreAdapter() {
        FixedLinearLayoutManager layoutManager = new FixedLinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvScore.setLayoutManager(layoutManager);
        // The adapter receives the screen width minus twice the divider dimension as its usable
        // width.
        int w = DensityUtils.getScreenWidth() - DensityUtils.getPxForRes(R.dimen.imkit_dialog_ratev3_divider) * 2;
        rateScoreAdapter = new IMKitRateScoreAdapter(mContext, true, w);
        rateScoreAdapter.setScoreClickListener(new IMKitRateScoreAdapter.ScoreClickListener() {
            @Override
            public void onClick(int score) {
                // A tap stores the score, re-renders the selection, and then runs the same
                // onScored path used at start.
                selectedScore = score;
                rateScoreAdapter.updateData(selectedScore, true);
                onScored();
            }
        });
        rvScore.setAdapter(rateScoreAdapter);
        // Renders the score passed to the constructor before any tap, so a preselected score shows
        // at once.
        rateScoreAdapter.updateData(selectedScore, true);
        onEvent(null);
    }

    /**
     * Does nothing until a solved state exists. Otherwise it logs the choice and selects the chip
     * whose tag equals isSolved. Only solved and unsolved chips are created, so Q_SOLVING would
     * select none.
     */
    private void processSolveBtnClick() {
        if (isSolved < 0) {
            return;
        }
        logClick("solved", isSolved == Q_SOLVED ? "solved" : isSolved == Q_UNSOLVED ? "unsolved" : "solving", true);
        for (int i = 0; i < fbSolveTags.getChildCount(); i++) {
            IMTextView view = (IMTextView) fbSolveTags.getChildAt(i);
            view.setSelected(isSolved == (int) view.getTag());
        }
        setupSubmit();
    }

    private void processSolveTags() {
        if (fbSolveTags == null) {
            return;
        }
        if (solveTitle != null) {
            // The question title is formatted with the user's name and then styled through
            // getRateTitle, in the same way as the main title.
            String titel = String.format(IMTextUtil.getString(R.string.key_common_chat_comment_solveornot_tip), rateUser.name);
            solveTitle.setText(ChatScoreMessageHolder.getRateTitle(titel, rateUser.name));
        }
        // Builds exactly two chips: i = 0 is the solved chip tagged Q_SOLVED, and i = 1 is the
        // unsolved chip tagged Q_UNSOLVED.
        for (int i = 0; i < 2; i++) {
            final IMTextView textView = new IMTextView(mContext);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTextColor(ResourceUtil.getColorStateList(getContext(), R.color.imkit_chat_rating_solved_item));

            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setIncludeFontPadding(false);

            // Both chips are 32dp by 32dp at base size with a flex grow of 1, so they stretch to
            // share the row.
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(DensityUtils.dp2px(32), DensityUtils.dp2px(32));
            params.setFlexGrow(1.0f);

            textView.setBackgroundResource(R.drawable.imkit_rate3_tag_item_bg);
            String textContent;
            int tag;
            if (i % 2 == 0) {
                textContent = IMTextUtil.getString(R.string.key_common_hotelchat_comment_solve);
                tag = Q_SOLVED;
            } else {
                textContent = IMTextUtil.getString(R.string.key_common_hotelchat_comment_notsolve);
                tag = Q_UNSOLVED;
            }
            textView.setText(textContent);
            textView.setTag(tag);
            //为控件设置点击事件
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A manual choice turns off auto-detection, so later score taps no longer
                    // overwrite it, and processSuggestTags stops rebuilding tags that already
                    // exist.
                    autoSetSolved = false;
                    // The tag was stored as an Integer in setTag and is unboxed back into isSolved
                    // here.
                    IMKitRateDialogV3.this.isSolved = (int) v.getTag();
                    processSolveBtnClick();
                }
            });
            AccessibilityHelper.setAccessibleButton(textView, "");
            fbSolveTags.addView(textView, params);
        }
    }

    /**
     * Runs on every scoring. The text watcher is removed before it is added, so repeated calls
     * keep a single registration.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void processSuggestTags() {
        if (rateSuggest != null) {
            // Caps input at MAX_LENGTH characters; the override only delegates to the standard
            // length filter.
            InputFilter.LengthFilter wordsFilter = new InputFilter.LengthFilter(MAX_LENGTH) {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                           int dend) {
                    final CharSequence res = super.filter(source, start, end, dest, dstart, dend);
                    return res;
                }
            };
            IMTextFilterUtil.addInputFilter(rateSuggest, wordsFilter);
            rateSuggest.removeTextChangedListener(this);
            rateSuggest.addTextChangedListener(this);
            rateSuggest.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // When the text can scroll, the parent is asked not to intercept, so drags
                    // scroll the text instead of the page; the request is released on ACTION_UP.
                    // Returning false lets the EditText still handle the touch.
                    if (v.getId() == R.id.rate_suggest) {
                        if (canVerticalScroll(rateSuggest)) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                    return false;
                }
            });
            rateSuggest.setVisibility(View.VISIBLE);
            rateSuggest.setHint(IMTextUtil.getString(R.string.key_im_servicechat_rate_otherscoreguidance));
            if (vDivider2 != null) {
                vDivider2.setVisibility(View.VISIBLE);
            }
        }
        if (fbSuggestTags == null) {
            return;
        }
        // While auto-detection is on, every score change rebuilds the tags and clears earlier
        // selections. After a manual solved choice, tags are built only if none exist, so the
        // current selections survive.
        if (autoSetSolved || fbSuggestTags.getChildCount() <= 0) {
            List<RateTagsConfig.RateTag> tags = RateTagsConfig.getRateTags(submitRateModel.bizType, false, rateUser.isBot);
            // Tags depend on the business type and on whether the user is a bot. An empty list
            // hides both the tag area and its title and stops here.
            if (Utils.emptyList(tags)) {
                fbSuggestTags.setVisibility(View.GONE);
                rateSuggestTitle.setVisibility(View.GONE);
                return;
            } else {
                fbSuggestTags.setVisibility(View.VISIBLE);
                rateSuggestTitle.setVisibility(View.VISIBLE);
            }
            fbSuggestTags.removeAllViews();
            // Clears selections tied to the chips being removed, so tags that are no longer shown
            // are not submitted.
            suggestTags = null;
            for (RateTagsConfig.RateTag tag : tags) {
                if (tag == null) {
                    continue;
                }
                final IMTextView textView = new IMTextView(mContext);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(ResourceUtil.getColorStateList(mContext, R.color.imkit_rate_tag_text));
                textView.setGravity(Gravity.CENTER);
                textView.setMaxLines(1);
                textView.setMinHeight(DensityUtils.dp2px(32));
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setIncludeFontPadding(false);
                textView.setPadding(DensityUtils.dp2px(8), DensityUtils.dp2px(2), DensityUtils.dp2px(8), DensityUtils.dp2px(2));

                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);

                textView.setBackgroundResource(R.drawable.imkit_rate3_tag_item_bg);
                String textContent = tag.tagContent;
                textView.setText(IMTextUtil.getString(textContent));
                //为控件设置点击事件
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Created lazily on the first click. Selection is keyed by the displayed
                        // text, so two tags with the same text share one entry.
                        if (suggestTags == null) {
                            suggestTags = new ArrayList<>();
                        }
                        String tagText = textView.getText().toString();
                        if (TextUtils.isEmpty(tagText)) {
                            return;
                        }
                        boolean selected = suggestTags.contains(tagText);
                        if (selected) {
                            suggestTags.remove(tagText);
                        } else {
                            suggestTags.add(tagText);
                        }
                        logClick("tags", textView.getText().toString(), !selected);
                        // The visual state is flipped to match membership in suggestTags after the
                        // toggle above.
                        textView.setSelected(!selected);
                        setupSubmit();
                    }
                });
                AccessibilityHelper.setAccessibleButton(textView, "");
                fbSuggestTags.addView(textView, params);
            }
        }
    }

    private void setupScrollView() {
        if (contentScroller != null) {
            // canScrollVertically(1) is false once the view is at the bottom, which stops the
            // repeated scrolling from the layout listener.
            if (!contentScroller.canScrollVertically(1)) {
                return;
            }
            // Posted so it runs after the current layout pass; ScrollView clamps the scroll of a
            // full height to the end of the content.
            contentScroller.post(new Runnable() {
                @Override
                public void run() {
                    contentScroller.scrollBy(0, contentScroller.getHeight());
                }
            });
        }
    }

    private void setupSubmit() {
        // Submit is enabled only when both a score and a solved state exist; tags and text are
        // optional.
        boolean enable = selectedScore > 0 && isSolved >= 0;
        if (rateSubmit != null) {
            rateSubmit.setEnabled(enable);
            if (enable) {
                // The click listener is attached only when submit is enabled, and it is never
                // removed; disabling relies on setEnabled alone.
                rateSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSubmit();
                    }
                });
            }
        }
        AccessibilityHelper.setAccessibleButton(rateSubmit, "");
    }

    @Override
    public int height() {
        // The dialog fills the screen, so taps outside the inner content land on the root view,
        // whose click listener cancels.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a user nothing can be shown, so the dialog cancels at once; cancel handles a
        // null rateUser when logging.
        if (rateUser == null) {
            cancel();
            return;
        }
        // The name is passed through IMTextUtil.getString once, and every title and message below
        // uses the result.
        rateUser.name = IMTextUtil.getString(rateUser.name);
        // 全局的View
        contentView = LayoutInflater.from(mContext).inflate(R.layout.imkit_dialog_ai_rate_v3, null);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        // Any drag over the scroll area hides the keyboard. Returning false lets the ScrollView
        // still scroll.
        contentView.findViewById(R.id.score_scroll).setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    InputMethodUtils.hideSoftKeyboard(contentView, true);
                }
                return false;
            }
        });
        setContentView(contentView);
        // 全局属性设置参数
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Dims the content behind the dialog to 60%.
        getWindow().setDimAmount(0.6f);

        // 内容View一些初始化
        initViews();
        initData();
        processScoreAdapter();
        processSolveTags();
        onScored();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Called on every edit, although text does not change whether submit is enabled.
        setupSubmit();
        if (rateSugLength == null) {
            return;
        }
        // Empty text hides the counter and restores a 6dp bottom padding. Non-empty text uses an
        // 18dp bottom padding so the counter does not overlap the text.
        if (editable == null || TextUtils.isEmpty(editable.toString())) {
            rateSugLength.setVisibility(View.GONE);
            rateSuggest.setPadding(DensityUtils.dp2px(8), DensityUtils.dp2px(6),
                DensityUtils.dp2px(8), DensityUtils.dp2px(6));
            return;
        }

        // Every edit is logged with the full current text.
        logClick("input", editable.toString(), true);
        rateSuggest.setPadding(DensityUtils.dp2px(8), DensityUtils.dp2px(6),
            DensityUtils.dp2px(8), DensityUtils.dp2px(18));
        rateSugLength.setVisibility(View.VISIBLE);
        int length = TextUtils.isEmpty(editable.toString()) ? 0 : editable.toString().length();
        // The counter reads "length/max". Example: 200 characters gives "200/200", and the first
        // three characters, the count, are colored to show the limit has been reached.
        String string = String.format(Locale.getDefault(), "%d/%d", length, MAX_LENGTH);
        SpannableString spannableString = new SpannableString(string);
        if (length == MAX_LENGTH) {
            spannableString.setSpan(
                new ForegroundColorSpan(ResourceUtil.getColor(getContext(), R.color.imkit_f5190a)),
                0, String.valueOf(length).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        rateSugLength.setText(spannableString);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void cancel() {
        // The keyboard is hidden before the window goes away, and the close event is logged after
        // that.
        InputMethodUtils.hideSoftKeyboard(contentView);
        super.cancel();
        Map<String, Object> values = new HashMap<>();
        values.put("version", "3.0");
        // rateUser may be null here, because onCreate cancels when no user was given.
        values.put("agentid", rateUser != null ? rateUser.uid : null);
        IMActionLogUtil.logCode("c_implus_rateclose", values);
        if (rateListener != null) {
            rateListener.onCancel();
        }
    }

    @Override
    public void dismiss() {
        // Unregistering here pairs with the registration in the constructor. The successful submit
        // path closes the dialog through this method.
        InputMethodUtils.hideSoftKeyboard(contentView, true);
        CTIMHelperHolder.getEventHelper().unregister(this);
        super.dismiss();
    }

    /**
     * Instance initializers run before the constructor body, so the filter and the counter always
     * see 200.
     */
    private int MAX_LENGTH = 200;

    /**
     * An empty handler for configuration changes; processScoreAdapter also calls it directly with
     * null, which has no effect.
     */
    @Subscribe
    public void onEvent(ConfigurationChangeEvent event) {
    }
}
