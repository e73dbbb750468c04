/*
 * Stand-in for the view framework this library runs inside: written from its callers in this
 * project, with only the members they call. It is not the framework itself.
 */
package com.iplanet.jato.model;

/**
 * A source of named values that display fields are bound to.
 */
public interface Model {
    /**
     * Returns the value stored under the given name.
     */
    Object getValue(String name);
}
