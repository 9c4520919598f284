/*
 * Reads startup task definitions from an XML asset and instantiates each listed Task subclass by
 * reflection. parse walks every task element, collects its depends-on names, loads the class named
 * by its path attribute and calls getTask, which picks a constructor with or without a priority
 * int. When the expected constructor is missing, exceptionPatch either tries the other one
 * (non-debug builds) or throws (debug builds). Missing classes are collected and returned next to
 * the built tasks instead of stopping the parse.
 */
package com.ctrip.ibu.framework.common.rocket;

import android.content.Context;
import android.text.TextUtils;

import com.ctrip.ibu.rocket4j.Task;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RocketTaskParser {
    private static final String EXCEPTION_TAG = "ibu.rocket@framework";


    /**
     * Output of parse: built tasks plus class names that could not be loaded; the fields are
     * package-private and IbuRocket reads and extends launchTasks directly.
     */
    public static class TaskParseResult {
        List<Task> launchTasks;
        List<String> notFoundClasses;

        TaskParseResult(List<Task> launchTasks, List<String> notFoundClasses) {
            this.launchTasks = launchTasks;
            this.notFoundClasses = notFoundClasses;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Picks the constructor from the priority attribute: empty uses (String, Set), anything else
     * uses (String, int, Set); e.g. priority "5" calls newInstance(name, 5, dependencies).
     */
    private static Task getTask(Class<?> taskClass, String taskName, String priorityStr, Set<String> dependencies) throws Throwable {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskClass, taskName, priorityStr, dependencies}, null, changeQuickRedirect, true, 14114, new Class[]{Class.class, String.class, String.class, Set.class});
        if (result.isSupported) {
            return (Task) result.result;

        }
        Task task;
        if (TextUtils.isEmpty(priorityStr)) {
            try {
                task = taskClass.asSubclass(Task.class)
                        .getConstructor(String.class, Set.class)
                        .newInstance(taskName, dependencies);
            } catch (NoSuchMethodException e) {
                // The class lacks the constructor matching an empty priority, so the decision
                // passes to exceptionPatch.
                task = exceptionPatch(taskClass, priorityStr, taskName, dependencies);
            }
        } else {
            int priority = 0;
            if (!TextUtils.isEmpty(priorityStr))
                try {
                    // Integer.valueOf throws for text such as "high"; the failure goes to boom and
                    // priority keeps its initial value of 0.
                    priority = Integer.valueOf(priorityStr);
                } catch (Exception e) {
                    IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, EXCEPTION_TAG)
                            .addErrorMsg(String.format("Priority [%s] not integer", priorityStr))
                            .get());
                }

            try {
                task = taskClass.asSubclass(Task.class)
                        .getConstructor(String.class, int.class, Set.class)
                        .newInstance(taskName, priority, dependencies);
            } catch (NoSuchMethodException e) {
                task = exceptionPatch(taskClass, priorityStr, taskName, dependencies);
            }
        }

        return task;
    }

    /**
     * Called when the constructor matching the priority attribute is missing. In non-debug builds
     * it tries the other constructor: an empty priority becomes 0, a given one is dropped; e.g.
     * priority "5" on a class with only (String, Set) builds the task without it. Debug builds
     * throw IllegalArgumentException instead.
     */
    private static Task exceptionPatch(Class<?> taskClass, String priorityStr, String taskName, Set<String> dependencies)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskClass, priorityStr, taskName, dependencies}, null, changeQuickRedirect, true, 14115, new Class[]{Class.class, String.class, String.class, Set.class});
        if (result.isSupported) {
            return (Task) result.result;

        }
        if (!ContextHolder.sDebug) {
            if (TextUtils.isEmpty(priorityStr)) {
                return taskClass.asSubclass(Task.class)
                        .getConstructor(String.class, int.class, Set.class)
                        .newInstance(taskName, 0, dependencies);
            } else {
                return taskClass.asSubclass(Task.class)
                        .getConstructor(String.class, Set.class)
                        .newInstance(taskName, dependencies);
            }
        } else {
            if (TextUtils.isEmpty(priorityStr)) {
                throw new IllegalArgumentException("Please use constructor without priority in your Task");
            } else {
                throw new IllegalArgumentException("Please use constructor with priority in your Task");
            }
        }
    }

    /**
     * Opens the asset, builds a DOM document and turns each task element into a Task; any
     * exception other than a missing class propagates to the caller.
     */
    public static TaskParseResult parse(Context context, String file) throws Throwable {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, file}, null, changeQuickRedirect, true, 14113, new Class[]{Context.class, String.class});
        if (result.isSupported) {
            return (TaskParseResult) result.result;

        }
        List<Task> launchTasks = new ArrayList<>();
        List<String> notFoundClasses = new ArrayList<>();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        Document document;
        InputStream in = context.getAssets().open(file);
        try {
            document = factory.newDocumentBuilder().parse(in);
        } finally {
            in.close();
        }
        Element rootElement = document.getDocumentElement();
        // getElementsByTagName searches all descendants of the root, so task elements are found at
        // any depth.
        NodeList taskList = rootElement.getElementsByTagName("task");
        if (taskList != null && taskList.getLength() != 0) {
            for (int i = 0; i < taskList.getLength(); ++i) {
                Element taskElement = (Element) taskList.item(i);
                NodeList dependents = taskElement.getElementsByTagName("depends-on");
                // A HashSet, so repeated depends-on entries collapse into one dependency.
                Set<String> dependencies = new HashSet<>();
                for (int j = 0; j < dependents.getLength(); j++) {
                    Element dependentElement = (Element) dependents.item(j);
                    String dependencyClass = dependentElement.getTextContent();
                    dependencies.add(dependencyClass);
                }

                // Absent attributes come back empty, so TextUtils.isEmpty treats a missing
                // priority or name the same as a blank one.
                String taskClassName = taskElement.getAttribute("path");
                String priorityStr = taskElement.getAttribute("priority");
                String attrTaskName = taskElement.getAttribute("name");


                Class<?> taskClass;
                try {
                    taskClass = Class.forName(taskClassName);
                } catch (ClassNotFoundException e) {
                    // An unloadable class is recorded and its task skipped; the loop goes on with
                    // the next element.
                    notFoundClasses.add(taskClassName);
                    continue;
                }

                Task task = getTask(taskClass, attrTaskName, priorityStr, dependencies);
                // An empty name attribute accepts whatever name the task reports; a non-empty one
                // must equal task.getTaskName(), otherwise the whole parse fails with
                // IllegalStateException.
                if (TextUtils.isEmpty(attrTaskName) || attrTaskName.equals(task.getTaskName())) {
                    launchTasks.add(task);
                } else {
                    throw new IllegalStateException("Task name in assets must same as taskName in launchTask class, or u can just leave name field null in assets");
                }
            }

            // A file with no task elements reaches the else branch and returns two empty lists.
            return new TaskParseResult(launchTasks, notFoundClasses);
        } else {
            return new TaskParseResult(launchTasks, notFoundClasses);
        }
    }
}
