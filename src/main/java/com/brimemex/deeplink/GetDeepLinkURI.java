/*
 * Adds a retained fragment with no view to Unity's current activity. Once the fragment is created,
 * it sends an empty string to ReceiveURI on the game object named in start.
 */
package com.brimemex.deeplink;

import android.app.Fragment;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class GetDeepLinkURI extends Fragment {

    public static final String Tag = "GetDeepLinkURI";
    public static GetDeepLinkURI instance;
    public String gameObjectName;

    public static void start(String gameObjectName) {
        instance = new GetDeepLinkURI();
        instance.gameObjectName = gameObjectName;
        UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add(instance, Tag).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so onCreate does not run again and the
        // message is sent once per start call.
        setRetainInstance(true);
        UnityPlayer.UnitySendMessage(gameObjectName, "ReceiveURI", "");
    }
}
