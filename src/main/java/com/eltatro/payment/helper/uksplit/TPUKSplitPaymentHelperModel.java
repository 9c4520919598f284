/*
 * Mutable holder for everything gathered before paying for a UK split-ticket order: both journeys
 * and tickets, the create-order response, the price breakdown, the contact email, passenger counts
 * and several selection lists and IDs. Every accessor first asks ASMUtils for a handler keyed by a
 * fixed class identifier string and the accessor's index; in method order, each getter takes an
 * odd index from 1 to 33 and the setter right after it takes the next even one, from 2 to 34. When
 * a handler is present, a getter returns its result cast to the declared type, and a setter passes
 * the argument on and returns without writing the field. Otherwise the accessors plainly read or
 * assign fields, with no validation and no defaults beyond Java's null and 0.
 */
package com.eltatro.payment.helper.uksplit;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderGarvoRiaModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.model.business.split.TrainPalSplitCreateOrderResponseModel;
import com.eltatro.train.model.others.TrainBookPriceModel;

import java.util.List;

/**
 * No constructor is declared, so instances start with all references null and all counts 0 until
 * the setters are called.
 */
public class TPUKSplitPaymentHelperModel extends TrainPalBaseModel{

    /**
     * The converter's convert reads this and passes it straight to getPaymentJourneyModel, so it
     * has to be set before conversion.
     */
    private TrainPalJourneysModel outwardJourneyModel;
    /**
     * May stay null for a one-way order; the converter then leaves the inward payment journey
     * unset.
     */
    private TrainPalJourneysModel inwardJourneyModel;
    /**
     * Per-leg ticket models, stored and returned as given, with no link to the journey fields.
     */
    private TrainPalTicketsModel outTicket;
    private TrainPalTicketsModel inTicket;
    /**
     * The converter reads both its data and its response status; the data must be non-null, while
     * the status may be null.
     */
    private TrainPalSplitCreateOrderResponseModel createOrderResponseModel;
    /**
     * Source of the whole payment price breakdown; the converter dereferences it without a null
     * check.
     */
    private TrainBookPriceModel trainBookPriceModel;
    private String email;
    /**
     * The passenger counts are primitive ints, so an unset count is 0, and any value, negative
     * ones included, is stored without range checks.
     */
    private int Adult;
    private int Child;
    private int Senior;
    /**
     * Kept by reference: the setter stores the caller's list object itself, so later changes to
     * that list are seen here.
     */
    private List<String> GarvoRiaList;
    /**
     * Becomes the addition model's ticketNameString through the converter's getTicketNameString.
     */
    private String SplitTicketNameString;
    private String TicketingOption;
    /**
     * This list holds TrainPalGarvoRiaModel elements, while ValidGarvoRiaList below holds
     * TrainPalOrderGarvoRiaModel; the converter copies each into the addition model field with the
     * matching name.
     */
    private List<TrainPalGarvoRiaModel> IndexGarvoRiaList;
    /**
     * The list and solution IDs are copied unchanged into the addition model.
     */
    private String ListID;
    private String SolutionID;
    private List<TrainPalOrderGarvoRiaModel> ValidGarvoRiaList;

    public TrainPalJourneysModel getOutwardJourneyModel() {
        // Index 1 getter: the handler gets an empty argument array and this, and a result of
        // another type fails the cast with a ClassCastException.
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 1) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 1)
                    .accessFunc(1, new Object[]{
                    }, this);
        }
        return outwardJourneyModel;
    }

    public void setOutwardJourneyModel(TrainPalJourneysModel outwardJourneyModel) {
        // When a handler exists, the setter only forwards the argument and returns, so the field
        // keeps its old value.
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 2) != null) {
            ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 2)
                    .accessFunc(2, new Object[]{
                            outwardJourneyModel
                    }, this);
            return;
        }
        this.outwardJourneyModel = outwardJourneyModel;
    }

    /**
     * Index 3; returns null when no inward journey was set, which the converter treats as a
     * one-way order.
     */
    public TrainPalJourneysModel getInwardJourneyModel() {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 3) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 3)
                    .accessFunc(3, new Object[]{
                    }, this);
        }
        return inwardJourneyModel;
    }

    public void setInwardJourneyModel(TrainPalJourneysModel inwardJourneyModel) {
        // Setting null here is allowed and marks the order as one-way for the converter.
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 4) != null) {
            ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 4)
                    .accessFunc(4, new Object[]{
                            inwardJourneyModel
                    }, this);
            return;
        }
        this.inwardJourneyModel = inwardJourneyModel;
    }

    /**
     * Index 5, the ticket for the outward leg; it is returned as stored, or null if it was never
     * set.
     */
    public TrainPalTicketsModel getOutTicket() {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 5) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 5)
                    .accessFunc(5, new Object[]{
                    }, this);
        }
        return outTicket;
    }

    /**
     * Index 6; stores the given reference itself, so later changes to that ticket object show
     * through the getter.
     */
    public void setOutTicket(TrainPalTicketsModel outTicket) {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 6) != null) {
            ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 6)
                    .accessFunc(6, new Object[]{
                            outTicket
                    }, this);
            return;
        }
        this.outTicket = outTicket;
    }

    /**
     * Index 7, the inward leg's ticket; null is a valid stored value.
     */
    public TrainPalTicketsModel getInTicket() {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 7) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 7)
                    .accessFunc(7, new Object[]{
                    }, this);
        }
        return inTicket;
    }

    /**
     * Index 8; like every setter here, it does not check that an inward journey exists.
     */
    public void setInTicket(TrainPalTicketsModel inTicket) {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 8) != null) {
            ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 8)
                    .accessFunc(8, new Object[]{
                            inTicket
                    }, this);
            return;
        }
        this.inTicket = inTicket;
    }

    /**
     * Index 9; the converter calls getData on this result directly, so a null here makes
     * conversion fail.
     */
    public TrainPalSplitCreateOrderResponseModel getCreateOrderResponseModel() {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 9) != null) {
            return (TrainPalSplitCreateOrderResponseModel) ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 9)
                    .accessFunc(9, new Object[]{
                    }, this);
        }
        return createOrderResponseModel;
    }

    /**
     * Index 10; the response object is kept as given, by plain reference assignment.
     */
    public void setCreateOrderResponseModel(TrainPalSplitCreateOrderResponseModel createOrderResponseModel) {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 10) != null) {
            ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 10)
                    .accessFunc(10, new Object[]{
                            createOrderResponseModel
                    }, this);
            return;
        }
        this.createOrderResponseModel = createOrderResponseModel;
    }

    /**
     * Index 11; this must return non-null for conversion, since its price fields are read without
     * a guard.
     */
    public TrainBookPriceModel getTrainBookPriceModel() {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 11) != null) {
            return (TrainBookPriceModel) ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 11)
                    .accessFunc(11, new Object[]{
                    }, this);
        }
        return trainBookPriceModel;
    }

    public void setTrainBookPriceModel(TrainBookPriceModel trainBookPriceModel) {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 12) != null) {
            ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 12)
                    .accessFunc(12, new Object[]{
                            trainBookPriceModel
                    }, this);
            return;
        }
        this.trainBookPriceModel = trainBookPriceModel;
    }

    /**
     * Index 13; the email is not checked for format or emptiness.
     */
    public String getEmail() {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 13) != null) {
            return (String) ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 13)
                    .accessFunc(13, new Object[]{
                    }, this);
        }
        return email;
    }

    public void setEmail(String email) {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 14) != null) {
            ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 14)
                    .accessFunc(14, new Object[]{
                            email
                    }, this);
            return;
        }
        this.email = email;
    }

    public int getAdult() {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 15) != null) {
            // The handler's Object result is cast to Integer and unboxed, so a null result throws
            // a NullPointerException and a non-Integer one a ClassCastException.
            return (Integer) ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 15)
                    .accessFunc(15, new Object[]{
                    }, this);
        }
        return Adult;
    }

    public void setAdult(int adult) {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 16) != null) {
            // The int argument is autoboxed to Integer to fit the Object argument array.
            ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 16)
                    .accessFunc(16, new Object[]{
                            adult
                    }, this);
            return;
        }
        Adult = adult;
    }

    /**
     * Index 17; the same unboxing rule as in getAdult applies to a handler's result.
     */
    public int getChild() {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 17) != null) {
            return (Integer) ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 17)
                    .accessFunc(17, new Object[]{
                    }, this);
        }
        return Child;
    }

    public void setChild(int child) {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 18) != null) {
            ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 18)
                    .accessFunc(18, new Object[]{
                            child
                    }, this);
            return;
        }
        Child = child;
    }

    /**
     * Index 19; returns 0 when no senior count was set.
     */
    public int getSenior() {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 19) != null) {
            return (Integer) ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 19)
                    .accessFunc(19, new Object[]{
                    }, this);
        }
        return Senior;
    }

    public void setSenior(int senior) {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 20) != null) {
            ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 20)
                    .accessFunc(20, new Object[]{
                            senior
                    }, this);
            return;
        }
        Senior = senior;
    }

    public List<String> getGarvoRiaList() {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 21) != null) {
            // Unchecked cast: element types are not verified at runtime, so a list of the wrong
            // type only fails when its elements are used.
            return (List<String>) ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 21)
                    .accessFunc(21, new Object[]{
                    }, this);
        }
        return GarvoRiaList;
    }

    public void setGarvoRiaList(List<String> garvoRiaList) {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 22) != null) {
            ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 22)
                    .accessFunc(22, new Object[]{
                            garvoRiaList
                    }, this);
            return;
        }
        GarvoRiaList = garvoRiaList;
    }

    /**
     * Index 23; this accessor pair comes before the split ticket name pair even though the fields
     * are declared the other way round, so the indexes follow method order.
     */
    public String getTicketingOption() {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 23) != null) {
            return (String) ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 23)
                    .accessFunc(23, new Object[]{
                    }, this);
        }
        return TicketingOption;
    }

    public void setTicketingOption(String ticketingOption) {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 24) != null) {
            ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 24)
                    .accessFunc(24, new Object[]{
                            ticketingOption
                    }, this);
            return;
        }
        TicketingOption = ticketingOption;
    }

    /**
     * Index 25; the converter's getTicketNameString returns this value when no index 7 handler
     * exists in the converter.
     */
    public String getSplitTicketNameString() {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 25) != null) {
            return (String) ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 25)
                    .accessFunc(25, new Object[]{
                    }, this);
        }
        return SplitTicketNameString;
    }

    public void setSplitTicketNameString(String splitTicketNameString) {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 26) != null) {
            ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 26)
                    .accessFunc(26, new Object[]{
                            splitTicketNameString
                    }, this);
            return;
        }
        SplitTicketNameString = splitTicketNameString;
    }

    public List<TrainPalGarvoRiaModel> getIndexGarvoRiaList() {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 27) != null) {
            // Cast to a list of TrainPalGarvoRiaModel without element checks, as with the other
            // list getters.
            return (List<TrainPalGarvoRiaModel>) ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 27)
                    .accessFunc(27, new Object[]{
                    }, this);
        }
        return IndexGarvoRiaList;
    }

    public void setIndexGarvoRiaList(List<TrainPalGarvoRiaModel> indexGarvoRiaList) {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 28) != null) {
            ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 28)
                    .accessFunc(28, new Object[]{
                            indexGarvoRiaList
                    }, this);
            return;
        }
        IndexGarvoRiaList = indexGarvoRiaList;
    }

    /**
     * Index 29; returns null when no list ID was set.
     */
    public String getListID() {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 29) != null) {
            return (String) ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 29)
                    .accessFunc(29, new Object[]{
                    }, this);
        }
        return ListID;
    }

    public void setListID(String listID) {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 30) != null) {
            ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 30)
                    .accessFunc(30, new Object[]{
                            listID
                    }, this);
            return;
        }
        ListID = listID;
    }

    /**
     * Index 31; the converter copies this unchanged into the addition model.
     */
    public String getSolutionID() {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 31) != null) {
            return (String) ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 31)
                    .accessFunc(31, new Object[]{
                    }, this);
        }
        return SolutionID;
    }

    public void setSolutionID(String solutionID) {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 32) != null) {
            ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 32)
                    .accessFunc(32, new Object[]{
                            solutionID
                    }, this);
            return;
        }
        SolutionID = solutionID;
    }

    public List<TrainPalOrderGarvoRiaModel> getValidGarvoRiaList() {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 33) != null) {
            // Index 33, the last getter; its setter uses 34, the highest index in this class.
            return (List<TrainPalOrderGarvoRiaModel>) ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 33)
                    .accessFunc(33, new Object[]{
                    }, this);
        }
        return ValidGarvoRiaList;
    }

    public void setValidGarvoRiaList(List<TrainPalOrderGarvoRiaModel> validGarvoRiaList) {
        if (ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 34) != null) {
            ASMUtils.getInterface("bdcb9a977775ee22457c7e56ead547ad", 34)
                    .accessFunc(34, new Object[]{
                            validGarvoRiaList
                    }, this);
            return;
        }
        // Stores the caller's list object itself, so later changes to it are visible through the
        // getter.
        ValidGarvoRiaList = validGarvoRiaList;
    }
}
