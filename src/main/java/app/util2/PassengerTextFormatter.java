/*
 * Turns a type code and a count into a localized plural phrase looked up through StringResources.
 */
package app.util2;

import app.localization.StringResources;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class PassengerTextFormatter {
    /**
     * Redirect handle passed to PatchProxy.proxy; while it is null the method below runs its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A count of zero or below returns "" without a lookup; codes 1 to 9 each choose one plural
     * format resource that receives the count, so type 3 with count 2 yields the child plural
     * phrase for 2.
     */
    public static String getPassengerCountText(int type, int count) {
        AppMethodBeat.i(5963);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(type), new Integer(count)}, null, changeQuickRedirect, true, 25235, new Class[]{Integer.TYPE, Integer.TYPE});
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(5963);
            return result;
        } else if (count <= 0) {
            AppMethodBeat.o(5963);
            return "";
        } else {
            String text = "";
            switch (type) {
                case 1:
                    text = StringResources.getString(R.string.key_train_passenger_format_plural_senior, count);
                    break;
                case 2:
                    text = StringResources.getString(R.string.key_train_passenger_format_plural_adult, count);
                    break;
                case 3:
                    text = StringResources.getString(R.string.key_train_passenger_format_plural_child, count);
                    break;
                case 4:
                    text = StringResources.getString(R.string.key_train_garvoria_format_plural_garvoria, count);
                    break;
                case 5:
                    text = StringResources.getString(R.string.key_train_change_format_plural_changes, count);
                    break;
                case 6:
                    text = StringResources.getString(R.string.key_train_passenger_format_plural_youth, count);
                    break;
                case 7:
                    text = StringResources.getString(R.string.key_train_passenger_format_plural_infant, count);
                    break;
                case 8:
                    text = StringResources.getString(R.string.key_train_one_format_plural_one, count);
                    break;
                case 9:
                    text = StringResources.getString(R.string.key_train_format_plural_ticket, count);
                    break;
            }
            AppMethodBeat.o(5963);
            return text;
        }
    }
}
