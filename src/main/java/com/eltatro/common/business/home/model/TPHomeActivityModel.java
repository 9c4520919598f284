/*
 * Serializable card model with an image, titles, a source tag and an optional button. showCount
 * starts at 3 and waitTime at 5 unless these are overwritten.
 */
package com.eltatro.common.business.home.model;

import java.io.Serializable;

public class TPHomeActivityModel implements Serializable {
    public String bodyImageUrl;
    public String title;
    public String subTitle;
    public String source; //卡片来源标记
    public int showCount = 3; //展示次数
    public int waitTime = 5; //下次展示等待时间

    public ActivityButton button;

    public static class ActivityButton implements Serializable {
        public String buttonPicUrl;
        public String buttonContent;
        public String jumpUrl;
    }
}
