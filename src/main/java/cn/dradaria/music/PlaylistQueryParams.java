/*
 * Bundles the URI, projection, selection, arguments and sort order of one playlist query with the
 * PlaylistQueryOwner it belongs to.
 */
package cn.dradaria.music;

import android.net.Uri;

class PlaylistQueryParams {
    @SuppressWarnings("unused")
    final PlaylistQueryOwner owner;
    public Uri uri;
    public String orderBy;
    public String[] projection;
    public String selection;
    public String[] selectionArgs;

    PlaylistQueryParams(PlaylistQueryOwner playlistqueryowner) {
        super();
        owner = playlistqueryowner;
    }
}
