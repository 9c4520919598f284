/*
 * Plain mutable holder for a filter selection: the source bitmap to filter, a thumbnail bitmap,
 * and the selected filter index, which defaults to 0, the unfiltered original in the thumbnail
 * list.
 */
package com.ctrip.basecomponents.pic.edit.data;

import android.graphics.Bitmap;

public class FilterSelectionState {
    private Bitmap sourceBitmap;
    private Bitmap thumbBitmap;
    private int selectedIndex;
    public FilterSelectionState(){

    }

    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    public Bitmap getThumbBitmap() {
        return thumbBitmap;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    public void setThumbBitmap(Bitmap thumbBitmap) {
        this.thumbBitmap = thumbBitmap;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
