package app.client.core.download.messages;

import app.flow.step.RequestBuilder;
import app.settings2.SettingsStore;
import f.b.s0.download.PackageDownloader;

/**
 * The request of a terminal that has no session token yet: the common header, then the host the
 * terminal talks to.
 */
public class MessageTask extends RequestBuilder {

    public MessageTask(PackageDownloader downloader, String host) {
        super(downloader, SettingsStore.getLocator().getSessionState(), SettingsStore.getLocator().getLocale());
        Field2 hostField = new Field2();
        hostField.align = 1;
        hostField.width = host.length();
        hostField.value = host;
        this.trailer.addElement(hostField);
    }
}
