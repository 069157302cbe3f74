/*
 * A Kotlin coroutine body that saves text by way of a temporary file. It creates the target
 * directory, writes content to tempFile as UTF-8, then renames tempFile onto destFile and returns
 * whether the rename worked. create makes a fresh job from the same files and text, and invoke
 * runs that job at once. The body has no suspension point, so a single invokeSuspend call finishes
 * the work.
 */
package app.scene.assets;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

public final class MoveFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File targetDir;
    public final File tempFile;
    public final String content;
    public final File destFile;

    public MoveFileJob(File targetDir, File tempFile, String content, File destFile, Continuation completion) {
        super(2, completion);
        this.targetDir = targetDir;
        this.tempFile = tempFile;
        this.content = content;
        this.destFile = destFile;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MoveFileJob(this.targetDir, this.tempFile, this.content, this.destFile, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MoveFileJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as result before any file is touched.
        ResultKt.throwOnFailure(result);
        this.targetDir.mkdirs();
        // write into the temporary file first, then move it onto the destination
        FilesKt.writeText(this.tempFile, this.content, Charsets.UTF_8);
        // renameTo reports failure as false rather than throwing, so callers must check the
        // returned Boolean.
        return Boolean.valueOf(this.tempFile.renameTo(this.destFile));
    }
}
