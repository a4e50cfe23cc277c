/*
 * Declares an interface with no methods, so implementing it adds no behaviour.
 */
package com.talrotra.unity.androidbridge;

public interface UnityImpressionDataListener {
}
