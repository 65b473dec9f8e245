/*
 * Adapter: the obfuscated name of Guava's com.google.common.base.Predicate, as the app's code
 * calls it. It only narrows the served library's interface; apply comes from Guava.
 */
package a.e.b.a;

public interface c_2<T> extends com.google.common.base.Predicate<T> {
}
