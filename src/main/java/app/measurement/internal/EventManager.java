/*
 * Checks events, user properties and conditional user properties and passes them to a
 * ServiceBatchSender, mostly by posting task objects to the executor. Public entry points read the
 * clock on the calling thread, fill defaults, copy or check the input, and then post a task that
 * receives this manager and the prepared values. logEventInternal and setUserPropertyInternal
 * repeat the checks under app.isEnabled(), store the resulting parcel in the sender's event
 * database and schedule its delivery with runWhenConnected. The two getters make a caller that is
 * on neither the priority worker nor the main thread wait up to 5000 ms while a posted task fills
 * an AtomicReference. Shared state is the listener set, which is notified for each logged bundle;
 * the initialized flag, which guards a one-time reflective call; and dataCollectionEnabled, which
 * startService clears.
 */
package app.measurement.internal;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.CollectionUtils;
import androidx.annotation.VisibleForTesting;
import com.google.android.gms.measurement.AppMeasurement;

import common.text.Strings.ResourceStrings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Most entry points below call the inherited checkStarted before doing any work, several of them
 * more than once.
 */
public final class EventManager extends GuardedTask
{

    /**
     * Receives an onEvent call for every bundle that logEventInternal sends, child bundles
     * included, unless the event's origin matches the text that sets flag3 there. Being a set, it
     * ignores a listener that is added twice.
     */
    public final Set<EventListener> listeners;
    /**
     * Set to true the first time logEventInternal gets past its isEnabled check, before the
     * reflective call is tried. The call is therefore attempted at most once per instance, whether
     * it succeeds, throws or finds no class.
     */
    public boolean initialized;
    @VisibleForTesting
    public ActivityLifecycleListener eventHandler;
    public final AtomicReference<String> appId;
    /**
     * Starts true in the constructor and is set to false by startService once the upload task has
     * been queued.
     */
    @VisibleForTesting
    public boolean dataCollectionEnabled;

    @Override
    public final boolean isSkipped()
    {
        return false;
    }

    public EventManager(AppContext appcontext)
    {
        super(appcontext);
        // A copy-on-write set lets logEventInternal iterate over the listeners while other threads
        // add or remove them. Each loop works on a snapshot and never throws
        // ConcurrentModificationException.
        listeners = new CopyOnWriteArraySet<>();
        dataCollectionEnabled = true;
        appId = new AtomicReference<>();
    }

    /**
     * Runs logEventInternal at once on the calling thread, with the caller's timestamp and bundle
     * as given. Unlike logEvent it does not fill a default origin, does not replace a null bundle
     * and does not copy the bundle. Because flag2 is false, the name checks guarded by flag2 are
     * skipped and the screen data is written with flag && flag2, which is false.
     */
    public final void logEventDirect(String s, String s1, long l, Bundle bundle)
    {
        checkStarted();
        checkStarted();
        logEventInternal(s, s1, l, bundle, true, true, false, null);
    }

    public final void logEvent(String origin, String name, Bundle params)
    {
        // The time is read before the task is posted, so the event keeps the time of this call
        // even if the executor runs the task much later.
        long l = app.clock.currentTimeMillis();
        checkStarted();
        // A null origin is replaced by a fixed text looked up from ResourceStrings, so the
        // non-empty precondition in logEventInternal can pass.
        if(origin == null)
        {
            int i = ResourceStrings.originKey();
            String s;
            if(5 * i % i == 0)
                s = "";
            else
                s = ResourceStrings.unregisterText("", 105, 13);
            origin = ResourceStrings.originText(60, 2, s);
        }
        // A null bundle becomes an empty one, because logEventInternal requires a non-null bundle.
        if(params == null)
            params = new Bundle();
        // A deep copy is queued, so changes the caller makes to params after this returns do not
        // reach the event that is logged later.
        params = EventValidator.deepCopyBundle(params);
        // The flags true, true, false and the null last argument are the same ones logEventDirect
        // passes to logEventInternal.
        getExecutor().post(new LogEventTask(this, origin, name, l, params, true, true, false, null));
    }

    /**
     * Builds a conditional property that carries only the second argument as its name, plus the
     * current time as creation timestamp and a null app id. It then posts it to the executor in a
     * ConditionalPropertyClearTask. checkNotEmpty throws for an empty or null name before anything
     * is posted.
     */
    public final void setExpiredEvent(String name, String name1, String expiredEvent, Bundle expiredEventParams)
    {
        long l = app.clock.currentTimeMillis();
        Preconditions.checkNotEmpty(name1);
        AppMeasurement.ConditionalUserProperty conditionaluserproperty = new AppMeasurement.ConditionalUserProperty();
        conditionaluserproperty.mAppId = null;
        conditionaluserproperty.mName = name1;
        conditionaluserproperty.mCreationTimestamp = l;
        // The expired event's params are attached only together with its name. A null expiredEvent
        // leaves both fields at their defaults, even when expiredEventParams is non-null.
        if(expiredEvent != null)
        {
            conditionaluserproperty.mExpiredEventName = expiredEvent;
            conditionaluserproperty.mExpiredEventParams = expiredEventParams;
        }
        getExecutor().post(new ConditionalPropertyClearTask(this, conditionaluserproperty));
    }

    /**
     * Passes a copy of the property to setConditionalUserProperty with its app id forced to null.
     * A non-empty app id is logged at info level first, but the call still goes ahead without it.
     */
    public final void clearConditionalUserProperty(AppMeasurement.ConditionalUserProperty conditionaluserproperty)
    {
        Preconditions.checkNotNull(conditionaluserproperty);
        checkStarted();
        // Copying first keeps the caller's object unchanged. Otherwise the mAppId reset below and
        // the mCreationTimestamp overwrite in setConditionalUserProperty would both show up in it.
        conditionaluserproperty = new AppMeasurement.ConditionalUserProperty(conditionaluserproperty);
        if(!TextUtils.isEmpty(conditionaluserproperty.mAppId))
        {
            MessageTask logwrapper = getLogger().info;
            int j = ResourceStrings.clearKey();
            String obj;
            if(2 * j % j == 0)
                obj = "";
            else
                obj = ResourceStrings.fallbackText("", 73, 91);
            logwrapper.log(ResourceStrings.clearText(47, 4, obj));
        }
        conditionaluserproperty.mAppId = null;
        setConditionalUserProperty(conditionaluserproperty);
    }

    /**
     * Turns a conditional property into a ConditionalPropertyRecord, marked inactive, and hands it
     * to the sender. Name, origin and value are required, and each missing one throws from
     * Preconditions. When the app is disabled, only a debug message is logged.
     */
    public final void registerConditionalUserProperty(AppMeasurement.ConditionalUserProperty conditionaluserproperty)
    {
        checkStarted();
        checkStarted();
        Preconditions.checkNotNull(conditionaluserproperty);
        Preconditions.checkNotEmpty(conditionaluserproperty.mName);
        Preconditions.checkNotEmpty(conditionaluserproperty.mOrigin);
        Preconditions.checkNotNull(conditionaluserproperty.mValue);
        if(!app.isEnabled())
        {
            MessageTask logwrapper = getLogger().debug;
            int j = ResourceStrings.registerKey();
            String obj;
            if(4 * j % j == 0)
                obj = "";
            else
                obj = ResourceStrings.clearText(97, 31, "");
            logwrapper.log(ResourceStrings.registerText(1, obj));
            return;
        }
        // The attribute carries mTriggeredTimestamp as its time. getConditionalUserProperties
        // later reads value.timestamp back into mTriggeredTimestamp.
        UserAttributeParcel userattributeparcel = new UserAttributeParcel(conditionaluserproperty.mName, conditionaluserproperty.mTriggeredTimestamp, conditionaluserproperty.mValue, conditionaluserproperty.mOrigin);
        EventParcel eventparcel1;
        EventParcel eventparcel2;
        EventParcel eventparcel3;
        // All three events get timestamp 0. If any createEvent call throws
        // IllegalArgumentException, the whole registration is dropped with no log and nothing
        // reaches the sender.
        try
        {
            eventparcel1 = getEventValidator().createEvent(conditionaluserproperty.mAppId, conditionaluserproperty.mTriggeredEventName, conditionaluserproperty.mTriggeredEventParams, conditionaluserproperty.mOrigin, 0L);
            eventparcel2 = getEventValidator().createEvent(conditionaluserproperty.mAppId, conditionaluserproperty.mTimedOutEventName, conditionaluserproperty.mTimedOutEventParams, conditionaluserproperty.mOrigin, 0L);
            eventparcel3 = getEventValidator().createEvent(conditionaluserproperty.mAppId, conditionaluserproperty.mExpiredEventName, conditionaluserproperty.mExpiredEventParams, conditionaluserproperty.mOrigin, 0L);
        }
        catch(IllegalArgumentException illegalargumentexception)
        {
            return;
        }
        // The argument positions must match the record constructor. The timed-out event follows
        // the trigger event name, the triggered event follows the timeout, and the expired event
        // comes last. This is the same layout that getConditionalUserProperties reads from the
        // fields timedOutEvent, triggerEvent and expiredEvent.
        ConditionalPropertyRecord conditionaluserproperty1 = new ConditionalPropertyRecord(conditionaluserproperty.mAppId, conditionaluserproperty.mOrigin, userattributeparcel, conditionaluserproperty.mCreationTimestamp, false, conditionaluserproperty.mTriggerEventName, eventparcel2, conditionaluserproperty.mTriggerTimeout, eventparcel1, conditionaluserproperty.mTimeToLive, eventparcel3);
        getServiceBatchSender().enqueueEvent(conditionaluserproperty1);
    }

    /**
     * Sends the sender a record that holds only the property name, the expired event and the
     * caller's active flag and timings. Only the name is required here, so the origin and value
     * may be null.
     */
    public final void unregisterConditionalUserProperty(AppMeasurement.ConditionalUserProperty conditionaluserproperty)
    {
        checkStarted();
        checkStarted();
        Preconditions.checkNotNull(conditionaluserproperty);
        Preconditions.checkNotEmpty(conditionaluserproperty.mName);
        if(!app.isEnabled())
        {
            MessageTask logwrapper = getLogger().debug;
            int j = ResourceStrings.unregisterKey();
            String obj;
            if(3 * j % j == 0)
                obj = "";
            else
                obj = ResourceStrings.clearText(46, 85, "");
            logwrapper.log(ResourceStrings.unregisterText(obj, 4, 6));
            return;
        }
        // The attribute has timestamp 0 and a null value and origin, so the record identifies the
        // property by name alone.
        UserAttributeParcel userattributeparcel = new UserAttributeParcel(conditionaluserproperty.mName, 0L, null, null);
        EventParcel eventparcel;
        try
        {
            // Unlike in registerConditionalUserProperty, the expired event uses the property's
            // creation timestamp as its time, not 0. An IllegalArgumentException from createEvent
            // again drops the call silently.
            eventparcel = getEventValidator().createEvent(conditionaluserproperty.mAppId, conditionaluserproperty.mExpiredEventName, conditionaluserproperty.mExpiredEventParams, conditionaluserproperty.mOrigin, conditionaluserproperty.mCreationTimestamp);
        }
        catch(IllegalArgumentException illegalargumentexception)
        {
            return;
        }
        // The timed-out and triggered event slots are null, and mActive is passed through
        // unchanged from the caller.
        ConditionalPropertyRecord conditionaluserproperty1 = new ConditionalPropertyRecord(conditionaluserproperty.mAppId, conditionaluserproperty.mOrigin, userattributeparcel, conditionaluserproperty.mCreationTimestamp, conditionaluserproperty.mActive, conditionaluserproperty.mTriggerEventName, null, conditionaluserproperty.mTriggerTimeout, null, conditionaluserproperty.mTimeToLive, eventparcel);
        getServiceBatchSender().enqueueEvent(conditionaluserproperty1);
    }

    /**
     * Fetches stored conditional properties through a posted UserPropertyFetchTask and converts
     * each record into a fresh ConditionalUserProperty. It returns an empty list, after logging,
     * when called on the priority worker or the main thread, or when nothing arrives in time. The
     * first parameter is not passed to the task; null goes in its place.
     */
    @VisibleForTesting
    public final List<AppMeasurement.ConditionalUserProperty> getConditionalUserProperties(String name, String name1, String s2)
    {
        MessageTask logwrapper;
        String obj;
        // A call from the priority worker is refused at once, before any task is posted or any
        // wait begins.
        if(getExecutor().isOnPriorityWorker())
        {
            logwrapper = getLogger().error;
            int i = ResourceStrings.userPropertyKey();
            String obj1;
            if(3 * i % i == 0)
                obj1 = "";
            else
                obj1 = ResourceStrings.serviceText("", 44);
            logwrapper.log(ResourceStrings.userPropertyText(5, 59, obj1));
        } else
        if(!ThreadUtils.isMainThread())
        {
            AtomicReference atomicreference = new AtomicReference();
            // Waits up to five seconds for the worker thread to fill the reference
            synchronized(atomicreference)
            {
                // The post happens while this thread holds the reference's monitor. A notify from
                // the task therefore cannot run until wait() has released that monitor, so the
                // signal cannot be missed.
                app.getExecutor().post(new UserPropertyFetchTask(this, atomicreference, null, name1, s2));
                try
                {
                    atomicreference.wait(5000L);
                }
                catch(InterruptedException interruptedexception)
                {
                    // An interrupt ends the wait early. It is logged, and the code still reads
                    // whatever the reference holds at that moment.
                    MessageTask logwrapper2 = getLogger().info;
                    int i = ResourceStrings.userPropertyKey();
                    String obj3;
                    if(5 * i % i == 0)
                        obj3 = "";
                    else
                        obj3 = ResourceStrings.unregisterText("", 27, 118);
                    logwrapper2.logArgs2(ResourceStrings.userPropertyText(5, 59, obj3), null, interruptedexception);
                }
            }
            // Null here means the task had not filled the reference when the wait ended, for
            // example after the 5000 ms timeout.
            List<ConditionalPropertyRecord> list = (List)atomicreference.get();
            if(list != null)
            {
                ArrayList<AppMeasurement.ConditionalUserProperty> arraylist = new ArrayList<>(list.size());
                // Each record maps to one ConditionalUserProperty in list order. For example, a
                // list of 3 records gives an ArrayList of size 3, which is also the initial
                // capacity.
                for(ConditionalPropertyRecord conditionaluserproperty : list)
                {
                    AppMeasurement.ConditionalUserProperty conditionaluserproperty1 = new AppMeasurement.ConditionalUserProperty();
                    // mAppId is filled from the record's name field, and mName from the
                    // attribute's name.
                    conditionaluserproperty1.mAppId = conditionaluserproperty.name;
                    conditionaluserproperty1.mOrigin = conditionaluserproperty.origin;
                    conditionaluserproperty1.mCreationTimestamp = conditionaluserproperty.creationTimestamp;
                    UserAttributeParcel userattributeparcel1 = conditionaluserproperty.value;
                    conditionaluserproperty1.mName = userattributeparcel1.name;
                    conditionaluserproperty1.mValue = userattributeparcel1.getValue();
                    conditionaluserproperty1.mActive = conditionaluserproperty.active;
                    conditionaluserproperty1.mTriggerEventName = conditionaluserproperty.triggerEventName;
                    EventParcel eventparcel1 = conditionaluserproperty.timedOutEvent;
                    // Event name and params are copied only when the parcel exists, and params
                    // only when non-null. Otherwise the field keeps the default from the
                    // no-argument constructor. The same rule holds for the triggered and expired
                    // events below.
                    if(eventparcel1 != null)
                    {
                        conditionaluserproperty1.mTimedOutEventName = eventparcel1.name;
                        EventParams eventparams1 = eventparcel1.params;
                        if(eventparams1 != null)
                            conditionaluserproperty1.mTimedOutEventParams = eventparams1.copyBundle();
                    }
                    conditionaluserproperty1.mTriggerTimeout = conditionaluserproperty.triggerTimeout;
                    EventParcel eventparcel2 = conditionaluserproperty.triggerEvent;
                    if(eventparcel2 != null)
                    {
                        conditionaluserproperty1.mTriggeredEventName = eventparcel2.name;
                        EventParams eventparams2 = eventparcel2.params;
                        if(eventparams2 != null)
                            conditionaluserproperty1.mTriggeredEventParams = eventparams2.copyBundle();
                    }
                    // The triggered timestamp comes from the attribute, where
                    // registerConditionalUserProperty put mTriggeredTimestamp.
                    conditionaluserproperty1.mTriggeredTimestamp = conditionaluserproperty.value.timestamp;
                    conditionaluserproperty1.mTimeToLive = conditionaluserproperty.timeToLive;
                    EventParcel eventparcel3 = conditionaluserproperty.expiredEvent;
                    if(eventparcel3 != null)
                    {
                        conditionaluserproperty1.mExpiredEventName = eventparcel3.name;
                        EventParams eventparams3 = eventparcel3.params;
                        if(eventparams3 != null)
                            conditionaluserproperty1.mExpiredEventParams = eventparams3.copyBundle();
                    }
                    arraylist.add(conditionaluserproperty1);
                }

                return arraylist;
            }
            // Timed out or interrupted with nothing delivered: an info message is logged and the
            // empty list at the end is returned.
            logwrapper = getLogger().info;
            int j = ResourceStrings.userPropertyKey();
            String obj2;
            if(4 * j % j == 0)
                obj2 = "";
            else
                obj2 = ResourceStrings.originText(111, 71, "");
            logwrapper.logArgs1(ResourceStrings.userPropertyText(6, 77, obj2), null);
        } else
        {
            // The main thread gets an error log and an empty list and never waits.
            logwrapper = getLogger().error;
            int k = ResourceStrings.userPropertyKey();
            if(2 * k % k != 0)
                obj = ResourceStrings.registerText(16, "");
            else
                obj = "";
            logwrapper.log(ResourceStrings.userPropertyText(3, 99, obj));
        }
        return Collections.emptyList();
    }

    /**
     * Returns user properties as a name-to-value map, fetched by a posted SessionInitRunnable,
     * using the same thread rules and 5000 ms wait as getConditionalUserProperties. The origin
     * parameter is not passed on; the task gets null, the two names and the flag.
     */
    @VisibleForTesting
    public final Map<String, Object> getUserProperties(String origin, String name, String name2, boolean flag)
    {
        MessageTask logwrapper;
        String s3;
        int seed;
        int i;
        // The three failure branches only choose the arguments for one shared log call at the end,
        // then all return an empty map.
        if(getExecutor().isOnPriorityWorker())
        {
            logwrapper = getLogger().error;
            int j = ResourceStrings.propertiesKey();
            String s4;
            if(4 * j % j != 0)
                s4 = ResourceStrings.serviceText("", 121);
            else
                s4 = "";
            s3 = s4;
            seed = 52;
            i = 2;
        } else
        if(!ThreadUtils.isMainThread())
        {
            AtomicReference atomicreference = new AtomicReference();
            // Waits up to five seconds for the worker thread to fill the reference
            synchronized(atomicreference)
            {
                // As in getConditionalUserProperties, posting while holding the monitor means the
                // task cannot notify before this thread is waiting.
                app.getExecutor().post(new SessionInitRunnable(this, atomicreference, null, name, name2, flag));
                try
                {
                    atomicreference.wait(5000L);
                }
                catch(InterruptedException interruptedexception)
                {
                    MessageTask logwrapper2 = getLogger().info;
                    int j = ResourceStrings.propertiesKey();
                    String s5;
                    if(5 * j % j == 0)
                        s5 = "";
                    else
                        s5 = ResourceStrings.eventText(100, "");
                    logwrapper2.logArgs1(ResourceStrings.propertiesText(s5, 77, 5), interruptedexception);
                }
            }
            List userProperties = (List)atomicreference.get();
            if(userProperties != null)
            {
                // ArrayMap is sized to the list. If two attributes share a name, the later one in
                // the list overwrites the earlier value.
                androidx.collection.ArrayMap<String, Object> map = new androidx.collection.ArrayMap<>(userProperties.size());
                for(UserAttributeParcel userattributeparcel : (List<UserAttributeParcel>)userProperties)
                    map.put(userattributeparcel.name, userattributeparcel.getValue());
                return map;
            }
            // Nothing delivered within the wait: logged at info level, and an empty map is
            // returned below.
            logwrapper = getLogger().info;
            int k = ResourceStrings.propertiesKey();
            String s6;
            if(3 * k % k != 0)
                s6 = ResourceStrings.unregisterText("", 40, 86);
            else
                s6 = "";
            s3 = s6;
            seed = 6;
            i = 4;
        } else
        {
            logwrapper = getLogger().error;
            int l = ResourceStrings.propertiesKey();
            String s7;
            if(5 * l % l == 0)
                s7 = "";
            else
                s7 = ResourceStrings.userPropertyText(50, 35, "");
            s3 = s7;
            seed = 51;
            i = 2;
        }
        // One log call serves the priority-worker, timeout and main-thread cases, with s3, seed
        // and i set by whichever branch ran.
        logwrapper.log(ResourceStrings.propertiesText(s3, seed, i));
        return Collections.emptyMap();
    }

    /**
     * Checks and enriches one event and sends it, together with one extra event for each nested
     * bundle in its params, to the sender, notifying listeners for each. target is the origin, l
     * the event time and s2 a value passed to the feature-flag checks, sanitizeBundle and the send
     * task. flag1 turns on filterBundle, flag2 turns on the early name checks and the strict mode
     * of sanitizeBundle, and flag together with flag2 controls how screen data is written. Every
     * check that fails reports or logs and returns before anything is stored.
     */
    public final void logEventInternal(String target, String name, long l, Bundle bundle, boolean flag, boolean flag1, boolean flag2, String s2)
    {
        Preconditions.checkNotEmpty(target);
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotNull(bundle);
        checkStarted();
        checkStarted();
        // When the app is disabled, the event is only logged at debug level and dropped.
        if(!app.isEnabled())
        {
            MessageTask logwrapper = getLogger().debug;
            int k = ResourceStrings.eventKey();
            String s3;
            if(3 * k % k != 0)
                s3 = ResourceStrings.userPropertyText(120, 81, "");
            else
                s3 = "";
            logwrapper.log(ResourceStrings.eventText(5, s3));
            return;
        }
        // The flag is set before the attempt, so a failed lookup or invocation is not retried on
        // later events.
        if(!initialized)
        {
            initialized = true;
            // One-time reflective call; a missing class is only logged
            try
            {
                int j = ResourceStrings.eventKey();
                String s5;
                if(2 * j % j == 0)
                    s5 = "";
                else
                    s5 = ResourceStrings.serviceText("", 14);
                // Loads a class by a name from ResourceStrings and calls its static method that
                // takes a Context, passing app.context. A missing class is logged as an error; any
                // exception from the method lookup or invocation is logged at info level. Either
                // way, event processing goes on.
                Class class1 = Class.forName(ResourceStrings.eventText(2, s5));
                try
                {
                    int k2 = ResourceStrings.eventKey();
                    String s6;
                    if(3 * k2 % k2 == 0)
                        s6 = "";
                    else
                        s6 = ResourceStrings.userPropertyText(52, 74, "");
                    class1.getDeclaredMethod(ResourceStrings.eventText(3, s6), Context.class).invoke(null, app.context);
                }
                catch(Exception exception)
                {
                    MessageTask logwrapper5 = getLogger().info;
                    int i3 = ResourceStrings.eventKey();
                    String s4;
                    if(4 * i3 % i3 == 0)
                        s4 = "";
                    else
                        s4 = ResourceStrings.fallbackText("", 48, 57);
                    logwrapper5.logArgs1(ResourceStrings.eventText(1, s4), exception);
                }
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                MessageTask logwrapper3 = getLogger().error;
                int j = ResourceStrings.eventKey();
                String s7;
                if(3 * j % j != 0)
                    s7 = ResourceStrings.conditionalText("", 48);
                else
                    s7 = "";
                logwrapper3.log(ResourceStrings.eventText(3, s7));
            }
        }
        // These name checks run only when flag2 is true, and are skipped for the one event name
        // tested below.
        if(flag2)
        {
            ThreadUtils threadutils = app.threadUtils;
            int l1 = ResourceStrings.eventKey();
            String s8;
            if(5 * l1 % l1 == 0)
                s8 = "";
            else
                s8 = ResourceStrings.serviceText("", 119);
            if(!ResourceStrings.eventText(2, s8).equals(name))
            {
                EventValidator eventvalidator = app.getEventValidator();
                int k1 = ResourceStrings.eventKey();
                String s9;
                if(2 * k1 % k1 == 0)
                    s9 = "";
                else
                    s9 = ResourceStrings.clearText(85, 54, "");
                int j1 = 2;
                // Error code selection: an invalid name keeps 2, a name on the reserved list in
                // StringTable.primaryStrings gives 13, a name longer than the 40 limit gives 2,
                // and a name that passes all three gives 0.
                if(eventvalidator.isValidEventName(ResourceStrings.eventText(4, s9), name))
                {
                    int i1 = ResourceStrings.eventKey();
                    String s10;
                    if(4 * i1 % i1 == 0)
                        s10 = "";
                    else
                        s10 = ResourceStrings.eventText(33, "");
                    if(!eventvalidator.validateNotReserved(ResourceStrings.eventText(3, s10), StringTable.primaryStrings, name))
                    {
                        j1 = 13;
                    } else
                    {
                        int l2 = ResourceStrings.eventKey();
                        String s11;
                        if(4 * l2 % l2 == 0)
                            s11 = "";
                        else
                            s11 = ResourceStrings.userPropertyText(61, 46, "");
                        j1 =!eventvalidator.validateLength(ResourceStrings.eventText(2, s11), 40, name) ? 2 : 0;
                    }
                }
                // A nonzero code is reported with the name cut to 40 characters and the original
                // length. For example, a 50-character name is reported as its first 40 characters
                // with length 50, and the event is dropped.
                if(j1 != 0)
                {
                    MessageTask logwrapper1 = getLogger().warning;
                    int k2 = ResourceStrings.eventKey();
                    String s12;
                    if(4 * k2 % k2 == 0)
                        s12 = "";
                    else
                        s12 = ResourceStrings.unregisterText("", 33, 42);
                    logwrapper1.logArgs1(ResourceStrings.eventText(5, s12), getLogFormatter().eventNameToString(name));
                    app.getEventValidator();
                    String truncated = EventValidator.truncateString(name, 40, true);
                    int l3 = name.length();
                    EventValidator eventvalidator1 = app.getEventValidator();
                    int i3 = ResourceStrings.eventKey();
                    String s13;
                    if(3 * i3 % i3 == 0)
                        s13 = "";
                    else
                        s13 = ResourceStrings.originText(21, 69, "");
                    eventvalidator1.reportError(j1, ResourceStrings.eventText(2, s13), truncated, l3);
                    return;
                }
            }
        }
        ThreadUtils threadutils1 = app.threadUtils;
        // The current screen is marked pending unless the caller's bundle already has the key
        // tested here. Its data is then written into the bundle, and the last argument is true
        // only when both flag and flag2 are set.
        ScreenInfo appinfo2 = getScreenTracker().getCurrentScreenInfo();
        if(appinfo2 != null)
        {
            int i4 = ResourceStrings.eventKey();
            String s14;
            if(5 * i4 % i4 == 0)
                s14 = "";
            else
                s14 = ResourceStrings.originText(24, 71, "");
            if(!bundle.containsKey(ResourceStrings.eventText(5, s14)))
                appinfo2.pending = true;
        }
        ScreenTracker.writeScreenToBundle(appinfo2, bundle, flag && flag2);
        int j2 = ResourceStrings.eventKey();
        String s15;
        if(5 * j2 % j2 == 0)
            s15 = "";
        else
            s15 = ResourceStrings.propertiesText("", 1, 59);
        // flag3 is true when the origin equals this text. Such events are still stored and sent,
        // but listeners are not notified.
        boolean flag3 = ResourceStrings.eventText(4, s15).equals(target);
        EventValidator.isNonEmpty(name);
        if(!app.isEnabled())
            return;
        // A second, general name check through getEventError. A nonzero code is reported with the
        // same 40-character truncation, and the event is dropped.
        int k3 = getEventValidator().getEventError(name);
        if(k3 != 0)
        {
            MessageTask logwrapper2 = getLogger().warning;
            int j3 = ResourceStrings.eventKey();
            String s16;
            if(3 * j3 % j3 == 0)
                s16 = "";
            else
                s16 = ResourceStrings.fallbackText("", 46, 79);
            logwrapper2.logArgs1(ResourceStrings.eventText(6, s16), getLogFormatter().eventNameToString(name));
            getEventValidator();
            String truncated = EventValidator.truncateString(name, 40, true);
            int k4 = name.length();
            EventValidator eventvalidator2 = app.getEventValidator();
            int i5 = ResourceStrings.eventKey();
            String s17;
            if(2 * i5 % i5 == 0)
                s17 = "";
            else
                s17 = ResourceStrings.propertiesText("", 49, 5);
            eventvalidator2.reportError(k3, ResourceStrings.eventText(4, s17), truncated, k4);
            return;
        }
        String as[] = new String[4];
        int k5 = ResourceStrings.eventKey();
        String s18;
        if(2 * k5 % k5 == 0)
            s18 = "";
        else
            s18 = ResourceStrings.clearText(20, 102, "");
        // These four keys are passed in a list to sanitizeBundle, here for the top-level bundle
        // and again for each nested bundle below.
        as[0] = ResourceStrings.eventText(5, s18);
        int l5 = ResourceStrings.eventKey();
        String s19;
        if(2 * l5 % l5 == 0)
            s19 = "";
        else
            s19 = ResourceStrings.registerText(79, "");
        as[1] = ResourceStrings.eventText(2, s19);
        int i6 = ResourceStrings.eventKey();
        String s20;
        if(3 * i6 % i6 == 0)
            s20 = "";
        else
            s20 = ResourceStrings.registerText(75, "");
        as[2] = ResourceStrings.eventText(4, s20);
        int j6 = ResourceStrings.eventKey();
        String s21;
        if(2 * j6 % j6 == 0)
            s21 = "";
        else
            s21 = ResourceStrings.propertiesText("", 124, 35);
        as[3] = ResourceStrings.eventText(2, s21);
        List list = CollectionUtils.listOf(as);
        // bundle1 is the sanitized top-level params that the rest of the method works on. The
        // caller's bundle is only used afterwards for its size in the toArray call.
        Bundle bundle1 = getEventValidator().sanitizeBundle(s2, name, bundle, list, flag2, true);
        ScreenInfo obj1 = null;
        if(bundle1 != null)
        {
            int k6 = ResourceStrings.eventKey();
            String s22;
            if(4 * k6 % k6 == 0)
                s22 = "";
            else
                s22 = ResourceStrings.serviceText("", 27);
            // When the sanitized params hold both tested keys, a ScreenInfo built from two strings
            // and a long read from them replaces the current screen data for the nested bundles
            // below.
            if(bundle1.containsKey(ResourceStrings.eventText(5, s22)))
            {
                int l6 = ResourceStrings.eventKey();
                String s23;
                if(2 * l6 % l6 == 0)
                    s23 = "";
                else
                    s23 = ResourceStrings.serviceText("", 26);
                if(bundle1.containsKey(ResourceStrings.eventText(1, s23)))
                {
                    int i7 = ResourceStrings.eventKey();
                    String s24;
                    if(5 * i7 % i7 == 0)
                        s24 = "";
                    else
                        s24 = ResourceStrings.originText(105, 29, "");
                    String s25 = bundle1.getString(ResourceStrings.eventText(3, s24));
                    int j7 = ResourceStrings.eventKey();
                    String s26;
                    if(3 * j7 % j7 == 0)
                        s26 = "";
                    else
                        s26 = ResourceStrings.clearText(22, 108, "");
                    String s27 = bundle1.getString(ResourceStrings.eventText(3, s26));
                    int k7 = ResourceStrings.eventKey();
                    String s28;
                    if(2 * k7 % k7 == 0)
                        s28 = "";
                    else
                        s28 = ResourceStrings.fallbackText("", 29, 114);
                    Long long1 = bundle1.getLong(ResourceStrings.eventText(3, s28));
                    obj1 = new ScreenInfo(s25, s27, long1);
                }
            }
        }
        if(obj1 != null)
            appinfo2 = obj1;
        // For a matching event name, when the flag check on s2 passes and a screen is current, the
        // elapsed time from the session tracker is added to the params. A result of 0 or less adds
        // nothing.
        if(app.featureFlags.isSecondaryFlag(s2))
        {
            ThreadUtils threadutils2 = app.threadUtils;
            if(getScreenTracker().getCurrentScreenInfo() != null)
            {
                int l7 = ResourceStrings.eventKey();
                String s29;
                if(2 * l7 % l7 == 0)
                    s29 = "";
                else
                    s29 = ResourceStrings.propertiesText("", 45, 38);
                if(ResourceStrings.eventText(3, s29).equals(name))
                {
                    long l8 = getSessionTracker().consumeElapsedTime();
                    if(l8 > 0L)
                        getEventValidator().incrementLongParam(bundle1, l8);
                }
            }
        }
        // Index 0 of this list is always the top-level bundle. Nested bundles found below are
        // appended after it in sorted key order.
        ArrayList<Bundle> arraylist = new ArrayList<>();
        arraylist.add(bundle1);
        // One random id is shared by the parent and all of its nested bundles so that they can be
        // linked together.
        long l1 = getEventValidator().getSecureRandom().nextLong();
        FeatureFlags featureflags = app.featureFlags;
        AppIdentity appidentity = getAppIdentity();
        appidentity.checkStarted();
        String s = appidentity.appId;
        if(featureflags == null)
            throw null;
        // When this boolean flag is on for the app id and the params hold 1 under the tested key,
        // a session is started at the event time l. Any other value, or a missing key, which reads
        // as 0, starts none.
        if(featureflags.getBooleanFlag(s, FlagRegistry.boolFlagG0))
        {
            int i11 = ResourceStrings.eventKey();
            String s32;
            if(2 * i11 % i11 == 0)
                s32 = "";
            else
                s32 = ResourceStrings.serviceText("", 31);
            if(bundle1.getLong(ResourceStrings.eventText(4, s32), 0L) == 1L)
            {
                MessageTask logwrapper14 = getLogger().info;
                int j12 = ResourceStrings.eventKey();
                String s33;
                if(5 * j12 % j12 == 0)
                    s33 = "";
                else
                    s33 = ResourceStrings.userPropertyText(103, 103, "");
                logwrapper14.log(ResourceStrings.eventText(5, s33));
                AppContext.ensureInitialized(app.sessionTracker);
                app.sessionTracker.startSession(l, true);
            }
        }
        String as1[] = bundle1.keySet().toArray(new String[bundle.size()]);
        // Sorting the keys fixes the order of the nested bundles no matter how the Bundle stores
        // its keys.
        Arrays.sort(as1);
        int k8 = 0;
        int j8 = as1.length;
        for(int l8 = 0; l8 < j8; l8++)
        {
            String s30 = as1[l8];
            Object obj3 = bundle1.get(s30);
            getEventValidator();
            Bundle abundle[];
            // A value counts as nested when it is a Bundle, a Parcelable array or an ArrayList.
            // The array and list are copied into a Bundle[], which throws ArrayStoreException if
            // an element is not a Bundle. Any other value is left as it is.
            if(obj3 instanceof Bundle)
            {
                abundle = new Bundle[1];
                abundle[0] = (Bundle)obj3;
            } else
            if(obj3 instanceof Parcelable[])
            {
                Parcelable aparcelable[] = (Parcelable[])obj3;
                abundle = Arrays.copyOf(aparcelable, aparcelable.length, Bundle[].class);
            } else
            if(obj3 instanceof ArrayList)
            {
                ArrayList arraylist1 = (ArrayList)obj3;
                abundle = (Bundle[])arraylist1.toArray(new Bundle[arraylist1.size()]);
            } else
            {
                abundle = null;
            }
            if(abundle != null)
            {
                // The nested value is replaced in the parent by its count. For example, a key
                // holding 3 bundles ends up holding the int 3, and 3 child bundles are appended to
                // the list.
                bundle1.putInt(s30, abundle.length);
                for(int j11 = 0; j11 < abundle.length; j11++)
                {
                    Bundle bundle3 = abundle[j11];
                    // Each child gets the chosen screen data and its own sanitizing under a fixed
                    // event name. It is then tagged with the parent name, the shared random id,
                    // the parent key, the child count and its index, from 0 up to count minus 1.
                    ScreenTracker.writeScreenToBundle(appinfo2, bundle3, true);
                    EventValidator eventvalidator4 = getEventValidator();
                    int i12 = ResourceStrings.eventKey();
                    String s31;
                    if(2 * i12 % i12 == 0)
                        s31 = "";
                    else
                        s31 = ResourceStrings.conditionalText("", 100);
                    Bundle bundle4 = eventvalidator4.sanitizeBundle(s2, ResourceStrings.eventText(1, s31), bundle3, list, flag2, false);
                    int j13 = ResourceStrings.eventKey();
                    String s34;
                    if(2 * j13 % j13 == 0)
                        s34 = "";
                    else
                        s34 = ResourceStrings.originText(51, 101, "");
                    bundle4.putString(ResourceStrings.eventText(5, s34), name);
                    int k13 = ResourceStrings.eventKey();
                    String s35;
                    if(5 * k13 % k13 == 0)
                        s35 = "";
                    else
                        s35 = ResourceStrings.userPropertyText(6, 91, "");
                    bundle4.putLong(ResourceStrings.eventText(2, s35), l1);
                    int l13 = ResourceStrings.eventKey();
                    String s36;
                    if(2 * l13 % l13 == 0)
                        s36 = "";
                    else
                        s36 = ResourceStrings.serviceText("", 116);
                    bundle4.putString(ResourceStrings.eventText(3, s36), s30);
                    int j14 = ResourceStrings.eventKey();
                    String s37;
                    if(2 * j14 % j14 == 0)
                        s37 = "";
                    else
                        s37 = ResourceStrings.unregisterText("", 8, 86);
                    bundle4.putInt(ResourceStrings.eventText(3, s37), abundle.length);
                    int k14 = ResourceStrings.eventKey();
                    String s38;
                    if(2 * k14 % k14 == 0)
                        s38 = "";
                    else
                        s38 = ResourceStrings.registerText(21, "");
                    bundle4.putInt(ResourceStrings.eventText(5, s38), j11);
                    arraylist.add(bundle4);
                }

                // k8 totals the children over all keys. For example, 2 bundles under one key and 1
                // under another give k8 = 3 and a list of 4 bundles.
                k8 += abundle.length;
            }
        }

        // Only a parent that has children gets the shared id and the total child count. A plain
        // event is left without them.
        if(k8 != 0)
        {
            int l11 = ResourceStrings.eventKey();
            String s39;
            if(4 * l11 % l11 == 0)
                s39 = "";
            else
                s39 = ResourceStrings.originText(117, 71, "");
            bundle1.putLong(ResourceStrings.eventText(3, s39), l1);
            int i13 = ResourceStrings.eventKey();
            String s40;
            if(5 * i13 % i13 == 0)
                s40 = "";
            else
                s40 = ResourceStrings.propertiesText("", 45, 65);
            bundle1.putInt(ResourceStrings.eventText(5, s40), k8);
        }
        int l10 = 0;
        int l6 = arraylist.size();
        for(; l10 < l6; l10++)
        {
            Bundle bundle2 = arraylist.get(l10);
            int i5 = 0;
            String eventName;
            // Index 0 is sent under the caller's event name. Every later entry is a child and is
            // sent under one fixed name.
            if(l10 != 0)
                i5 = 1;
            if(i5 != 0)
            {
                int j15 = ResourceStrings.eventKey();
                String s41;
                if(4 * j15 % j15 == 0)
                    s41 = "";
                else
                    s41 = ResourceStrings.eventText(115, "");
                eventName = ResourceStrings.eventText(2, s41);
            } else
            {
                eventName = name;
            }
            int k15 = ResourceStrings.eventKey();
            String s42;
            if(5 * k15 % k15 == 0)
                s42 = "";
            else
                s42 = ResourceStrings.fallbackText("", 120, 90);
            // Every bundle, parent and child alike, gets the origin stored under this key before
            // it is filtered and sent.
            bundle2.putString(ResourceStrings.eventText(5, s42), target);
            Bundle obj4 = bundle2;
            if(flag1)
                obj4 = getEventValidator().filterBundle(bundle2);
            MessageTask logwrapper16 = getLogger().debug;
            int j16 = ResourceStrings.eventKey();
            String s43;
            if(4 * j16 % j16 == 0)
                s43 = "";
            else
                s43 = ResourceStrings.propertiesText("", 14, 91);
            logwrapper16.logArgs2(ResourceStrings.eventText(4, s43), getLogFormatter().eventNameToString(name), getLogFormatter().bundleToString(obj4));
            EventParcel eventparcel = new EventParcel(eventName, new EventParams(obj4), target, l);
            ServiceBatchSender servicebatchsender2 = getServiceBatchSender();
            if(servicebatchsender2 == null)
                throw null;
            Preconditions.checkNotNull(eventparcel);
            servicebatchsender2.checkStarted();
            servicebatchsender2.checkStarted();
            servicebatchsender2.checkStarted();
            // The parcel is written to the event database first. The result of that write, the
            // parcel, a request info and s2 then go into the task that runWhenConnected schedules.
            servicebatchsender2.runWhenConnected(new MessageSendTask(servicebatchsender2, true, servicebatchsender2.getEventDatabase().storeEvent(eventparcel), eventparcel, servicebatchsender2.createRequestInfo(true), s2));
            if(!flag3)
            {
                // Each listener gets its own Bundle copy, together with the caller's event name
                // even for child bundles. For example, one child bundle means two onEvent calls
                // per listener.
                for(Iterator iterator1 = listeners.iterator(); iterator1.hasNext(); ((EventListener)iterator1.next()).onEvent(target, name, new Bundle(obj4), l));
            }
        }

        ThreadUtils threadutils3 = app.threadUtils;
        // After sending, session engagement is logged for one particular event name, and only
        // while a screen is current.
        if(getScreenTracker().getCurrentScreenInfo() != null)
        {
            int l16 = ResourceStrings.eventKey();
            String s44;
            if(4 * l16 % l16 == 0)
                s44 = "";
            else
                s44 = ResourceStrings.propertiesText("", 31, 100);
            if(ResourceStrings.eventText(2, s44).equals(name))
                getSessionTracker().logSessionEngagement(true, true);
        }
        return;
    }

    /**
     * Checks a conditional property and, if every check passes, posts it to the executor in a
     * ConditionalPropertySetTask. The caller's object is changed in place: mCreationTimestamp gets
     * the current time and mValue gets the normalized value. Each failed check logs an error and
     * returns without posting, and the checks run in a fixed order: name, value, normalization,
     * trigger timeout, time to live.
     */
    public final void setConditionalUserProperty(AppMeasurement.ConditionalUserProperty conditionaluserproperty)
    {
        long l = app.clock.currentTimeMillis();
        Preconditions.checkNotNull(conditionaluserproperty);
        Preconditions.checkNotEmpty(conditionaluserproperty.mName);
        Preconditions.checkNotEmpty(conditionaluserproperty.mOrigin);
        Preconditions.checkNotNull(conditionaluserproperty.mValue);
        conditionaluserproperty.mCreationTimestamp = l;
        String name = conditionaluserproperty.mName;
        Object obj = conditionaluserproperty.mValue;
        if(getEventValidator().getConditionalPropertyError(name) != 0)
        {
            MessageTask logwrapper = getLogger().error;
            int i = ResourceStrings.conditionalKey();
            String s;
            if(5 * i % i == 0)
                s = "";
            else
                s = ResourceStrings.serviceText("", 116);
            logwrapper.logArgs1(ResourceStrings.conditionalText(s, 2), getLogFormatter().sanitizeUserPropertyName(name));
        } else
        if(getEventValidator().getUserPropertyValueError(name, obj) != 0)
        {
            MessageTask logwrapper1 = getLogger().error;
            int j = ResourceStrings.conditionalKey();
            String s1;
            if(3 * j % j == 0)
                s1 = "";
            else
                s1 = ResourceStrings.eventText(122, "");
            logwrapper1.logArgs2(ResourceStrings.conditionalText(s1, 1), getLogFormatter().sanitizeUserPropertyName(name), obj);
        } else
        {
            Object obj1 = getEventValidator().normalizeUserProperty(name, obj);
            // A null result from normalizeUserProperty means the value cannot be stored. The call
            // stops here, after the logged value error.
            if(obj1 == null)
            {
                MessageTask logwrapper2 = getLogger().error;
                int k = ResourceStrings.conditionalKey();
                String s2;
                if(5 * k % k == 0)
                    s2 = "";
                else
                    s2 = ResourceStrings.conditionalText("", 45);
                logwrapper2.logArgs2(ResourceStrings.conditionalText(s2, 3), getLogFormatter().sanitizeUserPropertyName(name), obj);
            } else
            {
                conditionaluserproperty.mValue = obj1;
                long l1 = conditionaluserproperty.mTriggerTimeout;
                // The trigger timeout is checked only when a trigger event name is set. It must
                // lie from 1 to 15552000000 inclusive: 0 or 15552000001 fails, while 1 or
                // 15552000000 passes.
                if(!TextUtils.isEmpty(conditionaluserproperty.mTriggerEventName) && (l1 > 15552000000L || l1 < 1L))
                {
                    MessageTask logwrapper3 = getLogger().error;
                    int j1 = ResourceStrings.conditionalKey();
                    String s5;
                    if(5 * j1 % j1 == 0)
                        s5 = "";
                    else
                        s5 = ResourceStrings.conditionalText("", 124);
                    logwrapper3.logArgs2(ResourceStrings.conditionalText(s5, 3), getLogFormatter().sanitizeUserPropertyName(name), l1);
                } else
                {
                    long l2 = conditionaluserproperty.mTimeToLive;
                    // The time to live is checked every time, against the same inclusive range of
                    // 1 to 15552000000.
                    if(l2 > 15552000000L || l2 < 1L)
                    {
                        MessageTask logwrapper4 = getLogger().error;
                        int k1 = ResourceStrings.conditionalKey();
                        String s6;
                        if(5 * k1 % k1 == 0)
                            s6 = "";
                        else
                            s6 = ResourceStrings.clearText(41, 61, "");
                        logwrapper4.logArgs2(ResourceStrings.conditionalText(s6, 2), getLogFormatter().sanitizeUserPropertyName(name), l2);
                    } else
                    {
                        getExecutor().post(new ConditionalPropertySetTask(this, conditionaluserproperty));
                    }
                }
            }
        }
    }

    /**
     * Stores one user property and schedules it to be sent. It builds a UserAttributeParcel from
     * the name, time, value and origin, writes it to the event database and passes the result to
     * runWhenConnected in a ServiceSendTask. Origin and name must be non-empty. The value is not
     * checked here and may be null. When the app is disabled, only a debug message is logged.
     */
    public final void setUserPropertyInternal(String origin, String name, Object value, long l)
    {
        Preconditions.checkNotEmpty(origin);
        Preconditions.checkNotEmpty(name);
        checkStarted();
        checkStarted();
        checkStarted();
        if(!app.isEnabled())
        {
            MessageTask logwrapper = getLogger().debug;
            int i = ResourceStrings.serviceKey();
            String s;
            if(4 * i % i == 0)
                s = "";
            else
                s = ResourceStrings.conditionalText("", 120);
            logwrapper.log(ResourceStrings.serviceText(s, 2));
            return;
        }
        if(!app.isEnabled())
        {
            return;
        } else
        {
            MessageTask logwrapper1 = getLogger().debug;
            int j = ResourceStrings.serviceKey();
            String s1;
            if(3 * j % j == 0)
                s1 = "";
            else
                s1 = ResourceStrings.clearText(94, 103, "");
            logwrapper1.logArgs2(ResourceStrings.serviceText(s1, 4), getLogFormatter().eventNameToString(name), value);
            UserAttributeParcel userattributeparcel = new UserAttributeParcel(name, l, value, origin);
            ServiceBatchSender servicebatchsender = getServiceBatchSender();
            servicebatchsender.checkStarted();
            servicebatchsender.checkStarted();
            servicebatchsender.checkStarted();
            // The property is written to the database before the send task is built, because the
            // write's result is one of the task's arguments.
            servicebatchsender.runWhenConnected(new ServiceSendTask(servicebatchsender, servicebatchsender.getEventDatabase().storeUserProperty(userattributeparcel), userattributeparcel, servicebatchsender.createRequestInfo(true)));
            return;
        }
    }

    /**
     * Checks a user property named s1 with value obj and hands it to postUserProperty with time l.
     * flag chooses the conditional-property name check instead of the usual name rules. A null
     * origin becomes a fixed text, and a null value is posted as null without any value checks.
     */
    public final void setUserProperty(String s, String s1, Object obj, boolean flag, long l)
    {
        String origin = s;
        int i;
        if(s == null)
        {
            int j = ResourceStrings.userPropertyKey();
            String s3;
            if(5 * j % j == 0)
                s3 = "";
            else
                s3 = ResourceStrings.originText(72, 26, "");
            origin = ResourceStrings.userPropertyText(4, 21, s3);
        }
        if(flag)
        {
            // With flag set, only getConditionalPropertyError decides whether the name is
            // accepted.
            i = getEventValidator().getConditionalPropertyError(s1);
        } else
        {
            EventValidator eventvalidator = getEventValidator();
            i = 6;
            int k = ResourceStrings.userPropertyKey();
            String s4;
            if(2 * k % k == 0)
                s4 = "";
            else
                s4 = ResourceStrings.fallbackText("", 114, 62);
            // Error code selection: an invalid name keeps 6, a name on the reserved list in
            // StringTable3.names gives 15, a name over the 24 limit gives 6, and a name that
            // passes gives 0.
            if(eventvalidator.isValidEventName(ResourceStrings.userPropertyText(1, 13, s4), s1))
            {
                int k3 = ResourceStrings.userPropertyKey();
                String s5;
                if(3 * k3 % k3 == 0)
                    s5 = "";
                else
                    s5 = ResourceStrings.registerText(2, "");
                if(!eventvalidator.validateNotReserved(ResourceStrings.userPropertyText(5, 83, s5), StringTable3.names, s1))
                {
                    i = 15;
                } else
                {
                    int i1 = ResourceStrings.userPropertyKey();
                    String s6;
                    if(2 * i1 % i1 == 0)
                        s6 = "";
                    else
                        s6 = ResourceStrings.fallbackText("", 18, 1);
                    i =!eventvalidator.validateLength(ResourceStrings.userPropertyText(5, 100, s6), 24, s1) ? 6 : 0;
                }
            }
        }
        // A failed name is reported cut to 24 characters, with its full length. For example, a
        // 30-character name is reported as its first 24 characters with length 30, and nothing is
        // posted.
        if(i != 0)
        {
            getEventValidator();
            String s2 = EventValidator.truncateString(s1, 24, true);
            int j1 = s1.length();
            EventValidator eventvalidator1 = app.getEventValidator();
            int k1 = ResourceStrings.userPropertyKey();
            String s7;
            if(4 * k1 % k1 == 0)
                s7 = "";
            else
                s7 = ResourceStrings.unregisterText("", 94, 71);
            eventvalidator1.reportError(i, ResourceStrings.userPropertyText(4, 76, s7), s2, j1);
            return;
        }
        if(obj != null)
        {
            int l1 = getEventValidator().getUserPropertyValueError(s1, obj);
            if(l1 != 0)
            {
                getEventValidator();
                String s8 = EventValidator.truncateString(s1, 24, true);
                // The reported length is the text length for any CharSequence, String included,
                // and 0 for other values such as numbers.
                int i2 = 0;
                if(obj instanceof String)
                    i2 = obj.toString().length();
                else
                if(obj instanceof CharSequence)
                    i2 = obj.toString().length();
                EventValidator eventvalidator2 = app.getEventValidator();
                int j2 = ResourceStrings.userPropertyKey();
                String s9;
                if(4 * j2 % j2 == 0)
                    s9 = "";
                else
                    s9 = ResourceStrings.serviceText("", 83);
                eventvalidator2.reportError(l1, ResourceStrings.userPropertyText(5, 117, s9), s8, i2);
                return;
            }
            // When normalization returns null, the property is dropped without any log or report.
            Object obj1 = getEventValidator().normalizeUserProperty(s1, obj);
            if(obj1 != null)
                postUserProperty(origin, s1, l, obj1);
        } else
        {
            postUserProperty(origin, s1, l, null);
        }
    }

    /**
     * Posts an EventLogTask built from the origin, name, value and time. Note that the task takes
     * the value before the time, unlike this method's parameter order.
     */
    public final void postUserProperty(String origin, String name, long l, Object value)
    {
        getExecutor().post(new EventLogTask(this, origin, name, value, l));
    }

    /**
     * When the app is enabled, queues an upload through the sender and clears
     * dataCollectionEnabled. It then compares the stored version from getAdIdPreferences with
     * Build.VERSION.RELEASE. When the app is disabled, it returns before doing any of this.
     */
    public final void startService()
    {
        checkStarted();
        checkStarted();
        checkStarted();
        if(!app.isEnabled())
            return;
        ServiceBatchSender servicebatchsender = getServiceBatchSender();
        servicebatchsender.checkStarted();
        servicebatchsender.checkStarted();
        servicebatchsender.runWhenConnected(new UploadTask(servicebatchsender, servicebatchsender.createRequestInfo(true)));
        dataCollectionEnabled = false;
        String s = getAdIdPreferences().getStoredAppVersion();
        // A null or empty stored version produces no event, since there is nothing to compare.
        if(!TextUtils.isEmpty(s))
        {
            getLocaleInfo().checkInitialized();
            // Report an OS version change since the stored one
            if(!s.equals(Build.VERSION.RELEASE))
            {
                Bundle bundle = new Bundle();
                int i = ResourceStrings.serviceKey();
                String s1;
                if(2 * i % i == 0)
                    s1 = "";
                else
                    s1 = ResourceStrings.originText(67, 6, "");
                bundle.putString(ResourceStrings.serviceText(s1, 3), s);
                int j = ResourceStrings.serviceKey();
                String s2;
                if(3 * j % j == 0)
                    s2 = "";
                else
                    s2 = ResourceStrings.registerText(25, "");
                String origin = ResourceStrings.serviceText(s2, 4);
                int k = ResourceStrings.serviceKey();
                String s3;
                if(3 * k % k != 0)
                    s3 = ResourceStrings.conditionalText("", 33);
                else
                    s3 = "";
                // The event goes through logEvent, so it gets the current time and a copied bundle
                // holding the old stored version, and it is logged asynchronously on the executor.
                logEvent(origin, ResourceStrings.serviceText(s3, 1), bundle);
            }
        }
    }
}
