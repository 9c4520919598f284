/*
 * Holds one event's title, description, start, end and location in plain fields. Each of the ten
 * accessors first looks up an ASMUtils handler by this class's key and its own index, with getters
 * odd and setters even, and runs its local body only when the lookup returns null.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;

public class EventModel {

	private String title;

	private String description;

	/**
	 * No check ties end to start, and both default to 0.
	 */
	private long start;

	private long end;

	private String location;

	public String getTitle() {
		 if (ASMUtils.getInterface("0b5264bf32eb945b5870fec594584453",1) != null) {return (String) ASMUtils.getInterface("0b5264bf32eb945b5870fec594584453",1 ).accessFunc(1, new Object[]{}, this);}
		return title;
	}

	public void setTitle(String title) {
		 // A handled setter returns after the forwarded call without writing the field.
		 if (ASMUtils.getInterface("0b5264bf32eb945b5870fec594584453",2) != null) {ASMUtils.getInterface("0b5264bf32eb945b5870fec594584453",2 ).accessFunc(2, new Object[]{title}, this);;return;}
		this.title = title;
	}

	public String getDescription() {
		 if (ASMUtils.getInterface("0b5264bf32eb945b5870fec594584453",3) != null) {return (String) ASMUtils.getInterface("0b5264bf32eb945b5870fec594584453",3 ).accessFunc(3, new Object[]{}, this);}
		return description;
	}

	public void setDescription(String description) {
		 if (ASMUtils.getInterface("0b5264bf32eb945b5870fec594584453",4) != null) {ASMUtils.getInterface("0b5264bf32eb945b5870fec594584453",4 ).accessFunc(4, new Object[]{description}, this);;return;}
		this.description = description;
	}

	public long getStart() {
		 // The handler's Object result is cast to long, which unboxes it, so the result must be a
		 // Long.
		 if (ASMUtils.getInterface("0b5264bf32eb945b5870fec594584453",5) != null) {return (long) ASMUtils.getInterface("0b5264bf32eb945b5870fec594584453",5 ).accessFunc(5, new Object[]{}, this);}
		return start;
	}

	public void setStart(long start) {
		 // The long is boxed as a Long to fit the handler's Object array.
		 if (ASMUtils.getInterface("0b5264bf32eb945b5870fec594584453",6) != null) {ASMUtils.getInterface("0b5264bf32eb945b5870fec594584453",6 ).accessFunc(6, new Object[]{new Long(start)}, this);;return;}
		this.start = start;
	}

	public long getEnd() {
		 if (ASMUtils.getInterface("0b5264bf32eb945b5870fec594584453",7) != null) {return (long) ASMUtils.getInterface("0b5264bf32eb945b5870fec594584453",7 ).accessFunc(7, new Object[]{}, this);}
		return end;
	}

	public void setEnd(long end) {
		 if (ASMUtils.getInterface("0b5264bf32eb945b5870fec594584453",8) != null) {ASMUtils.getInterface("0b5264bf32eb945b5870fec594584453",8 ).accessFunc(8, new Object[]{new Long(end)}, this);;return;}
		this.end = end;
	}

	public String getLocation() {
		 if (ASMUtils.getInterface("0b5264bf32eb945b5870fec594584453",9) != null) {return (String) ASMUtils.getInterface("0b5264bf32eb945b5870fec594584453",9 ).accessFunc(9, new Object[]{}, this);}
		return location;
	}

	public void setLocation(String location) {
		 // The location is stored as given, with no parsing or validation.
		 if (ASMUtils.getInterface("0b5264bf32eb945b5870fec594584453",10) != null) {ASMUtils.getInterface("0b5264bf32eb945b5870fec594584453",10 ).accessFunc(10, new Object[]{location}, this);;return;}
		this.location = location;
	}

}
