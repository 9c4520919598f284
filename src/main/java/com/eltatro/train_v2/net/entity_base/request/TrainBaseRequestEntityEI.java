/*
 * Envelope for an encrypted request: a TrainHeaderEntity header, as built by
 * HeaderUtils.setHeaderModel, and an Encoded part holding the encrypted payload and its encrypted
 * key. HeaderUtils.getSecurityEncodeInfo returns instances with only Encoded set, or with nothing
 * set after an error, so the header has to be attached separately. Each accessor defers to an
 * ASMUtils handler registered for its index, 1 to 4.
 */
package com.eltatro.train_v2.net.entity_base.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train_v2.net.entity_base.common.TrainBaseEntity;

public class TrainBaseRequestEntityEI extends TrainBaseEntity {

    /**
     * Header
     */
    private TrainHeaderEntity Header;

    /**
     * Encoded
     */
    private TrainBaseRequestDataEntityEI Encoded;

    public TrainHeaderEntity getHeader() {
        if (ASMUtils.getInterface("46a4944c36a4dd01ddf56cee550c97b2", 1) != null) {
            return (TrainHeaderEntity) ASMUtils.getInterface("46a4944c36a4dd01ddf56cee550c97b2", 1).accessFunc(1, new Object[]{}, this);
        }
        return Header;
    }

    public void setHeader(TrainHeaderEntity header) {
        if (ASMUtils.getInterface("46a4944c36a4dd01ddf56cee550c97b2", 2) != null) {
            ASMUtils.getInterface("46a4944c36a4dd01ddf56cee550c97b2", 2).accessFunc(2, new Object[]{header}, this);
            return;
        }
        Header = header;
    }

    public TrainBaseRequestDataEntityEI getEncoded() {
        if (ASMUtils.getInterface("46a4944c36a4dd01ddf56cee550c97b2", 3) != null) {
            return (TrainBaseRequestDataEntityEI) ASMUtils.getInterface("46a4944c36a4dd01ddf56cee550c97b2", 3).accessFunc(3, new Object[]{}, this);
        }
        return Encoded;
    }

    public void setEncoded(TrainBaseRequestDataEntityEI encoded) {
        if (ASMUtils.getInterface("46a4944c36a4dd01ddf56cee550c97b2", 4) != null) {
            // When a handler takes the write, the early return leaves Encoded as it was.
            ASMUtils.getInterface("46a4944c36a4dd01ddf56cee550c97b2", 4).accessFunc(4, new Object[]{encoded}, this);
            return;
        }
        Encoded = encoded;
    }
}
