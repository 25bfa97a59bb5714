/*
 * Collects the names of instance fields of any visibility declared by a class and by all its
 * superclasses below Object.
 */
package cn.pelvirio.common.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;

/**
 * 类结构实用方法
 */
public class ClassUtil {

    /**
     * 类及其父类声明的非静态字段名
     *
     * @param cls
     * @return HashSet
     */
    public static HashSet<String> getClassField(Class<?> cls) {
        HashSet<String> fieldset = new HashSet<String>();
        // Interfaces are not visited, and a field name that a subclass redeclares appears only
        // once in the set.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    fieldset.add(field.getName());
                }
            }
        }
        return fieldset;
    }
}
