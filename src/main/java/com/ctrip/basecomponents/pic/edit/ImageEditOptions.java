/*
 * Carries the settings for one image-edit session. A Builder collects the image paths, index,
 * preview flag, business type and per-tool configs. build() derives a missing edit path and
 * gathers the non-null tool configs into a set. The resulting object keeps a reference to that
 * builder, and its package-private getters read straight from it. isValid() then decides whether
 * the editor may open, logging an imageEditOpenFail metric with a reason each time it refuses.
 */
package com.ctrip.basecomponents.pic.edit;

import com.ctrip.basecomponents.pic.edit.config.CTImageEditClipConfig;
import com.ctrip.basecomponents.pic.edit.config.CTImageEditFilterConfig;
import com.ctrip.basecomponents.pic.edit.data.CTImageEditImageModel;

import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.ctrip.basecomponents.pic.edit.config.DoodleConfig;
import com.ctrip.basecomponents.pic.edit.config.EditModeConfig;
import com.ctrip.basecomponents.pic.edit.config.MosaicConfig;
import com.ctrip.basecomponents.pic.edit.config.PenConfig;
import com.ctrip.basecomponents.pic.edit.config.StickerConfig;
import com.ctrip.basecomponents.pic.edit.config.TextConfig;

/**
 * 图片编辑参数配置类
 */
public class ImageEditOptions {

    /**
     * All state lives in the builder, so setter calls made on it after build() are visible through
     * this object's getters.
     */
    private final Builder builder;

    /**
     * 业务类型
     */
    String getBizType() {
        return builder.bizType;
    }

    /**
     * 裁剪参数
     */
    CTImageEditClipConfig getClipConfig() {
        return builder.clipConfig;
    }

    /**
     * 涂鸦参数
     */
    DoodleConfig getDoodleConfig() {
        return builder.doodleConfig;
    }

    /**
     * 编辑文件路径
     */
    String getEditImagePath2() {
        return builder.editImagePath;
    }

    /**
     * 滤镜参数
     */
    CTImageEditFilterConfig getFilterConfig() {
        return builder.filterConfig;
    }

    /**
     * 贴纸参数
     */
    StickerConfig getStickerConfig() {
        return null;
    }

    /**
     * 马赛克参数
     */
    MosaicConfig getMosaicConfig() {
        return builder.mosaicConfig;
    }

    /**
     * 原文件路径
     */
    String getOrgImagePath2() {
        return builder.orgImagePath;
    }

    /**
     * 被编辑图片在原列表中的索引
     */
    int getIndex() {
        return builder.index;
    }

    /**
     * 画笔参数
     */
    PenConfig getPenConfig() {
        return null;
    }

    /**
     * 文字参数
     */
    TextConfig getTextConfig() {
        return builder.textConfig;
    }

    boolean isPreview() {
        return builder.preview;
    }

    /**
     * Checks run in order and stop at the first failure. They reject no enabled tool, or exactly
     * one tool that is not clipping: calling only enableDoodle() gives size 1 with no clip config.
     * They also reject an original path that is null or names no existing file. A clip config on
     * its own passes the second check.
     */
    public boolean isValid() {
        int size = builder.configs.size();
        if (size == 0) {
            Map<String, Object> metric = new HashMap<>();
            metric.put("reason", "config empty");
            LogUtil.logMetric("imageEditOpenFail", 1F, metric);
            return false;
        }
        if (size == 1 && getClipConfig() == null) {
            Map<String, Object> metric = new HashMap<>();
            metric.put("reason", "one config not clip");
            LogUtil.logMetric("imageEditOpenFail", 1F, metric);
            return false;
        }
        if (getOrgImagePath2() == null || !new File(getOrgImagePath2()).exists()) {
            Map<String, Object> metric = new HashMap<>();
            metric.put("reason", "org file is not exists");
            LogUtil.logMetric("imageEditOpenFail", 1F, metric);
            return false;
        }
        return true;
    }

    private ImageEditOptions(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private String editImagePath;
        private String orgImagePath;
        /**
         * Stays -1 until setIndex is called.
         */
        private int index = -1;
        private boolean preview = false;

        /**
         * Filled only by build(); isValid() counts its entries.
         */
        private Set<EditModeConfig> configs = new HashSet<>();

        private String bizType;

        private CTImageEditClipConfig clipConfig;
        private DoodleConfig doodleConfig;
        private CTImageEditFilterConfig filterConfig;
        private MosaicConfig mosaicConfig;
        private TextConfig textConfig;

        public Builder setClipConfig(CTImageEditClipConfig clipConfig) {
            this.clipConfig = clipConfig;
            return this;
        }

        /**
         * Each enable call replaces any earlier config with a fresh default one.
         */
        public Builder enableDoodle() {
            this.doodleConfig = new DoodleConfig();
            return this;
        }

        public Builder setFilterConfig(CTImageEditFilterConfig config) {
            this.filterConfig = config;
            return this;
        }

        public Builder enableMosaic() {
            this.mosaicConfig = new MosaicConfig();
            return this;
        }

        public Builder enableText() {
            this.textConfig = new TextConfig();
            return this;
        }

        public Builder setBizType(String bizType) {
            this.bizType = bizType;
            return this;
        }

        // 目前只支持展示一张图
        public Builder setImages(List<CTImageEditImageModel> images) {
            if (images != null && images.size() > 0) {
                this.orgImagePath = images.get(0).getOrgImagePath();
                this.editImagePath = images.get(0).getEditImagePath();
            }
            return this;
        }


        public Builder setPreview(boolean preview) {
            this.preview = preview;
            return this;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public ImageEditOptions build() {
            // An edit path is derived from the original only when none was given and the original
            // is non-empty. With no original, isValid() later fails the file check.
            if (StringUtil.isEmpty(editImagePath) && StringUtil.isNotEmpty(orgImagePath)) {
                editImagePath = ImageEditUtil.buildEditImagePath(orgImagePath);
            }
            // Only tools whose config is non-null are added, so these lines decide the sizes that
            // isValid() tests.
            if (clipConfig != null) configs.add(clipConfig);
            if (doodleConfig != null) configs.add(doodleConfig);
            if (filterConfig != null) configs.add(filterConfig);
            if (mosaicConfig != null) configs.add(mosaicConfig);
            if (textConfig != null) configs.add(textConfig);
            return new ImageEditOptions(this);
        }

    }


}
