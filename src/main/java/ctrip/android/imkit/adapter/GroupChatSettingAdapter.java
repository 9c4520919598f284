/*
 * Feeds a RecyclerView with group member entries for a chat settings screen and caps how many are
 * shown. A caller pushes a member list, a display cap and a master-tag flag through updateNews.
 * getItemCount then reports the smaller of list size and cap, so only the first maxCount members
 * are ever bound. onCreateViewHolder inflates one row layout through createItemHolder, and
 * onBindViewHolder hands the member, the presenter and the flag to GroupSettingItemHolder.bind,
 * which fills avatar, name and tag and sends avatar taps back to the presenter. Each method first
 * asks PatchProxy whether a replacement is supported and, if so, returns its result instead of
 * running the body.
 */
package ctrip.android.imkit.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.model.ChatSettingViewModel;
import ctrip.android.imkit.contract.GroupChatSettingContract;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.widget.RoundImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.ArrayList;
import java.util.List;

public class GroupChatSettingAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owned by the adapter and never reassigned after construction; updateNews copies the caller's
     * elements into it, so later edits to the caller's list do not show here.
     */
    private List<ChatSettingViewModel> groupMembers;
    private GroupChatSettingContract.Presenter mPresenter;
    /**
     * Upper bound on visible rows: it starts at 20 and is overwritten on every updateNews call.
     * For example, 35 members with maxCount 20 gives 20 rows.
     */
    private int maxCount = 20;
    /**
     * Passed to every bind so that the master check can take priority over the leader check.
     */
    private boolean needMasterTag;

    public static class GroupSettingItemHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private RoundImageView mAvatar;
        private ImageView mLeaderTag;
        private IMTextView mSettingName;

        public GroupSettingItemHolder(View view) {
            super(view);
            this.mAvatar = (RoundImageView) view.findViewById(R.id.riv_group_chat_setting_avatar);
            this.mLeaderTag = (ImageView) view.findViewById(R.id.iv_group_chat_setting_leader);
            this.mSettingName = (IMTextView) view.findViewById(R.id.tv_group_chat_setting_name);
        }

        public void bind(@NonNull final ChatSettingViewModel chatSettingViewModel, final GroupChatSettingContract.Presenter presenter, boolean isMasterTagShown) {
            if (PatchProxy.proxy(new Object[]{chatSettingViewModel, presenter, new Byte(isMasterTagShown ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 37183, new Class[]{ChatSettingViewModel.class, GroupChatSettingContract.Presenter.class, Boolean.TYPE}).isSupported) {
                return;
            }
            // Both sentinel user ids, the add and the delete entries, clear the background and the
            // name; neither gets an avatar load or a display name.
            if (TextUtils.equals(chatSettingViewModel.getUserId(), "setting_add_user")) {
                this.mAvatar.setBackground(null);
                this.mSettingName.setText("");
            } else if (TextUtils.equals(chatSettingViewModel.getUserId(), "setting_delete_user")) {
                this.mAvatar.setBackground(null);
                this.mSettingName.setText("");
            } else {
                // The background is set again on every bind because holders are reused across
                // members.
                this.mAvatar.setBackgroundResource(R.drawable.chat_user_icon_default);
                IMImageLoaderUtil.displayChatAvatar(chatSettingViewModel.getUserAvatar(), this.mAvatar);
                // The shown name comes from Utils.getShowName, given the nickname and the user id.
                this.mSettingName.setText(Utils.getShowName(null, null, chatSettingViewModel.getUserNickName(), chatSettingViewModel.getUserId()));
            }
            // A new listener replaces the previous member's listener on every bind, so a tap
            // always reports the member currently bound to this holder.
            this.mAvatar.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37184, new Class[]{View.class}).isSupported) {
                        presenter.memberAvatarClick(chatSettingViewModel);
                    }
                }
            });
            // When the tag flag is on, the master check wins over the leader check.
            if (isMasterTagShown && chatSettingViewModel.isMaster()) {
                this.mLeaderTag.setVisibility(View.VISIBLE);
            } else if (chatSettingViewModel.isLeader()) {
                this.mLeaderTag.setImageResource(R.drawable.imkit_groupchat_leader);
                this.mLeaderTag.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the tag takes no space for ordinary members.
                this.mLeaderTag.setVisibility(View.GONE);
            }
        }
    }

    public GroupChatSettingAdapter(GroupChatSettingContract.Presenter presenter) {
        this.mPresenter = presenter;
        // Starts empty, so getItemCount returns 0 until updateNews supplies members.
        this.groupMembers = new ArrayList();
    }

    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37180, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        List<ChatSettingViewModel> list = this.groupMembers;
        // Result is min(size, maxCount): 8 members with a cap of 20 gives 8, and 30 members with a
        // cap of 20 gives 20.
        return Math.min(list != null ? list.size() : 0, this.maxCount);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (!PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 37181, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}).isSupported) {
            // The cast holds because onCreateViewHolder only produces GroupSettingItemHolder
            // instances; the call goes to the typed overload below.
            onBindViewHolder((GroupSettingItemHolder) viewHolder, i);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 37182, new Class[]{ViewGroup.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        return createItemHolder(viewGroup, i);
    }

    public void updateNews(List<ChatSettingViewModel> newList, int count, boolean isMasterTagShown) {
        if (!PatchProxy.proxy(new Object[]{newList, new Integer(count), new Byte(isMasterTagShown ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 37177, new Class[]{List.class, Integer.TYPE, Boolean.TYPE}).isSupported) {
            this.maxCount = count;
            this.needMasterTag = isMasterTagShown;
            // A null or empty list keeps the current members and posts no refresh, although
            // maxCount and needMasterTag have already been changed above.
            if (newList != null && newList.size() > 0) {
                this.groupMembers.clear();
                this.groupMembers.addAll(newList);
                // Full refresh, since the whole list is replaced and no per-item diff is made.
                notifyDataSetChanged();
            }
        }
    }

    public void onBindViewHolder(GroupSettingItemHolder groupSettingItemHolder, int i) {
        if (!PatchProxy.proxy(new Object[]{groupSettingItemHolder, new Integer(i)}, this, changeQuickRedirect, false, 37179, new Class[]{GroupSettingItemHolder.class, Integer.TYPE}).isSupported) {
            // Here i is below both maxCount and the list size, because getItemCount caps the row
            // count.
            groupSettingItemHolder.bind(this.groupMembers.get(i), this.mPresenter, this.needMasterTag);
        }
    }

    public GroupSettingItemHolder createItemHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 37178, new Class[]{ViewGroup.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (GroupSettingItemHolder) proxyResult.result;
        }
        // attachToRoot is false so that RecyclerView attaches the row itself; the parent is passed
        // only for its layout params.
        return new GroupSettingItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.imkit_item_view_group_setting, viewGroup, false));
    }
}
