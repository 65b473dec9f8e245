/*
 * Stand-in: prints a generated message's public fields as text ("name: value" lines, nested messages in
 * "name <" ... ">" blocks) for MessageBase.toString. protobuf-javanano's MessageNanoPrinter prints only its
 * own MessageNano and keeps this field printer private, so it cannot be handed on to.
 */
package lib.base.common.util;

import app.collect.internal.MessageBase;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

public final class BaseDetector {
    public static void printFields(String name, Object value, StringBuffer indent, StringBuffer out)
            throws IllegalAccessException, InvocationTargetException {
        if (value == null) {
            return;
        }
        if (!(value instanceof MessageBase)) {
            out.append(indent).append(name).append(": ").append(value).append('\n');
            return;
        }
        int length = indent.length();
        if (name != null) {
            out.append(indent).append(name).append(" <\n");
            indent.append("  ");
        }
        for (Field field : value.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object fieldValue = field.get(value);
            if (fieldValue != null && fieldValue.getClass().isArray()) {
                for (int i = 0; i < Array.getLength(fieldValue); i++) {
                    printFields(field.getName(), Array.get(fieldValue, i), indent, out);
                }
            } else {
                printFields(field.getName(), fieldValue, indent, out);
            }
        }
        if (name != null) {
            indent.setLength(length);
            out.append(indent).append(">\n");
        }
    }
}
