/*
 * Shows the settings screen for one chat partner and forwards the user's choices to a presenter.
 * onCreate reads the user id, partner id and bizType from the arguments, and createPresenter hands
 * the two ids to ChatSettingPresenter. onCreateView finds the widgets. Each onResume, and each
 * remark event for the same user, asks the presenter to loadUserInfo; the presenter then calls
 * showUserInfo, which binds the avatar, name, back icon, do-not-disturb switch and pin switch.
 * Every method first asks PatchProxy whether a patch handles the call, and if so returns that
 * result instead of running its body.
 */
package ctrip.android.imkit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.model.ChatSettingViewModel;
import ctrip.android.imdomain.model.event.PersonRemarkEvent;
import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imkit.contract.ChatSettingContract;
import ctrip.android.imkit.presenter.ChatSettingPresenter;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.utils.IMPlusUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imkit.widget.ImkitSwitch;
import ctrip.android.imkit.widget.RoundImageView;
import ctrip.android.imlib.sdk.config.IMSDKConfig;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.kit.widget.IMTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class ChatSettingFragment extends BasePresenterFragment implements ChatSettingContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Argument keys; newInstance writes them and onCreate reads them back, so the two must use the
     * same constants.
     */
    public static final String BUNDLE_TAG_USER_ID = "user_id";
    public static final String BUNDLE_TAG_PARTNER_ID = "partner_id";
    public static final String BUNDLE_TAG_BIZTYPE = "bizType";
    private ImkitSwitch mBlock;
    private ImkitSwitch mTop;
    private View mRootView;
    private RoundImageView avatar;
    private IMTextView userName;
    private IMKitFontView back;
    /**
     * Last model passed to showUserInfo, null until the first call; the click listeners read it
     * when they fire.
     */
    private ChatSettingViewModel model;
    private String userId;
    private String partnerId;
    private int bizType;

    /**
     * The parameter order (partnerId, bizType, userId) differs from the order the values are
     * stored in the bundle, so callers must match this signature.
     */
    public static ChatSettingFragment newInstance(String partnerId, int bizType, String userId) {
        // When the proxy result has isSupported set, its result is returned and the normal
        // construction below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{partnerId, new Integer(bizType), userId}, null,
                changeQuickRedirect, true, 37965, new Class[]{String.class, int.class, String.class});
        if (result.isSupported) {
            return (ChatSettingFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TAG_USER_ID, userId);
        bundle.putString(BUNDLE_TAG_PARTNER_ID, partnerId);
        bundle.putInt(BUNDLE_TAG_BIZTYPE, bizType);
        ChatSettingFragment settingFragment = new ChatSettingFragment();
        settingFragment.setArguments(bundle);
        return settingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 37966,
                new Class[]{Bundle.class}).isSupported) {
            return;
        }

        // Fields are filled before super.onCreate, and createPresenter builds the presenter from
        // partnerId and userId. With no arguments the ids stay null and bizType stays 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString(BUNDLE_TAG_USER_ID);
            partnerId = arguments.getString(BUNDLE_TAG_PARTNER_ID);
            bizType = arguments.getInt(BUNDLE_TAG_BIZTYPE);
        }
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so the bus keeps no reference to a destroyed
        // fragment.
        EventBusManager.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 37968, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because the fragment's container adds the returned view itself.
        mRootView = inflater
                .inflate(R.layout.chat_settings_fragment, container, false);
        userName = (IMTextView) mRootView.findViewById(R.id.tv_user_name);
        mBlock = (ImkitSwitch) mRootView.findViewById(R.id.sc_message_block);
        mTop = (ImkitSwitch) mRootView.findViewById(R.id.sc_conversation_top);
        avatar = (RoundImageView) mRootView.findViewById(R.id.iv_user_avatar);
        back = (IMKitFontView) mRootView.findViewById(R.id.back);
        return mRootView;
    }

    @Override
    public ChatSettingContract.Presenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37967, new Class[0]);
        if (result.isSupported) {
            return (ChatSettingContract.Presenter) result.result;
        }
        // Only the two ids reach the presenter; bizType stays here and is used only for the page
        // code.
        return new ChatSettingPresenter(partnerId, userId, this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37975, new Class[0]).isSupported) {
            return;
        }

        EventBusManager.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(PersonRemarkEvent personRemarkEvent) {
        if (PatchProxy.proxy(new Object[]{personRemarkEvent}, this, changeQuickRedirect, false, 37976,
                new Class[]{PersonRemarkEvent.class}).isSupported) {
            return;
        }

        // Events for other users are ignored. The uid match ignores case, so "Abc" and "abc" both
        // trigger a reload.
        if (personRemarkEvent == null) {
            return;
        }
        if (!StringUtil.equalsIgnoreCase(userId, personRemarkEvent.uid)) {
            return;
        }
        ((ChatSettingContract.Presenter) mPresenter).loadUserInfo();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37969, new Class[0]).isSupported) {
            return;
        }
        // Reloading on every resume refreshes the name and avatar after the user returns from
        // another screen, such as the detail page opened from the avatar.
        super.onResume();
        ((ChatSettingContract.Presenter) mPresenter).loadUserInfo();
    }

    @Override
    public void back() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37971, new Class[0]).isSupported) {
            return;
        }

        dismissSelf();
    }

    @Override
    public void refreshDialog(boolean show) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the proxy's Object
        // array.
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37972,
                new Class[]{boolean.class}).isSupported) {
            return;
        }

        refreshLoadingDialog(show);
    }

    @Override
    public void setBlockChecked(boolean blocked) {
        if (PatchProxy.proxy(new Object[]{new Byte(blocked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37973,
                new Class[]{boolean.class}).isSupported) {
            return;
        }

        // Lets the presenter set the do-not-disturb switch directly without rebinding the whole
        // model.
        mBlock.setChecked(blocked);
    }

    @Override
    public void showUserInfo(final ChatSettingViewModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 37970,
                new Class[]{ChatSettingViewModel.class}).isSupported) {
            return;
        }

        // Stored so the listeners below read the current model when clicked, not just when bound.
        this.model = model;
        // With an empty user id the whole user row is hidden, and neither the avatar listener nor
        // the name is bound.
        if (TextUtils.isEmpty(model.getUserId())) {
            mRootView.findViewById(R.id.ll_setting_user).setVisibility(View.GONE);
        } else {
            avatar.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37978,
                            new Class[]{View.class}).isSupported) {
                        return;
                    }

                    // If userId equals partnerId, ignoring case, the detail page opens with
                    // "chat"; otherwise it opens with "groupchat".
                    gotoPersonDetailPage(userId, partnerId,
                            StringUtil.equalsIgnoreCase(userId, partnerId) ? "chat" : "groupchat");
                }
            });
            IMImageLoaderUtil.displayChatAvatar(model.getUserAvatar(), avatar);
            userName.setText(Utils.getShowName(null, null, model.getUserNickName(), model.getUserId()));
        }

        // Each call replaces the earlier listeners, because setOnClickListener keeps only one
        // listener per view.
        back.setCode(IconFontUtil.icon_back);
        back.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37979,
                        new Class[]{View.class}).isSupported) {
                    return;
                }

                ((ChatSettingContract.Presenter) mPresenter).back(v);
            }
        });

        // The switch is driven by a click listener rather than a checked-change listener, so this
        // programmatic setChecked logs nothing and does not reach the presenter.
        boolean blocked = model.getMessageBlock();
        mBlock.setChecked(blocked);
        mBlock.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37980,
                        new Class[]{View.class}).isSupported) {
                    return;
                }

                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("partnerJid", partnerId);
                // The logged value is the state being switched to, read from the model at click
                // time: if the model says blocked (true), 0 is logged; otherwise 1.
                paramMap.put("switch", model.getMessageBlock() ? 0 : 1);
                IMActionLogUtil.logTrace("c_im_groupset_nodisturb", paramMap);
                ((ChatSettingContract.Presenter) mPresenter).messageBlockChanged(mBlock);
            }
        });

        // Pinning appears only when IMSDKConfig reports the main app; otherwise the switch, its
        // label and the divider above it are all hidden.
        if (IMSDKConfig.isMainApp()) {
            // On the first bind the state is set before any checked-change listener is attached,
            // so showing the stored value does not call topBlockChanged.
            mTop.setChecked(model.isTop());
            mTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this,
                            changeQuickRedirect, false, 37981, new Class[]{CompoundButton.class, boolean.class}).isSupported) {
                        return;
                    }

                    // The model is updated before the presenter call, so later reads of isTop see
                    // the new state.
                    model.setTop(isChecked);
                    ((ChatSettingContract.Presenter) mPresenter).topBlockChanged(buttonView, isChecked);
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("partnerJid", partnerId);
                    // Unlike the block switch, this logs the new checked state directly: 1 when
                    // pinned, 0 when unpinned.
                    paramMap.put("switch", isChecked ? 1 : 0);
                    IMActionLogUtil.logCode("c_im_top_switch", paramMap);
                }
            });
        } else {
            mTop.setVisibility(View.GONE);
            mRootView.findViewById(R.id.sc_conversation_top_text).setVisibility(View.GONE);
            mRootView.findViewById(R.id.chat_setting_divider1).setVisibility(View.GONE);
        }
    }

    @Override
    public String generatePageCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37974, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }

        // bizType is passed as a string, for example "0" when no arguments were given; a spot
        // private chat reports "PrivateMessage_Set" and every other case reports
        // "IM_singlesetting".
        return IMPlusUtil.isSpotPrivateChat(String.valueOf(bizType)) ? "PrivateMessage_Set" : "IM_singlesetting";
    }
}
