/*
 * Typed operand contract: type tag, operator application returning new operand, wrapped value.
 */
package f.b.e0.operand;

import f.b.e0.error.ExpressionException;

/**
 * 计算因子接口
 */
public interface Operand {
    public int type();
    
    public Operand apply(Operand operand,String operatorStr)
    throws ExpressionException;
    
    public Object getValue();
}
