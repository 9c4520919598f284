/*
 * Snapshots a thread's id, name, state, flags, priority and stack at construction time. Each field
 * is marked `@Expose` so Gson includes it. `convert` maps a list of threads to snapshots and skips
 * null entries.
 */
package com.ctrip.apm.lib.core.thread;

import androidx.annotation.Keep;

import cn.hikyson.godeye.core.utils.StacktraceUtil;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class ThreadInfo implements Serializable {
    @Expose
    public long id;
    /**
     * 线程名
     */
    @Expose
    public String name;
    /**
     * 线程状态
     */
    @Expose
    public String state;

    /**
     * 是否守护线程
     */
    @Expose
    public boolean deamon;
    /**
     * 优先级
     */
    @Expose
    public int priority;

    /**
     * 线程是否存活
     */
    @Expose
    public boolean isAlive;

    /**
     * 线程是否中断
     */
    @Expose
    public boolean isInterrupted;

    /**
     * 线程堆栈
     */
    @Expose
    public List<String> stackTraceElements;


    /**
     * The getters are read one after another, so a thread that changes in between can give a mixed
     * snapshot. `state` is the enum name as a string, such as "RUNNABLE".
     */
    public ThreadInfo(Thread thread) {
        this.id = thread.getId();
        this.name = thread.getName();
        this.state = String.valueOf(thread.getState());
        this.deamon = thread.isDaemon();
        this.priority = thread.getPriority();
        this.isAlive = thread.isAlive();
        this.isInterrupted = thread.isInterrupted();
        this.stackTraceElements = StacktraceUtil.getStack(thread.getStackTrace());
    }

    /**
     * The list itself must be non-null. Null entries are skipped, and the output order follows the
     * input order.
     */
    public static List<ThreadInfo> convert(List<Thread> threads) {
        List<ThreadInfo> threadInfos = new ArrayList<>();
        for (Thread thread : threads) {
            if (thread == null) {
                continue;
            }
            threadInfos.add(new ThreadInfo(thread));
        }
        return threadInfos;
    }

    @Override
    public String toString() {
        return "ThreadInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", state='" + state + '\'' +
                ", deamon=" + deamon +
                ", priority=" + priority +
                ", isAlive=" + isAlive +
                ", isInterrupted=" + isInterrupted +
                ", stackTraceElements=" + stackTraceElements +
                '}';
    }
}
