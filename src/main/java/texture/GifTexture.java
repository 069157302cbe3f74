package texture;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.PorterDuff;

import app.video.texture.GlCanvasTexture;

import java.io.IOException;
import java.io.InputStream;

/**
 * A GIF sticker's texture: the GIF is decoded with {@link Movie}, and the frame at the player's
 * position is drawn into the canvas texture, looping over the GIF's duration.
 */
public final class GifTexture extends GlCanvasTexture {
    public int frameWidth = 1;
    public int frameHeight = 1;
    private Movie movie;
    private long drawnTimeMs = -1;

    public void load(InputStream stream) {
        loadStream(stream);
    }

    /** Decodes the GIF (the stream is closed) and sizes the texture to its frames. */
    public void loadStream(InputStream stream) {
        Movie movie;
        try {
            movie = Movie.decodeStream(stream);
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
        this.movie = movie;
        frameWidth = movie != null ? Math.max(movie.width(), 1) : 1;
        frameHeight = movie != null ? Math.max(movie.height(), 1) : 1;
        resize(frameWidth, frameHeight);
        drawnTimeMs = -1;
    }

    /**
     * Draws the frame at the given time in milliseconds. While the player is paused a drawn frame
     * is kept; a time already drawn is not drawn again.
     */
    public void update(long timeInMillis, boolean playing) {
        Movie movie = this.movie;
        if (movie == null || (!playing && drawnTimeMs >= 0)) {
            return;
        }
        int duration = movie.duration();
        long timeMs = duration > 0 ? timeInMillis % duration : 0L;
        if (timeMs == drawnTimeMs) {
            return;
        }
        Canvas canvas = lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            movie.setTime((int) timeMs);
            movie.draw(canvas, 0f, 0f);
        } finally {
            unlockCanvas();
        }
        drawnTimeMs = timeMs;
    }
}
