/*
 * Common base for native ad views. The constructor stores the context, fetches AdPrefs, creates a
 * default NativeAdStyle and inflates layout_native_ads into this LinearLayout. It then finds the
 * card and the inner container that subclasses fill. Callback classes in other packages read
 * adContainer and callback directly through the public fields.
 */
package garvivio.bananaone.widget.medium.style;

import android.content.Context;
import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.ads2.AdPrefs;
import app.callback.ResultCallback;
import com.belroria.terbarudng.R;
import app.resources.ViewIds;

public abstract class BaseNativeAdView extends LinearLayout {
    // Card view
    protected CardView cardView;
    // Style
    protected NativeAdStyle style;
    public LayoutInflater inflater;
    public AdPrefs adPrefs;
    /**
     * This starts false and is not changed by the code here.
     */
    protected boolean loaded = false;
    // Placement of the exit dialog
    protected boolean exit;
    public Context context;
    // Container
    public LinearLayout adContainer;
    // Callback
    public ResultCallback callback;

    protected BaseNativeAdView(Context context) {
        super(context);
        this.context = context;
        this.adPrefs = AdPrefs.getInstance(context);
        this.inflater = LayoutInflater.from(this.context);
        this.style = new NativeAdStyle();
        // initView must run last, because it uses the inflater assigned just above.
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the inflated views become children of this layout and the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.layout_native_ads, this, true);

        // Card und container
        adContainer = findViewById(ViewIds.native_ad_unit);
        cardView = findViewById(ViewIds.cardViewNative);
    }
}
