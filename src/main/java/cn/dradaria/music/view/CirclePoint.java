/*
 * Holds one ring's parameters read by CircleDrawHandler: sine periods and phase offsets per axis,
 * amplitude, radius and alpha.
 */
package cn.dradaria.music.view;

class CirclePoint {
    CircleSurfaceView surface;

    CirclePoint(CircleSurfaceView surface) {
        this.surface = surface;
    }

    int transparent;

    double periodX1;
    double periodX2;
    double periodY1;
    double periodY2;

    Double phaseX1;
    Double phaseX2;
    Double phaseY1;
    Double phaseY2;

    float amplitude;
    float radius;
}
