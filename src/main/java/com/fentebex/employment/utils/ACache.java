/*
 * Stores strings as files, one file per key, in an ACache folder under the app's cache directory.
 * get builds a new instance on every call, and all instances point at the same folder, so they
 * share data only through the file system. put writes the value as UTF-8 bytes and getAsString
 * reads them back. Both map the key to the same file name through newFile.
 */
package com.fentebex.employment.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 本地缓存：每个key的值存成应用缓存目录下的一个文件
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * 获得缓存对象，缓存目录为 cacheDir/ACache
     */
    public static ACache get(Context ctx) {
        return new ACache(new File(ctx.getCacheDir(), "ACache"));
    }

    /**
     * 保存字符串
     */
    public void put(String key, String value) {
        // 清除缓存会删掉整个目录，所以每次写入前重建
        cacheDir.mkdirs();
        // Opening the stream truncates any existing file, so put replaces the old value. Failures
        // are only printed, so a caller cannot tell that a write failed.
        try (OutputStream out = new FileOutputStream(newFile(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取字符串，没有缓存时返回null
     */
    public String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file's length up front. The loop keeps reading because
            // one read may return fewer bytes than were asked for.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                // If the stream ends early, read stays short, and only the bytes actually read are
                // decoded.
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private File newFile(String key) {
        // The file name is the key's hashCode in decimal; for example, key "a" maps to file "97".
        return new File(cacheDir, key.hashCode() + "");
    }
}
