package video;

/**
 * A clip of the video composition as a composition texture holds it ({@code VideoCompositionTexture.texture});
 * {@code editor.VideoClip} is one.
 */
public interface Track extends composition.Track {
}
