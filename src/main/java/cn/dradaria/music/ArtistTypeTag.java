package cn.dradaria.music;

/**
 * Tag of one artist category view: the sex and area codes sent to the server and the shown name.
 */
class ArtistTypeTag {
    final ArtistTypeListFragment fragment;
    String sex;
    String area;
    String name;

    ArtistTypeTag(ArtistTypeListFragment fragment) {
        this.fragment = fragment;
    }
}
