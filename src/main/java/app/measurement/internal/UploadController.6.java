package app.measurement.internal;

import app.collect.internal.ConfigResult;
import app.collect.internal.Event;
import app.collect.internal.EventProperty;
import app.collect.internal.EventRecord;
import app.collect.internal.ProtoReader;
import app.collect.internal.ScalarFieldsMessage;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.gms.common.util.VisibleForTesting;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.text.decode.StringDecoder;

public class UploadController implements Component {
	public ConnectivityReceiver connectivityReceiver;
	public AlarmJobScheduler scheduler;
	public boolean initialized;
	public boolean uploadInProgress;
	@VisibleForTesting
	public long lastActiveTime;
	public List<Runnable> pendingTasks;
	public boolean processing;
	public boolean shutdown;
	public FileLock fileLock;
	public final ServiceHub hub;
	public long maxRowId;
	public final ProtoUtils protoUtils;
	public ConfigStore configStore;

	/**
	 * Reads the next queued bundle with its events, filters, samples and stores it,
	 * then deletes the processed rows. Returns false when no events were read.
	 */
	public final boolean processUploadBatch(long timeLimit) {
		getEventStore().beginTransaction();
		try {
			int key;
			EventBatch batch = new EventBatch(null);
			EventStore store = getEventStore();
			long rowIdLimit = this.maxRowId;
			Preconditions.checkNotNull(batch);
			store.checkOnWorkerThread();
			store.checkInitialized();
			Cursor cursor = null;
			String appId = null;
			try {
				readQueue:
				{
					SQLiteDatabase database = store.getDatabase();
					String bundleKey;
					if (TextUtils.isEmpty(null)) {
						String[] args;
						if (rowIdLimit != -1L) {
							args = new String[]{String.valueOf(rowIdLimit), String.valueOf(timeLimit)};
						} else {
							args = new String[]{String.valueOf(timeLimit)};
						}
						String rowIdClause;
						if (rowIdLimit != -1L) {
							rowIdClause = StringDecoder.decode(88, 5, (key = StringDecoder.key()) * 3 % key != 0 ? StringDecoder.shift(23, 88, "") : "");
						} else {
							rowIdClause = "";
						}
						StringBuilder builder = new StringBuilder(String.valueOf(rowIdClause).length() + 148);
						builder.append(StringDecoder.decode(49, 2, (key = StringDecoder.key()) * 3 % key == 0 ? "" : StringDecoder.rotate("", 30, 71))).append(rowIdClause);
						cursor = database.rawQuery(builder.append(StringDecoder.decode(57, 2, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.reverse(91, ""))).toString(), args);
						if (!cursor.moveToFirst()) {
							break readQueue;
						}
						appId = cursor.getString(0);
						bundleKey = cursor.getString(1);
						cursor.close();
					} else {
						String[] args = rowIdLimit != -1L
								? new String[]{null, String.valueOf(rowIdLimit)}
								: new String[]{null};
						String rowIdClause;
						if (rowIdLimit != -1L) {
							rowIdClause = StringDecoder.decode(60, 4, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.mask("", 102));
						} else {
							rowIdClause = "";
						}
						StringBuilder builder = new StringBuilder(String.valueOf(rowIdClause).length() + 84);
						builder.append(StringDecoder.decode(47, 2, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.mask("", 23))).append(rowIdClause);
						cursor = database.rawQuery(builder.append(StringDecoder.decode(48, 1, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.rotate("", 122, 111))).toString(), args);
						if (!cursor.moveToFirst()) {
							break readQueue;
						}
						bundleKey = cursor.getString(0);
						cursor.close();
					}

					String table = StringDecoder.decode(8, 4, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.shift(54, 30, ""));
					String[] columns = new String[1];
					columns[0] = StringDecoder.decode(3, 5, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.swap("", 46, 15));
					String selection = StringDecoder.decode(7, 2, (key = StringDecoder.key()) * 3 % key == 0 ? "" : StringDecoder.reverse(99, ""));
					String[] selectionArgs = {appId, bundleKey};
					cursor = database.query(table, columns, selection, selectionArgs, null, null,
							StringDecoder.decode(48, 2, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecoder.scramble("", 44, 66) : ""), "");
					if (!cursor.moveToFirst()) {
						store.getLogger().error().log(StringDecoder.decode(112, 5, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.rotate("", 75, 37) : ""), Logger.wrapAppId(appId));
						break readQueue;
					}
					byte[] blob = cursor.getBlob(0);
					ProtoReader input = ProtoReader.of(blob, blob.length);
					Event queuedBundle = new Event();
					try {
						queuedBundle.mergeFrom(input);
					} catch (IOException e) {
						store.getLogger().error().log(StringDecoder.decode(74, 2, (key = StringDecoder.key()) * 3 % key == 0 ? "" : StringDecoder.scramble("", 106, 85)), Logger.wrapAppId(appId), e);
						break readQueue;
					}
					if (cursor.moveToNext()) {
						store.getLogger().warn().log(StringDecoder.decode(108, 1, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.interleave(108, 43, "") : ""), Logger.wrapAppId(appId));
					}
					cursor.close();
					batch.setBundle(queuedBundle);

					String eventSelection;
					String[] eventArgs;
					if (rowIdLimit != -1L) {
						eventSelection = StringDecoder.decode(111, 4, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecoder.interleave(66, 46, "") : "");
						eventArgs = new String[]{appId, bundleKey, String.valueOf(rowIdLimit)};
					} else {
						eventSelection = StringDecoder.decode(97, 2, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.shift(119, 23, ""));
						eventArgs = new String[]{appId, bundleKey};
					}
					String eventTable = StringDecoder.decode(125, 5, (key = StringDecoder.key()) * 2 % key != 0 ? StringDecoder.shift(54, 86, "") : "");
					String[] eventColumns = new String[4];
					eventColumns[0] = StringDecoder.decode(10, 3, (key = StringDecoder.key()) * 2 % key == 0 ? "" : StringDecoder.swap("", 15, 54));
					eventColumns[1] = StringDecoder.decode(35, 2, (key = StringDecoder.key()) * 3 % key != 0 ? StringDecoder.offset("", 24) : "");
					eventColumns[2] = StringDecoder.decode(113, 3, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.interleave(40, 38, ""));
					eventColumns[3] = StringDecoder.decode(68, 1, (key = StringDecoder.key()) * 2 % key == 0 ? "" : StringDecoder.swap("", 124, 86));
					cursor = database.query(eventTable, eventColumns, eventSelection, eventArgs, null, null,
							StringDecoder.decode(16, 2, (key = StringDecoder.key()) * 3 % key != 0 ? StringDecoder.scramble("", 12, 125) : ""), null);
					if (cursor.moveToFirst()) {
						do {
							long rowId = cursor.getLong(0);
							byte[] data = cursor.getBlob(3);
							ProtoReader eventInput = ProtoReader.of(data, data.length);
							EventRecord record = new EventRecord();
							try {
								record.mergeFrom(eventInput);
							} catch (IOException e) {
								store.getLogger().error().log(StringDecoder.decode(69, 2, (key = StringDecoder.key()) * 2 % key != 0 ? StringDecoder.swap("", 112, 71) : ""), Logger.wrapAppId(appId), e);
								continue;
							}
							record.name = cursor.getString(1);
							record.timestamp = cursor.getLong(2);
							if (!batch.addEvent(rowId, record)) {
								break;
							}
						} while (cursor.moveToNext());
					} else {
						store.getLogger().warn().log(StringDecoder.decode(98, 2, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.swap("", 101, 1) : ""), Logger.wrapAppId(appId));
					}
				}
			} catch (SQLiteException e) {
				store.getLogger().error().log(StringDecoder.decode(74, 3, (key = StringDecoder.key()) * 3 % key != 0 ? StringDecoder.shift(106, 122, "") : ""), Logger.wrapAppId(appId), e);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

			if (batch.events == null || batch.events.isEmpty()) {
				getEventStore().setTransactionSuccessful();
				return false;
			}

			Event bundle = batch.bundle;
			bundle.events = new EventRecord[batch.events.size()];
			boolean aggregateTime = this.hub.getConfig().isTimeAggregationEnabled(bundle.appId);
			boolean deferredAggregation = this.hub.getConfig().isEnabled(batch.bundle.appId, Flags.deferredTimeAggregation);
			EventRecord pendingFirst = null;
			EventRecord pendingSecond = null;
			boolean withinLimit = false;
			int kept = 0;
			long totalTime = 0L;
			for (int i = 0; i < batch.events.size(); i++) {
				EventRecord event = batch.events.get(i);
				if (getConfigStore().isEventBlocked(batch.bundle.appId, event.name)) {
					this.hub.getLogger().warn().log(StringDecoder.decode(53, 6, (key = StringDecoder.key()) * 3 % key == 0 ? "" : StringDecoder.mask("", 67)),
							Logger.wrapAppId(batch.bundle.appId), this.hub.getEventNames().format(event.name));
					if (!getConfigStore().isStrictMode(batch.bundle.appId) && !getConfigStore().isDebugMode(batch.bundle.appId)) {
						if (!StringDecoder.decode(74, 2, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.interleave(21, 41, "") : "").equals(event.name)) {
							this.hub.getValidator().reportError(11, StringDecoder.decode(10, 1, (key = StringDecoder.key()) * 2 % key == 0 ? "" : StringDecoder.swap("", 120, 24)), event.name, 0);
						}
					}
					continue;
				}
				boolean flagged = getConfigStore().isFlaggedEvent(batch.bundle.appId, event.name);
				boolean markParams = flagged;
				if (!flagged) {
					getProtoUtils();
					String name = event.name;
					Preconditions.checkNotEmpty(name);
					// index of the name among the three reserved event names, or -1
					int reservedIndex = -1;
					int hashCode = name.hashCode();
					if (hashCode == 94660) {
						if (name.equals(StringDecoder.decode(117, 3, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.interleave(18, 14, "") : ""))) {
							reservedIndex = 0;
						}
					} else if (hashCode == 95025) {
						if (name.equals(StringDecoder.decode(31, 5, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.interleave(3, 47, "")))) {
							reservedIndex = 2;
						}
					} else if (hashCode == 95027) {
						if (name.equals(StringDecoder.decode(42, 5, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.unmask(45, "")))) {
							reservedIndex = 1;
						}
					}
					markParams = reservedIndex == 0 || reservedIndex == 1 || reservedIndex == 2;
				}
				if (markParams) {
					if (event.properties == null) {
						event.properties = new EventProperty[0];
					}
					boolean hasFirstMarker = false;
					boolean hasSecondMarker = false;
					for (EventProperty param : event.properties) {
						if (StringDecoder.decode(90, 4, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.decode(55, 58, "")).equals(param.name)) {
							param.intValue = 1L;
							hasFirstMarker = true;
						} else if (StringDecoder.decode(72, 2, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.mask("", 77)).equals(param.name)) {
							param.intValue = 1L;
							hasSecondMarker = true;
						}
					}
					if (!hasFirstMarker && flagged) {
						this.hub.getLogger().debug().log(StringDecoder.decode(60, 3, (key = StringDecoder.key()) * 2 % key == 0 ? "" : StringDecoder.scramble("", 35, 39)),
								this.hub.getEventNames().format(event.name));
						EventProperty[] params = Arrays.copyOf(event.properties, event.properties.length + 1);
						EventProperty param = new EventProperty();
						param.name = StringDecoder.decode(6, 4, (key = StringDecoder.key()) * 3 % key == 0 ? "" : StringDecoder.rotate("", 101, 42));
						param.intValue = 1L;
						params[params.length - 1] = param;
						event.properties = params;
					}
					if (!hasSecondMarker) {
						this.hub.getLogger().debug().log(StringDecoder.decode(50, 3, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecoder.unmask(104, "") : ""),
								this.hub.getEventNames().format(event.name));
						EventProperty[] params = Arrays.copyOf(event.properties, event.properties.length + 1);
						EventProperty param = new EventProperty();
						param.name = StringDecoder.decode(59, 2, (key = StringDecoder.key()) * 3 % key != 0 ? StringDecoder.offset("", 33) : "");
						param.intValue = 1L;
						params[params.length - 1] = param;
						event.properties = params;
					}
					if (getEventStore().getDailyCounts(getCurrentTimeMillis(), batch.bundle.appId, false, false, false, false, true).markedEventCount
							<= this.hub.getConfig().getMarkedEventLimit(batch.bundle.appId)) {
						withinLimit = true;
					} else {
						for (int j = 0; j < event.properties.length; j++) {
							if (StringDecoder.decode(79, 4, (key = StringDecoder.key()) * 3 % key == 0 ? "" : StringDecoder.decode(38, 12, "")).equals(event.properties[j].name)) {
								int remaining = event.properties.length - 1;
								EventProperty[] params = new EventProperty[remaining];
								if (j > 0) {
									System.arraycopy(event.properties, 0, params, 0, j);
								}
								if (j < remaining) {
									System.arraycopy(event.properties, j + 1, params, j, remaining - j);
								}
								event.properties = params;
								break;
							}
						}
					}
					if (EventValidator.isLimitedEvent(event.name) && flagged
							&& getEventStore().getDailyCounts(getCurrentTimeMillis(), batch.bundle.appId, false, false, true, false, false).limitedEventCount
							> this.hub.getConfig().getInt(batch.bundle.appId, Flags.limitedEventThreshold)) {
						this.hub.getLogger().warn().log(StringDecoder.decode(121, 3, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.shift(117, 118, "") : ""),
								Logger.wrapAppId(batch.bundle.appId));
						EventProperty match = null;
						boolean hasReplacement = false;
						for (EventProperty param : event.properties) {
							if (StringDecoder.decode(8, 4, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.unmask(78, "")).equals(param.name)) {
								match = param;
							} else if (StringDecoder.decode(12, 1, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.unmask(8, "")).equals(param.name)) {
								hasReplacement = true;
							}
						}
						if (hasReplacement && match != null) {
							event.properties = ArrayUtils.removeAll(event.properties, new EventProperty[]{match});
						} else if (match != null) {
							match.name = StringDecoder.decode(57, 4, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecoder.decode(43, 99, "") : "");
							match.intValue = 10L;
						} else {
							this.hub.getLogger().error().log(StringDecoder.decode(84, 5, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecoder.interleave(31, 90, "") : ""),
									Logger.wrapAppId(batch.bundle.appId));
						}
					}
				}

				if (this.hub.getConfig().isParamValidationEnabled(batch.bundle.appId) && flagged) {
					EventProperty[] params = event.properties;
					int amountIndex = -1;
					int codeIndex = -1;
					for (int j = 0; j < params.length; j++) {
						if (StringDecoder.decode(33, 4, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.scramble("", 57, 29)).equals(params[j].name)) {
							amountIndex = j;
						} else if (StringDecoder.decode(94, 5, (key = StringDecoder.key()) * 2 % key == 0 ? "" : StringDecoder.rotate("", 96, 122)).equals(params[j].name)) {
							codeIndex = j;
						}
					}
					if (amountIndex != -1) {
						if (params[amountIndex].intValue == null && params[amountIndex].doubleValue == null) {
							this.hub.getLogger().info().log(StringDecoder.decode(57, 3, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.scramble("", 80, 71)));
							EventProperty[] removed = removeParamAt(params, amountIndex);
							EventProperty[] extended = appendParam(removed, StringDecoder.decode(76, 2, (key = StringDecoder.key()) * 2 % key == 0 ? "" : StringDecoder.swap("", 35, 102)));
							params = appendErrorParams(extended, 18, StringDecoder.decode(29, 4, (key = StringDecoder.key()) * 3 % key != 0 ? StringDecoder.mask("", 90) : ""));
						} else {
							// the code must be three letters long
							boolean invalidCode = true;
							if (codeIndex != -1) {
								String code = params[codeIndex].stringValue;
								if (code != null && code.length() == 3) {
									invalidCode = false;
									for (int j = 0; j < code.length(); ) {
										int codePoint = code.codePointAt(j);
										if (!Character.isLetter(codePoint)) {
											invalidCode = true;
											break;
										}
										j += Character.charCount(codePoint);
									}
								}
							}
							if (invalidCode) {
								this.hub.getLogger().info().log(StringDecoder.decode(27, 6, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.decode(45, 92, "") : ""));
								EventProperty[] removed = removeParamAt(params, amountIndex);
								EventProperty[] extended = appendParam(removed, StringDecoder.decode(104, 4, (key = StringDecoder.key()) * 3 % key == 0 ? "" : StringDecoder.interleave(31, 54, "")));
								params = appendErrorParams(extended, 19, StringDecoder.decode(109, 2, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.reverse(34, "")));
							}
						}
					}
					event.properties = params;
				}

				if (this.hub.getConfig().isEnabled(batch.bundle.appId, Flags.eventPairing)) {
					if (StringDecoder.decode(87, 5, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.decode(70, 118, "") : "").equals(event.name)) {
						getProtoUtils();
						if (ProtoUtils.findParam(event, StringDecoder.decode(63, 1, (key = StringDecoder.key()) * 3 % key == 0 ? "" : StringDecoder.reverse(25, ""))) == null) {
							if (pendingSecond == null || Math.abs(pendingSecond.timestamp.longValue() - event.timestamp.longValue()) > 1000L
									|| !isMatchingPair(event, pendingSecond)) {
								pendingFirst = event;
							} else {
								pendingFirst = null;
								pendingSecond = null;
							}
						}
					} else if (StringDecoder.decode(85, 6, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.unmask(94, "") : "").equals(event.name)) {
						getProtoUtils();
						if (ProtoUtils.findParam(event, StringDecoder.decode(98, 5, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.unmask(8, ""))) == null) {
							if (pendingFirst == null || Math.abs(pendingFirst.timestamp.longValue() - event.timestamp.longValue()) > 1000L
									|| !isMatchingPair(pendingFirst, event)) {
								pendingSecond = event;
							} else {
								pendingFirst = null;
								pendingSecond = null;
							}
						}
					}
				}

				if (aggregateTime && !deferredAggregation) {
					if (StringDecoder.decode(76, 3, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.mask("", 76) : "").equals(event.name)) {
						if (event.properties != null && event.properties.length != 0) {
							getProtoUtils();
							Long time = (Long) ProtoUtils.getParamValue(event, StringDecoder.decode(95, 2, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecoder.swap("", 34, 69) : ""));
							if (time != null) {
								totalTime += time;
							} else {
								this.hub.getLogger().warn().log(StringDecoder.decode(69, 6, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.rotate("", 31, 61)),
										Logger.wrapAppId(batch.bundle.appId));
							}
						} else {
							this.hub.getLogger().warn().log(StringDecoder.decode(28, 4, (key = StringDecoder.key()) * 3 % key == 0 ? "" : StringDecoder.decode(87, 96, "")),
									Logger.wrapAppId(batch.bundle.appId));
						}
					}
				}
				bundle.events[kept] = event;
				kept++;
			}

			if (deferredAggregation) {
				for (int j = 0; j < kept; j++) {
					EventRecord record = bundle.events[j];
					if (StringDecoder.decode(50, 4, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.reverse(9, "")).equals(record.name)) {
						getProtoUtils();
						if (ProtoUtils.findParam(record, StringDecoder.decode(98, 5, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.reverse(76, "") : "")) != null) {
							System.arraycopy(bundle.events, j + 1, bundle.events, j, kept - j - 1);
							kept--;
							j--;
							continue;
						}
					}
					if (aggregateTime) {
						getProtoUtils();
						EventProperty param = ProtoUtils.findParam(record, StringDecoder.decode(81, 2, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.shift(24, 32, "") : ""));
						if (param != null) {
							Long time = param.intValue;
							if (time != null && time > 0L) {
								totalTime += time;
							}
						}
					}
				}
			}

			if (kept < batch.events.size()) {
				bundle.events = Arrays.copyOf(bundle.events, kept);
			}
			if (aggregateTime) {
				EventStore propertyStore = getEventStore();
				UserProperty stored = propertyStore.getUserProperty(bundle.appId,
						StringDecoder.decode(112, 5, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.interleave(102, 77, "") : ""));
				UserProperty total;
				if (stored != null && stored.value != null) {
					total = new UserProperty(bundle.appId,
							StringDecoder.decode(111, 5, (key = StringDecoder.key()) * 2 % key != 0 ? StringDecoder.rotate("", 8, 13) : ""),
							StringDecoder.decode(74, 4, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.offset("", 77)),
							this.hub.getClock().currentTimeMillis(), (Long) stored.value + totalTime);
				} else {
					total = new UserProperty(bundle.appId,
							StringDecoder.decode(120, 4, (key = StringDecoder.key()) * 2 % key == 0 ? "" : StringDecoder.swap("", 26, 80)),
							StringDecoder.decode(86, 3, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.decode(20, 6, "")),
							this.hub.getClock().currentTimeMillis(), totalTime);
				}
				ScalarFieldsMessage property = new ScalarFieldsMessage();
				property.name = StringDecoder.decode(118, 4, (key = StringDecoder.key()) * 3 % key == 0 ? "" : StringDecoder.unmask(34, ""));
				property.timestamp = this.hub.getClock().currentTimeMillis();
				property.count = (Long) total.value;
				boolean replaced = false;
				for (int j = 0; j < bundle.userProperties.length; j++) {
					if (StringDecoder.decode(44, 3, (key = StringDecoder.key()) * 2 % key != 0 ? StringDecoder.mask("", 36) : "").equals(bundle.userProperties[j].name)) {
						bundle.userProperties[j] = property;
						replaced = true;
						break;
					}
				}
				if (!replaced) {
					bundle.userProperties = Arrays.copyOf(bundle.userProperties, bundle.userProperties.length + 1);
					bundle.userProperties[batch.bundle.userProperties.length - 1] = property;
				}
				if (totalTime > 0L) {
					getEventStore().saveUserProperty(total);
					this.hub.getLogger().verbose().log(StringDecoder.decode(86, 2, (key = StringDecoder.key()) * 3 % key != 0 ? StringDecoder.offset("", 44) : ""),
							total.value);
				}
			}

			String bundleAppId = bundle.appId;
			ScalarFieldsMessage[] userProperties = bundle.userProperties;
			EventRecord[] bundleEvents = bundle.events;
			Preconditions.checkNotEmpty(bundleAppId);
			bundle.evaluationResults = getAudienceEvaluator().evaluate(bundleAppId, bundleEvents, userProperties);
			if (this.hub.getConfig().isSamplingEnabled(batch.bundle.appId)) {
				Map<String, EventStats> statsByName = new HashMap<>();
				EventRecord[] sampled = new EventRecord[bundle.events.length];
				SecureRandom random = this.hub.getValidator().getSecureRandom();
				int sampledCount = 0;
				for (EventRecord event : bundle.events) {
					if (event.name.equals(StringDecoder.decode(78, 3, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.mask("", 103)))) {
						getProtoUtils();
						String originalName = (String) ProtoUtils.getParamValue(event,
								StringDecoder.decode(109, 4, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.scramble("", 104, 122)));
						EventStats stats = statsByName.get(originalName);
						if (stats == null) {
							stats = getEventStore().getEventStats(batch.bundle.appId, originalName);
							statsByName.put(originalName, stats);
						}
						if (stats.sampledEventId == null) {
							if (stats.samplingRate > 1L) {
								getProtoUtils();
								event.properties = ProtoUtils.setParam(event.properties,
										StringDecoder.decode(12, 3, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecoder.swap("", 8, 50) : ""), stats.samplingRate);
							}
							if (stats.exemptFromSampling != null && stats.exemptFromSampling) {
								getProtoUtils();
								event.properties = ProtoUtils.setParam(event.properties,
										StringDecoder.decode(6, 5, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecoder.swap("", 90, 65) : ""), 1L);
							}
							sampled[sampledCount] = event;
							sampledCount++;
						}
					} else {
						long timeOffset = getConfigStore().getTimeOffset(batch.bundle.appId);
						this.hub.getValidator();
						long day = EventValidator.toDayIndex(event.timestamp, timeOffset);
						String exemptParam = StringDecoder.decode(64, 6, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.decode(8, 20, ""));
						Long exemptValue = 1L;
						boolean exempt = false;
						if (!TextUtils.isEmpty(exemptParam) && exemptValue != null) {
							for (EventProperty param : event.properties) {
								if (exemptParam.equals(param.name)) {
									if (exemptValue.equals(param.intValue)
											|| ((Object) exemptValue instanceof String && exemptValue.equals(param.stringValue))
											|| ((Object) exemptValue instanceof Double && exemptValue.equals(param.doubleValue))) {
										exempt = true;
									}
									break;
								}
							}
						}
						int rate;
						if (!exempt) {
							rate = getConfigStore().getSampleRate(batch.bundle.appId, event.name);
						} else {
							rate = 1;
						}
						if (rate <= 0) {
							this.hub.getLogger().warn().log(StringDecoder.decode(93, 5, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.interleave(124, 65, "")),
									event.name, rate);
							sampled[sampledCount] = event;
							sampledCount++;
						} else {
							EventStats stats = statsByName.get(event.name);
							if (stats == null) {
								stats = getEventStore().getEventStats(batch.bundle.appId, event.name);
								if (stats == null) {
									this.hub.getLogger().warn().log(StringDecoder.decode(86, 1, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.reverse(70, "") : ""),
											batch.bundle.appId, event.name);
									stats = new EventStats(batch.bundle.appId, event.name, 1L, 1L, event.timestamp, 0L,
											null, null, null, null);
								}
							}
							getProtoUtils();
							Long sampledEventId = (Long) ProtoUtils.getParamValue(event,
									StringDecoder.decode(40, 2, (key = StringDecoder.key()) * 2 % key == 0 ? "" : StringDecoder.shift(11, 23, "")));
							Boolean hasSampledId = sampledEventId != null;
							if (rate == 1) {
								sampled[sampledCount] = event;
								sampledCount++;
								if (hasSampledId && (stats.sampledEventId != null || stats.samplingRate != null
										|| stats.exemptFromSampling != null)) {
									EventStats cleared = stats.withSampling(null, null, null);
									statsByName.put(event.name, cleared);
								}
							} else if (random.nextInt(rate) == 0) {
								getProtoUtils();
								String rateParam = StringDecoder.decode(47, 2, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.interleave(56, 52, ""));
								long rateValue = rate;
								event.properties = ProtoUtils.setParam(event.properties, rateParam, rateValue);
								sampled[sampledCount] = event;
								sampledCount++;
								if (hasSampledId) {
									stats = stats.withSampling(null, rateValue, null);
								}
								statsByName.put(event.name, stats.withEvent(event.timestamp, day));
							} else {
								boolean newPeriod;
								if (this.hub.getConfig().useDayBoundarySampling(batch.bundle.appId)) {
									long lastDay;
									if (stats.lastSampledDay != null) {
										lastDay = stats.lastSampledDay;
									} else {
										this.hub.getValidator();
										lastDay = EventValidator.toDayIndex(event.previousTimestamp, timeOffset);
									}
									newPeriod = lastDay != day;
								} else {
									long lastTimestamp = stats.lastEventTimestamp;
									newPeriod = Math.abs(event.timestamp.longValue() - lastTimestamp) >= 86400000L;
								}
								if (newPeriod) {
									getProtoUtils();
									event.properties = ProtoUtils.setParam(event.properties,
											StringDecoder.decode(22, 3, (key = StringDecoder.key()) * 2 % key != 0 ? StringDecoder.interleave(59, 107, "") : ""), 1L);
									getProtoUtils();
									String rateParam = StringDecoder.decode(56, 5, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecoder.scramble("", 81, 103) : "");
									long rateValue = rate;
									event.properties = ProtoUtils.setParam(event.properties, rateParam, rateValue);
									sampled[sampledCount] = event;
									sampledCount++;
									if (hasSampledId) {
										stats = stats.withSampling(null, rateValue, Boolean.TRUE);
									}
									statsByName.put(event.name, stats.withEvent(event.timestamp, day));
								} else if (hasSampledId) {
									statsByName.put(event.name, stats.withSampling(sampledEventId, null, null));
								}
							}
						}
					}
				}
				if (sampledCount < bundle.events.length) {
					bundle.events = Arrays.copyOf(sampled, sampledCount);
				}
				for (Map.Entry<String, EventStats> entry : statsByName.entrySet()) {
					getEventStore().saveEventStats(entry.getValue());
				}
			}

			bundle.startTimestamp = Long.MAX_VALUE;
			bundle.endTimestamp = Long.MIN_VALUE;
			for (int j = 0; j < bundle.events.length; j++) {
				EventRecord record = bundle.events[j];
				if (record.timestamp < bundle.startTimestamp) {
					bundle.startTimestamp = record.timestamp;
				}
				if (record.timestamp > bundle.endTimestamp) {
					bundle.endTimestamp = record.timestamp;
				}
			}
			String batchAppId = batch.bundle.appId;
			AppInfo appInfo = getEventStore().getAppInfo(batchAppId);
			if (appInfo == null) {
				this.hub.getLogger().error().log(StringDecoder.decode(94, 3, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.offset("", 14)),
						Logger.wrapAppId(batch.bundle.appId));
			} else if (bundle.events.length > 0) {
				long previous = appInfo.getBundleEnd();
				bundle.previousBundleEnd = previous != 0L ? Long.valueOf(previous) : null;
				long previousStart = appInfo.getBundleStart();
				if (previousStart != 0L) {
					previous = previousStart;
				}
				bundle.previousBundleStart = previous != 0L ? Long.valueOf(previous) : null;
				appInfo.incrementSequenceIndex();
				bundle.sequenceIndex = (int) appInfo.getSequenceIndex();
				appInfo.setBundleStart(bundle.startTimestamp);
				appInfo.setBundleEnd(bundle.endTimestamp);
				bundle.bundleTag = appInfo.getBundleTag();
				getEventStore().saveAppInfo(appInfo);
			}
			if (bundle.events.length > 0) {
				this.hub.ensureInitialized();
				ConfigResult config = getConfigStore().getAppConfig(batch.bundle.appId);
				Long configVersion;
				if (config != null && config.version != null) {
					configVersion = config.version;
					bundle.configVersion = configVersion;
				} else if (!TextUtils.isEmpty(batch.bundle.fallbackId)) {
					this.hub.getLogger().warn().log(StringDecoder.decode(12, 1, (key = StringDecoder.key()) * 4 % key == 0 ? "" : StringDecoder.swap("", 52, 85)),
							Logger.wrapAppId(batch.bundle.appId));
				} else {
					configVersion = -1L;
					bundle.configVersion = configVersion;
				}
				getEventStore().saveBundle(bundle, withinLimit);
			}

			EventStore queueStore = getEventStore();
			List<Long> rowIds = batch.rowIds;
			Preconditions.checkNotNull(rowIds);
			queueStore.checkOnWorkerThread();
			queueStore.checkInitialized();
			StringBuilder where = new StringBuilder(StringDecoder.decode(86, 3, (key = StringDecoder.key()) * 5 % key == 0 ? "" : StringDecoder.interleave(84, 57, "")));
			for (int j = 0; j < rowIds.size(); j++) {
				if (j != 0) {
					where.append("");
				}
				where.append(rowIds.get(j).longValue());
			}
			where.append("");
			SQLiteDatabase queueDatabase = queueStore.getDatabase();
			int deleted = queueDatabase.delete(StringDecoder.decode(93, 3, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecoder.scramble("", 81, 78) : ""),
					where.toString(), null);
			if (deleted != rowIds.size()) {
				queueStore.getLogger().error().log(StringDecoder.decode(47, 3, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.reverse(40, "") : ""),
						deleted, rowIds.size());
			}
			EventStore cleanupStore = getEventStore();
			SQLiteDatabase cleanupDatabase = cleanupStore.getDatabase();
			try {
				cleanupDatabase.execSQL(StringDecoder.decode(59, 3, (key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.shift(66, 90, "") : ""),
						new String[]{batchAppId, batchAppId});
			} catch (SQLiteException e) {
				cleanupStore.getLogger().error().log(StringDecoder.decode(105, 1, (key = StringDecoder.key()) * 2 % key != 0 ? StringDecoder.shift(95, 109, "") : ""),
						Logger.wrapAppId(batchAppId), e);
			}
			getEventStore().setTransactionSuccessful();
			return true;
		} finally {
			getEventStore().endTransaction();
		}
	}
}
