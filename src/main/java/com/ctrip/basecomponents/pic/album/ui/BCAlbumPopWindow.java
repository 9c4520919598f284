/*
 * Inline album chooser view, laid out as a full-size overlay, that lists AlbumInfo entries and
 * reports the user's choice through an AdapterView.OnItemSelectedListener. Callers construct it,
 * call init once with the albums, and set the listener. The listener is read at click time, so it
 * may be set before or after init. Picking a row forwards the position and hides the view, while
 * tapping the surrounding layout reports nothing selected and hides it. Hiding only sets the
 * visibility to GONE, so the same instance can be shown again.
 */
package com.ctrip.basecomponents.pic.album.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.ctrip.basecomponents.pic.album.ui.adapter.AlbumListAdapter;
import com.ctrip.basecomponents.pic.support.AlbumInfo;
import com.eltatro.train.R;

import java.util.LinkedList;

public class BCAlbumPopWindow extends LinearLayout {

    private ListView listView;
    private AlbumListAdapter adapter;
    /**
     * Set only at the end of init; isInit lets callers skip a second init, which would inflate and
     * add another copy of the layout.
     */
    private boolean initialized;
    private AdapterView.OnItemSelectedListener itemSelectedListener;
    private View rootView;

    public BCAlbumPopWindow(Context context) {
        super(context);
    }

    public BCAlbumPopWindow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BCAlbumPopWindow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void dismissPopupWindow() {
        this.setVisibility(GONE);
    }

    public void init(LinkedList<AlbumInfo> albumInfoList) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.bc_album_pop_window, this, false);
        listView = rootView.findViewById(R.id.pic_select_album_recycler);
        adapter = new AlbumListAdapter(getContext(), albumInfoList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(parent, view, position, id);
                    // Dismissal sits inside the null check, so with no listener a row tap leaves
                    // the window showing.
                    dismissPopupWindow();
                }
            }
        });

        rootView.findViewById(R.id.pic_select_album_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemSelectedListener != null) {
                    // The parent passed is null, since the tap came from the background layout
                    // rather than from the list.
                    itemSelectedListener.onNothingSelected(null);
                }
                dismissPopupWindow();
            }
        });

        this.addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initialized = true;
    }

    public boolean isInit() {
        return initialized;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }
}
