/*
 * Carries one ticket order: outward and return journeys, their ticket details, a name, a price and
 * a list of ticketing option strings. All members are plain accessors except getPrice, which goes
 * through a patch proxy and a tracing pair before returning the field.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class MyTicketInfoModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalJourneysModel Inward; // 回程行程信息
    private TrainPalJourneysModel Outward; // 去程行程信息
    private String Name;
    private TrainPalTicketsModel InTicket; // 返程票务明细
    private TrainPalTicketsModel OutTicket; // 去程票务明细
    /**
     * Boxed Double, so it can be null; unboxing the result of getPrice into a double would then
     * throw NullPointerException.
     */
    private Double Price; // 票价

    /**
     * The getter returns this same list instance, so changes made through it show up in the model.
     */
    private List<String> TicketingOptionList;

    public TrainPalTicketsModel getInTicket() {
        return InTicket;
    }

    public TrainPalJourneysModel getInward() {
        return Inward;
    }

    public String getName() {
        return Name;
    }

    public TrainPalTicketsModel getOutTicket() {
        return OutTicket;
    }

    public TrainPalJourneysModel getOutward() {
        return Outward;
    }

    /**
     * Returns the stored price as set, or null if no price was set.
     */
    public Double getPrice() {
        AppMethodBeat.i(68267);
        // When the patch proxy reports isSupported, its result replaces the stored Price;
        // otherwise the field is returned below. Both paths close the trace with AppMethodBeat.o.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7258, new Class[0], Double.class);
        if (result.isSupported) {
            Double patched = (Double) result.result;
            AppMethodBeat.o(68267);
            return patched;
        }
        Double price = Price;
        AppMethodBeat.o(68267);
        return price;
    }

    public List<String> getTicketingOptionList() {
        return TicketingOptionList;
    }

    public void setInTicket(TrainPalTicketsModel inTicket) {
        InTicket = inTicket;
    }

    public void setInward(TrainPalJourneysModel inward) {
        Inward = inward;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOutTicket(TrainPalTicketsModel outTicket) {
        OutTicket = outTicket;
    }

    public void setOutward(TrainPalJourneysModel outward) {
        Outward = outward;
    }

    public void setPrice(Double price) {
        Price = price;
    }

    public void setTicketingOptionList(List<String> ticketingOptionList) {
        TicketingOptionList = ticketingOptionList;
    }
}
