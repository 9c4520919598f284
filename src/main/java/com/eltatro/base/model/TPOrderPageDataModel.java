/*
 * Bundles the objects an order page shares: its FragmentManager, the title tab layout and the user
 * travel analysis model. Each one is set and read through plain accessors with no checks, and any
 * one not set reads as null.
 */
package com.eltatro.base.model;

import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TPUserTravelAnalyseModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.view.SmartIndicatorTabLayout;

public class TPOrderPageDataModel extends TrainPalBaseModel{
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * The manager and tab layout are held by strong reference, so they stay reachable for as long
	 * as this model is reachable.
	 */
	private FragmentManager fragmentManager;
	private SmartIndicatorTabLayout titleTabLayout;
	private TPUserTravelAnalyseModel userTravelAnalyseModel;

	public FragmentManager getFragmentManager() {
		return fragmentManager;
	}
	public void setFragmentManager(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}
	public SmartIndicatorTabLayout getTitleTabLayout() {
		return titleTabLayout;
	}
	public void setTitleTabLayout(SmartIndicatorTabLayout titleTabLayout) {
		this.titleTabLayout = titleTabLayout;
	}
	public TPUserTravelAnalyseModel getUserTravelAnalyseModel() {
		return userTravelAnalyseModel;
	}
	public void setUserTravelAnalyseModel(TPUserTravelAnalyseModel userTravelAnalyseModel) {
		this.userTravelAnalyseModel = userTravelAnalyseModel;
	}
}
