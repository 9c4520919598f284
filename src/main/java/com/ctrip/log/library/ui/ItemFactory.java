/*
 * Pools checkbox rows so released ones are reused in the order they came back, and tapping
 * anywhere on a row toggles its checkbox. Recycled rows keep their previous checked state and
 * text, so callers must reset both after getting one.
 */
package com.ctrip.log.library.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.eltatro.train.R;

import java.util.LinkedList;

public class ItemFactory {
    private Context context;
    private LinkedList<ItemView> recycleBin;

    public ItemFactory(Context context) {
        recycleBin = new LinkedList<ItemView>();
        // Only the application context is stored, so pooled rows never hold the caller's context.
        this.context = context.getApplicationContext();
    }

    /**
     * Removes and returns the head of the bin, and builds a new row only when the bin is
     * empty.
     */
    public ItemView getItemView() {
        ItemView itemView = recycleBin.poll();
        if (itemView == null) {
            itemView = new ItemView();
            final ItemView finalItemView = itemView;
            View view = View.inflate(context, R.layout.item, null);
            itemView.rootView = (ViewGroup) view;
            // The layout must have the CheckBox at child 0 and the TextView at child 1, or these
            // casts throw.
            itemView.checkBox = (CheckBox) itemView.rootView.getChildAt(0);
            itemView.textView = (TextView) itemView.rootView.getChildAt(1);
            itemView.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalItemView.checkBox.setChecked(!finalItemView.checkBox.isChecked());
                }
            });
        }
        return itemView;
    }

    public void release(ItemView itemView) {
        recycleBin.add(itemView);
    }

    public static class ItemView {
        public ViewGroup rootView;
        public CheckBox checkBox;
        public TextView textView;
    }
}
