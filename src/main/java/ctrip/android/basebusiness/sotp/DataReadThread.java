/*
 * Waits on its own thread for the response queued under a token, then hands the result to business
 * code and notifies the caller. run looks up the token's blocking queue in ThreadPool's map of
 * running requests and polls it with a timeout chosen from the environment and the token text. On
 * timeout or interrupt it substitutes an error response. The result goes to the configured
 * ISOTPSenderBusiness, then, after any pause requested through setWait, to the handler message and
 * the callback. When the token is not empty, its entries are removed from ThreadPool at the end,
 * whether or not a queue was found.
 */
package ctrip.android.basebusiness.sotp;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.business.ServerExceptionDefine;
import ctrip.business.ThreadStateEnum;
import ctrip.business.ThreadStateManager;
import ctrip.foundation.util.ExceptionUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public class DataReadThread extends Thread {
    /**
     * Key into ThreadPool's map of running requests; a null or empty token makes run return at
     * once with no delivery and no cleanup.
     */
    private volatile String token = "";
    public volatile Handler handler;
    /**
     * Sent to handler once the response is ready, with obj overwritten by the token.
     */
    private Message message;
    private Object lock = new Object();
    /**
     * When true, run pauses after storing the response and before notifying handler and callback,
     * until setWait(false) wakes it.
     */
    private volatile boolean wait = false;
    /**
     * Default poll timeout in seconds.
     */
    private static final int timeOutValueDefult = 30;
    private DataReadThreadCallBack dataReadThreadCallBack;
    
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getToken() {
        return token;
    }

    public DataReadThread(String token, Handler handler, Message message, DataReadThreadCallBack dataReadThreadCallBack) {
        this.token = token;
        this.handler = handler;
        this.message = message;
        this.dataReadThreadCallBack = dataReadThreadCallBack;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33413, new Class[0]).isSupported) {
            return;
        }
        if(StringUtil.emptyOrNull(token))
            return;

        // Later checks override earlier ones. In the test environment the wait is 60*60*24 = 86400
        // s, but a token starting with CtripPaymentSender.sendGetVerfiyCode still gets 50 s, and
        // one containing sendCheckInSubmit or sendCheckInCraftMapSearch gets 40 s.
        int timeOUtValue = timeOutValueDefult;

        if(Env.isTestEnv()) {
            timeOUtValue = 60*60*24;
        }

        if(token.startsWith("CtripPaymentSender.sendGetVerfiyCode")){
            timeOUtValue = 50;
        }

        if(token.contains("sendCheckInSubmit") || token.contains("sendCheckInCraftMapSearch") ){
            timeOUtValue = 40;
        }

        ResponseModel responseModel = null;
        Map<String, ArrayBlockingQueue<ResponseModel>> map = ThreadPool.getInstance().getNowExeNames();
        // With no queue for the token, nothing is delivered and the callback is never called; only
        // the cleanup at the end runs.
        if(map.containsKey(token)){
            try {

                if(Env.isTestEnv()){
                    LoginTraceInfoWriter.getInstence().writeLoginTrace(token);
                }

                // poll returns null when the timeout passes with nothing queued.
                responseModel = map.get(token).poll(timeOUtValue, TimeUnit.SECONDS);

                if(Env.isTestEnv()){
                    boolean timeout = responseModel == null;
                    LoginTraceInfoWriter.getInstence().writeLoginTrace(timeout,token);
                }

                if(null != responseModel) {
                    LogUtil.d(token + "**cancel**" + responseModel.isCanceled());
                }

            } catch (InterruptedException e) {
                // 中断打点
                HashMap<String, String> ubtTimeout = new HashMap<String, String>();
                // An interrupt is logged as type 1002 and leaves responseModel null, so the
                // timeout branch below also runs and logs type 1003.
                ubtTimeout.put("type", "1002");
                ubtTimeout.put("error", e.getMessage());
                ubtTimeout.put("token", token);
                ubtTimeout.put("stack", ExceptionUtil.getExceptionDetailInfor(e));
                UBTLogUtil.logDevTrace("dev_sender_task_fail_code", ubtTimeout);
                LogUtil.d("Exception", e);
            }

            // Timeout path: marks the token's thread state as cancel and replaces the missing
            // response with the error model, so every later step always gets a non-null response.
            if(null == responseModel) {

                // 超时打点
                HashMap<String, String> ubtTimeout = new HashMap<String, String>();
                ubtTimeout.put("type", "1003");
                ubtTimeout.put("token", token);
                UBTLogUtil.logDevTrace("dev_sender_task_fail_code", ubtTimeout);

                ThreadStateManager.setThreadState(token, ThreadStateEnum.cancel);
                responseModel = createRespsonseModelForError();
            }

            // then notifying the downstream;
            if(null != SOTPSenderConfig.instance().getSOTPBusiness())
                SOTPSenderConfig.instance().getSOTPBusiness().putResponseModel(token,responseModel);

            // The response has already been stored with the business object at this point, so a
            // pause holds back only the handler message and the callback.
            synchronized (lock) {
                // The flag is read under lock, and setWait(false) notifies under the same lock; an
                // interrupted wait prints its trace and delivery carries on.
                if (wait) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Both handler and message must be present for the message to be sent, and it carries
            // the token in obj.
            if (null != handler && null != message) {
                message.obj = token;
                handler.sendMessage(message);
            }

            if (null != dataReadThreadCallBack) {
                dataReadThreadCallBack.onBusinessFinish(responseModel);
            }

            // Drops the handler reference once it has been used.
            if (null != handler) {
                handler = null;
            }
        }

        // Removes the token's queue and its stored response from ThreadPool, so a later request
        // with the same token starts fresh.
        ThreadPool.getInstance().getNowExeNames().remove(token);

        ThreadPool.getInstance().removeResponseModel(token);
    }



    public boolean isWait() {
        return wait;
    }

    /**
     * true only sets the flag; false also wakes one thread blocked on lock.
     */
    public void setWait(boolean wait) {
        if (PatchProxy.proxy(new Object[]{new Byte(wait ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33415, new Class[]{boolean.class}).isSupported) {
            return;
        }
        this.wait = wait;
        synchronized (lock) {
            if (!wait) {
                try {
                    lock.notify();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Builds a failed response that is not marked cancelled, using the token as business code and
     * error 90003 with the message ServerExceptionDefine gives for it.
     */
    private ResponseModel createRespsonseModelForError(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33414, new Class[0]);
        if (result.isSupported) {
            return (ResponseModel) result.result;
        }
        ResponseModel responseModel = new ResponseModel();
        responseModel.setBusinessCode(token);
        responseModel.setSuccess(false);
        responseModel.setCanceled(false);
        responseModel.setErrorCode(90003);
        responseModel.setErrorInfo(ServerExceptionDefine.getExceptionMsg(90003));
        return responseModel;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
