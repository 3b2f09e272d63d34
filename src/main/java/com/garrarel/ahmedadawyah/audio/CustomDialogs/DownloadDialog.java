package com.garrarel.ahmedadawyah.audio.CustomDialogs;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garrarel.ahmedadawyah.audio.FileManager.FileManager;
import com.garrarel.ahmedadawyah.audio.R;

import java.io.File;

/**
 * Custom Dialog for downloading Surahs and Displays more options to set surahs as a different Media
 */
public class DownloadDialog extends Dialog {

    //Information to download and set Surahs
    Context context;
    public String downloadURL;
    /**
     * The listeners read these fields at click time, so changing them after construction changes
     * what a later click downloads or sets.
     */
    public String fileName;

    //List of Control wrappers
    LinearLayout downloadWrapper;
    LinearLayout setRingtoneWrapper;
    LinearLayout setNotificationWrapper;
    LinearLayout setAlarmWrapper;

    //Identifiers for sound files
    private final int RINGTONE = RingtoneManager.TYPE_RINGTONE;
    /**
     * These values go straight to RingtoneManager as the sound type.
     */
    private final int NOTIFICATION = RingtoneManager.TYPE_NOTIFICATION;
    private final int ALARM = RingtoneManager.TYPE_ALARM;

    /**
     * Create the Download Dialog on top of the current running activity with the context values
     * @param context the context of the current running activity
     * @param downloadURL the URL which hosts the audio file
     * @param surahName the name of the Surah
     */
    public DownloadDialog(@NonNull Context context, String downloadURL, String surahName) {
        super(context);

        //Set variables
        this.context = context;
        this.downloadURL = downloadURL;
        this.fileName = surahName;

        //Set the view
        setContentView(R.layout.download_dialog_layout);

        //Get the controls
        downloadWrapper = findViewById(R.id.download_option);
        setRingtoneWrapper = findViewById(R.id.set_ringtone_option);
        setNotificationWrapper = findViewById(R.id.set_notification_option);
        setAlarmWrapper = findViewById(R.id.set_alarm_option);

        //Download the file with the values
        downloadWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FileManager.isFileDownloaded(fileName)) {
                    Toast.makeText(context, "Looks like this Surah is already downloaded", Toast.LENGTH_LONG).show();
                }
                else {
                    downloadFile();
                }
            }
        });

        setRingtoneWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FileManager.isFileDownloaded(fileName)) {
                    setSoundAs(RINGTONE, new File(FileManager.getDownloadFolder(), fileName));
                }
                else {
                    Toast.makeText(context, "Before using, Please first download this file", Toast.LENGTH_LONG).show();
                }
            }
        });

        setNotificationWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FileManager.isFileDownloaded(fileName)) {
                    setSoundAs(NOTIFICATION, new File(FileManager.getDownloadFolder(), fileName));
                }
                else {
                    Toast.makeText(context, "Before using, Please first download this file", Toast.LENGTH_LONG).show();
                }
            }
        });

        setAlarmWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FileManager.isFileDownloaded(fileName)) {
                    setSoundAs(ALARM, new File(FileManager.getDownloadFolder(), fileName));
                }
                else {
                    Toast.makeText(context, "Before using, Please first download this file", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * This method downloads the file that had been set during the construction and downloads it into the system
     */
    private void downloadFile() {
        //Create a new download request
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadURL));

        //Setup the notification
        request.allowScanningByMediaScanner();
        // The system notification shows progress and stays after the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // The file is saved under fileName, the same name the option handlers check and open
        // before setting a sound.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        //Get the system download manager and enque the request
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Enqueueing returns at once and the system service does the download, so the file may not
        // exist yet when the dialog closes.
        dm.enqueue(request);

        Toast.makeText(context, "Downloading File", Toast.LENGTH_LONG).show();
        // hide() keeps the dialog object so it can be shown again, unlike dismiss().
        hide();
    }


    /**
     * Set the given sound as ring tone, notification alert or alarm sound depending on the given type
     * @param givenAlertType identifer that points with the selected ringtone, notification or alarm
     * @param tone the sound file which is to be set
     */
    private void setSoundAs(int givenAlertType, File tone) {

        ContentValues values = new ContentValues();

        values.put(MediaStore.MediaColumns.DATA, tone.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.MediaColumns.SIZE, tone.length());
        values.put(MediaStore.Audio.Media.ARTIST, context.getString(R.string.app_name));
        // All three flags are set whatever type was chosen, so the entry is offered as ringtone,
        // notification and alarm sound; givenAlertType only picks which default changes.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        // Marked as not music so the tone stays out of music listings.
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);


        //Get the MediaStore content uri for the file
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(tone.getAbsolutePath());

        // Delete any existing entry for the file, then insert it into the MediaStore.
        context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{tone.getAbsolutePath()});
        // Deleting rows with the same path first keeps repeated calls from leaving more than one
        // MediaStore entry for this file.
        Uri newUri = context.getContentResolver().insert(uri, values);

        // A failed insert (null uri) or a missing permission to write system settings throws here;
        // any exception ends in a failure message, and the default sound is left as it was.
        try {
            if (newUri == null) throw new IllegalStateException("MediaStore insert failed");
            //Try to set the given file
            RingtoneManager.setActualDefaultRingtoneUri(context, givenAlertType, newUri);
            Toast.makeText(context, "Changes Saved Successfully", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e) {
            //If Unable to do that notify the user
            Toast.makeText(context, "Unable to use tone try again", Toast.LENGTH_SHORT).show();
        }

        //End the Dialog
        hide();
    }
}
