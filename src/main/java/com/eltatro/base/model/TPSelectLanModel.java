/*
 * Describes one display language: a locale string and its text, the language and country codes
 * split from it, the text of the chosen language and a selected flag. setLocalLan is the only
 * method with logic; it stores the locale and derives tpLan and tpCour from it, falling back to
 * "en" and "GB". Calling setTpLan or setTpCour afterwards overrides the derived parts without
 * touching localLan.
 */
package com.eltatro.base.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.util2.StringUtil2;

/**
 * 展示语言集合类
 */
public class TPSelectLanModel extends TrainPalBaseModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * 本地语言
	 */
	private String localLan;
	private String localLanText;// 语言描述
	/**
	 * 请求语言
	 */
	private String tpCour;// 正在使用 TPCOUR
	private String tpLan;// 正在使用 TPLAN

	private String tranLanText;// 被选择语言描述

	private boolean isSelectLan = false;// 语言是否被选择

	public String getLocalLan()
	{
		return localLan;
	}

	public String getLocalLanText()
	{
		return localLanText;
	}

	public String getTpCour()
	{
		return tpCour;
	}

	public String getTpLan()
	{
		return tpLan;
	}

	public String getTranLanText()
	{
		return tranLanText;
	}

	public boolean isSelectLan()
	{
		return isSelectLan;
	}

	/**
	 * 设置本地语言，且本地语言里包含TPLAN和TPCOUR
	 * 
	 * @param localLan
	 */
	public void setLocalLan(String localLan)
	{
		AppMethodBeat.i(4450);
		// A patched result skips the whole body, including the assignment of localLan.
		if (PatchProxy.proxy(new Object[]{localLan}, this, changeQuickRedirect, false, 23625, new Class[]{String.class}).isSupported) {
			AppMethodBeat.o(4450);
			return;
		}
		this.localLan = localLan;
		if (!StringUtil2.isEmptyString(localLan) && localLan.contains("_"))
		{
			// Exactly two parts are required, e.g. "fr_FR" gives tpLan "fr" and tpCour "FR";
			// "zh_Hans_CN" has three parts and "en_" splits to one because split drops the
			// trailing empty string, so both fall back.
			String[] locals = localLan.split("_");
			if (locals != null && locals.length == 2)
			{
				tpLan = locals[0];
				tpCour = locals[1];
			}else {
				tpLan = "en"; // 默认en
				tpCour = "GB";
			}
		}else {
			// Input that StringUtil2 treats as empty, or that has no underscore, also falls back
			// to en/GB; localLan itself is still stored as given.
			tpLan = "en"; // 默认en
			tpCour = "GB";
		}
		AppMethodBeat.o(4450);
	}

	public void setLocalLanText(String localLanText)
	{
		this.localLanText = localLanText;
	}

	public void setSelectLan(boolean isSelectLan)
	{
		this.isSelectLan = isSelectLan;
	}

	public void setTpCour(String tpCour)
	{
		this.tpCour = tpCour;
	}

	public void setTpLan(String tpLan)
	{
		this.tpLan = tpLan;
	}

	public void setTranLanText(String tranLanText)
	{
		this.tranLanText = tranLanText;
	}

}
