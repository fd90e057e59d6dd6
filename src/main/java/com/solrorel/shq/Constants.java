package com.solrorel.shq;

import android.os.Environment;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Storage paths and input format checks shared by the app.
 */
public class Constants {

    /** Downloads (update packages, files), below getFilePath(). */
    public static final String DEFAULT_SAVE_FILE_PATH = "/shq/download/";
    /** Crash reports, below getFilePath(). */
    public static final String DEFAULT_SAVE_CRASH_PATH = "/shq/crash/";
    /** Crash logs, below DEFAULT_SAVE_CRASH_PATH. */
    public static final String DEFAULT_SAVE_LOG_PATH = "log/";

    private static final Pattern PHONE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern TELL_PHONE = Pattern.compile("^(0\\d{2,3}-?)?[1-9]\\d{6,7}(-\\d{1,6})?$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z·• ]{2,30}$");
    private static final Pattern QQ = Pattern.compile("^[1-9]\\d{4,10}$");
    private static final Pattern URL = Pattern.compile(
            "^((https?|ftp)://)?([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}(:\\d{1,5})?(/[\\w\\-./?%&=#+~:@!$,;]*)?$");
    private static final Pattern ZIP_CODE = Pattern.compile("^\\d{6}$");
    private static final Pattern ID_NUMBER_15 = Pattern.compile("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    private static final Pattern ID_NUMBER_18 = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Root of the app's files on external storage, without a trailing slash.
     */
    public static String getFilePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** Mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean checkPhoneNumber(String phone) {
        return matches(PHONE_NUMBER, phone);
    }

    /** Fixed-line number, with optional area code (e.g. 020-12345678) and extension. */
    public static boolean checkTellPhone(String phone) {
        return matches(TELL_PHONE, phone);
    }

    public static boolean checkEmail(String email) {
        return matches(EMAIL, email);
    }

    /** 2 to 30 Chinese or Latin letters (a middle dot and spaces allowed). */
    public static boolean checkName(String name) {
        return matches(NAME, name);
    }

    /** QQ number: 5 to 11 digits, not starting with 0. */
    public static boolean checkQQ(String qq) {
        return matches(QQ, qq);
    }

    public static boolean checkURL(String url) {
        return matches(URL, url);
    }

    /** Postal code: 6 digits. */
    public static boolean checkZipCode(String zipCode) {
        return matches(ZIP_CODE, zipCode);
    }

    /**
     * Resident identity card number: 15 digits (old form), or 18 characters whose last one is
     * the check code computed from the first 17 digits.
     */
    public static boolean checkIDNumberForChina(String idNumber) {
        if (TextUtils.isEmpty(idNumber)) {
            return false;
        }
        String id = idNumber.trim();
        if (id.length() == 15) {
            return ID_NUMBER_15.matcher(id).matches();
        }
        if (!ID_NUMBER_18.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }

    private static boolean matches(Pattern pattern, String text) {
        return !TextUtils.isEmpty(text) && pattern.matcher(text.trim()).matches();
    }
}
