/*
 * Routes action strings coming from configured views to the matching handler. route matches the
 * whole string against special values first: opening the store listing, or a guarded start
 * sequence. It then picks a handler from the first character or a prefix: page path updates,
 * key/value actions and links, email and URI intents, showing, hiding or toggling popups and page
 * views, state lookups, sub-page parameters, configuration loading, or process and flow dispatch.
 * Several handlers pass the text after a delimiter back into route, so one string can chain
 * several actions. The handlers share activeView, listener, subRouter and the AppController
 * singleton, and route brackets each handled action with window-flag tasks on the active
 * ConfigurationActivity.
 */
package app.bridge4;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;

import app.command.CommandCallback;
import app.contract.ComponentContract;
import app.contract.StateContract;
import app.config3.ConfigurationReader;
import app.config3.FlowSection;
import app.config3.ProcessSection;
import app.config3.StateSection;
import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.core2.PendingPageRunnable;
import app.core2.SecureFlagTask;
import app.core2.ThemeStyler;
import app.core2.ViewRegistry;
import app.core2.WindowFlagTask;
import app.core3.InterfaceView;
import app.error.ConfigException;
import app.tls.config.ConfigurationLoader;
import app.keyboard.config.RetryingSyncTask;
import app.keyboard.config.SettingReader;
import app.loader2.Starter;
import app.model.Catalog3;
import app.model.Document;
import app.settings2.PendingAction;
import app.settings2.ServiceLocator;
import app.settings2.SettingsStore;
import app.tracking.process.EventType;
import app.tracking.process.ProcessTracker;
import app.ui.component.ComponentPopup;
import app.ui.component.PageView;
import support.text.codec.StringCodec;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcess;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationState;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationTheme;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPopup;

public class UrlHandler {

    // Fields
    public StateContract activeView;
    /**
     * Navigator owned by this handler and created in the constructor. route uses it to record page
     * paths, handleAction uses it to restore a view, and handleParams uses it to open sub-pages.
     */
    public PageNavigator subRouter;
    /**
     * Host activity for every intent this class starts. showPopup casts it to
     * ConfigurationActivity, so popups need that subclass.
     */
    public final Activity activity;
    /**
     * Optional component contract. When it is null, a ConfigException caught in route is not
     * reported through AppController.
     */
    public ComponentContract listener;
    /**
     * Singleton captured once at construction. It is read for the busy flag, the command listeners
     * and the current activity.
     */
    public final AppController app;

    /**
     * The navigator is created here, but activeView stays null until it is assigned from outside.
     * Until then route skips every step that needs an activity.
     */
    public UrlHandler(Activity activity, ComponentContract listener) {
        this.subRouter = new PageNavigator();
        this.activity = activity;
        this.listener = listener;
        this.app = AppController.getInstance();
    }

    /**
     * Single entry point for action strings. The view may be null, and then the settings store's
     * current reader resolves names. A null or empty url only clears the window flag. Any other
     * string is matched against special whole-string values, then dispatched by prefix or first
     * character. A ConfigException from a handler ends the call and is reported only when a
     * listener is set.
     */
    public void route(InterfaceView view, String originalUrl) {
        String url = originalUrl;
        // Pending RetryingSyncTask items are cancelled and the list is emptied on the main thread.
        // The Runnable is only posted, so the rest of route can run before the cancellation
        // happens.
        if (originalUrl != null && originalUrl.startsWith("")) {
            AppController.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ItemList tracker = AppController.getInstance().tracker;
                    for (RetryingSyncTask task : tracker.items) {
                        task.cancel(0);
                    }
                    tracker.items.clear();
                }
            });
        }
        SettingsStore settingsStore = SettingsStore.getInstance();
        ConfigurationReader configurationReader = settingsStore.currentReader;
        // The view's own model takes precedence, so names resolve against the configuration the
        // view was built from.
        if (view != null) {
            configurationReader = view.model;
        }
        try {
            if (originalUrl != null && !originalUrl.equals("")) {
                StateContract stateContract = this.activeView;
                // The WindowFlagTask set here is paired with clearWindowFlag after the handler
                // runs. Paths that return early skip that clearing.
                if (stateContract != null) {
                    ConfigurationActivity a = (ConfigurationActivity) stateContract;
                    a.runOnUiThread(new WindowFlagTask(a));
                }
                int seed = StringCodec.thirdKey();
                StringCodec.decodeThird(seed * 3 % seed == 0 ? "" : StringCodec.decodeNinth(24, ""), 1, 3);
                int seed1 = StringCodec.thirdKey();
                StringCodec.decodeThird(seed1 * 4 % seed1 != 0 ? StringCodec.decodeThird("", 7, 100) : "", 34, 4);
                // Runs for every non-empty url before any branch is chosen, including the
                // early-return special values.
                settingsStore.clearPreferences();
                // The first character selects the kind of action.
                String first = originalUrl.substring(0, 1);
                int seed2 = StringCodec.thirdKey();
                StringCodec.decodeThird(seed2 * 4 % seed2 == 0 ? "" : StringCodec.decodeTenth(122, ""), 57, 3);
                int seed3 = StringCodec.thirdKey();
                StringCodec.decodeThird(seed3 * 3 % seed3 == 0 ? "" : StringCodec.decodeFirst("", 87), 23, 4);
                int seed4 = StringCodec.thirdKey();
                // An exact, case-insensitive match logs a FIRST event and opens the store listing.
                // It returns at once, so the window flag set above is not cleared on this path.
                if (originalUrl.equalsIgnoreCase(StringCodec.decodeThird(seed4 * 3 % seed4 == 0 ? ""
                        : StringCodec.decodeSecond(122, 114, ""), 29, 5))) {
                    settingsStore.getDispatcher().logSimpleEvent(EventType.FIRST, originalUrl);
                    app.openStoreListing();
                    return;
                }
                int seed5 = StringCodec.thirdKey();
                // This alias only rewrites url. The first-character selector was taken from
                // originalUrl, so later first-character branches still see the alias's own first
                // character.
                if (originalUrl.equalsIgnoreCase(StringCodec.decodeThird(seed5 * 3 % seed5 != 0
                        ? StringCodec.decodeThird("", 45, 66) : "", 46, 4))) {
                    int seed6 = StringCodec.thirdKey();
                    url = StringCodec.decodeThird(seed6 * 5 % seed6 != 0 ? StringCodec.decodeSeventh("", 11) : "", 122, 3);
                }
                int seed7 = StringCodec.thirdKey();
                // Start sequence guarded by app.busy2. A second request while the flag is set
                // returns without doing anything. Otherwise the flag is set, registry state 5 and
                // an ENABLE event are recorded, and Starter runs. Nothing in this class resets
                // busy2.
                if (url.equalsIgnoreCase(StringCodec.decodeThird(seed7 * 3 % seed7 == 0 ? ""
                        : StringCodec.decodeNinth(27, ""), 22, 2))) {
                    if (app.busy2) {
                        int seed8 = StringCodec.thirdKey();
                        StringCodec.decodeThird(seed8 * 5 % seed8 != 0 ? StringCodec.decodeSecond(85, 79, "") : "", 7, 2);
                        int seed9 = StringCodec.thirdKey();
                        StringCodec.decodeThird(seed9 * 2 % seed9 != 0 ? StringCodec.decodeFourth(107, 50, "") : "", 65, 2);
                        return;
                    }
                    app.busy2 = true;
                    int seed8 = StringCodec.thirdKey();
                    StringCodec.decodeThird(seed8 * 5 % seed8 != 0 ? StringCodec.decodeThird("", 91, 1) : "", 46, 4);
                    int seed9 = StringCodec.thirdKey();
                    StringCodec.decodeThird(seed9 * 2 % seed9 != 0 ? StringCodec.decodeTenth(117, "") : "", 5, 3);
                    settingsStore.registry.setState(5);
                    settingsStore.getDispatcher().logSimpleEvent(EventType.ENABLE, url);
                    new Starter().execute2();
                    return;
                }
                // Page path change. The navigator records the path first. The pending-page
                // runnable runs only when an activity is attached and the view is the navigator's
                // current page, so updates for background views are only recorded.
                if (first.equals("")) {
                    subRouter.updatePath(view, url);
                    if (this.activeView != null && PageNavigator.currentPage == view) {
                        ConfigurationActivity a4 = (ConfigurationActivity) this.activeView;
                        a4.runOnUiThread(new PendingPageRunnable(a4, view, url));
                    }
                } else if (!first.equals("") && !first.equals("")) {
                    // Prefix dispatch is checked before the first-character checks below. A string
                    // that matches a prefix is never tested against those later selectors.
                    if (url.startsWith("")) {
                        handleAction(view, settingsStore, url);
                    } else if (url.startsWith("")) {
                        handleLink(view, settingsStore, url);
                    } else {
                        int seed10 = StringCodec.thirdKey();
                        // Email and URI prefixes are tested in this order. If one prefix were a
                        // prefix of the other, the email handler would win.
                        if (url.startsWith(StringCodec.decodeThird(seed10 * 5 % seed10 == 0 ? ""
                                : StringCodec.decodeFirst("", 29), 81, 2))) {
                            openEmail(settingsStore, url);
                        } else {
                            int seed11 = StringCodec.thirdKey();
                            if (url.startsWith(StringCodec.decodeThird(seed11 * 2 % seed11 == 0 ? ""
                                    : StringCodec.decodeEighth("", 7, 92), 79, 4))) {
                                openUri(settingsStore, url);
                            } else if (first.equalsIgnoreCase("")) {
                                showDialog(view, settingsStore, url);
                            } else if (first.equalsIgnoreCase("")) {
                                dismissView(view, settingsStore, url);
                            } else if (first.equalsIgnoreCase("")) {
                                toggleView(settingsStore, url);
                            } else if (first.equals("")) {
                                // loadConfiguration ends by throwing ConfigException, so control
                                // goes to the catch below and onRouteFailed runs when a listener
                                // is set.
                                loadConfiguration(configurationReader, url);
                                return;
                            } else if (first.equals("")) {
                                // handleParams passes activeView to the navigator, so it is
                                // skipped while no activity is attached.
                                if (this.activeView != null) {
                                    handleParams(view, url);
                                }
                            } else if (first.equals("")) {
                                // The loader gets this handler as well as the view, reader and
                                // url, so it can call back into routing when it finishes loading.
                                ConfigurationLoader task = (first.hashCode() == 90 && first.equals(""))
                                        ? new ConfigurationLoader(view, configurationReader, url, this) : null;
                                task.loadConfiguration();
                            }
                        }
                    }
                } else {
                    // Any other first character is a process or flow name. The first character is
                    // passed on as the section selector, so dispatchProcess uses it to choose
                    // between the processes and flows sections.
                    dispatchProcess(view, configurationReader, settingsStore, url, first);
                }
                // Clears the window flag that was set before dispatch.
                if (!first.equals("")) {
                    StateContract stateContract2 = this.activeView;
                    if (stateContract2 != null) {
                        ((ConfigurationActivity) stateContract2).clearWindowFlag();
                    }
                    if (first.equals("") && this.activeView != null) {
                        ConfigurationActivity a5 = (ConfigurationActivity) this.activeView;
                        // The secure-flag task is posted only on API 23 and later, and only when
                        // the activity has asked for a permission recheck.
                        if (a5.needsPermissionRecheck && Build.VERSION.SDK_INT >= 23) {
                            a5.runOnUiThread(new SecureFlagTask(a5));
                        }
                    }
                }
                return;
            }
            if (this.activeView != null) {
                ((ConfigurationActivity) this.activeView).clearWindowFlag();
            }
            return;
        } catch (ConfigException e) {
            if (this.listener != null) {
                AppController.getInstance().onRouteFailed();
            }
        }
    }

    /**
     * Looks up key in the processes section when sectionToken selects it, or otherwise in the
     * flows section, and converts the document into a ConfigurationProcess. If nothing is found,
     * an error message with the current page name is reported with code 617. A found process runs
     * only when PendingAction is ready. The flag is consumed first, the call is logged, the view
     * and process are handed over, and execute is called. When the flag is not ready, the lookup
     * result is dropped.
     */
    public final void dispatchProcess(InterfaceView source, ConfigurationReader reader, SettingsStore store, String key, String sectionToken) {
        ConfigurationProcess process;
        if (sectionToken.equals("")) {
            ProcessSection section = reader.session.processes;
            Document document = section.source.findProcess(section.scope, key);
            if (document != null) {
                process = (ConfigurationProcess) ConfigurationProcess.Transformer.apply(document);
            } else {
                process = null;
            }
        } else {
            FlowSection section = reader.session.flows;
            Document from = section.source.findFlow(section.scope, key);
            if (from != null) {
                process = (ConfigurationProcess) ConfigurationProcess.Transformer.apply(from);
            } else {
                process = null;
            }
        }
        if (process == null) {
            String reason;
            // With no current activity there is no page name, so a fixed screen name goes into the
            // message instead.
            if (app.getActivity() == null) {
                int seed = StringCodec.fifthKey();
                reason = buildMessage(key, StringCodec.decodeFifth(seed * 2 % seed == 0 ? ""
                        : StringCodec.decodeFifth("", 79, 104), 5, 63));
            } else {
                reason = buildMessage(key, ((ConfigurationActivity) app.getActivity()).viewController.pageName);
            }
            if (this.listener == null) {
                throw null;
            }
            // Code 617 is the error reported for an unknown process or flow name. The reason text
            // comes from buildMessage.
            AppController.getInstance().reportError(617, null, reason);
            return;
        }
        // Consume the pending-action flag
        PendingAction pa = PendingAction.getInstance();
        boolean clearSyncFlag = false;
        // The ready flag is cleared before execute. A second dispatch finds it false and does
        // nothing until other code sets it again.
        if (pa.ready) {
            pa.ready = false;
            clearSyncFlag = true;
        }

        if (clearSyncFlag) {
            // fromConfig is true when the process came from the processes section rather than the
            // flows section.
            boolean fromConfig = sectionToken.equals("");
            ProcessTracker tracker = store.getDispatcher();
            if (tracker != null) {
                tracker.logProcess(key, fromConfig, process);
            }
            pa = PendingAction.getInstance();
            pa.view = source;
            pa.process = process;
            PendingAction.getInstance().execute();
        }
    }

    /**
     * Parses a link as a marker, then an id, a delimiter, a value, a second delimiter, and an
     * optional chained action. Both delimiter positions must be greater than zero, or nothing
     * happens. For example, with the first delimiter at 5 and the second at 9, id is characters 1
     * to 4 and value is characters 6 to 8. The link is logged, the view's entries are updated with
     * id and value, and any chained action is routed afterwards.
     */
    public final void handleLink(InterfaceView view, SettingsStore store, String linkUrl) {
        int firstColon = linkUrl.indexOf("");
        int nextColon = linkUrl.indexOf("");
        if (firstColon > 0 && nextColon > 0) {
            String id = linkUrl.substring(1, firstColon);
            String value = linkUrl.substring(firstColon + 1, nextColon);
            int seed = StringCodec.fifthKey();
            StringCodec.decodeFifth(seed * 5 % seed == 0 ? "" : StringCodec.decodeTenth(38, ""), 3, 16);
            int seed1 = StringCodec.fifthKey();
            StringCodec.decodeFifth(seed1 * 2 % seed1 == 0 ? "" : StringCodec.decodeFirst("", 25), 4, 111);
            int seed2 = StringCodec.fifthKey();
            StringCodec.decodeFifth(seed2 * 3 % seed2 != 0 ? StringCodec.decodeFourth(110, 52, "") : "", 2, 49);
            // The search for the chain delimiter starts at the second delimiter. The chained
            // action is everything after the position found.
            int chainIndex = linkUrl.indexOf("", nextColon);
            boolean hasChain;
            String chainedUrl;
            if (chainIndex > 0) {
                chainedUrl = linkUrl.substring(chainIndex + 1);
                hasChain = true;
            } else {
                hasChain = false;
                chainedUrl = "";
            }
            int seed3 = StringCodec.fifthKey();
            StringCodec.decodeFifth(seed3 * 4 % seed3 == 0 ? "" : StringCodec.decodeSixth(37, 63, ""), 4, 85);
            int seed4 = StringCodec.fifthKey();
            StringCodec.decodeFifth(seed4 * 3 % seed4 != 0 ? StringCodec.decodeNinth(27, "") : "", 5, 63);
            int seed5 = StringCodec.fifthKey();
            StringCodec.decodeFifth(seed5 * 4 % seed5 != 0 ? StringCodec.decodeNinth(115, "") : "", 5, 108);
            store.getDispatcher().logEventWithParams(EventType.ACTION, "", linkUrl, id, value);
            // Entries are updated before the chained route runs, so a chained action already sees
            // the new value.
            CommandHandler.INSTANCE.updateEntries(view, id, value);
            if (hasChain) {
                int seed6 = StringCodec.fifthKey();
                StringCodec.decodeFifth(seed6 * 2 % seed6 == 0 ? "" : StringCodec.decodeNinth(94, ""), 1, 66);
                int seed7 = StringCodec.fifthKey();
                StringCodec.decodeFifth(seed7 * 4 % seed7 != 0 ? StringCodec.decodeFirst("", 35) : "", 1, 54);
                // Recursive call back into route. A chain of links nests calls, one for each link
                // in the chain.
                route(view, chainedUrl);
            }
        }
    }

    /**
     * Parses an action as a key between character 1 and the first delimiter and a value up to the
     * second delimiter. Either delimiter missing, or at position 0, ends the call. The key selects
     * a command, a parameter map, a registered CommandCallback, a config popup, a pop of the
     * recent-key stack, entry validation, or a view event. A trailing continuation is then routed
     * either unconditionally or only when the action was not handled.
     */
    public final void handleAction(InterfaceView view, SettingsStore store, String payload) {
        int firstDelim = payload.indexOf("");
        int secondDelim = payload.indexOf("");
        if (firstDelim <= 0 || secondDelim <= 0) {
            return;
        }
        String actionKey = payload.substring(1, firstDelim);
        String actionValue = payload.substring(firstDelim + 1, secondDelim);
        int seed = StringCodec.fourthKey();
        StringCodec.decodeFourth(2, 65, seed * 5 % seed != 0 ? StringCodec.decodeFirst("", 108) : "");
        int seed1 = StringCodec.fourthKey();
        StringCodec.decodeFourth(4, 97, seed1 * 3 % seed1 != 0 ? StringCodec.decodeThird("", 30, 110) : "");
        int seed2 = StringCodec.fourthKey();
        StringCodec.decodeFourth(2, 124, seed2 * 4 % seed2 != 0 ? StringCodec.decodeTenth(11, "") : "");

        // Two continuation markers are searched from the second delimiter. The earlier one wins.
        // For example, with the first marker at 12 and no second marker, the text after 12 is
        // always routed. With the second marker at 8 and the first at 12, the text after 8 is
        // routed only if the action reports it was not handled.
        int cmdIndex = payload.indexOf("", secondDelim);
        int altCmdIndex = payload.indexOf("", secondDelim);
        // Fallback popup config used when the popup value does not split into exactly two parts.
        String defaultValue = "";
        boolean inputHandled = false;
        boolean decoratedActivityInput;
        boolean shouldProcessCommands;
        String childPayload;
        if (cmdIndex > 0 && (altCmdIndex < 0 || cmdIndex < altCmdIndex)) {
            childPayload = payload.substring(cmdIndex + 1);
            decoratedActivityInput = true;
            shouldProcessCommands = false;
        } else if (altCmdIndex > 0) {
            childPayload = payload.substring(altCmdIndex + 1);
            decoratedActivityInput = true;
            shouldProcessCommands = true;
        } else {
            childPayload = "";
            decoratedActivityInput = false;
            shouldProcessCommands = false;
        }
        int seed3 = StringCodec.fourthKey();
        StringCodec.decodeFourth(6, 46, seed3 * 2 % seed3 != 0 ? StringCodec.decodeSeventh("", 76) : "");
        int seed4 = StringCodec.fourthKey();
        StringCodec.decodeFourth(5, 59, seed4 * 4 % seed4 != 0 ? StringCodec.decodeEighth("", 96, 109) : "");
        int seed5 = StringCodec.fourthKey();
        StringCodec.decodeFourth(5, 1, seed5 * 5 % seed5 != 0 ? StringCodec.decodeEighth("", 107, 25) : "");
        int seed6 = StringCodec.fourthKey();
        StringCodec.decodeFourth(3, 38, seed6 * 2 % seed6 != 0 ? StringCodec.decodeTenth(73, "") : "");
        store.getDispatcher().logEventWithParams(EventType.ACTION, "", payload, actionKey, actionValue);

        int seed7 = StringCodec.fourthKey();
        if (actionKey.equalsIgnoreCase(StringCodec.decodeFourth(5, 6,
                seed7 * 2 % seed7 != 0 ? StringCodec.decodeSecond(42, 47, "") : ""))) {
            // The result of handleCommand decides whether a conditional continuation is routed.
            inputHandled = CommandHandler.INSTANCE.handleCommand(activity, actionValue);
        } else {
            int seed8 = StringCodec.fourthKey();
            if (actionKey.equalsIgnoreCase(StringCodec.decodeFourth(1, 125,
                    seed8 * 3 % seed8 != 0 ? StringCodec.decodeSixth(7, 53, "") : ""))) {
                ComponentContract contract = this.listener;
                HashMap<String, String> params = new HashMap<>();
                // Element 0 of the split value is the command name, so the pairs start at 1. Each
                // pair is split into a key and a value. Extra parts are joined back with a
                // separator, so a pair splitting into k, v1 and v2 is stored as k mapped to v1,
                // separator, v2. Pairs with no separator are skipped.
                String[] pairs = actionValue.split("");
                for (int pairIndex = 1; pairIndex < pairs.length; pairIndex++) {
                    String[] parts = pairs[pairIndex].split("");
                    if (parts.length > 1) {
                        String joined = parts[1];
                        for (int partIndex = 2; partIndex < parts.length; partIndex++) {
                            joined = joined + "" + parts[partIndex];
                        }
                        params.put(parts[0], joined);
                    }
                }
                String command = actionValue.split("")[0];
                if (contract == null) {
                    throw null;
                }
            } else {
                int seed9 = StringCodec.fourthKey();
                if (!actionKey.equalsIgnoreCase(StringCodec.decodeFourth(3, 48,
                        seed9 * 5 % seed9 != 0 ? StringCodec.decodeEighth("", 112, 64) : ""))) {
                    // Only the first callback whose title matches the key case-insensitively is
                    // asked. Its accepts result decides, and later callbacks with the same title
                    // are not consulted.
                    Iterator<CommandCallback> iterator = app.listeners.iterator();
                    boolean accepted;
                    while (true) {
                        if (!iterator.hasNext()) {
                            accepted = false;
                            break;
                        }
                        CommandCallback command = iterator.next();
                        String commandName = command.getTitle();
                        if (commandName != null && commandName.equalsIgnoreCase(actionKey)) {
                            accepted = command.accepts(actionValue);
                            break;
                        }
                    }
                    if (accepted) {
                        inputHandled = true;
                    } else {
                        boolean popupShown = false;
                        int seed10 = StringCodec.fourthKey();
                        // Popup key with a matching value prefix. The second part of the value is
                        // the popup config. popupShown is set even when showConfigPopup returns
                        // false, so validateEntry is skipped for this input.
                        if (actionKey.equalsIgnoreCase(StringCodec.decodeFourth(4, 22,
                                seed10 * 5 % seed10 != 0 ? StringCodec.decodeThird("", 67, 106) : ""))) {
                            int seed11 = StringCodec.fourthKey();
                            if (actionValue.startsWith(StringCodec.decodeFourth(5, 44,
                                    seed11 * 4 % seed11 != 0 ? StringCodec.decodeSeventh("", 67) : ""))) {
                                String[] updates = actionValue.split("");
                                inputHandled = showConfigPopup(view, updates.length == 2 ? updates[1] : defaultValue);
                                popupShown = true;
                            }
                        }
                        if (!popupShown) {
                            int seed12 = StringCodec.fourthKey();
                            // The reverse of the push in showConfigPopup. The newest recent key
                            // becomes pendingUrl and is removed from the stack. An empty stack
                            // leaves pendingUrl unchanged.
                            if (actionKey.equalsIgnoreCase(StringCodec.decodeFourth(6, 93,
                                    seed12 * 2 % seed12 != 0 ? StringCodec.decodeEighth("", 75, 102) : ""))) {
                                int seed13 = StringCodec.fourthKey();
                                if (actionValue.startsWith(StringCodec.decodeFourth(2, 77,
                                        seed13 * 3 % seed13 != 0 ? StringCodec.decodeEighth("", 58, 121) : ""))) {
                                    ConfigurationActivity a = (ConfigurationActivity) AppController.getInstance().getActivity();
                                    if (a.recentKeys.size() > 0) {
                                        a.pendingUrl = a.recentKeys.get(0);
                                        a.recentKeys.removeElementAt(0);
                                    }
                                }
                            }
                            // Validation runs for every unmatched key, including after the stack
                            // pop above, and its result sets inputHandled.
                            inputHandled = CommandHandler.INSTANCE.validateEntry(view, actionKey, actionValue);
                        }
                    }
                } else if (view != null) {
                    view.onEvent(actionValue);
                    int seed10 = StringCodec.fourthKey();
                    if (actionValue.equalsIgnoreCase(StringCodec.decodeFourth(2, 81,
                            seed10 * 3 % seed10 == 0 ? "" : StringCodec.decodeNinth(126, "")))) {
                        subRouter.restore(view);
                    }
                }
            }
        }

        // With the unconditional marker the continuation is always routed. With the conditional
        // marker it is routed only if inputHandled is false.
        if (decoratedActivityInput && (!shouldProcessCommands || !inputHandled)) {
            int seed14 = StringCodec.fourthKey();
            StringCodec.decodeFourth(1, 118, seed14 * 2 % seed14 != 0 ? StringCodec.decodeSeventh("", 32) : "");
            int seed15 = StringCodec.fourthKey();
            StringCodec.decodeFourth(4, 11, seed15 * 3 % seed15 != 0 ? StringCodec.decodeFirst("", 6) : "");
            route(view, childPayload);
        }
    }

    /**
     * The name after the first character can match both a registered popup and a page view, and
     * both are then shown. A popup without a dialog after init is skipped.
     */
    public final void showDialog(InterfaceView view, SettingsStore store, String url) {
        String k = url.substring(1);
        store.getDispatcher().logEventWithParams(EventType.ACTION, "", url, url.substring(1), null);
        ComponentPopup componentPopup = ScreenRegistry.INSTANCE.getScreen(k);
        if (componentPopup != null) {
            componentPopup.init(view);
            Dialog dialog = componentPopup.dialog;
            if (dialog != null) {
                dialog.show();
            } else {
                int seed = StringCodec.seventhKey();
                StringCodec.decodeSeventh(seed * 2 % seed != 0 ? StringCodec.decodeTenth(22, "") : "", 4);
                int seed1 = StringCodec.seventhKey();
                StringCodec.decodeSeventh(seed1 * 2 % seed1 != 0 ? StringCodec.decodeNinth(25, "") : "", 5);
            }
        }
        PageView pageView = ViewRegistry.findByName(k);
        if (pageView != null) {
            pageView.show();
        } else {
            int seed2 = StringCodec.seventhKey();
            StringCodec.decodeSeventh(seed2 * 4 % seed2 != 0 ? StringCodec.decodeFourth(19, 6, "") : "", 2);
            int seed3 = StringCodec.seventhKey();
            StringCodec.decodeSeventh(seed3 * 2 % seed3 == 0 ? "" : StringCodec.decodeTenth(46, ""), 4);
        }
    }

    /**
     * The name runs from character 1 up to an optional delimiter. For example, with the delimiter
     * at 6, the name is characters 1 to 5 and the text from 7 on is routed once the dialog is
     * cancelled and the page view is hidden. Without a delimiter the whole rest is the name and
     * nothing is chained.
     */
    public final void dismissView(InterfaceView view, SettingsStore store, String cancelToken) {
        int dismissIndex = cancelToken.indexOf("");
        String name;
        if (dismissIndex < 0) {
            name = cancelToken.substring(1);
        } else {
            name = cancelToken.substring(1, dismissIndex);
        }

        store.getDispatcher().logEventWithParams(EventType.ACTION, "", cancelToken, name, null);
        ComponentPopup componentPopup = ScreenRegistry.INSTANCE.getScreen(name);
        if (componentPopup != null) {
            Dialog dialog = componentPopup.dialog;
            if (dialog != null) {
                dialog.cancel();
            } else {
                int seed = StringCodec.secondKey();
                StringCodec.decodeSecond(45, 3, seed * 3 % seed == 0 ? "" : StringCodec.decodeSecond(2, 59, ""));
                int seed1 = StringCodec.secondKey();
                StringCodec.decodeSecond(21, 1, seed1 * 2 % seed1 == 0 ? "" : StringCodec.decodeFifth("", 50, 98));
            }
        }
        PageView pageView = ViewRegistry.findByName(name);
        if (pageView != null) {
            pageView.hide();
        } else {
            int seed2 = StringCodec.secondKey();
            StringCodec.decodeSecond(23, 3, seed2 * 4 % seed2 != 0 ? StringCodec.decodeTenth(6, "") : "");
            int seed3 = StringCodec.secondKey();
            StringCodec.decodeSecond(40, 5, seed3 * 5 % seed3 == 0 ? "" : StringCodec.decodeFourth(109, 7, ""));
        }
        if (dismissIndex > 0) {
            route(view, cancelToken.substring(dismissIndex + 1));
        }
    }

    /**
     * toggleState 0 means hidden. A hidden view gets state 1 and is shown, and any other state is
     * reset to 0 and hidden. A name with no page view does nothing.
     */
    public final void toggleView(SettingsStore store, String url) {
        String k = url.substring(1);
        store.getDispatcher().logEventWithParams(EventType.ACTION, "", url, k, null);
        PageView pageView = ViewRegistry.findByName(k);
        if (pageView != null) {
            boolean isHidden = pageView.toggleState == 0;
            pageView.toggleState = isHidden ? 1 : 0;
            if (isHidden) {
                pageView.show();
            } else {
                pageView.hide();
            }
        } else {
            int seed = StringCodec.thirdKey();
            StringCodec.decodeThird(seed * 3 % seed == 0 ? "" : StringCodec.decodeFifth("", 94, 86), 111, 2);
            int seed1 = StringCodec.thirdKey();
            StringCodec.decodeThird(seed1 * 5 % seed1 == 0 ? "" : StringCodec.decodeSeventh("", 108), 60, 5);
        }
    }

    /**
     * Splits the url by a separator and takes element 1, so the url must contain that separator.
     * The target is unescaped, parsed as a Uri and started as an intent. If no activity can handle
     * it, or starting fails in some other way, the exception is caught and the call returns
     * normally.
     */
    public final void openUri(SettingsStore store, String url) {
        int seed = StringCodec.secondKey();
        String target = AppController.unescapeUrl(url.split(StringCodec.decodeSecond(117, 1,
                seed * 3 % seed != 0 ? StringCodec.decodeSixth(83, 122, "") : ""))[1]);
        store.getDispatcher().logSimpleEvent(EventType.URI, url);
        Uri.parse(target);
        int seed1 = StringCodec.secondKey();
        Intent intent = new Intent(StringCodec.decodeSecond(11, 5,
                seed1 * 5 % seed1 == 0 ? "" : StringCodec.decodeFirst("", 20)), Uri.parse(target));
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            int seed2 = StringCodec.secondKey();
            StringCodec.decodeSecond(13, 4, seed2 * 3 % seed2 == 0 ? "" : StringCodec.decodeEighth("", 116, 103));
            int seed3 = StringCodec.secondKey();
            StringCodec.decodeSecond(63, 4, seed3 * 3 % seed3 != 0 ? StringCodec.decodeTenth(9, "") : "");
            int seed4 = StringCodec.secondKey();
            StringCodec.decodeSecond(63, 2, seed4 * 4 % seed4 != 0 ? StringCodec.decodeFifth("", 5, 91) : "");
        } catch (Exception e) {
            int seed2 = StringCodec.secondKey();
            StringCodec.decodeSecond(89, 5, seed2 * 5 % seed2 == 0 ? "" : StringCodec.decodeTenth(27, ""));
            int seed3 = StringCodec.secondKey();
            StringCodec.decodeSecond(24, 5, seed3 * 3 % seed3 == 0 ? "" : StringCodec.decodeThird("", 63, 110));
            e.getMessage();
        }
    }

    /**
     * Rewrites the url with two string replacements before MailTo.parse, which needs a mailto-form
     * string. It fills an intent with a MIME type, one recipient, the subject and, when present, a
     * body with two substrings removed. It then starts a chooser over the host activity.
     */
    public final void openEmail(SettingsStore store, String url) {
        store.getDispatcher().logSimpleEvent(EventType.EMAIL, url);
        int seed = StringCodec.firstKey();
        Intent intent = new Intent(StringCodec.decodeFirst(seed * 2 % seed == 0
                ? "" : StringCodec.decodeFourth(23, 63, ""), 5));
        int seed1 = StringCodec.firstKey();
        String prefix = StringCodec.decodeFirst(seed1 * 3 % seed1 == 0 ? "" : StringCodec.decodeFourth(119, 74, ""), 2);
        int seed2 = StringCodec.firstKey();
        int check = seed2 * 2 % seed2;
        String blank = "";
        String normalized = url.replace(prefix, StringCodec.decodeFirst(check == 0 ? "" : StringCodec.decodeTenth(12, ""), 3));
        int seed3 = StringCodec.firstKey();
        String separator = StringCodec.decodeFirst(seed3 * 4 % seed3 != 0 ? StringCodec.decodeFirst("", 83) : "", 1);
        int seed4 = StringCodec.firstKey();
        MailTo mailTo = MailTo.parse(normalized.replace(separator,
                StringCodec.decodeFirst(seed4 * 4 % seed4 == 0 ? "" : StringCodec.decodeThird("", 46, 61), 4)));
        int seed5 = StringCodec.firstKey();
        intent.setType(StringCodec.decodeFirst(seed5 * 3 % seed5 == 0 ? "" : StringCodec.decodeFirst("", 44), 2));
        int seed6 = StringCodec.firstKey();
        // The recipient extra is a one-element array, because MailTo exposes the To field as one
        // string.
        intent.putExtra(StringCodec.decodeFirst(seed6 * 2 % seed6 == 0 ? "" : StringCodec.decodeNinth(15, ""), 5),
                new String[]{mailTo.getTo()});
        int seed7 = StringCodec.firstKey();
        intent.putExtra(StringCodec.decodeFirst(seed7 * 3 % seed7 != 0 ? StringCodec.decodeSecond(56, 15, "") : "", 3),
                mailTo.getSubject());
        // The body is cleaned only when the mailto string has one, so a mail without a body gets
        // no body extra.
        if (mailTo.getBody() != null) {
            int seed8 = StringCodec.firstKey();
            String bodyKey = StringCodec.decodeFirst(seed8 * 3 % seed8 != 0 ? StringCodec.decodeFourth(60, 62, "") : "", 5);
            String body = mailTo.getBody();
            int seed9 = StringCodec.firstKey();
            String cleaned = body.replace(StringCodec.decodeFirst(seed9 * 2 % seed9 != 0
                    ? StringCodec.decodeFirst("", 121) : blank, 3), "");
            int seed10 = StringCodec.firstKey();
            intent.putExtra(bodyKey, cleaned.replace(StringCodec.decodeFirst(seed10 * 4 % seed10 == 0 ? ""
                    : StringCodec.decodeNinth(121, ""), 2), ""));
        }
        Activity current = this.activity;
        int seed11 = StringCodec.firstKey();
        current.startActivity(Intent.createChooser(intent,
                StringCodec.decodeFirst(seed11 * 2 % seed11 != 0 ? StringCodec.decodeSeventh("", 117) : "", 3)));
    }

    /**
     * Looks up the named state in the reader's state section and converts it when found. In every
     * case the method then throws ConfigException with the name, which route catches.
     */
    public final void loadConfiguration(ConfigurationReader reader, String name) throws ConfigException {
        StateSection section = reader.session.states;
        Catalog3 document = section.source.findState(section.scope, name);
        if (document != null) {
            ConfigurationState configurationState = (ConfigurationState) ConfigurationState.Transformer.apply(document);
        }
        ServiceLocator.getStateNavigator();
        throw new ConfigException(name);
    }

    /**
     * Parses a marker, an id, a delimiter and an entry. The entry ends at the first occurrence of
     * a third delimiter, or at the last occurrence of the second when the third is absent. For
     * example, with the first delimiter at 4 and the end at 9, the id is characters 1 to 4 and the
     * entry is characters 5 to 8. An empty entry, or a missing first or second delimiter, opens
     * nothing.
     */
    public final void handleParams(InterfaceView view, String config) {
        int idx1 = config.indexOf("");
        int idx2 = config.lastIndexOf("");
        int idx3 = config.indexOf("");
        if (idx3 == -1) {
            idx3 = idx2;
        }
        if (idx1 > 0 && idx2 > 0) {
            String fid = config.substring(1, idx1);
            String entry = config.substring(idx1 + 1, idx3);
            if (entry.length() > 0) {
                this.subRouter.openSubPage(this.activeView, view, fid, entry, config);
            }
        }
    }

    /**
     * Replaces any showing popup with one built from config, which must split into exactly three
     * parts. The current pendingUrl is pushed onto recentKeys and replaced before config is
     * checked, so the push also happens when the method returns false. Returns true only after a
     * popup was built and shown, or after the wait below ended.
     */
    public boolean showConfigPopup(InterfaceView view, String config) {
        ScreenRegistry registry = ScreenRegistry.INSTANCE;
        int seed = StringCodec.fifthKey();
        ComponentPopup existing = registry.getScreen(StringCodec.decodeFifth(seed * 4 % seed != 0
                ? StringCodec.decodeTenth(117, "") : "", 4, 91));
        if (existing != null && existing.dialog.isShowing()) {
            existing.dialog.cancel();
        }
        ConfigurationActivity a3 = (ConfigurationActivity) AppController.getInstance().getActivity();
        a3.recentKeys.insertElementAt(a3.pendingUrl, 0);
        int seed1 = StringCodec.fourthKey();
        a3.pendingUrl = StringCodec.decodeFourth(5, 64, seed1 * 4 % seed1 == 0 ? "" : StringCodec.decodeFifth("", 38, 28));
        // The three parts select visual components from the app's configuration reader. An empty
        // result returns false, and the theme has not been swapped at that point.
        if (config != null && !config.isEmpty()) {
            String[] parts = config.split(Pattern.quote(""));
            if (parts.length != 3) {
                return false;
            }
            String stripped = parts[0];
            String name = parts[1];
            String action = parts[2];
            ConfigurationReader model = app.getConfigurationReader();
            List<ConfigurationVisualComponent> source = model.getVisualComponents(model.getName(), stripped, name, action);
            if (source.size() == 0) {
                return false;
            }
            // The global theme is swapped for one resolved for this view and the first part, and
            // restored after showing. This keeps the popup's styling from leaking into later
            // views.
            ConfigurationTheme save = ThemeStyler.theme;
            ThemeStyler.theme = ThemeStyler.resolveTheme(model, view, stripped);
            // Three fixed parameters are passed into the popup component build.
            HashMap<String, String> hashMap = new HashMap<>();
            int seed2 = StringCodec.fifthKey();
            String firstKey = StringCodec.decodeFifth(seed2 * 2 % seed2 == 0 ? "" : StringCodec.decodeThird("", 19, 80), 3, 14);
            int seed3 = StringCodec.fifthKey();
            hashMap.put(firstKey, StringCodec.decodeFifth(seed3 * 3 % seed3 == 0 ? ""
                    : StringCodec.decodeSecond(125, 26, ""), 3, 94));
            int seed4 = StringCodec.fifthKey();
            String secondKey = StringCodec.decodeFifth(seed4 * 2 % seed4 != 0 ? StringCodec.decodeThird("", 29, 122) : "", 4, 88);
            int seed5 = StringCodec.fifthKey();
            hashMap.put(secondKey, StringCodec.decodeFifth(seed5 * 4 % seed5 != 0
                    ? StringCodec.decodeEighth("", 108, 36) : "", 4, 32));
            int seed6 = StringCodec.fifthKey();
            String thirdKey = StringCodec.decodeFifth(seed6 * 4 % seed6 != 0 ? StringCodec.decodeEighth("", 116, 98) : "", 4, 94);
            int seed7 = StringCodec.fifthKey();
            hashMap.put(thirdKey, StringCodec.decodeFifth(seed7 * 3 % seed7 == 0 ? ""
                    : StringCodec.decodeFourth(74, 60, ""), 2, 98));
            ConfigurationVisualComponentVTPopup popupComp = ConfigurationVisualComponentVTPopup.buildComponent(source, hashMap);
            // Dialogs are shown on the main thread. From a background thread this method posts the
            // work and blocks, polling once a second. An interrupt ends the wait early, and the
            // method still restores the theme and returns true.
            if (!(Thread.currentThread() == Looper.getMainLooper().getThread())) {
                // Wait on background threads until the main-thread task sets the flag.
                AtomicBoolean shown = new AtomicBoolean(false);
                AppController.getInstance().runOnMainThread(new PopupRunnable(this, view, popupComp, shown));
                while (!shown.get()) {
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            } else {
                showPopup(view, popupComp);
            }
            ThemeStyler.theme = save;
            return true;
        }
        return false;
    }

    /**
     * Builds a non-cancelable popup around the component and shows it. This runs on the main
     * thread, which is how showConfigPopup calls it.
     */
    public final void showPopup(InterfaceView view, ConfigurationVisualComponentVTPopup popupComp) {
        ComponentPopup componentPopup = new ComponentPopup((ConfigurationActivity) activity, false);
        componentPopup.bindComponent(popupComp);
        componentPopup.init(view);
        Dialog dialog2 = componentPopup.dialog;
        dialog2.setCancelable(false);
        // The dialog is non-cancelable, so Back does not dismiss it. Key code 4 (Back) on key-up
        // is passed to the activity's onBackPressed instead. Returning false lets the dialog keep
        // processing the event.
        dialog2.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    Activity current = activity;
                    if (keyCode == 4 && (current instanceof ConfigurationActivity)) {
                        ((ConfigurationActivity) current).onBackPressed();
                    }
                }
                return false;
            }
        });
        dialog2.show();
    }

    /**
     * Builds an error text from a stored template. When the setting is missing or equals a default
     * marker, fixed text is put around content and screenName. Otherwise two placeholders in the
     * template are replaced.
     */
    public final String buildMessage(String content, String screenName) {
        SettingReader preferences = ServiceLocator.getPreferences();
        int seed = StringCodec.sixthKey();
        String template = preferences.readSetting(StringCodec.decodeSixth(23, 1,
                seed * 5 % seed == 0 ? "" : StringCodec.decodeTenth(81, "")));
        boolean useDefault;
        if (template != null) {
            int seed1 = StringCodec.eighthKey();
            useDefault = template.equalsIgnoreCase(StringCodec.decodeEighth(seed1 * 3 % seed1 == 0 ? ""
                    : StringCodec.decodeThird("", 80, 24), 4, 11));
        } else {
            useDefault = true;
        }
        if (useDefault) {
            StringBuilder builder = new StringBuilder();
            int seed2 = StringCodec.sixthKey();
            builder.append(StringCodec.decodeSixth(80, 1,
                    seed2 * 5 % seed2 != 0 ? StringCodec.decodeThird("", 47, 19) : "")).append(content);
            int seed3 = StringCodec.sixthKey();
            return builder.append(StringCodec.decodeSixth(68, 1,
                    seed3 * 4 % seed3 != 0 ? StringCodec.decodeSixth(31, 67, "") : ""))
                    .append(screenName).append("").toString();
        }
        int seed2 = StringCodec.sixthKey();
        // replaceAll treats its first argument as a regex and its second as a replacement, so a
        // dollar sign or backslash in content or screenName has special meaning and can alter or
        // break the result.
        String replaced = template.replaceAll(StringCodec.decodeSixth(105, 2,
                seed2 * 4 % seed2 == 0 ? "" : StringCodec.decodeSixth(90, 94, "")), content);
        int seed3 = StringCodec.sixthKey();
        return replaced.replaceAll(StringCodec.decodeSixth(88, 3,
                seed3 * 5 % seed3 == 0 ? "" : StringCodec.decodeFirst("", 28)), screenName);
    }
}
