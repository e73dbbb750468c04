/*
 * Stand-in for the view framework this library runs inside: written from its callers in this
 * project, with only the members they call. It is not the framework itself.
 */
package com.iplanet.jato.view;

/**
 * Describes a display field.
 */
public interface DisplayFieldDescriptor {
}
