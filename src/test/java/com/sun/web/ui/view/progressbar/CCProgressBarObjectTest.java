/*
 * Checks the percentage holder behind a bar. The constructor must refuse out-of-range values, and
 * equal percentages must give equal objects and hash codes. A Java serialization round trip must
 * keep the value, while a stream carrying an out-of-range value must be refused on reading.
 */
package com.sun.web.ui.view.progressbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class CCProgressBarObjectTest {
    private static byte[] serialize(Object o) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Uses standard Java serialization; closing the stream flushes its buffered block data
        // before the bytes are taken.
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(o);
        out.close();
        return bytes.toByteArray();
    }
    
    private static Object deserialize(byte[] bytes) throws Exception {
        return new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
    }
    
    @Test
    public void constructorRefusesOutOfRange() {
        // Both values just outside 0 to 100 are tried, one past each end.
        for (int percentage : new int[] {-1, 101}) {
            try {
                new CCProgressBarObject(percentage);
                fail(String.valueOf(percentage));
            } catch (IllegalArgumentException e) {
            }
        }
    }
    
    @Test
    public void equalPercentagesAreEqualWithEqualHashes() {
        assertEquals(new CCProgressBarObject(40), new CCProgressBarObject(40));
        assertEquals(new CCProgressBarObject(40).hashCode(), new CCProgressBarObject(40).hashCode());
    }
    
    @Test
    public void serializationRoundTripsAndRefusesOutOfRangeStream() throws Exception {
        byte[] bytes = serialize(new CCProgressBarObject(42));
        assertEquals(new CCProgressBarObject(42), deserialize(bytes));
        // The stream ends with the int's last byte, then the end-of-block marker.
        assertEquals(42, bytes[bytes.length - 2]);
        // 42 and 101 both fit in that last byte with the higher bytes zero, so the edited stream
        // carries 101.
        bytes[bytes.length - 2] = 101;
        try {
            deserialize(bytes);
            fail();
        } catch (InvalidObjectException e) {
        }
    }
}
