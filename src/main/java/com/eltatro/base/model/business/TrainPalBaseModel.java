/*
 * Base of the models here: makes every subclass Serializable and Cloneable and supplies myClone, a
 * deep copy made by serializing the object to bytes and reading it back.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public class TrainPalBaseModel implements Serializable,Cloneable{
	public static ChangeQuickRedirect changeQuickRedirect;

	public TrainPalBaseModel myClone() {
		AppMethodBeat.i(4463);
		// When PatchProxy reports isSupported, the patch result is returned instead of running the
		// copy below, after closing the same AppMethodBeat marker opened above.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23640, new Class[0]);
		if(proxy.isSupported) {
			TrainPalBaseModel patched = (TrainPalBaseModel)proxy.result;
			AppMethodBeat.o(4463);
			return patched;
		}

		TrainPalBaseModel rs = null;
		try {
			//写入字节流
			java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
			java.io.ObjectOutputStream ois = new java.io.ObjectOutputStream(bos) ;
			// Writes the whole object graph, so every non-transient field reachable from a
			// subclass must be Serializable, else writeObject throws NotSerializableException;
			// static fields such as changeQuickRedirect are not copied.
			ois.writeObject(this);
			//分配内存，写入原始对象，生成新对象
			java.io.ByteArrayInputStream bis = new java.io.ByteArrayInputStream(bos.toByteArray()) ;
			ObjectInputStream ois2 = new java.io.ObjectInputStream(bis) ;
			//返回生成的新对象
			rs = (TrainPalBaseModel) ois2.readObject() ;
		} catch (IOException e) {
			// Failures are only printed, so on a write or read error the method returns null.
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		AppMethodBeat.o(4463);
		return rs;
	}
}
