/*
 * Shows conversations as a list of tappable share targets. setDataSet stores the given list
 * reference and getDataSet reads it back, and the adapter reports zero rows while it is null. Each
 * row is inflated by createItemHolder and filled by ShareListViewHolder.onBind, which picks the
 * group or chat avatar loader, chooses a title, and sends taps to the presenter together with the
 * bound conversation. Each method first consults PatchProxy and uses its result when a replacement
 * is supported.
 */
package ctrip.android.imkit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.contract.ShareListContract;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.widget.RoundImageView;
import ctrip.android.imlib.sdk.model.IMConversation;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.kit.widget.IMTextView;

import java.util.List;

public class ShareListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater inflater;
    /**
     * Not copied: the adapter shares the caller's list, so edits to it show on the next bind. It
     * stays null until setDataSet is called.
     */
    private List<IMConversation> mShareListInfos;
    private ShareListContract.Presenter mPresenter;

    public static class ShareListViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private RoundImageView mShareAvatar;
        private RelativeLayout mShareLayout;
        private IMTextView mShareTitle;

        public ShareListViewHolder(View view) {
            super(view);
            this.mShareLayout = (RelativeLayout) view.findViewById(R.id.rl_chat_share);
            this.mShareAvatar = (RoundImageView) view.findViewById(R.id.share_avatar);
            this.mShareTitle = (IMTextView) view.findViewById(R.id.chat_share_contactid);
        }

        /**
         * Does nothing when the conversation or the presenter is null, leaving the row with
         * whatever the reused holder last showed.
         */
        public void onBind(final IMConversation iMConversationInfo, final ShareListContract.Presenter presenter) {
            if (!PatchProxy.proxy(new Object[]{iMConversationInfo, presenter}, this, changeQuickRedirect, false, 37190, new Class[]{IMConversation.class, ShareListContract.Presenter.class}).isSupported && iMConversationInfo != null && presenter != null) {
                // The type comparison ignores case, so groupchat in any capitalisation uses the
                // group avatar loader and every other type uses the chat avatar loader.
                if ("groupchat".equalsIgnoreCase(iMConversationInfo.getType())) {
                    IMImageLoaderUtil.displayGroupAvatar(iMConversationInfo.getAvatarUrl(), this.mShareAvatar);
                } else {
                    IMImageLoaderUtil.displayChatAvatar(iMConversationInfo.getAvatarUrl(), this.mShareAvatar);
                }
                String displayTitle = iMConversationInfo.getDisplayTitle();
                // A null or empty display title falls back to the partner id passed through
                // StringUtil.encryptUID.
                this.mShareTitle.setText(TextUtils.isEmpty(displayTitle) ? StringUtil.encryptUID(iMConversationInfo.getPartnerId()) : displayTitle);
                // The listener sits on the whole row layout and is replaced on each bind, so a tap
                // reports the conversation currently bound.
                this.mShareLayout.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(View view) {
                        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37191, new Class[]{View.class}).isSupported) {
                            presenter.onClick(view, iMConversationInfo);
                        }
                    }
                });
            }
        }
    }

    public ShareListAdapter(Context context, ShareListContract.Presenter presenter) {
        this.inflater = LayoutInflater.from(context);
        this.mPresenter = presenter;
    }

    /**
     * Returns the stored reference itself, or null if setDataSet has not been called.
     */
    public List<IMConversation> getDataSet() {
        return this.mShareListInfos;
    }

    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37188, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        List<IMConversation> list = this.mShareListInfos;
        return list != null ? list.size() : 0;
    }

    /**
     * The list is stored even when it is null or refresh is false. Only a non-null list with
     * refresh true posts notifyDataSetChanged, so other callers must notify the adapter
     * themselves.
     */
    public void setDataSet(List<IMConversation> iMConversationInfos, boolean refresh) {
        if (!PatchProxy.proxy(new Object[]{iMConversationInfos, new Byte(refresh ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 37185, new Class[]{List.class, Boolean.TYPE}).isSupported) {
            this.mShareListInfos = iMConversationInfos;
            if (refresh && iMConversationInfos != null) {
                notifyDataSetChanged();
            }
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Only reached when getItemCount is positive, which means the list is non-null. The cast
        // holds because createItemHolder only makes ShareListViewHolder.
        if (!PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 37187, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}).isSupported) {
            ((ShareListViewHolder) viewHolder).onBind(this.mShareListInfos.get(i), this.mPresenter);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 37189, new Class[]{ViewGroup.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        return createItemHolder(viewGroup, i);
    }

    public ShareListViewHolder createItemHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 37186, new Class[]{ViewGroup.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (ShareListViewHolder) proxyResult.result;
        }
        // Uses the inflater built from the constructor's context, not the parent's context;
        // attachToRoot is false so that RecyclerView attaches the row.
        return new ShareListViewHolder(this.inflater.inflate(R.layout.imkit_item_share_list, viewGroup, false));
    }
}
