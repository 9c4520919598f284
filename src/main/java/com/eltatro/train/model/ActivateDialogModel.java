/*
 * Holds a TextView and two strings in plain mutable fields with getters and setters. Each accessor
 * first asks ASMUtils for a handler under this class's key and the accessor's own index, 1 to 6,
 * and runs its one-line body only when none is returned.
 */
package com.eltatro.train.model;

import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

public class ActivateDialogModel {

	private TextView tv;

	public TextView getTv() {
		 // With a handler present, its returned object is cast to TextView and the field is not
		 // read.
		 if (ASMUtils.getInterface("dde27112cb43e2e2ed21632966dc19f1",1) != null) {return (TextView) ASMUtils.getInterface("dde27112cb43e2e2ed21632966dc19f1",1 ).accessFunc(1, new Object[]{}, this);}
		return tv;
	}

	public void setTv(TextView tv) {
		 // A setter that a handler takes over returns right after forwarding the argument, so the
		 // field keeps its old value.
		 if (ASMUtils.getInterface("dde27112cb43e2e2ed21632966dc19f1",2) != null) {ASMUtils.getInterface("dde27112cb43e2e2ed21632966dc19f1",2 ).accessFunc(2, new Object[]{tv}, this);;return;}
		this.tv = tv;
	}

	private String text1;
	private String text2;

	/**
	 * This pair reads and writes text1 despite the Str1 name, and getStr2 and setStr2 serve text2
	 * the same way.
	 */
	public String getStr1() {
		 if (ASMUtils.getInterface("dde27112cb43e2e2ed21632966dc19f1",3) != null) {return (String) ASMUtils.getInterface("dde27112cb43e2e2ed21632966dc19f1",3 ).accessFunc(3, new Object[]{}, this);}
		return text1;
	}

	public void setStr1(String str1) {
		 if (ASMUtils.getInterface("dde27112cb43e2e2ed21632966dc19f1",4) != null) {ASMUtils.getInterface("dde27112cb43e2e2ed21632966dc19f1",4 ).accessFunc(4, new Object[]{str1}, this);;return;}
		this.text1 = str1;
	}

	public String getStr2() {
		 if (ASMUtils.getInterface("dde27112cb43e2e2ed21632966dc19f1",5) != null) {return (String) ASMUtils.getInterface("dde27112cb43e2e2ed21632966dc19f1",5 ).accessFunc(5, new Object[]{}, this);}
		return text2;
	}

	public void setStr2(String str2) {
		 if (ASMUtils.getInterface("dde27112cb43e2e2ed21632966dc19f1",6) != null) {ASMUtils.getInterface("dde27112cb43e2e2ed21632966dc19f1",6 ).accessFunc(6, new Object[]{str2}, this);;return;}
		this.text2 = str2;
	}

}
