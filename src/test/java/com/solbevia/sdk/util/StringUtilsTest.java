/*
 * Checks StringUtils.isEmail on one well-formed address and three rejects: blank input, a name
 * with no at sign or domain, and an address with an inner space.
 */
package com.solbevia.sdk.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The login screen lets an attempt through only with an e-mail address that passes this rule. */
public class StringUtilsTest {

    @Test
    public void emailRuleAcceptsAddressesAndRejectsOtherInput() {
        assertTrue(StringUtils.isEmail("li.ming@solbevia.com"));
        assertFalse(StringUtils.isEmail("   "));
        assertFalse(StringUtils.isEmail("li.ming"));
        assertFalse(StringUtils.isEmail("li ming@solbevia.com"));
    }
}
