/*
 * Copies a slice of an array into a new array of the same component type, filling with nulls where
 * the range runs past the source's end. A patch hook is consulted first, and its result is
 * returned instead when it reports support.
 */
package ctrip.android.basebusiness.ui.wheeldatepicker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Array;

public class CtripWheelCVArrays {
  public static ChangeQuickRedirect changeQuickRedirect;
  


  public static <T> T[] copyOfRange(T[] original, int from, int to) {
    Object[] args = { original, new Integer(from), new Integer(to) };
    ChangeQuickRedirect changeQuickRedirect = CtripWheelCVArrays.changeQuickRedirect;
    Class[] paramTypes = new Class[3];
    paramTypes[0] = Object[].class;
    paramTypes[2] = paramTypes[1] = int.class;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(args, null, changeQuickRedirect, true, 34576, paramTypes);
    if (patchProxyResult.isSupported)
      return (T[])patchProxyResult.result; 
    int i = original.length;
    if (from > to)
      throw new IllegalArgumentException(); 
    if (from < 0 || from > i)
      throw new ArrayIndexOutOfBoundsException(); 
    // Example: length 5, from 3, to 7 gives a new length of 4 and j = min(4, 2) = 2, so the copy
    // holds two elements followed by two nulls.
    to -= from;
    int j = Math.min(to, i - from);
    T[] copy = (T[])Array.newInstance(original.getClass().getComponentType(), to);
    System.arraycopy(original, from, copy, 0, j);
    return copy;
  }
}
