/*
 * Adapter for HTTP completion: response wraps the raw SGResponse in an SGResponseJson and passes
 * it to the subclass's onComplete.
 */
package com.bririrex.game.interf;

import com.bririrex.sdk.net.SGResponse;
import com.bririrex.sdk.net.SGResponseJson;

public abstract class SGHttpRequestDelegate {
    public abstract void onComplete(SGResponseJson responseJson);

    public void response(final SGResponse responseData) {
        onComplete(new SGResponseJson(responseData));
    }
}
