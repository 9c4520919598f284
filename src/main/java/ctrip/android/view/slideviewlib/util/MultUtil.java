/*
 * Maps a language tag to a localized message saying the internet connection failed, for display on
 * network errors. The method compares the tag against a fixed set of locale codes and falls back
 * to an English message for any other tag. Like the other helpers in this package, it first offers
 * the call to PatchProxy and returns that result when changeQuickRedirect reports support.
 */
package ctrip.android.view.slideviewlib.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class MultUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getNetworkErrorMsgByLanguage(String language){
        AppMethodBeat.i(93200);
        // When the proxy reports the call as supported, its result replaces the whole lookup
        // below. The trace bracket opened by AppMethodBeat.i is closed before returning.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{language}, null, changeQuickRedirect, true, 28175, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(93200);
            return result;
        }
        // Every branch of the switch, including default, overwrites this starting value, so it
        // never reaches the caller.
        String msg = "Oops! There is a problem with your internet connection. Please try again.";
        // Matching is exact and case sensitive on the full tag: "zh-CN" gets the Simplified
        // Chinese text, but "zh-cn" or a bare "zh" falls to default. The tag must not be null,
        // since switching on a null String throws NullPointerException.
        switch (language){
            case "zh-CN":
                msg = "网络异常，请检查后重新尝试!";
                break;
            case "zh-HK":
                msg = "抱歉，網絡連線有問題，請重試。";
                break;
            case "th-TH":
                msg = "ขออภัย! อินเทอร์เน็ตของคุณมีปัญหา โปรดลองอีกครั้ง";
                break;
            case "ms-MY":
                msg = "Oop! Terdapat masalah dengan sambungan internet anda. Sila cuba lagi.";
                break;
            case "id-ID":
                msg = "Ups! Ada masalah dengan koneksi internet Anda. Silakan coba lagi.";
                break;
            case "ko-KR":
                msg = "인터넷 연결에 문제가 발생했습니다. 다시 시도하세요";
                break;
            case "ja-JP":
                msg = "申し訳ありません、インターネット接続に問題があります。再度お試しください。";
                break;
            case "vi-VN":
                msg = "Rất tiếc! Rất tiếc, kết nối Internet có vấn đề. Vui lòng thử lại.";
                break;
            case "fr-FR":
                msg = "Oups ! Il y a un problème avec votre connexion internet. Veuillez réessayer.";
                break;
            case "it-IT":
                msg = "Ops! Si è verificato un problema con la tua connessione internet. Riprova .";
                break;
            case "es-ES":
                msg = "¡Vaya! Parece que hay un problema con tu conexión a internet. Por favor, inténtalo otra vez.";
                break;
            case "de-DE":
                msg = "Ups! Es gibt ein Problem mit Ihrer Internetverbindung. Bitte versuchen Sie es erneut.";
                break;
            case "ru-RU":
                msg = "Проблема с подключением к интернету. Проверьте настройки сети и повторите попытку.";
                break;
            case "en-AU":
                msg = "Oops! There is a problem with your internet connection. Please try again.";
                break;
            case "tl-PH":
                msg = "Hala! May problema sa iyong koneksyon sa internet. Pakisubukang muli.";
                break;
            default:
                // Unknown languages and en-US use the generic message
                msg = "Whoops! There is a problem with your internet connection. Please try again.";
                break;
        }
        AppMethodBeat.o(93200);
        return msg;
    }

}
