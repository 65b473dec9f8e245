/*
 * Runnable that forwards the listener's value to the app controller within its panel's scope.
 */
package app.ui.component;

import app.core2.AppController;

public class NavigationTask implements Runnable {
  public final PanelRefreshListener listener;

  @Override
  public void run() {
    AppController.getInstance().forward(listener.panel.scope, listener.value);
  }

  public NavigationTask(PanelRefreshListener refreshListener) {
    listener = refreshListener;
  }
}
