/*
 * Describes one row of the passenger card list: viewType picks the add, usable or unusable layout,
 * and passengerCardInfoType holds the card for item rows.
 */
package com.ctrip.ibu.flight.module.passengerpackage.adapter;

import com.ctrip.ibu.flight.business.jmodel.PassengerCardInfoType;

import java.io.Serializable;

public class FlightPsgCardPkgBindData implements Serializable {
    public static final int TYPE_ADD = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_ITEM_UNABLE = 2;
    public int viewType;
    public PassengerCardInfoType passengerCardInfoType;
}
