/*
 * Maps file extensions to audio formats and opens files through them. The static block, run once
 * at class load, fills supportedExtensions and decoderByExtension from decoders; openFile then
 * looks up a file's extension, has the matching AudioFormat create a reader and calls setFile,
 * which the base class routes to scanFrames to record the source file.
 */
package cn.dradaria.music.picker;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base audio reader. openFile picks a format-specific subclass by file extension. The base
 * writeSegment does nothing, and getChannels, getSampleRate and getSamplesPerFrame return 0.
 */
public class AudioReader {
    static AudioFormat[] decoders = new AudioFormat[]{Mp3Reader.getFormat()};
    static ArrayList supportedExtensions = new ArrayList();
    static HashMap decoderByExtension = new HashMap();
    private static final char[] HEX_DIGITS;
    protected ProgressListener listener = null;
    protected File sourceFile = null;

    protected AudioReader() {
    }

    public static AudioReader openFile(String path) throws IOException {
        File audioFile = new File(path);
        if(!audioFile.exists()) {
            throw new FileNotFoundException(path);
        } else {
            // The lower-cased name is split on dots and only the last part counts, so
            // "Song.Live.MP3" yields "mp3"; a name with no dot returns null.
            String[] nameParts = audioFile.getName().toLowerCase().split("\\.");
            if(nameParts.length < 2) {
                return null;
            } else {
                AudioFormat format = (AudioFormat)decoderByExtension.get(nameParts[nameParts.length - 1]);
                // An extension with no registered format also returns null rather than throwing,
                // so callers must check the result.
                if(format == null) {
                    return null;
                } else {
                    AudioReader reader = format.createDecoder();
                    reader.setFile(audioFile);
                    return reader;
                }
            }
        }
    }

    public void writeSegment(Context context, File outputFile, int startFrame, int frameCount) throws IOException {
    }

    public void setFile(File inputFile) throws IOException {
        // Subclasses that override scanFrames get it run for every file opened through openFile.
        scanFrames(inputFile);
    }

    public void scanFrames(File inputFile) throws IOException {
        this.sourceFile = inputFile;
    }

    public int getChannels() {
        return 0;
    }

    public int getSampleRate() {
        return 0;
    }

    public int getSamplesPerFrame() {
        return 0;
    }

    static {
        for(AudioFormat format : decoders) {
            // An extension listed by two formats is added to the list twice and maps to the later
            // format.
            for(String extension : format.getExtensions()) {
                supportedExtensions.add(extension);
                decoderByExtension.put(extension, format);
            }
        }

        HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    }
}
