/*
 * Chooses a networking implementation for a request method: GET yields an a, while POST and any
 * other value yield a b.
 */
package lib.android.paypal.com.magnessdk.network.base;

import com.tencent.matrix.trace.core.AppMethodBeat;

public final class MagnesNetworkingFactoryImpl implements MagnesNetworkingFactory {
    @Override
    public MagnesNetworking createHttpClient(lib.android.paypal.com.magnessdk.c.h.b method) throws Exception {
        AppMethodBeat.i(123350);
        MagnesNetworking networking;
        switch (method) {
            case GET:
                networking = new a();
                // The same id given to AppMethodBeat.i is passed to o before every return, so
                // entry and exit are paired.
                AppMethodBeat.o(123350);
                return networking;
            case POST:
                networking = new b();
                AppMethodBeat.o(123350);
                return networking;
            // A method other than GET or POST falls back to b, the same as POST.
            default:
                networking = new b();
                AppMethodBeat.o(123350);
                return networking;
        }
    }
}
