/*
 * Indexes the frames of an MP3 file and copies a run of them into a new file. scanFrames walks the
 * file looking for frame headers, reads bitrate, sample rate and channel mode from each, and
 * records every frame's offset, size and a per-frame value in arrays that grow as needed.
 * writeSegment reads the static offset and size tables, so scanFrames must run first, and because
 * the tables are static, a scan by any instance replaces them for all. The output's first frame is
 * stamped with the segment's frame count, and the media scanner is then asked to index the file.
 */
package cn.dradaria.music.picker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Mp3Reader extends AudioReader {
    private static int[] bitrateTableMpeg1 = { 0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0 };
    private static int[] bitrateTableMpeg2 = { 0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0 };
    /**
     * These three are static, so the latest scanFrames call by any instance sets them;
     * writeSegment reads offsets and sizes from here.
     */
    public static int firstFrameOffset = 0;
    public static int[] frameOffsets = null;
    public static int[] frameSizes = null;
    private static int[] sampleRateTableMpeg1 = { 44100, 48000, 32000, 0 };
    private static int[] sampleRateTableMpeg2 = { 22050, 24000, 16000, 0 };
    private static int[] samplesPerFrameMpeg1 = { 384, 1152, 1152 };
    private static int[] samplesPerFrameMpeg2 = { 384, 1152, 576 };
    private static int[] versionIdTable = { 0, 48, 144, 72 };
    private int averageFrameBytes;
    private int channelCount;
    private int fileLength;
    private int frameCapacity;
    private int frameCount;
    private int[] frameValues;
    private int maxValue;
    private int minValue;
    private int sampleRate;
    /**
     * Default until scanFrames overwrites it with 1152 or 576 on each header.
     */
    private int samplesPerFrame = 1152;
    /**
     * Sum of each frame's bitrate in kbps rather than byte counts; divided by frameCount it gives
     * the average bitrate.
     */
    private int totalBytes;

    public static AudioFormat getFormat() {
        return new Mp3Format();
    }

    @Override
    public void writeSegment(Context context, File outputFile, int startFrame, int numFrames) throws IOException {
        if (!outputFile.exists()) {
            outputFile.createNewFile();
        }
        FileInputStream inputStream = new FileInputStream(this.sourceFile);
        FileOutputStream outputStream = null;
        try {
        outputStream = new FileOutputStream(outputFile);
        // Starting from frame 0's size makes the buffer also fit the source's first frame, which
        // is copied as the header when startFrame is not 0.
        int maxFrameSize = frameSizes[0];
        for (int i = 0; i < numFrames; i++) {
            if (frameSizes[startFrame + i] > maxFrameSize) {
                maxFrameSize = frameSizes[startFrame + i];
            }
        }
        // With firstFrameOffset reset to 0, the skip below is exactly the gap to each frame; this
        // also overwrites the value the scan stored.
        firstFrameOffset = 0;
        byte[] buffer = new byte[maxFrameSize];
        // bufferPointer counts source bytes skipped or read so far, which is the current stream
        // position.
        int bufferPointer = 0;
        boolean headersWritten = true;
        for (int i = 0; i < numFrames; i++) {
            // Gap from the current position to the next wanted frame. Example: frames at 1000 and
            // 1417 with size 417: the first pass skips 1000 and reads up to 1417, the second finds
            // a gap of 0 and skips nothing.
            int inputOffset = frameOffsets[startFrame + i] - bufferPointer;
            int frameSize = frameSizes[startFrame + i];
            byte[] paramBytes;
            if (inputOffset - firstFrameOffset > 0) {
                inputStream.skip((long) (inputOffset - firstFrameOffset));
                bufferPointer += inputOffset - firstFrameOffset;
            }
            if ((i == 0) && (startFrame == 0)) {
                inputStream.read(buffer, 0, frameSize);
                // tag the first frame's header and store the frame count in it
                paramBytes = new byte[4];
                // Splits numFrames into bytes, most significant at index 3. Example: 300 gives 0,
                // 0, 1, 44, written in that order to buffer[44..47].
                paramBytes[3] = ((byte) (numFrames >> 24));
                paramBytes[2] = ((byte) (numFrames << 8 >> 24));
                paramBytes[1] = ((byte) (numFrames << 16 >> 24));
                paramBytes[0] = ((byte) (numFrames << 24 >> 24));
                buffer[36] = 88;
                buffer[37] = 105;
                buffer[38] = 110;
                buffer[39] = 103;
                buffer[44] = paramBytes[3];
                buffer[45] = paramBytes[2];
                buffer[46] = paramBytes[1];
                buffer[47] = paramBytes[0];
                outputStream.write(buffer, 0, frameSize);
                bufferPointer += frameSize;
                // Clearing the flag keeps the else branch from writing a second header.
                headersWritten = false;
            } else {
                // For a segment not starting at frame 0, source frame 0 is copied and stamped
                // ahead of the segment, so the output holds numFrames + 1 frames.
                if (headersWritten) {
                    maxFrameSize = frameSizes[0];
                    // the header is the source's first frame; reading then goes back to this frame
                    inputStream.getChannel().position(frameOffsets[0]);
                    inputStream.read(buffer, 0, maxFrameSize);
                    // Returns the stream to the segment's current position so copying continues
                    // where it left off.
                    inputStream.getChannel().position(bufferPointer);
                    paramBytes = new byte[4];
                    paramBytes[3] = ((byte) (numFrames >> 24));
                    paramBytes[2] = ((byte) (numFrames << 8 >> 24));
                    paramBytes[1] = ((byte) (numFrames << 16 >> 24));
                    paramBytes[0] = ((byte) (numFrames << 24 >> 24));
                    buffer[36] = 88;
                    buffer[37] = 105;
                    buffer[38] = 110;
                    buffer[39] = 103;
                    buffer[44] = paramBytes[3];
                    buffer[45] = paramBytes[2];
                    buffer[46] = paramBytes[1];
                    buffer[47] = paramBytes[0];
                    outputStream.write(buffer, 0, maxFrameSize);
                    headersWritten = false;
                }
                inputStream.read(buffer, 0, frameSize);
                outputStream.write(buffer, 0, frameSize);
                bufferPointer += frameSize;
            }
        }
        outputStream.flush();
        } finally {
            inputStream.close();
            if (outputStream != null) {
                outputStream.close();
            }
        }
        // Asks the media scanner to index the new file so it shows up in MediaStore queries.
        Uri uri = Uri.fromFile(outputFile);
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
    }

    @Override
    public void scanFrames(File file) throws IOException {
        super.scanFrames(file);
        this.frameCount = 0;
        // The tables start with room for 1000 frames and are regrown below when full.
        this.frameCapacity = 1000;
        frameOffsets = new int[this.frameCapacity];
        frameSizes = new int[this.frameCapacity];
        this.frameValues = new int[this.frameCapacity];
        this.totalBytes = 0;
        this.minValue = 255;
        this.maxValue = 0;
        this.fileLength = ((int) this.sourceFile.length());
        FileInputStream inputStream = new FileInputStream(this.sourceFile);
        int bytesScanned = 0;
        int headerBufferBytes = 0;
        int headerCount = 0;
        byte[] headerBytes = new byte[12];
        // Scanning continues only while more than 12 bytes remain past bytesScanned.
        while (bytesScanned < this.fileLength - 12) {
            // Refills the window up to 12 bytes and keeps any bytes already shifted to its front.
            while (headerBufferBytes < 12) {
                headerBufferBytes += inputStream.read(headerBytes, headerBufferBytes, 12 - headerBufferBytes);
            }
            // look for the 0xFF sync byte
            int i = 0;
            while ((i < 12) && (headerBytes[i] != -1)) {
                i++;
            }
            // Progress is the fraction of the file passed; a listener returning false ends the
            // scan early and keeps the frames found so far.
            if (this.listener != null && !this.listener.onProgress(bytesScanned * 1.0 / this.fileLength)) {
                break;
            }
            // Drops the bytes before the sync byte. When none is found, i is 12, nothing is kept
            // and bytesScanned advances by 12.
            if (i > 0) {
                for (int p = 0; p < 12 - i; p++) {
                    headerBytes[p] = headerBytes[(p + i)];
                }
                bytesScanned += i;
                headerBufferBytes = 12 - i;
                continue;
            }
            int mpegVersion;
            // Only four values of the second byte are accepted: one pair selects the MPEG-1
            // tables, the other the MPEG-2 tables; any other value slides the window by one byte.
            if ((headerBytes[1] != -6) && (headerBytes[1] != -5)) {
                if ((headerBytes[1] != -14) && (headerBytes[1] != -13)) {
                    for (int q = 0; q < 11; q++) {
                        headerBytes[q] = headerBytes[(q + 1)];
                    }
                    bytesScanned++;
                    headerBufferBytes = 11;
                    continue;
                }
                int versionId = versionIdTable[((headerBytes[1] & 0x6) >> 1)];
                mpegVersion = 2;
            } else if (((headerBytes[1] & 0x6) >> 1) > 2) {
                mpegVersion = 1;
            } else {
                mpegVersion = 1;
            }
            int bitrateKbps;
            int sampleRate;
            if (mpegVersion == 1) {
                bitrateKbps = bitrateTableMpeg1[((headerBytes[2] & 0xF0) >> 4)];
                sampleRate = sampleRateTableMpeg1[((headerBytes[2] & 0xC) >> 2)];
                headerCount++;
                // Both versions use index 2, which gives 1152 samples per frame for MPEG-1 and 576
                // for MPEG-2.
                this.samplesPerFrame = samplesPerFrameMpeg1[2];
            } else {
                bitrateKbps = bitrateTableMpeg2[((headerBytes[2] & 0xF0) >> 4)];
                sampleRate = sampleRateTableMpeg2[((headerBytes[2] & 0xC) >> 2)];
                headerCount++;
                this.samplesPerFrame = samplesPerFrameMpeg2[2];
            }
            // Counted before the bitrate check, so the first header that matches a version sets
            // firstFrameOffset even if its bitrate or rate index is 0.
            if (headerCount == 1) {
                firstFrameOffset = bytesScanned;
            }
            if ((bitrateKbps != 0) && (sampleRate != 0)) {
                this.sampleRate = sampleRate;
                int padding = (headerBytes[2] & 0x2) >> 1;
                // Example: MPEG-1 at 128 kbps and 44100 Hz: 1152/8 = 144, and 144*128*1000/44100 =
                // 417 by integer division, plus 1 if the padding bit is set.
                int frameSize = this.samplesPerFrame / 8 * bitrateKbps * 1000 / sampleRate + padding;
                int frameValue;
                // Both top bits set in the fourth byte marks a single channel; the per-frame value
                // then comes from different bits for each version and channel count, and is 0 for
                // MPEG-2 stereo.
                if ((headerBytes[3] & 0xC0) == 192) {
                    this.channelCount = 1;
                    if (mpegVersion == 1) {
                        frameValue = ((headerBytes[10] & 0x1) << 7) + ((headerBytes[11] & 0xFE) >> 1);
                    } else {
                        frameValue = ((headerBytes[9] & 0x3) << 6) + ((headerBytes[10] & 0xFC) >> 2);
                    }
                } else {
                    this.channelCount = 2;
                    if (mpegVersion == 1) {
                        frameValue = ((headerBytes[9] & 0x7F) << 1) + ((headerBytes[10] & 0x80) >> 7);
                    } else {
                        frameValue = 0;
                    }
                }
                this.totalBytes += bitrateKbps;
                frameOffsets[this.frameCount] = bytesScanned;
                frameSizes[this.frameCount] = frameSize;
                this.frameValues[this.frameCount] = frameValue;
                if (frameValue < this.minValue) {
                    this.minValue = frameValue;
                }
                if (frameValue > this.maxValue) {
                    this.maxValue = frameValue;
                }
                this.frameCount += 1;
                // grow the frame tables from an estimate of the total frame count
                if (this.frameCount == this.frameCapacity) {
                    this.averageFrameBytes = (this.totalBytes / this.frameCount);
                    // Estimates the frame count from file length and average bitrate, plus 10%.
                    // Example: 5,000,000 bytes at an average of 128 and 44100 Hz gives
                    // 39062*44100/144000 = 11962, then 13158. At least double the old capacity is
                    // used.
                    int estimatedFrames = this.fileLength / this.averageFrameBytes * sampleRate / 144000 * 11 / 10;
                    if (estimatedFrames < this.frameCapacity * 2) {
                        estimatedFrames = this.frameCapacity * 2;
                    }
                    int[] newOffsets = new int[estimatedFrames];
                    int[] newValues2 = new int[estimatedFrames];
                    int[] newValues3 = new int[estimatedFrames];
                    for (int t = 0; t < this.frameCount; t++) {
                        newOffsets[t] = frameOffsets[t];
                        newValues2[t] = frameSizes[t];
                        newValues3[t] = this.frameValues[t];
                    }
                    frameOffsets = newOffsets;
                    frameSizes = newValues2;
                    this.frameValues = newValues3;
                    this.frameCapacity = estimatedFrames;
                }
                // The 12 header bytes were already read, so only the rest of the frame is skipped;
                // clearing the window forces a fresh read at the next header.
                inputStream.skip(frameSize - 12);
                bytesScanned += frameSize;
                headerBufferBytes = 0;
                continue;
            }
            // A bitrate or sample rate index that maps to 0 rejects the header, and the window
            // slides by two bytes.
            for (int s = 0; s < 10; s++) {
                headerBytes[s] = headerBytes[(s + 2)];
            }
            bytesScanned += 2;
            headerBufferBytes = 10;
        }
        inputStream.close();
        // Guards the division when the file holds no frames.
        if (this.frameCount > 0) {
            this.averageFrameBytes = (this.totalBytes / this.frameCount);
        } else {
            this.averageFrameBytes = 0;
        }
    }

    @Override
    public int getSamplesPerFrame() {
        return this.samplesPerFrame;
    }

    @Override
    public int getSampleRate() {
        return this.sampleRate;
    }

    @Override
    public int getChannels() {
        return this.channelCount;
    }
}
