/*
 * Binds railcard models to rows of the platform's one-line list item. Recycled rows are reused,
 * and each card's name is written into text1.
 */
package com.eltatro.train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltatro.train.model.business.TrainPalGarvoRiaModel;

import java.util.List;

/**
 * Lists the railcards to choose from, one row each showing the card's name.
 */
public class GarvoriaAdapter extends BaseAdapter {

    private final Context context;
    private final List<TrainPalGarvoRiaModel> list;

    public GarvoriaAdapter(Context context, List<TrainPalGarvoRiaModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return list == null ? 0 : list.size();
    }

    @Override
    public TrainPalGarvoRiaModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id stays with its card only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list has no recycled view to give; otherwise the old row
        // is rewritten with the new name.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        return convertView;
    }
}
