package f.b.s0.download;

import app.core2.AppController;
import app.client.AppTask;
import app.core3.InterfaceView;
import app.archive.AppBootstrap;
import app.store.model.ConnectionHandler;
import app.store.model.Item;
import app.store.model.ResponseCallback;
import app.flow.step.CounterStep;
import app.flow.step.DefaultItemListRequest;
import app.flow.step.ItemListRequest;
import app.flow.step.LoginRequest;
import app.client.core.download.messages.MessageTask;
import app.flow.step.RedirectTask;
import app.flow.step.RequestBuilder;
import app.flow.step.Session;
import app.flow.step.StartupTask;
import f.b.s0.base64.RandomSource;
import app.settings2.ServiceLocator;
import app.settings2.SettingsException;
import app.settings2.SettingsStore;
import app.commands.AppContext;
import app.timer.TaskListener;
import app.cache2.FormatterAdapter;
import app.keyboard.config.DeviceInfo;
import app.keyboard.config.HttpConnection;
import app.net.tls.TlsPeerException;
import util.text.codec.StringDecoder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import net.dorlevan.vtuserapplication.comm.OptimalPackageDownloadDecisionAction;

public class PackageDownloader implements TaskListener {
    public static final Charset charset;

    public static PackageDownloader instance;

    public static boolean refreshing = false;
    public int retryDelay;
    public AppContext state;
    public ConnectionHandler connection;
    public StartupTask pendingReply;
    public boolean keyPending = false;
    public boolean skipReport = false;
    public RequestBuilder currentOperation;
    public String url;

    static {
        int seedA = StringDecoder.seedA();
        charset = Charset.forName(StringDecoder.decodeRange(17, 3, seedA * 5 % seedA != 0 ? StringDecoder.decodeWindow(26, "") : ""));
    }

    public static void clearPendingStatus() {
        SettingsStore.getLocator().putValue(10, "");
        SettingsStore.getLocator().putValue(200, "");
        SettingsStore.getLocator().putValue(201, "");
        SettingsStore.getLocator().cacheStore.clear();
    }

    public final void disconnectConnection() {
        SettingsStore.getLocator().resetSession();
        if (this.connection != null) {
            ((HttpConnection) this.connection).listener = null;
            HttpConnection httpConnection = (HttpConnection) this.connection;
            if (httpConnection.connection != null) {
                httpConnection.connection.disconnect();
                httpConnection.connection = null;
            }
            this.connection = null;
        }
    }

    public final void loadDownloadList() {
        String string = SettingsStore.getLocator().getString(159);
        if (string.length() > 0) {
            try {
                Objects.requireNonNull(ServiceLocator.gateway);
                List emptyList = new ArrayList<>();
                if (string.length() > 0) {
                    emptyList = (List) FormatterAdapter.formatter.fromJson(string, emptyList.getClass());
                }
                ((HttpConnection) this.connection).pendingHeaders = emptyList;
            } catch (Exception e) {
            }
        }
    }

    public boolean startDownload() {
        if (SettingsStore.getLocator().getSessionToken().equals("")) {
            clearPendingStatus();
            if (SettingsStore.getLocator().getSessionState() == SettingsStore.SessionState.NEW) {
                SettingsStore.getLocator().putValue(10, "");
                SettingsStore.getLocator().putValue(200, "");
                SettingsStore.getLocator().putValue(201, "");
                SettingsStore.getLocator().cacheStore.clear();
                String host = SettingsStore.getLocator().getHost();
                this.currentOperation = new MessageTask(this, host);
                String body = this.currentOperation.render();
                this.currentOperation = null;
                Objects.requireNonNull(ServiceLocator.getLogger());
                this.connection = new HttpConnection();
                ((HttpConnection) this.connection).listener = new ResponseHandler(null, this);
                Item request = new Item(ConnectionHandler.Method.POST, this.url, -1, body);
                loadDownloadList();
                executeRequest(request);
                if (!skipReport) {
                    return false;
                }
                if (!SettingsStore.getLocator().getSessionToken().equals("")) {
                    return true;
                }
                int seedB = StringDecoder.seedB();
                reportError(569, StringDecoder.decodeMarker(3, seedB * 2 % seedB == 0 ? "" : StringDecoder.decodeTail("", 30)));
                return false;
            } else if (SettingsStore.getLocator().getSessionState() != SettingsStore.SessionState.RESUMED) {
                int seedB = StringDecoder.seedB();
                throw new RuntimeException(StringDecoder.decodeMarker(5, seedB * 4 % seedB != 0 ? StringDecoder.decodeSlice(28, 17, "") : ""));
            } else {
                generateSessionKey();
                return true;
            }
        } else {
            return true;
        }
    }

    public boolean applyDownloadDecision(byte[] json) {
        int level = SettingsStore.getLocator().getLevel();
        AppContext secretStore = SettingsStore.getLocator().secretStore;
        OptimalPackageDownloadDecisionAction optimalPackageDownloadDecisionAction = new OptimalPackageDownloadDecisionAction(json, level, secretStore == null ? 0 : secretStore.getCount());
        OptimalPackageDownloadDecisionAction.PackageDownloadDecisionMessage message = optimalPackageDownloadDecisionAction.decisionMessage;
        if (!(message.release != -1 && message.version != -1 && message.hash != null)) {
            return false;
        }
        SettingsStore.getLocator().gateway = new DownloadPlan(optimalPackageDownloadDecisionAction.hashState, optimalPackageDownloadDecisionAction.deltaUpdates);
        boolean requiresFullDownload = optimalPackageDownloadDecisionAction.requiresFullDownload();
        OptimalPackageDownloadDecisionAction.PackageDownloadDecisionMessage decision = optimalPackageDownloadDecisionAction.decisionMessage;
        int release = decision.release;
        String resourcesListHash = decision.resourcesListHash;
        this.state.labelStore.setLabel(12, String.valueOf(release));
        this.state.fullDownload = requiresFullDownload;
        this.state.labelStore.setLabel(25, resourcesListHash);
        this.state.setHomeEntryNo(5);
        return true;
    }

    public void generateSessionKey() {
        RandomSource randomSource = RandomSource.getInstance();
        byte[] keyBytes = new byte[16];
        randomSource.random.nextBytes(keyBytes);
        SettingsStore.getLocator().setSessionKey(AppBootstrap.toHex(keyBytes));
        this.keyPending = false;
    }

    public void executeRequest(Item request) {
        int connectTimeout = 60000;
        int readTimeout = 60000;
        this.state.labelStore.setLabel(20, String.valueOf(System.currentTimeMillis()));
        boolean connected = true;
        HttpConnection httpConnection = (HttpConnection) this.connection;
        httpConnection.requestState = request;
        String address = request.label;
        if (request.finish >= 0) {
            readTimeout = request.finish;
        }
        if (request.begin >= 0) {
            connectTimeout = request.begin;
        }
        try {
            httpConnection.connection = (HttpURLConnection) new URL(address).openConnection();
            httpConnection.setTimeouts(readTimeout, connectTimeout);
            httpConnection.applyHeaders();
            if (request.method == ConnectionHandler.Method.POST) {
                httpConnection.configurePost();
                httpConnection.connection.getOutputStream();
            } else {
                httpConnection.configureGet();
                httpConnection.connection.getInputStream();
            }
        } catch (TlsPeerException e) {
            int seedE = StringDecoder.seedE();
            String decodeStep = StringDecoder.decodeStep(seedE * 5 % seedE == 0 ? "" : StringDecoder.decodeChunk("", 121, 44), 3, 105);
            httpConnection.notifyError(ResponseCallback.Status.TLS, decodeStep);
            connected = false;
        } catch (SSLPeerUnverifiedException e) {
            httpConnection.notifyError(ResponseCallback.Status.SSL, e.getLocalizedMessage());
            connected = false;
        } catch (SSLHandshakeException e2) {
            httpConnection.notifyError(ResponseCallback.Status.SSL, e2.getLocalizedMessage());
            connected = false;
        } catch (MalformedURLException e3) {
            httpConnection.notifyError(ResponseCallback.Status.MALFORMED_URL, "");
            connected = false;
        } catch (SocketTimeoutException e4) {
            httpConnection.notifyError(ResponseCallback.Status.TIMEOUT, "");
            connected = false;
        } catch (IOException e5) {
            httpConnection.notifyError(ResponseCallback.Status.IO, "");
            connected = false;
        }
        // Send the URL-encoded body once the connection is open
        if (connected) {
            try {
                ConnectionHandler target = this.connection;
                int seedB = StringDecoder.seedB();
                StringBuilder builder = new StringBuilder(StringDecoder.decodeMarker(1, seedB * 4 % seedB != 0 ? StringDecoder.decodeChunk("", 40, 46) : ""));
                String value = request.value;
                int seedB2 = StringDecoder.seedB();
                byte[] bytes = builder.append(URLEncoder.encode(value, StringDecoder.decodeMarker(2, seedB2 * 4 % seedB2 != 0 ? StringDecoder.decodePart("", 43) : ""))).toString().getBytes(charset);
                ((HttpConnection) target).writeBody(bytes);
            } catch (UnsupportedEncodingException e6) {
            }
        }
    }

    public boolean runPreflight() {
        boolean z = false;
        try {
            this.currentOperation = new DefaultItemListRequest(null, this, SettingsStore.getLocator().getSessionState(), SettingsStore.getLocator().getLocale());
        } catch (SettingsException e) {
            if (e.code == SettingsException.ErrorCode.UNAVAILABLE) {
                int seedD = StringDecoder.seedD();
                reportError(587, StringDecoder.decodeSlice(70, 5, seedD * 2 % seedD == 0 ? "" : StringDecoder.decodeSlice(76, 19, "")));
                return false;
            }
        }
        String body = this.currentOperation.render();
        this.currentOperation = null;
        AppController controller = (AppController) ServiceLocator.getEventBus();
        int seedD = StringDecoder.seedD();
        String value = controller.getConfigValue(StringDecoder.decodeSlice(87, 1, seedD * 4 % seedD != 0 ? StringDecoder.decodeWindow(42, "") : ""));
        int parseInt = -1;
        try {
            parseInt = Integer.parseInt(value) * 1000;
        } catch (NumberFormatException e) {
            int seedD2 = StringDecoder.seedD();
            StringDecoder.decodeSlice(4, 4, seedD2 * 4 % seedD2 != 0 ? StringDecoder.decodeStep("", 68, 41) : "");
            int seedD3 = StringDecoder.seedD();
            StringDecoder.decodeSlice(111, 2, seedD3 * 5 % seedD3 == 0 ? "" : StringDecoder.decodePart("", 83));
        }
        Objects.requireNonNull(ServiceLocator.getLogger());
        this.connection = new HttpConnection();
        ((HttpConnection) this.connection).listener = new ResponseHandler(null, this);
        Item request = new Item(ConnectionHandler.Method.POST, this.url, parseInt, body);
        loadDownloadList();
        executeRequest(request);
        String status = SettingsStore.getLocator().getString(200);
        int seedD4 = StringDecoder.seedD();
        if (status.equals(StringDecoder.decodeSlice(20, 1, seedD4 * 5 % seedD4 == 0 ? "" : StringDecoder.decodeStep("", 21, 98)))) {
            AppController appController = (AppController) ServiceLocator.getEventBus();
            appController.runOnMainThread(new AppTask(appController, true));
        } else {
            String otherStatus = SettingsStore.getLocator().getString(200);
            int seedD5 = StringDecoder.seedD();
            if (otherStatus.equals(StringDecoder.decodeSlice(73, 2, seedD5 * 3 % seedD5 != 0 ? StringDecoder.decodeBlock("", 20, 95) : ""))) {
                z = true;
            }
        }
        SettingsStore.getLocator().putValue(200, "");
        SettingsStore.getLocator().putValue(201, "");
        SettingsStore.getLocator().putValue(202, "");
        return z;
    }

    public void startAsyncDownload(InterfaceView view) {
        if (!(this.currentOperation == null)) {
            this.currentOperation = null;
        }
        try {
            this.currentOperation = new ItemListRequest(view, this, SettingsStore.getLocator().getSessionState(), SettingsStore.getLocator().getLocale());
        } catch (SettingsException e) {
            if (e.code == SettingsException.ErrorCode.UNAVAILABLE) {
                int seedC = StringDecoder.seedC();
                reportError(587, StringDecoder.decodeBlock(seedC * 5 % seedC != 0 ? StringDecoder.decodeSlice(26, 117, "") : "", 1, 30));
                return;
            }
        }
        String body = this.currentOperation.render();
        this.currentOperation = null;
        if (!(this.connection == null)) {
            this.connection = null;
        }
        Objects.requireNonNull(ServiceLocator.getLogger());
        this.connection = new HttpConnection();
        ((HttpConnection) this.connection).listener = new ResponseHandler(view, this);
        Item request = new Item(ConnectionHandler.Method.POST, this.url, -1, body);
        loadDownloadList();
        executeRequest(request);
    }

    public void recordState(int value) {
        this.state.values.setValue(2, "" + value);
    }

    public void recordResult(int result) {
        this.state.values.setValue(1, "" + result);
    }

    public void refresh() {
        refreshing = true;
        SettingsStore.getLocator().setSessionKey("");
        String host = SettingsStore.getLocator().getHost();
        if (this.currentOperation != null) {
            this.currentOperation = null;
        }
        this.currentOperation = new LoginRequest(this, host, ((DeviceInfo) SettingsStore.getLocator().appContext).getBuildTag(), ((DeviceInfo) SettingsStore.getLocator().appContext).getStoredValue(), ((DeviceInfo) SettingsStore.getLocator().appContext).getStoredId(), SettingsStore.getLocator().getSessionState(), SettingsStore.EventParams.sessionToken);
        String body = this.currentOperation.render();
        this.currentOperation = null;
        Objects.requireNonNull(ServiceLocator.getLogger());
        this.connection = new HttpConnection();
        ((HttpConnection) this.connection).listener = new ResponseHandler(null, this);
        Item request = new Item(ConnectionHandler.Method.POST, this.url, -1, body);
        loadDownloadList();
        executeRequest(request);
        refreshing = false;
        if (!SettingsStore.offline) {
            String string = SettingsStore.getLocator().getString(200);
            if (!string.equals("")) {
                int seedF = StringDecoder.seedF();
                if (string.equals(StringDecoder.decodeWindow(2, seedF * 2 % seedF != 0 ? StringDecoder.decodeChunk("", 5, 53) : ""))) {
                    SettingsStore locator = SettingsStore.getLocator();
                    locator.responseCache.clear();
                    Objects.requireNonNull(locator.appContext);
                }
                if (!SettingsStore.getLocator().getString(201).equals("")) {
                    SettingsStore.getLocator().secretStore.setHomeEntryNo(0);
                    AppController controller = (AppController) ServiceLocator.getEventBus();
                    int parseInt = Integer.parseInt(string);
                    controller.reportError(parseInt, null, null);
                }
            }
        }
    }

    @Override
    public void onFinished() {
        disconnectConnection();
        SettingsStore.getLocator().scheduleRetry(this.retryDelay);
    }

    public void notifyMessage(InterfaceView view, int code, String message) {
        SettingsStore.getLocator().notifyInterface(view, code, message);
    }

    public String getVersionHash() {
        return this.state.getHomeEntryTag();
    }

    public int getStoredProgress() {
        return Integer.parseInt(this.state.values.getValue(1));
    }

    public String getSessionId() {
        return String.valueOf(((DeviceInfo) SettingsStore.getLocator().appContext).getStoredCount());
    }

    public void handleResponse(InterfaceView view, Item request, StringBuffer stringBuffer) {
        this.skipReport = false;
        String stringBuffer2 = stringBuffer.toString();
        int seedC = StringDecoder.seedC();
        if (stringBuffer2.startsWith(StringDecoder.decodeBlock(seedC * 5 % seedC == 0 ? "" : StringDecoder.decodeSlice(63, 125, ""), 4, 54))) {
            reportError(547, stringBuffer.toString().substring(stringBuffer.toString().indexOf("") + 1));
            return;
        }
        Session session = Session.createHandler(view, stringBuffer, this);
        if (session == null) {
            reportError(241, "");
            return;
        }
        String hostName = Session.hostName;
        int seedC2 = StringDecoder.seedC();
        if (!hostName.equals(StringDecoder.decodeBlock(seedC2 * 4 % seedC2 != 0 ? StringDecoder.decodeBlock("", 43, 121) : "", 5, 70))) {
            reportError(257, "");
            return;
        }
        if (!Session.userName.equals(SettingsStore.getLocator().getAccountName())) {
            reportError(263, "");
            return;
        }
        clearPendingStatus();
        disconnectConnection();
        if (session instanceof StartupTask) {
            StartupTask startupTask = (StartupTask) session;
            session.process(this);
            reportError(593, startupTask.title);
            return;
        }
        if (getVersionHash().trim().equals("")) {
            int mode = Session.mode;
            if (mode != 110 && mode != 111) {
                if (mode != 0) {
                    reportError(281, "");
                    return;
                }
            } else {
                if (Session.token.trim().equals("")) {
                    reportError(271, "");
                    return;
                }
                this.state.values.setValue(0, Session.token);
            }
        } else if (!getVersionHash().equals(Session.token)) {
            int mode = Session.mode;
            if (mode != 110 && mode != 111 && mode != 0) {
                reportError(337, "");
                return;
            }
            if (Session.token.trim().equals("")) {
                reportError(283, "");
                return;
            }
            this.state.values.setValue(0, Session.token);
        }
        getStoredProgress();
        if (Session.mode == 2) {
            recordResult(Session.level);
            reportError(379, "");
            return;
        }
        recordState(Session.level);
        String responseHost = Session.hostName;
        int seedC3 = StringDecoder.seedC();
        if (responseHost.equals(StringDecoder.decodeBlock(seedC3 * 4 % seedC3 == 0 ? "" : StringDecoder.decodeSpan(7, 60, ""), 1, 120))) {
            if (((CounterStep) session).counter != 0) {
                reportError(317, "");
            }
            return;
        }
        if (session instanceof RedirectTask) {
            if (((RedirectTask) session).code != 0) {
                int seedC4 = StringDecoder.seedC();
                reportError(569, StringDecoder.decodeBlock(seedC4 * 4 % seedC4 != 0 ? StringDecoder.decodeRange(37, 43, "") : "", 5, 103));
                return;
            }
            this.skipReport = true;
        }
        if (session.process(this) && !this.skipReport) {
            SettingsStore.getLocator().scheduleRetry(this.retryDelay);
        }
    }

    public static PackageDownloader getInstance() {
        if (instance == null) {
            instance = new PackageDownloader();
            instance.state = SettingsStore.getLocator().context;
        }
        return instance;
    }

    public void reportError(int code, String message) {
        disconnectConnection();
        clearPendingStatus();
        SettingsStore.getLocator().showError(code, message, refreshing);
    }
}
