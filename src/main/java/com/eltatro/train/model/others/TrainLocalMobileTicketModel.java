/*
 * Holds one order's journey record: a numeric order ID, a journey ID and type, an outbound/return
 * marker and an open flag, each behind a getter and setter. Every accessor first asks
 * ASMUtils.getInterface for a handler under this class's fixed key and the accessor's own index.
 * When one is returned, the call goes to that handler's accessFunc and the field is left
 * untouched; otherwise the field is read or written directly. The class is Serializable, so
 * instances can go through standard Java serialization.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.io.Serializable;

/**
 * 表示：本地存储用车票票型信息
 */
public class TrainLocalMobileTicketModel extends TrainPalBaseModel implements
		Serializable {
	/**
	 * OrderID is a long, so it reads 0 until setOrderID stores a value.
	 */
	private long OrderID;
	private String JourneyID;
	private String JourneyType;
	/**
	 * Stored as free text; nothing in this class checks it against the out/In values named in the
	 * note.
	 */
	private String OutOrIn;//去为out，返为In ，
	/**
	 * Defaults to false; its accessors are isOpen and setOpen, with no "is" in the setter name.
	 */
	private boolean isOpen;
	/**
	 * Indices under this key run 1 to 10, odd for getters and even for setters, one per accessor;
	 * a new accessor needs an index not already used here.
	 */
	public long getOrderID() {
         if (ASMUtils.getInterface("0db367b2b4bc016c67b9997ebac3cff7", 1) != null) {
             // The handler's result is cast to Long and unboxed on return, so a null result throws
             // NullPointerException and any other type throws ClassCastException.
             return (Long) ASMUtils.getInterface("0db367b2b4bc016c67b9997ebac3cff7", 1).accessFunc(1, new Object[0], this);
         }
         return OrderID;
     }
     
     public void setOrderID(long orderID) {
         if (ASMUtils.getInterface("0db367b2b4bc016c67b9997ebac3cff7", 2) != null) {
             // The long is boxed into a one-element argument array; the method returns right after
             // delegating, so OrderID keeps its previous value.
             ASMUtils.getInterface("0db367b2b4bc016c67b9997ebac3cff7", 2).accessFunc(2, new Object[]{new Long(orderID)}, this);
             return;
         }
         OrderID = orderID;
     }
     
     public String getJourneyID() {
         if (ASMUtils.getInterface("0db367b2b4bc016c67b9997ebac3cff7", 3) != null) {
             // A handler may return null here, which passes straight through to the caller as a
             // null JourneyID.
             return (String) ASMUtils.getInterface("0db367b2b4bc016c67b9997ebac3cff7", 3).accessFunc(3, new Object[0], this);
         }
         return JourneyID;
     }
     
     public void setJourneyID(String journeyID) {
         if (ASMUtils.getInterface("0db367b2b4bc016c67b9997ebac3cff7", 4) != null) {
             ASMUtils.getInterface("0db367b2b4bc016c67b9997ebac3cff7", 4).accessFunc(4, new Object[]{journeyID}, this);
             return;
         }
         JourneyID = journeyID;
     }
     
     public String getJourneyType() {
         if (ASMUtils.getInterface("0db367b2b4bc016c67b9997ebac3cff7", 5) != null) {
             return (String) ASMUtils.getInterface("0db367b2b4bc016c67b9997ebac3cff7", 5).accessFunc(5, new Object[0], this);
         }
         return JourneyType;
     }
     
     public void setJourneyType(String journeyType) {
         if (ASMUtils.getInterface("0db367b2b4bc016c67b9997ebac3cff7", 6) != null) {
             ASMUtils.getInterface("0db367b2b4bc016c67b9997ebac3cff7", 6).accessFunc(6, new Object[]{journeyType}, this);
             return;
         }
         JourneyType = journeyType;
     }
     
     public String getOutOrIn() {
         if (ASMUtils.getInterface("0db367b2b4bc016c67b9997ebac3cff7", 7) != null) {
             return (String) ASMUtils.getInterface("0db367b2b4bc016c67b9997ebac3cff7", 7).accessFunc(7, new Object[0], this);
         }
         return OutOrIn;
     }
     
     public void setOutOrIn(String outOrIn) {
         if (ASMUtils.getInterface("0db367b2b4bc016c67b9997ebac3cff7", 8) != null) {
             ASMUtils.getInterface("0db367b2b4bc016c67b9997ebac3cff7", 8).accessFunc(8, new Object[]{outOrIn}, this);
             return;
         }
         OutOrIn = outOrIn;
     }
     
     public boolean isOpen() {
         if (ASMUtils.getInterface("0db367b2b4bc016c67b9997ebac3cff7", 9) != null) {
             // The result is cast to Boolean here, although setOpen below hands the handler a
             // Byte.
             return (Boolean) ASMUtils.getInterface("0db367b2b4bc016c67b9997ebac3cff7", 9).accessFunc(9, new Object[0], this);
         }
         return isOpen;
     }
     
     public void setOpen(boolean isOpen) {
         if (ASMUtils.getInterface("0db367b2b4bc016c67b9997ebac3cff7", 10) != null) {
             // The flag is sent as a Byte, not a Boolean: setOpen(true) passes Byte 1 and
             // setOpen(false) passes Byte 0.
             ASMUtils.getInterface("0db367b2b4bc016c67b9997ebac3cff7", 10).accessFunc(10, new Object[]{new Byte(isOpen ? (byte)1:(byte)0)}, this);
             return;
         }
         this.isOpen = isOpen;
     }

}
