/*
 * Draws a textured model built from cubes through GLSurfaceView, and can add a blurred shadow by
 * rendering offscreen, blurring at half size and compositing onto the screen. onSurfaceCreated
 * fills the quad and index buffers. onSurfaceChanged recreates the textures, framebuffers, shader
 * programs and projection. onDrawFrame then advances the timed animations (zoom, idle offset, limb
 * swing, auto-spin) and draws. setBitmap swaps in a new bitmap and mesh, but the upload waits for
 * the next frame; attribute locations, texture names and animation clocks are static, so every
 * instance shares them.
 */
package app.renderer;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.bumptech.glide.MixedHelpers;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.activity_skin.SingleSkinActivity;
import com.welrator.camouflageskins.skinrenderer.SkinViewGLActivity;

import app.consent.AppFileUtils;
import renvovik.SkinUpdateRunnable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class CubeRenderer implements GLSurfaceView.Renderer {
    /**
     * zoomStart is 0 while no zoom runs and takes the time of a zoom's first frame; lastFrameTime
     * is the previous frame's wall-clock time, or 0 before the first frame.
     */
    public long zoomStart, lastFrameTime;
    /**
     * Endpoints of the zoom that onDrawFrame runs while pendingAction is set; nothing in this
     * class writes them.
     */
    public float zoomFrom, zoomTo;
    public final float blurRadius;
    /**
     * Counts consecutive frames more than 17 ms apart; any faster frame resets it to 0.
     */
    public int slowFrameCount;
    /**
     * Degrees added to rotationMatrix about Y on each frame; 0 when auto-spin is off.
     */
    public float spinAngle;
    public float cameraDistance;
    public boolean shadowsEnabled;
    /**
     * GL buffer names: 0 to 2 hold cube positions, coords and normals, 3 the cube indices, and 4
     * and 5 the full-screen quad positions and coords.
     */
    public final int[] buffers;
    /**
     * framebuffers: 0 renders the scene at 1.5 times the width with depth, 1 renders half size
     * into the pong texture, 2 half size into the ping texture; textures holds skin, scene, ping
     * and pong, indexed by the unit fields.
     */
    public final IntBuffer framebuffers, renderbuffers, textures;
    public final Context context;
    /**
     * Accumulated model rotation that starts as identity; the spin turns it each frame, and it is
     * handed to the viewer activity.
     */
    public float[] rotationMatrix;
    /**
     * Set by setBitmap so that the next frame uploads skinBitmap.
     */
    public boolean textureDirty;
    public Bitmap skinBitmap;
    public CubeMesh mesh;
    /**
     * viewportSize holds the surface width and height as floats.
     */
    public final float[] projectionMatrix, viewMatrix, viewportSize;

    /**
     * Static toggles read on every frame; limbAnimation also seeds CubeMesh.limbsAnimating
     * whenever a mesh is made.
     */
    public static boolean limbAnimation = false;
    public static boolean autoSpin = false;
    /**
     * sceneUnit, pingUnit and pongUnit serve both as texture unit numbers and as indexes into
     * textures.
     */
    public int cubeProgram, quadProgram, quadPositionAttr, quadCoordAttr, resolutionUniform, blurDirectionUniform,
            quadSamplerUniform, origTextureUniform, blurRadiusUniform, shadowBrightnessUniform, sceneUnit, pingUnit, pongUnit;
    /**
     * Static, so the latest onSurfaceChanged of any instance decides these values.
     */
    public static int cubePositionAttr, cubeCoordAttr, cubeNormalAttr, flatColorUniform, projectionUniform,
            samplerUniform, modelUniform, viewUniform;
    public static int skinTexture, sceneTexture, pingTexture, pongTexture;
    /**
     * Animation clocks in ms, where 0 means not started; they are static and shared by all
     * renderers.
     */
    public static long limbAnimStart, lastSpinTime, idleAnimStart;
    public int sceneWidth, sceneHeight;
    /**
     * volatile makes writes to xRotation and yRotation from other threads visible to the render thread.
     */
    public volatile float xRotation, yRotation;
    /**
     * While set, onDrawFrame runs a 150 ms zoom and then acts on it; it is cast to
     * SkinUpdateRunnable.
     */
    public PendingAction pendingAction;

    /**
     * cameraDistance starts at 50 in landscape or close-up and at 75 otherwise; blurRadius is
     * blurScale times 0.7, so 2 gives 1.4. No GL call happens here, and resetting the static
     * clocks also restarts them for any other instance.
     */
    public CubeRenderer(final Context context, boolean closeUp, float blurScale){
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE || closeUp) {
            cameraDistance = 50f;
        }
        else {
            cameraDistance = 75f;
        }
        this.shadowsEnabled = true;
        blurRadius = blurScale*0.7f;
        this.context = context;
        this.textureDirty = false;
        projectionMatrix = new float[16];
        viewMatrix = new float[16];
        viewportSize = new float[2];
        this.framebuffers = IntBuffer.allocate(3);
        this.renderbuffers = IntBuffer.allocate(1);
        this.buffers = new int[6];
        this.textures = IntBuffer.allocate(4);
        this.slowFrameCount = 0;
        rotationMatrix = new float[16];
        Matrix.setIdentityM(rotationMatrix, 0);
        limbAnimStart = 0;
        idleAnimStart = 0;
    }

    /**
     * GL deletes act only on the context current on the calling thread, so this must run where
     * this renderer's context is current.
     */
    public final void releaseGlResources() {
        GLES20.glDeleteFramebuffers(3, framebuffers);
        GLES20.glDeleteRenderbuffers(1, renderbuffers);
        GLES20.glDeleteBuffers(6, this.buffers, 0);
        // All four: shadows may have been turned off after their textures were made.
        GLES20.glDeleteTextures(4, this.textures);
    }

    /**
     * A null bitmap is ignored. The texture upload is left to onDrawFrame, which runs on the GL
     * thread. The mesh is rebuilt over the same buffer names, and the static limbsAnimating flag
     * follows limbAnimation.
     */
    public final void setBitmap(Bitmap bitmap, boolean alex, boolean fullHeight) {
        if (bitmap != null) {
            this.textureDirty = true;
            this.skinBitmap = bitmap;
            this.mesh = new CubeMesh(this.buffers, alex, fullHeight);
            CubeMesh.limbsAnimating = limbAnimation;
        }
    }

    @Override
    public final void onDrawFrame(final GL10 gl) {
        // Nothing draws until setBitmap has supplied a mesh.
        if (mesh == null)
            return;
        if (this.textureDirty) {
            // Unit 0 still has skinTexture bound from onSurfaceChanged, so this upload replaces
            // that texture's image.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, this.skinBitmap, 0);
            this.textureDirty = false;
        }
            // Too many slow frames switch the blurred shadow pass off
            if (this.shadowsEnabled && this.lastFrameTime != 0)
                if (System.currentTimeMillis() - this.lastFrameTime > 17)
                    this.slowFrameCount++;
                else
                    this.slowFrameCount =0;

            // Example: 31 frames in a row more than 17 ms apart disable shadows. Only the
            // constructor sets shadowsEnabled true, and the counter stops changing once it is
            // false.
            if (this.slowFrameCount > 30)
                this.shadowsEnabled =  false;

        // Stamped after the check so the next frame measures the full interval from this one.
        this.lastFrameTime = System.currentTimeMillis();

        if (this.pendingAction != null) {

            long now = System.currentTimeMillis();
            // The first frame of a zoom starts its clock.
            if (this.zoomStart == 0)
                this.zoomStart = now;

            // Fraction of the 150 ms zoom that has passed.
            float zoomProgress = ((float)(now - this.zoomStart))/150;
            if (zoomProgress < 1){
                // Cubic Bezier easing of the camera distance
                float progress = zoomProgress % 1;
                float control1, control2;
                // The control points lie past the larger endpoint, so the curve overshoots. From
                // 75 to 50, control1 = 100 and control2 = 65, and at progress 0.5 the distance is
                // 0.125·75 + 0.375·100 + 0.375·65 + 0.125·50 = 77.5.
                if (zoomFrom < zoomTo){
                    control1 = zoomFrom*1.3f;
                    control2  = 2*zoomFrom;
                }
                else {
                    control1 = 2 * zoomTo;
                    control2 = 1.3f * zoomTo;
                }
                cameraDistance = (float) (
                        Math.pow(1f - progress, 3)*zoomFrom +   3*Math.pow(1f - progress, 2)*(progress)*control1    + 3 *(1-progress) * Math.pow(progress, 2)*control2   + zoomTo*Math.pow(progress, 3)
                );
            }
            else{
                // When the zoom ends, the distance snaps to zoomTo and the clock is cleared so
                // that a later action starts a new zoom.
                cameraDistance = zoomTo;
                this.zoomStart = 0;
                SkinUpdateRunnable action = (SkinUpdateRunnable) this.pendingAction;
                SingleSkinActivity activity = action.activity;
                // Mode 0 only clears the start-animation flag. Any other mode opens
                // SkinViewGLActivity with the model, image path, both view rotations and
                // rotationMatrix, then sets a fade transition.
                switch (action.mode) {
                    case 0:
                        activity.viewModel.setAnimOnStart(false);
                        break;
                    default:
                        activity.viewModel.setAnimOnStart(true);
                        activity.resumed = false;
                        Intent intent = new Intent(activity, SkinViewGLActivity.class);
                        intent.putExtra("model", activity.skin.getModel());
                        intent.putExtra("path", activity.skin.getImgModel());
                        intent.putExtra("xRot", activity.skinView.getXrot());
                        intent.putExtra("yRot", activity.skinView.getYrot());
                        intent.putExtra("rotMatrix", activity.renderer.rotationMatrix);
                        activity.viewerLauncher.launch(intent);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        break;
                }
                // Cleared last, so the zoom and the action run once per pending action.
                this.pendingAction = null;
            }
        }
        long idleNow = System.currentTimeMillis();
        // The first frame starts the idle clock.
        if (idleAnimStart == 0)
            idleAnimStart = idleNow;
        {
            // Ping-pong phase over 2 seconds, eased with a cubic Bezier
            float phase = (idleNow - idleAnimStart) / 2000f;
            // Triangle wave: the phase rises from 0 to 1 over 2 s and then falls back, so one
            // cycle takes 4 s. At 3000 ms the phase is 1.5 with fraction 0.5, and since 1.5 % 2 ≥
            // 1 it becomes 1 - 0.5 = 0.5.
            float phaseFraction = phase % 1;
            if (phase % 2 >=1)
                phase = 1 - phaseFraction;
            else
                phase = phaseFraction;
            // With these points idleOffset is 5 at phase 0 and 2 at phase 1, and at phase 0.5 it
            // is 0.125·5 + 0.375·4 + 0.375·2 + 0.125·2 = 3.125.
            mesh.curveStart = 5;
            mesh.curveControl1 = 4;
            mesh.curveControl2 = 2;
            mesh.curveEnd = 2;
            mesh.idleOffset = (float) (
                    Math.pow(1f - phase, 3)*mesh.curveStart + 3*Math.pow(1f - phase, 2)*phase*mesh.curveControl1
                            + 3*(1 - phase)*Math.pow(phase, 2)*mesh.curveControl2 + Math.pow(phase, 3)*mesh.curveEnd
            );
        }

        if (limbAnimation) {
            long now = System.currentTimeMillis();
            if (limbAnimStart == 0)
                limbAnimStart = now;
            // Adding 325 ms, half of one 650 ms leg, makes the swing start at px 0.5, the value
            // the limbs are set to when they stop.
            float swingPhase = (now + 325L - limbAnimStart) / 650f;
            float px = swingPhase % 1;
            if (swingPhase % 2 >=1)
                px = 1 - px;
            mesh.setLimbSwing(px);
        }
        else if (limbAnimStart != 0) {
            // Keep animating until the limbs are back near the rest position
            float swingPhase = (System.currentTimeMillis() + 325L - limbAnimStart) / 650f;
            float px = swingPhase % 1;
            if (swingPhase % 2 >=1)
                px = 1 - px;
            // The window 0.47 to 0.53 catches the middle of a leg; there the swing snaps to 0.5,
            // limbAnimStart returns to 0 and the mesh flag is cleared.
            if (px >= 0.47f && px <= 0.53f) {
                mesh.setLimbSwing(0.5f);
                limbAnimStart = 0;
                CubeMesh.limbsAnimating = false;
            }
            else
                mesh.setLimbSwing(px);
        }

        if (autoSpin) {
            long curTime = System.currentTimeMillis();
            // The first spinning frame only records the time, so no turn is taken from a stale
            // clock.
            if (CubeRenderer.lastSpinTime != 0) {
                long deltaTime = curTime - CubeRenderer.lastSpinTime;
                // 0.05 degrees per ms is 50 degrees per second; with the cap, a 40 ms frame still
                // turns only 0.8 degrees.
                if (deltaTime > 16) deltaTime = 16;
                spinAngle = (0.05f*deltaTime);
            }
            CubeRenderer.lastSpinTime = System.currentTimeMillis();
        }
        else if (spinAngle != 0) {
            // Both are cleared so that a restart begins with a fresh time stamp.
            spinAngle = 0;
            CubeRenderer.lastSpinTime = 0;
        }

        GLES20.glUseProgram(this.cubeProgram);
        Matrix.setIdentityM(viewMatrix, 0);
        // The camera sits on +Z at cameraDistance, looks at the origin with Y up, and the X and Y
        // rotations are applied on top.
        Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, cameraDistance, 0f, 0.0f, 0f, 0f, 1.0f, 0.0f);
        Matrix.rotateM(viewMatrix, 0, xRotation, 1.0f, 0.0f, 0.0f);
        Matrix.rotateM(viewMatrix, 0, yRotation, 0.0f, 1.0f, 0.0f);
        // The spin accumulates into rotationMatrix, so the turned pose remains after autoSpin
        // stops.
        Matrix.rotateM(rotationMatrix,0,spinAngle,0f,1f,0f);

        // The result is lookAt × Rx × Ry × rotationMatrix, so the spin acts on the model before
        // the view rotations.
        Matrix.multiplyMM( this.viewMatrix, 0, this.viewMatrix, 0, rotationMatrix, 0);
        GLES20.glUniform1i(CubeRenderer.samplerUniform, 0);
        GLES20.glUniformMatrix4fv(CubeRenderer.projectionUniform, 1, false, this.projectionMatrix, 0);
        GLES20.glUniformMatrix4fv(CubeRenderer.viewUniform, 1, false, this.viewMatrix, 0);
        // Cube attributes come from buffers 0 to 2 as tightly packed floats: 3 for position, 2 for
        // texture coordinate and 3 for normal.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.buffers[0]);
        GLES20.glVertexAttribPointer(CubeRenderer.cubePositionAttr, 3, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glEnableVertexAttribArray(CubeRenderer.cubePositionAttr);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.buffers[1]);
        GLES20.glVertexAttribPointer(CubeRenderer.cubeCoordAttr, 2, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glEnableVertexAttribArray(CubeRenderer.cubeCoordAttr);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.buffers[2]);
        GLES20.glVertexAttribPointer(CubeRenderer.cubeNormalAttr, 3, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glEnableVertexAttribArray(CubeRenderer.cubeNormalAttr);

        if (this.shadowsEnabled) {
            // The first pass draws the model into the scene texture at sceneWidth by sceneHeight
            // with depth, with drawFlatColor set to 1.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffers.get(0));
            GLES20.glViewport(0, 0, this.sceneWidth, this.sceneHeight);
            GLES20.glUniform1i(CubeRenderer.flatColorUniform, 1);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            this.mesh.draw(CubeRenderer.modelUniform);
            // The second pass draws again at half the surface size into the pong texture with
            // drawFlatColor set to 2, which gives the blur its source.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffers.get(1));
            GLES20.glViewport(0, 0, (int) this.viewportSize[0] / 2, (int) this.viewportSize[1] / 2);
            GLES20.glUniform1i(CubeRenderer.flatColorUniform, 2);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            this.mesh.draw(CubeRenderer.modelUniform);
        }
        else {
            // Draws into whatever framebuffer is bound; the shadow path leaves framebuffer 0 bound
            // at the end of each frame.
            GLES20.glUniform1i(CubeRenderer.flatColorUniform, 1);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            this.mesh.draw(CubeRenderer.modelUniform);
        }
        // Disabled so that no cube array stays enabled for the quad passes or the next frame.
        GLES20.glDisableVertexAttribArray(CubeRenderer.cubePositionAttr);
        GLES20.glDisableVertexAttribArray(CubeRenderer.cubeCoordAttr);
        GLES20.glDisableVertexAttribArray(CubeRenderer.cubeNormalAttr);

        if (this.shadowsEnabled) {
            GLES20.glUseProgram(this.quadProgram);
            GLES20.glViewport(0, 0, (int)this.viewportSize[0]/2, (int)this.viewportSize[1]/2);
            // The blur shader gets the half-size resolution that these passes render at.
            GLES20.glUniform2f(this.resolutionUniform, this.viewportSize[0]/2, this.viewportSize[1]/2);
            GLES20.glUniform1f(this.blurRadiusUniform, this.blurRadius);
            GLES20.glUniform1f(shadowBrightnessUniform, 0.1f);

            // The quad uses buffers 4 and 5: four clip-space corners drawn as a triangle fan that
            // covers the whole target.
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.buffers[4]);
            GLES20.glVertexAttribPointer(quadPositionAttr, 3, GLES20.GL_FLOAT, false, 0, 0);
            GLES20.glEnableVertexAttribArray(quadPositionAttr);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.buffers[5]);
            GLES20.glVertexAttribPointer(quadCoordAttr, 2, GLES20.GL_FLOAT, false, 0, 0);
            GLES20.glEnableVertexAttribArray(quadCoordAttr);

            // Blur passes alternate between the two half-size framebuffers
            final int blurPasses = 2;
            // Each pass reads pong into framebuffer 2 (ping) with direction 1, then reads ping
            // back into framebuffer 1 (pong) with direction 2, so the result ends in pong.
            for (int i = 0; i < blurPasses; ++i) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffers.get(2));
                GLES20.glUniform1i(this.quadSamplerUniform, this.pongUnit);
                GLES20.glUniform1i(blurDirectionUniform, 1);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffers.get(1));
                GLES20.glUniform1i(this.quadSamplerUniform, this.pingUnit);
                GLES20.glUniform1i(blurDirectionUniform, 2);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
            }

            // The composite pass returns to full size and the default framebuffer with direction
            // 3, reading the blurred pong texture together with the scene texture.
            GLES20.glViewport(0, 0, (int)this.viewportSize[0], (int)this.viewportSize[1]);
            GLES20.glUniform2f(this.resolutionUniform, this.viewportSize[0], this.viewportSize[1]);
            GLES20.glUniform1i(this.blurDirectionUniform, 3);
            GLES20.glUniform1i(this.quadSamplerUniform, this.pongUnit);
            GLES20.glUniform1i(this.origTextureUniform, this.sceneUnit);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
            GLES20.glDisableVertexAttribArray(this.quadPositionAttr);
            GLES20.glDisableVertexAttribArray(this.quadCoordAttr);
        }
    }

    @Override
    public final void onSurfaceChanged(final GL10 gl, final int w, final int h) {
        // Example: 1080 by 1920 gives a ratio of 0.5625, a 1620 by 1920 scene texture, and 540 by
        // 960 ping and pong textures.
        final float ratio = w / (float) h;
        GLES20.glViewport(0, 0, w, h);
        this.sceneWidth = (int) ((float) w * 1.5f);
        this.sceneHeight = h;

        this.viewportSize[0] = w;
        this.viewportSize[1] = h;
        // Once shadows are off, only the skin texture is made.
        final int textureCount = this.shadowsEnabled?4:1;
        // The previous call's textures go first (all four: shadows may have been on then). Unused
        // slots hold 0, which glDelete ignores.
        GLES20.glDeleteTextures(4, this.textures);
        GLES20.glGenTextures(textureCount, this.textures);
        // Unit numbers match the texture indexes, so textures.get(unit) is the texture bound on
        // that unit.
        this.pingUnit = 2;
        this.pongUnit = 3;
        this.sceneUnit = 1;
        CubeRenderer.skinTexture = this.textures.get(0);
        if (this.shadowsEnabled) {
            CubeRenderer.sceneTexture = this.textures.get(this.sceneUnit);
            CubeRenderer.pingTexture = this.textures.get(this.pingUnit);
            CubeRenderer.pongTexture = this.textures.get(this.pongUnit);
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, CubeRenderer.skinTexture);
        // An alignment of 1 lets rows of any byte width upload without padding.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        // Nearest filtering and repeat wrapping for the skin texture.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
        // The texture was just generated, so the current bitmap is uploaded again; with no bitmap,
        // the upload in onDrawFrame after setBitmap fills it.
        if (this.skinBitmap != null) {
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, this.skinBitmap, 0);
        }
        if (this.shadowsEnabled) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + this.sceneUnit);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, CubeRenderer.sceneTexture);
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            // Null data only allocates storage, which the render passes then draw into.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, this.sceneWidth, this.sceneHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + this.pingUnit);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, CubeRenderer.pingTexture);
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            // Integer halving, so an odd width such as 1081 gives 540.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, w / 2, h / 2, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + this.pongUnit);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, CubeRenderer.pongTexture);
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, w / 2, h / 2, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        }
        // The old framebuffers go first, then new ones are tied to the fresh textures; only
        // framebuffer 0 gets the 16-bit depth renderbuffer.
        if (this.shadowsEnabled) {
            GLES20.glDeleteFramebuffers(3, this.framebuffers);
            GLES20.glDeleteRenderbuffers(1, this.renderbuffers);
            GLES20.glGenFramebuffers(3, this.framebuffers);
            GLES20.glGenRenderbuffers(1, this.renderbuffers);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffers.get(0));
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, this.renderbuffers.get(0));
            GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, this.sceneWidth, this.sceneHeight);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, CubeRenderer.sceneTexture, 0);
            GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, this.renderbuffers.get(0));
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffers.get(1));
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, CubeRenderer.pongTexture, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffers.get(2));
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, CubeRenderer.pingTexture, 0);
        }
        final float fov = 45.0f;
        final float near = 0.5f;
        // The distance at which something h units tall fills the 45 degree view; far is at least
        // 1500, and h = 1920 gives about 2318.
        final float distAtFullHeight = h / 2.0f / (float)Math.tan(0.3926991f); // 22.5 degrees
        final float far = Math.max( 1500.f, distAtFullHeight );
        Matrix.perspectiveM(this.projectionMatrix, 0, fov, ratio, near, far);
        // The shaders load from raw resources on each surface change, both programs are rebuilt,
        // and every location is queried again.
        final int vertexShader = MixedHelpers.loadShader(this.context, GLES20.GL_VERTEX_SHADER, R.raw.cube_vertex_shader);
        final int fragmentShader = MixedHelpers.loadShader(this.context, GLES20.GL_FRAGMENT_SHADER, R.raw.cube_fragment_shader);
        final int vertexShaderQuad = MixedHelpers.loadShader(this.context, GLES20.GL_VERTEX_SHADER, R.raw.quad_vertex_shader);
        final int fragmentShaderQuad = MixedHelpers.loadShader(this.context, GLES20.GL_FRAGMENT_SHADER, R.raw.quad_fragment_shader);
        // The previous call's programs go first; on the first call they are 0, which is ignored.
        GLES20.glDeleteProgram(this.cubeProgram);
        GLES20.glDeleteProgram(this.quadProgram);
        this.cubeProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(this.cubeProgram, vertexShader);
        GLES20.glAttachShader(this.cubeProgram, fragmentShader);
        GLES20.glLinkProgram(this.cubeProgram);
        // Static locations read by onDrawFrame; modelUniform is handed to mesh.draw.
        cubePositionAttr  = GLES20.glGetAttribLocation(this.cubeProgram, "aPosition");
        cubeCoordAttr  = GLES20.glGetAttribLocation(this.cubeProgram, "aCoord");
        cubeNormalAttr  = GLES20.glGetAttribLocation(this.cubeProgram, "aNormal");
        samplerUniform = GLES20.glGetUniformLocation(this.cubeProgram,"uSampler" );
        projectionUniform = GLES20.glGetUniformLocation(this.cubeProgram, "uProjection");
        modelUniform = GLES20.glGetUniformLocation(this.cubeProgram, "uModel");
        viewUniform = GLES20.glGetUniformLocation(this.cubeProgram, "uView");
        flatColorUniform = GLES20.glGetUniformLocation(this.cubeProgram, "drawFlatColor");
        this.quadProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(this.quadProgram, vertexShaderQuad);
        GLES20.glAttachShader(this.quadProgram, fragmentShaderQuad);
        GLES20.glLinkProgram(this.quadProgram);
        // Linked programs keep their code, so the shaders are freed along with the programs.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        GLES20.glDeleteShader(vertexShaderQuad);
        GLES20.glDeleteShader(fragmentShaderQuad);

        this.quadPositionAttr = GLES20.glGetAttribLocation(this.quadProgram, "aPosition");
        this.quadCoordAttr = GLES20.glGetAttribLocation(this.quadProgram, "aCoord");
        this.quadSamplerUniform = GLES20.glGetUniformLocation(this.quadProgram, "uSampler");
        this.origTextureUniform = GLES20.glGetUniformLocation(this.quadProgram, "uOrigTexture");
        this.resolutionUniform = GLES20.glGetUniformLocation(this.quadProgram, "uResolution");
        this.blurDirectionUniform = GLES20.glGetUniformLocation(this.quadProgram, "blurDirection");
        this.blurRadiusUniform = GLES20.glGetUniformLocation(this.quadProgram, "blur_radius");
        shadowBrightnessUniform = GLES20.glGetUniformLocation(this.quadProgram, "shadow_brightness");
    }

    @Override
    public final void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
        // Transparent clear colour; the LEQUAL depth test lets fragments at equal depth pass.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthFunc(GLES20.GL_LEQUAL);
        // Six buffer names: 0 to 2 are bound as cube attributes in onDrawFrame, and 3 to 5 are
        // filled here.
        GLES20.glGenBuffers(6, this.buffers,0);

        // Two triangles per cube face, four vertices per face
        final short[] indices = new short[36];
        int i = 0;
        // Face j uses vertices 4j to 4j+3, split along its 0 to 2 diagonal, so face 2 gives 8, 9,
        // 10 and 8, 10, 11.
        for (int j = 0; j < 6; ++j) {
            final int firstVertex = j * 4;

            indices[i++] = (short)firstVertex;
            indices[i++] = (short)(firstVertex + 1);
            indices[i++] = (short)(firstVertex + 2);
            indices[i++] = (short)firstVertex;
            indices[i++] = (short)(firstVertex + 2);
            indices[i++] = (short)(firstVertex + 3);


        }
        // The count of 36 indices is stored in a static field of AppFileUtils.
        AppFileUtils.indexCount = indices.length;
        // GL reads from direct memory in native byte order; 36 shorts take 72 bytes.
        final ByteBuffer indexBytes = ByteBuffer.allocateDirect(indices.length * Short.SIZE/8);
        indexBytes.order(ByteOrder.nativeOrder());
        final ShortBuffer indexBuffer = indexBytes.asShortBuffer();
        indexBuffer.put(indices);
        indexBuffer.position(0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.buffers[3]);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, (indices.length) * Short.SIZE / 8 , indexBuffer, GLES20.GL_STATIC_DRAW);
        // The corners of clip space in fan order: bottom-right, bottom-left, top-left, top-right,
        // all at z 0.
        float[] quadData = {
            1f, -1f, 0,
            -1f, -1, 0,
            -1, 1, 0,
            1, 1, 0,
        };
        final ByteBuffer vertexBytes = ByteBuffer.allocateDirect(quadData.length* Float.SIZE/8);
        vertexBytes.order(ByteOrder.nativeOrder());
        FloatBuffer vertexBuffer = vertexBytes.asFloatBuffer();
        vertexBuffer.put(quadData);
        vertexBuffer.position(0);
        // Texture coordinates in the same order, mapping each clip corner to the matching texture
        // corner, so (1,-1) maps to (1,0).
        quadData = new float[]{
                1,0,
                0,0,
                0,1,
                1,1,
        };
        final ByteBuffer coordBytes = ByteBuffer.allocateDirect(quadData.length*Float.SIZE/8);
        coordBytes.order(ByteOrder.nativeOrder());
        final FloatBuffer coordBuffer = coordBytes.asFloatBuffer();
        coordBuffer.put(quadData);
        coordBuffer.position(0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.buffers[4]);
        // Sizes in bytes: 12 position floats take 48 and 8 coordinate floats take 32.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexBuffer.capacity() * Float.SIZE/8, vertexBuffer, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.buffers[5]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, coordBuffer.capacity() * Float.SIZE/8, coordBuffer, GLES20.GL_STATIC_DRAW);
    }
}
