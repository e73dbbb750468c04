/*
 * Stand-in for the view framework this library runs inside: written from its callers in this
 * project, with only the members they call. It is not the framework itself.
 */
package com.iplanet.jato.util;

/**
 * Converts values between types.
 */
public class TypeConverter {
    /**
     * A Number gives its int value; anything else is parsed from its string form.
     */
    public static int asInt(Object value) {
        if (value instanceof Number) {
            return ((Number)value).intValue();
        }
        return Integer.parseInt(value.toString());
    }
}
