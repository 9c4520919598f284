/*
 * Shows a bottom dialog whose ListView lists caller-supplied Action rows by name and reports the
 * tapped Action to the caller. The constructor only stores the context, the list and the listener.
 * onCreate sets the layout and the dim, then builds an ActionAdapter with a wrapper listener. A
 * row tap goes from the row's click listener to that wrapper, which forwards the Action to the
 * caller's listener and then dismisses the dialog.
 */
package ctrip.android.imkit.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.kit.widget.IMTextView;

import java.util.List;

public class IMKitMultiActionDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private ListView vActionList;
    private ActionAdapter actionAdapter;
    /**
     * Passed to the adapter as is, so the adapter reads the caller's own list.
     */
    private List<Action> dataList;
    private ActionClickListener listener;


    /**
     * Only stores the arguments; the adapter and views are created in onCreate.
     */
    public IMKitMultiActionDialog(@NonNull Context context, List<Action> dataList, ActionClickListener listener) {
        super(context, R.style.imkitBottomDialog);
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 39344,
                new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imkit_dialog_multi_action);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Darkens the content behind the dialog to 60 percent.
        getWindow().setDimAmount(0.6f);
        vActionList = findViewById(R.id.action_list);
        // The wrapper forwards before dismissing, so the caller's onClick runs while the dialog is
        // still showing. A null caller listener still leads to a dismiss.
        actionAdapter = new ActionAdapter(context, dataList, new ActionClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(Action action) {
                if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 39345,
                        new Class[]{Action.class}).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onClick(action);
                }
                dismiss();
            }
        });
        vActionList.setAdapter(actionAdapter);
        actionAdapter.notifyDataSetChanged();
    }

    /**
     * Plain row data. actionName is the label shown, and the whole object is handed back on tap,
     * so the caller can tell rows apart, for instance by actionType.
     */
    public static class Action {
        public String actionName;
        public ActionType actionType;
    }

    public static class ActionAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private Context context;
        private List<Action> dataList;
        private ActionClickListener listener;

        public ActionAdapter(Context context, List<Action> dataList, ActionClickListener listener) {
            this.context = context;
            this.dataList = dataList;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39346,
                    new Class[0]);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // A null list yields zero rows, so the list view requests no positions from getView.
            return dataList != null ? dataList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                    false, 39349, new Class[]{int.class});
            if (result.isSupported) {
                return result.result;
            }
            return getActionItem(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so an id follows the position, not the Action.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this,
                    changeQuickRedirect, false, 39348, new Class[]{int.class, View.class, ViewGroup.class});
            if (result.isSupported) {
                return (View) result.result;
            }
            // convertView is not reused: each call inflates a new row, and that row's click
            // listener captures this position's Action.
            Action action = getActionItem(position);
            View itemView = LayoutInflater.from(context).inflate(R.layout.imkit_dialog_multi_action_item, parent, false);
            IMTextView actionName = itemView.findViewById(R.id.action_name);
            // The Action must be non-null here, since its name is read directly.
            actionName.setText(action.actionName);
            itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39350,
                            new Class[]{View.class}).isSupported) {
                        return;
                    }
                    if (listener != null) {
                        listener.onClick(action);
                    }
                }
            });
            return itemView;
        }

        public Action getActionItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                    false, 39347, new Class[]{int.class});
            if (result.isSupported) {
                return (Action) result.result;
            }
            // Returns null only when no list is set; otherwise an out-of-range position throws
            // from List.get.
            return dataList == null ? null : dataList.get(position);
        }
    }

    public interface ActionClickListener {
        public void onClick(Action action);
    }

    /**
     * Kinds a caller can tag an Action with through its actionType field.
     */
    public enum ActionType {
        TOP, CANCEL_TOP, DELETE;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
