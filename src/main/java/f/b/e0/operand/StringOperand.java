/*
 * String operand that supports a case-insensitive contains test and lexicographic comparisons
 * against another operand's string value, each returning a BooleanOperand. The operator is
 * resolved first, so an unknown operator throws ExpressionException. Only after that is the other
 * operand's value cast to String: a non-string right side then fails with ClassCastException, and
 * a null operand fails with NullPointerException.
 */
package f.b.e0.operand;

import f.b.e0.error.ExpressionException;
import common.text.decode.StringDecoder;

/**
 * 字符串计算因子
 */
public class StringOperand extends BaseOperand implements Operand{
    public String value;

    public StringOperand(String value) {
        super();
        this.value = value;
    }

    public int type() {
        return 3;
    }

    public Operand apply(Operand operand, String operatorStr)
            throws ExpressionException {
        int code = operatorCode(operatorStr);
        String operandValue = (String)operand.getValue();
        if(code == 15){
            // Both sides are lower-cased with the default locale, so "Hello" contains "ELL" is
            // true. A null on either side yields false instead of an error.
            int index = (value==null || operandValue==null?-1:value.toLowerCase().indexOf(operandValue.toLowerCase()));
            return new BooleanOperand((index!=-1));
        }
        // This runs before the switch, so a null value or operand value throws
        // NullPointerException even for a code the switch would reject. The comparison is
        // case-sensitive UTF-16 order, so "B" sorts before "a".
        int compareTo = value.compareTo(operandValue);
        switch(code){
        case 6:{
            return new BooleanOperand((compareTo == 0));
        }
        case 7:{
            return new BooleanOperand((compareTo != 0));
        }
        case 2:{
            return new BooleanOperand((compareTo > 0));
        }
        case 3:{
            return new BooleanOperand((compareTo >= 0));
        }
        case 4:{
            return new BooleanOperand((compareTo < 0));
        }
        case 5:{
            return new BooleanOperand((compareTo <= 0));
        }
        default:{
            int check1;
            int check2;
            int check3;
            int check4;
            throw new ExpressionException(StringDecoder.reveal((check1 = StringDecoder.offset())*4%check1 != 0 ? StringDecoder.decrypt(122,"") : "",2,54) + value + StringDecoder.reveal((check2 = StringDecoder.offset())*4%check2 == 0 ? "" : StringDecoder.unscramble(18,""),4,29) + operand + StringDecoder.reveal((check3 = StringDecoder.offset())*4%check3 != 0 ? StringDecoder.unmask("",92) : "",5,125) + operatorStr + StringDecoder.reveal((check4 = StringDecoder.offset())*3%check4 != 0 ? StringDecoder.decrypt(75,"") : "",4,122));
        }
        }
    }

    public Object getValue() {
        return value;
    }
    /**
     * Wraps the value in fixed text; a null value appears as "null".
     */
    public String toString(){
        StringBuilder res	= new StringBuilder();
        int check	= StringDecoder.factor();
    	res.append(StringDecoder.restore(check*2%check != 0 ? StringDecoder.decipher(46,110,"") : "",47,5));
	    res.append(value);
	    res.append("");
        return res.toString();
    }
}
