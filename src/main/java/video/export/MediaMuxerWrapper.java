/*
 * Wraps an Android MediaMuxer for an output Uri and coordinates the tracks written into it. On API
 * 26 and above it writes through a descriptor opened from the content resolver. Below that it
 * resolves the Uri to a file path, or falls back to a temporary file that finishOutput copies into
 * the Uri. Feeders add themselves to tracks first. addTrack starts the muxer when the count of
 * added formats equals that list's size, and writers on other threads wait on started before
 * calling writeSample.
 */
package video.export;

import android.content.ContentUris;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import app.util3.PlatformUtils;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Helper-class for MediaMuxer
 */
public final class MediaMuxerWrapper {
  /**
   * Destination of the export, and also the copy target when a temporary file was used.
   */
  public final Uri outputUri;
  public final MediaMuxer muxer;

  /**
   * The tracks to create on the muxer
   */
  public final ArrayList tracks;
  /**
   * Non-null only below API 26 when no writable path could be resolved.
   */
  public File tempFile;
  /**
   * Set only on API 26 and above; finishOutput closes it.
   */
  public ParcelFileDescriptor outputDescriptor;
  /**
   * Written inside synchronized addTrack but read without the lock by writers that busy-wait on
   * it.
   */
  public volatile boolean started;
  public int addedTrackCount;

  /**
   * A helper-class for MediaMuxer
   *
   * @param outputUri        The Uri wherein to save the mux
   * @param muxerOutputFormat The output format
   * @throws IOException if the MediaMuxer cannot be created
   */
  public MediaMuxerWrapper(
    Uri outputUri,
    int muxerOutputFormat
  ) throws IOException {
    this.outputUri = outputUri;

    MediaMuxer mediaMuxer;

    // MediaMuxer accepts a FileDescriptor from API 26. The Uri is opened "rwt" through the content
    // resolver.
    if (Build.VERSION.SDK_INT >= 26) {
      ParcelFileDescriptor parcelFileDescriptor = license.AppContext.getContext().getContentResolver().openFileDescriptor(outputUri, "rwt");
      outputDescriptor = parcelFileDescriptor;

      FileDescriptor fileDescriptor = null;
      if (parcelFileDescriptor != null) {
        fileDescriptor = parcelFileDescriptor.getFileDescriptor();
      }

      // If the muxer cannot be built, the descriptor is closed before rethrowing. A null
      // descriptor fails checkNotNull with an unchecked exception and takes the same path.
      try {
        Intrinsics.checkNotNull(fileDescriptor);
        mediaMuxer = new MediaMuxer(fileDescriptor, muxerOutputFormat);
      } catch (IOException | RuntimeException e) {
        if (parcelFileDescriptor != null) {
          parcelFileDescriptor.close();
        }
        throw e;
      }
    } else {
      String pathFromUri = null;
      Context context = license.AppContext.getContext();
      // DocumentProvider
      if (DocumentsContract.isDocumentUri(context, outputUri)) {
        String authority = outputUri.getAuthority();

        // ExternalStorageProvider
        if ("com.android.externalstorage.documents".equals(authority)) {
          String documentId = DocumentsContract.getDocumentId(outputUri);
          // A document id such as primary:Movies/out.mp4 splits into primary and a relative path.
          // Only the primary volume yields a path; any other volume leaves it null.
          List split = StringsKt.split(documentId, new String[]{":"}, false, 0);
          if (Intrinsics.areEqual("primary", (String) split.get(0))) {
            pathFromUri = Environment.getExternalStorageDirectory().toString() + File.separator + (String) split.get(1);
          }
          // DownloadsProvider
        } else if ("com.android.providers.downloads.documents".equals(authority)) {
          String documentId = DocumentsContract.getDocumentId(outputUri);
          // The document id must parse as a number; it is appended to the public downloads Uri for
          // the path lookup.
          Uri contentUri = Uri.parse("content://downloads/public_downloads");
          Number id = Long.valueOf(documentId);
          pathFromUri = PlatformUtils.getFilePathFromUri(context, ContentUris.withAppendedId(contentUri, id.longValue()), null, (String[]) null);

          // MediaProvider
        } else if ("com.android.providers.media.documents".equals(authority)) {
          CharSequence documentId = DocumentsContract.getDocumentId(outputUri);
          // split the document id at every ':'
          Pattern pattern = Pattern.compile(":");
          StringsKt.requireNonNegativeLimit(0);
          Matcher matcher = pattern.matcher(documentId);
          List parts;
          // With no ':' the whole id is the only part. Otherwise the text between matches and the
          // text after the last one are collected, so video:42 gives [video, 42].
          if (!matcher.find()) {
            parts = CollectionsKt.listOf(documentId.toString());
          } else {
            ArrayList foundParts = new ArrayList<>(10);
            int partStart = 0;
            do {
              foundParts.add(documentId.subSequence(partStart, matcher.start()).toString());
              partStart = matcher.end();
            } while (matcher.find());
            foundParts.add(documentId.subSequence(partStart, documentId.length()).toString());
            parts = foundParts;
          }
          String[] split = (String[]) ((Collection) parts).toArray(new String[0]);
          String mediaType = split[0];
          boolean supported = false;
          // The switch branches on the string's hash, then confirms with equals. Audio, image and
          // video query their MediaStore table by _id; any other type throws
          // IllegalArgumentException.
          switch (mediaType.hashCode()) {
            case 93166550:
              if (mediaType.equals("audio")) {
                Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                pathFromUri = PlatformUtils.getFilePathFromUri(context, contentUri, "_id=?", new String[]{split[1]});
                supported = true;
              }
              break;
            case 100313435:
              if (mediaType.equals("image")) {
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                pathFromUri = PlatformUtils.getFilePathFromUri(context, contentUri, "_id=?", new String[]{split[1]});
                supported = true;
              }
              break;
            case 112202875:
              if (mediaType.equals("video")) {
                Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                pathFromUri = PlatformUtils.getFilePathFromUri(context, contentUri, "_id=?", new String[]{split[1]});
                supported = true;
              }
          }

          if (!supported) {
            throw new IllegalArgumentException("Type not supported.");
          }
        }

        // MediaStore
      } else if (Intrinsics.areEqual("content", outputUri.getScheme())) {
        pathFromUri = PlatformUtils.getFilePathFromUri(context, outputUri, null, (String[]) null);
      } else if (Intrinsics.areEqual("file", outputUri.getScheme())) {
        pathFromUri = outputUri.getPath();
      } else if (outputUri.getScheme() == null) {
        pathFromUri = outputUri.getPath();
      }

      // An unresolved path falls back to a temp file, so the export still proceeds; finishOutput
      // later copies it into outputUri.
      if (pathFromUri == null) {
        Log.e("MediaMuxer", "No write permission. The copy mode is active now and export needs more time.");
        File tempFile = File.createTempFile("video_", null);
        this.tempFile = tempFile;
        pathFromUri = tempFile.getPath();
        mediaMuxer = new MediaMuxer(pathFromUri, muxerOutputFormat);
      } else {
        (new File(pathFromUri)).delete();
        mediaMuxer = new MediaMuxer(pathFromUri, muxerOutputFormat);
      }
    }

    muxer = mediaMuxer;
    // Starts empty; each feeder adds itself in its constructor.
    tracks = new ArrayList();
  }

  // The picture's and the sound's drains add their tracks from their own threads, one at a time,
  // so the count reaches the track count once and the muxer starts.
  public final synchronized int addTrack(MediaFormat mediaFormat) {
    try {
      // The returned index is what callers pass to writeSample.
      int mediaCodecAddTrackError = this.muxer.addTrack(mediaFormat);

      ++this.addedTrackCount;
      // Example: with video and audio feeders listed, the first call leaves the count at 1, and
      // the second reaches 2 and starts the muxer. An IllegalStateException from the muxer
      // surfaces as a new IllegalStateException.
      if (this.addedTrackCount == this.tracks.size()) {
        this.muxer.start();
        this.started = true;
      }

      return mediaCodecAddTrackError;
    } catch (IllegalStateException e) {
      throw new IllegalStateException();
    }
  }

  /**
   * Any write failure is printed and surfaces as IllegalStateException, so callers handle a single
   * exception type.
   */
  public final void writeSample(int trackIndex, MediaCodec.BufferInfo bufferInfo, ByteBuffer byteBuf) {
    try {
      this.muxer.writeSampleData(trackIndex, byteBuf, bufferInfo);
    } catch (Exception e) {
      e.printStackTrace();
      throw new IllegalStateException();
    }
  }

  /**
   * Stops and releases the muxer. When a temp file was used, it is copied into outputUri in
   * 8192-byte chunks and then deleted. The finally block closes the API 26 descriptor on every
   * path.
   */
  public final void finishOutput() {
    try {
      MediaMuxer mediaMuxer = this.muxer;
      mediaMuxer.stop();
      mediaMuxer.release();
      File tempFile = this.tempFile;
      // Direct writes are complete once the muxer stops. Returning here still runs the finally
      // block.
      if (tempFile == null) {
        return;
      }
      // copy the temporary file into the output uri
      OutputStream outputStream = app.sdk.helpers.SdkUtils.Companion.openOutputStream(this.outputUri);
      Throwable outputError = null;

      // Kotlin's closeFinally closes each stream, attaching a close failure to the primary error
      // as suppressed, like try-with-resources.
      try {
        FileInputStream tempFileStream = new FileInputStream(tempFile);
        Throwable inputError = null;

        try {
          kotlin.io.ByteStreamsKt.copyTo(tempFileStream, outputStream, 8192);
        } catch (Throwable e) {
          inputError = e;
          throw e;
        } finally {
          CloseableKt.closeFinally(tempFileStream, inputError);
        }
      } catch (Throwable e) {
        outputError = e;
        throw e;
      } finally {
        CloseableKt.closeFinally(outputStream, outputError);
      }
      // The temp file is deleted here only after a complete copy; the catch block deletes it on
      // failure.
      tempFile.delete();
    } catch (Exception e) {
      // failures while finishing the output are ignored; the muxer and the temp file are released
      this.muxer.release();
      if (this.tempFile != null) {
        this.tempFile.delete();
      }
    } finally {
      if (outputDescriptor != null) {
        try {
          outputDescriptor.close();
        } catch (IOException ignored) {
        }
      }
    }
  }
}
