package com.sun.web.ui.view.progressbar;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * <p>The <code>CCProgressBarObject</code> holds the fill percentage
 * (0 to 100) of a progress bar.
 */
public final class CCProgressBarObject implements Comparable, Serializable {
    
    static final long serialVersionUID = -8931656458312415122L;
    
    /**
     * This field is always between 0 and 100. The setter and readObject both enforce this range.
     */
    private int fillPercentage = 0;
    
    /**
     * Creates a <code>CCProgressBarObject</code> object.
     */
    public CCProgressBarObject() {
        // An empty bar, with 0% filled.
        this(0);
    }
    
    /**
     * Creates a <code>CCProgressBarObject</code> object.
     */
    public CCProgressBarObject(int fillPercentage) {
        // The setter is reused so that the constructor enforces the same 0 to 100 range.
        setFillPercentage(fillPercentage);
    }
    
    /**
     * Retrieves the fill percentage of this progress bar.
     *
     * @return The fill percentage of this progress bar.
     */
    public int getFillPercentage() {
        return fillPercentage;
    }
    
    /**
     * Sets the fill percentage of this progress bar.
     *
     * @param fillPercentage The fill percentage of this progress bar.
     */
    public void setFillPercentage(int fillPercentage) {
        if ((fillPercentage < 0) || (fillPercentage > 100)) {
            throw new IllegalArgumentException("Invalid fill percentage: " + fillPercentage);
        }
        this.fillPercentage = fillPercentage;
    }
    
    public String toString() {
        return String.valueOf(fillPercentage);
    }
    
    public int compareTo(Object o) throws ClassCastException {
        int value = ((CCProgressBarObject)o).getFillPercentage();
        return (value - fillPercentage);
    }
    
    /**
     * Equality and hashCode both depend only on the percentage, so equal objects share a hash.
     */
    public boolean equals(Object o) {
        if (o instanceof CCProgressBarObject) {
            return (fillPercentage == ((CCProgressBarObject)o).getFillPercentage());
        }
        return false;
    }
    
    public int hashCode() {
        return (fillPercentage);
    }
    
    /**
     * Only the int is written. readObject must read the same single int and re-check the range,
     * because the stream can hold any value.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        s.writeInt(fillPercentage);
    }
    
    private void readObject(ObjectInputStream s)
    throws IOException, ClassNotFoundException {
        // Deserialization does not run the constructor, so this check is the only guard on values
        // read from a stream.
        fillPercentage = s.readInt();
        if ((fillPercentage < 0) || (fillPercentage > 100)) {
            throw new InvalidObjectException("Invalid fill percentage: " + fillPercentage);
        }
    }
}
