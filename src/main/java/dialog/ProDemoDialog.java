/*
 * Modal dialog that fills the screen width and shows a title, a heading, a subheading and one
 * clear button. onCreate inflates the layout and raises the application's dialog-showing flag, and
 * onStop lowers it again. The clear button passes the stored id to the listener and then closes
 * the dialog. Releasing any key instead posts a PTT event with the key code on the default
 * EventBus and closes the dialog.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zenretro.fasttalkie.FastTalkieApplication;
import com.zenretro.fasttalkie.R;

import org.greenrobot.eventbus.EventBus;

import events.PttEvent;

import androidx.appcompat.app.AppCompatDialog;

public class ProDemoDialog extends AppCompatDialog implements View.OnClickListener {

    private Context context;
    private TextView clearPttButton;
    private int selectedId;
    private ClearPttListener listener;
    AlertDialog.Builder builder;


    public interface ClearPttListener {
        void onClearRequested(int selectedId);
    }

    public ProDemoDialog(Context context, AlertDialog.Builder builder) {
        super(context);
        this.context = context;
        this.builder = builder;
    }

    /**
     * Call this only after the dialog is shown, because these views come from the layout that
     * onCreate sets. The id and listener are kept for the clear button.
     */
    public void setDialogContent(String title, String heading, String subheading, int selectedId, ClearPttListener listener) {
        ((TextView)findViewById(R.id.dialog_title)).setText(title);
        ((TextView)findViewById(R.id.heading)).setText(heading);
        ((TextView)findViewById(R.id.subheading)).setText(subheading);
        this.selectedId = selectedId;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Clicks from other views are ignored. A null listener still lets the dialog close.
        if(view != null && view.getId() == R.id.clearPttBtn) {
            if(listener != null) {
                listener.onClearRequested(selectedId);
            }
            dismiss();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.pro_demo_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        FastTalkieApplication.getInstance().setDialogShowing(true);
        clearPttButton = findViewById(R.id.clearPttBtn);
        clearPttButton.setOnClickListener(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming every key-down stops the default handling, so keys act only when released.
        return true;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The key code is sent as text, so keyCode 24 becomes "24", next to a fixed 1.
        EventBus.getDefault().post(new PttEvent(1, String.valueOf(keyCode)));
        dismiss();
        return true;
    }

    protected void onStop() {
        FastTalkieApplication.getInstance().setDialogShowing(false);
        super.onStop();
    }
}
