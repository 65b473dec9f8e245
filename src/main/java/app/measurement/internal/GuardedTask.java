package app.measurement.internal;

import support.text.Strings;

/**
 * An AppComponent that tracks whether it has been started.
 */
public abstract class GuardedTask extends AppComponent {

  public boolean started;

  public GuardedTask(AppContext service) {
    super(service);
    this.app.componentCount++;
  }

  /**
   * Throws if this AppComponent has not been started.
   */
  public final void checkStarted() {
    if (!started) {
      int guard;
      throw new IllegalStateException(Strings.StringDecoder.decodeKeyed(4, (guard = Strings.StringDecoder.keyedCheck()) * 4 % guard == 0 ? "" : Strings.StringDecoder.decodeMixed(109, 4, "")));
    }
  }

  public abstract boolean isSkipped();

  /**
   * Allows clients to perform post-initialization startup operations.
   */
  public void onStart() {
  }

  /**
   * Starts the AppComponent.
   */
  public final void start() {
    if (started) {
      int guard;
      throw new IllegalStateException(Strings.StringDecoder.decodeShifted((guard = Strings.StringDecoder.shiftedCheck()) * 3 % guard != 0 ? Strings.StringDecoder.decodeScrambled("", 100) : "", 3, 103));
    }
    onStart();
    app.startedComponentCount.incrementAndGet();
    started = true;
  }

  /**
   * Marks the AppComponent started unless {@link #isSkipped()} returns true.
   */
  public final void tryStart() {
    if (started) {
      int guard;
      throw new IllegalStateException(Strings.StringDecoder.decodeSeeded(99, 4, (guard = Strings.StringDecoder.seededCheck()) * 5 % guard != 0 ? Strings.StringDecoder.decodeSalted(94, "") : ""));
    } else if (!isSkipped()) {
      app.startedComponentCount.incrementAndGet();
      started = true;
    }
  }
}
