/*
 * Immutable holder for the instance and the four strings that TokenRequestCache passes to the
 * instance's token client to start a fetch, in the order senderId, scope, firebaseInstanceId,
 * subtype.
 */
package app.connection;

import com.google.firebase.iid.FirebaseInstanceId;

public final class TokenParams
{
    public final FirebaseInstanceId instanceId;
    public final String senderId;
    public final String scope;
    public final String firebaseInstanceId;
    public final String subtype;
    public TokenParams(FirebaseInstanceId instanceId, String senderId, String scope, String firebaseInstanceId, String subtype) {
        this.instanceId = instanceId;
        this.senderId = senderId;
        this.scope = scope;
        this.firebaseInstanceId = firebaseInstanceId;
        this.subtype = subtype;
    }
}
