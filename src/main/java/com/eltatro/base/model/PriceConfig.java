/*
 * Holds a currency symbol and whether it goes before or after the amount; setters return this so
 * calls can be chained, e.g. new PriceConfig().setSymbol(s).setFront(true).
 */
package com.eltatro.base.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class PriceConfig extends TrainPalBaseModel{
	public static ChangeQuickRedirect changeQuickRedirect;
	/**是否前缀 true  false后缀**/
	private boolean front;
	private String symbol;
	public String getSymbol() {
		return symbol;
	}
	public boolean isFront() {
		return front;
	}
	public PriceConfig setFront(boolean front) {
		this.front = front;
		return this;
	}
	public PriceConfig setSymbol(String symbol) {
		this.symbol = symbol;
		return this;
	}
}
