/*
 * Keeps one shared runner, reached through getInstance, that walks the steps of the process in its
 * process field for the view in its view field; both are set before execute. resume loops over
 * next, and runStep turns each step's element into a function object, writing results to registers
 * through SettingsStore or moving next. A step that sets waiting stops the loop with current kept.
 * complete, flush or fail clear waiting and call resume unless the loop is still running. Plugin
 * calls exchange data through SettingsStore entries 109, 110 and 112, and cache functions through
 * CacheStore.
 */
package app.settings2;

import android.util.Log;

import app.command.CommandDispatcher;
import app.command.error.InvalidCommandException;
import app.commands.AppContext;
import app.config3.ConfigurationReader;
import app.core2.AppController;
import app.core3.InterfaceView;
import app.error2.BaseException;
import app.loader2.LoadParams;
import app.model.Option;
import app.model.Option2;
import app.resolve.ExpressionEvaluator;
import app.resolve.PlaceholderExpander;
import app.script.StateSync;
import app.table.CellGrid;
import app.tracking.TrackingRegistry;
import app.tracking.process.ProcessTracker;
import app.expression.ExpressionParser;
import com.dorlevan.lambda.bridge.cache.CacheStore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationError;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationErrorBranch;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcess;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunction;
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
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTTrackingUtilsItemRegister;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTTrackingUtilsItemTracker;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTTrackingUtilsPlatform;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionWrapper;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessStep;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessStepError;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessStepOnError;

/**
 * Runs a configured process for a view: its steps in order, each step one function (branch, math,
 * string utilities, array, cache, service, plugin API call, tracking, storage dump). A branch or an
 * error changes the step that runs next. A service that runs asynchronously and a plugin API call
 * make the process wait; {@link #complete()}, {@link #flush()} or {@link #fail} resume it.
 * <p>
 * One process runs at a time: {@link #ready} is true while none runs. A step's error goes to the
 * step its error list names for the code (or the list's default step); without one, to the
 * configuration's error branch, whose entry for the code names an action URL; else it is reported.
 * <p>
 * Attributes read from function definitions: a branch condition's "operation" (a condition
 * expression, placeholders expanded) and "step" (the step to go to when it holds); an "fcall"'s
 * "method" and "output" (the register that takes the result) and its params' "order" and "value";
 * a service's "name"; a call API's first "fcall": "method" is the API number, its first param the
 * function number; a tracking event's "id", a platform's "name", a parameter's "key", "value" and
 * "alias", a tracked item's "id"; a dump item's "value".
 */
public class PendingAction {

    /**
     * Created lazily under the class lock by getInstance.
     */
    public static PendingAction instance;

    static {
        // All nine function types call register() once when the class loads, before any step can
        // run.
        ConfigurationProcessFunctionVTBranch.register();
        ConfigurationProcessFunctionVTMath.register();
        ConfigurationProcessFunctionVTStringUtils.register();
        ConfigurationProcessFunctionVTArray.register();
        ConfigurationProcessFunctionVTCache.register();
        ConfigurationProcessFunctionVTService.register();
        ConfigurationProcessFunctionVTCallAPI.register();
        ConfigurationProcessFunctionVTTrackingUtils.register();
        ConfigurationProcessFunctionVTDumpStorage.register();
    }

    // No process runs: the next action URL may start one.
    public boolean ready = true;
    /**
     * Used to expand placeholders, to hold registers and arrays, and to pick the configuration
     * reader when an error is handled.
     */
    public InterfaceView view;
    /**
     * Must be set before execute; its steps, its name and its step lookup by id are read while the
     * process runs.
     */
    public ConfigurationProcess process;

    /**
     * Step order used by following; execute sets it from process.
     */
    public List<ConfigurationProcessStep> steps;
    // The step that runs, or whose answer is awaited.
    public ConfigurationProcessStep current;
    // The step that runs after it.
    public ConfigurationProcessStep next;
    // An asynchronous function has not answered yet.
    public boolean waiting = false;
    // The step loop is on the stack; an answer given during a step does not start it again.
    public boolean running = false;
    // The function whose answer is awaited.
    public ConfigurationProcessFunction pending;

    public static synchronized PendingAction getInstance() {
        if (instance == null) {
            instance = new PendingAction();
        }
        return instance;
    }

    public static PendingAction instance() {
        return getInstance();
    }

    public void execute() {
        this.steps = process.getSteps();
        // An empty process leaves next null, so resume ends at once and sets ready.
        this.next = steps.isEmpty() ? null : steps.get(0);
        // Clearing these drops any answer still awaited from an earlier run, so complete, flush
        // and fail then return without effect.
        this.waiting = false;
        this.pending = null;
        resume();
    }

    // A plugin API call answered; its result code is in entry 112.
    public void complete() {
        if (!waiting) {
            return;
        }
        waiting = false;
        ConfigurationProcessFunction function = pending;
        pending = null;
        // Entry 112 holds the plugin call's result code.
        String result = SettingsStore.getInstance().readString(112);
        int code;
        try {
            // The result is read as a trimmed number, so " 0 " is success. Text that is not a
            // number becomes -1: "E12" reaches handleError as code "-1" with message "E12".
            code = Integer.parseInt(result.trim());
        } catch (NumberFormatException e) {
            code = -1;
        }
        if (code != 0) {
            // handleError sets next, so the resumed loop carries on at the error's step or stops.
            handleError(String.valueOf(code), result);
        } else if (function instanceof ConfigurationProcessFunctionVTCallAPI) {
            // On success each output item is expanded and stored in its register.
            for (ConfigurationProcessFunctionVTCallAPIItem item : ((ConfigurationProcessFunctionVTCallAPI) function).getCallAPIOutputItems()) {
                setRegister(item.getRegisterId(), expand(item.getValue()));
            }
        }
        // If the answer arrives while a step is still running, the loop on the stack sees waiting
        // false and carries on by itself; a second resume here would run the remaining steps
        // nested inside the current one.
        if (!running) {
            resume();
        }
    }

    // An asynchronous service was sent: the process goes on.
    public void flush() {
        if (!waiting) {
            return;
        }
        waiting = false;
        pending = null;
        if (!running) {
            resume();
        }
    }

    /**
     * An asynchronous failure: its code and message go through the error handling of the step that
     * was awaited.
     */
    public void fail(InterfaceView page, BaseException error) {
        if (!waiting) {
            return;
        }
        waiting = false;
        pending = null;
        handleError(String.valueOf(error.code), error.getMessage());
        if (!running) {
            resume();
        }
    }

    public void resume() {
        running = true;
        try {
            // Stops when the steps run out or a step starts waiting for an answer.
            while (next != null && !waiting) {
                current = next;
                // next is advanced before the step runs, so a branch or handleError inside the
                // step can overwrite it.
                next = following(current);
                runStep(current);
            }
        } finally {
            // Runs even if an exception escapes a step.
            running = false;
            // While waiting, current is kept so the later answer's error goes to that step's error
            // list; otherwise the process is over and ready returns to true.
            if (!waiting) {
                current = null;
                ready = true;
            }
        }
    }

    /**
     * Steps match by processStep.index, and the loop stops one short of the end, so the last step,
     * or a step not in the list, gives null and ends the process. With indices [3, 5, 8], 5 gives
     * the step of 8 and 8 gives null; with duplicate indices the first match wins.
     */
    public ConfigurationProcessStep following(ConfigurationProcessStep step) {
        for (int i = 0; i < steps.size() - 1; i++) {
            if (steps.get(i).processStep.index == step.processStep.index) {
                return steps.get(i + 1);
            }
        }
        return null;
    }

    public void runStep(ConfigurationProcessStep step) {
        ConfigurationProcessFunction function = ConfigurationProcessFunction.Transformer.apply(
                new ConfigurationProcessFunctionWrapper(step.processStep.element, step));
        // A step whose element yields no function is reported as code "0", with the element's tag
        // as the message.
        if (function == null) {
            handleError("0", step.processStep.element == null ? "" : step.processStep.element.tag);
            return;
        }
        try {
            // Tracking happens only when the store has a context and that context has a process
            // tracker.
            AppContext context = SettingsStore.getInstance().context;
            ProcessTracker tracker = context == null ? null : context.processTracker;
            if (tracker != null) {
                tracker.logIndexedEvent(step.processStep.index, process.name);
                context.trackFunction(process.name, function);
            }
            if (function instanceof ConfigurationProcessFunctionVTBranch) {
                runBranch((ConfigurationProcessFunctionVTBranch) function);
            } else if (function instanceof ConfigurationProcessFunctionVTMath) {
                // The function's calls run in order, each result going to the register named by
                // the call's output.
                for (ConfigurationProcessFunctionCall call : function.getFunctionCalls()) {
                    output(call, math(call.getMethod(), params(call)));
                }
            } else if (function instanceof ConfigurationProcessFunctionVTStringUtils) {
                for (ConfigurationProcessFunctionCall call : function.getFunctionCalls()) {
                    output(call, strings(call.getMethod(), params(call)));
                }
            } else if (function instanceof ConfigurationProcessFunctionVTArray) {
                for (ConfigurationProcessFunctionCall call : function.getFunctionCalls()) {
                    output(call, array(call.getMethod(), params(call)));
                }
            } else if (function instanceof ConfigurationProcessFunctionVTCache) {
                for (ConfigurationProcessFunctionCall call : function.getFunctionCalls()) {
                    output(call, cache(call.getMethod(), params(call)));
                }
            } else if (function instanceof ConfigurationProcessFunctionVTService) {
                runService((ConfigurationProcessFunctionVTService) function);
            } else if (function instanceof ConfigurationProcessFunctionVTCallAPI) {
                runCallApi((ConfigurationProcessFunctionVTCallAPI) function);
            } else if (function instanceof ConfigurationProcessFunctionVTTrackingUtils) {
                runTracking((ConfigurationProcessFunctionVTTrackingUtils) function);
            } else if (function instanceof ConfigurationProcessFunctionVTDumpStorage) {
                for (ConfigurationProcessFunctionVTDumpItem item : ((ConfigurationProcessFunctionVTDumpStorage) function).getDumpItems()) {
                    // Each dump item's expanded value goes to the debug log.
                    Log.d(PendingAction.class.getSimpleName(), expand(item.element.attributes.get("value")));
                }
            }
        } catch (BaseException e) {
            // runService and runCallApi may have set waiting before throwing; left set, resume
            // would stop and keep waiting.
            waiting = false;
            handleError(String.valueOf(e.code), e.getMessage());
        } catch (Exception e) {
            waiting = false;
            // Any other failure, such as an unknown method or a number that does not parse, counts
            // as code "0".
            handleError("0", e.getMessage());
        }
    }

    public void runBranch(ConfigurationProcessFunctionVTBranch branch) {
        // The first condition whose expanded operation holds wins; with none, next keeps the step
        // that follows in order.
        for (ConfigurationProcessFunctionVTBranchCondition condition : branch.getConditions()) {
            String operation = condition.getOperation();
            // Conditions without an operation are skipped.
            if (operation != null && ExpressionParser.evaluate(expand(operation))) {
                // A "step" attribute that is not a number throws here, and runStep reports it as
                // code "0".
                next = process.getStepById(Integer.parseInt(condition.condition.attributes.get("step").trim()));
                return;
            }
        }
    }

    public void runService(ConfigurationProcessFunctionVTService service) throws BaseException {
        Map<String, String> headers = new HashMap<>();
        for (ConfigurationProcessFunctionVTServiceRegister register : service.getInputRegisters()) {
            // Service input values are passed unexpanded, unlike call API inputs.
            headers.put(register.getRegisterId(), register.getValue());
        }
        List<String> tags = new ArrayList<>();
        for (ConfigurationProcessFunctionVTServiceArray array : service.getInputArrays()) {
            tags.add(array.getArrayId());
        }
        boolean async = service.getIsAsync();
        String name = service.processFunctionWrapper.definition.attributes.get("name");
        // waiting is set before syncState, so an answer that comes during syncState finds the step
        // awaited.
        if (async) {
            waiting = true;
            pending = service;
        }
        new StateSync(view, new LoadParams(name, headers, tags, async)).syncState();
        if (!async) {
            // The answer stands in the terminal's values (read as StateSync reads its codes) and arrays,
            // under the tokens' and the arrays' numbers.
            SettingsStore store = SettingsStore.getInstance();
            for (ConfigurationProcessFunctionVTServiceRegister register : service.getOutputRegisters()) {
                // A register id such as " 42" reads store entry 42, and setRegister trims the same
                // id to write register 42.
                setRegister(register.getRegisterId(), store.readString(Integer.parseInt(register.getRegisterId().trim())));
            }
            for (ConfigurationProcessFunctionVTServiceArray array : service.getOutputArrays()) {
                // The grid is looked up with no view and saved under this view.
                CellGrid answer = store.findGrid(null, Integer.parseInt(array.getArrayId().trim()));
                if (answer != null) {
                    store.saveGrid(view, answer);
                }
            }
        }
    }

    public void runCallApi(ConfigurationProcessFunctionVTCallAPI callApi) throws BaseException, InvalidCommandException {
        for (ConfigurationProcessFunctionVTCallAPIItem item : callApi.getInputCallAPIItems()) {
            // Unlike service inputs, these values are expanded before they are stored.
            setRegister(item.getRegisterId(), expand(item.getValue()));
        }
        List<ConfigurationProcessFunctionCall> calls = callApi.getFunctionCalls();
        // Only the first fcall counts; with none, get(0) throws and runStep reports code "0".
        ConfigurationProcessFunctionCall call = calls.get(0);
        List<String> params = params(call);
        // Entry 110 takes the expanded method, which is the API number, and entry 109 takes the
        // first param, the function number, or empty text if there is no param.
        SettingsStore.getInstance().put(110, expand(call.getMethod()));
        SettingsStore.getInstance().put(109, params.isEmpty() ? "" : params.get(0));
        // Set before dispatch for the same reason as in runService: an answer given during
        // dispatch must find the step awaited.
        waiting = true;
        pending = callApi;
        new CommandDispatcher(view).dispatch();
    }

    public void runTracking(ConfigurationProcessFunctionVTTrackingUtils tracking) {
        TrackingRegistry registry = SettingsStore.getInstance().getTracker();
        for (ConfigurationProcessFunctionVTTrackingUtilsItemRegister item : tracking.getTrackingItemRegister()) {
            for (ConfigurationProcessFunctionVTTrackingUtilsEvent event : item.getTrackingEvents()) {
                String eventID = event.eventElement.attributes.get("id");
                for (ConfigurationProcessFunctionVTTrackingUtilsPlatform platform : event.getPlatforms()) {
                    String platformName = platform.platformElement.attributes.get("name");
                    List<ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter> parameters = platform.getParameters();
                    // A platform with no parameters still registers once, with an empty key, value
                    // and alias.
                    if (parameters.isEmpty()) {
                        registry.register(eventID, platformName, "", "", "");
                    }
                    for (ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter parameter : parameters) {
                        Map<String, String> attributes = parameter.element.attributes;
                        registry.register(eventID, platformName, attributes.get("key"), attributes.get("value"), attributes.get("alias"));
                    }
                }
            }
        }
        for (ConfigurationProcessFunctionVTTrackingUtilsItemTracker item : tracking.getTrackingItemTracker()) {
            registry.track(view, item.item.attributes.get("id"));
        }
    }

    // The step the error list of the current step names, else the configuration's error branch.
    public void handleError(String code, String message) {
        // When called from complete or fail, this is the awaited step, which resume kept.
        ConfigurationProcessStep step = current;
        if (step != null && step.processStep.group != null) {
            ConfigurationProcessStepOnError onError = ConfigurationProcessStepOnError.Transformer.apply(step.processStep.group);
            String target = null;
            // The first error entry whose title matches the code gives the target step in its
            // summary; otherwise the list's header is the default. For example, with an entry
            // "404" to "7" and header "9", code "404" goes to step 7 and code "500" to step 9.
            for (Option2 option : onError.processStepOnError.options) {
                ConfigurationProcessStepError error = ConfigurationProcessStepError.Transformer.apply(option);
                if (sameCode(error.processStepError.title, code)) {
                    target = error.processStepError.summary;
                    break;
                }
            }
            if (target == null) {
                target = onError.processStepOnError.header;
            }
            // A blank target counts as none and falls through to the configuration's error branch.
            if (target != null && !target.trim().equals("")) {
                next = process.getStepById(Integer.parseInt(target.trim()));
                return;
            }
        }
        // From here on the process stops.
        next = null;
        // Without a view, the reader comes from the store.
        ConfigurationReader reader = view != null ? view.model : SettingsStore.getInstance().currentReader;
        ConfigurationErrorBranch branch = reader == null ? null : reader.getErrorBranch();
        if (branch != null) {
            for (Option entry : branch.branch.entries) {
                ConfigurationError error = ConfigurationError.Transformer.apply(entry);
                if (sameCode(error.error.title, code)) {
                    // The matching entry's summary is the action URL that is routed to.
                    AppController.getInstance().appState.route(view, error.error.summary);
                    return;
                }
            }
        }
        int number;
        try {
            // A code that is not a number is reported as 0.
            number = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            number = 0;
        }
        AppController.getInstance().reportError(number, null, message);
    }

    public static boolean sameCode(String configured, String code) {
        if (configured == null) {
            return false;
        }
        try {
            // Numeric codes compare by value, so "007" matches "7". If either side is not a
            // number, the trimmed configured text is compared with the code as given.
            return Integer.parseInt(configured.trim()) == Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            return configured.trim().equals(code);
        }
    }

    public String expand(String template) {
        // A null template becomes an empty string, so callers never get null from here.
        return template == null ? "" : PlaceholderExpander.expandFull(view, template, null);
    }

    // The values of the call's params in their order, expanded.
    public List<String> params(ConfigurationProcessFunctionCall call) {
        List<ConfigurationProcessFunctionCallParam> params = new ArrayList<>(call.getParams());
        // Collections.sort is stable, so params with equal order keep their configured order, and
        // a missing or bad order counts as 0. Orders "2", "1" and "x" sort as x, 1, 2.
        Collections.sort(params, new Comparator<ConfigurationProcessFunctionCallParam>() {
            @Override
            public int compare(ConfigurationProcessFunctionCallParam a, ConfigurationProcessFunctionCallParam b) {
                return Integer.compare(order(a), order(b));
            }
        });
        List<String> values = new ArrayList<>();
        for (ConfigurationProcessFunctionCallParam param : params) {
            values.add(expand(param.getValue()));
        }
        return values;
    }

    public static int order(ConfigurationProcessFunctionCallParam param) {
        try {
            // Catching RuntimeException covers both a null order and text that is not a number.
            return Integer.parseInt(param.getOrder().trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public void output(ConfigurationProcessFunctionCall call, String value) {
        String output = call.getOutput();
        // Setter methods return null and so store nothing; a blank output also stores nothing.
        if (value != null && output != null && !output.trim().equals("")) {
            setRegister(output, value);
        }
    }

    public void setRegister(String id, String value) {
        // Register ids are trimmed and must parse as an int.
        SettingsStore.getInstance().setRegister(view, Integer.parseInt(id.trim()), value);
    }

    public static String format(double value) {
        // Whole finite values print as integers, so 5.0 gives "5".
        if (value == Math.rint(value) && !Double.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        // Other values round half up to 6 places and drop trailing zeros, so 0.1 + 0.2 becomes
        // 0.300000 and then "0.3". NaN and infinity reach new BigDecimal, which throws
        // NumberFormatException.
        return new BigDecimal(value).setScale(6, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static double number(List<String> params, int index) {
        // A param that does not parse as a number throws NumberFormatException, which runStep
        // reports as code "0".
        return Double.parseDouble(numberText(params, index));
    }

    // A number as the functions take it: blanks around it dropped, a comma read as the decimal point.
    public static String numberText(List<String> params, int index) {
        return params.get(index).trim().replace(',', '.');
    }

    public String math(String method, List<String> p) {
        // Method names match in any case, so "Add" and "ADD" both sum.
        switch (method.toLowerCase()) {
            case "add": {
                // Sums every param; with none the result is "0".
                double sum = 0;
                for (int i = 0; i < p.size(); i++) {
                    sum += number(p, i);
                }
                return format(sum);
            }
            case "subtract":
                // subtract, modulo, power, min and max read the first two params and ignore any
                // others.
                return format(number(p, 0) - number(p, 1));
            case "multiply": {
                // With no params the product is "1".
                double product = 1;
                for (int i = 0; i < p.size(); i++) {
                    product *= number(p, i);
                }
                return format(product);
            }
            case "divide":
                // Division works on the decimal text to 6 places, rounding half up, so 10 / 3
                // gives "3.333333"; a zero divisor throws ArithmeticException.
                return format(new BigDecimal(numberText(p, 0)).divide(new BigDecimal(numberText(p, 1)), 6, BigDecimal.ROUND_HALF_UP).doubleValue());
            case "modulo":
                // This is the double remainder, so 7.5 modulo 2 gives "1.5".
                return format(number(p, 0) % number(p, 1));
            case "power":
                return format(Math.pow(number(p, 0), number(p, 1)));
            case "abs":
                return format(Math.abs(number(p, 0)));
            case "round":
                // Rounds the decimal text half up to the second param's number of places, or to 0
                // places without one: 2.345 to 2 places gives "2.35", and 2.5 gives "3".
                return format(new BigDecimal(numberText(p, 0)).setScale(p.size() > 1 ? (int) number(p, 1) : 0, BigDecimal.ROUND_HALF_UP).doubleValue());
            case "min":
                return format(Math.min(number(p, 0), number(p, 1)));
            case "max":
                return format(Math.max(number(p, 0), number(p, 1)));
            case "evaluate": {
                ExpressionEvaluator evaluator = new ExpressionEvaluator();
                // The expression is turned into postfix form and then evaluated, with the second
                // param as a number, or 0 if there is none.
                String postfix = evaluator.evaluate(p.get(0));
                return format(evaluator.evaluateRpn(postfix, p.size() > 1 ? number(p, 1) : 0));
            }
            default:
                // runStep reports an unknown method as code "0", with the method name as the
                // message.
                throw new IllegalArgumentException(method);
        }
    }

    public String strings(String method, List<String> p) {
        switch (method.toLowerCase()) {
            case "concat": {
                StringBuilder builder = new StringBuilder();
                for (String value : p) {
                    builder.append(value);
                }
                return builder.toString();
            }
            case "length":
                return String.valueOf(p.get(0).length());
            case "substring": {
                String text = p.get(0);
                // Both ends are cut at the text's length, and an end before the start gives empty
                // text: "hello", 1, 3 gives "el", and "hello", 4, 2 gives "".
                int start = Math.min((int) number(p, 1), text.length());
                int end = p.size() > 2 ? Math.min((int) number(p, 2), text.length()) : text.length();
                return text.substring(start, Math.max(start, end));
            }
            case "indexof":
                // Gives "-1" when the second text does not occur in the first.
                return String.valueOf(p.get(0).indexOf(p.get(1)));
            case "replace":
                // Every occurrence is replaced, matched literally.
                return p.get(0).replace(p.get(1), p.get(2));
            case "trim":
                return p.get(0).trim();
            case "uppercase":
                return p.get(0).toUpperCase();
            case "lowercase":
                return p.get(0).toLowerCase();
            case "padleft":
            case "padright": {
                String text = p.get(0);
                int length = (int) number(p, 1);
                // Only the first character of the third param is used for padding; without it, or
                // when it is empty, a space is used.
                String pad = p.size() > 2 && !p.get(2).equals("") ? p.get(2).substring(0, 1) : " ";
                StringBuilder padding = new StringBuilder();
                // Text already at or past the length comes back unchanged, not cut, and "42"
                // padded left to 5 with "0" gives "00042".
                for (int i = text.length(); i < length; i++) {
                    padding.append(pad);
                }
                return method.equalsIgnoreCase("padleft") ? padding + text : text + padding;
            }
            default:
                throw new IllegalArgumentException(method);
        }
    }

    public String array(String method, List<String> p) {
        // Every array method takes the array id as its first param.
        int arrayId = Integer.parseInt(p.get(0).trim());
        SettingsStore store = SettingsStore.getInstance();
        CellGrid grid = store.findGrid(view, arrayId);
        switch (method.toLowerCase()) {
            case "init":
                // The second param is the column count.
                store.initArray(view, arrayId, (int) number(p, 1));
                return null;
            case "addrow":
                store.addRow(view, arrayId);
                return null;
            case "setcell":
                // The row is in the second param, the column in the third and the value in the
                // fourth; the grid is saved back afterwards.
                grid.setCellForColumn((int) number(p, 1), (int) number(p, 2), p.get(3));
                store.saveGrid(view, grid);
                return null;
            case "getcell":
                // getcell and rowcount are the only array methods whose result reaches a register.
                return grid.cellForColumn((int) number(p, 1), (int) number(p, 2));
            case "rowcount":
                return String.valueOf(grid.rowCount);
            case "select":
                grid.setSelectedRow((int) number(p, 1));
                store.saveGrid(view, grid);
                return null;
            case "clear":
                // Clearing creates the array again with its current column count.
                store.initArray(view, arrayId, grid.columnCount);
                return null;
            default:
                throw new IllegalArgumentException(method);
        }
    }

    public String cache(String method, List<String> p) {
        SettingsStore store = SettingsStore.getInstance();
        switch (method.toLowerCase()) {
            case "setregister":
                // The key comes first and the register number second; an optional third number, 0
                // without it, is passed to the cache with the value.
                CacheStore.INSTANCE.put(p.get(0), store.getRegister(view, Integer.parseInt(p.get(1).trim())), p.size() > 2 ? (int) number(p, 2) : 0);
                return null;
            case "getregister": {
                Object value = CacheStore.INSTANCE.get(p.get(0));
                // An entry that is not a string, such as a stored array, gives null, so no
                // register is written.
                return value instanceof String ? (String) value : null;
            }
            case "removeregister":
                CacheStore.INSTANCE.remove(p.get(0));
                return null;
            case "setarray": {
                CellGrid grid = store.findGrid(view, Integer.parseInt(p.get(1).trim()));
                List<List<String>> rows = new ArrayList<>();
                // Rows are stored as lists built from the grid's matrix.
                for (String[] row : grid.toMatrix()) {
                    rows.add(Arrays.asList(row));
                }
                CacheStore.INSTANCE.put(p.get(0), rows, p.size() > 2 ? (int) number(p, 2) : 0);
                return null;
            }
            case "getarray": {
                Object value = CacheStore.INSTANCE.get(p.get(0));
                if (value instanceof List) {
                    int arrayId = Integer.parseInt(p.get(1).trim());
                    List<List<String>> rows = (List<List<String>>) value;
                    // The new array is as wide as the widest cached row.
                    int columns = 0;
                    for (List<String> row : rows) {
                        columns = Math.max(columns, row.size());
                    }
                    store.initArray(view, arrayId, columns);
                    for (int i = 0; i < rows.size(); i++) {
                        // One row is added for each cached row before the cells are filled.
                        store.addRow(view, arrayId);
                    }
                    CellGrid grid = store.findGrid(view, arrayId);
                    for (int r = 0; r < rows.size(); r++) {
                        for (int c = 0; c < rows.get(r).size(); c++) {
                            // Cached value c of row r goes to setCellForColumn(r, c + 1).
                            grid.setCellForColumn(r, c + 1, rows.get(r).get(c));
                        }
                    }
                    store.saveGrid(view, grid);
                }
                return null;
            }
            case "clearall":
                // Empties the whole cache, not only the entries this process set.
                CacheStore.INSTANCE.clear();
                return null;
            default:
                throw new IllegalArgumentException(method);
        }
    }
}
