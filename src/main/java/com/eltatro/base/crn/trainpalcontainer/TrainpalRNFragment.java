/*
 * Hosts a React Native entry inside a fragment. init reads an optional "crnUrl" argument, puts it
 * into a JSON params object and passes the holder view and the child fragment manager to a
 * TrainpalRNEntryManager. While the view exists, a "setRNContainerHeight" page function is
 * registered on the shared RNCommonMethodBridge singleton so the RN side can resize the entry, and
 * it is removed again in onDestroyView. Events go to RN only when the fragment is added and the
 * entry manager reports that it is initialised.
 */
package com.eltatro.base.crn.trainpalcontainer;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Callback;
import com.eltatro.base.BaseFragment;
import com.eltatro.base.R;
import com.eltatro.base.crn.Base.RNCommonMethodBridge;
import com.eltatro.base.crn.Base.RNNativeMethod;
import com.eltatro.base.util.util.CommonUtils;

import ctrip.android.reactnative.CRNBaseFragment;
import ctrip.android.reactnative.manager.CRNPluginManager;

import org.json.JSONException;

public class TrainpalRNFragment extends BaseFragment {

    private TrainpalRNEntryManager entry;

    /**
     * The Holder view.
     */
    private View holderView;

    /**
     * Instantiates a new Train pal rn fragment.
     */
    public TrainpalRNFragment() {
        entry = new TrainpalRNEntryManager(2131233337, this);
    }


    @Override
    public void init() {
        // Without arguments, or without a "crnUrl" key, crnUrl is null and the entry starts with
        // empty params.
        String crnUrl = getArguments() != null ? getArguments().getString("crnUrl") : null;
        initRNEntryManager(crnUrl);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int initXML() {
        return 2131427848;
    }

    /**
     * Init rn entry manager.
     *
     * @param crnUrl the crn url
     */
    public void initRNEntryManager(String crnUrl) {
        // If the base fragment's view is not yet set, nothing is wired up: the entry manager is
        // never given a holder view or params.
        if (mView != null) {
            holderView = mView.findViewById(R.id.rn_container_four_tabs_holder);
            entry.setReactViewDisplayListener(new CRNBaseFragment.OnReactViewDisplayListener() {

                @Override
                public void reactViewDisplayed() {

                }

            });
            if (isAdded()) {
                org.json.JSONObject params = new org.json.JSONObject();
                //如果url不为空，就传递过去
                if (!CommonUtils.isEmptyOrNull(crnUrl)) {
                    try {
                        params.put("crnUrl", crnUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The child fragment manager is used so the RN fragment's lifecycle follows this
                // fragment's lifecycle.
                entry.init(getChildFragmentManager(), holderView, params);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindNativeMethod();
    }

    private void bindNativeMethod() {
        // The function is looked up by name on a singleton, so only one page can own this name at
        // a time; RN sends a JSON "height" that is forwarded unchanged to the entry manager.
        RNCommonMethodBridge.getInstance().bindPageFunction("setRNContainerHeight", new RNNativeMethod() {
            @Override
            public void invoke(@NonNull JSONObject params, @Nullable Callback callback) {
                float height = params.getFloat("height");
                entry.setXEntryHeight(height);
                if (callback != null) {
                    // The callback receives a success map carrying "ok", plus an empty string as
                    // its second argument.
                    callback.invoke(CRNPluginManager.buildSuccessMap("ok"), "");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindNativeMethod();
    }

    private void unbindNativeMethod() {
        // Removing the name when the view is destroyed stops later RN calls from reaching an entry
        // whose views are gone.
        RNCommonMethodBridge.getInstance().removePageFunction("setRNContainerHeight");
    }

    /**
     * Get x entry y in window int.
     *
     * @return the int
     */
    public int getXEntryYInWindow(){
        // Both cells start at 0, so without a holder view the method returns 0; otherwise index 1
        // holds the window y coordinate.
        int[] location = new int[2];
        if(holderView != null){
            holderView.getLocationInWindow(location);
        }
        return location[1];
    }

    /**
     * Reset home entry fragment.
     */
    public void resetHomeEntryFragment(){
        entry.resetRNEntryFragment(getChildFragmentManager());
    }

    /**
     * Send event to rn.
     *
     * @param eventKey  the event key
     * @param eventBody the event body
     */
    public void sendEventToRN(String eventKey, String eventBody) {
        // Once detached, the child fragment manager and entry can no longer be used, so the event
        // is dropped.
        if (!isAdded()) {
            return;
        }
        if (entry != null && entry.isInit()) {
            entry.sendEventToRN(eventKey, eventBody);
        }
    }
}
