/*
 * Sorts ticket models by ascending price. The typed compare reads each model's price, treats a
 * null model as 0, and orders the two values with Double.compareTo. The raw compare is the entry
 * point that Comparator callers use: it casts both arguments and hands them to the typed version.
 */
package com.eltatro.base.util.comparator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.others.MyTicketInfoModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Comparator;

public class TrainTicketsPriceComparator implements Comparator
{
    /**
     * Static hook that PatchProxy checks on every call; while it is null, the original method
     * bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int compare(MyTicketInfoModel model1, MyTicketInfoModel model2)
    {
        AppMethodBeat.i(69614);
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // body below. AppMethodBeat.o is called on each exit so it always pairs with the
        // AppMethodBeat.i above.
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { model1, model2 }, this, changeQuickRedirect, false, 8502, new Class[] { MyTicketInfoModel.class, MyTicketInfoModel.class }, Integer.TYPE);
        if (localPatchProxyResult.isSupported)
        {
            int patched = ((Integer)localPatchProxyResult.result).intValue();
            AppMethodBeat.o(69614);
            return patched;
        }
        // A missing ticket counts as price 0
        double price2 = 0.0D;
        double price1;
        if (model1 != null) {
            price1 = model1.getPrice().doubleValue();
        } else {
            price1 = 0.0D;
        }
        Double localDouble = Double.valueOf(price1);
        if (model2 != null) {
            price2 = model2.getPrice().doubleValue();
        }
        // Double.compareTo gives a negative, zero or positive int. For example, prices 120.5 and
        // 89.0 give a positive result, so the 120.5 ticket sorts after the 89.0 one.
        int comparison = localDouble.compareTo(Double.valueOf(price2));
        AppMethodBeat.o(69614);
        return comparison;
    }

    public int compare(Object first, Object second)
    {
        AppMethodBeat.i(69615);
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { first, second }, this, changeQuickRedirect, false, 8503, new Class[] { Object.class, Object.class }, Integer.TYPE);
        if (localPatchProxyResult.isSupported)
        {
            int patched = ((Integer)localPatchProxyResult.result).intValue();
            AppMethodBeat.o(69615);
            return patched;
        }
        // Both arguments must be MyTicketInfoModel or null, otherwise the cast throws
        // ClassCastException.
        int comparison = compare((MyTicketInfoModel)first, (MyTicketInfoModel)second);
        AppMethodBeat.o(69615);
        return comparison;
    }
}
