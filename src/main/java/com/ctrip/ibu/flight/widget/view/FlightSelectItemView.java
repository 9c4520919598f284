/*
 * Shows a title above a vertical single-choice list. Every constructor inflates the layout holding
 * the title and the RecyclerView. setData then sets the title and gives the items, the preselected
 * index and the selection callback to a FlightSelectItemAdapter.
 */
package com.ctrip.ibu.flight.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.flight.module.main.adapter.FlightSelectItemAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import java.util.ArrayList;

public class FlightSelectItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tvTitle;
    private RecyclerView rvSelect;

    public FlightSelectItemView(Context context) {
        super(context);
        initView(context);
    }

    public FlightSelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlightSelectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this. Inflating with this view as the root attaches the layout's
     * children directly under this LinearLayout, so findViewById on this finds rv_select and
     * tv_title. When the Robust PatchProxy reports the call as handled, the method returns early
     * here and in every other proxied method.
     */
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5670, new Class[]{Context.class}).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.trip_flight_fragment_common_select, this);
        rvSelect = findViewById(R.id.rv_select);
        tvTitle = findViewById(R.id.tv_title);
    }

    /**
     * Each call builds a new adapter and installs it, so calling again replaces the whole list and
     * its listener rather than updating them. setHasFixedSize tells the RecyclerView that changes
     * to the adapter's content will not change its own size.
     */
    public void setData(String title, ArrayList<String> items, int curSelectIndex, IOnItemSelectedListener itemSelectedListener) {
        if (PatchProxy.proxy(new Object[]{title, items, new Integer(curSelectIndex), itemSelectedListener}, this, changeQuickRedirect, false, 5671, new Class[]{String.class, ArrayList.class, Integer.TYPE, IOnItemSelectedListener.class}).isSupported) {
            return;
        }
        FlightSelectItemAdapter flightSelectItemAdapter = new FlightSelectItemAdapter(getContext(), items, curSelectIndex, itemSelectedListener);
        tvTitle.setText(title);
        rvSelect.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSelect.setHasFixedSize(true);
        rvSelect.setAdapter(flightSelectItemAdapter);
    }

    /**
     * Passed unchanged to FlightSelectItemAdapter, which decides when updateSelect is called and
     * with which index.
     */
    public interface IOnItemSelectedListener {
        void updateSelect(int index);
    }
}
