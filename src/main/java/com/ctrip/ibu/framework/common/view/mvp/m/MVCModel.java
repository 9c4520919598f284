/*
 * Concrete AbsModel adding no members, so the abstract base can be instantiated.
 */
package com.ctrip.ibu.framework.common.view.mvp.m;

@Deprecated
public class MVCModel extends AbsModel {

}
