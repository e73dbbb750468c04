/*
 * Stand-in for the view framework this library runs inside: written from its callers in this
 * project, with only the members they call. It is not the framework itself.
 */
package com.iplanet.jato.util;

/**
 * An unsynchronized string buffer.
 */
public class NonSyncStringBuffer {
    private final StringBuilder builder;
    
    public NonSyncStringBuffer() {
        builder = new StringBuilder();
    }
    
    public NonSyncStringBuffer(int capacity) {
        builder = new StringBuilder(capacity);
    }
    
    public NonSyncStringBuffer append(String value) {
        builder.append(value);
        return this;
    }
    
    public NonSyncStringBuffer append(int value) {
        builder.append(value);
        return this;
    }
    
    public String toString() {
        return builder.toString();
    }
}
