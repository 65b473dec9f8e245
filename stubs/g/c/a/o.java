// Adapter: obfuscated ASM name g.c.a.o = org.objectweb.asm.MethodVisitor (artifact org.ow2.asm:asm),
// with only the visit calls the app's bridge emitter makes, under their obfuscated names.
package g.c.a;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class o extends MethodVisitor {
    public o(MethodVisitor delegate) {
        super(Opcodes.ASM9, delegate);
    }

    public void b(int opcode, String owner, String name, String descriptor) {
        visitFieldInsn(opcode, owner, name, descriptor);
    }

    public void c(int type, int numLocal, Object[] local, int numStack, Object[] stack) {
        visitFrame(type, numLocal, local, numStack, stack);
    }

    public void e(int opcode) {
        visitInsn(opcode);
    }

    public void g(int opcode, int operand) {
        visitIntInsn(opcode, operand);
    }

    public void i(int opcode, n label) {
        visitJumpInsn(opcode, label);
    }

    public void j(n label) {
        visitLabel(label);
    }

    public void k(Object value) {
        visitLdcInsn(value);
    }

    public void q(int opcode, String owner, String name, String descriptor) {
        visitMethodInsn(opcode, owner, name, descriptor, false);
    }

    public void y(int opcode, String type) {
        visitTypeInsn(opcode, type);
    }

    public void z(int opcode, int varIndex) {
        visitVarInsn(opcode, varIndex);
    }
}
