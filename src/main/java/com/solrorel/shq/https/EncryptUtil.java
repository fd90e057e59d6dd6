/*
 * Computes MD5 digests as hex text. The string helpers hash the default-charset bytes of the text
 * and return 32- or 16-character output in upper or lower case. The file helpers stream a file
 * through MessageDigest in 10 MB chunks. Errors in the file helpers are printed and give an empty
 * string instead of an exception.
 */
package com.solrorel.shq.https;

import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 类功能介绍：加密解密类
 */
public class EncryptUtil {

    /**
     * MD5加密(16位密文)
     *
     * @param clearString 需要加密的字符串
     * @param isUpperCase true:大写，false:小写
     */
    public static String MD5StringTo16Bit(String clearString, boolean isUpperCase)
            throws Exception {
        // The 16-character form is the middle of the 32-character digest, characters 8 to 23.
        String md5_32_result = MD5StringTo32Bit(clearString, isUpperCase);
        // A null input yields an empty string from the 32-bit helper, so this returns "" as well.
        if (md5_32_result.length() == 32) {
            return md5_32_result.substring(8, 24);
        }
        return "";
    }

    /**
     * MD5加密(32位密文)
     *
     * @param clearString 需要加密的字符串
     * @param isUpperCase true:大写，false:小写
     */
    public static String MD5StringTo32Bit(String clearString, boolean isUpperCase)
            throws Exception {
        StringBuilder result = new StringBuilder("");

        // A null string skips hashing and returns an empty string.
        if (clearString != null) {

            MessageDigest md5 = null;

            md5 = MessageDigest.getInstance("MD5");

            // getBytes uses the platform default charset, so non-ASCII text can hash differently
            // where that charset differs.
            byte[] bytes = md5.digest(clearString.getBytes());

            for (byte b : bytes) {

                // Masking with 0xFF maps the signed byte to 0 to 255. Byte -1 gives "ff", and byte
                // 10 gives "a", which is padded to "0a".
                String hex = Integer.toHexString(b & 0xFF);

                if (hex.length() == 1) {
                    hex = "0" + hex;
                }//if

                result.append(hex);
            }//for
        }//if

        if (isUpperCase) {
            return result.toString().toUpperCase();
        } else {
            return result.toString().toLowerCase();
        }//if
    }

    /**
     * 通过文件路径获取其MD5值
     */
    public static String getFileMd5(String filePath) {
        // A null or empty path returns "" without touching the file system.
        if (TextUtils.isEmpty(filePath)) return "";
        File file = new File(filePath);
        return getFileMd5(file);
    }

    /**
     * 文件md5获取
     */
    public static String getFileMd5(File file) {
        StringBuilder md5 = new StringBuilder();
        MessageDigest digest;
        RandomAccessFile raf = null;

        try {
            digest = MessageDigest.getInstance("MD5");
            // A null or missing file returns "", but only after the MD5 digest has been obtained.
            if (file == null) return "";
            if (!file.exists()) return "";
            raf = new RandomAccessFile(file, "r");
            int len = -1;
            //10M内存大小
            byte[] buffer = new byte[1024 * 1024 * 10];
            while ((len = raf.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            // Signum 1 makes the digest read as a positive number, but toString(16) drops leading
            // zeros. A digest starting 0x00 0x1a prints 30 characters, and the loop below restores
            // the two zeros.
            md5.append(new BigInteger(1, digest.digest()).toString(16));
            while (md5.length() < 32) {
                md5.insert(0, "0");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file handle on both the success and the error paths.
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return md5.toString();
    }
}
