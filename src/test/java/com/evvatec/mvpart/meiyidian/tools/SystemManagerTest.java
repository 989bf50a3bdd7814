/*
 * Checks SystemManager.checkPassword against the accepted and rejected cases. A password needs six
 * or more characters, only letters and digits, and at least one of each. Null must give false
 * rather than throw.
 */
package com.evvatec.mvpart.meiyidian.tools;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SystemManagerTest {

    /** Register, Forget and SetPassword accept a password only when this rule holds. */
    @Test
    public void passwordNeedsSixOrMoreLettersAndDigitsWithBoth() {
        assertTrue(SystemManager.checkPassword("abc123"));
        assertTrue(SystemManager.checkPassword("Passw0rdLonger"));

        assertFalse(SystemManager.checkPassword("ab123"));
        assertFalse(SystemManager.checkPassword("abcdefg"));
        assertFalse(SystemManager.checkPassword("1234567"));
        assertFalse(SystemManager.checkPassword("abc 123"));
        assertFalse(SystemManager.checkPassword(null));
    }
}
