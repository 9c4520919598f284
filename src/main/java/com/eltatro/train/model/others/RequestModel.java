/*
 * Describes one request to be sent: its URL, a method name, header, parameter and cookie maps, a
 * raw body string, a cookie flag, an image list, an extra data string, a pox flag, a token and a
 * creation time. Callers learn the request kind through the is* methods, each of which compares
 * the method string, ignoring case, against one fixed name. All 33 accessors first ask ASMUtils
 * for a handler under this class's key and their own index from 1 to 33. When a handler exists,
 * getters return its result and setters hand it their argument, leaving the field alone. Boolean
 * arguments are sent to handlers as a Byte.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * Description：请求实体
 */
public class RequestModel implements Serializable {
	/**
	 * 请求URL
	 */
	private String url;
	/**
	 * 请求类型<p>
	 * GET、POST、PUT、DETELE
	 * POSTBODy
	 */
	private String method;
	/**
	 * 请求头
	 */
	private HashMap<String, String> headers;
	/**
	 * 请求参数
	 */
	private HashMap<String, String> params;
	/**
	 * 请求参数 直接放进body
	 */
	private String paramsBody;
	/**
	 * 请求cookie
	 */
	private HashMap<String, String> cookie;
	/**
	 * 是否需要cookie
	 */
	private boolean isCookie = false;
	/**
	 *上传图片
	 */
	private List<String> imageList;
	private String params_data;
	/**
	 * The pox flag is false until setPox changes it. No method in this class reads it apart from
	 * isPox.
	 */
	private boolean pox = false;
	private String token;
	/**
	 * The field is filled once when the object is built, so it holds the creation time in
	 * milliseconds since the epoch unless setCurTime replaces it.
	 */
	private long curTime = System.currentTimeMillis();

	public String getUrl() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 1) != null) {
			// The handler's Object result is cast to String, so the handler has to return a String
			// or null.
			return (String) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 1).accessFunc(1, new Object[]{},
					this);
		}
		return url;
	}

	public void setUrl(String url) {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 2) != null) {
			// Setters wrap their single argument in a one-element Object array, and the handler
			// receives this instance as the target.
			ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 2).accessFunc(2, new Object[] { url }, this);
			return;
		}
		this.url = url;
	}

	public String getMethod() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 3) != null) {
			return (String) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 3).accessFunc(3, new Object[]{},
					this);
		}
		return method;
	}

	public void setMethod(String method) {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 4) != null) {
			ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 4).accessFunc(4, new Object[] { method }, this);
			return;
		}
		this.method = method;
	}

	public HashMap<String, String> getHeaders() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 5) != null) {
			// This is an unchecked cast: a handler returning some other map type fails with
			// ClassCastException here, while wrong key or value types fail only when entries are
			// read.
			return (HashMap<String, String>) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 5).accessFunc(5,
					new Object[]{}, this);
		}
		return headers;
	}

	public void setHeaders(HashMap<String, String> headers) {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 6) != null) {
			ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 6).accessFunc(6, new Object[] { headers }, this);
			return;
		}
		// The map is stored by reference, so headers added to it later by the caller still appear
		// in getHeaders.
		this.headers = headers;
	}

	public HashMap<String, String> getParams() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 7) != null) {
			return (HashMap<String, String>) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 7).accessFunc(7,
					new Object[]{}, this);
		}
		return params;
	}

	public void setParams(HashMap<String, String> params) {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 8) != null) {
			ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 8).accessFunc(8, new Object[] { params }, this);
			return;
		}
		this.params = params;
	}

	public String getParamsBody() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 9) != null) {
			return (String) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 9).accessFunc(9, new Object[]{},
					this);
		}
		return paramsBody;
	}

	public void setParamsBody(String paramsBody) {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 10) != null) {
			ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 10).accessFunc(10, new Object[] { paramsBody },
					this);
			return;
		}
		// paramsBody is kept separate from the params map; setting one leaves the other unchanged.
		this.paramsBody = paramsBody;
	}

	public HashMap<String, String> getCookie() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 11) != null) {
			return (HashMap<String, String>) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 11).accessFunc(11,
					new Object[]{}, this);
		}
		return cookie;
	}

	public void setCookie(HashMap<String, String> cookie) {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 12) != null) {
			ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 12).accessFunc(12, new Object[] { cookie },
					this);
			return;
		}
		this.cookie = cookie;
	}

	public boolean isCookie() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 13) != null) {
			// The Object result is unboxed to boolean, so the handler must return a Boolean; a
			// null result would throw NullPointerException.
			return (boolean) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 13).accessFunc(13,
					new Object[]{}, this);
		}
		return isCookie;
	}

	/**
	 * This is an overload of setCookie: a boolean sets the isCookie flag, while a HashMap replaces
	 * the cookie map. For example, setCookie(true) leaves the map as it was.
	 */
	public void setCookie(boolean cookie) {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 14) != null) {
			// The flag goes to the handler as a Byte, 1 for true and 0 for false, not as a
			// Boolean. setPox does the same.
			ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 14).accessFunc(14,
					new Object[] { new Byte(cookie ? (byte) 1 : (byte) 0) }, this);
			return;
		}
		isCookie = cookie;
	}

	public String getParams_data() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 15) != null) {
			return (String) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 15).accessFunc(15, new Object[]{},
					this);
		}
		return params_data;
	}

	public void setParams_data(String params_data) {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 16) != null) {
			ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 16).accessFunc(16, new Object[] { params_data },
					this);
			return;
		}
		this.params_data = params_data;
	}

	public boolean isPox() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 17) != null) {
			return (boolean) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 17).accessFunc(17,
					new Object[]{}, this);
		}
		return pox;
	}

	public void setPox(boolean pox) {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 18) != null) {
			ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 18).accessFunc(18,
					new Object[] { new Byte(pox ? (byte) 1 : (byte) 0) }, this);
			return;
		}
		this.pox = pox;
	}

	public boolean isGetDate() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 19) != null) {
			return (boolean) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 19).accessFunc(19,
					new Object[]{}, this);
		}
		// Only the whole word GETDATA matches, in any case. A null method gives false, so a
		// request with no method answers false to every is* test when no handler is registered.
		return method != null && method.equalsIgnoreCase("GETDATA");
	}

	public boolean isPostBody() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 20) != null) {
			return (boolean) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 20).accessFunc(20,
					new Object[]{}, this);
		}
		// equalsIgnoreCase needs the whole string to match. So "postbody" gives true here but
		// false in isPostBodyEx, and "PostBodyEx" gives the reverse.
		return method != null && method.equalsIgnoreCase("POSTBODy");
	}
	public boolean isPostBodyEx() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 21) != null) {
			return (boolean) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 21).accessFunc(21,
					new Object[]{}, this);
		}
		return method != null && method.equalsIgnoreCase("POSTBODyEX");
	}

	public boolean isPost() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 22) != null) {
			return (boolean) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 22).accessFunc(22,
					new Object[]{}, this);
		}
		// A method of "POSTBODY" or "POSTIMAGE" gives false here. The nine names tested by the is*
		// methods all differ ignoring case, so without handlers a method string answers true to at
		// most one of them.
		return method != null && method.equalsIgnoreCase("POST");
	}

	public boolean isGet() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 23) != null) {
			return (boolean) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 23).accessFunc(23,
					new Object[]{}, this);
		}
		return method != null && method.equalsIgnoreCase("GET");
	}

	public boolean isPut() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 24) != null) {
			return (boolean) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 24).accessFunc(24,
					new Object[]{}, this);
		}
		return method != null && method.equalsIgnoreCase("PUT");
	}

	public boolean isDelete() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 25) != null) {
			return (boolean) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 25).accessFunc(25,
					new Object[]{}, this);
		}
		// The literal is lower case, but equalsIgnoreCase makes "DELETE" and "Delete" match as
		// well.
		return method != null && method.equalsIgnoreCase("delete");
	}

	public boolean isUpdate() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 26) != null) {
			return (boolean) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 26).accessFunc(26,
					new Object[]{}, this);
		}
		// The "update" name is matched like the others: ignoring case, the whole string only, and
		// false for null.
		return method != null && method.equalsIgnoreCase("update");
	}

	public boolean isPostImage() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 27) != null) {
			return (boolean) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 27).accessFunc(27,
					new Object[]{}, this);
		}
		return method != null && method.equalsIgnoreCase("POSTIMAGE");
	}

	public String getToken() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 28) != null) {
			return (String) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 28).accessFunc(28, new Object[]{},
					this);
		}
		return token;
	}

	public void setToken(String token) {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 29) != null) {
			ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 29).accessFunc(29, new Object[] { token }, this);
			return;
		}
		this.token = token;
	}

	public long getCurTime() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 30) != null) {
			// The result is unboxed through Long, so a handler returning an Integer would throw
			// ClassCastException here.
			return (long) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 30).accessFunc(30, new Object[]{},
					this);
		}
		return curTime;
	}

	public void setCurTime(long curTime) {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 31) != null) {
			// curTime is autoboxed to a Long inside the array, whereas the boolean setters send a
			// Byte.
			ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 31).accessFunc(31, new Object[] { curTime },
					this);
			return;
		}
		this.curTime = curTime;
	}

	public List<String> getImageList() {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 32) != null) {
			return (List<String>) ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 32).accessFunc(32,
					new Object[]{}, this);
		}
		return imageList;
	}

	public void setImageList(List<String> imageList) {
		if (ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 33) != null) {
			ASMUtils.getInterface("039b2e4380834ac7598137dc0503e259", 33).accessFunc(33, new Object[] { imageList },
					this);
			return;
		}
		// The image list is kept by reference, and null is stored as given.
		this.imageList = imageList;
	}
}
