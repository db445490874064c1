/*
 * Abstract serializable base whose toString uses reflection to print the runtime class name
 * followed by a map of the fields that class declares. Each map entry pairs a field name with its
 * value, the simple name of its type and its modifier text.
 */
package com.quavalia.bulter.tally.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public abstract class ReflectiveBean implements Serializable {

    /**
     * 收集对象声明的字段：字段名 -> {值, 类型简名, 修饰符}
     */
    private static HashMap<String, Object[]> collectFields(Object obj) {

        HashMap<String, Object[]> fields = new HashMap<>();
        try {
            // getDeclaredFields returns only the fields declared on the runtime class itself,
            // including private and static ones, but not fields inherited from a superclass.
            Field[] fs = obj.getClass().getDeclaredFields();
            for (Field f : fs) {
                // Needed so that private fields can be read by f.get.
                f.setAccessible(true);
                Object[] properties = new Object[]{f.get(obj), f.getType().getSimpleName(),
                        Modifier.toString(f.getModifiers())};
                fields.put(f.getName(), properties);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return fields;
    }

    @Override
    public String toString() {
        // HashMap.toString prints each Object[] value by its array identity, not by its contents.
        return getClass().getName() + collectFields(this);
    }

}
