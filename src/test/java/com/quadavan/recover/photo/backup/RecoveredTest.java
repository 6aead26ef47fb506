/*
 * Exercises the Recovered screen on a folder that holds two JPEGs. The tests cover sharing a row,
 * deleting a row twice, and clear-all with its reload, plus the back button and a missing folder.
 */
package com.quadavan.recover.photo.backup;

import static com.quadavan.recover.photo.backup.PhotoFiles.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.quadavan.recover.photo.backup.adapter.RecoveredAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RecoveredTest {
    private File saved;

    @Before
    public void twoPictures() throws Exception {
        saved = dir("Photo Backup And Recovery");
        write(saved, "Image-1.jpg", Bitmap.CompressFormat.JPEG);
        write(saved, "Image-2.jpg", Bitmap.CompressFormat.JPEG);
    }

    private Activity open() {
        return Robolectric.buildActivity(Recovered.class).setup().get();
    }

    @Test
    public void listsSavedPicturesAndShareSendsPngCopy() throws Exception {
        Activity a = open();
        assertEquals(2, list(a).getChildCount());
        click(a, 0, R.id.share);
        // Sharing writes sample_wallpaper.png into the same folder, and its first bytes must be a
        // PNG signature.
        File png = new File(saved, "sample_wallpaper.png");
        assertEquals(0x8950, magic(png));
        // The share goes out as a chooser wrapping a SEND intent whose stream is the file URI of
        // that PNG.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(png), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void rowDeleteRemovesItsFileAndRowOnce() {
        Activity a = open();
        RecoveredAdapter adapter = (RecoveredAdapter) list(a).getAdapter();
        String first = adapter.items.get(0), second = adapter.items.get(1);
        View delete = list(a).getChildAt(0).findViewById(R.id.delete);
        delete.performClick();
        // A second click on the same row must leave the other file in place.
        delete.performClick();
        // A simulated second lets the removal finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(new File(saved, first).exists());
        assertTrue(new File(saved, second).exists());
        assertEquals(1, list(a).getChildCount());
    }

    @Test
    public void clearAllEmptiesFolderAndReloadsBackFinishes() {
        Activity a = open();
        a.findViewById(R.id.clear_all).performClick();
        // Clear-all deletes at once, with no confirmation dialog, unlike delete-all on
        // Recoverable.
        assertEquals(0, saved.list().length);
        assertTrue(a.isFinishing());
        // The screen restarts itself so the new instance lists the emptied folder.
        assertEquals(Recovered.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Activity b = open();
        assertEquals(0, list(b).getChildCount());
        b.findViewById(R.id.back).performClick();
        assertTrue(b.isFinishing());
        // Back only finishes the screen; it starts nothing.
        assertNull(shadowOf(b).getNextStartedActivity());
        // The folder is empty at this point, so it can be deleted; clear-all must still finish
        // when listNames finds nothing.
        saved.delete();
        Activity c = open();
        c.findViewById(R.id.clear_all).performClick();
        assertTrue(c.isFinishing());
    }
}
