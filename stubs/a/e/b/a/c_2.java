// Adapter: obfuscated name of Guava's com.google.common.base.Predicate; hands on to the served library.
package a.e.b.a;

public interface c_2<T> extends com.google.common.base.Predicate<T> {
}
