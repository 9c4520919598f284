/*
 * Builds a JSONObject from an object's public instance fields by reflection. toJson reads each
 * field and writes numbers, booleans, strings and enum names directly. It turns lists into
 * JSONArrays and recurses into other object fields and into list elements that are not simple
 * values, using getListElementType to read a list's declared element class. An exception while
 * walking one object makes that call return null, and for a nested object that null leaves its
 * field out.
 */
package app.util2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonSerializer2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the first type argument of the field's declared type, such as String for
     * List<String>, or null for a raw List. A type argument that is not a plain Class, such as a
     * wildcard or List<List<String>>, fails the cast, and the exception reaches toJson's catch.
     */
    private static Class<?> getListElementType(Field field) {
        AppMethodBeat.i(5718);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{field}, null, changeQuickRedirect, true, 24990, new Class[]{Field.class});
        if (proxy.isSupported) {
            Class<?> result = (Class) proxy.result;
            AppMethodBeat.o(5718);
            return result;
        }
        Type genericType = field.getGenericType();
        if (genericType instanceof ParameterizedType) {
            Type[] actualTypeArguments = ((ParameterizedType) genericType).getActualTypeArguments();
            if (actualTypeArguments.length > 0) {
                Class<?> cls = (Class) actualTypeArguments[0];
                AppMethodBeat.o(5718);
                return cls;
            }
        }
        AppMethodBeat.o(5718);
        return null;
    }

    public static JSONObject toJson(Object object) {
        AppMethodBeat.i(5717);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 24989, new Class[]{Object.class});
        if (proxy.isSupported) {
            JSONObject result = (JSONObject) proxy.result;
            AppMethodBeat.o(5717);
            return result;
        }
        try {
            Class<?> cls = object.getClass();
            JSONObject json = new JSONObject();
            // only public instance fields are serialized
            for (Field field : cls.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    String name = field.getName();
                    Class<?> type = field.getType();
                    field.setAccessible(true);
                    Object obj = field.get(object);
                    // The boxed casts pick JSONObject.put(String, Object), so a null wrapper field
                    // arrives as null. JSONObject.put drops the key for a null value, and the
                    // explicit null puts below do the same.
                    if (type == Integer.TYPE || type == Integer.class) {
                        json.put(name, (Integer) obj);
                    } else if (type == Long.TYPE || type == Long.class) {
                        json.put(name, (Long) obj);
                    } else if (type == Double.TYPE || type == Float.TYPE || type == Double.class || type == Float.class) {
                        json.put(name, (Number) obj);
                    } else if (type == Boolean.TYPE || type == Boolean.class) {
                        json.put(name, (Boolean) obj);
                    } else if (type == String.class) {
                        json.put(name, (String) obj);
                    } else if (type.isEnum()) {
                        if (obj == null) {
                            json.put(name, (Object) null);
                        } else {
                            json.put(name, ((Enum) obj).name());
                        }
                    } else if (List.class.isAssignableFrom(type)) {
                        Class<?> listElementType = getListElementType(field);
                        JSONArray jSONArray = new JSONArray();
                        List<?> list = (List) obj;
                        if (list == null) {
                            json.put(field.getName(), (Object) null);
                        } else {
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                // Strings, numbers, booleans and elements of a raw list are stored
                                // as they are. Any other element class is serialized recursively,
                                // and a null element there becomes null through toJson's catch.
                                if (listElementType == null || listElementType == String.class || Number.class.isAssignableFrom(listElementType) || listElementType == Boolean.class) {
                                    jSONArray.put(list.get(i));
                                } else {
                                    jSONArray.put(toJson(list.get(i)));
                                }
                            }
                            json.put(field.getName(), jSONArray);
                        }
                    } else if (Map.class.isAssignableFrom(type)) {
                        continue;
                    } else if (Set.class.isAssignableFrom(type)) {
                        continue;
                    } else if (Object.class.isAssignableFrom(type)) {
                        json.put(name, toJson(obj));
                    }
                }
            }
            AppMethodBeat.o(5717);
            return json;
        } catch (Exception e) {
            // Reflection or JSON errors return null rather than a partly built object.
            AppMethodBeat.o(5717);
            return null;
        }
    }
}
