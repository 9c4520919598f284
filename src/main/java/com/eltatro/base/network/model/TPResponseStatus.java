/*
 * Holds the status part of a service reply: version, acknowledgement, response code, message,
 * description, user id, build and timestamp, all as unparsed strings, plus typed lists of errors
 * and extensions. Nothing is validated or derived; each getter returns what its setter last
 * stored, or null if it never ran. The two nested classes serve only as element types for those
 * two lists.
 */
package com.eltatro.base.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TPResponseStatus extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String Version;
    private String Ack;
    /**
     * The code is a String, so comparing it with an int such as HttpConfig.RETURN_SUCCESS needs a
     * conversion first, and the caller has to handle a null or non-numeric value.
     */
    private String ResponseCode;
    private String msg;
    private String responseDesc;
    private String userID;
    /**
     * Kept by reference: setErrors stores the caller's list and getErrors returns that same
     * object, so an edit made through either is seen by the other.
     */
    private List<ErrorDataType> Errors;
    private String Build;
    private String Timestamp;
    /**
     * Shares the caller's list in the same way as Errors; null and an empty list are different
     * states here.
     */
    private List<ExtensionType> Extension;

    public String getVersion() {
        return Version;
    }

    public String getAck() {
        return Ack;
    }

    public String getResponseCode() {
        return ResponseCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public String getUserID() {
        return userID;
    }

    public List<ErrorDataType> getErrors() {
        return Errors;
    }

    public String getBuild() {
        return Build;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public List<ExtensionType> getExtension() {
        return Extension;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public void setAck(String Ack) {
        this.Ack = Ack;
    }

    public void setResponseCode(String ResponseCode) {
        this.ResponseCode = ResponseCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setErrors(List<ErrorDataType> Errors) {
        this.Errors = Errors;
    }

    public void setBuild(String Build) {
        this.Build = Build;
    }

    public void setTimestamp(String Timestamp) {
        this.Timestamp = Timestamp;
    }

    public void setExtension(List<ExtensionType> Extension) {
        this.Extension = Extension;
    }

    // 返回的Errors错误列表bean
    public static class ErrorDataType extends TrainPalBaseModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * One error entry is just a message with an error code, both free strings that may each be
         * null.
         */
        private String Message;
        private String ErrorCode;

        public String getMessage() {
            return Message;
        }

        public String getErrorCode() {
            return ErrorCode;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public void setErrorCode(String ErrorCode) {
            this.ErrorCode = ErrorCode;
        }
    }

    public static class ExtensionType extends TrainPalBaseModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * One extension entry; its Version is separate from the outer status Version, and Value
         * stays an unparsed string alongside its ContentType.
         */
        private String Id;
        private String Version;
        private String ContentType;
        private String Value;

        public String getId() {
            return Id;
        }

        public String getVersion() {
            return Version;
        }

        public String getContentType() {
            return ContentType;
        }

        public String getValue() {
            return Value;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public void setContentType(String ContentType) {
            this.ContentType = ContentType;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
