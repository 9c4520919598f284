/*
 * Binds a notice card that shows which agent is taking over the chat, using the JSON ext string of
 * a custom system message. When that JSON has no agent nickname the card is hidden. Otherwise it
 * shows the avatar, nickname and agent type. In the trip-user scene it also sets a rounded
 * background and loads a light or dark decoration icon according to the app's dark mode.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import accessibility.AccessibilityHelper;
import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.widget.RCLayout.IMKitRCRelativeLayout;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.utils.APPUtil;
import ctrip.android.kit.widget.IMTextView;

public class ChatAgentTransferHolder extends BaseChatNoticeMessageHolder
{
  public static ChangeQuickRedirect changeQuickRedirect;
  private ImageView ivAvatar;
  private IMTextView tvTitle;
  private IMTextView tvDesc;
  private ImageView ivIcon;
  private IMKitRCRelativeLayout rlContainer;
  private final String DIAMOND_USER_ICON;
  private final String DIAMOND_USER_ICON_DARK;
  
  public ChatAgentTransferHolder(Context context)
  {
    super(context, R.layout.imkit_item_transfer_agent);
    this.DIAMOND_USER_ICON = "https://static.example/implus/card/agent_card_decorate_v6.png";
    this.DIAMOND_USER_ICON_DARK = "https://static.example/implus/card/agent_card_decorate_v6_dark.png ";
    
    this.ivAvatar = ((ImageView)this.itemView.findViewById(R.ViewIds.agent_avatar));
    this.tvTitle = ((IMTextView)this.itemView.findViewById(R.ViewIds.agent_name));
    this.tvDesc = ((IMTextView)this.itemView.findViewById(R.ViewIds.agent_type));
    this.ivIcon = ((ImageView)this.itemView.findViewById(R.ViewIds.iv_icon));
    this.rlContainer = ((IMKitRCRelativeLayout)this.itemView.findViewById(R.ViewIds.rl_container));
    AccessibilityHelper.enableAccessibilityFocus(this.rlContainer);
  }
  
  @Override
  public void setData(ImkitChatMessage message, IMMessageContent content)
  {
    // When an installed patch handles this call, PatchProxy reports isSupported and the original
    // body below is skipped; every method in these holders opens with the same check.
    if (PatchProxy.proxy(new Object[] { message, content }, this, changeQuickRedirect, false, 39598, new Class[] { ImkitChatMessage.class, IMMessageContent.class }).isSupported) {
      return;
    }
    // The content must be an IMCustomSysMessage; any other IMMessageContent makes this cast throw
    // ClassCastException.
    setData(message, (IMCustomSysMessage)content);
  }
  
  public void setData(ImkitChatMessage msg, IMCustomSysMessage data)
  {
    if (PatchProxy.proxy(new Object[] { msg, data }, this, changeQuickRedirect, false, 39597, new Class[] { ImkitChatMessage.class, IMCustomSysMessage.class }).isSupported) {
      return;
    }
    super.setData(msg, data);
    JSONObject json = null;
    String agentNickName = "";
    try
    {
      // The ext is read from the inherited baseMessageContent field, not from the data argument; a
      // parse error is only printed, so json stays null and the card is hidden below.
      json = JSON.parseObject(((IMCustomSysMessage)this.baseMessageContent).getExt());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    if (json != null) {
      agentNickName = json.getString("agentNickname");
    }
    // A null or unparseable ext, or one such as {"agentNickname":""}, hides the card before any
    // view is filled.
    if ((json == null) || (TextUtils.isEmpty(agentNickName)))
    {
      setVisibility(false);
      return;
    }
    setVisibility(true);
    String type = json.getString("agentType");
    String avatar = json.getString("agentAvatar");
    IMImageLoaderUtil.displayChatAvatar(avatar, this.ivAvatar, false);
    // Outside this scene the background and icon are not touched here, so they keep whatever state
    // the layout or an earlier bind left them in.
    if (CTIMHelperHolder.getUserHelper().getTripUserScene())
    {
      this.rlContainer.setBackgroundResource(R.drawable.imkit_shape_diamond_round_angle);
      this.ivIcon.setVisibility(View.VISIBLE);
      if (APPUtil.isDarkMode()) {
        // The fallback drawable is shown when the icon image cannot be loaded.
        IMImageLoaderUtil.displayImage("https://static.example/implus/card/agent_card_decorate_v6_dark.png ", this.ivIcon, R.drawable.imkit_transfer_agent_tag);
      } else {
        IMImageLoaderUtil.displayImage("https://static.example/implus/card/agent_card_decorate_v6.png", this.ivIcon, R.drawable.imkit_transfer_agent_tag);
      }
    }
    this.tvTitle.setText(agentNickName);
    this.tvDesc.setText(type);
  }
}
