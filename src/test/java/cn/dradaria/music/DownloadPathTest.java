package cn.dradaria.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.MediaStoreFiles;

/** The download folder chosen in settings is saved; the picker follows the storage. */
@RunWith(RobolectricTestRunner.class)
public class DownloadPathTest {
    /**
     * The external storage directory, with mount state and folders set up in setUp before any
     * picker starts.
     */
    File root;

    @Before
    public void setUp() {
        // The storage is marked mounted first, so the picker treats the directory as usable
        // storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
        new File(root, "Music/Rock").mkdirs();
        new File(root, "Podcasts").mkdirs();
        Robolectric.setupContentProvider(MediaStoreFiles.class, "media");
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The folder names the picker lists, in order. */
    static String folders(Activity picker) {
        // Stops at the first position for which ScreenDriver.row returns null, and joins the names
        // in list order with commas, for example "Music,Podcasts".
        ListView list = (ListView) picker.findViewById(R.id.list_path);
        StringBuilder names = new StringBuilder();
        for (int i = 0; ScreenDriver.row(list, i) != null; i++) {
            names.append(i == 0 ? "" : ",").append(text(list.getChildAt(i), R.id.folder_name));
        }
        return names.toString();
    }

    /** Taps a row of the volume (id list_sdcard) or folder list and waits for the folders shown next. */
    static void open(final Activity picker, int listId, int position, final String next) throws Exception {
        // The wait is needed because the list is refilled after the tap; comparing the whole
        // joined string also catches extra or missing folders.
        ScreenDriver.tap((ListView) picker.findViewById(listId), position);
        ScreenDriver.waitFor(() -> next.equals(folders(picker)));
    }

    static void check(Activity picker, int position) {
        // Clicks the checkbox in the row, which toggles that folder as the chosen one.
        ScreenDriver.row((ListView) picker.findViewById(R.id.list_path), position)
                .findViewById(R.id.folder_checkbox).performClick();
    }

    @Test
    public void chosenDownloadFolderIsSaved() throws Exception {
        Activity settings = ScreenDriver.open("SettingActivity", new Intent());
        // Row 1 of the settings list opens the picker; its intent is taken from the settings
        // shadow and started here.
        ScreenDriver.tap((ListView) settings.findViewById(R.id.msettings_up), 1);
        Activity picker = ScreenDriver.open("SelectPathActivity", shadowOf(settings).getNextStartedActivity());

        // The first volume row is named after the storage root directory.
        assertEquals(root.getName(), text(ScreenDriver.row((ListView) picker.findViewById(R.id.list_sdcard), 0), R.id.sd_name));
        open(picker, R.id.list_sdcard, 0, "Music,Podcasts");
        open(picker, R.id.list_path, 0, "Rock");
        check(picker, 0);
        picker.findViewById(R.id.confirm_path).performClick();

        // The saved path ends with a slash, while the settings row below shows it without one.
        String saved = root.getPath() + "/Music/Rock/";
        assertEquals(picker.getString(R.string.set_download_path) + saved, ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isFinishing());
        Activity back = ScreenDriver.open("SettingActivity", new Intent());
        assertEquals(root.getPath() + "/Music/Rock",
                text(ScreenDriver.row((ListView) back.findViewById(R.id.msettings_up), 1), R.id.path_spec));
    }

    @Test
    public void upGoesBackUncheckingKeepsShownFolderAndRemovalCloses() throws Exception {
        final Activity picker = ScreenDriver.open("SelectPathActivity", new Intent());
        open(picker, R.id.list_sdcard, 0, "Music,Podcasts");
        open(picker, R.id.list_path, 0, "Rock");

        picker.findViewById(R.id.last_path).performClick();
        // The up button goes back from Rock to its parent, whose folders are listed again.
        ScreenDriver.waitFor(() -> "Music,Podcasts".equals(folders(picker)));

        // Checking a folder twice clears the choice, so the folder shown is saved.
        check(picker, 1);
        check(picker, 1);
        picker.findViewById(R.id.confirm_path).performClick();
        // With nothing checked, the folder being shown, here the root, is saved with a trailing
        // slash.
        assertEquals(picker.getString(R.string.set_download_path) + root.getPath() + "/",
                ShadowToast.getTextOfLatestToast());

        Activity again = ScreenDriver.open("SelectPathActivity", new Intent());
        // An unmount broadcast for the root makes the picker show the removal toast and finish.
        // The looper is idled so the broadcast is delivered before the asserts.
        again.sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.fromFile(root)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(again.getString(R.string.sd_removed), ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }
}
