/*
 * Names the motion gestures as string names, numeric type codes, and the state codes a gesture can
 * report. There are ten gesture names and ten type codes, and the type codes cover 0 through 9
 * with no repeats. Many state codes come in opposite pairs that differ only in sign, such as
 * STATE_DIR_LEFT and STATE_DIR_RIGHT at -1 and 1, or STATE_IN_POCKET and STATE_OUT_POCKET at 10
 * and -10. STATE_UNKNOWN is 0, so it cannot be confused with any directional state.
 */
package nubia.gesture.sensor;

public class Motion {
    public static final String NAME_DOUBLETAP = "motion_doubletap";
    public static final String NAME_LEANSCAN = "motion_leanscan";
    public static final String NAME_PALMREJECTION = "motion_palmrejection";
    public static final String NAME_PICKANSWER = "motion_pickanswer";
    public static final String NAME_PICKUP = "motion_pickup";
    public static final String NAME_POCKETMOD = "motion_pocketmod";
    public static final String NAME_RLSHAKE = "motion_rlshake";
    public static final String NAME_SHAKE = "motion_shake";
    public static final String NAME_TURNOVER = "motion_turnover";
    public static final String NAME_VOLLEY = "motion_volley";
    /**
     * Direction pairs up/down, left/right and near/far use the magnitudes 2, 1 and 3 with opposite
     * signs.
     */
    public static final int STATE_DIR_DOWN = -2;
    public static final int STATE_DIR_FAR = 3;
    public static final int STATE_DIR_LEFT = -1;
    public static final int STATE_DIR_NEAR = -3;
    public static final int STATE_DIR_RIGHT = 1;
    public static final int STATE_DIR_UP = 2;
    /**
     * These five states, from STATE_DOUBLE_TAP to STATE_SHAKE, have no negative counterpart.
     */
    public static final int STATE_DOUBLE_TAP = 80;
    public static final int STATE_ERROR_OCCUR = 100;
    public static final int STATE_IN_POCKET = 10;
    public static final int STATE_LEAN_LEFT = 40;
    public static final int STATE_LEAN_RIGHT = -40;
    public static final int STATE_LEFT_SHAKE = 20;
    public static final int STATE_OUT_POCKET = -10;
    public static final int STATE_PALM_FAR = -90;
    public static final int STATE_PALM_NEAR = 90;
    public static final int STATE_PICK_ANSWER = 50;
    public static final int STATE_PICK_UP = 60;
    public static final int STATE_RIGHT_SHAKE = -20;
    public static final int STATE_SHAKE = 70;
    public static final int STATE_TURN_DOWN = 30;
    public static final int STATE_TURN_UP = -30;
    public static final int STATE_UNKNOWN = 0;
    /**
     * Each TYPE_ code sits beside the NAME_ string with the same suffix.
     */
    public static final int TYPE_DOUBLETAP = 7;
    public static final int TYPE_LEANSCAN = 4;
    public static final int TYPE_PALMREJECTION = 9;
    public static final int TYPE_PICKANSWER = 3;
    public static final int TYPE_PICKUP = 2;
    public static final int TYPE_POCKETMOD = 5;
    public static final int TYPE_RLSHAKE = 6;
    public static final int TYPE_SHAKE = 1;
    public static final int TYPE_TURNOVER = 0;
    public static final int TYPE_VOLLEY = 8;
}
