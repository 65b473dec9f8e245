/*
 * Callback for reporting progress, messages, coded errors, a result string and completion.
 */
package app.core2;

public interface ProgressCallback {
	public void onProgress(int percent);
	public void onMessage(String message);
	public void onError(int errorCode, String errorMessage);
	public void onResult(String result);
	public void onComplete();
}
