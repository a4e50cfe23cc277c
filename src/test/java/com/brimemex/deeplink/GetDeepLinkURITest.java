/*
 * Checks that GetDeepLinkURI.start, given a Robolectric activity started by a plain intent, sends
 * an empty string to the named game object's ReceiveURI once main-looper work has run.
 */
package com.brimemex.deeplink;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetDeepLinkURITest {

    @Test
    public void startReportsTheUriToTheNamedGameObject() {
        // The list is static, so earlier tests would otherwise leave messages in it.
        UnityPlayer.messages.clear();
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();

        GetDeepLinkURI.start("SomeObject");
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(new String[] {"SomeObject", "ReceiveURI", ""}, UnityPlayer.messages.get(0));
    }
}
