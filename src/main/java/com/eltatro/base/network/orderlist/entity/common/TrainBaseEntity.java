/*
 * Serializable base class for request and response entities; myClone copies an entity by writing
 * it to a byte array and reading it back as a new object graph.
 */
package com.eltatro.base.network.orderlist.entity.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Entity基类
 */
public class TrainBaseEntity implements Serializable, Cloneable {
	// 通过序列化再反序列化得到深拷贝，失败时返回null
	public TrainBaseEntity myClone() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,7619,new Class[0],TrainBaseEntity.class);
		if (proxyResult.isSupported) {
			return (TrainBaseEntity) proxyResult.result;
		}
		TrainBaseEntity o = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			// Every object reachable from this entity must be Serializable; otherwise writeObject
			// throws NotSerializableException, an IOException, which lands in the catch below.
			oos.writeObject(this);
			ByteArrayInputStream bais = new ByteArrayInputStream(baos
					.toByteArray());
			ObjectInputStream ois = new ObjectInputStream(bais);
			o = (TrainBaseEntity) ois.readObject();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return o;
	}
	/**
	 * Static, so serialization never writes it and each clone shares it with the original.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
}
