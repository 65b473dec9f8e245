package f.b.s0.download;

import java.nio.charset.Charset;

import app.core3.InterfaceView;
import app.store.model.ResponseCallback;
import util.text.codec.StringDecoder;

public final class ResponseHandler implements ResponseCallback {
    public static final Charset charset;

    public InterfaceView view;

    public PackageDownloader downloader;

    public ResponseHandler(InterfaceView view, PackageDownloader downloader) {
        this.view = view;
        this.downloader = downloader;
    }

    static {
        int seedD = StringDecoder.seedD();
        charset = Charset.forName(StringDecoder.decodeSlice(31, 2, seedD * 4 % seedD == 0 ? "" : StringDecoder.decodeRange(62, 74, "")));
    }
}
