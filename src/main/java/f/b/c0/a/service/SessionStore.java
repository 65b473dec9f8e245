package f.b.c0.a.service;

import f.b.c0.a.callback.ProgressListener;
import f.b.c0.a.callback.StatusListener;

/** A push provider available on the device, named by its token and ranked by its status. */
public interface SessionStore {
	String getToken();

	int getStatus();

	void bindListener(String accountName, ProgressListener listener);

	void setCallback(StatusListener listener);
}
