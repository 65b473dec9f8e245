/*
 * Orders two Scope objects by String comparison of their scope URIs, giving a fixed order when
 * sorting scopes; a non-Scope argument throws ClassCastException.
 */
package signin.model;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Orders scopes by their scope URI.
 */
public final class ScopeComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Scope) obj).getScopeUri().compareTo(((Scope) obj2).getScopeUri());
    }
}
