/*
 * Groups the state for one bus booking: the outbound request and response models, two journey
 * models and a list ID. Each of its five fields has a getter and setter. Each accessor asks
 * ASMUtils.getInterface for a handler under this class's key and a fixed index. Getters use the
 * odd indices 1, 3, 5, 7 and 9, and setters the even ones 2 to 10, in field order. A found
 * handler's accessFunc gives the result, and only when none is found is the field touched.
 */
package com.eltatro.bus.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.model.common.TPBUSJourneyModel;
import com.eltatro.bus.model.request.TPBUSOutboundRequestDataModel;
import com.eltatro.bus.model.response.TPBUSOutboundResponseDataModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPBUSLocalBookModel extends TrainPalBaseModel {

    /**
     * Request and response are stored separately and never checked against each other here, so a
     * caller must set both for one booking.
     */
    private TPBUSOutboundRequestDataModel outboundRequestDataModel;

    private TPBUSOutboundResponseDataModel outboundResponseDataModel;

    /**
     * outwardJourney and inwardJourney have the same type. Only the accessor pair used decides
     * which slot a journey goes into, so swapping the calls swaps the legs without any error.
     */
    private TPBUSJourneyModel outwardJourney;

    private TPBUSJourneyModel inwardJourney;

    /**
     * ListID is stored as given. Null or empty values are not rejected.
     */
    private String ListID;

    public TPBUSOutboundRequestDataModel getOutboundRequestDataModel() {
        if (ASMUtils.getInterface("50750664f884d2f8070c7f025b28400a", 1) != null) {
            // The getter returns whatever the handler gives back, cast to the request model type.
            // A handler that returns another type makes this cast throw ClassCastException.
            return (TPBUSOutboundRequestDataModel) ASMUtils.getInterface("50750664f884d2f8070c7f025b28400a", 1).accessFunc(1, new Object[0], this);
        }
        return outboundRequestDataModel;
    }

    public void setOutboundRequestDataModel(TPBUSOutboundRequestDataModel outboundRequestDataModel) {
        if (ASMUtils.getInterface("50750664f884d2f8070c7f025b28400a", 2) != null) {
            // The setter passes the new value in a one-element array. When a handler is found, the
            // field is not written, so the fallback getter keeps returning the earlier value.
            ASMUtils.getInterface("50750664f884d2f8070c7f025b28400a", 2).accessFunc(2, new Object[]{outboundRequestDataModel}, this);
            return;
        }
        this.outboundRequestDataModel = outboundRequestDataModel;
    }

    public TPBUSOutboundResponseDataModel getOutboundResponseDataModel() {
        if (ASMUtils.getInterface("50750664f884d2f8070c7f025b28400a", 3) != null) {
            return (TPBUSOutboundResponseDataModel) ASMUtils.getInterface("50750664f884d2f8070c7f025b28400a", 3).accessFunc(3, new Object[0], this);
        }
        return outboundResponseDataModel;
    }

    public void setOutboundResponseDataModel(TPBUSOutboundResponseDataModel outboundResponseDataModel) {
        if (ASMUtils.getInterface("50750664f884d2f8070c7f025b28400a", 4) != null) {
            ASMUtils.getInterface("50750664f884d2f8070c7f025b28400a", 4).accessFunc(4, new Object[]{outboundResponseDataModel}, this);
            return;
        }
        this.outboundResponseDataModel = outboundResponseDataModel;
    }

    public TPBUSJourneyModel getOutwardJourney() {
        if (ASMUtils.getInterface("50750664f884d2f8070c7f025b28400a", 5) != null) {
            return (TPBUSJourneyModel) ASMUtils.getInterface("50750664f884d2f8070c7f025b28400a", 5).accessFunc(5, new Object[0], this);
        }
        return outwardJourney;
    }

    public void setOutwardJourney(TPBUSJourneyModel outwardJourney) {
        if (ASMUtils.getInterface("50750664f884d2f8070c7f025b28400a", 6) != null) {
            ASMUtils.getInterface("50750664f884d2f8070c7f025b28400a", 6).accessFunc(6, new Object[]{outwardJourney}, this);
            return;
        }
        this.outwardJourney = outwardJourney;
    }

    public TPBUSJourneyModel getInwardJourney() {
        // For example, getInwardJourney uses index 7, which is the fourth field's getter slot (2 ×
        // 4 − 1). Its setter uses 8.
        if (ASMUtils.getInterface("50750664f884d2f8070c7f025b28400a", 7) != null) {
            return (TPBUSJourneyModel) ASMUtils.getInterface("50750664f884d2f8070c7f025b28400a", 7).accessFunc(7, new Object[0], this);
        }
        return inwardJourney;
    }

    public void setInwardJourney(TPBUSJourneyModel inwardJourney) {
        if (ASMUtils.getInterface("50750664f884d2f8070c7f025b28400a", 8) != null) {
            ASMUtils.getInterface("50750664f884d2f8070c7f025b28400a", 8).accessFunc(8, new Object[]{inwardJourney}, this);
            return;
        }
        this.inwardJourney = inwardJourney;
    }

    public String getListID() {
        if (ASMUtils.getInterface("50750664f884d2f8070c7f025b28400a", 9) != null) {
            return (String) ASMUtils.getInterface("50750664f884d2f8070c7f025b28400a", 9).accessFunc(9, new Object[0], this);
        }
        return ListID;
    }

    public void setListID(String listID) {
        // Index 10 is the last slot. A new field would continue at 11 and 12 so it does not clash
        // with the indices already in use.
        if (ASMUtils.getInterface("50750664f884d2f8070c7f025b28400a", 10) != null) {
            ASMUtils.getInterface("50750664f884d2f8070c7f025b28400a", 10).accessFunc(10, new Object[]{listID}, this);
            return;
        }
        ListID = listID;
    }
}
