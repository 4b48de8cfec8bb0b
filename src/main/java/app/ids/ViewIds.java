/*
 * Holds two fixed int constants, assigned once in a static initializer.
 */
package app.ids;

public final class ViewIds {
    static{
        FIRST_ID = 2131362290;
        SECOND_ID = 2131362429;
    }

    public static final int FIRST_ID;
    public static final int SECOND_ID;
}
