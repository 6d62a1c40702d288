/*
 * Drives the music picker end to end under Robolectric. setUp mounts external storage, registers
 * the stub media provider under the "media" authority and makes every decoded file last ten
 * seconds. The helpers then create songs by scanning generated MP3 files, and create recordings
 * and system sounds by inserting media rows directly. Each test opens MusicPickerFragmentActivity
 * from a MUSIC_PICK intent, waits for one page's list to fill, taps rows and presses OK, then
 * checks the content URI in the result intent. Broadcasts, taps and clicks only queue work on the
 * main looper, so the helpers idle it before reading results; one test calls AudioReader directly
 * to check cutting at frame level.
 */
package cn.dradaria.music.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.dradaria.music.R;
import stubserver.MediaAudioStore;

/** The ringtone picker other apps open with android.intent.action.MUSIC_PICK. */
@RunWith(RobolectricTestRunner.class)
public class MusicPickerTest {
    /**
     * Songs and recordings live in the external table and system sounds in the internal one; every
     * result URI is one of these bases with a row id appended.
     */
    static final Uri EXTERNAL = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    static final Uri INTERNAL = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;

    Application app;
    ContentResolver resolver;
    File music;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        resolver = app.getContentResolver();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The stub is registered before anything queries, so resolver calls on MediaStore audio
        // URIs reach it.
        Robolectric.setupContentProvider(MediaAudioStore.class, "media");
        // the device's decoder: every file plays for ten seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        music = new File(Environment.getExternalStorageDirectory(), "Music");
        music.mkdirs();
        // what an earlier pick in this process left behind
        MusicPickerFragmentActivity.mAudioId = 10000L;
        MusicPickerFragment.cutMode = false;
        MusicPickerInternalFragment.internalSelected = false;
        MusicPickerRecordFragment.recordPicked = false;
    }

    /** An MPEG-1 layer III file, mono 128 kbps at 44.1 kHz, of the given number of frames (26 ms each). */
    static File writeMp3(File file, int frames) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Every frame is the same 417 bytes, the four header bytes below followed by zeros, so
            // a file of n frames is exactly n × 417 bytes, which the size checks in the cut test
            // rely on.
            byte[] frame = new byte[417];
            frame[0] = (byte) 0xff;
            frame[1] = (byte) 0xfb;
            frame[2] = (byte) 0x90;
            frame[3] = (byte) 0xc0;
            for (int i = 0; i < frames; i++) {
                out.write(frame);
            }
        }
        return file;
    }

    /** Asks the media scanner to add the file, as the app that saved it does. */
    long scan(File file) {
        // Sending the broadcast only queues it; idling the main looper lets the receiver add the
        // row before the path lookup.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
        return idOf(file.getPath());
    }

    long idOf(String path) {
        // The row is found by its file path in the _data column; -1 means nothing was added for
        // that path.
        try (Cursor c = resolver.query(EXTERNAL, new String[] {"_id"}, "_data = ?", new String[] {path}, null)) {
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }

    /** A recording as the sound recorder stores it. */
    long saveRecording(String title) throws IOException {
        // Only an empty file is created; title, album and the 3000 ms duration come from the
        // inserted row, and the recordings page shows that duration as 00:03.
        File file = new File(Environment.getExternalStorageDirectory(), "Recordings/" + title + ".amr");
        file.getParentFile().mkdirs();
        file.createNewFile();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, file.getPath());
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ALBUM, "Your recordings");
        values.put(MediaStore.Audio.Media.DURATION, 3000);
        return ContentUris.parseId(resolver.insert(EXTERNAL, values));
    }

    long systemSound(String title, String flag) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, "/system/media/audio/" + title + ".ogg");
        values.put(MediaStore.Audio.Media.TITLE, title);
        // The flag names the media column that marks the sound's kind; the test that asks with
        // music_type 4 expects only rows flagged IS_ALARM. No file is written at the path.
        values.put(flag, 1);
        return ContentUris.parseId(resolver.insert(INTERNAL, values));
    }

    MusicPickerFragmentActivity openPicker(Intent request) {
        // Resolving first checks that the manifest routes MUSIC_PICK to this activity, as another
        // app's request would be routed; setup() then brings the activity to resumed, and idling
        // runs whatever it posted.
        ResolveInfo target = app.getPackageManager().resolveActivity(request, 0);
        assertEquals(MusicPickerFragmentActivity.class.getName(), target.activityInfo.name);
        MusicPickerFragmentActivity picker = Robolectric.buildActivity(MusicPickerFragmentActivity.class, request)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round advances the main looper's clock by 10 ms, checks, then sleeps 10 ms of real
        // time so work on other threads can progress; after 1000 rounds it fails.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** The row the list shows at position. */
    static View row(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Adapter positions become child indexes by subtracting the first visible position, so
        // position 5 with position 3 shown first is child 2; a row that is not laid out gives
        // null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static List<String> texts(ListView list, int id) {
        List<String> out = new ArrayList<>();
        // Reads the given text view from every adapter item, so every item must have a laid-out
        // row.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    static void tap(ListView list, int position) {
        // The id passed is the adapter's item id, which on the music page is the media row id.
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
        // the page acts on the last tap after 250 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void pickRequestReturnsTheUriOfTheSongChosenOnTheMusicPage() throws Exception {
        // Both songs come from scanning real files, while the recording is inserted straight into
        // the media table under its own album.
        long alpha = scan(writeMp3(new File(music, "Alpha.mp3"), 383));
        long bravo = scan(writeMp3(new File(music, "Bravo.mp3"), 200));
        saveRecording("Memo 1");

        MusicPickerFragmentActivity picker = openPicker(new Intent("android.intent.action.MUSIC_PICK"));
        // No URL_VALUE is passed, so the test reaches the music page by clicking its tab.
        picker.findViewById(R.id.tab_2).performClick();
        MusicPickerFragment page = picker.pagerAdapter.pickerFragment;
        ListView list = page.getListView();
        // The list fills asynchronously, so the count is polled rather than read once.
        waitFor(() -> list.getAdapter().getCount() == 2);
        // recordings are not music
        assertEquals(List.of("Alpha", "Bravo"), texts(list, R.id.line1));
        assertEquals(alpha, list.getAdapter().getItemId(0));

        tap(list, 1);
        // Each row's radio button uses the song's row id, cast to int, as its view id; a checked
        // Bravo button shows that the tap took effect after the page's delay.
        assertTrue(((RadioButton) row(list, 1).findViewById((int) bravo)).isChecked());
        page.getView().findViewById(R.id.ok).performClick();

        // OK finishes the picker with RESULT_OK and the external URI plus Bravo's row id.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(ContentUris.withAppendedId(EXTERNAL, bravo), shadowOf(picker).getResultIntent().getData());
    }

    @Test
    public void cuttingASongSavesTheChosenPartAsANewSongAndReturnsIt() throws Exception {
        File song = writeMp3(new File(music, "Alpha.mp3"), 383);
        long alpha = scan(song);

        // asked with the current ringtone, a song: the music page opens to cut it
        MusicPickerFragmentActivity picker = openPicker(new Intent("android.intent.action.MUSIC_PICK")
                .putExtra("URL_VALUE", ContentUris.withAppendedId(EXTERNAL, alpha).toString()));
        MusicPickerFragment page = picker.pagerAdapter.pickerFragment;
        ListView list = page.getListView();
        waitFor(() -> list.getAdapter().getCount() == 1);
        // Tapping the only row opens its cut controls; the end time reads 00:10 because the
        // stubbed player reports ten seconds.
        tap(list, 0);

        View item = row(list, 0);
        TextView start = item.findViewById(R.id.starttime);
        TextView end = item.findViewById(R.id.endtime);
        RecorderCutView bar = item.findViewById(R.id.cutview);
        assertEquals(View.VISIBLE, item.findViewById(R.id.cut_container).getVisibility());
        assertEquals("00:00", start.getText().toString());
        assertEquals("00:10", end.getText().toString());

        // drag the end handle to the middle of the bar
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // Pressing one pixel inside the right edge grabs the end handle; the move and the release
        // pull it to half the bar, which shows as 00:05 of the 10 s.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() * 0.75f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        assertEquals("00:05", end.getText().toString());

        page.getView().findViewById(R.id.ok).performClick();
        // ProgressDialog is itself an AlertDialog, so it is excluded in order to wait past any
        // progress dialog for the confirmation, whose positive button saves the cut.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the confirmation before the result is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The cut is written under MusicCut in external storage and named after the song with -cut
        // added.
        File cut = new File(Environment.getExternalStorageDirectory(), "MusicCut/Alpha-cut.mp3");
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(ContentUris.withAppendedId(EXTERNAL, idOf(cut.getPath())), shadowOf(picker).getResultIntent().getData());
        // 0 to 5.5 s of the 10 s song: 210 whole frames
        assertEquals(210 * 417, cut.length());
        // The source keeps all 383 frames, so cutting writes a new file and leaves the song
        // untouched.
        assertEquals(383 * 417, song.length());
        try (Cursor c = resolver.query(ContentUris.withAppendedId(EXTERNAL, idOf(cut.getPath())),
                new String[] {"title", "duration"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Alpha-cut", c.getString(0));
            // The duration comes from whole frames: 210 × 1152 samples is 241920, and 241920 ×
            // 1000 / 44100 Hz is 5485.7, which rounds to 5486 ms.
            assertEquals(Math.round(210 * 1152 * 1000.0 / 44100), c.getLong(1));
        }
    }

    @Test
    public void cuttingFromTheMiddleWorksWhenTheFirstFrameIsTheLargest() throws Exception {
        // The song is built by hand so that its first frame is larger than each later frame.
        File song = new File(music, "Delta.mp3");
        try (FileOutputStream out = new FileOutputStream(song)) {
            // a 160 kbps first frame (522 bytes), then 128 kbps frames of 417 bytes
            byte[] first = new byte[522];
            first[0] = (byte) 0xff;
            first[1] = (byte) 0xfb;
            first[2] = (byte) 0xa0;
            first[3] = (byte) 0xc0;
            out.write(first);
        }
        // The 100 ordinary frames go to a second file, whose bytes are then appended after the
        // first frame.
        File rest = writeMp3(new File(music, "Rest.mp3"), 100);
        try (FileOutputStream out = new FileOutputStream(song, true)) {
            out.write(Files.readAllBytes(rest.toPath()));
        }
        AudioReader reader = AudioReader.openFile(song.getPath());
        File cut = new File(music, "Delta-cut.mp3");
        // AudioReader is used without the picker screen; with arguments 10 and 20 the file must
        // hold 522 + 20 × 417 = 8862 bytes.
        reader.writeSegment(app, cut, 10, 20);
        // the tagged first frame, then frames 10 to 29
        assertEquals(522 + 20 * 417, cut.length());
        byte[] bytes = Files.readAllBytes(cut.toPath());
        // The third byte still holds the value written into the larger first frame, so that frame
        // was copied unchanged.
        assertEquals((byte) 0xa0, bytes[2]);
        // Each later frame starts at 522 + i × 417 and must begin with the header bytes of the
        // ordinary frames.
        for (int i = 0; i < 20; i++) {
            assertEquals((byte) 0xff, bytes[522 + i * 417]);
            assertEquals((byte) 0x90, bytes[522 + i * 417 + 2]);
        }
    }

    @Test
    public void internalPageListsTheAskedKindOfSoundAndReturnsItsInternalUri() throws Exception {
        // Four internal sounds of three kinds are added; only the two flagged IS_ALARM are
        // expected on the page.
        systemSound("Bell", MediaStore.Audio.Media.IS_RINGTONE);
        long wake = systemSound("Wake up", MediaStore.Audio.Media.IS_ALARM);
        systemSound("Chime", MediaStore.Audio.Media.IS_NOTIFICATION);
        long dawn = systemSound("Dawn", MediaStore.Audio.Media.IS_ALARM);

        // an alarm picker from the contact editor, with the current alarm sound
        MusicPickerFragmentActivity picker = openPicker(new Intent("android.intent.action.MUSIC_PICK")
                .putExtra("music_type", 4).putExtra("isFromContactEditor", true)
                .putExtra("URL_VALUE", ContentUris.withAppendedId(INTERNAL, wake).toString()));
        MusicPickerInternalFragment page = picker.pagerAdapter.internalFragment;
        ListView list = page.getListView();
        // With music_type 4 from the contact editor, the page lists a Custom ringtone row first,
        // then the alarm sounds Dawn and Wake up, and leaves out the ringtone and the
        // notification.
        assertEquals(List.of("Custom ringtone", "Dawn", "Wake up"), texts(list, R.id.text_Title1));
        // Wake up is preselected because its URI came in as URL_VALUE.
        assertTrue(((RadioButton) row(list, 2).findViewById((int) wake)).isChecked());

        // The click is sent without the 300 ms wait that tap() adds, and OK then returns Dawn's
        // internal URI.
        list.performItemClick(row(list, 1), 1, list.getAdapter().getItemId(1));
        page.getView().findViewById(R.id.ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(ContentUris.withAppendedId(INTERNAL, dawn), shadowOf(picker).getResultIntent().getData());
    }

    @Test
    public void currentRecordingOpensTheRecordingsPageAndOkReturnsIt() throws Exception {
        scan(writeMp3(new File(music, "Alpha.mp3"), 100));
        long memo1 = saveRecording("Memo 1");
        long memo2 = saveRecording("Memo 2");

        // A URL_VALUE that names a recording makes the picker open on the recordings page.
        MusicPickerFragmentActivity picker = openPicker(new Intent("android.intent.action.MUSIC_PICK")
                .putExtra("URL_VALUE", ContentUris.withAppendedId(EXTERNAL, memo2).toString()));
        MusicPickerRecordFragment page = picker.pagerAdapter.recordFragment;
        ListView list = page.getListView();
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Only the two recordings are listed; the scanned song belongs to the music page.
        assertEquals(List.of("Memo 1", "Memo 2"), texts(list, R.id.text_Title1));
        assertEquals("00:03", ((TextView) row(list, 0).findViewById(R.id.text3)).getText().toString());
        assertTrue(((RadioButton) row(list, 1).findViewById((int) memo2)).isChecked());
        assertFalse(((RadioButton) row(list, 0).findViewById((int) memo1)).isChecked());

        // OK is pressed without any tap, so the result is the preselected recording.
        page.getView().findViewById(R.id.ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(ContentUris.withAppendedId(EXTERNAL, memo2), shadowOf(picker).getResultIntent().getData());
    }
}
