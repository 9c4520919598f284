package com.eltatro.base.network.http;

public class HttpRequestHelper {

	/**
	 * Creates a new instance of HttpRequestHelper.
	 * 
	 */
	public HttpRequestHelper() {
		// Explicit super call; the class holds no state and no other methods.
		super();
	}

}
