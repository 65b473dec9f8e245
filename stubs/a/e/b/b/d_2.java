/*
 * Adapter: the obfuscated name of Guava's Collections2.TransformedCollection (a live view of a
 * collection through a function), which the app's code constructs directly. It hands on to the
 * served library's com.google.common.collect.Collections2.transform.
 */
package a.e.b.b;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public class d_2<F, T> extends AbstractCollection<T> {
    private final Collection<T> view;

    public d_2(Collection<F> fromCollection, Function<? super F, T> function) {
        this.view = Collections2.transform(fromCollection, function);
    }

    @Override
    public Iterator<T> iterator() {
        return view.iterator();
    }

    @Override
    public int size() {
        return view.size();
    }
}
