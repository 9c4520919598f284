/*
 * Gathers one task's communication outcome into flat string fields and renders them as a single
 * pipe-separated log line. buildCommExpLog reads timing, business code, serial number, token,
 * endpoint, cancel and success flags, fail type, exception and retry traces from the Task. It
 * takes network state from NetworkStateUtil and app-wide ids from AppInfoConfig and CommConfig.
 * toString then writes the fields in a fixed column order behind a leading record marker.
 */
package ctrip.business.comm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.util.NetworkStateUtil;

/**
 * 异常日志model
 */
public class CommExpLogModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every field starts as an empty string, so a field the builder never sets prints as nothing
     * rather than as null.
     */
    public String startDate = "";//用户操作发起时间
    public String endDate = "";//用户操作完成时间
    public String netType = "";//网络类型
    public String hasNet = "";//是否有网络
    public String businessCode = "";//产品线
    public String messageNumber = "";//消息编号
    public String sendertoken = "";//请求token
    public String ip = "";//服务端IP
    public String port = "";//服务端端口
    public String version = "";//内部版本号
    public String isCanceled = "";//是否取消
    public String commResult = "";//网络请求是否成功
    public String failType = "";//网络失败类型
    public String expInfo = "";//捕捉到的异常消息
    public String commVersion = "";//通信版本号
    public String reSendStr = "";//重发端口及失败类型列表
    public String clientid = "";//客户端clientid
    public String clientToken = "";//客户端生成的clientToken
    public String userid = "";//用户id

    public static CommExpLogModel buildCommExpLog(Task task) {
        AppMethodBeat.i(99971);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, null, changeQuickRedirect, true, 34430,
                new Class[]{Task.class}, CommExpLogModel.class);
        if (result.isSupported) {
            CommExpLogModel patchedModel = (CommExpLogModel) result.result;
            AppMethodBeat.o(99971);
            return patchedModel;
        }
        CommExpLogModel commExpLogModel = new CommExpLogModel();
        commExpLogModel.startDate = task.getStartTime();
        commExpLogModel.endDate = task.getEndTime();
        commExpLogModel.netType = NetworkStateUtil.getNetworkTypeInfo();
        // Booleans are written as "1" or "0", here and for isCanceled and commResult.
        commExpLogModel.hasNet = NetworkStateUtil.checkNetworkState() ? "1" : "0";
        commExpLogModel.businessCode = task.getBusinessCode();
        commExpLogModel.messageNumber = task.getSerialNumberString();
        commExpLogModel.sendertoken = task.getToken();
        commExpLogModel.ip = task.getIpForLog();
        commExpLogModel.port = task.getPortString();
        commExpLogModel.version = AppInfoConfig.getAppInnerVersionCode();
        commExpLogModel.isCanceled = task.isCanceled() ? "1" : "0";
        commExpLogModel.commResult = task.isSuccess() ? "1" : "0";
        commExpLogModel.failType = task.getFailTypeCode();
        Exception exception = task.getException();
        String exMsg = "";
        // Without an exception expInfo stays empty; otherwise it holds the exception's toString,
        // which is its class name followed by any message.
        if (null != exception) {
            exMsg = exception.toString();
        }
        commExpLogModel.expInfo = exMsg;
        // commVersion is always the constant "1" in records built here.
        commExpLogModel.commVersion = "1";
        StringBuilder sb = new StringBuilder();
        // Each retry trace becomes "[port,failCode];" and the final semicolon is then removed. Two
        // traces give "[p1,c1];[p2,c2]", and no traces give an empty string.
        for (Task.TaskExpTraceModel expTrace : task.getTaskTraceList()) {
            sb.append("[");
            sb.append(expTrace.portForLog);
            sb.append(",");
            sb.append(expTrace.failTypeCode);
            sb.append("]");
            sb.append(";");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        commExpLogModel.reSendStr = sb.toString();
        commExpLogModel.clientid = AppInfoConfig.getClientId();
        // clientToken stays empty when CommConfig has no client ID provider.
        if (CommConfig.getInstance().getClientIDProvider() != null) {
            commExpLogModel.clientToken = CommConfig.getInstance().getClientIDProvider().getClientIDCreateByClient();
        }
        commExpLogModel.userid = AppInfoConfig.getUserId();
        AppMethodBeat.o(99971);
        return commExpLogModel;
    }

    /**
     * 日志保存的格式
     */
    @Override
    public String toString() {
        AppMethodBeat.i(99970);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34429,
                new Class[0], String.class);
        if (result.isSupported) {
            String patchedString = (String) result.result;
            AppMethodBeat.o(99970);
            return patchedString;
        }
        StringBuilder sb = new StringBuilder();
        // Column order here defines the line format: the "1" marker comes first, and every field,
        // the last included, is followed by '|'. The line therefore ends with a pipe, and an empty
        // field still keeps its column.
        sb.append("1");//表示通信异常日志
        sb.append('|');
        sb.append(startDate);
        sb.append('|');
        sb.append(endDate);
        sb.append('|');
        sb.append(netType);
        sb.append('|');
        sb.append(hasNet);
        sb.append('|');
        sb.append(businessCode);
        sb.append('|');
        sb.append(messageNumber);
        sb.append('|');
        sb.append(sendertoken);
        sb.append('|');
        sb.append(ip);
        sb.append('|');
        sb.append(port);
        sb.append('|');
        sb.append(version);
        sb.append('|');
        sb.append(isCanceled);
        sb.append('|');
        sb.append(commResult);
        sb.append('|');
        sb.append(failType);
        sb.append('|');
        sb.append(expInfo);
        sb.append('|');
        sb.append(commVersion);
        sb.append('|');
        sb.append(reSendStr);
        sb.append('|');
        sb.append(clientid);
        sb.append('|');
        sb.append(clientToken);
        sb.append('|');
        sb.append(userid);
        sb.append('|');
        String logString = sb.toString();
        AppMethodBeat.o(99970);
        return logString;
    }
}
