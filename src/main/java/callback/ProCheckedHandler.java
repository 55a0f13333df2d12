package callback;

/**
 * Checked-change listener as the data binding compiler generates it: forwards to the binding with
 * its source id.
 */
public final class ProCheckedHandler implements android.widget.CompoundButton.OnCheckedChangeListener {
    final OnProCheckedListener mListener;
    final int mSourceId;

    /**
     * sourceId tells the shared listener which button changed, so one listener can serve several
     * handlers.
     */
    public ProCheckedHandler(OnProCheckedListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // The button and its new state are passed unchanged; a null listener throws here.
        mListener._internalCallbackOnCheckedChange(mSourceId , callbackArg_0, callbackArg_1);
    }

    public interface OnProCheckedListener {
        void _internalCallbackOnCheckedChange(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
