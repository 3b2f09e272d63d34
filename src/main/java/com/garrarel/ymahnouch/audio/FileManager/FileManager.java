package com.garrarel.ymahnouch.audio.FileManager;

import android.os.Environment;

import java.io.File;

/**
 * Finds the songs that have been downloaded.
 */
public class FileManager {

    // The public Downloads directory, where downloaded songs are saved.
    public static File getDownloadFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }
}
