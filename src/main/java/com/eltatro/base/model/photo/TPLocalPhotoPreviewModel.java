/*
 * Describes one image preview: the position shown, whether that image is selected, the selection
 * limit and whether only one image may be chosen.
 */
package com.eltatro.base.model.photo;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * 图片预览数据
 */
public class TPLocalPhotoPreviewModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int maxImagesCount;
    /**
     * Stored as given with no range check; a new instance starts at position 0 with isSelect false
     * and maxImagesCount 0.
     */
    private int position;
    private boolean isSelect;
    private boolean isSingleChoose = false;

    public int getMaxImagesCount() {
        return maxImagesCount;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isSingleChoose() {
        return isSingleChoose;
    }

    public void setMaxImagesCount(int maxImagesCount) {
        this.maxImagesCount = maxImagesCount;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSingleChoose(boolean singleChoose) {
        isSingleChoose = singleChoose;
    }
}
