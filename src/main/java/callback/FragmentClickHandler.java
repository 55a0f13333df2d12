package callback;

/**
 * Click listener as the data binding compiler generates it: forwards to the binding with its
 * source id.
 */
public final class FragmentClickHandler implements android.view.View.OnClickListener {
    final OnFragmentClickListener mListener;
    final int mSourceId;

    /**
     * sourceId tells the shared listener which view was clicked, so one listener can serve several
     * handlers.
     */
    public FragmentClickHandler(OnFragmentClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The listener is not checked; a null one throws on the first click.
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    public interface OnFragmentClickListener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
