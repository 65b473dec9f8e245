/*
 * Adapter: the obfuscated name of Guava's com.google.common.collect.Lists, with only the member
 * the app's code calls (c = Lists.transform), handing on to the served library.
 */
package a.e.b.b;

import com.google.common.base.Function;

import java.util.List;

public final class k {
    private k() {
    }

    public static <F, T> List<T> c(List<F> fromList, Function<? super F, ? extends T> function) {
        return com.google.common.collect.Lists.transform(fromList, function);
    }
}
