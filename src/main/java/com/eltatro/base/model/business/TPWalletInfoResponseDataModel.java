/*
 * Carries the wallet-info response payload: three yes/no flags that read false when unset, a
 * display slogan, and a list of TPWalletInfoModel balance entries.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 获取用户钱包信息返回的数据明细
 */
public class TPWalletInfoResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	// 是否充值过
	private boolean hadToppedUp;
	// 是否有奖励
	private boolean hasBonus;
	// 是否有密码
	private boolean hasPassword;
	//显示文案 
	private String slogan;
	//钱包列表 
	private List<TPWalletInfoModel> eWalletAmountInfos;
	
	public String getSlogan() {
		return slogan;
	}
	/**
	 * Returns the stored list itself rather than a copy, so edits made through it change this
	 * model, and it is null if no list was set.
	 */
	public List<TPWalletInfoModel> geteWalletAmountInfos() {
		return eWalletAmountInfos;
	}
	public boolean isHadToppedUp() {
		return hadToppedUp;
	}
	public boolean isHasBonus() {
		return hasBonus;
	}
	public boolean isHasPassword() {
		return hasPassword;
	}
	public void setHadToppedUp(boolean hadToppedUp) {
		this.hadToppedUp = hadToppedUp;
	}
	public void setHasBonus(boolean hasBonus) {
		this.hasBonus = hasBonus;
	}
	public void setHasPassword(boolean hasPassword) {
		this.hasPassword = hasPassword;
	}
	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}
	public void seteWalletAmountInfos(List<TPWalletInfoModel> eWalletAmountInfos) {
		this.eWalletAmountInfos = eWalletAmountInfos;
	}
	
}
