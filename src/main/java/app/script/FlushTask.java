/*
 * Runnable that flushes the shared PendingAction instance; StateSync posts it to the main thread.
 */
package app.script;

import app.settings2.PendingAction;

public final class FlushTask implements Runnable {
   @Override
   public final void run() {
      PendingAction.instance().flush();
   }
}
