/*
 * A ListView subclass whose constructors all lead to the four-argument super constructor. Missing
 * arguments default to null attributes, the platform list view style attribute and style resource
 * 0, and the class adds no behaviour of its own.
 */
package ctrip.foundation.collect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class UbtCollectableListView extends ListView {
    public UbtCollectableListView(Context context) {
        this(context, null);
    }

    public UbtCollectableListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public UbtCollectableListView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public UbtCollectableListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
