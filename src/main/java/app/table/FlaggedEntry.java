/*
 * Keyed text entry with three boolean flags, encoded to and from a compact text form; each setter
 * notifies the listener only when the value really changes.
 */
package app.table;

import app.archive.AppBootstrap;
import util.text.cipher.DataStrings;

public class FlaggedEntry extends ChangeableItem {

	public String text="";
	public boolean selected = false;  // flag bit 0x1
	public boolean hidden = false;    // flag bit 0x2
	public boolean readOnly = false;  // flag bit 0x4
	
	/**
	 * Layout after a two-character leading field: one flag digit, a six-digit key length, the key
	 * digits, an eight-digit text length, then the text. Example: flag digit 5 sets selected and
	 * readOnly.
	 */
	public static FlaggedEntry decode(String s) {
		FlaggedEntry item = new FlaggedEntry();
		int v;
				
		v = Integer.parseInt(s.substring(0, 2));
		s = s.substring(2);
		
		String tmpString = s.substring(0, 1);
		byte b = (byte) Integer.parseInt(tmpString);
		s = s.substring(1);
		
		if( (b & 0x2) > 0 ) {
			item.hidden = true;
		}
		if( (b & 0x1) > 0 ) {
			item.selected = true;
		}
		if( (b & 0x4) > 0 ) {
			item.readOnly = true;
		}
		
		tmpString = s.substring(0, 6);
		v = Integer.parseInt(tmpString);
		s = s.substring(6);
		
		String tmpString2 = s.substring(0, v);
		item.key = Integer.parseInt(tmpString2);
		s = s.substring(v);
		
		tmpString2 = s.substring(0, 8);
		v = Integer.parseInt(tmpString2);
		s = s.substring(8);
	
		tmpString2 = s.substring(0, v);
		item.text = tmpString2;
		
		return item; 
	}
	
	// Flags - KeyLength - Key - TextLength - Text

	@Override
	public String serialize() {
		
		StringBuffer stringBuffer = new StringBuffer();
		
		byte flags = 0x0;
		
		if(this.selected) {
			flags |= 0x1;
		}
		if(this.hidden) {
			flags |= 0x2;
		}
		if(this.readOnly) {
			flags |= 0x4;
		}
		// The flags fit one decimal digit, 0 to 7, matching the single character decode reads.
		stringBuffer.append(""+ flags);
		
		// decode reads the key back as a six-digit length followed by the key digits.
		stringBuffer.append(AppBootstrap.padWithLength(""+this.key, 6));
		
		stringBuffer.append(AppBootstrap.padWithLength(this.text, 8));
		
		int seed;
		return new StringBuilder(DataStrings.s(3,
				(seed = DataStrings.r()) * 4 % seed != 0
				? DataStrings.g("", 72, 76) : ""))
				.append(stringBuffer.toString()).toString();
	}

	public void setReadOnly(boolean readOnly) {
		if(readOnly == this.readOnly) {
			return;
		}
		this.readOnly = readOnly;
		notifyListener();
	}
	
	public void setSelected(boolean selected) {
		if(selected == this.selected) {
			return;
		}
		this.selected = selected;
		notifyListener();
	}
	public void setHidden(boolean hidden) {
		if(hidden == this.hidden) {
			return;
		}
		this.hidden = hidden;
		notifyListener();
	}
	/**
	 * Comparing before assigning keeps repeated equal writes from notifying the listener.
	 */
	public void setText(String text) {
		if(this.text.equals(text)) {
			return;
		}
		this.text = text;
		notifyListener();
	}
}
