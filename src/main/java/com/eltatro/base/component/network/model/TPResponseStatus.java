/*
 * Data holder for the status block of a network response: an acknowledgement, build and version
 * strings, a timestamp, a response code and description, a message, a user id, and two lists of
 * nested entries, one for errors and one for extensions. Every getter and setter stores or returns
 * its value as-is, with no parsing, defaulting or validation, so every field stays null until it
 * is set. The two nested types describe the list entries.
 */
package com.eltatro.base.component.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TPResponseStatus extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String Ack;
	private String Build;
	/**
	 * Each entry pairs an error code with its message text.
	 */
	private List<ErrorDataType> Errors;
	private List<ExtensionType> Extension;
	private String msg;
	/**
	 * The code is kept as text rather than a number, so any check against it must compare strings.
	 */
	private String ResponseCode;
	private String responseDesc;
	private String userID;
	private String Timestamp;
	private String Version;

	public String getAck() {
		return Ack;
	}

	public void setAck(String ack) {
		Ack = ack;
	}

	public String getBuild() {
		return Build;
	}

	public void setBuild(String build) {
		Build = build;
	}

	/**
	 * Returns the stored list itself, so changes made through it also change this object.
	 */
	public List<ErrorDataType> getErrors() {
		return Errors;
	}

	public void setErrors(List<ErrorDataType> errors) {
		Errors = errors;
	}

	public List<ExtensionType> getExtension() {
		return Extension;
	}

	public void setExtension(List<ExtensionType> extension) {
		Extension = extension;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getResponseCode() {

		return ResponseCode;
	}

	public void setResponseCode(String responseCode) {
		ResponseCode = responseCode;
	}

	public String getResponseDesc() {
		return responseDesc;
	}

	public void setResponseDesc(String responseDesc) {
		this.responseDesc = responseDesc;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getTimestamp() {
		return Timestamp;
	}

	public void setTimestamp(String timestamp) {
		Timestamp = timestamp;
	}

	public String getVersion() {
		return Version;
	}

	public void setVersion(String version) {
		Version = version;
	}


	/**
	 * One extension entry: an id and a value, plus a content type and version that describe the
	 * value, all as strings.
	 */
	public static class ExtensionType extends TrainPalBaseModel {
		public static ChangeQuickRedirect changeQuickRedirect;
		private String ContentType;
		private String Id;
		private String Value;
		private String Version;

		public String getContentType() {
			return ContentType;
		}

		public void setContentType(String contentType) {
			ContentType = contentType;
		}

		public String getId() {
			return Id;
		}

		public void setId(String id) {
			Id = id;
		}

		public String getValue() {
			return Value;
		}

		public void setValue(String value) {
			Value = value;
		}

		public String getVersion() {
			return Version;
		}

		public void setVersion(String version) {
			Version = version;
		}

	}

	/**
	 * One error entry: an error code string paired with its message.
	 */
	public static class ErrorDataType extends TrainPalBaseModel {
		public static ChangeQuickRedirect changeQuickRedirect;
		private String ErrorCode;
		private String Message;

		public String getErrorCode() {
			return ErrorCode;
		}

		public void setErrorCode(String errorCode) {
			ErrorCode = errorCode;
		}

		public String getMessage() {
			return Message;
		}

		public void setMessage(String message) {
			Message = message;
		}

	}

}
