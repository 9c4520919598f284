/*
 * Carries the payload of a log request: a level, an int type, and five strings for exception text,
 * content, API name, request and response. Every accessor first asks ASMUtils for a handler under
 * this class's key and its own slot. When one is returned, the call and its arguments go to
 * accessFunc together with this, and the field is neither read nor written here. Slots run 1 to 14
 * in field order, odd for getters and even for setters, so a new field needs its pair at the next
 * two slots.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalLogRequestDataModel  extends TrainPalBaseModel {

    /**
     * All fields start as null, or 0 for type, and no accessor checks for null or empty values.
     */
    private String Level;
    private int type;
    private String Exception;
    private String Content;
    private String APIName;
    private String Request;
    private String Response;

    public String getLevel() {
        if (ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 1) != null) {
            return (String) ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 1).accessFunc(1, new Object[0], this);
        } else {
            return this.Level;
        }
    }

    public void setLevel(String level) {
        if (ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 2) != null) {
            ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 2).accessFunc(2, new Object[]{level}, this);
        } else {
            Level = level;
        }
    }

    public int getType() {
        // getInterface is called twice here, once for the test and once for the call. The
        // handler's result is cast to Integer and unboxed, so a null result would throw
        // NullPointerException.
        if (ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 3) != null) {
            return (Integer) ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 3).accessFunc(3, new Object[0], this);
        } else {
            return this.type;
        }
    }

    public void setType(int type) {
        // The int is boxed because accessFunc receives its arguments as an Object array.
        if (ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 4) != null) {
            ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 4).accessFunc(4, new Object[]{new Integer(type)}, this);
        } else {
            // this. is needed because the parameter has the same name as the field; without it the
            // assignment would change only the parameter.
            this.type = type;
        }
    }

    public String getException() {
        if (ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 5) != null) {
            return (String) ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 5).accessFunc(5, new Object[0], this);
        } else {
            return this.Exception;
        }
    }

    public void setException(String exception) {
        if (ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 6) != null) {
            ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 6).accessFunc(6, new Object[]{exception}, this);
        } else {
            this.Exception = exception;
        }
    }

    public String getContent() {
        if (ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 7) != null) {
            return (String) ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 7).accessFunc(7, new Object[0], this);
        } else {
            return this.Content;
        }
    }

    public void setContent(String content) {
        // For example, setContent("x") with a slot 8 handler present calls accessFunc(8, {"x"},
        // this) and leaves Content as it was.
        if (ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 8) != null) {
            ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 8).accessFunc(8, new Object[]{content}, this);
        } else {
            this.Content = content;
        }
    }

    public String getAPIName() {
        if (ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 9) != null) {
            return (String) ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 9).accessFunc(9, new Object[0], this);
        } else {
            return this.APIName;
        }
    }

    public void setAPIName(String APIName) {
        if (ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 10) != null) {
            ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 10).accessFunc(10, new Object[]{APIName}, this);
        } else {
            // The parameter named APIName hides the field, as in setType, so this. selects the
            // field.
            this.APIName = APIName;
        }
    }

    public String getRequest() {
        if (ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 11) != null) {
            return (String) ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 11).accessFunc(11, new Object[0], this);
        } else {
            return this.Request;
        }
    }

    public void setRequest(String request) {
        if (ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 12) != null) {
            ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 12).accessFunc(12, new Object[]{request}, this);
        } else {
            Request = request;
        }
    }

    public String getResponse() {
        if (ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 13) != null) {
            return (String) ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 13).accessFunc(13, new Object[0], this);
        } else {
            return this.Response;
        }
    }

    public void setResponse(String response) {
        if (ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 14) != null) {
            ASMUtils.getInterface("6366c1479bff4bf1cbdfa040ea77a328", 14).accessFunc(14, new Object[]{response}, this);
        } else {
            this.Response = response;
        }
    }
}
