package app.sdk.core.internal.model.value;

/** The value types of sessions and transfers (their implementations are in app.model.value), built through their builders. */
public final class Model {

  /** An item of a batch. */
  public abstract static class Item {
  }

  public static final class Entry {

    /** A session: a name, a label and a description. */
    public abstract static class SessionBase {

      public abstract static class SessionBuilderBase {
        public abstract SessionBase a();

        public abstract SessionBuilderBase b(String label);

        public abstract SessionBuilderBase c(String name);

        public abstract SessionBuilderBase d(String description);
      }
    }

    /** A transfer of a batch to an endpoint. */
    public abstract static class TransferBase {

      public abstract static class Endpoint {
      }

      public abstract static class Status2 {
      }

      /** A batch of items under a key. */
      public abstract static class BatchBase {

        public abstract static class Key {
        }

        public abstract static class BatchBuilderBase {
          public abstract BatchBase a();

          public abstract BatchBuilderBase b(Key key);
        }
      }

      public abstract static class TransferBuilderBase {
        public abstract TransferBase a();

        public abstract TransferBuilderBase b(BatchBase source);

        public abstract TransferBuilderBase c(Endpoint target);

        public abstract TransferBuilderBase d(String title);
      }
    }
  }
}
