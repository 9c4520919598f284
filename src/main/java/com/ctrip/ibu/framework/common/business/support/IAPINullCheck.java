/*
 * Contract for objects that report, through passNullCheck, whether they are readable.
 */
package com.ctrip.ibu.framework.common.business.support;

public interface IAPINullCheck {
    /**
     * IAPINullCheck子类必须实现的一个检测对象状态的接口;
     *
     * @return true：对象是可读的.
     * false，对象失败或者抛出异常.
     */
    boolean passNullCheck();
}
