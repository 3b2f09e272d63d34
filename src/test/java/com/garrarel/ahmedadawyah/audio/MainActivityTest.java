/*
 * Robolectric tests that drive MainActivity through its list and dialogs. They check the row
 * statuses, the banner, the download queue, the toasts, MediaStore inserts and the default sound
 * settings. Before each test a fresh activity is built and its list and adapter are captured.
 * Helpers mark a song downloaded by creating an empty file in the Downloads folder, and tap a row
 * and then a dialog option.
 */
package com.garrarel.ahmedadawyah.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrarel.ahmedadawyah.audio.Adapters.SurahListAdapter;
import com.garrarel.ahmedadawyah.audio.FileManager.FileManager;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ListView surahList;
    private SurahListAdapter adapter;

    @Before
    public void start() {
        // setup() runs create, start and resume, so the list, the adapter and the banner all exist
        // before each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        surahList = activity.findViewById(R.id.surah_list);
        adapter = (SurahListAdapter) surahList.getAdapter();
    }

    /**
     * Mirrors MainActivity's English(Arabic).mp3 naming; if only one of the two changes, saved
     * files no longer match their songs.
     */
    private String fileName(int i) {
        return adapter.getSurahNameEng()[i] + "(" + adapter.getSurahNamesArb()[i] + ").mp3";
    }

    /**
     * An empty file is enough, since the tests expect the file's presence alone to mark a song
     * downloaded; mkdirs runs first because the folder may not exist yet.
     */
    private File saveSong(int i) throws Exception {
        File song = new File(FileManager.getDownloadFolder(), fileName(i));
        song.getParentFile().mkdirs();
        song.createNewFile();
        return song;
    }

    /**
     * performItemClick fires the list's listener, which shows a DownloadDialog; getLatestDialog
     * fetches that dialog so the option can be clicked and the dialog returned for checks.
     */
    private Dialog tapSongThenOption(int i, int optionId) {
        surahList.performItemClick(null, i, i);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(optionId).performClick();
        return dialog;
    }

    private String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void startListsSongsWithTheirStatusUnderTheBanner() throws Exception {
        saveSong(3);

        assertEquals(23, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, surahList);
            assertEquals(adapter.getSurahNamesArb()[i], rowText(row, R.id.surah_name_arb));
            assertEquals("Verses: " + adapter.getSurahTotalVersus()[i], rowText(row, R.id.surah_versus));
            // Song 3 is saved after setup yet its row still reads Downloaded, so the status is
            // read when getView builds each row.
            assertEquals(i == 3 ? "Downloaded" : "Online", rowText(row, R.id.surah_download_status));
        }
        assertEquals("الاستاذ", rowText(adapter.getView(0, null, surahList), R.id.surah_name_arb));

        AdView banner = activity.findViewById(R.id.ad_view);
        // Idling the main looper delivers the banner's pending load result, a failure, after which
        // the banner must be GONE; onAdLoaded must then make it VISIBLE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
        banner.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void downloadQueuesTheSongOnceIntoTheDownloadsFolder() throws Exception {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        Dialog dialog = tapSongThenOption(5, R.id.download_option);

        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        // The expected URL is a fixed prefix plus the Uri-encoded file name, matching how
        // MainActivity builds it.
        assertEquals(Uri.parse("http://localhost:8080/" + Uri.encode(fileName(5))), request.getUri());
        assertEquals(new File(FileManager.getDownloadFolder(), fileName(5)).getPath(), request.getDestination().getPath());
        assertEquals("Downloading File", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // With the file now present, a second tap must only show a toast, and the request count
        // staying at 1 proves nothing new was queued.
        saveSong(5);
        tapSongThenOption(5, R.id.download_option);
        assertEquals("Looks like this Surah is already downloaded", ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloads.getRequestCount());
    }

    @Test
    public void downloadedSongBecomesRingtoneNotificationOrAlarmSound() throws Exception {
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        int[] options = {R.id.set_ringtone_option, R.id.set_notification_option, R.id.set_alarm_option};
        ShadowContentResolver mediaStore = shadowOf(activity.getContentResolver());

        // Before the file exists, each option must refuse with a toast and leave its default sound
        // unset.
        for (int k = 0; k < types.length; k++) {
            tapSongThenOption(7, options[k]);
            assertEquals("Before using, Please first download this file", ShadowToast.getTextOfLatestToast());
            assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, types[k]));
        }

        File song = saveSong(7);
        for (int k = 0; k < types.length; k++) {
            Dialog dialog = tapSongThenOption(7, options[k]);
            assertEquals("Changes Saved Successfully", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());

            List<ShadowContentResolver.InsertStatement> inserts = mediaStore.getInsertStatements();
            // The last insert comes from this tap, and its DATA column must hold the song's
            // absolute path.
            ContentValues entry = inserts.get(inserts.size() - 1).getContentValues();
            assertEquals(song.getAbsolutePath(), entry.getAsString(MediaStore.MediaColumns.DATA));
            Uri tone = RingtoneManager.getActualDefaultRingtoneUri(activity, types[k]);
            // The default sound URI is the audio content URI for the path plus one trailing id
            // segment, so only the part before the last slash is compared.
            assertEquals(MediaStore.Audio.Media.getContentUriForPath(song.getAbsolutePath()).toString(),
                    tone.toString().substring(0, tone.toString().lastIndexOf('/')));
        }
        // The ringtone and alarm URIs differ, so each option inserts its own row rather than
        // reusing the first.
        assertNotEquals(RingtoneManager.getActualDefaultRingtoneUri(activity, types[0]),
                RingtoneManager.getActualDefaultRingtoneUri(activity, types[2]));

        // Registering a MediaStore provider whose insert returns null makes the next insert fail.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(activity, types[0]);
        tapSongThenOption(7, options[0]);
        // On failure the option shows a toast and keeps the previous ringtone unchanged.
        assertEquals("Unable to use tone try again", ShadowToast.getTextOfLatestToast());
        assertEquals(ringtone, RingtoneManager.getActualDefaultRingtoneUri(activity, types[0]));
    }
}
