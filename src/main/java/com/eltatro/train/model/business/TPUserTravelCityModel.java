/*
 * Holds one origin and destination city pair as plain strings (names plus longitude and latitude),
 * along with a travel type string and an integer travel count. Each getter and setter first asks
 * ASMUtils.getInterface for a handler, using this class's fixed key and the accessor's own number
 * from 1 to 16: getters take the odd numbers and setters the even ones. When a handler is
 * returned, the call goes to its accessFunc with the arguments and this, and the field is neither
 * read nor written. Only when no handler is returned does the accessor use its backing field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPUserTravelCityModel extends TrainPalBaseModel {
	/**
	 * Coordinates are kept as strings; nothing here parses or range-checks them, so any text,
	 * including null or empty, is stored and returned as given.
	 */
	private String                 originCityLongitude;
	private String                 origincityLatitude;
	private String                 origincityName;
	private String                 destinationCityName;
	private String                 destinationCityLongitude;
	private String                 destinationCityLatitude;
	private String                 travelType;
	/**
	 * As a Java int field this reads 0 until a value is set.
	 */
	private int                    travelCount;

	public String getOriginCityLongitude() {
		// getInterface is called once to test for a handler and again to fetch it for the call.
		// The number passed to getInterface and to accessFunc must match, here 1, so that each
		// accessor reaches the entry meant for it. A new accessor needs its own unused number.
		if (ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 1) != null) {
			return (String) ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 1).accessFunc(1, new Object[]{},
					this);
		} else {
			// Fallback path: with no handler the stored field is returned directly, which is null
			// if it was never set.
			return originCityLongitude;
		}
	}

	public void setOriginCityLongitude(String originCityLongitude) {
		if (ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 2) != null) {
			// The new value travels inside the Object[] argument array, and the field itself is
			// left unchanged on this path.
			ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 2).accessFunc(2,
					new Object[]{originCityLongitude}, this);
		} else {
			this.originCityLongitude = originCityLongitude;
		}
	}

	public String getOrigincityLatitude() {
		if (ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 3) != null) {
			return (String) ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 3).accessFunc(3, new Object[]{},
					this);
		} else {
			return origincityLatitude;
		}
	}

	public void setOrigincityLatitude(String origincityLatitude) {
		if (ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 4) != null) {
			ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 4).accessFunc(4,
					new Object[]{origincityLatitude}, this);
		} else {
			this.origincityLatitude = origincityLatitude;
		}
	}

	public String getOrigincityName() {
		if (ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 5) != null) {
			return (String) ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 5).accessFunc(5, new Object[]{},
					this);
		} else {
			return origincityName;
		}
	}

	public void setOrigincityName(String origincityName) {
		if (ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 6) != null) {
			ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 6).accessFunc(6, new Object[]{origincityName},
					this);
		} else {
			this.origincityName = origincityName;
		}
	}

	public String getDestinationCityName() {
		if (ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 7) != null) {
			return (String) ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 7).accessFunc(7, new Object[]{},
					this);
		} else {
			return destinationCityName;
		}
	}

	public void setDestinationCityName(String destinationCityName) {
		if (ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 8) != null) {
			ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 8).accessFunc(8,
					new Object[]{destinationCityName}, this);
		} else {
			this.destinationCityName = destinationCityName;
		}
	}

	public String getDestinationCityLongitude() {
		if (ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 9) != null) {
			return (String) ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 9).accessFunc(9, new Object[]{},
					this);
		} else {
			return destinationCityLongitude;
		}
	}

	public void setDestinationCityLongitude(String destinationCityLongitude) {
		if (ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 10) != null) {
			ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 10).accessFunc(10,
					new Object[]{destinationCityLongitude}, this);
		} else {
			this.destinationCityLongitude = destinationCityLongitude;
		}
	}

	public String getDestinationCityLatitude() {
		if (ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 11) != null) {
			return (String) ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 11).accessFunc(11, new Object[]{},
					this);
		} else {
			return destinationCityLatitude;
		}
	}

	public void setDestinationCityLatitude(String destinationCityLatitude) {
		if (ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 12) != null) {
			ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 12).accessFunc(12,
					new Object[]{destinationCityLatitude}, this);
		} else {
			this.destinationCityLatitude = destinationCityLatitude;
		}
	}

	public String getTravelType() {
		if (ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 13) != null) {
			return (String) ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 13).accessFunc(13, new Object[]{},
					this);
		} else {
			return travelType;
		}
	}

	public void setTravelType(String travelType) {
		if (ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 14) != null) {
			ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 14).accessFunc(14, new Object[]{travelType},
					this);
		} else {
			this.travelType = travelType;
		}
	}

	public int getTravelCount() {
		if (ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 15) != null) {
			// The handler's Object result is cast to Integer and auto-unboxed to int, so it must
			// be a non-null Integer or the cast or the unboxing throws.
			return (Integer) ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 15).accessFunc(15,
					new Object[]{}, this);
		} else {
			return travelCount;
		}
	}

	public void setTravelCount(int travelCount) {
		if (ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 16) != null) {
			// The int is boxed into an Integer because the argument array can hold only objects.
			ASMUtils.getInterface("a4cc1a7d1c89f9b9b20e8d8672fd2b96", 16).accessFunc(16,
					new Object[]{new Integer(travelCount)}, this);
		} else {
			this.travelCount = travelCount;
		}
	}

}
