/*
 * Carries the order, journey ID and journey type for a ticket activation request. OrderID is a
 * long and the two journey fields are strings. Its six accessors are numbered 1 to 6 under one
 * class key, with getters odd and setters even. Each defers to an ASMUtils handler when
 * getInterface returns one, and otherwise uses its field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainActivatemTicketRequestDataModel extends TrainPalBaseModel {
	/**
	 * A long field, so it reads 0 until set.
	 */
	private long   OrderID;
	private String JourneyID;
	private String JourneyType;

	public long getOrderID() {
		if (ASMUtils.getInterface("3f0bca2c14e3590f4f17df32d7fb30a9", 1) != null) {
			// The handler's result must be a non-null Long, since it is cast and unboxed to long.
			return (Long) ASMUtils.getInterface("3f0bca2c14e3590f4f17df32d7fb30a9", 1).accessFunc(1, new Object[]{},
					this);
		} else {
			return OrderID;
		}
	}

	public void setOrderID(long orderID) {
		if (ASMUtils.getInterface("3f0bca2c14e3590f4f17df32d7fb30a9", 2) != null) {
			// orderID is boxed into a Long because the argument array holds only objects.
			ASMUtils.getInterface("3f0bca2c14e3590f4f17df32d7fb30a9", 2).accessFunc(2,
					new Object[]{new Long(orderID)}, this);
		} else {
			OrderID = orderID;
		}
	}

	public String getJourneyID() {
		if (ASMUtils.getInterface("3f0bca2c14e3590f4f17df32d7fb30a9", 3) != null) {
			return (String) ASMUtils.getInterface("3f0bca2c14e3590f4f17df32d7fb30a9", 3).accessFunc(3, new Object[]{},
					this);
		} else {
			return JourneyID;
		}
	}

	public void setJourneyID(String journeyID) {
		if (ASMUtils.getInterface("3f0bca2c14e3590f4f17df32d7fb30a9", 4) != null) {
			ASMUtils.getInterface("3f0bca2c14e3590f4f17df32d7fb30a9", 4).accessFunc(4,
					new Object[]{journeyID}, this);
		} else {
			JourneyID = journeyID;
		}
	}

	public String getJourneyType() {
		if (ASMUtils.getInterface("3f0bca2c14e3590f4f17df32d7fb30a9", 5) != null) {
			return (String) ASMUtils.getInterface("3f0bca2c14e3590f4f17df32d7fb30a9", 5).accessFunc(5, new Object[]{},
					this);
		} else {
			return JourneyType;
		}
	}

	public void setJourneyType(String journeyType) {
		if (ASMUtils.getInterface("3f0bca2c14e3590f4f17df32d7fb30a9", 6) != null) {
			ASMUtils.getInterface("3f0bca2c14e3590f4f17df32d7fb30a9", 6).accessFunc(6,
					new Object[]{journeyType}, this);
		} else {
			JourneyType = journeyType;
		}
	}

}
