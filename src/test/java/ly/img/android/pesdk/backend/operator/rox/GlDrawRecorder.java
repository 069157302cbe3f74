/*
 * Replaces GLES20 calls in tests with bookkeeping. Names come from one counter, and shader sources
 * are joined per program as shaders are attached. Uniform locations remember the name they were
 * asked for, and float uniforms are stored under the program in use. Each glDrawArrays appends a
 * Draw holding that program's joined sources and a copy of its uniforms, which tests read from
 * draws and clear with reset. The order of calls matters as in GL: set the source before attaching
 * the shader, and call glUseProgram before setting uniforms and drawing.
 */
package ly.img.android.pesdk.backend.operator.rox;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow of GLES20 that keeps each draw: the sources of the program in use and the float
 * uniforms set on it, by name. Nothing is drawn; names and statuses are answered as Robolectric's
 * own GL shadow answers them.
 */
@Implements(GLES20.class)
public class GlDrawRecorder {
    /**
     * One recorded draw call. shaders is the attached shaders' sources joined in attach order, and
     * uniforms maps each uniform name to the values last set for it.
     */
    public static final class Draw {
        public final String shaders;
        public final Map<String, float[]> uniforms;

        Draw(String shaders, Map<String, float[]> uniforms) {
            this.shaders = shaders;
            this.uniforms = uniforms;
        }
    }

    public static final List<Draw> draws = new ArrayList<>();
    /**
     * Holds shader sources under the shader's name, and each program's joined sources under the
     * negated program name. Counter names are positive, so the two kinds of key never collide.
     */
    private static final Map<Integer, String> sources = new HashMap<>();
    /**
     * Maps every location handed out back to the uniform name that was asked for.
     */
    private static final Map<Integer, String> uniformNames = new HashMap<>();
    /**
     * Float uniforms per program name, then per uniform name. Entries stay across draws until
     * reset.
     */
    private static final Map<Integer, Map<String, float[]>> uniforms = new HashMap<>();
    /**
     * One counter serves every name handed out. reset leaves it alone, so names stay unique across
     * tests.
     */
    private static int lastName;
    /**
     * The program set by the last glUseProgram, and 0 after reset.
     */
    private static int program;

    /** Forgets the draws and the programs (Robolectric resets no test's own shadow: the tests call this after each). */
    public static synchronized void reset() {
        draws.clear();
        sources.clear();
        uniformNames.clear();
        uniforms.clear();
        program = 0;
    }

    private static synchronized void newNames(int n, int[] names, int offset) {
        // Hands out consecutive names: with lastName at 4 and n at 2, names[offset] becomes 5 and
        // names[offset + 1] becomes 6.
        for (int i = 0; i < n; i++) names[offset + i] = ++lastName;
    }

    @Implementation protected static void glGenFramebuffers(int n, int[] names, int offset) { newNames(n, names, offset); }
    @Implementation protected static void glGenTextures(int n, int[] names, int offset) { newNames(n, names, offset); }
    @Implementation protected static synchronized int glCreateShader(int type) { return ++lastName; }
    @Implementation protected static synchronized int glCreateProgram() { return ++lastName; }
    /**
     * Every query on a shader or program answers GL_TRUE, so compile and link status checks pass.
     */
    @Implementation protected static void glGetShaderiv(int shader, int name, int[] values, int offset) { values[offset] = GLES20.GL_TRUE; }
    @Implementation protected static void glGetProgramiv(int program, int name, int[] values, int offset) { values[offset] = GLES20.GL_TRUE; }
    @Implementation protected static int glCheckFramebufferStatus(int target) { return GLES20.GL_FRAMEBUFFER_COMPLETE; }

    @Implementation protected static synchronized void glShaderSource(int shader, String source) { sources.put(shader, source); }

    @Implementation
    protected static synchronized void glAttachShader(int program, int shader) {
        // Appends the shader's source to the program's joined text: the first attach stores it and
        // later ones concatenate. The shader's source must already be set, because Map.merge
        // rejects a null value.
        sources.merge(-program, sources.get(shader), String::concat);
    }

    @Implementation protected static synchronized void glUseProgram(int name) { program = name; }

    @Implementation
    protected static synchronized int glGetUniformLocation(int program, String name) {
        // Each call hands out a fresh location, even for a name asked for before; set maps that
        // location back to the name.
        uniformNames.put(++lastName, name);
        return lastName;
    }

    private static synchronized void set(int location, float... values) {
        // Values go under the program in use, so glUseProgram must come first. A later set of the
        // same name replaces the earlier values.
        uniforms.computeIfAbsent(program, p -> new HashMap<>()).put(uniformNames.get(location), values);
    }

    @Implementation protected static void glUniform1f(int location, float x) { set(location, x); }
    @Implementation protected static void glUniform2f(int location, float x, float y) { set(location, x, y); }
    @Implementation protected static void glUniform4f(int location, float x, float y, float z, float w) { set(location, x, y, z, w); }

    /**
     * Only the two floats at offset are kept, as for a single vec2.
     */
    @Implementation
    protected static void glUniform2fv(int location, int count, float[] values, int offset) {
        set(location, values[offset], values[offset + 1]);
    }

    @Implementation
    protected static synchronized void glDrawArrays(int mode, int first, int count) {
        // The uniforms map is copied so that later sets do not change a recorded draw, though the
        // float arrays themselves are shared. A program with no uniforms records an empty map.
        draws.add(new Draw(sources.get(-program), new HashMap<>(uniforms.getOrDefault(program, new HashMap<>()))));
    }
}
