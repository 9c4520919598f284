/*
 * Bundles the options and results of a local photo pick: how many images may be chosen, whether
 * cropping, a camera entry and single choice apply, and two lists of path strings.
 */
package com.eltatro.base.model.photo;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.ArrayList;

public class TPLocalPhotoModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int maxImagesCount;
    /**
     * Only these three flags have explicit starting values: cropping off, camera shown and single
     * choice off. maxImagesCount starts at 0 and both lists at null until set.
     */
    private boolean isWithCrop = false;
    private boolean isShowCamera = true;
    private boolean isSingleChoose = false;
    /**
     * Both lists are stored and returned as the same ArrayList objects, so edits a caller makes
     * after setting or getting one reach this model.
     */
    private ArrayList<String> oldPaths;
    private ArrayList<String> paths;

    public int getMaxImagesCount() {
        return maxImagesCount;
    }

    public ArrayList<String> getOldPaths() {
        return oldPaths;
    }

    public ArrayList<String> getPaths() {
        return paths;
    }

    public boolean isShowCamera() {
        return isShowCamera;
    }

    public boolean isSingleChoose() {
        return isSingleChoose;
    }

    public boolean isWithCrop() {
        return isWithCrop;
    }

    public void setMaxImagesCount(int maxImagesCount) {
        this.maxImagesCount = maxImagesCount;
    }

    public void setOldPaths(ArrayList<String> oldPaths) {
        this.oldPaths = oldPaths;
    }

    public void setPaths(ArrayList<String> paths) {
        this.paths = paths;
    }

    public void setShowCamera(boolean showCamera) {
        isShowCamera = showCamera;
    }

    public void setSingleChoose(boolean singleChoose) {
        isSingleChoose = singleChoose;
    }

    public void setWithCrop(boolean withCrop) {
        isWithCrop = withCrop;
    }
}
