uniform mat4 uProjection;
uniform mat4 uView;
uniform mat4 uModel;
attribute vec3 aPosition;
attribute vec2 aCoord;
attribute vec3 aNormal;
varying vec2 vCoord;
varying float vLight;

void main() {
    vCoord = aCoord;
    vec3 normal = normalize((uView * uModel * vec4(aNormal, 0.0)).xyz);
    vLight = 0.65 + 0.35 * max(dot(normal, normalize(vec3(0.3, 0.5, 1.0))), 0.0);
    gl_Position = uProjection * uView * uModel * vec4(aPosition, 1.0);
}
