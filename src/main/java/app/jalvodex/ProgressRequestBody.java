/*
 * Request body that reports upload progress. It takes its length and media type from a delegate
 * body but writes its own byte array. After each chunk it stores a ProgressResult with the
 * percentage sent, under requestId, in the FetchAsyncService. An Exception during copying is
 * stored as an ErrorResult instead of being thrown.
 */
package app.jalvodex;

import ly.img.engine.internal.model.ErrorResult;
import ly.img.engine.internal.model.ProgressResult;
import ly.img.engine.internal.android.FetchAsyncService;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import kotlin.io.CloseableKt;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import java.io.ByteArrayInputStream;

public final class ProgressRequestBody extends RequestBody {
      public final byte[] bytes;
      public final int requestId;
      public final RequestBody delegate;
      public final FetchAsyncService service;

      public ProgressRequestBody(RequestBody delegate, byte[] bytes, FetchAsyncService service, int requestId) {
          this.delegate = delegate;
          this.bytes = bytes;
          this.service = service;
          this.requestId = requestId;
      }

      @Override
      public final long contentLength() throws java.io.IOException {
          return this.delegate.contentLength();
      }

      @Override
      public final MediaType contentType() {
          return this.delegate.contentType();
      }

      @Override
      public final void writeTo(BufferedSink sink) {
          Source bufferedSource = Okio.source(new ByteArrayInputStream(this.bytes));

          try {
              long bytesRead = 0L;
              // Copies the body in 8 KiB chunks and reports the progress in percent.
              try {
                  while (true) {
                      long read = bufferedSource.read(sink.getBuffer(), 8192L);
                      if (read == -1L) {
                          break;
                      }
                      bytesRead += read;
                      // Pushes complete segments on to the sink, so a percentage is stored only
                      // after its bytes have been handed on.
                      sink.emitCompleteSegments();
                      // bytesRead is a long, so 100 * bytesRead cannot overflow; with 20000 bytes
                      // the reports are 40, 81 and 100. An empty array reads -1 at once and
                      // reports nothing, so the length is never zero here.
                      int percent = (int) (100 * bytesRead / this.bytes.length);
                      this.service.storeFetchState(this.requestId, new ProgressResult(percent));
                  }
              } catch (Exception e) {
                  // The error is recorded but not rethrown, so writeTo returns normally and the
                  // source is still closed below.
                  this.service.storeFetchState(this.requestId, new ErrorResult(e));
              }
          } catch (Throwable e) {
              // Non-Exception throwables still pass closeFinally with the error and are rethrown.
              CloseableKt.closeFinally(bufferedSource, e);
              throw e;
          }

          CloseableKt.closeFinally(bufferedSource, null);
      }
   }
