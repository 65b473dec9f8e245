package app.cache;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import app.core2.ConfigurationActivity;
import app.core3.InterfaceView;
import app.text.codec.Strings;
import app.ui.component.BaseComponent;
import net.dorlevan.VTPictureInPictureActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentContainer;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPanel;

/**
 * The picture-in-picture component of a page: a panel whose content the app can show in a small
 * floating window of its own (VTPictureInPictureActivity) when the app goes to the background or
 * when the user opens another page, as its attributes allow. The activity finds it in the
 * component registry by the state the app is in and hands it to the window through the element
 * registry under its session key. When the user opens the window again, the component either
 * brings the app back or has its action URL run.
 */
public class PipController extends BaseComponent implements ComponentHost {

    /** The moment a floating window is asked for or looked at; a component is found by it. */
    public enum PipState implements ComponentHost.ElementFilter {
        FOREGROUND,
        BACKGROUND,
        RETURN_TO_TARGET
    }

    /** Whether the component may go into a floating window at all. */
    public enum PipMode {
        ALLOWED,
        NOT_ALLOWED
    }

    /** Where the window looks the component up by its session key. */
    public final ItemRegistry registry = ElementRegistry.Companion.getInstance();
    public final String sessionKey = UUID.randomUUID().toString();
    public PipMode mode = PipMode.NOT_ALLOWED;
    /** The action URL run when the user opens the window again and the app is not brought back. */
    public String pageUrl;
    public boolean inForeground = false;
    public boolean inBackground = false;
    public boolean returnToTarget = false;
    /** The panel shown on the page and then in the window. */
    public BaseComponent content;
    /** The size the content had on the page when the window was opened. */
    public int contentWidth = 0;
    public int contentHeight = 0;

    public PipController(ConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void init(InterfaceView scope) {
        super.init(scope);
        int seed = Strings.stateSeed();
        mode = getBooleanAttribute(Strings.stateText(seed * 3 % seed != 0 ? Strings.layoutText("", 41) : "", 64, 3))
                ? PipMode.ALLOWED : PipMode.NOT_ALLOWED;
        seed = Strings.stateSeed();
        inForeground = getBooleanAttribute(Strings.stateText(seed * 4 % seed == 0 ? "" : Strings.styleText(83, ""), 19, 5));
        seed = Strings.stateSeed();
        inBackground = getBooleanAttribute(Strings.stateText(seed * 2 % seed != 0 ? Strings.paddingText("", 7) : "", 52, 4));
        seed = Strings.stateSeed();
        returnToTarget = getBooleanAttribute(Strings.stateText(seed * 5 % seed == 0 ? "" : Strings.optionText(36, ""), 88, 2));
        seed = Strings.stateSeed();
        pageUrl = getAttributeValue(Strings.stateText(seed * 3 % seed == 0 ? "" : Strings.layoutText("", 95), 27, 3));
        createView();
    }

    /** Builds the content panel from the child components of the component. */
    public void createView() {
        HashMap<String, String> attributes = new HashMap<String, String>();
        for (String key : component.getAttributesKeys()) {
            attributes.put(key, component.getAttribute(key));
        }
        List<ConfigurationVisualComponent> children = component instanceof ConfigurationVisualComponentContainer
                ? ((ConfigurationVisualComponentContainer) component).getComponentsList()
                : new ArrayList<ConfigurationVisualComponent>();
        ConfigurationVisualComponentVTPanel panel = ConfigurationVisualComponentVTPanel.buildComponent(children, attributes);
        content = activity.viewController.createView(scope, panel, context, this);
    }

    @Override
    public View getView() {
        return content != null ? content.getView() : null;
    }

    /** Kept in the component registry under its id, where the activity looks for it. */
    @Override
    public boolean isCollapsed() {
        return true;
    }

    @Override
    public boolean matches(ComponentHost.ElementFilter filter) {
        return filter instanceof PipState && acceptsState((PipState) filter);
    }

    /** Whether the window is shown while the app is in the given state. */
    public boolean acceptsState(PipState state) {
        if (state == PipState.FOREGROUND) {
            return inForeground;
        }
        return state == PipState.BACKGROUND && inBackground;
    }

    /** Whether opening the window again brings the app back. */
    public boolean shouldLaunchTarget(PipState state) {
        return state == PipState.RETURN_TO_TARGET && returnToTarget;
    }

    /** Whether the configuration value names this component. */
    public boolean matchesConfig(String value) {
        return value != null && value.equalsIgnoreCase(cacheId);
    }

    /** The window that shows this component, while it is open. */
    public Activity getPipActivity() {
        Activity shown = VTPictureInPictureActivity.activity;
        if (shown instanceof VTPictureInPictureActivity && ((VTPictureInPictureActivity) shown).webPage == this
                && !shown.isFinishing()) {
            return shown;
        }
        return null;
    }

    /** Takes the content off the page and opens the window with the intent. */
    public void launch(Intent intent) {
        View view = getView();
        if (view != null) {
            contentWidth = view.getWidth();
            contentHeight = view.getHeight();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        activity.startActivity(intent);
    }

    // The window's aspect ratio is the content's, within the 2.39:1 the system allows either way.
    public int ratioWidth() {
        if (contentWidth <= 0 || contentHeight <= 0) {
            return 16;
        }
        return Math.min(contentWidth, contentHeight * 239 / 100);
    }

    public int ratioHeight() {
        if (contentWidth <= 0 || contentHeight <= 0) {
            return 9;
        }
        return Math.min(contentHeight, contentWidth * 239 / 100);
    }

    /** Drops the content once the window is gone, and the window's key with it. */
    public void release() {
        registry.unregister(sessionKey);
        View view = getView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        content = null;
    }
}
