/*
 * Answers the game's ad plugin calls on the Java side of a Unity app and reports every outcome as
 * a named message to one Unity game object through sendUnityEvent. Rewarded videos go to
 * YYLGameSdk.Video, whose adResult callback chooses between a reward event sequence and a failure
 * event sequence. Interstitial shows and loads send their events at once, without another SDK
 * call. Availability and cap queries return constants, so the game always sees ads as ready and
 * uncapped.
 */
package com.talrotra.unity.androidbridge;

import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.valletor.game.YYLAdCallBack;
import com.valletor.game.YYLGameSdk;

import java.util.HashMap;

import org.json.JSONObject;

public class AndroidBridge {

    /**
     * Created when the class loads, so getInstance never returns null and every caller shares this
     * one object.
     */
    private static final AndroidBridge mInstance = new AndroidBridge();
    private UnityImpressionDataListener mImpressionDataListener;

    /**
     * Every event goes to the same game object. UnitySendMessage looks up a method by the
     * eventname string on the Unity side, so each name here must match a receiving method there.
     */
    private void sendUnityEvent(String eventname, String eventData) {
        UnityPlayer.UnitySendMessage("IronSourceEvents", eventname, eventData);
    }

    public static AndroidBridge getInstance() {
        synchronized (AndroidBridge.class) {
            return mInstance;
        }
    }

    private AndroidBridge() {
    }

    public void init(String appKey) {
    }

    /**
     * Sends availability true right away, so Unity gets an availability event before any show
     * call. adUnits must not be null, because the loop iterates over it.
     */
    public void init(String appKey, String[] adUnits) {
        String listAds = "";
        for (String ad : adUnits) {
            listAds += ad + "-";
        }
        onRewardedVideoAvailabilityChanged(true);
    }

    public void validateIntegration() {
    }

    public void setClientSideCallbacks(boolean statusCallbacks) {
    }

    /**
     * Always true, and showRewardedVideo does not check it either, so game code gated on it never
     * waits.
     */
    public boolean isRewardedVideoAvailable() {
        return true;
    }

    public boolean isRewardedVideoPlacementCapped(String placementName) {
        return false;
    }

    /**
     * The result arrives later through adResult. If watched is true, rewardedVideo runs the reward
     * sequence without availability or impression events. If false, rewardedVideoFailure runs.
     * Both use "default" as the placement.
     */
    public void showRewardedVideo() {
        YYLGameSdk.getInstance().Video(new YYLAdCallBack() {
            @Override
            public void adResult(boolean watched) {
                if (watched){
                    rewardedVideo("default");
                }else {
                    rewardedVideoFailure("default");
                }
            }

        });
    }

    /**
     * Unlike the no-argument version, a watched video here runs rewardedVideoDisplay, which adds
     * availability and impression events around the reward sequence. The callback captures
     * placementName and passes it through to whichever sequence runs.
     */
    public void showRewardedVideo(String placementName) {
            Log.d("GDSDK_mobad","showRewardedVideo: "+placementName);
        YYLGameSdk.getInstance().Video(new YYLAdCallBack() {
            @Override
            public void adResult(boolean watched) {
                if (watched){
                    rewardedVideoDisplay(placementName);
                }else {
                    rewardedVideoFailure(placementName);

                }
            }
        });

    }

    /**
     * Sends events in this fixed order: availability true, impression, opened, started, ended,
     * rewarded with id, closed, then availability false. In every sequence here, the rewarded
     * event comes before closed.
     */
    public void rewardedVideoDisplay(String id) {
        onRewardedVideoAvailabilityChanged(true);
        onImpressionSuccessVideo();
        onRewardedVideoAdOpened();
        onRewardedVideoAdStarted();
        onRewardedVideoAdEnded();
        onRewardedVideoAdRewarded(id);
        onRewardedVideoAdClosed();
        onRewardedVideoAvailabilityChanged(false);
    }

    /**
     * Same core sequence as rewardedVideoDisplay, minus the availability and impression events.
     * Availability on the Unity side therefore stays at whatever value was sent last.
     */
    public void rewardedVideo(String id) {
        onRewardedVideoAdOpened();
        onRewardedVideoAdStarted();
        onRewardedVideoAdEnded();
        onRewardedVideoAdRewarded(id);
        onRewardedVideoAdClosed();

    }

    /**
     * Mirrors rewardedVideoDisplay step for step, except that show-failed replaces the rewarded
     * event. Unity still receives opened, started, ended and closed with no reward.
     */
    public void rewardedVideoFailure(String id) {
        onRewardedVideoAvailabilityChanged(true);
        onImpressionSuccessVideo();
        onRewardedVideoAdOpened();
        onRewardedVideoAdStarted();
        onRewardedVideoAdEnded();
        onRewardedVideoAdShowFailed();
        onRewardedVideoAdClosed();
        onRewardedVideoAvailabilityChanged(false);

    }

    /**
     * Sends opened, show-succeeded and closed for placement "default", one after another on the
     * calling thread, with no ad SDK call in between.
     */
    public void showInterstitial() {
            Log.d("GDSDK_mobad","showInterstitial: ");
        onInterstitialAdOpened("default");
        onInterstitialAdShowSucceeded("default");
        onInterstitialAdClosed("default");

    }

    /**
     * Writes a log line only; no Unity event is sent for a named placement.
     */
    public void showInterstitial(String placementName) {

            Log.d("GDSDK_mobad","showInterstitial: "+placementName);
    }

    /**
     * Always ready and never capped, which matches loadInterstitial reporting ready at once.
     */
    public boolean isInterstitialReady() {
        return true;
    }

    public boolean isInterstitialPlacementCapped(String placementName) {
        return false;
    }

    public void loadBanner(String description, int width, int height, int position, String placement) {
    }

    public void destroyBanner() {
    }

    public void displayBanner() {
    }

    public void hideBanner() {
    }
    public String getPlacementInfo(String placementName) {
        return "";
    }
    public void setUserId(String userId) {
    }

    public void setConsent(boolean consent) {
    }

    public void setSegment(String json) {
    }

    public void setMetaData(String key, String value) {

    }

    public void setPluginData(String pluginType, String key, String value) {
    }

    public void setAge(int age) {
    }

    public void shouldTrackNetworkState(boolean flag) {
    }

    /**
     * Reports ready immediately, so a load followed by a show never waits for anything.
     */
    public void loadInterstitial() {
        onInterstitialAdReady();
    }

    public void onRewardedVideoAdStarted() {
        Log.d("GDSDK_mobad","onRewardedVideoAdStarted: ");
        sendUnityEvent("onRewardedVideoAdStarted", "");
    }

    public void onRewardedVideoAdEnded() {
        sendUnityEvent("onRewardedVideoAdEnded", "");
    }

    /**
     * Builds the payload from a map through JSONObject. Only placement_name comes from the caller;
     * the id, the amount and the reward name are fixed strings. For placement "default", Unity
     * receives a JSON object with four string keys, such as placement_name "default" and
     * placement_reward_amount "1". Any exception is printed, and the event is then not sent.
     */
    public void onRewardedVideoAdRewarded(String placement) {
        HashMap<String, String> rewardedInfo = new HashMap<String, String>();
        try {
            rewardedInfo.put("placement_id", "1");
            rewardedInfo.put("placement_name", placement);
            rewardedInfo.put("placement_reward_amount", "1");
            rewardedInfo.put("placement_reward_name", "Virtual Item");
            sendUnityEvent("onRewardedVideoAdRewarded", new JSONObject(rewardedInfo).toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onRewardedVideoAdShowFailed() {
        sendUnityEvent("onRewardedVideoAdShowFailed", "");
    }

    /**
     * The DemandOnly-named events here and below send the bare placement string as the payload,
     * not JSON, so their Unity receivers get just the name.
     */
    public void onRewardedVideoAdClicked(String placement) {
        sendUnityEvent("onRewardedVideoAdClickedDemandOnly", placement);
    }

    public void onRewardedVideoAdOpened() {
        Log.d("GDSDK_mobad","onRewardedVideoAdOpened: ");
        sendUnityEvent("onRewardedVideoAdOpened", "");
    }

    public void onRewardedVideoAdClosed() {
        sendUnityEvent("onRewardedVideoAdClosed", "");
    }

    public void onRewardedVideoAdOpened(String placement) {
        sendUnityEvent("onRewardedVideoAdOpenedDemandOnly", placement);
    }

    public void onRewardedVideoAdClosed(String placement) {
        sendUnityEvent("onRewardedVideoAdClosedDemandOnly", placement);

    }

    public void onRewardedVideoAdLoadSuccess(String placement) {
        sendUnityEvent("onRewardedVideoAdLoadedDemandOnly", placement);
    }

    /**
     * String.valueOf turns the flag into the text "true" or "false", which the Unity side receives
     * as a string.
     */
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        sendUnityEvent("onRewardedVideoAvailabilityChanged", String.valueOf(available));
    }

    public void onInterstitialAdReady() {
        sendUnityEvent("onInterstitialAdReady", "");
    }

    public void onInterstitialAdReady(String placement) {
        sendUnityEvent("onInterstitialAdReadyDemandOnly", placement);
    }

    public void onInterstitialAdOpened(String placement) {
        sendUnityEvent("onInterstitialAdOpened", placement);
    }

    public void onInterstitialAdClosed(String placement) {
        sendUnityEvent("onInterstitialAdClosed", placement);
    }

    public void onInterstitialAdRewarded() {
        Log.d("GDSDK_mobad","onInterstitialAdRewarded: ");
        sendUnityEvent("onInterstitialAdRewarded", "");
    }

    /**
     * Replaces any earlier listener; null is stored as is.
     */
    public void setUnityImpressionDataListener(UnityImpressionDataListener listener) {
        mImpressionDataListener = listener;
    }

    /**
     * Sends the same fixed JSON string on every call, under the onImpressionSuccess name that the
     * video version also uses. A receiver can tell the two apart only by the fields inside the
     * payload.
     */
    public void onImpressionSuccessInterstitial() {
        String data = "{\"auctionId\":\"1f7c8010-fbfe-11eb-8678-2bc1021fcb9e_1334293118\",\"adUnit\":\"interstitial\",\"country\":\"CN\",\"ab\":\"A\",\"placement\":\"DefaultInterstitial\",\"adNetwork\":\"unityads\",\"instanceName\":\"MF_INT_1.8\",\"instanceId\":\"MF_INT_30\",\"revenue\":0.00366,\"precision\":\"CPM\",\"lifetimeRevenue\":0.00366}";
        sendUnityEvent("onImpressionSuccess", data);
    }

    /**
     * Called once per show from both rewardedVideoDisplay and rewardedVideoFailure, whether or not
     * the video was watched.
     */
    public void onImpressionSuccessVideo() {

        String data = "{\"auctionId\":\"2816a610-fbfe-11eb-ab92-7bb81291220a_389527558\",\"adUnit\":\"rewarded_video\",\"country\":\"CN\",\"ab\":\"A\",\"placement\":\"UnlockSkinProgression\",\"adNetwork\":\"adcolony\",\"instanceName\":\"Bidding\",\"instanceId\":\"vzf3c0d6c6bfcd40519d\",\"revenue\":1.0E-4,\"precision\":\"BID\",\"lifetimeRevenue\":6.5E-4}";
        sendUnityEvent("onImpressionSuccess", data);
    }


    public void onInterstitialAdShowSucceeded(String placement) {
        sendUnityEvent("onInterstitialAdShowSucceeded", placement);
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
