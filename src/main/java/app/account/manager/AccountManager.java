package app.account.manager;

import com.google.gson.Gson;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.plugin.ui.FeatureTag;
import app.core.plugin.ui.TextListener;

import app.util.text.StringDecoder;

import com.google.gson.JsonObject;

import f.b.c0.a.callback.ResultListener;
import f.b.c0.a.callback.StatusListener;
import f.b.c0.a.error.ServiceException;
import f.b.c0.a.model.Payload;
import f.b.c0.a.service.Controller;
import f.b.c0.a.service.ServiceBridge;
import f.b.c0.a.service.SessionStore;
import f.b.c0.a.task.AccountError;
import f.b.c0.a.task.InitTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The {@code AccountManager} class handles account-related operations and facilitates
 * state synchronization and communication between components. It uses a singleton pattern so that
 * a single instance of the manager is shared.
 */
public class AccountManager implements FeatureTag {
	public static AccountManager instance; // Singleton instance
	public List<SessionStore> accounts; // List of available accounts
	public List<TextListener> listeners; // Listeners for UI updates
	public Context context; // Application context
	public List<String> accountNames; // Preferred account names

	/**
	 * Returns the singleton instance of the {@code AccountManager}.
	 * Creates a new instance if one does not already exist.
	 *
	 * @return The singleton instance of the {@code AccountManager}.
	 */
	public static AccountManager getInstance() {
		if (instance == null) {
			instance = new AccountManager();
		}
		return instance;
	}

	/**
	 * Initializes the account-related fields.
	 */
	public AccountManager() {
		int seed = StringDecoder.baseSeed();
		StringDecoder.decodeBase(seed * 5 % seed == 0 ? "" : StringDecoder.decodeBase("", 68), 3);
		accounts = new ArrayList<>();
		listeners = new ArrayList<>();
		accountNames = null;
	}

	/**
	 * Registers the device with the selected push provider: its token reaches the listeners,
	 * an error code if no provider can be used.
	 *
	 * @param deviceId The device's identifier.
	 */
	public void register(String deviceId) {
		fetchAuthToken(deviceId);
	}

	/**
	 * Clears the stored registration so that the device registers again.
	 *
	 * @param context The context whose shared preferences hold the registration.
	 */
	public void refresh(Context context) {
		setContext(context);
		clearStoredAccounts(context);
	}

	/**
	 * Sets the application context. Required for accessing resources such
	 * as shared preferences.
	 *
	 * @param context The application context.
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Registers a result listener for the given account on the selected service bridge.
	 *
	 * @param accountName The account passed to the service.
	 */
	public void fetchAccountInfo(String accountName) {
		SessionStore account;
		try {
			account = selectAccount();
		} catch (ServiceException e) {
			notifyError(AccountError.SERVICE_UNAVAILABLE.code);
			return;
		}
		if (account instanceof ServiceBridge) {
			new InitTask(new Controller() {
				@Override
				public void setMode(int mode) {
					notifyError(mode);
				}

				@Override
				public void start() {
					((ServiceBridge) account).setResultListener(
							accountName, new ResultListener() {});
				}
			}).execute(new Void[0]);
		} else {
			notifyError(AccountError.NOT_SUPPORTED.code);
		}
	}

	/**
	 * Stores a value in the application's shared preferences, using the token and account
	 * to construct a unique key for storage. The value is validated before being stored.
	 *
	 * @param token   Part of the storage key. Must not be null or empty.
	 * @param account Part of the storage key. Must not be null or empty.
	 * @param value   The value to be stored. Must satisfy the validation criteria.
	 */
	public void storeAccountValue(String token, String account, String value) {
		AccountError code;
		if (token != null && !token.isEmpty()
				&& account != null && !account.isEmpty()
				&& value != null && !value.isEmpty()) {
			if (isAccountValid(value)) {
				int prefsSeed = StringDecoder.rangeSeed();
				SharedPreferences sharedPreferences = context.getSharedPreferences(
						StringDecoder.decodeRange(prefsSeed * 4 % prefsSeed != 0
								? StringDecoder.decodeRange("", 83, 73) : "", 3, 93), Context.MODE_PRIVATE);
				int keySeed = StringDecoder.stepSeed();
				String k0 = StringDecoder.decodeStep(keySeed * 4 % keySeed == 0 ? ""
						: StringDecoder.decodeIndexed(44, ""), 4, 100) + token + "" + account;
				SharedPreferences.Editor editor = sharedPreferences.edit(); // Store the value
				editor.putString(k0, value);
				editor.commit();
				notifySuccess("");
				return;
			} else {
				code = AccountError.INVALID_VALUE;
			}
		} else {
			code = AccountError.MISSING_ARGUMENT;
		}
		notifyError(code.code);
	}

	/**
	 * Removes a stored value from the application's shared preferences,
	 * using the token and account to construct the key for removal. If the token or account
	 * is null or empty, an error is notified.
	 *
	 * @param token   Part of the storage key. Must not be null or empty.
	 * @param account Part of the storage key. Must not be null or empty.
	 */
	public void removeAccountValue(String token, String account) {
		if (token != null && !token.isEmpty() && account != null && !account.isEmpty()) {
			int prefsSeed = StringDecoder.rangeSeed();
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					StringDecoder.decodeRange(prefsSeed * 4 % prefsSeed != 0
							? StringDecoder.decodeRange("", 83, 73) : "", 3, 93), Context.MODE_PRIVATE);
			int keySeed = StringDecoder.keySeed();
			String k0 = StringDecoder.decodeKey(102, 3,
					keySeed * 5 % keySeed != 0 ? StringDecoder.decodeMixed(83, 86, "")
							: "") + token + "" + account;
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.remove(k0);
			editor.commit();
			notifySuccess("");
		} else {
			notifyError(AccountError.MISSING_ARGUMENT.code);
		}
	}

	/**
	 * Clears stored values for the application.
	 * Removes the values for three fixed keys from the shared preferences.
	 *
	 * @param context The application context used to access shared preferences.
	 */
	public void clearStoredAccounts(Context context) {
		String k0;
		int prefsSeed = StringDecoder.rangeSeed();
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				StringDecoder.decodeRange(prefsSeed * 4 % prefsSeed != 0
						? StringDecoder.decodeRange("", 83, 73) : "", 3, 93), Context.MODE_PRIVATE);
		int keySeed = StringDecoder.stepSeed();
		k0 = StringDecoder.decodeStep(keySeed * 5 % keySeed == 0 ? ""
				: StringDecoder.decodeOffset("", 98, 62), 4, 125); // Remove first key
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.remove(k0);
		editor.commit();
		int prefsSeed2 = StringDecoder.rangeSeed();
		sharedPreferences = context.getSharedPreferences(
				StringDecoder.decodeRange(prefsSeed2 * 4 % prefsSeed2 != 0
						? StringDecoder.decodeRange("", 83, 73) : "", 3, 93), Context.MODE_PRIVATE);
		int keySeed2 = StringDecoder.stepSeed();
		k0 = StringDecoder.decodeStep(keySeed2 * 5 % keySeed2 != 0 ? StringDecoder.decodeKey(44, 49, "")
				: "", 3, 59);
		editor = sharedPreferences.edit();
		editor.remove(k0);
		editor.commit(); // Remove second key
		int prefsSeed3 = StringDecoder.rangeSeed();
		sharedPreferences = context.getSharedPreferences(
				StringDecoder.decodeRange(prefsSeed3 * 4 % prefsSeed3 != 0
						? StringDecoder.decodeRange("", 83, 73) : "", 3, 93), Context.MODE_PRIVATE);
		int keySeed3 = StringDecoder.stepSeed();
		k0 = StringDecoder.decodeStep(keySeed3 * 5 % keySeed3 == 0 ? ""
				: StringDecoder.decodeRotation("", 45), 1, 32);
		editor = sharedPreferences.edit();
		editor.remove(k0);
		editor.commit(); // Remove third key
	}

	/**
	 * Binds a result callback for an account on the selected session store.
	 *
	 * @param accountName The account passed to the service.
	 */
	public void fetchAuthToken(String accountName) {
		SessionStore account;
		try {
			account = selectAccount();
		} catch (ServiceException e) {
			notifyError(AccountError.SERVICE_UNAVAILABLE.code);
			return;
		}
		new InitTask(new Controller() {
			@Override
			public void start() {
				String sessionId = account.getToken();
				account.bindListener(accountName, new ResultCallbackImpl(
						AccountManager.this, accountName, sessionId));
			}

			@Override
			public void setMode(int mode) {
				notifyError(mode);
			}
		}).execute(new Void[0]);
	}

	/**
	 * Sends a payload via the selected service bridge.
	 *
	 * @param data      The data to send.
	 * @param token     Not used.
	 * @param sessionId Not used.
	 */
	public void requestToken(String data, String token, String sessionId) {
		SessionStore account;
		try {
			account = selectAccount();
		} catch (ServiceException e) {
			notifyError(AccountError.SERVICE_UNAVAILABLE.code);
			return;
		}
		Payload payload = new Payload();
		payload.data = data;
		if (account instanceof ServiceBridge) {
			new InitTask(new Controller() {
				@Override
				public void start() {
					String accountToken = account.getToken();
					((ServiceBridge) account).sendPayload(payload,
							new ResultCallbackImpl(
									AccountManager.this, payload.data, accountToken));
				}

				@Override
				public void setMode(int mode) {
					notifyError(mode);
				}
			}).execute(new Void[0]);
		} else {
			notifyError(AccountError.NOT_SUPPORTED.code);
		}
	}

	/**
	 * Registers an error listener for an account on the selected service bridge.
	 *
	 * @param accountName The account passed to the service.
	 */
	public void fetchAccountDetails(String accountName) {
		SessionStore account;
		try {
			account = selectAccount();
		} catch (ServiceException e) {
			notifyError(AccountError.SERVICE_UNAVAILABLE.code);
			return;
		}
		if (account instanceof ServiceBridge) {
			new InitTask(new Controller() {
				@Override
				public void setMode(int mode) {
					notifyError(mode);
				}

				@Override
				public void start() {
					((ServiceBridge) account).setErrorListener(
							accountName, new StatusListener() {});
				}
			}).execute(new Void[0]);
		} else {
			notifyError(AccountError.NOT_SUPPORTED.code);
		}
	}

	/**
	 * Selects an appropriate account from the list of available accounts.
	 * Prefers the stored account, then the preferred names, then the highest status.
	 * Throws an exception if no account is available.
	 *
	 * @return The selected {@link SessionStore} account.
	 * @throws ServiceException If no account is available.
	 */
	public final SessionStore selectAccount() throws ServiceException {
		SessionStore account = null;
		if (accounts.size() > 0) {
			int prefsSeed = StringDecoder.rangeSeed();
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					StringDecoder.decodeRange(prefsSeed * 4 % prefsSeed != 0
							? StringDecoder.decodeRange("", 83, 73) : "", 3, 93), Context.MODE_PRIVATE);
			int keySeed = StringDecoder.rotationSeed();
			String preferredAccount = sharedPreferences.getString(
					StringDecoder.decodeRotation(keySeed * 2 % keySeed != 0
							? StringDecoder.decodeRange("", 110, 89)
							: "", 4), ""); // Get preferred account
			// Find preferred account
			if (preferredAccount != null) {
				for (SessionStore s : accounts) {
					if (s.getToken().equalsIgnoreCase(preferredAccount)) {
						return s;
					}
				}
			}
			// Find account based on stored names
			if (accountNames != null && accountNames.size() > 0) {
				for (String accountName : accountNames) {
					for (SessionStore s : accounts) {
						if (s.getToken().equalsIgnoreCase(accountName)) {
							account = s;
							break;
						}
					}
					if (account != null) {
						break;
					}
				}
			}
			// Default to the account with the highest status
			if (account == null) {
				account = accounts.get(0);
				for (SessionStore s : accounts) {
					if (account.getStatus() < s.getStatus()) {
						account = s;
					}
				}
			}
		}
		if (account == null) {
			throw new ServiceException();
		}
		return account;
	}

	/**
	 * Validates a given account value by checking required fields.
	 *
	 * @param value The value to validate.
	 * @return True if the value is valid, false otherwise.
	 */
	public final boolean isAccountValid(String value) {
		value = value.toLowerCase(); // Convert to lowercase
		Gson jsonMapper = new Gson();
		try {
			JsonObject jsonValidator = jsonMapper.fromJson(value, JsonObject.class);
			int seed = StringDecoder.baseSeed();
			String mainKey = StringDecoder.decodeBase(seed * 2 % seed != 0 ? StringDecoder.decodeMixed(56, 82, "")
					: "", 5);
			JsonObject jsonValue = (JsonObject) jsonValidator.get(mainKey); // Get the main object
			if (jsonValue == null) {
				return false; // Missing main object
			}
			int seed2 = StringDecoder.baseSeed();
			if (jsonValue.get(StringDecoder.decodeBase(seed2 * 3 % seed2 == 0 ? "" : StringDecoder.decodeBase("", 72), 5)) != null) {
				int seed3 = StringDecoder.baseSeed();
				if (jsonValue.get(StringDecoder.decodeBase(seed3 * 2 % seed3 != 0
						? StringDecoder.decodeRange("", 63, 52) : "", 2)) != null) {
					int seed4 = StringDecoder.baseSeed();
					if (jsonValue.get(StringDecoder.decodeBase(seed4 * 3 % seed4 == 0 ? ""
							: StringDecoder.decodeRange("", 71, 86), 3)).getAsString().isEmpty()) {
						return false; // Invalid required fields
					}
				}
				int seed5 = StringDecoder.baseSeed();
				if (jsonValue.get(StringDecoder.decodeBase(seed5 * 4 % seed5 == 0 ? "" : StringDecoder.decodeRange("", 48, 115), 3))
						!= null) {
					int seed6 = StringDecoder.baseSeed();
					if (jsonValue.get(StringDecoder.decodeBase(seed6 * 3 % seed6 == 0 ? "" : StringDecoder.decodeMixed(50, 37, ""), 2))
							!= null) {
						int seed7 = StringDecoder.baseSeed();
						if (jsonValue.get(StringDecoder.decodeBase(seed7 * 5 % seed7 != 0
								? StringDecoder.decodeRotation("", 39) : "", 4)).getAsString()
								.isEmpty()) {
							return false; // Invalid optional fields
						}
					}
					return true; // Validation passed
				}
			}
		} catch (Exception e) {
			// Unparseable values are treated as invalid
		}
		return false;
	}

	/**
	 * Notifies listeners of an error.
	 *
	 * @param code The error code.
	 */
	public final void notifyError(int code) {
		for (TextListener listener : getInstance().listeners) {
			listener.onStepChanged(code);
		}
	}

	/**
	 * Notifies listeners of a success.
	 *
	 * @param message The success message.
	 */
	public final void notifySuccess(String message) {
		for (TextListener listener : getInstance().listeners) {
			listener.onTextEntered(message);
		}
	}
}
