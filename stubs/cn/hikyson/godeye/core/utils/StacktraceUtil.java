// Stand-in for AndroidGodEye's StacktraceUtil (cn.hikyson.godeye:godeye-core), which no registry
// here serves: a thread's stack as one line a frame.
package cn.hikyson.godeye.core.utils;

import java.util.ArrayList;
import java.util.List;

public class StacktraceUtil {

    public static List<String> getStack(StackTraceElement[] elements) {
        List<String> stack = new ArrayList<>();
        if (elements != null) {
            for (StackTraceElement element : elements) {
                stack.add(String.valueOf(element));
            }
        }
        return stack;
    }
}
