package com.solrorel.shq.utils.fastshop.stickyheaders;

import java.util.regex.Pattern;

/**
 * Form checks.
 */
public class Validator {
    /** Resident identity card number: 15 digits, or 17 digits and a digit or X. */
    private static final Pattern ID_CARD = Pattern.compile("(^\\d{15}$)|(^\\d{17}[0-9Xx]$)");

    public static boolean isIDCard(String idCard) {
        return idCard != null && ID_CARD.matcher(idCard).matches();
    }
}
