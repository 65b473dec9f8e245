/*
 * Base class for messages that carry extension values in a SparseExtensionArray. Sizing and
 * writing walk every stored value, but neither contributes bytes to the output. Unknown fields met
 * while parsing are skipped. Cloning copies the base message first and then copies the extensions
 * into the copy through ExtensionCopier.
 */
package app.flags;

import app.collect.internal.CodedInputStream;
import app.collect.internal.CodedOutputStream;
import app.collect.internal.MessageBase;
import app.collect.internal.ProtoParseException;
import java.io.IOException;

public abstract class ExtendableMessage<M extends ExtendableMessage<M>> extends MessageBase {
  public SparseExtensionArray unknownFields;

  // The sizes of the extensions are computed but not added to the result.
  @Override
  public int computeSerializedSize() {
    SparseExtensionArray sparseExtensionArray = this.unknownFields;
    if (sparseExtensionArray == null) {
      return 0;
    }
    // The loop is bounded by the array's size count rather than values.length, so spare slots past
    // size are never touched.
    for (int i = 0; i < this.unknownFields.size; i++) {
      sparseExtensionArray.values[i].computeSerializedSize();
    }
    return 0;
  }

  @Override
  public void writeTo(CodedOutputStream codedOutput) throws IOException {
    SparseExtensionArray sparseExtensionArray = this.unknownFields;
    if (sparseExtensionArray != null) {
      for (int i = 0; i < this.unknownFields.size; i++) {
        sparseExtensionArray.values[i].validateEmpty();
      }
    }
  }

  // A FieldValue holds no unknown field (see FieldValue.validateEmpty): they are skipped.
  public boolean parseUnknownField(CodedInputStream input, int tag) throws ProtoParseException {
    return input.skipField(tag);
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
    // This calls MessageBase.cloneMessage directly, because this class's override would lead back
    // through clone into this method.
    ExtendableMessage copy = (ExtendableMessage) super.cloneMessage();
    ExtensionCopier.copyInto(this, copy);
    return (M) copy;
  }
}
