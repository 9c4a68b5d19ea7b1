// Stand-in for com.bluelinelabs.logansquare.ConverterUtils (the helper that LoganSquare's Retrofit
// converter keeps in LoganSquare's package; absent from the served logansquare 1.3.7): which
// reflected types LoganSquare can read and write, and their LoganSquare ParameterizedType. It is
// in LoganSquare's package to reach the package-private ParameterizedType.ConcreteParameterizedType.
package com.bluelinelabs.logansquare;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class ConverterUtils {

    private ConverterUtils() {
    }

    /** A class with a mapper, a List of such, a Map from String to such, or a generic class with a mapper. */
    public static boolean isSupported(Type type) {
        if (type instanceof Class) {
            return LoganSquare.supports((Class<?>) type);
        }
        if (type instanceof java.lang.reflect.ParameterizedType) {
            java.lang.reflect.ParameterizedType parameterized = (java.lang.reflect.ParameterizedType) type;
            Type rawType = parameterized.getRawType();
            Type[] arguments = parameterized.getActualTypeArguments();
            if (rawType == List.class) {
                return isSupported(arguments[0]);
            }
            if (rawType == Map.class) {
                return arguments[0] == String.class && isSupported(arguments[1]);
            }
            return LoganSquare.supports(parameterizedTypeOf(type));
        }
        return false;
    }

    public static ParameterizedType<?> parameterizedTypeOf(Type type) {
        return new ParameterizedType.ConcreteParameterizedType<>(type);
    }
}
