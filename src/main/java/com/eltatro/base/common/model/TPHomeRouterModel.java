package com.eltatro.base.common.model;

import com.eltatro.base.component.db.greendao.entity.PalStationModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.model.favourite.TPSearchListRequest;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so any non-null field value must itself be serializable when the model is written.
 * Every field is public and may be null.
 */
public class TPHomeRouterModel implements Serializable {
    /**
     * The passengers.
     */
    public List<FrequentTraveler> passengers;//乘客信息
    /**
     * The Railcards.
     */
    public List<TPSearchListRequest.DiscountCard> railcards;
    /**
     * The Garvoria.
     */
    public List<TrainPalGarvoRiaModel> garvoria;

    /**
     * The Source.
     */
    public String source;
    /**
     * The Direction.
     */
    public String direction;

    /**
     * The Via code.
     */
    public String viaCode;

    /**
     * The Avoid code.
     */
    public String avoidCode;

    /**
     * Inward and outward times are held as plain strings. Nothing here parses them or checks their
     * format or time zone.
     */
    public String inwardDepartBy;
    public String inwardArrivalDateTime;
    public String inwardDepartureDate;
    public String outwardArriveBy;
    public String outwardArrivalDateTime;
    public String outwardDepartureDate;
    public String outwardDepartBy;
    public String inwardTimeZoneName;
    public String outwardTimeZoneName;

    /**
     * The Selected journey type.
     */
    public String selectedJourneyType;
    /**
     * outwardJourneyID and listID are opaque strings, carried through unchanged.
     */
    public String outwardJourneyID;

    /**
     * The List id.
     */
    public String listID;


    /**
     * The Tab type.
     */
    public String tabType;


    /**
     * The Origin station.
     */
    public PalStationModel originStation;
    /**
     * The Destination station.
     */
    public PalStationModel destinationStation;

    /**
     * The Origin station code.
     */
    public String originStationCode;
    /**
     * The Destination station code.
     */
    public String destinationStationCode;
    /**
     * fareClass and returnType are free strings with no fixed set of values enforced here.
     */
    public String fareClass;
    /**
     * The Return type.
     */
    public String returnType;
    /**
     * The discount code list.
     */
    public List<String> tiDiscountCodeList;

}
