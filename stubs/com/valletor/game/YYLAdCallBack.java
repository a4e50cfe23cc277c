// Stand-in for the YYL ad SDK's callback type: the SDK is an ad service and is not rebuilt here.
package com.valletor.game;

public interface YYLAdCallBack {
    void adResult(boolean watched);
}
