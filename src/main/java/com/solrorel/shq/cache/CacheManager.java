package com.solrorel.shq.cache;

import android.content.Context;

import com.solrorel.shq.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps serialized objects as files in the app's private files directory, one file per key.
 */
public class CacheManager {

    private static final String CACHE_DIR = "object_cache";

    /**
     * Writes the object under the key, replacing what was there. Returns false when it could not
     * be written (for example when part of the object is not Serializable).
     */
    public static boolean saveObject(Context context, Serializable ser, String file) {
        if (context == null || ser == null || file == null) {
            return false;
        }
        File target = getFile(context, file);
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(new FileOutputStream(target));
            oos.writeObject(ser);
            oos.flush();
            return true;
        } catch (IOException e) {
            LogUtils.e("CacheManager", "saveObject " + file + " failed: " + e);
            target.delete();
            return false;
        } finally {
            close(oos);
        }
    }

    /**
     * The object last saved under the key, or null when there is none or it cannot be read.
     */
    public static Object readObject(Context context, String file) {
        if (context == null || file == null) {
            return null;
        }
        File source = getFile(context, file);
        if (!source.exists()) {
            return null;
        }
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(source);
            ois = new ObjectInputStream(fis);
            return ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            LogUtils.e("CacheManager", "readObject " + file + " failed: " + e);
            // A file written by an older build of the class can no longer be read.
            source.delete();
            return null;
        } finally {
            close(ois);
            close(fis);
        }
    }

    private static File getFile(Context context, String file) {
        File dir = new File(context.getFilesDir(), CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, file);
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
