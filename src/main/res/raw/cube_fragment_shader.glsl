precision mediump float;
uniform sampler2D uSampler;
// 1 draws the lit skin, 2 draws a flat silhouette for the shadow pass.
uniform int drawFlatColor;
varying vec2 vCoord;
varying float vLight;

void main() {
    vec4 color = texture2D(uSampler, vCoord);
    if (color.a < 0.5) {
        discard;
    }
    if (drawFlatColor == 2) {
        gl_FragColor = vec4(0.0, 0.0, 0.0, 1.0);
    } else {
        gl_FragColor = vec4(color.rgb * vLight, 1.0);
    }
}
