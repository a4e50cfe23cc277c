// Stand-in for the YYL ad SDK: it plays no video and answers at once, true (watched to the end),
// or false when the system property yyl.video.fail is true.
package com.valletor.game;

public class YYLGameSdk {
    private static final YYLGameSdk instance = new YYLGameSdk();

    public static YYLGameSdk getInstance() {
        return instance;
    }

    public void Video(YYLAdCallBack callBack) {
        callBack.adResult(!Boolean.getBoolean("yyl.video.fail"));
    }
}
