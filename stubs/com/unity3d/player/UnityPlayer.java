// Stand-in for the Unity engine's UnityPlayer: the engine is not rebuilt here. It holds the
// activity that Unity's player sets, and prints and keeps each message sent to a game object.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static Activity currentActivity;
    /** Each message as {game object, method, message}, in the order sent. */
    public static final List<String[]> messages = new ArrayList<>();

    /**
     * Only records and prints; Unity calls the method on that game object.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        messages.add(new String[] {gameObject, methodName, message});
        System.out.println("UnitySendMessage " + gameObject + " " + methodName + " " + message);
    }
}
