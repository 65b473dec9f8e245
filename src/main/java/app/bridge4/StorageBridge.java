/*
 * Thin facade over the AppController singleton and SettingsStore for plugin code: it saves
 * preferences and bitmaps, resolves strings and resource ids, checks permissions, expands
 * placeholders and forwards keys. Methods that take an AppContext first turn it into an
 * InterfaceView through CollectionFilters. Every call fetches the controller again rather than
 * keeping a reference, so it works with whichever instance is current.
 */
package app.bridge4;

import android.graphics.Bitmap;

import app.commands.AppContext;
import app.core2.AppController;
import app.core3.InterfaceView;
import app.core.session.SessionListener;
import app.maps.model.CollectionFilters;
import app.resolve.PlaceholderExpander;
import app.settings2.SettingsStore;
import app.text.strings.StringDecoder;

public class StorageBridge implements SessionListener {
	public static final StorageBridge INSTANCE = new StorageBridge();

    public void saveString(String key, String value) {
        final AppController deviceController = AppController.getInstance();
        deviceController.savePreference(key, value);
    }

    public StorageBridge() {
        int c = StringDecoder.key();
        StringDecoder.deobfuscate(84, 5, c * 3 % c == 0 ? "" : StringDecoder.decode("", 107));
    }

    /**
     * Expands placeholders in key against the page derived from context, with a null third
     * argument as in CommandRegistry.readValues.
     */
    public String localize(AppContext context, String key) {
        InterfaceView session = CollectionFilters.toInterfaceView(context);
        return PlaceholderExpander.expandFull(session, key, null);
    }

    public String getString(String stringIdentifier) {
        final AppController deviceController = AppController.getInstance();
        return deviceController.resolveString(stringIdentifier);
    }

    /**
     * Resolves the identifier through the controller's getResourceId, with a second argument built
     * by StringDecoder.
     */
    public int getInt(String stringIdentifier) {
        final AppController deviceController = AppController.getInstance();
        int l = StringDecoder.mask();
        return deviceController.getResourceId(stringIdentifier, StringDecoder.decodeWith(1, 1, l * 5 % l != 0 ? StringDecoder.deobfuscate(54, 32, "") : ":0"));
    }

    /**
     * Same lookup as getInt, but with a different StringDecoder-built second argument.
     */
    public int getIntOrDefault(String stringIdentifier) {
        final AppController deviceController = AppController.getInstance();
        int j = StringDecoder.seed();
        return deviceController.getResourceId(stringIdentifier, StringDecoder.decodeRange(j * 5 % j == 0 ? "71<5:0" : StringDecoder.unscramble("", 44), 5, 117));
    }

    /**
     * Returns the SettingsStore entry at index page for the scope derived from context.
     */
    public String getStringAt(AppContext context, int page) {
        final InterfaceView scope = CollectionFilters.toInterfaceView(context);
        final SettingsStore output = SettingsStore.getInstance();
        return output.lookup(scope, page);
    }

    public String readString(String name) {
		final AppController deviceController = AppController.getInstance();
		return deviceController.getStringResource(name);
	}

    /**
     * Returns whether the controller reports the permission named by scope as granted.
     */
    public boolean hasKey(String scope) {
        final AppController activeHandler = AppController.getInstance();
        return activeHandler.isPermissionGranted(scope);
    }

    /**
     * Hands key and the page derived from context to the controller's forward; nothing is stored
     * in this class.
     */
    public void storeValue(AppContext context, String key) {
        final InterfaceView pluginContext = CollectionFilters.toInterfaceView(context);
        final AppController serviceProvider = AppController.getInstance();
        serviceProvider.forward(pluginContext, key);
    }

    /**
     * The key is lower-cased first, so keys that differ only in case name the same image; the
     * bitmap is written as JPEG at quality 100, the top of the 0-100 scale.
     */
    public void saveBitmap (String key, Bitmap bitmap, String fileName) {
        final AppController deviceController = AppController.getInstance();
        deviceController.getHelper().saveImage (key.toLowerCase(), bitmap, fileName, Bitmap.CompressFormat.JPEG, 100);
    }
}
