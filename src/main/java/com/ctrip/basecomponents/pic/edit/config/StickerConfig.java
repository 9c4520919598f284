package com.ctrip.basecomponents.pic.edit.config;

import java.io.Serializable;

/**
 * @Description 图片编辑贴纸参数: the stickers offered. The editor sets none yet
 * (ImageEditOptions.getStickerConfig answers null).
 */
public class StickerConfig implements Serializable {
}
