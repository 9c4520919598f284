/*
 * Item adapter for the wheel whose rows are text views. getItem and getEmptyItem reuse a given
 * TextView or create one, then style it through configureTextView. Observers registered here hear
 * data changes through the two notify methods.
 */
package com.ctrip.ibu.framework.common.view.widget.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter whose items are text views; subclasses give the text of each item.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;
    private final List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * Text of the item at index, or null for none.
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An out-of-range index gives null, which WheelView replaces with getEmptyItem.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A recycled view that isn't a TextView is dropped and a new one is made.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        CharSequence text = getItemText(index);
        // Null text becomes an empty string.
        textView.setText(text == null ? "" : text);
        configureTextView(textView, index);
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setText("");
        configureTextView(textView, -1);
        return textView;
    }

    /**
     * Styles an item's text view; position is -1 for an empty item.
     */
    protected void configureTextView(TextView view, int position) {
        // Defaults are black, centered, 18 sp and one line; subclasses override this to restyle.
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(18);
        view.setLines(1);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    public void notifyDataChangedEvent() {
        // Iterates over a copy, so an observer may unregister itself while being notified.
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }

    /**
     * WheelView answers this by also removing its cached item views, unlike
     * notifyDataChangedEvent.
     */
    public void notifyDataInvalidatedEvent() {
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onInvalidated();
        }
    }
}
