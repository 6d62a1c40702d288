/*
 * Plain holder for the parameters of one content query, tied to the CursorQuery that created it.
 */
package cn.dradaria.music.picker;

import android.net.Uri;

class QueryArgs {
    public String orderBy;
    public String[] projection;
    public String selection;
    public String[] selectionArgs;
    public Uri uri;
    final CursorQuery owner;
    
    QueryArgs(CursorQuery paramAsyncQuery){
        this.owner = paramAsyncQuery;
    }
}
