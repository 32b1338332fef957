/*
 * Converts between JSON text and objects with Gson. parseJson and toJson share one Gson held in a
 * static AtomicReference, while parseJsonList creates its own.
 */
package galbeza.framework.utility;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class JsonUtil {
    private static AtomicReference<Gson> gsonAtomicReference= new AtomicReference<>(new Gson());

    public static synchronized Object parseJson(String res, Class cls){
        Log.i("jsonres",res);
        return gsonAtomicReference.get().fromJson(res,cls);
    }

    public static String toJson(Object object){
        return gsonAtomicReference.get().toJson(object);
    }

    public static <T> List<T> parseJsonList(String body, Class<T> clazz) {
        // For String.class this builds the type List<String>, so Gson creates String elements
        // instead of generic maps.
        Type listType = TypeToken.getParameterized(List.class, clazz).getType();
        return new Gson().fromJson(body, listType);
    }
}
