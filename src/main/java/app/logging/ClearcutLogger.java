/*
 * Builds log events and sends them through Google Play services. The constructor records the app's
 * package name and version code and sets defaults for the log source, upload account, source id
 * and priority. Each LogEventBuilder copies those defaults when it is created, stamps device info,
 * wall and elapsed times and the time zone offset, and can hold a payload. send() may run once per
 * builder: it wraps the data in a LogEvent, asks the ConfigProvider gate whether to log it, and if
 * so hands it to the StoreClient for a best-effort write.
 */
package app.logging;

import app.flags.ClearcutClient;
import app.flags.ConfigProvider;
import app.flags.DeviceInfo;
import app.flags.EventMetadata;
import app.flags.LoggerContext;
import app.flags.Priority;
import app.flags.StoreClient;
import app.flags.WriteRequest;
import experiments.tokens.ExperimentTokens;
import util.text.codec.StringDecoder;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.TimeZone;

@KeepForSdk
public final class ClearcutLogger {
	/**
	 * Static handle for the logging API, assigned in the static block below; its name comes from
	 * StringDecoder.
	 */
	@Deprecated
	public static final Api<Api.ApiOptions.NoOptions> API;

	public static final Api.ClientKey<ClearcutClient> CLIENT_KEY = new Api.ClientKey<ClearcutClient>();
	public static final ExperimentTokens[] EMPTY_EXTENSIONS = new ExperimentTokens[0];

	public final Context context;
	public final String packageName;
	public final int versionCode;
	/**
	 * The constructor sets these defaults, and each builder copies them when it is created. Later
	 * changes to them only reach builders made afterwards.
	 */
	public int sourceId;
	public String logSource;
	public String uploadAccount;
	public final boolean testMode;
	public Priority qosTier;

	/**
	 * These are declared as interfaces, but the constructor fills them with a StoreClient and a
	 * ConfigProvider, and they are final. send() casts them back to those classes, so giving them
	 * any other implementation would make send() throw ClassCastException.
	 */
	public final LogContext eventStore;
	public final EventGate eventGate;
	public ClientState state;
	public final Clock clock;

	public static final Api.AbstractClientBuilder<ClearcutClient, Api.ApiOptions.NoOptions> CLIENT_BUILDER = new ClearcutClientBuilder();

	static {
		// Static initialisers run in textual order, so CLIENT_KEY and CLIENT_BUILDER are already
		// set when this runs. Moving this block above their declarations would hand null to the
		// Api constructor.
		int seed;
		API = new Api<>(StringDecoder.decodeApiName(4, (seed = StringDecoder.apiNameSeed()) * 3 % seed == 0 ? "" : StringDecoder.decodeAlternate("",122)), CLIENT_BUILDER, CLIENT_KEY);
	}

	@KeepForSdk
	public ClearcutLogger(Context context, String logSource, String uploadAccount) {
		StoreClient storeClient = new StoreClient(context);
		Clock defaultClock = DefaultClock.getInstance();
		ConfigProvider configProvider = new ConfigProvider(context);

		this.sourceId = -1;
		this.qosTier = Priority.DEFAULT;
		this.context = context;
		this.packageName = context.getPackageName();

		int versionCode;
		try {
			// Flag 0 asks for no extra package details; only versionCode is read.
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Own package not found: fall back to version 0
			int seed = StringDecoder.versionSeed();
			StringDecoder.decodeNotice(1, 1, seed * 4 % seed != 0 ? StringDecoder.decodeLabel(108, "") : "");
			int nextSeed = StringDecoder.versionSeed();
			StringDecoder.decodeNotice(7, 1, nextSeed * 3 % nextSeed != 0 ? StringDecoder.decodeLabel(119, "") : "");
			versionCode = 0;
		}

		this.versionCode = versionCode;
		this.sourceId = -1;
		this.logSource = logSource;
		this.uploadAccount = uploadAccount;
		this.testMode = false;
		this.eventStore = storeClient;
		this.clock = defaultClock;
		this.state = new ClientState();
		this.qosTier = Priority.DEFAULT;
		this.eventGate = configProvider;
	}

	/**
	 * Holds one event under construction. logPackage takes the logger's logSource, while this
	 * builder's own logSource starts as null and goes into LoggerContext as a separate value.
	 */
	public class LogEventBuilder {
		public final EventMetadata event;
		public String accountName;
		public String logPackage;
		public String logSource;

		public Priority qosTier;

		public int sourceId;
		public boolean verbose;

		public boolean sent;

		public LogEventBuilder(byte[] payload, ClearcutClientBuilder clientBuilder) {
			this.sourceId = ClearcutLogger.this.sourceId;
			this.logPackage = ClearcutLogger.this.logSource;
			this.accountName = ClearcutLogger.this.uploadAccount;
			this.logSource = null;
			this.qosTier = ClearcutLogger.this.qosTier;
			this.verbose = true;
			this.event = new EventMetadata();
			this.sent = false;
			this.accountName = ClearcutLogger.this.uploadAccount;
			this.logSource = null;
			this.event.deviceInfo = DeviceInfo.fromContext(ClearcutLogger.this.context);
			// Both times come from the logger's clock, which the constructor sets to DefaultClock.
			this.event.timestampMillis = ClearcutLogger.this.clock.currentTimeMillis();
			this.event.elapsedRealtimeMillis = ClearcutLogger.this.clock.elapsedRealtime();
			EventMetadata eventMetadata = this.event;
			// getOffset returns milliseconds for that instant, including daylight saving. For
			// example, UTC+5:30 gives 19800000 ms, which is stored as 19800 seconds.
			eventMetadata.timezoneOffsetSeconds = TimeZone.getDefault().getOffset(eventMetadata.timestampMillis) / 1000;

			// A null payload leaves whatever value EventMetadata holds by default.
			if (payload != null) {
				this.event.payload = payload;
			}
		}

		@KeepForSdk
		public void send() {
			// Builders are single use, so a second call throws.
			if (this.sent) {
				int seed;
				throw new IllegalStateException(StringDecoder.decodeMessage((seed = StringDecoder.sendSeed()) * 2 % seed == 0 ? "" : StringDecoder.decodeBackup("", 6, 23), 5));
			}

			// The builder is marked sent before the gate and the write run, so a builder whose
			// send() throws part-way still cannot be sent again.
			this.sent = true;
			// Uses the LogEvent constructor that keeps the context, metadata and upload flag.
			// verbose becomes shouldUpload, and the logger's testMode, which the constructor sets
			// to false, goes into the context.
			LogEvent logEvent = new LogEvent(new LoggerContext(ClearcutLogger.this.packageName, ClearcutLogger.this.versionCode, this.sourceId, this.logPackage, this.accountName, this.logSource, ClearcutLogger.this.testMode, this.qosTier), this.event, null, null, null, this.verbose);

			if (((ConfigProvider) ClearcutLogger.this.eventGate).evaluate(logEvent)) {
				GoogleApi storeClient = (StoreClient) ClearcutLogger.this.eventStore;
				storeClient.doBestEffortWrite(new WriteRequest(logEvent, storeClient.asGoogleApiClient()));
			} else {
				// When the gate rejects the event, a successful pending result is made but not
				// returned; send() returns nothing either way.
				PendingResults.immediatePendingResult(Status.RESULT_SUCCESS, null);
			}
		}
	}

	/**
	 * Holds no state; the constructor gives each logger a fresh instance.
	 */
	public static final class ClientState {
	}

	/**
	 * Decides for each event whether send() writes it; the logger uses ConfigProvider as the
	 * implementation.
	 */
	public interface EventGate {
		boolean evaluate(LogEvent event);
	}

	/**
	 * Supplies payload bytes on demand; LogEvent has two fields of this type, and every LogEvent
	 * constructor sets both to null.
	 */
	public interface PayloadSource {
		byte[] getPayload();
	}
}
