package app.jalvodex;

import app.fetch.ErrorResult;
import app.fetch.ProgressResult;
import ly.img.engine.internal.android.FetchAsyncService;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.RequestBody$Companion$toRequestBody$2;

import java.io.ByteArrayInputStream;

/**
 * Length and media type come from the delegate, but the bytes written are copied from this.bytes
 * so progress can be reported after each chunk.
 */
public final class ProgressRequestBody extends RequestBody {
      public final byte[] bytes;
      public final int requestId;
      public final RequestBody delegate;
      public final FetchAsyncService service;

      public ProgressRequestBody(RequestBody$Companion$toRequestBody$2 delegate, byte[] bytes, FetchAsyncService service, int requestId) {
          this.delegate = delegate;
          this.bytes = bytes;
          this.service = service;
          this.requestId = requestId;
      }

      @Override
      public final long a() {
          return this.delegate.a();
      }

      @Override
      public final MediaType b() {
          return this.delegate.b();
      }

      @Override
      public final void c(bh.j_2 sink) {
          bh.d_2 bufferedSource = app.util3.Q_2.i1(new ByteArrayInputStream(this.bytes));

          try {
              long bytesRead = 0L;
              // Copies the body in 8 KiB chunks and reports the progress in percent.
              try {
                  while (true) {
                      // Reads up to 8192 bytes into the sink's buffer; -1 marks the end. An empty
                      // body reaches -1 at once, so the division below never divides by zero.
                      long read = bufferedSource.F0(sink.b(), 8192L);
                      if (read == -1L) {
                          break;
                      }
                      bytesRead += read;
                      sink.I();
                      // Multiplying before dividing in long keeps small ratios from rounding to 0:
                      // 8192 of 20000 bytes gives 100 * 8192 / 20000 = 40.
                      int i = (int) (100 * bytesRead / this.bytes.length);
                      this.service.c(this.requestId, new ProgressResult(i));
                  }
              } catch (Exception e) {
                  // A failure while copying is reported as ErrorResult and not rethrown, so c
                  // returns normally.
                  this.service.c(this.requestId, new ErrorResult(e));
              }
          } catch (Throwable e) {
              // Non-Exception throwables still pass S.e_2.k with the error and are rethrown.
              S.e_2.k(bufferedSource, e);
              throw e;
          }

          S.e_2.k(bufferedSource, null);
      }
   }
