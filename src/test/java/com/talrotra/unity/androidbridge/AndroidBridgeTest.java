/*
 * Calls AndroidBridge and checks, through the messages that the stub UnityPlayer records, which
 * IronSourceEvents callbacks it sends, in what order and with what payload. The rewarded-video
 * outcome is switched by the yyl.video.fail property that the stub YYLGameSdk reads, and the
 * shared static message list is emptied before each test.
 */
package com.talrotra.unity.androidbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidBridgeTest {

    private final AndroidBridge bridge = AndroidBridge.getInstance();

    @Before
    public void clearMessages() {
        UnityPlayer.messages.clear();
    }

    /**
     * Also asserts that every message went to IronSourceEvents, so each helper fails on a message
     * sent anywhere else.
     */
    private List<String> methods() {
        List<String> methods = new ArrayList<>();
        for (String[] message : UnityPlayer.messages) {
            assertEquals("IronSourceEvents", message[0]);
            methods.add(message[1]);
        }
        return methods;
    }

    /**
     * Gives the payload of the first message with that method name, or fails with a list of every
     * method sent.
     */
    private String messageOf(String method) {
        for (String[] message : UnityPlayer.messages) {
            if (message[1].equals(method)) {
                return message[2];
            }
        }
        throw new AssertionError("no " + method + " in " + methods());
    }

    /**
     * The expected names must appear as a subsequence, with other messages allowed between them:
     * given [A, X, B], expecting A then B finds A at 0 (from becomes 1), then B at 1 of [X, B]
     * (from becomes 3); expecting B then A fails.
     */
    private void assertInOrder(String... expected) {
        List<String> methods = methods();
        int from = 0;
        for (String method : expected) {
            int at = methods.subList(from, methods.size()).indexOf(method);
            if (at < 0) {
                throw new AssertionError(method + " missing or out of order in " + methods);
            }
            from += at + 1;
        }
    }

    @Test
    public void rewardedVideoForPlacementRewardsOnlyWhenWatched() throws Exception {
        bridge.showRewardedVideo("UnlockSkin");
        assertInOrder("onRewardedVideoAdOpened", "onRewardedVideoAdStarted", "onRewardedVideoAdEnded",
                "onRewardedVideoAdRewarded", "onRewardedVideoAdClosed");
        assertEquals("UnlockSkin",
                new JSONObject(messageOf("onRewardedVideoAdRewarded")).getString("placement_name"));

        UnityPlayer.messages.clear();
        // Makes the stub report the video as not watched; the property is cleared in finally so
        // that later tests get a watched video even if the call throws.
        System.setProperty("yyl.video.fail", "true");
        try {
            bridge.showRewardedVideo("UnlockSkin");
        } finally {
            System.clearProperty("yyl.video.fail");
        }
        assertInOrder("onRewardedVideoAdOpened", "onRewardedVideoAdShowFailed", "onRewardedVideoAdClosed");
        // assertInOrder ignores extra messages, so the missing reward has to be checked on its
        // own.
        assertFalse(methods().contains("onRewardedVideoAdRewarded"));
    }

    @Test
    public void rewardedVideoWithoutPlacementRewardsDefault() throws Exception {
        bridge.showRewardedVideo();
        assertEquals("default",
                new JSONObject(messageOf("onRewardedVideoAdRewarded")).getString("placement_name"));
    }

    @Test
    public void interstitialIsShownAndLoaded() {
        bridge.showInterstitial();
        assertInOrder("onInterstitialAdOpened", "onInterstitialAdShowSucceeded", "onInterstitialAdClosed");
        assertEquals("default", messageOf("onInterstitialAdShowSucceeded"));

        UnityPlayer.messages.clear();
        bridge.loadInterstitial();
        // An exact list: loading must send onInterstitialAdReady and nothing else.
        assertEquals(List.of("onInterstitialAdReady"), methods());
    }

    @Test
    public void initMakesRewardedVideoAvailable() {
        bridge.init("appKey", new String[] {"rewardedVideo", "interstitial"});
        // The payload is the plain text true.
        assertEquals("true", messageOf("onRewardedVideoAvailabilityChanged"));
    }
}
