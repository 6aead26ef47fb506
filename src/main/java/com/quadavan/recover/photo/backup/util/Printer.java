package com.quadavan.recover.photo.backup.util;

/**
 * Writes the string and a line separator to standard output.
 */
public class Printer {
    public void print(String string){
        System.out.println(string);
    }
}
