/*
 * Hosts a remote map inside a support Fragment by forwarding each lifecycle step to a remote
 * MapFragmentDelegate. FragmentDelegate, held in controller, creates that delegate once both an
 * activity and a delegate listener are present, and FragmentStub wraps it and makes the remote
 * calls. Until the delegate exists, map callbacks wait in pendingCallbacks, and lifecycle steps
 * either go through DelegateHost.dispatch or are discarded by a state code. RemoteExceptions are
 * rethrown as RuntimeRemoteException, and Bundles given to the remote are copied through fresh
 * Bundles before and after each call.
 */
package maps.fragment;

import app.lifecycle.delegate.CreateAction;
import app.lifecycle.delegate.CreateViewAction;
import app.lifecycle.delegate.DelegateListener;
import app.lifecycle.delegate.DelegateCreator;
import app.lifecycle.delegate.DelegateHost;
import app.lifecycle.delegate.InflateAction;
import app.lifecycle.delegate.LifecycleDelegate;
import app.lifecycle.delegate.ObjectWrapper;
import app.lifecycle.delegate.PauseAction;
import app.lifecycle.delegate.RemoteCreator;
import app.lifecycle.delegate.ResumeAction;
import app.maps.ipc.BundleUtils;
import app.maps.ipc.MapCreator;
import app.maps.ipc.MapFragmentDelegate;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import app.text.StringCodec;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;
import com.google.android.gms.maps.GoogleMapOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MapSupportFragment extends Fragment {

    /**
     * Created with the fragment itself and shared by every lifecycle override; its delegate field
     * decides whether a call goes straight to the remote or takes the pending path.
     */
    public final FragmentDelegate controller = new FragmentDelegate(this);


    /**
     * Sets a callback object which will be triggered when the GoogleMap instance is ready to be
     * used.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        // Throws unless called on the main thread; the check's message text comes from
        // StringCodec.
        int salt = StringCodec.salt();
        Preconditions.checkMainThread(StringCodec.decode(salt * 5 % salt != 0 ? StringCodec.decode("", 55)
                : "", 6, 45));
        FragmentDelegate controller = this.controller;
        LifecycleDelegate lifecycleDelegate = controller.delegate;
        // With a delegate in place the callback goes to the remote at once, wrapped in
        // MapReadyWrapper.
        if (lifecycleDelegate != null) {
            FragmentStub stub = (FragmentStub) lifecycleDelegate;
            try {
                stub.remoteDelegate.getMapAsync(new MapReadyWrapper(callback));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            // Otherwise it waits in the list until createMapIfReady hands it over; the list keeps
            // duplicates, so a callback added twice is forwarded twice.
            controller.pendingCallbacks.add(callback);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentDelegate controller = this.controller;
        // The activity is stored first because createMapIfReady returns early while it is null.
        controller.activity = activity;
        controller.createMapIfReady();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DelegateHost delegateHost = controller;
        delegateHost.dispatch(savedInstanceState, new CreateAction(delegateHost, savedInstanceState));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle bundle) {
        DelegateHost controller = this.controller;
        // The FrameLayout is created before dispatch and handed to CreateViewAction; it is
        // returned whether or not a map was created.
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        controller.dispatch(bundle, new CreateViewAction(controller, frameLayout, inflater, container, bundle));
        // No delegate after dispatch means no map was created, so the container shows the error
        // view instead.
        if (controller.delegate == null) {
            controller.showErrorView(frameLayout);
        }
        // A clickable container consumes touches on its empty areas instead of letting them reach
        // views underneath.
        frameLayout.setClickable(true);
        return frameLayout;
    }

    @Override
    public void onDestroy() {
        DelegateHost controller = this.controller;
        // onDestroy, onDestroyView, onPause and onStop share one pattern: forward to the remote
        // when a delegate exists, otherwise discard pending state with a per-step code, then call
        // super.
        if (controller.delegate != null) {
            FragmentStub stub = (FragmentStub) controller.delegate;
            try {
                stub.remoteDelegate.onDestroy();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            controller.discardPendingStates(1);
        }
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        DelegateHost controller = this.controller;
        if (controller.delegate != null) {
            FragmentStub stub = (FragmentStub) controller.delegate;
            try {
                stub.remoteDelegate.onDestroyView();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            controller.discardPendingStates(2);
        }
        super.onDestroyView();
    }

    @Override
    public void onInflate(Activity activity,AttributeSet attributeSet,Bundle bundle) {
        // Inflation runs under a permit-all StrictMode thread policy built from the current one,
        // so the options parsing and map creation done here are not reported as policy violations.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
        try {
            super.onInflate(activity, attributeSet, bundle);
            FragmentDelegate controller = this.controller;
            controller.activity = activity;
            // Stores the activity and tries creation here too, so it does not depend on onAttach
            // having run; createMapIfReady returns early once a delegate exists.
            controller.createMapIfReady();
            // Options come from the XML attributes given at inflation and travel to
            // FragmentStub.onInflateMap inside a Bundle under a StringCodec-built key.
            GoogleMapOptions googleMapOptions = GoogleMapOptions.createFromAttributes(activity, attributeSet);
            Bundle options = new Bundle();
            int shift = StringCodec.shift();
            options.putParcelable(StringCodec.unscramble(shift * 3 % shift == 0 ? ""
                    : StringCodec.unscramble("", 99, 4), 2, 37), googleMapOptions);
            DelegateHost controller2 = this.controller;
            controller2.dispatch(bundle, new InflateAction(controller2, activity, options, bundle));
        } finally {
            // The finally block restores the caller's policy even when inflation throws.
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }


    @Override
    public void onLowMemory() {
        DelegateHost controller = this.controller;
        // Low memory is forwarded only when a delegate exists; there is no pending state to
        // discard for it.
        if (controller.delegate != null) {
            FragmentStub stub = (FragmentStub) controller.delegate;
            try {
                stub.remoteDelegate.onLowMemory();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        super.onLowMemory();
    }

    @Override
    public void onPause() {
        DelegateHost controller = this.controller;
        if (controller.delegate != null) {
            FragmentStub stub = (FragmentStub) controller.delegate;
            try {
                stub.remoteDelegate.onPause();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            controller.discardPendingStates(5);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        DelegateHost controller = this.controller;
        controller.dispatch((Bundle) null, new PauseAction(controller));
    }

    @Override
    public void onStart() {
        super.onStart();
        DelegateHost controller = this.controller;
        controller.dispatch((Bundle) null, new ResumeAction(controller));
    }

    @Override
    public void onStop() {
        DelegateHost controller = this.controller;
        if (controller.delegate != null) {
            FragmentStub stub = (FragmentStub) controller.delegate;
            try {
                stub.remoteDelegate.onStop();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            controller.discardPendingStates(4);
        }
        super.onStop();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (bundle != null) {
            // Setting this class's loader lets the Bundle unparcel map classes such as
            // GoogleMapOptions stored in it.
            bundle.setClassLoader(MapSupportFragment.class.getClassLoader());
        }
        super.onActivityCreated(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(MapSupportFragment.class.getClassLoader());
        }
        super.onSaveInstanceState(bundle);
        controller.onCreate2(bundle);
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
    }


    /**
     * Forwards the fragment's lifecycle to the remote map fragment delegate.
     */
    @VisibleForTesting
    public static final class FragmentStub implements LifecycleDelegate {

        /**
         * The remote implementation of the Google Maps API for the Fragment.
         */
        public final MapFragmentDelegate remoteDelegate;

        /**
         * The delegated {@link Fragment} instance that creates this inner class proxy.
         */
        public final Fragment fragment;

        public FragmentStub(
                final Fragment delegatedFragment, final MapFragmentDelegate delegate) {
            // Both references are required; a null delegate or fragment throws immediately.
            this.remoteDelegate = Preconditions.checkNotNull(delegate);
            this.fragment = Preconditions.checkNotNull(delegatedFragment);
        }

        public final View createView(final LayoutInflater inflater,final ViewGroup container,final Bundle savedInstanceState) {
            try {
                // The remote works on a fresh Bundle: the caller's state is copied in before the
                // call and copied back after, so anything the remote writes reaches
                // savedInstanceState.
                final Bundle arguments = new Bundle();
                BundleUtils.copyParcelableExtras(savedInstanceState, arguments);
                final RemoteCreator onCreateView =
                        this.remoteDelegate.onCreateView(new ObjectWrapper<LayoutInflater>(inflater), new ObjectWrapper<ViewGroup>(container), arguments);
                BundleUtils.copyParcelableExtras(arguments, savedInstanceState);
                // The remote returns a wrapped object; unwrap gives back the View, which must
                // actually be a View or the cast fails.
                return (View) ObjectWrapper.unwrap(onCreateView);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

        /**
         * Calls the remote onCreate with a copy of the bundle, and copies the result back into it.
         */
        public final void saveMapState(final Bundle bundle) {
            try {
                final Bundle arguments = new Bundle();
                BundleUtils.copyParcelableExtras(bundle, arguments);
                // When the fragment's arguments contain a StringCodec-built key, the Parcelable
                // under a second such key is put into the copy under a third before the remote
                // sees it; without arguments or without the key the copy goes through unchanged.
                final Bundle arguments2 = this.fragment.getArguments();
                if (arguments2 != null) {
                    int base = StringCodec.base();
                    if (arguments2.containsKey(StringCodec.unscramble(base * 3 % base == 0 ? ""
                            : StringCodec.unscramble("", 95), 5))) {
                        int base2 = StringCodec.base();
                        String key = StringCodec.unscramble(base2 * 4 % base2 == 0 ? ""
                                : StringCodec.decode(126, 40, ""), 4);
                        int base3 = StringCodec.base();
                        BundleUtils.putParcelable(arguments, key,
                                arguments2.getParcelable(StringCodec.unscramble(base3 * 2 % base3 != 0
                                ? StringCodec.unscramble(118, 46, "") : "", 2)));
                    }
                }
                this.remoteDelegate.onCreate(arguments);
                BundleUtils.copyParcelableExtras(arguments, bundle);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

        public final void onInflateMap(final Activity activity, final Bundle options, final Bundle savedInstanceState) {
            int offset = StringCodec.offset();
            // getParcelable yields null when the key is missing, and that null is then passed to
            // initialize as the options.
            final GoogleMapOptions mapOptions = (GoogleMapOptions) options.getParcelable(StringCodec.unscramble(118, 5,
                    offset * 5 % offset == 0 ? ""
                    : StringCodec.decipher("", 105, 93)));

            try {
                final Bundle arguments = new Bundle();
                BundleUtils.copyParcelableExtras(savedInstanceState, arguments);
                // The activity crosses to the remote inside an ObjectWrapper; state is copied
                // through a fresh Bundle as in createView.
                this.remoteDelegate.initialize(new ObjectWrapper<Activity>(activity), mapOptions, arguments);
                BundleUtils.copyParcelableExtras(arguments, savedInstanceState);
            } catch (RemoteException e) {

                throw new RuntimeRemoteException(e);
            }
        }

        public final void addMapCallback(final OnMapReadyCallback callback) {
            try {
                // Same forwarding as the delegate path of getMapAsync, used here for callbacks
                // that were queued.
                remoteDelegate.getMapAsync(new MapReadyWrapper(callback));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    /**
     * Creates the remote map delegate once an activity and a delegate listener are available.
     */
    @VisibleForTesting
    public static final class FragmentDelegate extends DelegateHost<FragmentStub> {

        /**
         * The list of map callbacks added before the delegate is created.
         */
        public final List<OnMapReadyCallback> pendingCallbacks;

        /**
         * The {@link Fragment} instance that creates this inner class.
         */
        public final Fragment fragment;

        /**
         * The {@link Activity} instance that owns this inner class.
         */
        public Activity activity;

        /**
         * Listener that receives the created delegate.
         */
        public DelegateCreator<FragmentStub> mapHandle;

        @VisibleForTesting
        public FragmentDelegate(final Fragment fragment) {
            // activity and mapHandle start null, so no creation happens until both have been
            // assigned.
            this.pendingCallbacks = new ArrayList<>();
            this.fragment = fragment;
        }

        /**
         * Creates the remote delegate once the activity and the listener are set, then hands
         * over the queued callbacks.
         */
        public final void createMapIfReady() {
            // Returns at once without an activity or a listener, and once a delegate exists, so
            // the calls from onAttach and onInflate do not build a second delegate after one is
            // set.
            if (this.activity == null || this.mapHandle == null || this.delegate != null) {
                return;
            }
            try {
                // Its result code is ignored; missing Play services instead surfaces as the
                // exception from loadMapCreator below.
                MapsInitializer.initialize(this.activity);
                final MapCreator mapCreator = app.maps.ipc.MapsInitializer.loadMapCreator(this.activity);
                final Activity activity = this.activity;

                final MapFragmentDelegate mapFragmentDelegate = mapCreator.newMapFragmentDelegate(new ObjectWrapper<Activity>(activity));
                // A null remote delegate leaves everything unchanged: callbacks stay queued and a
                // later call can try again.
                if (mapFragmentDelegate == null) {
                    return;
                }
                ((DelegateListener) this.mapHandle).onDelegateSet(new FragmentStub(this.fragment, mapFragmentDelegate));
                // The loop reads this.delegate, so it relies on onDelegateSet having stored the
                // new FragmentStub there; queued callbacks go out in the order they were added,
                // then the list is cleared so later ones take the direct path.
                final Iterator<OnMapReadyCallback> iterator = this.pendingCallbacks.iterator();
                while (iterator.hasNext()) {
                    this.delegate.addMapCallback((iterator).next());
                }
                this.pendingCallbacks.clear();
            } catch (RemoteException ex) {
                // A remote failure is rethrown unchecked, while missing Play services is swallowed
                // below, leaving delegate null so onCreateView shows the error view.
                throw new RuntimeRemoteException(ex);
            } catch (GooglePlayServicesNotAvailableException ex2) {
                // Without Play services the map stays uncreated.
            }
        }

    }
}
