package com.ctrip.basecomponents.pic.edit.config;

import java.io.Serializable;

/**
 * @Description 图片编辑画笔参数: the pen of the doodle mode. The editor sets none yet
 * (ImageEditOptions.getPenConfig answers null), so the pen keeps its defaults.
 */
public class PenConfig implements Serializable {
}
