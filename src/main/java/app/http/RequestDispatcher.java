/*
 * Sends a RequestModel through the NetworkClient singleton, picking the send method from the
 * model's flags in a fixed order: post, getDate, postBody, postBodyEx, put, delete, then
 * postImage, with GET as the final fallback. The first true flag wins, so a model with several
 * flags set is sent by the earliest one. A patch supplied through PatchProxy takes precedence over
 * all of these.
 */
package app.http;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class RequestDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ResponseModel dispatch(Context context, RequestModel requestModel) {
        AppMethodBeat.i(1485);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, requestModel}, (Object)null, changeQuickRedirect, true, 20410, new Class[]{Context.class, RequestModel.class});
        if (proxyResult.isSupported) {
            ResponseModel responseModel = (ResponseModel)proxyResult.result;
            AppMethodBeat.o(1485);
            return responseModel;
        } else if (requestModel.isPost()) {
            ResponseModel responseModel = NetworkClient.getInstance().sendPost(requestModel);
            AppMethodBeat.o(1485);
            return responseModel;
        } else if (requestModel.isGetDate()) {
            ResponseModel responseModel = NetworkClient.getInstance().sendGet(requestModel);
            AppMethodBeat.o(1485);
            return responseModel;
        } else if (requestModel.isPostBody()) {
            ResponseModel responseModel = NetworkClient.getInstance().sendRequest(requestModel);
            AppMethodBeat.o(1485);
            return responseModel;
        } else if (requestModel.isPostBodyEx()) {
            // Sets the model's pox flag before sending, which changes the caller's object; the
            // request then goes through the same sendRequest as postBody.
            requestModel.setPox(true);
            ResponseModel responseModel = NetworkClient.getInstance().sendRequest(requestModel);
            AppMethodBeat.o(1485);
            return responseModel;
        } else if (requestModel.isPut()) {
            ResponseModel responseModel = NetworkClient.getInstance().sendRequest(requestModel);
            AppMethodBeat.o(1485);
            return responseModel;
        } else if (requestModel.isDelete()) {
            ResponseModel responseModel = NetworkClient.getInstance().sendRequest(requestModel);
            AppMethodBeat.o(1485);
            return responseModel;
        } else {
            // Reached only when none of the earlier flags is set: a model with postImage goes out
            // as multipart, and one with no flags at all is sent as GET.
            ResponseModel responseModel = requestModel.isPostImage() ? NetworkClient.getInstance().sendMultipart(requestModel) : NetworkClient.getInstance().sendGet(requestModel);
            AppMethodBeat.o(1485);
            return responseModel;
        }
    }
}
