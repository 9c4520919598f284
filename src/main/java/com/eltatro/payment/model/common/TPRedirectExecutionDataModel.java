/*
 * Describes a redirect step with an integer type, a host name, a URL and a post data string. Each
 * of the four properties pairs an odd dispatcher index for its getter with the next even index for
 * its setter, from 1 to 8. Every accessor asks ASMUtils for a dispatcher first and uses the field
 * only when none is found. Nothing here checks how the values relate to each other, and any of the
 * strings may be null.
 */
package com.eltatro.payment.model.common;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPRedirectExecutionDataModel extends TrainPalBaseModel {

    private int RedirectType;
    private String HostName;
    private String Url;
    private String PostData;

    public int getRedirectType() {
        if (ASMUtils.getInterface("197d429bad038fb83726a67550f9f767", 1) != null) {
            // The dispatcher's result is unboxed from Integer, so a null return throws
            // NullPointerException.
            return ((Integer) ASMUtils.getInterface("197d429bad038fb83726a67550f9f767", 1)
                    .accessFunc(1, new Object[0], this)).intValue();
        }
        return RedirectType;
    }

    public void setRedirectType(int redirectType) {
        if (ASMUtils.getInterface("197d429bad038fb83726a67550f9f767", 2) != null) {
            // When dispatched, RedirectType is not written; the dispatcher receives the boxed int
            // and this instead.
            ASMUtils.getInterface("197d429bad038fb83726a67550f9f767", 2)
                    .accessFunc(2, new Object[]{new Integer(redirectType)}, this);
            return;
        }
        RedirectType = redirectType;
    }

    public String getHostName() {
        if (ASMUtils.getInterface("197d429bad038fb83726a67550f9f767", 3) != null) {
            return (String) ASMUtils.getInterface("197d429bad038fb83726a67550f9f767", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return HostName;
    }

    public void setHostName(String hostName) {
        if (ASMUtils.getInterface("197d429bad038fb83726a67550f9f767", 4) != null) {
            ASMUtils.getInterface("197d429bad038fb83726a67550f9f767", 4)
                    .accessFunc(4, new Object[]{hostName}, this);
            return;
        }
        HostName = hostName;
    }

    public String getUrl() {
        // The result is cast to String, and null from the dispatcher is returned as is.
        if (ASMUtils.getInterface("197d429bad038fb83726a67550f9f767", 5) != null) {
            return (String) ASMUtils.getInterface("197d429bad038fb83726a67550f9f767", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return Url;
    }

    public void setUrl(String url) {
        if (ASMUtils.getInterface("197d429bad038fb83726a67550f9f767", 6) != null) {
            ASMUtils.getInterface("197d429bad038fb83726a67550f9f767", 6)
                    .accessFunc(6, new Object[]{url}, this);
            return;
        }
        Url = url;
    }

    public String getPostData() {
        if (ASMUtils.getInterface("197d429bad038fb83726a67550f9f767", 7) != null) {
            return (String) ASMUtils.getInterface("197d429bad038fb83726a67550f9f767", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return PostData;
    }

    public void setPostData(String postData) {
        // As with the other setters, a dispatcher replaces the assignment, so PostData keeps its
        // old value.
        if (ASMUtils.getInterface("197d429bad038fb83726a67550f9f767", 8) != null) {
            ASMUtils.getInterface("197d429bad038fb83726a67550f9f767", 8)
                    .accessFunc(8, new Object[]{postData}, this);
            return;
        }
        PostData = postData;
    }
}
