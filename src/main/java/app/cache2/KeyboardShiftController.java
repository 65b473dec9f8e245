package app.cache2;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import app.core2.AppController;
import app.core2.BarAwareActivity;
import app.core2.ConfigurationActivity;
import app.layout.component.CellLayoutBase;
import app.layout.component.FixedHeightContainer;
import app.layout.component.FloatingPanel;
import app.text.StringDecoder;
import app.ui.component.PanelComponent;
import app.layout.LayoutUtils;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPanel;

public class KeyboardShiftController {

    public PanelComponent host;
    public PanelComponent popup = null;
    public FixedHeightContainer fedPanel = null;//the scrollable container holding the panel
    public FloatingPanel panel;//the panel to shift when the keyboard opens
	public boolean monitoring = false;
	public int lastHeight = 0;
    public int savedTop = 0;
    public int savedHeight = 0;
	public boolean shifted = false;
	public Handler handler = null;
	public Runnable pendingRunnable = null;
	public View focusedView = null;
	public boolean active = false;

	public KeyboardShiftController(PanelComponent host, FloatingPanel keyboardPanel) {
		this.host = host;
		this.panel = keyboardPanel;
	}
	
	@Override
	public int hashCode() {
		if (host != null)
			return host.hashCode();
		return super.hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof KeyboardShiftController)
			return this.host == ((KeyboardShiftController)obj).host;
		return super.equals(obj);
	}

    public final FixedHeightContainer findFedPanel(FloatingPanel panel) {
        if (panel.getParent() instanceof FixedHeightContainer)
            return (FixedHeightContainer)panel.getParent();
        else if (panel.getParent() instanceof FloatingPanel)
            return findFedPanel((FloatingPanel)panel.getParent());
        return null;
    }

	public final int getVisibleHeight() {
		Rect r = new Rect();
		View decorView = host.activity.getWindow().getDecorView();
		//Retrieve the visible height
		decorView.getWindowVisibleDisplayFrame(r);
		return r.height();
	}
	
	public final void scheduleCheck(int attempts) {
		//Schedule check
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			pendingRunnable = null;
			handler = null;
		}
		handler = new Handler(Looper.getMainLooper());
		pendingRunnable = new Runnable() {
			@Override
			public void run() {
				if (!active)
					return;
				if (((ConfigurationActivity)AppController.getInstance().getActivity()).isKeyboardOpen()) {
                    if (fedPanel != null) {
                        showPopup(fedPanel);
                        requestParentLayout();

                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                adjustScroll(KeyboardShiftController.this);
                            }
                        }, 100);
                    } else
                        applyShift(KeyboardShiftController.this);

					new KeyboardMonitor().start();
				} else {
					host.applyPadding();
					requestParentLayout();
					//if failed attempt, retry to check in some ms
					if (attempts < 4) {
						scheduleCheck(attempts + 1);
					}
				}
			}
		};
		handler.postDelayed(pendingRunnable, attempts == 0 ? 700 : 500);
	}
	
	public boolean showForComponent(final ComponentHolder m) {
		if (host.containsComponent(m.getVTUIComponent())) {
		    if (panel != null && !shifted) {
                    monitoring = false;
                    focusedView = m.getComponentView();
                    active = true;

                    if (!panel.rendered) {
                        //set delay to let the keyboard panel render first
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showForComponent(m);
                            }
                        }, 500);
                        return true;
                    }

                    fedPanel = findFedPanel(panel);

                    shifted = true;
                    //reset the panel and save its original position
                    if (savedHeight == 0) {
                        panel.setOnLoadEffectExecuted(false);
                        panel.setEffects(null, null);
                        panel.setTranslationX(0);
                        panel.setTranslationY(0);
                        panel.setPaddings(0, 0, 0, 0);
                        panel.setMarginPercentages(0, 0, 0, 0);

                        savedHeight = LayoutUtils.getScreenTop(panel) + panel.getFixedHeight();
                        savedTop = panel.getTop();
                    }
                    monitoring = true;
                    new Handler(Looper.getMainLooper()).postDelayed(new RetryShiftRunnable(this, 0), 100);
		    }
            return true;
		}
		return false;
	}

	public final void requestParentLayout() {
		if (panel.getParent() != null)
			panel.getParent().requestLayout();
	}
	
	public static void adjustScroll(KeyboardShiftController controller) {
        controller.lastHeight = controller.getVisibleHeight();
        if (controller.fedPanel instanceof ViewGroup) {
            ViewGroup vContainer = (ViewGroup)controller.fedPanel;
            int keyboardOffset = controller.lastHeight - LayoutUtils.getScreenTop(vContainer);
            int panelTop = LayoutUtils.getRelativeTop(vContainer, controller.panel);
            int panelTotalHeight = panelTop + controller.panel.getMeasuredHeight();
            int navigationBarHeight = 0;
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                //Check that device does not have separate back / home keys
                boolean hasHardwareKeys = false;
                if (android.os.Build.VERSION.SDK_INT < 23) {
                    boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
                    boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
                    hasHardwareKeys = hasBackKey && hasHomeKey;
                }
                if (!hasHardwareKeys)
                    navigationBarHeight = LayoutUtils.navigationBar.getHeight();
            }
            int panelBottom = panelTotalHeight - keyboardOffset - navigationBarHeight;
            if (vContainer.getScrollY() < panelBottom) {
                controller.shifted = true;
                vContainer.setScrollY(panelBottom);
            }
        }
	}
	
	public class KeyboardMonitor extends Thread {
		@Override
		public void run() {
			boolean keep = true;

			while(keep && monitoring) {
				try {
					Thread.sleep(100);
					//Check that keyboard is still open
					int screenHeight = host.activity.getWindow().getDecorView().getHeight() - BarAwareActivity.GLbarHeight;
					if (android.os.Build.VERSION.SDK_INT >= 23) {
                        screenHeight = screenHeight -  host.activity.getWindow().getDecorView().getRootWindowInsets().getStableInsetBottom();
                    }
					int webViewHeight = getVisibleHeight();
					keep = webViewHeight < screenHeight - 25;
					if (keep && shifted) {
                        if (lastHeight != webViewHeight) {
                            final int visibleHeight = webViewHeight;
                            AppController.getInstance().runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!shifted || lastHeight == visibleHeight)
                                        return;
                                    if (fedPanel != null) {
                                        adjustScroll(KeyboardShiftController.this);
                                    } else
                                        applyShift(KeyboardShiftController.this);
                                }
                            });
                        }
                    }
				} catch (InterruptedException i) {
					keep = false;
				}
			}
			AppController.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					dismiss();
					// the decoded strings are not used
					StringDecoder.unscramble("@n#,<3)|Nnxy2? 79\u000e{Zu~r7\u0006$,+rpw}", 116, 4);
					StringDecoder.unscramble("A.5oa.\"u2:'5R>+iu(9", 97, 1);
				}
			});
		}
	}

    public static void applyShift(KeyboardShiftController controller) {
        controller.lastHeight = controller.getVisibleHeight();
        int heightDiff = controller.lastHeight - controller.savedHeight;
        int panelTop = controller.savedTop + 1 + heightDiff;

        if (android.os.Build.VERSION.SDK_INT >= 21) {
            //from Lollipop on, the bar height is added as well
            panelTop += BarAwareActivity.GLbarHeight;
        }
        int newPanelTop = Math.min(panelTop, controller.savedTop);
        if (newPanelTop > 0 && newPanelTop + controller.panel.getFixedHeight() < LayoutUtils.getScreenHeight() / 2.5) {
            controller.host.applyPadding();
            controller.requestParentLayout();
            //save the current position again
            controller.savedHeight = LayoutUtils.getScreenTop(controller.panel) + controller.panel.getFixedHeight();
            controller.savedTop = controller.panel.getTop();
            controller.dismiss();
            return;
        }
        controller.shifted = true;
        // change panel position
        controller.panel.setPositionValues(controller.panel.getAleftPercentage(), controller.panel.getAleftFixed(), controller.panel.getAtopPercentage(), newPanelTop, controller.panel.getzIndex(), CellLayoutBase.PositionType.FIXED);
        //force screen update
        AppController.getInstance().getActivity().runOnUiThread(new LayoutRequestRunnable(controller));
    }
	
	public void dismiss() {
		if (popup != null) {
			popup.release();
			popup = null;
		}
		if (active && shifted) {
			if (android.os.Build.VERSION.SDK_INT > 27) {
				if (focusedView != null && fedPanel == null) {
					Activity a = AppController.getInstance().getActivity();
					InputMethodManager imm = (InputMethodManager)a.getSystemService(StringDecoder.unscramble("d|')u\u0019&ua20`", 37, 4));
					imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
					focusedView.clearFocus();
					focusedView.dispatchWindowFocusChanged(false);
				}
			}
			if (shifted) {
				shifted = false;
				host.applyPadding();
				requestParentLayout();
			}
			//check again whether the keyboard is still open
			scheduleCheck(0);
		}
	}

    public final void showPopup(FixedHeightContainer fedPanel) {
	    if (popup != null) return;

        app.layout.component.PanelComponent p = fedPanel.getPanelView();
        if (p instanceof FloatingPanel) {
            FloatingPanel panelView = (FloatingPanel) p;
            //Retrieve the last element in the container to get the height used
            int maxBottom = 0;
            for (int i = 0; i < panelView.getChildCount(); i++) {
                View c = panelView.getChildAt(i);
                if (c.getTop() + c.getHeight() > maxBottom)
                    maxBottom = c.getTop() + c.getHeight();
            }

            ConfigurationVisualComponent configurationVisualComponent = ConfigurationVisualComponentVTPanel.buildComponent();
            configurationVisualComponent.putAttribute(StringDecoder.decode(4, 93, "%=|e=/ln\tcg1"), StringDecoder.decode(4, 122, "'*%\")>'."));
            configurationVisualComponent.putAttribute(StringDecoder.decode(4, 62, "4G>\u007f"), "" + maxBottom + StringDecoder.decode(4, 66, "%o"));
            configurationVisualComponent.putAttribute(StringDecoder.decode(3, 12, "<ee\u007fld"), StringDecoder.decode(1, 84, "gvh&"));
            configurationVisualComponent.putAttribute(StringDecoder.decode(5, 87, "!$`/:"), StringDecoder.decode(1, 84, "cv*<5"));
            configurationVisualComponent.putAttribute(StringDecoder.decode(4, 10, "90hwI~a~"), StringDecoder.decode(2, 10, "'/rt"));

            ConfigurationActivity activity = (ConfigurationActivity) AppController.getInstance().getActivity();
            popup = new PanelComponent(activity);
            popup.component = configurationVisualComponent;
            popup.inheritAttributes(host.parent);
            popup.attach(true);
        }
    }

}
