/*
 * One operation taking a session Context, string options and a policy string, returning a
 * ContextRef.
 */
package app.bridge2;

import com.dorlevan.lambda.Context;
import app.model2.ContextRef;

import java.util.Map;

public interface BridgeOpener {
    ContextRef open(Context sessionContext, Map<String, String> options, String policy);
}
