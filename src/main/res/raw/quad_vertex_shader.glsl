attribute vec3 aPosition;
attribute vec2 aCoord;
varying vec2 vCoord;

void main() {
    vCoord = aCoord;
    gl_Position = vec4(aPosition, 1.0);
}
