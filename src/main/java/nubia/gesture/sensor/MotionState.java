/*
 * Read-only holder for one motion reading: name, type, state, speed and timestamp, exposed only
 * through getters; nothing in this class assigns the fields.
 */
package nubia.gesture.sensor;

public class MotionState {
    private String name;
    private int speed;
    private int state;
    private long timestamp;
    private int type;

    public String getName() {
        return name;
    }

    public int getSpeed() {
        return speed;
    }

    public int getState() {
        return state;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }
}
