// Part of the stand-ins for Firebase Realtime Database and Cloud Firestore (firebase-database,
// firebase-firestore), not served here. Not a Firebase class: what both in-memory stores share.
// Bean mapping as Firebase does it: properties are public getters getX/isX and public fields
// (minus @Exclude); setters and private fields fill properties known that way; numbers are
// stored as Long/Double. Also: JSON seeding (the system property hiitmusic.firebase.seed names a
// file {"database": {...}, "firestore": {...}}) and delivery of callbacks on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.firestore.FieldValue;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps beans to plain stored values and back for both in-memory stores, reads the JSON seed file
 * and posts callbacks to the main looper; the bean mapping follows Firebase's rules only in part,
 * as the notes below show.
 */
public final class StandInSupport {
    private StandInSupport() {}

    private static final class Prop {
        String name;
        Method getter, setter;
        Field field;
    }

    /** Properties of a bean class, keyed by lower-cased name. */
    private static Map<String, Prop> props(Class<?> c, Class<? extends Annotation> exclude) {
        Map<String, Prop> ps = new LinkedHashMap<>();
        for (Method m : c.getMethods()) {
            String n = m.getName();
            int p = n.startsWith("get") ? 3 : n.startsWith("is") ? 2 : 0;
            if (p == 0 || n.length() == p || m.getParameterCount() != 0 || m.getReturnType() == void.class
                    || Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class
                    || m.isBridge() || m.isAnnotationPresent(exclude)) continue;
            prop(ps, name(n.substring(p))).getter = m;
        }
        for (Field f : c.getFields()) {
            if (plainField(f) && !f.isAnnotationPresent(exclude)) prop(ps, f.getName()).field = f;
        }
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                Prop p = m.getName().startsWith("set") && m.getParameterCount() == 1 && !m.isBridge()
                        && !Modifier.isStatic(m.getModifiers()) && !m.isAnnotationPresent(exclude)
                        ? ps.get(name(m.getName().substring(3)).toLowerCase()) : null;
                if (p != null && p.setter == null) {
                    m.setAccessible(true);
                    p.setter = m;
                }
            }
            for (Field f : k.getDeclaredFields()) {
                Prop p = plainField(f) ? ps.get(f.getName().toLowerCase()) : null;
                if (p != null && p.field == null) {
                    f.setAccessible(true);
                    p.field = f;
                }
            }
        }
        return ps;
    }

    private static boolean plainField(Field f) {
        return (f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !f.isSynthetic();
    }

    private static Prop prop(Map<String, Prop> ps, String name) {
        return ps.computeIfAbsent(name.toLowerCase(), k -> {
            Prop p = new Prop();
            p.name = name;
            return p;
        });
    }

    /** "UID" -> "uid", "NickName" -> "nickName": the leading capitals are lower-cased. */
    private static String name(String s) {
        char[] c = s.toCharArray();
        for (int i = 0; i < c.length && Character.isUpperCase(c[i]); i++) c[i] = Character.toLowerCase(c[i]);
        return new String(c);
    }

    /** A value as stored: null, String, Boolean, Long, Double, List, Map (String keys); beans become maps (nulls kept). */
    public static Object toPlain(Object v, Class<? extends Annotation> exclude) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof FieldValue) return v;
        if (v instanceof Double || v instanceof Float) return ((Number) v).doubleValue();
        if (v instanceof Number) return ((Number) v).longValue();
        // Any Collection becomes a list here, whereas Firebase serializes only Lists and throws
        // for other collections.
        if (v instanceof Collection) {
            List<Object> l = new ArrayList<>();
            for (Object o : (Collection<?>) v) l.add(toPlain(o, exclude));
            return l;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        if (v instanceof Map) {
            // A non-String key fails here with ClassCastException, where Firebase throws
            // DatabaseException for maps with non-string keys.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put((String) e.getKey(), toPlain(e.getValue(), exclude));
            return m;
        }
        try {
            // @PropertyName is not read here, so properties keep their Java-derived names, unlike
            // Firebase, which stores them under the annotated name.
            for (Prop p : props(v.getClass(), exclude).values()) {
                m.put(p.name, toPlain(p.getter != null ? p.getter.invoke(v) : p.field.get(v), exclude));
            }
        } catch (ReflectiveOperationException e) {
            throw fail("Could not serialize " + v.getClass().getName(), e);
        }
        return m;
    }

    /** A stored value converted to the type asked for (bean, Map, List, boxed or primitive number, String...). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object toBean(Object v, Type type, Class<? extends Annotation> exclude) {
        if (type instanceof WildcardType) type = ((WildcardType) type).getUpperBounds()[0];
        Class<?> c = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (v == null || c == Object.class) return v;
        if (c == String.class || c == Boolean.class || c == boolean.class) {
            if (v instanceof String && c == String.class || v instanceof Boolean && c != String.class) return v;
            throw fail("Failed to convert value of type " + v.getClass().getName() + " to " + c.getSimpleName(), null);
        }
        if (c.isPrimitive() || Number.class.isAssignableFrom(c)) {
            if (!(v instanceof Number)) throw fail("Failed to convert a value of type " + v.getClass().getName() + " to " + c.getSimpleName(), null);
            Number n = (Number) v;
            // Values outside the int range wrap silently here, while Firebase throws when a stored
            // number doesn't fit an int.
            if (c == int.class || c == Integer.class) return n.intValue();
            if (c == long.class || c == Long.class) return n.longValue();
            if (c == float.class || c == Float.class) return n.floatValue();
            return n.doubleValue();
        }
        if (Map.class.isAssignableFrom(c) || Collection.class.isAssignableFrom(c)) {
            boolean map = Map.class.isAssignableFrom(c);
            if (!(map ? v instanceof Map : v instanceof List)) throw fail("Expected a " + (map ? "Map" : "List") + " but got " + v.getClass().getName(), null);
            Type[] args = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : null;
            Type item = args == null ? Object.class : args[args.length - 1];
            if (map) {
                Map<String, Object> m = c.isInterface() || c.isAssignableFrom(HashMap.class) ? new HashMap<>() : (Map) create(c);
                for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) m.put(e.getKey(), toBean(e.getValue(), item, exclude));
                return m;
            }
            Collection<Object> l = c.isInterface() || c.isAssignableFrom(ArrayList.class) ? new ArrayList<>() : (Collection) create(c);
            for (Object o : (List<Object>) v) l.add(toBean(o, item, exclude));
            return l;
        }
        // An enum type reaches this check with a String value and fails here, whereas Firebase
        // maps enums to and from their constant names.
        if (!(v instanceof Map)) throw fail("Can't convert object of type " + v.getClass().getName() + " to type " + c.getName(), null);
        Object bean = create(c);
        Map<String, Prop> ps = props(c, exclude);
        for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
            Prop p = ps.get(e.getKey().toLowerCase());
            try {
                if (p != null && p.setter != null) p.setter.invoke(bean, toBean(e.getValue(), p.setter.getGenericParameterTypes()[0], exclude));
                else if (p != null && p.field != null) p.field.set(bean, toBean(e.getValue(), p.field.getGenericType(), exclude));
                else Log.w("ClassMapper", "No setter/field for " + e.getKey() + " found on class " + c.getName());
            } catch (InvocationTargetException x) {
                throw x.getCause() instanceof RuntimeException ? (RuntimeException) x.getCause() : fail(x.getMessage(), x.getCause());
            } catch (IllegalAccessException x) {
                throw fail(x.getMessage(), x);
            }
        }
        return bean;
    }

    private static Object create(Class<?> c) {
        try {
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (NoSuchMethodException e) {
            throw fail("Class " + c.getName() + " does not define a no-argument constructor.", e);
        } catch (ReflectiveOperationException e) {
            throw fail("Could not create " + c.getName(), e);
        }
    }

    private static DatabaseException fail(String message, Throwable cause) {
        DatabaseException e = new DatabaseException(message);
        if (cause != null) e.initCause(cause);
        return e;
    }

    /** JSON text as plain values (LinkedHashMap, ArrayList, String, Boolean, Long, Double); blank gives null. */
    public static Object json(String text) {
        return text == null || text.trim().isEmpty() ? null : plain(JsonParser.parseString(text));
    }

    private static Object plain(JsonElement e) {
        if (e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) m.put(x.getKey(), plain(x.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(plain(x));
            return l;
        }
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        if (e.getAsJsonPrimitive().isString()) return e.getAsString();
        BigDecimal d = e.getAsBigDecimal();
        try {
            return d.longValueExact();
        } catch (ArithmeticException notIntegral) {
            return d.doubleValue();
        }
    }

    /** The part ("database" or "firestore") of the JSON file named by -Dhiitmusic.firebase.seed, or null. */
    public static Object seedFile(String part) {
        String file = System.getProperty("hiitmusic.firebase.seed");
        if (file == null || file.isEmpty()) return null;
        try {
            Object all = json(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            return all instanceof Map ? ((Map<?, ?>) all).get(part) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs a callback later on the main thread, as Firebase delivers its events. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
