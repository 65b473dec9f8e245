/*
 * Keeps a back-stack of opened pages together with a static current page. open and openSubPage
 * each push the current page and its view-controller path onto history, build a new InterfaceView,
 * store it in InterfaceView.instances and make it current. Each then displays the new page and
 * calls refreshCurrentPage. restore pops the latest entry, makes its page current again, re-sends
 * its saved path through the event bus and closes the page it is given. updatePath rewrites the
 * saved path of a page still on the stack. Both open methods cast the activity to
 * ConfigurationActivity.
 */
package app.bridge4;

import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.core2.PendingPageRunnable;
import app.contract.StateContract;
import app.core3.InterfaceView;
import app.config3.ConfigurationReader;
import app.settings2.ServiceLocator;
import lib.text.codec.Strings;
import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.Stack;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterface;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterfaceProcessBind;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterfaceRegisterBind;

public class PageNavigator {

    /**
     * One back-stack record: the page that was current before a navigation and the page key shown
     * at that time.
     */
    public class HistoryEntry {
        public InterfaceView page;
        public String path;

        public HistoryEntry(InterfaceView page, String path) {
            this.page = page;
            this.path = path;
        }
    }

    /**
     * Static, so it is shared by every PageNavigator, while history belongs to each instance. It
     * starts null.
     */
    public static InterfaceView currentPage;
    /**
     * The top entry is the page to return to. Within this class, entries are pushed by the two
     * open methods and removed for good only by restore.
     */
    public Stack<HistoryEntry> history = new Stack<>();

    public void restore(InterfaceView page) {
        // Stack.pop throws EmptyStackException on an empty stack, so each restore needs an earlier
        // open or openSubPage that pushed an entry.
        HistoryEntry historyEntry = history.pop();
        currentPage = historyEntry.page;
        ((AppController) ServiceLocator.getEventBus()).forward(currentPage, "" + historyEntry.path);
        // The argument is closed after the switch, so it should be the page being left, not the
        // one restored.
        page.close();
    }

    /**
     * app names the configuration to use: null or the main configuration's own name both select
     * the main one. who becomes the new page's closeScript.
     */
    public void open(StateContract activity, String app, String dir, String who) {
        ConfigurationReader config = AppController.getInstance().getConfiguration();

        if (app == null || app.equals(config.getName())) {
            app = config.getName();
        } else {
            // Any other name is looked up as a library, and that library's reader is passed to the
            // new page.
            config = config.getLibrary(app).reader;
        }

        // Get interface configuration
        int guard = Strings.guardValue();
        // The interface definition is built from dir by ConfigurationInterface.buildInterface
        // rather than read from config, so the library choice above only decides the reader handed
        // to InterfaceView.
        ConfigurationInterface interfaceConfig = ConfigurationInterface.buildInterface(
                Strings.decodeSpan(96, 5, guard * 3 % guard != 0 ? Strings.decode(18, "") : ""), dir);

        // This is the path of the page being left. It is saved with that page so restore can send
        // it back.
        String currentPath = ((ConfigurationActivity) activity).viewController.pageKey;

        // Deal with new interface
        history.push(new HistoryEntry(currentPage, currentPath));

        // The new page receives the old current page before the static field is replaced, which is
        // why currentPage is reassigned only afterwards.
        InterfaceView newPage = new InterfaceView(currentPage, app, config);
        newPage.configuration = interfaceConfig;
        InterfaceView.instances.put(newPage.getKey(), newPage);
        currentPage = newPage;
        currentPage.closeScript = who;

        ((ConfigurationActivity) activity).runOnUiThread(new PendingPageRunnable((ConfigurationActivity) activity, newPage, newPage.configuration.model.title));

        // The page is shown by a runnable given to runOnUiThread. This call then forwards the page
        // its image URL when its definition has one.
        refreshCurrentPage();
    }

    /**
     * Unlike open, the new page receives the currentPage argument, while history still records the
     * static current page. The method returns with no changes if the library has no interface
     * named subPage.
     */
    public void openSubPage(StateContract activity, InterfaceView currentPage, String libName, String subPage, String params) {
        ConfigurationReader configurationReader = AppController.getInstance().getConfiguration().getLibrary(libName).reader;
        ConfigurationInterface configInterface = configurationReader.getInterface(subPage);
        if (configInterface == null) {
            return;
        }

        String currentPath = ((ConfigurationActivity) activity).viewController.pageKey;

        // Deal with new interface
        history.push(new HistoryEntry(PageNavigator.currentPage, currentPath));
        InterfaceView newPage = new InterfaceView(currentPage, libName, configurationReader);
        newPage.configuration = configurationReader.getInterface(subPage);

        InterfaceView.instances.put(newPage.getKey(), newPage);

        PageNavigator.currentPage = newPage;

        if (configInterface != null) {
            int typeGuard = Strings.guardSeed();
            // Params are parsed only when the interface's model summary equals one specific value
            // from Strings.decode. Any other sub-page opens with no registers applied.
            if (configInterface.model.summary.equals(Strings.decode(3, typeGuard * 2 % typeGuard != 0 ? Strings.decodeShift("", 102) : ""))) {
                int startDelimiterPos = params.indexOf("");
                int endDelimiterPos = params.lastIndexOf("");

                // Registers are read only when both delimiter positions are above zero.
                if (startDelimiterPos > 0 && endDelimiterPos > 0) {
                    // Parse the name/value registers passed in the parameters
                    String[] registers = params.substring(startDelimiterPos + 1, endDelimiterPos).split("");
                    HashMap<String, String> interfaceRegisters = new HashMap<>();

                    // The loop starts at 1, so the first piece of the split is skipped. Each later
                    // piece is split into a name and parts. A piece with no value part is dropped.
                    // For a piece that splits into name, x and y, the name is stored with x
                    // followed by y.
                    for (int i = 1; i < registers.length; i++) {
                        String[] namevalue = registers[i].split("");
                        if (namevalue.length > 1) {
                            String resultValue = namevalue[1];
                            for (int j = 2; j < namevalue.length; j++) resultValue += "" + namevalue[j];

                            // A later piece with the same name overwrites an earlier one, because
                            // HashMap.put replaces the value.
                            interfaceRegisters.put(namevalue[0], resultValue);
                        }
                    }

                    int scriptGuard = Strings.guardSeed();
                    // A register with one particular name sets the new page's closeScript, the
                    // same field that open fills from who.
                    if (interfaceRegisters.containsKey(Strings.decode(4, scriptGuard * 2 % scriptGuard == 0 ? "" : Strings.decodeRange("", 106, 13)))) {
                        int valueGuard = Strings.guardSeed();
                        PageNavigator.currentPage.closeScript = interfaceRegisters.get(Strings.decode(2, valueGuard * 5 % valueGuard == 0 ? "" : Strings.decodeKeyed(55, "")));
                    }

                    // Each input bind gets its value through onRegister, keyed by a fixed prefix
                    // plus the bind code. Binds without a matching register are left unchanged.
                    for (ConfigurationInterfaceRegisterBind o : configInterface.getInputs()) {
                        int keyGuard = Strings.guardSeed();
                        if (interfaceRegisters.containsKey(Strings.decode(2, keyGuard * 4 % keyGuard != 0 ? Strings.decodeRange("", 64, 84) : "") + o.bind.code)) {
                            int valueGuard = Strings.guardSeed();
                            PageNavigator.currentPage.onRegister(o, interfaceRegisters.get(Strings.decode(4, valueGuard * 3 % valueGuard != 0 ? Strings.decodePair(46, 113, "") : "") + o.bind.code));
                        }
                    }

                    // Lists.transform returns a lazy view, so each leftItem is converted by the
                    // Transformer as the loop reaches it. Matching values go straight into
                    // registerBinds instead of through onRegister.
                    for (ConfigurationInterfaceRegisterBind o : Lists.transform(configInterface.model.leftItems, ConfigurationInterfaceRegisterBind.Transformer)) {
                        int keyGuard = Strings.guardSeed();
                        if (interfaceRegisters.containsKey(Strings.decode(4, keyGuard * 2 % keyGuard != 0 ? Strings.decodeRange("", 8, 82) : "") + o.bind.code)) {
                            int valueGuard = Strings.guardSeed();
                            PageNavigator.currentPage.registerBinds.put(o, interfaceRegisters.get(Strings.decode(5, valueGuard * 4 % valueGuard == 0 ? "" : Strings.decodeRange("", 41, 100)) + o.bind.code));
                        }
                    }

                    // The same lookup is done for leftEntries, but keyed by bind.key, with matches
                    // stored in processBinds.
                    for (ConfigurationInterfaceProcessBind o : Lists.transform(configInterface.model.leftEntries, ConfigurationInterfaceProcessBind.Transformer)) {
                        int keyGuard = Strings.guardSeed();
                        if (interfaceRegisters.containsKey(Strings.decode(1, keyGuard * 5 % keyGuard != 0 ? Strings.decodeOffset("", 115) : "") + o.bind.key)) {
                            int valueGuard = Strings.guardSeed();
                            PageNavigator.currentPage.processBinds.put(o, interfaceRegisters.get(Strings.decode(3, valueGuard * 3 % valueGuard == 0 ? "" : Strings.decodePair(100, 13, "")) + o.bind.key));
                        }
                    }
                }
            }
        }

        // Show interface
        ((ConfigurationActivity) activity).showPage(PageNavigator.currentPage, PageNavigator.currentPage.configuration.model.title + "");
        // Here the page is shown directly through showPage, not through a runnable passed to
        // runOnUiThread as in open.
        refreshCurrentPage();
    }

    /**
     * Searches history from the top for the entry holding this exact page instance and stores path
     * without its first character; for example, "/a/b" becomes "a/b". Only the topmost match
     * changes, and if there is no match nothing changes. An empty path throws
     * StringIndexOutOfBoundsException when a match is found.
     */
    public void updatePath(InterfaceView page, String path) {
        // Popped entries are held in aux and pushed back in reverse order, so the stack order is
        // the same afterwards.
        Stack<HistoryEntry> aux = new Stack<>();
        while (!history.empty()) {
            HistoryEntry h = history.pop();
            aux.push(h);
            if (h.page == page) {
                h.path = path.substring(1, path.length());
                break;
            }
        }

        while (!aux.empty()) {
            history.push(aux.pop());
        }
    }

    /**
     * Does nothing when there is no current page, no configuration or no imageUrl. Otherwise it
     * forwards the current page its imageUrl through AppController.
     */
    public final void refreshCurrentPage() {
        if (currentPage != null) {
            ConfigurationInterface configuration = currentPage.configuration;
            if (configuration != null && configuration.model.imageUrl != null)
                AppController.getInstance().forward(currentPage, configuration.model.imageUrl);
        }
    }
}
