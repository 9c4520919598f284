/*
 * Routes a RequestModel to a single HTTP call and returns that client's ResponseModel unchanged.
 * doAction goes through the TrainOkHttpClient singleton and doActionBackStage through
 * TrainOkHttpClientBackstage, and each picks doPost, doGet, postOther or postOtherImage from the
 * model's flags. The flags are tested in a fixed order, the first true one wins, and doGet is the
 * fallback when none is set. Either method may be replaced by a PatchProxy result, and every
 * return is preceded by AppMethodBeat.o with the id its AppMethodBeat.i used.
 */
package com.eltatro.base.network.http;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;

public class Train6HttpClientUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The order of checks decides the call: a model flagged both post and put goes to doPost,
     * because isPost is tested first. Put, delete, postBody and postBodyEx all share postOther,
     * which receives only the model, so only the model's own fields can tell them apart there.
     */
    public static ResponseModel doAction(Context context, RequestModel requestModel) {
        AppMethodBeat.i(68581);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, requestModel}, null, changeQuickRedirect, true, 7553, new Class[]{Context.class, RequestModel.class}, ResponseModel.class);
        if (proxyResult.isSupported) {
            ResponseModel patched = (ResponseModel) proxyResult.result;
            AppMethodBeat.o(68581);
            return patched;
        }
        ResponseModel responseModel;
        if (requestModel.isPost()) {
            responseModel = TrainOkHttpClient.getInstance().doPost(requestModel);
            AppMethodBeat.o(68581);
            return responseModel;
        }
        if (requestModel.isGetDate()) {
            responseModel = TrainOkHttpClient.getInstance().doGet(requestModel);
            AppMethodBeat.o(68581);
            return responseModel;
        }
        if (requestModel.isPostBody()) {
            responseModel = TrainOkHttpClient.getInstance().postOther(requestModel);
            AppMethodBeat.o(68581);
            return responseModel;
        }
        if (requestModel.isPostBodyEx()) {
            // setPox(true) is applied to the caller's model before the shared postOther call, and
            // it is the only step here that separates this case from plain postBody.
            requestModel.setPox(true);
            responseModel = TrainOkHttpClient.getInstance().postOther(requestModel);
            AppMethodBeat.o(68581);
            return responseModel;
        }
        if (requestModel.isPut()) {
            responseModel = TrainOkHttpClient.getInstance().postOther(requestModel);
            AppMethodBeat.o(68581);
            return responseModel;
        }
        if (requestModel.isDelete()) {
            responseModel = TrainOkHttpClient.getInstance().postOther(requestModel);
            AppMethodBeat.o(68581);
            return responseModel;
        }
        if (requestModel.isPostImage()) {
            responseModel = TrainOkHttpClient.getInstance().postOtherImage(requestModel);
            AppMethodBeat.o(68581);
            return responseModel;
        }
        // No flag matched, so the request is sent through doGet, the same call the getDate branch
        // makes.
        responseModel = TrainOkHttpClient.getInstance().doGet(requestModel);
        AppMethodBeat.o(68581);
        return responseModel;

    }

    /**
     * Same dispatch through the backstage client, but with no postBodyEx or postImage branch, so a
     * model carrying only one of those flags falls through to doGet, and setPox is never called on
     * this path.
     */
    public static ResponseModel doActionBackStage(Context context, RequestModel requestModel) {
        AppMethodBeat.i(68582);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, requestModel}, null, changeQuickRedirect, true, 7554, new Class[]{Context.class, RequestModel.class}, ResponseModel.class);
        if (proxyResult.isSupported) {
            ResponseModel patched = (ResponseModel) proxyResult.result;
            AppMethodBeat.o(68582);
            return patched;
        }
        ResponseModel responseModel;
        if (requestModel.isPost()) {
            responseModel = TrainOkHttpClientBackstage.getInstance().doPost(requestModel);
            AppMethodBeat.o(68582);
            return responseModel;
        }
        if (requestModel.isGetDate()) {
            responseModel = TrainOkHttpClientBackstage.getInstance().doGet(requestModel);
            AppMethodBeat.o(68582);
            return responseModel;
        }
        if (requestModel.isPostBody()) {
            responseModel = TrainOkHttpClientBackstage.getInstance().postOther(requestModel);
            AppMethodBeat.o(68582);
            return responseModel;
        }
        if (requestModel.isPut()) {
            responseModel = TrainOkHttpClientBackstage.getInstance().postOther(requestModel);
            AppMethodBeat.o(68582);
            return responseModel;
        }
        if (requestModel.isDelete()) {
            responseModel = TrainOkHttpClientBackstage.getInstance().postOther(requestModel);
            AppMethodBeat.o(68582);
            return responseModel;
        }
        // Fallback when none of the five tested flags is true.
        responseModel = TrainOkHttpClientBackstage.getInstance().doGet(requestModel);
        AppMethodBeat.o(68582);
        return responseModel;

    }

    public static String getCookieStore() {
        return null;
    }

    public static String getCookieStore(String domainUrl) {
        return null;
    }

    public static void clearCookieStore() {
    }

    public static void clearCookieStor(String domainUrl) {
    }

    public static HashMap<String,String> getCookieHashMap(){
        return null;
    }

    public static HashMap<String,String> getCookieHashMap(String domainUrl){
        return null;
    }
}
