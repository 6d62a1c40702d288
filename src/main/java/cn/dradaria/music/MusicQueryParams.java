/*
 * Bundles the URI, projection, selection, selection arguments and sort order of one content query,
 * together with the MusicQueryHandler that owns it.
 */
package cn.dradaria.music;

import android.net.Uri;

class MusicQueryParams {

    @SuppressWarnings("unused")
    final MusicQueryHandler owner;
    public Uri uri;
    public String orderBy;
    public String[] projection;
    public String selection;
    public String[] selectionArgs;

    MusicQueryParams(MusicQueryHandler MusicQueryHandler) {
        super();
        owner = MusicQueryHandler;
    }
}
