package app.account.manager;

import f.b.c0.a.callback.StatusListener;
import f.b.c0.a.service.Controller;
import f.b.c0.a.service.SessionStore;

/**
 * Bridges account operations by setting a status callback on the account and
 * forwarding errors to the {@link AccountManager}.
 */
public class AccountOperationBridge implements Controller {
	public final AccountManager manager; // Manager for account operations
	public final SessionStore account; // Account store for the operation

	/**
	 * Constructor to initialize the manager and account objects.
	 *
	 * @param manager The {@link AccountManager} instance.
	 * @param account The {@link SessionStore} instance for the operation.
	 */
	public AccountOperationBridge(AccountManager manager, SessionStore account) {
		this.manager = manager; // Initialize manager
		this.account = account; // Initialize account
	}

	/**
	 * Starts the operation by setting a status listener on the account.
	 */
	@Override
	public void start() {
		account.setCallback(new StatusListener() {});
	}

	/**
	 * Forwards an error code to the manager.
	 *
	 * @param error The error code representing the issue.
	 */
	@Override
	public void setMode(int error) {
		manager.notifyError(error);
	}
}
