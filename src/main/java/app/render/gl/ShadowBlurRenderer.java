/*
 * Draws a textured cube into an offscreen framebuffer, draws it again into a half-size target, and
 * blurs that target back and forth. It then composites the blur with the first image at full size
 * and reads the pixels into a Bitmap wrapped as a BitmapDrawable. onSurfaceCreated builds the
 * vertex buffers and cube, and onSurfaceChanged sizes textures, framebuffers, matrices and
 * programs from baseSize; both must run before onDrawFrame does the passes. bitmap, bitmapPending
 * and renderTask are set from outside. When renderTask is present, the drawable is stored into its
 * BitmapTask and the cube and bitmap are released. The rotation values, shader locations and
 * texture ids are static and shared by all instances.
 */
package app.render.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.bumptech.glide.MixedHelpers;
import com.google.android.gms.internal.ads.AtomicUpdaters;
import com.welrator.camouflageskins.R;

import app.consent.AppFileUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import async.BitmapTask;

import app.renderer.CubeMesh;

import app.input.MultiTaskHandler;

// Renders the cube offscreen, blurs its silhouette into a shadow and hands the result over as a drawable.
public final class ShadowBlurRenderer implements GLSurfaceView.Renderer {
    /**
     * These are read only when onSurfaceChanged builds the view matrix, so a new rotation shows
     * after the next surface change. volatile makes writes from another thread visible to the GL
     * thread.
     */
    public static volatile float rotationX;
    public static volatile float rotationY;
    /**
     * Because these are static, the last onSurfaceChanged of any instance overwrites them.
     */
    public static int attribPosition;
    public static int attribCoord;
    public static int attribNormal;
    public static int uniformProjection;
    public static int uniformView;
    public static int uniformModel;
    public static int uniformSampler;
    public static int uniformDrawFlatColor;
    public static int cubeColorTexture;
    public static int blurTextureA;
    public static int blurTextureB;
    public static int blurTextureC;
    public static int outputTexture;

    /**
     * baseSize scales the output to baseSize*108 by baseSize*200 pixels; blurRadius is
     * baseSize*0.3.
     */
    public final float baseSize;
    public final float blurRadius;
    public final Context context;
    public final float[] projectionMatrix;
    public final float[] viewMatrix;
    public final float[] resolution;
    public final IntBuffer framebuffers;
    public final IntBuffer renderbuffers;
    public int mainProgram;
    public int blurProgram;

    public int attribBlurPosition;
    public int attribBlurCoord;
    public int uniformResolution;
    public int uniformBlurDirection;
    public int uniformBlurSampler;
    public int uniformOrigTexture;
    public int uniformBlurRadius;
    public int uniformShadowBrightness;

    /**
     * Six buffer ids: 0 to 2 are bound in onDrawFrame as cube positions (3 floats), texture
     * coordinates (2) and normals (3); 3 holds the cube indices; 4 and 5 hold the quad positions
     * and texture coordinates.
     */
    public int[] vertexBuffers;
    public Bitmap bitmap;
    public boolean fullHeight;
    public boolean alex;
    /**
     * When true, bitmap is uploaded again on the next frame, and onDrawFrame clears the flag after
     * the upload.
     */
    public boolean bitmapPending;
    public CubeMesh cube;
    /**
     * Texture units: 1 holds blurTextureA, 2 holds blurTextureB and 3 holds blurTextureC, while
     * unit 0 holds cubeColorTexture and unit 4 holds outputTexture.
     */
    public int shadowTextureUnit;
    public int blurTextureUnit;
    public int sourceTextureUnit;
    /**
     * Size of the first offscreen pass: 1.5 times the output width by the output height.
     */
    public int viewportWidth;
    public int viewportHeight;
    public ByteBuffer pixelBuffer;
    /**
     * When set, onDrawFrame delivers its result to this handler's BitmapTask target and then drops
     * the cube and bitmap.
     */
    public MultiTaskHandler renderTask;

    public ShadowBlurRenderer(Context context, float scale) {
        bitmapPending = false;
        projectionMatrix = new float[16];
        viewMatrix = new float[16];
        resolution = new float[2];

        this.context = context;
        baseSize = scale;
        blurRadius = scale * 0.3f;
        framebuffers = IntBuffer.allocate(4);
        renderbuffers = IntBuffer.allocate(1);
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        // Nothing is drawn until a bitmap is set. After a result is delivered, bitmap is null
        // again, so later frames stop here.
        if (bitmap == null) {
            return;
        }
        if (bitmapPending) {
            // Uploads into whatever texture is bound to unit 0, which onSurfaceChanged set to
            // cubeColorTexture.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            bitmapPending = false;
        }
        this.cube.distance = 7.0f;
        GLES20.glUseProgram(this.mainProgram);
        GLES20.glUniform1i(uniformSampler, 0);
        GLES20.glUniformMatrix4fv(uniformProjection, 1, false, this.projectionMatrix, 0);
        GLES20.glUniformMatrix4fv(uniformView, 1, false, this.viewMatrix, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vertexBuffers[0]);
        GLES20.glVertexAttribPointer(attribPosition, 3, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glEnableVertexAttribArray(attribPosition);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vertexBuffers[1]);
        GLES20.glVertexAttribPointer(attribCoord, 2, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glEnableVertexAttribArray(attribCoord);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vertexBuffers[2]);
        GLES20.glVertexAttribPointer(attribNormal, 3, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glEnableVertexAttribArray(attribNormal);
        // First pass: draws the cube into framebuffer 0 (blurTextureA plus the depth renderbuffer)
        // at viewportWidth by viewportHeight, with drawFlatColor 1.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers.get(0));
        GLES20.glViewport(0, 0, this.viewportWidth, this.viewportHeight);
        GLES20.glUniform1i(uniformDrawFlatColor, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        this.cube.draw(uniformModel);
        // Second pass: draws the cube with drawFlatColor 2 into framebuffer 1 (blurTextureC) at
        // half the output size; for example, a 216 by 400 output gives 108 by 200.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers.get(1));
        GLES20.glViewport(0, 0, ((int) resolution[0]) / 2, ((int) resolution[1]) / 2);
        GLES20.glUniform1i(uniformDrawFlatColor, 2);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        this.cube.draw(uniformModel);
        // Disabling the cube arrays leaves only the quad's two attribute arrays enabled while the
        // blur program draws.
        GLES20.glDisableVertexAttribArray(attribPosition);
        GLES20.glDisableVertexAttribArray(attribCoord);
        GLES20.glDisableVertexAttribArray(attribNormal);
        GLES20.glUseProgram(this.blurProgram);
        GLES20.glViewport(0, 0, ((int) resolution[0]) / 2, ((int) resolution[1]) / 2);
        // The blur passes get the half-size resolution, which matches their viewport.
        GLES20.glUniform2f(this.uniformResolution, resolution[0] / 2.0f, resolution[1] / 2.0f);
        GLES20.glUniform1f(this.uniformBlurRadius, this.blurRadius);
        GLES20.glUniform1f(this.uniformShadowBrightness, 0.2f);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vertexBuffers[4]);
        GLES20.glVertexAttribPointer(this.attribBlurPosition, 3, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glEnableVertexAttribArray(this.attribBlurPosition);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vertexBuffers[5]);
        GLES20.glVertexAttribPointer(this.attribBlurCoord, 2, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glEnableVertexAttribArray(this.attribBlurCoord);
        // Two ping-pong passes between the half-size targets, alternating blur direction
        int blurIters = 2;
        for (int i = 0; i < blurIters; i++) {
            // Each round reads C (unit 3) into B through framebuffer 2, then reads B (unit 2) back
            // into C through framebuffer 1. No pass samples the texture it writes, and after both
            // rounds the result sits in C.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers.get(2));
            GLES20.glUniform1i(this.uniformBlurSampler, this.sourceTextureUnit);
            GLES20.glUniform1i(this.uniformBlurDirection, 1);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers.get(1));
            GLES20.glUniform1i(this.uniformBlurSampler, this.blurTextureUnit);
            GLES20.glUniform1i(this.uniformBlurDirection, 2);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
        }
        // Composite pass at full output size: samples the blurred C on unit 3 and the first-pass
        // image A on unit 1, and writes to framebuffer 3 (outputTexture).
        GLES20.glViewport(0, 0, (int) resolution[0], (int) resolution[1]);
        GLES20.glUniform2f(this.uniformResolution, resolution[0], resolution[1]);
        GLES20.glUniform1i(this.uniformBlurDirection, 3);
        GLES20.glUniform1i(this.uniformBlurSampler, this.sourceTextureUnit);
        GLES20.glUniform1i(this.uniformOrigTexture, this.shadowTextureUnit);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers.get(3));
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
        GLES20.glDisableVertexAttribArray(this.attribBlurPosition);
        GLES20.glDisableVertexAttribArray(this.attribBlurCoord);

        ((Buffer) this.pixelBuffer).rewind();
        // Reads width*height RGBA bytes from framebuffer 3, which is still bound. pixelBuffer was
        // sized to exactly width*height*4 bytes, for example 216*400*4 = 345600.
        GLES20.glReadPixels(0, 0, (int) resolution[0], (int) resolution[1], GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, this.pixelBuffer);
        // The RGBA bytes match the in-memory byte layout of ARGB_8888, so they copy in without
        // conversion.
        Bitmap shadowBitmap = Bitmap.createBitmap((int) resolution[0], (int) resolution[1], Bitmap.Config.ARGB_8888);

        ((Buffer) this.pixelBuffer).rewind();
        shadowBitmap.copyPixelsFromBuffer(this.pixelBuffer);
        BitmapDrawable shadowDrawable = new BitmapDrawable(this.context.getResources(), shadowBitmap);

        if (renderTask != null) {
            BitmapTask task = (BitmapTask) renderTask.target;
            if (!task.isCancelled()) {
                // The drawable is stored only if the result is still UNSET, and then the task is
                // completed. A cancelled task gets nothing, but the renderer still clears its
                // state below.
                AtomicUpdaters.compareAndSet(BitmapTask.RESULT_UPDATER, task, BitmapTask.UNSET, shadowDrawable);
                task.complete();
            }
            this.renderTask = null;
            this.cube = null;
            this.bitmap = null;
        }
        System.gc();
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int surfaceWidth, int surfaceHeight) {
        // The surface size is ignored and every size comes from baseSize. For example, baseSize 2
        // gives a 216 by 400 output, a 324 by 400 first pass and 108 by 200 blur targets.
        int width = (int) (this.baseSize * 108.0f);
        int height = (int) (this.baseSize * 200.0f);
        GLES20.glViewport(0, 0, width, height);
        // Four bytes per output pixel, for the RGBA read-back in onDrawFrame.
        pixelBuffer = ByteBuffer.allocateDirect(width * height * 4);
        pixelBuffer.order(ByteOrder.LITTLE_ENDIAN);
        this.viewportWidth = (int) (1.5f * width);
        this.viewportHeight = height;
        this.resolution[0] = width;
        this.resolution[1] = height;
        int[] textureIds = new int[5];
        // The previous call's textures go first; on the first call they are 0, which is ignored.
        GLES20.glDeleteTextures(5, new int[]{cubeColorTexture, blurTextureA, blurTextureB, blurTextureC, outputTexture}, 0);
        GLES20.glGenTextures(5, textureIds, 0);
        this.shadowTextureUnit = 1;
        this.blurTextureUnit = 2;
        this.sourceTextureUnit = 3;
        cubeColorTexture = textureIds[0];
        blurTextureA = textureIds[1];
        blurTextureB = textureIds[2];
        blurTextureC = textureIds[3];
        outputTexture = textureIds[4];
        // Unit 0 keeps cubeColorTexture bound with nearest filtering and repeat wrapping. It is
        // filled here only if bitmap is already set; otherwise onDrawFrame uploads it when
        // bitmapPending is true.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, cubeColorTexture);
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
        if (bitmap != null) {
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        }
        // Units 1 to 4 get the render targets, with linear filtering, clamped edges and storage
        // allocated without data. A and the output texture are viewport-sized, while B and C are
        // half the output size.
        GLES20.glActiveTexture(this.shadowTextureUnit + GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, blurTextureA);
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, this.viewportWidth, this.viewportHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glActiveTexture(this.blurTextureUnit + GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, blurTextureB);
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width / 2, height / 2, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glActiveTexture(this.sourceTextureUnit + GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, blurTextureC);
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width / 2, height / 2, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, outputTexture);
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, this.viewportWidth, this.viewportHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        // Old framebuffers and the renderbuffer are released before new ones are made. On the
        // first call both IntBuffers still hold zeros.
        GLES20.glDeleteFramebuffers(4, framebuffers);
        GLES20.glDeleteRenderbuffers(1, renderbuffers);
        GLES20.glGenFramebuffers(4, framebuffers);
        GLES20.glGenRenderbuffers(1, renderbuffers);
        // Framebuffer 0 writes to A and is the only one with a depth attachment, which is sized
        // like A. Framebuffer 1 writes to C, 2 writes to B and 3 writes to the output texture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers.get(0));
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderbuffers.get(0));
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, this.viewportWidth, this.viewportHeight);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, blurTextureA, 0);

        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, renderbuffers.get(0));
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers.get(1));
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, blurTextureC, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers.get(2));
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, blurTextureB, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers.get(3));
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, outputTexture, 0);
        // 0.3926991 is half the 45 degree field of view in radians, so the second term is the
        // distance at which the output height fills the view. For height 400, 200 / tan(22.5
        // degrees) is about 483, so the 1500 floor wins unless the height exceeds about 1243.
        float calculatedFarPlane = Math.max(1500.0f, (height / 2.0f) / ((float) Math.tan(0.3926991f)));
        Matrix.perspectiveM(this.projectionMatrix, 0, 45.0f, (float) width / (float) height, 0.5f, calculatedFarPlane);
        Matrix.setIdentityM(this.viewMatrix, 0);
        // Places the camera at z 50 looking at the origin with y up; rotationX and then rotationY
        // turn the scene.
        Matrix.setLookAtM(this.viewMatrix, 0, 0.0f, 0.0f, 50.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        // Mirroring y puts the scene upside down in the framebuffer. glReadPixels returns the
        // bottom row first and copyPixelsFromBuffer fills the Bitmap from its top row, so the
        // Bitmap comes out upright.
        Matrix.scaleM(this.viewMatrix, 0, 1.0f, -1.0f, 1.0f);
        Matrix.rotateM(this.viewMatrix, 0, rotationX, 1.0f, 0.0f, 0.0f);
        Matrix.rotateM(this.viewMatrix, 0, rotationY, 0.0f, 1.0f, 0.0f);

        int vertexShader = MixedHelpers.loadShader(this.context, GLES20.GL_VERTEX_SHADER, R.raw.cube_vertex_shader);
        int fragmentShader = MixedHelpers.loadShader(this.context, GLES20.GL_FRAGMENT_SHADER, R.raw.cube_fragment_shader);
        int quadVertexShader = MixedHelpers.loadShader(this.context, GLES20.GL_VERTEX_SHADER, R.raw.quad_vertex_shader);
        int quadFragmentShader = MixedHelpers.loadShader(this.context, GLES20.GL_FRAGMENT_SHADER, R.raw.quad_fragment_shader);
        // The previous call's programs go first; on the first call they are 0, which is ignored.
        GLES20.glDeleteProgram(this.mainProgram);
        GLES20.glDeleteProgram(this.blurProgram);
        this.mainProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(this.mainProgram, vertexShader);
        GLES20.glAttachShader(this.mainProgram, fragmentShader);
        GLES20.glLinkProgram(this.mainProgram);
        // Locations are looked up after linking; a name that the linked program does not use gives
        // -1.
        attribPosition = GLES20.glGetAttribLocation(this.mainProgram, "aPosition");
        attribCoord = GLES20.glGetAttribLocation(this.mainProgram, "aCoord");
        attribNormal = GLES20.glGetAttribLocation(this.mainProgram, "aNormal");
        uniformSampler = GLES20.glGetUniformLocation(this.mainProgram, "uSampler");
        uniformProjection = GLES20.glGetUniformLocation(this.mainProgram, "uProjection");
        uniformModel = GLES20.glGetUniformLocation(this.mainProgram, "uModel");
        uniformView = GLES20.glGetUniformLocation(this.mainProgram, "uView");
        uniformDrawFlatColor = GLES20.glGetUniformLocation(this.mainProgram, "drawFlatColor");
        this.blurProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(this.blurProgram, quadVertexShader);
        GLES20.glAttachShader(this.blurProgram, quadFragmentShader);
        GLES20.glLinkProgram(this.blurProgram);
        // Linked programs keep their code, so the shaders are freed along with the programs.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        GLES20.glDeleteShader(quadVertexShader);
        GLES20.glDeleteShader(quadFragmentShader);
        this.attribBlurPosition = GLES20.glGetAttribLocation(this.blurProgram, "aPosition");
        this.attribBlurCoord = GLES20.glGetAttribLocation(this.blurProgram, "aCoord");
        this.uniformBlurSampler = GLES20.glGetUniformLocation(this.blurProgram, "uSampler");
        this.uniformOrigTexture = GLES20.glGetUniformLocation(this.blurProgram, "uOrigTexture");
        this.uniformResolution = GLES20.glGetUniformLocation(this.blurProgram, "uResolution");
        this.uniformBlurDirection = GLES20.glGetUniformLocation(this.blurProgram, "blurDirection");
        this.uniformBlurRadius = GLES20.glGetUniformLocation(this.blurProgram, "blur_radius");
        this.uniformShadowBrightness = GLES20.glGetUniformLocation(this.blurProgram, "shadow_brightness");
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Clears to transparent black, so cleared areas start with alpha 0.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthFunc(GLES20.GL_LEQUAL);
        // CubeMesh is built around these buffer ids, so both are recreated whenever the surface is
        // created again.
        this.vertexBuffers = new int[6];
        GLES20.glGenBuffers(6, this.vertexBuffers, 0);
        this.cube = new CubeMesh(this.vertexBuffers, this.alex, this.fullHeight);

        {
            // indexCount is set to the 36 indices below; 36 shorts take 72 bytes.
            AppFileUtils.indexCount = 36;
            ByteBuffer indexBytes = ByteBuffer.allocateDirect(72);
            indexBytes.order(ByteOrder.nativeOrder());
            ShortBuffer indices = indexBytes.asShortBuffer();
            // Six faces of four vertices each, with every face split into triangles (0,1,2) and
            // (0,2,3) offset by 4 per face; for example, the second face uses 4,5,6 and 4,6,7.
            indices.put(new short[]{0, 1, 2, 0, 2, 3, 4, 5, 6, 4, 6, 7, 8, 9, 10, 8, 10, 11, 12, 13, 14, 12, 14, 15, 16, 17, 18, 16, 18, 19, 20, 21, 22, 20, 22, 23});
            ((Buffer) indices).position(0);
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.vertexBuffers[3]);
            GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, 72, indices, GLES20.GL_STATIC_DRAW);
        }

        // Four corners of the clip-space square take 4*3 floats = 48 bytes and are drawn as a
        // triangle fan. The coordinates below map corner (-1,-1) to (0,0) and corner (1,1) to
        // (1,1).
        ByteBuffer quadVertexBytes = ByteBuffer.allocateDirect(48);
        quadVertexBytes.order(ByteOrder.nativeOrder());
        FloatBuffer quadVertices = quadVertexBytes.asFloatBuffer();
        quadVertices.put(new float[]{1.0f, -1.0f, 0.0f, -1.0f, -1.0f, 0.0f, -1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f});
        ((Buffer) quadVertices).position(0);
        ByteBuffer quadCoordBytes = ByteBuffer.allocateDirect(32);
        quadCoordBytes.order(ByteOrder.nativeOrder());
        FloatBuffer quadCoords = quadCoordBytes.asFloatBuffer();
        quadCoords.put(new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f});
        ((Buffer) quadCoords).position(0);
        // Positions were reset to 0 above, so glBufferData copies each array from its first
        // element.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vertexBuffers[4]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 48, quadVertices, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vertexBuffers[5]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 32, quadCoords, GLES20.GL_STATIC_DRAW);
    }
}
