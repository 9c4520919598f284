/*
 * Shows one chat user's profile page: avatar, display name, location, gender and nickname, plus
 * buttons to start a private chat or open a "more" bottom sheet. The arguments passed to
 * newInstance are read in onCreate. onCreateView first renders from the local user and
 * group-member stores, then asks IMUserService for fresh contact data and re-renders on the UI
 * thread through updateInfo. The fields userInfo, memberInfo and memoName are shared by the
 * initial render, the fetch callback and the PersonRemarkEvent handler, so the title always
 * reflects whichever source wrote last. The fragment is registered with EventBusManager from
 * onCreate until onDestroy.
 */
package ctrip.android.imkit.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.model.event.PersonRemarkEvent;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imdomain.widget.base.IMButton;
import ctrip.android.imkit.ChatActivity;
import ctrip.android.imkit.dependent.ChatStatusBarUtil;
import ctrip.android.imkit.dependent.ChatThemeUtil;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imkit.widget.RoundImageView;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.constant.ConversationType;
import ctrip.android.imlib.sdk.db.entity.ContactInfo;
import ctrip.android.imlib.sdk.db.entity.UserInfo;
import ctrip.android.imlib.sdk.db.store.CTChatGroupMemberDbStore;
import ctrip.android.imlib.sdk.db.store.CTChatUserInfoDbStore;
import ctrip.android.imlib.sdk.login.IMLoginService;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMGroupMember;
import ctrip.android.imlib.sdk.model.IMUserInfo;
import ctrip.android.imlib.sdk.user.IMUserService;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.widget.IMTextView;

import org.greenrobot.eventbus.Subscribe;

public class PersonDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle keys shared by newInstance and onCreate; the two must use the same names or the
     * fields stay null.
     */
    public static final String USER_ID = "user_id";
    public static final String PARTNER_ID = "partner_id";
    public static final String CONVERSATION_TYPE = "conversation_type";
    /**
     * Robust redirect hook: every method first calls PatchProxy.proxy with it and a numeric id,
     * and returns early when the proxy result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String userId; // 好友ID
    private UserInfo userInfo; // 聊天对象的信息
    /**
     * Only used for the group-member lookup, which happens only when conversationType is exactly
     * "groupchat".
     */
    private String partnerId; // 群聊时群聊ID
    private String conversationType;
    /**
     * Stays null outside group chats, and updateInfo then falls back to user data alone.
     */
    private IMGroupMember memberInfo;
    private View rootView; // 根view
    /**
     * Last memo name shown, written by updateInfo and by onEvent.
     */
    private String memoName;

    private RoundImageView avatar;
    private IMTextView title;
    private ImageView gender;
    private View history;
    private IMTextView address;
    private IMTextView nick;
    private IMButton startChat;

    /**
     * Shared by every instance and computed once when the class loads, so later screen-size
     * changes are not picked up.
     */
    private static int titleWidth;

    static {
        // Leaves 130 dp beside the name; for example, if dp2px returns 390 px, a 1080 px wide
        // screen gives a 690 px limit.
        titleWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(null, 130.0);
    }

    /**
     * Packs the three values into the fragment arguments, so the framework can restore them when
     * it recreates the fragment.
     */
    public static PersonDetailFragment newInstance(String userId, String partnerId, String conversationType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userId, partnerId, conversationType}, null, changeQuickRedirect, true, 38106, new Class[]{String.class, String.class, String.class});
        if (result.isSupported) {
            return (PersonDetailFragment) result.result;
        }
        Bundle args = new Bundle();
        args.putString(USER_ID, userId);
        args.putString(PARTNER_ID, partnerId);
        args.putString(CONVERSATION_TYPE, conversationType);
        PersonDetailFragment fragment = new PersonDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before the event-bus registration, so userId is already set if a
        // PersonRemarkEvent arrives. Registration here comes before onCreateView, which is why
        // onEvent must tolerate a null title.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38107, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString(USER_ID);
            partnerId = bundle.getString(PARTNER_ID);
            conversationType = bundle.getString(CONVERSATION_TYPE);
        }
        EventBusManager.register(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 38109, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.imkit_fragment_person_detail, container, false);
        rootView = view;
        // The group nickname lookup is keyed by both group id and user id, and runs only for group
        // conversations.
        if (TextUtils.equals("groupchat", conversationType)) {
            memberInfo = CTChatGroupMemberDbStore.instance().getGrogupMember(partnerId, userId);
        }
        userInfo = CTChatUserInfoDbStore.instance().userInfoForID(userId);
        IMKitFontView backView = (IMKitFontView)view.findViewById(R.ViewIds.chat_back);
        backView.setCode(IconFontUtil.icon_back);
        backView.setOnClickListener(this);
        IMTextView titleView = (IMTextView) view.findViewById(R.ViewIds.chat_title);
        titleView.setText(IMTextUtil.getString(R.string.key_im_servicechat_homepage_details));
        IMTextView rightText = (IMTextView) view.findViewById(R.ViewIds.right_text);
        rightText.setTextColor(ResourceUtil.getColor(getContext(), R.color.imkit_333333));
        rightText.setText(IMTextUtil.getString(R.string.imkit_more));
        rightText.setOnClickListener(this);

        avatar = (RoundImageView) view.findViewById(R.ViewIds.person_detail_img);
        title = (IMTextView) view.findViewById(R.ViewIds.person_detail_name);
        // Caps the name width so a long name cannot push out the icons beside it.
        title.setMaxWidth(titleWidth);
        gender = (ImageView) view.findViewById(R.ViewIds.person_detail_gender);
        // Gender and history start hidden; updateInfo shows gender only for "M" or "F".
        gender.setVisibility(View.GONE);
        history = view.findViewById(R.ViewIds.person_detail_history);
        history.setVisibility(View.GONE);
        address = (IMTextView) view.findViewById(R.ViewIds.person_detail_address);
        nick = (IMTextView) view.findViewById(R.ViewIds.person_detail_nick);
        startChat = (IMButton) view.findViewById(R.ViewIds.person_detail_chat);

        // 界面设置
        updateInfo(userInfo, memberInfo);
        // 更新信息
        IMSDK.getService(IMUserService.class).fetchContactsInfo(userId, new IMResultCallBack<UserInfo>() {
            @Override
            public void onResult(ErrorCode errorCode, final UserInfo info, Exception e) {
                if (PatchProxy.proxy(new Object[]{errorCode, info, e}, this, changeQuickRedirect, false, 38116, new Class[]{ErrorCode.class, UserInfo.class, Exception.class}).isSupported) {
                    return;
                }
                if (errorCode == ErrorCode.SUCCESS && info != null) {
                    if (TextUtils.equals("groupchat", conversationType)) {
                        // The member record is read again after a successful fetch, so the redraw
                        // picks up any group data stored since the first lookup.
                        memberInfo = CTChatGroupMemberDbStore.instance().getGrogupMember(partnerId, userId);
                    }
                    userInfo = info;
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38118, new Class[0]).isSupported) {
                                return;
                            }
                            updateInfo(userInfo, memberInfo);
                        }
                    });
                }
            }
        });

        String loginUserId = IMSDK.getService(IMLoginService.class).currentAccount();
        // 当前为查看自己资料时隐藏发起私聊等入口
        if (StringUtil.equalsIgnoreCase(userId, loginUserId)) {
            startChat.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
        } else {
            startChat.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.VISIBLE);
            startChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38119, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    // getActivity() is null once the fragment is detached, so a late click does
                    // nothing.
                    if (getActivity() != null) {
                        // The hosting activity is finished before the private chat with this user
                        // is opened.
                        getActivity().finish();
                        //打开私聊界面
                        ChatActivity.startChatDetail(
                                getActivity(), PersonDetailFragment.this.userId, 0,
                                ConversationType.CHAT);
                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38108, new Class[0]).isSupported) {
            return;
        }
        // Pairs with the registration in onCreate so the bus no longer holds this fragment after
        // it is destroyed.
        EventBusManager.unregister(this);
        super.onDestroy();
    }

    /**
     * Merges group-member and user data into the header. Contact info from userInfo replaces the
     * member's, and a non-empty contact nickname replaces userInfo's nickname. The local userId
     * copy shadows the field only for reading.
     */
    private void updateInfo(UserInfo userInfo, IMGroupMember memberInfo) {
        if (PatchProxy.proxy(new Object[]{userInfo, memberInfo}, this, changeQuickRedirect, false, 38110, new Class[]{UserInfo.class, IMGroupMember.class}).isSupported) {
            return;
        }
        String nickName = "";
        String location = null;
        String userId = this.userId;
        String diyNick = "";
        ContactInfo contactInfo = null;

        // 群聊昵称及联系人信息
        if (memberInfo != null) {
            diyNick = memberInfo.getNick();
            if (memberInfo.getContactInfo() != null) {
                contactInfo = memberInfo.getContactInfo();
            }
        }
        // 私聊昵称及联系人信息，联系人信息优先于群成员的
        if (userInfo != null) {
            nickName = userInfo.getNickName();
            if (userInfo.getContactInfo() != null) {
                contactInfo = userInfo.getContactInfo();
            }
        }

        if (contactInfo != null && !TextUtils.isEmpty(contactInfo.getNickName())) {
            nickName = contactInfo.getNickName();
        }
        // 设置头像
        IMImageLoaderUtil.displayChatAvatar(contactInfo != null ? contactInfo.getAvatar() : "", this.avatar);

        String memo = "";
        if (contactInfo != null) {
            memo = contactInfo.getMemoName();
        }
        // Kept in memoName so the event handler and redraws share the latest memo.
        this.memoName = memo;
        // Utils.getShowName receives memo, group nickname, nickname and user id in that order and
        // picks the name shown.
        title.setText(Utils.getShowName(memo, diyNick, nickName, userId));
        // 设置地址
        if (contactInfo != null) {
            location = contactInfo.getLocation();
        }
        // The literal "UNKNOWN" is treated like an empty location and hides the row.
        if (!TextUtils.isEmpty(location) && !location.equals("UNKNOWN")) {
            // 展示地址
            address.setVisibility(View.VISIBLE);
            address.setText(location);
        } else {
            // 隐藏地址
            address.setVisibility(View.GONE);
        }
        // A missing contact counts as "UNKNOWN". A gender string other than "UNKNOWN", "M" or "F"
        // matches no branch and leaves the icon as it was.
        String gender = contactInfo == null ? "UNKNOWN" : contactInfo.getGender();
        if (TextUtils.equals(gender, "UNKNOWN")) {
            // 隐藏性别
            this.gender.setVisibility(View.GONE);
        } else if (TextUtils.equals(gender, "M")) {
            // 男
            this.gender.setVisibility(View.VISIBLE);
            this.gender.setImageResource(R.drawable.imkit_chat_person_detail_male);
        } else if (TextUtils.equals(gender, "F")) {
            // 女
            this.gender.setVisibility(View.VISIBLE);
            this.gender.setImageResource(R.drawable.imkit_chat_person_detail_female);
        }

        // 设置昵称
        if (TextUtils.isEmpty(nickName) || StringUtil.equalsIgnoreCase(nickName, StringUtil.encryptUID(userId))) {
            this.nick.setVisibility(View.VISIBLE);
            this.nick.setText(String.format("%s：", IMTextUtil.getString(R.string.imkit_nick))+StringUtil.encryptUID(userId));
        } else {
            this.nick.setVisibility(View.VISIBLE);
            this.nick.setText(String.format("%s：", IMTextUtil.getString(R.string.imkit_nick))+nickName);
        }
    }

    @Override
    public void onClick(View view) {
        // Returns early for a null view or when Utils.checkClickValidate() reports false, so a
        // rejected click opens neither back nor the dialog.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38111, new Class[]{View.class}).isSupported
            || view == null || !Utils.checkClickValidate()) {
            return;
        }
        int id = view.getId();
        if (id == R.ViewIds.chat_back) {
            if (getActivity() != null) {
                // Delegates to the activity's back handling instead of finishing it directly.
                getActivity().onBackPressed();
            }
        } else if (id == R.ViewIds.right_text) {
            showMoreDialog();
        }
    }

    /**
     * Builds a full-width sheet pinned to the bottom of the screen. It needs both a context and an
     * activity and silently returns without them.
     */
    private void showMoreDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38112, new Class[0]).isSupported) {
            return;
        }
        Context ctx = getContext();
        if (ctx == null || getActivity() == null) {
            return;
        }
        // Declared final so the button listeners below can close this same dialog.
        final Dialog dialog = new Dialog(ctx, R.style.imkitBottomDialog);
        View layout = LayoutInflater.from(ctx).inflate(R.layout.imkit_dialog_person_detail_more, null);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.imkitBottomDialogAnim);
        // Zero decor padding plus MATCH_PARENT width lets the sheet reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        dialog.setContentView(layout);
        IMButton remark = (IMButton)layout.findViewById(R.ViewIds.more_remark);
        IMButton blacklist = (IMButton)layout.findViewById(R.ViewIds.more_blacklist);
        IMButton delete = (IMButton)layout.findViewById(R.ViewIds.more_delete);
        IMButton cancel = (IMButton)layout.findViewById(R.ViewIds.more_cancel);
        // The dialog is shown before its listeners are attached; all of this runs on the UI
        // thread, so no click can arrive in between.
        dialog.show();

        remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        blacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38120, new Class[]{View.class}).isSupported) {
                    return;
                }

                dialog.dismiss();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38121, new Class[]{View.class}).isSupported) {
                    return;
                }

                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38122, new Class[]{View.class}).isSupported) {
                    return;
                }

                dialog.dismiss();
            }
        });
    }

    @Subscribe
    public void onEvent(PersonRemarkEvent contactEvent) {
        if (PatchProxy.proxy(new Object[]{contactEvent}, this, changeQuickRedirect, false, 38113, new Class[]{PersonRemarkEvent.class}).isSupported) {
            return;
        }
        if (contactEvent == null) {
            return;
        }
        if (!StringUtil.equalsIgnoreCase(userId, contactEvent.uid)) {
            return;
        }

        // 刷新备注名称
        memoName = contactEvent.memoName;
        // Nothing is stored when userInfo is null, but the title is still refreshed below.
        if (userInfo != null) {
            if (userInfo.getContactInfo() != null) {
                // The memo is set on the in-memory contact object held by userInfo.
                userInfo.getContactInfo().setMemoName(memoName);
            } else {
                // Without contact info, a new ContactInfo is built from the user record held by
                // IMUserService, carrying its id, portrait, nickname and the new memo. It is saved
                // with updateUserInfo, passing false and no callback.
                IMUserInfo imUserInfo = IMSDK.getService(IMUserService.class).userInfo(userInfo.getUserID());
                ContactInfo newContact = new ContactInfo();
                newContact.setContactId(imUserInfo.getUserID());
                newContact.setAvatar(imUserInfo.getPortraitUrl());
                newContact.setMemoName(memoName);
                newContact.setNickName(imUserInfo.getNick());
                imUserInfo.setContactInfo(newContact);
                IMSDK.getService(IMUserService.class).updateUserInfo(imUserInfo, false, null);
            }
        }
        // The event can arrive after onCreate but before onCreateView has bound the views, and
        // then only the data is updated.
        if (title == null) {
            return;
        }
        // An empty memo makes the title fall back to getShowName, with no group nickname and with
        // userInfo's nickname and id when available. Otherwise the memo is shown as is.
        if (TextUtils.isEmpty(memoName)) {
            title.setText(Utils.getShowName(memoName, null, userInfo != null ? userInfo.getNickName() : "", userInfo != null ? userInfo.getUserID() : userId));
        } else {
            title.setText(memoName);
        }
    }

    @Override
    public void resumeStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38114, new Class[0]).isSupported) {
            return;
        }
        // Makes the status bar transparent, following the theme's dark-mask flag, with the page's
        // title bar view passed in. getView() must be non-null here, so this may only run while
        // the fragment's view exists.
        ChatStatusBarUtil.setStatusBarTransparent(getActivity(), ChatThemeUtil.getMaskDarkMode(), true, true, getView().findViewById(R.ViewIds.person_detail_title));
    }
}
