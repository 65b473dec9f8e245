/*
 * Checked exception that carries the message of a failed expression evaluation.
 */
package f.b.e0.error;

/**
 * 表达式异常
 */
public class ExpressionException extends Exception{

    public ExpressionException(String err) {
        super(err);
    }
}
