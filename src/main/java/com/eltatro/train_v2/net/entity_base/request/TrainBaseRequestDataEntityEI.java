/*
 * Holds the two encrypted parts of a request body, as filled by HeaderUtils.getSecurityEncodeInfo:
 * PostData, the DES-encrypted payload, and Token, the RSA-encrypted DES key. Each accessor first
 * checks ASMUtils.getInterface under this class's key with its own index, 1 to 4, and a registered
 * handler's result replaces the field read or write.
 */
package com.eltatro.train_v2.net.entity_base.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train_v2.net.entity_base.common.TrainBaseEntity;

public class TrainBaseRequestDataEntityEI extends TrainBaseEntity {

    /**
     * postData
     */
    private String PostData;

    /**
     * token
     */
    private String Token;

    public String getPostData() {
        if (ASMUtils.getInterface("12d9729e823e83c39f5d8dc76364409c", 1) != null) {
            return (String) ASMUtils.getInterface("12d9729e823e83c39f5d8dc76364409c", 1).accessFunc(1, new Object[]{}, this);
        }
        return PostData;
    }

    public void setPostData(String postData) {
        if (ASMUtils.getInterface("12d9729e823e83c39f5d8dc76364409c", 2) != null) {
            // When a handler takes the write, the return skips the local assignment, so PostData
            // keeps its old value.
            ASMUtils.getInterface("12d9729e823e83c39f5d8dc76364409c", 2).accessFunc(2, new Object[]{postData}, this);
            return;
        }
        PostData = postData;
    }

    public String getToken() {
        if (ASMUtils.getInterface("12d9729e823e83c39f5d8dc76364409c", 3) != null) {
            return (String) ASMUtils.getInterface("12d9729e823e83c39f5d8dc76364409c", 3).accessFunc(3, new Object[]{}, this);
        }
        return Token;
    }

    public void setToken(String token) {
        if (ASMUtils.getInterface("12d9729e823e83c39f5d8dc76364409c", 4) != null) {
            ASMUtils.getInterface("12d9729e823e83c39f5d8dc76364409c", 4).accessFunc(4, new Object[]{token}, this);
            return;
        }
        Token = token;
    }
}
