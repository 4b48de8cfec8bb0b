/*
 * Adapts View.OnClickListener to a shared callback: each instance holds a fixed source id, and
 * onClick forwards that id with the clicked view, letting one ClickCallback serve many views.
 */
package app.callback;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
