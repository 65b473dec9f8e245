package app.flags;

public final class ByteCopier implements CharSink {
  public ByteCopier(ProtoConfig protoConfig) {
  }

  @Override // app.flags.CharSink
  public final byte[] copyRange(byte[] source, int start, int length) {
    byte[] copy = new byte[length];
    System.arraycopy(source, start, copy, 0, length);
    return copy;
  }
}
