/*
 * Numbered item carrying a text label alongside its key.
 */
package app.table;

public class Label extends Numbered {
		
	public String label;
	
}
