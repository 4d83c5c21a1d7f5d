/*
 * Maps text to upper-case pinyin initials for sorting and indexing. getPinYin copies ASCII through
 * and hands every other char to initial. initial encodes the char as GBK, turns the two bytes into
 * an area-position code and searches BOUNDARIES for the interval that holds it. Entry i of LETTERS
 * belongs to the range from BOUNDARIES[i] up to, but not including, BOUNDARIES[i + 1].
 */
package com.zaltaza.wisdom.utils;

import java.nio.charset.Charset;

/**
 * Pinyin initials for sorting and indexing names. GB2312 orders its first-level hanzi by pinyin,
 * so the GBK code of a character tells its initial through the table of letter boundaries below.
 * Rarer hanzi (second level) and other characters are kept as they are.
 */
public class HanziToPinyin {

    private static final Charset GBK = Charset.forName("GBK");

    /** First area-position code of each initial; the last entry ends the first level. */
    private static final int[] BOUNDARIES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    /**
     * The text with each first-level hanzi replaced by its upper-case pinyin initial, e.g. "王老师"
     * gives "WLS".
     */
    public static String getPinYin(CharSequence text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // ASCII chars skip the GBK encoding and are kept as they are.
            sb.append(c < 0x80 ? c : initial(c));
        }
        return sb.toString();
    }

    private static char initial(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GBK);
        // Anything that does not encode to exactly two GBK bytes is returned unchanged.
        if (bytes.length != 2) {
            return c;
        }
        // Each byte minus 160 gives area and position. For example, bytes 0xB0 0xA1 give (176 -
        // 160) * 100 + (161 - 160) = 1601, the first boundary, so the result is 'A'.
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= BOUNDARIES[i] && code < BOUNDARIES[i + 1]) {
                return LETTERS[i];
            }
        }
        // Codes below 1601, or from 5590 on, fall in no interval and keep the original char.
        return c;
    }
}
