/*
 * Shared base for operands that turns an operator string into the integer code that each
 * subclass's apply method switches on. A subclass calls operatorCode first and then picks its
 * behaviour from the returned code, so the codes returned here and the case labels in the
 * subclasses must stay in step. A valid code that a subclass does not handle falls to that
 * subclass's default branch and throws there.
 */
package f.b.e0.operand;

import f.b.e0.error.ExpressionException;
import common.text.decode.StringDecoder;

/**
 * 计算因子基类
 */
public abstract class BaseOperand implements Operand {
    /**
     * 将运算符转换为运算代码
     */
    public int operatorCode(String operatorStr) throws ExpressionException {
        int check;
        // A null or empty operator is rejected at once, so none of the equals checks below ever
        // runs on null.
        if(operatorStr == null || operatorStr.length() == 0){
            throw new ExpressionException(StringDecoder.decrypt(2, (check = StringDecoder.seed()) * 5 % check == 0 ? "" : StringDecoder.decode("", 75)) + operatorStr);
        }
        
        // Subclasses read the codes as: 2 to 5 are greater, greater-or-equal, less and
        // less-or-equal; 6 and 7 are equal and not-equal; 9 to 14 are add, subtract, multiply,
        // divide, remainder and power; 15 is contains; 18 to 20 are and, or and not. Matching uses
        // exact, case-sensitive String.equals from top to bottom, so the first branch that matches
        // wins.
        if(operatorStr.equals("")){
            return 2;
        }else if(operatorStr.equals(StringDecoder.decrypt(3, (check = StringDecoder.seed()) * 5 % check != 0 ? StringDecoder.reveal("", 48, 47) : ""))){
            return 3;
        }else if(operatorStr.equals("")){
            return 4;
        }else if(operatorStr.equals(StringDecoder.decrypt(4, (check = StringDecoder.seed()) * 4 % check != 0 ? StringDecoder.unshift(101, 107, "") : ""))){
            return 5;
        }else if(operatorStr.equals(StringDecoder.decrypt(5, (check = StringDecoder.seed()) * 4 % check == 0 ? "" : StringDecoder.unmask("", 6)))){
            return 7;
        }else if(operatorStr.equals(StringDecoder.decrypt(2, (check = StringDecoder.seed()) * 3 % check != 0 ? StringDecoder.decipher(56, 115, "") : ""))){
            return 6;
        }else if(operatorStr.equals(StringDecoder.decrypt(5, (check = StringDecoder.seed()) * 4 % check != 0 ? StringDecoder.decipher(95, 60, "") : ""))){
            return 15;
        }else if(operatorStr.equals("")){
            return 9;
        }else if(operatorStr.equals("")){
            return 10;
        }else if(operatorStr.equals("")){
            return 11;
        }else if(operatorStr.equals("")){
            return 12;
        }else if(operatorStr.equals("")){
            return 13;
        }else if(operatorStr.equals("")){
            return 14;
        }else if (operatorStr.equals(StringDecoder.decrypt(3, (check = StringDecoder.seed()) * 2 % check != 0 ? StringDecoder.decode("", 74) : ""))){
            return 18;
        }else if(operatorStr.equals(StringDecoder.decrypt(1, (check = StringDecoder.seed()) * 4 % check != 0 ? StringDecoder.restore("", 81, 108) : ""))){
            return 19;
        }else if(operatorStr.equals("")){
            return 20;
        }else{
            throw new ExpressionException(StringDecoder.decrypt(3, (check = StringDecoder.seed()) * 5 % check != 0 ? StringDecoder.unmask("", 97) : "") + operatorStr);
        }
    }
}
