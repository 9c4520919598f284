/*
 * Static helpers that compare two doubles by their exact decimal values and turn a string-keyed
 * map into "key:value,key:value" text and back. Each method first asks ASMUtils.getInterface for
 * an object under one fixed string and the method's own index from 1 to 6. When one is returned,
 * the call goes to its accessFunc with that index and the arguments boxed in an array, and its
 * cast result is returned instead of running the local code. Text built by getMapToString uses the
 * comma and colon layout that getStringToMap splits on.
 */
package com.eltatro.train.utils;

import com.miderel.patchdispatcher.ASMUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ArithmeticUtils {

    public static int compareDouble(double doubleA, double doubleB){
        if(ASMUtils.getInterface("860392ebff149a7dccea345768cb7ad9",1)!=null){
            return ((Integer)ASMUtils.getInterface("860392ebff149a7dccea345768cb7ad9",1).accessFunc(1,new Object[]{new Double(doubleA),new Double(doubleB)},null)).intValue();
        }
        // Each double becomes a BigDecimal of its exact binary value, so -0.0 and 0.0 compare
        // equal, while NaN or an infinity throws NumberFormatException.
        BigDecimal A = new BigDecimal(doubleA);
        BigDecimal B = new BigDecimal(doubleB);
        return A.compareTo(B);
    }

    public static boolean ifLess(double doubleA, double doubleB){
        if(ASMUtils.getInterface("860392ebff149a7dccea345768cb7ad9",2)!=null){
            return ((Boolean)ASMUtils.getInterface("860392ebff149a7dccea345768cb7ad9",2).accessFunc(2,new Object[]{new Double(doubleA),new Double(doubleB)},null)).booleanValue();
        }
        BigDecimal A = new BigDecimal(doubleA);
        BigDecimal B = new BigDecimal(doubleB);
        // BigDecimal.compareTo returns only -1, 0 or 1, so testing for -1 here, 0 in ifEqual and 1
        // in ifGreater covers each outcome.
        return A.compareTo(B) == -1;
    }

    public static boolean ifEqual(double doubleA, double doubleB){
        if(ASMUtils.getInterface("860392ebff149a7dccea345768cb7ad9",3)!=null){
            return ((Boolean)ASMUtils.getInterface("860392ebff149a7dccea345768cb7ad9",3).accessFunc(3,new Object[]{new Double(doubleA),new Double(doubleB)},null)).booleanValue();
        }
        BigDecimal A = new BigDecimal(doubleA);
        BigDecimal B = new BigDecimal(doubleB);
        return A.compareTo(B) == 0;
    }

    public static boolean ifGreater(double doubleA, double doubleB){
        if(ASMUtils.getInterface("860392ebff149a7dccea345768cb7ad9",4)!=null){
            return ((Boolean)ASMUtils.getInterface("860392ebff149a7dccea345768cb7ad9",4).accessFunc(4,new Object[]{new Double(doubleA),new Double(doubleB)},null)).booleanValue();
        }
        BigDecimal A = new BigDecimal(doubleA);
        BigDecimal B = new BigDecimal(doubleB);
        return A.compareTo(B) == 1;
    }

    public static String getMapToString(Map<String, Object> map) {
        if(ASMUtils.getInterface("860392ebff149a7dccea345768cb7ad9",5)!=null){
            return (String)ASMUtils.getInterface("860392ebff149a7dccea345768cb7ad9",5).accessFunc(5,new Object[]{map},null);
        }
        Set<String> keySet = map.keySet();
        String[] keyArray = keySet.toArray(new String[keySet.size()]);
        // Sorting the keys makes the output independent of the map's iteration order, so {b=2,
        // a=1} gives "a:1,b:2".
        Arrays.sort(keyArray);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keyArray.length; i++) {
            // String.valueOf turns a null value into "null", which is kept. A value that trims to
            // empty writes no pair, but the comma after it is still added, so {a=1, b=" ", c=2}
            // gives "a:1,,c:2".
            if (String.valueOf(map.get(keyArray[i])).trim().length() > 0) {
                sb.append(keyArray[i]).append(":").append(String.valueOf(map.get(keyArray[i])).trim());
            }
            if (i != keyArray.length - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 功能：String to Map
     */
    public static Map<String, Object> getStringToMap(String str) {
        if(ASMUtils.getInterface("860392ebff149a7dccea345768cb7ad9",6)!=null){
            return (Map)ASMUtils.getInterface("860392ebff149a7dccea345768cb7ad9",6).accessFunc(6,new Object[]{str},null);
        }
        // An empty input splits into one empty piece, which is skipped, giving an empty map; split
        // also drops trailing empty pieces.
        String[] listStr = str.split(",");
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < listStr.length; i++) {
            // An empty piece, such as one left by a dropped blank value, is skipped; any other piece
            // without ':' throws. Text after the first ':' is the value, and a repeated key keeps
            // its last value.
            if (listStr[i].length() == 0) {
                continue;
            }
            String[] param = listStr[i].split(":", 2);
            // Values are stored as Strings, so "a:1" maps a to the text "1", not a number.
            map.put(param[0], param[1]);
        }
        return map;
    }
}
