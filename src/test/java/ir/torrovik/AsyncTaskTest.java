/*
 * Runs the async-task wrappers and checks the image loader's sample-size choice under Robolectric.
 * The BA points at this class, so every stage of a task reaches _job_onasyncevent as a bundle. The
 * background stage records its input, asks for a progress update and returns a result, which the
 * post-execute stage must receive. Events can be added from both a worker thread and the main
 * thread, so the list is synchronized and the tests wait with TestDevice.idleUntil rather than
 * idling for a fixed time.
 */
package ir.torrovik;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;
import ir.torrovik.arasynctask.ARAsyncBundle;
import ir.torrovik.arasynctask.ARAsyncTask;
import ir.torrovik.arasynctask.ARAsyncTaskService;
import ir.torrovik.arasynctask.ARImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import selbevex.jarogram.TestDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AsyncTaskTest {
    /** What the B4A module below received, in order. */
    static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * A test sets this before execute so the background stage can push progress through it. It
     * stays null for the service tasks, which therefore raise no progress event.
     */
    static ARAsyncTask task;

    public static Object _job_onasyncevent(ARAsyncBundle b) {
        // Types without a case, such as 0 and 4 in the tests below, are recorded by their number.
        switch (b.getType()) {
            case ARAsyncBundle.DO_IN_BACKGROUND:
                events.add("background " + b.getDoInBundle()[0]);
                if (task != null)
                    task.updateProgress(new Object[]{"half"});
                // This return value becomes the post-execute bundle: input "x" gives "done x",
                // which is recorded as "post done x".
                return "done " + b.getDoInBundle()[0];
            case ARAsyncBundle.PROGRESS_UPDATE:
                events.add("progress " + b.getProgressBundle()[0]);
                return null;
            case ARAsyncBundle.POST_EXECUTE:
                events.add("post " + b.getPostBundle());
                return null;
            default:
                events.add("type " + b.getType());
                return null;
        }
    }

    private BA ba;

    @Before
    public void setUp() {
        // The fields are static, so they are reset before each test to keep one test's events out
        // of the next.
        events.clear();
        task = null;
        ba = new BA(RuntimeEnvironment.getApplication(), null, null, "selbevex.jarogram", AsyncTaskTest.class.getName());
        ba.loadHtSubs(AsyncTaskTest.class);
    }

    @Test
    public void taskRaisesEachStageAndPassesTheResultOn() throws Exception {
        task = new ARAsyncTask();
        task.Initialize(ba, "Job");
        task.execute(new Object[]{"x"});
        TestDevice.idleUntil(() -> events.contains("post done x"));
        // onPreExecute's event is posted to the UI thread, so the background stage may come first.
        assertEquals(List.of("background x", "post done x", "progress half", "type 0"), events.stream().sorted().toList());
        // Sorting only proves that each stage ran exactly once; the order is pinned for just one
        // event, post-execute, which must come last of the four.
        assertEquals("post done x", events.get(3));
    }

    @Test
    public void serviceTaskRaisesEventsAndCancelRaisesOnCanceled() throws Exception {
        ARAsyncTaskService t = new ARAsyncTaskService();
        t.Initialize(ba, "job");
        t.execute(new Object[]{"y"});
        TestDevice.idleUntil(() -> events.contains("post done y"));
        // The service variant raises its type-0 event before the background stage records
        // anything.
        assertEquals("type 0", events.get(0));

        ARAsyncTaskService c = new ARAsyncTaskService();
        c.Initialize(ba, "job");
        // Cancel is called before execute; the test waits for the type-4 event and then expects
        // isCancelled to be true.
        c.Cancel(true);
        c.execute(new Object[]{"z"});
        TestDevice.idleUntil(() -> events.contains("type 4"));
        assertTrue(c.isCancelled());
    }

    @Test
    public void imageLoaderDecodesAtTheSampleSizeItComputes() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.outWidth = 400;
        o.outHeight = 200;
        // Reducing 400x200 to 100x50 gives a sample size of 4, since both sides divide by 4. A
        // request equal to the image size gives 1.
        assertEquals(4, ARImageLoader.calculateInSampleSize(o, 100, 50));
        assertEquals(1, ARImageLoader.calculateInSampleSize(o, 400, 200));
        // The decoded bitmap must be exactly 100x50, which is what a sample size of 4 yields from
        // the 400x200 PNG.
        Bitmap b = new ARImageLoader().toBitmap(f.getPath(), 100, 50);
        assertEquals(100, b.getWidth());
        assertEquals(50, b.getHeight());
    }
}
