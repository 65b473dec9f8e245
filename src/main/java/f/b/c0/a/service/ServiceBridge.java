package f.b.c0.a.service;

import f.b.c0.a.callback.ProgressListener;
import f.b.c0.a.callback.ResultListener;
import f.b.c0.a.callback.StatusListener;
import f.b.c0.a.model.Payload;

/** A push provider that also sends payloads and reports results and errors per account. */
public interface ServiceBridge extends SessionStore {
	void setResultListener(String accountName, ResultListener listener);

	void setErrorListener(String accountName, StatusListener listener);

	void sendPayload(Payload payload, ProgressListener listener);
}
