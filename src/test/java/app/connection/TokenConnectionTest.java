/*
 * Drives the token client and the bound-service client under Robolectric, playing the remote side
 * by hand. Token tests start a fetch, find the started service intent that carries a Messenger,
 * send a reply Bundle to it, then pump the main looper until the task completes. The last test
 * registers a ServiceBinder for bind requests and checks that queued intents arrive in the order
 * they were enqueued.
 */
package app.connection;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TokenConnectionTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * One executor serves every client a test builds; it is shut down after each test so its
     * thread does not outlive the test.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @After
    public void stop() {
        executor.shutdownNow();
    }

    private InstanceIdRpcClient client(String name) {
        // Each test passes its own app name, since FirebaseApp.initializeApp refuses a name
        // already in use in the process.
        FirebaseApp firebase = FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                .setApplicationId("1:100:android:1").setApiKey("key").setProjectId("project").build(), name);
        return new InstanceIdRpcClient(firebase, new TokenStore(context), executor);
    }

    // The token service runs in this process: it takes the started request and answers to its messenger.
    private void answer(Bundle data) throws Exception {
        Intent request = null;
        // Polls up to 500 times with 10 ms sleeps, about five seconds, since the request may not
        // have been started yet when fetchToken returns.
        for (int i = 0; i < 500 && request == null; i++) {
            request = shadowOf(context).getNextStartedService();
            if (request != null && !(request.getParcelableExtra("") instanceof Messenger)) {
                request = null; // another service the application starts (the badge service)
                continue;
            }
            Thread.sleep(10);
        }
        assertNotNull(request);
        // The request's Messenger is where the client waits for its answer; sending to it plays
        // the part of the token service's reply.
        Messenger replyTo = request.getParcelableExtra("");
        Message message = Message.obtain();
        message.setData(data);
        replyTo.send(message);
    }

    private static void await(tasks.Task<?> task) throws InterruptedException {
        // Idling the main looper runs the client's posted callbacks; the loop stops after about
        // five seconds and the assertion then reports a task that never completed.
        for (int i = 0; i < 500 && !task.isComplete(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(task.isComplete());
    }

    // The token's key in the answer is a hidden name ("").
    @Test
    public void tokenRequestIsAnsweredThroughTheMessengerClient() throws Exception {
        tasks.Task<String> token = client("token").fetchToken("sender", "*", "scope", "requester");
        Bundle data = new Bundle();
        data.putString("", "token-1");

        answer(data);
        await(token);

        assertEquals("token-1", token.getResult());
    }

    @Test
    public void answerWithoutATokenFailsTheRequest() throws Exception {
        tasks.Task<String> token = client("empty").fetchToken("sender", "*", "scope", "requester");

        answer(new Bundle());
        await(token);

        // An answer whose Bundle lacks the token completes the task with an IOException rather
        // than a null result.
        assertEquals(IOException.class, token.getException().getClass());
    }

    @Test
    public void queuedIntentsReachTheAppsBoundService() {
        List<Intent> delivered = new ArrayList<>();
        // Any bind to this component gets the ServiceBinder, whose Runnable::run executor delivers
        // each intent on the calling thread into the list.
        shadowOf(context).setComponentNameAndServiceForBindService(new ComponentName(context, "Service"),
                new ServiceBinder(delivered::add, Runnable::run));
        BoundServiceClient client = new BoundServiceClient(context, "action");
        Intent first = new Intent("first");
        Intent second = new Intent("second");

        client.enqueue(first, null);
        client.enqueue(second, null);
        // Binding and delivery happen on the main looper, so nothing is delivered until it is
        // idled here.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, delivered.size());
        // assertSame shows the very Intent objects arrive, in enqueue order.
        assertSame(first, delivered.get(0));
        assertSame(second, delivered.get(1));
    }
}
