package app.parse;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public class ResourceLoader 
{
	public boolean isAvailable(String name) 
	{
        throw null;
	}

   public Typeface loadTypeface(String source, int flags, String name) 
   {
       throw null;
   }

   public Bitmap loadBitmap(String name) 
   {
       throw null;
   }	
}
