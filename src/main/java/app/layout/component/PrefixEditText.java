/*
 * A text field set to phone input without suggestions and with a DecimalInputWatcher attached;
 * getEnteredText returns the prefix length followed by the cleaned text.
 */
package app.layout.component;

import android.text.InputType;
import app.ui.component.BaseComponent;

/**
 * Phone-type text field that prepends the prefix length to the entered text
 */
public class PrefixEditText extends BaseTextField {

	/**
	 * These defaults are always replaced by the constructor arguments.
	 */
	public int prefixLength=2,suffixLength=12;
	
	public String inputName="";
	public String themeStyle="";

	/**
	 * Constructor
	 */
	public PrefixEditText(BaseComponent context, int prefixLength, int suffixLength, String inputName,String themeStyle) {
		super(context);
		
		this.prefixLength = prefixLength;
		this.suffixLength = suffixLength;
				
		this.inputName = inputName;
		this.themeStyle = themeStyle;
		
		setRawInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		this.addTextChangedListener(new DecimalInputWatcher(this));
	}
	
	public String getEnteredText(){
		  String sufixNumericAux = getText().toString();
		  int key = b.r.a_2.a_3.n();
		   sufixNumericAux = sufixNumericAux.replaceAll(b.r.a_2.a_3.o(key * 5 % key != 0 ? b.r.a_2.a_3.u(13, "")
				   : "", 1), "");
		   // Example: prefixLength 2 and cleaned text 5551234 give 25551234. The length is written
		   // in decimal, so 12 would give 125551234.
		   return prefixLength+""+sufixNumericAux;
		}

	@Override
	public void adjustLayout(float childTop, float childLeft, float childWidth, float childHeight) {
		int key = b.r.a_2.a_3.f();
		b.r.a_2.a_3.g(key * 5 % key != 0 ? b.r.a_2.a_3.q("", 122, 110)
				: "", 26, 4);
		key = b.r.a_2.a_3.f();
		b.r.a_2.a_3.g(key * 3 % key == 0 ? ""
				: b.r.a_2.a_3.d(81, 93, ""), 17, 2);
	}
}
