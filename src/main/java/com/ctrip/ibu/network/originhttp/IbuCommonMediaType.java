/*
 * Builds the JSON and protobuf media type strings from shared parts and parses each one once into
 * an IbuMediaType constant through HttpUtil. isJsonMediaType and isProtobufMediaType compare only
 * the type and the subtype, ignoring case, so parameters such as charset play no part. Both return
 * false for null. IbuRequestBodyReal uses the JSON check to decide how to print a body.
 */
package com.ctrip.ibu.network.originhttp;

import com.ctrip.ibu.network.util.HttpUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.nio.charset.Charset;

public class IbuCommonMediaType {

    /**
     * Robust patch hook checked at the start of both predicates.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The charset IbuRequestBodyReal.toString uses to decode JSON bodies into text.
     */
    public static final Charset CHARSET_UTF8 = Charset.forName("utf-8");
    public static final String CHARSET_UTF8_STR = "utf-8";

    public static final String CHARSET = "charset";
    public static final String MEDIA_TYPE_APPLICATION = "application";


    public static final String SUB_MEDIA_TYPE_JSON = "json";
    public static final String JSON_MEDIA_TYPE_STR = MEDIA_TYPE_APPLICATION + "/" + SUB_MEDIA_TYPE_JSON;
    /**
     * Resolves to "application/json; charset=utf-8".
     */
    public static final String JSON_WITH_CHARSET_MEDIA_TYPE_STR = JSON_MEDIA_TYPE_STR + "; " + CHARSET + "=" + CHARSET_UTF8_STR;
    /**
     * Parsed once, when the class is initialized.
     */
    public static final IbuMediaType JSON_WITH_CHARSET_MEDIA_TYPE = HttpUtil.parseMediaType(JSON_WITH_CHARSET_MEDIA_TYPE_STR);

    public static final String SUB_MEDIA_TYPE_PROTOBUF = "x-protobuf";
    /**
     * Resolves to "application/x-protobuf", with no charset parameter.
     */
    public static final String PROTOBUF_MEDIA_TYPE_STR = MEDIA_TYPE_APPLICATION + "/" + SUB_MEDIA_TYPE_PROTOBUF;
    public static final IbuMediaType PROTOBUF_MEDIA_TYPE = HttpUtil.parseMediaType(PROTOBUF_MEDIA_TYPE_STR);

    public static boolean isJsonMediaType(IbuMediaType mediaType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mediaType}, null, changeQuickRedirect, true, 17129, new Class[]{IbuMediaType.class});
        if(proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (mediaType == null) {
            return false;
        }
        // For example, a media type whose type() is "APPLICATION" and subtype() is "Json" matches,
        // whatever its parameters.
        return MEDIA_TYPE_APPLICATION.equalsIgnoreCase(mediaType.type())
                && SUB_MEDIA_TYPE_JSON.equalsIgnoreCase(mediaType.subtype());
    }

    public static boolean isProtobufMediaType(IbuMediaType mediaType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mediaType}, null, changeQuickRedirect, true, 17130, new Class[]{IbuMediaType.class});
        if(proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (mediaType == null) {
            return false;
        }
        // "x-protobuf" must match exactly apart from case, so a subtype such as "protobuf" does
        // not count.
        return MEDIA_TYPE_APPLICATION.equalsIgnoreCase(mediaType.type())
                && SUB_MEDIA_TYPE_PROTOBUF.equalsIgnoreCase(mediaType.subtype());
    }

}
