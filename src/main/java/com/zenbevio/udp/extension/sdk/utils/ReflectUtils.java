/*
 * Sets fields on an object by name through reflection, wrapping the target so calls can be
 * chained. reflect() records the target and its runtime class, field() looks the field up, makes
 * it writable and assigns the value, and get() returns the target.
 */
package com.zenbevio.udp.extension.sdk.utils;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public class ReflectUtils {

    private final Class<?> type;
    private final Object target;


    private ReflectUtils(Class<?> type, Object object) {
        this.type = type;
        this.target = object;
    }

    public static ReflectUtils reflect(Object object) {
        // A null object gets type Object, which declares no fields, so field() then finds nothing
        // to set.
        Class<?> type = object == null ? Object.class : object.getClass();
        return new ReflectUtils(type, object);
    }

    public ReflectUtils field(String name, Object value) {
        try {
            Field field = accessibleField(name);
            // Any failure, such as an unknown name, a type mismatch or a null target for an
            // instance field, is caught and ignored, and this wrapper is still returned.
            field.set(target, unwrap(value));
        } catch (Exception e) {
        }
        return this;
    }

    private Field accessibleField(String name) throws IllegalAccessException {
        Field field = findField(name);
        int modifiers = field.getModifiers();
        // For a final field the FINAL bit is cleared through Field's internal modifiers field;
        // where that field does not exist the modifiers stay as they were.
        if ((modifiers & Modifier.FINAL) == Modifier.FINAL) {
            try {
                Field modifiersField = Field.class.getDeclaredField("modifiers");
                modifiersField.setAccessible(true);
                modifiersField.setInt(field, modifiers & ~Modifier.FINAL);
            } catch (NoSuchFieldException e) {
            }
        }
        return field;
    }

    private Field findField(String name) {
        Class<?> type = getType();
        try {
            // Public fields, inherited ones included, are tried first; otherwise declared fields
            // are searched from the runtime class up through each superclass, and if none matches
            // the first lookup failure is rethrown inside a RuntimeException.
            return makeAccessible(type.getField(name));
        } catch (NoSuchFieldException e) {
            do {
                try {
                    return makeAccessible(type.getDeclaredField(name));
                } catch (NoSuchFieldException ex) {
                    type = type.getSuperclass();
                }
            } while (type != null);
            throw new RuntimeException(e);
        }
    }

    /**
     * Lets one wrapper be passed as a value, assigning its wrapped object instead.
     */
    private Object unwrap(Object object) {
        if (object instanceof ReflectUtils)
            return ((ReflectUtils) object).get();
        return object;
    }


    private <T extends AccessibleObject> T makeAccessible(T accessible) {
        if (accessible == null)
            return null;
        if (accessible instanceof Member) {
            Member member = (Member) accessible;
            // Public members of public classes are returned unchanged; all others get
            // setAccessible(true).
            if (Modifier.isPublic(member.getModifiers()) &&
                    Modifier.isPublic(member.getDeclaringClass().getModifiers())) {
                return accessible;
            }
        }
        if (!accessible.isAccessible()) {
            accessible.setAccessible(true);
        }
        return accessible;
    }

    private Class<?> getType() {
        return type;
    }

    public <T> T get() {
        return (T) target;
    }
}
