/*
 * Lists business lines, each carrying an id and a pay type fixed at construction. None, Vacation
 * and Others all share the pay type -1.
 */
package com.ctrip.ibu.framework.common.business.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public enum  EBusinessType implements Serializable {
    None(-1, -1),
    Hotel(0, 1),
    Flights(1, 0), // 国内机票
    InternationalFlights(2, 2),  // 国际机票
    Vacation(3, -1),
    Others(4, -1),
    Trains(5, 3); // 火车票

    public static ChangeQuickRedirect changeQuickRedirect;
    private int _id;
    private int _payType;

    /**
     * The second argument is stored as the pay type that getPayType returns.
     */
    EBusinessType(int id, int businessType) {
        _id = id;
        _payType = businessType;
    }

    public int getId() {
        return _id;
    }

    public int getPayType() {
        return _payType;
    }
}
