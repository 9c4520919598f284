/*
 * Shows a debug menu with one button per entry in itemActions, and tapping a button opens the
 * activity class paired with that label. onCreate sets the layout, then fills itemActions through
 * initItems, then attaches a RecyclerView adapter in initViews that reads the list for its item
 * count, the button labels and the click targets. Each row is a plain Button wrapped in
 * ActionItemHolder and created in code, not inflated. The back key finishes the screen. The
 * accessibility and UI-watch hooks at the end hand straight off to helper classes.
 */
package com.ctrip.ibu.framework.common.webdav;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.apm.uiwatch.UiWatchHelper;
import com.ctrip.ibu.framework.common.wslog.WsLogActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.activity.CtripBaseActivity;

import java.util.ArrayList;
import java.util.List;

import accessibility.AccessibilityContextHelper;

public class DebugPrdEntryActivity extends CtripBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView listView;

    /**
     * No new-task flag is added to the intent, so the context passed in is expected to be an
     * Activity.
     */
    public static void startActivity(Context context) {
        // When PatchProxy reports the call as supported, it has already handled the call and the
        // method body is skipped. Every method below that calls PatchProxy follows the same
        // pattern, and those that return a value return the proxy's result instead.
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 15693, new Class[]{Context.class}).isSupported)
            return;
        Intent intent = new Intent(context, DebugPrdEntryActivity.class);
        context.startActivity(intent);
    }

    /**
     * Pairs the text shown on a button with the activity class that a tap on that button launches.
     */
    public static class ItemActionDefine {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String name;
        private Class actionClazz;

        public ItemActionDefine(String name, Class actionClazz) {
            this.name = name;
            this.actionClazz = actionClazz;
        }
    }

    /**
     * Position in this list is both the row order on screen and the index the click handler uses
     * to find its target class.
     */
    private List<ItemActionDefine> itemActions = new ArrayList<>();

    /**
     * The list is not cleared first, so each call adds both entries again and the menu would show
     * duplicates.
     */
    private void initItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15695, new Class[0]).isSupported)
            return;
        itemActions.add(new ItemActionDefine("webDAV", WebDAVServerActivity.class));
        itemActions.add(new ItemActionDefine("wsLog", WsLogActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15694, new Class[]{Bundle.class}).isSupported)
            return;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_prd_entry_activity_layout);
        // Items go in before the adapter is attached, so the first layout pass already counts both
        // entries.
        initItems();
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15696, new Class[0]).isSupported)
            return;
        // The layout must contain a RecyclerView with id list, or the cast or the calls after it
        // fail.
        listView = (RecyclerView) findViewById(R.id.list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(new RecyclerView.Adapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getItemCount() {
                // A patched count arrives boxed and is unboxed here; otherwise the count is the
                // live size of itemActions.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15700, new Class[0]);
                if (proxyResult.isSupported)
                    return ((Integer) proxyResult.result).intValue();
                return itemActions.size();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 15701, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}).isSupported)
                    return;
                // The cast holds because createActionItemHolder is the only source of holders and
                // always builds an ActionItemHolder; this hands off to the typed overload below.
                onBindViewHolder((ActionItemHolder) holder, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 15702, new Class[]{ViewGroup.class, Integer.TYPE});
                if (proxyResult.isSupported)
                    return (RecyclerView.ViewHolder) proxyResult.result;
                return createActionItemHolder(parent, viewType);
            }

            // Runs on every bind, so a recycled holder gets its text and click listener replaced
            // for the new position.
            public void onBindViewHolder(ActionItemHolder holder, final int position) {
                if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 15699, new Class[]{ActionItemHolder.class, Integer.TYPE}).isSupported)
                    return;
                holder.button.setText(itemActions.get(position).name);
                holder.button.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15703, new Class[]{View.class}).isSupported)
                            return;
                        // The class is looked up at click time from the captured position. A
                        // launch failure, such as an activity missing from the manifest, is only
                        // printed and never reaches the user.
                        try {
                            Class clazz = itemActions.get(position).actionClazz;
                            Intent intent = new Intent();
                            intent.setClass(DebugPrdEntryActivity.this, clazz);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            public ActionItemHolder createActionItemHolder(ViewGroup parent, int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 15698, new Class[]{ViewGroup.class, Integer.TYPE});
                if (proxyResult.isSupported)
                    return (ActionItemHolder) proxyResult.result;
                // The button is created without layout parameters, so the layout manager's
                // defaults decide its size.
                return new ActionItemHolder(new Button(DebugPrdEntryActivity.this));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 15697, new Class[]{Integer.TYPE, KeyEvent.class});
        if (proxyResult.isSupported)
            return ((Boolean) proxyResult.result).booleanValue();
        // Back finishes the activity directly, and the event is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The item view must be a Button, because the constructor casts it and throws otherwise.
     */
    public static class ActionItemHolder extends RecyclerView.ViewHolder {
        public Button button;

        public ActionItemHolder(View itemView) {
            super(itemView);
            button = (Button) itemView;
        }
    }

    @Override
    public Context createAccessibleContextWithBase(Context context) {
        return AccessibilityContextHelper.createAccessibleContextWithBase(this, context);
    }

    @Override
    public boolean isDeepLinkMiddlePage() {
        return UiWatchHelper.isDeepLinkMiddlePage(this);
    }

    @Override
    public String uiWatchPageType() {
        return UiWatchHelper.uiWatchPageType(this);
    }

}
