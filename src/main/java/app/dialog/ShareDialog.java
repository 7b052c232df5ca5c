/*
 * Full-screen dialog that previews content and sends it to several share targets through
 * ShareHelper. The constructor turns the ShareType into a MIME type, inflates the layout, and
 * binds the views, which also fills the recommendation list. It then picks one preview: an audio
 * player, an image loaded with Picasso, a video loaded with Glide, or plain text. Audio playback
 * is split across helper classes that use the package-private fields mediaPlayer, prepared,
 * playButton, timeText and handler: PreparedListener sets prepared, ProgressUpdater polls the
 * position every 500 ms, and dismiss() releases the player and stops that loop. show() starts a
 * native ad load each time the dialog appears.
 */
package app.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import app.share.ShareHelper;
import app.model.AdConfig;
import com.belroria.terbarudng.R;
import app.ads2.AdPrefs;
import app.ads2.AppUtils;
import app.ads2.RandomUtil;
import app.ads2.ToastHelper;

import garvivio.bananaone.widget.RecommendCard;
import garvivio.bananaone.widget.medium.NativeAdsLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Upper bound on the recommendation cards added per dialog.
     */
    private final int maxRecommendations = 6;
    private Context context;
    private ShareHelper shareHelper;
    private ImageView previewImage;
    private LinearLayout audioLayout;
    TextView timeText;
    ImageButton playButton;
    NativeAdsLayout adLayout;

    private TextView textPreview;
    private TextView titleView;
    private ImageButton doneButton;
    private ImageButton backButton;
    private LinearLayout recommendLayout;
    /**
     * Holds every campaign kept after filtering, including those that get no card.
     */
    public List<AdConfig> recommendations;
    private String content;
    /**
     * Holds the MIME string from getMimeType, not the enum; click handling compares it to
     * "text/plain" to decide whether a permission check is needed.
     */
    private String shareType;
    private AdPrefs prefs;
    private TextView audioTitle;
    MediaPlayer mediaPlayer;
    /**
     * Set only by PreparedListener; until then the play button never starts playback.
     */
    boolean prepared = false;

    /**
     * Permissions checked before previewing or sharing a file; text shares skip the check.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Created with the constructing thread's looper; ProgressUpdater reposts itself on it.
     */
    Handler handler = new Handler();
    private Runnable progressUpdater = new ProgressUpdater(this);

    public ShareDialog(Context context, ShareType shareType, String content) {
        super(context, R.style.FullDialog);
        this.context = context;
        // Must run before setContentView, which is called later in this constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        prefs = AdPrefs.getInstance(context);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        shareHelper = ShareHelper.getInstance(context);
        this.shareType = getMimeType(shareType);
        this.content = content;
        // bindViews needs the content view to be set, and the preview branches below need the
        // views it binds.
        setContentView(R.layout.dialog_share);
        bindViews();
        if (shareType == ShareType.AUDIO) {
            previewImage.setVisibility(View.GONE);
            textPreview.setVisibility(View.GONE);
            audioLayout.setVisibility(View.VISIBLE);
            // A null content shows a toast and leaves the preview empty; for audio no player is
            // then created, so dismiss() has nothing to release.
            if (content != null) {
                startAudio();
            } else {
                ToastHelper.getInstance(context).show("Check Message");
            }
        } else if (shareType == ShareType.IMAGE) {
            previewImage.setVisibility(View.VISIBLE);
            textPreview.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
            if (content != null) {
                // Without storage permission the image is not loaded and a toast asks for the
                // permission, but the dialog still opens.
                if (hasStoragePermission()) {
                    Picasso.with(context).load(new File(content)).into(previewImage);
                } else {
                    showPermissionMessage();
                }
            } else {
                ToastHelper.getInstance(context).show("Check Message");
            }

        } else if (shareType == ShareType.VIDEO) {
            previewImage.setVisibility(View.VISIBLE);
            textPreview.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
            if (content != null) {
                if (hasStoragePermission()) {
                    Glide.with(context).load(content).into(previewImage);
                } else {
                    showPermissionMessage();
                }
            } else {
                ToastHelper.getInstance(context).show("Check Message");
            }
        } else {
            // TEXT ends up here and is shown in textPreview.
            previewImage.setVisibility(View.GONE);
            textPreview.setVisibility(View.VISIBLE);
            audioLayout.setVisibility(View.GONE);
            if (content != null) {
                textPreview.setText(content);
            } else {
                ToastHelper.getInstance(context).show("Check Message");
            }
        }
    }

    public enum ShareType {
        IMAGE,
        AUDIO,
        VIDEO,
        TEXT,
    }

    /**
     * Fills recommendations from the filtered campaigns only when the owner-native flag equals 1
     * and ads are enabled; an exception is logged, and whatever was added before it stays.
     */
    private void loadRecommendations() {
        recommendations = new ArrayList<AdConfig>();
        try {
            if (prefs.getOwnerNativeEnable() == 1) {
                List<AdConfig> campaigns = AppUtils.getFilteredCampaigns(context);
                if (campaigns != null && AdPrefs.getInstance(context).isAdsEnabled()) {
                    recommendations.addAll(campaigns);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (recommendations != null && recommendations.size() > 0) {
            recommendLayout.setVisibility(View.VISIBLE);
            int start = 0;
            // With more than maxRecommendations + 2 campaigns, a random window of six is shown.
            // For example, 10 campaigns give randomInRange(0, 10 - 1 - 6 = 3), while 7 or 8
            // campaigns keep start at 0 and show the first six.
            if (recommendations.size() > maxRecommendations + 2) {
                start = RandomUtil.randomInRange(0, recommendations.size() - 1 - maxRecommendations);
            }
            for (int i = start; i < start + maxRecommendations; i++) {
                // Guards lists shorter than the window; for example, 4 campaigns add cards 0 to 3
                // only.
                if (i < recommendations.size()) {
                    addRecommendation(recommendations.get(i));
                }
            }
        } else {
            recommendLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Below API 23 there are no runtime permissions, so true is returned; from API 23 on, any
     * single denied permission gives false.
     */
    private boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissions != null) {
                for (String permission : permissions) {
                    boolean denied = ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
                    if (denied) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private void bindViews() {
        audioLayout = findViewById(R.id.myLayoutAudioPreview);
        audioTitle = findViewById(R.id.myTextViewAutioTitle);
        timeText = findViewById(R.id.myTextViewTime);
        playButton = findViewById(R.id.myButtonPlay);
        titleView = findViewById(R.id.myTextViewTitle);
        doneButton = findViewById(R.id.myTextViewDone);
        backButton = findViewById(R.id.myButtonBack);
        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        previewImage = findViewById(R.id.myImageViewPreview);
        textPreview = findViewById(R.id.myTextViewText);
        // The share-ad listener is attached only when the layout contains the ad view.
        adLayout = findViewById(R.id.myFaceBookAdsLayout);
        if (adLayout != null)
            adLayout.setOnLoadedResponse(new ShareAdListener(this));
        recommendLayout = findViewById(R.id.myLayoutRecoment);
        findViewById(R.id.myShareLayoutSave).setOnClickListener(this);
        findViewById(R.id.myShareLayoutFacebook).setOnClickListener(this);
        findViewById(R.id.myShareLayoutMessenger).setOnClickListener(this);
        findViewById(R.id.myShareLayoutInstagram).setOnClickListener(this);
        findViewById(R.id.myShareLayoutGoogle).setOnClickListener(this);
        findViewById(R.id.myShareLayoutTwitter).setOnClickListener(this);
        findViewById(R.id.myShareLayoutWhatsapp).setOnClickListener(this);
        findViewById(R.id.myShareLayoutMore).setOnClickListener(this);
        // Runs last because it needs recommendLayout, which is bound above.
        loadRecommendations();
    }

    private void startAudio() {
        // The title is the text after the last '/'; for example, "/sdcard/a/song.mp3" shows
        // "song.mp3", and content with no slash is shown whole.
        if (content.contains("/")) {
            audioTitle.setText(content.substring(content.lastIndexOf("/") + 1));
        } else {
            audioTitle.setText(content);
        }
        Uri myUri = Uri.parse(content);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(context, myUri);
            // Preparation runs asynchronously and PreparedListener sets prepared when it ends; if
            // setDataSource throws, the error is logged and the player stays unprepared, so the
            // button only ever shows the play icon.
            mediaPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Placeholder shown until PreparedListener writes the real times.
        timeText.setText("00:00 | NaN");
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        // Starts the 500 ms refresh loop, which keeps reposting until dismiss() removes it.
        handler.postDelayed(progressUpdater, 500);
    }

    private void showPermissionMessage() {
        ToastHelper.getInstance(context).show(context.getString(R.string.check_permission));
    }

    /**
     * The player is stopped if it is playing, then released, and the refresh loop removed, also
     * when it is paused, finished or not yet prepared.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            handler.removeCallbacks(progressUpdater);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.myButtonBack) {
            dismiss();
        } else if (view.getId() == R.id.myTextViewDone) {
            dismiss();
        } else if (view.getId() == R.id.myShareLayoutSave) {
            // Save only shows a toast with the content; text content is reported as not saved.
            if (shareType.equals("text/plain")) {
                ToastHelper.getInstance(context).show("Could not save:" + content);
            } else {
                ToastHelper.getInstance(context).show("File saved to:" + content);
            }
        } else if (view.getId() == R.id.myShareLayoutFacebook) {
            // Every share target follows the same rule: text shares go straight to ShareHelper,
            // while file shares need storage permission or only a toast is shown.
            if (shareType.equals("text/plain") || hasStoragePermission()) {
                shareHelper.shareToFacebook(shareType, content);
            } else {
                showPermissionMessage();
            }
        } else if (view.getId() == R.id.myShareLayoutInstagram) {
            if (shareType.equals("text/plain") || hasStoragePermission()) {
                shareHelper.shareToInstagram(shareType, content);
            } else {
                showPermissionMessage();
            }
        } else if (view.getId() == R.id.myShareLayoutMessenger) {
            if (shareType.equals("text/plain") || hasStoragePermission()) {
                shareHelper.shareToMessenger(shareType, content);
            } else {
                showPermissionMessage();
            }
        } else if (view.getId() == R.id.myShareLayoutGoogle) {
            if (shareType.equals("text/plain") || hasStoragePermission()) {
                shareHelper.shareToGooglePlus(shareType, content);
            } else {
                showPermissionMessage();
            }
        } else if (view.getId() == R.id.myShareLayoutTwitter) {
            if (shareType.equals("text/plain") || hasStoragePermission()) {
                shareHelper.shareToTwitter(shareType, content);
            } else {
                showPermissionMessage();
            }
        } else if (view.getId() == R.id.myShareLayoutWhatsapp) {
            if (shareType.equals("text/plain") || hasStoragePermission()) {
                shareHelper.shareToWhatsApp(shareType, content);
            } else {
                showPermissionMessage();
            }
        } else if (view.getId() == R.id.myShareLayoutMore) {
            if (shareType.equals("text/plain") || hasStoragePermission()) {
                shareHelper.shareWithStoreLink(shareType, content);
            } else {
                showPermissionMessage();
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Each show hides the slot and starts a new load; ShareAdListener reveals the slot on
        // success.
        adLayout.setVisibility(View.GONE);
        adLayout.loadAds();
    }

    private void addRecommendation(AdConfig campaign) {
        // Each card fills the width of recommendLayout and wraps its content's height.
        RecommendCard recommendCard = new RecommendCard(context, campaign);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        recommendLayout.addView(recommendCard, params);
    }

    /**
     * Maps the enum to the MIME type passed to ShareHelper; TEXT and the default branch both give
     * "text/plain".
     */
    private String getMimeType(ShareType shareType) {
        switch (shareType) {
            case TEXT:
                return "text/plain";
            case IMAGE:
                return "image/*";
            case AUDIO:
                return "audio/*";
            case VIDEO:
                return "video/*";
            default:
                return "text/plain";
        }
    }
}
