package com.eltatro.train.engine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.model.others.RequestModel;
import com.eltatro.train.model.others.ResponseModel;

/**
 * Posts a finished response to the main thread and invokes there the listener that the send was given.
 */
public class NaContextBase {
    private NaCallback listener = null;
    private static Handler mainHandler;
    public void send(String flag, RequestModel requestModel, ResponseModel rm, NaCallback listener){
        if (ASMUtils.getInterface("b4a54d0bc4fe4101d2988072a22dc77d", 1) != null) {
            ASMUtils.getInterface("b4a54d0bc4fe4101d2988072a22dc77d", 1).accessFunc(1, new Object[]{flag, requestModel, rm, listener}, this);
            return;
        }
        // Each message carries its own listener, so every send reaches the listener it was given.
        this.listener = listener;
        Message msg = new Message();
        msg.what = 1;

        Bundle bundle = new Bundle();
        bundle.putString("messageId", flag);
        // The RequestModel travels in the Bundle as a Serializable and is read back from it on
        // delivery.
        bundle.putSerializable("requestModel", requestModel);
        msg.setData(bundle);
        msg.obj = new Object[]{rm, listener};

        selfHandler.sendMessage(msg);
    }

    /**
     * Bound to the application's main looper, so handleMessage runs on the main thread whichever
     * thread called send.
     */
    private Handler selfHandler = new Handler(PalApplication.getInstance().getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (ASMUtils.getInterface("16d09055f170ca03cf14d7e166dbd84d", 1) != null) {
                ASMUtils.getInterface("16d09055f170ca03cf14d7e166dbd84d", 1).accessFunc(1, new Object[]{msg}, this);
                return;
            }
            switch (msg.what) {
                case 1:
                    // If the response is null or not a ResponseModel, the listener is not called at all.
                    Object[] payload = (Object[]) msg.obj;
                    if(payload[0]!=null && payload[0] instanceof ResponseModel){
                        Bundle bundle = msg.getData();
                        ((NaCallback) payload[1]).invoke(bundle.getString("messageId"), (RequestModel) bundle.getSerializable("requestModel"), (ResponseModel)payload[0]);
                    }
                    break;
            }
        }
    };
}
