/*
 * Shows a dialog listing localization entries (app id, key, value) in a RecyclerView whose rows
 * are built entirely in code. A long press on any field of a row copies that field alone, and a
 * "copy all" button copies every listed entry as lines of text. setData fills a fresh adapter with
 * a copy of the entries and also keeps the caller's list itself for the copy-all handler. Every
 * copy goes through copyText, which puts plain text on the system clipboard. All three
 * constructors call initView, so recyclerView exists before setData can be called.
 */
package com.ctrip.ibu.localization.shark.sharkeditor;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

public class SharkFindAllPopView extends Dialog { 
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in initView; each non-empty setData call attaches a new adapter to it.
     */
    private RecyclerView recyclerView;
    /**
     * The list last passed to setData with at least one entry, kept by reference. Copy-all reads
     * it, so it sees later changes the caller makes to that list, while the adapter keeps showing
     * its own copy.
     */
    private List<EditKeyStore> list;
    public SharkFindAllPopView(@NonNull Context context) {
        super(context);
        initView();
    }

    public SharkFindAllPopView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public SharkFindAllPopView(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }
    
    /**
     * Holds one row and finds its three TextViews by the ids given in onCreateViewHolder. Each
     * long-press listener returns true to consume the event, so no normal click follows it.
     */
    public class FindAllItemViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView appIdTv;
        private TextView keyTv;
        private TextView valueTv;
        public FindAllItemViewHolder(@NonNull View itemView) {
            super(itemView);
            appIdTv = itemView.findViewById(R.id.edit_appId);
            keyTv = itemView.findViewById(R.id.edit_key);
            valueTv = itemView.findViewById(R.id.edit_value);
            appIdTv.setOnLongClickListener(new View.OnLongClickListener() {
                
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onLongClick(View v) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16450, new Class[]{View.class});
                    if (proxyResult.isSupported) {
                        return (Boolean)proxyResult.result;
                    }

                    // Reads the text at press time, so it copies whatever bindData last set for
                    // the entry this recycled holder now shows.
                    String s = appIdTv.getText().toString();
                    copyText(s);
                    return true;
                }
            });
            keyTv.setOnLongClickListener(new View.OnLongClickListener() {
                
                public static ChangeQuickRedirect changeQuickRedirect;
                
                @Override
                public boolean onLongClick(View v) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16451, new Class[]{View.class});
                    if (proxyResult.isSupported) {
                        return (Boolean)proxyResult.result;
                    }

                    String key = keyTv.getText().toString();
                    copyText(key);
                    return true;
                }
            });
            valueTv.setOnLongClickListener(new View.OnLongClickListener() {
                
                public static ChangeQuickRedirect changeQuickRedirect;
                
                @Override
                public boolean onLongClick(View v) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16452, new Class[]{View.class});
                    if (proxyResult.isSupported) {
                        return (Boolean)proxyResult.result;
                    }

                    String value = valueTv.getText().toString();
                    copyText(value);
                    return true;
                }
            });
        }
        
        /**
         * Fills the three fields of the row from one entry; called for each position the
         * RecyclerView binds.
         */
        public void bindData(EditKeyStore editKeyStore){
            if (PatchProxy.proxy(new Object[]{editKeyStore}, this, changeQuickRedirect, false, 16449, new Class[]{EditKeyStore.class}).isSupported) {
                return;
            }

            appIdTv.setText(editKeyStore.getAppid());
            keyTv.setText(editKeyStore.getSharkKey());
            valueTv.setText(editKeyStore.getSharkValue());
        }
    }
    
    /**
     * Constructor is private, so only the dialog creates adapters, one per setData call.
     */
    public class FindAllAdapter extends RecyclerView.Adapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The adapter's own list; addData copies the elements in, so later adds or removals on the
         * caller's list do not change what the rows show.
         */
        private List<EditKeyStore> list = new ArrayList<>();

        private FindAllAdapter() {
        }

        /**
         * Replaces the contents without notifying the RecyclerView; setData calls it before
         * setAdapter, so the filled list is read when the adapter attaches.
         */
        public void addData(List<EditKeyStore> data) {
            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 16445, new Class[]{List.class}).isSupported) {
                return;
            }

            list.clear();
            list.addAll(data);
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16448, new Class[0]);
            if (proxyResult.isSupported) {
                return (Integer)proxyResult.result;
            }

            return list.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 16447, new Class[]{RecyclerView.ViewHolder.class, int.class}).isSupported) {
                return;
            }
            // position comes from the RecyclerView and stays below getItemCount, which is the size
            // of this same list.
            EditKeyStore editKeyStore = list.get(position);
            
            ((FindAllItemViewHolder)holder).bindData(editKeyStore);

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 16446, new Class[]{ViewGroup.class, int.class});
            if (proxyResult.isSupported) {
                return (RecyclerView.ViewHolder)proxyResult.result;
            }

            // The row is built in code. The three TextViews carry the ids that
            // FindAllItemViewHolder looks up, so changing an id here breaks the holder. The 5
            // margins are raw pixels, while the divider is 1dp converted through dp2px.
            LinearLayout linearLayout = new LinearLayout(parent.getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            TextView appId = new TextView(parent.getContext());
            appId.setGravity(Gravity.CENTER);
            appId.setId(R.id.edit_appId);
            appId.setSingleLine();
            appId.setEllipsize(TextUtils.TruncateAt.END);
            appId.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            LinearLayout.LayoutParams appIdParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            appIdParams.bottomMargin = 5;
            linearLayout.addView(appId, appIdParams);

            TextView key = new TextView(parent.getContext());
            key.setGravity(Gravity.CENTER);
            key.setId(R.id.edit_key);
            key.setSingleLine();
            key.setEllipsize(TextUtils.TruncateAt.END);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            keyParams.bottomMargin = 5;
            linearLayout.addView(key, keyParams);

            TextView value = new TextView(parent.getContext());
            value.setGravity(Gravity.CENTER);
            value.setId(R.id.edit_value);
            value.setSingleLine();
            value.setEllipsize(TextUtils.TruncateAt.END);
            value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            valueParams.bottomMargin = 5;
            linearLayout.addView(value, valueParams);
            
            View line = new View(parent.getContext());
            line.setBackgroundColor(Color.BLACK);
            // The divider is 1dp converted to pixels, for example 2px at density 2.0, stretched to
            // the full row width.
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(SharkFindAllPopView.this.getContext(), 1));
            lineParams.bottomMargin = 5;
            linearLayout.addView(line, lineParams);
            return new SharkFindAllPopView.FindAllItemViewHolder(linearLayout);
        }
    }
    
    /**
     * Builds the dialog content: a vertical root holding a horizontal bar with the copy-all button
     * and a small label, and below it the RecyclerView.
     */
    private void initView(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16440, new Class[0]).isSupported) {
            return;
        }

        LinearLayout topView = new LinearLayout(getContext());
        topView.setOrientation(LinearLayout.VERTICAL);
        setContentView(topView);

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        topView.addView(linearLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        
        
        Button copyAllButton = new Button(getContext());
        copyAllButton.setText("copy all");
        copyAllButton.setGravity(Gravity.CENTER);
        copyAllButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        linearLayout.addView(copyAllButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        copyAllButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16444, new Class[]{View.class}).isSupported) {
                    return;
                }

                // With no data set yet, or an empty list, the click copies nothing and the
                // clipboard is left unchanged.
                if (list != null && list.size() > 0) {
                    // Each kept entry adds one line of the form appId*|*key*|*value ending in a
                    // newline; for app id "A", key "k" and value "v" the line is "A*|*k*|*v\n".
                    String allInfo = "";
                    for (int i = 0; i < list.size(); i++) {
                        EditKeyStore editKeyStore = list.get(i);
                        String appId = editKeyStore.getAppid();
                        // Entries whose app id is the string "6002" are left out of the copy; if
                        // every entry is left out, an empty string is still copied.
                        if (appId.equals("6002")) {
                            continue;
                        }
                        String key = editKeyStore.getSharkKey();
                        String value = editKeyStore.getSharkValue();
                        String info = appId + "*|*" + key + "*|*" + value + "\n";
                        allInfo = allInfo + info;
                    }
                        // Copies the joined text once, after the loop, replacing whatever was on
                        // the clipboard.
                        copyText(allInfo);
    
                }
            }
        });
        // A label beside the button with its own id and no listener, so tapping it does nothing.
        TextView copyAllInfo = new TextView(getContext());
        copyAllInfo.setId(R.id.edit_copy_all);
        copyAllInfo.setText("copy all info");
        copyAllInfo.setSingleLine();
        copyAllInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 3);
        copyAllInfo.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout.addView(copyAllInfo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Vertical list under the button bar; its height wraps its content inside the dialog.
        recyclerView = new RecyclerView(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        LinearLayout.LayoutParams recyclerViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topView.addView(recyclerView, recyclerViewParams);

    }
    
    /**
     * Replaces the primary clip with a plain-text clip labelled "editInfo" that holds the given
     * value.
     */
    private void copyText(String value){
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 16442, new Class[]{String.class}).isSupported) {
            return;
        }

        ClipboardManager clipboardManager = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("editInfo", value));
    }
    
    /**
     * Null or empty input is ignored, so the previous adapter and the list used by copy-all both
     * stay in place. Otherwise a new adapter is built, filled, attached, and the list reference is
     * kept for copy-all.
     */
    public void setData(List<EditKeyStore> list){
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 16441, new Class[]{List.class}).isSupported) {
            return;
        }

        if(list != null && list.size() > 0 ){
            FindAllAdapter adapter = new FindAllAdapter();
            adapter.addData(list);
            recyclerView.setAdapter(adapter);
            this.list = list;
        }
    }
}
