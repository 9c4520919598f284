/*
 * Writes a Div with positions 150 and 200 through Java serialization and reads it back unchanged.
 * Both values are above 127, the largest signed byte, so the test fails if either position is
 * narrowed to a byte on the way.
 */
package com.eltatro.base.helper.ninepatch;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class DivTest {

    @Test
    public void positionsPast127SurviveSerialization() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new Div(150, 200));
        }
        Div read;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            read = (Div) in.readObject();
        }
        assertEquals(150, read.start);
        assertEquals(200, read.stop);
    }
}
