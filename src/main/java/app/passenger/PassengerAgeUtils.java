/*
 * Generates passenger age choices for an inclusive integer range, either as models carrying one
 * age each or as their display messages in the same ascending order. Each method brackets its body
 * with matching trace enter and exit calls using one id. This includes the early return taken when
 * the redirect hook handles the call.
 */
package app.passenger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.others.TPPassengerAgeModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class PassengerAgeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 初始化年龄数据
     */
    public static List<TPPassengerAgeModel> createAgeModels(int rangeFrom, int rangeTo) {
        AppMethodBeat.i(3484);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(rangeFrom), new Integer(rangeTo)}, null, changeQuickRedirect, true, 22617, new Class[]{Integer.TYPE, Integer.TYPE});
        if (patchProxyResult.isSupported) {
            List<TPPassengerAgeModel> proxyResult = (List) patchProxyResult.result;
            AppMethodBeat.o(3484);
            return proxyResult;
        }
        // Both bounds are included: 2 to 4 gives three models aged 2, 3 and 4, and a reversed
        // range such as 5 to 3 gives an empty list.
        List<TPPassengerAgeModel> ageModels = new ArrayList<>();
        if (rangeTo >= rangeFrom) {
            TPPassengerAgeModel ageModel;
            for (int i = rangeFrom; i <= rangeTo; i++) {
                ageModel = new TPPassengerAgeModel();
                ageModel.setAge(i);
                ageModels.add(ageModel);
            }
        }
        AppMethodBeat.o(3484);
        return ageModels;
    }

    public static List<String> getAgeMessages(int rangeFrom, int rangeTo) {
        AppMethodBeat.i(3485);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(rangeFrom), new Integer(rangeTo)}, null, changeQuickRedirect, true, 22618, new Class[]{Integer.TYPE, Integer.TYPE});
        if (patchProxyResult.isSupported) {
            List<String> proxyResult = (List) patchProxyResult.result;
            AppMethodBeat.o(3485);
            return proxyResult;
        }
        // Messages come from the models built for the same range, one per age, so a reversed range
        // yields an empty list.
        List<TPPassengerAgeModel> ageModels = createAgeModels(rangeFrom, rangeTo);
        List<String> ageMessages = new ArrayList<>();

        for (int i = 0; i < ageModels.size(); i++) {
            ageMessages.add(ageModels.get(i).getMessage());
        }
        AppMethodBeat.o(3485);
        return ageMessages;
    }
}
