/*
 * Shows a configured interface as a panel inside one ComponentLayout, driven by the attributes of
 * the inherited component. init reads a library name and an interface name from those attributes,
 * builds an InterfaceView session, registers it in InterfaceView.instances and stores it in
 * activeSession. It then fills the session's register and process bindings and renders the
 * interface's panel through the PageRenderer. isEnabledFor later routes named events against that
 * session: state refreshes, re-binding inputs, or forwarding matching process binds. Most methods
 * read activeSession, so init must run first.
 */
package app.ui.component;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.layout.component.ComponentLayout;
import app.resolve.PlaceholderExpander;
import app.bridge4.PageRenderer;
import app.core3.InterfaceView;
import app.config3.ConfigurationReader;
import app.settings2.ServiceLocator;
import app.collections.CollectionUtil;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterface;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterfaceProcessBind;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterfaceRegisterBind;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPanel;
import util.text.decode.Strings;

/**
 * UI component that displays interfaces
 *
 */
public class InterfaceScreen extends BaseComponent {
    /**
     * Null until init gets past creating the session. getScope returns it, and refreshDisplay and
     * isEnabledFor check it for null.
     */
    public InterfaceView activeSession = null;

    /**
     * The view that getView returns. It is emptied whenever init cannot build a session and
     * refilled by renderPanel.
     */
    public ComponentLayout container;

    /**
     * Builds contentPage from the assembled panel in renderPanel.
     */
    public PageRenderer factory;

    /**
     * When a pressed state is handled, isEnabledFor passes one fixed decoded name to each entry.
     */
    public ArrayList<BaseComponent> childScreens = new ArrayList<>();

    /**
     * Replaced on every renderPanel call. Its view is the only child of container.
     */
    public BaseComponent contentPage;

    /**
     * container is created here, so getView returns a view even before init has run.
     */
    public InterfaceScreen(ConfigurationActivity activity, PageRenderer factory) {
        this.activity = activity;
        this.factory = factory;
        container = new ComponentLayout(this);
    }

    /**
     * Resets state, then tries to build the session. Missing names, a missing interface or any
     * exception leaves container empty.
     */
    @Override
    public void init(InterfaceView screen) {
        super.init(screen);

        resetState();

        // Both attribute names come from Strings.decode. getAttribute may return null, and that is
        // checked below.
        int libraryKey = Strings.currentKey();
        String libraryName = component.getAttribute(Strings.decode(libraryKey * 2 % libraryKey != 0 ? Strings.rotate("", 98) : "", 2, 40));
        int interfaceKey = Strings.currentKey();
        String interfaceName = component.getAttribute(Strings.decode(interfaceKey * 4 % interfaceKey != 0 ? Strings.rotate("", 50) : "", 6, 10));
        // Both names are required. Otherwise the panel is cleared and no session is created.
        if (libraryName != null && interfaceName != null) {
            try {
                // If getLibrary returned null, reading .reader would throw and land in the catch
                // block below.
                ConfigurationReader library = AppController.getInstance().getConfiguration().getLibrary(libraryName).reader;
                InterfaceView session = new InterfaceView(screen, libraryName, library);
                session.configuration = library.getInterface(interfaceName);
                // The session is published in the static registry under its own key before any
                // binding runs.
                InterfaceView.instances.put(session.getKey(), session);
                // This must be set before bindRegisterInputs and the loops below, which all write
                // through activeSession.
                activeSession = session;

                ConfigurationInterface ci = session.configuration;
                if (ci != null) {
                    bindRegisterInputs(ci.getInputs());

                    // Each left register item is stored with the value of its code attribute. That
                    // value is null when no namespace variant of the attribute exists.
                    for (ConfigurationInterfaceRegisterBind irb : CollectionUtil.convertAll(ci.model.leftItems, ConfigurationInterfaceRegisterBind.Transformer)) {
                        String attrValue = resolveAttribute(irb.bind.code);
                        activeSession.registerBinds.put(irb, attrValue);
                    }

                    for (ConfigurationInterfaceProcessBind irb : CollectionUtil.convertAll(ci.model.leftEntries, ConfigurationInterfaceProcessBind.Transformer)) {
                        String attrValue = resolveAttribute(irb.bind.key);
                        activeSession.processBinds.put(irb, attrValue);
                    }

                    // Right entries are kept unresolved. isEnabledFor matches event names against
                    // their keys.
                    for (ConfigurationInterfaceProcessBind irb : CollectionUtil.convertAll(ci.model.rightEntries, ConfigurationInterfaceProcessBind.Transformer)) {
                        activeSession.processBindList.add(irb);
                    }

                    renderPanel(ci.model.url);
                } else {
                    // No interface with that name exists in the library, so any earlier page is
                    // removed.
                    container.removeAllViews();
                    int firstKey = Strings.currentKey();
                    Strings.decode(firstKey * 2 % firstKey != 0 ? Strings.rotate("", 89) : "", 4, 51);
                    int secondKey = Strings.currentKey();
                    Strings.decode(secondKey * 3 % secondKey != 0 ? Strings.unscramble("", 105, 47) : "", 3, 83);
                }
            } catch (Exception e) {
                // activeSession may already point at the new session if the failure happened after
                // it was assigned.
                container.removeAllViews();
                int firstKey = Strings.currentKey();
                Strings.decode(firstKey * 4 % firstKey != 0 ? Strings.shift("", 75) : "", 1, 123);
                int secondKey = Strings.currentKey();
                Strings.decode(secondKey * 4 % secondKey != 0 ? Strings.unscramble("", 39, 44) : "", 1, 126);
            }
        } else {
            container.removeAllViews();
            int firstKey = Strings.currentKey();
            Strings.decode(firstKey * 2 % firstKey != 0 ? Strings.translate(48, "") : "", 4, 119);
            int secondKey = Strings.currentKey();
            Strings.decode(secondKey * 5 % secondKey != 0 ? Strings.transform(118, "") : "", 3, 111);
        }
    }

    /**
     * Resolves each input's code attribute and hands it to the session. Runs at init and again on
     * refresh events, and needs activeSession to be non-null.
     */
    public final void bindRegisterInputs(List<ConfigurationInterfaceRegisterBind> inputs) {
        for (ConfigurationInterfaceRegisterBind in : inputs) {
            String attrValue = resolveAttribute(in.bind.code);
            activeSession.onRegister(in, attrValue);
        }
    }

    /**
     * Splits s into namespace, library and name. The +1 and +2 skip one separator character after
     * the namespace and after the library.
     */
    public final void renderPanel(String s) {
        String namespace = s.substring(0, s.indexOf(""));
        String library = s.substring(namespace.length()+1, s.indexOf(""));
        String name = s.substring(namespace.length()+library.length()+2);

        List<ConfigurationVisualComponent> members =
                AppController.getInstance().getConfiguration().getVisualComponents(activeSession.name, namespace, library, name);
        // Three fixed name/value pairs, all decoded at call time, are passed to buildComponent
        // with the component list.
        HashMap<String, String> overrides = new HashMap<>();
        int keySalt = Strings.currentSalt();
        String firstName = Strings.transform(1, keySalt * 2 % keySalt != 0 ? Strings.transform(100, "") : "");
        int valueSalt = Strings.currentSalt();
        overrides.put(firstName, Strings.transform(3, valueSalt * 3 % valueSalt != 0 ? Strings.convert(27, 23, "") : ""));
        int secondKeySalt = Strings.currentSalt();
        String secondName = Strings.transform(3, secondKeySalt * 2 % secondKeySalt != 0 ? Strings.shift("", 32) : "");
        int secondValueSalt = Strings.currentSalt();
        overrides.put(secondName, Strings.transform(4, secondValueSalt * 3 % secondValueSalt != 0 ? Strings.decode("", 74, 104) : ""));
        int thirdKeySalt = Strings.currentSalt();
        String thirdName = Strings.transform(2, thirdKeySalt * 2 % thirdKeySalt != 0 ? Strings.shift("", 58) : "");
        int thirdValueSalt = Strings.currentSalt();
        overrides.put(thirdName, Strings.transform(5, thirdValueSalt * 5 % thirdValueSalt != 0 ? Strings.remap(67, 101, "") : ""));
        ConfigurationVisualComponentVTPanel panel = ConfigurationVisualComponentVTPanel.buildComponent(members, overrides);

        contentPage = factory.createComponentView(activeSession, panel, context, parent);

        container.removeAllViews();
        // -1 for both dimensions is LayoutParams.MATCH_PARENT, so the page fills the container.
        container.addView(contentPage.getView(), new LinearLayout.LayoutParams(-1, -1));
    }

    /**
     * Does something only when a session exists and its interface model has an imageUrl. That URL
     * is then forwarded to AppController.
     */
    public void refreshDisplay()  {
        // If InterfaceView is not null
        if(activeSession != null) {
            // Captured as a final local so the Runnable uses the configuration as it was at call
            // time.
            final ConfigurationInterface configuration = activeSession.configuration;
            if (configuration != null && configuration.model.imageUrl != null) {
                // runOnUiThread runs the forward at once when already on the UI thread, and
                // otherwise posts it there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppController.getInstance().forward(activeSession, configuration.model.imageUrl);
                    }
                });
            }
        }
    }

    /**
     * Every branch returns true. Only one of the pressed/hovered, hidden or named-event paths runs
     * per call.
     */
    @Override
    public boolean isEnabledFor(String name) {
        applyStateFlags(name);

        // Rebinds inputs, refreshes the image URL, takes focus if focusable and resets state when
        // hovered. When pressed it notifies the children, then relayouts.
        if (isPressedOrHovered()) {
            ConfigurationInterface ci = activeSession != null ? activeSession.configuration : null;
            if (ci != null) {
                bindRegisterInputs(ci.getInputs());
            }

            refreshDisplay();

            if (focusable) {
                ((ConfigurationActivity) AppController.getInstance().getActivity()).defineNewViewInFocus(container);
            }

            if (hovered) {
                resetState();
            }

            if (pressed) {
                for (BaseComponent panel : childScreens) {
                    int childKey = Strings.currentKey();
                    panel.isEnabledFor(Strings.decode(childKey * 3 % childKey != 0 ? Strings.shift("", 48) : "", 1, 126));
                }
            }

            // requestLayout and then invalidate make the container be measured and drawn again
            // after the changes above.
            if (focusable) {
                container.requestLayout();
                container.invalidate();
            }
        } else if(isHidden()) {
            updateVisibility();
        } else {
            // Event names are compared case-insensitively. One decoded name triggers applyOnCall,
            // another a rebind and refresh, and any other name goes to the process binds.
            int callKey = Strings.currentKey();
            if (Strings.decode(callKey * 5 % callKey != 0 ? Strings.decode("", 59, 47) : "", 5, 115).equalsIgnoreCase(name)) {
                applyOnCall();
            } else {
                int refreshKey = Strings.currentKey();
                if (Strings.decode(refreshKey * 4 % refreshKey != 0 ? Strings.unmask("", 22, 120) : "", 2, 47).equalsIgnoreCase(name)) {
                    ConfigurationInterface ci = activeSession != null ? activeSession.configuration : null;
                    if (ci != null) {
                        bindRegisterInputs(ci.getInputs());
                    }
                    refreshDisplay();
                } else {
                    InterfaceView session = activeSession;
                    if (session != null) {
                        // Every right-side bind whose key equals the name fires. Duplicate keys
                        // forward once each, with the value expanded against the session.
                        for (ConfigurationInterfaceProcessBind in : session.processBindList) {
                            if (in.bind.key.equalsIgnoreCase(name)) {
                                String value = PlaceholderExpander.expandFull(session, in.bind.value, null);
                                ((AppController) ServiceLocator.getEventBus()).forward(session, value);
                            }
                        }
                    }
                }
            }
        }

        return true;
    }

    @Override
    public boolean isOverlay() {
        return true;
    }

    @Override
    public InterfaceView getScope() {
        return activeSession;
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void onAttached() {
        refreshDisplay();
    }

    /**
     * Nothing is written. The session lives only in this object and in InterfaceView.instances.
     */
    @Override
    public void onSaveState(Bundle out) {
    }

    @Override
    public void onRestoreState(Bundle savedState) {
    }

    @Override
    public boolean isCollapsed() {
        return true;
    }

    /**
     * Tries four namespaces in order, starting with the empty one, and returns the first non-null
     * value. For example, if the empty lookup misses and the second hits, the last two are never
     * tried. It returns null when all four miss.
     */
    public final String resolveAttribute(String attribute) {
        String attrValue = lookupAttribute(attribute, "");
        if (attrValue != null) return attrValue;

        int firstShift = Strings.currentShift();
        attrValue = lookupAttribute(attribute, Strings.translate(6, firstShift * 2 % firstShift != 0 ? Strings.convert(106, 75, "") : ""));
        if (attrValue != null) return attrValue;

        int secondShift = Strings.currentShift();
        attrValue = lookupAttribute(attribute, Strings.translate(5, secondShift * 4 % secondShift != 0 ? Strings.permute(66, 19, "") : ""));
        if (attrValue != null) return attrValue;

        int thirdShift = Strings.currentShift();
        attrValue = lookupAttribute(attribute, Strings.translate(3, thirdShift * 3 % thirdShift == 0 ? "" : Strings.convert(59, 52, "")));

        return attrValue; // may be null
    }

    /**
     * Builds the attribute name from a decoded prefix plus the upper-cased attribute, with
     * namespace substituted into both, and reads it from the component.
     */
    public final String lookupAttribute(String attribute, String namespace) {
        int offset = Strings.currentOffset();
        return component.getAttribute(Strings.convert(37, 1, offset * 4 % offset != 0 ? Strings.translate(78, "") : "").replace("", namespace)
                + attribute.toUpperCase().replace("", namespace));
    }

    /**
     * Reapplies layout, enabled state, visibility, background, size and margins from the
     * component. It runs on every init and whenever a hovered state is handled.
     */
    public final void resetState() {
        applyLayout();
        applyEnabled();
        applyAttributeVisibility();
        applyBackground();
        applyWidth();
        applyHeight();
        applyMargins();
    }
}
