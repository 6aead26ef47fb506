/*
 * Exercises the Recoverable screen against real files. Before each test the thumbnails folder gets
 * one JPEG and one PNG. Each test then opens the screen and drives a row button, the delete-all
 * dialog or the preview, checking both the disk and the list. Row order comes from File.list, so
 * the tests read names from adapter.items instead of assuming which picture comes first.
 */
package com.quadavan.recover.photo.backup;

import static com.quadavan.recover.photo.backup.PhotoFiles.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RecoverableTest {
    private File thumbs;

    @Before
    public void twoPictures() throws Exception {
        thumbs = dir("DCIM/.thumbnails");
        write(thumbs, "a.jpg", Bitmap.CompressFormat.JPEG);
        write(thumbs, "b.png", Bitmap.CompressFormat.PNG);
    }

    private Recoverable open() {
        return Robolectric.buildActivity(Recoverable.class).setup().get();
    }

    @Test
    public void listsThumbnailsAndMissingFolderIsEmpty() {
        assertEquals(2, list(open()).getChildCount());
        new File(thumbs, "a.jpg").delete();
        new File(thumbs, "b.png").delete();
        // The folder can be removed only once it is empty; opening the screen afterwards covers
        // the null case of listNames.
        thumbs.delete();
        assertEquals(0, list(open()).getChildCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recoverWritesJpegCopyUnderAFreeNameAndMediaStoreAndToasts() throws Exception {
        File folder = dir("Photo Backup And Recovery");
        // Empty files take the names Image-0 to Image-9998, so the only free name left is
        // Image-9999. Because they are empty, the test can later show that none was overwritten.
        for (int n = 0; n < 9999; n++) {
            new File(folder, "Image-" + n + ".jpg").createNewFile();
        }
        Recoverable a = open();
        // Truncates the picture in row 1 to zero bytes so it cannot be decoded, which drives the
        // failure path.
        new FileOutputStream(new File(thumbs, a.adapter.items.get(1))).close();
        click(a, 1, R.id.recover);
        assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
        // A failed recover leaves the folder at 9999 files.
        assertEquals(9999, folder.list().length);

        click(a, 0, R.id.recover);
        // Lets work posted to the main looper run before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10000, folder.list().length);
        for (int n = 0; n < 9999; n++) {
            assertEquals(0, new File(folder, "Image-" + n + ".jpg").length());
        }
        File copy = new File(folder, "Image-9999.jpg");
        // The first two bytes are those of a JPEG whatever the format of the row 0 source, and the
        // width 8 shows it is the test picture.
        assertEquals(0xFFD8, magic(copy));
        assertEquals(8, BitmapFactory.decodeFile(copy.getPath()).getWidth());
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
        ShadowContentResolver media = shadowOf(a.getContentResolver());
        // The copy is also inserted into the media store under the display name demo_image.
        assertEquals("demo_image", media.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }

    @Test
    public void rowDeleteRemovesItsFileAndRowOnce() {
        Recoverable a = open();
        String first = a.adapter.items.get(0), second = a.adapter.items.get(1);
        View delete = list(a).getChildAt(0).findViewById(R.id.delete);
        // A second click on the same row must not delete another file or row.
        delete.performClick();
        delete.performClick();
        // Runs the looper for a simulated second so the row removal completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(new File(thumbs, first).exists());
        assertTrue(new File(thumbs, second).exists());
        assertEquals(1, list(a).getChildCount());
        assertEquals(second, a.adapter.items.get(0));
    }

    @Test
    public void deleteAllAsksThenNoKeepsAndYesDeletesAndReloads() {
        Recoverable a = open();
        a.findViewById(R.id.delete_all).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are You Sure To Delete This Call Backup?", shadowOf(d).getMessage().toString());
        // No must keep both files and leave the screen open.
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, thumbs.list().length);
        assertFalse(a.isFinishing());

        a.findViewById(R.id.delete_all).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, thumbs.list().length);
        // Yes deletes every file, finishes the screen and starts Recoverable again.
        assertTrue(a.isFinishing());
        assertEquals(Recoverable.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingPhotoShowsFullScreenPreview() {
        click(open(), 1, R.id.photo_recoverable_adapter_image);
        ImageView preview = ShadowDialog.getLatestDialog().findViewById(R.id.image_preview);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The preview shows the whole picture, width 8 as written.
        assertEquals(8, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
    }
}
