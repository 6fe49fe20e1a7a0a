/*
 * Each public pair maps a name to a file in getFilesDir and stores one Java-serialized object in
 * it. A name written as one kind and read as another reads as null. All I/O goes through
 * writeObject and readObject, which are synchronized on the class, so reads and writes within the
 * process never interleave. Failures are printed and swallowed, not thrown.
 */
package com.eltetor.app.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps small objects, string lists and strings in named files of the app's private files
 * directory. A missing or unreadable file reads as null.
 */
public class FileUtils {

    /**
     * Writes a Serializable bean under name, replacing what was there.
     */
    public static void beanToFile(Context context, String name, Object bean) {
        writeObject(context, name, bean);
    }

    public static <T> T fileToBean(Context context, Class<T> clazz, String name) {
        Object object = readObject(context, name);
        // A stored object of another class gives null instead of a ClassCastException.
        return clazz.isInstance(object) ? clazz.cast(object) : null;
    }

    public static void listToFile(Context context, List<String> list, String name) {
        // Copied into an ArrayList so the written object is always a serializable list, whatever
        // list type the caller passed.
        writeObject(context, name, new ArrayList<>(list));
    }

    @SuppressWarnings("unchecked")
    public static List<String> fileToList(Context context, String name) {
        Object object = readObject(context, name);
        // Only the container type is checked; the elements are taken to be strings.
        return object instanceof List ? (List<String>) object : null;
    }

    public static void stringToFile(Context context, String text, String name) {
        writeObject(context, name, text);
    }

    public static String fileToString(Context context, String name) {
        Object object = readObject(context, name);
        return object instanceof String ? (String) object : null;
    }

    public static void deleteFile(Context context, String name) {
        // Context.deleteFile works in the same files directory that writeObject uses, so it
        // removes the file written under that name.
        context.deleteFile(name);
    }

    private static synchronized void writeObject(Context context, String name, Object object) {
        File file = new File(context.getFilesDir(), name);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static synchronized Object readObject(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
