/*
 * Implements a Schema for messages that hold only unknown fields and extensions, in message-set
 * form, where each entry is a group holding a type id and a byte payload. parseFrom collects items
 * into an unknown-field builder and attaches it to the message. sizeOf and writeTo emit every
 * unknown field and extension as such an item, and sizeOf caches the unknown-field part on the
 * UnknownFields object. The hasExtensions flag is fixed from the default instance at construction
 * and decides whether equality, hashing, sizing and merging also look at the extension set.
 */
package app.collect.internal;

import java.util.Iterator;
import java.util.Map;

import com.google.protobuf.WireFormat.JavaType;
import lib.text.codec.StringDecoder;

public final class MessageSchema<T> implements Schema<T> {
  public final UnknownFieldSchema<?, ?> unknownFieldSchema;
  public final boolean hasExtensions;
  public final FieldSetAccessor<?> extensionSchema;
  public final MessageLite2 defaultInstance;

  public MessageSchema(
      UnknownFieldSchema<?, ?> unknownFieldSchema,
      FieldSetAccessor<?> extensionSchema,
      MessageLite2 defaultInstance) {
    this.unknownFieldSchema = unknownFieldSchema;
    // Extension handling applies only when the default instance is an Extendable message; any
    // other message is treated as unknown fields alone.
    hasExtensions = defaultInstance instanceof GeneratedMessage.Extendable;
    this.extensionSchema = extensionSchema;
    this.defaultInstance = defaultInstance;
  }

  @Override
  public boolean isInitialized(T message) {
    return ((GeneratedMessage.Extendable) message).extensions.allInitialized();
  }

  @Override
  public boolean isEqual(T message, T other) {
    // Unknown fields are compared first, so a mismatch there returns false without touching the
    // extension sets.
    UnknownFields unknownFields = ((GeneratedMessage) message).unknownFields;
    if (!unknownFields.equals(((GeneratedMessage) other).unknownFields)) {
      return false;
    }
    if (hasExtensions) {
      ExtensionSet extensions = ((GeneratedMessage.Extendable) message).extensions;
      return extensions.equals(((GeneratedMessage.Extendable) other).extensions);
    }
    return true;
  }

  @Override
  public int hashOf(T message) {
    int hashCode = ((GeneratedMessage) message).unknownFields.hashCode();
    if (hasExtensions) {
      // Mixes in the extension hash with multiplier 53; for example, an unknown-field hash of 2
      // and an extension hash of 5 give 2*53+5 = 111.
      hashCode = (hashCode * 53) + ((GeneratedMessage.Extendable) message).extensions.hashCode();
    }
    return hashCode;
  }

  @Override
  public void clearMessage(T message) {
    ((GeneratedMessage) message).unknownFields.mutable = false;
    // Unknown fields are marked non-mutable above. The extension map is frozen only once, guarded
    // by the immutable flag, so repeated calls do nothing further.
    ExtensionSet extensions = ((GeneratedMessage.Extendable) message).extensions;
    if (!extensions.immutable) {
      extensions.fields.makeImmutable();
      extensions.immutable = true;
    }
  }

  @Override
  public void parseFrom(T message, FieldReader input,
      ExtensionRegistry extensionRegistry) throws ProtoParseException {
    UnknownFieldSchema unknownSchema = unknownFieldSchema;
    FieldSetAccessor<?> extensionSchema = this.extensionSchema;
    // Unknown fields are gathered in a separate builder and attached to the message in the finally
    // block, so fields read before an early return or an exception are kept.
    Object unknownFields = unknownSchema.builderFor(message);
    extensionSchema.mutableExtensions(message);
    try {
      while (true) {
        final int number = input.nextFieldNumber();
        // Integer.MAX_VALUE from nextFieldNumber marks the end of input.
        if (number == Integer.MAX_VALUE) {
          return;
        }
        // Tag 11 is the start-group tag for field 1 (1<<3 | 3), which opens a message-set item.
        if (input.tag == 11) {
          int typeId = 0;
          ByteString rawBytes = null;
          Object value = null;
          // Message set item: type id (tag 16) and payload (tag 26), closed by tag 12.
          while (input.nextFieldNumber() != Integer.MAX_VALUE) {
            int fieldNumber = input.tag;
            // Tag 16 is field 2 as a varint; it carries the type id used to look up a registered
            // extension.
            if (fieldNumber == 16) {
              typeId = input.readUInt32();
              value = extensionSchema.findExtension(extensionRegistry, defaultInstance, typeId);
            } else if (fieldNumber == 26) {
              // Tag 26 is field 3, length-delimited. Its payload is kept as raw bytes when no
              // extension was found for the type id, including when the payload arrives before the
              // type id.
              if (value != null) {
                throw new NoSuchMethodError();
              } else {
                rawBytes = input.readBytes();
              }
            } else if (!input.skipField()) {
              // Any other field inside the item is skipped; when skipField returns false the loop
              // stops and the end-tag check follows.
              break;
            }
          }
          // The item must close with tag 12, the end-group tag for field 1; any other tag fails
          // with an invalid-end-tag exception.
          if (input.tag != 12) {
            throw ProtoParseException.invalidEndTag();
          }
          if (rawBytes != null) {
            if (value != null) {
              throw new NoSuchMethodError();
            } else {
              // A payload with no matching extension is stored as a length-delimited unknown field
              // numbered by its type id; for example, type id 7 yields unknown field 7.
              unknownSchema.addLengthDelimited(unknownFields, typeId, rawBytes);
            }
          }
          continue;
        }

        int tag = input.tag;
        // Length-delimited fields (wire type 2) outside an item are looked up as extensions by
        // field number tag >>> 3. Unmatched ones go to the unknown-field builder, and a false
        // return from mergeOneField ends parsing.
        if ((tag & 7) == 2) {
          final Object value = extensionSchema.findExtension(extensionRegistry, defaultInstance, tag >>> 3);
          if (value != null) {
            throw new NoSuchMethodError();
          } else {
            if (unknownSchema.mergeOneField(unknownFields, input)) {
              continue;
            }
            return;
          }
        }
        // Fields of any other wire type are skipped and not kept; a false return from skipField
        // ends parsing.
        if (!input.skipField()) {
          return;
        }
      }
    } finally {
      unknownSchema.setToMessage(message, unknownFields);
    }
  }

  @Override
  public int sizeOf(T message) {
    UnknownFields unknownFields = ((GeneratedMessage) message).unknownFields;
    int size = unknownFields.cachedSize;
    // -1 means the unknown-field size has not been computed yet; the result is stored in
    // cachedSize so later calls reuse it.
    if (size == -1) {
      // Each unknown field is sized as a message set item.
      size = 0;
      for (int i = 0; i < unknownFields.count; i++) {
        int fieldNumber = unknownFields.tags[i] >>> 3;
        ByteString bytes = (ByteString) unknownFields.values[i];
        // Each item costs two field-1 tags (group start and end), the type id as a uint32 in field
        // 2 and the payload as bytes in field 3.
        size += (WireEncoder.tagSize(1) << 1) + WireEncoder.uint32FieldSize(2, fieldNumber)
            + WireEncoder.bytesFieldSize(3, bytes);
      }
      unknownFields.cachedSize = size;
    }
    if (hasExtensions) {
      ExtensionSet extensions = ((GeneratedMessage.Extendable) message).extensions;
      int extensionSize = 0;
      // Extension entries live in both an array part and an overflow part of the field map, and
      // both parts are summed.
      for (int i = 0; i < extensions.fields.arrayEntryCount(); i++) {
        extensionSize += ExtensionSet.messageSetEntrySize(extensions.fields.arrayEntryAt(i));
      }
      for (Iterator iterator = extensions.fields.overflowEntries().iterator(); iterator.hasNext();) {
        Map.Entry entry = (Map.Entry) iterator.next();
        extensionSize += ExtensionSet.messageSetEntrySize(entry);
      }
      size += extensionSize;
    }
    return size;
  }

  @Override
  public void writeTo(T message, FieldWriter writer) {
    {
      final Iterator iter = ((GeneratedMessage.Extendable) message).extensions.iterator();
      while (iter.hasNext()) {
        Map.Entry e = (Map.Entry) iter.next();
        FieldDescriptor name = (FieldDescriptor) e.getKey();

        // Only singular, unpacked, message-typed extensions can be written as message-set items;
        // any other kind throws IllegalStateException.
        if (name.getLiteJavaType() != JavaType.MESSAGE ||
            name.isRepeated() ||
            name.isPacked()) {
          int f;
          throw new IllegalStateException(StringDecoder.decodeRange((f = StringDecoder.keyFactor()) * 3 % f == 0
              ? "" : StringDecoder.decodeShift("", 27), 45, 5));
        }
        boolean lazy = e instanceof LazyFieldEntry;
        int fieldNumber = name.getNumber();
        // Lazy entries are written from their serialized bytes instead of a parsed value.
        Object value = lazy ? ((LazyField) ((LazyFieldEntry) e).entry.getValue()).getBytes() : e.getValue();
        ((CodedFieldWriter) writer).writeMessageSetItem(fieldNumber, value);
      }
    }

    UnknownFields unknownFields = ((GeneratedMessage) message).unknownFields;
    CodedFieldWriter fieldWriter = (CodedFieldWriter) writer;
    for (int i = 0; i < unknownFields.count; i++) {
      // Unknown fields follow as items whose type id is the field number taken from the stored
      // tag.
      fieldWriter.writeMessageSetItem(unknownFields.tags[i] >>> 3, unknownFields.values[i]);
    }
  }

  @Override
  public T newInstance() {
    // Builds a new message from the default instance's builder using buildPartial.
    return (T) ((GeneratedMessage.GeneratedBuilder) defaultInstance.newBuilderForType()).buildPartial();
  }

  @Override
  public void mergeInto(T message, T fromMessage) {
    // Unknown fields are always merged; extensions are merged only for extendable message types.
    SchemaUtil.mergeUnknownFields(unknownFieldSchema, message, fromMessage);
    if (hasExtensions) {
      SchemaUtil.mergeExtensions(extensionSchema, message, fromMessage);
    }
  }
}
