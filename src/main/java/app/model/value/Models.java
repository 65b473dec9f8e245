package app.model.value;

/** The value types of the model, each built through its Builder (their implementations are in this package). */
public final class Models {

  /** A result record: a name, a tag, a header link. */
  public abstract static class Model {

    public abstract static class Builder {
      public abstract Model build();

      public abstract Builder header(LinkBase header);

      public abstract Builder enabled(boolean enabled);

      public abstract Builder name(String name);

      public abstract Builder tag(String tag);
    }

    /** A link with a name and an address. */
    public abstract static class LinkBase {

      /** A link part that holds no value. */
      public abstract static class NullPart {
      }

      public abstract static class Builder {
        public abstract LinkBase build();

        public abstract Builder name(String name);

        public abstract Builder address(String address);
      }
    }

    /** The key of a record's footer. */
    public abstract static class Key {
    }

    /** The format of a record's body. */
    public abstract static class Format {
    }
  }

  public static final class Blob {

    /** Named bytes. */
    public abstract static class BlobBase {

      public abstract static class Builder {
        public abstract BlobBase build();

        public abstract Builder bytes(byte[] bytes);

        public abstract Builder label(String label);
      }
    }
  }
}
