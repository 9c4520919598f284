/*
 * Base type for entities that can be deep-copied: myClone writes the object to an in-memory
 * ObjectOutputStream and reads it back, so referenced objects are copied as well rather than
 * shared with the source.
 */
package com.eltatro.train_v2.net.entity_base.common;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class TrainBaseEntity implements Serializable,Cloneable {

    public TrainBaseEntity myClone() {
        if (ASMUtils.getInterface("41a26940e5d7bedadd8cfe2265c8da8e", 1) != null)
            return (TrainBaseEntity)ASMUtils.getInterface("41a26940e5d7bedadd8cfe2265c8da8e", 1).accessFunc(1, new Object[0], this);
        // Stays null if writing or reading fails, for example when a subclass holds a field that
        // is not Serializable, so callers must handle a null copy.
        TrainBaseEntity or = null;
        try{
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(this);
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bais);
            or = (TrainBaseEntity) ois.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return or;
    }
}
