/*
 * Carries the payload of one async event to B4A code. The type constant names the task stage that
 * raised it, and the constructor stores the varargs in the field matching that type.
 */
package ir.torrovik.arasynctask;

import anywheresoftware.b4a.BA;

@BA.ShortName("ARAsyncBundle")
public class ARAsyncBundle {
    public static final int PRE_EXECUTE = 0;
    public static final int DO_IN_BACKGROUND = 1;
    public static final int PROGRESS_UPDATE = 2;
    public static final int POST_EXECUTE = 3;
    public static final int ON_CANCELED = 4;

    private int type;

    private Object[] doInBundle;
    private Object[] progressBundle;
    private Object postBundle;

    public ARAsyncBundle(int type, Object... bundle) {
        this.type = type;

        // PRE_EXECUTE and ON_CANCELED match no case, so all three getters return null for them;
        // POST_EXECUTE keeps only the first argument, the task result.
        switch (type) {
            case DO_IN_BACKGROUND:
                doInBundle = bundle;
                break;
            case PROGRESS_UPDATE:
                progressBundle = bundle;
                break;
            case POST_EXECUTE:
                postBundle = bundle[0];
                break;
        }
    }

    public Object[] getDoInBundle() {
        return doInBundle;
    }

    public Object[] getProgressBundle() {
        return progressBundle;
    }

    public Object getPostBundle() {
        return postBundle;
    }

    public int getType() {
        return type;
    }

}
