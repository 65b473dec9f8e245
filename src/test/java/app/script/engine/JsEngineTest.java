package app.script.engine;

import app.bridge3.ErrorBridgeAdapter;
import app.session3.SessionBinding;
import com.dorlevan.lambda.bridge.command.CommandBridgeImplementation;
import com.dorlevan.lambda.bridge.error.ErrorBridgeImplementation;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * A lambda's script on the JS engine (com.squareup.duktape.Duktape, the stand-in that hands the scripts to Rhino)
 * with the bridges bound as BridgeSession binds them. The bridges' names and the glue scripts are hidden, so the
 * scripts here name the bridges themselves.
 */
public class JsEngineTest {

    @Test
    public void aScriptCallsTheBoundBridge() {
        JsEngine engine = new JsEngine();
        CommandBridgeImplementation command = new CommandBridgeImplementation();
        engine.bindCommandBridge("command", command);

        engine.evaluate("var step = 1 + 2; command.getNext('#P{NEXT' + step + '}');");

        assertEquals("#P{NEXT3}", command.getNext());
    }

    @Test
    public void aScriptErrorReachesTheErrorBridgeOrTheCaller() {
        JsEngine engine = new JsEngine();
        ErrorBridgeAdapter errors = new ErrorBridgeAdapter(engine, new ErrorBridgeImplementation(new SessionBinding(null)));
        engine.bindErrorBridge("error", errors.getErrorBridge());

        engine.evaluate("try { missing(); } catch (e) { error.setException(String(e)); }");
        assertTrue(errors.fetchException(), errors.fetchException().contains("missing"));

        RuntimeException thrown = assertThrows(RuntimeException.class, () -> engine.evaluateNamed("error.setException(", "lambda"));
        assertTrue(thrown.getMessage(), thrown.getMessage().contains("lambda"));
    }
}
