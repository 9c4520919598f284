/*
 * Applies a JSON list of experiment assignments to the local A/B test results held by
 * CtripABTestingManager. Each object's "key" is read as an experiment code and its "value" as a
 * version. The first local result with the same code gets the new version and is passed to
 * addKeepAbTestItem; otherwise a fresh result model is built and kept. Array elements that are not
 * JSON objects are skipped.
 */
package com.eltatro.common.autotest;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.service.abtest.CtripABTestingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ABTestHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only assignment is read. A null assignment parses to no array and leaves the local results
     * unchanged.
     */
    public static void handle(String ts, String assignment)
    {
        AppMethodBeat.i(73258);
        // When PatchProxy reports the call as supported, the body is skipped. Every exit must call
        // AppMethodBeat.o with the same id passed to AppMethodBeat.i.
        if (PatchProxy.proxy(new Object[]{ts, assignment}, null, changeQuickRedirect, true, 11862,
                new Class[]{String.class, String.class}, Void.TYPE).isSupported)
        {
            AppMethodBeat.o(73258);
            return;
        }

        ArrayList<CtripABTestingManager.CtripABTestResultModel> selList = CtripABTestingManager.getInstance().getAbtestResultListMixLocal();
        Map<String, String> assignmentMap = new HashMap<String, String>();

        // Any exception, such as an object that lacks "key" or "value", is caught here and stops
        // the loop. Entries handled before it stay applied, and later ones are dropped.
        try {

            Gson gson = new Gson();
            JsonArray ja = gson.fromJson(assignment, JsonArray.class);
            if(ja!=null){
                for (JsonElement je : ja){
                    if(je.isJsonObject()){
                        JsonObject jo = (JsonObject)je;
                        String expCode = jo.get("key").getAsString();
                        String expVersion = jo.get("value").getAsString();
                        assignmentMap.put(expCode, expVersion);

                        // update the matching local experiment, or keep a new one if none matches
                        boolean isABTestReady = false;
                        // For [{"key":"e1","value":"B"}] with a local result e1 at version A, that
                        // result is changed to B in place and kept. Without an e1 result, the
                        // block below adds a new e1/B model.
                        for (int i = 0; i < selList.size(); i++)
                        {
                            CtripABTestingManager.CtripABTestResultModel expModel = selList.get(i);
                            if (expModel != null)
                            {
                                if (expModel.expCode.equals(expCode))
                                {
                                    expModel.expVersion = expVersion;
                                    CtripABTestingManager.getInstance().addKeepAbTestItem(expModel);
                                    isABTestReady = true;
                                    break;
                                }
                            }
                        }

                        if(!isABTestReady){
                            CtripABTestingManager.CtripABTestResultModel expModel = new CtripABTestingManager.CtripABTestResultModel();
                            expModel.expCode = expCode;
                            expModel.expVersion = expVersion;
                            CtripABTestingManager.getInstance().addKeepAbTestItem(expModel);
                        }
                    }
                }



            }
        } catch (Exception e){
            e.printStackTrace();
        }


        AppMethodBeat.o(73258);
    }
}
