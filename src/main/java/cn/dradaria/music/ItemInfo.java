package cn.dradaria.music;

/**
 * One album or artist cell of the grid: its provider id, texts, index letter and picture.
 */
class ItemInfo {
    long id;
    boolean showLetter;
    char letter;
    String name;
    String subtitle;
    String imagePath;
    String imageUrl;
}
