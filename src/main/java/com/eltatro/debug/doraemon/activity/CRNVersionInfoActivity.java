/*
 * Shows a CRN version screen with a titled toolbar, one "RN 版本信息" row inserted into the root
 * layout and a list whose adapter reports no items. initView sets the toolbar and inserts the row;
 * initData then attaches the adapter.
 */
package com.eltatro.debug.doraemon.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.base.BaseActivity;
import com.eltatro.debug.doraemon.view.ItemView;
import com.eltatro.train.R;

import ctrip.foundation.collect.UbtCollectUtils;

import app.util2.WindowStyleUtil;

/**
 * rn 版本信息页面
 */
public class CRNVersionInfoActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout rootView;
    private RecyclerView productListView;

    /**
     * Next child index in rootView for inserted rows; starting at 1 places the first row after the
     * child at index 0, and each insert moves it up by one.
     */
    private int index = 1;

    @Override
    public void init() {
        setContentView(R.layout.activity_crn_debug);
        WindowStyleUtil.setStatusBarColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    public void initView() {
        rootView = findViewById(R.ViewIds.root_view);
        productListView = findViewById(R.ViewIds.product_list_view);
        setToolBar();
        setConfigView();
    }

    @Override
    public void initData() {
        setRecyclerView();
    }

    private void setToolBar() {
        getToolbar().setTitle("CRN 版本信息");
    }


    private void setConfigView() {
        ItemView item1 = new ItemView(this)
                .setTitle("RN 版本信息")
                .showRightArrow();
        // Post-increment inserts at the current index, then advances it for any later row.
        rootView.addView(item1, index++);
    }

    /**
     * 描述：version使用列表（暂为空列表）
     */
    private void setRecyclerView() {
        productListView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public int getItemCount() {
                // With a count of 0 the list has no rows, so no view holders are needed.
                return 0;
            }
        });
    }


    @Override
    public void initListener() {

    }


    @Override
    public void onClick(View view) {
        view.getId();
        // Reports the tapped view to UbtCollectUtils as a click event.
        UbtCollectUtils.collectClick(view);
    }
}
