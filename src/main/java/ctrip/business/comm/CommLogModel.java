/*
 * Builds data log records of the raw content of one request or server response, tied to the task
 * that carried it, and exposes them as JSON. buildCommDataLogRequest and buildCommDataLogResponse
 * decode a bean's head prefix, head and body bytes with its charset, then pass the three strings
 * and a log type to buildDataLogForServer. That shared builder adds the task token, business code,
 * endpoint, thread id, a caller frame taken from the stack, a timestamp in seconds and client ids.
 * getJSONObject turns a finished record into key/value pairs named after the fields.
 */
package ctrip.business.comm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.config.AppInfoConfig;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class CommLogModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 客户端Clientid
     */
    private String client_id = "";

    /**
     * 客户端生成的ClientID
     */
    private String client_id_createByClient = "";

    /**
     * 平台类型标识
     */
    private Integer platform_code;

    /**
     * 服务端IP
     */
    private String ip;

    /**
     * 服务端端口
     */
    private String port;

    /**
     * 请求token
     */
    private String token;

    /**
     * 业务码
     */
    private String service_code;

    /**
     * 构建日志的线程id
     */
    private String thread_id;

    /**
     * 调用方信息，形如类名+方法名+行号
     */
    private String caller_info;

    /**
     * 日志类型，1请求内容，2服务端响应内容
     */
    private Integer log_type;

    /**
     * 内容头前缀
     */
    private String data_headPrefix;

    /**
     * 内容头
     */
    private String data_head;

    /**
     * 内容
     */
    private String data_body;

    /**
     * 时间戳,单位为秒
     */
    private long occur_time;

    /**
     * Tag for the debug line written when a charset name cannot be used.
     */
    private final static String data_log_tag = "data_log";

    /**
     * 构建请求的DataLog
     */
    public static CommLogModel buildCommDataLogRequest(Task task, RequestDataBean requestDataBean) {
        AppMethodBeat.i(99973);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task, requestDataBean}, null, changeQuickRedirect, true, 34432,
                new Class[]{Task.class, RequestDataBean.class}, CommLogModel.class);
        if (result.isSupported) {
            CommLogModel patchedModel = (CommLogModel) result.result;
            AppMethodBeat.o(99973);
            return patchedModel;
        }
        // A missing bean yields null before any decoding happens.
        if (requestDataBean == null) {
            AppMethodBeat.o(99973);
            return null;
        }

        CommLogModel commDataLogRequest = null;
        byte[] bodyData = requestDataBean.body;
        byte[] headData = requestDataBean.head;
        byte[] headPrefixData = requestDataBean.headPrefix;
        String charsetName = requestDataBean.charsetName;
        // All three byte arrays are decoded with the same charset name. An unsupported name is
        // only logged, so the method returns null.
        try {
            commDataLogRequest = buildDataLogForServer(task, new String(headPrefixData, charsetName), new String(headData, charsetName),
                    new String(bodyData, charsetName), 1);
        } catch (UnsupportedEncodingException e) {
            CommLogUtil.d(data_log_tag, "UnsupportedEncodingException:" + e);
        }
        AppMethodBeat.o(99973);
        return commDataLogRequest;
    }

    /**
     * 构建收到服务器返回数据的DataLog
     */
    public static CommLogModel buildCommDataLogResponse(Task task, ResponseDataBean responseDataBean) {
        AppMethodBeat.i(99974);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task, responseDataBean}, null, changeQuickRedirect, true, 34433,
                new Class[]{Task.class, ResponseDataBean.class}, CommLogModel.class);
        if (result.isSupported) {
            CommLogModel patchedModel = (CommLogModel) result.result;
            AppMethodBeat.o(99974);
            return patchedModel;
        }
        if (responseDataBean == null) {
            AppMethodBeat.o(99974);
            return null;
        }

        CommLogModel commDataLogResponse = null;
        byte[] headPrefixData = responseDataBean.getHeadPrefixData();
        byte[] headData = responseDataBean.getHeadData();
        byte[] bodyData = responseDataBean.getBodyData();
        String charsetName = responseDataBean.getCharsetName();
        try {
            // Decoding matches the request path, but reads through the bean's getters and tags the
            // record as the response type.
            commDataLogResponse = buildDataLogForServer(task, new String(headPrefixData, charsetName), new String(headData, charsetName),
                    new String(bodyData, charsetName), 2);
        } catch (UnsupportedEncodingException e) {
            // As in the request builder, an unknown charset leaves null as the result.
            CommLogUtil.d(data_log_tag, "UnsupportedEncodingException:" + e);
        }
        AppMethodBeat.o(99974);
        return commDataLogResponse;
    }

    private static CommLogModel buildDataLogForServer(Task task, String headPrefixData, String headData, String bodyData, int type) {
        AppMethodBeat.i(99975);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task, headPrefixData, headData, bodyData, new Integer(type)}, null, changeQuickRedirect, true, 34434, new Class[]{Task.class, String.class, String.class, String.class, int.class}, CommLogModel.class);
        if (result.isSupported) {
            CommLogModel patchedModel = (CommLogModel) result.result;
            AppMethodBeat.o(99975);
            return patchedModel;
        }
        CommLogModel commDataLog = new CommLogModel();
        // Platform code is the constant 1 for every record built here.
        commDataLog.setPlatform_code(1);
        commDataLog.setToken(task.getToken());
        commDataLog.setService_code(task.getBusinessCode());
        // Records the thread running the builder, which is the caller's thread, since nothing here
        // switches threads.
        commDataLog.setThread_id(Thread.currentThread().getId() + "");
        // Depth 2 counts from getCallerInfor: frame 0 is getCallerInfor, 1 is this method and 2 is
        // buildCommDataLogRequest or buildCommDataLogResponse. The caller info therefore names
        // those builders, not the code that called them.
        commDataLog.setCaller_info(getCallerInfor(2));
        commDataLog.setLog_type(type);
        commDataLog.setData_headPrefix(headPrefixData);
        commDataLog.setData_head(headData);
        commDataLog.setData_body(bodyData);
        // Integer division drops the milliseconds; for example 12999 ms becomes 12 seconds.
        commDataLog.setOccur_time(System.currentTimeMillis() / 1000);
        commDataLog.setIp(task.getIpForLog());
        commDataLog.setPort(task.getPortString());
        commDataLog.setClient_id(AppInfoConfig.getClientId());
        // Needs a client ID provider on CommConfig, since the provider's result is used directly.
        commDataLog.setClient_id_createByClient(CommConfig.getInstance().getClientIDProvider().getClientIDCreateByClient());
        AppMethodBeat.o(99975);
        return commDataLog;
    }

    //index 0代表本函数自身，index 1代表调用本函数的方法，index 2代表调用本函数的的方法的调用方
    private static String getCallerInfor(int index) {
        AppMethodBeat.i(99976);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, null, changeQuickRedirect, true, 34435,
                new Class[]{int.class}, String.class);
        if (result.isSupported) {
            String patchedInfo = (String) result.result;
            AppMethodBeat.o(99976);
            return patchedInfo;
        }
        // The new Throwable captures the current call stack and index picks a frame from it; an
        // index past the stack depth throws ArrayIndexOutOfBoundsException.
        StackTraceElement stes = new Throwable().fillInStackTrace().getStackTrace()[index];
        // Produces text like "#com.example.Foo.bar()|:42": class and method joined by a dot, then
        // the line number after "|:".
        String callerInfo = "#" + stes.getClassName() + "." + stes.getMethodName() + "()|:" + stes.getLineNumber();
        AppMethodBeat.o(99976);
        return callerInfo;
    }

    public String getCaller_info() {
        return caller_info;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getClient_id_createByClient() {
        return client_id_createByClient;
    }

    public String getData_body() {
        return data_body;
    }

    public String getData_head() {
        return data_head;
    }

    public String getData_headPrefix() {
        return data_headPrefix;
    }

    public String getIp() {
        return ip;
    }

    public JSONObject getJSONObject() {
        AppMethodBeat.i(99972);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 34431, new Class[]{}, JSONObject.class);
        if (result.isSupported) {
            JSONObject patchedObject = (JSONObject) result.result;
            AppMethodBeat.o(99972);
            return patchedObject;
        }
        // Keys repeat the field names. With org.json a null value removes the key, so unset
        // fields, such as ip on a bare instance, are left out.
        JSONObject data = new JSONObject();
        try {
            data.put("client_id", getClient_id());
            data.put("client_id_createByClient", getClient_id_createByClient());
            data.put("platform_code", getPlatform_code());
            data.put("ip", getIp());
            data.put("port", getPort());
            data.put("token", getToken());
            data.put("service_code", getService_code());
            data.put("thread_id", getThread_id());
            data.put("caller_info", getCaller_info());
            data.put("log_type", getLog_type());
            data.put("data_headPrefix", getData_headPrefix());
            data.put("data_head", getData_head());
            data.put("data_body", getData_body());
            data.put("occur_time", getOccur_time());
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            AppMethodBeat.o(99972);
            return data;
        }
    }

    public Integer getLog_type() {
        return log_type;
    }

    public long getOccur_time() {
        return occur_time;
    }

    public Integer getPlatform_code() {
        return platform_code;
    }

    public String getPort() {
        return port;
    }

    public String getService_code() {
        return service_code;
    }

    public String getThread_id() {
        return thread_id;
    }

    public String getToken() {
        return token;
    }

    public void setCaller_info(String caller_info) {
        this.caller_info = caller_info;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_id_createByClient(String client_id_createByClient) {
        this.client_id_createByClient = client_id_createByClient;
    }

    public void setData_body(String data_body) {
        this.data_body = data_body;
    }

    public void setData_head(String data_head) {
        this.data_head = data_head;
    }

    public void setData_headPrefix(String data_headPrefix) {
        this.data_headPrefix = data_headPrefix;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLog_type(Integer log_type) {
        this.log_type = log_type;
    }

    public void setOccur_time(long occur_time) {
        this.occur_time = occur_time;
    }

    public void setPlatform_code(Integer platform_code) {
        this.platform_code = platform_code;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setService_code(String service_code) {
        this.service_code = service_code;
    }

    public void setThread_id(String thread_id) {
        this.thread_id = thread_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
