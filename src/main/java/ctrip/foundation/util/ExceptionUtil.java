/*
 * Turns a throwable into the text printStackTrace would print, including its causes, by writing it
 * into an in-memory StringWriter.
 */
package ctrip.foundation.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtil {

    /**
     * The throwable's stack trace as text ("" for null).
     */
    public static String getExceptionDetailInfor(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
