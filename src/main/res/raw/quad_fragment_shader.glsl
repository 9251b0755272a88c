precision mediump float;
uniform sampler2D uSampler;
uniform sampler2D uOrigTexture;
uniform vec2 uResolution;
// 1 blurs horizontally, 2 vertically, 3 lays the scene over the blurred shadow.
uniform int blurDirection;
uniform float blur_radius;
uniform float shadow_brightness;
varying vec2 vCoord;

void main() {
    if (blurDirection == 3) {
        vec4 scene = texture2D(uOrigTexture, vCoord);
        float shadow = texture2D(uSampler, vCoord).a * (1.0 - scene.a);
        gl_FragColor = vec4(scene.rgb * scene.a + vec3(shadow_brightness) * shadow, scene.a + shadow);
        return;
    }
    vec2 step = blurDirection == 1 ? vec2(blur_radius / uResolution.x, 0.0) : vec2(0.0, blur_radius / uResolution.y);
    vec4 sum = texture2D(uSampler, vCoord) * 0.2270270270;
    sum += (texture2D(uSampler, vCoord + step * 1.3846153846) + texture2D(uSampler, vCoord - step * 1.3846153846)) * 0.3162162162;
    sum += (texture2D(uSampler, vCoord + step * 3.2307692308) + texture2D(uSampler, vCoord - step * 3.2307692308)) * 0.0702702703;
    gl_FragColor = sum;
}
