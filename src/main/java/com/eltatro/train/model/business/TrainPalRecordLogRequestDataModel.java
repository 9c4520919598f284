/*
 * Carries the fields of a log record on top of TrainPalBaseModel: level, type, exception, content,
 * API name, request and response. Every accessor first asks ASMUtils for a handler under this
 * class's key and the accessor's own index. Getters use the odd indices 1 to 13 and setters the
 * even indices 2 to 14, in field order. When a handler is present, it receives the arguments
 * packed in an Object array together with this instance. In that case the field is neither read
 * nor written.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalRecordLogRequestDataModel extends TrainPalBaseModel {
    /**
     * Level is a free string and Type an int that reads as 0 until set; neither is checked against
     * any fixed set of values here.
     */
    private String Level;
    private int Type;
    private String Exception;
    private String Content;
    private String APIName;
    private String Request;
    private String Response;

    public String getLevel() {
        if (ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 1) != null) {
            return (String) ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 1).accessFunc(1, new Object[0], this);
        }
        return Level;
    }

    public void setLevel(String level) {
        if (ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 2) != null) {
            ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 2).accessFunc(2, new Object[]{level}, this);
            // Returning here leaves Level unchanged while a handler is active, so a later getLevel
            // with no handler gives back the earlier value.
            return;
        }
        Level = level;
    }

    public int getType() {
        if (ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 3) != null) {
            // The handler's result is unboxed from Integer at this cast; a null or another boxed
            // type would throw here.
            return (int) ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 3).accessFunc(3, new Object[0], this);
        }
        return Type;
    }

    public void setType(int type) {
        if (ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 4) != null) {
            // A primitive cannot go into the Object array as is, so type is boxed to an Integer
            // before it is handed over.
            ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 4).accessFunc(4, new Object[]{new Integer(type)}, this);
            return;
        }
        Type = type;
    }

    public String getException() {
        if (ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 5) != null) {
            return (String) ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 5).accessFunc(5, new Object[0], this);
        }
        return Exception;
    }

    public void setException(String exception) {
        if (ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 6) != null) {
            ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 6).accessFunc(6, new Object[]{exception}, this);
            return;
        }
        Exception = exception;
    }

    public String getContent() {
        if (ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 7) != null) {
            return (String) ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 7).accessFunc(7, new Object[0], this);
        }
        return Content;
    }

    public void setContent(String content) {
        if (ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 8) != null) {
            ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 8).accessFunc(8, new Object[]{content}, this);
            return;
        }
        Content = content;
    }

    public String getAPIName() {
        if (ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 9) != null) {
            return (String) ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 9).accessFunc(9, new Object[0], this);
        }
        return APIName;
    }

    public void setAPIName(String aPIName) {
        if (ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 10) != null) {
            ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 10).accessFunc(10, new Object[]{aPIName}, this);
            return;
        }
        APIName = aPIName;
    }

    /**
     * Request and Response are kept as plain strings exactly as passed; nothing here parses, trims
     * or checks them.
     */
    public String getRequest() {
        if (ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 11) != null) {
            return (String) ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 11).accessFunc(11, new Object[0], this);
        }
        return Request;
    }

    public void setRequest(String request) {
        if (ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 12) != null) {
            ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 12).accessFunc(12, new Object[]{request}, this);
            return;
        }
        Request = request;
    }

    public String getResponse() {
        if (ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 13) != null) {
            return (String) ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 13).accessFunc(13, new Object[0], this);
        }
        return Response;
    }

    public void setResponse(String response) {
        if (ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 14) != null) {
            ASMUtils.getInterface("d77b545b6bcc88d2eedeb9cefff9405f", 14).accessFunc(14, new Object[]{response}, this);
            return;
        }
        Response = response;
    }
}
