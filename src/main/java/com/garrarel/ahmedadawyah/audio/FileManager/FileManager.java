package com.garrarel.ahmedadawyah.audio.FileManager;

import android.os.Environment;

import java.io.File;

/**
 * Finds the songs that have been downloaded
 */
public class FileManager {

    /**
     * Get the folder that downloads are saved into
     * @return the public Downloads directory
     */
    public static File getDownloadFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Check whether a file has been downloaded
     * @param fileName the name the file is saved under
     * @return true if the file is in the download folder
     */
    public static boolean isFileDownloaded(String fileName) {
        return new File(getDownloadFolder(), fileName).exists();
    }
}
