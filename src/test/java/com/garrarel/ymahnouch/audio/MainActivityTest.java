/*
 * Robolectric test that builds the activity, saves an empty file for the last song, and checks
 * every row's Arabic name, verse count and download status. It then checks that the banner is
 * hidden after a failed load and shown once an ad loads.
 */
package com.garrarel.ymahnouch.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrarel.ymahnouch.audio.Adapters.SurahListAdapter;
import com.garrarel.ymahnouch.audio.FileManager.FileManager;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void startListsSongsWithTheirStatusUnderTheBanner() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView surahList = activity.findViewById(R.id.surah_list);
        SurahListAdapter adapter = (SurahListAdapter) surahList.getAdapter();
        // Index 51 is the last of the 52 songs, and its file name follows the English(Arabic).mp3
        // form the list expects.
        File song = new File(FileManager.getDownloadFolder(),
                adapter.getSurahNameEng()[51] + "(" + adapter.getSurahNamesArb()[51] + ").mp3");
        song.getParentFile().mkdirs();
        // The file is created after the activity is built, yet row 51 must read Downloaded, so the
        // status is read in getView and not when the adapter is made.
        song.createNewFile();

        assertEquals(52, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, surahList);
            assertEquals(adapter.getSurahNamesArb()[i], rowText(row, R.id.surah_name_arb));
            assertEquals("Verses: " + adapter.getSurahTotalVersus()[i], rowText(row, R.id.surah_versus));
            assertEquals(i == 51 ? "Downloaded" : "Online", rowText(row, R.id.surah_download_status));
        }
        // Checks the last row's Arabic name literally, pinning the final entry of the name array.
        assertEquals("يوم وليلة - يسرا محنوش - MP3", rowText(adapter.getView(51, null, surahList), R.id.surah_name_arb));

        AdView banner = activity.findViewById(R.id.ad_view);
        // Running the main looper delivers the banner's failed-load callback; the banner must then
        // be GONE, and onAdLoaded must turn it VISIBLE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
        banner.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
