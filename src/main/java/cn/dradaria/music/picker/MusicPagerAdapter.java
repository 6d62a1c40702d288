/*
 * Supplies the three list pages of the picker: position 0 builds the internal sound list, 1 the
 * music list and 2 the recordings list. It keeps a reference to each page so the hosting activity
 * can refresh the page behind a tapped tab.
 */
package cn.dradaria.music.picker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.ListFragment;

public class MusicPagerAdapter extends FragmentPagerAdapter {
    
    MusicPickerFragment pickerFragment = null;
    
    MusicPickerInternalFragment internalFragment = null;
    MusicPickerRecordFragment recordFragment = null;

    public MusicPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Each call builds a new fragment and overwrites the stored reference, so the fields hold the
     * latest instance the pager created. A position outside 0 to 2 returns null.
     */
    @Override
    public Fragment getItem(int position) {
        ListFragment listFragment = null;
        switch (position) {
        case 0: {
            internalFragment = new MusicPickerInternalFragment();
            listFragment = internalFragment;
            break;
        }
        case 1: {
            pickerFragment = new MusicPickerFragment();
            listFragment = pickerFragment;
            break;
        }
        case 2: {
            recordFragment =  new MusicPickerRecordFragment();
            listFragment = recordFragment;
            break;
        }
        default:
            break;
        }
        return listFragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

}
