/*
 * Describes one skin package; comparison and equality depend only on the integer id, so sorting
 * orders skins by id and two infos sharing an id are equal.
 */
package cn.dradaria.skin;

public class SkinInfo implements Comparable {
        public String name;
        public String filePath;
        public String downloadUrl;
        public int status = 0;

        public long size;
        public int id;          // unique Identifier of a skin
        public int version;     // version of a skin
        public int compareById(SkinInfo si){
            // Explicit comparisons avoid the overflow that id - si.id would hit, e.g. for ids near
            // Integer.MIN_VALUE.
            return (id > si.id) ? 1 : ((id < si.id) ? -1 : 0);
        }
        @Override
        public int compareTo(Object object) {
            return compareById((SkinInfo)object);
        }
        @Override
        public boolean equals(Object object) {
            return (object != null)?((object instanceof SkinInfo) ? (((SkinInfo)object).id == id) : false) :false;
        }

        // the format of skin file name: <version>@<skinid>.skn, or <skinid>.skn without a version
        public String getFileName() {
            if (id > 0) {
                if (version > 0) {
                    return String.valueOf(version) + "@" + String.valueOf(id) + ".skn";
                } else {
                    return String.valueOf(id) + ".skn";
                }
            } else {
                // An id of 0 or below yields just the number, e.g. "0", which loadSkinResources
                // treats as the default skin.
                return "" + id;
            }
        }
    }
