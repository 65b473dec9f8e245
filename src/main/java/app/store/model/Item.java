package app.store.model;

/**
 * A request to the server: method, address, timeout in milliseconds (negative: the default)
 * and body.
 */
public class Item {
    public ConnectionHandler.Method method;
    public String label;
    public int begin;
    public int finish;
    public String value;
    public ConnectionHandler.Phase holder = ConnectionHandler.Phase.READY;

    public Item(ConnectionHandler.Method method, String label, int timeout, String value) {
        this.method = method;
        this.label = label;
        this.begin = timeout;
        this.finish = timeout;
        this.value = value;
    }
}
