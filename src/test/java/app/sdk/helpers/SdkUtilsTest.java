package app.sdk.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.matrix.FloatRect;
import appcontext.ApplicationContextHolder;
import bc.A_2;

import java.io.File;
import java.security.Permission;

import kotlin.Pair;
import kotlinx.coroutines.Job;
import license.License;
import ly.img.engine.internal.android.PlatformService;
import ly.img.engine.internal.android.StorageService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * SdkUtils' jobs as their callers use them. Moves to src/test/java when SdkUtils compiles (it waits
 * on the engine's EngineInstance and asset types).
 */
@RunWith(RobolectricTestRunner.class)
public class SdkUtilsTest {

    /** A collected License ends the process from its finalizer; the tests' JVM refuses that exit. */
    @BeforeClass
    public static void refuseExitFromFinalizer() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                if (Thread.currentThread().getName().toLowerCase().contains("finalizer")) {
                    throw new SecurityException("exit from a finalizer");
                }
            }
        });
    }

    @Test
    public void initPlatformSetsTheEngineContextAndClearsItsTempFolders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File leftOver = new File(app.getFilesDir(), "ly.img.engine/tempScenes/old.scene");
        assertTrue(leftOver.getParentFile().mkdirs() && leftOver.createNewFile());
        File video = new File(app.getFilesDir(), "ly.img.engine/videos/kept.mp4");
        assertTrue(video.getParentFile().mkdirs() && video.createNewFile());

        SdkUtils.initPlatform(app);

        assertSame(app.getApplicationContext(), ApplicationContextHolder.context);
        Job job = PlatformService.INSTANCE.getPrepareJob();
        for (int i = 0; i < 500 && !job.isCompleted(); i++) {
            Thread.sleep(10);
        }
        assertFalse(leftOver.exists());
        assertTrue(video.exists());
    }

    @Test
    public void initPlatformPutsTheEngineIcuDataAndPreferencesInPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The storage service opens its own preferences once it is first used; wait for that, so
        // that only initPlatform's job can hand them over again.
        for (int i = 0; i < 500 && !StorageService.isReady(); i++) {
            Thread.sleep(10);
        }
        StorageService.sharedPreferences = null;
        File staleIcu = new File(app.getFilesDir(), "ly.img.engine/ly.img.cesdk/icu/old.dat");
        assertTrue(staleIcu.getParentFile().mkdirs() && staleIcu.createNewFile());

        SdkUtils.initPlatform(app);

        // The folder is deleted and made again on a worker thread: wait until the end state holds for
        // ten checks in a row, past the moment between the file's and the folder's deletion.
        for (int i = 0, steady = 0; i < 500 && steady < 10; i++) {
            boolean done = !staleIcu.exists() && staleIcu.getParentFile().isDirectory() && StorageService.isReady();
            steady = done ? steady + 1 : 0;
            Thread.sleep(10);
        }
        // The ICU folder is emptied and made again (no ICU data ships in the assets here).
        assertFalse(staleIcu.exists());
        assertTrue(staleIcu.getParentFile().isDirectory());
        assertSame(app.getSharedPreferences("ly.img.engine", 0), StorageService.sharedPreferences);
    }

    @Test
    public void graphemeRangeCountsUserPerceivedCharacters() {
        // "e" with a combining accent is one character of two chars; so is an emoji of two surrogates.
        String text = "ae\u0301\uD83D\uDE00b";
        assertEquals(new Pair<>(1, 3), SdkUtils.findGraphemeRange(text, 1, 5));
        // An offset inside a character belongs to that character.
        assertEquals(new Pair<>(1, 2), SdkUtils.findGraphemeRange(text, 2, 3));
        assertEquals(new Pair<>(-1, -1), SdkUtils.findGraphemeRange(text, -1, -1));
    }

    @Test
    public void positionsAreNormalizedToTheRectAndToClipSpace() {
        FloatRect rect = new FloatRect(10f, 20f, 110f, 70f);
        float[] texture = {35f, 30f};
        SdkUtils.normalizeToRect(texture, rect);
        assertArrayEquals(new float[]{0.25f, 0.8f}, texture, 1e-6f);

        float[] clip = {60f, 45f, 10f, 20f};
        SdkUtils.normalizeToClipSpace(rect, clip);
        assertArrayEquals(new float[]{0f, 0f, -1f, 1f}, clip, 1e-6f);
    }

    @Test
    public void samplesAreMixedByTheFactorAndClamped() {
        short[] result = {1000, 30000, -30000};
        SdkUtils.Companion.mixSamples(result, new short[]{2000, 30000, -30000}, 0.5f);
        assertArrayEquals(new short[]{2500, Short.MAX_VALUE, Short.MIN_VALUE}, result);
        assertThrows(IllegalArgumentException.class,
                () -> SdkUtils.Companion.mixSamples(new short[1], new short[2], 0f));
    }

    @Test
    public void aLicenceWithoutAValidSignatureIsRefused() throws Exception {
        License license = new License("{\"owner\":\"Tester\",\"domains\":[],\"platform\":\"android\","
                + "\"api_token\":\"t\",\"enterprise_license\":false,\"app_identifiers\":[\"org.robolectric.default\"],"
                + "\"version\":\"2.4\",\"features\":[],\"products\":[],\"signature\":\"bm90LWEtc2lnbmF0dXJl\"}");

        A_2 result = new SdkUtils().validateLicense(license);

        assertEquals(Boolean.FALSE, result.b);
        assertTrue(((String) result.c).startsWith("The signature of your license is not valid."));
    }
}
