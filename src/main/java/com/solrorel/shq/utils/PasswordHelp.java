/*
 * Stores the remembered login as a User through SharedPreferencesHelper. setEncryption
 * Base64-encodes the password, and setDecrypt decodes it when it is read back. A second path keeps
 * a serialized 3DES key in a file under a help directory. get3DESKey creates the key, saveKey and
 * readKey store and load it at the path getPath builds, and decryptStoredPassword uses it to turn
 * Base64 ciphertext back into text.
 */
package com.solrorel.shq.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.solrorel.shq.Constants;
import com.solrorel.shq.bean.User;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class PasswordHelp {

    /**
     * A null password makes setEncryption throw inside this try, so the exception is printed and
     * nothing is saved.
     */
    public static void savePassword(Context context, String mobile, String pwd, int userType, boolean isSaved) {
        try {
            User user = new User();
            user.setUsername(mobile);
            user.setPassword(setEncryption(pwd));
            user.setSelectType(userType);
            user.setRemember(isSaved);
            SharedPreferencesHelper.save(context, user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static User readPassword(Context context) {
        try {
            User user = SharedPreferencesHelper.load(context, User.class);
            // No saved User gives null. A stored password that is not valid Base64 makes
            // setDecrypt throw, which is caught here and also yields null.
            if (user == null) {
                return null;
            }
            user.setUsername(user.getUsername());
            user.setPassword(setDecrypt(user.getPassword()));
            user.setSelectType(user.getSelectType());
            return user;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String setEncryption(String pwd) {
        String result = null;
        try {
            // NO_WRAP keeps the result on one line with no trailing newline; UTF-8 bytes are
            // encoded, e.g. "ab" becomes "YWI=".
            result = Base64.encodeToString(pwd.getBytes("utf-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String setDecrypt(String pwd) {
        String result = null;
        try {
            // Only UnsupportedEncodingException is caught here; invalid Base64 throws
            // IllegalArgumentException to the caller.
            result = new String(Base64.decode(pwd, Base64.NO_WRAP), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;

    }

    private static String decryptStoredPassword(String pwd) {
        try {
            // Empty input, or no key readable from the help file, returns the input unchanged. A
            // failed decode or decryption returns null.
            if (!TextUtils.isEmpty(pwd)) {
                SecretKey key = readKey(getPath("help"));
                if (key != null) {
                    byte[] strutf = Base64.decode(pwd.getBytes(), Base64.DEFAULT);
                    pwd = decoder3DES(strutf, key);
                }
            }
            return pwd;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存密钥
     */
    public static boolean saveKey(SecretKey key, String fileName) {
        try {
            //生成文件输出流
            FileOutputStream fos = new FileOutputStream(fileName);
            //生成对象输出流，并输出
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            // The key is written with Java serialization, so readKey casts the object back to
            // SecretKey. Any failure returns false.
            oos.writeObject(key);
            oos.flush();
            oos.close();
            return true;
        } catch (Exception e) {
            LogUtils.e("测试", e.toString());
            return false;
        }
    }

    /**
     * 读取密钥
     */
    public static SecretKey readKey(String fileName) {
        // Returns null on any failure, including the empty file getPath creates, since
        // ObjectInputStream cannot read a stream header from it.
        SecretKey key = null;
        FileInputStream fis = null;
        try {
            //生成文件输入流
            fis = new FileInputStream(fileName);
            //生成对象输入流，并读取
            ObjectInputStream ois = new ObjectInputStream(fis);
            //从保存的文件，读取密钥
            key = (SecretKey) ois.readObject();
            ois.close();
        } catch (Exception e) {
            LogUtils.e("测试:读取key:", e.toString());
        } finally {
            // Closing the file stream after ois.close is harmless, and it covers the path where
            // the object stream was never built.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    LogUtils.e("测试:读取key:", e.toString());
                }
            }
        }
        return key;
    }

    public static String getPath(String file) {
        if (TextUtils.isEmpty(file)) {
            return null;
        }
        // The directory and the file are both created when missing, so a later read finds an
        // existing, possibly empty file. An empty name or a failed creation returns null.
        File dir = new File(Constants.getFilePath() + "/help");
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }
        File outFile = new File(dir, file);
        if (!outFile.exists() || !outFile.isFile()) {
            try {
                outFile.createNewFile();
            } catch (Exception e) {
                LogUtils.e("测试:文件创建失败：", e.toString());
                return null;
            }
        }
        return outFile.getPath();
    }

    //创建3DES密钥
    public static SecretKey get3DESKey() {
        try {
            KeyGenerator keyGen = KeyGenerator.getInstance("DESede");
            // 168 bits is the three-key DESede size. The 24 encoded bytes pass through
            // DESedeKeySpec and the factory to produce a key object; failure returns null.
            keyGen.init(168);
            byte[] keyB = keyGen.generateKey().getEncoded();
            DESedeKeySpec spec = new DESedeKeySpec(keyB);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
            SecretKey Deskey = keyFactory.generateSecret(spec);
            return Deskey;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("测试", e.toString());
        }
        return null;

    }

    /**
     * 加密
     *
     * @param src 需要加密的密码
     * @param key 密钥
     * @return 密文
     */
    private static byte[] encrypt3DES(String src, SecretKey key) {
        try {
            // ECB with PKCS5 padding needs no IV, so the key alone decides the output; failure
            // returns null rather than throwing.
            Cipher c1 = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            c1.init(Cipher.ENCRYPT_MODE, key);
            return c1.doFinal(src.getBytes("utf-8"));
        } catch (Exception e) {
            System.out.println("加密出错：" + e.getMessage());
            return null;
        }
    }

    /**
     * 解密
     *
     * @param src 需要解密的密文
     * @return 密码
     */
    private static String decoder3DES(byte[] src, SecretKey key) {
        try {
            Cipher c1 = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            // Must use the same transformation as encrypt3DES. A wrong key or corrupt input
            // typically fails the padding check and returns null.
            c1.init(Cipher.DECRYPT_MODE, key);
            System.out.println(2);
            byte[] strTemp = c1.doFinal(src);
            System.out.println(3);
            return new String(strTemp, "utf-8");
        } catch (Exception e) {
            System.out.println("解密出错:" + e.getMessage());
            return null;
        }
    }
}
