/*
 * Builds a fast-scroll index from each row's title_letter column rather than from the alphabet
 * given to the superclass. buildIndex walks the cursor once, starting a section whenever the
 * upper-cased first letter changes and recording the row where it begins. It runs on construction
 * and on every setCursor. Rows must be sorted by that letter, or the same letter yields several
 * sections.
 */
package cn.dradaria.music.cache;

import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.AlphabetIndexer;

import java.util.ArrayList;

public class TitleLetterIndexer extends AlphabetIndexer {

    /**
     * These are parallel lists: section i is the letter in mSections, starting at the row in
     * mPositions, which is stored as a String and parsed back.
     */
    ArrayList mSections = new ArrayList();
    ArrayList mPositions = new ArrayList();
    Cursor mCursor;

    public TitleLetterIndexer(Cursor cursor, int sortedColumnIndex,
            CharSequence alphabet) {
        super(cursor, sortedColumnIndex, alphabet);
        mCursor = cursor;
        buildIndex();
    }

    private void buildIndex() {
        if (mCursor == null) {
            return;
        }

        if (mSections != null) {
            mSections.clear();
        }

        if (mPositions != null) {
            mPositions.clear();
        }

        char lastLetter = ' ';
        mCursor.moveToFirst();
        int sectionposition = 0;
        while (!mCursor.isAfterLast()) {
            char currentLetter = mCursor.getString(mCursor
                    .getColumnIndexOrThrow("title_letter"))
                    .charAt(0);
            // Only ASCII a-z is upper-cased, so a and A share a section while other characters
            // keep their case.
            if (currentLetter >= 'a' && currentLetter <= 'z') {
                currentLetter = Character.toUpperCase(currentLetter);
            }
            // For example, the letters A, a, B, C, c give sections [A, B, C] at positions [0, 2,
            // 3].
            if (lastLetter != currentLetter) {
                mSections.add("" + currentLetter);
                mPositions.add("" + sectionposition);
                sectionposition++;
                lastLetter = (char) currentLetter;
            } else {
                sectionposition++;
            }
            mCursor.moveToNext();
        }
    }

    @Override
    protected int compare(String key, String prefix) {
        String backupKey = MediaStore.Audio.keyFor(key);
        String backupPrefix = MediaStore.Audio.keyFor(prefix);
        if (backupKey.startsWith(prefix)) {
            return 0;
        }
        return backupKey.compareTo(backupPrefix);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return Integer.parseInt(mPositions.get(sectionIndex) + "");
    }

    /**
     * Returns the last section that starts at or before position: with positions [0, 2, 3],
     * position 1 gives 0 and position 5 gives 2; an empty index gives -1.
     */
    @Override
    public int getSectionForPosition(int position) {
        int i = 0;
        int size = mPositions.size();
        for (i = 0; i < size; i++) {
            int index = Integer.parseInt(mPositions.get(i) + "");
            if (index == position) {
                return i;
            } else if (index >= position) {
                return i - 1;
            }
        }
        return i - 1;
    }

    @Override
    public Object[] getSections() {
        return mSections.toArray();
    }

    @Override
    public void setCursor(Cursor cursor) {
        mCursor = cursor;
        buildIndex();
    }

}
