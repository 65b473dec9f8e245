package app.collections;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Lists of the configuration's records seen through their wrapper classes (each record element's
 * Transformer).
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    /** The list with the function applied to each element (a view: applied as it is read). */
    public static <F, T> List<T> convertAll(List<F> fromList, Function<? super F, ? extends T> function) {
        return Lists.transform(fromList, function);
    }
}
