/*
 * Shows a group's members in a list built entirely in code and reports the user's choice over the
 * event bus. onCreate reads the arguments and picks single or multiple choice from the request id,
 * onCreateView builds the title bar and list, and onActivityCreated fetches the members, which
 * showMembers filters into the list the adapter reads. Taps go to onMemberClick, which either
 * posts one member at once or toggles it in selected, the list the confirm button posts.
 * postResult and cancel share resultPosted, so no cancel event is posted once any event has gone
 * out, and both close the page.
 */
package ctrip.android.imkit.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.imdomain.model.event.ChooseGroupMemberEvent;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.group.IMGroupService;
import ctrip.android.imlib.sdk.login.IMLoginService;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMGroupMember;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;

/**
 * Lists a group's members to pick from. A tap on a member posts a ChooseGroupMemberEvent with the
 * member and the caller's request id, and closes the page. For removing members
 * (GroupChatSettingFragment.TAG_REMOVE_MEMBER) several members are ticked, the current user left
 * out, and the confirm button posts them as selectedMemberList. Going back posts a cancel.
 */
public class ChooseGroupMemberFragment extends BaseFragment {
    private static final String KEY_GROUP_ID = "key_group_id";
    private static final String KEY_BIZ_TYPE = "key_biz_type";
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_REQUEST_ID = "key_request_id";

    /**
     * Set only from the arguments in onCreate; each stays null when there are no arguments.
     */
    private String groupId;
    private String title;
    private String requestId;
    /**
     * Fixed in onCreate, before any view exists, so the confirm button's visibility and each row's
     * checkbox follow it from the first layout.
     */
    private boolean multiChoose;
    /**
     * Set by postResult and cancel; cancel reads it so a back press after a result, or a second
     * back press, posts no further event.
     */
    private boolean resultPosted;
    /**
     * The filtered rows the adapter shows, in server order; refilled by showMembers.
     */
    private final List<IMGroupMember> members = new ArrayList<>();
    /**
     * Ticked members in tap order, used only in multiple choice; matched with List.contains, so
     * IMGroupMember's equals decides what counts as the same member.
     */
    private final List<IMGroupMember> selected = new ArrayList<>();
    private MemberAdapter adapter;
    private TextView confirmView;

    public static ChooseGroupMemberFragment newInstance(String groupId, String bizType, String title, String requestId) {
        ChooseGroupMemberFragment fragment = new ChooseGroupMemberFragment();
        Bundle args = new Bundle();
        args.putString(KEY_GROUP_ID, groupId);
        args.putString(KEY_BIZ_TYPE, bizType);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_REQUEST_ID, requestId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            groupId = args.getString(KEY_GROUP_ID);
            title = args.getString(KEY_TITLE);
            requestId = args.getString(KEY_REQUEST_ID);
        }
        // With no arguments requestId is null and TextUtils.equals gives false, so the page falls
        // back to single choice.
        multiChoose = TextUtils.equals(requestId, GroupChatSettingFragment.TAG_REMOVE_MEMBER);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // A clickable root takes taps on empty space, so they don't reach views lying behind this
        // page.
        root.setClickable(true);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtils.dp2px(16.0);
        titleBar.setPadding(padding, 0, padding, 0);
        TextView back = new TextView(context);
        back.setText("\u2190");
        back.setTextSize(20);
        back.setOnClickListener(v -> cancel());
        titleBar.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        confirmView = new TextView(context);
        confirmView.setText(IMTextUtil.getString(R.string.key_im_servicechat_delete));
        // INVISIBLE rather than GONE keeps the button's width in the bar, so the weighted title
        // gets the same space in both modes.
        confirmView.setVisibility(multiChoose ? View.VISIBLE : View.INVISIBLE);
        // Stays disabled until a first member is ticked; onMemberClick switches it after each
        // toggle.
        confirmView.setEnabled(false);
        // A copy is posted, so later changes to selected cannot alter the list a receiver already
        // holds.
        confirmView.setOnClickListener(v -> postResult(null, new ArrayList<>(selected)));
        titleBar.addView(confirmView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(48.0)));

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MemberAdapter();
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // errorCode is not checked: whatever list arrives, even null, goes to showMembers, and a
        // null result shows an empty list.
        IMSDK.getService(IMGroupService.class).fetchGroupExistedMembers(groupId, new IMResultCallBack<List<IMGroupMember>>() {
            @Override
            public void onResult(ErrorCode errorCode, List<IMGroupMember> result, Exception exception) {
                // The callback may come off the main thread, and the member list and adapter must
                // only be touched on the UI thread.
                ThreadUtils.runOnUiThread(() -> showMembers(result));
            }
        });
    }

    private void showMembers(List<IMGroupMember> result) {
        // Cleared first, so a repeated result replaces the rows instead of adding to them.
        members.clear();
        if (result != null) {
            String selfId = IMSDK.getService(IMLoginService.class).currentAccount();
            for (IMGroupMember member : result) {
                // Only members still in the group; the user never removes or mentions themself.
                if (member == null || member.getKickState() == 2 || StringUtil.equalsIgnoreCase(member.getUserId(), selfId)) {
                    continue;
                }
                members.add(member);
            }
        }
        // Guards the case where the list view has not been built yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Example in multiple choice: tapping A, then B, then A leaves selected as [B] and the confirm
     * button enabled; tapping B once more empties it and disables the button.
     */
    private void onMemberClick(IMGroupMember member) {
        if (!multiChoose) {
            postResult(member, null);
            return;
        }
        if (selected.contains(member)) {
            selected.remove(member);
        } else {
            selected.add(member);
        }
        confirmView.setEnabled(!selected.isEmpty());
        // Rebinds every row so each checkbox matches selected again.
        adapter.notifyDataSetChanged();
    }

    private void postResult(IMGroupMember member, List<IMGroupMember> selectedMembers) {
        // Set before posting, so a cancel that arrives while the page is closing sends no second,
        // contrary event.
        resultPosted = true;
        // The second argument is true here and false in cancel; single choice passes a member and
        // a null list, confirm a null member and the list.
        EventBusManager.post(new ChooseGroupMemberEvent(requestId, true, member, selectedMembers));
        dismissSelf();
    }

    private void cancel() {
        // Repeated calls still close the page but post at most one cancel event.
        if (!resultPosted) {
            resultPosted = true;
            EventBusManager.post(new ChooseGroupMemberEvent(requestId, false, null, null));
        }
        dismissSelf();
    }

    @Override
    public boolean onBackPressed() {
        cancel();
        return true;
    }

    private class MemberAdapter extends RecyclerView.Adapter<MemberHolder> {
        @NonNull
        @Override
        public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MemberHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull MemberHolder holder, int position) {
            IMGroupMember member = members.get(position);
            holder.name.setText(member.getDisPlayPersonName());
            IMImageLoaderUtil.displayChatAvatar(member.getPortraitUrl(), holder.avatar);
            holder.check.setVisibility(multiChoose ? View.VISIBLE : View.GONE);
            holder.check.setChecked(selected.contains(member));
            // The listener captures this member, and rebinding replaces it, so a recycled row
            // never reports its old member.
            holder.itemView.setOnClickListener(v -> onMemberClick(member));
        }

        @Override
        public int getItemCount() {
            return members.size();
        }
    }

    private static class MemberHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final ImageView avatar;
        final TextView name;

        MemberHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = DensityUtils.dp2px(16.0);
            row.setPadding(padding, DensityUtils.dp2px(8.0), padding, DensityUtils.dp2px(8.0));
            // RecyclerView needs its own LayoutParams on each row; MATCH_PARENT makes the whole
            // width tappable.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            check = new CheckBox(context);
            // The checkbox takes no taps, so a tap reaches the row's listener and selected alone
            // holds the ticked state; bind then sets the box from it.
            check.setClickable(false);
            row.addView(check);
            avatar = new ImageView(context);
            int size = DensityUtils.dp2px(40.0);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(size, size);
            avatarParams.rightMargin = DensityUtils.dp2px(12.0);
            row.addView(avatar, avatarParams);
            name = new TextView(context);
            name.setTextSize(15);
            // Weight 1 with zero width lets the name fill the space left after the checkbox and
            // the 40dp avatar.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
