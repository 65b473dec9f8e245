package app.settings;

/**
 * The last status code set for the terminal's session (AppContext sets 2 when it refuses to
 * download the terminal's data again).
 */
public class StatusManager {

    public static StatusManager instance;

    public int status;

    public static synchronized StatusManager getInstance() {
        if (instance == null) {
            instance = new StatusManager();
        }
        return instance;
    }

    public synchronized void setStatus(int status) {
        this.status = status;
    }

    public synchronized int getStatus() {
        return this.status;
    }
}
