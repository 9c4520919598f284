/*
 * Holds a single login-success flag, which stays false until setLoginSuccess changes it.
 */
package com.eltatro.base.model.event;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 描述:查询弹出登录项
 */
public class TPAccountLoginSuccessEvent
{

	public static ChangeQuickRedirect changeQuickRedirect;
	private boolean isLoginSuccess;

	public boolean isLoginSuccess()
	{
		return isLoginSuccess;
	}

	public void setLoginSuccess(boolean loginSuccess)
	{
		isLoginSuccess = loginSuccess;
	}
}
