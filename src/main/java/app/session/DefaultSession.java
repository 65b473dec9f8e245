package app.session;

import app.command.CommandCallback;
import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.dispatch.launch.LaunchListener;

public class DefaultSession implements LaunchListener, CommandCallback {

    public static DefaultSession instance;

    @Override
    public boolean accepts(String key) {
        return false;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void reset() {
    }

    public final ConfigurationActivity getSession() {
        return (ConfigurationActivity) AppController.getInstance().getActivity();
    }
}
