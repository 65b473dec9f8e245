/*
 * Runs configuration processes end to end. Helpers build app.model nodes (fcalls, conditions,
 * steps with error option groups) into a ConfigurationProcess, and dispatch hands it to the
 * PendingAction singleton. The tests then read the view's registers, arrays and numbered values
 * from the SettingsStore singleton. Before each test both singletons are reset and globals are set
 * up from a fresh activity. The store also gets an AppContext whose ValueStore keeps values in a
 * map. After each test the static command registry is cleared so registered commands do not carry
 * over.
 */
package app.settings2;

import android.app.Activity;

import app.command.CommandRegistry;
import app.command2.Contact;
import app.commands.AppContext;
import app.commands.EntryManager;
import app.commands.ValueStore;
import app.core2.AppController;
import app.core2.bridge4.PermissionRequest2;
import app.core3.InterfaceView;
import app.dispatch.callback.ScoredCallback;
import app.error2.ServiceException;
import app.loader2.LoadParams;
import app.model.Document;
import app.model.Element2;
import app.model.Element3;
import app.model.Item;
import app.model.Option2;
import app.model.OptionGroup;
import app.output.StoreCatalog;
import app.resolve.ExpressionEvaluator;
import app.script.ActionRunner;
import app.script.StateSync;
import app.table.CellGrid;
import f.b.s0.output.EncodedPropertyStore;
import f.b.s0.output.RemotePropertyStore;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Processes built from app.model nodes through ConfigurationProcess.Transformer and run by PendingAction on a
 * view, started as UrlHandler.dispatchProcess starts them (its lookup of the process reads the configuration's
 * map fields, see ConfigurationPackageTest). The terminal's stores are found by hidden names, so the test opens
 * its values by the name StoreCatalog gives them, in the database that ConfigLoader.initGlobals registers; the
 * registers and arrays are the view's own (1000 and up).
 */
@RunWith(RobolectricTestRunner.class)
public class PendingActionTest {

    /**
     * Registers and arrays are read per view, and every test uses this one view.
     */
    private final InterfaceView view = new InterfaceView(null, "demo", null);
    private SettingsStore store;
    private StoreCatalog catalog;

    @Before
    public void openStores() {
        // Clearing both static instances makes getInstance build fresh ones for this test.
        PendingAction.instance = null;
        SettingsStore.instance = null;
        // Globals are set up on a new activity before the store is fetched.
        new PermissionRequest2(null).initGlobals(Robolectric.buildActivity(Activity.class).get());
        store = SettingsStore.getInstance();
        catalog = new StoreCatalog(1, 1);
        EncodedPropertyStore values = (EncodedPropertyStore) catalog.getStore("values");
        AppContext context = new AppContext((InterfaceView) null);
        // the stores encrypt what they write with CipherUtil.noIv, which the first commit leaves empty: values
        // stay in memory here
        context.values = new ValueStore(values, false) {
            @Override
            public void setValue(int no, String value) {
                entries.put(no, value);
            }
        };
        // Steps reach numbered values through this context.
        store.context = context;
    }

    @After
    public void dropCommands() {
        // CommandRegistry.commands is static, so commands added by one test would otherwise stay
        // for the next.
        CommandRegistry.commands.clear();
    }

    // ---- process nodes

    static Element2 node(String title, Map<String, String> attributes, Element2... children) {
        return new Element2(title, attributes, Arrays.asList(children));
    }

    static Map<String, String> attrs(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        // Pairs are read two at a time as key, then value, and LinkedHashMap keeps their order.
        // For example, attrs("order", "1", "value", "3") gives {order=1, value=3}. An odd count
        // would fail on pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** An "fcall" of the method, its result to the output register, with its params in order. */
    static Element2 call(String method, String output, String... params) {
        List<Element2> children = new ArrayList<>();
        // Params are added last first, each tagged with its 1-based position. So call("add",
        // "1010", "2", "3") gives children (order 2, value 3) then (order 1, value 2); list
        // position and order disagree.
        for (int i = params.length - 1; i >= 0; i--) {
            children.add(node("callparam", attrs("order", String.valueOf(i + 1), "value", params[i])));
        }
        return new Element2("fcall", attrs("method", method, "output", output), children);
    }

    static Element2 condition(String operation, int step) {
        return node("condition", attrs("operation", operation, "step", String.valueOf(step)));
    }

    static Item step(int index, String function, OptionGroup onError, Element2... children) {
        // The step is named "step" plus its index, and its function element has no attributes.
        return new Item(index, "step" + index, new Element3(function, attrs(), Arrays.asList(children)), null, onError);
    }

    static Item step(int index, String function, Element2... children) {
        return step(index, function, null, children);
    }

    static ConfigurationProcess process(String name, Item... steps) {
        // The document uses the name twice and has the steps in the order given, and
        // Transformer.apply turns it into a runnable process.
        return ConfigurationProcess.Transformer.apply(new Document(name, name, null, Arrays.asList(steps)));
    }

    /** What UrlHandler.dispatchProcess does once it has the process. */
    private void dispatch(ConfigurationProcess process) {
        PendingAction pa = PendingAction.getInstance();
        // A process runs only while the singleton is ready, and the flag is cleared first. The
        // tests check that it is true again after a run; if it stayed false, later dispatches
        // would be ignored silently.
        if (pa.ready) {
            pa.ready = false;
            pa.view = view;
            pa.process = process;
            PendingAction.getInstance().execute();
        }
    }

    private String register(int no) {
        // Reads register no as stored for this view.
        return store.getRegister(view, no);
    }

    // ---- tests

    @Test
    public void functionsWriteTheirResultsToRegistersAndBranchesChooseTheNextStep() {
        // Worked results: 2 + 3 = 5; 10 / 4 = 2.5; "2,5" / "0,5" = 5; concat gives "abcd"; padLeft
        // pads "7" to 3 with "0" as "007". Array 1020 has one row after addRow. "saved" copies
        // register 1012. max(4, 9) = 9.
        dispatch(process("FUNCTIONS",
                step(1, "VTMathFunction", call("add", "1010", "2", "3"), call("divide", "1011", "10", "4"),
                        call("divide", "1019", "2,5", "0,5")),
                step(2, "VTStringUtilsFunction", call("concat", "1012", "ab", "cd"), call("padLeft", "1013", "7", "3", "0")),
                step(3, "VTArrayFunction", call("init", "", "1020", "2"), call("addRow", "", "1020"),
                        call("setCell", "", "1020", "0", "2", "cell"), call("getCell", "1014", "1020", "0", "2"),
                        call("rowCount", "1015", "1020")),
                step(4, "VTCacheFunction", call("setRegister", "", "saved", "1012"), call("getRegister", "1016", "saved")),
                // not taken: 5 goes on to 6; taken: 6 jumps over 7 to 8
                step(5, "VTBranchFunction", condition("2 > 3", 7)),
                step(6, "VTBranchFunction", condition("2 < 3", 8)),
                step(7, "VTMathFunction", call("add", "1017", "1", "1")),
                step(8, "VTMathFunction", call("max", "1018", "4", "9"))));

        assertEquals("5", register(1010));
        assertEquals("2.5", register(1011));
        assertEquals("abcd", register(1012));
        assertEquals("007", register(1013));
        assertEquals("cell", register(1014));
        assertEquals("1", register(1015));
        assertEquals("abcd", register(1016));
        // Step 6 jumped from 6 to 8, so step 7 never wrote its register.
        assertEquals("", register(1017));
        assertEquals("9", register(1018));
        assertEquals("5", register(1019));
        // The flag is back to true once the process ends.
        assertTrue(PendingAction.getInstance().ready);
    }

    @Test
    public void aCellActionWithARowExpandsItsTextOnThatRow() {
        // Array 1030 is created with 2 and given three rows.
        store.initArray(view, 1030, 2);
        for (int i = 0; i < 3; i++) {
            store.addRow(view, 1030);
        }
        ActionRunner runner = new ActionRunner(view);
        // #F{0} reads the cursor's row index
        runner.commands.add(new Contact("#F{0}", null, false, "1030:0:0", null));
        // The target reads array:row:column; on row 2 the expression gives "2", which lands in row
        // 2, column 1.
        runner.commands.add(new Contact("#F{0}", null, false, "1030:2:1", null));
        runner.applyActions();

        CellGrid grid = store.findGrid(view, 1030);
        assertEquals("0", grid.getCell(0, 0));
        assertEquals("2", grid.getCell(2, 1));
    }

    @Test
    public void aBlankExpressionFailsAsAnExpressionError() {
        try {
            // A blank expression fails with EvalException, and fail() is reached only if nothing
            // is thrown.
            PendingAction.getInstance().math("evaluate", Collections.singletonList(" "));
            fail();
        } catch (ExpressionEvaluator.EvalException expected) {
        }
    }

    @Test
    public void aFailedStepTakesItsErrorPathAndTheNextProcessStarts() {
        // the error list names a step for code 0, else its default step; without either, the error is reported
        AppController.getInstance().errorMessages.clear();
        // Code "0" leads to step 3, and there is no default step.
        OptionGroup byCode = new OptionGroup(null, Collections.singletonList(new Option2("0", "3", null, false)));
        // Default step 5, and code "617" leads to step 2.
        OptionGroup byDefault = new OptionGroup("5", Collections.singletonList(new Option2("617", "2", null, false)));
        // Step 1 divides by zero and its code-0 option jumps to step 3, skipping 2. Step 3 goes to
        // its default 5, skipping 4, since 1023 stays empty. Step 5 fails with no error list, so
        // the error is reported and step 6 never runs.
        dispatch(process("FAILS",
                step(1, "VTMathFunction", byCode, call("divide", "1020", "1", "0")),
                step(2, "VTMathFunction", call("add", "1021", "1", "1")),
                step(3, "VTStringUtilsFunction", byDefault, call("reverse", "1022", "abc")),
                step(4, "VTMathFunction", call("add", "1023", "1", "1")),
                step(5, "VTMathFunction", call("subtract", "1024", "1", "x")),
                step(6, "VTMathFunction", call("add", "1025", "1", "1"))));

        assertEquals("", register(1021));
        assertEquals("", register(1023));
        assertEquals("", register(1025));
        // The reported error is stored under key 0.
        assertTrue(AppController.getInstance().errorMessages.containsKey(0));
        assertTrue(PendingAction.getInstance().ready);

        // A failed process still leaves the singleton ready, so the next one runs: 40 + 2 = 42.
        dispatch(process("NEXT", step(1, "VTMathFunction", call("add", "1026", "40", "2"))));
        assertEquals("42", register(1026));
    }

    @Test
    public void aPluginApiCallReachesTheCommandByItsNumbersAndTheProcessGoesOn() {
        List<String> heard = new ArrayList<>();
        // API 7, function 3: CommandRegistry finds it by entry 110 (API) and the dispatcher by entry 109 (function)
        ServiceLocator.unregisterEvent(new ScoredCallback() {
            public int getStart() {
                return 7;
            }

            public int getEnd() {
                return 3;
            }

            public int score(InterfaceView page, List<String> values, List<String> responses) {
                heard.add(store.getValue(110) + "/" + store.getValue(109));
                responses.set(0, "answer");
                return 0;
            }
        });
        // The fcall's method is the API number 7, and its single param is the function number 3.
        Element2 fcall = new Element2("fcall", attrs("method", "7"),
                Collections.singletonList(node("callparam", attrs("order", "1", "value", "3"))));
        dispatch(process("PLUGIN",
                step(1, "VTCallAPIFunction", fcall, node("output", attrs("registerid", "1030", "value", "done"))),
                step(2, "VTMathFunction", call("add", "1031", "1", "1"))));

        // The callback was reached once, with API 7 and function 3.
        assertEquals(Collections.singletonList("7/3"), heard);
        assertEquals("000", store.getValue(112));
        // Value 290 holds the callback's first response, and value 112 reads "000".
        assertEquals("answer", store.getValue(290));
        // The step's output element writes "done" into register 1030, and the process goes on to
        // step 2.
        assertEquals("done", register(1030));
        assertEquals("2", register(1031));
        assertTrue(PendingAction.getInstance().ready);
    }

    @Test
    public void aServiceStepGoesThroughThePluginManagerAndItsFailureTakesTheErrorPath() {
        // the output and entries stores too, by the names StoreCatalog gives them; the start set no plugin
        // behind the key reader, so the service's request is written and, with no answer, reported as failed
        store.cache = catalog;
        // The entry manager works over the catalog's "entries" store.
        store.context.entryManager = new EntryManager((RemotePropertyStore) catalog.getStore("entries"));
        OptionGroup byCode = new OptionGroup(null, Collections.singletonList(new Option2("0", "2", null, false)));
        // The intoken writes "abc" into numbered value 120.
        Element2 token = node("intoken", attrs("tokenid", "120", "value", "abc"));
        // The service step runs LOGIN with async "false", and on error code 0 it goes on to step
        // 2.
        Item service = new Item(1, "step1", new Element3("VTServiceFunction", attrs("name", "LOGIN", "async", "false"),
                Collections.singletonList(token)), null, byCode);
        dispatch(process("SERVICE", service, step(2, "VTMathFunction", call("add", "1041", "1", "1"))));

        // The service's name is written to value 0 before the request.
        assertEquals("LOGIN", store.getValue(0));
        assertEquals("abc", store.getValue(120));
        // Step 2 ran, so the failed service took its code-0 path.
        assertEquals("2", register(1041));
        assertTrue(PendingAction.getInstance().ready);
    }

    @Test
    public void aServiceFailureReportsItsMessageOnce() {
        // the failure's message (200) and its text (201) as a service leaves them; the separator before the text
        // is hidden
        store.setValue(200, "failed");
        // reportFailure reads these two values into the ServiceException it throws.
        store.setValue(201, "no account");
        try {
            new StateSync(view, new LoadParams("LOGIN", null, null, false)).reportFailure("LOGIN", null);
            fail("no failure reported");
        } catch (ServiceException e) {
            // The message comes from value 200 and data from value 201.
            assertEquals("failed", e.getMessage());
            assertEquals("no account", e.data);
        }
    }
}
