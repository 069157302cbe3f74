package glshader;

import android.graphics.Color;
import android.opengl.GLES20;

import app.editor.config2.GlProgram;
import app.editor.config2.Shader2;
import app.video.texture.GlTexture2;

/**
 * A GL program built from a vertex and a fragment shader that draws a texture (u_image) times a
 * colour (u_color) through a_position/a_texCoord: the brush's stamp and chunk program. The shader
 * handle fields are -1 while the program holds none of its own (GlProgram compiles and links).
 */
public class ShaderProgram extends GlProgram {
    public int vertexShaderHandle = -1;
    public int fragmentShaderHandle = -1;
    private int imageLocation = -1;
    private int colorLocation = -1;

    public ShaderProgram(Shader2 vertexShader, Shader2 fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    /** Binds the texture to unit 0 as u_image. */
    public final void setTexture(GlTexture2 texture) {
        use();
        if (imageLocation == -1) {
            imageLocation = getUniform("u_image");
        }
        texture.bindTexture(imageLocation, GLES20.GL_TEXTURE0);
    }

    /** Sets u_color to the ARGB colour, premultiplied by its alpha. */
    public final void setColor(int argb) {
        use();
        if (colorLocation == -1) {
            colorLocation = getUniform("u_color");
        }
        float alpha = Color.alpha(argb) / 255f;
        GLES20.glUniform4f(colorLocation, Color.red(argb) / 255f * alpha, Color.green(argb) / 255f * alpha, Color.blue(argb) / 255f * alpha, alpha);
    }

    @Override
    public void resetLocations() {
        imageLocation = -1;
        colorLocation = -1;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        resetLocations();
    }
}
