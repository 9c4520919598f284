/*
 * Generic request envelope pairing a TrainPalHeaderModel header with a Data payload of any type T.
 * Unlike TrainBaseRequestEntityEI, it holds the payload object itself rather than encrypted parts.
 * Each accessor defers to an ASMUtils handler when one is registered for its index, 1 to 4.
 */
package com.eltatro.train_v2.net.entity_base.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalHeaderModel;
import com.eltatro.train_v2.net.entity_base.common.TrainBaseEntity;

public class TrainBaseRequestEntity<T> extends TrainBaseEntity {
    /**
     * Header
     */
    private TrainPalHeaderModel Header;

    /**
     * Data
     */
    private T Data;

    public TrainPalHeaderModel getHeader() {
        if (ASMUtils.getInterface("260f730d0ee593e99a36d135c9f8215e", 1) != null) {
            return (TrainPalHeaderModel) ASMUtils.getInterface("260f730d0ee593e99a36d135c9f8215e", 1).accessFunc(1, new Object[]{}, this);
        }
        return Header;
    }

    public void setHeader(TrainPalHeaderModel header) {
        if (ASMUtils.getInterface("260f730d0ee593e99a36d135c9f8215e", 2) != null) {
            ASMUtils.getInterface("260f730d0ee593e99a36d135c9f8215e", 2).accessFunc(2, new Object[]{header}, this);
            return;
        }
        Header = header;
    }

    public T getData() {
        if (ASMUtils.getInterface("260f730d0ee593e99a36d135c9f8215e", 3) != null) {
            // The handler's result is cast to T unchecked. A wrong type does not fail here; it
            // surfaces only where the caller uses the value as T.
            return (T) ASMUtils.getInterface("260f730d0ee593e99a36d135c9f8215e", 3).accessFunc(3, new Object[]{}, this);
        }
        return Data;
    }

    public void setData(T data) {
        if (ASMUtils.getInterface("260f730d0ee593e99a36d135c9f8215e", 4) != null) {
            // A handled write returns early, so Data is left unchanged.
            ASMUtils.getInterface("260f730d0ee593e99a36d135c9f8215e", 4).accessFunc(4, new Object[]{data}, this);
            return;
        }
        Data = data;
    }

}
