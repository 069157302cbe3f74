package app.video.texture;

/** A texture that can be drawn from; ExternalTexture is one. */
public interface Texture {
}
