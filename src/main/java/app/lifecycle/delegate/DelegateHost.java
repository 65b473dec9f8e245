package app.lifecycle.delegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.maps.ipc.BundleUtils;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import maps.fragment.MapSupportFragment;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ConnectionErrorMessages;

import java.util.LinkedList;

/**
 * Forwards lifecycle calls to a LifecycleDelegate and buffers them while the delegate is not
 * available yet.
 *
 * @param <T> the type of LifecycleDelegate being used.
 */
@KeepForSdk
public abstract class DelegateHost<T extends LifecycleDelegate> {
  public LinkedList<PendingAction> pendingActions;
  public Bundle savedInstanceState;
  public T delegate;
  public final DelegateCreator<T> creator = new DelegateListener(this);

  /**
   * Shows the error message from {@link GoogleApiAvailability} on the provided view, with a
   * button that starts the error resolution intent when there is one.
   */
  @KeepForSdk
  public void showErrorView(FrameLayout frameLayout) {
      GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
      Context context = frameLayout.getContext();
      int checkError = availability.isGooglePlayServicesAvailable(context);

      String text = ConnectionErrorMessages.getErrorMessage(context, checkError);
      String action = ConnectionErrorMessages.getErrorDialogButtonMessage(context, checkError);

      LinearLayout layout = new LinearLayout(frameLayout.getContext());
      layout.setOrientation(LinearLayout.VERTICAL);
      layout.setLayoutParams(new FrameLayout.LayoutParams(
              FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
      frameLayout.addView(layout);

      TextView textView = new TextView(frameLayout.getContext());
      textView.setLayoutParams(new FrameLayout.LayoutParams(
              FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
      textView.setText(text);
      layout.addView(textView);


      Intent intent = availability.getErrorResolutionIntent(context, checkError, null);

      // The button is only offered when the error can be resolved
      if (intent != null) {
          Button button = new Button(context);
          button.setId(android.R.id.button1);
          button.setLayoutParams(new FrameLayout.LayoutParams(
                  FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
          button.setText(action);
          layout.addView(button);
          button.setOnClickListener(new StartIntentListener(context, intent));
      }
  }

  /**
   * Writes the delegate's state into the given bundle. While there is no delegate, the buffered
   * state is written instead.
   */
  @KeepForSdk
  public void onCreate2(Bundle savedInstanceState) {
      if (this.delegate != null) {
          MapSupportFragment.FragmentStub stub = (MapSupportFragment.FragmentStub) this.delegate;
          try {
              Bundle remoteState = new Bundle();
              BundleUtils.copyParcelableExtras(savedInstanceState, remoteState);
              stub.remoteDelegate.onSaveInstanceState(remoteState);
              BundleUtils.copyParcelableExtras(remoteState, savedInstanceState);
          } catch (RemoteException e) {
              throw new RuntimeRemoteException(e);
          }
      } else {
          if(this.savedInstanceState != null){
              savedInstanceState.putAll(this.savedInstanceState);
          }
      }
  }

  /**
   * Applies the action right away when the delegate exists. Otherwise the action is queued, the
   * given state is merged into the buffered state and the delegate is requested.
   */
  public final void dispatch(Bundle savedInstanceState, PendingAction action) {
      if (this.delegate != null) {
          action.apply(delegate);
      } else {
          if (pendingActions == null) {
              pendingActions = new LinkedList<>();
          }
          // Queued actions are applied in order once the LifecycleDelegate is set
          pendingActions.add(action);
          if (savedInstanceState != null) {
              if (this.savedInstanceState == null) {
                  this.savedInstanceState = (Bundle) savedInstanceState.clone();
              } else {
                  this.savedInstanceState.putAll(savedInstanceState);
              }
          }

          ((MapSupportFragment.FragmentDelegate) this).mapHandle =
                  (DelegateCreator<MapSupportFragment.FragmentStub>) (DelegateCreator) creator;
          ((MapSupportFragment.FragmentDelegate) this).createMapIfReady();
      }
  }

  @KeepForSdk
  public DelegateHost() {}

  /**
   * Drops pending actions from the end of the queue while their state is at or above the given
   * state.
   */
  public final void discardPendingStates(int last) {
      while(!pendingActions.isEmpty() && pendingActions.getLast().getState() >= last) {
          pendingActions.removeLast();
      }
  }

  /**
   * A lifecycle call that can be buffered until the delegate is available. The state orders the
   * calls.
   */
  public interface PendingAction {
      void apply(LifecycleDelegate delegate);
      int getState();
  }

}
