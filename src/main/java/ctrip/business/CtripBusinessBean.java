package ctrip.business;

import java.io.Serializable;

/**
 * The body of a service call or its answer; realServiceCode names the service.
 */
public class CtripBusinessBean implements Serializable, Cloneable {
    public String realServiceCode = "";

    public String getRealServiceCode() {
        return realServiceCode;
    }

    public void setRealServiceCode(String realServiceCode) {
        this.realServiceCode = realServiceCode;
    }

    /**
     * The key under which an answer to this request is cached; subclasses name what makes two
     * requests the same. The bean itself has none.
     */
    public String cacheKey() {
        return "";
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
