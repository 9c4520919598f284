/*
 * Bundles an outbound request model, outward and inward journeys, an outward and an inward ticket,
 * a list ID, a split-ticket level, a journey style, three integer counts and a currency in one
 * TrainPalBaseModel subclass. Every accessor uses the same guard: ASMUtils.getInterface is asked
 * for a handler under this class's fixed key and a per-accessor index. Getters take the odd
 * indices 1 to 23 and setters the even indices 2 to 24. A non-null handler receives the call
 * through accessFunc, with any argument wrapped in an Object array; otherwise the field is read or
 * written directly. Setters return right after delegating, so their field is left unchanged on
 * that path.
 */
package com.eltatro.eu.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.model.request.TPEUOutboundRequestDataModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPEULocalBookModel extends TrainPalBaseModel {
    /**
     * Reference fields stay null until their setters run, and the getters return them as stored,
     * so callers see whichever object was last set.
     */
    private TPEUOutboundRequestDataModel outboundRequestDataModel;
    private TrainPalJourneysModel outwardJourney;
    private TrainPalJourneysModel inwardJourney;
    private TrainPalTicketsModel outTicket;
    private TrainPalTicketsModel inTicket;

    private String ListID;
    /**
     * Not initialised explicitly, so it starts at Java's int default of 0, the same starting value
     * the three counts below are given.
     */
    private int SplitTicketLevel;
    private String JourneyStyle;
    /**
     * Adult, Child and GarvoRia start at 0, so reading a count before it is set gives zero rather
     * than failing.
     */
    private int Adult = 0;
    private int Child = 0;
    private int GarvoRia = 0;
    /**
     * Null until setCurrency stores a value through the direct path.
     */
    private String Currency;

    public TPEUOutboundRequestDataModel getOutboundRequestDataModel() {

        // Index 1 selects the handler for this getter only. Each accessor passes a literal index,
        // so a new accessor needs an index not already used under this key, or it would reach
        // another accessor's handler.
        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 1) != null) {

            return (TPEUOutboundRequestDataModel) ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 1).accessFunc(1, new Object[]{}, this);

        }
        return outboundRequestDataModel;
    }

    public void setOutboundRequestDataModel(TPEUOutboundRequestDataModel outboundRequestDataModel) {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 2) != null) {

            // The argument is passed to the handler inside a one-element Object array, and the
            // method returns without assigning the field.
            ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 2).accessFunc(2, new Object[]{outboundRequestDataModel}, this);
            return;

        }
        this.outboundRequestDataModel = outboundRequestDataModel;
    }

    public TrainPalJourneysModel getOutwardJourney() {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 3) != null) {

            return (TrainPalJourneysModel) ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 3).accessFunc(3, new Object[]{}, this);

        }
        return outwardJourney;
    }

    public void setOutwardJourney(TrainPalJourneysModel outwardJourney) {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 4) != null) {

            ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 4).accessFunc(4, new Object[]{outwardJourney}, this);
            return;

        }
        this.outwardJourney = outwardJourney;
    }

    public TrainPalJourneysModel getInwardJourney() {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 5) != null) {

            // Same pattern as getOutwardJourney but under index 5, so the two journey fields can
            // be handled separately.
            return (TrainPalJourneysModel) ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 5).accessFunc(5, new Object[]{}, this);

        }
        return inwardJourney;
    }

    public void setInwardJourney(TrainPalJourneysModel inwardJourney) {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 6) != null) {

            ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 6).accessFunc(6, new Object[]{inwardJourney}, this);
            return;

        }
        this.inwardJourney = inwardJourney;
    }

    public TrainPalTicketsModel getOutTicket() {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 7) != null) {

            return (TrainPalTicketsModel) ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 7).accessFunc(7, new Object[]{}, this);

        }
        return outTicket;
    }

    public void setOutTicket(TrainPalTicketsModel outTicket) {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 8) != null) {

            // outTicket and inTicket use their own index pairs, 7/8 and 9/10, so replacing one
            // ticket's accessors does not affect the other's.
            ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 8).accessFunc(8, new Object[]{outTicket}, this);
            return;

        }
        this.outTicket = outTicket;
    }

    public TrainPalTicketsModel getInTicket() {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 9) != null) {

            return (TrainPalTicketsModel) ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 9).accessFunc(9, new Object[]{}, this);

        }
        return inTicket;
    }

    public void setInTicket(TrainPalTicketsModel inTicket) {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 10) != null) {

            ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 10).accessFunc(10, new Object[]{inTicket}, this);
            return;

        }
        this.inTicket = inTicket;
    }

    public String getListID() {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 11) != null) {

            return (String) ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 11).accessFunc(11, new Object[]{}, this);

        }
        return ListID;
    }

    public void setListID(String ListID) {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 12) != null) {

            ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 12).accessFunc(12, new Object[]{ListID}, this);
            return;

        }
        this.ListID = ListID;
    }

    public int getSplitTicketLevel() {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 13) != null) {

            // The (int) cast unboxes the Object that accessFunc returns, so the handler must
            // return an Integer. A null result would throw NullPointerException, and any other
            // type would throw ClassCastException.
            return (int) ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 13).accessFunc(13, new Object[]{}, this);

        }
        return SplitTicketLevel;
    }

    public void setSplitTicketLevel(int SplitTicketLevel) {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 14) != null) {

            // The primitive is boxed with new Integer because accessFunc takes Object[]. The
            // handler therefore receives an Integer holding the same value, for example 2 becomes
            // Integer 2.
            ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 14).accessFunc(14, new Object[]{new Integer(SplitTicketLevel)}, this);
            return;

        }
        this.SplitTicketLevel = SplitTicketLevel;
    }

    public String getJourneyStyle() {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 15) != null) {

            return (String) ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 15).accessFunc(15, new Object[]{}, this);

        }
        return JourneyStyle;
    }

    public void setJourneyStyle(String JourneyStyle) {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 16) != null) {

            ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 16).accessFunc(16, new Object[]{JourneyStyle}, this);
            return;

        }
        this.JourneyStyle = JourneyStyle;
    }

    public int getAdult() {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 17) != null) {

            // Like getSplitTicketLevel, this relies on the handler for index 17 returning an
            // Integer to unbox.
            return (int) ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 17).accessFunc(17, new Object[]{}, this);

        }
        return Adult;
    }

    public void setAdult(int Adult) {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 18) != null) {

            // Boxes Adult into an Integer for index 18 and skips the assignment below.
            ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 18).accessFunc(18, new Object[]{new Integer(Adult)}, this);
            return;

        }
        this.Adult = Adult;
    }

    public int getChild() {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 19) != null) {

            return (int) ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 19).accessFunc(19, new Object[]{}, this);

        }
        return Child;
    }

    public void setChild(int Child) {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 20) != null) {

            ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 20).accessFunc(20, new Object[]{new Integer(Child)}, this);
            return;

        }
        this.Child = Child;
    }

    public int getGarvoRia() {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 21) != null) {

            // Index 21 follows the same unboxing rule as the other int getters.
            return (int) ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 21).accessFunc(21, new Object[]{}, this);

        }
        return GarvoRia;
    }

    public void setGarvoRia(int GarvoRia) {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 22) != null) {

            // Index 22 boxes GarvoRia the same way as the other int setters.
            ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 22).accessFunc(22, new Object[]{new Integer(GarvoRia)}, this);
            return;

        }
        this.GarvoRia = GarvoRia;
    }

    public String getCurrency() {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 23) != null) {

            return (String) ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 23).accessFunc(23, new Object[]{}, this);

        }
        return Currency;
    }

    public void setCurrency(String Currency) {

        if (ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 24) != null) {

            // Index 24 is the last one used under this key. It closes the sequence in which each
            // field has a getter and setter pair, with the getter's index odd and the setter's the
            // next even number.
            ASMUtils.getInterface("ae4a969e0e41ba9e609ac993eef034e2", 24).accessFunc(24, new Object[]{Currency}, this);
            return;

        }
        this.Currency = Currency;
    }
}
