package app.upload;

/** Told of an upload's progress and of its failure by ProgressRequestBody (the upload worker). */
public interface ProgressListener {
}
