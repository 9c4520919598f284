/*
 * Wraps an inflated folder layout in a PopupWindow that fills its parent. The list uses the
 * caller's adapter and forwards row taps to an optional listener, and a tap on the masker view
 * dismisses the window. The window is focusable, touchable outside and given a background, so
 * outside touches can also close it. setMargin resizes a spacer view, and setSelection scrolls the
 * list.
 */
package com.ctrip.ibu.framework.baseview.widget.imagepicker.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.ctrip.ibu.tripuikit.databinding.IbuBaseviewPopFolderBinding;

/**
 * Full-screen popup over the image grid that lists the image folders above the footer bar; a tap
 * on the dimmed rest closes it.
 */
public class FolderPopUpWindow extends PopupWindow implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> adapterView, View view, int position, long l);
    }

    private final IbuBaseviewPopFolderBinding binding;
    private OnItemClickListener onItemClickListener;

    public FolderPopUpWindow(Context context, BaseAdapter adapter) {
        super(context);
        binding = IbuBaseviewPopFolderBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Outside touches dismiss a PopupWindow only when it has a background drawable; a
        // transparent one leaves the masker's look unchanged.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.masker.setOnClickListener(this);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is optional. With none set, a row tap does nothing, and the popup
                // stays open because nothing here dismisses it on a row tap.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the masker uses this listener, so any click here closes the popup.
        dismiss();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setSelection(int selection) {
        binding.listView.setSelection(selection);
    }

    /**
     * Keeps the list clear of the footer bar below it.
     */
    public void setMargin(int marginPx) {
        ViewGroup.LayoutParams params = binding.margin.getLayoutParams();
        // When the spacer has no layout params yet, the margin is not applied.
        if (params != null) {
            params.height = marginPx;
            binding.margin.setLayoutParams(params);
        }
    }
}
