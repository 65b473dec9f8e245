/*
 * Wraps an Address and gives it value equality over four of its fields: scheme, path, query and
 * host. Two wrappers around distinct Address objects with matching fields therefore compare equal
 * and hash alike, as hash-based sets and maps need.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Address;
import com.google.common.base.Function;

public class ConfigurationResource {

    public Address resource;

    public ConfigurationResource(Address resource) {
        this.resource = resource;
    }


    /**
     * Each field is compared null-safely: two nulls match, and one null never matches a value.
     * Both wrappers must hold a non-null resource, since its fields are read without a check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof ConfigurationResource)) return false;

        ConfigurationResource that = (ConfigurationResource) o;
        if (resource.scheme != null ? !resource.scheme.equals(that.resource.scheme) : that.resource.scheme != null) return false;
        if (resource.path != null ? !resource.path.equals(that.resource.path) : that.resource.path != null) return false;
        if (resource.query != null ? !resource.query.equals(that.resource.query) : that.resource.query != null) return false;
        if (resource.host != null ? !resource.host.equals(that.resource.host) : that.resource.host != null) return false;

        return true;
    }

    /**
     * Uses the same four fields as equals, folded with multiplier 31. For example, if only scheme
     * is set with hash h, the result is h*31*31*31 = 29791h; if all four are null, the result is
     * 0.
     */
    @Override
    public int hashCode() {
        int result = resource.scheme != null ? resource.scheme.hashCode() : 0;
        result = 31 * result + (resource.path != null ? resource.path.hashCode() : 0);
        result = 31 * result + (resource.query != null ? resource.query.hashCode() : 0);
        result = 31 * result + (resource.host != null ? resource.host.hashCode() : 0);

        return result;
    }

    public static Function<Address, ConfigurationResource> Transformer = new Function<Address, ConfigurationResource>() {
        @Override
        public ConfigurationResource apply(Address o) {
            return new ConfigurationResource(o);
        }
    };
}
