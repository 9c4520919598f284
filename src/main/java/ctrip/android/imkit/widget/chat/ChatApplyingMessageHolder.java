/*
 * Renders an application request card from a custom message's JSON: image, title, detail text and
 * up to one reject and one accept button. A tap disables the buttons, logs the choice and sends a
 * respond request over HTTP. On reply it re-enables the buttons only on failure, saves the chosen
 * status under the message id when the request succeeded and posts an ActionRespondeChatApply
 * event on the UI thread. Each bind rebuilds the buttons and restores their state from that saved
 * status, or marks the request expired once its expiry time has passed.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.model.event.ActionRespondeChatApply;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.implus.ai.EBKRespondAPI;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.HashMap;
import java.util.Map;

public class ChatApplyingMessageHolder extends BaseChatNoticeMessageHolder
{
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * 7 × 24 × 3,600,000 ms, that is 604,800,000.
   */
  private static final long DEFAULT_TIME_OUT = 604800000L;
  private IMTextView tvApplyTitle;
  private IMTextView tvApplyDetail;
  private IMImageView ivApplyStatus;
  private LinearLayout llActions;
  private JSONObject contentJson;
  private static final String APPLYING_STATUS = "applyStatus";
  /**
   * -1 until bound; afterwards 0 while the buttons are enabled, 1 after accept, 2 after reject, 3
   * once expired, as set by enableButton and setData.
   */
  private int acceptStatus;
  private IMCustomMessage mIMMessageContent = null;
  /**
   * Set in setData; the click callback and the logging task read it later to get the message id
   * and biz type.
   */
  IMMessage mIMMessage = null;
  Context context;
  
  public ChatApplyingMessageHolder(Context context)
  {
    super(context, R.layout.imkit_chat_item_applying_card);
    this.acceptStatus = -1;
    this.context = context;
    this.ivApplyStatus = ((IMImageView)this.itemView.findViewById(R.ViewIds.ebk_applying_img));
    this.tvApplyTitle = ((IMTextView)this.itemView.findViewById(R.ViewIds.ebk_applying_title));
    this.tvApplyDetail = ((IMTextView)this.itemView.findViewById(R.ViewIds.ebk_applying_detail));
    this.llActions = ((LinearLayout)this.itemView.findViewById(R.ViewIds.applying_action));
  }
  
  /**
   * Builds one button from an action entry, or returns null for a null entry; its tag holds the
   * accept flag so setData can tell accept from reject buttons.
   */
  private IMTextView createActionButton(JSONObject actionJson, final String passJson, final int statusSize)
  {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[] { actionJson, passJson, new Integer(statusSize) }, this, changeQuickRedirect, false, 39600, new Class[] { JSONObject.class, String.class, Integer.TYPE });
    if (patchResult.isSupported) {
      return (IMTextView)patchResult.result;
    }
    if (actionJson == null) {
      return null;
    }
    // Two or fewer actions get wider 115dp buttons, more get 90dp; for example 2 actions give
    // 115dp each and 3 give 90dp.
    int width = DensityUtils.dp2px(this.context, 90.0D);
    if (statusSize <= 2) {
      width = DensityUtils.dp2px(this.context, 115.0D);
    }
    int height = DensityUtils.dp2px(this.context, 27.0D);
    String buttonName = actionJson.getString("actionButton");
    // Only actionType "1" counts as accept; any other value, or a missing one, makes this a reject
    // button.
    final boolean accept = "1".equals(actionJson.getString("actionType"));
    IMTextView textView = new IMTextView(this.context);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
    textView.setTextColor(this.context.getResources().getColor(R.color.imkit_new_msg_main_blue));
    textView.setBackgroundResource(R.drawable.imkit_new_common_button_stroke);
    textView.setGravity(Gravity.CENTER);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
    // The 8dp margin is applied on both left and right, so two adjacent buttons sit 16dp apart.
    int five = DensityUtils.dp2px(this.context, 8.0D);
    params.setMargins(five, 0, five, 0);
    textView.setLayoutParams(params);
    textView.setText(buttonName);
    textView.setOnClickListener(new View.OnClickListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void onClick(View v) {
        if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 39606, new Class[] { View.class }).isSupported) {
          return;
        }
        // 1 records an accept and 2 a reject; the same values are saved and restored later through
        // EBKRespondAPI.
        final int applyStatus = accept ? 1 : 2;
        // Disabling all buttons right away means a disabled view takes no further clicks while
        // this request is in flight.
        ChatApplyingMessageHolder.this.enableButton(false, applyStatus);
        
        ChatApplyingMessageHolder.this.logAccept(accept);
        IMHttpClientManager.instance().sendRequest(new EBKRespondAPI.EBKRespondRequest(ChatApplyingMessageHolder.this.chatId, passJson, accept), EBKRespondAPI.EBKRespondResponse.class, new IMResultCallBack<EBKRespondAPI.EBKRespondResponse>()
        {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          @Override
          public void onResult(final IMResultCallBack.ErrorCode errorCode, final EBKRespondAPI.EBKRespondResponse result, Exception exception) {
            if (PatchProxy.proxy(new Object[] { errorCode, result, exception }, this, changeQuickRedirect, false, 39607, new Class[] { IMResultCallBack.ErrorCode.class, EBKRespondAPI.EBKRespondResponse.class, Exception.class }).isSupported) {
              return;
            }
            // On failure the buttons are enabled again and acceptStatus returns to 0; on success
            // they stay disabled with acceptStatus equal to applyStatus.
            ChatApplyingMessageHolder.this.enableButton(errorCode != IMResultCallBack.ErrorCode.SUCCESS, applyStatus);
            ThreadUtils.runOnNetwork(new Runnable()
            {
              public static ChangeQuickRedirect changeQuickRedirect;
              
              @Override
              public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39609, new Class[0]).isSupported) {
                  return;
                }
                if (errorCode == IMResultCallBack.ErrorCode.SUCCESS) {
                  // Saved whenever the transport succeeded, even if the response body reports a
                  // non-zero code.
                  EBKRespondAPI.saveAcceptStatus(ChatApplyingMessageHolder.this.context, ChatApplyingMessageHolder.this.mIMMessage.getMessageId(), applyStatus);
                }
                boolean success = errorCode == IMResultCallBack.ErrorCode.SUCCESS;
                // The event's success also needs status.code 0; for example SUCCESS with code 1
                // saves the status but posts success false.
                if (success) {
                  success = (result != null) && (result.status != null) && (result.status.code == 0);
                }
                EventBusManager.postOnUiThread(new ActionRespondeChatApply(ChatApplyingMessageHolder.this.chatId, accept, success, result != null ? result.sessionId : null));
              }
            });
          }
        });
      }
    });
    textView.setTag(Boolean.valueOf(accept));
    return textView;
  }
  
  final void enableButton(boolean flag, int source) {
    if (PatchProxy.proxy(new Object[] { new Byte(flag ? (byte) 1 : (byte) 0), new Integer(source) }, this, changeQuickRedirect, false, 39601, new Class[] { Boolean.TYPE, Integer.TYPE }).isSupported) {
      return;
    }
    // Enabling resets the status to 0 whatever source is; disabling stores source, so
    // enableButton(false, 3) leaves acceptStatus at 3.
    this.acceptStatus = (flag ? 0 : source);
    if ((this.llActions != null) && (this.llActions.getChildCount() > 0)) {
      for (int index = 0; index < this.llActions.getChildCount(); index++) {
        View button = this.llActions.getChildAt(index);
        // Only IMTextView children are changed: enabled ones use the blue text colour, disabled
        // ones the grey one.
        if ((button != null) && ((button instanceof IMTextView)))
        {
          ((IMTextView)button).setEnabled(flag);
          ((IMTextView)button).setTextColor(ResourceUtil.getColor(this.context, flag ? R.color.imkit_new_msg_main_blue : R.color.imkit_999999));
        }
      }
    }
  }
  
  final void logAccept(final boolean accept) {
    if (PatchProxy.proxy(new Object[] { new Byte(accept ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 39602, new Class[] { Boolean.TYPE }).isSupported) {
      return;
    }
    // Logging runs on the network thread; with no bound message both fields are logged as empty
    // strings.
    ThreadUtils.runOnNetwork(new Runnable()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39610, new Class[0]).isSupported) {
          return;
        }
        Map<String, Object> extMap = new HashMap<String, Object>();
        extMap.put("bizType", ChatApplyingMessageHolder.this.mIMMessage != null ? ChatApplyingMessageHolder.this.mIMMessage.getBizType() : "");
        extMap.put("messageid", ChatApplyingMessageHolder.this.mIMMessage != null ? ChatApplyingMessageHolder.this.mIMMessage.getMessageId() : "");
        IMActionLogUtil.logCode(accept ? "c_implus_ebksuf_request_confirm" : "c_implus_ebksuf_request_reject", extMap);
      }
    });
  }
  
  @Override
  public void setData(ImkitChatMessage msg, IMMessageContent data)
  {
    if (PatchProxy.proxy(new Object[] { msg, data }, this, changeQuickRedirect, false, 39603, new Class[] { ImkitChatMessage.class, IMMessageContent.class }).isSupported) {
      return;
    }
    // The content must be an IMCustomMessage, or this cast throws ClassCastException.
    setData(msg, (IMCustomMessage)data);
  }
  
  public void setData(ImkitChatMessage msg, IMCustomMessage data)
  {
    if (PatchProxy.proxy(new Object[] { msg, data }, this, changeQuickRedirect, false, 39599, new Class[] { ImkitChatMessage.class, IMCustomMessage.class }).isSupported) {
      return;
    }
    super.setData(msg, data);
    this.mIMMessage = msg;
    this.mIMMessageContent = data;
    try {
      this.contentJson = JSON.parseObject(data.getContent());
    } catch (Exception e) {
      // A parse error leaves contentJson null, which sends the bind to the else branch that clears
      // the card.
      this.contentJson = null;
    }
    // Without an "ext" object the card is cleared and its buttons hidden in the else branch, so
    // nothing of an earlier bind shows or acts.
    if ((this.contentJson != null) && (this.contentJson.getJSONObject("ext") != null))
    {
      JSONObject extJson = this.contentJson.getJSONObject("ext");
      
      // Only a literal true hides the image; false or a missing key shows it and loads imgUrl,
      // with the fallback drawable used when loading fails.
      Boolean isHideImg = Boolean.valueOf(Boolean.TRUE.equals(extJson.getBoolean("isHideImg")));
      if (isHideImg.booleanValue()) {
        if (this.ivApplyStatus != null) {
          this.ivApplyStatus.setVisibility(View.GONE);
        }
      }
      else if (this.ivApplyStatus != null) {
        this.ivApplyStatus.setVisibility(View.VISIBLE);
        IMImageLoaderUtil.displayImage(extJson.getString("imgUrl"), this.ivApplyStatus, R.drawable.imkit_chat_applying_img);
      }
      String passJson = extJson.getString("passJson");
      
      // Both texts are cleared first so that a descList without matching entries leaves them blank
      // rather than showing an earlier bind's text.
      if (this.tvApplyTitle != null) {
        this.tvApplyTitle.setText("");
      }
      if (this.tvApplyDetail != null) {
        this.tvApplyDetail.setText("");
      }
      JSONArray descListArray = extJson.getJSONArray("descList");
      if ((descListArray != null) && (descListArray.size() > 0)) {
        // Entries with textType "1" fill the title and "2" the detail; empty texts and other types
        // are skipped, and when two entries share a type the later one wins.
        for (int i = 0; i < descListArray.size(); i++) {
          JSONObject descJson = descListArray.getJSONObject(i);
          if (descJson != null)
          {
            String selectedText = descJson.getString("text");
            if (!TextUtils.isEmpty(selectedText)) {
              if (TextUtils.equals("1", descJson.getString("textType"))) {
                if (this.tvApplyTitle != null) {
                  this.tvApplyTitle.setText(selectedText);
                }
              } else if (TextUtils.equals("2", descJson.getString("textType")))
              {
                if (this.tvApplyDetail != null) {
                  this.tvApplyDetail.setText(selectedText);
                }
              }
            }
          }
        }
      }
      JSONArray array = extJson.getJSONArray("actionList");
      IMTextView acceptTextView = null;
      IMTextView rejectTextview = null;
      JSONObject acceptJson = null;
      // Buttons are rebuilt on every bind. A later button of the same kind replaces an earlier
      // one, so at most one reject and one accept are added, reject first whatever their order in
      // actionList.
      if ((array != null) && (array.size() > 0)) {
        this.llActions.setVisibility(View.VISIBLE);
        this.llActions.removeAllViews();
        int arraySize = array.size();
        for (int i = 0; i < arraySize; i++)
        {
          // The expiry is read from the first action only, whichever kind it is.
          if (i == 0) {
            acceptJson = array.getJSONObject(i);
          }
          IMTextView actionButton = createActionButton(array.getJSONObject(i), passJson, arraySize);
          if ((actionButton != null) && (actionButton.getTag() != null) && ((actionButton.getTag() instanceof Boolean)) && (((Boolean)actionButton.getTag()).booleanValue()))
          {
            acceptTextView = actionButton;
          }
          else
          {
            rejectTextview = actionButton;
          }
        }
        if (rejectTextview != null) {
          this.llActions.addView(rejectTextview);
        }
        
        if (acceptTextView != null) {
          this.llActions.addView(acceptTextView);
        }
      } else {
        this.llActions.setVisibility(View.GONE);
      }
      if (acceptJson != null)
      {
        String expiredAtStr = acceptJson.getString("expiredAt");
        long expiredAt;
        try {
          // A missing or non-numeric expiredAt throws NumberFormatException here and falls back to
          // 0, which selects the default below.
          expiredAt = Long.valueOf(expiredAtStr).longValue();
        } catch (NumberFormatException e) {
          e.printStackTrace();
          expiredAt = 0L;
        }
        
        // Without an expiry time the request expires a week after it was received
        expiredAt = expiredAt == 0L ? this.mIMMessage.getReceivedTime() + 604800000L : expiredAt;
        // An expired request disables the buttons with status 3, saves that status and returns
        // before the saved status is read, so an earlier accept or reject is not shown; for
        // example an expiredAt of 1000 is already past.
        if (expiredAt < System.currentTimeMillis()) {
          enableButton(false, 3);
          EBKRespondAPI.saveAcceptStatus(this.context, msg.getMessageId(), 3);
          return;
        }
      }
      // Reached with no actions or with an unexpired request: a saved status of 0 or less enables
      // the buttons, and anything higher, such as 2 after a reject, keeps them disabled in grey.
      int oldStatus = EBKRespondAPI.getAcceptStatus(this.context, msg.getMessageId());
      this.acceptStatus = oldStatus;
      enableButton(oldStatus <= 0, oldStatus);
    }
    else
    {
      if (this.tvApplyTitle != null) {
        this.tvApplyTitle.setText("");
      }
      if (this.tvApplyDetail != null) {
        this.tvApplyDetail.setText("");
      }
      if (this.ivApplyStatus != null) {
        this.ivApplyStatus.setVisibility(View.GONE);
      }
      // Old buttons are hidden but not removed here; the next bind with actions removes them
      // before adding new ones.
      this.llActions.setVisibility(View.GONE);
    }
  }
}
