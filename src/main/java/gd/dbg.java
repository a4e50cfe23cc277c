/*
 * Logging and small file helpers used through static calls. The d overloads prefix each message
 * with the class and method of the code that called them, found by walking the current thread's
 * stack, and write it with Log.d. d() and d(String) log only while debug is true; the other
 * overloads always log. The file helpers write or read a whole file in one call and report failure
 * by logging, by returning false or by returning null, never by throwing. The timestamp methods
 * format the current time, or a given time, with SimpleDateFormat.
 */
package gd;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class dbg {
    static String tag = "GDSDK_mobad";
    static String logs = "";
    /**
     * Defaults to false, which keeps d() and d(String) silent; the other d overloads ignore it.
     */
    static boolean debug;

    public static void setText(String log) {
    }

    public static void d() {
        if (debug) {
            Log.d(tag, getCallerMethodName(1));
        }
    }

    public static void d(String s) {
        if (debug) {
            String callerName = getCallerMethodName(1) + ", ";
            Log.d(tag, callerName + s);
        }
    }

    /**
     * index counts frames above d's caller. 1 names the method that called d, and 2 names that
     * method's caller. writeLog(String) passes 2, so the logged name is whoever called writeLog.
     */
    public static void d(String s, int index) {
        String callerName = getCallerMethodName(index) + ", ";
        Log.d(tag, callerName + s);
    }

    /**
     * This tag parameter shadows the static tag, so the message is logged under the caller's tag.
     */
    public static void d(String tag, String s)
    {
        String callerName = getCallerMethodName(1) + ", ";
        Log.d(tag, callerName + s);
    }


    public static void d(int index, String s)
    {
        String callerName = getCallerMethodName(index) + ", ";
        Log.d(tag, callerName + s);
    }


    public static String getCallerMethodName() {
        return getCallerMethodName(1);
    }

    /**
     * On Android, the trace starts with one extra frame before Thread.getStackTrace, so this
     * method sits at 2 and its caller at 3. With n=1 called from d(String), that gives frame 4,
     * the method that called d. Elsewhere the base is 2. A large n runs past the array and throws
     * ArrayIndexOutOfBoundsException. The result looks like "ClassName.methodName()".
     */
    public static String getCallerMethodName(int n) {
        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
        int index = 2;
        if (isAndroid()) {
            index = 3;
        }
        return new StringBuffer(stacks[index + n].getClassName()).append(".").
                append(stacks[index + n].getMethodName()).append("()").toString();
    }

    /**
     * Starting at 3 skips the trace's own frames and this method on Android. Every remaining frame
     * goes on its own "|--" line under a separator line, and all of it is sent in one Log.d call.
     */
    public static void printStack() {
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();
        StringBuffer sb = new StringBuffer("=============================");
        int start = 3;
        for (int i = start; i < sts.length; i++) {
            sb.append("\n");
            sb.append("|--");
            sb.append(sts[i].getClassName());
            sb.append(".");
            sb.append(sts[i].getMethodName());
            sb.append("()");
        }

        Log.d(tag, sb.toString());
    }


    public static void writeLog(String text)
    {
        d(text, 2);
    }

    /**
     * Writes the text in the platform default charset, followed by a single newline byte. When
     * bAppend is false, the file is truncated first. Errors are logged under the tag and not
     * rethrown.
     */
    public static void writeLog(String szFileName, String text,
                                boolean bAppend)
    {
        try {
            byte newline[] = {0x0a};
            File rf = new File(szFileName);
            FileOutputStream rfs = new FileOutputStream(rf, bAppend);
            rfs.write(text.getBytes());
            rfs.write(newline);
            rfs.close();
        } catch (Exception e) {
            Log.d(tag, "writeLog e:" + e.toString());
        }
    }


    /**
     * Always overwrites rather than appends. Returns false on any exception.
     */
    public static boolean writeLog(String szFileName, byte[] byteArray) {
        return writeLog(szFileName, byteArray, false);

    }

    /**
     * Returns true only after write, flush and close all succeed. Errors go through d(String),
     * which logs only while debug is on.
     */
    public static boolean writeLog(String szFileName, byte[] byteArray,
                                   boolean bAppend)
    {
        try {
            File rf = new File(szFileName);
            FileOutputStream rfs = new FileOutputStream(rf, bAppend);
            rfs.write(byteArray);
            rfs.flush();
            rfs.close();
            return true;

        } catch (Exception e) {
            d("writeLog e:" + e.toString());

            return false;
        }
    }


    /**
     * Writes len bytes starting at index. An index or len outside the array makes write throw, and
     * that is caught and passed to d(String).
     */
    public static void writeLog(String szFileName, byte[] byteArray, int index,
                                int len, boolean bAppend)
    {
        try {
            File rf = new File(szFileName);
            FileOutputStream rfs = new FileOutputStream(rf, bAppend);
            rfs.write(byteArray, index, len);
            rfs.flush();
            rfs.close();
        } catch (Exception e) {
            d("writeFile e:" + e.toString());
        }

    }


    /**
     * Reads with a single read call into a buffer sized to the file length, using 4096 bytes when
     * the length is 0. If fewer bytes arrive, the buffer is trimmed to fit. For example, an empty
     * file reads -1, which is clamped to 0, so an empty array comes back. A missing file or any
     * exception returns null.
     */
    public static byte[] readFile(String szFileName)
    {
        try
        {
            File rf = new File(szFileName);
            boolean bExist = rf.exists();
            int iFileLen = (int)rf.length();
            if (bExist)
            {

                if(iFileLen==0) iFileLen=4096;
                byte buf[] = new byte[iFileLen];
                FileInputStream rfs = new FileInputStream(rf);
                int iReadLen = rfs.read(buf);
                if(iReadLen<0) iReadLen=0;
                if(iReadLen<iFileLen)
                {
                    byte buf2[]=new byte[iReadLen];
                    System.arraycopy(buf, 0, buf2, 0, iReadLen);
                    buf = buf2;


                }
                rfs.close();
                return buf;
            }
        }
        catch(Exception e)
        {


        }
        return null;
    }


    /**
     * Returns null for a missing or unreadable file, and also for an empty one, because readFile's
     * empty array is filtered out. Otherwise the bytes are decoded as UTF-8.
     */
    public static String readFileString(String szPath) {
        String szText = null;
        try {
            byte[] buf = readFile(szPath);
            if (buf != null && buf.length > 0)
                szText = new String(buf, "UTF-8");
        } catch (Exception e) {
            d(e.toString());
        }

        return szText;
    }

    /**
     * seconds * 1000 is int arithmetic, so values above 2147483 overflow. An interruption is
     * caught and ignored.
     */
    public static void sleep(int seconds) {
        try {
            Thread.sleep(seconds * 1000);
        } catch (Exception e) {
        }

    }


    /**
     * Decides the platform by whether /sdcard exists. getCallerMethodName uses this result to pick
     * its frame offset.
     */
    public static boolean isAndroid() {
        if (new File("/sdcard").exists())
            return true;
        return false;
    }


    /**
     * This pattern yields 14 digits with no separators; getTimestampEx below gives hours through
     * milliseconds.
     */
    public static String getTimestamp(){
        return getTimestamp("yyyyMMddHHmmss");
    }

    public static String getTimestampEx(){
        return getTimestamp("HH:mm:ss.SSS");
    }

    public static String getTimestamp(String format){
        return getTimestamp(System.currentTimeMillis(), format);
    }

    /**
     * Makes a new formatter on every call, so no formatter is shared between threads. It uses the
     * default time zone and locale.
     */
    public static String getTimestamp(long time,String format){
        SimpleDateFormat f=new SimpleDateFormat(format);
        return f.format(new Date(time));
    }




}
