/*
 * Coroutine block whose invokeSuspend prepares the engine's files. It creates the working
 * directory and empties and recreates its ly.img.cesdk/icu folder. It then copies each entry of
 * the same-named asset folder into that folder, and finally empties and recreates the resources
 * directory where fetched files are written. Any Exception stops the remaining steps and is
 * swallowed, so the block returns Unit whether or not installation finished.
 */
package app.jalvodex;

import android.content.Context;
import android.content.res.AssetManager;

import app.closing.CloseUtils;
import appcontext.ApplicationContextHolder;
import app.continuation.SuspendContinuation;
import app.files.FileUtils;
import app.iostreams.StreamUtils;
import app.results.ResultHelpers;
import app.suspendimpl.SuspendBlock;
import app.util3.Checks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ly.img.engine.internal.android.PlatformService;

// Copies the bundled ICU data from the assets into the working directory and resets the resources directory
public final class IcuDataInstaller extends SuspendBlock implements Function2 {
    /**
     * create always passes 2 here, matching the two-argument invoke.
     */
    public IcuDataInstaller(int arity, SuspendContinuation continuation) {
        super(arity, continuation);
    }

    @Override
    public SuspendContinuation create(Object coroutineScope, SuspendContinuation continuation) {
        return new IcuDataInstaller(2, continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((IcuDataInstaller) this.create(coroutineScope, (SuspendContinuation) continuation))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultHelpers.throwOnFailure(result);

        try {
            File workingDirectory = new File(PlatformService.getCurrentWorkingDirectory());
            workingDirectory.mkdirs();
            File icuDirectory = new File(workingDirectory, "ly.img.cesdk/icu");
            // Emptying first ensures that only the assets copied below remain in the folder.
            FileUtils.clearDirectory(icuDirectory);
            icuDirectory.mkdirs();

            Context context = ApplicationContextHolder.context;
            // The context is checked only after the icu folder has been emptied, so a missing
            // context leaves that folder empty and the resources directory untouched.
            if (context == null) {
                throw new RuntimeException("You need to call ApplicationContextHolder.init(applicationContext) first.");
            }

            AssetManager assets = context.getAssets();
            // Lists only the names directly under the asset folder, and each name is copied to a
            // file of the same name. A null list skips copying but still resets the resources
            // directory.
            String[] files = assets.list("ly.img.cesdk/icu");
            if (files != null) {
                for (String entry : files) {
                    InputStream input = assets.open("ly.img.cesdk/icu/" + entry);
                    // The throwable is recorded so that the stream close in finally receives it
                    // together with the stream.
                    Throwable inputError = null;
                    try {
                        FileOutputStream fos = new FileOutputStream(new File(icuDirectory, entry));
                        Checks.checkNotNullExpressionValue(input, "inputStream");
                        Throwable outputError = null;
                        try {
                            // Copies the asset in 8192-byte chunks.
                            StreamUtils.copyTo(input, fos, 8192);
                        } catch (Throwable t) {
                            outputError = t;
                            throw t;
                        } finally {
                            CloseUtils.closeFinally(fos, outputError);
                        }
                    } catch (Throwable t) {
                        inputError = t;
                        throw t;
                    } finally {
                        CloseUtils.closeFinally(input, inputError);
                    }
                }
            }

            File resourcesDir = PlatformService.INSTANCE.getResourcesDirectory();
            // Clearing the resources directory removes every file written by earlier fetches,
            // including any that FetchResponseCallback saved.
            FileUtils.clearDirectory(resourcesDir);
            resourcesDir.mkdirs();
        } catch (Exception e) {
            // Installation failures are ignored
        }

        return Unit.INSTANCE;
    }
}
