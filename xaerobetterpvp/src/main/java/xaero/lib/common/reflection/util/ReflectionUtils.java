package xaero.lib.common.reflection.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtils {

    /**
     * Finds a declared method of the owner under the first of its names that exists (SRG, official,
     * intermediary) and makes it accessible; null when none does.
     */
    public static Method getMethodReflection(Class<?> owner, String officialName, String intermediaryName, String intermediaryDescriptor, String srgName, Class<?>[] params) {
        for (String name : new String[] {srgName, officialName, intermediaryName}) {
            try {
                Method method = owner.getDeclaredMethod(name, params);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // try the next name
            }
        }
        return null;
    }

    public static Object getReflectMethodValue(Object target, Method method, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }
}
