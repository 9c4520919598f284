/*
 * One static flag, true by default, picks the UK launch page; its instance getter and setter share
 * that flag across all instances.
 */
package com.eltatro.base.constant;

/**
 * 设置 默认跳转哪个页面如UK或EU
 */
public class TPDefaultRoute {
    public static boolean isLaunchUK = true;

    public boolean isLaunchUK() {
        return isLaunchUK;
    }

    public void setIsLaunchUK(boolean isLaunchUK) {
        TPDefaultRoute.isLaunchUK = isLaunchUK;
    }

}
