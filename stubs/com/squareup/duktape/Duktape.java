/*
 * Stand-in for the Duktape JavaScript engine (duktape-android), whose native library is built for Android and
 * does not load on this JVM. Only the members the app calls; the scripts run on Rhino (org.mozilla:rhino).
 * A bound object's methods of the bound type are callable from the script; a script error surfaces as Rhino's
 * RhinoException, an exception thrown by a bound object surfaces as itself.
 */
package com.squareup.duktape;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.WrappedException;

import java.io.Closeable;

public final class Duktape implements Closeable {

    private ScriptableObject scope;

    private Duktape() {
        Context context = Context.enter();
        try {
            scope = context.initStandardObjects();
        } finally {
            Context.exit();
        }
    }

    public static Duktape create() {
        return new Duktape();
    }

    public synchronized Object evaluate(String script, String fileName) {
        Context context = Context.enter();
        try {
            Object result = context.evaluateString(scope, script, fileName, 1, null);
            return result == Context.getUndefinedValue() ? null : Context.jsToJava(result, Object.class);
        } catch (WrappedException e) {
            Throwable thrown = e.getWrappedException();
            if (thrown instanceof RuntimeException) {
                throw (RuntimeException) thrown;
            }
            if (thrown instanceof Error) {
                throw (Error) thrown;
            }
            throw e;
        } finally {
            Context.exit();
        }
    }

    public synchronized <T> void set(String name, Class<T> type, T object) {
        Context.enter();
        try {
            ScriptableObject.putProperty(scope, name, new NativeJavaObject(scope, object, type));
        } finally {
            Context.exit();
        }
    }

    @Override
    public synchronized void close() {
        scope = null;
    }
}
