/*
 * Progress listener handed to session stores by the manager's token and payload requests.
 */
package app.account.manager;

import f.b.c0.a.callback.ProgressListener;

public class ResultCallbackImpl implements ProgressListener {
	public ResultCallbackImpl(AccountManager manager, String name, String sessionId) {
	}
}
