package framework.runtime.component.api.retrieval;

/** The result codes of an SMS code capture that did not give a code. */
public enum RetrievalStatus {
    NOT_MATCHED(1),
    TIMED_OUT(2);

    public final int value;

    RetrievalStatus(int value) {
        this.value = value;
    }
}
