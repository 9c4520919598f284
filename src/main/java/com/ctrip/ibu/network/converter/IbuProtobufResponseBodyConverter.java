/*
 * Decodes a protobuf response body into an instance of the class given at construction, by
 * reflectively calling that class's static parseFrom with the body stream. Before parsing, it
 * requires a non-null protobuf media type and a non-null plain Class target; each failure has its
 * own exception. The result is what IBUDeserializePolicy later tests as MessageLite to read the
 * response status.
 */
package com.ctrip.ibu.network.converter;

import com.ctrip.ibu.network.originhttp.IbuCommonMediaType;
import com.ctrip.ibu.network.originhttp.IbuMediaType;
import com.ctrip.ibu.network.originhttp.IbuResponseBodyReal;
import com.ctrip.ibu.utility.ReflectUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.InputStream;
import java.lang.reflect.Type;

public class IbuProtobufResponseBodyConverter implements IbuConverter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target message type; it must be a Class, because parseFrom is looked up on it statically.
     */
    private final Type mType;

    public IbuProtobufResponseBodyConverter(Type type) {
        this.mType = type;
    }

    @Override
    public Object convert(Object value) throws Throwable {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17031, new Class[]{Object.class});
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        // A non-IbuResponseBodyReal argument fails here with ClassCastException.
        return convert((IbuResponseBodyReal) value);
    }

    public Object convert(IbuResponseBodyReal ibuResponseBodyReal) throws Throwable {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ibuResponseBodyReal}, this, changeQuickRedirect, false, 17030, new Class[]{IbuResponseBodyReal.class});
        if (proxyResult.isSupported) {
            return proxyResult.result;
        } else {
            // The media type is checked before the target type, so a wrong content type is
            // reported even when mType is also unusable.
            IbuMediaType pbMediaType = ibuResponseBodyReal.mediaType;
            if (pbMediaType == null) {
                throw new IllegalStateException("ibuResponseBodyReal.mediaType == null");
            } else if (!IbuCommonMediaType.isProtobufMediaType(pbMediaType)) {
                throw new IllegalStateException("!IbuCommonMediaType.MEDIA_TYPE_APPLICATION.equalsIgnoreCase(ibuResponseBodyReal.mediaType.type()) || !IbuCommonMediaType.SUB_MEDIA_TYPE_PROTOBUF.equalsIgnoreCase(ibuResponseBodyReal.mediaType.subtype())");
            } else if (this.mType == null) {
                throw new IllegalStateException("IbuProtobufResponseBodyConverter this.mType == null");
            } else if (!(this.mType instanceof Class)) {
                throw new IllegalArgumentException("type[" + this.mType + "] must be instanceof class!");
            } else {
                // Generated protobuf classes expose a static parseFrom(InputStream)
                return ReflectUtils.invokeStaticMethodUnSafe((Class) this.mType, "parseFrom", new Class[]{InputStream.class}, new Object[]{ibuResponseBodyReal.is});
            }
        }
    }
}
