/*
 * Builds a fast-scroll section index over a cursor of artist or album rows by scanning one letter
 * column and recording where each run of equal leading characters starts. The constructor and
 * changeCursor both choose the column by the byAlbum flag and rescan the whole cursor, so the two
 * section lists describe the latest cursor that was scanned. getSections, getPositionForSection
 * and getSectionForPosition answer from those two parallel lists, not from the alphabet handed to
 * the superclass. The rows are expected to be grouped by leading character, because a letter that
 * reappears after another letter opens a second section with the same label.
 */
package cn.dradaria.music.util;

import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.AlphabetIndexer;

import java.util.ArrayList;

public class AlphabetSectionIndexer extends AlphabetIndexer {
    /**
     * Section labels, one single-character string per run, kept parallel by index to
     * sectionPositions.
     */
    ArrayList sectionLetters = new ArrayList();
    /**
     * Row index where each section starts, stored as a decimal string and parsed back with
     * Integer.parseInt on every lookup.
     */
    ArrayList sectionPositions = new ArrayList();
    /**
     * Cursor that was last scanned; changeCursor replaces it together with the superclass's copy.
     */
    Cursor cursor;

    public AlphabetSectionIndexer(Cursor cursor, int sortedColumnIndex,
            CharSequence alphabet, boolean byAlbum) {

        super(cursor, sortedColumnIndex, alphabet);

        this.cursor = cursor;
        if (byAlbum) {
            buildIndexByAlbum();
        } else {
            buildIndexByArtist();
        }

    }

    /**
     * Walks every row of the "artist_letter" column from the first row and leaves the cursor after
     * the last row. Each row's value must be non-empty, because its first char is read. A null
     * cursor skips the scan and leaves the previous lists in place.
     */
    private void buildIndexByArtist() {
        if (cursor != null) {
            if (sectionLetters != null) {
                sectionLetters.clear();
            }
            if (sectionPositions != null) {
                sectionPositions.clear();
            }
            // Starting from a space makes the first row open a section, unless its own first char
            // is a space.
            char lastLetter = ' ';
            char currentLetter;
            String currentWord;
            int wordsCounted = 0;
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                currentWord = cursor.getString(cursor.getColumnIndexOrThrow("artist_letter"));
                currentLetter = currentWord.charAt(0);
                // Only ASCII a–z is upper-cased, so neighbouring "b" and "B" rows share a section
                // while characters from other scripts keep their case.
                if (currentLetter >= 'a' && currentLetter <= 'z') {
                    currentLetter = Character.toUpperCase(currentLetter);
                }
                // Rows A, A, B, C, C give the letters [A, B, C] and the positions [0, 2, 3].
                if (lastLetter != currentLetter) {
                    // Found a new letter in the alphabet!
                    sectionLetters.add("" + currentLetter);
                    sectionPositions.add("" + wordsCounted);
                    wordsCounted += 1;
                    lastLetter = currentLetter;
                } else {
                    wordsCounted += 1;
                }
                cursor.moveToNext();
            }
        }
    }

    /**
     * Same scan as buildIndexByArtist, but over the "album_letter" column.
     */
    private void buildIndexByAlbum() {
        if (cursor != null) {
            if (sectionLetters != null) {
                sectionLetters.clear();
            }
            if (sectionPositions != null) {
                sectionPositions.clear();
            }
            char lastLetter = ' ';
            char currentLetter;
            String currentWord;
            int wordsCounted = 0;
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                currentWord = cursor.getString(cursor.getColumnIndexOrThrow("album_letter"));
                currentLetter = currentWord.charAt(0);
                if (currentLetter >= 'a' && currentLetter <= 'z') {
                    currentLetter = Character.toUpperCase(currentLetter);
                }
                if (lastLetter != currentLetter) {
                    // Found a new letter in the alphabet!
                    sectionLetters.add("" + currentLetter);
                    sectionPositions.add("" + wordsCounted);
                    wordsCounted += 1;
                    lastLetter = currentLetter;
                } else {
                    wordsCounted += 1;
                }
                cursor.moveToNext();
            }
        }
    }

    /**
     * The flag must match the new cursor's columns, since getColumnIndexOrThrow throws when the
     * column is missing.
     */
    public void changeCursor(Cursor cursor, boolean byAlbum) {
        super.setCursor(cursor);
        this.cursor = cursor;
        if (byAlbum) {
            buildIndexByAlbum();
        } else {
            buildIndexByArtist();
        }
    }

    @Override
    protected int compare(String s1, String s2) {
        // Returns 0 when s1's media key begins with the raw s2; otherwise the two keys' natural
        // string order decides.
        String ss1 = MediaStore.Audio.keyFor(s1);
        String ss2 = MediaStore.Audio.keyFor(s2);
        return ss1.startsWith(s2) ? 0 : ss1.compareTo(ss2);

    }

    @Override
    public int getPositionForSection(int section) {
        // A section outside 0..size-1 throws IndexOutOfBoundsException from the list.
        return Integer.parseInt((String) sectionPositions.get(section));
    }

    @Override
    public int getSectionForPosition(int position) {
        // With the positions [0, 3, 7], position 3 returns 1, position 5 returns 1 because 7 is
        // the first start past it, and position 10 falls through to the last section, 2. An empty
        // index returns -1.
        int exactPosition = 0;
        for (int i = 0; i < sectionPositions.size(); i++) {
            exactPosition = Integer.parseInt((String) sectionPositions.get(i));
            if (exactPosition == position) {
                // return index of this as this is exact section
                return i;
            } else if (exactPosition >= position) {
                // return previous (-1) section as this is next section
                return i - 1;
            }
        }
        return sectionPositions.size() - 1;
    }

    @Override
    public Object[] getSections() {
        return sectionLetters.toArray();
    }


}
