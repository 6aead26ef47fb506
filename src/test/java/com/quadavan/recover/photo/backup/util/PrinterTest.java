/*
 * Swaps System.out for an autoflushing buffer around one print call and restores it in finally, so
 * later tests print normally. The test expects the text followed by the platform line separator.
 */
package com.quadavan.recover.photo.backup.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class PrinterTest {
    @Test
    public void printWritesLineToStandardOutput() {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            new Printer().print("hello");
        } finally {
            System.setOut(old);
        }
        assertEquals("hello" + System.lineSeparator(), out.toString());
    }
}
