/*
 * Deep-copies an object by writing it with Java serialization into an in-memory byte buffer, then
 * reading a fresh object graph back from those bytes. Both object streams are closed in the
 * finally block. Any failure, checked or unchecked, surfaces as a RuntimeException that wraps the
 * cause.
 */
package com.ctrip.ibu.flight.tools.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class DeepCopyUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static <T> T cloneTo(T src) throws RuntimeException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{src}, null, changeQuickRedirect, true, 4653, new Class[]{Object.class});
        if (result.isSupported) {
            return (T) result.result;
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(byteStream);
            // Everything reachable from src must be Serializable; otherwise writeObject throws and
            // the catch rethrows the error wrapped. A null src is written as null and read back as
            // null.
            objectOutputStream.writeObject(src);
            // Flushing pushes the object stream's buffered bytes into byteStream, so toByteArray
            // below sees the complete serialized data.
            objectOutputStream.flush();
            objectInputStream = new ObjectInputStream(new ByteArrayInputStream(byteStream.toByteArray()));
            return (T) objectInputStream.readObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
