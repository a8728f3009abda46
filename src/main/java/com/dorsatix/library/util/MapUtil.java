package com.dorsatix.library.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Bean to Map conversion.
 */
public class MapUtil {
    private MapUtil() {
    }

    /**
     * Returns a mutable map of the object's own instance fields (name to value, nulls included);
     * static and synthetic fields are left out. A null object gives an empty map.
     */
    public static Map<String, Object> objectoMap(Object obj) throws IllegalAccessException {
        Map<String, Object> map = new HashMap<String, Object>();
        if (obj == null) {
            return map;
        }
        for (Field field : obj.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            map.put(field.getName(), field.get(obj));
        }
        return map;
    }
}
