/*
 * Describes one product offer with an id, name, type, link, lines of description text and two
 * prices. Prices are doubles kept as given, so any saving must be worked out by the caller; for
 * example, an OriginPrice of 12.5 and a TotalPrice of 10.0 give 12.5 - 10.0 = 2.5.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TPXProductModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private List<String> Description;
	private double OriginPrice;
	private String ProductID;
	private String ProductName;
	private double TotalPrice;
	private String ProductType;
	private String ProductUrl;
	/**
	 * Returns the held list reference directly, or null when no description was set.
	 */
	public List<String> getDescription() {
		return Description;
	}
	public double getOriginPrice() {
		return OriginPrice;
	}
	public String getProductID() {
		return ProductID;
	}
	public String getProductName() {
		return ProductName;
	}
	public String getProductType() {
		return ProductType;
	}
	public String getProductUrl() {
		return ProductUrl;
	}
	public double getTotalPrice() {
		return TotalPrice;
	}
	public void setDescription(List<String> description) {
		Description = description;
	}
	public void setOriginPrice(double originPrice) {
		OriginPrice = originPrice;
	}
	public void setProductID(String productID) {
		ProductID = productID;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public void setProductType(String productType) {
		ProductType = productType;
	}
	public void setProductUrl(String productUrl) {
		ProductUrl = productUrl;
	}
	public void setTotalPrice(double totalPrice) {
		TotalPrice = totalPrice;
	}

}
