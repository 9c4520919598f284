/*
 * Carries a result's message, code and success flag; message and code have getters and setters,
 * while success can only be set.
 */
package model;

public class ResultInfo {
    private String message;
    private int code;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
