package app.marker;

/**
 * What a key reader plugin answers to a dispatched request: whether it took part, whether the
 * caller waits, retries or goes on, the detail to report and the target to retry with.
 */
public class DispatchResult {
    public enum Outcome {
        PROCEED,
        WAIT,
        RETRY
    }

    public boolean active;
    public Outcome outcome;
    public String detail;
    public String target;

    public DispatchResult(boolean active, Outcome outcome, String detail, String target) {
        this.active = active;
        this.outcome = outcome;
        this.detail = detail;
        this.target = target;
    }

    public Outcome outcome() {
        return outcome;
    }
}
