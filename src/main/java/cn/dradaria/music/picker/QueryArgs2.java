/*
 * Cookie that QueryHandler sends with its limited first query so the unlimited query can be issued
 * again.
 */
package cn.dradaria.music.picker;

import android.net.Uri;

class QueryArgs2 {
    public String orderBy;
    public String[] projection;
    public String selection;
    public String[] selectionArgs;
    public Uri uri;
    final QueryHandler owner;
    
    QueryArgs2(QueryHandler QueryHandler){
        this.owner = QueryHandler;
    }
}
