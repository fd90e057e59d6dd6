package com.solrorel.shq.baiye.utils;

import java.nio.charset.Charset;

/**
 * Chinese text to pinyin initials, for sorting and grouping names by letter. A Chinese character
 * of the GB2312 first level (the common ones) gives the initial of its pinyin, Latin letters and
 * digits are kept; other characters are skipped.
 */
public class Cn2Spell {
    private static final Cn2Spell instance = new Cn2Spell();
    private static final Charset GB2312 = Charset.forName("GB2312");

    /** First GB2312 code of each initial; the first level is ordered by pinyin. */
    private static final int[] LETTER_START = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6,
            0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1};
    private static final char[] LETTERS = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k',
            'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w',
            'x', 'y', 'z'};
    /** Last code of the first level. */
    private static final int LEVEL1_END = 0xD7F9;

    private Cn2Spell() {
    }

    public static Cn2Spell getInstance() {
        return instance;
    }

    /**
     * The initials of the text, e.g. "北京市" gives "bjs"; "unknown" when the first character has
     * no initial (or the text is empty).
     */
    public String getSelling(String chs) {
        if (chs == null || chs.length() == 0) {
            return "unknown";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            char letter = initialOf(c);
            if (letter != 0) {
                sb.append(letter);
            } else if (i == 0) {
                return "unknown";
            }
        }
        return sb.toString();
    }

    private static char initialOf(char c) {
        if (c < 0x80) {
            return Character.isLetterOrDigit(c) ? Character.toLowerCase(c) : 0;
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return 0;
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        if (code < LETTER_START[0] || code > LEVEL1_END) {
            return 0;
        }
        for (int i = LETTER_START.length - 1; i >= 0; i--) {
            if (code >= LETTER_START[i]) {
                return LETTERS[i];
            }
        }
        return 0;
    }
}
