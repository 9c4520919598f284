/*
 * Contract for objects that report whether they are empty and validate themselves, returning error
 * details, or null when valid.
 */
package com.ctrip.ibu.framework.common.business.support;

import com.ctrip.ibu.framework.common.business.entity.ErrorCodeExtend;

public interface IConditionVerify {
    boolean isDataEmpty();

	/***
	 * 判断对象是否合法,所有需要检测合法性的对象都必须实现这个方法
	 * 
	 * @return ErrorCode,可为null,不为null则info中包含了不合法的具体信息.
	 */
    ErrorCodeExtend verify();
}
