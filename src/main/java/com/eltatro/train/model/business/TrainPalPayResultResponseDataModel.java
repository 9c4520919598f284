/*
 * Holds a pay-result reply: an interval, a list of ticket codes, a result code, an error code and
 * message, a url, and post data as text. All fourteen accessors follow one shape. Each fetches a
 * handler from ASMUtils.getInterface under this class's key with its own index, 1 to 14 in
 * declaration order. It hands the call to that handler's accessFunc when one is present, and reads
 * or writes the field only when none is.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

public class TrainPalPayResultResponseDataModel extends TrainPalBaseModel {

    /**
     * Interval is a primitive int, so an unset value reads as 0, not null.
     */
    private int Interval;

    public int getInterval() {
        if (ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 1) != null) {
            // The handler must return an Integer here, because the cast unboxes it to int. A null
            // result would throw NullPointerException.
            return (Integer) ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 1).accessFunc(1, new Object[0], this);
        }
        return Interval;
    }

    public void setInterval(int interval) {
        if (ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 2) != null) {
            // The int argument is autoboxed to an Integer to fit the Object array passed to
            // accessFunc.
            ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 2).accessFunc(2, new Object[]{interval}, this);
            return;
        }
        Interval = interval;
    }

    private List<String> TicketCode;

    public List<String> getTicketCode() {
        if (ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 3) != null) {
            // The cast is to the raw List type, so the String element type is not checked here. A
            // wrong element type surfaces only when a caller reads an element.
            return (List) ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 3).accessFunc(3, new Object[0], this);
        }
        return TicketCode;
    }

    public void setTicketCode(List<String> ticketCode) {
        if (ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 4) != null) {
            // When there is no handler, the list reference is stored as is, with no copy. Later
            // changes the caller makes to that list show through getTicketCode.
            ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 4).accessFunc(4, new Object[]{ticketCode}, this);
            return;
        }
        TicketCode = ticketCode;
    }

    private String ResultCode;

    public String getResultCode() {
        if (ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 5) != null) {
            return (String) ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 5).accessFunc(5, new Object[0], this);
        }
        return ResultCode;
    }

    public void setResultCode(String resultCode) {
        if (ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 6) != null) {
            ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 6).accessFunc(6, new Object[]{resultCode}, this);
            return;
        }
        ResultCode = resultCode;
    }

    private String ErrorCode;

    public String getErrorCode() {
        if (ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 7) != null) {
            return (String) ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 7).accessFunc(7, new Object[0], this);
        }
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        if (ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 8) != null) {
            ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 8).accessFunc(8, new Object[]{errorCode}, this);
            return;
        }
        ErrorCode = errorCode;
    }

    private String Message;

    public String getMessage() {
        if (ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 9) != null) {
            return (String) ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 9).accessFunc(9, new Object[0], this);
        }
        return Message;
    }

    public void setMessage(String message) {
        if (ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 10) != null) {
            ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 10).accessFunc(10, new Object[]{message}, this);
            return;
        }
        Message = message;
    }

    private String Url;

    public String getUrl() {
        if (ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 11) != null) {
            return (String) ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 11).accessFunc(11, new Object[0], this);
        }
        return Url;
    }

    public void setUrl(String url) {
        // The url is stored without any check of its form, so null and empty strings pass through
        // unchanged.
        if (ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 12) != null) {
            ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 12).accessFunc(12, new Object[]{url}, this);
            return;
        }
        Url = url;
    }

    /**
     * PostData is kept as one String, and nothing here splits or encodes it.
     */
    private String PostData;

    public String getPostData() {
        if (ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 13) != null) {
            return (String) ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 13).accessFunc(13, new Object[0], this);
        }
        return PostData;
    }

    public void setPostData(String postData) {
        if (ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 14) != null) {
            ASMUtils.getInterface("3aedef5c4fbd95e34aac670a3aefaa9d", 14).accessFunc(14, new Object[]{postData}, this);
            return;
        }
        PostData = postData;
    }

}
