// Adapter: obfuscated ASM name g.c.a.n = org.objectweb.asm.Label (artifact org.ow2.asm:asm).
package g.c.a;

public class n extends org.objectweb.asm.Label {
}
