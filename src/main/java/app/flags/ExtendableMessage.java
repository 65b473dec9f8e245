package app.flags;

public class ExtendableMessage<M extends ExtendableMessage<M>> extends MessageBase {
  public SparseExtensionArray extensions;

  // The sizes of the extensions are computed but not added to the result.
  @Override
  public int computeSize() {
    SparseExtensionArray sparseExtensionArray = this.extensions;
    if (sparseExtensionArray == null) {
      return 0;
    }
    for (int i = 0; i < this.extensions.size; i++) {
      sparseExtensionArray.values[i].computeSize();
    }
    return 0;
  }

  @Override
  public void writeTo(CodedOutput codedOutput) {
    SparseExtensionArray sparseExtensionArray = this.extensions;
    if (sparseExtensionArray != null) {
      for (int i = 0; i < this.extensions.size; i++) {
        sparseExtensionArray.values[i].serialize();
      }
    }
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return typedClone();
  }

  @Override
  public MessageBase cloneMessage() throws CloneNotSupportedException {
    return (ExtendableMessage) clone();
  }

  public M typedClone() throws CloneNotSupportedException {
    ExtendableMessage copy = (ExtendableMessage) super.cloneMessage();
    ExtensionCopier.copyInto(this, copy);
    return (M) copy;
  }
}
