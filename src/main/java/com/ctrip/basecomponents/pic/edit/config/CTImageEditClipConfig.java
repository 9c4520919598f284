/*
 * Holds the settings for the clip (crop) edit mode: an optional preset ratio, an optional explicit
 * width-to-height ratio, and whether guide lines are shown, which defaults to shown.
 */
package com.ctrip.basecomponents.pic.edit.config;

import com.ctrip.basecomponents.pic.edit.CTImageEditMode;

import java.io.Serializable;


/**
 * @Description 图片编辑裁切模式配置
 */
public class CTImageEditClipConfig extends EditModeConfig implements Serializable {
    /**
     * 不设置为自由裁切
     */
    private ImageClipRatioType ratioType;
    /**
     * 宽 / 高
     */
    private Double aspectRatio;
    /**
     * 是否展示裁切辅助线
     */
    private boolean isShowGuidelines = true;

    /**
     * An explicit aspectRatio wins over ratioType, so aspectRatio 1.5 with RATIO_4_3 gives 1.5f.
     * With neither set the result is 0, the same value RATIO_AUTO carries.
     */
    public float getClipRatio() {
        if (aspectRatio != null) {
            return aspectRatio.floatValue();
        } else {
            return ratioType == null ? 0 : ratioType.getRatio();
        }
    }

    @Override
    public CTImageEditMode getMode() {
        return CTImageEditMode.CLIP;
    }

    public ImageClipRatioType getRatioType() {
        return ratioType;
    }

    public boolean isShowGuidelines() {
        return isShowGuidelines;
    }

    public void setAspectRatio(Double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setRatioType(ImageClipRatioType ratioType) {
        this.ratioType = ratioType;
    }

    public void setShowGuidelines(boolean showGuidelines) {
        isShowGuidelines = showGuidelines;
    }

    /**
     * 图片裁切比例
     * 自由模式的时候为 RATION_AUTO
     */
    public enum ImageClipRatioType {
        /**
         * Ratios are width over height as floats: 9 / 9f is 1.0 and 4 / 3f is about 1.333.
         */
        RATIO_1_1(9 / 9f),
        RATIO_4_3(4 / 3f),
        RATIO_AUTO(0),;

        private float mRatio;

        ImageClipRatioType(float ratio) {
            this.mRatio = ratio;
        }

        public float getRatio() {
            return mRatio;
        }
    }
}
