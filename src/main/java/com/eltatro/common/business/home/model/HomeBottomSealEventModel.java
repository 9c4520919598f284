/*
 * Serializable holder of discount countdown text, stacking info, a tip page URL and a count of
 * remaining seconds.
 */
package com.eltatro.common.business.home.model;

import java.io.Serializable;

public class HomeBottomSealEventModel implements Serializable {
    public String discountDetail; //活动折扣倒计时
    public String stackableDetail; //活动叠加信息
    public String toastUrl; //通用tip页面
    public long remainingSeconds;
}
