/*
 * Boolean operand whose apply combines its value with another operand's boolean value and returns
 * a new BooleanOperand, leaving both inputs unchanged. It handles equality, inequality, and, or
 * and not. Any other valid code throws an ExpressionException that names this value, the other
 * operand and the operator.
 */
package f.b.e0.operand;

import f.b.e0.error.ExpressionException;
import common.text.decode.StringDecoder;

/**
 * 布尔计算因子
 */
public class BooleanOperand extends BaseOperand implements Operand{
    public boolean value = false;
    
    public BooleanOperand(boolean	value) {
        super();
        this.value	= value;
    }

    /**
     * Type tag 2 marks booleans; numbers report 1 and strings report 3.
     */
    public int type() {
        return 2;
    }

    public Operand apply(Operand operand, String operatorStr) throws ExpressionException{
    	// A null right operand counts as false, so unary not works and a missing operand acts as
    	// false in and/or. A right operand whose value is not a Boolean fails with
    	// ClassCastException, not ExpressionException.
    	Boolean bln	= (operand == null ? Boolean.FALSE:(Boolean)operand.getValue());
        switch(operatorCode(operatorStr)){
        case 6:{
            return new BooleanOperand((value == bln.booleanValue()));
        }
        case 7:{
            return new BooleanOperand((value != bln.booleanValue()));
        }
        case 18:{
            return new BooleanOperand((value && bln.booleanValue()));
        }
        case 19:{
            return new BooleanOperand((value || bln.booleanValue()));
        }
        // Not ignores the other operand entirely: true gives false.
        case 20:{
            return new BooleanOperand(!value);
        }
        default:{
            int check1;
            int check2;
            int check3;
            int check4;
            throw new ExpressionException(StringDecoder.decipher(39,5,(check1 = StringDecoder.salt())*5%check1 != 0 ? StringDecoder.decipher(51,53,"") : "") + value + StringDecoder.decipher(59,2,(check2 = StringDecoder.salt())*5%check2 == 0 ? "" : StringDecoder.decrypt(104,"")) + operand + StringDecoder.decipher(95,3,(check3 = StringDecoder.salt())*2%check3 == 0 ? "" : StringDecoder.decode("",34)) + operatorStr + StringDecoder.decipher(51,3,(check4 = StringDecoder.salt())*4%check4 == 0 ? "" : StringDecoder.decode("",67)));
        }
        }
    }
    public Object getValue() {
        return value;
    }
    /**
     * Called when this operand is concatenated into another operand's error message; it wraps the
     * value in fixed text.
     */
    public String toString(){
        StringBuilder res	= new StringBuilder();
        int check	= StringDecoder.salt();
    	res.append(StringDecoder.decipher(31,3,check*4%check != 0 ? StringDecoder.decode("",67) : ""));
	    res.append(value);
	    res.append("");
        return res.toString();
    }
}
