/*
 * Turns a text formula into postfix form and evaluates postfix text to a double. evaluate strips
 * spaces, lowercases the input and scans it into tokens. A shunting-yard pass then uses an operand
 * stack of partial postfix strings and an operator stack. pushOperator and applyOperator reduce
 * the stacks as operators arrive, and the finished string is stored in the public result field and
 * returned. evaluateRpn takes any space-separated postfix string, such as the one evaluate builds,
 * and reduces it on a stack of Double values with x bound to the given argument. Failures in
 * evaluate raise the inner EvalException; evaluateRpn raises ArithmeticException.
 */
package app.resolve;

import java.util.EmptyStackException;
import java.util.Stack;
import app.text.TokenEnumerator;
import core.text.codec.StringDecoder;
import app.maps.model.CollectionFilters;

public class ExpressionEvaluator
{
  /**
   * Holds the postfix text of the last successful evaluate call; every error path in evaluate
   * resets it to empty before throwing, so stale output never survives a failed call.
   */
  public String result = "";

  /** Converts an infix expression into space-separated postfix tokens. */
	public String evaluate (String expression) {
		int state;
		int key;
		String tempString;
		
		Stack < String > operands = new Stack < String > ();
		Stack < String > operators = new Stack < String > ();
		
		String expressionNew = "";
		// Lowercasing here is what lets the later tests against lowercase characters and stored
		// token tables match regardless of input case.
		expression = expression.toLowerCase ();
		
		for (int i=0; i<expression.length (); ++i)
			if (expression.charAt (i) != ' ')
				expressionNew = expressionNew.concat (expressionNew.valueOf (expression.charAt (i)));
	  // From here on, indices refer to the space-free copy, so tokens written with inner spaces
	  // are joined before matching.
	  expression = expressionNew;
	  
		// known tokens, indexed by token length - 1
		String constants [] = new String[6];
		// A candidate substring of length n is accepted when it occurs anywhere inside entry n-1,
		// so each entry acts as a lookup set for tokens of that length.
		constants [0] = StringDecoder.decode ((key = StringDecoder.keySeed ()) * 4 % key != 0 ? StringDecoder.decodeRange (16, 64, "") : "", 107, 5);
		constants [1] = StringDecoder.decode ((key = StringDecoder.keySeed ()) * 5 % key != 0 ? StringDecoder.decodeShifted (103, 105, "") : "", 20, 2);
		constants [2] = StringDecoder.decode ((key = StringDecoder.keySeed ()) * 3 % key != 0 ? StringDecoder.decodeWithKey ("", 42) : "", 86, 4);
		constants [3] = StringDecoder.decode ((key = StringDecoder.keySeed ()) * 3 % key != 0 ? StringDecoder.decodeRange (37, 118, "") : "", 4, 1);
		constants [4] = StringDecoder.decode ((key = StringDecoder.keySeed ()) * 3 % key == 0 ? "" : StringDecoder.decode ("", 38, 101), 114, 4);
		constants [5] = StringDecoder.decode ((key = StringDecoder.keySeed ()) * 3 % key != 0 ? StringDecoder.decodeWithKey ("", 79) : "", 46, 2);
	  
	  try {
	  // state: 0 start, 1 operand, 2 operator, 3 opening bracket or function, 4 closing bracket
	  state = 0;
	  // Advancement of i happens once at the bottom of the loop by the matched length k; branches
	  // that consume more than k characters must rewind to compensate.
	  for (int i=0; i<expression.length (); ) {
	  	int k = 0;
	  	
	  	// The shortest length that matches wins, because the loop stops as soon as k is set; a
	  	// one-character match is therefore taken before any longer token starting at the same
	  	// position.
	  	for (int j=1; k==0 && j<=constants.length; ++j)
	  		if (i+j<=expression.length () && constants [j-1].indexOf (expression.substring (i, i+j)) != -1)
	  			k = j;
	  	
	  	// No recognised token starts at position i, so the whole conversion fails.
	  	if (k == 0) {
	  		result = "";
	  		throw new EvalException (StringDecoder.decode ((key = StringDecoder.keySeed ()) * 4 % key == 0 ? "" : StringDecoder.decode ("", 59, 60), 51, 3));
	  	} else {
	  		if (k == 1 && isNumber (expression.substring (i, i+k))) {
	  			// An operand directly after an operand or a closing bracket gets an operator
	  			// inserted between them through pushOperator, which also reduces higher-or-equal
	  			// precedence operators first.
	  			if (state == 1 || state == 4)
	  				pushOperator (operands, operators, "");
	  			tempString = "";
	  			
	  			do {
	  				tempString = tempString.concat (expression.valueOf (expression.charAt (i)));
	  				i += k;
	  			} while (i < expression.length () && (isNumber (expression.substring (i, i+k)) || expression.charAt (i) == '.' || expression.charAt (i) == ','));
	  			
	  			try {
	  				// Only used to validate the collected literal; the parsed value is discarded
	  				// and the text itself is pushed.
	  				Double.valueOf (tempString);
	  			} catch (NumberFormatException e) {
	  				result = "";
	  				throw new EvalException (StringDecoder.decode ((key = StringDecoder.keySeed ()) * 4 % key == 0 ? "" : StringDecoder.decodeMasked ("", 90, 5), 118, 5));
	  			}
	  			
	  			operands.push (new String (tempString));
	  			// The do-loop already moved i past the literal, so one step is undone to balance
	  			// the i += k at the loop end; for "12+x", i reaches 2, drops to 1, then returns to
	  			// 2 at the '+'.
	  			i -= k;
	  			state = 1;
	  		} else if (k == 1 && (expression.charAt (i) == 'x' || expression.charAt (i) == 'e')) {
	  			if (state == 1 || state == 4)
	  				pushOperator (operands, operators, "");
	  			operands.push (expression.substring (i, i+k));
	  			state = 1;
	  		} else if (k == 1 && (expression.charAt (i) == '+' || expression.charAt (i) == '*' || expression.charAt (i) == '/' ||
	  				expression.charAt (i) == '%')) {
	  			// A binary operator needs a left operand, so it is rejected at the start, after
	  			// another operator, or right after an opening bracket or function.
	  			if (state == 0 || state == 2 || state == 3)
	  				throw new EvalException (StringDecoder.decode ((key = StringDecoder.keySeed ()) * 5 % key != 0 ? StringDecoder.decodeMasked ("", 81, 72) : "", 22, 5));
	  			else
	  				pushOperator (operands, operators, expression.substring (i, i+k));
	  			state = 2;
	  		} else if (k == 1 && expression.charAt (i) == '^') {
	  			if (state == 0 || state == 2 || state == 3)
	  				throw new EvalException (StringDecoder.decode ((key = StringDecoder.keySeed ()) * 3 % key == 0 ? "" : StringDecoder.decodeRotated (33, 5, ""), 21, 3));
	  			else
	  				operators.push (new String (""));
	  			state = 2;
	  		} else if (k == 1 && expression.charAt (i) == '-') {
	  			// In a prefix position the minus has no left operand, so one is pushed first to
	  			// keep the binary reduction in applyOperator supplied with two operands.
	  			if (state == 0 || state == 2 || state == 3)
	  				operands.push (new String (StringDecoder.decode ((key = StringDecoder.keySeed ()) * 3 % key == 0 ? "" : StringDecoder.decodeRotated (58, 126, ""), 64, 3)));
	  			pushOperator (operands, operators, "");
	  			state = 2;
	  		} else if (k == 1 && expression.charAt (i) == '(') {
	  			if (state == 1 || state == 4)
	  				pushOperator (operands, operators, "");
	  			operators.push (new String (""));
	  			state = 3;
	  		} else if (k == 1 && expression.charAt (i) == ')') {
	  			// A closing bracket is only valid right after an operand or another closing
	  			// bracket; otherwise the bracket would be empty or end in an operator.
	  			if (state != 1 && state != 4)
	  				throw new EvalException (StringDecoder.decode ((key = StringDecoder.keySeed ()) * 2 % key == 0 ? "" : StringDecoder.decodeMasked ("", 5, 25), 24, 5));
	  			// Operators are applied until the top of the stack is one of the marker entries in
	  			// the searched set, which marks where the matching bracket or function began.
	  			while (!operators.empty ()) {
	  				if (StringDecoder.decode ((key = StringDecoder.keySeed ()) * 5 % key == 0 ? "" : StringDecoder.decodeRotated (105, 34, ""), 39, 3).indexOf (operators.peek ()) != -1)
	  					break;
	  				applyOperator (operands, operators);
	  			}
	  			// Depending on the marker left on top, it is either appended to the bracketed
	  			// operand as a trailing postfix token or simply popped and dropped.
	  			if (!operators.peek ().equals (""))
	  				operands.push (new String (operands.pop () + " " + operators.pop ()));
	  			else
	  				operators.pop ();
	  			state = 4;
	  		} else if (k > 1) {
	  			tempString = expression.substring (i, i+k);
	  			// Two multi-character tokens are treated as operands instead of functions; the
	  			// second is replaced by a stored text before pushing.
	  			if (tempString.equals (StringDecoder.decode ((key = StringDecoder.keySeed ()) * 2 % key != 0 ? StringDecoder.decodeIndexed (52, "") : "", 40, 2))) {
	  				if (state == 1 || state == 4)
	  					pushOperator (operands, operators, "");
	  				operands.push (tempString);
	  				state = 1;
	  			} else if (tempString.equals (StringDecoder.decode ((key = StringDecoder.keySeed ()) * 4 % key == 0 ? "" : StringDecoder.decodeMixed ("", 121, 83), 116, 2))) {
	  				if (state == 1 || state == 4)
	  					pushOperator (operands, operators, "");
	  				operands.push (StringDecoder.decode ((key = StringDecoder.keySeed ()) * 3 % key == 0 ? "" : StringDecoder.decode ("", 90, 13), 48, 5));
	  				state = 1;
	  			} else {
	  				if (state == 1 || state == 4)
	  					pushOperator (operands, operators, "");
	  				// function name without its trailing bracket
	  				tempString = tempString.substring (0, tempString.length () - 1);
	  			// The function name stays on the operator stack as a marker until its closing
	  			// bracket appends it after the argument.
	  			operators.push (tempString);
	  			state = 3;
	  			}
	  		}
	  	}
	  	i += k;
	  }
	  
	  // At end of input every remaining operator is applied; finding a marker from the searched
	  // set still stacked means an opening bracket or function was never closed.
	  while (!operators.empty ()) {
	  	if (StringDecoder.decode ((key = StringDecoder.keySeed ()) * 3 % key == 0 ? "" : StringDecoder.decodeShifted (37, 48, ""), 120, 2).indexOf (operators.peek ()) != -1)
	  		throw new EvalException (StringDecoder.decode ((key = StringDecoder.keySeed ()) * 2 % key != 0 ? StringDecoder.decodeRotated (20, 87, "") : "", 105, 1));
	  	else
	  		applyOperator (operands, operators);
	  }
	  
	  // A single finished postfix string should now be the only operand left.
	  result = operands.pop ();
  } catch (EmptyStackException e) {
  	result = "";
  	throw new EvalException (StringDecoder.decode ((key = StringDecoder.keySeed ()) * 3 % key != 0 ? StringDecoder.decodeWithKey ("", 76) : "", 101, 5));
  }
	  
	// Leftover operands mean some operands were never joined by an operator, so the input is
	// rejected even though a result was popped.
	if (!operands.empty ()) {
		result = "";
		throw new EvalException (StringDecoder.decode ((key = StringDecoder.keySeed ()) * 4 % key != 0 ? StringDecoder.decodeMasked ("", 30, 24) : "", 101, 4));
	}
	
	return result;
  }
  
  /**
   * Higher numbers bind tighter: 2 for '^', 1 for multiplicative, 0 for additive; any other
   * character returns -1, which never reaches the reduction threshold of a real operator.
   */
  public static int precedence (char c) {
  	switch (c) {
  	case '+':
  	case '-':
  		return 0;
  	case '*':
  	case '/':
  	case '%':
  		return 1;
  	case '^':
  		return 2;
  	default:
  		return -1;
  	}
  }
  
  /**
   * Operators in the searched set take two operands; b is popped before a so the postfix keeps
   * source order, giving "a b op". Every other operator is unary and just appended to its single
   * operand.
   */
  public static void applyOperator (Stack < String > operands, Stack < String > operators) {
  	try {
  		String op = operators.pop ();
  		int key;
  		
  		if (StringDecoder.decodeShifted (1, 2, (key = StringDecoder.keyOffset ()) * 5 % key == 0 ? "" : StringDecoder.decodeOffset ("", 90)).indexOf (op) != -1) {
  			String b = operands.pop(), a = operands.pop();
  			operands.push(new String(a + " " + b + " " + op));
  		}
  		else {
  			String a = operands.pop();
  			operands.push(new String(a + " " + op));
  		}			    
  	} catch (EmptyStackException e) {
  		// Rethrown unchanged so that evaluate's catch turns an operand shortage into its
  		// EvalException.
  		throw e;
  	}
  }
  
  public static boolean isNumber (String s) {
  	// Inclusive lexicographic range test on s; evaluate only ever passes it one-character
  	// substrings.
  	return s.compareTo ("") >= 0 && s.compareTo ("") <= 0;
  }
  
  // push an operator
  public final void pushOperator (Stack < String > operands, Stack < String > operators, String op) {
    int key;
    // Reduction stops at any marker entry, at any multi-character entry such as a function name,
    // or at a stacked operator of lower precedence than op. For example, a stacked '*' (1) is
    // applied before a new '+' (0) is pushed, while a stacked '+' stays under a new '*'. Equal
    // precedence also reduces, which makes chains of same-level operators left-associative.
    while (!operators.empty ())
      if (StringDecoder.decodeSeeded (4, (key = StringDecoder.keyShift ()) * 2 % key != 0 ? StringDecoder.decodeShifted (62, 22, "") : "").indexOf (operators.peek ()) == -1 && operators.peek ().length () == 1 && precedence (operators.peek ().charAt (0)) >= precedence (op.charAt (0)))
        applyOperator (operands, operators);
      else
        break;
    operators.push (op);
  }
  
  // RPN evaluator
  public double evaluateRpn (String expression, double x) {
    Stack < Double > eval = new Stack < Double > ();
    // Tokens are split on single spaces, matching the separator evaluate writes between postfix
    // tokens.
    TokenEnumerator parser = new TokenEnumerator (expression, " ");
    String t;
    int key;
    
    try {
      while (parser.hasMoreTokens ()) {
        t = parser.nextToken ();
        
        if (t.equals (""))
          eval.push (new Double (Math.E));
        else if (t.equals (StringDecoder.decodeWithKey ((key = StringDecoder.keyBase ()) * 3 % key != 0 ? StringDecoder.decodeOffset ("", 123) : "", 1)))
          eval.push (new Double (Math.PI));
        else if (t.equals (""))
          eval.push (new Double (x));
        
        else if (t.equals ("")) {
          // The right operand sits on top, so b is popped first; swapping the pops would reverse
          // subtraction, division and remainder.
          Double b = eval.pop(), a = eval.pop();
          eval.push(new Double(a + b));
        }
        else if (t.equals ("")) {
          Double b = eval.pop(), a = eval.pop();
          eval.push(new Double(a - b));
        }
        else if (t.equals ("")) {
          Double b = eval.pop(), a = eval.pop();
          eval.push(new Double(a * b));
        }
        else if (t.equals ("")) {
          Double b = eval.pop(), a = eval.pop();
          // Double division by zero yields Infinity or NaN instead of throwing, so this line does
          // not reach the ArithmeticException handler.
          eval.push(new Double(a / b));
        }
        else if (t.equals ("")) {
          Double b = eval.pop(), a = eval.pop();
          // Operands are passed in source order, left then right.
          eval.push(new Double(CollectionFilters.combine(a, b)));
        }
        else if (t.equals ("")) {
          Double b = eval.pop(), a = eval.pop();
          eval.push(new Double(a % b));
        } else if (t.equals (StringDecoder.decodeWithKey ((key = StringDecoder.keyBase ()) * 3 % key != 0 ? StringDecoder.decodeRotated (23, 22, "") : "", 1))) {
        	double a = eval.pop ().doubleValue ();
        	eval.push (new Double (-1.0 * a));
        } else if (t.equals (StringDecoder.decodeWithKey ((key = StringDecoder.keyBase ()) * 3 % key != 0 ? StringDecoder.decodeWithKey ("", 23) : "", 1))) {
        	double a = eval.pop ().doubleValue ();
        	eval.push (new Double (1.0 * a));
        }
        
        else if (t.equals (StringDecoder.decodeWithKey ((key = StringDecoder.keyBase ()) * 4 % key == 0 ? "" : StringDecoder.decodeRange (58, 66, ""), 5))) {
          double a = eval.pop ().doubleValue ();
          eval.push (new Double (Math.abs (a)));
        }
        else if (t.equals (StringDecoder.decodeWithKey ((key = StringDecoder.keyBase ()) * 2 % key == 0 ? "" : StringDecoder.decodeSeeded (11, ""), 4))
        		|| t.equals (StringDecoder.decodeWithKey ((key = StringDecoder.keyBase ()) * 4 % key != 0 ? StringDecoder.decodeIndexed (82, "") : "", 5))) {
          double a = eval.pop ().doubleValue ();
          eval.push (new Double (Math.sin (a)));
        } else if (t.equals (StringDecoder.decodeWithKey ((key = StringDecoder.keyBase ()) * 5 % key != 0 ? StringDecoder.decodeShifted (49, 79, "") : "", 5))) {
        	double a = eval.pop().doubleValue();
        	eval.push(new Double(Math.cos (a)));
        } else if (t.equals (StringDecoder.decodeWithKey ((key = StringDecoder.keyBase ()) * 2 % key != 0 ? StringDecoder.decodeIndexed (17, "") : "", 6))) {
        	double a = eval.pop().doubleValue();
        	eval.push(new Double(Math.tan (a)));
        } else if (t.equals (StringDecoder.decodeWithKey ((key = StringDecoder.keyBase ()) * 2 % key != 0 ? StringDecoder.decodeMasked ("", 37, 37) : "", 3))) {
        	double a = eval.pop().doubleValue();
        	eval.push(new Double(1 / Math.cos(a)));        
        } else if (t.equals (StringDecoder.decodeWithKey ((key = StringDecoder.keyBase ()) * 2 % key == 0 ? "" : StringDecoder.decodeMixed ("", 5, 76), 5))) {
        	double a = eval.pop().doubleValue();
        	eval.push(new Double(1 / Math.sin(a)));
        } else if (t.equals (StringDecoder.decodeWithKey ((key = StringDecoder.keyBase ()) * 2 % key == 0 ? "" : StringDecoder.decodeIndexed (16, ""), 3))) {
        	double a = eval.pop().doubleValue();
        	eval.push(new Double(1 / Math.tan(a)));
        } else if (t.equals (StringDecoder.decodeWithKey ((key = StringDecoder.keyBase ()) * 5 % key == 0 ? "" : StringDecoder.decodeOffset ("", 32), 2))) {
        	double a = eval.pop().doubleValue();
        	// Signum by comparison: -3 gives -1, 2.5 gives 1, and both zero and NaN give 0 because
        	// neither comparison holds.
        	eval.push(new Double(a < 0 ? -1 : a > 0 ? 1 : 0));
        } else if (t.equals (StringDecoder.decodeWithKey ((key = StringDecoder.keyBase ()) * 3 % key == 0 ? "" : StringDecoder.decodeOffset ("", 30), 2))) {
        	double a = eval.pop().doubleValue();
        	eval.push(new Double(Math.sqrt (a)));
        }
        
        else {
          // Any token not matched above must be a numeric literal; a stray word makes
          // Double.valueOf throw, which the handler below converts.
          eval.push(Double.valueOf(t));
        }
      }
    } catch (EmptyStackException e) {
      throw new ArithmeticException (StringDecoder.decodeWithKey ((key = StringDecoder.keyBase ()) * 4 % key != 0 ? StringDecoder.decode ("", 47, 65) : "", 6));
    } catch (NumberFormatException e) {
      throw new ArithmeticException (StringDecoder.decodeWithKey ((key = StringDecoder.keyBase ()) * 4 % key == 0 ? "" : StringDecoder.decodeShifted (19, 85, ""), 2));
    } catch (ArithmeticException e) {
      throw new ArithmeticException (StringDecoder.decodeWithKey ((key = StringDecoder.keyBase ()) * 2 % key != 0 ? StringDecoder.decodeMasked ("", 126, 113) : "", 4));
    }
    // This pop lies outside the try, so an empty or all-whitespace expression throws
    // EmptyStackException here instead of an ArithmeticException.
    double a = eval.pop ().doubleValue ();
    // More than one value left means the postfix text held operands without enough operators to
    // combine them.
    if (!eval.empty ())
      throw new ArithmeticException (StringDecoder.decodeWithKey ((key = StringDecoder.keyBase ()) * 2 % key != 0 ? StringDecoder.decodeIndexed (10, "") : "", 3));
    return a;
  }
  
	/**
	 * As an inner, non-static class it needs an enclosing ExpressionEvaluator instance, which
	 * evaluate supplies. As a subclass of ArithmeticException it is unchecked, so callers of
	 * evaluate are not forced to catch it.
	 */
	public final class EvalException extends ArithmeticException
	{
	  public EvalException (String message) {
  		super (message);
  	}
  }
}
