/*
 * Option object for ApiConstants.api; as an Api.ApiOptions.Optional it lets callers add the API
 * with or without options. Every field is final and the only constructor sets each one to false or
 * null, so any instance carries the same values as DEFAULT.
 */
package app.api;

import com.google.android.gms.common.api.Api;

public final class DefaultOptions implements Api.ApiOptions.Optional {
    public static final DefaultOptions DEFAULT = new DefaultOptions();
    public final String accountName;
    public final boolean allowGuest;
    public final Long expiryMillis;
    public final boolean forceRefresh;
    public final String serverClientId;
    public final boolean requireEmail;
    public final boolean requireIdToken;
    public final Long tokenTtl;

    public DefaultOptions() {
        this.forceRefresh = false;
        this.allowGuest = false;
        this.accountName = null;
        this.requireEmail = false;
        this.requireIdToken = false;
        this.serverClientId = null;
        this.tokenTtl = null;
        this.expiryMillis = null;
    }
}
