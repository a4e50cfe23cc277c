// Plays Unity's part, so that the plugin can be started and tried without the engine: it sets the
// player activity, then makes the calls that a game's C# scripts would make through AndroidJavaClass
// and AndroidJavaObject, one a line of the file named by the system property "calls":
//   <full class name> <method or static field> [arguments...]
// A whole number is an int, true/false a boolean, [a,b] a String[], anything else a String.
// Run it with: mvn -q test -Dtest=UnityHost -Dcalls=examples/calls.txt

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    @Test
    public void run() throws Exception {
        // Set before the first call, so plugin code that reads UnityPlayer.currentActivity gets an
        // activity already taken through create, start and resume.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sends the Log output that Robolectric captures to standard output, so plugin log lines
        // show up between the call and result lines.
        ShadowLog.stream = System.out;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // A line needs at least a class and a member, and a run of spaces counts as one
            // separator.
            String[] words = line.split(" +");
            Class<?> type = Class.forName(words[0]);
            Class<?>[] types = new Class<?>[words.length - 2];
            Object[] args = new Object[types.length];
            for (int i = 0; i < args.length; i++) {
                args[i] = argument(words[i + 2]);
                // Boxed Integer and Boolean become int and boolean so that getMethod matches
                // primitive parameters: "init appKey [a,b]" looks up init(String, String[]).
                types[i] = args[i] instanceof Integer ? int.class
                        : args[i] instanceof Boolean ? boolean.class : args[i].getClass();
            }
            // With no arguments, a public static field of that name wins; otherwise the word is
            // treated as a no-argument method.
            if (args.length == 0 && isField(type, words[1])) {
                System.out.println("< " + type.getField(words[1]).get(null));
            } else {
                Method method = type.getMethod(words[1], types);
                // Instance methods run on the object that the class's public static getInstance()
                // returns.
                Object target = Modifier.isStatic(method.getModifiers())
                        ? null : type.getMethod("getInstance").invoke(null);
                Object result = method.invoke(target, args);
                // A non-void method that returns null prints "< null".
                if (method.getReturnType() != void.class) {
                    System.out.println("< " + result);
                }
            }
            // Runs the tasks posted to the main looper, so callbacks posted by one call finish
            // before the next line is read.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean isField(Class<?> type, String name) {
        try {
            return Modifier.isStatic(type.getField(name).getModifiers());
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    /**
     * Checked in order: "-3" gives int -3, "true" a boolean, "[a,b]" {"a","b"} and "[]" an empty
     * array; "True" stays a String, and digits beyond int range make parseInt throw.
     */
    private static Object argument(String word) {
        if (word.matches("-?\\d+")) {
            return Integer.parseInt(word);
        }
        if (word.equals("true") || word.equals("false")) {
            return Boolean.parseBoolean(word);
        }
        if (word.startsWith("[") && word.endsWith("]")) {
            String inner = word.substring(1, word.length() - 1);
            return inner.isEmpty() ? new String[0] : inner.split(",");
        }
        return word;
    }
}
