package app.scene.assets;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import Rc.LambdaImpl;
import registry.BlockKindRegistry;

/**
 * Writes content to a temporary file, then renames it onto the destination and returns whether the
 * rename succeeded.
 */
public final class MoveFileJob extends LambdaImpl implements Function2 {
    public final File targetDir;
    public final File tempFile;
    public final String content;
    public final File destFile;

    public MoveFileJob(File targetDir, File tempFile, String content, File destFile, Pc.f_2 completion) {
        super(2, completion);
        this.targetDir = targetDir;
        this.tempFile = tempFile;
        this.content = content;
        this.destFile = destFile;
    }

    @Override
    public final Pc.f_2 create(Object value, Pc.f_2 completion) {
        return new MoveFileJob(this.targetDir, this.tempFile, this.content, this.destFile, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MoveFileJob) create((app.coroutine2.G_2) scope, (Pc.f_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
        S5.l_2.M0(result);
        // The result of mkdirs is ignored; if the directory is missing, the write or rename fails
        // later.
        this.targetDir.mkdirs();
        // write into the temporary file first, then move it onto the destination
        BlockKindRegistry.writeText(this.tempFile, this.content);
        // renameTo reports failure as false instead of throwing; in that case the temporary file
        // is left in place.
        return Boolean.valueOf(this.tempFile.renameTo(this.destFile));
    }
}
