/*
 * Base for serializable models, giving a deep copy made by writing the object to an in-memory byte
 * stream with Java serialization and reading it back.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class TrainPalBaseModel implements Serializable,Cloneable {
    
    public  TrainPalBaseModel myClone(){
    	if (ASMUtils.getInterface("c8014b8cb6254fd790d9949d23107b41",1) != null) {return (TrainPalBaseModel) ASMUtils.getInterface("c8014b8cb6254fd790d9949d23107b41",1 ).accessFunc(1, new Object[]{}, this);}
        TrainPalBaseModel tempModel = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            // The whole reachable object graph is written, so every non-transient field of a
            // subclass must be Serializable, or the write throws an IOException that is caught
            // below.
            objectOutputStream.writeObject(this);
            
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            tempModel = (TrainPalBaseModel) objectInputStream.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Returns null when writing or reading failed, after printing the stack trace, so callers
        // must check for null.
        return tempModel;
    }
}
