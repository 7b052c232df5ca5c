/*
 * Single shared update prompt whose text and button behavior depend on the stored update
 * importance. The constructor reads the level and the update URL from AdPrefs once. With level 0
 * the prompt is optional and each button dismisses after acting; any other level makes each button
 * finish the activity and exit the process. getInstance keeps the first created instance until
 * clearInstance() drops it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.belroria.terbarudng.R;
import app.ads2.AdPrefs;
import app.ads2.AppUtils;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private static UpdateDialog instance;
    private AdPrefs prefs;
    private TextView titleView;
    private TextView messageView;
    private Button updateButton;
    private Button cancelButton;
    private int forceLevel;
    private String updateUrl;

    @Override
    public void show() {
        super.show();
    }


    /**
     * Later calls reuse the first instance and ignore the context they pass.
     */
    public static UpdateDialog getInstance(Context context) {
        if(instance==null){
            instance = new UpdateDialog(context);
        }
        return instance;
    }


    public void clearInstance() {
        if(instance!=null){
            instance= null;
        }
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private UpdateDialog(Context context) {
        super(context, R.style.FullDialog);
        this.context = context;
        prefs = AdPrefs.getInstance(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        titleView = findViewById(R.id.myTextViewTitle);
        messageView = findViewById(R.id.myTextViewMsg);
        updateButton = findViewById(R.id.myButtonUpdate);
        cancelButton = findViewById(R.id.myButtonCancel);
        updateButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleView.setText(context.getString(R.string.new_version));
        forceLevel = prefs.getUpdateImportant();
        if (forceLevel==0){
            messageView.setText(context.getString(R.string.suggest_update));
        }else {
            messageView.setText(context.getString(R.string.force_update));
        }
        updateUrl = prefs.getMarketGoUpdate();

    }



    @Override
    public void onClick(View view) {
        // With a nonzero level, Cancel never dismisses; the context must be an Activity for this
        // cast to succeed.
        if (view.getId()==R.id.myButtonCancel){
            if (forceLevel==0){
                dismiss();
            }else{
                ((Activity)context).finish();
                System.exit(0);
            }
        }else if (view.getId()==R.id.myButtonUpdate){
            // A null or empty URL falls back to the store page for this app's own package name.
            if (updateUrl == null || updateUrl.equals("")) {
                AppUtils.openMarket(context, context.getPackageName());
            } else {
                AppUtils.openStoreOrUrl(context, updateUrl);
            }
            if (forceLevel==0){
                dismiss();
            }else{
                ((Activity)context).finish();
                System.exit(0);
            }
        }
    }
}
