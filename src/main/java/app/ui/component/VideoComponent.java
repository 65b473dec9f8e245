/*
 * Shows a video through a VideoPlayer that acts as this component's view. Setup runs the shared
 * base layout steps, then reads playback attributes, then loads the video source. The same setup
 * runs on init and again whenever the component becomes pressed or hovered. Incoming events start,
 * pause or rewind playback. A saved position field lets a pause be resumed from the same spot.
 */
package app.ui.component;

import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.cache2.DataStore;
import app.layout.component.VideoPlayer;
import app.resolve.PlaceholderExpander;
import app.core3.InterfaceView;
import util.text.codec.Strings;

public class VideoComponent extends BaseComponent {
    /**
     * The resume point. A pause-type event saves it, a rewind event sets it to 0, and
     * applyAttributes resets it on every setup.
     */
    public int position;
    public VideoPlayer player;

    public VideoComponent(ConfigurationActivity owner) {
        super();

        activity = owner;
        // The player is built with this component as its owner and is returned as the view.
        player = new VideoPlayer(this);
    }

    @Override
    public View getView() {
        return player;
    }

    /**
     * Four attributes are placeholder-expanded. A missing attribute gives loop, autoplay and mute
     * true and controls false. Each flag flips only on a case-insensitive match to its decoded
     * value.
     */
    public final void applyAttributes() {

        position = 0;

        // Attribute names and values are decoded at runtime; each seed is read once, right before the string it guards.
        int seed;

        String pl = PlaceholderExpander.expandFull(scope, component.getAttribute(Strings.decode((seed = Strings.modulus()) * 2 % seed == 0 ? "" : Strings.reveal(4, ""), 4)), context);

        player.setLoop(pl != null ? (pl.equalsIgnoreCase(Strings.decode((seed = Strings.modulus()) * 2 % seed == 0 ? "" : Strings.reveal(93, ""), 2)) ? false : true) : true);

        pl = PlaceholderExpander.expandFull(scope, component.getAttribute(Strings.decode((seed = Strings.modulus()) * 2 % seed != 0 ? Strings.decode("", 109) : "", 3)), context);

        player.setAutoPlay(pl != null ? (pl.equalsIgnoreCase(Strings.decode((seed = Strings.modulus()) * 3 % seed != 0 ? Strings.restore(80, 117, "") : "", 4)) ? false : true) : true);

        pl = PlaceholderExpander.expandFull(scope, component.getAttribute(Strings.decode((seed = Strings.modulus()) * 2 % seed != 0 ? Strings.rotate(108, "") : "", 6)), context);

        player.setShowControls(pl != null ? (pl.equalsIgnoreCase(Strings.decode((seed = Strings.modulus()) * 4 % seed == 0 ? "" : Strings.rotate(94, ""), 3)) ? true : false) : false);

        pl = PlaceholderExpander.expandFull(scope, component.getAttribute(Strings.decode((seed = Strings.modulus()) * 5 % seed == 0 ? "" : Strings.decode("", 107), 2)), context);

        player.setMute(pl != null ? (pl.equalsIgnoreCase(Strings.decode((seed = Strings.modulus()) * 4 % seed == 0 ? "" : Strings.unwrap("", 65, 45), 5)) ? false : true) : true);
    }

    public final void setupPlayer() {

        applyWidth();
        applyHeight();
        applyAttributeVisibility();
        applyMargins();
        applyPadding();
        applyAnimations();
        applyAttributes();
        applyContentDescription();

        // This runs after applyAttributes because it reads mute and autoplay. On API 26 and up,
        // transient focus is requested only when unmuted autoplay is on; otherwise no focus is
        // requested.
        if (Build.VERSION.SDK_INT >= 26) player.setAudioFocusRequest(!player.getMute() && player.getAutoPlay() ? AudioManager.AUDIOFOCUS_GAIN_TRANSIENT : AudioManager.AUDIOFOCUS_NONE);

        // The source is loaded last, once the layout and playback flags are in place.
        loadSource();
    }

    public final void loadSource() {

        int seed;

        // filename names the video. A non-empty local marks it as bundled or stored rather than a
        // direct URI.
        String filename = PlaceholderExpander.expandFull(scope, component.getAttribute(Strings.reveal(1, (seed = Strings.period()) * 2 % seed != 0 ? Strings.rotate(70, "") : "")), context);
        String local = PlaceholderExpander.expandFull(scope, component.getAttribute(Strings.reveal(3, (seed = Strings.period()) * 5 % seed == 0 ? "" : Strings.unwrap("", 91, 87))),context);

        if (filename != null) {

            int id;

            if (!local.equalsIgnoreCase("")) {

                // The id is looked up by name in this app's package under a decoded resource type.
                id = activity.getResources().getIdentifier(filename, Strings.reveal(4, (seed = Strings.period()) * 4 % seed != 0 ? Strings.restore(101, 77, "") : ""), activity.getPackageName());

                if (id == 0) {

                    // When there is no bundled resource, the scrubbed, lowercased name is looked
                    // up in the primary store, then in the fallback store if the first result is
                    // null or empty. Nothing is set if both miss.
                    filename = (AppController.scrub(filename)).toLowerCase();

                    AppController.getInstance().getStore();
                    final String fileScrub = (AppController.scrub(filename)).toLowerCase();

                    String url = DataStore.primary.lookup(fileScrub);

                    if (url == null || url.equals("")) url = DataStore.fallback.lookup(fileScrub);

                    if (url != null) player.setVideoPath(url);

                    return;
                }

                // Builds a resource URI from a decoded prefix, the package name and the found id.
                filename = Strings.reveal(2, (seed = Strings.period()) * 3 % seed != 0 ? Strings.decrypt(78, 108, "") : "") + activity.getPackageName() + "" + id;
            }

            // When local is empty, filename is used unchanged as the URI.
            player.setVideoURI(Uri.parse(filename));
        }
    }

    @Override
    public boolean isCollapsed() { return true; }

    @Override
    public void init(InterfaceView view) {

        super.init(view);
        // Setup runs after the base init so the player is configured once the component is
        // attached to the view.
        setupPlayer();
    }

    @Override
    public boolean isEnabledFor(String event) {

        int seed;

        // The state flags are updated first because the branches below read them.
        applyStateFlags(event);

        if (isPressedOrHovered()) {

            // A full setup again, which also resets position to 0.
            setupPlayer();

            if (focusable) {
                player.requestLayout();
                player.invalidate();
            }
        }

        else if (isHidden()) updateVisibility();

        else {

            // This event resumes from the saved position only if the player is not already
            // playing.
            if (event.equalsIgnoreCase(Strings.decipher(100, 5, (seed = Strings.factor()) * 3 % seed != 0 ? Strings.rotate(118, "") : ""))) {

                if (!player.isPlaying()) {

                    player.seekTo(position);
                    player.start();
                }
            }

            else {

                // This saves the current position, for example 12000, then pauses. A later resume
                // seeks to 12000.
                if (event.equalsIgnoreCase(Strings.decipher(75, 4, (seed = Strings.factor()) * 4 % seed == 0 ? "" : Strings.decode("", 51)))) position = player.getCurrentPosition();

                else if (event.equalsIgnoreCase(Strings.decipher(22, 6, (seed = Strings.factor()) * 2 % seed != 0 ? Strings.unscramble("", 36, 28) : ""))) position = 0;

                else {

                    // This event runs applyOnCall. Any unmatched event returns false, meaning it
                    // was not handled.
                    if (Strings.decipher(111, 2, (seed = Strings.factor()) * 2 % seed != 0 ? Strings.decrypt(60, 65, "") : "").equalsIgnoreCase(event)) {

                        applyOnCall();
                        return true;
                    }

                    return false;
                }

                player.pause();
            }
        }

        return true;
    }
}
