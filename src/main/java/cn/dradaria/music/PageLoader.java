package cn.dradaria.music;

/**
 * The folders SelectPathActivity went down through, so the "up" button can go back one level.
 * It holds at most the given number of folder ids.
 */
class PageLoader {
    final SelectPathActivity activity;
    private final long[] folderIds;
    private int depth = 0;

    PageLoader(SelectPathActivity activity, int capacity) {
        this.activity = activity;
        this.folderIds = new long[capacity];
    }

    /**
     * Remembers the folder being left; returns the new depth, or 0 when the stack is full.
     */
    long pushFolderId(long folderId) {
        if (depth >= folderIds.length) {
            return 0L;
        }
        folderIds[depth++] = folderId;
        return depth;
    }

    /**
     * The folder to go back to; 0, the top of the volume, once nothing is left.
     */
    long popFolderId() {
        if (depth == 0) {
            return 0L;
        }
        return folderIds[--depth];
    }
}
