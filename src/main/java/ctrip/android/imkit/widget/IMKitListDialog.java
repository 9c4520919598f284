/*
 * Shows a bottom dialog that lists DialogAction rows in a RecyclerView and reports the chosen row
 * to the caller's ActionListener. The constructor stores the actions and listener and builds the
 * adapter. onCreate then wires the layout, the divider, the dim and the adapter's click listener.
 * A row tap goes from the view holder's click listener to the adapter's ActionListener, which
 * dismisses the dialog and then forwards the action. Cancelling the dialog forwards to the
 * caller's cancel instead. Each action's value picks a view type, and that type fixes whether the
 * row is styled as header, cancel or normal.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.IMFontStyle;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.widget.dialog.IMKitBaseFloatDialog;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.kit.widget.IMTextView;

import java.util.ArrayList;
import java.util.List;

public class IMKitListDialog extends IMKitBaseFloatDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private IMKitRecyclerView listView;
    private ActionListAdapter adapter;
    /**
     * The adapter receives this same list in onCreate and keeps the reference, so it reads the
     * caller's list rather than a copy.
     */
    private List<DialogAction> actions;
    /**
     * The caller's listener. It may be null, and every use checks for that.
     */
    private ActionListener listener;
    private Context context;

    public IMKitListDialog(@NonNull Context context, List<DialogAction> actions, ActionListener listener) {
        super(context, R.style.imkitBottomDialog);
        this.context = context;
        this.actions = actions;
        this.listener = listener;
        // The adapter exists from construction, so setHeaderInfo can be called before the dialog
        // is shown without hitting a null adapter.
        adapter = new ActionListAdapter(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // As in the other guarded methods, a supported PatchProxy result means a registered patch
        // ran instead, so the body is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 39326,
                new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imkit_dialog_list_content);
        listView = findViewById(R.id.dialog_actions);
        listView.setLayoutManager(new FixedLinearLayoutManager(context));
        // 增加分割线
        RecyclerViewDecoration divider = new RecyclerViewDecoration();
        divider.setSize( 1);
        divider.setColor(ResourceUtil.getColor(context, R.color.imkit_DADFE6));
        listView.addItemDecoration(divider);
        listView.setAdapter(adapter);
        // A null actions list becomes an empty list here, giving zero rows.
        adapter.setData(actions);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Darkens the content behind the dialog to 60 percent.
        getWindow().setDimAmount(0.6f);
        // Rows are bound in the layout pass after onCreate returns, so this listener is already in
        // place when onBindViewHolder hands it to each holder.
        adapter.setActionClickListener(new ActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void cancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39330, new Class[0]).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.cancel();
                }
            }

            @Override
            public void onClick(DialogAction action) {
                if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 39329,
                        new Class[]{DialogAction.class}).isSupported) {
                    return;
                }
                // Dismisses before forwarding, so the caller's onClick runs while the dialog is
                // closing. A CANCEL row also arrives here, as onClick(CANCEL), not through
                // cancel().
                dismiss();
                if (listener != null) {
                    listener.onClick(action);
                }
            }
        });
    }

    /**
     * Only stores the text on the adapter and sends no refresh, so the text shows only if it is
     * set before the HEADER row is bound. A header row appears only when HEADER is in the actions
     * list; setting this text alone adds no row.
     */
    public void setHeaderInfo(String headerInfo) {
        if (PatchProxy.proxy(new Object[]{headerInfo}, this, changeQuickRedirect, false, 39327,
                new Class[]{String.class}).isSupported) {
            return;
        }
        adapter.setHeaderInfo(headerInfo);
    }

    /**
     * Runs when the dialog is cancelled, for example by the back key. The listener is told first,
     * then Dialog.cancel dismisses the dialog.
     */
    @Override
    public void cancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39328, new Class[0]).isSupported) {
            return;
        }
        if (listener != null) {
            listener.cancel();
        }
        super.cancel();
    }

    /**
     * HEADER and CANCEL act as layout markers as well as actions: getItemViewType gives each its
     * own row type, while all the other values share the normal row type.
     */
    public enum DialogAction{
        COPY, CALL, VIDEO, PHOTO, MAIL, HEADER, CANCEL;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * onClick receives the tapped row's action; cancel is for cancelling the dialog.
     */
    public interface ActionListener {
        void onClick(DialogAction action);
        void cancel();
    }

    public static class ActionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * View-type codes. Only their distinctness matters, since getItemViewType returns them and
         * createActionViewHolder compares against them.
         */
        private final int HOLDER_HEADER = 0;
        private final int HOLDER_NORMAL = 111;
        private final int HOLDER_CANCEL = 222;
        private List<DialogAction> actions;
        private LayoutInflater inflater;
        private ActionListener actionListener;
        /**
         * Read at bind time by the inner holder to build the HEADER row text.
         */
        private String headerInfo;

        public ActionListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemViewType(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                    false, 39332, new Class[]{int.class});
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Example: actions [HEADER, COPY, CANCEL] give types 0, 111 and 222. RecyclerView
            // reuses a holder only for rows of the same type, so the flags set when the holder was
            // created stay correct.
            if (actions.get(position) == DialogAction.HEADER) {
                return HOLDER_HEADER;
            } else if (actions.get(position) == DialogAction.CANCEL) {
                return HOLDER_CANCEL;
            }
            return HOLDER_NORMAL;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 39334,
                    new Class[]{RecyclerView.ViewHolder.class, int.class}).isSupported) {
                return;
            }
            DialogAction action = actions.get(position);
            ((ActionListViewHolder)holder).onBind(action, actionListener);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                    changeQuickRedirect, false, 39336, new Class[]{ViewGroup.class, int.class});
            if (result.isSupported) {
                return (RecyclerView.ViewHolder) result.result;
            }
            return createActionViewHolder(parent, viewType);
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39335,
                    new Class[0]);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Guards calls made before setData, while actions is still null.
            return actions != null ? actions.size() : 0;
        }

        public void setActionClickListener(ActionListener listener) {
            actionListener = listener;
        }

        public void setData(List<DialogAction> dataList) {
            if (PatchProxy.proxy(new Object[]{dataList}, this, changeQuickRedirect, false, 39331,
                    new Class[]{List.class}).isSupported) {
                return;
            }
            // A null list becomes empty, and only a non-null list triggers a refresh.
            actions = dataList == null ? new ArrayList<>() : dataList;
            if (dataList != null) {
                notifyDataSetChanged();
            }
        }

        public void setHeaderInfo(String headerInfo) {
            this.headerInfo = headerInfo;
        }

        public ActionListViewHolder createActionViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                    changeQuickRedirect, false, 39333, new Class[]{ViewGroup.class, int.class});
            if (result.isSupported) {
                return (ActionListViewHolder) result.result;
            }
            // The item layout's root is cast straight to IMTextView. It is inflated unattached so
            // the parent's layout params apply without adding the view to the parent.
            IMTextView textItemView = (IMTextView) inflater.
                    inflate(R.layout.imkit_dialog_list_item, parent, false);
            ActionListViewHolder holder = new ActionListViewHolder(textItemView);
            // Flags are set once per holder from its view type, and onBind styles the row from
            // these flags rather than from the action.
            if (viewType == HOLDER_HEADER) {
                holder.isHead = true;
            } else if (viewType == HOLDER_CANCEL) {
                holder.isCancel = true;
            }
            return holder;
        }

        /**
         * Declared as an inner (non-static) class so it can read the adapter's headerInfo.
         */
        public class ActionListViewHolder extends RecyclerView.ViewHolder{
            public static ChangeQuickRedirect changeQuickRedirect;

            public boolean isHead;
            public boolean isCancel;
            private IMTextView actionName;
            private boolean isNewStyle;

            public ActionListViewHolder(View itemView) {
                super(itemView);
                actionName = (IMTextView)itemView;
                isNewStyle = !TextUtils.isEmpty(headerInfo);
            }

            /**
             * Maps each action to its localized label. HEADER uses the caller's header text passed
             * through IMLocaleUtil.keepTextLTR, and a null action gives an empty string.
             */
            public String getText(DialogAction action) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false,
                        39338, new Class[]{DialogAction.class});
                if (result.isSupported) {
                    return (String) result.result;
                }
                if (action == null) {
                    return "";
                }
                switch (action){
                    case COPY: return IMTextUtil.getString(R.string.key_im_phonenumber_copy);
                    case CALL: return IMTextUtil.getString(R.string.key_common_button_hotelchat_call_action);
                    case VIDEO: return IMTextUtil.getString(R.string.key_im_plus_takevideo);
                    case PHOTO: return IMTextUtil.getString(R.string.key_im_plus_takephoto);
                    case MAIL: return IMTextUtil.getString(R.string.key_im_send_emails);
                    case CANCEL: return IMTextUtil.getString(R.string.key_common_tip_hotelchat_cancel);
                    case HEADER: return IMLocaleUtil.keepTextLTR(headerInfo);
                }
                return "";
            }

            public void onBind(DialogAction action, ActionListener listener) {
                if (PatchProxy.proxy(new Object[]{action, listener}, this, changeQuickRedirect, false, 39337,
                        new Class[]{DialogAction.class, ActionListener.class}).isSupported) {
                    return;
                }
                actionName.setText(getText(action));

                ((IMTextView) itemView).setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                // Bold is set only on normal rows. Header and cancel rows never share holders with
                // normal rows, so they never inherit the bold style.
                if (isHead) {
                    actionName.setTextColor(ResourceUtil.getColor(itemView.getContext(), R.color.imkit_eaa_list_dialog_head));
                } else if (isCancel) {
                    // 取消
                    actionName.setTextColor(ResourceUtil.getColor(itemView.getContext(), R.color.imkit_eaa_list_dialog_content));
                } else {
                    // 操作标项
                    actionName.setTextColor(ResourceUtil.getColor(itemView.getContext(), R.color.imkit_eaa_list_dialog_content));
                    ((IMTextView) itemView).setTextBold(IMFontStyle.BOLD);
                }

                // Header rows return before a click listener is attached, so tapping them does
                // nothing.
                if (isHead) {
                    return;
                }
                // The click listener is replaced on every bind, so a recycled holder reports the
                // action captured at its latest bind.
                itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39339,
                                new Class[]{View.class}).isSupported) {
                            return;
                        }
                        if (listener != null) {
                            listener.onClick(action);
                        }
                    }
                });
            }
        }
    }
}
