package app.keyboard.config;

import app.bridge4.VerifierProvider;
import app.core.AppComponents;
import app.core.session.ssl.SslPolicy;
import f.b.s0.base64.RandomSource;
import f.b.s0.download.PackageDownloader;
import f.b.s0.download.ResponseHandler;
import app.net.tls.VerifierChain;
import app.settings2.SettingsStore;
import app.store.model.ConnectionHandler;
import app.store.model.Item;
import app.store.model.ResponseCallback;
import lib.strings.decode.StringDecoder;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/*
 * The connection handler for a single http request.
 * Writes the request body and reads the response, reporting the result to the listener.
 */
public final class HttpConnection implements ConnectionHandler {
	
	public ResponseCallback listener; // the observing caller

	// The current state of this request.
	public Item requestState;
	public HttpURLConnection connection = null;
	public List<Map<String, String>> pendingHeaders;

	@Override
	public void writeBody(byte[] body) {
		if(requestState.holder != ConnectionHandler.Phase.READY){
			int n = StringDecoder.cutFactor();
			throw new RuntimeException(StringDecoder.decodeCut(3, 102, (n * 5) % n == 0 ? "" : StringDecoder.decodeJoin("", 66, 3)));
		}
		OutputStream os = null;
		try {
			os = connection.getOutputStream();
			os.write(body);
			os.flush();
			os.close();
			readResponse();
		} catch(IOException e){
			notifyError(ResponseCallback.Status.ERROR, "");
		} finally {
			if(os != null) try {
				os.close();
			} catch(IOException ignored) {
			}
		}
	}

	public final void readResponse() {
		BufferedInputStream bis = null;
		ByteArrayOutputStream baos = null;
		ByteBuffer buffer = null;
		try {
			bis = new BufferedInputStream(connection.getInputStream());
			final int code = connection.getResponseCode();
			if(code != HttpURLConnection.HTTP_OK){
				notifyError(ResponseCallback.Status.BAD_STATUS, String.valueOf(code));
				return;
			}
			final int len = connection.getContentLength();
			if(len < 0){
				baos = new ByteArrayOutputStream();
			} else {
				buffer = ByteBuffer.allocate(len);
			}
			
			int tmpLen = 0;
			byte[] tmp = new byte[1024];
			while((tmpLen = bis.read(tmp)) != -1){
				if(buffer != null){
					buffer.put(tmp, 0, tmpLen);
				} else if(baos != null){
					baos.write(tmp, 0, tmpLen);
				}
			}
			bis.close();
			
			if(buffer == null && baos != null){
				buffer = ByteBuffer.wrap(baos.toByteArray());
			} else {
				buffer.flip();
			}
			
			notifyResponse(buffer);
			
		} catch(IOException e){
			notifyError(ResponseCallback.Status.ERROR, "");
		} finally {
			if(bis != null) try {
				bis.close();
			} catch(IOException ignored) {
			}
		}
	}

	public final void notifyError(ResponseCallback.Status status, String res) {
		final ResponseCallback listener = this.listener;
		if(listener == null) return;
		
		final PackageDownloader downloader = ((ResponseHandler) listener).downloader;
		downloader.disconnectConnection();
		PackageDownloader.clearPendingStatus();
		// Map the status, by its position, to the reported error code.
		int code = 269;
		switch(status.ordinal()){
			case 1:
				code = 211;
				break;
			case 2:
			case 3:
				break;
			case 4:
				code = 233;
				break;
			case 5:
				code = 577;
				break;
			case 6:
				code = 571;
				break;
			default:
				code = 227;
				break;
		}
		downloader.reportError(code, res);
	}

	public final void notifyResponse(ByteBuffer buffer){
		final ResponseCallback listener = this.listener;
		if(listener == null) return;
		
		final Item item = requestState;
		final ResponseHandler handler = (ResponseHandler) listener;
		final StringBuffer text = new StringBuffer().append(ResponseHandler.charset.decode(buffer));
		handler.downloader.handleResponse(handler.view, item, text);
	}
	
	public final void configureGet() throws ProtocolException {
		int n = StringDecoder.joinFactor();
		connection.setRequestMethod(StringDecoder.decodeJoin((n * 2) % n == 0 ? "" : StringDecoder.decodeSlice("", 73, 66), 3, 102));
		connection.setDoInput(true);
		connection.setDoOutput(false);
	}

	public final void configurePost() throws ProtocolException {
		final int n = StringDecoder.secondFactor();
		connection.setRequestMethod(StringDecoder.decodeSecond(53, 3, ((n * 3) % n != 0 ? StringDecoder.decodeThird(4, 48, "") : "")));
		applyHeaders();
		connection.setDoInput(true);
		connection.setDoOutput(true);
	}
	
	public final void setTimeouts(int readTimeout, int connTimeout){
		connection.setConnectTimeout(connTimeout);
		connection.setReadTimeout(readTimeout);
	}
	
	public final void applyRequestId(){
		int n = StringDecoder.sliceFactor();
		String key = StringDecoder.decodeSlice((n * 5) % n != 0 ? StringDecoder.decodeKey(122, "") : "", 83, 2);
		String idsStr = SettingsStore.getSettings().context.values.getValue(10);
		if(idsStr.equalsIgnoreCase("")){
			RandomSource rnd = RandomSource.getInstance();
			idsStr = String.valueOf(Math.abs(rnd.nextLong()));
			SettingsStore.getSettings().context.values.setValue(10, idsStr);
		}
		connection.setRequestProperty(key, idsStr);
	}

	public final void applyHeaders(){
		applyRequestId();
		if(pendingHeaders != null && pendingHeaders.size() > 0){
			for(Map<String, String> item : pendingHeaders){
				for(Map.Entry<String, String> e : item.entrySet()){
					final String name = e.getKey();
					final String val = e.getValue();
					if(name == null || name.length() <= 0) continue;
					if(val == null || val.length() <= 0) continue;
					connection.setRequestProperty(name, val);
				}
			}
			pendingHeaders.clear();
		}
	}
	
	public final void configureHostnameVerifier(){
		final SslPolicy sslPolicy = AppComponents.sslPolicy;
		if(sslPolicy instanceof VerifierProvider){
			VerifierChain v = (VerifierChain) VerifierProvider.verifier.getValue();
			if(connection instanceof HttpsURLConnection){
				final HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
				httpsConnection.setHostnameVerifier(v);
			}
		}
	}
	
}
