package com.ctrip.basecomponents.pic.edit.config;

import com.ctrip.basecomponents.pic.edit.CTImageEditMode;

import java.io.Serializable;

/**
 * @Description 图片编辑马赛克模式配置: its presence turns on mosaic.
 */
public class MosaicConfig extends EditModeConfig implements Serializable {

    @Override
    public CTImageEditMode getMode() {
        return CTImageEditMode.MOSAIC;
    }
}
