/*
 * Chooses a Schema for a message class from the MessageInfo that a composite factory returns for
 * it. The constructor builds that composite from GeneratedInfoFactory.INSTANCE and a second
 * factory found by reflection, falling back to an EmptyInfoFactory. getFactory then picks lite or
 * full components depending on whether the class extends GeneratedMessage, and whether to pass an
 * extension schema depending on the syntax value.
 */
package app.collect.internal;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveFactory implements FactoryProvider {

  public static final MessageInfoFactory defaultFactory = new EmptyInfoFactory();
  
  public final MessageInfoFactory factory;
  
  public ReflectiveFactory()
      throws ClassNotFoundException,
          IllegalAccessException,
          NoSuchMethodException,
          InvocationTargetException {
    MessageInfoFactory[] factories = new MessageInfoFactory[2];
    factories[0] = GeneratedInfoFactory.INSTANCE;
    MessageInfoFactory message;
    // Loads a class by name and invokes a static no-argument method on it to obtain the second
    // factory.
    try {
        int x = b.r.a_2.a_3.a();
        Class<?> messageClass = Class.forName(b.r.a_2.a_3.b((x * 4) % x != 0 ? 
            b.r.a_2.a_3.m(12, 80, "") : 
            "", 2));
        int y = b.r.a_2.a_3.a();
        message = (MessageInfoFactory) messageClass.getDeclaredMethod(b.r.a_2.a_3.b((y * 5) % y != 0 ? 
            b.r.a_2.a_3.d(3, 66, "") : 
            "", 3), (Class[]) null).invoke(null, (Object[]) null);
    } catch (Exception exception) {

      // Any failure in the reflective lookup, including a missing class or method, leaves the
      // empty factory in the second slot.
      message = defaultFactory;
    }
    factories[1] = message;
    
    // The composite holds both factories in array order, with the generated one first.
    CompositeInfoFactory composite = new CompositeInfoFactory(factories);
    int r = b.r.a_2.a_3.r();
    app.flags.ProtoUtil.checkNotNull(composite, b.r.a_2.a_3.s(4, r * 3 % r != 0 ? 
        b.r.a_2.a_3.s(125, "") : 
        ""));
    factory = composite;
  }

  @Override
  public <T> Schema<T> getFactory(Class<T> messageType) {
    SchemaUtil.checkMessageClass(messageType);
    MessageInfo messageTypeModInfo = factory.messageInfoFor(messageType);

    // Message-set types get a MessageSetSchema built on the default instance, with the lite
    // unknown-field and extension schemas for GeneratedMessage subclasses and the full ones
    // otherwise.
    if (messageTypeModInfo.usesSetFormat()) {
      if (GeneratedMessage.class.isAssignableFrom(messageType)) {
        return new MessageSetSchema<>(
            SchemaUtil.liteUnknownFields,
            ExtensionSchemas.LITE_SCHEMA,
            messageTypeModInfo.defaultInstance());
      }
      return new MessageSetSchema<>(
          SchemaUtil.defaultUnknownFields,
          ExtensionSchemas.fullSchema(),
          messageTypeModInfo.defaultInstance());
    }

    // For lite classes, only syntax 1 gets an extension schema; any other syntax value passes
    // null.
    if (GeneratedMessage.class.isAssignableFrom(messageType)) {
      return (messageTypeModInfo.syntax() == 1)
          ? MessageSchema.newSchema(
              messageType,
              messageTypeModInfo,
              InstanceFactories.LITE,
              ListFieldSchema.LITE,
              SchemaUtil.liteUnknownFields,
              ExtensionSchemas.LITE_SCHEMA,
              MapFieldSchemas.LITE)
          : MessageSchema.newSchema(
              messageType,
              messageTypeModInfo,
              InstanceFactories.LITE,
              ListFieldSchema.LITE,
              SchemaUtil.liteUnknownFields,
              null,
              MapFieldSchemas.LITE);
    }

    // Full classes follow the same syntax rule, but the non-1 branch also switches to
    // fallbackUnknownFields instead of defaultUnknownFields.
    return (messageTypeModInfo.syntax() == 1)
        ? MessageSchema.newSchema(
            messageType,
            messageTypeModInfo,
            InstanceFactories.FULL,
            ListFieldSchema.FULL,
            SchemaUtil.defaultUnknownFields,
            ExtensionSchemas.fullSchema(),
            MapFieldSchemas.FULL)
        : MessageSchema.newSchema(
            messageType,
            messageTypeModInfo,
            InstanceFactories.FULL,
            ListFieldSchema.FULL,
            SchemaUtil.fallbackUnknownFields,
            null,
            MapFieldSchemas.FULL);
  }
}
