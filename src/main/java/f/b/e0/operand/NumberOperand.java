/*
 * Numeric operand holding a Double. apply resolves the operator code and either does arithmetic,
 * returning a new NumberOperand, or compares, returning a BooleanOperand. Arithmetic goes through
 * BigDecimal and is rounded half-up to 6 decimal places before it is converted back, except power,
 * which calls Math.pow directly. The other operand's value is cast to Double, so a non-number
 * right side fails with ClassCastException. Only add and subtract accept a null operand, acting as
 * unary plus and minus.
 */
package f.b.e0.operand;

import f.b.e0.error.ExpressionException;
import common.text.decode.StringDecoder;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字计算因子
 */
public class NumberOperand extends BaseOperand implements Operand{
    /**
     * Set from a primitive double in the constructor, so it is non-null unless it is reassigned.
     */
    public Double	value	= null;

    public NumberOperand(double value) {
        super();
        this.value = value;
    }

    public int type() {
        return 1;
    }

    public Operand apply(Operand operand, String operatorStr)
            throws ExpressionException {
        switch(operatorCode(operatorStr)){
        case 8:{
            int check;
            throw new ExpressionException(StringDecoder.unwrap((check = StringDecoder.nonce())*4%check == 0 ? "" : StringDecoder.unshift(13,13,""),2,9) + operatorStr + "");
        }
        case 9:{
            // Unary plus: with no operand, the result is an unrounded copy of this value.
            if (operand == null)
        	return new NumberOperand(value.doubleValue());
            // new BigDecimal(double) keeps the exact binary expansion of each double, and rounding
            // to 6 places trims the noise: 0.1 + 0.2 gives 0.3, not 0.30000000000000004.
            return new NumberOperand(
	            new BigDecimal(value.doubleValue()).add(
	                new BigDecimal(((Double)operand.getValue()).doubleValue())
	                ).setScale(6,RoundingMode.HALF_UP).doubleValue()
            );
        }
        case 10:{
            if (operand == null)
        	return new NumberOperand(value.doubleValue() * -1);
            return new NumberOperand(
	            new BigDecimal(value.doubleValue()).subtract(
	                new BigDecimal(((Double)operand.getValue()).doubleValue())
	                ).setScale(6,RoundingMode.HALF_UP).doubleValue()
            );
        }
        case 11:{
            return new NumberOperand(
	            new BigDecimal(value.doubleValue()).multiply(
	                new BigDecimal(((Double)operand.getValue()).doubleValue())
	                ).setScale(6,RoundingMode.HALF_UP).doubleValue()
            );
        }
        case 12:{
            // 保留6位小数，避免无限小数时抛出异常
            try {
                // For example, 1 / 3 gives 0.333333. Division by zero still raises
                // ArithmeticException, which is rethrown as ExpressionException with the same
                // message.
                return new NumberOperand(
	                new BigDecimal(value.doubleValue()).divide(
	                    new BigDecimal(((Double)operand.getValue()).doubleValue()),
	                    6,RoundingMode.HALF_UP
	                    ).setScale(6,RoundingMode.HALF_UP).doubleValue()
                );
            } catch (ArithmeticException e) {
                throw new ExpressionException(e.getMessage());
            }
        }
        case 13:{
            // The remainder keeps the dividend's sign, so -7 % 3 gives -1; a zero divisor is
            // turned into an ExpressionException.
            try {
                return new NumberOperand(
	                new BigDecimal(value.doubleValue()).remainder(
	                    new BigDecimal(((Double)operand.getValue()).doubleValue())
	                    ).setScale(6,RoundingMode.HALF_UP).doubleValue()
                );
            } catch (ArithmeticException e) {
                throw new ExpressionException(e.getMessage());
            }
        }
        case 14:{
            // Power is not rounded, so 2 ^ 0.5 keeps full double precision, and a negative base
            // with a fractional exponent yields NaN.
            return new NumberOperand(Math.pow(value.doubleValue(), ((Double)operand.getValue()).doubleValue()));
        }
        case 6:{
            // Double.equals compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0;
            // not-equal below uses compareTo, which agrees with this.
            return new BooleanOperand(value.equals((Double)operand.getValue()));
        }
        case 7:{
            return new BooleanOperand((value.compareTo((Double)operand.getValue()) != 0));
        }
        // Ordering uses Double.compareTo: NaN counts as greater than every other value, and -0.0
        // as less than 0.0.
        case 2:{
            return new BooleanOperand((value.compareTo((Double)operand.getValue()) > 0));
        }
        case 3:{
            return new BooleanOperand((value.compareTo((Double)operand.getValue()) >= 0));
        }
        case 4:{
            return new BooleanOperand((value.compareTo((Double)operand.getValue()) < 0));
        }
        case 5:{
            return new BooleanOperand((value.compareTo((Double)operand.getValue()) <= 0));
        }
        default:{
            int check1;
            int check2;
            int check3;
            int check4;
            throw new ExpressionException(StringDecoder.unwrap((check1 = StringDecoder.nonce())*2%check1 != 0 ? StringDecoder.decrypt(101,"") : "",2,119) + value + StringDecoder.unwrap((check2 = StringDecoder.nonce())*3%check2 != 0 ? StringDecoder.reveal("",54,13) : "",4,125) + operand + StringDecoder.unwrap((check3 = StringDecoder.nonce())*5%check3 != 0 ? StringDecoder.decrypt(112,"") : "",3,90) + operatorStr + StringDecoder.unwrap((check4 = StringDecoder.nonce())*2%check4 == 0 ? "" : StringDecoder.decrypt(49,""),1,54));
        }
        }
    }

    public Object getValue() {
        return value;
    }
    /**
     * Wraps the value in fixed text for use in error messages.
     */
    public String toString(){
        StringBuilder res	= new StringBuilder();
        int check	= StringDecoder.nonce();
    	res.append(StringDecoder.unwrap(check*3%check != 0 ? StringDecoder.unwrap("",65,2) : "",3,45));
	    res.append(value);
	    res.append("");
        return res.toString();
    }
}
