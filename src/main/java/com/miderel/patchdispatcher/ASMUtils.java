/*
 * Holds a shared registry of dispatchers keyed by hash string and hands one out only when it
 * claims the requested function.
 */
package com.miderel.patchdispatcher;

import java.util.concurrent.ConcurrentHashMap;

public class ASMUtils {

	public static ConcurrentHashMap<String, IChangeDispatcher> mInterface = new ConcurrentHashMap<>();

	public static IChangeDispatcher getInterface(String hash, int funcID) {
		// Returns null when the key is absent or the dispatcher's needFixFunc rejects funcID; a
		// null hash makes ConcurrentHashMap.get throw.
		if (mInterface != null && mInterface.get(hash) != null && mInterface.get(hash).needFixFunc(funcID)) {
			return mInterface.get(hash);
		}
		return null;
	}
}
