/*
 * Maps a client-side error code to its fixed message. Codes 90001 to 90004 and 91002 each have
 * their own text. Any other code gets a fallback text ending in the code in parentheses, so 12345
 * ends with "(12345)".
 */
package ctrip.business;

/**
 * The messages of the client-side error codes of service calls.
 */
public class ServerExceptionDefine {

    public static String getExceptionMsg(int code) {
        switch (code) {
            case 90001:
                return "网络连接失败";
            case 90002:
                return "网络请求超时";
            case 90003:
                return "数据读取失败";
            case 90004:
                return "请求处理异常";
            case 91002:
                return "服务不可用";
            default:
                return "未知错误(" + code + ")";
        }
    }
}
