/*
 * A checkable song row for adding music to a playlist, holding its name, artist and id. Equality
 * compares only id, so two items with the same id match regardless of name or checked state.
 */
package cn.dradaria.music;

class PlaylistMusicItem {
    final PlaylistAddMusicActivity activity;
    boolean checked;
    String name;
    String artist;
    long id;
    
    PlaylistMusicItem(PlaylistAddMusicActivity playlistaddactivity) {
        super();
        activity = playlistaddactivity;
        checked = false;
        name = null;
        artist = null;
    }
    
    public boolean equals(Object obj) {
        // The argument must be a PlaylistMusicItem, since it is cast without a type check.
        return id == ((PlaylistMusicItem)obj).id;
    }
}
