/*
 * Tests UriCacheUtils.resolveUri. A content URI that offers only a stream is copied to a local
 * file while ProgressState loading events are dispatched. File URIs, and content URIs whose
 * provider gives a _data path, come back as the same object with no events. A failing copy passes
 * its IOException on and still ends loading. setUp builds a fresh StateHandler for each test, so
 * its dispatcher's event record starts empty.
 */
package ly.img.android.pesdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.settings.StateHandler;
import license.AppContext;
import license.SettingsMode;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

@RunWith(RobolectricTestRunner.class)
public class UriCacheUtilsTest {
    /** A media provider that knows the file path of each of its uris. */
    public static class PathProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{"/sdcard/" + uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private StateHandler stateHandler;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        ImageSource.defaultThemeContext = AppContext.getContext();
        stateHandler = new StateHandler(RuntimeEnvironment.getApplication(), SettingsMode.PESDK, new SettingsList(SettingsMode.PESDK));
    }

    @Test
    public void contentWithoutPathIsCachedToAFileThatDecodes() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a blank 40x20 RGB PNG. Its byte count is later compared with the cached file's
        // length, and its width with the decoded size.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri uri = Uri.parse("content://picker/image/7");
        // Only a stream is registered for this URI, and no provider supplies a path for it, so
        // resolveUri has to copy the bytes.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new java.io.ByteArrayInputStream(png.toByteArray()));

        Uri cached = UriCacheUtils.resolveUri(stateHandler, uri);

        assertEquals("file", cached.getScheme());
        // An equal byte count shows the whole stream was written to the cached file.
        assertEquals(png.size(), new File(cached.getPath()).length());
        assertEquals(40, ImageSource.create(cached).getSize().width);
        // Both the start and finish loading events were dispatched, and the loading flag ends
        // false.
        assertTrue(stateHandler.dispatcher.c.contains("ProgressState.LOADING_START"));
        assertTrue(stateHandler.dispatcher.c.contains("ProgressState.LOADING_FINISH"));
        assertFalse(stateHandler.getState(ProgressState.class).loading.get());
    }

    @Test
    public void fileUrisAndContentWithAPathStayAsTheyAre() {
        // Registers PathProvider under the authority "media", so queries for the media URI return
        // a file path.
        Robolectric.setupContentProvider(PathProvider.class, "media");
        Uri media = Uri.parse("content://media/external/images/3");
        Uri file = Uri.fromFile(new File("/sdcard/a.png"));

        // assertSame requires the very same Uri instance back, not an equal copy. The empty event
        // record shows loading never began for either URI.
        assertSame(media, UriCacheUtils.resolveUri(stateHandler, media));
        assertSame(file, UriCacheUtils.resolveUri(stateHandler, file));
        assertTrue(stateHandler.dispatcher.c.isEmpty());
    }

    @Test
    public void failedCopyEndsLoadingAndKeepsItsIOException() {
        Uri uri = Uri.parse("content://picker/image/8");
        // The first read of this stream throws, so the copy fails straight away.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("gone");
            }
        });

        // The IOException from the read reaches the caller unwrapped, with its message intact. The
        // next lines show loading was still ended.
        IOException thrown = assertThrows(IOException.class, () -> UriCacheUtils.resolveUri(stateHandler, uri));

        assertEquals("gone", thrown.getMessage());
        assertFalse(stateHandler.getState(ProgressState.class).loading.get());
        assertTrue(stateHandler.dispatcher.c.contains("ProgressState.LOADING_FINISH"));
    }
}
