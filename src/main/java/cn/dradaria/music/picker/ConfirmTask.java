/*
 * Runs the cut: reads start and end times from the fragment's time fields, resolves the picked
 * track's name, title and path through MediaUtil, builds the output path, then opens the file with
 * AudioReader, converts the times to sample positions through a CutSession and has the reader
 * write the segment. Any exception clears cutInProgress and sends message -1 to the fragment's
 * uiHandler.
 */
package cn.dradaria.music.picker;

import cn.dradaria.music.R;
import cn.dradaria.music.util.MusicLog;

import java.io.File;

class ConfirmTask implements Runnable {
    final ConfirmClickListener cutDialog;

    ConfirmTask(ConfirmClickListener listener) {
        this.cutDialog = listener;
    }

    @Override
    public void run() {
        MusicLog.info(MusicPickerFragment.TAG, "ok onclick");
        int minutes = 0;
        int seconds = 0;
        String startText = this.cutDialog.fragment.startTimeView.getText().toString().trim();
        // Times are read as "m:ss": "2:05" gives 125 s, "3" alone gives 180, and an empty field
        // leaves both parts at 0.
        String[] parts = startText.split(":");
        if (!MediaUtil.isEmpty(parts[0])) {
            minutes = Integer.parseInt(parts[0]);
        }

        if (1 < parts.length && !MediaUtil.isEmpty(parts[1])) {
            seconds = Integer.parseInt(parts[1]);
        }

        int startTime = 60 * minutes + seconds;
        // empty end fields fall back to the start values
        String endText = this.cutDialog.fragment.endTimeView.getText().toString().trim();
        parts = endText.split(":");
        if (!MediaUtil.isEmpty(parts[0])) {
            minutes = Integer.parseInt(parts[0]);
        }

        if (1 < parts.length && !MediaUtil.isEmpty(parts[1])) {
            seconds = Integer.parseInt(parts[1]);
        }

        int endTime = minutes * 60 + seconds;
        MusicLog.info(MusicPickerFragment.TAG, "mp3FileCut startTime: " + startTime);
        MusicLog.info(MusicPickerFragment.TAG, "mp3FileCut endTime: " + endTime);
        String audioName = MediaUtil.getDisplayName(this.cutDialog.fragment.getActivity(), MusicPickerFragmentActivity.mAudioId);
        this.cutDialog.fragment.endTimeText = MediaUtil.getTitle(this.cutDialog.fragment.getActivity(), MusicPickerFragmentActivity.mAudioId);
        String inputPath = MediaUtil.getDataPath(this.cutDialog.fragment.getActivity(), MusicPickerFragmentActivity.mAudioId);
        MusicLog.info(MusicPickerFragment.TAG, "audioName is = " + audioName);
        MusicLog.info(MusicPickerFragment.TAG, "inputPath is = " + inputPath);
        MusicLog.info(MusicPickerFragment.TAG, "outputPath is = " + MusicPickerFragment.cutDirectory + audioName);
        // endTimeText now holds the track title and startTimeText the output path: cutDirectory,
        // title, the cut_copy string, then the display name's extension with its dot, e.g. ".mp3"
        // from "song.mp3".
        this.cutDialog.fragment.startTimeText = MusicPickerFragment.cutDirectory + this.cutDialog.fragment.endTimeText + this.cutDialog.fragment.mRes.getString(R.string.cut_copy) + audioName.substring(audioName.lastIndexOf("."));
        MusicLog.error(MusicPickerFragment.TAG, "cutName is = " + this.cutDialog.fragment.startTimeText);
        File outputFile = new File(this.cutDialog.fragment.startTimeText);

        try {
            AudioReader reader = AudioReader.openFile(inputPath);
            this.cutDialog.fragment.cutSession = new CutSession();
            this.cutDialog.fragment.cutSession.setSource(reader);
            int startSample = this.cutDialog.fragment.cutSession.secondsToSample(startTime);
            // The end is pushed half a second later before rounding; at 44100 Hz and 2 channels,
            // end 10 s gives 10.5 × 44100 / 2 + 0.5 → 231525.
            int endSample = this.cutDialog.fragment.cutSession.secondsToSample(endTime + 0.5D);
            // cutInProgress is set before writeSegment starts.
            this.cutDialog.fragment.cutInProgress = true;
            // writeSegment takes a start frame and a frame count. CutSession counts seconds × rate /
            // channels, so one frame holds samplesPerFrame / channels of its samples.
            int frameSamples = reader.getSamplesPerFrame() / reader.getChannels();
            // Integer division drops remainders: start sample 220500 with frameSamples 576 gives
            // start frame 382.
            reader.writeSegment(this.cutDialog.fragment.getActivity().getApplicationContext(), outputFile, startSample / frameSamples, (endSample - startSample) / frameSamples);
        } catch (Exception e) {
            // Reached on I/O errors and also when openFile returns null for an unrecognised
            // extension, since setSource then fails.
            this.cutDialog.fragment.cutInProgress = false;
            this.cutDialog.fragment.uiHandler.sendEmptyMessage(-1);
        }

    }
}
