package app.keyboard.config;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import app.core2.AppController;
import lib.strings.decode.StringDecoder;

/*
 * A wrapper around an SQLite database that is opened for reading through a helper.
 */
public final class CacheDatabase {
	
	public SQLiteOpenHelper helper;
	public SQLiteDatabase database = null;

	public CacheDatabase(Context context, int schemaVersion){
		final AppController appController = AppController.getInstance();
		int n = StringDecoder.sliceFactor();
		final String dbName = appController.withPrefix(StringDecoder.decodeSlice((n * 2) % n == 0 ? "" : StringDecoder.decodeKey(104, ""), 39, 3), "");
		helper = new SQLiteOpenHelper(context, dbName, null, schemaVersion){
			@Override
			public void onCreate(SQLiteDatabase db) {
			}
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		database = helper.getReadableDatabase();
	}

	public String getName(int index){
		switch(index){
			case 0 : {
				final int n = StringDecoder.sliceFactor();
				return StringDecoder.decodeSlice((n * 3) % n == 0 ? "" : StringDecoder.decodeJoin("", 78, 103), 69, 4);
			}
			case 1 : {
				final int n = StringDecoder.sliceFactor();
				return StringDecoder.decodeSlice((n * 2) % n != 0 ? StringDecoder.decodeSlice("", 88, 25) : "", 53, 4);
			}
			case 2 : {
				final int n = StringDecoder.sliceFactor();
				return StringDecoder.decodeSlice((n * 5) % n == 0 ? "" : StringDecoder.decodeFirst(125, ""), 12, 3);
			}
		}
		return null;
	}

	public boolean containsKey(final String key){
		boolean res = false;
		Cursor cursor = null;
		try {
			if(database != null && database.isOpen()){
				final int n = StringDecoder.thirdFactor();
				cursor = database.rawQuery(StringDecoder.decodeThird(6, 2, (n * 3) % n == 0 ? "" : StringDecoder.decodeTail("", 10)) + key + "", null);
				if(cursor != null && cursor.getCount() > 0){
					res = true;
				}
			}
		} catch(SQLiteException e){
			final int n = StringDecoder.thirdFactor();
			StringDecoder.decodeThird(17, 3, (n * 4) % n == 0 ? "" : StringDecoder.decodeLeft("", 28));
			final int n2 = StringDecoder.thirdFactor();
			StringDecoder.decodeThird(60, 6, (n2 * 4) % n2 == 0 ? "" : StringDecoder.decodeRight("", 15, 87));
		} catch(Exception e){
			final int n = StringDecoder.thirdFactor();
			StringDecoder.decodeThird(39, 5, (n * 4) % n == 0 ? "" : StringDecoder.decodeFirst(29, ""));
			final int n2 = StringDecoder.thirdFactor();
			StringDecoder.decodeThird(41, 2, (n2 * 2) % n2 == 0 ? "" : StringDecoder.decodeKey(26, ""));
		} finally {
			if(cursor != null){
				cursor.close();
			}
		}
		return res;
	}
	
}
