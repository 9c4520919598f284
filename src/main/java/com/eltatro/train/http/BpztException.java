/*
 * Checked exception whose constructors pass an optional message and cause straight to Exception.
 */
package com.eltatro.train.http;

/**
 * 异常类
 */
public class BpztException extends Exception{

	private static final long serialVersionUID = 987654321L;


	public BpztException() {
	}

	public BpztException(String message, Throwable cause) {
		super(message, cause);
	}

	public BpztException(String message) {
		super(message);
	}

	public BpztException(Throwable cause) {
		super(cause);
	}

}
