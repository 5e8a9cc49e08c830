/*
 * Checks that Proxies.invoke calls the given method reflectively and returns its result, lets an
 * unchecked exception through as it is, and wraps a checked one in a RuntimeException.
 */
package com.ez.ezsource.connection.zkbridge.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.IOException;

import org.junit.Test;

public class ProxiesTest {

    /**
     * These are single shared instances, so assertSame can prove that the very exception thrown is
     * the one that arrives.
     */
    static final IllegalStateException UNCHECKED = new IllegalStateException();
    static final IOException CHECKED = new IOException();

    public static String echo(String s) {
        return s;
    }

    public static void failUnchecked() {
        throw UNCHECKED;
    }

    public static void failChecked() throws IOException {
        throw CHECKED;
    }

    @Test
    public void invokeReturnsTheResultRethrowsUncheckedAndWrapsChecked() throws Exception {
        // The target is null because every method invoked here is static.
        assertEquals("hi", Proxies.invoke(null, ProxiesTest.class.getMethod("echo", String.class), new Object[] {"hi"}));
        assertSame(UNCHECKED, assertThrows(RuntimeException.class,
                () -> Proxies.invoke(null, ProxiesTest.class.getMethod("failUnchecked"), null)));
        assertSame(CHECKED, assertThrows(RuntimeException.class,
                () -> Proxies.invoke(null, ProxiesTest.class.getMethod("failChecked"), null)).getCause());
    }
}
