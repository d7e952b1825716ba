package com.albenix.gangwantechlibrary.component.util;

import java.util.regex.Pattern;

public class RegxUtils {
    /** A mainland mobile number: 11 digits starting 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** A 7-character plate: province, letter, then five letters or digits. */
    private static final Pattern CPHM = Pattern.compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-HJ-NP-Z0-9]{5}$");
    /** An 8-character new-energy plate: province, letter, then D or F and five digits, or five digits and D or F. */
    private static final Pattern TLJ = Pattern.compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z](([DF][A-HJ-NP-Z0-9]\\d{4})|(\\d{5}[DF]))$");

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isCphm(String text) {
        return text != null && CPHM.matcher(text).matches();
    }

    public static boolean isTlj(String text) {
        return text != null && TLJ.matcher(text).matches();
    }
}
