/*
 * Pins the format rules of IDCardUtil and RegxUtils with accepted and refused samples.
 */
package com.albenix.maiterui.logistics.component.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albenix.gangwantechlibrary.component.util.RegxUtils;

import org.junit.Test;

public class IDCardUtilTest {

    @Test
    public void idNumberNeedsItsLengthBirthDateAndCheckDigit() {
        // Accepted: an 18-digit number, one ending in an uppercase X and a 15-digit one. Refused:
        // a wrong last digit, a lowercase x, the 30th of February and 17 digits.
        assertTrue(IDCardUtil.IDCardValidate("110105199001010010"));
        assertTrue(IDCardUtil.IDCardValidate("11010519491231002X"));
        assertTrue(IDCardUtil.IDCardValidate("110105900101001"));
        assertFalse(IDCardUtil.IDCardValidate("110105199001010011"));
        assertFalse(IDCardUtil.IDCardValidate("11010519491231002x"));
        assertFalse(IDCardUtil.IDCardValidate("11010519900230001X"));
        assertFalse(IDCardUtil.IDCardValidate("11010519900101001"));
    }

    @Test
    public void mobileNumbersAndPlates() {
        // isMobile refuses a second digit of 2 and a ten-digit number. isCphm refuses AA12345 and
        // isTlj refuses 鲁A123456, which has a digit where 鲁AD12345 has its D.
        assertTrue(RegxUtils.isMobile("13800000001"));
        assertFalse(RegxUtils.isMobile("12800000001"));
        assertFalse(RegxUtils.isMobile("1380000000"));
        assertTrue(RegxUtils.isCphm("鲁A12345"));
        assertFalse(RegxUtils.isCphm("AA12345"));
        assertTrue(RegxUtils.isTlj("鲁AD12345"));
        assertFalse(RegxUtils.isTlj("鲁A123456"));
    }
}
