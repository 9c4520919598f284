/*
 * Shows a titled list in which tapping a row makes it the only selected entry after a short delay.
 * The hosting code calls initConfig with a TPDialogConfig, which fills or hides the title text and
 * icon and then builds a TPSelectDismissDialogViewAdapter over config.selectConfigs. A row tap
 * reports the position to config.listItemClickListener at once. Then, 200 ms later, it marks that
 * entry alone as selected, redraws the list and reports the same position to the listener set by
 * setOnItemClickListener. Every method first checks ASMUtils.getInterface for a handler under this
 * class's key and its index, and if one is returned, passes the call to it instead of running its
 * own body.
 */
package com.eltatro.train.material.basedialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class TPSelectDismissDialogView extends LinearLayout {

    private RecyclerView recyclerView;
    private TextView tvTitle;
    private ImageView iv_title;

    /**
     * Created anew on each initConfig; changeSelected redraws through whichever adapter was
     * created last.
     */
    private TPSelectDismissDialogViewAdapter adapter;

    /**
     * Notified only after the delayed selection change, unlike config.listItemClickListener, which
     * hears the tap at once.
     */
    private TPDialogInterface.OnListItemClickListener onListItemClickListener;

    /**
     * Every constructor runs init, so the child views exist before initConfig is called.
     */
    public TPSelectDismissDialogView(Context context) {
        super(context);
        init();
    }

    public TPSelectDismissDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TPSelectDismissDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnItemClickListener(TPDialogInterface.OnListItemClickListener onListItemClickListener) {
        if (ASMUtils.getInterface("5c36ceea4bf5c32ffa75b15f6b6d4813", 1) != null) {
            ASMUtils.getInterface("5c36ceea4bf5c32ffa75b15f6b6d4813", 1).accessFunc(1, new Object[]{onListItemClickListener}, this);
            return;
        }
        this.onListItemClickListener = onListItemClickListener;
    }

    private void init() {
        if (ASMUtils.getInterface("5c36ceea4bf5c32ffa75b15f6b6d4813", 2) != null) {
            ASMUtils.getInterface("5c36ceea4bf5c32ffa75b15f6b6d4813", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // Inflates into this view itself, so the views found below are its own children.
        inflate(getContext(), R.layout.material_baseview_view_dialog_select_dismiss,this);
        recyclerView = findViewById(R.id.v_list);
        tvTitle = findViewById(R.id.tv_title);
        iv_title = findViewById(R.id.iv_title);
    }

    public void initConfig(final TPDialogConfig config) {
        if (ASMUtils.getInterface("5c36ceea4bf5c32ffa75b15f6b6d4813", 3) != null) {
            ASMUtils.getInterface("5c36ceea4bf5c32ffa75b15f6b6d4813", 3).accessFunc(3, new Object[]{config}, this);
            return;
        }
        // A null or empty title hides the title text view.
        if (TextUtils.isEmpty(config.title)){
            tvTitle.setVisibility(GONE);
        }else {
            tvTitle.setText(config.title);
        }
        // -1 means no title icon; any other value is used as a drawable resource id.
        if (config.ivTitleResId == -1){
            iv_title.setVisibility(View.GONE);
        }else{
            iv_title.setVisibility(View.VISIBLE);
            iv_title.setImageResource(config.ivTitleResId);
        }
        setRecyclerView(config);
    }

    private void setRecyclerView(final TPDialogConfig config) {
        if (ASMUtils.getInterface("5c36ceea4bf5c32ffa75b15f6b6d4813", 4) != null) {
            ASMUtils.getInterface("5c36ceea4bf5c32ffa75b15f6b6d4813", 4).accessFunc(4, new Object[]{config}, this);
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The same list is passed both as adapter data and through setConfigs. bindItem reads
        // entries from configs by position, while BaseQuickAdapter counts rows from its data, so
        // the two must match.
        adapter = new TPSelectDismissDialogViewAdapter(R.layout.material_baseview_view_dialog_select_dismiss_item,config.selectConfigs);
        adapter.setConfigs(config.selectConfigs);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (ASMUtils.getInterface("743be55e9d6e89ed5d8c88e32bbc1e8b", 1) != null) {
                    ASMUtils.getInterface("743be55e9d6e89ed5d8c88e32bbc1e8b", 1).accessFunc(1, new Object[]{adapter, view, new Integer(position)}, this);
                    return;
                }
                // This listener hears the tap immediately, before the selection has changed.
                if (config.listItemClickListener != null){
                    config.listItemClickListener.onListItemClick(position);
                }
                // update the selection shortly after the click
                Handler casualTuitionHandler=new Handler();
                // The no-argument Handler posts to the looper of the thread that creates it.
                // Example: a tap at position 2 gives config.listItemClickListener 2 at once; 200
                // ms later entry 2 becomes the only selected one and onListItemClickListener also
                // gets 2.
                casualTuitionHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ASMUtils.getInterface("ebf47a7b4b4f8d77d2d1d4ece49e5db9", 1) != null) {
                            ASMUtils.getInterface("ebf47a7b4b4f8d77d2d1d4ece49e5db9", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        changeSelected(config,position);
                        if (onListItemClickListener != null){
                            onListItemClickListener.onListItemClick(position);
                        }
                    }
                },200);
            }
        });
    }

    /**
     * Clears every flag and then sets the one at position, so exactly one entry is left selected;
     * position must lie within selectConfigs. Example: flags true,false,false with position 2
     * become false,false,true.
     */
    private void changeSelected(TPDialogConfig config,int position){
        if (ASMUtils.getInterface("5c36ceea4bf5c32ffa75b15f6b6d4813", 5) != null) {
            ASMUtils.getInterface("5c36ceea4bf5c32ffa75b15f6b6d4813", 5).accessFunc(5, new Object[]{config, new Integer(position)}, this);
            return;
        }
        for (TPDialogDataConfig tpDialogDataConfig: config.selectConfigs){
            tpDialogDataConfig.setSelected(false);
        }
        config.selectConfigs.get(position).setSelected(true);
        // Passing the list to replaceData makes the adapter redraw with the updated flags.
        adapter.replaceData(config.selectConfigs);
    }
}
