// Stand-in for AndroidGodEye's UninstallException: a report to a module that is not installed.
package cn.hikyson.godeye.core.exceptions;

public class UninstallException extends Exception {
    public UninstallException(String message) {
        super(message);
    }
}
