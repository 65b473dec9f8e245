/*
 * Builds tracking payloads from process-configuration objects and view state, and enqueues them on
 * the EventDispatcher obtained for the shared static SectionRouter. Each log and track method runs
 * only when ServiceLocator.gateway is non-null, the enabled flag is true and its main argument is
 * present (for logIndexedEvent, when the index is positive); otherwise it returns silently. A
 * payload is a raw HashMap stamped with the AppController timestamp, and that same timestamp is
 * passed to the event constructor. The log methods enqueue their own MapEvent or NamedMapEvent,
 * while the track methods describe one configured process step and pass it to sendEvent, which
 * wraps it in a GENERAL envelope. Map keys are computed by calls rather than written as literals.
 */
package app.tracking.process;

import app.core2.AppController;
import f.b.s0.output.SectionRouter;
import f.b.s0.messaging.event.EventDispatcher;
import f.b.s0.messaging.event.MapEvent;
import f.b.s0.messaging.event.NamedMapEvent;
import app.settings2.ServiceLocator;
import app.settings2.ViewState;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcess;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionCall;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionCallParam;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTArray;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTBranch;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTBranchCondition;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTCache;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTCallAPI;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTCallAPIItem;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTDumpItem;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTDumpStorage;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTMath;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTService;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTServiceArray;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTServiceRegister;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTStringUtils;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTTrackingUtils;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTTrackingUtilsEvent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTTrackingUtilsItem;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTTrackingUtilsItemRegister;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTTrackingUtilsPlatform;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter;

/**
 * Holds no per-call state: each method builds fresh maps and lists and hands them to the
 * dispatcher, so the only state shared between calls is the static router and the per-instance
 * enabled flag.
 */
public class ProcessTracker {
    /**
     * Static, so it is shared by every ProcessTracker and read by the static sendEvent; each
     * construction overwrites it for all existing instances.
     */
    public static SectionRouter router;
    /**
     * Starts false, so a new tracker drops every event until some caller sets this to true.
     */
    public boolean enabled = false;

    /**
     * Enqueues one MapEvent of the given trackingType whose map carries the timestamp, tracker
     * name, mapped event, item type, the type's enum name and the item name.
     */
    public void logEventWithParams(EventType trackingType, String mappedEvent, String itemName, String itemType, String trackerName) {
        // Only itemName is null-checked; a null trackerName, mappedEvent or itemType is stored as
        // a null map value, which HashMap accepts. A null trackingType passes this check and then
        // fails at trackingType.name().
        if (ServiceLocator.gateway != null && enabled && itemName != null) {
            // The cast throws ClassCastException if the registered event bus is not an
            // AppController.
            AppController appController = (AppController) ServiceLocator.getEventBus();
            // Read once, so the map entry and the MapEvent carry the same instant.
            String timestamp = appController.currentTimestamp();
            HashMap message = new HashMap<>();
            int t = b.r.a_2.a_3.t();
            message.put(b.r.a_2.a_3.u(3, t * 5 % t == 0 ? "" : b.r.a_2.a_3.b("", 78)), timestamp);
            int t1 = b.r.a_2.a_3.t();
            message.put(b.r.a_2.a_3.u(1,
                    t1 * 2 % t1 == 0 ? "" : b.r.a_2.a_3.g("", 79, 53)), trackerName);
            int t2 = b.r.a_2.a_3.t();
            message.put(b.r.a_2.a_3.u(1, t2 * 2 % t2 == 0 ? "" : b.r.a_2.a_3.b("", 2)), mappedEvent);
            int t3 = b.r.a_2.a_3.t();
            message.put(b.r.a_2.a_3.u(4, t3 * 2 % t3 != 0 ? b.r.a_2.a_3.q("", 21, 90) : ""), itemType);
            int t4 = b.r.a_2.a_3.t();
            // Stores the enum constant's name string, e.g. "PROCESS", not the enum itself, so the
            // map holds only strings.
            message.put(b.r.a_2.a_3.u(3, t4 * 4 % t4 != 0 ? b.r.a_2.a_3.s(16, "") : ""), trackingType.name());
            int t5 = b.r.a_2.a_3.t();
            message.put(b.r.a_2.a_3.u(1,
                    t5 * 5 % t5 == 0 ? "" : b.r.a_2.a_3.k("", 57, 121)),
                    itemName);

            // The dispatcher is looked up on every call with the current static router, so a
            // tracker constructed later redirects events from all instances.
            EventDispatcher dispatcher = EventDispatcher.getInstance(router);
            // The event type is passed both here and inside the map, so consumers can route on the
            // event without reading the payload.
            dispatcher.enqueue(new MapEvent(message, timestamp, trackingType));
        }
    }

    /**
     * Enqueues a three-entry MapEvent holding the timestamp, the enum name of trackingType and
     * eventValue.
     */
    public void logSimpleEvent(EventType trackingType, String eventValue) {
        // A null eventValue drops the call; a null trackingType would fail at name() below.
        if (ServiceLocator.gateway != null && enabled && eventValue != null) {
            AppController appController = (AppController) ServiceLocator.getEventBus();
            String timestamp = appController.currentTimestamp();
            HashMap message = new HashMap<>();
            int h = b.r.a_2.a_3.h();
            message.put(b.r.a_2.a_3.i(4, 5,
                    h * 2 % h != 0 ? b.r.a_2.a_3.b("", 53) : ""), timestamp);
            int h1 = b.r.a_2.a_3.h();
            message.put(b.r.a_2.a_3.i(4, 112, h1 * 4 % h1 != 0 ? b.r.a_2.a_3.k("", 79, 105) : ""),
                    trackingType.name());
            int h2 = b.r.a_2.a_3.h();
            message.put(b.r.a_2.a_3.i(4, 117, h2 * 3 % h2 != 0 ? b.r.a_2.a_3.b("", 71) : ""), eventValue);

            EventDispatcher dispatcher = EventDispatcher.getInstance(router);
            // Queued with the caller's trackingType, unlike logProcess and logParameters, which
            // fix their own type.
            dispatcher.enqueue(new MapEvent(message, timestamp, trackingType));
        }
    }

    /**
     * Enqueues a PROCESS event describing a function run within a configured process: timestamp,
     * the configuration's name, its inner process's name, the PROCESS tag and the function name.
     */
    public void logProcess(String functionName, boolean fromFlow, ConfigurationProcess configurationProcess) {
        // configurationProcess is not part of this guard; when it or its process field is null,
        // the dereferences below throw NullPointerException after the checks have passed.
        if (ServiceLocator.gateway != null && enabled && functionName != null) {
            AppController appController = (AppController) ServiceLocator.getEventBus();
            String timestamp = appController.currentTimestamp();
            HashMap message = new HashMap<>();
            int l1 = b.r.a_2.a_3.l();
            message.put(b.r.a_2.a_3.m(94, 3,
                    l1 * 5 % l1 == 0 ? "" : b.r.a_2.a_3.s(20, "")),
                    timestamp);
            int l2 = b.r.a_2.a_3.l();
            message.put(b.r.a_2.a_3.m(89, 3,
                    l2 * 3 % l2 != 0 ? b.r.a_2.a_3.s(4, "")
                    : ""), configurationProcess.name);
            int l3 = b.r.a_2.a_3.l();
            message.put(b.r.a_2.a_3.m(79, 4,
                    l3 * 2 % l3 != 0 ? b.r.a_2.a_3.b("", 54)
                    : ""), configurationProcess.process.name);
            int l4 = b.r.a_2.a_3.l();
            message.put(b.r.a_2.a_3.m(66, 2,
                    l4 * 5 % l4 != 0 ? b.r.a_2.a_3.o("", 109) : ""),
                    EventType.PROCESS.name());
            int l5 = b.r.a_2.a_3.l();
            message.put(b.r.a_2.a_3.m(44, 2,
                    l5 * 4 % l5 == 0 ? "" : b.r.a_2.a_3.k("", 94, 47)), functionName);

            EventDispatcher dispatcher = EventDispatcher.getInstance(router);
            dispatcher.enqueue(new MapEvent(message, timestamp, EventType.PROCESS));
        }
    }

    /**
     * Enqueues a FUNCTION event holding the timestamp, the function id, the view id and a snapshot
     * of every named parameter in the view state.
     */
    public void logParameters(String functionId, ViewState viewState) {
        // Both functionId and viewState must be non-null; either being null drops the event.
        if (ServiceLocator.gateway != null && enabled && functionId != null && viewState != null) {
            AppController appController = (AppController) ServiceLocator.getEventBus();
            String timestamp = appController.currentTimestamp();
            HashMap message = new HashMap<>();
            int a1 = b.r.a_2.a_3.a();
            message.put(b.r.a_2.a_3.b(a1 * 2 % a1 != 0 ? b.r.a_2.a_3.d(90, 80, "") : "", 3), timestamp);
            int a2 = b.r.a_2.a_3.a();
            message.put(b.r.a_2.a_3.b(a2 * 2 % a2 != 0 ? b.r.a_2.a_3.q("", 11, 88)
                    : "", 2), EventType.FUNCTION.name());
            int a3 = b.r.a_2.a_3.a();
            message.put(b.r.a_2.a_3.b(a3 * 5 % a3 != 0 ? b.r.a_2.a_3.k("", 19, 63)
                    : "", 4), functionId);

            // Walks the parameter names once; the copy reflects the parameters at the moment of
            // the call, not later changes.
            Enumeration<String> keys = viewState.paramNames();
            // A new map, so the payload holds its own key set rather than viewState itself.
            HashMap map = new HashMap<>();
            while (keys.hasMoreElements()) {
                String key = keys.nextElement();
                // Each value is stored as getParam returns it; if it returns null for a name, the
                // entry holds null.
                map.put(key, viewState.getParam(key));
            }

            int a4 = b.r.a_2.a_3.a();
            // viewId is read directly and is not null-checked; a null id becomes a null value.
            message.put(b.r.a_2.a_3.b(a4 * 5 % a4 == 0 ? "" : b.r.a_2.a_3.b("", 38), 2), viewState.viewId);
            int a5 = b.r.a_2.a_3.a();
            // The parameter snapshot is nested as a map value, so the payload is two levels deep.
            message.put(b.r.a_2.a_3.b(a5 * 2 % a5 == 0 ? ""
                    : b.r.a_2.a_3.s(7, ""), 4), map);

            EventDispatcher dispatcher = EventDispatcher.getInstance(router);
            // Type is fixed to FUNCTION regardless of the caller.
            dispatcher.enqueue(new MapEvent(message, timestamp, EventType.FUNCTION));
        }
    }

    /**
     * Enqueues a NamedMapEvent carrying an index, a process id and the timestamp, named by the
     * index in decimal.
     */
    public void logIndexedEvent(int currentIndex, String processId) {
        // Requires currentIndex > 0: 0 or -3 drops the event, while 1 or 7 goes through. processId
        // is not checked and may be stored as null.
        if (ServiceLocator.gateway != null && enabled && currentIndex > 0) {
            AppController appController = (AppController) ServiceLocator.getEventBus();
            String timestamp = appController.currentTimestamp();
            // Holds the decimal form of the index, e.g. 12 becomes "12", and is used both as a map
            // value and as the event's name.
            String stringIndex = "";
            try {
                stringIndex = String.valueOf(currentIndex);
            } catch (Exception e) {
            }
            HashMap message = new HashMap<>();
            int n1 = b.r.a_2.a_3.n();
            message.put(b.r.a_2.a_3.o(n1 * 5 % n1 == 0 ? "" : b.r.a_2.a_3.d(77, 44, ""), 2),
                    stringIndex);
            int n2 = b.r.a_2.a_3.n();
            message.put(b.r.a_2.a_3.o(n2 * 5 % n2 == 0 ? ""
                    : b.r.a_2.a_3.o("", 44), 3), processId);
            int n3 = b.r.a_2.a_3.n();
            message.put(b.r.a_2.a_3.o(n3 * 4 % n3 != 0
                    ? b.r.a_2.a_3.s(96, "") : "", 4), timestamp);

            EventDispatcher dispatcher = EventDispatcher.getInstance(router);
            // Unlike the other log methods, this passes the index string in the position where
            // they pass an EventType.
            dispatcher.enqueue(new NamedMapEvent(message, timestamp, stringIndex));
        }
    }

    /**
     * Describes a branch step: one map per condition, plus the step's index, label and definition
     * attributes, sent through sendEvent under branchName.
     */
    public void trackBranch(String branchName, ConfigurationProcessFunctionVTBranch params) {
        // params must be non-null; its getConditions() and processFunctionWrapper.step.processStep
        // chain must also be non-null, or the for-each or dereferences throw NullPointerException.
        if (ServiceLocator.gateway != null && enabled && params != null) {
            // Created lazily on the first condition, so it stays null when there are no
            // conditions; this is resolved at the final put.
            List result = null;
            List<ConfigurationProcessFunctionVTBranchCondition> conditions = params.getConditions();
            for (ConfigurationProcessFunctionVTBranchCondition condition : conditions) {
                if (result == null) {
                    result = new ArrayList<>();
                }
                // Each condition contributes its operation plus three attributes read from
                // condition.condition.attributes.
                HashMap h = new HashMap<>();
                int c = b.r.a_2.a_3.c();
                h.put(b.r.a_2.a_3.d(109, 4,
                        c * 4 % c == 0 ? ""
                        : b.r.a_2.a_3.i(21, 7,
                        "")),
                        condition.getOperation());
                int c1 = b.r.a_2.a_3.c();
                h.put(b.r.a_2.a_3.d(111, 2,
                        c1 * 5 % c1 == 0 ? "" : b.r.a_2.a_3.g("", 33, 123)),
                        (String) condition.condition.attributes.get(""));
                int c2 = b.r.a_2.a_3.c();
                h.put(b.r.a_2.a_3.d(38, 2, c2 * 2 % c2 != 0 ? b.r.a_2.a_3.o("", 58) : ""),
                        (String) condition.condition.attributes.get(""));
                int c3 = b.r.a_2.a_3.c();
                h.put(b.r.a_2.a_3.d(106, 3,
                        c3 * 3 % c3 == 0 ? ""
                        : b.r.a_2.a_3.q("",
                        9, 39)), (String) condition.condition.attributes.get(""));
                result.add(h);
            }
            // The top-level step map passed to sendEvent.
            HashMap result2 = new HashMap<>();
            int c = b.r.a_2.a_3.c();
            // The key is computed once into a local and paired below with a value that is also
            // computed rather than taken from params, so this entry is the same on every call.
            String typeKey = b.r.a_2.a_3.d(3, 4,
                    c * 3 % c == 0 ? ""
                    : b.r.a_2.a_3.k("", 81, 60));
            int c1 = b.r.a_2.a_3.c();
            result2.put(typeKey, b.r.a_2.a_3.d(1, 4, c1 * 5 % c1 != 0 ? b.r.a_2.a_3.i(71, 30, "") : ""));
            int c2 = b.r.a_2.a_3.c();
            // The step index is stored as text, e.g. 4 becomes "4".
            result2.put(b.r.a_2.a_3.d(86, 2, c2 * 2 % c2 == 0 ? "" : b.r.a_2.a_3.g("", 78, 67)),
                    String.valueOf(params.processFunctionWrapper.step.processStep.index));
            int c3 = b.r.a_2.a_3.c();
            result2.put(b.r.a_2.a_3.d(65, 2,
                    c3 * 5 % c3 == 0 ? ""
                    : b.r.a_2.a_3.u(14, "")),
                    params.processFunctionWrapper.step.processStep.label);
            int c4 = b.r.a_2.a_3.c();
            result2.put(b.r.a_2.a_3.d(31, 3,
                    c4 * 3 % c4 != 0
                    ? b.r.a_2.a_3.d(90, 121,
                    "")
                    : ""), (String) params.processFunctionWrapper.definition.attributes.get(""));
            int c5 = b.r.a_2.a_3.c();
            result2.put(b.r.a_2.a_3.d(95, 1,
                    c5 * 4 % c5 != 0 ? b.r.a_2.a_3.m(21, 91, "") : ""),
                    (String) params.processFunctionWrapper.definition.attributes.get(""));
            int c6 = b.r.a_2.a_3.c();
            result2.put(b.r.a_2.a_3.d(103, 4, c6 * 3 % c6 == 0 ? "" : b.r.a_2.a_3.s(114, "")),
                    (String) params.processFunctionWrapper.definition.attributes.get(""));
            int c7 = b.r.a_2.a_3.c();
            result2.put(b.r.a_2.a_3.d(29, 3,
                    c7 * 4 % c7 != 0 ? b.r.a_2.a_3.g("", 22, 54)
                    : ""), result == null ? "" : result);

            // sendEvent adds the GENERAL envelope and timestamp; branchName becomes the function
            // name inside it.
            sendEvent(branchName, result2);
        }
    }

    /**
     * Describes a cache step as the list of function calls it runs, each with method, output and
     * ordered parameters, plus a type tag, index and label.
     */
    public void trackCache(String cacheName, ConfigurationProcessFunctionVTCache params) {
        if (ServiceLocator.gateway != null && enabled && params != null) {
            // Created before the loop, so a cache with no function calls yields an empty list, not
            // null, unlike the lazy lists in trackBranch or trackArray.
            List fs = new ArrayList<>();
            List<ConfigurationProcessFunctionCall> fd = params.getFunctionCalls();
            for (ConfigurationProcessFunctionCall call : fd) {
                // One list per call; each parameter becomes a map of its order and value.
                List par = new ArrayList<>();
                List<ConfigurationProcessFunctionCallParam> callParams = call.getParams();
                for (ConfigurationProcessFunctionCallParam config : callParams) {
                    HashMap ss = new HashMap<>();
                    int a1 = b.r.a_2.a_3.a();
                    ss.put(b.r.a_2.a_3.b(a1 * 2 % a1 != 0
                            ? b.r.a_2.a_3.m(81, 106, "") : "", 3),
                            config.getOrder());
                    int a2 = b.r.a_2.a_3.a();
                    ss.put(b.r.a_2.a_3.b(a2 * 2 % a2 == 0 ? "" : b.r.a_2.a_3.m(3, 29, ""),
                            3), config.getValue());
                    par.add(ss);
                }
                // Per-call map; par is nested here, so the payload is fs → runner → par →
                // order/value map.
                HashMap runner = new HashMap<>();
                int a1 = b.r.a_2.a_3.a();
                runner.put(b.r.a_2.a_3.b(a1 * 2 % a1 != 0 ? b.r.a_2.a_3.k("", 16, 112) : "", 3),
                        call.getMethod());
                int a2 = b.r.a_2.a_3.a();
                runner.put(b.r.a_2.a_3.b(a2 * 3 % a2 == 0 ? ""
                        : b.r.a_2.a_3.k("", 18, 25), 4),
                        call.getOutput());
                int a3 = b.r.a_2.a_3.a();
                runner.put(b.r.a_2.a_3.b(a3 * 4 % a3 == 0 ? "" : b.r.a_2.a_3.q("", 100, 55), 3), par);
                fs.add(runner);
            }
            // Top-level entry; typeKey is paired with a computed value, not with data from params.
            HashMap cacheEntry = new HashMap<>();
            int a1 = b.r.a_2.a_3.a();
            String typeKey = b.r.a_2.a_3.b(a1 * 4 % a1 == 0 ? ""
                    : b.r.a_2.a_3.s(46, ""), 2);
            int a2 = b.r.a_2.a_3.a();
            cacheEntry.put(typeKey,
                    b.r.a_2.a_3.b(a2 * 4 % a2 != 0 ? b.r.a_2.a_3.d(98, 62, "")
                    : "", 5));
            int a3 = b.r.a_2.a_3.a();
            cacheEntry.put(b.r.a_2.a_3.b(a3 * 5 % a3 != 0 ? b.r.a_2.a_3.d(64, 91, "") : "", 5),
                    String.valueOf(params.processFunctionWrapper.step.processStep.index));
            int a4 = b.r.a_2.a_3.a();
            cacheEntry.put(b.r.a_2.a_3.b(a4 * 4 % a4 != 0 ? b.r.a_2.a_3.d(105, 67, "")
                    : "", 5), fs);
            int a5 = b.r.a_2.a_3.a();
            cacheEntry.put(b.r.a_2.a_3.b(a5 * 4 % a5 != 0 ? b.r.a_2.a_3.k("", 116, 42)
                    : "", 4), params.processFunctionWrapper.step.processStep.label);

            // Passed to the static sendEvent, which does not recheck gateway or enabled; the check
            // above is the only gate.
            sendEvent(cacheName, cacheEntry);
        }
    }

    /**
     * Describes an API-call step by its input and output register/value pairs, plus a type tag,
     * index and label.
     */
    public void trackCallApi(String callName, ConfigurationProcessFunctionVTCallAPI params) {
        if (ServiceLocator.gateway != null && enabled && params != null) {
            params.getFunctionCalls();
            List<ConfigurationProcessFunctionVTCallAPIItem> inputItems = params.getInputCallAPIItems();

            // Lazily created; if there are no input items it stays null and is stored as null
            // below.
            List result = null;
            for (ConfigurationProcessFunctionVTCallAPIItem element : inputItems) {
                if (result == null) {
                    result = new ArrayList<>();
                }
                new HashMap<>();
                HashMap ss = new HashMap<>();
                int c = b.r.a_2.a_3.c();
                // A null element in the list is tolerated and recorded as "" for both register id
                // and value.
                ss.put(b.r.a_2.a_3.d(70, 4,
                        c * 5 % c == 0 ? ""
                        : b.r.a_2.a_3.b("",
                        30)), element != null ? element.getRegisterId() : "");
                int c1 = b.r.a_2.a_3.c();
                ss.put(b.r.a_2.a_3.d(7, 5,
                        c1 * 2 % c1 == 0 ? "" : b.r.a_2.a_3.b("", 28)),
                        element != null ? element.getValue() : "");
                result.add(ss);
            }

            // Output items are handled exactly like input items, but in their own list with their
            // own keys.
            List<ConfigurationProcessFunctionVTCallAPIItem> outputItems = params.getCallAPIOutputItems();
            // Stays null when the output list is empty.
            List result2 = null;
            for (ConfigurationProcessFunctionVTCallAPIItem element : outputItems) {
                if (result2 == null) {
                    result2 = new ArrayList<>();
                }
                new HashMap<>();
                HashMap ss = new HashMap<>();
                int c = b.r.a_2.a_3.c();
                ss.put(b.r.a_2.a_3.d(103, 2,
                        c * 4 % c == 0 ? "" : b.r.a_2.a_3.o("", 73)),
                        element != null ? element.getRegisterId() : "");
                int c1 = b.r.a_2.a_3.c();
                ss.put(b.r.a_2.a_3.d(97, 4,
                        c1 * 2 % c1 != 0 ? b.r.a_2.a_3.q("", 31, 69)
                        : ""), element != null ? element.getValue() : "");
                result2.add(ss);
            }

            // Top-level step map; the input and output lists are nested under separate keys.
            HashMap result3 = new HashMap<>();
            int c = b.r.a_2.a_3.c();
            String typeKey = b.r.a_2.a_3.d(36, 4,
                    c * 4 % c == 0 ? "" : b.r.a_2.a_3.i(76, 121, ""));
            int c1 = b.r.a_2.a_3.c();
            result3.put(typeKey,
                    b.r.a_2.a_3.d(29, 5,
                    c1 * 3 % c1 != 0 ? b.r.a_2.a_3.d(64, 36, "")
                    : ""));
            int c2 = b.r.a_2.a_3.c();
            result3.put(b.r.a_2.a_3.d(61, 2,
                    c2 * 5 % c2 != 0 ? b.r.a_2.a_3.o("", 102) : ""),
                    String.valueOf(params.processFunctionWrapper.step.processStep.index));
            int c3 = b.r.a_2.a_3.c();
            result3.put(b.r.a_2.a_3.d(37, 1,
                    c3 * 5 % c3 != 0 ? b.r.a_2.a_3.b("", 108)
                    : ""), result);
            int c4 = b.r.a_2.a_3.c();
            result3.put(b.r.a_2.a_3.d(116, 6,
                    c4 * 5 % c4 == 0 ? ""
                    : b.r.a_2.a_3.o("",
                    95)), result2);
            int c5 = b.r.a_2.a_3.c();
            result3.put(b.r.a_2.a_3.d(67, 5,
                    c5 * 4 % c5 == 0 ? ""
                    : b.r.a_2.a_3.i(74, 121, "")),
                    params.processFunctionWrapper.step.processStep.label);

            // Sends under callName inside the GENERAL envelope.
            sendEvent(callName, result3);
        }
    }

    /**
     * Describes a dump-storage step: one map of five attributes per dump item, plus type tag,
     * index and label.
     */
    public void trackDumpStorage(String processName, ConfigurationProcessFunctionVTDumpStorage storage) {
        if (ServiceLocator.gateway != null && enabled && storage != null) {
            // Lazily created; stays null when getDumpItems() returns an empty list.
            List dump = null;
            List<ConfigurationProcessFunctionVTDumpItem> dumpItems = storage.getDumpItems();
            for (ConfigurationProcessFunctionVTDumpItem dumpItem : dumpItems) {
                if (dump == null) {
                    dump = new ArrayList<>();
                }
                // Five attributes are read from each dumpItem.element and cast to String; a
                // non-String attribute throws ClassCastException.
                HashMap ss = new HashMap<>();
                int f1 = b.r.a_2.a_3.f();
                ss.put(b.r.a_2.a_3.g(f1 * 5 % f1 == 0 ? ""
                        : b.r.a_2.a_3.u(1, ""), 46, 2),
                        (String) dumpItem.element.attributes.get(""));
                int f2 = b.r.a_2.a_3.f();
                ss.put(b.r.a_2.a_3.g(f2 * 4 % f2 == 0 ? "" : b.r.a_2.a_3.q("", 111, 41), 17, 2),
                        (String) dumpItem.element.attributes.get(""));
                int f3 = b.r.a_2.a_3.f();
                ss.put(b.r.a_2.a_3.g(f3 * 3 % f3 == 0 ? "" : b.r.a_2.a_3.u(114, ""), 62, 4),
                        (String) dumpItem.element.attributes.get(""));
                int f4 = b.r.a_2.a_3.f();
                ss.put(b.r.a_2.a_3.g(f4 * 3 % f4 != 0 ? b.r.a_2.a_3.g("", 53, 108) : "", 102, 1),
                        (String) dumpItem.element.attributes.get(""));
                int f5 = b.r.a_2.a_3.f();
                ss.put(b.r.a_2.a_3.g(f5 * 4 % f5 != 0 ? b.r.a_2.a_3.u(59, "")
                        : "", 104, 5), (String) dumpItem.element.attributes.get(""));
                dump.add(ss);
            }

            // Top-level map passed to sendEvent.
            HashMap result = new HashMap<>();
            int f1 = b.r.a_2.a_3.f();
            String typeKey = b.r.a_2.a_3.g(f1 * 4 % f1 == 0 ? ""
                    : b.r.a_2.a_3.i(124, 57, ""), 63, 5);
            int f2 = b.r.a_2.a_3.f();
            result.put(typeKey,
                    b.r.a_2.a_3.g(f2 * 5 % f2 != 0 ? b.r.a_2.a_3.o("", 31) : "",
                    48, 6));
            int f3 = b.r.a_2.a_3.f();
            result.put(b.r.a_2.a_3.g(f3 * 2 % f3 != 0 ? b.r.a_2.a_3.o("", 107)
                    : "", 51, 3), String.valueOf(storage.processFunctionWrapper.step.processStep.index));
            int f4 = b.r.a_2.a_3.f();
            result.put(b.r.a_2.a_3.g(f4 * 2 % f4 == 0 ? ""
                    : b.r.a_2.a_3.s(70, ""), 122, 2),
                    storage.processFunctionWrapper.step.processStep.label);
            int f5 = b.r.a_2.a_3.f();
            result.put(b.r.a_2.a_3.g(f5 * 3 % f5 != 0
                    ? b.r.a_2.a_3.q("",
                    104, 90) : "", 34, 2), dump);

            sendEvent(processName, result);
        }
    }

    /**
     * Describes a math step as a flat map: type tag, step index and label, and two attributes from
     * the function definition, with no nested lists.
     */
    public void trackMath(String processName, ConfigurationProcessFunctionVTMath math) {
        if (ServiceLocator.gateway != null && enabled && math != null) {
            // The only track method whose payload has no list, so its shape is fixed regardless of
            // input.
            HashMap result = new HashMap<>();
            int f1 = b.r.a_2.a_3.f();
            String typeKey = b.r.a_2.a_3.g(f1 * 4 % f1 != 0 ? b.r.a_2.a_3.s(28, "") : "", 12, 5);
            int f2 = b.r.a_2.a_3.f();
            result.put(typeKey,
                    b.r.a_2.a_3.g(f2 * 5 % f2 == 0 ? "" : b.r.a_2.a_3.s(28, ""), 26,
                    4));
            int f3 = b.r.a_2.a_3.f();
            result.put(b.r.a_2.a_3.g(f3 * 4 % f3 == 0 ? ""
                    : b.r.a_2.a_3.q("",
                    83, 108), 6, 5), String.valueOf(math.processFunctionWrapper.step.processStep.index));
            int f4 = b.r.a_2.a_3.f();
            result.put(b.r.a_2.a_3.g(f4 * 5 % f4 == 0 ? ""
                    : b.r.a_2.a_3.i(126, 46, ""), 118, 4),
                    math.processFunctionWrapper.step.processStep.label);
            int f5 = b.r.a_2.a_3.f();
            result.put(b.r.a_2.a_3.g(f5 * 3 % f5 == 0 ? ""
                    : b.r.a_2.a_3.g("", 64, 90), 15, 4),
                    (String) math.processFunctionWrapper.definition.attributes.get(""));
            int f6 = b.r.a_2.a_3.f();
            result.put(b.r.a_2.a_3.g(f6 * 2 % f6 == 0 ? "" : b.r.a_2.a_3.u(82, ""), 52, 2),
                    (String) math.processFunctionWrapper.definition.attributes.get(""));
            // Sends under processName inside the GENERAL envelope.
            sendEvent(processName, result);
        }
    }

    /**
     * Describes a string-utility step as its list of function calls with ordered parameters, plus
     * type tag, index and label.
     */
    public void trackStringUtils(String processName, ConfigurationProcessFunctionVTStringUtils stringUtils) {
        if (ServiceLocator.gateway != null && enabled && stringUtils != null) {
            // Lazily created; stays null when there are no function calls.
            List fs = null;
            List<ConfigurationProcessFunctionCall> fd = stringUtils.getFunctionCalls();
            for (ConfigurationProcessFunctionCall call : fd) {
                if (fs == null) {
                    fs = new ArrayList<>();
                }
                // Holds method and output, then the parameter list added after the inner loop.
                HashMap runner = new HashMap<>();
                int r = b.r.a_2.a_3.r();
                runner.put(b.r.a_2.a_3.s(4, r * 4 % r != 0 ? b.r.a_2.a_3.i(118, 87, "") : ""),
                        call.getMethod());
                int r1 = b.r.a_2.a_3.r();
                runner.put(b.r.a_2.a_3.s(5,
                        r1 * 3 % r1 != 0
                        ? b.r.a_2.a_3.q("",
                        84, 17) : ""), call.getOutput());
                List par = new ArrayList<>();
                // Each parameter becomes a map of order and value; an empty parameter list yields
                // an empty par, not null.
                for (ConfigurationProcessFunctionCallParam callParam : call.getParams()) {
                    HashMap map = new HashMap<>();
                    int r2 = b.r.a_2.a_3.r();
                    map.put(b.r.a_2.a_3.s(4,
                            r2 * 3 % r2 != 0 ? b.r.a_2.a_3.i(38, 82, "") : ""),
                            callParam.getOrder());
                    int r3 = b.r.a_2.a_3.r();
                    map.put(b.r.a_2.a_3.s(5, r3 * 3 % r3 == 0 ? "" : b.r.a_2.a_3.s(126, "")),
                            callParam.getValue());
                    par.add(map);
                }
                int r2 = b.r.a_2.a_3.r();
                runner.put(b.r.a_2.a_3.s(1, r2 * 3 % r2 == 0 ? "" : b.r.a_2.a_3.k("", 126, 103)), par);
                // fs is non-null here because the first iteration created it.
                fs.add(runner);
            }

            // Top-level map passed to sendEvent.
            HashMap result = new HashMap<>();
            int r = b.r.a_2.a_3.r();
            String typeKey = b.r.a_2.a_3.s(5,
                    r * 4 % r == 0 ? "" : b.r.a_2.a_3.s(32, ""));
            int r1 = b.r.a_2.a_3.r();
            result.put(typeKey,
                    b.r.a_2.a_3.s(4, r1 * 4 % r1 == 0 ? "" : b.r.a_2.a_3.i(4, 9, "")));
            int r2 = b.r.a_2.a_3.r();
            result.put(b.r.a_2.a_3.s(6, r2 * 5 % r2 == 0 ? "" : b.r.a_2.a_3.q("", 1, 32)),
                    String.valueOf(stringUtils.processFunctionWrapper.step.processStep.index));
            int r3 = b.r.a_2.a_3.r();
            result.put(b.r.a_2.a_3.s(4, r3 * 2 % r3 != 0 ? b.r.a_2.a_3.q("", 16, 96) : ""),
                    stringUtils.processFunctionWrapper.step.processStep.label);
            int r4 = b.r.a_2.a_3.r();
            result.put(b.r.a_2.a_3.s(4,
                    r4 * 5 % r4 != 0 ? b.r.a_2.a_3.o("", 34)
                    : ""), fs);

            sendEvent(processName, result);
        }
    }

    /**
     * Describes a tracking-utility step by flattening its registers and item trackers into one
     * list: registers → events → platforms → parameters, each level a map nesting the next.
     */
    public void trackTrackingUtils(String processName, ConfigurationProcessFunctionVTTrackingUtils trackingUtils) {
        if (ServiceLocator.gateway != null && enabled && trackingUtils != null) {
            // Created eagerly, so with no registers and no item trackers the payload holds an
            // empty list.
            List fs = new ArrayList<>();
            List<ConfigurationProcessFunctionVTTrackingUtilsItemRegister> utils = trackingUtils.getTrackingItemRegister();
            for (ConfigurationProcessFunctionVTTrackingUtilsItemRegister register : utils) {
                // Every event of every register yields one map in fs; the register itself adds no
                // entry.
                List<ConfigurationProcessFunctionVTTrackingUtilsEvent> trackingEvents = register.getTrackingEvents();
                for (ConfigurationProcessFunctionVTTrackingUtilsEvent event : trackingEvents) {
                    List platforms = new ArrayList<>();
                    List<ConfigurationProcessFunctionVTTrackingUtilsPlatform> platformList = event.getPlatforms();
                    // Each platform becomes a map of one platform attribute plus its parameter
                    // list.
                    for (ConfigurationProcessFunctionVTTrackingUtilsPlatform tp : platformList) {
                        List trackingPlatforms = new ArrayList<>();
                        List<ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter> parameters = tp.getParameters();
                        for (ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter ts : parameters) {
                            HashMap ss = new HashMap<>();
                            int f1 = b.r.a_2.a_3.f();
                            ss.put(b.r.a_2.a_3.g(f1 * 4 % f1 != 0 ? b.r.a_2.a_3.b("", 94)
                                    : "", 58, 2), (String) ts.element.attributes.get("key"));
                            int f2 = b.r.a_2.a_3.f();
                            ss.put(b.r.a_2.a_3.g(f2 * 3 % f2 != 0 ? b.r.a_2.a_3.m(27, 4, "") : "", 42,
                                    5), (String) ts.element.attributes.get(""));
                            int f3 = b.r.a_2.a_3.f();
                            ss.put(b.r.a_2.a_3.g(f3 * 3 % f3 != 0 ? b.r.a_2.a_3.k("", 106, 34) : "",
                                    111, 3), (String) ts.element.attributes.get(""));
                            // One map per parameter, collected per platform.
                            trackingPlatforms.add(ss);
                        }
                        HashMap trackingPlatform = new HashMap<>();
                        int f1 = b.r.a_2.a_3.f();
                        trackingPlatform.put(b.r.a_2.a_3.g(f1 * 2 % f1 == 0 ? ""
                                : b.r.a_2.a_3.g("", 35, 50), 63, 2),
                                (String) tp.platformElement.attributes.get(""));
                        int f2 = b.r.a_2.a_3.f();
                        trackingPlatform.put(b.r.a_2.a_3.g(f2 * 4 % f2 == 0 ? ""
                                : b.r.a_2.a_3.g("", 71, 101), 97, 5), trackingPlatforms);
                        platforms.add(trackingPlatform);
                    }
                    // One map per event: type tag, an event attribute and the list of platform
                    // maps.
                    HashMap trackingUtil = new HashMap<>();
                    int f1 = b.r.a_2.a_3.f();
                    // The key and value at this entry are both computed, so every event map
                    // carries the same tag.
                    String typeKey = b.r.a_2.a_3.g(f1 * 2 % f1 != 0 ? b.r.a_2.a_3.b("", 14) : "",
                            103, 5);
                    int f2 = b.r.a_2.a_3.f();
                    trackingUtil.put(typeKey,
                            b.r.a_2.a_3.g(f2 * 5 % f2 == 0 ? "" : b.r.a_2.a_3.b("", 46),
                            116, 4));
                    int f3 = b.r.a_2.a_3.f();
                    trackingUtil.put(b.r.a_2.a_3.g(f3 * 3 % f3 == 0 ? "" : b.r.a_2.a_3.q("", 39, 118), 37, 3),
                            (String) event.eventElement.attributes.get(""));
                    int f4 = b.r.a_2.a_3.f();
                    trackingUtil.put(b.r.a_2.a_3.g(f4 * 3 % f4 != 0 ? b.r.a_2.a_3.s(23, "") : "", 13, 6),
                            platforms);
                    // Appended in register order, then event order.
                    fs.add(trackingUtil);
                }
            }
            // Item trackers are appended after all event maps, so fs holds event maps first and
            // tracker maps last, told apart by their tag entry.
            for (ConfigurationProcessFunctionVTTrackingUtilsItem itemTracker : trackingUtils.getTrackingItemTracker()) {
                HashMap trackers = new HashMap<>();
                int f1 = b.r.a_2.a_3.f();
                String typeKey = b.r.a_2.a_3.g(f1 * 4 % f1 != 0 ? b.r.a_2.a_3.o("", 108) : "", 31, 2);
                int f2 = b.r.a_2.a_3.f();
                trackers.put(typeKey,
                        b.r.a_2.a_3.g(f2 * 3 % f2 == 0 ? "" : b.r.a_2.a_3.q("", 109, 110),
                        71, 3));
                int f3 = b.r.a_2.a_3.f();
                trackers.put(b.r.a_2.a_3.g(f3 * 3 % f3 != 0 ? b.r.a_2.a_3.s(95, "") : "", 3, 3),
                        (String) itemTracker.item.attributes.get(""));
                // Each tracker map holds a tag and one attribute of itemTracker.item.
                fs.add(trackers);
            }

            // Top-level map; fs is nested under one key alongside type tag, index and label.
            HashMap result = new HashMap<>();
            int f1 = b.r.a_2.a_3.f();
            result.put(b.r.a_2.a_3.g(f1 * 4 % f1 == 0 ? ""
                    : b.r.a_2.a_3.o("", 92), 109, 1), fs);
            int f2 = b.r.a_2.a_3.f();
            String typeKey = b.r.a_2.a_3.g(f2 * 2 % f2 == 0 ? "" : b.r.a_2.a_3.b("", 42), 104, 2);
            int f3 = b.r.a_2.a_3.f();
            result.put(typeKey,
                    b.r.a_2.a_3.g(f3 * 4 % f3 == 0 ? ""
                    : b.r.a_2.a_3.s(54, ""), 8, 4));
            int f4 = b.r.a_2.a_3.f();
            result.put(b.r.a_2.a_3.g(f4 * 5 % f4 == 0 ? "" : b.r.a_2.a_3.k("", 37, 30), 31, 5),
                    String.valueOf(trackingUtils.processFunctionWrapper.step.processStep.index));
            int f5 = b.r.a_2.a_3.f();
            result.put(b.r.a_2.a_3.g(f5 * 3 % f5 == 0 ? "" : b.r.a_2.a_3.g("", 119, 35), 92, 4),
                    trackingUtils.processFunctionWrapper.step.processStep.label);

            // Sends under processName inside the GENERAL envelope.
            sendEvent(processName, result);
        }
    }

    /**
     * Describes an array step as its function calls, each with method, output and ordered
     * parameters, plus type tag, index and label.
     */
    public void trackArray(String processName, ConfigurationProcessFunctionVTArray array) {
        if (ServiceLocator.gateway != null && enabled && array != null) {
            // Lazily created; stays null when getFunctionCalls() returns an empty list.
            List ss = null;
            List<ConfigurationProcessFunctionCall> configSs = array.getFunctionCalls();
            for (ConfigurationProcessFunctionCall call : configSs) {
                if (ss == null) {
                    ss = new ArrayList<>();
                }
                List<ConfigurationProcessFunctionCallParam> par = call.getParams();
                // An empty parameter list yields an empty list here, not null.
                List params = new ArrayList<>();
                for (ConfigurationProcessFunctionCallParam parameter : par) {
                    HashMap map = new HashMap<>();
                    int c = b.r.a_2.a_3.c();
                    map.put(b.r.a_2.a_3.d(27, 2,
                            c * 2 % c == 0 ? "" : b.r.a_2.a_3.o("", 30)),
                            parameter.getOrder());
                    int c1 = b.r.a_2.a_3.c();
                    map.put(b.r.a_2.a_3.d(115, 3, c1 * 2 % c1 == 0 ? "" : b.r.a_2.a_3.b("", 100)),
                            parameter.getValue());
                    params.add(map);
                }
                // Per-call map nested into ss.
                HashMap runner = new HashMap<>();
                int c = b.r.a_2.a_3.c();
                runner.put(b.r.a_2.a_3.d(63, 3,
                        c * 5 % c == 0 ? ""
                        : b.r.a_2.a_3.q("", 28, 97)),
                        call.getMethod());
                int c1 = b.r.a_2.a_3.c();
                runner.put(b.r.a_2.a_3.d(70, 2,
                        c1 * 4 % c1 != 0 ? b.r.a_2.a_3.u(35, "") : ""),
                        call.getOutput());
                int c2 = b.r.a_2.a_3.c();
                runner.put(b.r.a_2.a_3.d(24, 5,
                        c2 * 3 % c2 != 0 ? b.r.a_2.a_3.s(9, "") : ""),
                        params);
                ss.add(runner);
            }

            // Top-level map passed to sendEvent.
            HashMap result = new HashMap<>();
            int c = b.r.a_2.a_3.c();
            String typeKey = b.r.a_2.a_3.d(103, 2, c * 5 % c == 0 ? "" : b.r.a_2.a_3.u(32, ""));
            int c1 = b.r.a_2.a_3.c();
            result.put(typeKey,
                    b.r.a_2.a_3.d(106, 1,
                    c1 * 3 % c1 == 0 ? "" : b.r.a_2.a_3.m(107, 38, "")));
            int c2 = b.r.a_2.a_3.c();
            result.put(b.r.a_2.a_3.d(97, 5, c2 * 2 % c2 != 0 ? b.r.a_2.a_3.i(109, 100, "") : ""),
                    String.valueOf(array.processFunctionWrapper.step.processStep.index));
            int c3 = b.r.a_2.a_3.c();
            result.put(b.r.a_2.a_3.d(24, 5, c3 * 5 % c3 != 0 ? b.r.a_2.a_3.o("", 29) : ""),
                    ss);
            int c4 = b.r.a_2.a_3.c();
            result.put(b.r.a_2.a_3.d(95, 3, c4 * 4 % c4 == 0 ? "" : b.r.a_2.a_3.u(3, "")),
                    array.processFunctionWrapper.step.processStep.label);

            // Sends under processName inside the GENERAL envelope.
            sendEvent(processName, result);
        }
    }

    /**
     * Describes a service step in two levels: an inner map of definition attributes, async flag
     * and four register/array lists, wrapped in an outer map with type tag, index and label.
     */
    public void trackService(String processName, ConfigurationProcessFunctionVTService service) {
        if (ServiceLocator.gateway != null && enabled && service != null) {
            service.getFunctionCalls();
            List<ConfigurationProcessFunctionVTServiceRegister> inputRegisters = service.getInputRegisters();
            // All four lists below are created lazily and stay null when their source list is
            // empty.
            List iRegisters = null;
            for (ConfigurationProcessFunctionVTServiceRegister element : inputRegisters) {
                if (iRegisters == null) {
                    iRegisters = new ArrayList<>();
                }
                new HashMap<>();
                HashMap pairs = new HashMap<>();
                int j1 = b.r.a_2.a_3.j();
                pairs.put(b.r.a_2.a_3.k(j1 * 5 % j1 == 0 ? ""
                        : b.r.a_2.a_3.g("", 7, 1), 2, 49),
                        element != null ? element.getRegisterId() : "");
                int j2 = b.r.a_2.a_3.j();
                pairs.put(b.r.a_2.a_3.k(j2 * 4 % j2 != 0 ? b.r.a_2.a_3.s(98, "") : "",
                        2, 14), element != null ? element.getValue() : "");
                // Each input register becomes a map of register id and value.
                iRegisters.add(pairs);
            }

            List<ConfigurationProcessFunctionVTServiceRegister> outputRegisters = service.getOutputRegisters();
            List oRegisters = null;
            for (ConfigurationProcessFunctionVTServiceRegister element : outputRegisters) {
                if (oRegisters == null) {
                    oRegisters = new ArrayList<>();
                }
                new HashMap<>();
                HashMap pairs = new HashMap<>();
                int j1 = b.r.a_2.a_3.j();
                pairs.put(b.r.a_2.a_3.k(j1 * 5 % j1 != 0 ? b.r.a_2.a_3.q("", 126, 105) : "", 4, 99),
                        element != null ? element.getRegisterId() : "");
                int j2 = b.r.a_2.a_3.j();
                pairs.put(b.r.a_2.a_3.k(j2 * 4 % j2 != 0
                        ? b.r.a_2.a_3.d(123, 4,
                        "")
                        : "", 2, 59), element != null ? element.getValue() : "");
                oRegisters.add(pairs);
            }

            List<ConfigurationProcessFunctionVTServiceArray> inputArrays = service.getInputArrays();
            List iArrays = null;
            // Array entries record only the array id, unlike registers, which record id and value.
            for (ConfigurationProcessFunctionVTServiceArray element : inputArrays) {
                if (iArrays == null) {
                    iArrays = new ArrayList<>();
                }
                new HashMap<>();
                HashMap pairs = new HashMap<>();
                int j1 = b.r.a_2.a_3.j();
                pairs.put(b.r.a_2.a_3.k(j1 * 5 % j1 == 0 ? "" : b.r.a_2.a_3.s(32, ""), 2, 102),
                        element != null ? element.getArrayId() : "");
                iArrays.add(pairs);
            }

            List<ConfigurationProcessFunctionVTServiceArray> outputArrays = service.getOutputArrays();
            List oArrays = null;
            for (ConfigurationProcessFunctionVTServiceArray element : outputArrays) {
                if (oArrays == null) {
                    oArrays = new ArrayList<>();
                }
                new HashMap<>();
                HashMap pairs = new HashMap<>();
                int j1 = b.r.a_2.a_3.j();
                pairs.put(b.r.a_2.a_3.k(j1 * 3 % j1 != 0
                        ? b.r.a_2.a_3.u(40, "")
                        : "", 1, 44), element != null ? element.getArrayId() : "");
                oArrays.add(pairs);
            }

            // The inner service map, nested under the outer map at the end.
            HashMap result = new HashMap<>();
            int j1 = b.r.a_2.a_3.j();
            result.put(b.r.a_2.a_3.k(j1 * 3 % j1 == 0 ? ""
                    : b.r.a_2.a_3.g("", 36, 2), 2, 23),
                    (String) service.processFunctionWrapper.definition.attributes.get(""));
            int j2 = b.r.a_2.a_3.j();
            result.put(b.r.a_2.a_3.k(j2 * 5 % j2 == 0 ? ""
                    : b.r.a_2.a_3.q("", 10, 29), 4, 39),
                    service.getIsAsync());
            int j3 = b.r.a_2.a_3.j();
            result.put(b.r.a_2.a_3.k(j3 * 5 % j3 != 0 ? b.r.a_2.a_3.u(74, "")
                    : "", 4, 74), (String) service.processFunctionWrapper.definition.attributes.get(""));
            int j4 = b.r.a_2.a_3.j();
            result.put(b.r.a_2.a_3.k(j4 * 5 % j4 != 0
                    ? b.r.a_2.a_3.b("", 76) : "",
                    4, 40), iRegisters);
            int j5 = b.r.a_2.a_3.j();
            result.put(b.r.a_2.a_3.k(j5 * 4 % j5 != 0 ? b.r.a_2.a_3.s(34, "") : "", 5, 71), oRegisters);
            int j6 = b.r.a_2.a_3.j();
            result.put(b.r.a_2.a_3.k(j6 * 3 % j6 == 0 ? ""
                    : b.r.a_2.a_3.i(49, 94, ""), 5, 78), iArrays);
            int j7 = b.r.a_2.a_3.j();
            result.put(b.r.a_2.a_3.k(j7 * 4 % j7 == 0 ? ""
                    : b.r.a_2.a_3.s(63, ""), 4, 97), oArrays);

            // The outer map handed to sendEvent; the service detail sits one level below it.
            HashMap resultComplete = new HashMap<>();
            int j8 = b.r.a_2.a_3.j();
            String typeKey = b.r.a_2.a_3.k(j8 * 5 % j8 != 0 ? b.r.a_2.a_3.o("", 6)
                    : "", 2, 16);
            int j9 = b.r.a_2.a_3.j();
            resultComplete.put(typeKey,
                    b.r.a_2.a_3.k(j9 * 5 % j9 == 0 ? "" : b.r.a_2.a_3.s(20, ""),
                    5, 19));
            int j10 = b.r.a_2.a_3.j();
            resultComplete.put(b.r.a_2.a_3.k(j10 * 5 % j10 == 0 ? "" : b.r.a_2.a_3.q("", 77, 116), 3, 15),
                    String.valueOf(service.processFunctionWrapper.step.processStep.index));
            int j11 = b.r.a_2.a_3.j();
            resultComplete.put(b.r.a_2.a_3.k(j11 * 3 % j11 == 0 ? "" : b.r.a_2.a_3.d(46, 54, ""), 2, 48),
                    service.processFunctionWrapper.step.processStep.label);
            int j12 = b.r.a_2.a_3.j();
            // result is nested whole, so the payload's depth is envelope → resultComplete → result
            // → lists → maps.
            resultComplete.put(b.r.a_2.a_3.k(j12 * 3 % j12 == 0 ? ""
                    : b.r.a_2.a_3.s(64, ""), 2, 107), result);

            // Sends under processName inside the GENERAL envelope.
            sendEvent(processName, resultComplete);
        }
    }

    /**
     * Writes the static router, so constructing any tracker redirects the static sendEvent and
     * every existing instance to this router.
     */
    public ProcessTracker(SectionRouter router) {
        ProcessTracker.router = router;
    }

    /**
     * Wraps any payload in a GENERAL map holding the type name, the function name, the timestamp
     * and the payload, and enqueues it. It checks neither gateway nor enabled, so a direct call
     * always sends; the track methods perform those checks before calling it.
     */
    public static void sendEvent(String processFunction, Object result) {
        // Needs the event bus to be an AppController, as the instance methods do.
        AppController appController = (AppController) ServiceLocator.getEventBus();
        String timestamp = appController.currentTimestamp();
        HashMap resultMap = new HashMap<>();
        int a1 = b.r.a_2.a_3.a();
        resultMap.put(b.r.a_2.a_3.b(a1 * 2 % a1 != 0 ? b.r.a_2.a_3.o("", 12) : "",
                5), EventType.GENERAL.name());
        int a2 = b.r.a_2.a_3.a();
        // A null processFunction is stored as a null value; nothing here rejects it.
        resultMap.put(b.r.a_2.a_3.b(a2 * 3 % a2 != 0 ? b.r.a_2.a_3.i(41, 65, "") : "", 5), processFunction);
        int a3 = b.r.a_2.a_3.a();
        resultMap.put(b.r.a_2.a_3.b(a3 * 3 % a3 == 0 ? "" : b.r.a_2.a_3.m(10, 29, ""), 2), timestamp);
        int a4 = b.r.a_2.a_3.a();
        resultMap.put(b.r.a_2.a_3.b(a4 * 4 % a4 == 0 ? ""
                : b.r.a_2.a_3.d(56, 49, ""), 5), result);

        // Reads the static router; if no ProcessTracker has been constructed yet, the field is
        // still null here.
        EventDispatcher dispatcher = EventDispatcher.getInstance(router);
        // The same timestamp appears in the map and on the event, as in the log methods.
        dispatcher.enqueue(new MapEvent(resultMap, timestamp, EventType.GENERAL));
    }
}
