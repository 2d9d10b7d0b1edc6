/*
 * Checks three helpers the account tests rely on: the phone-number check, the phone mask and the
 * MD5 digest. Each test feeds fixed inputs and compares them with literal expected values, run
 * under Robolectric.
 */
package com.evviria.evviria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the account jobs rest on: which phone numbers pass, how one is masked, and the password digest sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Test
    public void phoneNumbersNeedAListedPrefixAndElevenDigits() {
        assertTrue(CommonUtils.isPhoneNumber("13800000000"));
        assertTrue(CommonUtils.isPhoneNumber("15912345678"));
        // Ten digits fail and twelve fail, so the length must be exactly eleven.
        assertFalse(CommonUtils.isPhoneNumber("1380000000"));
        assertFalse(CommonUtils.isPhoneNumber("138000000001"));
        // The length is right here but prefixes 154 and 120 are refused, so a leading 1 alone is
        // not enough.
        assertFalse(CommonUtils.isPhoneNumber("15412345678"));
        assertFalse(CommonUtils.isPhoneNumber("12012345678"));
        // A letter in the last place fails even with eleven characters.
        assertFalse(CommonUtils.isPhoneNumber("1380000000a"));
    }

    @Test
    public void aPhoneNumberIsMaskedInItsFourthToSeventhDigits() {
        assertEquals("186****5520", PhoneMaskUtils.maskPhone("18618615520"));
        // An empty number gives the login/register label instead of a mask.
        assertEquals("登录/注册", PhoneMaskUtils.maskPhone(""));
    }

    @Test
    public void md5IsLowercaseHexOfUtf8AndNullForEmpty() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", CodecUtils.md5("123456"));
        assertEquals("3d4acf94adca8562b4990599b15488de", CodecUtils.md5("中文密码"));
        // Empty and null both give null, not a digest.
        assertNull(CodecUtils.md5(""));
        assertNull(CodecUtils.md5(null));
    }
}
