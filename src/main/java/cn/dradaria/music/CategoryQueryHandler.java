/*
 * Runs content queries off the main thread through AsyncQueryHandler and hands each finished
 * cursor to the owner's adapter, whatever token or cookie the query carried.
 */
package cn.dradaria.music;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;

class CategoryQueryHandler extends AsyncQueryHandler {

	final CategoryBrowser owner;
	
	CategoryQueryHandler(final CategoryBrowser owner, ContentResolver contentResolver) {
		super(contentResolver);
		this.owner = owner;
	}

	@Override
	protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
		owner.mAdapter.setCursor(cursor);
	}
}
