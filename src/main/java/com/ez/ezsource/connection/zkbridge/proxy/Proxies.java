/*
 * Performs a reflective method call and converts any failure into an unchecked exception: invoke
 * catches it, and one of two handle overloads either rethrows it unchanged or wraps it.
 */
package com.ez.ezsource.connection.zkbridge.proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Proxies {

    private static final Logger L = LoggerFactory.getLogger(Proxies.class);

    /**
     * Invokes the actual method on the target object, rethrowing any failure
     * as an unchecked exception.
     */
    public static Object invoke(Object target, Method method, Object[] args){
        Object r = null;
        try {
            r = method.invoke(target, args);
        } catch (InvocationTargetException te) {
            handle(te);
        } catch (Exception ex) {
            handle(ex);
        }
        // Reached only on success, since both handle methods always throw.
        return r;
    }

    private static void handle(InvocationTargetException te) {
        if (L.isTraceEnabled()) {
            L.trace("Invocation failed.", te);
        }
        // An Error is wrapped with a message, a RuntimeException rethrown unchanged, and a checked
        // exception wrapped.
        Throwable t = te.getTargetException();
        if (!(t instanceof Exception)) {
            throw new RuntimeException("Invocation failed.", t);
        }
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        throw new RuntimeException(t);
    }

    /**
     * Covers reflection failures such as IllegalAccessException, which is wrapped, or
     * IllegalArgumentException, which is rethrown as is.
     */
    private static void handle(Exception ex) {
        if (ex instanceof RuntimeException) {
            throw (RuntimeException) ex;
        }
        throw new RuntimeException(ex);
    }
}
