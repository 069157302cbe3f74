package app.editor.config2;

import android.opengl.GLES20;

/**
 * A GL program of a vertex and a fragment shader, linked at its first use in the current context.
 * setupProgram picks the sampler type of the input texture (an external OES texture or a 2D one); a
 * change relinks. The GL name and the cached locations are dropped when the context goes.
 */
public abstract class GlProgram extends GlContextDetector {
    private final Shader2 vertexShader;
    private final Shader2 fragmentShader;
    private int programHandle;
    private boolean externalInput;

    public GlProgram(Shader2 vertexShader, Shader2 fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /** Chooses the input sampler type; a different one than the linked program's drops it for a relink. */
    public final void setupProgram(boolean externalInput) {
        if (this.externalInput != externalInput) {
            onRelease();
            this.externalInput = externalInput;
        }
    }

    public final void use() {
        if (this.programHandle == 0) {
            this.programHandle = link();
        }
        GLES20.glUseProgram(this.programHandle);
    }

    private int link() {
        String inputType = this.externalInput ? "samplerExternalOES" : "sampler2D";
        int vertex = this.vertexShader.compile(inputType);
        int fragment = this.fragmentShader.compile(inputType);
        int handle = GLES20.glCreateProgram();
        GLES20.glAttachShader(handle, vertex);
        GLES20.glAttachShader(handle, fragment);
        GLES20.glLinkProgram(handle);
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        int[] status = new int[1];
        GLES20.glGetProgramiv(handle, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            String log = GLES20.glGetProgramInfoLog(handle);
            GLES20.glDeleteProgram(handle);
            throw new IllegalStateException("Could not link program: " + log);
        }
        return handle;
    }

    /** The location of a vertex attribute; -1 when the program has none, which throws if it is required. */
    public final int getAttributeLocation(String name, boolean required) {
        use();
        int location = GLES20.glGetAttribLocation(this.programHandle, name);
        if (location < 0 && required) {
            throw new IllegalStateException("Attribute " + name + " not found in program");
        }
        return location;
    }

    public final int getUniform(String name) {
        use();
        return GLES20.glGetUniformLocation(this.programHandle, name);
    }

    /** Forgets the locations cached by the subclass: they are looked up again in the next program. */
    public void resetLocations() {
    }

    @Override
    public void onRelease() {
        if (this.programHandle != 0) {
            GLES20.glDeleteProgram(this.programHandle);
            this.programHandle = 0;
        }
        resetLocations();
    }
}
