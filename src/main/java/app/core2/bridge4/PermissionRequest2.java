package app.core2.bridge4;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.bridge4.BaseDetector;
import app.bridge4.CommandHandler;
import app.bridge4.PageRenderer;
import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.core2.LayoutConstants;
import app.core2.ProgressCallback;
import app.core2.ThemeStyler;
import app.cache2.AppSettings;
import app.keyboard.config.ConfigLoader;
import app.keyboard.config.DeviceInfo;
import app.keyboard.config.EmptyBean;
import app.share.image.ImageShareHelper;
import app.main.keyboard.config.DefaultEngineBackend;
import app.keyboard.config.NoPluginManager;
import app.keyboard.config.NullPayload;
import app.core3.InterfaceView;
import app.config3.ConfigurationReader;
import app.core.cache.table.TableFactory;
import app.settings2.ServiceLocator;
import app.settings2.SettingsStore;
import app.ui.component.ItemContainer;
import app.update.PackageUpdater;

import app.maps.model.CollectionFilters;

import guard.text.codec.StringDecoder;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLayout;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationParameter;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationView;

/**
 * Controls and renders the installation screen, handling progress updates,
 * error reporting and loading of the initial configured view.
 */
public class PermissionRequest2 implements ProgressCallback {

    public ConfigurationActivity activity;
    public TextView messageText;       // Text that shows general messages during the installation process.
    public TextView percentText;       // Installation progress percent text.
    public TextView detailText;        // Short description of the installation.
    public ProgressBar progressBar;    // Progress bar showing the process.
    public long startTime = -1L;
    /** When set, updates are sent through CommandHandler instead of the views. */
    public boolean embedded = false;
    public InterfaceView host = null;
    /** Set when the step is fully resolved and loadConfiguration() should be skipped. */
    public boolean initialized = false;

    public PermissionRequest2(ConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        int seed = StringDecoder.keyOffset();
        String msg = progress + StringDecoder.decodeShifted(22, 2, seed * 4 % seed == 0 ? "" : StringDecoder.decodeStepped(94, ""));
        if ((progress < 0) || (progress > 100)) {
            seed = StringDecoder.keyOffset();
            msg = StringDecoder.decodeShifted(115, 1, seed * 3 % seed == 0 ? "" : StringDecoder.decodeRotated(79, 47, ""));
        }

        if (embedded) {
            CommandHandler.INSTANCE.validateEntry(host,
                    StringDecoder.decodeShifted(62, 5, (seed = StringDecoder.keyOffset()) * 5 % seed == 0 ? "" : StringDecoder.decodeMasked("", 115, 20)),
                    StringDecoder.decodeShifted(33, 1, (seed = StringDecoder.keyOffset()) * 5 % seed != 0 ? StringDecoder.decodeStepped(121, "") : ""));
            CommandHandler.INSTANCE.validateEntry(host,
                    StringDecoder.decodeShifted(5, 1, (seed = StringDecoder.keyOffset()) * 4 % seed != 0 ? StringDecoder.decodeReversed(51, "") : ""),
                    StringDecoder.decodeShifted(80, 5, (seed = StringDecoder.keyOffset()) * 4 % seed != 0 ? StringDecoder.decodeMixed("", 57, 36) : ""));
            CommandHandler.INSTANCE.validateEntry(host,
                    StringDecoder.decodeShifted(39, 2, (seed = StringDecoder.keyOffset()) * 4 % seed == 0 ? "" : StringDecoder.decodeMasked("", 120, 19)),
                    StringDecoder.decodeShifted(21, 3, (seed = StringDecoder.keyOffset()) * 3 % seed == 0 ? "" : StringDecoder.decodeSalted("", 124)) + msg);
        }
        else {
            if (percentText != null) {
                percentText.setText(msg);
                percentText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onComplete() {
        int seed = StringDecoder.keyIndex();
        String strDialog = AppController.getInstance().defaults.readSetting(StringDecoder.decodeIndexed(seed * 3 % seed == 0 ? "" : StringDecoder.decodeShifted(118, 87, ""), 6));

        DialogInterface.OnClickListener exitDialogClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                AppController.getInstance().openStoreListing();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(strDialog);
        builder.setCancelable(false);
        seed = StringDecoder.keyStep();
        builder.setPositiveButton(StringDecoder.decodeStepped(4, seed * 5 % seed == 0 ? "" : StringDecoder.decodeShifted(31, 61, "")), exitDialogClick);
        AlertDialog errorAlert = builder.create();
        errorAlert.show();
    };

    /**
     * This is called when a text of the process is updated.
     * It updates the message TextView with the given text.
     */
    @Override
    public void onMessage(String message) {
        int seed;
        if (embedded) {
            CommandHandler.INSTANCE.validateEntry(host,
                    StringDecoder.decodeRange(4, 70, (seed = StringDecoder.keyShift()) * 5 % seed == 0 ? "" : StringDecoder.decodeIndexed("", 77)),
                    StringDecoder.decodeRange(3, 72, (seed = StringDecoder.keyShift()) * 4 % seed == 0 ? "" : StringDecoder.decodeMasked("", 125, 72)));
            CommandHandler.INSTANCE.validateEntry(host,
                    StringDecoder.decodeRange(2, 114, (seed = StringDecoder.keyShift()) * 5 % seed != 0 ? StringDecoder.decodeWindow("", 88, 57) : ""),
                    StringDecoder.decodeRange(4, 115, (seed = StringDecoder.keyShift()) * 4 % seed == 0 ? "" : StringDecoder.decodeRange(45, 100, "")));
            CommandHandler.INSTANCE.validateEntry(host,
                    StringDecoder.decodeRange(5, 60, (seed = StringDecoder.keyShift()) * 4 % seed != 0 ? StringDecoder.decodeIndexed("", 53) : ""),
                    StringDecoder.decodeRange(5, 68, (seed = StringDecoder.keyShift()) * 4 % seed != 0 ? StringDecoder.decodeShifted(38, 41, "") : "") + message);
        } else {
            if((!message.equals("")) && (messageText != null)) {
                messageText.setText(message);
                messageText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This is called when an error has happened during the process.
     * It reports the error to AppController.
     */
    @Override
    public void onError(int code, String message) {
        AppController.getInstance().reportError(code, message, null);
    };

    @Override
    public void onResult(String result) {
        AppController controller = AppController.getInstance();
        controller.runOnMainThread(controller.new MainThreadRunnable(null));
    };

    /**
     * Inflates the installation layout and binds its views.
     */
    public final void bindViews() {
        int seed;
        activity.setContentView( AppController.getInstance().getResourceId(
                StringDecoder.decodeSalted((seed = StringDecoder.keySalt()) * 3 % seed != 0 ? StringDecoder.decodeSalted("", 106) : "", 3),
                StringDecoder.decodeSalted((seed = StringDecoder.keySalt()) * 3 % seed != 0 ? StringDecoder.decodeMasked("", 37, 80) : "", 1)).intValue());

        percentText = (TextView)activity.findViewById(AppController.getInstance().getResourceId(
                StringDecoder.decodeSalted((seed = StringDecoder.keySalt()) * 3 % seed != 0 ? StringDecoder.decodeMasked("", 1, 96) : "", 4),
                StringDecoder.decodeSalted((seed = StringDecoder.keySalt()) * 3 % seed == 0 ? "" : StringDecoder.decodeRotated(97, 40, ""), 5)));
        messageText = (TextView) activity.findViewById(AppController.getInstance().getResourceId(
                StringDecoder.decodeSalted((seed = StringDecoder.keySalt()) * 3 % seed != 0 ? StringDecoder.decodeShifted(33, 26, "") : "", 3),
                StringDecoder.decodeSalted((seed = StringDecoder.keySalt()) * 3 % seed != 0 ? StringDecoder.decodeStepped(22, "") : "", 3)));
        detailText = (TextView) activity.findViewById(AppController.getInstance().getResourceId(
                StringDecoder.decodeSalted((seed = StringDecoder.keySalt()) * 5 % seed != 0 ? StringDecoder.decodeMixed("", 103, 64) : "", 3),
                StringDecoder.decodeSalted((seed = StringDecoder.keySalt()) * 5 % seed == 0 ? "" : StringDecoder.decodeStepped(53, ""), 3)));
        progressBar = (ProgressBar) activity.findViewById(AppController.getInstance().getResourceId(
                StringDecoder.decodeSalted((seed = StringDecoder.keySalt()) * 3 % seed != 0 ? StringDecoder.decodeMixed("", 72, 121) : "", 4),
                StringDecoder.decodeSalted((seed = StringDecoder.keySalt()) * 3 % seed != 0 ? StringDecoder.decodeMasked("", 65, 56) : "", 3)));

        CollectionFilters.contentLayout = (LinearLayout)activity.findViewById(AppController.getInstance().getResourceId(
                StringDecoder.decodeSalted((seed = StringDecoder.keySalt()) * 4 % seed == 0 ? "" : StringDecoder.decodeMasked("", 80, 86), 1),
                StringDecoder.decodeSalted((seed = StringDecoder.keySalt()) * 5 % seed != 0 ? StringDecoder.decodeRotated(11, 111, "") : "", 5)));

        showDetail(readSetting());
        hideViews();

        StringDecoder.decodeSalted((seed = StringDecoder.keySalt()) * 3 % seed != 0 ? StringDecoder.decodeShifted(50, 55, "") : "", 2);
        StringDecoder.decodeSalted((seed = StringDecoder.keySalt()) * 5 % seed == 0 ? "" : StringDecoder.decodeWindow("", 77, 119), 4);
    }

    public final void initGlobals(Activity act) {
        AppController manager = AppController.getInstance();
        manager.initStorage(act);
        ServiceLocator.secretStore = new DefaultEngineBackend();
        ServiceLocator.eventBus = manager;
        if (ConfigLoader.instance == null) {
            ConfigLoader.instance = new ConfigLoader();
        }
        ServiceLocator.appContext = ConfigLoader.instance;
        DeviceInfo deviceInfo = new DeviceInfo(act);
        ServiceLocator.storeFactory = deviceInfo;
        PageRenderer.setLegacyMapProvider(deviceInfo);
        ServiceLocator.analytics = new NullPayload();
        ServiceLocator.logger = new EmptyBean() {
        };
        ImageShareHelper.instance = new ImageShareHelper();
        ImageShareHelper.instance.application = act.getApplication();
        ServiceLocator.sessionTracker = ImageShareHelper.instance;
        ServiceLocator.preferences = AppController.defaults;
        ServiceLocator.cacheManager = new TableFactory(act);
        if (manager.apiClient == null) {
            manager.apiClient = new NoPluginManager();
        }
        ServiceLocator.keyReader = manager.apiClient;
    }

    /**
     * Loads the packaged configuration and renders its main view.
     * @return true when the configuration was already loaded or a view area was filled, false otherwise.
     */
    public final boolean loadConfiguration() {
        if(this.initialized)
            return true;
        this.initialized = true;
        BaseDetector.instance.refresh();
        activity.prepare();
        try {
            PageRenderer pageRenderer = activity.viewController;
            InputStream configStream = null, layoutStream = null;
            int seed;

            // Initialize package updater to create default installer
            AppController controller = AppController.getInstance();
            File packageFolder = controller.getDirectory(StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 5 % seed == 0 ? "" : StringDecoder.decodeRange(99, 103, ""), 1));
            initGlobals(activity);

            PackageUpdater updater = new PackageUpdater(packageFolder, null);
            try {
                // Necessary to load the local files to the updater
                layoutStream = activity.getResources().openRawResource(controller.getResourceId(
                        StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 4 % seed == 0 ? "" : StringDecoder.decodeIndexed("", 112), 3),
                        StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 4 % seed == 0 ? "" : StringDecoder.decodeMixed("", 122, 40), 1)).intValue());
                configStream = activity.getResources().openRawResource(controller.getResourceId(
                        StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 5 % seed != 0 ? StringDecoder.decodeWindow("", 95, 117) : "", 5),
                        StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 4 % seed != 0 ? StringDecoder.decodeReversed(85, "") : "", 3)).intValue());

                updater.refreshFromStreams(configStream, layoutStream);
            }
            catch(Exception e){
                return false;
            }
            // Check and close the configuration streams.
            finally {
                if (layoutStream != null) layoutStream.close();
                if (configStream != null) configStream.close();
            }

            ConfigurationReader reader = new ConfigurationReader(packageFolder);
            // Initialize package updater.
            updater.installResources(reader);

            // Configuration reader for configuration parsing.
            SettingsStore.getInstance().currentReader = reader;

            // Assigns parameters from XML file to static singleton class.
            applyParameters(reader);

            // Look for the first configured view to start.
            String view = reader.getVariables().get(StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 3 % seed != 0 ? StringDecoder.decodeIndexed("", 5) : "", 4));
            BaseDetector.instance.refresh();
            if (view != null) {
                ConfigurationView configurationView = reader.getView(view);
                if (configurationView != null) {
                    // Get selected layout from configuration.
                    ConfigurationLayout layout = (ConfigurationLayout) reader.document.layouts.findByName(configurationView.view.subtitle).get(0);

                    ThemeStyler.theme = ThemeStyler.resolveTheme(reader, null, configurationView.view.title);

                    String layoutMode = reader.getVariables().get(StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 3 % seed != 0 ? StringDecoder.decodeWindow("", 13, 90) : "", 4));
                    int orientation;
                    if (StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 5 % seed != 0 ? StringDecoder.decodeRotated(51, 122, "") : "", 4).equalsIgnoreCase(layoutMode)) {
                        orientation = 0;
                    } else if (StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 4 % seed == 0 ? "" : StringDecoder.decodeIndexed("", 54), 2).equalsIgnoreCase(layoutMode)) {
                        orientation = 1;
                    } else if (StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 3 % seed == 0 ? "" : StringDecoder.decodeReversed(16, ""), 6).equalsIgnoreCase(layoutMode)
                            && activity.getOrientation() == 2) {
                        orientation = 1;
                    } else {
                        orientation = 0;
                    }

                    // Add layout to view.
                    pageRenderer.rootLayout.removeAllViews();
                    ItemContainer viewer = new ItemContainer();
                    viewer.description = (layout.layout.subtitle);
                    viewer.width = LayoutConstants.FILL;
                    viewer.height = CollectionFilters.getDisplayHeight();

                    if (viewer.description.equals(""))
                        pageRenderer.rootLayout.setOrientation(LinearLayout.HORIZONTAL);
                    else
                        pageRenderer.rootLayout.setOrientation(LinearLayout.VERTICAL);

                    pageRenderer.applyContentLayout();

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    pageRenderer.rootLayout.setLayoutParams(layoutParams);
                    pageRenderer.rootLayout.setTag(layout.layout.title);

                    viewer.name2 = (layout.layout.title);
                    viewer.container = (pageRenderer.rootLayout);

                    pageRenderer.addAreas(layout.getElementsByOrientation(orientation), viewer);

                    // Gets all the areas defined for specific panel.
                    ArrayList<String> areas = new ArrayList<>();
                    pageRenderer.collectKeys(viewer, areas, true);

                    pageRenderer.deferredViews.clear();
                    pageRenderer.deferredGroups.clear();
                    // Fills the first non-null area with its visual components.
                    for (String blockName : areas) {
                        String blockId = blockName;
                        ItemContainer block = pageRenderer.findArea(blockId, viewer);

                        if (blockId != null) {
                            String componentKey = StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 4 % seed != 0 ? StringDecoder.decodeStepped(62, "") : "", 5);
                            StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 2 % seed == 0 ? "" : StringDecoder.decodeShifted(29, 65, ""), 2);
                            StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 2 % seed == 0 ? "" : StringDecoder.decodeStepped(23, ""), 4);
                            StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 3 % seed == 0 ? "" : StringDecoder.decodeRotated(3, 21, ""), 6);
                            pageRenderer.addComponents(null, block, reader.getVisualComponents(reader.getName(), configurationView.view.title, blockId, componentKey));
                            return true;
                        }
                    }

                } else {
                    throw new RuntimeException(StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 5 % seed == 0 ? "" : StringDecoder.decodeWindow("", 73, 91), 5));
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Assigns the parameters read from the configuration to the static settings.
     */
    public void applyParameters(ConfigurationReader reader) {
        int seed;
        for (ConfigurationParameter parameter : reader.getParameters()) {
            if (parameter.getParameter().equalsIgnoreCase(StringDecoder.decodeRange(3, 26, (seed = StringDecoder.keyShift()) * 2 % seed != 0 ? StringDecoder.decodeSalted("", 51) : ""))) {
                if (parameter.parameter.secret.equalsIgnoreCase(StringDecoder.decodeRange(3, 22, (seed = StringDecoder.keyShift()) * 5 % seed == 0 ? "" : StringDecoder.decodeRange(109, 7, "")))) {
                    AppController.getInstance().started = (true);
                }
            } else if (parameter.getParameter().equalsIgnoreCase(StringDecoder.decodeRange(4, 115, (seed = StringDecoder.keyShift()) * 4 % seed == 0 ? "" : StringDecoder.decodeSalted("", 101)))) {
                AppSettings.appName = (parameter.parameter.secret);
            } else if (parameter.getParameter().equalsIgnoreCase(StringDecoder.decodeRange(5, 93, (seed = StringDecoder.keyShift()) * 5 % seed != 0 ? StringDecoder.decodeShifted(25, 25, "") : ""))) {
                AppSettings.appVersion = (parameter.parameter.secret);
            } else if (parameter.getParameter().equalsIgnoreCase(StringDecoder.decodeRange(2, 110, (seed = StringDecoder.keyShift()) * 2 % seed == 0 ? "" : StringDecoder.decodeIndexed("", 14)))) {
                AppSettings.userPath = (parameter.parameter.secret);
            } else if (parameter.getParameter().equalsIgnoreCase(StringDecoder.decodeRange(4, 118, (seed = StringDecoder.keyShift()) * 4 % seed != 0 ? StringDecoder.decodeShifted(72, 116, "") : ""))) {
                AppSettings.appPath = (parameter.parameter.secret);
            } else if (parameter.getParameter().equalsIgnoreCase(StringDecoder.decodeRange(2, 117, (seed = StringDecoder.keyShift()) * 4 % seed == 0 ? "" : StringDecoder.decodeStepped(105, "")))) {
                try {
                    AppSettings.scaleFactor = Float.parseFloat(parameter.parameter.secret);
                } catch (NumberFormatException e) {
                    StringDecoder.decodeRange(3, 114, (seed = StringDecoder.keyShift()) * 4 % seed == 0 ? "" : StringDecoder.decodeMixed("", 51, 106));
                    StringDecoder.decodeRange(4, 2, (seed = StringDecoder.keyShift()) * 5 % seed == 0 ? "" : StringDecoder.decodeRange(25, 110, ""));
                }
            } else if (parameter.getParameter().equalsIgnoreCase(StringDecoder.decodeRange(3, 24, (seed = StringDecoder.keyShift()) * 5 % seed != 0 ? StringDecoder.decodeMixed("", 2, 82) : ""))) {
                AppController.getInstance().cacheKey = (parameter.parameter.secret);
            }
        }
    }

    /**
     * Shows the given detail text.
     */
    public final void showDetail(String information) {
        int seed;
        if (embedded) {
            CommandHandler.INSTANCE.validateEntry(host,
                    StringDecoder.decodeRange(4, 98, (seed = StringDecoder.keyShift()) * 5 % seed == 0 ? "" : StringDecoder.decodeSalted("", 67)),
                    StringDecoder.decodeRange(4, 77, (seed = StringDecoder.keyShift()) * 4 % seed == 0 ? "" : StringDecoder.decodeRange(105, 100, "")));
            CommandHandler.INSTANCE.validateEntry(host,
                    StringDecoder.decodeRange(3, 59, (seed = StringDecoder.keyShift()) * 2 % seed == 0 ? "" : StringDecoder.decodeReversed(23, "")),
                    StringDecoder.decodeRange(4, 45, (seed = StringDecoder.keyShift()) * 2 % seed == 0 ? "" : StringDecoder.decodeSalted("", 42)) + information);
        } else {
            if ((!information.equals("")) && (detailText != null)) {
                detailText.setText(information);
                detailText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the progress text, the message text and the progress bar.
     */
    public final void hideViews() {
        int seed;
        if (embedded) {
            CommandHandler.INSTANCE.validateEntry(host,
                    StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 2 % seed != 0 ? StringDecoder.decodeMasked("", 23, 47) : "", 3),
                    StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 2 % seed != 0 ? StringDecoder.decodeShifted(87, 43, "") : "", 1));
            CommandHandler.INSTANCE.validateEntry(host,
                    StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 5 % seed == 0 ? "" : StringDecoder.decodeMixed("", 29, 86), 5),
                    StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 4 % seed == 0 ? "" : StringDecoder.decodeReversed(84, ""), 5));
            CommandHandler.INSTANCE.validateEntry(host,
                    StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 4 % seed != 0 ? StringDecoder.decodeRange(24, 86, "") : "", 5),
                    StringDecoder.decodeIndexed((seed = StringDecoder.keyIndex()) * 4 % seed == 0 ? "" : StringDecoder.decodeSalted("", 118), 2));
        } else {
            if (percentText != null) {
                percentText.setVisibility(View.INVISIBLE);
                messageText.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Reads a setting through AppController, retrying once when the first lookup fails.
     * @return The setting value, or an empty string when both lookups fail.
     */
    public final String readSetting(){
        int seed;
        try{
            return AppController.getInstance().lookup(StringDecoder.decodeStepped(2, (seed = StringDecoder.keyStep()) * 4 % seed != 0 ? StringDecoder.decodeMixed("", 107, 59) : ""));
        }
        catch(Exception e){
            try{
                return AppController.getInstance().lookup(StringDecoder.decodeStepped(2, (seed = StringDecoder.keyStep()) * 5 % seed != 0 ? StringDecoder.decodeShifted(118, 38, "") : ""));
            }
            catch (Exception excep){
            }
        }

        return "";
    }
}
