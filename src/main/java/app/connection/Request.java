/*
 * Base for a request that carries a type code, a serial and a Bundle payload, and reports its
 * outcome through its own TaskCompletionSource. A responder completes it with setResult or fails
 * it with a RequestException through fail. Both write straight to the completion source's task, so
 * anything waiting on that task sees the value or the exception. toString shows the serial and
 * type.
 */
package app.connection;

import tasks.TaskCompletionSource;

import android.os.Bundle;
import android.util.Log;

import common.text.decoding.StringDecoder;

public abstract class Request<T> {
  /**
   * Created per instance, so each request completes its own task.
   */
  public final TaskCompletionSource<T> completionSource = new TaskCompletionSource<>();
  public final Bundle data;
  public final int type;
  public final int serial;

  public Request(int type, int serial, Bundle data) {
    this.type = type;
    this.serial = serial;
    this.data = data;
  }

  /**
   * The log check only affects whether the conversions inside it run; the task is completed either
   * way.
   */
  public final void setResult(T result) {
      int seed = StringDecoder.rotateSeed();
      if (Log.isLoggable(StringDecoder.decodeRotate(119, 3, seed * 2 % seed != 0 ? StringDecoder.decodeRotate(36, 94, "") : ""), 3)) {
        // debug messages are decoded but never written
        int seed1 = StringDecoder.rotateSeed();
        StringDecoder.decodeRotate(32, 4, seed1 * 3 % seed1 != 0 ? StringDecoder.decodeMix(19, 45, "") : "");
      String requestText = String.valueOf(this);
      String resultText = String.valueOf(result);
      requestText.length();
      resultText.length();
       int seed2 = StringDecoder.rotateSeed();
       StringDecoder.decodeRotate(83, 5, seed2 * 3 % seed2 != 0 ? StringDecoder.decodeXor(109, "") : "");
       int seed3 = StringDecoder.rotateSeed();
       StringDecoder.decodeRotate(121, 5, seed3 * 2 % seed3 == 0 ? "" : StringDecoder.decodeBlock("", 104, 32));
    }

    this.completionSource.task.setResult(result);
  }

  /**
   * Completes the task exceptionally with the given RequestException, so its code reaches whoever
   * observes the task.
   */
  public final void fail(RequestException exception) {
    int seed = StringDecoder.reverseSeed();
    if (Log.isLoggable(StringDecoder.decodeReverse(seed * 2 % seed != 0 ? StringDecoder.decodeMix(55, 62, "") : "", 4), 3)) {
        int seed1 = StringDecoder.reverseSeed();
        StringDecoder.decodeReverse(seed1 * 5 % seed1 != 0 ? StringDecoder.decodeXor(14, "") : "", 2);
        String requestText = String.valueOf(this);
        String exceptionText = String.valueOf(exception);
        requestText.length();
        exceptionText.length();
        int seed2 = StringDecoder.reverseSeed();
        StringDecoder.decodeReverse(seed2 * 2 % seed2 == 0 ? "" : StringDecoder.decodeSwap("", 68, 60), 3);
        int seed3 = StringDecoder.reverseSeed();
        StringDecoder.decodeReverse(seed3 * 4 % seed3 != 0 ? StringDecoder.decodeShift(54, 48, "") : "", 5);
    }

    this.completionSource.task.setException(exception);
  }

  @Override
  public String toString() {
      int serial = this.serial;
      int type = this.type;
      // 55 is only an initial capacity; the builder grows if the text is longer.
      StringBuilder builder = new StringBuilder(55);
      int seed = StringDecoder.swapSeed();
      StringBuilder withSerial = builder.append(StringDecoder.decodeSwap(seed * 3 % seed == 0 ? ""
          : StringDecoder.decodeXor(126, ""), 83, 5)).append(serial);
      int seed1 = StringDecoder.swapSeed();
      StringBuilder withType = withSerial.append(StringDecoder.decodeSwap(seed1 * 5 % seed1 != 0
          ? StringDecoder.decodeRotate(38, 118, "") : "", 52, 6)).append(type);
      int seed2 = StringDecoder.swapSeed();
      // The text always ends with a literal false followed by an empty string.
      return withType.append(StringDecoder.decodeSwap(seed2 * 2 % seed2 != 0
          ? StringDecoder.decodePairs("", 69, 107) : "", 31, 5))
          .append(false).append("").toString();
  }
}
