/*
 * Shows a vertical RecyclerView holding a single string entry, rendered by TestScrollAdapter with
 * the test order-list item layout. initView must assign recyclerView before initData calls
 * setRecyclerView, since that method uses the field directly.
 */
package com.eltatro.debug.doraemon.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.base.BaseActivity;
import com.eltatro.debug.doraemon.adapter.TestScrollAdapter;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

public class TestScrollViewPageActivity extends BaseActivity {
    private RecyclerView recyclerView;

    @Override
    public void init() {
        setContentView(R.layout.activity_test_scroll_view_page);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_test_order_list);
    }

    @Override
    public void initData() {
        setRecyclerView();
    }

    @Override
    public void onClick(View v) {

    }

    private void setRecyclerView() {
        // A single placeholder entry gives exactly one row, so the page shows one order-list item.
        List<Object> dataList = new ArrayList<>();
        dataList.add("1");

        TestScrollAdapter itemAdapter =
            new TestScrollAdapter(R.layout.test_item_order_list, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(itemAdapter);
    }
}
