/*
 * Listener for the card list: an add tap, plus a tap and a long press on a given passenger card.
 */
package com.ctrip.ibu.flight.module.passengerpackage;

import com.ctrip.ibu.flight.business.jmodel.PassengerCardInfoType;

public interface IFlightPassengerCardEvent {
    void onClickAdd();

    void onClickSeeDetail(PassengerCardInfoType passengerCardInfo);

    void onCardLongClick(PassengerCardInfoType passengerCardInfo);
}
