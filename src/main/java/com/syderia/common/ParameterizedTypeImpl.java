/*
 * Builds a ParameterizedType by hand from a raw class and its type arguments. For example, raw
 * List with args {String} describes List<String>. The owner is always null, so the type reads as
 * top-level.
 */
package com.syderia.common;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParameterizedTypeImpl implements ParameterizedType {
    public final Class raw;
    public final Type[] args;

    public ParameterizedTypeImpl(Class raw, Type[] args) {
        this.raw = raw;
        this.args = args;
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return args;
    }

    @Override
    public final Type getRawType() {
        return raw;
    }

    @Override
    public final Type getOwnerType() {
        return null;
    }

}
