// Stand-in for the B4A JavaObject library: reflection on any Java object or class.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Wraps the module's current activity, else its context (service or application). */
    public JavaObject InitializeContext(BA ba) {
        BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        setObject(ba.activity != null ? ba.activity : activityBA != null && activityBA.activity != null ? activityBA.activity : ba.context);
        return this;
    }

    /** Wraps a class: fields and methods are then looked up as static ones. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    public Object GetField(String name) throws Exception {
        Field f = findField(name);
        return f.get(target());
    }

    public JavaObject GetFieldJO(String name) throws Exception {
        return wrap(GetField(name));
    }

    /** Calls the method of that name whose parameters take args (primitives boxed, strings to enum constants). */
    public Object RunMethod(String name, Object[] args) throws Exception {
        if (args == null)
            args = new Object[0];
        for (Class<?> c = type(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                    Object[] converted = convert(m.getParameterTypes(), args);
                    if (converted == null)
                        continue;
                    try {
                        m.setAccessible(true);
                    } catch (RuntimeException e) {
                        // public members of classes outside reach stay callable as they are
                    }
                    try {
                        return m.invoke(target(), converted);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                    }
                }
            }
        }
        throw new NoSuchMethodException(type().getName() + "." + name + " taking " + args.length + " argument(s)");
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        return wrap(RunMethod(name, args));
    }

    private Class<?> type() {
        return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
    }

    private Object target() {
        return getObject() instanceof Class ? null : getObject();
    }

    private Field findField(String name) throws NoSuchFieldException {
        for (Class<?> c = type(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(type().getName() + "." + name);
    }

    private static JavaObject wrap(Object o) {
        JavaObject jo = new JavaObject();
        jo.setObject(o);
        return jo;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object[] convert(Class<?>[] types, Object[] args) {
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> t = types[i].isPrimitive() ? box(types[i]) : types[i];
            Object a = args[i];
            if (a == null && types[i].isPrimitive())
                return null;
            if (a instanceof String && t.isEnum()) {
                try {
                    a = Enum.valueOf((Class<Enum>) t, (String) a);
                } catch (IllegalArgumentException e) {
                    return null;
                }
            }
            if (a != null && !t.isInstance(a))
                return null;
            out[i] = a;
        }
        return out;
    }

    private static Class<?> box(Class<?> p) {
        if (p == int.class) return Integer.class;
        if (p == boolean.class) return Boolean.class;
        if (p == long.class) return Long.class;
        if (p == double.class) return Double.class;
        if (p == float.class) return Float.class;
        if (p == short.class) return Short.class;
        if (p == byte.class) return Byte.class;
        return Character.class;
    }
}
