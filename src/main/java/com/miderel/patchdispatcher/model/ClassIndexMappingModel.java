package com.miderel.patchdispatcher.model;

/**
 * One entry of a patch's class map file: an app class's name and the index that its hooks pass to
 * {@link com.miderel.patchdispatcher.ASMUtils}, the key of ASMUtils.mInterface.
 */
public class ClassIndexMappingModel {
    private String className;
    private String classIndex;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassIndex() {
        return classIndex;
    }

    public void setClassIndex(String classIndex) {
        this.classIndex = classIndex;
    }
}
