/*
 * Loads classes by name through the current application's class loader and instantiates them
 * reflectively, returning null if loading or construction throws.
 */
package ctrip.android.sephone.apiutils.jazz;

import ctrip.android.sephone.api.Instance;

public class Helper {

    public static ClassLoader getClassLoader(){
        return Instance.getCurrentApplication().getClassLoader();
    }

    public static Object newInstance(String className){
        Object result=null;
        try {
            result=getClassLoader().loadClass(className).newInstance();
        }catch (Exception e){
            //filter
        }
        return result;
    }

}
