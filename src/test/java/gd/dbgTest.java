/*
 * Tests dbg's file and log helpers. It expects writeLog with a path to write and then, when the
 * last argument is true, to append, with each text ending in a newline. It expects readFile to
 * give null for a missing file. It expects writeLog of text alone to log, under tag GDSDK_mobad, a
 * message ending with the calling method and the text.
 */
package gd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class dbgTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writeLogAppendsAndReadFileStringReadsBack() {
        String file = new File(folder.getRoot(), "log.txt").getPath();
        dbg.writeLog(file, "first", false);
        dbg.writeLog(file, "second", true);
        assertEquals("first\nsecond\n", dbg.readFileString(file));

        assertNull(dbg.readFile(new File(folder.getRoot(), "missing").getPath()));
    }

    @Test
    public void writeLogOfTextNamesTheCaller() {
        dbg.writeLog("hello");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GDSDK_mobad");
        // The newest entry is the one this call wrote.
        String msg = logs.get(logs.size() - 1).msg;
        assertTrue(msg, msg.endsWith("dbgTest.writeLogOfTextNamesTheCaller(), hello"));
        assertEquals("gd.dbgTest.writeLogOfTextNamesTheCaller()", dbg.getCallerMethodName());
    }
}
